/*
 * Robolectric tests for the per-app and global settings screen. One test changes every switch for
 * a stored game, returns to the main screen and checks that the row's settings icon now marks it,
 * then reopens the screen and checks each value was stored in a single row. The other turns on
 * global settings from the main menu and checks that playing a game with no settings of its own
 * applies the global brightness. Helpers click views and idle the looper, or read a SwitchCompat's
 * state.
 */
package com.talradex.booster;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    GameDatabase database;

    @Before
    public void setUp() {
        database = GameDatabase.getInstance(TestSupport.context());
        TestSupport.installApp("com.first.game", "First Game");
        database.upSert(new AppModel("com.first.game", "First Game", true, false));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    static void click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static boolean checked(SettingsActivity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    @Test
    public void appSettingsAreSavedRestoredAndMarkTheRow() {
        shadowOf(TestSupport.context()).grantPermissions(BoosterMainActivityTest.PERMISSIONS);
        ActivityController<BoosterMainActivity> main = Robolectric.buildActivity(BoosterMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        BoosterMainActivityTest.row(main.get(), 0).findViewById(R.id.app_settings).performClick();
        SettingsActivity settings = TestSupport.follow(main.get(), SettingsActivity.class);
        assertEquals("First Game", ((TextView) settings.findViewById(R.id.appName)).getText().toString());
        // Wifi stays disabled until game mode is switched on for the app.
        assertFalse(settings.findViewById(R.id.wifiSwitch).isEnabled());

        click(settings, R.id.gameMode);
        assertTrue(settings.findViewById(R.id.wifiSwitch).isEnabled());
        click(settings, R.id.wifiSwitch);
        click(settings, R.id.brightnessSwitch);
        ((SeekBar) settings.findViewById(R.id.brightnessSeekbar)).setProgress(150);
        click(settings, R.id.ringtoneSwitch);
        click(settings, R.id.notifySwitch);
        click(settings, R.id.autoRejectSwitch);
        click(settings, R.id.clearSwitch);
        // Media is switched on and then off again, so it must be stored as off and its seek bar
        // hidden.
        click(settings, R.id.mediaSwitch);
        click(settings, R.id.mediaSwitch);
        settings.finish();

        // Cycling the main activity back to the foreground reloads the list, so the row picks up
        // the saved settings.
        main.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        View row = BoosterMainActivityTest.row(main.get(), 0);
        // The settings icon switches to its selected drawable once the app has its own settings.
        assertEquals(R.drawable.ic_settings_select, shadowOf(row.findViewById(R.id.app_settings).getBackground()).getCreatedFromResId());
        row.findViewById(R.id.app_settings).performClick();
        SettingsActivity reopened = TestSupport.follow(main.get(), SettingsActivity.class);
        assertTrue(checked(reopened, R.id.gameMode) && checked(reopened, R.id.wifiSwitch) && checked(reopened, R.id.brightnessSwitch)
                && checked(reopened, R.id.ringtoneSwitch) && checked(reopened, R.id.notifySwitch)
                && checked(reopened, R.id.autoRejectSwitch) && checked(reopened, R.id.clearSwitch));
        assertFalse(checked(reopened, R.id.mediaSwitch));
        assertEquals(150, ((SeekBar) reopened.findViewById(R.id.brightnessSeekbar)).getProgress());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.notifyApp).getVisibility());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.rejectContacts).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.mediaSeekbar).getVisibility());
        // All switch changes were written into a single settings row for the package.
        assertEquals(1, database.getSettingsDao().getItemById("com.first.game").size());
    }

    @Test
    public void globalSettingsApplyToAppsWithoutTheirOwn() {
        BoosterMainActivity main = BoosterMainActivityTest.launch(BoosterMainActivityTest.PERMISSIONS);
        shadowOf(main).clickMenuItem(R.id.global);
        SettingsActivity global = TestSupport.follow(main, SettingsActivity.class);
        // The tool tip is hidden on the global settings screen.
        assertEquals(View.GONE, global.findViewById(R.id.toolTip).getVisibility());
        click(global, R.id.gameMode);
        click(global, R.id.brightnessSwitch);
        ((SeekBar) global.findViewById(R.id.brightnessSeekbar)).setProgress(80);
        // Changing global settings stores the global_settings preference as true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(main.getString(R.string.global_settings), false));

        // Playing the first game, which has no settings of its own, applies the global brightness
        // of 80 to the system setting and stores the global string under the choosen_app
        // preference.
        BoosterMainActivityTest.row(main, 0).findViewById(R.id.app_play).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(80, android.provider.Settings.System.getInt(main.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(main.getString(R.string.global), PreferenceManager.getDefaultSharedPreferences(main).getString(main.getString(R.string.choosen_app), null));
    }
}
