/*
 * Dagger members injector for BaseViewHolder: injectMembers asks the provider for a view model on
 * each call and writes it straight into the holder's viewModel field through injectViewModel,
 * which callers can also use directly with an instance they already have.
 */
package com.telnetro.iq2.ui.base;

import androidx.databinding.ViewDataBinding;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewHolder_MembersInjector<B extends ViewDataBinding, V extends MvvmViewModel> implements MembersInjector<BaseViewHolder<B, V>> {
  // Supplies the view model; it is queried once per injectMembers call and never at construction.
  private final Provider<V> viewModelProvider;

  public BaseViewHolder_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> MembersInjector<BaseViewHolder<B, V>> create(
      Provider<V> viewModelProvider) {
    return new BaseViewHolder_MembersInjector<B, V>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseViewHolder<B, V> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <B extends ViewDataBinding, V extends MvvmViewModel> void injectViewModel(
      BaseViewHolder<B, V> instance, V viewModel) {
    instance.viewModel = viewModel;
  }
}
