/*
 * Room entity for an app the user has picked: package name, label and two flags, with an id that
 * Room generates on insert. AppsListActivity builds one from each checked AppList and hands it to
 * the database, and reads stored rows back to mark installed apps whose package names match.
 */
package com.talradex.booster;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class AppModel implements Serializable {
    /**
     * The constructor leaves this at 0, which Room's autoGenerate treats as unset, so the next
     * value is assigned on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "pkgName")
    private String pkgName;

    @ColumnInfo(name = "isAdd")
    private boolean isAdd;

    @ColumnInfo(name = "isGameMode")
    private boolean isGameMode;

    /**
     * id is not a parameter here and is filled through setId.
     */
    public AppModel(String pkgName, String name, boolean isAdd, boolean isGameMode) {
        this.pkgName = pkgName;
        this.name = name;
        this.isAdd = isAdd;
        this.isGameMode = isGameMode;
    }

    public String getName() {
        return name;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isGameMode() {
        return isGameMode;
    }

    public void setGameMode(boolean gameMode) {
        isGameMode = gameMode;
    }
}
