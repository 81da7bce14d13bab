/*
 * Robolectric tests for the main screen's game list, its add and feedback menu items, the
 * permission flow and swipe-to-remove with undo. Each test starts with two games installed in the
 * shadow package manager and stored in the shared database singleton, and tearDown clears that
 * database afterwards. The helpers launch, row and swipe are also used by the picker and settings
 * tests. Tests move time forward with ShadowLooper, so deferred work such as the undo delay runs
 * only when a test idles the main looper.
 */
package com.talradex.booster;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoosterMainActivityTest {
    /**
     * The main screen waits for these four permissions, in this order; the four-element grant
     * arrays passed to onRequestPermissionsResult line up with them.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};

    GameDatabase database;

    @Before
    public void setUp() {
        // Both games are registered with the package manager and stored as rows, so every test
        // begins with a two-row list.
        database = GameDatabase.getInstance(TestSupport.context());
        TestSupport.installApp("com.first.game", "First Game");
        TestSupport.installApp("com.second.game", "Second Game");
        database.upSert(new AppModel("com.first.game", "First Game", true, false));
        database.upSert(new AppModel("com.second.game", "Second Game", true, false));
    }

    @After
    public void tearDown() throws Exception {
        // Clears the stored rows so one test's data does not leak into the next.
        TestSupport.resetDatabase();
    }

    /**
     * Starts the app the way a launcher does, with the given permissions granted.
     */
    static BoosterMainActivity launch(String... granted) {
        // Permissions must be granted before the activity is built, because the list loads only
        // once they are held.
        shadowOf(TestSupport.context()).grantPermissions(granted);
        Intent intent = TestSupport.context().getPackageManager().getLaunchIntentForPackage(TestSupport.context().getPackageName());
        // setup() drives the activity through create, start and resume.
        BoosterMainActivity activity = (BoosterMainActivity) Robolectric.buildActivity(BoosterMainActivity.class, intent).setup().get();
        // Runs the work posted during startup, such as filling the list, before the caller makes
        // any assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The row must already be laid out: findViewHolderForAdapterPosition returns null for a
     * position that has no bound view holder.
     */
    static View row(BoosterMainActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.boostList);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void launcherShowsStoredApps() {
        BoosterMainActivity activity = launch(PERMISSIONS);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.boostList)).getAdapter().getItemCount());
        assertEquals("First Game", ((TextView) row(activity, 0).findViewById(R.id.app_name)).getText().toString());
        assertEquals("Second Game", ((TextView) row(activity, 1).findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void listWaitsForPermissions() {
        // With nothing granted, the list stays empty until the permission result arrives.
        BoosterMainActivity activity = launch();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.boostList)).getAdapter().getItemCount());
        // Request code 1 with four zeros (PERMISSION_GRANTED) stands for the user accepting the
        // launch-time request, after which the list fills.
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{0, 0, 0, 0});
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.boostList)).getAdapter().getItemCount());
    }

    @Test
    public void addOpensPickerWhenGranted() {
        BoosterMainActivity activity = launch(PERMISSIONS);
        // With permissions held, the add item opens the picker straight away and asks for nothing.
        shadowOf(activity).clickMenuItem(R.id.add);
        assertEquals(AppsListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addDeniedForGoodOffersSystemSettings() {
        BoosterMainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.add);
        // Without permissions, the add item requests them with code 2, which is kept apart from
        // the launch-time code 1.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Four -1 values (PERMISSION_DENIED) make the activity show its dialog offering the system
        // settings.
        activity.onRequestPermissionsResult(2, PERMISSIONS, new int[]{-1, -1, -1, -1});
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Drops activities started earlier, so the next started intent is the one fired by the
        // dialog button.
        shadowOf(activity).clearNextStartedActivities();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package.
        assertEquals("package:com.talradex.booster", settings.getData().toString());
    }

    /**
     * Drags a row from the left edge across the full list width to trigger the swipe handler. The
     * down event, ten moves 10 ms apart and an up event take 110 ms in all; with a 400 px wide
     * list the moves step x by 40 from 50 to 410. The one-second idle that follows lets the swipe
     * animation finish.
     */
    static void swipe(BoosterMainActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.boostList);
        View row = row(activity, position);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, 10 + step * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void swipedRowIsRemovedAfterUndoDelay() {
        BoosterMainActivity activity = launch(PERMISSIONS);
        // A settings row and a notify-app row for the game let the test check that removal also
        // deletes them.
        Settings settings = new Settings();
        settings.setPkgName("com.first.game");
        database.upSertWifi(settings);
        database.getSettingsDao().insert(new NotifyApp("com.chat", "com.first.game"));

        swipe(activity, 0);
        // Right after the swipe the row shows its undo layout while the database row still exists,
        // so deletion is deferred.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.swipeLayout).getVisibility());
        assertEquals(1, database.getGameDao().getItemById("com.first.game").size());

        // Three more seconds, four in all after the swipe, passes the undo delay, so the game and
        // its settings and notify rows are deleted and the list shrinks to one.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, database.getGameDao().getItemById("com.first.game").size());
        assertEquals(0, database.getSettingsDao().getItemById("com.first.game").size());
        assertEquals(0, database.getSettingsDao().getNotifyAppItemById("com.first.game").size());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.boostList)).getAdapter().getItemCount());
    }

    @Test
    public void undoKeepsSwipedRow() {
        BoosterMainActivity activity = launch(PERMISSIONS);
        swipe(activity, 0);
        // Undo is tapped before the delay runs out; the later idle checks that no deletion fires
        // afterwards.
        row(activity, 0).findViewById(R.id.undo).performClick();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, database.getGameDao().getItemById("com.first.game").size());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.boostList)).getAdapter().getItemCount());
        // The row is back in its normal layout and no longer shows the undo layout.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.regularLayout).getVisibility());

        // Coming back to the screen reloads the list, which clears the undo state and the removal.
        swipe(activity, 0);
        activity.onRestart();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1, database.getGameDao().getItemById("com.first.game").size());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.boostList)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackMailsDeviceDetails() {
        // A fake mail app that handles SENDTO mailto intents is registered, so the feedback action
        // has a target.
        ComponentName mail = new ComponentName("com.mail", "com.mail.Compose");
        shadowOf(TestSupport.context().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(TestSupport.context().getPackageManager()).addIntentFilterForActivity(mail, filter);

        BoosterMainActivity activity = launch(PERMISSIONS);
        shadowOf(activity).clickMenuItem(R.id.feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real email intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", email.getData().getScheme());
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body must hold the device name, Android version and total memory reported by
        // DeviceUtils; on failure the whole body is printed.
        assertTrue(body, body.contains(DeviceUtils.getDeviceName()) && body.contains(DeviceUtils.getAndroidVersion())
                && body.contains(String.valueOf(DeviceUtils.getTotalMemory(activity))));
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).contains(BuildConfiguration.VERSION_NAME));
    }
}
