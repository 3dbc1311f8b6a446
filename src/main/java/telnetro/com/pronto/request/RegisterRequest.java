/*
 * Gson also serializes superclass fields, so the body is one flat JSON object with email, names,
 * extra_data and password.
 */
package telnetro.com.pronto.request;

import com.google.gson.annotations.SerializedName;

import telnetro.com.pronto.model.UserInfo;

/**
 * Body for registering an app user: the profile fields plus the password.
 */
public class RegisterRequest extends UserInfo
{
    @SerializedName("password")
    private String mPassword;

    public String getPassword()
    {
        return mPassword;
    }

    public void setPassword(String password)
    {
        mPassword = password;
    }
}
