/*
 * Holds final references to the twenty-six views of edit_content_layout_2, plus bottomBar, the
 * binding of an included EditContentTopicViewBinding layout. No bindable variable is declared, so
 * callers fill and read the inputs, images and list through these fields directly. Instances are
 * made by inflate, which builds a new tree from R.layout.edit_content_layout_2, or by bind, which
 * wraps a tree already inflated from it; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundFrameLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public abstract class EditContentLayout2Binding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * nameInput and priceInput are plain EditTexts; this class does no parsing or checking of what
     * they hold.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText priceInput;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final ImageView addImage;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView moveUpImage;

    @NonNull
    public final ImageView moveDownImage;

    @NonNull
    public final ImageView copyImage;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View divider;

    @NonNull
    public final RoundTextView actionButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RoundFrameLayout tipFrame;

    @NonNull
    public final TextView stepText;

    /**
     * SwiptRecyclerView is imported from the separate com.obtavel.image.view package, not from the
     * app's own widget packages.
     */
    @NonNull
    public final SwiptRecyclerView recyclerView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView statusText;

    /**
     * Unlike the other fields, this is a binding rather than a View; the included layout's views
     * are reached as bottomBar's own fields.
     */
    @NonNull
    public final EditContentTopicViewBinding bottomBar;

    /**
     * Twenty-seven arguments are matched by position, so adding or reordering a view means
     * changing this parameter list and the assignments below together.
     */
    protected EditContentLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout rootLayout, TextView titleText, EditText nameInput,
                                        EditText priceInput, RatingBar ratingBar, HeaderView headerView,
                                        ImageView addImage, ImageView deleteImage, ImageView moveUpImage,
                                        ImageView moveDownImage, ImageView copyImage, ImageView editImage,
                                        ImageView previewImage, ConstraintLayout topPanel,
                                        ConstraintLayout bottomPanel, TextView hintText, View divider,
                                        RoundTextView actionButton, TextView countText, RoundFrameLayout tipFrame,
                                        TextView stepText, SwiptRecyclerView recyclerView, TextView labelText,
                                        TextView descText, ImageView arrowImage, TextView statusText,
                                        EditContentTopicViewBinding bottomBar) {
        // Java requires the super call first; it records the root view and observable field count
        // in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.priceInput = priceInput;
        this.ratingBar = ratingBar;
        this.headerView = headerView;
        this.addImage = addImage;
        this.deleteImage = deleteImage;
        this.moveUpImage = moveUpImage;
        this.moveDownImage = moveDownImage;
        this.copyImage = copyImage;
        this.editImage = editImage;
        this.previewImage = previewImage;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.hintText = hintText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.countText = countText;
        this.tipFrame = tipFrame;
        this.stepText = stepText;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.descText = descText;
        this.arrowImage = arrowImage;
        this.statusText = statusText;
        // Assigned last; the order of these assignments has no effect, since each writes its own
        // final field.
        this.bottomBar = bottomBar;
    }

    @NonNull
    public static EditContentLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default component, then the deprecated two-argument form inflates with no
        // parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditContentLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the new tree to root, and
        // false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditContentLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Inflates edit_content_layout_2 and returns the binding typed to this class.
        return ViewDataBinding.<EditContentLayout2Binding>inflateInternal(inflater, R.layout.edit_content_layout_2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static EditContentLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root means the returned tree has no parent; the caller must add binding.getRoot()
        // to a container.
        return ViewDataBinding.<EditContentLayout2Binding>inflateInternal(inflater, R.layout.edit_content_layout_2, null, false, component);
    }

    public static EditContentLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditContentLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from edit_content_layout_2.
        return (EditContentLayout2Binding) ViewDataBinding.bind(component, view, R.layout.edit_content_layout_2);
    }
}
