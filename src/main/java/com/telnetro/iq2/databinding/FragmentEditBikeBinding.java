/*
 * Declares the bike-editing layout's view references (an add button, name and crank containers, a
 * title TextView) and its bound EditBikeActivityFragmentViewModel, plus static factories for
 * R.layout.fragment_edit_bike. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept one explicitly.
 * The view fields are final and assigned once in the constructor, while mViewModel is left for a
 * subclass to fill through setViewModel.
 */
package com.telnetro.iq2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.R;
import com.telnetro.iq2.ui.bike.details.fragment.EditBikeActivityFragmentViewModel;

public abstract class FragmentEditBikeBinding extends ViewDataBinding {
  @NonNull
  public final Button addNewBikeButton;

  @NonNull
  public final LinearLayout crankContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView title;

  /**
   * Holds the view model that a subclass's setViewModel stores; getViewModel returns null until
   * one is set.
   */
  @Bindable
  protected EditBikeActivityFragmentViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected FragmentEditBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addNewBikeButton, LinearLayout crankContainer, LinearLayout nameContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewBikeButton = addNewBikeButton;
    this.crankContainer = crankContainer;
    this.nameContainer = nameContainer;
    this.title = title;
  }

  /**
   * A subclass must keep the view model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EditBikeActivityFragmentViewModel viewModel);

  @Nullable
  public EditBikeActivityFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBikeBinding>inflateInternal(inflater, R.layout.fragment_edit_bike, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditBikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached and without a parent; the caller adds the root view to its hierarchy.
    return ViewDataBinding.<FragmentEditBikeBinding>inflateInternal(inflater, R.layout.fragment_edit_bike, null, false, component);
  }

  @NonNull
  public static FragmentEditBikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditBikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.fragment_edit_bike and casts the result to this
    // type.
    return (FragmentEditBikeBinding)bind(component, view, R.layout.fragment_edit_bike);
  }
}
