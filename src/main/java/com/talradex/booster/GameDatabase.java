package com.talradex.booster;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one database. The upsert helpers insert a row when its package has none and otherwise
 * change only their own columns, so a package never gets two rows and one switch never resets
 * another.
 */
@Database(entities = {AppModel.class, Settings.class, NotifyApp.class, NotifyContacts.class, RejectApp.class}, version = 1)
public abstract class GameDatabase extends RoomDatabase {

    private static GameDatabase INSTANCE;

    public abstract GameDao getGameDao();

    public abstract SettingsDao getSettingsDao();

    /**
     * One instance per process. Main-thread queries are allowed, since the screens and receivers
     * query on the main thread. The default_app row is added when missing: it is applied without
     * a game-mode check, so it keeps Wi-Fi on and everything else off.
     */
    public static synchronized GameDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), GameDatabase.class, AppConstants.DB_NAME)
                    .allowMainThreadQueries()
                    .build();
            String defaultApp = context.getString(R.string.default_app);
            if (INSTANCE.getSettingsDao().getItemById(defaultApp).size() == 0) {
                Settings settings = new Settings();
                settings.setPkgName(defaultApp);
                settings.setWifi(true);
                INSTANCE.getSettingsDao().insert(settings);
            }
        }
        return INSTANCE;
    }

    public void upSert(AppModel appModel) {
        if (getGameDao().getItemById(appModel.getPkgName()).size() == 0) {
            getGameDao().insert(appModel);
        } else {
            getGameDao().update(appModel.getPkgName(), appModel.isAdd());
        }
    }

    /**
     * Marks a stored app's row for its icon. The global entry has no app row and gets none.
     */
    public void upSertGame(String pkgName, boolean gameMode) {
        getGameDao().updateGameMode(pkgName, gameMode);
    }

    /**
     * Inserts the whole row when its package has none; answers whether it did.
     */
    private boolean insertIfMissing(Settings settings) {
        if (getSettingsDao().getItemById(settings.getPkgName()).size() != 0) {
            return false;
        }
        getSettingsDao().insert(settings);
        return true;
    }

    public void upSertGameMode(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateGameMode(settings.isGameMode(), settings.getPkgName());
        }
    }

    public void upSertWifi(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateWifi(settings.getPkgName(), settings.getWifi());
        }
    }

    public void upSertBrightness(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateBrightness(settings.isBrightness(), settings.getBrightnessValue(), settings.getPkgName());
        }
    }

    public void upSertRingtone(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateRingtone(settings.isRingtone(), settings.getRingtoneValue(), settings.getPkgName());
        }
    }

    public void upSertMedia(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateMedia(settings.isMedia(), settings.getMediaValue(), settings.getPkgName());
        }
    }

    public void upSertNotify(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateNotify(settings.isNotify(), settings.getPkgName());
        }
    }

    public void upSertRejectCalls(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateRejectCalls(settings.isAutoReject(), settings.getPkgName());
        }
    }

    public void upSertClearApps(Settings settings) {
        if (!insertIfMissing(settings)) {
            getSettingsDao().updateClearApps(settings.isClearApps(), settings.getPkgName());
        }
    }
}
