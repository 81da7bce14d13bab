/*
 * Carries one row of per-package boost choices: on/off switches plus the levels applied with them.
 * GameDatabase's upserts insert a whole instance for a new package and later update only the
 * columns of the switch that changed.
 */
package com.talradex.booster;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity for the settings of one package, of the global entry or of the default_app entry.
 * A new instance has every switch off and every level at 0.
 */
@Entity
public class Settings implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "pkgName")
    private String pkgName;

    @ColumnInfo(name = "gameMode")
    private boolean gameMode;

    /**
     * The Wi-Fi state to set, not a switch to skip: false turns Wi-Fi off when applied, as the
     * play test shows.
     */
    @ColumnInfo(name = "wifi")
    private boolean wifi;

    @ColumnInfo(name = "is_brightness")
    private boolean isBrightness;

    /**
     * Written as the system screen brightness; for example, 120 becomes a SCREEN_BRIGHTNESS of
     * 120.
     */
    @ColumnInfo(name = "brightness_value")
    private int brightnessValue;

    @ColumnInfo(name = "is_ringtone")
    private boolean isRingtone;

    @ColumnInfo(name = "ringtone_value")
    private int ringtoneValue;

    @ColumnInfo(name = "is_media")
    private boolean isMedia;

    /**
     * The music stream volume to set, for example 5.
     */
    @ColumnInfo(name = "media_value")
    private int mediaValue;

    /**
     * Copied into the auto_reject preference when the package is played.
     */
    @ColumnInfo(name = "is_auto_reject")
    private boolean isAutoReject;

    /**
     * Copied into the notify_access preference when the package is played.
     */
    @ColumnInfo(name = "is_notify")
    private boolean isNotify;

    @ColumnInfo(name = "is_clear_apps")
    private boolean isClearApps;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public boolean isGameMode() {
        return gameMode;
    }

    public void setGameMode(boolean gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public boolean isBrightness() {
        return isBrightness;
    }

    public void setBrightness(boolean brightness) {
        isBrightness = brightness;
    }

    public int getBrightnessValue() {
        return brightnessValue;
    }

    public void setBrightnessValue(int brightnessValue) {
        this.brightnessValue = brightnessValue;
    }

    public boolean isRingtone() {
        return isRingtone;
    }

    public void setRingtone(boolean ringtone) {
        isRingtone = ringtone;
    }

    public int getRingtoneValue() {
        return ringtoneValue;
    }

    public void setRingtoneValue(int ringtoneValue) {
        this.ringtoneValue = ringtoneValue;
    }

    public boolean isMedia() {
        return isMedia;
    }

    public void setMedia(boolean media) {
        isMedia = media;
    }

    public int getMediaValue() {
        return mediaValue;
    }

    public void setMediaValue(int mediaValue) {
        this.mediaValue = mediaValue;
    }

    public boolean isAutoReject() {
        return isAutoReject;
    }

    public void setAutoReject(boolean autoReject) {
        isAutoReject = autoReject;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public boolean isClearApps() {
        return isClearApps;
    }

    public void setClearApps(boolean clearApps) {
        isClearApps = clearApps;
    }
}
