/*
 * Keeps a crank-value screen in step with a CrankFragmentViewModel: a TextView shows a string, a
 * MeasureView shows and edits an integer between a minimum and a maximum, and a LoaderButton gets
 * a click listener and a loading state. Each pending change is a bit in mDirtyFlags. setViewModel,
 * onChangeViewModel and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears the bits, reads only the view-model properties those bits cover, and pushes them to the
 * views. Edits made on the MeasureView travel the other way, through mboundView2valueAttrChanged,
 * into setCrankValue.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class FragmentCrankBindingImpl extends FragmentCrankBinding {

    /**
     * Both are null: the layout has no included layouts and no views found only by id, so
     * mapBindings finds all four views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.telnetro.iq2.view.MeasureView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2valueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.crankValue
            //         is viewModel.setCrankValue((int) valueObj)
            int valueObj = com.telnetro.iq2.view.MeasureViewBinder.getValue(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel viewModel = mViewModel;



            // The view model can still be unset, or set to null, when the view fires; the edit is
            // then dropped rather than throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCrankValue(((int) (valueObj)));
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentCrankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCrankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, only the view model at slot 0; bindings[3] is
        // the LoaderButton that is used below as viewpagerNav.
        super(bindingComponent, root, 1
            , (com.telnetro.iq2.view.LoaderButton) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.telnetro.iq2.view.MeasureView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewpagerNav.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view gets its value before any view-model change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0x9, 0xb, 0xd), so this one bit
                // makes the next pass read every property and attach the inverse listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id this binding uses for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is refused by returning false.
        if (55 == variableId) {
            setViewModel((com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel ViewModel) {
        // Registers the new view model as observed field 0, so its property changes come back
        // through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so replacing the view model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model, 9 only crankValueString (bit 1), 25 only
        // loaderState (bit 2); any other id returns false and causes no rebind. crankValue,
        // minCrankValue, maxCrankValue and the click listener have no bit of their own and are
        // re-read only when bit 0 or bit 3 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMinCrankValue = 0;
        android.view.View.OnClickListener viewModelOnNextClickedListener = null;
        int viewModelCrankValue = 0;
        int viewModelMaxCrankValue = 0;
        java.lang.String viewModelCrankValueString = null;
        boolean viewModelLoaderState = false;
        com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is bits 0 and 3. For example, after only fieldId 9 the flags are 0x2: 0x2 & 0x9
            // is 0, so this read is skipped, while 0x2 & 0xb is 2, so the string below is read.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null view model the defaults (0, null, false) stay and are still
                    // pushed to the views below.
                    if (viewModel != null) {
                        // read viewModel.minCrankValue
                        viewModelMinCrankValue = viewModel.getMinCrankValue();
                        // read viewModel.onNextClickedListener
                        viewModelOnNextClickedListener = viewModel.getOnNextClickedListener();
                        // read viewModel.crankValue
                        viewModelCrankValue = viewModel.getCrankValue();
                        // read viewModel.maxCrankValue
                        viewModelMaxCrankValue = viewModel.getMaxCrankValue();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.crankValueString
                        viewModelCrankValueString = viewModel.getCrankValueString();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderState
                        viewModelLoaderState = viewModel.getLoaderState();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCrankValueString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setMaxUnit(viewModelMaxCrankValue);
            this.mboundView2.setMinUnit(viewModelMinCrankValue);
            com.telnetro.iq2.view.MeasureViewBinder.setValue(this.mboundView2, viewModelCrankValue);
            this.viewpagerNav.setOnClickListener(viewModelOnNextClickedListener);
        }
        // Bit 3 is set only by invalidateAll, so the inverse listener is attached on a full
        // invalidation and not on each view-model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.telnetro.iq2.view.MeasureViewBinder.setListener(this.mboundView2, (androidx.databinding.InverseBindingListener)mboundView2valueAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the button and the loading flag to the static BindLoadState on BaseViewModel.
            com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindLoadState(this.viewpagerNav, viewModelLoaderState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.crankValueString
        flag 2 (0x4L): viewModel.loaderState
        flag 3 (0x8L): null
    flag mapping end*/
}
