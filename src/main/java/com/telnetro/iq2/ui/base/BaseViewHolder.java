/*
 * Ties a RecyclerView row to a view model through data binding. The constructor builds a Dagger
 * component for this holder from the host activity's component and lets the subclass inject into
 * it. It then puts the view model on the binding and attaches this holder as its view. Every
 * message to the user goes to the hosting BaseActivity, which is looked up again from the row's
 * context on each call.
 */
package com.telnetro.iq2.ui.base;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.iq2.di.components.DaggerViewHolderComponent;
import com.telnetro.iq2.di.components.ViewHolderComponent;
import com.telnetro.iq2.ui.base.view.MvvmView;
import com.telnetro.iq2.ui.base.viewmodel.MvvmViewModel;
import com.telnetro.iq2.utils.Utils;

import javax.inject.Inject;

/**
 * Base for list rows with a view model: each holder gets its own ViewHolderComponent, since view
 * models are kept per component, and binds the row to its view model (variable 55, viewModel).
 * Toasts and error dialogs are shown by the BaseActivity the list lives in.
 */
@SuppressWarnings("unchecked")
public abstract class BaseViewHolder<B extends ViewDataBinding, V extends MvvmViewModel> extends RecyclerView.ViewHolder implements MvvmView {

    protected final B binding;

    /**
     * Not private, because Dagger field injection cannot write private fields; the subclass's
     * inject call fills it during construction.
     */
    @Inject
    protected V viewModel;

    public BaseViewHolder(B binding) {
        // itemView has to be set first, since host() reads the activity from itemView's context.
        super(binding.getRoot());
        this.binding = binding;
        // inject runs from this superclass constructor, before the subclass's field initializers
        // and constructor body, so an override must not rely on the subclass's own fields.
        inject(DaggerViewHolderComponent.builder()
                .activityComponent(host().activityComponent())
                .build());
        // This must come after injection, because viewModel is null before it and attachView would
        // then throw.
        binding.setVariable(55, viewModel);
        viewModel.attachView(this, null);
    }

    /**
     * Must set viewModel; if it stays null, the constructor fails at attachView.
     */
    public abstract void inject(ViewHolderComponent viewHolderComponent);

    public V viewModel() {
        return viewModel;
    }

    /**
     * Applies pending binding changes now instead of on the next frame, so a freshly bound row is
     * measured with its new data.
     */
    public void executePendingBindings() {
        binding.executePendingBindings();
    }

    private BaseActivity host() {
        return Utils.castActivityFromContext(itemView.getContext(), BaseActivity.class);
    }

    @Override
    public void showToast(String message, int duration) {
        host().showToast(message, duration);
    }

    @Override
    public void showToast(@StringRes int messageResource, int duration) {
        host().showToast(messageResource, duration);
    }

    @Override
    public AlertDialog showError(@Nullable String message) {
        return host().showError(message);
    }

    @Override
    public AlertDialog showError(@Nullable String title, @Nullable String message) {
        return host().showError(title, message);
    }

    @Override
    public AlertDialog showError(@StringRes int messageResource) {
        return host().showError(messageResource);
    }

    @Override
    public void dismissError() {
        host().dismissError();
    }
}
