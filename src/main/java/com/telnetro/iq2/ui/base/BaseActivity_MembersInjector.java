/*
 * Lets a component fill in the injected fields of a BaseActivity that it did not construct. create
 * captures the three providers, and each injectMembers call takes one value from each and writes
 * it through the static helpers, which can also be called one at a time with values already in
 * hand.
 */
package com.telnetro.iq2.ui.base;

import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;
import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Dagger members injector for BaseActivity. It sets the Realm, viewModel and tracker fields on an
 * instance that already exists, in that order, asking each provider once per injectMembers call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel> implements MembersInjector<BaseActivity<B, V>> {
  // Each provider decides whether get returns a shared or a new instance; the injector keeps no
  // values.
  private final Provider<Realm> mRealmProvider;

  private final Provider<V> viewModelProvider;

  private final Provider<Tracker> mTrackerProvider;

  public BaseActivity_MembersInjector(Provider<Realm> mRealmProvider, Provider<V> viewModelProvider,
      Provider<Tracker> mTrackerProvider) {
    this.mRealmProvider = mRealmProvider;
    this.viewModelProvider = viewModelProvider;
    this.mTrackerProvider = mTrackerProvider;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> MembersInjector<BaseActivity<B, V>> create(
      Provider<Realm> mRealmProvider, Provider<V> viewModelProvider,
      Provider<Tracker> mTrackerProvider) {
    // Only wraps the providers; nothing is resolved until injectMembers runs.
    return new BaseActivity_MembersInjector<B, V>(mRealmProvider, viewModelProvider, mTrackerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B, V> instance) {
    // BaseActivity reads none of these fields until inject returns in onCreate, so their order
    // does not affect that method.
    injectMRealm(instance, mRealmProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectMTracker(instance, mTrackerProvider.get());
  }

  // These write the fields directly, so BaseActivity's injected fields must not be private.
  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectMRealm(
      BaseActivity<B, V> instance, Realm mRealm) {
    instance.mRealm = mRealm;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseActivity<B, V> instance, V viewModel) {
    instance.viewModel = viewModel;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectMTracker(
      BaseActivity<B, V> instance, Tracker mTracker) {
    instance.mTracker = mTracker;
  }
}
