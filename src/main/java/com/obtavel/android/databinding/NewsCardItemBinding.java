/*
 * Fills a news card row from one ContentBean variable. Its number string goes to the title
 * TextView, its picture URL to the cover image and its discussion tag to a second TextView. The
 * card name reaches the "more" TextView through ContentBean.subjectDrawable, and a click listener
 * is set on the footer layout. setContent stores the bean, marks bit 0x1 dirty and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings later copies and clears those bits under the
 * object lock and pushes the values to the views.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class NewsCardItemBinding extends RecommendItemListSubjectBinding  {

    /**
     * No included layouts, so mapBindings resolves only views inside this layout.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without expressions to slots of the bindings array; iv_top lands in slot
     * 5, which is passed to the superclass as its third view.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView discussTagView;
    private ContentCardClickListener mClickListener;

    public NewsCardItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root hierarchy and returns 6 slots; slots 0 to 4 come from views
        // tagged by the layout, slot 5 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used by mapBindings for lookup are cleared so the views keep no binding tag;
        // setRootTag then links the root to this binding.
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.discussTagView = (android.widget.TextView) bindings[4];
        this.discussTagView.setTag(null);
        this.footerLayout.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so the views are filled even if setContent is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing resets all flags to the invalidate bit 0x2, which
                // the 0x3 mask in executeBindings treats like a content change.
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
        // Id 6 is the content variable, the same id passed to notifyPropertyChanged in setContent;
        // any other id stores nothing and returns false.
        if (6 == variableId) {
            setContent((com.obtavel.android.renew.news.model.newbean.ContentBean) variable);
        }
        else {
            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public void setContent(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.ContentBean Content) {
        // The field is written before the dirty bit is set, so the pass triggered by that bit
        // reads the new bean.
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made while the views update set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentContentNumString = null;
        com.obtavel.android.renew.news.model.newbean.ContentBean content = this.content;
        java.lang.String contentCardPicture = null;
        ContentCardClickListener contentClickFooterLayout = null;
        java.lang.String contentCardName = null;
        java.lang.String contentDiscussTagStr = null;

        // Mask 0x3 covers content (0x1) and invalidate (0x2); after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 is nonzero, so every view refreshes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value stays null, so null texts and a null image URL are
                // applied and the footer listener is removed.
                if (content != null) {
                    // read content.cardPicture
                    contentCardPicture = content.getCardPicture();
                        // reuse one click listener and bind the current content to it
                        ContentCardClickListener clickListener = mClickListener;
                        if (clickListener == null) {
                            clickListener = new ContentCardClickListener();
                        }
                        mClickListener = clickListener;
                        // For a non-null bean bindContent returns the same instance, so one
                        // listener stays attached across rebinds with only its bean swapped.
                        clickListener = clickListener.bindContent(content);



                        contentClickFooterLayout = clickListener;
                    // read content.cardName
                    contentCardName = content.getCardName();
                    // read content.contentNumString
                    contentContentNumString = content.getContentNumString();
                    // read content.discussTagStr
                    contentDiscussTagStr = content.getDiscussTagStr();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.widget.TextView titleView = titleText;
            

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, contentContentNumString);
            ImageBindingAdapter.loadFitImage(this.coverImage, contentCardPicture);
            android.widget.TextView discussView = discussTagView;
            

            androidx.databinding.adapters.TextViewBindingAdapter.setText(discussView, contentDiscussTagStr);
            this.footerLayout.setOnClickListener(contentClickFooterLayout);
            android.widget.TextView moreView = moreText;
            com.obtavel.android.renew.news.model.newbean.ContentBean.subjectDrawable(moreView , contentCardName);
        }
    }
    /**
     * Forwards footer clicks to the bean it was last bound to; bindContent returns null for a null
     * bean, so no listener is attached then.
     */
    public static class ContentCardClickListener implements android.view.View.OnClickListener{
        private ContentBean value;
        public ContentCardClickListener bindContent(ContentBean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
