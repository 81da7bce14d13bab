/*
 * Stores per-package settings rows and three list tables (NotifyApp, NotifyContacts, RejectApp) in
 * the SQLite database behind the RoomDatabase given to the constructor. The constructor prepares
 * every statement object once. Each write method binds its arguments into one of those objects and
 * runs it inside its own transaction. Each read method binds into a pooled query, walks the cursor
 * and builds a new entity per row. Booleans are written as 1 or 0 and read back as true for any
 * nonzero value. Apart from delete(Settings...), which matches on id, the update, delete and
 * filtered read methods select rows by string keys, and a null key binds SQL NULL, which matches
 * no row under "=".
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

/**
 * Implements SettingsDao over one database. Every adapter and statement built in the constructor
 * is tied to the database passed in, so an instance serves only that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
    // Supplies the begin, success and end transaction calls used by every write method, and the
    // query() call used by every read method.
    private final RoomDatabase __db;

    // Writes a whole Settings row with INSERT OR REPLACE and is used only by insert(Settings). Its
    // bind order must match the column list in its SQL text.
    private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

    // Same role as the Settings adapter, for the three-column NotifyApp table.
    private final EntityInsertionAdapter<NotifyApp> __insertionAdapterOfNotifyApp;

    // Same role for NotifyContacts, whose second column is contactName rather than pkgName.
    private final EntityInsertionAdapter<NotifyContacts> __insertionAdapterOfNotifyContacts;

    // Same role for RejectApp, which shares the contactName/srcPkgName layout of NotifyContacts.
    private final EntityInsertionAdapter<RejectApp> __insertionAdapterOfRejectApp;

    // Deletes Settings rows by id alone. The other fields of the objects passed to
    // delete(Settings...) take no part in which row goes.
    private final EntityDeletionOrUpdateAdapter<Settings> __deletionAdapterOfSettings;

    // Rewrites eleven setting columns of every row whose pkgName matches. See update(...) for how
    // its twelve placeholders are bound.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    // Removes all Settings rows for one package name. It is unlike the id-based deletion adapter
    // above.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // This field and the next seven each change one setting, or one flag together with its value,
    // for the rows of one package. All other columns stay as they are.
    private final SharedSQLiteStatement __preparedStmtOfUpdateWifi;

    private final SharedSQLiteStatement __preparedStmtOfUpdateBrightness;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRingtone;

    private final SharedSQLiteStatement __preparedStmtOfUpdateMedia;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRejectCalls;

    private final SharedSQLiteStatement __preparedStmtOfUpdateNotify;

    private final SharedSQLiteStatement __preparedStmtOfUpdateClearApps;

    private final SharedSQLiteStatement __preparedStmtOfUpdateGameMode;

    // The six delete statements from here on come in pairs, one pair per list table. One statement
    // of each pair removes a single name plus source package combination. The other clears every
    // row of a source package.
    private final SharedSQLiteStatement __preparedStmtOfDeleteNotifyApp;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNA;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNotifyContact;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNC;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRejectApp;

    private final SharedSQLiteStatement __preparedStmtOfDeleteReject;

    // Only wires objects together; no SQL runs here. Each SQL string is compiled when its
    // statement is first acquired, so a mistake in one of these strings surfaces at the first call
    // that uses it, not at construction.
    public SettingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. A new Settings whose id is still 0
                // therefore leaves the key for SQLite to fill, if id is an integer primary key.
                // Any other id, e.g. 7, is written as 7, and through OR REPLACE it replaces an
                // existing row 7 whole, including all its flags.
                return "INSERT OR REPLACE INTO `Settings`(`id`,`pkgName`,`gameMode`,`wifi`,`is_brightness`,`brightness_value`,`is_ringtone`,`ringtone_value`,`is_media`,`media_value`,`is_auto_reject`,`is_notify`,`is_clear_apps`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Settings value) {
                // Positions 1 to 13 follow the column list in createQuery exactly. Adding or
                // moving a column means changing the string and this numbering together, or values
                // land in the wrong columns.
                stmt.bindLong(1, value.getId());
                // A null package name is stored as SQL NULL. Such a row can never be reached by
                // the pkgName-based updates, deletes or getItemById, because "pkgName = NULL" is
                // never true.
                if (value.getPkgName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPkgName());
                }
                final int _tmp;
                // Each boolean is stored as 1 or 0. getAll and getItemById turn any nonzero value
                // back into true, so a row holding 2 still reads as enabled.
                _tmp = value.isGameMode() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getWifi() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isBrightness() ? 1 : 0;
                stmt.bindLong(5, _tmp_2);
                // The brightness, ringtone and media values are stored as given with no range
                // check. An entity holding -5 writes -5.
                stmt.bindLong(6, value.getBrightnessValue());
                final int _tmp_3;
                _tmp_3 = value.isRingtone() ? 1 : 0;
                stmt.bindLong(7, _tmp_3);
                stmt.bindLong(8, value.getRingtoneValue());
                final int _tmp_4;
                _tmp_4 = value.isMedia() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                stmt.bindLong(10, value.getMediaValue());
                final int _tmp_5;
                _tmp_5 = value.isAutoReject() ? 1 : 0;
                stmt.bindLong(11, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isNotify() ? 1 : 0;
                stmt.bindLong(12, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isClearApps() ? 1 : 0;
                stmt.bindLong(13, _tmp_7);
            }
        };
        this.__insertionAdapterOfNotifyApp = new EntityInsertionAdapter<NotifyApp>(__db) {
            @Override
            public String createQuery() {
                // Uses the same id rule as the Settings insert: id 0 becomes NULL, and any other
                // id replaces the row that already has it.
                return "INSERT OR REPLACE INTO `NotifyApp`(`id`,`pkgName`,`srcPkgName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotifyApp value) {
                stmt.bindLong(1, value.getId());
                if (value.getPkgName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPkgName());
                }
                // srcPkgName may be null like pkgName. A row stored that way is never found by the
                // srcPkgName filters below.
                if (value.getSrcPkgName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSrcPkgName());
                }
            }
        };
        this.__insertionAdapterOfNotifyContacts = new EntityInsertionAdapter<NotifyContacts>(__db) {
            @Override
            public String createQuery() {
                // NotifyContacts follows the NotifyApp layout, with contactName as the second
                // column.
                return "INSERT OR REPLACE INTO `NotifyContacts`(`id`,`contactName`,`srcPkgName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotifyContacts value) {
                stmt.bindLong(1, value.getId());
                if (value.getContactName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContactName());
                }
                if (value.getSrcPkgName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSrcPkgName());
                }
            }
        };
        this.__insertionAdapterOfRejectApp = new EntityInsertionAdapter<RejectApp>(__db) {
            @Override
            public String createQuery() {
                // RejectApp rows hold contactName and srcPkgName, the same column shape as
                // NotifyContacts, in their own table.
                return "INSERT OR REPLACE INTO `RejectApp`(`id`,`contactName`,`srcPkgName`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RejectApp value) {
                stmt.bindLong(1, value.getId());
                if (value.getContactName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContactName());
                }
                if (value.getSrcPkgName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSrcPkgName());
                }
            }
        };
        this.__deletionAdapterOfSettings = new EntityDeletionOrUpdateAdapter<Settings>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound. An object still holding id 0, for example one built in
                // memory and never read back, deletes nothing unless some row really has id 0.
                // delete(String) removes rows by package name instead.
                return "DELETE FROM `Settings` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Settings value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholders run wifi first and gameMode eleventh, with pkgName last at 12.
                // This differs from the insert column order, where gameMode is third, so the two
                // binders cannot share numbering. Lower-case "settings" names the same table as
                // `Settings` because SQLite table names ignore case.
                final String _query = "UPDATE settings SET wifi = ? , is_brightness=? , brightness_value=? , is_ringtone=? , ringtone_value=? , is_media=? , media_value=? , is_auto_reject=? , is_notify=? , is_clear_apps=?,gameMode=? WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on pkgName only, so every row sharing that package name is removed, not
                // just one.
                final String _query = "DELETE FROM settings WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateWifi = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Touches wifi alone; the brightness, ringtone, media and other flags keep their
                // stored values.
                final String _query = "UPDATE settings SET wifi = ?  WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateBrightness = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Writes the brightness flag and its value together in one statement, so the two
                // never drift apart within one call.
                final String _query = "UPDATE settings SET is_brightness = ? , brightness_value=?  WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRingtone = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape as the brightness statement, for the ringtone flag and value.
                final String _query = "UPDATE settings SET is_ringtone = ? , ringtone_value=?  WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMedia = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape again, for the media flag and value.
                final String _query = "UPDATE settings SET is_media = ? , media_value=?  WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateRejectCalls = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE settings SET is_auto_reject = ? WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNotify = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE settings SET is_notify = ? WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateClearApps = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE settings SET is_clear_apps = ? WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateGameMode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE settings SET gameMode = ? WHERE pkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNotifyApp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold. A row with the right pkgName under a different
                // srcPkgName is kept.
                final String _query = "DELETE FROM notifyapp WHERE pkgName = ? AND  srcPkgName=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNA = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notifyapp WHERE srcPkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNotifyContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by contact name plus source package. Other contacts of the same package
                // stay.
                final String _query = "DELETE FROM notifycontacts WHERE contactName = ? AND  srcPkgName=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNC = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears all notifycontacts rows of one source package in one statement.
                final String _query = "DELETE FROM notifycontacts WHERE srcPkgName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRejectApp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Uses the same pair match as the notifycontacts delete, but on the rejectapp
                // table.
                final String _query = "DELETE FROM rejectapp WHERE contactName = ? AND  srcPkgName=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteReject = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears all rejectapp rows of one source package in one statement.
                final String _query = "DELETE FROM rejectapp WHERE srcPkgName = ?";
                return _query;
            }
        };
    }

    // Runs the INSERT OR REPLACE in its own transaction. If binding or execution throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back. If the caller
    // already holds a transaction, this one nests inside it and commits only with the outer one.
    @Override
    public void insert(final Settings settings) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfSettings.insert(settings);
            // Must come after the insert and before endTransaction. Without it, endTransaction
            // discards the row just written.
            __db.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is always closed, even when the insert throws.
            // Leaving it open would block later writers on this database.
            __db.endTransaction();
        }
    }

    // Same transaction pattern as insert(Settings), for a NotifyApp row.
    @Override
    public void insert(final NotifyApp notifyApp) {
        // Nothing here checks whether the same pkgName and srcPkgName pair is already stored.
        // getNotifyAppItemByIdDub can look that up before calling.
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotifyApp.insert(notifyApp);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Nothing here checks for an existing row with the same contactName and srcPkgName.
    // getNotifyContactItemByIdDub can look one up first.
    @Override
    public void insert(final NotifyContacts notifyContacts) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotifyContacts.insert(notifyContacts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Nothing here checks for an existing row with the same contactName and srcPkgName.
    // getRejectItemByIdDub can look one up first.
    @Override
    public void insert(final RejectApp rejectApp) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfRejectApp.insert(rejectApp);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // handleMultiple binds each object's id and runs the DELETE once per object, all inside one
    // transaction. Passing three objects therefore either removes all their matching rows or, on
    // an exception, none. A call with no arguments runs no DELETE and commits an empty
    // transaction.
    @Override
    public void delete(final Settings... settings) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfSettings.handleMultiple(settings);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites all eleven setting columns at once for every row whose pkgName equals the
    // argument; id and pkgName stay unchanged. Unlike insert, it never creates a row. For a
    // package with no row, nothing changes and the call still returns normally.
    @Override
    public void update(final String pkgName, final boolean wifi, final boolean brightness,
            final int brightness_value, final boolean ringtone, final int ringtone_value,
            final boolean media, final int media_value, final boolean auto_reject, final boolean notify,
            final boolean clear_apps, final boolean game_mode) {
        // acquire comes before beginTransaction and release sits in finally. The shared statement
        // is therefore handed back even when binding or execution fails. A second thread calling
        // update meanwhile gets a separate statement rather than this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        __db.beginTransaction();
        try {
            // Indexes follow the placeholders in the UPDATE text, not the parameter list. For
            // example, game_mode, the last boolean parameter, goes to index 11, right before
            // pkgName at 12.
            int _argIndex = 1;
            final int _tmp;
            _tmp = wifi ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            final int _tmp_1;
            _tmp_1 = brightness ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_1);
            _argIndex = 3;
            // Written as given. A call with brightness false and brightness_value 200 still stores
            // 200 next to a 0 flag.
            _stmt.bindLong(_argIndex, brightness_value);
            _argIndex = 4;
            final int _tmp_2;
            _tmp_2 = ringtone ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_2);
            _argIndex = 5;
            _stmt.bindLong(_argIndex, ringtone_value);
            _argIndex = 6;
            final int _tmp_3;
            _tmp_3 = media ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_3);
            _argIndex = 7;
            _stmt.bindLong(_argIndex, media_value);
            _argIndex = 8;
            final int _tmp_4;
            _tmp_4 = auto_reject ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_4);
            _argIndex = 9;
            final int _tmp_5;
            _tmp_5 = notify ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_5);
            _argIndex = 10;
            final int _tmp_6;
            _tmp_6 = clear_apps ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_6);
            _argIndex = 11;
            final int _tmp_7;
            _tmp_7 = game_mode ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp_7);
            _argIndex = 12;
            // A null pkgName binds NULL. The WHERE clause then matches nothing, so the update
            // silently changes no row.
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            // The count of changed rows is discarded, so callers cannot tell whether any row
            // matched the package name.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement is not reused while its
            // transaction is still open.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    // Removes every settings row with that package name in one transaction. Rows in notifyapp,
    // notifycontacts and rejectapp are not touched by this statement. A null name deletes nothing.
    @Override
    public void delete(final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    // The argument order here is package name first, then the flag. This is the reverse of the
    // other single-flag updates, which take the flag first.
    @Override
    public void updateWifi(final String pkgName, final boolean wifi) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWifi.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = wifi ? 1 : 0;
            // The flag is bound to placeholder 1 and the package name to 2, matching "SET wifi = ?
            // WHERE pkgName = ?".
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateWifi.release(_stmt);
        }
    }

    // Takes the flag, then the value, then the package name. For example, updateBrightness(true,
    // 200, "x") sets is_brightness to 1 and brightness_value to 200 on every row whose pkgName is
    // "x". All other columns are left alone.
    @Override
    public void updateBrightness(final boolean b, final int brightness_value, final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBrightness.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = b ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, brightness_value);
            _argIndex = 3;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBrightness.release(_stmt);
        }
    }

    // Works like updateBrightness on the ringtone pair. For example, (false, 3, "x") stores 0 and
    // 3 for package "x".
    @Override
    public void updateRingtone(final boolean b, final int ringtone_value, final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRingtone.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = b ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, ringtone_value);
            _argIndex = 3;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRingtone.release(_stmt);
        }
    }

    // Works like updateBrightness on the media pair. media_values is written to media_value
    // unchanged.
    @Override
    public void updateMedia(final boolean b, final int media_values, final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMedia.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = b ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, media_values);
            _argIndex = 3;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMedia.release(_stmt);
        }
    }

    // Sets only is_auto_reject for the package. The rejectapp rows of that package are unaffected.
    @Override
    public void updateRejectCalls(final boolean b, final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRejectCalls.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = b ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateRejectCalls.release(_stmt);
        }
    }

    // Sets only is_notify for the package. The notifyapp and notifycontacts rows are unaffected.
    @Override
    public void updateNotify(final boolean b, final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotify.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = b ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNotify.release(_stmt);
        }
    }

    // Sets only is_clear_apps for the package, with the flag at placeholder 1 and the name at 2.
    @Override
    public void updateClearApps(final boolean b, final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClearApps.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = b ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateClearApps.release(_stmt);
        }
    }

    // Sets only gameMode for the package. update(...) writes the same column as its eleventh
    // value.
    @Override
    public void updateGameMode(final boolean b, final String pkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGameMode.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final int _tmp;
            _tmp = b ? 1 : 0;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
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

    // Removes the rows matching both names in one transaction. If either argument is null, the AND
    // condition can never be true and nothing is deleted.
    @Override
    public void deleteNotifyApp(final String pkgName, final String srcPkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifyApp.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (pkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, pkgName);
            }
            _argIndex = 2;
            if (srcPkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, srcPkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotifyApp.release(_stmt);
        }
    }

    // Every notifyapp row of that source package is removed in one statement.
    @Override
    public void deleteNA(final String srcPkgName) {
        // A null srcPkgName matches no row, so the call leaves the table unchanged.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNA.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (srcPkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, srcPkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNA.release(_stmt);
        }
    }

    // Works like deleteNotifyApp on notifycontacts. Both contactName and srcPkgName must match for
    // a row to go.
    @Override
    public void deleteNotifyContact(final String contactName, final String srcPkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifyContact.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (contactName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, contactName);
            }
            _argIndex = 2;
            if (srcPkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, srcPkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotifyContact.release(_stmt);
        }
    }

    // Removes every notifycontacts row of the source package. A null argument removes nothing.
    @Override
    public void deleteNC(final String srcPkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNC.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (srcPkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, srcPkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNC.release(_stmt);
        }
    }

    // Removes the rejectapp rows matching both names. Other contacts of the same source package
    // remain.
    @Override
    public void deleteRejectApp(final String contactName, final String srcPkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRejectApp.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (contactName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, contactName);
            }
            _argIndex = 2;
            if (srcPkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, srcPkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRejectApp.release(_stmt);
        }
    }

    // Empties the rejectapp rows of one source package in a single statement and transaction.
    @Override
    public void deleteReject(final String srcPkgName) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReject.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (srcPkgName == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, srcPkgName);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteReject.release(_stmt);
        }
    }

    // Reads without an explicit transaction and copies every row into memory before returning. The
    // cursor is closed and the pooled query released in finally, so the returned list no longer
    // depends on the database. An empty table gives an empty list, never null.
    @Override
    public List<Settings> getAll() {
        // The second "settings" is only a table alias; the statement reads every column of every
        // row.
        final String _sql = "SELECT * FROM settings settings";
        // The 0 means the query has no arguments to bind. The object comes from a shared pool and
        // must be released after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the table lacks any of these thirteen columns, so
            // a renamed column breaks this method at once.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
            final int _cursorIndexOfGameMode = _cursor.getColumnIndexOrThrow("gameMode");
            final int _cursorIndexOfWifi = _cursor.getColumnIndexOrThrow("wifi");
            final int _cursorIndexOfIsBrightness = _cursor.getColumnIndexOrThrow("is_brightness");
            final int _cursorIndexOfBrightnessValue = _cursor.getColumnIndexOrThrow("brightness_value");
            final int _cursorIndexOfIsRingtone = _cursor.getColumnIndexOrThrow("is_ringtone");
            final int _cursorIndexOfRingtoneValue = _cursor.getColumnIndexOrThrow("ringtone_value");
            final int _cursorIndexOfIsMedia = _cursor.getColumnIndexOrThrow("is_media");
            final int _cursorIndexOfMediaValue = _cursor.getColumnIndexOrThrow("media_value");
            final int _cursorIndexOfIsAutoReject = _cursor.getColumnIndexOrThrow("is_auto_reject");
            final int _cursorIndexOfIsNotify = _cursor.getColumnIndexOrThrow("is_notify");
            final int _cursorIndexOfIsClearApps = _cursor.getColumnIndexOrThrow("is_clear_apps");
            // Sized from the cursor's row count so the list does not grow while filling. For
            // example, a cursor of 4 rows gives capacity 4.
            final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Settings _item;
                // Each row gets a fresh object filled through setters, so the Settings class needs
                // a no-argument constructor and a setter for each column.
                _item = new Settings();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPkgName;
                _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
                _item.setPkgName(_tmpPkgName);
                final boolean _tmpGameMode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGameMode);
                // Any nonzero integer counts as true. Stored 0 gives false, while 1 or 2 give
                // true.
                _tmpGameMode = _tmp != 0;
                _item.setGameMode(_tmpGameMode);
                final boolean _tmpWifi;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfWifi);
                _tmpWifi = _tmp_1 != 0;
                _item.setWifi(_tmpWifi);
                final boolean _tmpIsBrightness;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBrightness);
                _tmpIsBrightness = _tmp_2 != 0;
                _item.setBrightness(_tmpIsBrightness);
                final int _tmpBrightnessValue;
                // Read back as stored, with no clamping. A stored -5 comes back as -5.
                _tmpBrightnessValue = _cursor.getInt(_cursorIndexOfBrightnessValue);
                _item.setBrightnessValue(_tmpBrightnessValue);
                final boolean _tmpIsRingtone;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsRingtone);
                _tmpIsRingtone = _tmp_3 != 0;
                _item.setRingtone(_tmpIsRingtone);
                final int _tmpRingtoneValue;
                _tmpRingtoneValue = _cursor.getInt(_cursorIndexOfRingtoneValue);
                _item.setRingtoneValue(_tmpRingtoneValue);
                final boolean _tmpIsMedia;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMedia);
                _tmpIsMedia = _tmp_4 != 0;
                _item.setMedia(_tmpIsMedia);
                final int _tmpMediaValue;
                _tmpMediaValue = _cursor.getInt(_cursorIndexOfMediaValue);
                _item.setMediaValue(_tmpMediaValue);
                final boolean _tmpIsAutoReject;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAutoReject);
                _tmpIsAutoReject = _tmp_5 != 0;
                _item.setAutoReject(_tmpIsAutoReject);
                final boolean _tmpIsNotify;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsNotify);
                _tmpIsNotify = _tmp_6 != 0;
                _item.setNotify(_tmpIsNotify);
                final boolean _tmpIsClearApps;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsClearApps);
                _tmpIsClearApps = _tmp_7 != 0;
                _item.setClearApps(_tmpIsClearApps);
                _result.add(_item);
            }
            // Rows appear in whatever order SQLite returns them, since the query has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Despite the parameter name id, the argument is compared with the pkgName column, not the id
    // column. The result is a list because several rows may share one package name. A null
    // argument yields an empty list.
    @Override
    public List<Settings> getItemById(final String id) {
        final String _sql = "SELECT * from settings WHERE pkgName= ?";
        // The 1 declares the single placeholder. The binding below must fill exactly that index
        // before query() runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The binding happens before this call, outside the try. If anything throws before the
        // cursor exists, the pooled statement is not released here.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
            final int _cursorIndexOfGameMode = _cursor.getColumnIndexOrThrow("gameMode");
            final int _cursorIndexOfWifi = _cursor.getColumnIndexOrThrow("wifi");
            final int _cursorIndexOfIsBrightness = _cursor.getColumnIndexOrThrow("is_brightness");
            final int _cursorIndexOfBrightnessValue = _cursor.getColumnIndexOrThrow("brightness_value");
            final int _cursorIndexOfIsRingtone = _cursor.getColumnIndexOrThrow("is_ringtone");
            final int _cursorIndexOfRingtoneValue = _cursor.getColumnIndexOrThrow("ringtone_value");
            final int _cursorIndexOfIsMedia = _cursor.getColumnIndexOrThrow("is_media");
            final int _cursorIndexOfMediaValue = _cursor.getColumnIndexOrThrow("media_value");
            final int _cursorIndexOfIsAutoReject = _cursor.getColumnIndexOrThrow("is_auto_reject");
            final int _cursorIndexOfIsNotify = _cursor.getColumnIndexOrThrow("is_notify");
            final int _cursorIndexOfIsClearApps = _cursor.getColumnIndexOrThrow("is_clear_apps");
            // Preallocated from the match count. If no row has the package name, the list is empty
            // rather than null.
            final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Settings _item;
                _item = new Settings();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPkgName;
                _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
                _item.setPkgName(_tmpPkgName);
                final boolean _tmpGameMode;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGameMode);
                _tmpGameMode = _tmp != 0;
                _item.setGameMode(_tmpGameMode);
                final boolean _tmpWifi;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfWifi);
                _tmpWifi = _tmp_1 != 0;
                _item.setWifi(_tmpWifi);
                final boolean _tmpIsBrightness;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBrightness);
                _tmpIsBrightness = _tmp_2 != 0;
                _item.setBrightness(_tmpIsBrightness);
                final int _tmpBrightnessValue;
                _tmpBrightnessValue = _cursor.getInt(_cursorIndexOfBrightnessValue);
                _item.setBrightnessValue(_tmpBrightnessValue);
                final boolean _tmpIsRingtone;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsRingtone);
                _tmpIsRingtone = _tmp_3 != 0;
                _item.setRingtone(_tmpIsRingtone);
                final int _tmpRingtoneValue;
                _tmpRingtoneValue = _cursor.getInt(_cursorIndexOfRingtoneValue);
                _item.setRingtoneValue(_tmpRingtoneValue);
                final boolean _tmpIsMedia;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsMedia);
                _tmpIsMedia = _tmp_4 != 0;
                _item.setMedia(_tmpIsMedia);
                final int _tmpMediaValue;
                _tmpMediaValue = _cursor.getInt(_cursorIndexOfMediaValue);
                _item.setMediaValue(_tmpMediaValue);
                final boolean _tmpIsAutoReject;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAutoReject);
                _tmpIsAutoReject = _tmp_5 != 0;
                _item.setAutoReject(_tmpIsAutoReject);
                final boolean _tmpIsNotify;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsNotify);
                _tmpIsNotify = _tmp_6 != 0;
                _item.setNotify(_tmpIsNotify);
                final boolean _tmpIsClearApps;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsClearApps);
                _tmpIsClearApps = _tmp_7 != 0;
                _item.setClearApps(_tmpIsClearApps);
                _result.add(_item);
            }
            // Every matching row is returned, mapped the same way as in getAll, each boolean from
            // a nonzero test.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every notifyapp row as a new NotifyApp. The cursor and pooled query are released in
    // finally, and an empty table gives an empty list.
    @Override
    public List<NotifyApp> getAllNotifyApps() {
        // The trailing word is only a table alias; all notifyapp columns are read.
        final String _sql = "SELECT * FROM notifyapp notifyapp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<NotifyApp> _result = new ArrayList<NotifyApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NotifyApp _item;
                final String _tmpPkgName;
                _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                // The constructor takes only the two name strings. The id from the row is applied
                // afterwards with setId, so the returned objects carry their real ids for later
                // replacement.
                _item = new NotifyApp(_tmpPkgName,_tmpSrcPkgName);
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

    // Filters on srcPkgName only, returning every app listed under that source package. A null
    // argument returns an empty list.
    @Override
    public List<NotifyApp> getNotifyAppItemById(final String srcPkgName) {
        final String _sql = "SELECT * from notifyapp WHERE srcPkgName= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (srcPkgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcPkgName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<NotifyApp> _result = new ArrayList<NotifyApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NotifyApp _item;
                final String _tmpPkgName;
                _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                _item = new NotifyApp(_tmpPkgName,_tmpSrcPkgName);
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

    // Requires both pkgName and srcPkgName to match. A non-empty result means that exact pair is
    // already stored, and a null in either argument always gives an empty list.
    @Override
    public List<NotifyApp> getNotifyAppItemByIdDub(final String pkgName, final String srcPkgName) {
        final String _sql = "SELECT * from notifyapp WHERE pkgName= ? AND  srcPkgName=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Index 1 is pkgName and index 2 is srcPkgName, the same order as in the WHERE clause
        // text.
        if (pkgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pkgName);
        }
        _argIndex = 2;
        if (srcPkgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcPkgName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPkgName = _cursor.getColumnIndexOrThrow("pkgName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<NotifyApp> _result = new ArrayList<NotifyApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NotifyApp _item;
                final String _tmpPkgName;
                _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                _item = new NotifyApp(_tmpPkgName,_tmpSrcPkgName);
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

    @Override
    public List<NotifyContacts> getAllNotifyContacts() {
        // The trailing notifycontact is just an alias; the table read is notifycontacts.
        final String _sql = "SELECT * FROM notifycontacts notifycontact";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<NotifyContacts> _result = new ArrayList<NotifyContacts>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NotifyContacts _item;
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                // The constructor takes contactName and srcPkgName in that order. The id is copied
                // in afterwards with setId.
                _item = new NotifyContacts(_tmpContactName,_tmpSrcPkgName);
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

    // Returns all contacts stored under one source package. A null argument gives an empty list.
    @Override
    public List<NotifyContacts> getNotifyContactItemById(final String srcPkgName) {
        final String _sql = "SELECT * from notifycontacts WHERE srcPkgName= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (srcPkgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcPkgName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<NotifyContacts> _result = new ArrayList<NotifyContacts>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NotifyContacts _item;
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                _item = new NotifyContacts(_tmpContactName,_tmpSrcPkgName);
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

    // Matches contactName and srcPkgName together. A non-empty list shows the pair already exists,
    // for example before insert(NotifyContacts) adds it again.
    @Override
    public List<NotifyContacts> getNotifyContactItemByIdDub(final String contactName,
            final String srcPkgName) {
        final String _sql = "SELECT * from notifycontacts WHERE contactName= ? AND  srcPkgName=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (contactName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contactName);
        }
        _argIndex = 2;
        if (srcPkgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcPkgName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<NotifyContacts> _result = new ArrayList<NotifyContacts>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NotifyContacts _item;
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                _item = new NotifyContacts(_tmpContactName,_tmpSrcPkgName);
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

    // Returns every rejectapp row, each built from its two strings with the id set afterwards. An
    // empty table gives an empty list.
    @Override
    public List<RejectApp> getAllRejectApps() {
        final String _sql = "SELECT * FROM rejectapp rejectapp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<RejectApp> _result = new ArrayList<RejectApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RejectApp _item;
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                _item = new RejectApp(_tmpContactName,_tmpSrcPkgName);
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

    // Filters rejectapp by srcPkgName alone. Every contact under that source package comes back.
    @Override
    public List<RejectApp> getRejectItemById(final String srcPkgName) {
        final String _sql = "SELECT * from rejectapp WHERE srcPkgName= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (srcPkgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcPkgName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<RejectApp> _result = new ArrayList<RejectApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RejectApp _item;
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                _item = new RejectApp(_tmpContactName,_tmpSrcPkgName);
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

    // Pairs contactName with srcPkgName like the notifycontacts version. A null in either argument
    // means no row can match.
    @Override
    public List<RejectApp> getRejectItemByIdDub(final String contactName, final String srcPkgName) {
        final String _sql = "SELECT * from rejectapp WHERE contactName= ? AND  srcPkgName=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (contactName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contactName);
        }
        _argIndex = 2;
        if (srcPkgName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, srcPkgName);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfSrcPkgName = _cursor.getColumnIndexOrThrow("srcPkgName");
            final List<RejectApp> _result = new ArrayList<RejectApp>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RejectApp _item;
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                final String _tmpSrcPkgName;
                _tmpSrcPkgName = _cursor.getString(_cursorIndexOfSrcPkgName);
                // The constructor gets contactName before srcPkgName. Swapping the two strings
                // would compile but put each value in the other field.
                _item = new RejectApp(_tmpContactName,_tmpSrcPkgName);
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
