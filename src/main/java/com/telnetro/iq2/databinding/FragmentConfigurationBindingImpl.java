/*
 * Binds the configuration page: the root LinearLayout takes slot 0, and the pager and tab dots,
 * found by id at slots 1 and 2, go to the parent's public fields. The constructor clears the
 * root's tag, tags the root with this binding and calls invalidateAll. executeBindings only clears
 * the flags, because no view reads the view model.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;

/**
 * The layout has no expressions, so the view model is only stored.
 */
public class FragmentConfigurationBindingImpl extends FragmentConfigurationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 must match the indices the private constructor casts to ViewPager and
        // TabLayout.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tab_dots, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentConfigurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // root at 0, pager at 1, tab_dots at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, though nothing is ever registered in it.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set; hasPendingBindings stays true until
                // executeBindings clears it.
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
            setViewModel((com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragmentViewModel) variable);
        }
        else {
            // Ids other than 55 return false, so the caller knows this layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragmentViewModel ViewModel) {
        // The model is only stored: no rebind is scheduled and its changes are not observed.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, so the pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
