/*
 * Cancels posted notifications while the notification-access preference is on. A notification
 * survives only if its package matches a NotifyApp row, or its title matches a NotifyContacts
 * name, for the app key saved in preferences. If there are no rows for that key, or no database,
 * every notification is cancelled. The database is fetched once in onCreate, and both lists are
 * read again from it on every post.
 */
package com.talradex.booster;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.util.List;

public class NotificationService extends NotificationListenerService {

    /**
     * Assigned in onCreate. While it is null, every posted notification is cancelled.
     */
    GameDatabase gameDatabase;
    /**
     * Overwritten on each post, so these fields only ever hold the lists read for the most recent
     * notification.
     */
    List<NotifyApp> notifyAppList;
    List<NotifyContacts> notifyContactList;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();


    }

    @Override
    public void onCreate() {
        super.onCreate();
        gameDatabase = GameDatabase.getInstance(this);
        startService(new Intent(this, NotificationService.class));
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so filtering stays off until the preference is set.
        if (!sharedPreferences.getBoolean(getString(R.string.notify_access), false)) {
            return;
        }

        try {
            String appName = sharedPreferences.getString(getString(R.string.choosen_app), getString(R.string.global_settings));
            if (gameDatabase != null) {
                Log.e("--->", gameDatabase.getSettingsDao().getNotifyAppItemById(appName).size() + "--" + appName);
                // A notification is cancelled outright only when both lists are empty. One
                // non-empty list is enough to move on to matching.
                if (gameDatabase.getSettingsDao().getNotifyAppItemById(appName).size() == 0 && gameDatabase.getSettingsDao().getNotifyContactItemById(appName).size() == 0) {
                    cancelNotification(sbn.getKey());
                } else {
                    // Both lists are read for the chosen app on every post.
                    notifyAppList = gameDatabase.getSettingsDao().getNotifyAppItemById(appName);
                    notifyContactList = gameDatabase.getSettingsDao().getNotifyContactItemById(appName);

                    // Only the posted notification is matched. A listed package or a title equal to
                    // a listed contact's name keeps it; otherwise it is cancelled.
                    if (sbn.getNotification().extras != null) {
                        String currentPackage = sbn.getPackageName();
                        CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
                        // A notification without a title matches no contact.
                        String titleText = title != null ? title.toString() : "";
                        Log.e("--->", currentPackage + "---" + titleText);
                        for (int i = 0; i < notifyAppList.size(); i++) {
                            // Package names are compared case-insensitively. The first match
                            // returns early and keeps the notification.
                            if (currentPackage.equalsIgnoreCase(notifyAppList.get(i).getPkgName())) {
                                Log.e("--->", currentPackage + "--Sa" + notifyAppList.get(i).getPkgName());
                                return;
                            }
                        }
                        for (int j = 0; j < notifyContactList.size(); j++) {
                            if (titleText.equalsIgnoreCase(notifyContactList.get(j).getContactName())) {
                                Log.e("--->", titleText + "--Sa");
                                return;
                            }
                        }
                    }
                    cancelNotification(sbn.getKey());
                }

            } else {
                cancelNotification(sbn.getKey());
            }
        } catch (Exception e) {
            Log.e("--->", "notification filtering failed", e);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationPosted(sbn, rankingMap);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!sharedPreferences.getBoolean(getString(R.string.notify_access), false)) {
            return;
        }

        try {
            String appName = sharedPreferences.getString(getString(R.string.choosen_app), getString(R.string.global_settings));
            if (gameDatabase != null) {
                if (gameDatabase.getSettingsDao().getNotifyAppItemById(appName).size() == 0 && gameDatabase.getSettingsDao().getNotifyContactItemById(appName).size() == 0) {
                    cancelNotification(sbn.getKey());
                } else {
                    notifyAppList = gameDatabase.getSettingsDao().getNotifyAppItemById(appName);
                    notifyContactList = gameDatabase.getSettingsDao().getNotifyContactItemById(appName);

                    // Same matching as the one-argument overload, but without the logging. An
                    // empty title only matches a contact whose name is empty.
                    if (sbn.getNotification().extras != null) {
                        String currentPackage = sbn.getPackageName();
                        CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
                        String titleText = title != null ? title.toString() : "";
                        for (int i = 0; i < notifyAppList.size(); i++) {
                            if (currentPackage.equalsIgnoreCase(notifyAppList.get(i).getPkgName())) {
                                return;
                            }
                        }
                        for (int j = 0; j < notifyContactList.size(); j++) {
                            if (titleText.equalsIgnoreCase(notifyContactList.get(j).getContactName())) {
                                return;
                            }
                        }
                    }
                    cancelNotification(sbn.getKey());
                }

            } else {
                cancelNotification(sbn.getKey());
            }
        } catch (Exception e) {
            Log.e("--->", "notification filtering failed", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);

    }
}
