/*
 * In-memory row for one installed app in the picker list: package name, label and icon taken from
 * the package manager, plus a selected flag that the adapter and the activity flip as the user
 * ticks boxes.
 */
package com.talradex.booster;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppList implements Serializable {
    private String name;
    Drawable icon;
    private boolean isAdd;
    private boolean isGameMode;
    private String pkgName;

    public AppList(String pkgName, String name, Drawable icon) {
        this.pkgName = pkgName;
        this.name = name;
        this.icon = icon;
        // A new entry starts unselected; AppsListActivity.getActiveApps marks it selected when its
        // package is already stored.
        this.isAdd = false;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public boolean isGameMode() {
        return isGameMode;
    }

    public void setGameMode(boolean gameMode) {
        isGameMode = gameMode;
    }
}
