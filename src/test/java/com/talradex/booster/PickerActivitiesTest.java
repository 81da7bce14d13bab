/*
 * Robolectric tests for the app, contact and reject pickers. Each picker is opened from the main
 * screen or the settings screen, and TestSupport is used to tap rows, save and follow started
 * activities. AsyncTasks run inline by default, so picker loads finish during setup; one test
 * swaps in a background thread to check that list changes reach the adapter only through the main
 * looper. The tests check which rows each save inserts or deletes, and that reopened pickers show
 * stored choices as checked.
 */
package com.talradex.booster;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.util.concurrent.MoreExecutors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerActivitiesTest {
    static final String GAME = "com.first.game";

    GameDatabase database;

    @Before
    public void setUp() {
        // A direct executor makes each AsyncTask's doInBackground run on the calling thread, so a
        // picker's list is loaded by the time setup returns.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        database = GameDatabase.getInstance(TestSupport.context());
        TestSupport.installApp(GAME, "First Game");
        TestSupport.installApp("com.chat", "Chat");
        TestSupport.installApp("com.mail", "Mail");
        TestSupport.installContacts("Alice", "5550001", "Bob", "5550002", "Carol", "5550003");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    /**
     * Types into the picker's toolbar search and waits for the adapter's filter thread.
     */
    static void search(android.app.Activity picker, String query) throws InterruptedException {
        // The picker toolbar's search view is driven directly. Because filtering runs on another
        // thread, the loop polls every 10 ms, up to 200 times (about two seconds), until the item
        // count changes, then idles 100 ms more. A query that leaves the count unchanged waits the
        // full two seconds.
        Toolbar toolbar = (Toolbar) picker.findViewById(R.id.title);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerview);
        int before = list.getAdapter().getItemCount();
        searchView.setQuery(query, false);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == before; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void addPickerStoresCheckedAppsAndDeletesUncheckedWithTheirRows() throws Exception {
        // Unlike in the other test classes, nothing is stored in the database beforehand, so every
        // app starts unchecked.
        BoosterMainActivity main = BoosterMainActivityTest.launch(BoosterMainActivityTest.PERMISSIONS);
        shadowOf(main).clickMenuItem(R.id.add);
        AppsListActivity picker = TestSupport.follow(main, AppsListActivity.class);
        // Searching "mai" narrows the list, and clearing the search with an empty query brings
        // back the full list before the game is tapped.
        search(picker, "mai");
        TestSupport.tap(picker, "Mail");
        search(picker, "");
        TestSupport.tap(picker, "First Game");
        TestSupport.save(picker);
        assertTrue(picker.isFinishing());
        assertEquals(1, database.getGameDao().getItemById("com.mail").size());
        assertEquals(1, database.getGameDao().getItemById(GAME).size());
        assertEquals(0, database.getGameDao().getItemById("com.chat").size());

        // A reject row tied to com.mail checks that unchecking an app also deletes that app's
        // reject rows.
        database.getSettingsDao().insert(new RejectApp("Alice", "com.mail"));
        shadowOf(main).clickMenuItem(R.id.add);
        AppsListActivity again = TestSupport.follow(main, AppsListActivity.class);
        // The reopened picker marks stored apps as checked, so tapping Mail now unchecks it.
        assertTrue(TestSupport.isChecked(again, "Mail"));
        assertFalse(TestSupport.isChecked(again, "Chat"));
        TestSupport.tap(again, "Mail");
        TestSupport.save(again);
        assertEquals(0, database.getGameDao().getItemById("com.mail").size());
        assertEquals(0, database.getSettingsDao().getRejectItemById("com.mail").size());
        assertEquals(1, database.getGameDao().getItemById(GAME).size());
    }

    @Test
    public void resumedPickerChangesItsListOnTheMainThreadOnly() throws Exception {
        // One worker thread runs tasks in the order they are submitted, so waiting for the empty
        // afterLoad runnable waits for the picker's load that was queued before it.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Queued behind the picker's load, so waiting for it waits for doInBackground.
        Runnable afterLoad = new Runnable() {
            @Override
            public void run() {
            }
        };
        ActivityController<AppsListActivity> controller = Robolectric.buildActivity(AppsListActivity.class).setup();
        background.submit(afterLoad).get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.recyclerview);
        int shown = list.getAdapter().getItemCount();

        // Pausing and resuming makes the picker load again and pick up the newly installed app.
        TestSupport.installApp("com.news", "News");
        controller.pause().resume();
        background.submit(afterLoad).get();
        // The load has finished, but its result is not yet applied, because the adapter changes
        // only when the main looper runs.
        assertEquals(shown, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, list.getAdapter().getItemCount());
        background.shutdown();
    }

    /**
     * Opens a chooser from the game's settings screen, whose notify and auto reject rows are on.
     */
    static <T extends android.app.Activity> T openFromSettings(int row, Class<T> type) {
        // Game mode, notify and auto reject are all switched on, so the notify and reject rows can
        // be clicked on the settings screen.
        Settings settings = new Settings();
        settings.setPkgName(GAME);
        settings.setGameMode(true);
        settings.setNotify(true);
        settings.setAutoReject(true);
        GameDatabase.getInstance(TestSupport.context()).upSertGameMode(settings);
        android.content.Intent intent = new android.content.Intent(TestSupport.context(), SettingsActivity.class);
        // The settings screen reads the package name from an extra whose key comes from the
        // pkgName string resource.
        intent.putExtra(TestSupport.context().getString(R.string.pkgName), GAME);
        SettingsActivity screen = org.robolectric.Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        screen.findViewById(row).performClick();
        return TestSupport.follow(screen, type);
    }

    @Test
    public void notifyAppsAreStoredForTheGameAndUncheckDeletesOnlyThatRow() {
        NotifyAppsListActivity picker = openFromSettings(R.id.notifyApp, NotifyAppsListActivity.class);
        TestSupport.tap(picker, "Chat");
        TestSupport.tap(picker, "Mail");
        TestSupport.save(picker);
        assertEquals(1, database.getSettingsDao().getNotifyAppItemByIdDub("com.chat", GAME).size());
        assertEquals(2, database.getSettingsDao().getNotifyAppItemById(GAME).size());
        // Picking notify apps adds notify rows for the game, not game rows.
        assertEquals(0, database.getGameDao().getAll().size());

        NotifyAppsListActivity again = openFromSettings(R.id.notifyApp, NotifyAppsListActivity.class);
        // Reopening rewrites the same settings row; stored notify apps come back checked.
        assertTrue(TestSupport.isChecked(again, "Chat") && TestSupport.isChecked(again, "Mail"));
        TestSupport.tap(again, "Chat");
        TestSupport.save(again);
        assertEquals(0, database.getSettingsDao().getNotifyAppItemByIdDub("com.chat", GAME).size());
        assertEquals(1, database.getSettingsDao().getNotifyAppItemByIdDub("com.mail", GAME).size());
    }

    @Test
    public void notifyContactsSearchThenCheckStoresTheRightContact() throws Exception {
        NotifyContactListActivity picker = openFromSettings(R.id.notifyContacts, NotifyContactListActivity.class);
        // Alice is checked before the search narrows the list to Carol, and both rows are saved,
        // so a check survives filtering.
        TestSupport.tap(picker, "Alice");
        search(picker, "car");
        TestSupport.tap(picker, "Carol");
        TestSupport.save(picker);
        assertEquals(1, database.getSettingsDao().getNotifyContactItemByIdDub("Carol", GAME).size());
        assertEquals(1, database.getSettingsDao().getNotifyContactItemByIdDub("Alice", GAME).size());
        assertEquals(2, database.getSettingsDao().getNotifyContactItemById(GAME).size());

        NotifyContactListActivity again = openFromSettings(R.id.notifyContacts, NotifyContactListActivity.class);
        assertTrue(TestSupport.isChecked(again, "Carol"));
        assertFalse(TestSupport.isChecked(again, "Bob"));
        TestSupport.tap(again, "Alice");
        TestSupport.save(again);
        assertEquals(0, database.getSettingsDao().getNotifyContactItemByIdDub("Alice", GAME).size());
        assertEquals(1, database.getSettingsDao().getNotifyContactItemById(GAME).size());
    }

    @Test
    public void rejectContactsAreStoredOnceAndUncheckDeletesOnlyThatRow() {
        RejectAppsListActivity picker = openFromSettings(R.id.rejectContacts, RejectAppsListActivity.class);
        TestSupport.tap(picker, "Bob");
        TestSupport.tap(picker, "Carol");
        TestSupport.save(picker);
        // Only Carol is unchecked on the second visit. Bob, who is already stored, is not written
        // a second time, and reject picks never write notify-contact rows.
        RejectAppsListActivity again = openFromSettings(R.id.rejectContacts, RejectAppsListActivity.class);
        assertTrue(TestSupport.isChecked(again, "Bob"));
        TestSupport.tap(again, "Carol");
        TestSupport.save(again);
        assertEquals(1, database.getSettingsDao().getRejectItemByIdDub("Bob", GAME).size());
        assertEquals(1, database.getSettingsDao().getRejectItemById(GAME).size());
        assertEquals(0, database.getSettingsDao().getNotifyContactItemById(GAME).size());
    }
}
