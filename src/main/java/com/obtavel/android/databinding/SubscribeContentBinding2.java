/*
 * Binds a SubscribeContentBean to a layout with a like text and a comment text. There are no
 * observable registrations, so the only triggers are setContent and invalidateAll. Each sets a bit
 * and schedules a rebind, and executeBindings then reads the bean's comment content and like
 * visibility and applies both whenever either bit is set.
 */
package com.obtavel.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SubscribeContentBinding2 extends FollowPinglunZanViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no id lookups: every bound view comes from the layout itself, filling slots 0 to
     * 2.
     */
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIds  = null;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;
    public SubscribeContentBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private SubscribeContentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 registration slots, because the bean is read through plain methods and never
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.likeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests it together with the content
                // bit in mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only variable id accepted; other ids return false, and a value of the wrong
        // type fails the cast.
        if (6 == variableId) {
            setContent((com.obtavel.android.renew.news.model.newbean.SubscribeContentBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.SubscribeContentBean content) {
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registrations, no field change can be reported, so nothing here triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so a setContent during the bind marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString contentCommentContent = null;
        int contentcommentReplyZanVisibleInt1 = 0;
        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean content = this.content;
        boolean contentCommentReplyZanVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no bean, the comment text becomes null and the like visibility flag stays
                // false.
                if (content != null) {
                    // read content.commentContent
                    contentCommentContent = content.getCommentContent();
                    // read content.commentReplyZanVisible
                    contentCommentReplyZanVisible = content.commentReplyZanVisible();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(contentCommentReplyZanVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read content.commentReplyZanVisible ? View.VISIBLE : View.GONE
                contentcommentReplyZanVisibleInt1 = (contentCommentReplyZanVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A true commentReplyZanVisible gives View.VISIBLE for likeText; false or a null bean
            // gives View.GONE. Both views share one mask, so both are set on every rebind.
            this.likeText.setVisibility(contentcommentReplyZanVisibleInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, contentCommentContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
