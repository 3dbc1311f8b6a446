/*
 * Models one device registration record read by Gson from the keys "id", "app_user" and
 * "firebase_token". RegisterDeviceResponse holds one under "data".
 */
package telnetro.com.pronto.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Registration
{
    @SerializedName("id")
    private String mIdentifier;
    @SerializedName("app_user")
    private String mAppUser;
    @SerializedName("firebase_token")
    private String mFirebaseToken;

    public String getIdentifier()
    {
        return mIdentifier;
    }

    public void setIdentifier(String identifier)
    {
        mIdentifier = identifier;
    }

    public String getAppUser()
    {
        return mAppUser;
    }

    public void setAppUser(String appUser)
    {
        mAppUser = appUser;
    }

    public String getFirebaseToken()
    {
        return mFirebaseToken;
    }

    public void setFirebaseToken(String firebaseToken)
    {
        mFirebaseToken = firebaseToken;
    }

    @Override
    public String toString()
    {
        // Serializes with a new default Gson, so the text uses the JSON keys, e.g. {"id":"7"}, and
        // leaves out null fields.
        return new Gson().toJson(this);
    }
}
