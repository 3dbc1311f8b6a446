/*
 * Keeps the fragment_register views in step with a RegisterFragmentViewModel. The view model is
 * observed as local field 0. onChangeViewModel turns each known property id into one of 21 dirty
 * bits, and bit 21 stands for a full rebind. executeBindings re-reads a getter only when its own
 * bit, the model bit or the full bit is set, then writes text, visibility, errors, IME option,
 * enabled and load state to the views. The three EditTexts also send edits back to the username,
 * email and password setters, and the password field's editor action goes through a cached
 * OnEditorActionListenerImpl.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragmentViewModel;

/**
 * Binds the register page in all three modes: title, description link, the three fields (two-way
 * to username, email and password, with their errors), the forgot-password link, the terms row,
 * the general error and the main button.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Title view, written from a string resource id.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the description text and takes the login click listener; textVisibility decides
     * whether it is shown.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Username field: two-way with username, with its own visibility and error text.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Email field: two-way with email, with its own error text.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Password field: its text, visibility, IME option, error text and editor action all come from
     * the view model.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Takes the forgot-password click listener; loginTextVisibility decides whether it is shown.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Container whose visibility follows registerTextVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Takes the agree-terms click listener and the agreedToTerms error text.
     */
    @NonNull
    private final android.widget.CheckBox mboundView8;
    /**
     * General error line, set from errorText and errorTextVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    // listeners
    private OnEditorActionListenerImpl mViewModelOnPasswordActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            //         is viewModel.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            RegisterFragmentViewModel viewModel = mViewModel;
            // With no bound view model the typed username is dropped, and the field keeps showing
            // it.
            if (viewModel != null) {
                viewModel.setUsername(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the email field, writing into setEmail.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            RegisterFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the password field, writing into setPassword; the text is read from the
     * widget on every change.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            RegisterFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(callbackArg_0);
            }
        }
    };

    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root (0) and the views tagged binding_1 to binding_11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 11 go to the public fields declared in the superclass, and the other slots
        // are kept privately. Each cast type must match the view tagged at that index in the
        // layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.telnetro.iq2.view.LoaderButton) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.termsOfAgreement.setTag(null);
        this.viewpagerNav.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the full-rebind bit 0x200000
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55: viewModel
        if (55 == variableId) {
            setViewModel((RegisterFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterFragmentViewModel ViewModel) {
        // Only local field 0 is observed, and property changes of the view model come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of the new value under variable id 55 before the
        // rebind is scheduled.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegisterFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RegisterFragmentViewModel ViewModel, int fieldId) {
        // Each property id sets its own flag; see the flag mapping at the end.
        long flag;
        // Example: id 49 sets 0x2, the titleText bit, so of the read blocks only the one masked
        // 0x200003 runs. Id 0 means every property changed and sets 0x1, which every mask
        // contains.
        switch (fieldId) {
            case 0: flag = 0x1L; break;
            case 49: flag = 0x2L; break;
            case 10: flag = 0x4L; break;
            case 47: flag = 0x8L; break;
            case 53: flag = 0x10L; break;
            case 52: flag = 0x20L; break;
            case 54: flag = 0x40L; break;
            case 12: flag = 0x80L; break;
            case 13: flag = 0x100L; break;
            case 31: flag = 0x200L; break;
            case 33: flag = 0x400L; break;
            case 30: flag = 0x800L; break;
            case 32: flag = 0x1000L; break;
            case 27: flag = 0x2000L; break;
            case 39: flag = 0x4000L; break;
            case 1: flag = 0x8000L; break;
            case 16: flag = 0x10000L; break;
            case 17: flag = 0x20000L; break;
            case 5: flag = 0x40000L; break;
            case 25: flag = 0x80000L; break;
            case 14: flag = 0x100000L; break;
            // An id not in this list returns false, so no bit is set and no rebind is requested.
            default: return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so notifications that arrive mid-pass
            // set fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when no view model is bound. Example: a
        // visibility of 0 equals View.VISIBLE, so every view with bound visibility is shown.
        int viewModelTitleText = 0;
        java.lang.CharSequence viewModelDescriptionText = null;
        int viewModelTextVisibility = 0;
        java.lang.String viewModelUsername = null;
        int viewModelUserNameVisibility = 0;
        java.lang.String viewModelUsernameErrorText = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelEmailErrorText = null;
        java.lang.String viewModelPassword = null;
        int viewModelPasswordVisibility = 0;
        int viewModelPassordImeOption = 0;
        java.lang.String viewModelPasswordErrorText = null;
        int viewModelLoginTextVisibility = 0;
        int viewModelRegisterTextVisibility = 0;
        java.lang.String viewModelAgreedToTermsErrorText = null;
        java.lang.String viewModelErrorText = null;
        int viewModelErrorTextVisibility = 0;
        int viewModelButtonText = 0;
        boolean viewModelLoaderState = false;
        boolean viewModelEnabled = false;
        android.view.View.OnClickListener viewModelOnLoginClickedListener = null;
        android.view.View.OnClickListener viewModelOnForgotPasswordClickedListener = null;
        android.view.View.OnClickListener viewModelAgreeTermsClickedListener = null;
        android.view.View.OnClickListener viewModelTermsClickedListener = null;
        java.lang.CharSequence viewModelAgreementText = null;
        android.view.View.OnClickListener viewModelOnNextClickedListener = null;
        android.widget.TextView.OnEditorActionListener viewModelOnPasswordActionAndroidWidgetTextViewOnEditorActionListener = null;
        RegisterFragmentViewModel viewModel = mViewModel;

        // 0x3fffff covers all 22 bits; a pass with none of them set reads nothing.
        if ((dirtyFlags & 0x3fffffL) != 0) {

            // The listeners and the agreement text have no property bit of their own. They are
            // re-read only when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x200001L) != 0) {

                    if (viewModel != null) {
                        viewModelOnLoginClickedListener = viewModel.getOnLoginClickedListener();
                        viewModelOnForgotPasswordClickedListener = viewModel.getOnForgotPasswordClickedListener();
                        viewModelAgreeTermsClickedListener = viewModel.getAgreeTermsClickedListener();
                        viewModelTermsClickedListener = viewModel.getTermsClickedListener();
                        viewModelAgreementText = viewModel.getAgreementText();
                        // After this listener, the cached editor-action stub is retargeted to this
                        // view model by setValue; it is created on the first pass only.
                        viewModelOnNextClickedListener = viewModel.getOnNextClickedListener();
                        // read viewModel::onPasswordAction
                        viewModelOnPasswordActionAndroidWidgetTextViewOnEditorActionListener = (((mViewModelOnPasswordActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mViewModelOnPasswordActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mViewModelOnPasswordActionAndroidWidgetTextViewOnEditorActionListener).setValue(viewModel));
                    }
            }
            // Each block below follows one rule: its mask is 0x200001 plus the property's own bit,
            // so it runs on a new model, on a full rebind or on a change of that property.
            if ((dirtyFlags & 0x200003L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleText = viewModel.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x200005L) != 0) {

                    if (viewModel != null) {
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
            }
            if ((dirtyFlags & 0x200009L) != 0) {

                    if (viewModel != null) {
                        viewModelTextVisibility = viewModel.getTextVisibility();
                    }
            }
            if ((dirtyFlags & 0x200011L) != 0) {

                    if (viewModel != null) {
                        viewModelUsername = viewModel.getUsername();
                    }
            }
            if ((dirtyFlags & 0x200021L) != 0) {

                    if (viewModel != null) {
                        viewModelUserNameVisibility = viewModel.getUserNameVisibility();
                    }
            }
            if ((dirtyFlags & 0x200041L) != 0) {

                    if (viewModel != null) {
                        viewModelUsernameErrorText = viewModel.getUsernameErrorText();
                    }
            }
            if ((dirtyFlags & 0x200081L) != 0) {

                    if (viewModel != null) {
                        viewModelEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x200101L) != 0) {

                    if (viewModel != null) {
                        viewModelEmailErrorText = viewModel.getEmailErrorText();
                    }
            }
            if ((dirtyFlags & 0x200201L) != 0) {

                    if (viewModel != null) {
                        viewModelPassword = viewModel.getPassword();
                    }
            }
            if ((dirtyFlags & 0x200401L) != 0) {

                    if (viewModel != null) {
                        viewModelPasswordVisibility = viewModel.getPasswordVisibility();
                    }
            }
            if ((dirtyFlags & 0x200801L) != 0) {

                    if (viewModel != null) {
                        // The IME option is read as the view model names it and is applied to the
                        // password field further down.
                        viewModelPassordImeOption = viewModel.getPassordImeOption();
                    }
            }
            if ((dirtyFlags & 0x201001L) != 0) {

                    if (viewModel != null) {
                        viewModelPasswordErrorText = viewModel.getPasswordErrorText();
                    }
            }
            if ((dirtyFlags & 0x202001L) != 0) {

                    if (viewModel != null) {
                        viewModelLoginTextVisibility = viewModel.getLoginTextVisibility();
                    }
            }
            if ((dirtyFlags & 0x204001L) != 0) {

                    if (viewModel != null) {
                        viewModelRegisterTextVisibility = viewModel.getRegisterTextVisibility();
                    }
            }
            if ((dirtyFlags & 0x208001L) != 0) {

                    if (viewModel != null) {
                        viewModelAgreedToTermsErrorText = viewModel.getAgreedToTermsErrorText();
                    }
            }
            if ((dirtyFlags & 0x210001L) != 0) {

                    if (viewModel != null) {
                        viewModelErrorText = viewModel.getErrorText();
                    }
            }
            if ((dirtyFlags & 0x220001L) != 0) {

                    if (viewModel != null) {
                        viewModelErrorTextVisibility = viewModel.getErrorTextVisibility();
                    }
            }
            if ((dirtyFlags & 0x240001L) != 0) {

                    if (viewModel != null) {
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            if ((dirtyFlags & 0x280001L) != 0) {

                    if (viewModel != null) {
                        // With no view model, loaderState stays false, and false is what
                        // BindLoadState receives.
                        viewModelLoaderState = viewModel.getLoaderState();
                    }
            }
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (viewModel != null) {
                        // With no view model, enabled stays false, so the main button is disabled.
                        viewModelEnabled = viewModel.isEnabled();
                    }
            }
        }
        // With a null model every listener here is null, which removes the click and editor
        // handlers, and the agreement text is set to null.
        if ((dirtyFlags & 0x200001L) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnLoginClickedListener);
            this.mboundView5.setOnEditorActionListener(viewModelOnPasswordActionAndroidWidgetTextViewOnEditorActionListener);
            this.mboundView6.setOnClickListener(viewModelOnForgotPasswordClickedListener);
            this.mboundView8.setOnClickListener(viewModelAgreeTermsClickedListener);
            // termsOfAgreement carries both the agreement text and the terms click listener, while
            // mboundView8 takes the agree-terms listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOfAgreement, viewModelAgreementText);
            this.termsOfAgreement.setOnClickListener(viewModelTermsClickedListener);
            this.viewpagerNav.setOnClickListener(viewModelOnNextClickedListener);
        }
        // Only the full-rebind bit installs the three watchers, so they are not added again when
        // the view model is replaced. They read mViewModel at the moment they fire.
        if ((dirtyFlags & 0x200000L) != 0) {

            // Full rebind only: every edit of a field is passed back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x200003L) != 0) {

            // A string resource id; 0 (no view model) leaves the text as it is.
            if (viewModelTitleText != 0) {
                this.mboundView1.setText(viewModelTitleText);
            }
        }
        if ((dirtyFlags & 0x200005L) != 0) {

            // The description is a CharSequence, so styled text reaches the view with its spans
            // kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x200009L) != 0) {

            // mboundView2 both shows the description and holds the login click, so hiding it also
            // removes that click target.
            this.mboundView2.setVisibility(viewModelTextVisibility);
        }
        if ((dirtyFlags & 0x200011L) != 0) {

            // The adapter skips the write when the field already holds this text, so an edit sent
            // to setUsername and notified back ends after one round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsername);
        }
        if ((dirtyFlags & 0x200021L) != 0) {

            this.mboundView3.setVisibility(viewModelUserNameVisibility);
        }
        if ((dirtyFlags & 0x200041L) != 0) {

            // BindError receives null when there is no error text or no view model.
            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindError(this.mboundView3, viewModelUsernameErrorText);
        }
        if ((dirtyFlags & 0x200081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEmail);
        }
        if ((dirtyFlags & 0x200101L) != 0) {

            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindError(this.mboundView4, viewModelEmailErrorText);
        }
        if ((dirtyFlags & 0x200201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPassword);
        }
        if ((dirtyFlags & 0x200401L) != 0) {

            this.mboundView5.setVisibility(viewModelPasswordVisibility);
        }
        if ((dirtyFlags & 0x200801L) != 0) {

            // With no view model the option is 0, and 0 is still written to the field.
            this.mboundView5.setImeOptions(viewModelPassordImeOption);
        }
        if ((dirtyFlags & 0x201001L) != 0) {

            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindError(this.mboundView5, viewModelPasswordErrorText);
        }
        if ((dirtyFlags & 0x202001L) != 0) {

            this.mboundView6.setVisibility(viewModelLoginTextVisibility);
        }
        if ((dirtyFlags & 0x204001L) != 0) {

            this.mboundView7.setVisibility(viewModelRegisterTextVisibility);
        }
        if ((dirtyFlags & 0x208001L) != 0) {

            // This error goes to the check box, not to a text field.
            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindError(this.mboundView8, viewModelAgreedToTermsErrorText);
        }
        if ((dirtyFlags & 0x210001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelErrorText);
        }
        if ((dirtyFlags & 0x220001L) != 0) {

            this.mboundView10.setVisibility(viewModelErrorTextVisibility);
        }
        // Same resource-id rule as the title: an id of 0 leaves the button's current text in
        // place.
        if ((dirtyFlags & 0x240001L) != 0) {

            if (viewModelButtonText != 0) {
                this.viewpagerNav.setText(viewModelButtonText);
            }
        }
        if ((dirtyFlags & 0x280001L) != 0) {

            // The load state goes through BindLoadState; the enabled state is applied separately
            // in the next block.
            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindLoadState(this.viewpagerNav, viewModelLoaderState);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            // Example: a change of property 14 sets 0x100000, and 0x100000 & 0x300001 is non-zero,
            // so isEnabled is read and applied without the other getters being called.
            this.viewpagerNav.setEnabled(viewModelEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private RegisterFragmentViewModel value;
        public OnEditorActionListenerImpl setValue(RegisterFragmentViewModel value) {
            this.value = value;
            // A null target returns null, so the password field's editor listener is cleared
            // instead of being left on this stub.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // The view model decides whether the action is consumed, and TextView treats true as
            // handled.
            return this.value.onPasswordAction(arg0, arg1, arg2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.descriptionText
        flag 3 (0x8L): viewModel.textVisibility
        flag 4 (0x10L): viewModel.username
        flag 5 (0x20L): viewModel.userNameVisibility
        flag 6 (0x40L): viewModel.usernameErrorText
        flag 7 (0x80L): viewModel.email
        flag 8 (0x100L): viewModel.emailErrorText
        flag 9 (0x200L): viewModel.password
        flag 10 (0x400L): viewModel.passwordVisibility
        flag 11 (0x800L): viewModel.passordImeOption
        flag 12 (0x1000L): viewModel.passwordErrorText
        flag 13 (0x2000L): viewModel.loginTextVisibility
        flag 14 (0x4000L): viewModel.registerTextVisibility
        flag 15 (0x8000L): viewModel.agreedToTermsErrorText
        flag 16 (0x10000L): viewModel.errorText
        flag 17 (0x20000L): viewModel.errorTextVisibility
        flag 18 (0x40000L): viewModel.buttonText
        flag 19 (0x80000L): viewModel.loaderState
        flag 20 (0x100000L): viewModel.enabled
        flag 21 (0x200000L): null
    flag mapping end*/
}
