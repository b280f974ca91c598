/*
 * Binds a personal home header to a PersonalHomeBaseBean. Texts and the avatar come from the
 * bean's getters, many tappable views share one listener that forwards clicks to the bean, and two
 * observables held by the bean control visibility and follow state. setHomeBean and the two
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * re-registers on whatever observables the current bean holds and updates only the views whose
 * inputs changed. The bits are 0x1 for a followInteger change, 0x2 for an isSelf change, 0x4 for a
 * new bean and 0x8 for a full invalidation.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.util.image.RoundImageView;

public class PersonalHomeBinding extends PersonalMainHomeTopViewBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.NonNull
    private final TextView titleView;
    /**
     * Created on the first bind with a non-null bean and then reused; setValue only retargets it.
     */
    private PersonalHomeClickListener mListener;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();


    static {
        // Only these two containers are found by id, at slots 18 and 19; slots 1 to 17 hold tagged
        // views.
        viewIdMap.put(R.id.ll_avatar, 18);
        viewIdMap.put(R.id.ll_data, 19);
    }
    private long mDirtyFlags = -1L;

    public PersonalHomeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twenty slots: the root, seventeen tagged views and the two id-mapped layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    private PersonalHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for followInteger
        // and slot 1 for isSelf, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            , (RoundImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            );
        this.backgroundImage.setTag(null);
        this.avatarImage.setTag(null);
        this.vipIcon.setTag(null);
        this.likesLayout.setTag(null);
        this.articlesLayout.setTag(null);
        this.answersLayout.setTag(null);
        this.visitorsLayout.setTag(null);
        // Slot 3 is kept in a field of this class rather than passed to the superclass.
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.genderIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.nameText.setTag(null);
        this.followCountText.setTag(null);
        this.fansCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.articleCountText.setTag(null);
        this.answerCountText.setTag(null);
        this.visitorCountText.setTag(null);
        this.introText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask executeBindings tests (0xd, 0xc and 0xe), so a full
            // invalidation refreshes every view.
            mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 56 is accepted; any other id returns false and changes nothing.
        if (56 == variableId) {
            setHomeBean((PersonalHomeBaseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeBean(@androidx.annotation.Nullable PersonalHomeBaseBean homeBean) {
        this.homeBean = homeBean;
        synchronized (this) {
            // 0x4 is also in all three masks, so a new bean refreshes texts, listeners, visibility
            // and follow state together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalHomeBaseBean homeBean = this.homeBean;
        java.lang.String homeBeanOpusNumFormat = null;
        java.lang.String homeBeanFollowNumFormat = null;
        int followIntegerInt0 = 0;
        java.lang.String homeBeanPageTitle = null;
        java.lang.String homeBeanFansNumFormat = null;
        java.lang.String homeBeanPhoto = null;
        androidx.databinding.ObservableField<java.lang.Integer> followInteger = null;
        java.lang.String homeBeanNickName = null;
        int followIntegerInt1 = 0;
        java.lang.String homeBeanPraiseNumFormat = null;
        boolean isSelfAndroidDatabindingObservableFieldsValue = false;
        java.lang.String homeBeanIntroduce = null;
        com.obtavel.android.databinding.PersonalHomeBinding.PersonalHomeClickListener homeBeanAndroidViewViewOnClickListener = null;
        int isSelfViewVISIBLEViewGONE = 0;
        int isSelfViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean isSelf = null;

        // 0xf covers the four real bits. The bits from 0x10 up are set further down on this local
        // copy only and never reach mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is a follow field change (0x1), a new bean (0x4) or a full invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (homeBean != null) {
                    // read homeBean::isFollow
                    followIntegerInt1 = homeBean.getIsFollow();
                    // read homeBean::followInteger
                    followInteger = homeBean.followInteger;
                }
                // Moves the slot 0 listener to the current bean's followInteger and drops any
                // listener on an earlier one; with a null bean the slot is left unregistered. It
                // has to run on each pass so that later changes reach onFollowChanged.
                updateRegistration(0, followInteger);

                // read homeBean.followInteger.get()
                followIntegerInt0 = ViewDataBinding.safeUnbox(followInteger != null ? followInteger.get() : null);
            }
            // 0xc leaves out the two observable bits, so a pure observable change does not reload
            // these plain getters; only a new bean or a full invalidation does.
            if ((dirtyFlags & 0xcL) != 0) {
                if (homeBean != null) {
                    // read homeBean::opusNumFormat
                    homeBeanOpusNumFormat = homeBean.getOpusNumFormat();
                    if (mListener == null) {
                        mListener = new PersonalHomeClickListener();
                    }
                    // setValue returns null for a null bean, but the bean is non-null here; with a
                    // null bean this whole block is skipped, and the views receive a null listener
                    // and null texts.
                    homeBeanAndroidViewViewOnClickListener = mListener.setValue(homeBean);
                    // read homeBean::followNumFormat
                    homeBeanFollowNumFormat = homeBean.getFollowNumFormat();
                    // read homeBean::introduce
                    homeBeanIntroduce = homeBean.getIntroduce();
                    // read homeBean::nickName
                    homeBeanNickName = homeBean.getNickName();
                    // read homeBean::fansNumFormat
                    homeBeanFansNumFormat = homeBean.getFansNumFormat();
                    // read homeBean::pageTitle
                    homeBeanPageTitle = homeBean.getPageTitle();
                    // read homeBean::photo
                    homeBeanPhoto = homeBean.getPhoto();
                    // read homeBean::praiseNumFormat
                    homeBeanPraiseNumFormat = homeBean.getPraiseNumFormat();
                }
            }
            // 0xe is an isSelf change (0x2), a new bean or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                if (homeBean != null) {
                    // read homeBean::isSelf
                    isSelf = homeBean.getIsSelf();
                }
                // Same re-registration as slot 0, but for isSelf on slot 1.
                updateRegistration(1, isSelf);


                if (isSelf != null) {
                    // read homeBean.isSelf.get()
                    isSelfAndroidDatabindingObservableFieldsValue = isSelf.get();
                }
                if(isSelfAndroidDatabindingObservableFieldsValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

                // read homeBean.isSelf.get() ? View.VISIBLE : View.GONE
                isSelfViewVISIBLEViewGONE = ((isSelfAndroidDatabindingObservableFieldsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read homeBean.isSelf.get() ? View.GONE : View.VISIBLE
                isSelfViewGONEViewVISIBLE = ((isSelfAndroidDatabindingObservableFieldsValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.backgroundImage.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            ImageBindingAdapter.loadImage(this.avatarImage, homeBeanPhoto);
            this.vipIcon.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            this.likesLayout.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            this.articlesLayout.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            this.answersLayout.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            this.visitorsLayout.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, homeBeanPageTitle);
            this.genderIcon.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, homeBeanFansNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followCountText, homeBeanFollowNumFormat);
            this.fansCountText.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            this.likeCountText.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleCountText, homeBeanIntroduce);
            this.articleCountText.setOnClickListener(homeBeanAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerCountText, homeBeanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorCountText, homeBeanOpusNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, homeBeanPraiseNumFormat);
        }
        // fansCountText takes its visibility from isSelf here and its follow state below, each
        // under its own mask, so either input can change without redoing the other.
        if ((dirtyFlags & 0xeL) != 0) {
            this.fansCountText.setVisibility(isSelfViewGONEViewVISIBLE);
            this.likeCountText.setVisibility(isSelfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives the bean's isFollow value together with the observable followInteger value,
            // which is 0 when absent.
            BindingAdapters.bindFollowMainState(this.fansCountText, followIntegerInt1, followIntegerInt0);
        }
    }
    /**
     * Forwards each click to the bean's onClick; one instance per binding is reused across beans.
     */
    public static class PersonalHomeClickListener implements View.OnClickListener{
        private PersonalHomeBaseBean value;
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
        public PersonalHomeClickListener setValue(PersonalHomeBaseBean value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Field id 0 is the id an observable field reports when its value changes. Returning true
     * makes the base class request a rebind, and any other id is ignored.
     */
    private boolean onFollowChanged(androidx.databinding.ObservableField<Integer> followInteger, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIsSelfChanged(ObservableBoolean isSelf, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int fieldId, Object value, int flag) {
        switch(fieldId) {
            case 0 :
                return onFollowChanged((androidx.databinding.ObservableField<Integer>) value, flag);
            case 1 :
                return onIsSelfChanged((androidx.databinding.ObservableBoolean) value, flag);
        }
        return false;
    }
    //flag 0 followInteger
    //flag 1 isSelf
}
