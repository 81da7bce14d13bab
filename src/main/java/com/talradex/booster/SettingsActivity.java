/*
 * Lets the user view and change the stored settings for one package, or for the shared global
 * entry, while showing a banner and an interstitial ad. onCreate reads the package and app name
 * from the launching intent and starts both ad requests. It then disables the settings panel,
 * fills the controls from the saved row if there is one, and only after that attaches listeners.
 * Each switch and seek bar listener creates the shared Settings object on first use, changes one
 * field and writes it through the matching GameDatabase upsert. The game mode switch also enables
 * or disables the whole panel, and for the global entry it copies its state into the default
 * SharedPreferences. The pause, resume and destroy callbacks forward to the banner.
 */
package com.talradex.booster;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Screen for one package's settings; the package key comes from the launching intent and is used
 * both as the database key and as the extra passed to the list screens.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Toggles for each stored setting; gameMode also decides whether the rest of the panel can be
     * used.
     */
    SwitchCompat brightnessSwitch,wifiSwitch,ringtoneSwitch,gameMode,mediaSwitch,notifySwitch,autoRejectSwitch,clearAppSwitch;
    /**
     * Rows that open the contact and app list screens; each is shown only while its related switch
     * (notify or auto-reject) is on.
     */
    LinearLayout notifyContact,notifyApp,rejectContact;
    String pkgName;
    String appName;
    /**
     * The row for pkgName, shared by every listener. It stays null until a row is loaded or the
     * first control changes, and then each listener creates it.
     */
    Settings settings;

   /**
    * Level pickers that are visible only while their switch is on; brightness uses a fixed 0 to
    * 255 range, and the two volume bars use the device's maximum for their audio stream.
    */
   AppCompatSeekBar brightnessSeekBar, ringtoneSeekBar, mediaSeekBar;
    /**
     * Walks the view tree depth first and sets the same enabled state and alpha on the view and
     * all its descendants, so a disabled panel looks dimmed (alpha 0.7) as well as ignoring input.
     * For example, disabling a layout with two rows, each holding a switch, updates all five
     * views.
     */
    private  void setViewAndChildrenEnabled(View view,boolean enabled){
        if(enabled)view.setAlpha(1.0f);
        else view.setAlpha(0.7f);
        view.setEnabled(enabled);
        if(view instanceof ViewGroup){
            ViewGroup viewGroup= (ViewGroup) view;
            for(int i=0;i<viewGroup.getChildCount();i++){
                View child=viewGroup.getChildAt(i);
                setViewAndChildrenEnabled(child,enabled);
            }
        }
    }
    /*object of class which handle all datatbase operation*/
    GameDatabase settingsDatabase;
    /**
     * Banner view; it is loaded in onCreate and also paused, resumed and destroyed in the
     * lifecycle callbacks below.
     */
    AdView mAdView;
    /**
     * Full-screen ad created in onCreate; its listener shows it as soon as it finishes loading.
     */
    InterstitialAd interstitialAd=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
       // Shows the banner only while it has an ad to display, and hides it when loading fails or
       // the user leaves or closes the ad.
       mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
                mAdView.setVisibility(View.GONE);
            }
        });
        // The interstitial gets its own request; it is shown once it has loaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Because the ad is shown as soon as it finishes loading, every successful load
                // while the screen is open puts the full-screen ad over it.
                interstitialAd.show();
            }
        });
        AdRequest interstitialRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        // The caller must supply this extra, because it is dereferenced below with no null check;
        // appName is used only as the heading text.
        pkgName=getIntent().getStringExtra(getString(R.string.pkgName));
        appName=getIntent().getStringExtra(getString(R.string.appname));
        CustomTextViewBold appNameText=findViewById(R.id.appName);
        CustomTextView toolTip=findViewById(R.id.toolTip);
        appNameText.setText(appName);
        // The tooltip is hidden only for the global entry, matched case-insensitively against the
        // global string resource.
        if(pkgName.equalsIgnoreCase(getString(R.string.global)))
            toolTip.setVisibility(View.GONE);
        else
            toolTip.setVisibility(View.VISIBLE);
        settingsDatabase=GameDatabase.getInstance(this);
        wifiSwitch=findViewById(R.id.wifiSwitch);
        brightnessSwitch=findViewById(R.id.brightnessSwitch);
        notifyApp=findViewById(R.id.notifyApp);
        notifyContact=findViewById(R.id.notifyContacts);
        rejectContact=findViewById(R.id.rejectContacts);
        ringtoneSwitch=findViewById(R.id.ringtoneSwitch);
        gameMode=findViewById(R.id.gameMode);
        mediaSwitch=findViewById(R.id.mediaSwitch);
        autoRejectSwitch=findViewById(R.id.autoRejectSwitch);
        notifySwitch=findViewById(R.id.notifySwitch);
        clearAppSwitch=findViewById(R.id.clearSwitch);
        brightnessSeekBar=findViewById(R.id.brightnessSeekbar);
        ringtoneSeekBar=findViewById(R.id.ringtoneSeekbar);
        mediaSeekBar=findViewById(R.id.mediaSeekbar);

        final LinearLayout parentLayout=findViewById(R.id.parentLayout);
        // Right after the request this is normally false; in that case the listener above shows
        // the ad once it loads.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        // The panel starts disabled and is only re-enabled by a saved row with game mode on, or by
        // the user turning game mode on.
        setViewAndChildrenEnabled(parentLayout,false);
        final AudioManager am=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // With no audio service the volume bars keep their layout maximum. The switch listeners
        // later call am without this check.
        if(am!=null){
            ringtoneSeekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_RING));
            mediaSeekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        }

       // Saved state is restored here, before any listener below is attached, so these setChecked
       // and setProgress calls write nothing back to the database. Attaching the listeners first
       // would make every restore call an upsert. Only the first matching row is used; with no
       // row, settings stays null and the controls keep their layout defaults.
       if(settingsDatabase.getSettingsDao().getItemById(pkgName).size()!=0){
           // The same lookup runs a second time to fetch the row; with several matching rows only
           // the first one is used.
           settings=settingsDatabase.getSettingsDao().getItemById(pkgName).get(0);
           wifiSwitch.setChecked(settings.getWifi());
           brightnessSwitch.setChecked(settings.isBrightness());
           // Brightness uses a fixed 0 to 255 range, independent of the audio limits above, so a
           // stored value of 128 puts the bar about halfway.
           brightnessSeekBar.setMax(255);
           if(settings.isBrightness()){
               brightnessSeekBar.setProgress(settings.getBrightnessValue());
               brightnessSeekBar.setVisibility(View.VISIBLE);
           }
           else brightnessSeekBar.setVisibility(View.GONE);
           ringtoneSwitch.setChecked(settings.isRingtone());
           if(settings.isRingtone()){
               ringtoneSeekBar.setProgress(settings.getRingtoneValue());
               ringtoneSeekBar.setVisibility(View.VISIBLE);
           }
           else ringtoneSeekBar.setVisibility(View.GONE);
           mediaSwitch.setChecked(settings.isMedia());
           if(settings.isMedia()){
               mediaSeekBar.setProgress(settings.getMediaValue());
               mediaSeekBar.setVisibility(View.VISIBLE);
           }
           else
               mediaSeekBar.setVisibility(View.GONE);
           autoRejectSwitch.setChecked(settings.isAutoReject());
           notifySwitch.setChecked(settings.isNotify());
           clearAppSwitch.setChecked(settings.isClearApps());

           gameMode.setChecked(settings.isGameMode());
           // The panel's enabled state follows the saved game mode; with no saved row it stays
           // disabled from the earlier call.
           setViewAndChildrenEnabled(parentLayout,settings.isGameMode());
           if(settings.isNotify()){
               notifyContact.setVisibility(View.VISIBLE);
               notifyApp.setVisibility(View.VISIBLE);
           }
           else {
               notifyContact.setVisibility(View.GONE);
               notifyApp.setVisibility(View.GONE);
           }
           if(settings.isAutoReject()){
            rejectContact.setVisibility(View.VISIBLE);
           } else {
                rejectContact.setVisibility(View.GONE);
           }
       }

         // Each of the three rows opens its list screen with the same package-name extra, so those
         // screens work on the same entry as this one.
         notifyContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SettingsActivity.this,NotifyContactListActivity.class);
                intent.putExtra(getString(R.string.pkgName),pkgName);
                startActivity(intent);

            }
        });
        notifyApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SettingsActivity.this,NotifyAppsListActivity.class);
                intent.putExtra(getString(R.string.pkgName),pkgName);
                startActivity(intent);
            }
        });


        rejectContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SettingsActivity.this,RejectAppsListActivity.class);
                intent.putExtra(getString(R.string.pkgName),pkgName);
                startActivity(intent);
            }
        });
        // Game mode is saved in two ways: as a field of the shared Settings through
        // upSertGameMode, and keyed by package name through upSertGame. It also enables or
        // disables the panel at once.
        gameMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(settings==null){
                    settings=new Settings();
                    settings.setPkgName(pkgName);
                }
                 settings.setGameMode(isChecked);
                settingsDatabase.upSertGameMode(settings);
                settingsDatabase.upSertGame(pkgName,isChecked);
                setViewAndChildrenEnabled(parentLayout,isChecked);
                // Only the global entry mirrors its game mode state into default
                // SharedPreferences, under the global settings key.
                if(pkgName.equalsIgnoreCase(getString(R.string.global)))
                    PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit()
                        .putBoolean(getString(R.string.global_settings),isChecked).apply();


            }
        });

        brightnessSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A Settings object created here starts with brightness value 0, so switching
                // brightness on before moving the bar stores 0 until the bar changes.
                if(settings==null){
                    settings=new Settings();
                    settings.setPkgName(pkgName);
                    settings.setBrightnessValue(0);
                }
               settings.setBrightness(isChecked);
               // The range is set here again, because with no saved row the restore step never set
               // it.
               brightnessSeekBar.setMax(255);
               if(isChecked) {
                   brightnessSeekBar.setVisibility(View.VISIBLE);
               }
               else {
                   brightnessSeekBar.setVisibility(View.GONE);
               }

                settingsDatabase.upSertBrightness(settings);
            }
        });
        // fromUser is ignored, so programmatic and user changes both write. Dragging from 0 to 100
        // can issue one upsert per reported step. Creating Settings here marks brightness as on,
        // because the bar is only visible while the switch is on.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(settings==null){
                    settings=new Settings();
                    settings.setPkgName(pkgName);
                    settings.setBrightness(true);
                }
                settings.setBrightnessValue(progress);
                settingsDatabase.upSertBrightness(settings);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ringtoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(settings==null){
                    settings=new Settings();
                    settings.setPkgName(pkgName);
                    settings.setRingtoneValue(0);
                }

                // The range is refreshed from STREAM_RING each time the switch is turned on, so
                // the stored value lines up with the device's ring volume steps.
                settings.setRingtone(isChecked);
                if(isChecked) {
                    ringtoneSeekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_RING));
                    ringtoneSeekBar.setVisibility(View.VISIBLE);
                }
                else {
                    ringtoneSeekBar.setVisibility(View.GONE);
                }
                settingsDatabase.upSertRingtone(settings);
            }
        });
        // Follows the brightness bar: each reported progress change is saved at once, and a
        // Settings object created here has ringtone marked on.
        ringtoneSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(settings==null){
                    settings=new Settings();
                    settings.setPkgName(pkgName);
                    settings.setRingtone(true);
                }
                settings.setRingtoneValue(progress);
                settingsDatabase.upSertRingtone(settings);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Mirrors the ringtone switch, but for STREAM_MUSIC; a new Settings object starts with
        // media value 0.
        mediaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(settings==null){
                    settings=new Settings();
                    settings.setPkgName(pkgName);
                    settings.setMediaValue(0);
                }

                settings.setMedia(isChecked);
                if(isChecked){
                    mediaSeekBar.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                    mediaSeekBar.setVisibility(View.VISIBLE);
                }
                   else {
                    mediaSeekBar.setVisibility(View.GONE);
                }
                settingsDatabase.upSertMedia(settings);


            }
        });
        // Each progress change writes the media value at once; a Settings object created here has
        // media marked on.
        mediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(settings==null){
                    settings=new Settings();
                    settings.setPkgName(pkgName);
                    settings.setMedia(true);
                }
                settings.setMediaValue(progress);
                settingsDatabase.upSertMedia(settings);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Unlike the level switches, this one sets the package name on every change rather than
        // only on creation. It also shows or hides both notification list rows to match.
        notifySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(settings==null){
                    settings=new Settings();
                }
                settings.setPkgName(pkgName);
                settings.setNotify(isChecked);
                settingsDatabase.upSertNotify(settings);
                if(isChecked){
                    notifyContact.setVisibility(View.VISIBLE);
                    notifyApp.setVisibility(View.VISIBLE);

                }

                else {
                    notifyContact.setVisibility(View.GONE);
                    notifyApp.setVisibility(View.GONE);
                }
            }
        });

        // Stores only the wifi flag through its own upsert; no other view depends on it.
        wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(settings==null){
                    settings=new Settings();
                }
                settings.setPkgName(pkgName);
                settings.setWifi(isChecked);
                settingsDatabase.upSertWifi(settings);
            }
        });
        // Stores only the clear-apps flag; like wifi, it changes no visibility.
        clearAppSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(settings==null){
                    settings=new Settings();
                }
                settings.setPkgName(pkgName);
                settings.setClearApps(isChecked);
                settingsDatabase.upSertClearApps(settings);
            } });

        // Saves the flag first, then on enable shows the reject-list row and opens a dialog.
        autoRejectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(settings==null){
                    settings=new Settings();
                }
                settings.setPkgName(pkgName);
                settings.setAutoReject(isChecked);
                settingsDatabase.upSertRejectCalls(settings);
                if(isChecked) {
                    rejectContact.setVisibility(View.VISIBLE);
                    // The dialog cannot be dismissed by back or an outside tap, so it closes only
                    // through its single OK button. It appears every time the switch is turned on.
                    AlertDialog.Builder dialog=new AlertDialog.Builder(SettingsActivity.this,R.style.MyAlertDialogTheme);
                    dialog.setTitle(getString(R.string.hide_truecaller));
                    dialog.setMessage(getString(R.string.trueCaller_msg));
                    dialog.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert=dialog.create();
                    alert.show();
                }

                else
                    rejectContact.setVisibility(View.GONE);
            }
        });

    }


    /**
     * The banner is paused before the superclass call and resumed before it in onResume, so its
     * state follows the activity's visibility.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

    }

    /**
     * The banner is destroyed after the superclass call; the null check covers any path that never
     * assigned it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }
}
