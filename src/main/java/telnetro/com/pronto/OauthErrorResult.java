/*
 * Holds an OAuth token endpoint error body as Gson reads it, and maps it onto the shared
 * InnerError shape.
 */
package telnetro.com.pronto;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth error result
 */
public class OauthErrorResult implements ErrorResult {

    /**
     * Invalid username and password combination
     */
    public static final int OAUTHERROR_INVALID_USERNAME_PASSWORD_COMBO = 1;
    @SerializedName("error_description")
    String errorDescription;
    String error;

    @Override
    public ProntoErrorResult.InnerError getError() {
        // error_description becomes the message and error becomes the code. Either one is null
        // when the body lacks it.
        ProntoErrorResult.InnerError error = new ProntoErrorResult.InnerError();
        error.setMessage(errorDescription);
        error.setCode(this.error);
        return error;
    }
}
