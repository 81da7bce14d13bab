/*
 * Room data access for the appmodel table. Insert replaces on conflict, and the other operations
 * are flag updates, lookups and deletes, mostly keyed by pkgName.
 */
package com.talradex.booster;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GameDao {


    /**
     * On a key conflict the existing row is deleted and the new one inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppModel appModel);

    /**
     * Matches each entity by primary key only, so its other fields are ignored.
     */
    @Delete
    void delete(AppModel... appModels);

    @Query("UPDATE appmodel SET isAdd = :isAdd WHERE pkgName = :pkgName")
    void update(String pkgName, boolean isAdd);

    @Query("UPDATE appmodel SET isGameMode = :isGameMode WHERE pkgName = :pkgName")
    void updateGameMode(String pkgName, boolean isGameMode);


    /**
     * Returns a list, which is empty when no row matches and may hold more than one.
     */
    @Query("SELECT * from appmodel WHERE pkgName= :itemName")
    List<AppModel> getItemById(String itemName);

    /**
     * "game" is only a table alias and does not change the result.
     */
    @Query("SELECT * FROM appmodel game")
    public List<AppModel> getAll();


    @Query("DELETE FROM appmodel WHERE pkgName = :itemName")
    public void delete(String itemName);

}
