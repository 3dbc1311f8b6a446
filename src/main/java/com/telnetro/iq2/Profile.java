/*
 * Keeps the device's identity and account state in SharedPreferences, with an in-memory copy of
 * each value. Getters read the stored value on first use or while the copy is empty, and setters
 * update the copy and write the value through to storage. The session and latest firmware are
 * stored as strings and parsed back with Gson, and a stored string that fails to parse is removed.
 * Registered ProfileListeners are told when the session, UUID or selected-profile keys change. The
 * object registers itself with the preferences when the first non-null listener arrives and
 * unregisters when the list empties.
 */
package com.telnetro.iq2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telnetro.iq2.data.model.Firmware;
import com.google.gson.Gson;

import telnetro.com.pronto.model.Session;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Profile implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPreferences mSharedPreferences;

    private static final String PRONTO_PROFILE_ID = "pronto_profile_id";
    private static final String UUID_STRING = "uuid";
    private static final String SESSION = "session";
    private static final String SELECTED_PROFILE = "selected_profile";
    private static final String DEVICE_REGISTERED = "device_registered";
    private static final String LATEST_FIRMWARE = "latest_firmware";

    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    private final List<ProfileListener> mProfileListeners;
    /**
     * Only these keys trigger onProfileChange, so writes for device registration and firmware are
     * not announced.
     */
    private static final Set<String> PROPERTIES_TO_LISTEN_FOR = new HashSet<>(Arrays.asList(
            SESSION,
            UUID_STRING,
            SELECTED_PROFILE
       ));

    private Session mSession;
    private Firmware mFirmware;
    private UUID mUUID;
    private String mSelectedProfile;
    private String mProntoCmsId;

    public interface ProfileListener {
        void onProfileChange();
    }

    public Profile(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
        mProfileListeners = new ArrayList<>();
    }

    private SharedPreferences.Editor getEditor() {
        return mSharedPreferences.edit();
    }

    public UUID getUUID() {
        // The UUID is generated once per install. The first call with nothing stored makes a
        // random UUID and saves it, and later calls, even after a restart, return the stored one.
        // An empty stored string counts as missing.
        if (mUUID == null) {
            String uuidString = mSharedPreferences.getString(UUID_STRING, null);
            if (TextUtils.isEmpty(uuidString)){
                mUUID = UUID.randomUUID();
                getEditor().putString(UUID_STRING, mUUID.toString()).apply();
            }
            else {
                mUUID = UUID.fromString(uuidString);
            }
        }
        return mUUID;
    }

    public void setDeviceRegistered(String prontoCMSId) {
        mProntoCmsId = prontoCMSId;
        getEditor().putString(DEVICE_REGISTERED, prontoCMSId).apply();
    }

    public boolean isDeviceRegistered() {
        // Null and empty IDs both count as not registered.
        return !TextUtils.isEmpty(getProntoCmsID());
    }

    public String getProntoCmsID() {
        // Only an empty copy triggers a read, so a value set earlier in this process is returned
        // without touching the preferences.
        if (TextUtils.isEmpty(mProntoCmsId)) {
            mProntoCmsId = mSharedPreferences.getString(DEVICE_REGISTERED, null);
        }
        return mProntoCmsId;
    }

    public void setSelectedProfile(String id) {
        mSelectedProfile = id;
        getEditor().putString(SELECTED_PROFILE, id).apply();
    }

    public String getSelectedProfileId() {
        if (TextUtils.isEmpty(mSelectedProfile)) {
            mSelectedProfile = mSharedPreferences.getString(SELECTED_PROFILE, null);
        }
        return mSelectedProfile;
    }

    public boolean isSelectedProfile(com.telnetro.iq2.data.model.Profile profile) {
        String profileId = getSelectedProfileId();
        // This returns false when nothing is selected or the profile is null, so a missing
        // selection never matches.
        return profileId != null && profile != null && profileId.equals(profile.getId());
    }

    public void setSession(Session session) {
        mSession = session;
        // Null clears both copies. Otherwise the stored form is session.toString(), which
        // getSession later parses with Gson.
        if (session == null) {
            // removal is written synchronously
            getEditor().remove(SESSION).commit();
        }
        else {
            getEditor().putString(SESSION, session.toString()).apply();
        }
    }

    public Session getSession() {
        if (mSession == null) {
            String session = mSharedPreferences.getString(SESSION, null);
            if (session == null) {
                return null;
            }
            Gson gson = new Gson();
            try {
                mSession = gson.fromJson(session, Session.class);
            }
            catch (Exception ex) {
                // A stored string that Gson can't parse is erased so later calls don't retry it,
                // and the method then returns null.
                setSession(null);
            }
        }
        return mSession;
    }

    public void setFirmware(Firmware firmware) {
        mFirmware = firmware;
        if (firmware == null) {
            // removal is written synchronously
            getEditor().remove(LATEST_FIRMWARE).commit();
        }
        else {
            getEditor().putString(LATEST_FIRMWARE, mFirmware.toString()).apply();
        }
    }

    public Firmware getLatestFirmware() {
        // This uses the same lazy read and parse-failure cleanup as getSession, for the firmware
        // last passed to setFirmware.
        if (mFirmware == null) {
            String firmwareContent = mSharedPreferences.getString(LATEST_FIRMWARE, null);
            if (firmwareContent == null) {
                return null;
            }
            Gson gson = new Gson();
            try {
                mFirmware = gson.fromJson(firmwareContent, Firmware.class);
            }
            catch (Exception ex) {
                setFirmware(null);
            }
        }
        return mFirmware;
    }

    public void addListener(ProfileListener listener) {
        // Registration with the preferences happens only when the list goes from empty to
        // non-empty, so repeated adds don't register twice.
        if (mProfileListeners.size() == 0 && listener != null) {
            mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
        mProfileListeners.add(listener);
    }

    public void removeListener(ProfileListener listener) {
        mProfileListeners.remove(listener);
        if (mProfileListeners.size() == 0) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // This runs for every key written to these preferences, and the filter keeps unrelated
        // writes quiet. Cached fields are not reloaded here, so listeners see the in-memory values
        // through the getters.
        if (PROPERTIES_TO_LISTEN_FOR.contains(key)) {
            for (ProfileListener listener : mProfileListeners) {
                listener.onProfileChange();
            }
        }
    }
}
