/*
 * Gson reads the token response into these fields. Only the two tokens have getters; the other
 * fields are kept so toString keeps them too.
 */
package telnetro.com.pronto.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 token as returned by the token endpoint, mapped by the JSON keys below.
 */
public class Session
{
    @SerializedName("access_token")
    private String mAccessToken;
    /**
     * Stays 0 when the response has no expires_in.
     */
    @SerializedName("expires_in")
    private long mExpiresIn;
    @SerializedName("token_type")
    private String mTokenType;
    @SerializedName("scope")
    private String mScope;
    @SerializedName("refresh_token")
    private String mRefreshToken;

    public String getAccessToken()
    {
        return mAccessToken;
    }

    public String getRefreshToken()
    {
        return mRefreshToken;
    }

    /**
     * JSON with the keys above, which Gson parses back into a Session.
     */
    @Override
    public String toString()
    {
        // Builds a new Gson on each call, so the output does not depend on any Gson configuration
        // elsewhere in the app.
        return new Gson().toJson(this);
    }
}
