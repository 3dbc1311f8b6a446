/*
 * Binds activity_name to a NameActivityViewModel, but the layout has no expression that reads the
 * model. The model is only held, and a binding pass just clears the dirty flags. mapBindings fills
 * two slots, the ConstraintLayout root at 0 and the fragment FrameLayout at 1, and the private
 * constructor passes slot 1 to ActivityNameBinding. The constructor then clears the root's tag,
 * stores this binding on the root and calls invalidateAll so a first pass is requested.
 */
package com.telnetro.iq2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;

public class ActivityNameBindingImpl extends ActivityNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // fragment has an id but no expression, so it sits at index 1 after the root at 0.
        sViewsWithIds.put(R.id.fragment, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count, root plus fragment, and it must cover every index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No expression reads the model, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x2 is set, because setViewModel here never sets 0x1.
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
        // True only for id 55, and other ids change nothing. A non-null value that is not a
        // NameActivityViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        // 55: viewModel
        if (55 == variableId) {
            setViewModel((com.telnetro.iq2.ui.bike.details.name.NameActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.bike.details.name.NameActivityViewModel ViewModel) {
        // Only stores the model: no view depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so the pass only clears the flags.
        synchronized(this) {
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
