/*
 * Keeps the fragment_name views in step with a NameFragmentViewModel in both directions. The view
 * model is observed as local field 0. Its change notifications set one of four dirty bits: model,
 * name, nameErrorText or full rebind. executeBindings then re-reads only the getters whose bit is
 * set before it writes values to the field and the button. Typed edits travel back through an
 * InverseBindingListener into setName. The editor action goes through a cached
 * OnEditorActionListenerImpl that forwards to onNameAction.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragmentViewModel;

/**
 * Binds the bike name page: the name field (two-way to viewModel.name, with its error and editor
 * action) and the next button.
 */
public class FragmentNameBindingImpl extends FragmentNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnEditorActionListenerImpl mViewModelOnNameActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // mViewModel is read when the edit happens, not captured earlier, so the text goes to
            // whichever view model is bound at that moment.
            NameFragmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setName(callbackArg_0);
            }
        }
    };

    public FragmentNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root (0), name field (1) and next button (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the binding tags after mapping keeps them from being matched again; setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.next.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask in executeBindings includes it, so a full
                // pass runs every block.
                mDirtyFlags = 0x8L;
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
            setViewModel((NameFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NameFragmentViewModel ViewModel) {
        // Registering under local field 0 routes the model's notifications to case 0 of
        // onFieldChange, and passing null drops the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NameFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the library request a rebind; an id not listed returns false and leaves
     * the views alone.
     */
    private boolean onChangeViewModel(NameFragmentViewModel ViewModel, int fieldId) {
        // 28 name, 29 nameErrorText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a notification that arrives
            // mid-pass sets fresh bits for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelNameErrorText = null;
        android.view.View.OnClickListener viewModelOnNextClickedListener = null;
        android.widget.TextView.OnEditorActionListener viewModelOnNameActionAndroidWidgetTextViewOnEditorActionListener = null;
        NameFragmentViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits; when none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a change of property 28 sets only 0x2. 0x2 & 0x9 is 0, so the listeners are
            // left as they were, while 0x2 & 0xb is non-zero, so the text is reloaded.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model both listeners stay null, and the block below removes the
                    // field's editor action and the button's click handler.
                    if (viewModel != null) {
                        // read viewModel.onNextClickedListener
                        viewModelOnNextClickedListener = viewModel.getOnNextClickedListener();
                        // read viewModel::onNameAction
                        viewModelOnNameActionAndroidWidgetTextViewOnEditorActionListener = (((mViewModelOnNameActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mViewModelOnNameActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mViewModelOnNameActionAndroidWidgetTextViewOnEditorActionListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameErrorText
                        viewModelNameErrorText = viewModel.getNameErrorText();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.name.setOnEditorActionListener(viewModelOnNameActionAndroidWidgetTextViewOnEditorActionListener);
            this.next.setOnClickListener(viewModelOnNextClickedListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a name
            // pushed back through the inverse listener does not reset the field while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Full rebind only: every edit is passed back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The error text passed on is null when no view model is bound or when its getter
            // returns null.
            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindError(this.name, viewModelNameErrorText);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        private NameFragmentViewModel value;
        public OnEditorActionListenerImpl setValue(NameFragmentViewModel value) {
            this.value = value;
            // Returning null for a null target lets the caller hand the result straight to
            // setOnEditorActionListener, which then clears it.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // The view model's boolean goes back to TextView, where true marks the editor action
            // as handled.
            return this.value.onNameAction(arg0, arg1, arg2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.nameErrorText
        flag 3 (0x8L): null
    flag mapping end*/
}
