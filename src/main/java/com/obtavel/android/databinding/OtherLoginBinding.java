/*
 * Wraps the view tree of other_login_layout: a label, a container and three icon views named
 * qqIcon, wechatIcon and weiboIcon. There is no bindable variable, so whatever holds the binding
 * sets click handlers and images on these fields itself. Instances come from inflate or bind, and
 * both are tied to the same layout id.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public abstract class OtherLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qqIcon;
    @NonNull
    public final TextView loginLabel;
    @NonNull
    public final RelativeLayout loginLayout;
    @NonNull
    public final ImageView wechatIcon;
    @NonNull
    public final ImageView weiboIcon;
    
    /**
     * Each view is stored once in a final field, and _localFieldCount goes to ViewDataBinding.
     */
    protected OtherLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView qqIcon, TextView loginLabel, RelativeLayout loginLayout, ImageView wechatIcon, ImageView weiboIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qqIcon = qqIcon;
        this.loginLabel = loginLabel;
        this.loginLayout = loginLayout;
        this.wechatIcon = wechatIcon;
        this.weiboIcon = weiboIcon;
    }
    
    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root supplies layout parameters, and the view joins root
        // only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<OtherLoginBinding>inflateInternal(inflater, R.layout.other_login_layout, root, attachToRoot, component);
    }
    
    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent and leaves it detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    @NonNull
    public static OtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OtherLoginBinding>inflateInternal(inflater, R.layout.other_login_layout, null, false, component);
    }
    
    public static OtherLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated()
    public static OtherLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of other_login_layout for the cast result to be valid.
        return (OtherLoginBinding)bind(component, view, R.layout.other_login_layout);
    }
}
