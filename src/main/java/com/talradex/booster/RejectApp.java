/*
 * Pairs a contact, by display name, with the boosted package whose call rejection lets it through.
 * RejectAppsListActivity writes these rows by that pair.
 */
package com.talradex.booster;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity: a contact whose calls get through while auto reject runs for srcPkgName.
 */
@Entity
public class RejectApp implements Serializable {
    /**
     * The key is generated. Duplicates of a pair are avoided by the screen checking
     * getRejectItemByIdDub first.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "contactName")
    private String contactName;

    @ColumnInfo(name = "srcPkgName")
    private String srcPkgName;

    public RejectApp(String contactName, String srcPkgName) {
        this.contactName = contactName;
        this.srcPkgName = srcPkgName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getSrcPkgName() {
        return srcPkgName;
    }
}
