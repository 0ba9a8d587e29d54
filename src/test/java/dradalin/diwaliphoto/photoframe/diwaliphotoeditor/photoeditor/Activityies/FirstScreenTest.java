/*
 * Robolectric tests of the first screen after the splash: the one-time permission dialog, the app
 * grid filled from a cached JSON body or fetched over HTTP, and the start and back navigation.
 * Each test runs an AppListServer on a free port with an added /broken route that counts hits and
 * answers 500, points AppConstants.appListUrl at a path on it, and seeds CacheStore with a body
 * and a save time of chosen age. Together the cache tests pin the refresh rule: 11 hours old is
 * used as is, while 12 and 13 hours old trigger a fetch.
 */
package dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.Activityies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppListServer;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.MyMultiTouch.MainActivity;
import dradalin.diwaliphoto.photoframe.diwaliphotoeditor.photoeditor.R;
import unnamed.AppConstants;
import unnamed.AppListFetchTask;
import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    /**
     * One hour in milliseconds, used to age the cached save time.
     */
    static final long HOUR = 3600 * 1000;
    HttpServer server;
    String base;
    /**
     * Counts requests to /broken, so a test can prove a fetch did or did not happen.
     */
    final AtomicInteger brokenHits = new AtomicInteger();
    CacheStore cache;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = AppListServer.start(0, new File("stubs/appserver"));
        server.createContext("/broken", exchange -> {
            brokenHits.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Taken from the test application, so values seeded here are what the activity reads.
        cache = CacheStore.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Stores json as the cached list and a save time ageMillis in the past, in dd-MM-yyyy HH:mm:ss
     * form; for example, ageMillis 11 * HOUR at 14:00:00 writes 03:00:00.
     */
    void cached(String json, long ageMillis) {
        cache.setValue("splash1_json", json);
        cache.setValue("time_of_get_app_splash",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - ageMillis)));
    }

    /**
     * Points the list at path and marks the permission step done before building, so the activity
     * goes straight to its grid setup without the dialog.
     */
    First_App_Activity open(String path) {
        AppConstants.appListUrl = base + path;
        RuntimeEnvironment.getApplication().getSharedPreferences("Permissions_check", 0)
                .edit().putBoolean("permission_done", true).commit();
        return Robolectric.buildActivity(First_App_Activity.class).setup().get();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), running pending main-looper work each
     * round so posted results land; the final assert turns a timeout into a failure.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each call consumes the next started intent, so repeated calls see successive starts.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void permissionDialogShowsOnceAndItsButtonRunsSetup() {
        // With no permission flag set the dialog shows, and appGrid stays null until its button is
        // clicked.
        AppConstants.appListUrl = base + "/broken";
        First_App_Activity first = Robolectric.buildActivity(First_App_Activity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(first.appGrid);

        dialog.findViewById(R.id.permission_done).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(first.appGrid);
        // The click also requests permissions with request code 10.
        assertEquals(10, shadowOf(first).getLastRequestedPermission().requestCode);

        // The flag saved by that click makes the second launch skip the dialog, so only one dialog
        // has ever been shown.
        First_App_Activity again = Robolectric.buildActivity(First_App_Activity.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(again.appGrid);
    }

    @Test
    public void freshCacheFillsTheGridWithNamesAndIconsWithoutFetching() throws Exception {
        // The real served JSON, 11 hours old, is fresh enough: brokenHits staying 0 proves no
        // fetch was tried.
        cached(AppListFetchTask.download(base + "/applist.json"), 11 * HOUR);
        First_App_Activity first = open("/broken");
        assertEquals(Arrays.asList("Rangoli Maker", "Diya Lights", "Festival Cards"), First_App_Activity.appNames);
        assertEquals(3, first.appGrid.getAdapter().getCount());
        // The grid starts invisible and turns visible within 500 ms of looper time.
        assertEquals(View.INVISIBLE, first.appGrid.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, first.appGrid.getVisibility());

        View cell = first.appGrid.getChildAt(1);
        assertEquals("Diya Lights", ((TextView) cell.findViewById(R.id.app_name)).getText().toString());
        ImageView icon = cell.findViewById(R.id.app_icon);
        // Icons arrive later than the names, so the test waits for a drawable.
        await(() -> icon.getDrawable() != null);
        assertEquals(0, brokenHits.get());
    }

    @Test
    public void staleOrMissingCacheIsFetchedStoredAndShown() throws Exception {
        // Runs once with a 12-hour-old empty list and once with no cache; both must fetch, fill
        // three cells and store the body with a save time under a minute old.
        for (boolean stale : new boolean[]{true, false}) {
            if (stale) {
                cached("{\"data\":[]}", 12 * HOUR);
            } else {
                // Clearing prefs directly removes both the body and its time.
                cache.prefs.edit().clear().commit();
            }
            First_App_Activity first = open("/applist.json");
            await(() -> first.appGrid.getAdapter() != null && first.appGrid.getAdapter().getCount() == 3);
            assertTrue(cache.getValue("splash1_json").contains("Festival Cards"));
            String savedTime = cache.getValue("time_of_get_app_splash");
            long age = System.currentTimeMillis() - new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(savedTime).getTime();
            assertTrue(age < 60 * 1000);
        }
    }

    @Test
    public void failedDownloadLeavesTheCacheAndIsNotRepeated() throws Exception {
        // A 13-hour-old entry forces a fetch, which /broken fails with 500.
        cached("{\"data\":[]}", 13 * HOUR);
        String savedTime = cache.getValue("time_of_get_app_splash");
        open("/broken");
        await(() -> brokenHits.get() == 1);
        // A further 300 ms plus a looper run shows no retry follows the single hit, and both
        // stored values stay untouched.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, brokenHits.get());
        assertEquals("{\"data\":[]}", cache.getValue("splash1_json"));
        assertEquals(savedTime, cache.getValue("time_of_get_app_splash"));
    }

    @Test
    public void recordMissingAFieldStopsTheList() {
        // The second record has no icon, so parsing stops there: only A and its icon are kept, and
        // the grid gets no adapter.
        cached("{\"data\":[{\"name\":\"A\",\"link\":\"l\",\"icon\":\"i\"},{\"name\":\"B\",\"link\":\"l\"},"
                + "{\"name\":\"C\",\"link\":\"l\",\"icon\":\"i\"}]}", HOUR);
        First_App_Activity first = open("/broken");
        assertEquals(Arrays.asList("A"), First_App_Activity.appNames);
        assertEquals(Arrays.asList("i"), First_App_Activity.iconUrls);
        assertNull(first.appGrid.getAdapter());
    }

    @Test
    public void tappingAnAppOpensItsLink() throws Exception {
        cached(AppListFetchTask.download(base + "/applist.json"), HOUR);
        First_App_Activity first = open("/broken");
        // Position 2 is Festival Cards, whose link must open through ACTION_VIEW.
        first.appGrid.performItemClick(null, 2, 2);
        Intent view = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/apps/cards", view.getDataString());
    }

    @Test
    public void startOpensHomeWhichOpensTheEditorAndMyCreation() {
        First_App_Activity first = open("/broken");
        first.startButton.performClick();
        assertEquals(Start_Activity.class.getName(), started(first));
        assertTrue(first.isFinishing());

        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        home.findViewById(R.id.start_editor).performClick();
        assertEquals(MainActivity.class.getName(), started(home));
        home.findViewById(R.id.start_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(), started(home));
    }

    @Test
    public void backGoesToTheExitScreenWhereYesLeavesAndNoReturns() {
        cached("{\"data\":[{\"name\":\"A\",\"link\":\"l\",\"icon\":\"i\"}]}", HOUR);
        First_App_Activity first = open("/broken");
        // Back empties all three static lists before moving to the exit screen.
        first.onBackPressed();
        assertTrue(First_App_Activity.appNames.isEmpty() && First_App_Activity.appLinks.isEmpty()
                && First_App_Activity.iconUrls.isEmpty());
        assertEquals(exit_activity.class.getName(), started(first));
        assertTrue(first.isFinishing());

        exit_activity exit = Robolectric.buildActivity(exit_activity.class).setup().get();
        // No reopens the first screen and finishes the exit screen; Yes only finishes it.
        exit.findViewById(R.id.exit_no).performClick();
        assertEquals(First_App_Activity.class.getName(), started(exit));
        assertTrue(exit.isFinishing());

        exit_activity leaving = Robolectric.buildActivity(exit_activity.class).setup().get();
        leaving.findViewById(R.id.exit_yes).performClick();
        assertTrue(leaving.isFinishing());
    }
}
