/*
 * Fills a four-slot ad row from up to four JDADModel objects; each slot gets an image, a title, a
 * price text and a click target. setJdadModel1 to setJdadModel4, also reachable through
 * setVariable with ids 33 to 36, each set one dirty bit and request a rebind. invalidateAll sets
 * the refresh bit 0x10. executeBindings snapshots and clears the bits under the lock, then reads
 * and writes only the views fed by each model whose own bit or the refresh bit is set. Each model
 * has its own lazily created click wrapper that forwards to that model's onClick.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class JdadAdBinding extends ItemJdadLayoutBinding {

    /**
     * No included layouts, so there are no nested bindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all seventeen views are placed by their binding tags.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final TextView mboundView12;
    /**
     * The price TextViews are bound here but not passed to the parent constructor, so they live as
     * private fields.
     */
    @androidx.annotation.NonNull
    private final TextView mboundView16;
    @androidx.annotation.NonNull
    private final TextView mboundView4;
    @androidx.annotation.NonNull
    private final TextView mboundView8;
    // listeners
    private FourthAdClickListener mJdadModel4ViewOnClickAndroidViewViewOnClickListener;
    /**
     * One cached wrapper per model, reused across rebinds so no listener is allocated on each
     * pass.
     */
    private SecondAdClickListener mJdadModel2ViewOnClickAndroidViewViewOnClickListener;
    private FirstAdClickListener mJdadModel1ViewOnClickAndroidViewViewOnClickListener;
    private ThirdAdClickListener mJdadModel3ViewOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public JdadAdBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
            View root) {
        // Seventeen slots, indexes 0 to 16; the casts in the private constructor and the private
        // fields must use the same indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private JdadAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[2]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[6]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[10]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        this.adImage1.setTag(null);
        this.adImage2.setTag(null);
        this.adImage3.setTag(null);
        this.adImage4.setTag(null);
        this.adContainer.setTag(null);
        // The price views sit at indexes 4, 8, 12 and 16.
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.adLayout1.setTag(null);
        this.adLayout2.setTag(null);
        this.adLayout3.setTag(null);
        this.adLayout4.setTag(null);
        this.adText1.setTag(null);
        this.adText2.setTag(null);
        this.adText3.setTag(null);
        this.adText4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all four masks (0x11, 0x12, 0x14, 0x18), so a full refresh redraws
                // every slot.
                mDirtyFlags = 0x10L;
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
        // Each id goes to its own setter; an unknown id returns false.
        if (36 == variableId) {
            setJdadModel4((com.obtavel.android.util.JDADLoader.JDADModel) variable);
        }
        else if (34 == variableId) {
            setJdadModel2((com.obtavel.android.util.JDADLoader.JDADModel) variable);
        }
        else if (33 == variableId) {
            setJdadModel1((com.obtavel.android.util.JDADLoader.JDADModel) variable);
        }
        else if (35 == variableId) {
            setJdadModel3((com.obtavel.android.util.JDADLoader.JDADModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJdadModel4(@androidx.annotation.Nullable com.obtavel.android.util.JDADLoader.JDADModel JdadModel4) {
        this.jdadModel4 = JdadModel4;
        synchronized(this) {
            // The bit numbers do not follow the model numbers, so the masks in executeBindings
            // must be read against the bits set in these setters.
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the same one setVariable routes to this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setJdadModel2(@androidx.annotation.Nullable com.obtavel.android.util.JDADLoader.JDADModel JdadModel2) {
        this.jdadModel2 = JdadModel2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setJdadModel1(@androidx.annotation.Nullable com.obtavel.android.util.JDADLoader.JDADModel JdadModel1) {
        this.jdadModel1 = JdadModel1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setJdadModel3(@androidx.annotation.Nullable com.obtavel.android.util.JDADLoader.JDADModel JdadModel3) {
        this.jdadModel3 = JdadModel3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter called during the pass triggers another
        // pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jdadModel4Title = null;
        java.lang.String jdadModel2ImgSrc = null;
        java.lang.String jdadModel2Title = null;
        com.obtavel.android.util.JDADLoader.JDADModel jdadModel4 = this.jdadModel4;
        java.lang.String jdadModel3Title = null;
        java.lang.String jdadModel1Price = null;
        FourthAdClickListener jdadModel4ViewOnClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.util.JDADLoader.JDADModel jdadModel2 = this.jdadModel2;
        java.lang.String jdadModel4ImgSrc = null;
        SecondAdClickListener jdadModel2ViewOnClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.util.JDADLoader.JDADModel jdadModel1 = this.jdadModel1;
        java.lang.String jdadModel3Price = null;
        FirstAdClickListener jdadModel1ViewOnClickAndroidViewViewOnClickListener = null;
        com.obtavel.android.util.JDADLoader.JDADModel jdadModel3 = this.jdadModel3;
        java.lang.String jdadModel3ImgSrc = null;
        java.lang.String jdadModel4Price = null;
        java.lang.String jdadModel1ImgSrc = null;
        java.lang.String jdadModel2Price = null;
        java.lang.String jdadModel1Title = null;
        ThirdAdClickListener jdadModel3ViewOnClickAndroidViewViewOnClickListener = null;

        // Example: after setJdadModel1 alone the flags are 0x4; 0x4 & 0x11 = 0 and this block is
        // skipped, while 0x4 & 0x14 = 4 runs the block for model 1.
        if ((dirtyFlags & 0x11L) != 0) {

                // A null model leaves its title, image, price and listener null, so its views are
                // cleared and its click handler removed.
                if (jdadModel4 != null) {
                    // read jdadModel4.title
                    jdadModel4Title = jdadModel4.title;
                    // read jdadModel4.imgsrc
                    jdadModel4ImgSrc = jdadModel4.imgsrc;
                    // read jdadModel4.price
                    jdadModel4Price = jdadModel4.getPrice();


                    // Created only the first time a non-null model arrives.
                    if (mJdadModel4ViewOnClickAndroidViewViewOnClickListener == null)  {
                        mJdadModel4ViewOnClickAndroidViewViewOnClickListener = new FourthAdClickListener();

                    }
                    // bind on a non-null model returns the wrapper itself.
                    jdadModel4ViewOnClickAndroidViewViewOnClickListener = mJdadModel4ViewOnClickAndroidViewViewOnClickListener.bind(jdadModel4);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (jdadModel2 != null) {
                    // read jdadModel2.imgsrc
                    jdadModel2ImgSrc = jdadModel2.imgsrc;
                    // read jdadModel2.price
                    jdadModel2Price = jdadModel2.getPrice();
                    // read jdadModel2.title
                    jdadModel2Title = jdadModel2.title;

                    if (mJdadModel2ViewOnClickAndroidViewViewOnClickListener == null)  {
                        mJdadModel2ViewOnClickAndroidViewViewOnClickListener = new SecondAdClickListener();

                    }
                    jdadModel2ViewOnClickAndroidViewViewOnClickListener = mJdadModel2ViewOnClickAndroidViewViewOnClickListener.bind(jdadModel2);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if (jdadModel1 != null) {
                    // read jdadModel1.price
                    jdadModel1Price = jdadModel1.getPrice();
                    // read jdadModel1.imgsrc
                    jdadModel1ImgSrc = jdadModel1.imgsrc;

                    if (mJdadModel1ViewOnClickAndroidViewViewOnClickListener == null)  {
                        mJdadModel1ViewOnClickAndroidViewViewOnClickListener = new FirstAdClickListener();

                    }
                    jdadModel1ViewOnClickAndroidViewViewOnClickListener = mJdadModel1ViewOnClickAndroidViewViewOnClickListener.bind(jdadModel1);
                    // read jdadModel1.title
                    jdadModel1Title = jdadModel1.title;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (jdadModel3 != null) {
                    // read jdadModel3.title
                    jdadModel3Title = jdadModel3.title;
                    // read jdadModel3.price
                    jdadModel3Price = jdadModel3.getPrice();
                    // read jdadModel3.imgsrc
                    jdadModel3ImgSrc = jdadModel3.imgsrc;

                    if (mJdadModel3ViewOnClickAndroidViewViewOnClickListener == null)  {
                        mJdadModel3ViewOnClickAndroidViewViewOnClickListener = new ThirdAdClickListener();

                    }
                    jdadModel3ViewOnClickAndroidViewViewOnClickListener = mJdadModel3ViewOnClickAndroidViewViewOnClickListener.bind(jdadModel3);
                }
        }
        // Each write block uses the same mask as its read block; if they differed, the null locals
        // of a skipped read would overwrite views that had not changed.
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindingAdapter.loadRoundImage(this.adImage4, jdadModel4ImgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, jdadModel4Price);
            // A null listener removes the previous click handler from this slot.
            this.adLayout4.setOnClickListener(jdadModel4ViewOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adText4, jdadModel4Title);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ImageBindingAdapter.loadRoundImage(this.adImage2, jdadModel2ImgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, jdadModel2Price);
            this.adLayout2.setOnClickListener(jdadModel2ViewOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adText3, jdadModel2Title);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ImageBindingAdapter.loadRoundImage(this.adImage1, jdadModel1ImgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, jdadModel1Price);
            this.adLayout1.setOnClickListener(jdadModel1ViewOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adText1, jdadModel1Title);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ImageBindingAdapter.loadRoundImage(this.adImage3, jdadModel3ImgSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, jdadModel3Price);
            this.adLayout3.setOnClickListener(jdadModel3ViewOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adText2, jdadModel3Title);
        }
    }

    // Listener Stub Implementations
    public static class FirstAdClickListener implements android.view.View.OnClickListener{
        /**
         * The model this wrapper forwards to; it is replaced on each bind.
         */
        private com.obtavel.android.util.JDADLoader.JDADModel value;
        public FirstAdClickListener bind(com.obtavel.android.util.JDADLoader.JDADModel value) {
            this.value = value;
            // Returns null for a null model so the layout gets no listener rather than one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model.
            this.value.onClick(arg0);
        }
    }
    public static class SecondAdClickListener implements android.view.View.OnClickListener{
        /**
         * Same forwarding scheme as FirstAdClickListener, used for the model set by setJdadModel2.
         */
        private com.obtavel.android.util.JDADLoader.JDADModel value;
        public SecondAdClickListener bind(com.obtavel.android.util.JDADLoader.JDADModel value) {
            this.value = value;
            // A null model yields null, clearing the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class ThirdAdClickListener implements android.view.View.OnClickListener{
        /**
         * Same forwarding scheme, used for the model set by setJdadModel3.
         */
        private com.obtavel.android.util.JDADLoader.JDADModel value;
        public ThirdAdClickListener bind(com.obtavel.android.util.JDADLoader.JDADModel value) {
            this.value = value;
            // A null model yields null, clearing the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class FourthAdClickListener implements android.view.View.OnClickListener{
        /**
         * Same forwarding scheme, used for the model set by setJdadModel4.
         */
        private com.obtavel.android.util.JDADLoader.JDADModel value;
        public FourthAdClickListener bind(com.obtavel.android.util.JDADLoader.JDADModel value) {
            this.value = value;
            // A null model yields null, clearing the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): jdadModel4
        flag 1 (0x2L): jdadModel2
        flag 2 (0x4L): jdadModel1
        flag 3 (0x8L): jdadModel3
        flag 4 (0x10L): null
    flag mapping end*/
}
