/*
 * Reads, stores, renames and deletes profiles in the given Realm, and resolves the selected
 * profile from the id kept in the local Profile settings. Each method that uses the Realm directly
 * first checks that it is open; if it is closed, the method logs an error with a stack trace and
 * returns null, nothing or its input.
 */
package com.telnetro.iq2.data;

import android.text.TextUtils;
import android.util.Log;

import com.telnetro.iq2.Profile;

import io.realm.Realm;
import io.realm.RealmResults;

public class RealmModelHelper {
    
    private static final String TAG = RealmModelHelper.class.getSimpleName();

    private final Realm mRealm;

    private Profile mLocalProfile;

    public RealmModelHelper(Realm realm, Profile localProfile) {
        mRealm = realm;
        mLocalProfile = localProfile;
    }

    public RealmResults<com.telnetro.iq2.data.model.Profile> getProfiles() {
        if (mRealm.isClosed()) {
            Log.e(TAG, "Realm is closed. Can't process values form BLE device ", new Exception());
            return null;
        }
        return mRealm.where(com.telnetro.iq2.data.model.Profile.class).findAll();
    }

    public com.telnetro.iq2.data.model.Profile getCurrentProfile() {
        if (mRealm.isClosed()) {
            Log.e(TAG, "Realm is closed. Can't process values form BLE device ", new Exception());
            return null;
        }
        // With no selected id, returns a new unmanaged profile with a fresh id rather than null.
        if (TextUtils.isEmpty(mLocalProfile.getSelectedProfileId())) {
            return new com.telnetro.iq2.data.model.Profile();
        }
        // Null when no stored profile has the selected id.
        return mRealm.where(com.telnetro.iq2.data.model.Profile.class).equalTo("mId", mLocalProfile.getSelectedProfileId()).findFirst();
    }

    public com.telnetro.iq2.data.model.Profile getFirstProfile() {
        // Throws when no profile is stored, or when the Realm is closed and getProfiles returns
        // null.
        return getProfiles().first();
    }

    public boolean hasProfiles() {
        return getProfiles()!=null && getProfiles().size() > 0;
    }

    public void deleteBike(final com.telnetro.iq2.data.model.Profile profile) {
        if (mRealm.isClosed()) {
            Log.e(TAG, "Realm is closed. Can't process values form BLE device ", new Exception());
            return;
        }
        com.telnetro.iq2.data.model.Profile p = profile;
        // Unmanaged input is looked up by id so the stored copy is deleted; with no stored match
        // nothing happens.
        if (!p.isManaged()) {
            p = mRealm.where(com.telnetro.iq2.data.model.Profile.class).equalTo("mId", profile.getId()).findFirst();
        }
        if (p == null) {
            return;
        }
        final com.telnetro.iq2.data.model.Profile finalProfile = p;
        mRealm.executeTransaction(realm -> {
            // Devices go first because the profile's device list cannot be read once the profile
            // is deleted.
            finalProfile.getDevices().deleteAllFromRealm();
            finalProfile.deleteFromRealm();
        });
    }

    public com.telnetro.iq2.data.model.Profile storeProfile(com.telnetro.iq2.data.model.Profile pProfile) {
        if (mRealm.isClosed()) {
            Log.e(TAG, "Realm is closed. Can't process values form BLE device ", new Exception());
            return pProfile;
        }
        mRealm.beginTransaction();
        // Inserts or replaces the profile with the same id and returns the managed copy, which
        // callers should use instead of the argument.
        com.telnetro.iq2.data.model.Profile profile = mRealm.copyToRealmOrUpdate(pProfile);
        mRealm.commitTransaction();
        return profile;
    }

    public void storeName(final com.telnetro.iq2.data.model.Profile profile, final String name) {
        if (mRealm.isClosed()) {
            Log.e(TAG, "Realm is closed. Can't process values form BLE device ", new Exception());
            return;
        }
        mRealm.executeTransaction(realm -> {
            profile.setName(name);
        });

    }
}
