/*
 * Binds a SubscribeContentBean to a goods card header. The bean's photo loads into avatarImage,
 * its nick name goes into priceText, and avatar clicks go to the bean's onClick through
 * SubscribeClickListener. No observable fields are tracked, so only setContent (bit 0x1) or
 * invalidateAll (0x2) make executeBindings touch the views. The goods RecyclerView and the
 * more-goods views are only mapped and passed to the base class.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.SubscribeContentBean;

public class SubscribeGoodsBinding extends SubscribeItemGoodsBinding  {

    /**
     * Four views without binding tags are found by id and fill slots 3 to 6 of the 7-slot array.
     * Slots 0 to 2 hold the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_top_layout, 3);
        sViewsWithIds.put(R.id.goods_list, 4);
        sViewsWithIds.put(R.id.ll_goods_more, 5);
        sViewsWithIds.put(R.id.ll_goods_more_num, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    // variables
    private SubscribeClickListener mClickListener;

    public SubscribeGoodsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubscribeGoodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no local observable ids, which is why onFieldChange has no cases
        // and always returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.obtavel.android.util.image.RoundImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit 0x2, which the 0x3 mask in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only variable id 6, a SubscribeContentBean; any other id returns false.
        if (6 == variableId) {
            setContent((com.obtavel.android.renew.news.model.newbean.SubscribeContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, sets 0x1 and notifies property 6 before requesting a rebind.
     */
    @Override
    public void setContent(@androidx.annotation.Nullable com.obtavel.android.renew.news.model.newbean.SubscribeContentBean Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    /**
     * Any set bit refreshes all three view updates. With a null bean the reads are skipped, so the
     * avatar loses its listener and both the image and the text receive null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Photo = null;
        com.obtavel.android.renew.news.model.newbean.SubscribeContentBean contentBean = content;
        java.lang.String NickName = null;
        SubscribeClickListener mClickListenerBean = null;

        // The listener is created once and pointed at the current bean on each pass.
        if ((dirtyFlags & 0x3L) != 0 && contentBean != null) {
            if(mClickListener == null) {
                    mClickListener = new SubscribeClickListener();
            }
            mClickListenerBean = mClickListener.bind(contentBean);
            // read content.photo
            Photo = contentBean.getPhoto();
            // read content.nickName
            NickName = contentBean.getNickName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarImage.setOnClickListener(mClickListenerBean);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.avatarImage, Photo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, NickName);
        }
    }
    // Forwards clicks to the bound bean
    public static class SubscribeClickListener implements android.view.View.OnClickListener{
        private SubscribeContentBean bean;

        /**
         * Returns null for a null bean so no listener is installed; otherwise it returns the
         * shared instance.
         */
        public SubscribeClickListener bind(SubscribeContentBean Bean) {
            this.bean = Bean;
            return Bean == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.bean.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
