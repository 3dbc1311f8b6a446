/*
 * Creates list-row holders for profiles from an inflated row binding. The base class receives the
 * binding and the row's view model, and inject lets the view-holder component supply that
 * per-holder model.
 */
package com.telnetro.iq2.ui.dashboard.settings.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telnetro.iq2.databinding.ListItemProfileBinding;
import com.telnetro.iq2.di.components.ViewHolderComponent;
import com.telnetro.iq2.ui.base.BaseViewHolder;

public class ProfileViewHolder extends BaseViewHolder<ListItemProfileBinding, ProfileViewModel> implements IProfileViewHolder {

    public static ProfileViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches row views itself.
        final ListItemProfileBinding binding = ListItemProfileBinding.inflate(inflater, parent, false);
        return new ProfileViewHolder(binding);
    }

    public ProfileViewHolder(ListItemProfileBinding binding) {
        super(binding);
    }

    @Override
    public void inject(ViewHolderComponent viewHolderComponent) {
        viewHolderComponent.inject(this);
    }

    private ListItemProfileBinding binding;
}
