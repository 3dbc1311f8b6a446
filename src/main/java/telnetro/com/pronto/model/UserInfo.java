/*
 * A user profile that Gson writes under the JSON keys below.
 */
package telnetro.com.pronto.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile of an app user; extra data starts as an empty map, so it can be filled before sending.
 */
public class UserInfo
{
    @SerializedName("email")
    private String mEmailAddress;
    @SerializedName("first_name")
    private String mFirstName;
    @SerializedName("last_name")
    private String mLastName;
    @SerializedName("extra_data")
    private Map<String, String> mExtraData = new HashMap<>();

    public String getEmailAddress()
    {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress)
    {
        mEmailAddress = emailAddress;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public void setFirstName(String firstName)
    {
        mFirstName = firstName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public void setLastName(String lastName)
    {
        mLastName = lastName;
    }

    /**
     * Returns the live map, not a copy, so callers add entries through it; there is no setter.
     */
    public Map<String, String> getExtraData()
    {
        return mExtraData;
    }
}
