/*
 * Writes a JPEG into draw_pic under external storage, opens the painting detail screen on it, and
 * then checks the image, the back button and sharing. The @Before method runs before each test, so
 * each test gets a fresh screen over a freshly written file.
 */
package com.brarefen.basics;

import static com.brarefen.basics.Screens.nextStarted;
import static com.brarefen.basics.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarefen.basics.entitys.PaintInfo;
import com.brarefen.basics.ui.paint.PaintDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PaintDetailTest {

    private PaintDetailActivity detail;

    @Before
    public void openAPainting() throws Exception {
        Screens.forgetEarlierTests();
        File folder = new File(Environment.getExternalStorageDirectory(), "draw_pic");
        folder.mkdirs();
        // A solid 40 x 60 bitmap. Its pixels are never checked; it only needs to decode.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF43A047);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "paint_1.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        detail = Robolectric.buildActivity(PaintDetailActivity.class, new Intent().putExtra(PaintDetailActivity.INTENTKEY_PAINTINFO,
                new PaintInfo(new File(folder, "paint_1.jpg").getPath()))).setup().get();
    }

    @Test
    public void theScreenShowsThePaintingAndBackCloses() throws Exception {
        // Finds the image as the third child of the container's parent, so this depends on the
        // order of views in the layout.
        ImageView image = (ImageView) ((ViewGroup) detail.findViewById(R.id.container).getParent()).getChildAt(2);
        // The drawable is polled through waitFor rather than checked once.
        waitFor(() -> image.getDrawable() != null);
        detail.findViewById(R.id.iv_left_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void shareHandsOnTheFileThroughTheFileProvider() {
        detail.findViewById(R.id.iv_share).performClick();
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI maps the file through the FileProvider under draw_pic, keeping its name.
        assertEquals("content://com.brarefen.basics.fileprovider/draw_pic/paint_1.jpg", uri.toString());
    }
}
