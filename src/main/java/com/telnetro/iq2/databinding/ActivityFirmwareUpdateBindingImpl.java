/*
 * Keeps the firmware update screen in step with an observable FirmwareUpdateActivityViewModel.
 * setViewModel registers the model as observable 0 and sets its bit. Each property change then
 * reaches onFieldChange and onChangeViewModel, which set one bit. requestRebind schedules
 * executeBindings, which takes and clears the bits under this object's lock, calls only the
 * getters whose bits are set and writes the matching views. mDirtyFlags is the only shared state,
 * so bits set while a pass runs are kept for the next one.
 */
package com.telnetro.iq2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;

/**
 * Dirty bits: 0x1 is the model, 0x2 to 0x100 one property each (see onChangeViewModel) and 0x200
 * invalidate all. A view is written only when its own bit, 0x1 or 0x200 is set; the retry
 * listener only with 0x1 or 0x200.
 */
public class ActivityFirmwareUpdateBindingImpl extends ActivityFirmwareUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title has an id but no expression, so it takes slot 8 after the tagged views 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFirmwareUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, as the private constructor reads them: root 0, progress 1, progressBar 2,
        // percentage 3, state 4, error 5, retry 6, hint 7 and title 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is kept for the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Each view with an expression loses the tag mapBindings matched it by. title is left
        // alone, since it was found by id.
        this.error.setTag(null);
        this.hint.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentage.setTag(null);
        this.progress.setTag(null);
        this.progressBar.setTag(null);
        this.retry.setTag(null);
        this.state.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. Every read and write below also tests 0x200,
                // so this one bit redraws the whole screen.
                mDirtyFlags = 0x200L;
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
            setViewModel((com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel ViewModel) {
        // Moves observation from any previous model to this one in slot 0. With null, nothing is
        // observed and the next pass writes the defaults. A null model therefore leaves progress,
        // error, retry and hint at visibility 0, which is View.VISIBLE, with null texts and no
        // retry listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone refreshes every view, because each mask below includes it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 55 changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 0 (all) to 0x1, 22 indeterminate to 0x2, 36 progressText to 0x4,
     * 35 progressPercentage to 0x8, 37 progressVisibility to 0x10, 15 error to 0x20, 40
     * retryVisibility to 0x40, 18 errorVisibility to 0x80, 46 stateVisibility to 0x100.
     */
    private boolean onChangeViewModel(com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel ViewModel, int fieldId) {
        // Property id 0 means every property changed. Bit 0x1 then makes the next pass call every
        // getter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that lands after this sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the model is null: no listener, a determinate bar, null
        // texts and visibility 0 (View.VISIBLE).
        android.view.View.OnClickListener viewModelOnRetryClickListener = null;
        boolean viewModelIndeterminate = false;
        java.lang.String viewModelProgressText = null;
        java.lang.String viewModelProgressPercentage = null;
        int viewModelProgressVisibility = 0;
        java.lang.String viewModelError = null;
        int viewModelRetryVisibility = 0;
        int viewModelErrorVisibility = 0;
        int viewModelStateVisibility = 0;
        com.telnetro.iq2.ui.dfu.FirmwareUpdateActivityViewModel viewModel = mViewModel;

        // 0x3ff covers all ten bits. For example, an error change sets 0x20. The test 0x20 & 0x221
        // is non-zero, so only getError is called and only error.setText runs; error's visibility
        // (mask 0x281) is not touched.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The retry listener has no property bit of its own, so it is read again only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnRetryClickListener()
                    viewModelOnRetryClickListener = viewModel.getOnRetryClickListener();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {

                if (viewModel != null) {
                    // read viewModel.indeterminate
                    viewModelIndeterminate = viewModel.getIndeterminate();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressText
                    viewModelProgressText = viewModel.getProgressText();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressPercentage
                    viewModelProgressPercentage = viewModel.getProgressPercentage();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                if (viewModel != null) {
                    // read viewModel.retryVisibility
                    viewModelRetryVisibility = viewModel.getRetryVisibility();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateVisibility
                    viewModelStateVisibility = viewModel.getStateVisibility();
                }
            }
        }
        // Writes use the same masks as the reads, so a view is written only when its value was
        // just read.
        if ((dirtyFlags & 0x201L) != 0) {

            this.retry.setOnClickListener(viewModelOnRetryClickListener);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            this.progressBar.setIndeterminate(viewModelIndeterminate);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // progressText goes to the state view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, viewModelProgressText);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentage, viewModelProgressPercentage);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.progress.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, viewModelError);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.retry.setVisibility(viewModelRetryVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.error.setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // stateVisibility drives the hint view, not the state view.
            this.hint.setVisibility(viewModelStateVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.indeterminate
        flag 2 (0x4L): viewModel.progressText
        flag 3 (0x8L): viewModel.progressPercentage
        flag 4 (0x10L): viewModel.progressVisibility
        flag 5 (0x20L): viewModel.error
        flag 6 (0x40L): viewModel.retryVisibility
        flag 7 (0x80L): viewModel.errorVisibility
        flag 8 (0x100L): viewModel.stateVisibility
        flag 9 (0x200L): null
        flag mapping end*/
}
