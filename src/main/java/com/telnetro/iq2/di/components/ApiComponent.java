/*
 * Declares an unscoped Dagger graph on the application component plus ApiModule; it is used to set
 * the injected fields of the three API service classes.
 */
package com.telnetro.iq2.di.components;

import com.telnetro.iq2.api.AuthApiService;
import com.telnetro.iq2.api.CollectionApiService;
import com.telnetro.iq2.api.FCMApiService;
import com.telnetro.iq2.di.modules.ApiModule;

import dagger.Component;

/**
 * Api Component
 * <p>
 * Depends on the application component, whose objects it hands on, and injects the CMS API services.
 */
@Component(
        dependencies = AppComponent.class,
        modules = ApiModule.class
)
public interface ApiComponent extends AppComponent {
    /**
     * Each overload sets the fields of a service object that already exists.
     */
    void inject(AuthApiService service);
    void inject(CollectionApiService service);
    void inject(FCMApiService service);
}
