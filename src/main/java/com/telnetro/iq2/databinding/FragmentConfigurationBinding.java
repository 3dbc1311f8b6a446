/*
 * Declares the configuration page binding: it exposes the ViewPager and the TabLayout used as its
 * dot indicator as public final fields, set once by the constructor from views the subclass
 * mapped. inflate loads fragment_configuration through ViewDataBinding.inflateInternal, bind wraps
 * an already inflated root, and overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The view model is held in mViewModel for getViewModel.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.onboarding.configuration.ConfigurationFragmentViewModel;

/**
 * Binding for fragment_configuration: the page pager and its dot indicator.
 */
public abstract class FragmentConfigurationBinding extends ViewDataBinding {
  /**
   * Fixed after construction, so callers reach the pager through this field rather than a view
   * lookup.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Set from binding slot 2 by the subclass.
   */
  @NonNull
  public final TabLayout tabDots;

  /**
   * Null until setViewModel stores a model; the subclass's executeBindings never reads it.
   */
  @Bindable
  protected ConfigurationFragmentViewModel mViewModel;

  protected FragmentConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager,
      TabLayout tabDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabDots = tabDots;
  }

  public abstract void setViewModel(@Nullable ConfigurationFragmentViewModel viewModel);

  @Nullable
  public ConfigurationFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<FragmentConfigurationBinding>inflateInternal(inflater, R.layout.fragment_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentConfigurationBinding>inflateInternal(inflater, R.layout.fragment_configuration, null, false, component);
  }

  @NonNull
  public static FragmentConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_configuration layout.
    return (FragmentConfigurationBinding)bind(component, view, R.layout.fragment_configuration);
  }
}
