/*
 * Implements GameDao against a RoomDatabase. It builds each write statement once in the
 * constructor and reuses it across calls. Each write binds its arguments and runs inside a
 * transaction, which commits only if setTransactionSuccessful is reached, so an exception rolls
 * the change back. Each read runs a query, maps every cursor row to an AppModel, and closes the
 * cursor and releases the query in finally. Booleans are stored as 1 or 0 and read back as true
 * for any nonzero value.
 */
package com.talradex.booster;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class GameDao_Impl implements GameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAppModel;

  /**
   * Shared statements are reused, so every acquire is paired with a release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGameMode;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppModel = new EntityInsertionAdapter<AppModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an unset id of 0 into NULL so the row gets a key chosen by the database.
        // For example, id 0 is inserted as a new row, while id 5 replaces the row with id 5.
        return "INSERT OR REPLACE INTO `AppModel`(`id`,`pkgName`,`name`,`isAdd`,`isGameMode`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppModel value) {
        // Bind indexes 1 to 5 follow the column order in the query above.
        stmt.bindLong(1, value.getId());
        if (value.getPkgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkgName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        _tmp = value.isAdd() ? 1 : 0;
        // true is stored as 1 and false as 0, the same for both flag columns.
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isGameMode() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfAppModel = new EntityDeletionOrUpdateAdapter<AppModel>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone, so an entity never saved, which keeps id 0, matches no stored row
        // unless one has id 0.
        return "DELETE FROM `AppModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE appmodel SET isAdd = ? WHERE pkgName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGameMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE appmodel SET isGameMode = ? WHERE pkgName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appmodel WHERE pkgName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppModel appModel) {
    // Wrapping the insert in a transaction makes it all-or-nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppModel.insert(appModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AppModel... appModels) {
    __db.beginTransaction();
    try {
      // All the given entities are deleted in the same transaction, so a failure part way keeps
      // every row.
      __deletionAdapterOfAppModel.handleMultiple(appModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String pkgName, boolean isAdd) {
    // The statement is acquired before the transaction begins and released only after it ends, in
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isAdd ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // A null pkgName is bound as NULL. Because "= NULL" is never true in SQL, no rows are
      // updated.
      if (pkgName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pkgName);
      }
      // The count of changed rows is ignored, so updating a missing package passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void updateGameMode(String pkgName, boolean isGameMode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameMode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isGameMode ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // As in update, a null pkgName matches no rows.
      if (pkgName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pkgName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGameMode.release(_stmt);
    }
  }

  @Override
  public void delete(String itemName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null itemName matches nothing, so no row is deleted.
      if (itemName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, itemName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AppModel> getAll() {
    final String _sql = "SELECT * FROM appmodel game";
    // The second argument is the number of bind arguments, here none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once before the loop, and a missing column throws instead
      // of reading garbage.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsAdd = _cursor.getColumnIndexOrThrow("isAdd");
      final int _cursorIndexOfIsGameMode = _cursor.getColumnIndexOrThrow("isGameMode");
      // The cursor's row count presizes the list to avoid growing it.
      final List<AppModel> _result = new ArrayList<AppModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppModel _item;
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsAdd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        _tmpIsAdd = _tmp != 0;
        final boolean _tmpIsGameMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGameMode);
        _tmpIsGameMode = _tmp_1 != 0;
        // The constructor takes only four fields, so id is set afterwards from its own column.
        _item = new AppModel(_tmpPkgName,_tmpName,_tmpIsAdd,_tmpIsGameMode);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppModel> getItemById(String itemName) {
    final String _sql = "SELECT * from appmodel WHERE pkgName= ?";
    // One bind argument is reserved for the pkgName placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemName is bound as NULL and returns an empty list.
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsAdd = _cursor.getColumnIndexOrThrow("isAdd");
      final int _cursorIndexOfIsGameMode = _cursor.getColumnIndexOrThrow("isGameMode");
      final List<AppModel> _result = new ArrayList<AppModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppModel _item;
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpIsAdd;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdd);
        _tmpIsAdd = _tmp != 0;
        final boolean _tmpIsGameMode;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGameMode);
        _tmpIsGameMode = _tmp_1 != 0;
        _item = new AppModel(_tmpPkgName,_tmpName,_tmpIsAdd,_tmpIsGameMode);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
