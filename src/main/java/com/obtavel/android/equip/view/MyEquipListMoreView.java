/*
 * Shows a "more actions" panel over an equipment list item, offering collect, delete, edit,
 * reference, share and cancel. setup() stores the ids, listener, layout type and share URL, then
 * shows the view. It inflates one of three binding layouts, chosen from equipFrom and layoutType,
 * sets this view as every button's click listener and draws the collect icon. onClick dispatches
 * by view id; collect, delete, edit and reference prompt login when logged out and otherwise call
 * LisenterCollect. The view registers with EventBus so a CollectEvent redraws the collect icon on
 * the main thread, and sharing reports the chosen channel and mode afterwards.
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

import com.obtavel.android.R;
import com.obtavel.android.databinding.EquipListDialogBinding;
import com.obtavel.android.databinding.EquipCollectDialogBinding;
import com.obtavel.android.databinding.EquipDialogBinding;
import com.obtavel.android.manager.UserManager;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.share.business.model.CommunityAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import tracking.ShareLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CollectEvent;

/**
 * 更多操作
 *
 * 布局类型
 * 0. R.layout.equip_collect_dialog
 * 1. R.layout.equip_list_dialog
 * 2. R.layout.equip_dialog
 */
public class MyEquipListMoreView extends RelativeLayout implements FloatCloseable, View.OnClickListener {
    /**
     * Callbacks for the actions; cId always receives listId and id receives equipId, except edit
     * and onShowEquipList, which get only equipId.
     */
    public interface LisenterCollect {

        // 收藏还是取消收藏
        void collect(int cId, int id);

        // 编辑
        void edit(int id);

        // 删除清单
        void deleteEquip(int cId, int id);

        /*引用*/
        void onShowEquipList(int equipId);
    }

    /**
     * Used to inflate layouts and cast to Activity for login and sharing, so it must be an
     * Activity when those buttons are used.
     */
    private Context context;

    private int listId;

    private int equipId;

    private LisenterCollect listener;

    private ViewDataBinding binding;

    /**
     * 1 draws the collected icon; any other value draws the uncollected one.
     */
    private int collected;

    /**
     * 0 selects the collect layout, 2 the equip layout and anything else the list layout; it is
     * ignored when equipFrom is 5.
     */
    private int layoutType;

    /**
     * Defaults to 1, is overwritten by the XML attribute or setEquipFrom, and a value of 5 forces
     * the list layout.
     */
    private int equipFrom = 1;

    private String shareUrl;

    @Override
    public void close() {
        // Only hides the panel; the inflated layout and the EventBus registration stay in place.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructors already register, and EventBus throws if the same subscriber is
        // registered twice, so this guard handles only re-attachment after a detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the guarded registration above, so a later re-attach registers again.
        EventBus.getDefault().unregister(this);
    }

    public MyEquipListMoreView(Context context) {
        super(context);
        // Unlike the other constructors, this one reads no attributes, so equipFrom stays 1 unless
        // setEquipFrom is called.
        EventBus.getDefault().register(this);
    }

