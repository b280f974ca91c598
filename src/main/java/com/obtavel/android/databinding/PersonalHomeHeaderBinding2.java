/*
 * Binds a PersonalHomeBaseBeanNew to the personal home header views inherited from
 * PersonalMainHomeTopView2Binding, plus four views this class keeps for itself. Setting the bean,
 * or a change in one of its six observable fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose mask matches. Plain bean values such as texts, image URLs and the click listener
 * are reread only when the bean is replaced or everything is invalidated. Each observable's value
 * is reread when its own bit or either of those two bits is set.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

/**
 * Every view click wired here goes through one ClickHandler that forwards to the bean's onClick.
 */
public class PersonalHomeHeaderBinding2 extends PersonalMainHomeTopView2Binding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to binding array slots 33 to 40, so
     * mapBindings also collects them and the constructor can read bindings[33] to bindings[40].
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root_view, 33);
        sViewsWithIds.put(R.id.ll_half, 34);
        sViewsWithIds.put(R.id.rl_title_layout, 35);
        sViewsWithIds.put(R.id.ll_avatar, 36);
        sViewsWithIds.put(R.id.fl_avatar, 37);
        sViewsWithIds.put(R.id.introduce, 38);
        sViewsWithIds.put(R.id.my_data, 39);
        sViewsWithIds.put(R.id.line_visit_favorite, 40);
    }
    /**
     * Views held by this class, not the superclass, taken from binding slots 0, 14, 15 and 3.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView integralIcon;
    @androidx.annotation.NonNull
    private final TextView integralText;
    @androidx.annotation.NonNull
    private final TextView pageTitleText;
    /**
     * Created lazily on the first bind with a non-null bean, then reused, so repeated rebinds
     * never allocate a new listener.
     */
    private PersonalHomeHeaderBinding2.ClickHandler clickHandler;
    /**
     * Bits 0x1 to 0x20 stand for observable slots 0 to 5, 0x40 for a replaced bean and 0x80 for a
     * full invalidation; the constructor's invalidateAll replaces the initial -1 with 0x80.
     */
    private long mDirtyFlags = -1L;

    public PersonalHomeHeaderBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view and fills an array of 41 slots (0 to 40) with tagged
        // views and with the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private PersonalHomeHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is how many observable fields this binding can register, matching localFieldIds 0
        // to 5 in onFieldChange. The views are passed in the superclass constructor's parameter
        // order, not slot order, so both sides must stay aligned when the layout changes.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[4]
            , (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.obtavel.android.util.image.RoundAngleImageView) bindings[5]
            , (android.view.View) bindings[40]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.obtavel.android.widget.roundview.RoundLinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            );
        // Clears the binding tags that mapBindings used to find each view, so they don't stay on
        // the views.
        this.avatarView.setTag(null);
        this.infoContainer.setTag(null);
        this.vipIcon.setTag(null);
        this.genderIcon.setTag(null);
        this.levelIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.followContainer.setTag(null);
        this.backgroundImage.setTag(null);
        this.followingContainer.setTag(null);
        this.answerContainer.setTag(null);
        this.articleContainer.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.integralIcon = (android.widget.ImageView) bindings[14];
        this.integralIcon.setTag(null);
        this.integralText = (TextView) bindings[15];
        this.integralText.setTag(null);
        this.pageTitleText = (TextView) bindings[3];
        this.pageTitleText.setTag(null);
        this.commentContainer.setTag(null);
        this.likeContainer.setTag(null);
        this.collectContainer.setTag(null);
        this.arrowIcon.setTag(null);
        this.tabContainer.setTag(null);
        this.tagContainer.setTag(null);
        this.editContainer.setTag(null);
        this.shareContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.nameText.setTag(null);
        this.signatureText.setTag(null);
        this.followCountText.setTag(null);
        this.fansCountText.setTag(null);
        this.answerCountText.setTag(null);
        this.articleCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.collectCountText.setTag(null);
        this.levelText.setTag(null);
        // Stores this binding on the root view so data binding lookups on that view can find it.
        setRootTag(root);
        // Schedules the first full bind: mDirtyFlags becomes 0x80 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0xc0 to 0xe0 and 0xff), so
                // the next pass rebinds every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a bean change, an observable change or a full invalidation, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 56 is the only one this layout accepts; any other id returns false so the
        // caller knows the variable isn't used here.
        if (56 == variableId) {
            setPersonalHomeBean((PersonalHomeBaseBeanNew) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalHomeBean(@androidx.annotation.Nullable PersonalHomeBaseBeanNew PersonalHomeBean) {
        // The bean is stored before the flag is set, so the pass that the flag triggers reads the
        // new bean.
        this.personalHomeBean = PersonalHomeBean;
        synchronized(this) {
            // 0x40 is in every mask, so the next pass rereads all plain values and registers the
            // six observables of the new bean in place of the old ones.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that variable 56 changed, then schedules the rebind.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // gradeVisible, 1 integralVisible, 2 isShowFollowButton, 3 medalVisible, 4
        // followStatusObservable, 5 isSelf. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onGradeVisibleChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
        case 1 :
            return onIntegralVisibleChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
        case 2 :
            return onIsShowFollowButtonChanged((ObservableBoolean) object, fieldId);
        case 3 :
            return onMedalVisibleChanged((androidx.databinding.ObservableField<Integer>) object, fieldId);
        case 4 :
            return onFollowStatusChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        case 5 :
            return onIsSelfChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onGradeVisibleChanged(androidx.databinding.ObservableField<Integer> ObservablegradeVisible, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean report
        // when their value is set; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0xc1 mask, so only infoContainer's visibility is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIntegralVisibleChanged(androidx.databinding.ObservableField<Integer> ObservableintegralVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches only the 0xc2 mask, which drives followContainer's
                    // visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsShowFollowButtonChanged(ObservableBoolean ObservableisShowFollowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches only the 0xc4 mask, which drives fansCountText's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMedalVisibleChanged(androidx.databinding.ObservableField<Integer> ObservablemedalVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 reaches only the 0xc8 mask, which drives commentContainer's
                    // visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFollowStatusChanged(androidx.databinding.ObservableField<String> ObservablefollowStatusObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reaches only the 0xd0 mask, which drives fansCountText's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsSelfChanged(ObservableBoolean Observablechanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 reaches only the 0xe0 mask, which shows or hides the six views tied
                    // to isSelf.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults are what the views receive when the bean or a field is null: texts and
        // image URLs become null, listeners are removed, Integer visibilities become 0
        // (View.VISIBLE) and boolean visibilities become View.GONE.
        long dirtyFlags = 0;
        int personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE = 0;
        androidx.databinding.ObservableField<Integer> personalHomeBeanGradeVisible = null;
        int personalHomeBeanIntegralVisibleGetValue = 0;
        java.lang.String personalHomeBeanGradeLogo = null;
        java.lang.String personalHomeBeanPhoto = null;
        androidx.databinding.ObservableField<Integer> personalHomeBeanIntegralVisible = null;
        java.lang.String personalHomeBeanNickName = null;
        java.lang.String personalHomeBeanFansNumFormat = null;
        PersonalHomeHeaderBinding2.ClickHandler personalHomeBeanMClickHandlerAndPersonalHomeBean = null;
        java.lang.String personalHomeBeanPraiseNumFormat = null;
        java.lang.String personalHomeBeanMedalLogo = null;
        boolean personalHomeBeanShowFollowButtonGetValue = false;
        int personalHomeBeanGradeVisibleGetValue = 0;
        java.lang.String personalHomeBeanIntegralNumFormat = null;
        java.lang.String personalHomeBeanPageTitle = null;
        int personalHomeBeanShowFollowButtonGetValueVISIBLEVGONE = 0;
        java.lang.String personalHomeBeanFollowStatusObservableGet = null;
        androidx.databinding.ObservableField<Integer> personalHomeBeanMedalVisible = null;
        int personalHomeBeanMedalVisibleGetValue = 0;
        java.lang.String personalHomeBeanIntegralLogo = null;
        ObservableBoolean personalHomeBeanIsShowFollowButton = null;
        java.lang.String personalHomeBeanFollowNumFormat = null;
        androidx.databinding.ObservableField<String> personalHomeBeanFollowStatusObservable = null;
        java.lang.String personalHomeBeanIntroduce = null;
        java.lang.String personalHomeBeanGrade = null;
        java.lang.String personalHomeBeanMedal = null;
        ObservableBoolean personalHomeBeanIsSelf = null;
        boolean personalHomeBeanIsSelfVSVISIBLEVSGONE = false;

        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so a concurrent setPersonalHomeBean can't mix two
        // beans within one pass.
        com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew personalHomeBean = this.personalHomeBean;

        // 0xff covers all eight flag bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0xc0 is the bean bit plus the full bit. With a null bean, these values stay
                // null, so texts are cleared and click listeners removed.
                if (((dirtyFlags & 0xc0L) != 0) && (personalHomeBean != null)) {
                    // read personalHomeBean.gradeLogo
                    personalHomeBeanGradeLogo = personalHomeBean.getGradeLogo();
                    // read personalHomeBean.photo
                    personalHomeBeanPhoto = personalHomeBean.getPhoto();
                    // read personalHomeBean.nickName
                    personalHomeBeanNickName = personalHomeBean.getNickName();
                    // read personalHomeBean.fansNumFormat
                    personalHomeBeanFansNumFormat = personalHomeBean.getFansNumFormat();
                    if(this.clickHandler == null) {
                        this.clickHandler = new PersonalHomeHeaderBinding2.ClickHandler();
                    }
                    // The bean is non-null here, so wrap returns the shared handler itself; every
                    // clickable view below gets that same instance.
                    personalHomeBeanMClickHandlerAndPersonalHomeBean = this.clickHandler.wrap(personalHomeBean) ;
                    // read personalHomeBean.praiseNumFormat
                    personalHomeBeanPraiseNumFormat = personalHomeBean.getPraiseNumFormat();
                    // read personalHomeBean.medalLogo
                    personalHomeBeanMedalLogo = personalHomeBean.getMedalLogo();
                    // read personalHomeBean.integralNumFormat
                    personalHomeBeanIntegralNumFormat = personalHomeBean.getIntegralNumFormat();
                    // read personalHomeBean.pageTitle
                    personalHomeBeanPageTitle = personalHomeBean.getPageTitle();
                    // read personalHomeBean.integralLogo
                    personalHomeBeanIntegralLogo = personalHomeBean.getIntegralLogo();
                    // read personalHomeBean.followNumFormat
                    personalHomeBeanFollowNumFormat = personalHomeBean.getFollowNumFormat();
                    // read personalHomeBean.introduce
                    personalHomeBeanIntroduce = personalHomeBean.getIntroduce();
                    // read personalHomeBean.grade
                    personalHomeBeanGrade = personalHomeBean.getGrade();
                    // read personalHomeBean.medal
                    personalHomeBeanMedal = personalHomeBean.getMedal();
                }
            // Example: after setPersonalHomeBean the flags hold 0x40, and 0x40 & 0xc1 is nonzero,
            // so gradeVisible is reread; a change to medalVisible alone gives 0x8, which matches
            // only 0xc8.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (personalHomeBean != null) {
                    // read personalHomeBean.gradeVisible
                    personalHomeBeanGradeVisible = personalHomeBean.gradeVisible;
                }
                // Moves the slot 0 listener to the current observable; passing null drops the old
                // one, so a replaced bean's field no longer triggers rebinds.
                updateRegistration(0, personalHomeBeanGradeVisible);
                // read personalHomeBean.gradeVisible.get()
                personalHomeBeanGradeVisibleGetValue = ViewDataBinding.safeUnbox(personalHomeBeanGradeVisible != null ? personalHomeBeanGradeVisible.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (personalHomeBean != null) {
                    // read personalHomeBean.integralVisible
                    personalHomeBeanIntegralVisible = personalHomeBean.integralVisible;
                }
                updateRegistration(1, personalHomeBeanIntegralVisible);
                // read personalHomeBean.integralVisible.get()
                personalHomeBeanIntegralVisibleGetValue = ViewDataBinding.safeUnbox(personalHomeBeanIntegralVisible != null ? personalHomeBeanIntegralVisible.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (personalHomeBean != null) {
                    // read personalHomeBean.isShowFollowButton
                    personalHomeBeanIsShowFollowButton = personalHomeBean.isShowFollowButton;
                }
                updateRegistration(2, personalHomeBeanIsShowFollowButton);
                // read personalHomeBean.isShowFollowButton.get()
                if (personalHomeBeanIsShowFollowButton != null) {
                    personalHomeBeanShowFollowButtonGetValue = personalHomeBeanIsShowFollowButton.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(personalHomeBeanShowFollowButtonGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read personalHomeBean.isShowFollowButton.get() ? View.VISIBLE : View.GONE
                personalHomeBeanShowFollowButtonGetValueVISIBLEVGONE = ((personalHomeBeanShowFollowButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (personalHomeBean != null) {
                    // read personalHomeBean.medalVisible
                    personalHomeBeanMedalVisible = personalHomeBean.medalVisible;
                }
                updateRegistration(3, personalHomeBeanMedalVisible);
                // read personalHomeBean.medalVisible.get()
                personalHomeBeanMedalVisibleGetValue = ViewDataBinding.safeUnbox(personalHomeBeanMedalVisible != null ? personalHomeBeanMedalVisible.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (personalHomeBean != null) {
                    // read personalHomeBean.followStatusObservable
                    personalHomeBeanFollowStatusObservable = personalHomeBean.followStatusObservable;
                }
                // Registered in slot 4 so a later set on this field reaches onFollowStatusChanged.
                updateRegistration(4, personalHomeBeanFollowStatusObservable);
                // read personalHomeBean.followStatusObservable.get()
                if (personalHomeBeanFollowStatusObservable != null) {
                    personalHomeBeanFollowStatusObservableGet = personalHomeBeanFollowStatusObservable.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (personalHomeBean != null) {
                    // read personalHomeBean.getIsSelf()
                    personalHomeBeanIsSelf = personalHomeBean.getIsSelf();
                }
                // A null isSelf leaves the value false, so the six views below get View.GONE.
                updateRegistration(5, personalHomeBeanIsSelf);
                // read personalHomeBean.getIsSelf().get()
                if (personalHomeBeanIsSelf != null) {
                    personalHomeBeanIsSelfVSVISIBLEVSGONE = personalHomeBeanIsSelf.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(personalHomeBeanIsSelfVSVISIBLEVSGONE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read personalHomeBean.getIsSelf().get() ? View.VISIBLE : View.GONE
                personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE = ((personalHomeBeanIsSelfVSVISIBLEVSGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when the bean was replaced or everything was invalidated; changes to the
        // observable fields alone never reach these texts, images or listeners.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.avatarView.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.vipIcon.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            ImageBindingAdapter.loadImage(this.genderIcon, personalHomeBeanMedalLogo);
            ImageBindingAdapter.loadImage(this.badgeIcon, personalHomeBeanGradeLogo);
            ImageBindingAdapter.loadRoundImage(this.backgroundImage, personalHomeBeanPhoto);
            this.followingContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.answerContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.articleContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            ImageBindingAdapter.loadImage(this.integralIcon, personalHomeBeanIntegralLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.integralText, personalHomeBeanIntegralNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitleText, personalHomeBeanPageTitle);
            this.collectContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.arrowIcon.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.tabContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.tagContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.editContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.shareContainer.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personalHomeBeanFansNumFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, personalHomeBeanFollowNumFormat);
            this.followCountText.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.fansCountText.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            this.answerCountText.setOnClickListener(personalHomeBeanMClickHandlerAndPersonalHomeBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerCountText, personalHomeBeanIntroduce);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleCountText, personalHomeBeanGrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, personalHomeBeanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectCountText, personalHomeBeanMedal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, personalHomeBeanPraiseNumFormat);
        }
        // One computed value drives six views, so they are always shown or hidden together.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.avatarView.setVisibility(personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE);
            this.vipIcon.setVisibility(personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE);
            this.levelIcon.setVisibility(personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE);
            this.likeContainer.setVisibility(personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE);
            this.recyclerView.setVisibility(personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE);
            this.followCountText.setVisibility(personalHomeBeanIsSelfVGONEVVISIBLEPersonalHomeBeanGetIsSelfVSVISIBLEVSGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The Integer held in gradeVisible is passed as the visibility constant, so it must be
            // View.VISIBLE, INVISIBLE or GONE.
            this.infoContainer.setVisibility(personalHomeBeanGradeVisibleGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.followContainer.setVisibility(personalHomeBeanIntegralVisibleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.commentContainer.setVisibility(personalHomeBeanMedalVisibleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // fansCountText takes its text from followStatusObservable and its visibility from
            // isShowFollowButton; each is updated only under its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountText, personalHomeBeanFollowStatusObservableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.fansCountText.setVisibility(personalHomeBeanShowFollowButtonGetValueVISIBLEVGONE);
        }
    }

    /**
     * Holds one bean and forwards every click on the views it is attached to.
     */
    public static class ClickHandler implements View.OnClickListener {
        private PersonalHomeBaseBeanNew bean;
        public PersonalHomeHeaderBinding2.ClickHandler wrap(PersonalHomeBaseBeanNew value) {
            this.bean = value;
            // A null bean yields a null listener, so setOnClickListener would clear the click
            // handling.
            return this.bean == null ? null : this ;
        }
        @Override
        public void onClick(android.view.View view1) {

             // Works only after wrap received a non-null bean; the view that was clicked is passed
             // on unchanged.
             this.bean.onClick(view1);
        }
    }

}
