/*
 * Typed handle for the fragment_register layout. It exposes the terms TextView and the
 * LoaderButton as public final fields and holds the bound RegisterFragmentViewModel. Its static
 * factories inflate R.layout.fragment_register or attach to a view that is already inflated. Only
 * these two views are public; the subclass keeps the other bound views private and does all
 * rebinding once setViewModel is called.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.onboarding.configuration.register.RegisterFragmentViewModel;
import com.telnetro.iq2.view.LoaderButton;

/**
 * Binding for fragment_register, shared by the register, login and forgot-password modes.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsOfAgreement;

  /**
   * A LoaderButton whose text, enabled state, click listener and load state are all written by the
   * subclass.
   */
  @NonNull
  public final LoaderButton viewpagerNav;

  @Bindable
  protected RegisterFragmentViewModel mViewModel;

  /**
   * The subclass passes the views found at binding slots 9 and 11 for these two parameters.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsOfAgreement,
      LoaderButton viewpagerNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsOfAgreement = termsOfAgreement;
    this.viewpagerNav = viewpagerNav;
  }

  public abstract void setViewModel(@Nullable RegisterFragmentViewModel viewModel);

  @Nullable
  public RegisterFragmentViewModel getViewModel() {
    // Null until the subclass setter runs, or after it is given null.
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it; the result is typed through the type argument.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the root comes back detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_register layout.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
