/*
 * Loads every stored boost app into a swipeable list and routes the toolbar's add, global-settings
 * and feedback actions. onCreate builds one empty BoostListAdapter, attaches the swipe helper and
 * then calls loadList, and onRestart calls loadList again. Loading and adding go through the
 * dispatcher's WithPermissionCheck methods, which lead back into contentApps or appContent and
 * onaddList or onaddListLess, so those stay package-private where the dispatcher can reach them.
 * onRequestPermissionsResult hands each result to the dispatcher so that a call waiting on a grant
 * can go ahead.
 */
package com.talradex.booster;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: the boost list, loaded behind BoosterMainActivityPermissionsDispatcher, with
 * the add, global settings and feedback actions. A swiped row is removed after BoostListAdapter's
 * undo delay.
 */
public class BoosterMainActivity extends AppCompatActivity {
    /**
     * Made once in onCreate. Each load swaps its data instead of the adapter, so the swipe helper
     * bound to it stays valid.
     */
    BoostListAdapter mAdapter;
    /**
     * The process-wide instance; its queries run on the main thread here.
     */
    GameDatabase gameDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        gameDatabase = GameDatabase.getInstance(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.boostList);
        mAdapter = new BoostListAdapter(this, new ArrayList<AppList>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Drag directions are 0 and swipes go left or right, so rows can be swiped away but never
        // dragged.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Moves are refused; returning false tells the helper nothing was reordered.
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // A row already showing undo doesn't swipe again.
                if (mAdapter.isPendingRemoval(viewHolder.getAdapterPosition())) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Hands the row to the adapter's undo path instead of removing it here;
                // getSwipeDirs then blocks a second swipe on it.
                mAdapter.pendingRemoval(viewHolder.getAdapterPosition());
            }
        }).attachToRecyclerView(recyclerView);
        // The first fill. Until then the adapter holds the empty list from above.
        loadList();
    }

    /**
     * Coming back from the app picker or a settings screen shows the list as it is stored now.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadList();
    }

    /**
     * Both branches end in appContent once the dispatcher lets the call through; only the entry
     * point differs by SDK level.
     */
    private void loadList() {
        // ANSWER_PHONE_CALLS, which TelecomManager.endCall needs, exists from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BoosterMainActivityPermissionsDispatcher.contentAppsWithPermissionCheck(this);
        } else {
            BoosterMainActivityPermissionsDispatcher.appContentWithPermissionCheck(this);
        }
    }

    /**
     * The entry point for API 28 and up builds the same list as appContent.
     */
    void contentApps() {
        appContent();
    }

    /**
     * One row per stored app: its stored name and game mode, its icon from the package manager.
     */
    void appContent() {
        List<AppList> apps = new ArrayList<AppList>();
        // Builds one AppList per GameDao row, in the order getAll returns them.
        for (AppModel model : gameDatabase.getGameDao().getAll()) {
            Drawable icon;
            try {
                icon = getPackageManager().getApplicationIcon(model.getPkgName());
            } catch (PackageManager.NameNotFoundException e) {
                // A stored package that is no longer installed keeps its row, drawn with the
                // default activity icon, instead of breaking the whole load.
                icon = getPackageManager().getDefaultActivityIcon();
            }
            AppList app = new AppList(model.getPkgName(), model.getName(), icon);
            app.setGameMode(model.isGameMode());
            apps.add(app);
        }
        // The whole list is replaced and redrawn, so rows removed or changed elsewhere show up
        // after onRestart.
        mAdapter.setData(apps);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the app picker; the list refreshes through onRestart when the user comes back.
     */
    void onaddList() {
        startActivity(new Intent(this, AppsListActivity.class));
    }

    /**
     * Below API 28 the add action goes through this entry point and does the same as onaddList.
     */
    void onaddListLess() {
        onaddList();
    }

    /**
     * Shown when the permissions were denied and the system will not ask again.
     */
    void showSettingsDialog() {
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_msg)
                .setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens this app's system details page, where the denied permissions can
                        // be granted by hand.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never learns the outcome, so a load or add
        // waiting on the request would never run.
        BoosterMainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_booster, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // Uses the same SDK split as loadList, here for the add action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BoosterMainActivityPermissionsDispatcher.onaddListWithPermissionCheck(this);
            } else {
                BoosterMainActivityPermissionsDispatcher.onaddListLessWithPermissionCheck(this);
            }
            return true;
        } else if (item.getItemId() == R.id.global) {
            Intent intent = new Intent(this, SettingsActivity.class);
            // The global entry reuses SettingsActivity with the global string in place of a
            // package name, so its edits go to the shared settings row rather than to any app's
            // row.
            intent.putExtra(getString(R.string.pkgName), getString(R.string.global));
            intent.putExtra(getString(R.string.appname), getString(R.string.global_title));
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.feedback) {
            sendFeedback();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendFeedback() {
        // The subject reads as the app name, the app version and the word feedback, separated by
        // spaces.
        String subject = getString(R.string.app_name) + " " + DeviceUtils.getAppVersion() + " feedback";
        // Lists device facts one per line; total memory is given in bytes.
        String body = "Device: " + DeviceUtils.getDeviceName()
                + "\nAndroid: " + DeviceUtils.getAndroidVersion()
                + "\nBuild: " + DeviceUtils.getBuildName()
                + "\nLanguage: " + DeviceUtils.getLanguage()
                + "\nMemory: " + DeviceUtils.getTotalMemory(this) + " bytes";
        CommonUtils.sendEmail(this, getString(R.string.feedback_email), subject, body);
    }
}
