/*
 * Typed access to the camera screen's layout: its seven views are kept as final fields, and static
 * factories either attach to an existing view tree (bind) or inflate R.layout.camera (inflate).
 * The overloads without a component argument pass DataBindingUtil's default component and hand off
 * to the component-taking variants. Those end in ViewDataBinding's bind or inflateInternal with
 * the same layout id.
 */
package com.obtavel.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.video.widget.CameraView;
import com.obtavel.android.video.widget.FocusImageView;
import com.obtavel.android.video.widget.RecordButtonView;

public abstract class CameraBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final FocusImageView focusView;
    @NonNull
    public final ImageView flashView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RecordButtonView recordButton;
    @NonNull
    public final ImageView switchButton;

    /**
     * Subclasses must pass the views in this parameter order, flashView first and switchButton
     * last, which differs from the field order above. The component, root and field count go
     * straight to ViewDataBinding.
     */
    protected CameraBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView flashView, CameraView cameraView, FocusImageView focusView, FrameLayout container, TextView timeText, RecordButtonView recordButton, ImageView switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashView = flashView;
        this.cameraView = cameraView;
        this.focusView = focusView;
        this.container = container;
        this.timeText = timeText;
        this.recordButton = recordButton;
        this.switchButton = switchButton;
    }

    public static CameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout-id lookup returns a base binding that is cast to this type, so the view must
        // come from the camera layout.
        return (CameraBinding) bind(bindingComponent, view, R.layout.camera);
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CameraBinding) inflateInternal(inflater, R.layout.camera, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the new view tree comes back unattached.
        return (CameraBinding) inflateInternal(inflater, R.layout.camera, null, false, bindingComponent);
    }
}
