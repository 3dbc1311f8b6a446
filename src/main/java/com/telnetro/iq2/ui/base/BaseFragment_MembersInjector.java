/*
 * Lets a fragment component fill in the view model and tracker of a BaseFragment that it did not
 * construct. create captures the two providers, and each injectMembers call takes one value from
 * each, the view model first, and writes it through the static helpers.
 */
package com.telnetro.iq2.ui.base;

import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseFragment. It sets the viewModel and tracker fields on an
 * instance that already exists, asking each provider once per injectMembers call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel> implements MembersInjector<BaseFragment<B, V>> {
  // Each provider decides whether values are shared or new. BaseFragment injects only while
  // viewModel is null, so this normally runs once per fragment instance.
  private final Provider<V> viewModelProvider;

  private final Provider<Tracker> mTrackerProvider;

  public BaseFragment_MembersInjector(Provider<V> viewModelProvider,
      Provider<Tracker> mTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> MembersInjector<BaseFragment<B, V>> create(
      Provider<V> viewModelProvider, Provider<Tracker> mTrackerProvider) {
    return new BaseFragment_MembersInjector<B, V>(viewModelProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<B, V> instance) {
    // Each call asks both providers again, so injecting twice could replace the view model.
    injectViewModel(instance, viewModelProvider.get());
    injectMTracker(instance, mTrackerProvider.get());
  }

  // These write the fields directly, so BaseFragment's injected fields must not be private.
  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseFragment<B, V> instance, V viewModel) {
    // Writes the field directly, so viewModel must stay non-private in BaseFragment.
    instance.viewModel = viewModel;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectMTracker(
      BaseFragment<B, V> instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }
}
