package telnetro.com.pronto;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import telnetro.com.pronto.model.Session;

import java.util.HashMap;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Service to perform calls to ProntoCMS.
 */
public class ProntoCMSService implements IProntoCMSService {

    private static final String PARAM_HEADERS = "param_headers";
    private final ServiceGenerator mGenerator;
    private ProntoCMS service;
    private Session mSession;
    private OnAuthenticateListener mListener;
    private ProntoCMSConfig mConfig;

    /**
     * General ProntoCms Service.
     *
     * @param pContext context
     * @param pConfig  config
     */
    public ProntoCMSService(Context pContext,
                            ProntoCMSConfig pConfig) {
        mConfig = pConfig;
        mSession = pConfig.getSession();
        // Must run after mConfig is set, because ServiceGenerator reads the endpoint from this
        // service while it is being constructed.
        mGenerator = new ServiceGenerator(this);
    }

    /**
     * Set the listener to set the authentication session.
     *
     * @param pListener listener
     */
    public void setOnAuthenticateListener(OnAuthenticateListener pListener) {
        mListener = pListener;
    }

    @Override
    public ProntoCMS getService() throws NoConfigException {
        // Created once on first use and reused for every later call.
        if (service == null) {
            service = mGenerator.createService(ProntoCMS.class);
        }
        return service;
    }

    OkHttpClient getClient() {
        return mGenerator.getClient();
    }

    @Override
    public ProntoCMS getService(final boolean isCaching) throws NoConfigException {
        if (service == null) {
            service = mGenerator.createService(ProntoCMS.class);
        }
        return service;
    }

    @Override
    public Dispatcher getDispatcher() {
        return mGenerator.getDispatcher();
    }

    /**
     * Get the previously stored refresh token.
     *
     * @return the refresh token
     */
    public String getRefreshToken() {
        // Throws a NullPointerException when no session is set, which is why the authenticator
        // checks getSession() first.
        return mSession.getRefreshToken();
    }

    /**
     * Set the current Pronto Cms session.
     *
     * @param pSession Oauth2 session.
     */
    public void setSession(final Session pSession) {
        // The authenticator also calls this after a token refresh, so the listener receives
        // refreshed sessions as well as new sign-ins.
        mSession = pSession;
        if (mListener != null) {
            mListener.setSession(mSession);
        }
    }

    /**
     * Get the current pronto session.
     *
     * @return pronto session.
     */
    Session getSession() {
        return mSession;
    }

    /**
     * Adds a global header to all ProntoCMS requests.
     *
     * @param key   header key
     * @param value header value
     */
    public void addHeader(String key, String value) {
        getConfig().addHeader(key, value);
    }

    /**
     * Clear all headers.
     */
    public void clearHeaders() {
        getConfig().clearHeaders();
    }

    /**
     * Remove a header.
     *
     * @param key key of the header
     */
    public void removeHeader(String key) {
        getConfig().removeHeader(key);
    }

    @Override
    public void setGsonConverter(Gson pGson) {
        // This replaces a static factory that ServiceGenerator reads only in init(), so init() runs
        // again and the service is created anew from it.
        ServiceGenerator.addGsonConverterFactory(pGson);
        mGenerator.init();
        service = null;
    }

    public ProntoCMSConfig getConfig() {
        return mConfig;
    }

    /**
     * Save instance state.
     *
     * @param pState bundle saved to in case of a configuration change or low memory.
     */
    public void onSaveInstanceState(Bundle pState) {
        if (pState == null) {
            return;
        }
        // Only the headers are saved; the session and the rest of the config are not.
        pState.putSerializable(PARAM_HEADERS, getConfig().getHeaders());
    }

    /**
     * Restore instance state.
     *
     * @param pState bundle saved in case of a configuration change or low memory.
     */
    public void onRestoreInstanceState(Bundle pState) {
        if (pState == null) {
            return;
        }
        // A bundle without this key yields null, which makes setHeaders throw.
        getConfig().setHeaders((HashMap<String, String>) pState.getSerializable(PARAM_HEADERS));
    }

    /**
     * Get the error return if the api returns a specific error.
     *
     * @param pClass    class to deserialize
     * @param throwable throwable during exception on call
     * @param <T>       class extending ProntoErrorResult
     * @return Error result.
     */
    public <T extends ProntoErrorResult> T getErrorResult(Class<T> pClass, Throwable throwable) {
        // Any failure, such as a throwable that is not an HttpException or a body that cannot be
        // converted, returns null instead of propagating.
        try {
            return mGenerator.getErrorResult(pClass, throwable);
        } catch (Exception pE) {
            return null;
        }
    }

    /**
     * Get the ErrorResult. Returns a a ProntoErrorResult or an OauthErrorResult.
     *
     * @param throwable the throwable during execution
     * @return the error
     */
    public ErrorResult getErrorResult(Throwable throwable) {
        // Any failure to read or parse the error body returns null.
        try {
            return mGenerator.getErrorResult(throwable);
        } catch (Exception pE) {
            return null;
        }
    }
}
