/*
 * Module tied to one Fragment that provides a Navigator wrapping it. The @PerFragment scope lets a
 * fragment-scoped component reuse one FragmentNavigator instead of building one per injection.
 */
package com.telnetro.iq2.di.modules;

import androidx.fragment.app.Fragment;

import com.telnetro.iq2.di.scope.PerFragment;
import com.telnetro.iq2.ui.base.navigator.FragmentNavigator;
import com.telnetro.iq2.ui.base.navigator.Navigator;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    /**
     * The fragment passed to each navigator, fixed for the module's lifetime.
     */
    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @PerFragment
    @Provides
    Navigator provideNavigator() {
        return new FragmentNavigator(mFragment);
    }
}
