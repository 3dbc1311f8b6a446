/*
 * OkHttp calls this authenticator when a response asks for credentials. It trades the stored
 * refresh token for a new Session through the same ProntoCMSService, stores that session, and
 * retries the failed request with the new bearer token.
 */
package telnetro.com.pronto;

import telnetro.com.pronto.model.Session;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticator used for Oauth2
 */
public class OauthAuthenticator implements Authenticator {

    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String PASSWORD_GRANT = "password";
    private static final String CLIENT_CREDENTIALS = "client_credentials";
    private final ProntoCMSService mProntoCMSService;

    public OauthAuthenticator(ProntoCMSService pProntoCMSService) {
        mProntoCMSService = pProntoCMSService;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // Without a session there is no refresh token to send, so OkHttp is told to stop and hand
        // the 401 response to the caller.
        if (mProntoCMSService.getSession() == null) {
            return null;
        }

        try {
            final String refreshToken = mProntoCMSService.getRefreshToken();
            // Blocks until the token endpoint emits its first Session, so the retry waits for the
            // refresh. An error from the call is rethrown here and does not come back as null.
            Session session = mProntoCMSService.getService().refreshToken(REFRESH_TOKEN, mProntoCMSService.getConfig().getClientId(), mProntoCMSService.getConfig().getClientSecret(), refreshToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).blockingFirst();
            // Stored through setSession so that any OnAuthenticateListener also gets the new
            // tokens. The header below reads them back from the service.
            mProntoCMSService.setSession(session);
            return response.request().newBuilder()
                    .header("Authorization", "Bearer " + mProntoCMSService.getSession().getAccessToken())
                    .build();

        } catch (NoConfigException e) {
            // Without a config the service can't be built, so no retry is made and the failed
            // response goes back to the caller.
            return null;
        }
    }
}
