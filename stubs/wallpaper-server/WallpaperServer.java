// Stand-in for the wallpaper catalogue server, which no registry serves: it serves this folder on
// this machine. In the catalogue, {base} becomes the address the request was sent to, so the
// wallpapers' urls point back here.
// Run from the project's root: java stubs/wallpaper-server/WallpaperServer.java PORT
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class WallpaperServer {

    public static void main(String[] args) throws Exception {
        Path folder = Path.of("stubs/wallpaper-server").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            if (file.toString().endsWith(".json")) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("wallpaper catalogue on http://127.0.0.1:" + args[0]);
    }
}
