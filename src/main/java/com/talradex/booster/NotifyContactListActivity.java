/*
 * Lists the phone's named contacts with a checkbox each and saves the checked ones for the package
 * passed in the pkgName extra. onCreate sets up an empty adapter, onResume reads the contacts and
 * marks those already stored, and onAddApp writes the difference and closes the screen. isStored,
 * store and unstore are the only places the table is touched, so a subclass can point the same
 * screen at another table, as RejectAppsListActivity does.
 */
package com.talradex.booster;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts whose notifications still show while game mode runs for the package in the
 * pkgName extra, stored as NotifyContacts rows. The adapter keeps each contact's checked state in
 * the item itself, so a search never mixes up positions.
 */
public class NotifyContactListActivity extends AppCompatActivity {
    ContactsListAdapter mAdapter;
    List<ContactList> contacts;
    GameDatabase gameDatabase;
    /**
     * The boosted package from the pkgName extra; every row read or written here is scoped to it.
     */
    String srcPkgName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        setSupportActionBar((Toolbar) findViewById(R.id.title));
        // Contacts load synchronously in onResume, so the shared layout's progress bar is hidden
        // from the start.
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        gameDatabase = GameDatabase.getInstance(this);
        srcPkgName = getIntent().getStringExtra(getString(R.string.pkgName));
        contacts = new ArrayList<ContactList>();
        mAdapter = new ContactsListAdapter(contacts);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list is built on each resume, so the checkmarks mirror the stored rows rather
        // than earlier unsaved taps.
        contacts = new ArrayList<ContactList>();
        // Only display names are read, sorted A to Z. A null cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                // The search matches on names, so a contact without one is left out.
                if (name != null) {
                    ContactList contact = new ContactList(name);
                    // Runs one database lookup per contact.
                    contact.setAdd(isStored(name));
                    contacts.add(contact);
                }
            }
            cursor.close();
        }
        mAdapter.setData(contacts);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rows are matched by name only, so contacts that share a name share one row.
     */
    boolean isStored(String contactName) {
        return gameDatabase.getSettingsDao().getNotifyContactItemByIdDub(contactName, srcPkgName).size() != 0;
    }

    void store(String contactName) {
        gameDatabase.getSettingsDao().insert(new NotifyContacts(contactName, srcPkgName));
    }

    void unstore(String contactName) {
        gameDatabase.getSettingsDao().deleteNotifyContact(contactName, srcPkgName);
    }

    /**
     * Save button: stores each newly checked contact once and deletes the unchecked ones.
     */
    public void onAddApp(View view) {
        // Order matters for shared names. With two Dave entries, the first checked and the second
        // unchecked, the first stores the row and the second deletes it, so none is left.
        for (ContactList contact : contacts) {
            if (!contact.isAdd()) {
                unstore(contact.getName());
            } else if (!isStored(contact.getName())) {
                store(contact.getName());
            }
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Lets the expanded search field take the toolbar's full width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_button);
        searchIcon.setColorFilter(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; submitting does nothing more.
                mAdapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }
}
