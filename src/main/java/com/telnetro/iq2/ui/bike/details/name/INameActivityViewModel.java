/*
 * Marker contract tying the name-editing view model to NameActivityView; it adds no members.
 */
package com.telnetro.iq2.ui.bike.details.name;

import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;

public interface INameActivityViewModel extends MvvmViewModel<NameActivityView> {

}
