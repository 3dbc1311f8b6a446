/*
 * Declares the dashboard layout's view references and its bound DashboardMainFragmentViewModel,
 * plus static factories that inflate R.layout.fragment_dashboard or bind an existing view of that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one explicitly. The view fields are final and set once in the
 * constructor, while mViewModel is written by a subclass through setViewModel.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.dashboard.main.DashboardMainFragmentViewModel;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView connectedText;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it is null until a
   * view model has been set.
   */
  @Bindable
  protected DashboardMainFragmentViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectedText, RecyclerView deviceList, ImageView imageView, TextView nameText,
      SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectedText = connectedText;
    this.deviceList = deviceList;
    this.imageView = imageView;
    this.nameText = nameText;
    this.swiperefresh = swiperefresh;
  }

  /**
   * A subclass must store the view model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DashboardMainFragmentViewModel viewModel);

  @Nullable
  public DashboardMainFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root and attachToRoot work as in LayoutInflater: root supplies layout parameters and, when
   * attachToRoot is true, receives the inflated view.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from R.layout.fragment_dashboard and casts the result
    // to this type.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
