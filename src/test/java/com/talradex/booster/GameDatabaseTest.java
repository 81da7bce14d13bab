/*
 * Robolectric tests that check how GameDatabase merges and deletes rows. A fresh database holds
 * one default settings row. Column-specific settings upserts for one package update a single
 * shared row and leave its other columns alone, and app upserts keep the game-mode flag. tearDown
 * resets the singleton's data after each test.
 */
package com.talradex.booster;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameDatabaseTest {

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    public void newDatabaseHoldsDefaultRowWithOnlyWifiOn() {
        GameDatabase database = GameDatabase.getInstance(TestSupport.context());
        // The default row is keyed by the default_app string resource, not by a package name.
        List<Settings> rows = database.getSettingsDao().getItemById(TestSupport.context().getString(R.string.default_app));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getWifi());
        assertFalse(rows.get(0).isGameMode() || rows.get(0).isBrightness() || rows.get(0).isRingtone()
                || rows.get(0).isMedia() || rows.get(0).isNotify() || rows.get(0).isAutoReject() || rows.get(0).isClearApps());
    }

    /**
     * The three upserts each write only their own columns: the brightness call reuses an object
     * that still has game mode set, and the media call uses a new object with only media set, yet
     * the one row ends up holding all three settings.
     */
    @Test
    public void upsertsKeepOneRowAndChangeOnlyTheirOwnColumns() {
        GameDatabase database = GameDatabase.getInstance(TestSupport.context());
        Settings settings = new Settings();
        settings.setPkgName("com.game");
        settings.setGameMode(true);
        database.upSertGameMode(settings);
        settings.setBrightness(true);
        settings.setBrightnessValue(200);
        database.upSertBrightness(settings);

        Settings other = new Settings();
        other.setPkgName("com.game");
        other.setMedia(true);
        other.setMediaValue(7);
        database.upSertMedia(other);

        List<Settings> rows = database.getSettingsDao().getItemById("com.game");
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isGameMode());
        assertTrue(rows.get(0).isBrightness());
        assertEquals(200, rows.get(0).getBrightnessValue());
        assertTrue(rows.get(0).isMedia());
        assertEquals(7, rows.get(0).getMediaValue());
        // Wifi is never written here, so it stays false, unlike the default row, where it starts
        // true.
        assertFalse(rows.get(0).getWifi());
    }

    @Test
    public void appUpsertKeepsGameModeAndDeleteRemovesByPackage() {
        GameDatabase database = GameDatabase.getInstance(TestSupport.context());
        database.upSert(new AppModel("com.game", "Game", true, false));
        // Game mode is set separately; upserting the same app again must not reset it or add a
        // second row.
        database.upSertGame("com.game", true);
        database.upSert(new AppModel("com.game", "Game", true, false));
        database.upSert(new AppModel("com.other", "Other", true, false));

        List<AppModel> rows = database.getGameDao().getItemById("com.game");
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isGameMode());

        database.getGameDao().delete("com.game");
        assertEquals(0, database.getGameDao().getItemById("com.game").size());
        // Deleting by package removes only that package, leaving com.other as the one remaining
        // row.
        assertEquals(1, database.getGameDao().getAll().size());
    }
}
