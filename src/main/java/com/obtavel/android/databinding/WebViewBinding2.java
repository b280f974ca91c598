/*
 * Exposes the status view, NestedScrollWebView and ProgressBar of the web_view layout, with static
 * factories that inflate that layout or bind a view already inflated from it; no bindable variable
 * is declared.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.widget.NestedScrollWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {

    /**
     * Non-null references supplied by the subclass constructor.
     */
    @NonNull
    public final DataStatusView statusView;
    @NonNull
    public final NestedScrollWebView webView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only stores the three views; any behaviour lives in the subclass.
     */
    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, DataStatusView statusView, NestedScrollWebView webView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. The component and the web_view layout id go straight to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.web_view, root, attachToRoot, component);
    }

    /**
     * With no parent and attachToRoot false, the returned root is unattached.
     */
    @NonNull
    @Deprecated
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.web_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from web_view.
     */
    public static WebViewBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind result is cast to this type.
     */
    @Deprecated
    public static WebViewBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (WebViewBinding2)bind(component, view, R.layout.web_view);
    }
}
