/*
 * Screen where the user picks which installed non-system apps to keep in the app's database. On
 * each resume a background task reads the installed apps and the stored rows, marks the apps
 * already stored, and hands the combined list to AppListAdapter; an interstitial ad requested in
 * onCreate is shown as the task starts if it has loaded. Checkbox changes come back through
 * onTriggerListener and set flags in installedApps, and the search box filters the adapter by
 * name. onAddApp writes the whole selection back, saving checked apps and deleting stored data for
 * unchecked ones, then closes the screen.
 */
package com.talradex.booster;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class AppsListActivity extends AppCompatActivity {
    AppListAdapter mAdapter;
    /**
     * After loading, the adapter holds this same list, so the positions it reports index directly
     * into it.
     */
    List<AppList> installedApps;
    ProgressBar progressBar;
    GameDatabase gameDatabase;

    InterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        Toolbar toolbar = (Toolbar) findViewById(R.id.title);
        setSupportActionBar(toolbar);
        interstitialAd = new InterstitialAd(AppsListActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        progressBar = ((ProgressBar) findViewById(R.id.progressBar));
        // Hidden until LongOperation.onPreExecute shows it for the duration of a load.
        progressBar.setVisibility(View.GONE);
        gameDatabase = GameDatabase.getInstance(AppsListActivity.this);
        installedApps = new ArrayList<AppList>();
        // Starts empty; the real data arrives in LongOperation.onPostExecute.
        mAdapter = new AppListAdapter(installedApps);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnDataChangeListener(new onTriggerListener() {

            @Override
            public void onTriggerAdd(int position) {
                // The adapter also sets the flag on this same object after calling back, so both
                // sides agree on the state.
                AppList model = installedApps.get(position);
                model.setAdd(true);
                installedApps.set(position, model);
            }

            @Override
            public void onTriggerRemove(int position) {
                AppList model = installedApps.get(position);
                model.setAdd(false);
                installedApps.set(position, model);
            }


        });
    }

    @Override
    protected void onResume() {
        (new LongOperation()).execute();
        super.onResume();

    }

    /**
     * Builds a fresh list rather than changing the one the adapter shows, and runs in
     * doInBackground, off the main thread. An app is marked selected when any stored row has the
     * same package name, ignoring case: with rows for two installed packages, those two entries
     * are checked and every other app stays unchecked. The work grows as installed apps times
     * stored rows.
     */
    List<AppList> getActiveApps() {
        installedApps = new ArrayList<AppList>();
        final List<AppModel> allApps = new ArrayList<AppModel>();
        allApps.addAll(gameDatabase.getGameDao().getAll());
        final List<AppList> deviceApps = getInstalledApps();
        for (int i = 0; i < deviceApps.size(); i++) {
            AppList model = deviceApps.get(i);
            for (int j = 0; j < allApps.size(); j++) {
                if(allApps.get(j).getPkgName().equalsIgnoreCase(deviceApps.get(i).getPkgName())) {
                    model.setAdd(true);
                }
            }
            installedApps.add(model);
        }
        return installedApps;
    }

    List<AppList> getInstalledApps() {
        List<AppList> res = new ArrayList<AppList>();
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            // Apps with FLAG_SYSTEM set are left out, so they never appear in the list.
            if (!isSystemPackage(p)) {
                String appName = p.applicationInfo.loadLabel(getPackageManager()).toString();
                String pkgName = p.applicationInfo.packageName;
                Drawable icon = p.applicationInfo.loadIcon(getPackageManager());
                res.add(new AppList(pkgName, appName, icon));
            }
        }
        return res;
    }

    private boolean isSystemPackage(PackageInfo pi) {
        return (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Walks every entry, not just the filtered ones, so an active search has no effect on what is
     * saved. A checked entry is passed to upSert; an unchecked one has its package removed through
     * the game delete and the four settings deletes, whether or not it was stored.
     */
    public void onAddApp(View view) {

        for (int i = 0; i < installedApps.size(); i++) {
            if (installedApps.get(i).isAdd()) {
                // isAdd is always true in this branch.
                AppModel model = new AppModel(installedApps.get(i).getPkgName(), installedApps.get(i).getName(), installedApps.get(i).isAdd(), installedApps.get(i).isGameMode());
                gameDatabase.upSert(model);
            } else {
                gameDatabase.getGameDao().delete(installedApps.get(i).getPkgName());
                gameDatabase.getSettingsDao().delete(installedApps.get(i).getPkgName());
                gameDatabase.getSettingsDao().deleteReject(installedApps.get(i).getPkgName());
                gameDatabase.getSettingsDao().deleteNA(installedApps.get(i).getPkgName());
                gameDatabase.getSettingsDao().deleteNC(installedApps.get(i).getPkgName());
            }
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        searchIcon.setColorFilter(Color.WHITE);
        search(searchView);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering has
                // already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; the Filter matches on a worker thread and publishes
                // on the main thread.
                mAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    /**
     * Its parameters and result are unused; the String type arguments only satisfy AsyncTask.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The same list goes to the activity and the adapter, so listener positions and the
            // filter source refer to one list. The adapter gets it only on the main thread, in
            // onPostExecute.
            installedApps = getActiveApps();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // setData replaces both adapter lists, so any active search filter is dropped until
            // the query text changes again.
            mAdapter.setData(installedApps);
            mAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            // On the first resume the ad may still be loading and is skipped; later resumes show
            // it whenever it is ready.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            super.onPreExecute();
        }

    }
}
