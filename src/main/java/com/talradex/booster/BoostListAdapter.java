/*
 * Shows saved apps as RecyclerView rows with a play button and a settings button, and supports
 * timed removal with undo. pendingRemoval marks an item, redraws its row in the undo layout and
 * posts a Runnable that calls remove after the timeout; undoOpt or setData cancel that Runnable.
 * onBindViewHolder reads itemsPendingRemoval to pick the layout, and pendingRunnables pairs each
 * marked item with its Runnable. A play tap resolves stored Settings, applies them through
 * gameSettings, posts an ongoing notification and launches the app. gameDatabase is assigned only
 * in onCreateViewHolder, so remove and the click handlers need at least one holder to have been
 * created first.
 */
package com.talradex.booster;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BoostListAdapter extends RecyclerView.Adapter<BoostListAdapter.MyViewHolder> {

    /**
     * Delay in milliseconds between marking a row and deleting it; undo only works within this
     * window.
     */
    private static final int PENDING_REMOVAL_TIMEOUT = 3000; // 3sec

    private List<AppList> appList;
    /**
     * Items whose rows show the undo layout; contains and remove match items by AppList equals.
     */
    private List<AppList> itemsPendingRemoval;
    private Handler handler = new Handler(); // hander for running delayed runnables
    /**
     * Keyed by item, so AppList equals and hashCode decide which Runnable undoOpt or the timer
     * finds.
     */
    private HashMap<AppList, Runnable> pendingRunnables = new HashMap<>(); // map of items to pending runnables, so we can cancel a removal if need be
    /**
     * Null until the first onCreateViewHolder call assigns it.
     */
    private GameDatabase gameDatabase;
    /**
     * Loaded once in the constructor; nothing in this adapter requests another ad after it is
     * shown.
     */
    InterstitialAd interstitialAd = null;
    Context context;

    public BoostListAdapter(Context context, List<AppList> appList) {
        this.context = context;
        this.appList = appList;
        itemsPendingRemoval = new ArrayList<>();

        // Starts loading right away so an ad may be ready by the first play tap.
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Replaces the list and clears the undo state, cancelling the pending removals, so every row
     * binds as regular.
     */
    void setData(List<AppList> appList) {
        this.appList = appList;
        itemsPendingRemoval = new ArrayList<>();
        for (Runnable pendingRemovalRunnable : pendingRunnables.values()) {
            handler.removeCallbacks(pendingRemovalRunnable);
        }
        pendingRunnables.clear();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_booster, parent, false);

        // Reassigned on every holder creation; remove and the click handlers read this field.
        gameDatabase = GameDatabase.getInstance(context);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listeners below capture the item bound at this moment.
        final AppList appModel = appList.get(position);

        // we need to show the "undo" state of the row
        if (itemsPendingRemoval.contains(appModel)) {
            // Only the undo view is wired here; name and icon keep whatever the recycled holder
            // last showed.
            holder.regularLayout.setVisibility(View.GONE);
            holder.swipeLayout.setVisibility(View.VISIBLE);
            holder.undo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    undoOpt(appModel);
                }
            });
        } else {
            holder.swipeLayout.setVisibility(View.GONE);
            holder.regularLayout.setVisibility(View.VISIBLE);
            holder.appName.setText(appModel.getName());
            holder.appImage.setImageDrawable(appModel.getIcon());
        }

        // Set in both branches so a recycled holder never keeps the previous item's highlight.
        if (appModel.isGameMode()) {
            holder.appSettings.setBackgroundResource(R.drawable.ic_settings_select);
        } else {
            holder.appSettings.setBackgroundResource(R.drawable.ic_settings);
        }

        holder.appPlay.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // Picks which Settings to apply: the app's own row if it has game mode on, else
                // the global row if it exists and has game mode on, else the default row when no
                // global row exists. For example, an app row with game mode off plus a global row
                // with game mode off applies nothing, yet the notification and launch below still
                // happen.
                if (gameDatabase.getSettingsDao().getItemById(appModel.getPkgName()).size() != 0) {
                    Settings settings = gameDatabase.getSettingsDao().getItemById(appModel.getPkgName()).get(0);
                    if (settings.isGameMode()) {
                        gameSettings(settings);
                    } else {
                        if (gameDatabase.getSettingsDao().getItemById(context.getString(R.string.global)).size() != 0) {
                            Settings globalSettings = gameDatabase.getSettingsDao().getItemById(context.getString(R.string.global)).get(0);
                            if (globalSettings.isGameMode()) {
                                gameSettings(globalSettings);
                            }
                        } else {
                            Settings defaultSettings = gameDatabase.getSettingsDao().getItemById(context.getString(R.string.default_app)).get(0);
                            gameSettings(defaultSettings);
                        }
                    }
                } else {
                    if (gameDatabase.getSettingsDao().getItemById(context.getString(R.string.global)).size() != 0) {
                        Settings globalSettings = gameDatabase.getSettingsDao().getItemById(context.getString(R.string.global)).get(0);
                        if (globalSettings.isGameMode()) {
                            gameSettings(globalSettings);
                        }
                    } else {
                        Settings defaultSettings = gameDatabase.getSettingsDao().getItemById(context.getString(R.string.default_app)).get(0);
                        gameSettings(defaultSettings);
                    }
                }

                // The notification's Cancel action sends a broadcast to StopNotifyBlock.
                Intent intent = new Intent(context, StopNotifyBlock.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Action action = new Notification.Action.Builder(Icon.createWithResource(context, R.mipmap.ic_launcher), "Cancel", pendingIntent).build();

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder notification = new Notification.Builder(context);

                Intent goMainScreen = new Intent(context, BoosterMainActivity.class);
                // Tapping the notification body opens BoosterMainActivity.
                notification.setContentIntent(PendingIntent.getActivity(context, 0, goMainScreen, PendingIntent.FLAG_UPDATE_CURRENT));

                notification.setContentTitle("Service Running");
                notification.setOngoing(true);

                // Channels exist only from Android O on; creating a channel whose id already
                // exists just keeps it, so repeating this per tap is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel("11", "Game mode", NotificationManager.IMPORTANCE_HIGH);
                    manager.createNotificationChannel(mChannel);
                    notification.setChannelId("11");
                }
                notification.setSmallIcon(R.mipmap.ic_launcher);
                notification.addAction(action);
                // A fixed id makes each play tap replace the earlier notification rather than add
                // another.
                manager.notify(1, notification.build());

                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appModel.getPkgName());
                // the package may have been uninstalled or have no launcher activity
                if (launchIntent != null) {
                    context.startActivity(launchIntent);
                }
            }
        });

        // Opens SettingsActivity with the package and app name as extras, so that screen edits
        // this app's Settings row.
        holder.appSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingsActivity.class);
                intent.putExtra(context.getString(R.string.pkgName), appModel.getPkgName());
                intent.putExtra(context.getString(R.string.appname), appModel.getName());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Applies one Settings record to the device. Wi-Fi is always set to the stored value, while
     * brightness, ring volume, media volume and clearing apps each run only when their own flag is
     * on.
     */
    private void gameSettings(Settings settings) {

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(settings.getWifi());
        }

        if (settings.isBrightness()) {
            android.provider.Settings.System.putInt(context.getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS,
                    settings.getBrightnessValue()
            );
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (settings.isRingtone() && audioManager != null) {
            // Flags 0 changes the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, settings.getRingtoneValue(), 0);
        }

        if (settings.isMedia() && audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, settings.getMediaValue(), 0);
        }

        // Asks the system to kill background processes of every installed app except system apps
        // and this app itself.
        if (settings.isClearApps()) {
            List<ApplicationInfo> packages;
            PackageManager pm;
            pm = context.getPackageManager();
            //get a list of installed apps.
            packages = pm.getInstalledApplications(0);

            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ApplicationInfo appInfo : packages) {
                if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    continue;
                }
                if (appInfo.packageName.equals(context.getPackageName())) {
                    continue;
                }
                if (mActivityManager != null) {
                    mActivityManager.killBackgroundProcesses(appInfo.packageName);
                }
            }
        }
        // Stores notify, chosen package and auto-reject choices in default shared preferences;
        // each apply writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.notify_access), settings.isNotify()).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(
                context.getString(R.string.choosen_app), settings.getPkgName()).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(
                context.getString(R.string.auto_reject), settings.isAutoReject()).apply();
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * Cancels the timer before clearing the mark, so the Runnable cannot delete the item after the
     * row is restored.
     */
    private void undoOpt(AppList item) {
        Runnable pendingRemovalRunnable = pendingRunnables.get(item);
        pendingRunnables.remove(item);
        if (pendingRemovalRunnable != null)
            handler.removeCallbacks(pendingRemovalRunnable);
        itemsPendingRemoval.remove(item);
        // this will rebind the row in "normal" state
        notifyItemChanged(appList.indexOf(item));
    }

    /**
     * The contains check stops a second swipe of the same row from posting a second timer.
     */
    public void pendingRemoval(int position) {
        final AppList data = appList.get(position);
        if (!itemsPendingRemoval.contains(data)) {
            itemsPendingRemoval.add(data);
            // this will redraw row in "undo" state
            notifyItemChanged(position);
            // let's create, store and post a runnable to remove the item
            Runnable pendingRemovalRunnable = new Runnable() {
                @Override
                public void run() {
                    // Drops its own map entry first, then looks up the item's current index
                    // because rows may have moved since marking; for example, an item marked at
                    // position 3 sits at 2 if an earlier row was removed meanwhile.
                    pendingRunnables.remove(data);
                    remove(appList.indexOf(data));
                }
            };
            // The handler is created on the constructing thread, so the Runnable runs on that
            // thread's looper.
            handler.postDelayed(pendingRemovalRunnable, PENDING_REMOVAL_TIMEOUT);
            pendingRunnables.put(data, pendingRemovalRunnable);
        }
    }

    /**
     * Deletes every stored record for the package, game entry and all settings-related tables,
     * before dropping the row from the list.
     */
    public void remove(int position) {
        gameDatabase.getGameDao().delete(appList.get(position).getPkgName());
        gameDatabase.getSettingsDao().delete(appList.get(position).getPkgName());
        gameDatabase.getSettingsDao().deleteNC(appList.get(position).getPkgName());
        gameDatabase.getSettingsDao().deleteReject(appList.get(position).getPkgName());
        gameDatabase.getSettingsDao().deleteNA(appList.get(position).getPkgName());
        AppList data = appList.get(position);
        if (itemsPendingRemoval.contains(data)) {
            itemsPendingRemoval.remove(data);
        }
        // notifyItemRemoved, unlike a full refresh, lets RecyclerView animate just this row away.
        if (appList.contains(data)) {
            appList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Lets callers ask whether the row at a position currently shows the undo layout.
     */
    public boolean isPendingRemoval(int position) {
        AppList data = appList.get(position);
        return itemsPendingRemoval.contains(data);
    }

    /**
     * Caches the row's views; each row contains both the regular and the undo layout, and binding
     * toggles their visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView appName;
        TextView undo;
        ImageView appImage, appPlay, appSettings;

        RelativeLayout regularLayout, swipeLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            appName = (TextView) itemView.findViewById(R.id.app_name);
            appImage = (ImageView) itemView.findViewById(R.id.app_icon);
            appPlay = (ImageView) itemView.findViewById(R.id.app_play);
            appSettings = (ImageView) itemView.findViewById(R.id.app_settings);

            regularLayout = (RelativeLayout) itemView.findViewById(R.id.regularLayout);
            swipeLayout = (RelativeLayout) itemView.findViewById(R.id.swipeLayout);

            undo = (TextView) itemView.findViewById(R.id.undo);
        }
    }
}
