/*
 * Builds the JSON body for registering this device with the backend. At construction it is filled
 * from android.os.Build, BuildConfig and the default locale. Gson writes each field under the
 * snake_case key in its annotation. The constructor leaves user_identifier and extra_data null.
 * Default Gson skips null fields, so those two keys are absent from the JSON until their setters
 * are called.
 */
package telnetro.com.pronto.request;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import pronto.sdk.BuildConfig;

public class RegisterDeviceRequest
{
    @SerializedName("name")
    private String mName;
    @SerializedName("model")
    private String mModel;
    @SerializedName("manufacturer")
    private String mManufacturer;
    @SerializedName("platform")
    private String mPlatform;
    /**
     * app_version is the integer VERSION_CODE (1 in this build), not the dotted VERSION_NAME.
     */
    @SerializedName("app_version")
    private int mAppVersion;
    /**
     * os_version is the numeric API level, such as 33, not a release name string.
     */
    @SerializedName("os_version")
    private int mOsVersion;
    @SerializedName("language")
    private String mLanguage;
    @SerializedName("firebase_token")
    private String mFirebaseToken;
    @SerializedName("user_identifier")
    private String mUserIdentifier;
    @SerializedName("extra_data")
    private String mExtraData;

    /**
     * Create a new object to register a new device with the Pronto Backend.
     *
     * @param context       a context (currently unused)
     * @param firebaseToken the firebase device token
     */
    public RegisterDeviceRequest(Context context, String firebaseToken)
    {
        // Joins manufacturer and model with one space, so MANUFACTURER "M" and MODEL "X1" give "M
        // X1".
        setName(Build.MANUFACTURER + " " + Build.MODEL);
        setModel(Build.MODEL);
        setManufacturer(Build.MANUFACTURER);
        setAppVersion(BuildConfig.VERSION_CODE);
        setOsVersion(Build.VERSION.SDK_INT);
        // Only the language code is sent, e.g. "fr" for a fr_CA locale, so the region is dropped.
        setLanguage(Locale.getDefault().getLanguage());
        setFirebaseToken(firebaseToken);
        // Set to "Android" for every request built here; setPlatform can still change it
        // afterward.
        setPlatform("Android");
    }

    public String getFirebaseToken()
    {
        return mFirebaseToken;
    }

    public void setFirebaseToken(String firebaseToken)
    {
        mFirebaseToken = firebaseToken;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public String getModel()
    {
        return mModel;
    }

    public void setModel(String model)
    {
        mModel = model;
    }

    public String getManufacturer()
    {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer)
    {
        mManufacturer = manufacturer;
    }

    public String getPlatform()
    {
        return mPlatform;
    }

    public void setPlatform(String platform)
    {
        mPlatform = platform;
    }

    public int getAppVersion()
    {
        return mAppVersion;
    }

    public void setAppVersion(int appVersion)
    {
        mAppVersion = appVersion;
    }

    public int getOsVersion()
    {
        return mOsVersion;
    }

    public void setOsVersion(int osVersion)
    {
        mOsVersion = osVersion;
    }

    public String getLanguage()
    {
        return mLanguage;
    }

    public void setLanguage(String language)
    {
        mLanguage = language;
    }

    public String getExtraData()
    {
        return mExtraData;
    }

    public void setExtraData(String extraData)
    {
        mExtraData = extraData;
    }

    public String getUserIdentifier()
    {
        return mUserIdentifier;
    }

    public void setUserIdentifier(String userIdentifier)
    {
        mUserIdentifier = userIdentifier;
    }
}
