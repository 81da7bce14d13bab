package com.talradex.booster;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The apps whose notifications still show while game mode runs for the package in the pkgName
 * extra. It is AppsListActivity's picker; the checked apps are stored as NotifyApp rows.
 */
public class NotifyAppsListActivity extends AppsListActivity {
    String srcPkgName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        srcPkgName = getIntent().getStringExtra(getString(R.string.pkgName));
    }

    @Override
    List<AppList> getActiveApps() {
        installedApps = getInstalledApps();
        for (AppList app : installedApps) {
            app.setAdd(gameDatabase.getSettingsDao().getNotifyAppItemByIdDub(app.getPkgName(), srcPkgName).size() != 0);
        }
        return installedApps;
    }

    @Override
    public void onAddApp(View view) {
        for (AppList app : installedApps) {
            if (!app.isAdd()) {
                gameDatabase.getSettingsDao().deleteNotifyApp(app.getPkgName(), srcPkgName);
            } else if (gameDatabase.getSettingsDao().getNotifyAppItemByIdDub(app.getPkgName(), srcPkgName).size() == 0) {
                gameDatabase.getSettingsDao().insert(new NotifyApp(app.getPkgName(), srcPkgName));
            }
        }
        finish();
    }
}
