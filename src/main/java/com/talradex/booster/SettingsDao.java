/*
 * Declares every query the screens and services use on the settings table and the three
 * per-package list tables. Room generates the implementation; the table names in the SQL are the
 * entity class names, which SQLite matches case-insensitively. Lookups return lists, so callers
 * test size() for presence. UPDATE statements touch zero rows when no row matches, which is why
 * GameDatabase checks and inserts first.
 */
package com.talradex.booster;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Settings rows are keyed by pkgName; NotifyApp, NotifyContacts and RejectApp rows by the package
 * whose game mode they belong to (srcPkgName).
 */
@Dao
public interface SettingsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Settings settings);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotifyApp notifyApp);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotifyContacts notifyContacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RejectApp rejectApp);

    @Delete
    void delete(Settings... settings);

    /**
     * Overwrites every column of every row with this pkgName in one statement.
     */
    @Query("UPDATE settings SET wifi = :wifi , is_brightness=:brightness , brightness_value=:brightness_value , is_ringtone=:ringtone , ringtone_value=:ringtone_value , is_media=:media , media_value=:media_value , is_auto_reject=:auto_reject , is_notify=:notify , is_clear_apps=:clear_apps,gameMode=:game_mode WHERE pkgName = :pkgName")
    void update(String pkgName, boolean wifi, boolean brightness, int brightness_value, boolean ringtone,
                int ringtone_value, boolean media, int media_value, boolean auto_reject, boolean notify,
                boolean clear_apps, boolean game_mode);

    /**
     * Removes the settings row only; the package's list rows are cleared through deleteNA,
     * deleteNC and deleteReject.
     */
    @Query("DELETE FROM settings WHERE pkgName = :pkgName")
    void delete(String pkgName);

    /**
     * Like the other single-switch updates, it leaves the rest of the row untouched.
     */
    @Query("UPDATE settings SET wifi = :wifi  WHERE pkgName = :pkgName")
    void updateWifi(String pkgName, boolean wifi);

    @Query("UPDATE settings SET is_brightness = :b , brightness_value=:brightness_value  WHERE pkgName = :pkgName")
    void updateBrightness(boolean b, int brightness_value, String pkgName);

    @Query("UPDATE settings SET is_ringtone = :b , ringtone_value=:ringtone_value  WHERE pkgName = :pkgName")
    void updateRingtone(boolean b, int ringtone_value, String pkgName);

    /**
     * The media_values parameter name must match its :media_values placeholder for Room to bind
     * it.
     */
    @Query("UPDATE settings SET is_media = :b , media_value=:media_values  WHERE pkgName = :pkgName")
    void updateMedia(boolean b, int media_values, String pkgName);

    @Query("UPDATE settings SET is_auto_reject = :b WHERE pkgName = :pkgName")
    void updateRejectCalls(boolean b, String pkgName);

    @Query("UPDATE settings SET is_notify = :b WHERE pkgName = :pkgName")
    void updateNotify(boolean b, String pkgName);

    @Query("UPDATE settings SET is_clear_apps = :b WHERE pkgName = :pkgName")
    void updateClearApps(boolean b, String pkgName);

    @Query("UPDATE settings SET gameMode = :b WHERE pkgName = :pkgName")
    void updateGameMode(boolean b, String pkgName);

    /**
     * Deletes one pair. NotifyAppsListActivity calls it for every unchecked app, stored or not,
     * and it changes nothing when no row matches.
     */
    @Query("DELETE FROM notifyapp WHERE pkgName = :pkgName AND  srcPkgName=:srcPkgName")
    void deleteNotifyApp(String pkgName, String srcPkgName);

    @Query("DELETE FROM notifyapp WHERE srcPkgName = :srcPkgName")
    void deleteNA(String srcPkgName);

    @Query("DELETE FROM notifycontacts WHERE contactName = :contactName AND  srcPkgName=:srcPkgName")
    void deleteNotifyContact(String contactName, String srcPkgName);

    @Query("DELETE FROM notifycontacts WHERE srcPkgName = :srcPkgName")
    void deleteNC(String srcPkgName);

    @Query("DELETE FROM rejectapp WHERE contactName = :contactName AND  srcPkgName=:srcPkgName")
    void deleteRejectApp(String contactName, String srcPkgName);

    @Query("DELETE FROM rejectapp WHERE srcPkgName = :srcPkgName")
    void deleteReject(String srcPkgName);

    @Query("SELECT * FROM settings settings")
    List<Settings> getAll();

    /**
     * Returns at most one row when writes go through GameDatabase; an empty list means the package
     * has none.
     */
    @Query("SELECT * from settings WHERE pkgName= :id")
    List<Settings> getItemById(String id);

    @Query("SELECT * FROM notifyapp notifyapp")
    List<NotifyApp> getAllNotifyApps();

    /**
     * Returns every app allowed to notify while this package is boosted.
     */
    @Query("SELECT * from notifyapp WHERE srcPkgName= :srcPkgName")
    List<NotifyApp> getNotifyAppItemById(String srcPkgName);

    /**
     * An existence check for one pair, used before inserting to keep that pair single.
     */
    @Query("SELECT * from notifyapp WHERE pkgName= :pkgName AND  srcPkgName=:srcPkgName")
    List<NotifyApp> getNotifyAppItemByIdDub(String pkgName, String srcPkgName);

    @Query("SELECT * FROM notifycontacts notifycontact")
    List<NotifyContacts> getAllNotifyContacts();

    @Query("SELECT * from notifycontacts WHERE srcPkgName= :srcPkgName")
    List<NotifyContacts> getNotifyContactItemById(String srcPkgName);

    @Query("SELECT * from notifycontacts WHERE contactName= :contactName AND  srcPkgName=:srcPkgName")
    List<NotifyContacts> getNotifyContactItemByIdDub(String contactName, String srcPkgName);

    @Query("SELECT * FROM rejectapp rejectapp")
    List<RejectApp> getAllRejectApps();

    /**
     * Returns every contact let through while auto reject runs for this package.
     */
    @Query("SELECT * from rejectapp WHERE srcPkgName= :srcPkgName")
    List<RejectApp> getRejectItemById(String srcPkgName);

    @Query("SELECT * from rejectapp WHERE contactName= :contactName AND  srcPkgName=:srcPkgName")
    List<RejectApp> getRejectItemByIdDub(String contactName, String srcPkgName);
}