    public MyEquipListMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
        readAttributes(context, attrs);
    }

    public MyEquipListMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        EventBus.getDefault().register(this);
        readAttributes(context, attrs);
    }

    public MyEquipListMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        EventBus.getDefault().register(this);
        readAttributes(context, attrs);
    }

    /**
     * 更新收藏图标颜色
     */
    public void updateCollectIcon(int collected) {
        // Before setup has inflated a layout, the update is dropped entirely, including the
        // collected field, so CollectEvents that arrive early are lost.
        if (binding == null) return;
        this.collected = collected;
        TextView collectView;
        // Mirrors the branch order in inflateLayout so the cast matches the inflated binding;
        // equipFrom and layoutType must not change between setup calls or the cast can fail.
        if (equipFrom == 5) {
            collectView = ((EquipListDialogBinding) binding).b;
        } else if (layoutType == 0) {
            collectView = ((EquipCollectDialogBinding) binding).b;
        } else if (layoutType == 2) {
            collectView = ((EquipDialogBinding) binding).b;
        } else {
            collectView = ((EquipListDialogBinding) binding).b;
        }
        // For example, a status of 1 shows icon_equip_collected_dialog, while 0 or any other value
        // shows icon_equip_collect_dialog.
        if (collected == 1) {
            setTopDrawable(collectView, R.drawable.icon_equip_collected_dialog);
        } else {
            setTopDrawable(collectView, R.drawable.icon_equip_collect_dialog);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Collect leaves the panel open so the icon change is visible; the other actions close
            // it before calling back.
            case R.id.dialog_collect: //收藏
                onCollectClicked();
                break;

            case R.id.dialog_delete://删除
                close();
                onDeleteClicked();
                break;

            case R.id.dialog_edit://编辑
                close();
                onEditClicked();
                break;

            case R.id.dialog_yinyong://引用
                close();
                onShowEquipListClicked();
                break;

            case R.id.translate_view:
            case R.id.dialog_cancel://取消
                close();
                break;

            case R.id.dialog_share: // 分享
                // Passes the current shareUrl and converts equipId to a string for share tracking.
                share3((Activity) context, shareUrl, "" + equipId);
                break;
        }
    }

    /**
     * 替换图标
     */
    private static void setTopDrawable(TextView textView, int id) {
        Drawable drawable = textView.getContext().getResources().getDrawable(id);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its intrinsic minimum size first.
        drawable.setBounds(0,
                0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,
                drawable,
                null,
                null);
    }

    /**
     * 分享清单
     */
    private void share3(final Activity activity, String shareUrl, final String id) {
        // The advance and normal models are left empty; ShareLauncher's config decides what is
        // shared.
        CommunityAdvanceShareModel advanceShareModel = new CommunityAdvanceShareModel();

        NormalShareModel normalShareModel = new NormalShareModel();

        ShareConstructor shareConstructor = new ShareConstructor();
        shareConstructor.setAdvanceModel(advanceShareModel);
        shareConstructor.setNormalModel(normalShareModel);

        // Single-element arrays let the anonymous listeners below write values that the share
        // callback later reads.
        final ShareMode[] mode = new ShareMode[1];
        // Starts as WEICHAT and is replaced by whatever channel start() reports.
        final ShareType[] types = {ShareType.WEICHAT};
        com.obtavel.android.share.component.core.controller.ShareLauncher.create(activity).setShareConfig(shareConstructor).setAdvanceModeSetter(new ShareModeListener() {
            // The advanced mode is discarded; only the normal-mode setter records mode[0].
            @Override
            public void shareMode(ShareMode shareMode) {
            }

        }).setNormalModeSetter(
                        new ShareModeListener() {
                            @Override
                            public void shareMode(ShareMode shareMode) {
                                mode[0] = shareMode;
                            }

                        })
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        // 分享方式更换成当前选中的
                        types[0] = shareType;
                    }

                    @Override
                    public void share(ShareResult shareContent) {
                        // 上报分享
                        ShareResultNotifier.showShareResult(shareContent);
                        String type = "";
                        // For example, a null mode or ShareMode.NORMAL gives 普通分享, and any other
                        // mode gives 高级分享.
                        if (mode[0] != null && mode[0] != ShareMode.NORMAL) {   //是否高级分享
                            type = "高级分享";
                        } else {
                            type = "普通分享";
                        }
                        // Reads the field through getShareUrl when the callback runs, not the
                        // shareUrl parameter, so a later setup with a new URL changes what is
                        // tracked.
                        ShareLauncher.trackShare(activity, "清单详情", getShareUrl(MyEquipListMoreView.this), id, type, types[0], UserManager.getUserId());
                    }
                })
                .shareByConfig();

    }

    private static String getShareUrl(MyEquipListMoreView view) {
        return view.shareUrl;
    }

    /**
     * 初始化
     */
    public void setup(Context context, int cId, int id, int collected, LisenterCollect listener, int layoutType, String url) {
        // The fields must be set before inflateLayout, which reads context and layoutType, and
        // updateCollectIcon must run last because it needs the new binding.
        this.context = context;
        this.listId = cId;
        this.equipId = id;
        this.collected = collected;
        this.listener = listener;
        this.layoutType = layoutType;
        this.shareUrl = url;

        // 显示视图
        setVisibility(VISIBLE);

        // 更新布局
        inflateLayout();

        // 设置监听器
        bindClickListeners();

        // 更新收藏状态
        updateCollectIcon(collected);
    }

    // 更新布局
    private void inflateLayout() {
        // 清除原有布局
        if (binding != null) {
            // Removes the previous root so that calling setup repeatedly swaps the layout instead
            // of stacking them.
            removeView(binding.getRoot());
        }

        // 加载新布局
        if (equipFrom == 5) {
            binding = EquipListDialogBinding.inflate(LayoutInflater.from(context));
        } else if (layoutType == 0) {
            binding = EquipCollectDialogBinding.inflate(LayoutInflater.from(context));
        } else if (layoutType == 2) {
            binding = EquipDialogBinding.inflate(LayoutInflater.from(context));
        } else {
            binding = EquipListDialogBinding.inflate(LayoutInflater.from(context));
        }
        // The binding is inflated without a parent and attached here using RelativeLayout's
        // default layout params.
        addView(binding.getRoot());
    }

    // 绑定点击监听器（带类型判断）
    private void bindClickListeners() {
        // 获取各种布局的可点击视图
        if (binding instanceof EquipListDialogBinding) {
            // onClick dispatches on view ids, so each layout's clickable views must carry the ids
            // onClick checks.
            EquipListDialogBinding bind = (EquipListDialogBinding) binding;

            // 设置监听器
            bind.l.setOnClickListener(this);
            bind.m.setOnClickListener(this);
            bind.a.setOnClickListener(this);
            bind.b.setOnClickListener(this);
            bind.g.setOnClickListener(this);
            bind.f.setOnClickListener(this);
            bind.d.setOnClickListener(this);
            bind.c.setOnClickListener(this);

        } else if (binding instanceof EquipCollectDialogBinding) {
            EquipCollectDialogBinding bind = (EquipCollectDialogBinding) binding;

            // 设置监听器
            bind.i.setOnClickListener(this);
            bind.j.setOnClickListener(this);
            bind.a.setOnClickListener(this);
            bind.c.setOnClickListener(this);

        } else if (binding instanceof EquipDialogBinding) {
            EquipDialogBinding bind = (EquipDialogBinding) binding;

            // 设置监听器
            bind.j.setOnClickListener(this);
            bind.k.setOnClickListener(this);
            bind.a.setOnClickListener(this);
            bind.c.setOnClickListener(this);
            bind.d.setOnClickListener(this);
        }
    }


    //收藏
    private void onCollectClicked() {
        // When the user is logged out, login is started and the action is not retried afterwards;
        // the user must tap again.
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.login((Activity) context);
        } else {
            if (listener != null) {
                listener.collect(listId, equipId);
            }
        }
    }


    //删除
    private void onDeleteClicked() {
        // Same login gate as collect; the panel has already been closed by onClick at this point.
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.login((Activity) context);
        } else {
            if (listener != null) {
                listener.deleteEquip(listId, equipId);
            }
        }
    }

    //编辑
    private void onEditClicked() {
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.login((Activity) context);
        } else {
            if (listener != null) {
                listener.edit(equipId);
            }
        }
    }

    /**
     * 根据来源更新按钮可见性
     */
    private void updateButtonVisibility() {
        // Every case casts to EquipListDialogBinding, so this is valid only while the list layout
        // is inflated; equipFrom values other than 1, 3, 4 and 5 leave the inflated visibility
        // unchanged.
        switch (equipFrom) {
            case 1:
            case 5:
                ((EquipListDialogBinding) binding).f.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).b.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).g.setVisibility(View.VISIBLE);
                break;
            // Hides b, the collect button that updateCollectIcon draws into, and makes h INVISIBLE
            // so it still takes space, whereas case 4 uses GONE.
            case 3:
                ((EquipListDialogBinding) binding).f.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).g.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).b.setVisibility(View.GONE);
                ((EquipListDialogBinding) binding).h.setVisibility(View.INVISIBLE);

                break;

            case 4:
                ((EquipListDialogBinding) binding).f.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).g.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).b.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).h.setVisibility(View.GONE);

                ((EquipListDialogBinding) binding).d.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).c.setVisibility(View.VISIBLE);
                ((EquipListDialogBinding) binding).k.setVisibility(View.VISIBLE);
                break;

        }
    }

    private void readAttributes(Context c, AttributeSet attrs) {
        // Index 0 is the first attribute in the EquipListMoreView styleable, and it falls back to
        // 1 when the attribute is absent.
        TypedArray ats = c.obtainStyledAttributes(attrs, R.styleable.EquipListMoreView);
        equipFrom = ats.getInt(0, 1);
        ats.recycle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCollect(CollectEvent e) {
        updateCollectIcon(e.getStatus());
    }

    /**
     * Takes effect only on the next setup, because the layout is chosen in inflateLayout.
     */
    public void setEquipFrom(int equipFrom) {
        this.equipFrom = equipFrom;
    }

    /**
     * 查看我的清单
     */
    private void onShowEquipListClicked() {
        // Same login gate as the other actions, forwarding only equipId.
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.login((Activity) context);
        } else {
            if (listener != null) {
                listener.onShowEquipList(equipId);
            }
        }
    }

}
