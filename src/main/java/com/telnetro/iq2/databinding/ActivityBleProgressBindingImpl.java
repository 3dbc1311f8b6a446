/*
 * Concrete binding for the BLE progress layout that pushes a BleProgressViewModel's values into
 * the views: error text and visibility, retry button visibility and click listener, percentage
 * text and loader visibility. setViewModel registers the model as observed field 0 and sets the
 * model bit. Property notifications reach onChangeViewModel, which sets one dirty bit per
 * property. executeBindings takes and clears the bits under the lock, calls only the getters whose
 * mask is hit, then applies those values. Bit 6 is set only by invalidateAll and appears in every
 * mask, so it forces a full refresh.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;

public class ActivityBleProgressBindingImpl extends ActivityBleProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views get no values and are found by id at slots 5 to 7; slots 0 to 4 hold
        // the root and the views the bindings write to.
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;

    public ActivityBleProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBleProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the view model observed slot 0, which onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.error.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The retry button is kept private; only its visibility and click listener are ever set.
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.percentage.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Sets bit 6, which every mask in executeBindings includes, so the first pass reads every
        // getter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
            // Id 55 is the only variable; a value that is not a BleProgressViewModel throws
            // ClassCastException.
            setViewModel((com.telnetro.iq2.ui.ble.BleProgressViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.ble.BleProgressViewModel ViewModel) {
        // Moves observation from the previous model to the new one before it is stored in the
        // field.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 appears in every mask, so a new model refreshes all six bound values.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, the view model registered in setViewModel.
                return onChangeViewModel((com.telnetro.iq2.ui.ble.BleProgressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnetro.iq2.ui.ble.BleProgressViewModel ViewModel, int fieldId) {
        // Field id 0 is the whole-object change signal, as sent by notifyChange, so it sets the
        // model bit and everything is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // Each property id gets its own bit, matching the flag mapping below; for example 26
            // sets 0x2, the bit that the loader-visibility mask 0x43 checks.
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
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Ids not listed set no bit and return false, so they trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock; a change that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorText = null;
        android.view.View.OnClickListener viewModelOnRetryClickListener = null;
        int viewModelLoaderVisibility = 0;
        java.lang.String viewModelPercentage = null;
        com.telnetro.iq2.ui.ble.BleProgressViewModel viewModel = mViewModel;
        int viewModelErrorVisibility = 0;
        int viewModelRetryVisibility = 0;

        // 0x7f covers bits 0 to 6; when none is set, no getter is called and every write below is
        // skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The click listener has no property bit of its own, so it is re-read only for a new
            // model (0x1) or a full refresh (0x40).
            if ((dirtyFlags & 0x41L) != 0) {
                    boolean viewModelJavaLangObjectNull = false;
                    // With a null model the locals keep their defaults: null text and visibility
                    // 0, which is View.VISIBLE.
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getOnRetryClickListener()
                    viewModelOnRetryClickListener = viewModel.getOnRetryClickListener();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getErrorVisibility()
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getRetryVisibility()
                    viewModelRetryVisibility = viewModel.getRetryVisibility();
                }
            }
            // Example: a loaderVisibility notification sets 0x2; 0x2 & 0x43 is non-zero while
            // every other mask misses, so only getLoaderVisibility is called and only progress is
            // written.
            if ((dirtyFlags & 0x43L) != 0) {

                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getLoaderVisibility()
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getPercentage()
                    viewModelPercentage = viewModel.getPercentage();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    boolean viewModelJavaLangObjectNull = false;
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.getErrorText()
                    viewModelErrorText = viewModel.getErrorText();
                }
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its read.
        if ((dirtyFlags & 0x49L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, viewModelErrorText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.error.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView4 is the retry button.
            this.mboundView4.setVisibility(viewModelRetryVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.mboundView4.setOnClickListener(viewModelOnRetryClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentage, viewModelPercentage);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.progress.setVisibility(viewModelLoaderVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loaderVisibility
        flag 2 (0x4L): viewModel.percentage
        flag 3 (0x8L): viewModel.errorText
        flag 4 (0x10L): viewModel.errorVisibility
        flag 5 (0x20L): viewModel.retryVisibility
        flag 6 (0x40L): null
        flag mapping end*/
}
