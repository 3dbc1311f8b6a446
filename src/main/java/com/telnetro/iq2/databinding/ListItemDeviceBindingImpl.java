/*
 * Keeps one row of the device list in step with its DeviceItemViewModel: an icon whose image and
 * visibility come from the model, a text with the serial number, and a check-mark visibility.
 * Property notices from the model set one dirty bit per property, while a new model or
 * invalidateAll sets bits that every group depends on. executeBindings snapshots and clears the
 * bits under the lock, reads only the values whose group is dirty, and then applies each group to
 * its view. As a result, a change to one property touches no other view.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview.DeviceItemViewModel;

/**
 * Binds one scanned power meter row: side icon, name and check mark. The row's click listener,
 * clickability and alpha are plain members, read again only when the view model is replaced.
 */
public class ListItemDeviceBindingImpl extends ListItemDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ListItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Root row (0), side icon (1), name (2) and check mark (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model in slot 0. sViewsWithIds is null because no
        // view here is looked up by id.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, which every mask in executeBindings includes, so
                // all five groups are re-read and re-applied.
                mDirtyFlags = 0x20L;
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
            setViewModel((DeviceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceItemViewModel ViewModel) {
        // Swaps the observer to the new model. Bit 0x1 then makes every group re-read, since each
        // mask includes it.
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
                return onChangeViewModel((DeviceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceItemViewModel ViewModel, int fieldId) {
        // 43 side, 45 sideVisibility, 42 serialNumber, 6 checkedVisibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids are ignored, and a false return means no rebind is scheduled for that
        // notice.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelMOnCheckedClickListener = null;
        boolean viewModelClickable = false;
        // These defaults are what the views get when the model is null: no listener, not
        // clickable, alpha 0 so the row is fully transparent, visibility 0 which is View.VISIBLE,
        // and a null serial number.
        float viewModelAlpha = 0f;
        int viewModelSide = 0;
        int viewModelSideVisibility = 0;
        java.lang.String viewModelSerialNumber = null;
        int viewModelCheckedVisibility = 0;
        DeviceItemViewModel viewModel = mViewModel;

        // 0x3f is the union of all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listener, clickable and alpha have no property bit of their own, so only 0x1 or 0x20
            // reach them. A notice with id 0 still counts, because it sets 0x1.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mOnCheckedClickListener
                        viewModelMOnCheckedClickListener = viewModel.mOnCheckedClickListener;
                        // read viewModel.clickable
                        viewModelClickable = viewModel.getClickable();
                        // read viewModel.alpha
                        viewModelAlpha = viewModel.getAlpha();
                    }
            }
            // Worked case: a notice with id 43 sets 0x2. 0x2 & 0x23 is nonzero, while 0x2 masked
            // with 0x21, 0x25, 0x29 and 0x31 is zero, so only the side is read and only the icon
            // image is set.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.side
                        viewModelSide = viewModel.getSide();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sideVisibility
                        viewModelSideVisibility = viewModel.getSideVisibility();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialNumber
                        viewModelSerialNumber = viewModel.getSerialNumber();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkedVisibility
                        viewModelCheckedVisibility = viewModel.getCheckedVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The listener first, since setOnClickListener makes the row clickable again.
            this.mboundView0.setOnClickListener(viewModelMOnCheckedClickListener);
            this.mboundView0.setClickable(viewModelClickable);
            this.mboundView0.setAlpha(viewModelAlpha);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // With no model, viewModelSide is 0, and that 0 is still passed to the helper.
            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.setImageViewResource(this.mboundView1, viewModelSide);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView1.setVisibility(viewModelSideVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes cost little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSerialNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(viewModelCheckedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.side
        flag 2 (0x4L): viewModel.sideVisibility
        flag 3 (0x8L): viewModel.serialNumber
        flag 4 (0x10L): viewModel.checkedVisibility
        flag 5 (0x20L): null
    flag mapping end*/
}
