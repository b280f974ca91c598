/*
 * Binds a personal product bean onto a list row with an image, texts, a rating, visibility
 * switches, a collect animation and three tappable areas. setPersonalProduct stores the bean and
 * sets bit 0x4, invalidateAll sets 0x8, and the bean's two observable fields, registered as local
 * fields 0 and 1, set 0x1 and 0x2 when they change. executeBindings snapshots the bits and splits
 * the work by mask: 0xd refreshes the collect count text, 0xe the collect animation, and 0xc every
 * plain bean value and the shared click listener. Each observable is re-registered on every
 * matching run so the observers follow whichever bean is current.
 */
package com.obtavel.android.databinding;

import com.obtavel.android.widget.LabelsView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.BR;
import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public class PersonalProductItemBinding extends ItemPersonalCollectProductViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids without binding expressions fill slots 14 to 19 of the 20-slot array.
        sViewsWithIds.put(R.id.title_layout, 14);
        sViewsWithIds.put(R.id.labels_layout, 15);
        sViewsWithIds.put(R.id.labels, 16);
        sViewsWithIds.put(R.id.product_price_layout, 17);
        sViewsWithIds.put(R.id.star_layout, 18);
        sViewsWithIds.put(R.id.tv_share, 19);
    }

    /**
     * Created on the first run with a non-null bean and then reused, repointed at each new bean.
     */
    private PersonalProductClickListener mClickListener;
    // views
    @NonNull
    private final View divider;
    @NonNull
    private final RoundTextView proNumView;
    @NonNull
    private final TextView secondTitleView;

    public PersonalProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PersonalProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, ids 0 and 1, matching onFieldChange and the updateRegistration
        // calls in executeBindings.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.obtavel.android.widget.LabelsView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            );
        this.animationView.setTag(null);
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        // Slots 3, 4 and 5 are not handed to the base constructor, so this binding holds them in
        // its own fields.
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.proNumView = (com.obtavel.android.widget.roundview.RoundTextView) bindings[4];
        this.proNumView.setTag(null);
        this.secondTitleView = (android.widget.TextView) bindings[5];
        this.secondTitleView.setTag(null);
        this.actionLayout.setTag(null);
        this.shopText.setTag(null);
        this.originalPriceText.setTag(null);
        this.salesText.setTag(null);
        this.ratingBar.setTag(null);
        this.tagLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xc, 0xd and 0xe, so a full refresh rewrites every view and
                // re-registers both observables.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id setPersonalProduct passes to notifyPropertyChanged; any other id returns
        // false.
        if (24 == variableId) {
            setPersonalProduct((com.obtavel.android.personal.personalmain.bean.PersonalProductBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalProduct(@Nullable com.obtavel.android.personal.personalmain.bean.PersonalProductBean PersonalProduct) {
        this.personalProduct = PersonalProduct;
        synchronized(this) {
            // 0x4 also lies in all three masks, so a new bean rebinds every view and moves both
            // observers to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 (collectStr) sets 0x1 and field 1 (isCollect) sets 0x2. A true return makes the
        // library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCollectStrObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsCollectObservable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollectStrObservable(androidx.databinding.ObservableField<java.lang.String> CollectStrObservable, int fieldId) {
        switch (fieldId) {
            // Only the all-properties notice is acted on; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsCollectObservable(androidx.databinding.ObservableField<java.lang.Integer> IsCollectObservable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes during the run set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectStrPersonalProductCollectStrObservable = null;
        java.lang.String productPrice = null;
        java.lang.String productIdentification = null;
        androidx.databinding.ObservableField<java.lang.String> personalProductCollectStrObservable = null;
        int isCollectPersonalProductIsCollectObservable = 0;
        com.obtavel.android.personal.personalmain.bean.PersonalProductBean personalProduct = this.personalProduct;
        androidx.databinding.ObservableField<java.lang.Integer> personalProductIsCollectObservable = null;
        java.lang.String mark = null;
        java.lang.String productTitle = null;
        java.lang.String typeTitle = null;
        java.lang.String series = null;
        java.lang.Integer isCollectPersonalProductIsCollectObservableGet = null;
        boolean isShowtype = false;
        java.lang.String pic = null;
        PersonalProductClickListener mPersonalProductClickListenerPersonalProductAndroid = null;
        boolean personalProductIsProNumShow = false;
        boolean isShowtypePersonalProductIsShowSecondTitleName = false;
        float personalProductStar = 0.0F;
        java.lang.String level = null;
        int isShowtypeViewVISIBLEViewGONE = 0;
        int personalProductIsProNumShowViewGONEViewVISIBLE = 0;
        int isShowtypePersonalProductIsShowSecondTitleNameViewVISIBLEViewGONE = 0;

        // 0xf is the union of the three masks below, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8, 0x4 and 0x1. For example, if only isCollect changes, dirtyFlags is 0x2:
            // 0xd and 0xc miss, 0xe hits, and only the animation view is touched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (personalProduct != null) {
                    // read personalProduct.collectStrObservable
                    personalProductCollectStrObservable = personalProduct.getCollectStrObservableField();
                }
                // Passing null when there is no bean drops the old observer; otherwise observation
                // moves to this bean's collectStr field.
                updateRegistration(0, personalProductCollectStrObservable);

                if (personalProductCollectStrObservable != null) {
                    // read personalProduct.collectStrObservable.get()
                    collectStrPersonalProductCollectStrObservable = personalProductCollectStrObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (personalProduct != null) {
                    // read personalProduct.isCollectObservable
                    personalProductIsCollectObservable = personalProduct.getIsCollectObservableField();
                }
                // Same for local field 1. safeUnbox below turns a missing value into 0 before it
                // reaches isCollectView.
                updateRegistration(1, personalProductIsCollectObservable);

                if (personalProductIsCollectObservable != null) {
                    // read personalProduct.isCollectObservable.get()
                    isCollectPersonalProductIsCollectObservableGet = personalProductIsCollectObservable.get();
                }

                // read safeUnbox(personalProduct.isCollectObservable.get())
                isCollectPersonalProductIsCollectObservable = androidx.databinding.ViewDataBinding.safeUnbox(isCollectPersonalProductIsCollectObservableGet);
            }
            // These getters are not observable, so they are re-read only on a new bean or a full
            // refresh.
            if ((dirtyFlags & 0xcL) != 0) {
                if (personalProduct != null) {
                    series = personalProduct.getSeriesProNum();
                    personalProductIsProNumShow = personalProduct.isProNumShow();
                    isShowtypePersonalProductIsShowSecondTitleName = personalProduct.isShowSecondTitleName();
                    personalProductStar = personalProduct.star();
                    if (mClickListener == null) {
                        mClickListener = new PersonalProductClickListener();
                    }
                    // One listener serves animationView, actionLayout and tagLayout, and the
                    // bean's onClick receives whichever view was tapped.
                    mPersonalProductClickListenerPersonalProductAndroid = mClickListener.setValue(personalProduct);
                    typeTitle = personalProduct.getSecondTitleName();
                    mark = personalProduct.getMark();
                    productIdentification = personalProduct.getIdentification();
                    productTitle = personalProduct.getName();
                    pic = personalProduct.getPic();
                    // isProNumShow is read twice: isShowtype drives proNumView and
                    // personalProductIsProNumShow drives the divider.
                    isShowtype = personalProduct.isProNumShow();
                    productPrice = personalProduct.getPrice();
                    level = personalProduct.getLevelStr();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(personalProductIsProNumShow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(isShowtypePersonalProductIsShowSecondTitleName) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(isShowtype) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // With isShowSecondTitleName true the title is VISIBLE, false gives GONE. With no
                // bean every flag stays false, so secondTitleView and proNumView are GONE and the
                // divider is VISIBLE.
                isShowtypePersonalProductIsShowSecondTitleNameViewVISIBLEViewGONE = isShowtypePersonalProductIsShowSecondTitleName ? View.VISIBLE : View.GONE;
                isShowtypeViewVISIBLEViewGONE = isShowtype ? View.VISIBLE : View.GONE;
                // the divider is hidden while the product count is shown
                personalProductIsProNumShowViewGONEViewVISIBLE = personalProductIsProNumShow ? View.GONE : View.VISIBLE;
            }
        }
        // Runs for 0xe alone, so a collect toggle updates the animation without rewriting the rest
        // of the row.
        if ((dirtyFlags & 0xeL) != 0) {
            com.obtavel.android.renew.news.model.newbean.CommunityBean.ListBean.isCollectView(this.animationView, isCollectPersonalProductIsCollectObservable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.animationView.setOnClickListener(mPersonalProductClickListenerPersonalProductAndroid);
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadRoundImage(this.productImage, pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, productPrice);
            this.divider.setVisibility(personalProductIsProNumShowViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proNumView, series);
            this.proNumView.setVisibility(isShowtypeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitleView, typeTitle);
            this.secondTitleView.setVisibility(isShowtypePersonalProductIsShowSecondTitleNameViewVISIBLEViewGONE);
            this.actionLayout.setOnClickListener(mPersonalProductClickListenerPersonalProductAndroid);
            // Bean values map as follows: level goes to shopText, identification to
            // originalPriceText and mark to salesText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopText, level);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, productIdentification);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, mark);
            // star() goes straight to the rating bar; with no bean it stays 0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, personalProductStar);
            this.tagLayout.setOnClickListener(mPersonalProductClickListenerPersonalProductAndroid);
        }
        // 0xd covers a collectStr change, a new bean or a full refresh; a null field or bean
        // clears the count text.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, collectStrPersonalProductCollectStrObservable);
        }
    }
    // Listener Stub Implementations
    public static class PersonalProductClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.personal.personalmain.bean.PersonalProductBean value;
        public PersonalProductClickListener setValue(com.obtavel.android.personal.personalmain.bean.PersonalProductBean value) {
            this.value = value;
            // Returns null for a null bean so setOnClickListener removes the handler from all
            // three views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
