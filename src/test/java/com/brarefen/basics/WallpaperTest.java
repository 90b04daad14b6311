/*
 * Tests the wallpaper screens against a MockWebServer that stands in for the catalogue host. serve
 * points the app's base URL at the server before each test. The dispatcher answers the catalogue
 * path with a JSON list whose picture URLs lead back to the same server, and answers any other
 * path with a small PNG. The tests then drive activities through the helpers in Screens and
 * compare what is shown with what DbController holds.
 */
package com.brarefen.basics;

import static com.brarefen.basics.Screens.idle;
import static com.brarefen.basics.Screens.lastToast;
import static com.brarefen.basics.Screens.nextStarted;
import static com.brarefen.basics.Screens.storageAccess;
import static com.brarefen.basics.Screens.tapItem;
import static com.brarefen.basics.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.basics.entitys.WallpaperInfo;
import com.brarefen.basics.greendao.DbController;
import com.brarefen.basics.ui.main.MainActivity;
import com.brarefen.basics.ui.wallpaper.MoreWallpaperActivity;
import com.brarefen.basics.ui.wallpaper.WallpaperCollectionActivity;
import com.brarefen.basics.ui.wallpaper.WallpaperDetailActivity;
import com.brarefen.common.api.ApiBaseWrapper;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * As a rule, the server gets a new port for each test, which is why serve sets the base URL
     * property again every time.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * JUnit builds a new test object for each test, so this is looked up again with the
     * application of that test.
     */
    private final DbController db = DbController.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void forgetServer() {
        // Clearing the property stops a later code path from reaching this test's server after it
        // is shut down.
        System.clearProperty(ApiBaseWrapper.BASE_URL_PROPERTY);
    }

    /**
     * Incremented by the dispatcher on each catalogue request; the reload tests expect 2 after two
     * loads.
     */
    private int catalogueRequests;
    /**
     * When set, the catalogue has only two entries, and the second one lacks the classes field.
     */
    private boolean brokenCatalogue;

    /** The catalogue at its path, and a picture at any other. */
    @Before
    public void serve() throws Exception {
        // The view model factory and the FileProvider cache are static and would otherwise keep
        // objects from the previous test's application.
        Screens.forgetEarlierTests();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/moban/huiHuaWallpaper_data.json")) {
                    catalogueRequests++;
                    // Picture URLs point at this server, so loading them reaches the image branch
                    // below.
                    String url = server.url("/img/").toString();
                    if (brokenCatalogue) {
                        return new MockResponse().setBody("[{\"kind\":\"1\",\"url\":\"" + url + "sea.png\",\"name\":\"海\",\"classes\":\"风景\"},"
                                + "{\"kind\":\"2\",\"url\":\"" + url + "red.png\",\"name\":\"红\"}]");
                    }
                    // The second entry's class has a leading space. The first test expects it to
                    // add no tab of its own, and expects the entry with empty classes to be stored
                    // without a tab.
                    return new MockResponse().setBody("[{\"kind\":\"1\",\"url\":\"" + url + "sea.png\",\"name\":\"海\",\"classes\":\"风景\"},"
                            + "{\"kind\":\"1\",\"url\":\"" + url + "hill.png\",\"name\":\"山\",\"classes\":\" 风景\"},"
                            + "{\"kind\":\"2\",\"url\":\"" + url + "red.png\",\"name\":\"红\",\"classes\":\"抽象\"},"
                            + "{\"kind\":\"2\",\"url\":\"" + url + "none.png\",\"name\":\"无\",\"classes\":\"\"}]");
                }
                // Every non-catalogue path gets the same 20 by 30 opaque bitmap, encoded as PNG
                // into an okio Buffer.
                Bitmap bitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xFF1E88E5);
                Buffer png = new Buffer();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
                return new MockResponse().setBody(png);
            }
        });
        // Set only after the dispatcher is in place, so the first request the app makes is already
        // answered.
        System.setProperty(ApiBaseWrapper.BASE_URL_PROPERTY, server.url("/").toString());
    }

    /**
     * Expects a dialog to be shown while the catalogue loads. It then waits, for up to ten
     * seconds, until the latest dialog is hidden before handing back the activity.
     */
    private static <T extends Activity> T loaded(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        idle();
        return activity;
    }

    /**
     * A set, because the tests do not fix the order of the tabs.
     */
    private static HashSet<String> tabTexts(TabLayout tabs) {
        HashSet<String> texts = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.add(tabs.getTabAt(i).getText().toString());
        }
        return texts;
    }

    @Test
    public void theCatalogueFillsTheDatabaseAndGivesATabAndAPagePerClass() throws Exception {
        MoreWallpaperActivity more = loaded(MoreWallpaperActivity.class);
        // takeRequest gives the earliest recorded request, so the catalogue must be the first
        // thing fetched.
        assertEquals("/moban/huiHuaWallpaper_data.json", server.takeRequest().getPath());
        TabLayout tabs = more.findViewById(R.id.tabLayout);
        assertEquals(new HashSet<>(Arrays.asList("风景", "抽象")), tabTexts(tabs));
        // an entry with empty classes is kept but has no tab
        assertEquals(1, db.queryWallpaperInfoByClasses("").size());
        // "f0" is the tag FragmentStateAdapter gives the page at position 0 when item ids are
        // positions.
        RecyclerView page = more.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.recyclerView);
        assertEquals(db.queryWallpaperInfoByClasses(tabs.getTabAt(0).getText().toString()).size(), page.getAdapter().getItemCount());
        more.findViewById(R.id.iv_left_back).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void anUnchangedCatalogueRewritesNothing() throws Exception {
        loaded(MoreWallpaperActivity.class);
        WallpaperInfo sea = db.queryWallpaperInfoByClasses("风景").get(0);
        sea.setCollection(true);
        db.updateWallpaperInfo(sea);
        // The second load fetches the catalogue again (two requests), yet the collection flag set
        // in between survives. That shows an identical catalogue leaves the stored rows alone.
        loaded(MoreWallpaperActivity.class);
        assertEquals(2, catalogueRequests);
        assertEquals(1, db.queryWallpaperInfoIsCollection().size());
    }

    @Test
    public void withTheServerDownTheDefaultClassesAreShown() throws Exception {
        // With the server down the request fails, and the screen is expected to fall back to six
        // built-in classes.
        server.shutdown();
        MoreWallpaperActivity more = Robolectric.buildActivity(MoreWallpaperActivity.class).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, more.<TabLayout>findViewById(R.id.tabLayout).getTabCount());
    }

    /**
     * Tab 1 of the main screen holds the wallpaper page, whose fragment is tagged "f1". The wait
     * covers the fragment being created and then its loading dialog closing.
     */
    private static MainActivity loadedWallpaperTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout mainTabs = (TabLayout) ((ViewGroup) main.findViewById(R.id.viewPager2).getParent()).getChildAt(1);
        mainTabs.getTabAt(1).select();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f1") != null);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    @Test
    public void theWallpaperTabShowsTheFirstClassWithEntriesToAllAndTheCollection() throws Exception {
        MainActivity main = loadedWallpaperTab();
        View tab = main.getSupportFragmentManager().findFragmentByTag("f1").getView();
        String first = tab.<TabLayout>findViewById(R.id.tabLayout).getTabAt(0).getText().toString();
        // Either class may come first, since the test does not fix their order.
        assertTrue(first.equals("风景") || first.equals("抽象"));
        // The list may be inflated after the page itself, so the test waits for it.
        waitFor(() -> tab.<RecyclerView>findViewById(R.id.recyclerView) != null);
        assertEquals(db.queryWallpaperInfoByClasses(first).size(), tab.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());

        // nextStarted removes the intent it returns, so each click is checked against its own
        // started activity.
        tab.findViewById(R.id.layout_more).performClick();
        assertEquals(MoreWallpaperActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tab.findViewById(R.id.layout_collection).performClick();
        assertEquals(WallpaperCollectionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void aCatalogueThatFailsToParseIsParsedAgainWhenItComesBack() throws Exception {
        brokenCatalogue = true;
        loadedWallpaperTab();
        assertEquals(1, db.queryWallpaperInfoByClasses("风景").size());
        // as when the app stopped partway through that parse
        db.deleteWallpaperAll();
        loadedWallpaperTab();
        assertEquals(2, catalogueRequests);
        assertEquals(1, db.queryWallpaperInfoByClasses("风景").size());
    }

    private WallpaperInfo servedWallpaper() {
        // The last argument is the collection flag, false here, so the detail screen starts with
        // collect unselected.
        WallpaperInfo info = new WallpaperInfo("1", server.url("/img/sea.png").toString(), "海", "风景", false);
        db.insertWallpaperInfo(info);
        return info;
    }

    @Test
    public void theDetailShowsTheWallpaperAndTogglesItsCollection() throws Exception {
        WallpaperInfo info = servedWallpaper();
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, new Intent()
                .putExtra(WallpaperDetailActivity.INTENTKEY_WALLPAPERINFO, info)).setup().get();
        // The wallpaper's ImageView is the first child of the back button's parent.
        ImageView shown = (ImageView) ((ViewGroup) detail.findViewById(R.id.iv_left_back).getParent()).getChildAt(0);
        // The drawable appears once the picture has been fetched from the mock server.
        waitFor(() -> shown.getDrawable() != null);

        View collect = detail.findViewById(R.id.iv_collect);
        assertFalse(collect.isSelected());
        collect.performClick();
        idle();
        assertTrue(collect.isSelected());
        assertEquals(info.getUrl(), db.queryWallpaperInfoIsCollection().get(0).getUrl());
        collect.performClick();
        idle();
        assertFalse(collect.isSelected());
        assertTrue(db.queryWallpaperInfoIsCollection().isEmpty());
    }

    @Test
    public void downloadSavesAJpegThatShareHandsOnAndAsksForStorageAccessFirst() throws Exception {
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, new Intent()
                .putExtra(WallpaperDetailActivity.INTENTKEY_WALLPAPERINFO, servedWallpaper())).setup().get();
        // Sharing before anything has been downloaded gives a toast instead of starting an
        // activity.
        detail.findViewById(R.id.iv_share).performClick();
        assertEquals("请先保存图片！", lastToast());

        // With the app op errored, a download is expected to open the all-files access settings
        // screen.
        storageAccess(false);
        detail.findViewById(R.id.iv_download).performClick();
        Intent asked = null;
        // A hand-written loop instead of waitFor: waitFor calls its condition once more at the
        // end, and nextStarted removes the intent when it returns it, so the second call would
        // come back null.
        for (int i = 0; i < 100 && asked == null; i++) {
            Thread.sleep(100);
            idle();
            asked = nextStarted(detail);
        }
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.getAction());

        storageAccess(true);
        detail.findViewById(R.id.iv_download).performClick();
        // Download should save into the "wallpaer" folder under external storage; the test waits
        // until exactly one file is there.
        File folder = new File(Environment.getExternalStorageDirectory(), "wallpaer");
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        detail.findViewById(R.id.iv_share).performClick();
        // Share starts a chooser, and the intent being shared rides in its EXTRA_INTENT.
        Intent chooser = nextStarted(detail);
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", shared.getType());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI's path root "wallpaer" followed by the saved file's name.
        assertEquals("content://com.brarefen.basics.fileprovider/wallpaer/" + folder.list()[0], uri.toString());
    }

    @Test
    public void theCollectionIsManagedAsTheWorksAre() throws Exception {
        // a and b are stored as collected and c is not, so the collection list holds two items.
        for (String name : new String[]{"a", "b", "c"}) {
            db.insertWallpaperInfo(new WallpaperInfo("1", "http://localhost/" + name, name, "风景", !name.equals("c")));
        }
        WallpaperCollectionActivity collection = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        idle();
        RecyclerView list = collection.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The test expects position 1 to hold b and a tap to open its detail screen.
        tapItem(list, 1);
        assertEquals("http://localhost/b", ((WallpaperInfo) nextStarted(collection)
                .getSerializableExtra(WallpaperDetailActivity.INTENTKEY_WALLPAPERINFO)).getUrl());

        // After tv_bt_right, pressing tv_delete with nothing ticked gives the readychecked string.
        collection.findViewById(R.id.tv_bt_right).performClick();
        collection.findViewById(R.id.tv_delete).performClick();
        assertEquals(collection.getString(R.string.readychecked), lastToast());
        // In this mode a tap ticks the item instead of opening it.
        tapItem(list, 0);
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_check).isSelected());
        collection.findViewById(R.id.tv_delete).performClick();
        assertEquals("成功删除1个作品", lastToast());
        assertEquals(1, db.queryWallpaperInfoIsCollection().size());
        assertEquals(View.GONE, collection.findViewById(R.id.tv_canll).getVisibility());
        // No activity was started after the tap on b, so the tap made while ticking opened
        // nothing.
        assertNull(nextStarted(collection));
    }
}
