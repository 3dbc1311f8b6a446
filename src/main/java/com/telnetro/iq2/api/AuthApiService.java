/*
 * Wraps the CMS authentication and profile calls as Observables that run on the io scheduler and
 * deliver on the main thread. The token, refresh, login and register flows pass each emitted
 * Session to processSession, which stores it in Profile and in the CMS service. Only the token and
 * refresh flows clear the stored session on error. Registration is chained into a login with the
 * same credentials. Updating serials reads the remote profile, edits it and writes it back.
 */
package com.telnetro.iq2.api;

import android.content.Context;
import android.text.TextUtils;

import com.telnetro.iq2.Profile;
import com.telnetro.iq2.di.components.ApiComponent;

import telnetro.com.pronto.ProntoCMS;
import telnetro.com.pronto.ProntoCMSService;
import telnetro.com.pronto.model.Session;
import telnetro.com.pronto.model.UserInfo;
import telnetro.com.pronto.request.RegisterRequest;
import telnetro.com.pronto.request.ResetPasswordRequest;
import telnetro.com.pronto.response.RegisterResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class AuthApiService extends ProntoCMSApiService {
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String CLIENT_CREDENTIALS = "client_credentials";
    private static final String PASSWORD_GRANT = "password";

    private final Profile mProfile;

    public AuthApiService(Context context, ProntoCMSService prontoCMSService, ProntoCMS prontoCMS, Profile profile) {
        super(context, prontoCMSService, prontoCMS);
        mProfile = profile;
    }

    @Override
    public void inject(ApiComponent apiComponent) {
        apiComponent.inject(this);
    }


    /**
     * Uses the client-credentials grant. Success stores the new session, and failure clears the
     * session kept in Profile before the error reaches the subscriber.
     */
    public Observable<Session> requestToken() {
        return getProntoCMS().requestToken(CLIENT_CREDENTIALS, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .doOnNext(this::processSession)
                .doOnError(this::onSessionError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Exchanges the given refresh token for a new session, with the same store-on-success and
     * clear-on-error handling as requestToken.
     */
    public Observable<Session> refreshToken(String refreshToken) {
        return getProntoCMS().refreshToken(REFRESH_TOKEN, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", refreshToken)
                .doOnNext(this::processSession)
                .doOnError(this::onSessionError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBody> resetPassword(String email) {
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
        resetPasswordRequest.setEmail(email);
        return getProntoCMS().passwordReset(resetPasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches the current profile, overwrites its powerMeterSerials extra with the serials joined
     * by commas, and sends the edited profile back. For example, ["A1","B2"] becomes "A1,B2", and
     * an empty list becomes an empty string.
     */
    public Observable<RegisterResponse> updateProfileSerials(List<String> serials) {
        return getProntoCMS().getProfile()
                .flatMap(response -> {
                    response.getData().getExtraData().put("powerMeterSerials", TextUtils.join(",", serials));
                    return updateProfile(response.getData());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    public Observable<RegisterResponse> updateProfile(UserInfo info) {
        return getProntoCMS().updateProfile(info).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RegisterResponse> getProfile() {
        return getProntoCMS().getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the token calls, a failed login leaves any stored session in place.
     */
    public Observable<Session> login(String email, String password) {
        return doLogin(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * No schedulers are set here, so register can chain this inside its own scheduled stream.
     */
    private Observable<Session> doLogin(String email, String password) {
        return getProntoCMS().login(PASSWORD_GRANT, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", email, password)
                // set session
                .doOnNext(this::processSession);
    }

    /**
     * Registers, then logs in with the same email and password, so the subscriber gets a session
     * rather than the registration response. switchMap drops an unfinished login if registration
     * emits again.
     */
    public Observable<Session> register(RegisterRequest registerRequest) {
        return getProntoCMS().registration(registerRequest)
                // login
                .switchMap(registerResponse -> doLogin(registerRequest.getEmailAddress(), registerRequest.getPassword()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Profile and the CMS service both receive the same session object, Profile persisting it
     * in preferences.
     */
    private void processSession(Session session) {
        mProfile.setSession(session);
        getProntoCMSService().setSession(session);
    }

    private void onSessionError(Throwable ex) {
        mProfile.setSession(null);
    }
}
