/*
 * Keeps six views of the bond page in step with an observable view model. setViewModel registers
 * the model in local slot 0, so its property changes arrive in onChangeViewModel, which turns each
 * property id into one dirty bit. requestRebind later runs executeBindings, which takes and clears
 * the bits under the lock, reads only the properties whose masks match, and then writes each value
 * to its view under the same mask. A null model yields empty texts and visibility 0, which is
 * View.VISIBLE.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragmentViewModel;

/**
 * Binds the settings write page: description, percentage inside the progress frame, error text
 * and the retry button. The description is read from the attached view's profile, so the first
 * pass must run after attachView.
 */
public class FragmentBondBindingImpl extends FragmentBondBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; all six are found by their binding tags, so the table is null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;

    public FragmentBondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root (0), description (1), progress frame (2), percentage (3), error (4) and retry (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, the one that setViewModel registers the model in.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit; every mask in executeBindings includes it, so
                // the first pass reads and writes all six views.
                mDirtyFlags = 0x80L;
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
            setViewModel((BondFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BondFragmentViewModel ViewModel) {
        // Listens to the model in slot 0; a different or null model moves or drops that listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the viewModel id before scheduling the rebind.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BondFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BondFragmentViewModel ViewModel, int fieldId) {
        // 10 descriptionText, 34 percentage, 26 loaderVisibility, 16 errorText,
        // 18 errorVisibility, 40 retryVisibility.
        if (fieldId == 0) {
            // Property id 0 means every property changed, so the model bit is set and all values
            // are re-read.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids return false and set no bit, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means that a change landing mid-pass sets
        // new bits and triggers another rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: null text and visibility
        // 0.
        java.lang.String viewModelDescriptionText = null;
        java.lang.String viewModelPercentage = null;
        int viewModelLoaderVisibility = 0;
        java.lang.String viewModelErrorText = null;
        int viewModelErrorVisibility = 0;
        int viewModelRetryVisibility = 0;
        android.view.View.OnClickListener viewModelOnRetryClickListener = null;
        BondFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0x81 holds no property bit, so the retry listener is re-read only for a new model or
            // a full invalidation, never on a single property notice.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRetryClickListener
                        viewModelOnRetryClickListener = viewModel.getOnRetryClickListener();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }
            }
            // For example, a percentage notice (id 34) sets 0x4: 0x4 & 0x85 is nonzero, so
            // percentage is re-read, while 0x4 & 0x83 is zero, so the description is left alone.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.percentage
                        viewModelPercentage = viewModel.getPercentage();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.getErrorText();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retryVisibility
                        viewModelRetryVisibility = viewModel.getRetryVisibility();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is only touched when its value was
        // fetched in this pass.
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The progress frame that is shown or hidden here holds the percentage text.
            this.mboundView2.setVisibility(viewModelLoaderVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPercentage);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorText);
        }
        // The error text and its visibility share mboundView4 but have separate bits, so either
        // can change alone.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView4.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // A null model sets a null listener, so taps on the retry button then do nothing.
            this.mboundView5.setOnClickListener(viewModelOnRetryClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView5.setVisibility(viewModelRetryVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.descriptionText
        flag 2 (0x4L): viewModel.percentage
        flag 3 (0x8L): viewModel.loaderVisibility
        flag 4 (0x10L): viewModel.errorText
        flag 5 (0x20L): viewModel.errorVisibility
        flag 6 (0x40L): viewModel.retryVisibility
        flag 7 (0x80L): null
    flag mapping end*/
}
