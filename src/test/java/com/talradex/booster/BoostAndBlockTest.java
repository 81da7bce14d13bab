/*
 * Drives the boost flow end to end under Robolectric against the real Room database: the main
 * screen's play button, the Cancel action of the ongoing notification, the call receiver and
 * NotificationService. TestSupport provides the context and the fake installed apps and contacts,
 * and tearDown resets the database through it. The shadow class counts ended calls in a static
 * field that setUp zeroes, so each test starts from no calls. Broadcasts and clicks only take
 * effect once the main looper is idled, so those steps idle before asserting.
 */
package com.talradex.booster;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowTelecomManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the counting shadow, so each TelecomManager in these tests records its ended calls in
 * endedCalls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostAndBlockTest.RecordingTelecomManager.class)
public class BoostAndBlockTest {

    /**
     * Stands in for the device's telecom service, counting the calls it is asked to end.
     */
    @Implements(TelecomManager.class)
    public static class RecordingTelecomManager extends ShadowTelecomManager {
        static int endedCalls;

        @Implementation
        @Override
        public boolean endCall() {
            endedCalls++;
            // Reports success to the caller, as if the call had been ended.
            return true;
        }
    }

    Context context;
    GameDatabase database;
    SharedPreferences preferences;

    @Before
    public void setUp() {
        context = TestSupport.context();
        // The same instance getInstance hands to the app code, so the rows written here are what
        // the screens and receivers read.
        database = GameDatabase.getInstance(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        RecordingTelecomManager.endedCalls = 0;
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetDatabase();
    }

    @Test
    public void playAppliesSettingsAndCancelActionStopsThem() throws Exception {
        TestSupport.installApp("com.first.game", "First Game");
        database.upSert(new AppModel("com.first.game", "First Game", true, true));
        Settings settings = new Settings();
        settings.setPkgName("com.first.game");
        settings.setGameMode(true);
        settings.setBrightness(true);
        settings.setBrightnessValue(120);
        settings.setMedia(true);
        settings.setMediaValue(5);
        settings.setNotify(true);
        settings.setAutoReject(true);
        // No settings row exists yet, so upSertGameMode inserts the whole object. That keeps
        // brightness, media, notify and auto reject, not only gameMode.
        database.upSertGameMode(settings);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts on because the row's wifi is false; the first assertion shows that play
        // turned it off.
        wifi.setWifiEnabled(true);

        BoosterMainActivity activity = BoosterMainActivityTest.launch(BoosterMainActivityTest.PERMISSIONS);
        // Row 0 is the only stored app.
        BoosterMainActivityTest.row(activity, 0).findViewById(R.id.app_play).performClick();
        // Runs the work the click queued before the assertions read its effects.
        ShadowLooper.idleMainLooper();

        assertFalse(wifi.isWifiEnabled());
        assertEquals(120, android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(5, ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(preferences.getBoolean(context.getString(R.string.notify_access), false));
        assertTrue(preferences.getBoolean(context.getString(R.string.auto_reject), false));
        assertEquals("com.first.game", preferences.getString(context.getString(R.string.choosen_app), null));
        // Play launches the game itself, identified here by its package.
        assertEquals("com.first.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // BoostListAdapter posts the service notification with id 1, and the ongoing flag keeps
        // the user from swiping it away.
        Notification notification = shadowOf(manager).getNotification(1);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Sends the first action, the Cancel handled by StopNotifyBlock.
        notification.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        // getBoolean defaults to true here, so passing proves a stored false rather than a missing
        // key.
        assertFalse(preferences.getBoolean(context.getString(R.string.notify_access), true));
        assertFalse(preferences.getBoolean(context.getString(R.string.auto_reject), true));
        assertNull(shadowOf(manager).getNotification(1));
    }

    @Test
    public void playWithoutOwnOrGlobalSettingsAppliesDefaultRow() {
        TestSupport.installApp("com.first.game", "First Game");
        // There is no Settings row for this package and none for the global entry, so play falls
        // back to the default_app row that getInstance inserted.
        database.upSert(new AppModel("com.first.game", "First Game", true, false));
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off, so the assertion shows that the default row's wifi value of true was
        // applied.
        wifi.setWifiEnabled(false);

        BoosterMainActivity activity = BoosterMainActivityTest.launch(BoosterMainActivityTest.PERMISSIONS);
        BoosterMainActivityTest.row(activity, 0).findViewById(R.id.app_play).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(wifi.isWifiEnabled());
        // The chosen app becomes the default_app name itself, so later lookups keyed by
        // choosen_app use that name.
        assertEquals(context.getString(R.string.default_app), preferences.getString(context.getString(R.string.choosen_app), null));
        assertFalse(preferences.getBoolean(context.getString(R.string.auto_reject), true));
    }

    /**
     * Simulates an incoming ring through the phone-state broadcast, then idles so the receiver has
     * run before the caller checks endedCalls.
     */
    static void ring(Context context, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        context.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void autoRejectEndsCallsExceptFromListedContact() {
        // RejectApp rows hold names, so the receiver must map the ringing number to a contact
        // name; this contact links the two.
        TestSupport.installContacts("Dave", "5550001");
        preferences.edit().putBoolean(context.getString(R.string.auto_reject), true)
                .putString(context.getString(R.string.choosen_app), "com.first.game").apply();
        database.getSettingsDao().insert(new RejectApp("Dave", "com.first.game"));

        // A listed contact gets through even with no app allowed to notify; anyone else is ended.
        ring(context, "5550001");
        assertEquals(0, RecordingTelecomManager.endedCalls);
        ring(context, "5559999");
        assertEquals(1, RecordingTelecomManager.endedCalls);
        // The ringing broadcast without a number leaves the call to the one that carries it.
        ring(context, null);
        assertEquals(1, RecordingTelecomManager.endedCalls);

        // With no RejectApp row for the chosen app every call is ended, whatever else is listed.
        preferences.edit().putString(context.getString(R.string.choosen_app), "com.second.game").apply();
        // Adds a NotifyApp row for the new choice, to show that notify lists play no part in call
        // rejection.
        database.getSettingsDao().insert(new NotifyApp("com.gamma.chat", "com.second.game"));
        ring(context, "5550001");
        assertEquals(2, RecordingTelecomManager.endedCalls);

        // With the switch off no call is ended, listed or not.
        preferences.edit().putBoolean(context.getString(R.string.auto_reject), false).apply();
        ring(context, "5559999");
        assertEquals(2, RecordingTelecomManager.endedCalls);
    }

    /**
     * Adds a notification to the shadow's active list and then calls onNotificationPosted directly
     * with it, in place of the system's delivery.
     */
    static StatusBarNotification post(NotificationService service, String pkgName, String title) {
        ShadowNotificationListenerService shadow = shadowOf(service);
        Notification notification = new Notification.Builder(TestSupport.context(), "11").setContentTitle(title).build();
        shadow.addActiveNotification(pkgName, 7, notification);
        StatusBarNotification[] active = service.getActiveNotifications();
        // The new notification is expected as the last active entry.
        StatusBarNotification posted = active[active.length - 1];
        service.onNotificationPosted(posted, null);
        return posted;
    }

    /**
     * Looks the notification up by key among those still active; a filtered one is gone from the
     * list.
     */
    static boolean isActive(NotificationService service, StatusBarNotification notification) {
        for (StatusBarNotification active : service.getActiveNotifications()) {
            if (active.getKey().equals(notification.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void notificationFilterKeepsOnlyListedAppsAndContacts() {
        preferences.edit().putBoolean(context.getString(R.string.notify_access), true)
                .putString(context.getString(R.string.choosen_app), "com.first.game").apply();
        database.getSettingsDao().insert(new NotifyApp("com.gamma.chat", "com.first.game"));
        database.getSettingsDao().insert(new NotifyApp("com.delta.mail", "com.first.game"));
        database.getSettingsDao().insert(new NotifyContacts("Dave", "com.first.game"));
        NotificationService service = Robolectric.setupService(NotificationService.class);

        // The posted notification alone is matched, against every list entry.
        assertTrue(isActive(service, post(service, "com.delta.mail", "Message")));
        // A title equal to a listed contact's name passes, even with different case: dave matches
        // Dave.
        assertTrue(isActive(service, post(service, "com.shop", "dave")));
        assertTrue(isActive(service, post(service, "com.gamma.chat", "Message")));
        assertFalse(isActive(service, post(service, "com.shop", "Message")));
        // A notification with no title matches no contact and does not stop the filter.
        assertFalse(isActive(service, post(service, "com.shop", null)));

        // Only a contact listed for the chosen app: another app's listed package does not count.
        preferences.edit().putString(context.getString(R.string.choosen_app), "com.second.game").apply();
        database.getSettingsDao().insert(new NotifyContacts("Dave", "com.second.game"));
        // com.gamma.chat is still listed for com.first.game, yet under the new choice it is
        // cancelled.
        assertFalse(isActive(service, post(service, "com.gamma.chat", "Message")));

        preferences.edit().putBoolean(context.getString(R.string.notify_access), false).apply();
        // With notify access off, every notification stays.
        assertTrue(isActive(service, post(service, "com.shop", "Message")));
    }
}
