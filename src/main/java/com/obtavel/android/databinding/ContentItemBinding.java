/*
 * Binds one ContentBean to a list item. setContent stores the bean and sets bit 0x1, and
 * requestRebind schedules executeBindings. executeBindings reads the title, nick name, photo and
 * picture URL from the bean and pushes them into the views inherited from RecommendItemAdBinding.
 * dirtyFlags is shared by all these methods and is only touched inside synchronized(this), so each
 * pass takes one consistent snapshot. Container clicks go through a single reused
 * ContentClickListener that forwards them to the bean's own onClick.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;
import com.obtavel.android.util.image.RoundImageView;

public class ContentItemBinding extends RecommendItemAdBinding {

    /**
     * There are no included layouts and no id map, so mapBindings finds all six views through
     * their binding tags, and the constructor then clears those tags.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = null;

    // listeners
    private ContentItemBinding.ContentClickListener clickListener;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit starts set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2. Bit 0x1 marks a new bean and bit 0x2 a full refresh;
     * either one passes the 0x3 test in executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ContentItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: slot 0 is the root LinearLayout and slots 1 to 5 are the views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches the empty switch in onFieldChange.
        // The slots are passed in the superclass's parameter order, not numeric order.
        super(bindingComponent, root, 0
                , (RoundImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (RoundAngleImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Each view's binding tag is cleared once it has been mapped, and setRootTag then ties the
        // root view to this binding.
        this.coverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.thumbImage.setTag(null);
        this.titleText.setTag(null);
        this.sourceText.setTag(null);
        setRootTag(root);
        // This must run last, because the rebind it requests reads view fields that are only
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
            // passes the 0x3 test, so the next pass rebinds everything anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted, the same id setContent passes to notifyPropertyChanged; any other
        // id returns false.
        if (6 == variableId) {
            setContent((com.obtavel.android.renew.news.model.newbean.ContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.ContentBean Content) {
        this.content = Content;
        synchronized (this) {
            // The bit is set under the lock before the rebind is requested, so a pass that is
            // already running either sees the new bean or leaves the bit for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so every change notification returns false and triggers
        // nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String contentText = null;
        String photoResource = null;
        boolean contentPicUrlNull = false;
        ContentItemBinding.ContentClickListener contentClickListener = null;
        java.lang.String contentPicUrl = null;
        String contentNickName = null;

        synchronized (this) {
            // The snapshot and clear happen together under the lock, so a bean set during binding
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obtavel.android.renew.news.model.newbean.ContentBean content = this.content;

        // With a null bean every read below stays null. The texts and images get null, the
        // listener is null so clicks are removed, and contentPicUrlNull is true, so thumbImage is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {


            // The listener is created on first use and reused afterwards. Its setContent returns
            // itself for a non-null bean, so container clicks reach that bean's onClick.
            if (content != null) {
                // read content.contentTitle
                contentText = content.getContentTitle();
                // read (content) != null ? (content::onClick) : null
                contentClickListener = (((clickListener) == null) ? (clickListener = new ContentItemBinding.ContentClickListener()) : clickListener).setContent(content);
                // read content.picUrl
                contentPicUrl = content.getPicUrl();
                // read content.photo
                photoResource = content.getPhoto();
                // read content.nickName
                contentNickName = content.getNickName();
            }


            // read (content.picUrl) == null
            contentPicUrlNull = (contentPicUrl) == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (contentPicUrlNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: a bean with a title and a nick name but a null picUrl shows both texts, passes
        // null to loadRoundImage and sets thumbImage to GONE. A non-null picUrl is loaded and
        // leaves thumbImage VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.coverImage, photoResource);
            this.container.setOnClickListener(contentClickListener);
            ImageBindingAdapter.loadRoundImage(this.thumbImage, contentPicUrl);
            this.thumbImage.setVisibility((((contentPicUrlNull)) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // titleText receives contentTitle and sourceText receives nickName, as read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, contentNickName);
        }
    }

    /**
     * Holds the current bean and forwards each click to it. Because it is kept in a field, a
     * rebind swaps the bean instead of allocating a new listener.
     */
    public static class ContentClickListener implements android.view.View.OnClickListener {
        private com.obtavel.android.renew.news.model.newbean.ContentBean value;

        public ContentItemBinding.ContentClickListener setContent(com.obtavel.android.renew.news.model.newbean.ContentBean value) {
            this.value = value;
            // Returning null for a null bean makes setOnClickListener clear the click handler
            // instead of installing one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
