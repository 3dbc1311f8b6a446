package com.telnetro.iq2.data.model;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.telnetro.iq2.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.Date;

/** Class which models firmware object from Firmware JSON. */
public class Firmware {

    /**
     * These names must match the JSON keys exactly, or the fields stay at their defaults.
     */
    @SerializedName("naam")
    private RealmList<NameValue> mName;

    @SerializedName("versie")
    private RealmList<NameValue> mVersion;

    @SerializedName("verplicht")
    private boolean mRequired;

    @SerializedName("download_url")
    private RealmList<NameValue> mDownloadUrl;

    @SerializedName("release_datum")
    private Date mReleaseDate;

    public Firmware() {
        // An update counts as required unless the JSON sets it false.
        mRequired = true;
        mName = new RealmList<>();
        mVersion = new RealmList<>();
        mDownloadUrl = new RealmList<>();
    }

    /** @return name of firmware */
    public RealmList<NameValue> getName() {
        return mName;
    }

    /** Set firmware name.
     * @param pName {@code NameValue} firmware name */
    public void setName(RealmList<NameValue> pName) {
        mName = pName;
    }

    /** Get version of firmware.
     * @return version value of the firmware */
    public RealmList<NameValue> getVersion() {
        return mVersion;
    }

    public String getVersionName() {
        if (mVersion == null) {
            return null;
        }
        // Zero or several entries give null, which makes needsUpdate return false.
        if (mVersion.size() != 1) {
            return null;
        }
        return mVersion.get(0).getValue();
    }

    /** Indicate whether firmware should be updated.
     * @param pDeviceVersion version of the firmware on the device
     * @return {@code true} if version of the firmware is outdated */
    public boolean requireUpdate(String pDeviceVersion) {
        // This build flag turns the check off entirely.
        if (BuildConfig.SKIP_UPDATE_CHECK) {
            return false;
        }

        // If one of the device version digit's is missing don't check.
        if (!TextUtils.isEmpty(pDeviceVersion) && pDeviceVersion.length() >= 3) {
            return needsUpdate(pDeviceVersion);
        }

        return false;
    }

    private boolean needsUpdate(String deviceVersion) {
        String firmwareVersion = getVersionName();
        Log.v("Firmware", "deviceVersion: " + deviceVersion + ", getVersionName(): " + firmwareVersion);
        if (firmwareVersion == null) {
            return false;
        }
        // Parts are compared as numbers, left to right: remote 1.10 beats device 1.9 because 10 >
        // 9.
        String[] fVersion = firmwareVersion.split("\\.");
        String[] bVersion = deviceVersion.split("\\.");
        for (int i = 0; i < fVersion.length; i++) {
            // Remote version has more digits, e.g. 1.1.6 > 1.1
            if (i >= bVersion.length) {
                return true;
            }
            // A part that is not a plain integer, such as "2b", throws NumberFormatException.
            Integer v1 = Integer.valueOf(fVersion[i]);
            Integer v2 = Integer.valueOf(bVersion[i]);
            if (v1 > v2) {
                return true;
            }
            if (v1 < v2) {
                return false;
            }
        }
        // Equal versions, or a device with extra parts (remote 1.1, device 1.1.6), need no update.
        return false;
    }

    /** Set version of firmware.
     * @param pVersion version of firmware */
    public void setVersion(RealmList<NameValue> pVersion) {
        mVersion = pVersion;
    }

    public Date getReleaseDate() {
        return mReleaseDate;
    }

    public void setReleaseDate(Date pReleaseDate) {
        mReleaseDate = pReleaseDate;
    }

    /** Indicate whether firmware update shouldn't be skipped. */
    public boolean isRequired() {
        return mRequired;
    }

    /** Set flag whether firmware update might be skipped.
     * @param pRequired {@code true} if this update shouldn't be skipped. */
    public void setRequired(boolean pRequired) {
        mRequired = pRequired;
    }

    /** Gets download URL of the firmware file. */
    public RealmList<NameValue> getDownloadUrl() {
        return mDownloadUrl;
    }

    public Uri getDownloadUri() {
        if (mDownloadUrl.size() != 1) {
            return null;
        }
        // Uri.parse does not validate the string.
        return Uri.parse(mDownloadUrl.get(0).getValue());
    }

    /** Set new download URL.
     * @param pDownloadUrl download url */
    public void setDownloadUrl(RealmList<NameValue> pDownloadUrl) {
        mDownloadUrl = pDownloadUrl;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
