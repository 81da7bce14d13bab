package com.talradex.booster;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh database for each test, installed apps, and a contacts provider
 * standing in for the device's.
 */
final class TestSupport {

    private TestSupport() {
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * GameDatabase keeps one instance per process, and Robolectric keeps static fields from one
     * test to the next: close it and let the next test open its own.
     */
    static void resetDatabase() throws Exception {
        Field field = GameDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        GameDatabase database = (GameDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }

    /**
     * Starts the activity that the given one started last, as the system would.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The picker row showing the given name.
     */
    static View row(Activity picker, String name) {
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.app_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        fail("no row " + name);
        return null;
    }

    static boolean isChecked(Activity picker, String name) {
        return ((CheckBox) row(picker, name).findViewById(R.id.app_switch)).isChecked();
    }

    /**
     * Taps a picker row's checkbox as a user does (the adapters count pressed changes only).
     */
    static void tap(Activity picker, String name) {
        CheckBox box = (CheckBox) row(picker, name).findViewById(R.id.app_switch);
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the picker's save button, the last view of its layout.
     */
    static void save(Activity picker) {
        ViewGroup root = (ViewGroup) picker.findViewById(R.id.recyclerview).getParent().getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
    }

    /**
     * Installs a non-system app with a launcher activity.
     */
    static void installApp(String pkgName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkgName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkgName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(pkgName, pkgName + ".Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Registers a contacts provider with the given name and number pairs as the device's.
     */
    static void installContacts(String... namesAndNumbers) {
        Contacts provider = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < namesAndNumbers.length; i += 2) {
            provider.numbers.put(namesAndNumbers[i + 1], namesAndNumbers[i]);
        }
    }

    /**
     * Answers the contact list (display names) and a phone lookup by number.
     */
    public static class Contacts extends ContentProvider {
        final Map<String, String> numbers = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
            boolean lookup = uri.toString().startsWith(ContactsContract.PhoneLookup.CONTENT_FILTER_URI.toString());
            for (Map.Entry<String, String> contact : numbers.entrySet()) {
                if (!lookup || contact.getKey().equals(uri.getLastPathSegment())) {
                    cursor.addRow(new Object[]{contact.getValue()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
