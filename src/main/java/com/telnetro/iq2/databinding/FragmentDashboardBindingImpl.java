/*
 * Binds a dashboard screen to a DashboardMainFragmentViewModel: only the view model's title is
 * pushed, into nameText. imageView, connectedText and deviceList are found by id and exposed as
 * fields, but executeBindings never touches them. mDirtyFlags uses bit 0 for a new or fully
 * changed view model, bit 1 for a title change and bit 2 for a full invalidation.
 */
package com.telnetro.iq2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragmentViewModel;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without binding tags are found by id and placed in these slots (2, 3, 4); slot 0, the
    // SwipeRefreshLayout, and slot 1, nameText, are found by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.connected_text, 3);
    sViewsWithIds.put(R.id.device_list, 4);
  }
  private long mDirtyFlags = -1L;

  public FragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the size of the bindings array, slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to constructor arguments by position: 3 connectedText, 4 deviceList, 2 imageView,
    // 1 nameText, 0 swiperefresh.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
    // Only the two tag-located views carry a binding tag to clear.
    this.nameText.setTag(null);
    this.swiperefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 exists only for full invalidation; it falls inside mask 0x7, so the next pass
        // pushes the title.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (55 == variableId) {
      setViewModel((DashboardMainFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DashboardMainFragmentViewModel ViewModel) {
    // Registers the view model as observed field 0, so its changes return through onFieldChange
    // case 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 55 is the viewModel id that setVariable also accepts.
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((DashboardMainFragmentViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(DashboardMainFragmentViewModel ViewModel, int fieldId) {
    // fieldId 0 marks the whole view model and 48 the title; any other id returns false and causes
    // no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 48) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so changes made during this pass set new bits rather
      // than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    com.telnetro.iq2.ui.dashboard.main.DashboardMainFragmentViewModel viewModel = mViewModel;

    // 0x7 covers every bit, so any pending change re-reads the title; with a null view model, null
    // is pushed to nameText.
    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): null
    flag mapping end*/
}
