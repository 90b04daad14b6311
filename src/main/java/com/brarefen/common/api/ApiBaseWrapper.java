package com.brarefen.common.api;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Requests to the app's servers: fetched off the main thread, delivered on it.
 */
public class ApiBaseWrapper {

    /** When this system property holds a base address, requests go there instead of the URL's host. */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The whole body of a GET of url; a status other than 2xx is an error. */
    public Observable<ResponseBody> commonRequest_get_responseBody(String url) {
        return Observable.fromCallable(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(target(url)).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return ResponseBody.create(response.body().contentType(), response.body().bytes());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static HttpUrl target(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null) {
            return HttpUrl.get(url);
        }
        HttpUrl baseUrl = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
    }
}
