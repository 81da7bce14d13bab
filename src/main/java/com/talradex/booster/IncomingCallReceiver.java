/*
 * Ends ringing calls while the auto-reject preference is on. For the app key saved in preferences
 * it loads the RejectApp rows. If there are no rows, every ringing call is ended. Otherwise the
 * caller's number is resolved to a contact name, and the call is let through only when that name
 * matches a row. endCall uses TelecomManager on Android P and later, and the hidden telephony
 * interface through reflection on earlier versions.
 */
package com.talradex.booster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.List;

public class IncomingCallReceiver extends BroadcastReceiver {
    /**
     * Looks the number up through the PhoneLookup filter URI, with the number URI-encoded, and
     * reads DISPLAY_NAME from the first row. It returns null only when the provider returns no
     * cursor.
     */
    public String getContactName(Context context, String incomingNumber) {

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(incomingNumber));

        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                null, null, null);

        if (cursor == null) {
            return null;
        }
        String contactName = null;
        // When several contacts share the number, only the first row's name is used.
        if (cursor.moveToFirst()) {
            contactName = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // With no matching contact the number itself is compared, so an unknown caller matches no
        // listed name.
        return contactName != null ? contactName : incomingNumber;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("-------->", "Incoming call");
        GameDatabase database = GameDatabase.getInstance(context);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference defaults to false, so no call is touched until auto-reject has been
        // switched on.
        if (!sharedPreferences.getBoolean(context.getString(R.string.auto_reject), false)) {
            return;
        }
        if (intent.getStringExtra(TelephonyManager.EXTRA_STATE).equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
            // Without a database, every ringing call is ended.
            if (database == null) {
                endCall(context);
                return;
            }
            // The saved app key, or the global-settings string when nothing is saved, selects
            // which RejectApp rows apply.
            String appName = sharedPreferences.getString(context.getString(R.string.choosen_app), context.getString(R.string.global_settings));
            // No RejectApp rows for the chosen app means every ringing call is ended.
            if (database.getSettingsDao().getRejectItemById(appName).size() == 0) {
                endCall(context);
            } else {
                List<RejectApp> rejectApps = database.getSettingsDao().getRejectItemById(appName);
                // Newer platforms also send a ringing broadcast without the number; the one that
                // carries it decides.
                if (intent.getStringExtra("incoming_number") == null) {
                    return;
                }
                String callerName = getContactName(context, intent.getStringExtra("incoming_number"));

                // A caller listed here is let through; anyone else is rejected
                boolean isAllowed = false;
                for (int i = 0; i < rejectApps.size(); i++) {
                    // Case-insensitive comparison. A row whose contactName is null never matches,
                    // because equalsIgnoreCase returns false for null.
                    if (callerName.equalsIgnoreCase(rejectApps.get(i).getContactName())) {
                        isAllowed = true;
                        break;
                    }
                }
                if (!isAllowed) {
                    endCall(context);
                }
            }
        }
    }

    private void endCall(Context context) {
        // TelecomManager.endCall exists from API 28 and needs the ANSWER_PHONE_CALLS permission. A
        // null service leaves the call ringing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager != null) {
                telecomManager.endCall();
            }
        } else {
            // Failures are only printed, so the broadcast finishes normally even when the call
            // could not be ended.
            try {
                declinePhone(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void declinePhone(Context context) throws Exception {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Hidden API, reached through reflection on older platforms
            Method getITelephony = telephonyManager.getClass().getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            ((ITelephony) getITelephony.invoke(telephonyManager)).endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
