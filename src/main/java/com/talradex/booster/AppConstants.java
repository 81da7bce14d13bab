/*
 * Holds fixed string names for one database file and five tables, as public static constants for
 * lookup by name.
 */
package com.talradex.booster;

public class AppConstants {
    public static final String DB_NAME = "booster.db";
    public static final String NOTIFY_APP_TABLE_NAME = "notifyapp";
    public static final String NOTIFY_CONTACT_TABLE_NAME = "notifycontact";
    public static final String REJECT_APP_TABLE_NAME = "rejectapp";
    public static final String SETTINGS_TABLE_NAME = "settings";
    public static final String TABLE_NAME = "game";
}
