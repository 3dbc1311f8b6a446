/*
 * Keeps the edit bike page in step with an observable view model: three texts for name, crank and
 * the first device, and four click handlers. setViewModel registers the model in slot 0, and
 * onChangeViewModel turns property notices into dirty bits. requestRebind later runs
 * executeBindings, which takes and clears the bits, reads only the values whose masks match and
 * writes them under the same masks. The parent holds the button, the name and crank rows and the
 * title; this class holds the root, the three texts and the devices row.
 */
package com.telnetro.iq2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.bike.details.fragment.EditBikeActivityFragmentViewModel;

/**
 * Dirty bits: 0x1 is the model, 0x2 name, 0x4 crank, 0x8 device1Name and 0x10 invalidate all.
 * The four click listeners are re-read only with 0x1 or 0x10.
 */
public class FragmentEditBikeBindingImpl extends FragmentEditBikeBinding {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentEditBikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: the eight tagged views 0 to 7 plus the title at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditBikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slot 7 as addNewBikeButton, 3 as crankContainer, 1 as nameContainer and
        // 8 as title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the seven tagged views; the title, at slot 8, is left as is.
        this.addNewBikeButton.setTag(null);
        this.crankContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask, so the first pass reads and writes every view.
                mDirtyFlags = 0x10L;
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
            setViewModel((EditBikeActivityFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditBikeActivityFragmentViewModel ViewModel) {
        // Registers the model in slot 0 so property notices reach onChangeViewModel; a different
        // or null model moves or drops that listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new model refreshes all texts and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EditBikeActivityFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: 0 (all) to 0x1, 28 name to 0x2, 7 crank to 0x4, 11 device1Name
     * to 0x8.
     */
    private boolean onChangeViewModel(EditBikeActivityFragmentViewModel ViewModel, int fieldId) {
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
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id sets no bit and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a notice during the pass sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These nulls are what the views get when the model is null: empty texts and no listeners.
        java.lang.String viewModelName = null;
        java.lang.String viewModelCrank = null;
        java.lang.String viewModelDevice1Name = null;
        android.view.View.OnClickListener viewModelOnEditNameClickListener = null;
        android.view.View.OnClickListener viewModelOnEditCrankClickListener = null;
        android.view.View.OnClickListener viewModelOnEditDevicesClickListener = null;
        android.view.View.OnClickListener viewModelOnDeleteBikeClickListener = null;
        EditBikeActivityFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                // All four listeners are read together, so a new model replaces every handler at
                // once.
                if (viewModel != null) {
                    viewModelOnEditNameClickListener = viewModel.getOnEditNameClickListener();
                    viewModelOnEditCrankClickListener = viewModel.getOnEditCrankClickListener();
                    viewModelOnEditDevicesClickListener = viewModel.getOnEditDevicesClickListener();
                    viewModelOnDeleteBikeClickListener = viewModel.getOnDeleteBikeClickListener();
                }
            }
            // For example, a name notice (id 28) sets 0x2: 0x2 & 0x13 is nonzero, so name is
            // re-read, while 0x2 & 0x15, 0x2 & 0x19 and 0x2 & 0x11 are all zero, so crank, device
            // and listeners stay as they are.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.crank
                    viewModelCrank = viewModel.getCrank();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.device1Name
                    viewModelDevice1Name = viewModel.getDevice1Name();
                }
            }
        }
        // The write masks match the read masks, so each view is touched only when its value was
        // fetched in this pass.
        if ((dirtyFlags & 0x11L) != 0) {

            this.nameContainer.setOnClickListener(viewModelOnEditNameClickListener);
            this.crankContainer.setOnClickListener(viewModelOnEditCrankClickListener);
            this.mboundView5.setOnClickListener(viewModelOnEditDevicesClickListener);
            // addNewBikeButton receives the model's delete-bike listener.
            this.addNewBikeButton.setOnClickListener(viewModelOnDeleteBikeClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCrank);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null device1Name is passed to the adapter as null, which leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelDevice1Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.crank
        flag 3 (0x8L): viewModel.device1Name
        flag 4 (0x10L): null
        flag mapping end*/
}
