/*
 * An overlay panel of actions for one equipment list item, with buttons named share, yinyong,
 * collect, edit, delete and cancel. setup stores the item's ids, listener and collect views, and
 * makes the panel visible. It then inflates one of three layouts, wires its buttons, draws the
 * collect icon and sets which buttons show. Last, it asks a view model for a theme id, kept as
 * position for later edit calls. Every button closes the panel first: share starts the share flow
 * here, and the others check login and hand off to EquipActionListener. CollectEvent posts on
 * EventBus redraw the collect icon while the view is registered.
 */
package com.obtavel.android.equip.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.databinding.EquipCollectDialogBinding;
import com.obtavel.android.databinding.EquipDialogBinding;
import com.obtavel.android.databinding.EquipListDialogBinding;
import com.obtavel.android.equip.vm.EquipUseListViewModel;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.share.business.model.CommunityAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CollectEvent;

/**
 * 我的装备列表 更多 分享 收藏布局
 */

public class EquipListMoreView extends RelativeLayout implements FloatCloseable, View.OnClickListener {

    private Context context;
    /**
     * subjectId and equipId are passed to the listener as given; equipId is also the share id and
     * the key for the theme id request.
     */
    private int subjectId;
    private int equipId;
    // 1 已收藏 0:未收藏
    private int collectState;
    /**
     * Taken from the XML attribute when the view is inflated from a layout, otherwise 1.
     * setEquipFrom must run before setup, because inflateLayout and updateVisibility read it
     * there.
     */
    private int equipFrom = 1;
    private ViewDataBinding binding;
    private EquipActionListener actionListener;
    /**
     * Read only when equipFrom is not 5: 0 picks the collect layout, 2 the EquipDialog layout, and
     * any other value the list layout.
     */
    private int layoutType;
    private String shareTitle;
    private TextView collectCountView;
    private LottieAnimationView collectAnimView;
    /**
     * Starts at 0 and is replaced when the theme id arrives, so an edit tapped before the reply
     * passes 0.
     */
    private int position;

    private EquipUseListViewModel viewModel;

    @Override
    public void close() {
        setVisibility(GONE);
    }

    /**
     * Runs on the main thread for every CollectEvent posted, with no check against equipId, so
     * every registered panel takes the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCollect(CollectEvent collectBean) {
        refreshCollectIcon(collectBean.getCollectState());
    }

    /**
     * 刷新收藏图标
     *
     * @param collectState 1 已收藏 0:未收藏
     */
    public void refreshCollectIcon(int collectState) {
        // Before setup has inflated a layout there is nothing to draw, and the new state is not
        // stored either.
        if (binding == null) {
            return;
        }
        this.collectState = collectState;
        TextView collectView = null;
        // Mirrors the branching in inflateLayout, so the cast matches the inflated binding as long
        // as equipFrom and layoutType have not changed since. For example, equipFrom 1 with
        // layoutType 2 gives EquipDialogBinding and its dialogCollect.
        if (equipFrom == 5) {
            collectView = ((EquipListDialogBinding) binding).dialogCollect;
        } else {
            if (layoutType == 0) {
                collectView = ((EquipCollectDialogBinding) binding).dialogCollect;
            } else {
                if (layoutType == 2) {
                    collectView = ((EquipDialogBinding) binding).dialogCollect;
                } else {
                    collectView = ((EquipListDialogBinding) binding).dialogCollect;
                }
            }
        }
        // Only 1 draws the collected icon; any other value draws the uncollected one.
        if (collectState == 1) {
            setDrawableTop(collectView, R.drawable.icon_equip_collected_dialog);
        } else {
            setDrawableTop(collectView, R.drawable.icon_equip_collect_dialog);
        }
    }

    /**
     * context must be an Activity that is also a LifecycleOwner. It is cast to LifecycleOwner here
     * and to Activity for login and share.
     */
    public void setup(Context context, int subjectId, int equipId, int collectState,
                      EquipActionListener actionListener, int layoutType, String shareTitle,
                      TextView collectCountView,
                      LottieAnimationView collectAnimView) {
        this.context = context;
        this.subjectId = subjectId;
        this.equipId = equipId;
        this.collectState = collectState;
        this.actionListener = actionListener;
        this.layoutType = layoutType;
        this.shareTitle = shareTitle;
        this.collectCountView = collectCountView;
        this.collectAnimView = collectAnimView;

        setVisibility(VISIBLE);
        // The binding must exist before listeners, the icon and button visibility are applied to
        // it, so these calls keep this order.
        inflateLayout();
        bindClickListeners();
        /**刷新收藏布局*/
        refreshCollectIcon(collectState);

        updateVisibility();
        // Created directly, one per setup call, and observed against the context's lifecycle, so
        // calling setup again adds another request and observer.
        viewModel = new EquipUseListViewModel();
        viewModel.requestThemeId("" + equipId);
        viewModel.themeId.observe((LifecycleOwner) this.context, new Observer<Integer>() {
            @Override
            public void onChanged(Integer themeId) {
                position = themeId;
            }
        });
    }

