/*
 * Declares the crank page binding: it exposes the LoaderButton as viewpagerNav, fixed by the
 * constructor from the view the subclass mapped, and holds the view model in mViewModel. inflate
 * loads fragment_crank through ViewDataBinding.inflateInternal, bind wraps an already inflated
 * root, and overloads without a component forward DataBindingUtil.getDefaultComponent().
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
import com.telnetro.iq2.ui.onboarding.configuration.crank.CrankFragmentViewModel;
import com.telnetro.iq2.view.LoaderButton;

/**
 * Binding for fragment_crank. It exposes the next button, which shows a loader while the length is stored.
 */
public abstract class FragmentCrankBinding extends ViewDataBinding {
  /**
   * Non-null and set once, so callers can reach the button without a lookup.
   */
  @NonNull
  public final LoaderButton viewpagerNav;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected CrankFragmentViewModel mViewModel;

  protected FragmentCrankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderButton viewpagerNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpagerNav = viewpagerNav;
  }

  /**
   * Implemented by the concrete binding, which decides whether the model is observed.
   */
  public abstract void setViewModel(@Nullable CrankFragmentViewModel viewModel);

  @Nullable
  public CrankFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentCrankBinding>inflateInternal(inflater, R.layout.fragment_crank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentCrankBinding>inflateInternal(inflater, R.layout.fragment_crank, null, false, component);
  }

  @NonNull
  public static FragmentCrankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_crank layout.
    return (FragmentCrankBinding)bind(component, view, R.layout.fragment_crank);
  }
}
