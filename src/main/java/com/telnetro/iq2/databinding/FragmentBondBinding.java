/*
 * Declares the bond page binding's entry points: inflate loads fragment_bond through
 * ViewDataBinding.inflateInternal, bind wraps an already inflated root, and the overloads without
 * a component forward DataBindingUtil.getDefaultComponent(). No views are exposed as fields; the
 * subclass writes every bound view from the view model held in mViewModel.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.onboarding.configuration.bond.BondFragmentViewModel;

/**
 * Binding for fragment_bond: progress, error and retry of the settings write.
 */
public abstract class FragmentBondBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, which also registers it for change callbacks; null
   * until then.
   */
  @Bindable
  protected BondFragmentViewModel mViewModel;

  protected FragmentBondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass registers the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BondFragmentViewModel viewModel);

  @Nullable
  public BondFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentBondBinding>inflateInternal(inflater, R.layout.fragment_bond, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentBondBinding>inflateInternal(inflater, R.layout.fragment_bond, null, false, component);
  }

  @NonNull
  public static FragmentBondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_bond layout.
    return (FragmentBondBinding)bind(component, view, R.layout.fragment_bond);
  }
}
