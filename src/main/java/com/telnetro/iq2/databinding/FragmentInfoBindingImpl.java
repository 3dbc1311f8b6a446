/*
 * Wires the fragment_info buttons to click listeners taken from a DashboardInfoFragmentViewModel.
 * Setting the view model registers it as observed field 0, marks bit 0x1 and asks for a rebind. A
 * later all-properties notification from the view model comes in through onFieldChange and marks
 * the same bit. executeBindings then takes and clears the dirty bits under the lock and applies
 * both listeners to the buttons.
 */
package com.telnetro.iq2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 is the model, 0x2 invalidate all. Both button listeners are re-read with either.
 */
public class FragmentInfoBindingImpl extends FragmentInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root (0), legal (1) and logoff (2). The null includes and the null id
        // table mean every bound view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the view model; this matches the registration in
        // setViewModel and the case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once mapping is done, and setRootTag stores this binding on
        // the root so bind can find it later.
        this.mboundView0.setTag(null);
        this.legal.setTag(null);
        this.logoff.setTag(null);
        setRootTag(root);
        // The field initializer set every bit. This call narrows the bits to the invalidate-all
        // bit 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setViewModel((com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel ViewModel) {
        // Moves the observer from any previous view model to this one, or drops it when null, so
        // the old model's changes stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 55 is the viewModel id also handled in setVariable; observers of this binding hear of
        // the change before the rebind runs.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel ViewModel, int fieldId) {
        // The getters are not bindable, so only id 0 (all properties) triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A change that arrives while
            // binding runs sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnLegalClickedListener = null;
        android.view.View.OnClickListener viewModelOnLogoffClickedListener = null;
        com.telnetro.iq2.ui.dashboard.info.DashboardInfoFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both listeners stay null, so the step below removes the
                // buttons' click handlers.
                if (viewModel != null) {
                    // read viewModel.getOnLegalClickedListener()
                    viewModelOnLegalClickedListener = viewModel.getOnLegalClickedListener();
                    // read viewModel.getOnLogoffClickedListener()
                    viewModelOnLogoffClickedListener = viewModel.getOnLogoffClickedListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.legal.setOnClickListener(viewModelOnLegalClickedListener);
            this.logoff.setOnClickListener(viewModelOnLogoffClickedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