    private void onShowEquipListClick() {
        // When not logged in, the login screen opens and the tap is dropped, not replayed after
        // login. The same check guards collect, delete and edit.
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin((Activity) context);
            return;
        }
        if (actionListener != null) {
            actionListener.onShowEquipList(equipId);
        }
    }

    @Override
    public void onClick(View v) {
        // Every handled id closes the panel before acting, so the listener runs with the panel
        // already hidden.
        switch (v.getId()) {
            case R.id.dialog_share:
                close();
                // equipId is turned into a String to serve as the share id and the analytics
                // value.
                share((Activity) context, shareTitle, equipId + "");
                break;
            case R.id.dialog_yinyong:
                close();
                onShowEquipListClick();
                break;
            case R.id.dialog_edit:
                close();
                onEditClick();
                break;
            case R.id.dialog_delete:
                close();
                onDeleteClick();
                break;
            case R.id.translate_view:
            case R.id.dialog_cancel:
                close();
                break;
            case R.id.dialog_collect:
                close();
                onCollectClick();
                break;
        }
    }

    private void onCollectClick() {
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin((Activity) context);
            return;
        }
        if (actionListener != null) {
            // The count view and animation view given to setup are passed through unchanged.
            actionListener.onCollectClick(subjectId, equipId, collectCountView, collectAnimView);
        }
    }

    private void onDeleteClick() {
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin((Activity) context);
            return;
        }
        if (actionListener != null) {
            // Called as deleteEquip(subjectId, equipId), which fills the interface's (id, dataId)
            // parameters in that order.
            actionListener.deleteEquip(subjectId, equipId);
        }
    }

    private void onEditClick() {
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin((Activity) context);
            return;
        }
        if (actionListener != null) {
            actionListener.editEquip(equipId, position);
        }
    }

    public void setEquipFrom(int equipFrom) {
        this.equipFrom = equipFrom;
    }

    private void share(Activity activity, String title, String equipId) {
        ShareConstructor shareContent = new ShareConstructor();
        NormalShareModel normalShareModel = new NormalShareModel();
        CommunityAdvanceShareModel communityAdvanceShareModel = new CommunityAdvanceShareModel();
        shareContent.setAdvanceModel(communityAdvanceShareModel);
        shareContent.setNormalModel(normalShareModel);

        // One-element arrays let the anonymous callbacks below write values while the local
        // variables stay effectively final.
        final ShareMode[] shareMode = new ShareMode[1];
        final ShareType[] shareType = {ShareType.WEICHAT};

        com.obtavel.android.share.component.core.controller.ShareLauncher.create(activity)
                .setShareConfig(shareContent)
                .setAdvanceModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode mode) {
                    }
                })
                .setNormalModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode mode) {
                        shareMode[0] = mode;
                    }
                })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType type) {
                        shareType[0] = type;
                    }

                    @Override
                    public void share(ShareResult content) {
                        ShareResultNotifier.showShareResult(content);
                        // A mode that was reported and is not NORMAL counts as 高级分享. If the
                        // normal-mode setter never fires, shareMode[0] is null and the label is
                        // 普通分享, the same as for NORMAL.
                        String shareModeName = shareMode[0] != null && shareMode[0] != ShareMode.NORMAL ? "高级分享" : "普通分享";
                        analytics.AnalyticsTracker.trackEvent(activity, "清单详情", shareTitle, equipId, shareModeName);
                    }
                }).shareByConfig();
    }

    /**
     * Implemented by the host; onShowMore is part of the contract but is not called from this
     * class.
     */
    public interface EquipActionListener {
        void onShowEquipList(int equipId);

        void editEquip(int equipId, int position);

        void deleteEquip(int id, int dataId);

        void onShowMore(int id, int dataId, int collectState, int layoutType, int position, TextView collectCountView, LottieAnimationView collectAnimView);

        void onCollectClick(int id, int equipId, TextView collectCountView, LottieAnimationView collectAnimView);
    }

    /**
     * Each constructor registers the view with EventBus so that refreshCollect receives collect
     * state changes. Leaving the window unregisters it, and coming back registers it again.
     */
    public EquipListMoreView(Context context) {
        super(context);
        EventBus.getDefault().register(this);
    }

    public EquipListMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
        readAttributes(context, attrs);
    }

    public EquipListMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EventBus.getDefault().register(this);
        readAttributes(context, attrs);
    }

    public EquipListMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        EventBus.getDefault().register(this);
        readAttributes(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructors already registered the view, so the first attach skips this. EventBus
        // throws if the same subscriber registers twice, which is why the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void inflateLayout() {
        // Removes the previous root first, so a repeated setup call replaces the panel instead of
        // stacking layouts.
        if (binding != null) {
            removeView(binding.getRoot());
        }
        if (equipFrom == 5) {
            binding = EquipListDialogBinding.inflate(LayoutInflater.from(context));
        } else {
            if (layoutType == 0) {
                binding = EquipCollectDialogBinding.inflate(LayoutInflater.from(context));
            } else {
                if (layoutType == 2) {
                    binding = EquipDialogBinding.inflate(LayoutInflater.from(context));
                } else {
                    binding = EquipListDialogBinding.inflate(LayoutInflater.from(context));
                }
            }
        }

        addView(binding.getRoot());
    }

    private void bindClickListeners() {
        // Only the list layout wires collect, edit and delete; the collect and EquipDialog layouts
        // wire just the views listed in their branches.
        if (binding instanceof EquipListDialogBinding) {
            EquipListDialogBinding dialog = (EquipListDialogBinding) binding;
            dialog.translateView.setOnClickListener(this);
            dialog.outsideView.setOnClickListener(this);
            dialog.dialogCancel.setOnClickListener(this);
            dialog.dialogCollect.setOnClickListener(this);
            dialog.dialogYinyong.setOnClickListener(this);
            dialog.dialogShare.setOnClickListener(this);
            dialog.dialogEdit.setOnClickListener(this);
            dialog.dialogDelete.setOnClickListener(this);
        } else if (binding instanceof EquipCollectDialogBinding) {
            EquipCollectDialogBinding binding = (EquipCollectDialogBinding) this.binding;
            binding.translateView.setOnClickListener(this);
            binding.outsideView.setOnClickListener(this);
            binding.dialogCancel.setOnClickListener(this);
            binding.dialogShare.setOnClickListener(this);
        } else if (binding instanceof EquipDialogBinding) {
            EquipDialogBinding binding = (EquipDialogBinding) this.binding;
            binding.translateView.setOnClickListener(this);
            binding.outsideView.setOnClickListener(this);
            binding.dialogCancel.setOnClickListener(this);
            binding.dialogShare.setOnClickListener(this);
            binding.dialogYinyong.setOnClickListener(this);
        }
    }

    private void updateVisibility() {
        // Button visibility is adjusted for the list layout only; other layouts keep their XML
        // defaults.
        if (!(binding instanceof EquipListDialogBinding)) {
            return;
        }
        // 1 and 5 show share, collect and yinyong. 4 also shows edit, delete and the draft
        // separator, and removes the separator. 3 hides collect and makes the separator INVISIBLE,
        // which keeps its space, unlike GONE. Any other value changes nothing.
        switch (equipFrom) {
            case 5:
            case 1:
                ((EquipListDialogBinding) binding).dialogShare.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).dialogCollect.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).dialogYinyong.setVisibility(View.VISIBLE);

                break;
            case 4:
                ((EquipListDialogBinding) binding).dialogShare.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).dialogYinyong.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).dialogCollect.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).separatorView.setVisibility(View.GONE);
                ((EquipListDialogBinding) binding).dialogEdit.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).dialogDelete.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).draftSeparatorView.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((EquipListDialogBinding) binding).dialogShare.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).dialogYinyong.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).dialogCollect.setVisibility(View.GONE);
                ((EquipListDialogBinding) binding).separatorView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EquipListMoreView);

        // Index 0 is the first attribute in the EquipListMoreView styleable, and 1 is used when it
        // is absent. The TypedArray is recycled right after reading, as the framework requires.
        // The Context-only constructor never calls this, so equipFrom keeps 1 there.
        equipFrom = a.getInt(0, 1);
        a.recycle();
    }

    private static void setDrawableTop(TextView textView, int drawableRes) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // its minimum size first. The left, right and bottom slots are cleared.
        Drawable drawable = textView.getContext().getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

}
