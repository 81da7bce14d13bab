package com.talradex.booster;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * The Cancel action of the "Service Running" notification: switches off the notification filter
 * and the call auto-reject, and removes the notification that BoostListAdapter posted (id 1).
 */
public class StopNotifyBlock extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.notify_access), false)
                .putBoolean(context.getString(R.string.auto_reject), false)
                .apply();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(1);
        }
    }
}
