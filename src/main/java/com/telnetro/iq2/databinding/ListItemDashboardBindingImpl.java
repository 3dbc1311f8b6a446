/*
 * Keeps the views of a dashboard row in step with a DashboardDeviceViewModel. Each observed
 * property has its own bit in mDirtyFlags, from 0x2 to 0x8000; bit 0x1 means the view model object
 * itself was replaced and bit 0x10000 means everything is invalid. setViewModel and onFieldChange
 * only raise bits and ask for a rebind. executeBindings then takes and clears the bits, calls only
 * the getters whose own bit, bit 0x1 or bit 0x10000 is set, and writes those values to the
 * matching views, which the constructor locates once and keeps in fields.
 */
package com.telnetro.iq2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;

public class ListItemDashboardBindingImpl extends ListItemDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id; each id maps to the
        // slot of the binding array that the constructor casts, for example PM_icon to slot 16 and
        // horizontal to slot 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.PM_icon, 16);
        sViewsWithIds.put(R.id.id_label, 17);
        sViewsWithIds.put(R.id.firmware_label, 18);
        sViewsWithIds.put(R.id.crank_label, 19);
        sViewsWithIds.put(R.id.power_gain_label, 20);
        sViewsWithIds.put(R.id.horizontal, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ListItemDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the binding array: slots 0 to 15 hold views with bindings, and slots
        // 16 to 21 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ListItemDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor exactly, for example linkedLabel is slot
        // 9, loader slot 15, update slot 5, updatePowerGain slot 8, warning slot 1 and zeroOffset
        // slot 14.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        // Only views carrying binding expressions have their lookup tag cleared; the id-only views
        // in slots 16 to 21 are left untouched.
        this.linkedLabel.setTag(null);
        this.loader.setTag(null);
        // Bound views without a public field are kept privately here, because executeBindings
        // writes the serial number, icons, battery text, alpha, name, firmware, crank length and
        // gain into them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.update.setTag(null);
        this.updatePowerGain.setTag(null);
        this.warning.setTag(null);
        this.zeroOffset.setTag(null);
        // Lets DataBindingUtil find this binding again from the row's root view.
        setRootTag(root);
        // Forces a complete first pass so every view shows the view model's values, or the
        // defaults if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 is part of every per-view mask in executeBindings, so this single
                // bit refreshes all views; the earlier all-ones value from the field initializer
                // is replaced here.
                mDirtyFlags = 0x10000L;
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
        // 55: viewModel variable id
        if (55 == variableId) {
            setViewModel((com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewModel ViewModel) {
        // Slot 0 now observes this view model, so its property notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model refreshes all views, just like a full
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is itself observable; this tells its listeners that the viewModel
        // property of the binding changed.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; returning true tells ViewDataBinding to schedule a rebind, while
        // false drops the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewModel ViewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) { // warningVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) { // alpha
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) { // firmwareVersion
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) { // updateVisible
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) { // crankLength
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 20) { // gain
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 50) { // updatePowerGainVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) { // linkedVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) { // linkedSerialNumber
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 44) { // sideIcon
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 3) { // batteryIcon
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 4) { // batteryPercentage
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 57) { // zeroOffsetVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 26) { // loaderVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Any other field id leaves the flags as they are and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock keeps bits raised during the view updates for the
            // following pass.
            mDirtyFlags = 0;
        }
        // Defaults used when the view model is null or a getter is skipped: 0 for visibilities,
        // which is View.VISIBLE, and for icon ids, null for texts, and 0f for alpha.
        int viewModelLoaderVisibility = 0;
        int viewModelUpdatePowerGainVisibility = 0;
        java.lang.String viewModelCrankLength = null;
        float viewModelAlpha = 0f;
        java.lang.String viewModelFirmwareVersion = null;
        int viewModelSideIcon = 0;
        com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewModel viewModel = mViewModel;
        int viewModelLinkedVisibility = 0;
        int viewModelWarningVisibility = 0;
        java.lang.String viewModelLinkedSerialNumber = null;
        java.lang.String viewModelGain = null;
        int viewModelUpdateVisible = 0;
        int viewModelZeroOffsetVisibility = 0;
        java.lang.String viewModelBatteryPercentage = null;
        int viewModelBatteryIcon = 0;
        java.lang.String viewModelName = null;

        // 0x1ffff covers all seventeen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Every mask joins one property bit with 0x1 and 0x10000; here 0x11001 reads the
            // battery icon when 0x1000, a new view model or a full invalidation is pending, and a
            // null view model skips the getter and keeps the default.
            if ((dirtyFlags & 0x11001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBatteryIcon()
                    viewModelBatteryIcon = viewModel.getBatteryIcon();
                }
            }
            if ((dirtyFlags & 0x14001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getZeroOffsetVisibility()
                    viewModelZeroOffsetVisibility = viewModel.getZeroOffsetVisibility();
                }
            }
            if ((dirtyFlags & 0x10021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUpdateVisible()
                    viewModelUpdateVisible = viewModel.getUpdateVisible();
                }
            }
            if ((dirtyFlags & 0x18001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoaderVisibility()
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCrankLength()
                    viewModelCrankLength = viewModel.getCrankLength();
                }
            }
            if ((dirtyFlags & 0x10201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLinkedVisibility()
                    viewModelLinkedVisibility = viewModel.getLinkedVisibility();
                }
            }
            // 0x10005 is 0x10000 | 0x4 | 0x1, so alpha is read on a full pass, a new view model or
            // an alpha change.
            if ((dirtyFlags & 0x10005L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAlpha()
                    viewModelAlpha = viewModel.getAlpha();
                }
            }
            if ((dirtyFlags & 0x10081L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getGain()
                    viewModelGain = viewModel.getGain();
                }
            }
            // 0x10003 is 0x10000 | 0x2 | 0x1; bit 0x2 is the one raised for warningVisibility.
            if ((dirtyFlags & 0x10003L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getWarningVisibility()
                    viewModelWarningVisibility = viewModel.getWarningVisibility();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getUpdatePowerGainVisibility()
                    viewModelUpdatePowerGainVisibility = viewModel.getUpdatePowerGainVisibility();
                }
            }
            if ((dirtyFlags & 0x12001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBatteryPercentage()
                    viewModelBatteryPercentage = viewModel.getBatteryPercentage();
                }
            }
            if ((dirtyFlags & 0x10801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSideIcon()
                    viewModelSideIcon = viewModel.getSideIcon();
                }
            }
            if ((dirtyFlags & 0x10401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLinkedSerialNumber()
                    viewModelLinkedSerialNumber = viewModel.getLinkedSerialNumber();
                }
            }
            if ((dirtyFlags & 0x10011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFirmwareVersion()
                    viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                }
            }
            if ((dirtyFlags & 0x10009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
            }
        }
        // The write phase repeats each read mask, so a view is written only when its value was
        // just read and never with a stale default from a skipped getter.
        if ((dirtyFlags & 0x10201L) != 0) {

            this.linkedLabel.setVisibility(viewModelLinkedVisibility);
            this.mboundView10.setVisibility(viewModelLinkedVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.loader.setVisibility(viewModelLoaderVisibility);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            // With a null view model this writes null text into the serial number view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelLinkedSerialNumber);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            // Both icon views pass an int resource id to BaseViewModel.setImageViewResource; when
            // no view model is set, that id is 0.
            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.setImageViewResource(this.mboundView11, viewModelSideIcon);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.setImageViewResource(this.mboundView12, viewModelBatteryIcon);
        }
        if ((dirtyFlags & 0x12001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelBatteryPercentage);
        }
        if ((dirtyFlags & 0x10005L) != 0) {

            // View.setAlpha exists only from API 11, so older platforms skip the call; without a
            // view model the container receives alpha 0f.
            if(getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(viewModelAlpha);}
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelName);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFirmwareVersion);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCrankLength);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGain);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            // updateVisible is an int passed straight to setVisibility, like the other visibility
            // getters.
            this.update.setVisibility(viewModelUpdateVisible);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            this.updatePowerGain.setVisibility(viewModelUpdatePowerGainVisibility);
        }
        if ((dirtyFlags & 0x10003L) != 0) {

            this.warning.setVisibility(viewModelWarningVisibility);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            // Driven by bit 0x4000, raised for zeroOffsetVisibility, and by the shared 0x1 and
            // 0x10000 bits.
            this.zeroOffset.setVisibility(viewModelZeroOffsetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
