/*
 * Binds one profile list row to a ProfileViewModel. Setting the view model, or a change
 * notification from it, marks the row dirty and asks for a rebind; executeBindings later copies
 * the model's two click listeners, the two icon visibilities and the name onto the row's views.
 * The dirty flags are the only state shared between the setters and the rebind, and every read or
 * write of them happens under the object's lock. With a null view model every value stays at its
 * default, so the row loses its listeners and name and shows both icons, since View.VISIBLE is 0.
 */
package com.telnetro.iq2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 is the model, 0x2 invalidate all. ProfileViewModel.update fires notifyChange (id 0),
 * which re-reads every getter.
 */
public class ListItemProfileBindingImpl extends ListItemProfileBinding {

    /**
     * The row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all five views are found through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: index 0 is the root LinearLayout and 1 to 4 are the tagged
        // views, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, here only the view model at local id 0. The
        // four views must be passed in the order the superclass constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags were used only to find the views; clearing them frees the tags for other uses.
        this.mboundView0.setTag(null);
        this.selected.setTag(null);
        this.normal.setTag(null);
        this.name.setTag(null);
        this.edit.setTag(null);
        // Stores this binding on the root so that it can be found again from the view.
        setRootTag(root);
        // Sets the invalidate-all bit so that the first pass writes every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because both bits lead to the same full rebind.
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
        // False tells the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        // 55: viewModel
        if (55 == variableId) {
            setViewModel((com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel ViewModel) {
        // Moves the change listener from the old model to the new one, so only the current model's
        // notifyChange reaches onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        // For example, after setViewModel(m) the flags are 0x1, and the next executeBindings reads
        // all five getters of m.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registration made by this binding.
                return onChangeViewModel((com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel ViewModel, int fieldId) {
        // The getters are not bindable, so only id 0 (all properties) triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True asks the caller to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets new flags and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickListener = null;
        int viewModelSelectedVisibility = 0;
        int viewModelNormalVisibility = 0;
        java.lang.String viewModelName = null;
        android.view.View.OnClickListener viewModelOnEditClickListener = null;
        com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel viewModel = mViewModel;

        // Either bit leads to a full read: 0x1 & 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOnClickListener()
                    viewModelOnClickListener = viewModel.getOnClickListener();
                    // read viewModel.getSelectedVisibility()
                    viewModelSelectedVisibility = viewModel.getSelectedVisibility();
                    // read viewModel.getNormalVisibility()
                    viewModelNormalVisibility = viewModel.getNormalVisibility();
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                    // read viewModel.getOnEditClickListener()
                    viewModelOnEditClickListener = viewModel.getOnEditClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Clicking anywhere on the row goes to the model's main listener.
            this.mboundView0.setOnClickListener(viewModelOnClickListener);
            this.selected.setVisibility(viewModelSelectedVisibility);
            this.normal.setVisibility(viewModelNormalVisibility);
            // The adapter only sets the text when it differs from what is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
            this.edit.setOnClickListener(viewModelOnEditClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
