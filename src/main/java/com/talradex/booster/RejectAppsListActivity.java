package com.talradex.booster;

/**
 * The contacts whose calls get through while auto reject runs for the package in the pkgName
 * extra: NotifyContactListActivity's picker, stored as RejectApp rows.
 */
public class RejectAppsListActivity extends NotifyContactListActivity {

    @Override
    boolean isStored(String contactName) {
        return gameDatabase.getSettingsDao().getRejectItemByIdDub(contactName, srcPkgName).size() != 0;
    }

    @Override
    void store(String contactName) {
        gameDatabase.getSettingsDao().insert(new RejectApp(contactName, srcPkgName));
    }

    @Override
    void unstore(String contactName) {
        gameDatabase.getSettingsDao().deleteRejectApp(contactName, srcPkgName);
    }
}
