/*
 * Room database that stores the booster's five tables and hands out their DAOs. On open, the
 * RoomOpenHelper callback either creates the schema or, after a migration, checks every table
 * against the expected layout; both paths depend on the identity hash matching. The invalidation
 * tracker watches the same five tables, so writes through either DAO notify observers.
 * clearAllTables empties all five in one transaction and then compacts the file. The two DAO
 * getters lazily build one shared instance each, guarded by double-checked locking on this object.
 */
package com.talradex.booster;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("ALL")
public final class GameDatabase_Impl extends GameDatabase {
  /**
   * Volatile so that a thread that reads a non-null value through the unlocked fast path in
   * getGameDao sees a fully built instance.
   */
  private volatile GameDao _gameDao;

  private volatile SettingsDao _settingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1. The two trailing strings are the identity hash
    // and the legacy hash that RoomOpenHelper compares with the row stored in room_master_table
    // when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT, `name` TEXT, `isAdd` INTEGER NOT NULL, `isGameMode` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT, `gameMode` INTEGER NOT NULL, `wifi` INTEGER NOT NULL, `is_brightness` INTEGER NOT NULL, `brightness_value` INTEGER NOT NULL, `is_ringtone` INTEGER NOT NULL, `ringtone_value` INTEGER NOT NULL, `is_media` INTEGER NOT NULL, `media_value` INTEGER NOT NULL, `is_auto_reject` INTEGER NOT NULL, `is_notify` INTEGER NOT NULL, `is_clear_apps` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotifyApp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT, `srcPkgName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotifyContacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `srcPkgName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RejectApp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT, `srcPkgName` TEXT)");
        // Row 42 holds the schema's identity hash. Its value must stay identical to the first hash
        // passed to RoomOpenHelper, or opening the file fails with a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a29d65e035eb4e636f07020b5dd62f1d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Settings`");
        _db.execSQL("DROP TABLE IF EXISTS `NotifyApp`");
        _db.execSQL("DROP TABLE IF EXISTS `NotifyContacts`");
        _db.execSQL("DROP TABLE IF EXISTS `RejectApp`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added on the builder, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the invalidation tracker and the user callbacks run, so both already see an
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppModel = new HashMap<String, TableInfo.Column>(5);
        _columnsAppModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppModel.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0));
        _columnsAppModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAppModel.put("isAdd", new TableInfo.Column("isAdd", "INTEGER", true, 0));
        _columnsAppModel.put("isGameMode", new TableInfo.Column("isGameMode", "INTEGER", true, 0));
        // Empty sets because no foreign keys or indices are declared. An index added to the real
        // table but not listed here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppModel = new TableInfo("AppModel", _columnsAppModel, _foreignKeysAppModel, _indicesAppModel);
        final TableInfo _existingAppModel = TableInfo.read(_db, "AppModel");
        if (! _infoAppModel.equals(_existingAppModel)) {
          throw new IllegalStateException("Migration didn't properly handle AppModel(com.talradex.booster.AppModel).\n"
                  + " Expected:\n" + _infoAppModel + "\n"
                  + " Found:\n" + _existingAppModel);
        }
        // Thirteen columns, the same as the Settings CREATE statement in createAllTables. A column
        // added there must also be added here, or every migrated database fails validation.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(13);
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSettings.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0));
        _columnsSettings.put("gameMode", new TableInfo.Column("gameMode", "INTEGER", true, 0));
        _columnsSettings.put("wifi", new TableInfo.Column("wifi", "INTEGER", true, 0));
        _columnsSettings.put("is_brightness", new TableInfo.Column("is_brightness", "INTEGER", true, 0));
        _columnsSettings.put("brightness_value", new TableInfo.Column("brightness_value", "INTEGER", true, 0));
        _columnsSettings.put("is_ringtone", new TableInfo.Column("is_ringtone", "INTEGER", true, 0));
        _columnsSettings.put("ringtone_value", new TableInfo.Column("ringtone_value", "INTEGER", true, 0));
        _columnsSettings.put("is_media", new TableInfo.Column("is_media", "INTEGER", true, 0));
        _columnsSettings.put("media_value", new TableInfo.Column("media_value", "INTEGER", true, 0));
        _columnsSettings.put("is_auto_reject", new TableInfo.Column("is_auto_reject", "INTEGER", true, 0));
        _columnsSettings.put("is_notify", new TableInfo.Column("is_notify", "INTEGER", true, 0));
        _columnsSettings.put("is_clear_apps", new TableInfo.Column("is_clear_apps", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "Settings");
        if (! _infoSettings.equals(_existingSettings)) {
          throw new IllegalStateException("Migration didn't properly handle Settings(com.talradex.booster.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifyApp = new HashMap<String, TableInfo.Column>(3);
        _columnsNotifyApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotifyApp.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0));
        _columnsNotifyApp.put("srcPkgName", new TableInfo.Column("srcPkgName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyApp = new TableInfo("NotifyApp", _columnsNotifyApp, _foreignKeysNotifyApp, _indicesNotifyApp);
        final TableInfo _existingNotifyApp = TableInfo.read(_db, "NotifyApp");
        if (! _infoNotifyApp.equals(_existingNotifyApp)) {
          throw new IllegalStateException("Migration didn't properly handle NotifyApp(com.talradex.booster.NotifyApp).\n"
                  + " Expected:\n" + _infoNotifyApp + "\n"
                  + " Found:\n" + _existingNotifyApp);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifyContacts = new HashMap<String, TableInfo.Column>(3);
        _columnsNotifyContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotifyContacts.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0));
        _columnsNotifyContacts.put("srcPkgName", new TableInfo.Column("srcPkgName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifyContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifyContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyContacts = new TableInfo("NotifyContacts", _columnsNotifyContacts, _foreignKeysNotifyContacts, _indicesNotifyContacts);
        final TableInfo _existingNotifyContacts = TableInfo.read(_db, "NotifyContacts");
        if (! _infoNotifyContacts.equals(_existingNotifyContacts)) {
          throw new IllegalStateException("Migration didn't properly handle NotifyContacts(com.talradex.booster.NotifyContacts).\n"
                  + " Expected:\n" + _infoNotifyContacts + "\n"
                  + " Found:\n" + _existingNotifyContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsRejectApp = new HashMap<String, TableInfo.Column>(3);
        _columnsRejectApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRejectApp.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0));
        _columnsRejectApp.put("srcPkgName", new TableInfo.Column("srcPkgName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRejectApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRejectApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRejectApp = new TableInfo("RejectApp", _columnsRejectApp, _foreignKeysRejectApp, _indicesRejectApp);
        final TableInfo _existingRejectApp = TableInfo.read(_db, "RejectApp");
        if (! _infoRejectApp.equals(_existingRejectApp)) {
          throw new IllegalStateException("Migration didn't properly handle RejectApp(com.talradex.booster.RejectApp).\n"
                  + " Expected:\n" + _infoRejectApp + "\n"
                  + " Found:\n" + _existingRejectApp);
        }
      }
    }, "a29d65e035eb4e636f07020b5dd62f1d", "b3f927c4990ae4fc752d0aad9a96ae64");
    // The helper opens the file named by the configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly. The tracker uses them to tell observers
    // which table changed after each write.
    return new InvalidationTracker(this, "AppModel","Settings","NotifyApp","NotifyContacts","RejectApp");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five DELETEs run in one transaction, so either all tables are emptied or, if one
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppModel`");
      _db.execSQL("DELETE FROM `Settings`");
      _db.execSQL("DELETE FROM `NotifyApp`");
      _db.execSQL("DELETE FROM `NotifyContacts`");
      _db.execSQL("DELETE FROM `RejectApp`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failed DELETE is rolled back. The checkpoint and
      // VACUUM below still run after a failure.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits inside an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameDao getGameDao() {
    // Fast path without locking. The synchronized block checks again, so two racing threads still
    // create only one GameDao_Impl.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public SettingsDao getSettingsDao() {
    // Same double-checked pattern as getGameDao, using the same lock, so only one SettingsDao_Impl
    // is ever created.
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }
}
