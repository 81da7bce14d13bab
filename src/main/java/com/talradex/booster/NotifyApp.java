/*
 * Pairs an app that is allowed to notify (pkgName) with the boosted package it belongs to
 * (srcPkgName). NotifyAppsListActivity adds and deletes these rows by that pair.
 */
package com.talradex.booster;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity: an app whose notifications still show while game mode runs for srcPkgName.
 */
@Entity
public class NotifyApp implements Serializable {
    /**
     * The key is generated, so one pair could be stored twice; NotifyAppsListActivity checks
     * getNotifyAppItemByIdDub before it inserts.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "pkgName")
    private String pkgName;

    @ColumnInfo(name = "srcPkgName")
    private String srcPkgName;

    public NotifyApp(String pkgName, String srcPkgName) {
        this.pkgName = pkgName;
        this.srcPkgName = srcPkgName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getSrcPkgName() {
        return srcPkgName;
    }
}
