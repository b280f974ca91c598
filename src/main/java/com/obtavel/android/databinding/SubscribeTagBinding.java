/*
 * Binds a discussion tag row to a SubscribeContentBean held in the content variable. The bean
 * decides whether the inner LinearLayout is shown and whether the discuss icon and hot tag text
 * are shown, and it supplies the hot tag and discussion tag texts. setContent sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings reads the bean's getters only when that bit
 * or the full-invalidation bit is set, then pushes the results to the views. No observable fields
 * are registered, so later changes inside the bean reach the views only through another setContent
 * or invalidateAll.
 */
package com.obtavel.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubscribeTagBinding extends com.obtavel.android.databinding.SubscribeItemDiscussViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes and no views found by id: all five slots of the layout map are reached
        // through tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * 0x1 marks a new content value and 0x2 a full invalidation; all bits are set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout21;
    @NonNull
    private final ImageView discussIcon;
    @NonNull
    private final TextView hotTagView;

    public SubscribeTagBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SubscribeTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to handle. The superclass
        // field rootLayout takes slot 1, an inner LinearLayout, while the view at slot 0 is kept
        // in rootLayout21.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout.setTag(null);
        this.rootLayout21 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout21.setTag(null);
        this.discussIcon = (ImageView) bindings[2];
        this.discussIcon.setTag(null);
        this.hotTagView = (TextView) bindings[3];
        this.hotTagView.setTag(null);
        this.discussText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 6. Other ids return false and leave content unchanged.
        if (6 == variableId) {
            setContent((com.obtavel.android.renew.news.model.newbean.SubscribeContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable com.obtavel.android.renew.news.model.newbean.SubscribeContentBean Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentContentHotTagStr = null;
        int contentIsSubjectINT6VISIBLEINT8GONE = 0;
        java.lang.String contentContentDiscussTagStr = null;
        int contentCommunityINT6VISIBLEINT8GONE = 0;
        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean content = this.content;
        boolean contentIsSubject = false;
        boolean contentCommunity = false;

        // Either bit leads to the same reads. With null content the flags stay false and the texts
        // null, so the inner layout, icon and hot tag are GONE and both texts are cleared. For
        // example, isCommunity true with isSubject false shows rootLayout but hides discussIcon
        // and hotTagView.
        if ((dirtyFlags & 0x3L) != 0) {
            if (((dirtyFlags & 0x3L) != 0)) {
                if (content != null) {
                    // read content.isCommunity()
                    contentCommunity = content.isCommunity();
                    // read content.getHotTagStr()
                    contentContentHotTagStr = content.getHotTagStr();
                    // read content.getDiscussTagStr()
                    contentContentDiscussTagStr = content.getDiscussTagStr();
                    // read content.isSubject()
                    contentIsSubject = content.isSubject();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (contentCommunity) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (contentIsSubject) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // read content.isCommunity() ? View.VISIBLE : View.GONE
                contentCommunityINT6VISIBLEINT8GONE = contentCommunity ? android.view.View.VISIBLE : android.view.View.GONE;
                // read content.isSubject() ? View.VISIBLE : View.GONE
                contentIsSubjectINT6VISIBLEINT8GONE = contentIsSubject ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // discussText gets its text here but no visibility of its own; only discussIcon and
        // hotTagView follow isSubject.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(contentCommunityINT6VISIBLEINT8GONE);
            this.discussIcon.setVisibility(contentIsSubjectINT6VISIBLEINT8GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hotTagView, contentContentHotTagStr);
            this.hotTagView.setVisibility(contentIsSubjectINT6VISIBLEINT8GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discussText, contentContentDiscussTagStr);
        }
    }
}
