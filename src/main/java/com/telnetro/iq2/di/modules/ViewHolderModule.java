/*
 * Declares an empty module, so including it adds no bindings.
 */
package com.telnetro.iq2.di.modules;

@dagger.Module
public class ViewHolderModule {

}
