/*
 * Binds a personal home header to a PersonalHomeBaseBeanNew by filling texts, an image and click
 * handlers in views found once in the inflated layout. Setting the bean, calling invalidateAll, or
 * a change in the bean's follow status or is-self observable sets bits in mDirtyFlags and requests
 * a rebind. executeBindings reads the bean and updates only the views whose inputs are dirty.
 * Whether the profile is the viewer's own decides which views are shown. One reused
 * HomeClickListener forwards every click to the bean.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class PersonalHomeHeaderBinding extends PersonalMainHomeTopView1Binding {

    /**
     * There are no included layouts, so this stays null.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids 30 to 34 name views that carry no binding expression; they are mapped so the superclass
     * still receives them.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first bind with a non-null bean and reused afterwards.
     */
    private PersonalHomeHeaderBinding.HomeClickListener mHomeClickListener;
    /**
     * Bit 0x1 is the follow status, 0x2 is-self, 0x4 the bean and 0x8 invalidateAll; the masks
     * 0xc, 0xd and 0xe each combine one of these with the bean and invalidate bits.
     */
    private long mDirtyFlags;
    /**
     * These three views, at indices 2, 4 and 7, are not passed to the superclass, so they are held
     * here.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout mainLayout;
    @androidx.annotation.NonNull
    private final TextView titleView;
    @androidx.annotation.NonNull
    private final TextView titleSubView;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        sIncludes = includes;
        SparseIntArray views = new SparseIntArray();
        sViewsWithIds = views;
        views.put(R.id.ll_avatar, 30);
        views.put(R.id.icon_xunzhang, 31);
        views.put(R.id.icon_jifen, 32);
        views.put(R.id.introduce, 33);
        views.put(R.id.my_data, 34);
    }

    public PersonalHomeHeaderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root_) {
        // 35 slots, indices 0 to 34, cover every bound and id-only view in the header.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 35, sIncludes, sViewsWithIds));
    }

    private PersonalHomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings_) {
        // The 2 is the number of observable registration slots: 0 for the follow status and 1 for
        // is-self.
        super(bindingComponent, root_, 2
                , (android.widget.ImageView) bindings_[3]
                , (android.widget.ImageView) bindings_[8]
                , (android.widget.ImageView) bindings_[6]
                , (android.widget.ImageView) bindings_[32]
                , (android.widget.ImageView) bindings_[15]
                , (android.widget.ImageView) bindings_[31]
                , (android.widget.RelativeLayout) bindings_[33]
                , (com.obtavel.android.util.image.RoundImageView) bindings_[9]
                , (android.widget.ImageView) bindings_[5]
                , (android.widget.LinearLayout) bindings_[13]
                , (android.widget.RelativeLayout) bindings_[30]
                , (android.widget.RelativeLayout) bindings_[21]
                , (android.widget.RelativeLayout) bindings_[23]
                , (android.widget.RelativeLayout) bindings_[19]
                , (android.widget.LinearLayout) bindings_[25]
                , (android.widget.RelativeLayout) bindings_[34]
                , (android.widget.ImageView) bindings_[1]
                , (android.widget.LinearLayout) bindings_[26]
                , (android.widget.LinearLayout) bindings_[27]
                , (android.widget.LinearLayout) bindings_[28]
                , (android.widget.RelativeLayout) bindings_[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings_[29]
                , (android.widget.TextView) bindings_[22]
                , (android.widget.TextView) bindings_[24]
                , (android.widget.TextView) bindings_[17]
                , (android.widget.TextView) bindings_[18]
                , (android.widget.TextView) bindings_[16]
                , (android.widget.TextView) bindings_[12]
                , (android.widget.TextView) bindings_[10]
                , (android.widget.TextView) bindings_[14]
                , (android.widget.TextView) bindings_[20]
                , (android.widget.LinearLayout) bindings_[11]
        );
        // Marks every bit dirty until invalidateAll below sets it to 0x8.
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.levelImage.setTag(null);
        this.badgeImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.genderImage.setTag(null);
        this.followLayout.setTag(null);
        this.postLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.collectLayout.setTag(null);
        this.mainLayout = (android.widget.RelativeLayout) bindings_[2];
        this.mainLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings_[4];
        this.titleView.setTag(null);
        this.titleSubView = (android.widget.TextView) bindings_[7];
        this.titleSubView.setTag(null);
        this.tabLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.statLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.moreLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.signText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.postText.setTag(null);
        this.likeText.setTag(null);
        this.collectText.setTag(null);
        this.levelText.setTag(null);
        this.footerLayout.setTag(null);
        // Ties the root view to this binding before the first rebind is requested.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes every mask used in executeBindings, so the next pass rebinds all views.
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
        // No included bindings exist, so only this binding's own flags decide the result.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 56 is accepted; other ids return false.
        if (56 == variableId) {
            setPersonalHomeBean((com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalHomeBean(@androidx.annotation.Nullable com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew PersonalHomeBean) {
        // The bean is stored before its dirty bit is set; a null bean is allowed and clears texts
        // and click handlers on the next pass.
        this.personalHomeBean = PersonalHomeBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the follow status field and slot 1 the is-self flag, as registered in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0:
                return onFollowStatusChange((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onIsSelfChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onFollowStatusChange(androidx.databinding.ObservableField<String> FollowStatus, int fieldId) {
        // Only field id 0 marks the follow status dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsSelfChange(ObservableBoolean IsSelf, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes made during binding schedule a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalHomeBaseBeanNew personalHomeBean = this.personalHomeBean;
        String followStatus = null;
        String personalHomeBeanNickName = null;
        String personalHomeBeanFollowNumFormat = null;
        String personalHomeBeanGrade = null;
        String personalHomeBeanFansNumFormat = null;
        String personalHomeBeanPhoto = null;
        HomeClickListener homeClickListener = null;
        int notSelfVisibility = 0;
        String personalHomeBeanPageTitle = null;
        String personalHomeBeanMedal = null;
        String personalHomeBeanPraiseNumFormat = null;
        int selfVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // Skipped for a null bean, which leaves homeClickListener and every text null; the
            // views below then lose their click handlers and show empty text.
            if ((dirtyFlags & 0xcL) != 0 && personalHomeBean != null) {
                if (mHomeClickListener == null) {
                    mHomeClickListener = new HomeClickListener();
                }
                // setHomeBean returns this because the bean is non-null here, so each clickable
                // view shares one listener.
                homeClickListener = mHomeClickListener.setHomeBean(personalHomeBean);
                personalHomeBeanNickName = personalHomeBean.getNickName();
                personalHomeBeanPageTitle = personalHomeBean.getPageTitle();
                personalHomeBeanPraiseNumFormat = personalHomeBean.getPraiseNumFormat();
                personalHomeBeanFollowNumFormat = personalHomeBean.getFollowNumFormat();
                personalHomeBeanGrade = personalHomeBean.getGrade();
                personalHomeBeanMedal = personalHomeBean.getMedal();
                personalHomeBeanFansNumFormat = personalHomeBean.getFansNumFormat();
                personalHomeBeanPhoto = personalHomeBean.getPhoto();
            }
            // 0xd is the follow status, the bean or invalidateAll; a new bean means the
            // registration must move to that bean's field.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<String> followStatusObservable = null;
                if (personalHomeBean != null) {
                    // Read straight from the bean's field rather than through a getter; a null
                    // field leaves followStatus null.
                    followStatusObservable = personalHomeBean.followStatusObservable;
                }
                // Re-points slot 0; passing null drops the listener from any previous field.
                updateRegistration(0, followStatusObservable);
                if (followStatusObservable != null) {
                    followStatus = followStatusObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean personalHomeBeanIsSelf = null;
                if (personalHomeBean != null) {
                    personalHomeBeanIsSelf = personalHomeBean.getIsSelf();
                }
                // Slot 1 now watches the current bean's is-self flag, so toggling it later sets
                // bit 0x2 and triggers a rebind.
                updateRegistration(1, personalHomeBeanIsSelf);
                // With no bean or no flag, isSelf stays false, so the own-profile views are hidden
                // and followText is shown.
                boolean isSelf = false;
                if (personalHomeBeanIsSelf != null) {
                    isSelf = personalHomeBeanIsSelf.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (isSelf) {
                        // These higher bits record the chosen branch only; nothing later in
                        // executeBindings reads them.
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L;
                    }
                }
                notSelfVisibility = isSelf ? View.GONE : View.VISIBLE;
                selfVisibility = isSelf ? View.VISIBLE : View.GONE;
            }
        }

        // 0xc means the bean or invalidateAll; only then do the click handlers, texts and
        // background image change.
        if ((dirtyFlags & 0xcL) != 0) {
            this.avatarImage.setOnClickListener(homeClickListener);
            this.coverImage.setOnClickListener(homeClickListener);
            this.levelImage.setOnClickListener(homeClickListener);
            ImageBindingAdapter.loadImage(this.backgroundImage, personalHomeBeanPhoto);
            this.genderImage.setOnClickListener(homeClickListener);
            this.postLayout.setOnClickListener(homeClickListener);
            this.likeLayout.setOnClickListener(homeClickListener);
            this.collectLayout.setOnClickListener(homeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, personalHomeBeanPageTitle);
            // titleView and titleSubView both show the page title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSubView, personalHomeBeanPageTitle);
            this.arrowImage.setOnClickListener(homeClickListener);
            this.statLayout.setOnClickListener(homeClickListener);
            this.infoLayout.setOnClickListener(homeClickListener);
            this.actionLayout.setOnClickListener(homeClickListener);
            // Texts are bound as written: nameText shows the fans count, idText the follow count,
            // postText the grade, likeText the nickname, collectText the medal and levelText the
            // praise count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personalHomeBeanFansNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, personalHomeBeanFollowNumFormat);
            this.signText.setOnClickListener(homeClickListener);
            this.followText.setOnClickListener(homeClickListener);
            this.fansText.setOnClickListener(homeClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postText, personalHomeBeanGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, personalHomeBeanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectText, personalHomeBeanMedal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, personalHomeBeanPraiseNumFormat);
        }
        // Example: when isSelf is true, coverImage, levelImage, badgeImage, followLayout,
        // mainLayout, tabLayout, signText and footerLayout become VISIBLE and followText becomes
        // GONE; when false, the reverse applies.
        if ((dirtyFlags & 0xeL) != 0) {
            this.coverImage.setVisibility(selfVisibility);
            this.levelImage.setVisibility(selfVisibility);
            this.badgeImage.setVisibility(selfVisibility);
            this.followLayout.setVisibility(selfVisibility);
            this.mainLayout.setVisibility(selfVisibility);
            this.tabLayout.setVisibility(selfVisibility);
            // recyclerView is set VISIBLE whatever the is-self state is.
            this.recyclerView.setVisibility(View.VISIBLE);
            this.signText.setVisibility(selfVisibility);
            this.followText.setVisibility(notSelfVisibility);
            this.footerLayout.setVisibility(selfVisibility);
        }
        // Runs on its own mask, so a change only in the follow status updates followText without
        // rebinding the rest.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followText, followStatus);
        }
    }
    // Listener Stub Implementations

    public static class HomeClickListener implements android.view.View.OnClickListener{
        /**
         * The bean that receives clicks; it is updated only when a rebind has a non-null bean.
         */
        private com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew bean;

        /**
         * Returns null for a null bean so the caller can clear handlers by passing the result to
         * setOnClickListener.
         */
        public HomeClickListener setHomeBean(com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew bean) {
            this.bean = bean;
            return bean == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the bean, which handles the click.
            bean.onClick(arg0);
        }
    }
}
