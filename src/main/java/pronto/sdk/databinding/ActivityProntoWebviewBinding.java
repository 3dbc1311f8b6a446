/*
 * Gives typed access to the views of activity_pronto_webview. Every inflate overload goes through
 * inflateInternal with that layout; the overloads without a component pass DataBindingUtil's
 * default component. bind wraps a view that is already inflated.
 */
package pronto.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pronto.sdk.R;

/**
 * Binding for activity_pronto_webview. It exposes the toolbar and the web view; the layout has no
 * variables.
 */
public abstract class ActivityProntoWebviewBinding extends ViewDataBinding {

    /**
     * Non-null because the layout always contains a toolbar id; the binding is found by that id,
     * not searched at runtime.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.webkit.WebView webview;

    /**
     * Called only by the implementing class, which passes 0 local fields because nothing in the
     * layout is observed.
     */
    protected ActivityProntoWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar, android.webkit.WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @NonNull
    public static ActivityProntoWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityProntoWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((ActivityProntoWebviewBinding)inflateInternal(inflater, R.layout.activity_pronto_webview, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityProntoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityProntoWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((ActivityProntoWebviewBinding)inflateInternal(inflater, R.layout.activity_pronto_webview, null, false, component));
    }

    /**
     * view must be the root of an inflated activity_pronto_webview, or no binding of this class
     * can be made from it.
     */
    public static ActivityProntoWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static ActivityProntoWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProntoWebviewBinding)bind(component, view, R.layout.activity_pronto_webview);
    }
}
