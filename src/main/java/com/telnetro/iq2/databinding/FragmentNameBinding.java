/*
 * Typed handle for the fragment_name layout. It exposes the EditText and the Button as public
 * final fields and holds the bound NameFragmentViewModel. Its static factories inflate
 * R.layout.fragment_name or attach to a view that is already inflated. The subclass supplies
 * setViewModel and all rebinding; this class only holds the references and routes every factory
 * through the library with this layout id.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.onboarding.configuration.name.NameFragmentViewModel;

/**
 * Binding for fragment_name. The name field is two-way bound to the view model's name.
 */
public abstract class FragmentNameBinding extends ViewDataBinding {
  /**
   * Holds the text the user types; the subclass writes it from the view model and reads it back on
   * each edit.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final Button next;

  @Bindable
  protected NameFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the views come already
   * found in the inflated layout.
   */
  protected FragmentNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText name,
      Button next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.next = next;
  }

  public abstract void setViewModel(@Nullable NameFragmentViewModel viewModel);

  @Nullable
  public NameFragmentViewModel getViewModel() {
    // Null until the subclass setter runs, or after it is given null.
    return mViewModel;
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and has no layout params taken from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, null, false, component);
  }

  @NonNull
  public static FragmentNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_name layout.
    return (FragmentNameBinding)bind(component, view, R.layout.fragment_name);
  }
}
