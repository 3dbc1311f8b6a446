/*
 * Drives the registration page, which shows one of three forms (register, login or forgot
 * password), held in mCurrentViewType. The bound layout reads bindable getters for visibility,
 * texts and error messages; switchViewType and the setters call notifyPropertyChanged so those
 * getters are read again. The main button's listener runs processRegister, processLogin or
 * processForgotPass. Each one validates the fields, shows the loader, disables the button and
 * subscribes to an AuthApiService call that ends in a success handler, onError or onComplete.
 * Register or login success advances the page through the view; a password reset returns to the
 * login form.
 */
package com.telnetro.iq2.ui.onboarding.configuration.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import com.telnetro.iq2.R;
import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.di.qualifier.ActivityContext;
import com.telnetro.iq2.ui.base.navigator.Navigator;
import com.telnetro.iq2.ui.onboarding.configuration.base.OnboardingViewModel;

import telnetro.com.pronto.ErrorResult;
import telnetro.com.pronto.ProntoCMSService;
import telnetro.com.pronto.model.Session;
import telnetro.com.pronto.request.RegisterRequest;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class RegisterFragmentViewModel extends OnboardingViewModel<RegisterFragmentView> implements IRegisterFragmentViewModel {

    /**
     * The three forms of the page; REGISTER is the starting form and the one onBackPressed returns
     * to.
     */
    enum ViewType {REGISTER, LOGIN, FORGOT_PASSWORD}

    private final Context mContext;
    private final Navigator mNavigator;

    private final AuthApiService mAuthApiService;

    private ViewType mCurrentViewType = ViewType.REGISTER;
    /**
     * Set true when a request starts and false on error, pause or any form switch.
     */
    private boolean mIsLoading;

    private String mUsername;
    private boolean mAgreedToTerms = false;
    private String mEmail;
    private String mPassword;
    private Disposable mRxDisposable;
    /**
     * Goes false while a request runs; onComplete, onError and onPause set it back to true.
     */
    private boolean mEnabled;
    private String mErrorText;
    private String mUsernameErrorText;
    private String mEmailErrorText;
    private String mPasswordErrorText;
    private String mAgreedToTermsErrorText;
    /**
     * Opens the reset form; back navigation returns to register, and a successful reset moves on
     * to login.
     */
    private final View.OnClickListener mOnForgotPassClickedListener = view -> switchViewType(ViewType.FORGOT_PASSWORD);
    /**
     * Toggles between login and register; from the reset form a tap goes to login.
     */
    private final View.OnClickListener mOnLoginClickedListener = view -> {
        if (mCurrentViewType == ViewType.LOGIN) {
            switchViewType(ViewType.REGISTER);
        } else {
            switchViewType(ViewType.LOGIN);
        }
    };
    /**
     * Flips the flag on each tap; only checking clears the error, and unchecking adds no error
     * until the next register attempt validates.
     */
    private final View.OnClickListener mOnAgreeTermsClickedListener = view -> {
        mAgreedToTerms = !mAgreedToTerms;

        if (mAgreedToTerms) {
            setAgreedToTermsErrorText(null); // clear error if there was one
        }
    };
    /**
     * The main button's handler; the default branch sends any unlisted type to registration.
     */
    private final View.OnClickListener mOnClickListener = view -> {
        switch (mCurrentViewType) {
            case LOGIN:
                processLogin();
                break;
            case FORGOT_PASSWORD:
                processForgotPass();
                break;
            case REGISTER:
            default:
                processRegister();
                break;
        }
    };
    private ProntoCMSService mProntoCMSService;

    @Inject
    public RegisterFragmentViewModel(
            @ActivityContext final Context context,
            final Navigator navigator,
            AuthApiService authApiService,
            ProntoCMSService prontoCMSService) {
        mAuthApiService = authApiService;
        mContext = context;
        mProntoCMSService = prontoCMSService;

        // Starts enabled so that the first submit is accepted.
        mEnabled = true;

        mNavigator = navigator;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels a pending request so its callbacks do not run after pause. The button and
        // loader are reset here instead, so the request can be sent again after resume.
        if (null != mRxDisposable) {
            mRxDisposable.dispose();
            setEnabled(true);
            setLoaderState(false);
        }
    }

    @Bindable
    public boolean getLoaderState() {
        return mIsLoading;
    }

    public void setLoaderState(boolean loaderState) {
        mIsLoading = loaderState;
        notifyPropertyChanged(25);
    }

    @Bindable
    public String getUsername() {
        return mUsername;
    }

    /**
     * Stores only, without a change notification, so the binding does not re-read this value after
     * a set made in code.
     */
    public void setUsername(String username) {
        mUsername = username;
    }

    @Bindable
    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    @Bindable
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        notifyPropertyChanged(14);
    }

    @Bindable
    public boolean isEnabled() {
        return mEnabled;
    }

    @Bindable
    public int getPasswordVisibility() {
        // Password shows for register and login and is hidden on the reset form, which sends only
        // the email.
        return mCurrentViewType == ViewType.REGISTER || mCurrentViewType == ViewType.LOGIN ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getPassordImeOption() {
        // The reset form gets the SEND keyboard action and the other two forms get DONE; an
        // unexpected type throws.
        switch (mCurrentViewType) {
            case FORGOT_PASSWORD:
                return EditorInfo.IME_ACTION_SEND;
            case REGISTER:
            case LOGIN:
                return EditorInfo.IME_ACTION_DONE;
            default:
                throw new IllegalStateException(String.format(Locale.US, "Unknown viewtype %s", mCurrentViewType.toString()));
        }
    }

    @Bindable
    public int getUserNameVisibility() {
        return mCurrentViewType == ViewType.REGISTER ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getTextVisibility() {
        return (mCurrentViewType == ViewType.REGISTER
                || mCurrentViewType == ViewType.LOGIN) ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getLoginTextVisibility() {
        return mCurrentViewType == ViewType.LOGIN ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getRegisterTextVisibility() {
        return mCurrentViewType == ViewType.REGISTER ? View.VISIBLE : View.GONE;
    }


    public boolean onPasswordAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }

    @Bindable
    public int getTitleText() {

        switch (mCurrentViewType) {
            case LOGIN:
                return R.string.onboarding_registration_vt_login_title_text;
            case FORGOT_PASSWORD:
                return R.string.onboarding_registration_vt_forgot_password_title_text;
            case REGISTER:
            default:
                return R.string.onboarding_registration_title_text;
        }
    }

    @Bindable
    public int getButtonText() {

        switch (mCurrentViewType) {
            case LOGIN:
                return R.string.onboarding_registration_button_vt_login_text;
            case FORGOT_PASSWORD:
                return R.string.onboarding_registration_button_vt_forgot_password_text;
            case REGISTER:
            default:
                return R.string.onboarding_registration_button_vt_register_text;
        }
    }

    @Bindable
    public String getErrorText() {
        return mErrorText;
    }

    /**
     * getErrorTextVisibility also derives from mErrorText, so a change here must refresh two
     * bindable values.
     */
    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(17);
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getErrorTextVisibility() {
        // Null and empty both hide the error line, which is why callers pass null to clear it.
        return TextUtils.isEmpty(mErrorText) ? View.GONE : View.VISIBLE;
    }

    private void switchViewType(ViewType viewType) {

        // update the binding fields
        mCurrentViewType = viewType;
        // Clearing the error first keeps a message from the previous form from showing on the new
        // one.
        setErrorText(null); // clear error if there was one

        // update all binding field getters linked to the viewtype
        notifyPropertyChanged(52);
        notifyPropertyChanged(33);
        notifyPropertyChanged(47);
        notifyPropertyChanged(49);
        notifyPropertyChanged(5);
        notifyPropertyChanged(30);
        notifyPropertyChanged(16);
        notifyPropertyChanged(10);
        notifyPropertyChanged(27);
        notifyPropertyChanged(39);

        // Also stops the loader, e.g. when onForgotPassSuccess switches to login after a reset
        // request.
        setLoaderState(false);
    }

    @Bindable
    public String getUsernameErrorText() {
        return mUsernameErrorText;
    }

    /**
     * The error setters are private; only the validate methods fill or clear these messages.
     */
    private void setUsernameErrorText(String usernameErrorText) {
        mUsernameErrorText = usernameErrorText;
        notifyPropertyChanged(54);
    }

    @Bindable
    public String getEmailErrorText() {
        return mEmailErrorText;
    }

    private void setEmailErrorText(String emailErrorText) {
        mEmailErrorText = emailErrorText;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getPasswordErrorText() {
        return mPasswordErrorText;
    }

    private void setPasswordErrorText(String passwordErrorText) {
        mPasswordErrorText = passwordErrorText;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getAgreedToTermsErrorText() {
        return mAgreedToTermsErrorText;
    }

    private void setAgreedToTermsErrorText(String agreedToTermsErrorText) {
        mAgreedToTermsErrorText = agreedToTermsErrorText;
        notifyPropertyChanged(1);
    }

    @Bindable
    public CharSequence getDescriptionText() {

        String description = "";
        String highLighted = "";

        // On the reset form neither string is loaded, so the description stays empty.
        if (mCurrentViewType == ViewType.REGISTER) {

            highLighted = mContext.getString(R.string.onboarding_registration_login);
            description = mContext.getString(R.string.onboarding_registration_description_text);
        } else if (mCurrentViewType == ViewType.LOGIN) {

            highLighted = mContext.getString(R.string.onboarding_login_register);
            description = mContext.getString(R.string.onboarding_login_description_text);
        }

        // If the highlight is missing from the description, for instance in a translation worded
        // differently, the plain text comes back uncoloured. For a description "Have an account?
        // Log in" and a highlight "Log in", startIndex is 16 and the span covers 16 to 22.
        int startIndex = description.indexOf(highLighted);

        if (startIndex == -1) {
            return description;
        }

        final int textColor = ContextCompat.getColor(mContext, R.color.offYellow);

        Spannable spannable = new SpannableString(description);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);

        // Only the first occurrence is coloured, since indexOf finds one match;
        // INCLUSIVE_INCLUSIVE also extends the span over text inserted at either edge.
        spannable.setSpan(foregroundColorSpan, startIndex, startIndex + highLighted.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannable;
    }

    public CharSequence getAgreementText() {
        String agreement = mContext.getString(R.string.onboarding_registration_accept_terms);
        String highLighted = mContext.getString(R.string.Register_TermsHighlightedText);

        int startIndex = agreement.indexOf(highLighted);

        if (startIndex == -1) {
            return agreement;
        }

        final int textColor = ContextCompat.getColor(mContext, R.color.offYellow);

        Spannable spannable = new SpannableString(agreement);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);

        spannable.setSpan(foregroundColorSpan, startIndex, startIndex + highLighted.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannable;
    }

    @Override
    public View.OnClickListener getOnNextClickedListener() {
        return mOnClickListener;
    }

    public View.OnClickListener getOnForgotPasswordClickedListener() {
        return mOnForgotPassClickedListener;
    }

    public View.OnClickListener getOnLoginClickedListener() {
        return mOnLoginClickedListener;
    }

    public View.OnClickListener getAgreeTermsClickedListener() {
        return mOnAgreeTermsClickedListener;
    }

    public View.OnClickListener getTermsClickedListener() {

        // A new listener is built on each call; it opens the URL from the legal_url string
        // resource through the navigator with ACTION_VIEW.
        return view -> {
            String tosUrl = mContext.getString(R.string.legal_url);
            Intent openLink = new Intent(Intent.ACTION_VIEW);
            openLink.setData(Uri.parse(tosUrl));
            mNavigator.startActivity(openLink);
        };
    }

    private void onError(Throwable e) {

        // Uses the message from the CMS error body when the service can extract one; otherwise it
        // falls back to the throwable's localized message, and a null message hides the error
        // line.
        ErrorResult errorResult = mProntoCMSService.getErrorResult(e);
        if (null != errorResult) {
            setErrorText(errorResult.getError().getMessage());
        } else {
            setErrorText(e.getLocalizedMessage());
        }

        // Re-enables the button and stops the loader so the user can submit again.
        setEnabled(true);
        setLoaderState(false);
    }

    private void processRegister() {

        if (!validateRegister()) {
            return;
        }

        setLoaderState(true);

        RegisterRequest registerRequest = new RegisterRequest();

        registerRequest.setEmailAddress(mEmail);
        registerRequest.setFirstName(mUsername);
        registerRequest.setLastName(mUsername);
        registerRequest.setPassword(mPassword);

        // Stores the device locale as a BCP 47 tag, such as "en-US".
        registerRequest.getExtraData().put("currentLocale", Locale.getDefault().toLanguageTag());
        // In UTC, as the 'Z' says, e.g. "2024-05-01T12:30:00.000Z".
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without this the formatter would use the device time zone while the literal 'Z' still
        // marks the value as UTC.
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        registerRequest.getExtraData().put("termsAcceptedDate", utcFormat.format(new Date()));

        setErrorText(null); // clear error
        // Disabled before subscribing; isEnabled stays false until onComplete, onError or onPause
        // sets it back.
        setEnabled(false);

        // Kept so onPause can dispose it and stop the callbacks; success goes to
        // onRegisterSuccess, failure to onError and completion to onComplete.
        mRxDisposable = mAuthApiService.register(registerRequest)
                .subscribe(this::onRegisterSuccess, this::onError, this::onComplete);
    }

    private void processLogin() {

        if (!validateLogin()) {
            return;
        }

        // Same order as processRegister: loader on, old error cleared, button disabled, then the
        // request.
        setLoaderState(true);

        setErrorText(null); // clear error

        setEnabled(false);

        mRxDisposable = mAuthApiService.login(mEmail, mPassword)
                .subscribe(this::onLoginSuccess, this::onError, this::onComplete);
    }

    private void processForgotPass() {

        if (!validateForgotPass()) {
            return;
        }

        setLoaderState(true);

        setErrorText(null); // clear error

        setEnabled(false);

        // The reset request carries only the email; success switches the page to the login form.
        mRxDisposable = mAuthApiService.resetPassword(mEmail)
                .subscribe(this::onForgotPassSuccess, this::onError, this::onComplete);
    }

    /**
     * Only checks that some email was entered; the reset form has no other input.
     */
    private boolean validateForgotPass() {

        boolean isValid = true;

        if (TextUtils.isEmpty(mEmail)) {
            setEmailErrorText(mContext.getString(R.string.onboarding_registration_email_error));
            isValid = false;
        } else {
            setEmailErrorText(null);
        }

        return isValid;
    }

    /**
     * Both checks always run, so a missing email and a missing password show their errors
     * together.
     */
    private boolean validateLogin() {

        boolean isValid = true;

        if (TextUtils.isEmpty(mPassword)) {
            setPasswordErrorText(mContext.getString(R.string.onboarding_registration_password_error));
            isValid = false;
        } else {
            setPasswordErrorText(null);
        }

        if (TextUtils.isEmpty(mEmail)) {
            setEmailErrorText(mContext.getString(R.string.onboarding_registration_email_error));
            isValid = false;
        } else {
            setEmailErrorText(null);
        }

        return isValid;
    }

    /**
     * Same rule as validateLogin(), adding username, agreement to the terms and the password rule
     * of validatePassword().
     */
    private boolean validateRegister() {

        boolean isValid = true;

        if (TextUtils.isEmpty(mUsername)) {
            setUsernameErrorText(mContext.getString(R.string.onboarding_registration_username_error));
            isValid = false;
        } else {
            setUsernameErrorText(null);
        }

        // An empty password gets the missing-field message; a non-empty one gets the rule message
        // if validatePassword rejects it.
        if (TextUtils.isEmpty(mPassword)) {
            setPasswordErrorText(mContext.getString(R.string.onboarding_registration_password_error));
            isValid = false;
        } else if (!validatePassword(mPassword)) {
            setPasswordErrorText(mContext.getString(R.string.onboarding_registration_password_rule_error));
            isValid = false;
        } else {
            setPasswordErrorText(null);
        }

        if (TextUtils.isEmpty(mEmail)) {
            setEmailErrorText(mContext.getString(R.string.onboarding_registration_email_error));
            isValid = false;
        } else {
            setEmailErrorText(null);
        }

        // Checked on each attempt, so the error appears even if the box was never touched.
        if (!mAgreedToTerms) {
            setAgreedToTermsErrorText(mContext.getString(R.string.onboarding_registration_agreement_error));
            isValid = false;
        } else {
            setAgreedToTermsErrorText(null);
        }

        return isValid;
    }

    private void onRegisterSuccess(Session session) {

        // Moves the onboarding flow on through the view's onNext.
        getView().onNext();
    }

    private void onForgotPassSuccess(ResponseBody body) {

        // Returns to login so the user can sign in after the reset; switchViewType also clears the
        // error and the loader.
        switchViewType(ViewType.LOGIN);
    }

    private void onLoginSuccess(Session session) {
        getView().onNext();
    }


    /**
     * Runs after the success handler; it makes the button usable again.
     */
    private void onComplete() {
        setEnabled(true);
    }


    @Override
    public boolean onBackPressed() {

        // From the login or reset form, back returns to register and is consumed; only on the
        // register form does the press reach the base class.
        if (ViewType.REGISTER != mCurrentViewType) {
            switchViewType(ViewType.REGISTER);
            return true;
        }

        return super.onBackPressed();
    }

}
