/*
 * Carries only the "email" field, which Gson writes as the body of a password reset request.
 */
package telnetro.com.pronto.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest
{
    @SerializedName("email")
    private String mEmail;

    public String getEmail()
    {
        return mEmail;
    }

    public void setEmail(String email)
    {
        mEmail = email;
    }
}
