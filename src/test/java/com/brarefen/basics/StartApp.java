/*
 * Opens MainActivity under Robolectric and, for each of its tabs in turn, selects the tab and lets
 * the main loop run. It then prints every visible text in the window and saves a PNG of the window
 * under target. Nothing is asserted: the output is for reading.
 */
package com.brarefen.basics;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarefen.basics.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The README's start: opens MainActivity and, for each of its tabs, prints the texts on the screen
 * and writes what it shows to target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The TabLayout is taken as the second child of the ViewPager2's parent, so this depends
        // on the order of views in that layout.
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.findViewById(R.id.viewPager2).getParent()).getChildAt(1);
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            tabs.getTabAt(tab).select();
            // Each tab gets thirty rounds of a 100 ms sleep followed by running the main loop,
            // about three seconds, for work started by the selection to finish.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View screen = activity.getWindow().getDecorView();
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen-" + tab + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/screen-" + tab + ".png");
        }
    }

    private static void print(View view) {
        // A view that is not shown is skipped with all of its children, so only the texts visible
        // on the selected tab are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
