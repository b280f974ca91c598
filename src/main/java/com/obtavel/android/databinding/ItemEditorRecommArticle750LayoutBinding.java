/*
 * Binding for the editor-recommended article item layout. It exposes a rounded cover image and a
 * RelativeLayout content area and carries one bindable EditorRecommBean. Callers create it with
 * bind or inflate, which all end in ViewDataBinding with
 * R.layout.item_editor_recomm_article_750_layout, and then pass the bean through
 * setEditorRecommBean. getEditorRecommBean reads the protected field back.
 */
package com.obtavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.articlebean.EditorRecommBean;
import com.obtavel.android.util.image.RoundAngleImageView;

/**
 * 编辑推荐
 */
public abstract class ItemEditorRecommArticle750LayoutBinding extends ViewDataBinding {

    @NonNull
    public final RoundAngleImageView coverImage;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Backing field for the bindable bean. It is protected so the setter's implementation can
     * assign it, and it is null before that happens.
     */
    @Bindable
    protected EditorRecommBean editorRecommBean;

    /**
     * Stores the cover and content views once. The int is ViewDataBinding's local field count.
     */
    protected ItemEditorRecommArticle750LayoutBinding(Object obj, View view, int i, RoundAngleImageView coverImage, RelativeLayout contentLayout) {
        super(obj, view, i);
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
    }

    public static ItemEditorRecommArticle750LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEditorRecommArticle750LayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // Expects a view already inflated from this layout. The result is cast to this class.
        return (ItemEditorRecommArticle750LayoutBinding) ViewDataBinding.bind(obj, view, R.layout.item_editor_recomm_article_750_layout);
    }

    @NonNull
    public static ItemEditorRecommArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditorRecommArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default component. attachToParent decides whether viewGroup receives the root
        // now or only lends it layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEditorRecommArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemEditorRecommArticle750LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_editor_recomm_article_750_layout, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static ItemEditorRecommArticle750LayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates without a parent, so the caller must attach the returned root.
        return (ItemEditorRecommArticle750LayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_editor_recomm_article_750_layout, null, false, obj);
    }

    @Nullable
    public EditorRecommBean getEditorRecommBean() {
        return this.editorRecommBean;
    }

    /**
     * This setter is abstract, so storing the bean and any view refresh happen in the subclass.
     */
    public abstract void setEditorRecommBean(@Nullable EditorRecommBean editorRecommBean);
}
