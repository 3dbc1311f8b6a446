/*
 * Keeps the settings screen's add-bike button wired to whatever click listener the current view
 * model supplies. Setting a model, or a whole-object change notice from it, sets a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the bits under the lock and pushes the
 * listener onto the button. Only one value is bound, so any dirty bit leads to the same single
 * read and assignment.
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
 * Dirty bits: 0x1 is the model, 0x2 invalidate all. The list has an id but no expression (slot 2);
 * its adapter is set by DashboardSettingsFragment.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings fills bindings[2] with the view found by this id, and the private
        // constructor passes that entry on as deviceList.
        sViewsWithIds.put(R.id.device_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout (0), the button (1) and the list (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slot 0 is the view model, which is
        // registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addBike.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the invalidate bit and schedules the first
        // pass. On the first frame the button gets its listener, which is null when no model is
        // set.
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
            setViewModel((com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel ViewModel) {
        // Moves the observer from the previous model to this one, so notices from a replaced model
        // no longer mark this binding dirty.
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
                return onChangeViewModel((com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnAddBikeClickedListener = null;
        com.telnetro.iq2.ui.dashboard.settings.DashboardSettingsFragmentViewModel viewModel = mViewModel;

        // 0x3 covers both defined bits, so a new model or an invalidate re-reads the listener. For
        // example, after setViewModel dirtyFlags is 0x1, and 0x1 & 0x3 is 1. With a null model the
        // listener stays null, and the assignment below clears the button's previous listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnAddBikeClickedListener()
                    viewModelOnAddBikeClickedListener = viewModel.getOnAddBikeClickedListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.addBike.setOnClickListener(viewModelOnAddBikeClickedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
