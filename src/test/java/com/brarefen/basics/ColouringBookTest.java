/*
 * Drives the colouring-book screens under Robolectric: the main screen's colouring tab, the
 * subject list, the colouring screen, the finished-picture screen and the saved works. Each test
 * starts after Screens.forgetEarlierTests and builds activities with an SvgInfo extra. It then
 * clicks views and checks the next started intent, the last toast, the database and the files
 * under external storage. The fish picture has three regions: region 1 covers the viewport centre
 * (50, 50), and region 2, at (28, 46), lies over it.
 */
package com.brarefen.basics;

import static com.brarefen.basics.Screens.idle;
import static com.brarefen.basics.Screens.lastToast;
import static com.brarefen.basics.Screens.nextStarted;
import static com.brarefen.basics.Screens.storageAccess;
import static com.brarefen.basics.Screens.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.entitys.SvgInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.ui.fillingcolor.ColorPaintActivity;
import com.brarefen.basics.ui.fillingcolor.MoreColorPaintActivity;
import com.brarefen.basics.ui.fillingcolor.MyColorPaintActivity;
import com.brarefen.basics.ui.fillingcolor.ShowColorPaintActivity;
import com.brarefen.basics.ui.main.MainActivity;
import com.brarefen.basics.widget.ColorPaintView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColouringBookTest {

    /**
     * ARGB ints in the form ColorPaintView stores and getColors prints. In colourAndSave, RED is
     * palette swatch 0 and BLUE is swatch 4.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int RED = 0xFFE53935;
    private static final int BLUE = 0xFF1E88E5;

    /**
     * The same singleton the screens use, so rows inserted here are the works they list.
     */
    private final DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void forgetEarlierTests() throws Exception {
        Screens.forgetEarlierTests();
    }

    /**
     * Builds the activity, runs it through setup to the resumed state with svgInfo (possibly null)
     * as the extra, and calls idle before returning it.
     */
    private static <T extends FragmentActivity> T start(Class<T> screen, SvgInfo svgInfo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO, svgInfo);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Subject 0, picture 0, as SvgDataControl builds it. Colors is null for an uncoloured work, or
     * the comma list from getColors.
     */
    private static SvgInfo fish(String colors) {
        return new SvgInfo(R.drawable.svg_fish, "svg/0/0", colors);
    }

    /**
     * Takes the first fragment in the main activity's fragment manager to be the colouring tab.
     */
    private static View tabThree(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void startShowsTheFirstSubjectAndItsPictures() {
        View tab = tabThree(start(MainActivity.class, null));
        TabLayout tabs = tab.findViewById(R.id.tabLayout);
        // One tab is shown even though there are two subjects.
        assertEquals(1, tabs.getTabCount());
        assertEquals("动物", tabs.getTabAt(0).getText());
        RecyclerView grid = tab.findViewById(R.id.recyclerView);
        // Subject 0 has two pictures, the fish and the cat.
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void entriesOpenMyPaintingsAndTheSubjects() {
        MainActivity main = start(MainActivity.class, null);
        tabThree(main).findViewById(R.id.layout_my_paint).performClick();
        assertEquals(MyColorPaintActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tabThree(main).findViewById(R.id.layout_subject).performClick();
        assertEquals(MoreColorPaintActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void subjectsHaveATabAndAPageEachAndBackCloses() {
        MoreColorPaintActivity more = start(MoreColorPaintActivity.class, null);
        TabLayout tabs = more.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("植物", tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        idle();
        // FragmentStateAdapter tags each page "f" plus its item id, which by default is its
        // position, so "f1" is the second subject's page.
        RecyclerView page = more.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recyclerView);
        tapItem(page, 0);
        SvgInfo picked = (SvgInfo) nextStarted(more).getSerializableExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO);
        // Picture 0 of subject 1 is the flower.
        assertEquals(R.drawable.svg_flower, picked.pic);
        more.findViewById(R.id.iv_left_back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void aTapOnAPictureOpensItForColouring() {
        MainActivity main = start(MainActivity.class, null);
        tapItem(tabThree(main).findViewById(R.id.recyclerView), 1);
        Intent intent = nextStarted(main);
        assertEquals(ColorPaintActivity.class.getName(), intent.getComponent().getClassName());
        // Picture 1 of subject 0 has the path "svg/0/1".
        assertEquals("svg/0/1", ((SvgInfo) intent.getSerializableExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO)).path);
    }

    private static void tap(ColorPaintView view, float x, float y) {
        // Mirrors ColorPaintView.scale so x and y are in viewport units. Example: a 400 x 600 view
        // gives scale 4, so (50, 50) is sent at (200, 200) px.
        float scale = Math.min(view.getWidth(), view.getHeight()) / 100f;
        // A DOWN comes before the UP because the view fills only on ACTION_UP.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x * scale, y * scale, 0));
        }
    }

    private static void colourAndSave(ColorPaintActivity paint, int swatch, float x, float y) {
        ColorPaintView view = paint.findViewById(R.id.color_paint_view);
        // The palette's children are the swatches, in index order.
        paint.<android.view.ViewGroup>findViewById(R.id.palette).getChildAt(swatch).performClick();
        tap(view, x, y);
        paint.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void aTapFillsTheRegionAndSavingKeepsOneWorkPerPicture() {
        ColorPaintActivity paint = start(ColorPaintActivity.class, fish(null));
        colourAndSave(paint, 4, 50, 50);
        Intent shown = nextStarted(paint);
        assertEquals(ShowColorPaintActivity.class.getName(), shown.getComponent().getClassName());
        // Only the middle region, under the centre, took BLUE.
        assertEquals(WHITE + "," + BLUE + "," + WHITE, ((SvgInfo) shown.getSerializableExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO)).colors);

        // the eye lies on the body: the tap fills the eye alone
        colourAndSave(paint, 0, 28, 46);
        // A second save of the same picture updates its row instead of adding one.
        List<SvgInfo> works = db.querySvgInfoAll();
        assertEquals(1, works.size());
        assertEquals(WHITE + "," + BLUE + "," + RED, works.get(0).colors);
    }

    private static File[] savedPictures() {
        return new File(Environment.getExternalStorageDirectory(), "draw_pic").listFiles();
    }

    @Test
    public void theFinishedPictureIsSavedAsJpegInItsColoursAndSharedThroughTheFileProvider() {
        // Grants storage access so the save can write the file.
        storageAccess(true);
        ShowColorPaintActivity show = start(ShowColorPaintActivity.class, fish(WHITE + "," + BLUE + "," + WHITE));
        show.findViewById(R.id.tv_shape).performClick();
        // Sharing before any save shows a toast and starts nothing.
        assertEquals("请先保存图片！", lastToast());
        assertNull(nextStarted(show));

        show.findViewById(R.id.tv_save).performClick();
        assertEquals("图片已经保存在相册中！", lastToast());
        File[] saved = savedPictures();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // Samples the centre of the square the picture fills, which lies in the body region. The
        // tolerance of 6 per channel allows for JPEG loss.
        int body = jpeg.getPixel(Math.min(jpeg.getWidth(), jpeg.getHeight()) / 2, Math.min(jpeg.getWidth(), jpeg.getHeight()) / 2);
        assertEquals(Color.red(BLUE), Color.red(body), 6);
        assertEquals(Color.green(BLUE), Color.green(body), 6);
        assertEquals(Color.blue(BLUE), Color.blue(body), 6);

        show.findViewById(R.id.tv_shape).performClick();
        Intent chooser = nextStarted(show);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", shared.getType());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI maps the saved file through the app's FileProvider authority under
        // draw_pic.
        assertEquals("content://com.brarefen.basics.fileprovider/draw_pic/" + saved[0].getName(), uri.toString());
    }

    @Test
    public void aSaveThatFailsIsToldOfAndLeavesNothingToShare() throws Exception {
        storageAccess(true);
        // a file where the pictures' folder should be
        assertTrue(new File(Environment.getExternalStorageDirectory(), "draw_pic").createNewFile());
        ShowColorPaintActivity show = start(ShowColorPaintActivity.class, fish(null));
        show.findViewById(R.id.tv_save).performClick();
        // The failed save is reported, and no file is kept to share.
        assertEquals("图片保存失败！", lastToast());
        show.findViewById(R.id.tv_shape).performClick();
        assertEquals("请先保存图片！", lastToast());
    }

    @Test
    public void savingWithoutStorageAccessAsksForItAndADenialIsToldOf() {
        storageAccess(false);
        // Built through a controller so the screen can later be paused and resumed, as when coming
        // back from settings.
        ActivityController<ShowColorPaintActivity> controller = Robolectric.buildActivity(ShowColorPaintActivity.class,
                new Intent().putExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO, fish(null))).setup();
        controller.get().findViewById(R.id.tv_save).performClick();
        // Without access, saving opens the all-files-access settings screen instead of writing.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted(controller.get()).getAction());
        // On resume, access is still denied, so the screen reports the denial.
        controller.pause().resume();
        assertEquals(controller.get().getString(R.string.jujuequanxianhuoqu), lastToast());
        // listFiles returns null because the draw_pic folder was never created.
        assertNull(savedPictures());
    }

    @Test
    public void withoutWorksMyPaintingsShowsTheEmptyHint() {
        MyColorPaintActivity mine = start(MyColorPaintActivity.class, null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void manageModeChecksAndDeletesWorks() {
        // Two works with different paths, so both are kept as separate rows.
        db.insertSvgInfo(fish("1,2,3"));
        db.insertSvgInfo(new SvgInfo(R.drawable.svg_cat, "svg/0/1", null));
        MyColorPaintActivity mine = start(MyColorPaintActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, mine.findViewById(R.id.tv_nodata).getVisibility());

        mine.findViewById(R.id.tv_delete).performClick();
        // Deleting outside manage mode only shows a toast asking the user to pick works.
        assertEquals(mine.getString(R.string.readychecked), lastToast());

        // This button enters manage mode, which shows the delete button and each item's check box.
        mine.findViewById(R.id.tv_bt_right).performClick();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_delete).getVisibility());
        View check = list.getChildAt(0).findViewById(R.id.iv_check);
        assertEquals(View.VISIBLE, check.getVisibility());
        tapItem(list, 0);
        assertTrue(check.isSelected());
        // A second tap on the same item unchecks it.
        tapItem(list, 0);
        assertFalse(check.isSelected());
        tapItem(list, 1);
        // In manage mode a tap checks the item instead of opening it.
        assertNull(nextStarted(mine));

        mine.findViewById(R.id.tv_delete).performClick();
        // Only the checked work is deleted: one of the two. Afterwards manage mode ends and the
        // delete button hides.
        assertEquals("成功删除1个作品", lastToast());
        assertEquals(1, db.querySvgInfoAll().size());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_delete).getVisibility());

        mine.findViewById(R.id.tv_bt_right).performClick();
        // Cancel leaves manage mode and hides the check boxes.
        mine.findViewById(R.id.tv_canll).performClick();
        assertEquals(View.GONE, mine.findViewById(R.id.tv_canll).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
    }

    @Test
    public void aWorkReopensWithItsColours() {
        db.insertSvgInfo(fish(WHITE + "," + BLUE + "," + RED));
        MyColorPaintActivity mine = start(MyColorPaintActivity.class, null);
        tapItem(mine.findViewById(R.id.recyclerView), 0);
        SvgInfo work = (SvgInfo) nextStarted(mine).getSerializableExtra(ShowColorPaintActivity.INTENT_KEY_SVGINFO);
        // The work's SvgInfo, colours included, is passed to the colouring screen.
        ColorPaintActivity paint = start(ColorPaintActivity.class, work);
        // The saved colours load back unchanged into the view.
        assertEquals(WHITE + "," + BLUE + "," + RED, paint.<ColorPaintView>findViewById(R.id.color_paint_view).getColors());
    }
}
