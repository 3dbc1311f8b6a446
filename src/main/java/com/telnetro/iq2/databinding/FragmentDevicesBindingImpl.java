/*
 * Binds a device-scan screen to a DevicesFragmentViewModel: an error TextView gets text and
 * visibility, the refresh image and scan ProgressBar get visibility, and the refresh image and
 * LoaderButton get click listeners, with the button also getting a loading state. mDirtyFlags
 * gives bit 0 to a new or fully changed view model, bits 1 to 5 to individual properties and bit 6
 * to a full invalidation. Every mask in executeBindings is 0x41 plus at most one property bit, so
 * a single property change updates only its own view.
 */
package com.telnetro.iq2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragmentViewModel;

public class FragmentDevicesBindingImpl extends FragmentDevicesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // deviceContainer and deviceList are found by id in slots 5 and 6; slots 0 to 4 are found by
    // binding tags.
    sViewsWithIds.put(R.id.device_container, 5);
    sViewsWithIds.put(R.id.device_list, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  private long mDirtyFlags = -1L;

  public FragmentDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDevicesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots map to constructor arguments by position: 5 deviceContainer, 6 deviceList, 3 refresh,
    // 2 scanProgress, 4 viewpagerNav; slot 0 is the root RelativeLayout and slot 1 the error
    // TextView.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (com.telnetro.iq2.view.LoaderButton) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.refresh.setTag(null);
    this.scanProgress.setTag(null);
    this.viewpagerNav.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies in every mask, so a full invalidation re-reads and re-pushes every property
        // and listener.
        mDirtyFlags = 0x40L;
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
      setViewModel((DevicesFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DevicesFragmentViewModel ViewModel) {
    // Observed as local field 0, so property changes reach onFieldChange case 0.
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
        return onChangeViewModel((DevicesFragmentViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(DevicesFragmentViewModel ViewModel, int fieldId) {
    // Field ids map to bits: 0 the whole view model (0x1), 16 errorText (0x2), 17
    // errorTextVisibility (0x4), 41 scanProgressVisibility (0x8), 38 refreshVisibility (0x10), 25
    // loaderState (0x20); any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 16) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 17) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 41) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 25) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so concurrent changes set new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null view model these defaults are pushed as is; 0 equals View.VISIBLE, so the error
    // text, refresh image and progress bar are then shown.
    int viewModelErrorTextVisibility = 0;
    java.lang.String viewModelErrorText = null;
    int viewModelRefreshVisibility = 0;
    boolean viewModelLoaderState = false;
    android.view.View.OnClickListener viewModelRestartScanClickListener = null;
    android.view.View.OnClickListener viewModelOnNextClickedListener = null;
    int viewModelScanProgressVisibility = 0;
    com.telnetro.iq2.ui.onboarding.configuration.devices.DevicesFragmentViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7fL) != 0) {


        // Example: fieldId 17 sets 0x4; 0x4 & 0x45 is non-zero, so errorTextVisibility is read,
        // while 0x4 & 0x43 is 0, so errorText is not.
        if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorTextVisibility
                    viewModelErrorTextVisibility = viewModel.getErrorTextVisibility();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshVisibility
                    viewModelRefreshVisibility = viewModel.getRefreshVisibility();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderState
                    viewModelLoaderState = viewModel.getLoaderState();
                }
        }
        // Both listeners use mask 0x41 and have no property bit, so they are re-read only when the
        // view model is replaced or fully changed, or on invalidateAll.
        if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel.restartScanClickListener
                    viewModelRestartScanClickListener = viewModel.getRestartScanClickListener();
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.getErrorText();
                }
        }
        if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onNextClickedListener
                    viewModelOnNextClickedListener = viewModel.getOnNextClickedListener();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scanProgressVisibility
                    viewModelScanProgressVisibility = viewModel.getScanProgressVisibility();
                }
        }
    }
    if ((dirtyFlags & 0x43L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelErrorText);
    }
    if ((dirtyFlags & 0x45L) != 0) {

        this.mboundView1.setVisibility(viewModelErrorTextVisibility);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        this.refresh.setOnClickListener(viewModelRestartScanClickListener);
        this.viewpagerNav.setOnClickListener(viewModelOnNextClickedListener);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        this.refresh.setVisibility(viewModelRefreshVisibility);
    }
    if ((dirtyFlags & 0x49L) != 0) {

        this.scanProgress.setVisibility(viewModelScanProgressVisibility);
    }
    // Passes the button and the loading flag to the static BindLoadState on BaseViewModel.
    if ((dirtyFlags & 0x61L) != 0) {

        com.telnetro.iq2.ui.base.viewmodel.BaseViewModel.BindLoadState(this.viewpagerNav, viewModelLoaderState);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.errorText
      flag 2 (0x4L): viewModel.errorTextVisibility
      flag 3 (0x8L): viewModel.scanProgressVisibility
      flag 4 (0x10L): viewModel.refreshVisibility
      flag 5 (0x20L): viewModel.loaderState
      flag 6 (0x40L): null
    flag mapping end*/
}
