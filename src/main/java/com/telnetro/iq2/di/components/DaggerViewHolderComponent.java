/*
 * Injects view holders using only an ActivityComponent. Context is read through a small provider
 * that defers to the activity component. That provider feeds a DoubleCheck-wrapped
 * ProfileViewModel factory, so one component hands the same ProfileViewModel to every
 * ProfileViewHolder it injects. The builder accepts a ViewHolderModule but only null-checks it;
 * the component is built from the activity component alone.
 */
package com.telnetro.iq2.di.components;

import android.content.Context;

import com.telnetro.iq2.di.modules.ViewHolderModule;
import com.telnetro.iq2.ui.base.BaseViewHolder_MembersInjector;
import com.telnetro.iq2.ui.dashboard.main.recyclerview.DashboardDeviceViewHolder;
import com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewHolder;
import com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel;
import com.telnetro.iq2.ui.dashboard.settings.recyclerview.ProfileViewModel_Factory;
import com.telnetro.iq2.ui.onboarding.configuration.devices.recyclerview.DeviceItemViewHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerViewHolderComponent {
  private DaggerViewHolderComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class ViewHolderComponentImpl implements ViewHolderComponent {
    private final ViewHolderComponentImpl viewHolderComponentImpl = this;
    /**
     * Memoized, so all profile view holders injected by one component share a single view model,
     * created on the first injection.
     */
    private Provider<ProfileViewModel> profileViewModelProvider;
    private Provider<Context> appContextProvider;

    private ViewHolderComponentImpl(final ActivityComponent activityComponentParam) {
      initialize(activityComponentParam);
    }

    /**
     * The context provider must be assigned before the factory is created, since the factory
     * captures the field's current value.
     */
    private void initialize(final ActivityComponent activityComponentParam) {
      this.appContextProvider = new AppContextProvider(activityComponentParam);
      this.profileViewModelProvider = DoubleCheck.provider(ProfileViewModel_Factory.create(appContextProvider));
    }

    @Override
    public void inject(ProfileViewHolder viewHolderParam) {
      injectProfileViewHolder(viewHolderParam);
    }

    /**
     * The view model is set through BaseViewHolder's injector, so the field lives on the base
     * class.
     */
    private ProfileViewHolder injectProfileViewHolder(ProfileViewHolder instance) {
      BaseViewHolder_MembersInjector.injectViewModel(instance, profileViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DashboardDeviceViewHolder viewHolderParam) {
    }

    @Override
    public void inject(DeviceItemViewHolder viewHolderParam) {
    }

    /**
     * Has no cache of its own. appContext() is called on each get(), but the DoubleCheck around
     * the view model means it is reached once per component.
     */
    private static final class AppContextProvider implements Provider<Context> {
      private final ActivityComponent activityComponent;

      AppContextProvider(ActivityComponent activityComponent) {
        this.activityComponent = activityComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNull(activityComponent.appContext(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Rejects a null module but stores nothing; build() never reads a ViewHolderModule.
     */
    @Deprecated
    public Builder viewHolderModule(ViewHolderModule viewHolderModule) {
      Preconditions.checkNotNull(viewHolderModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Only the activity component is required. If it is missing, an IllegalStateException names
     * ActivityComponent, and each successful build yields a component with its own
     * ProfileViewModel.
     */
    public ViewHolderComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new ViewHolderComponentImpl(activityComponent);
    }
  }
}
