package com.obtavel.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DoubleUtils;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.hometab.HomeTabEvent;
import com.obtavel.android.data.holder.BooleanFlag;
import com.obtavel.android.message.state.MessageStatus;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.ui.event.ContentType;
import com.obtavel.android.ui.event.ShopPictureAd;
import com.obtavel.android.ui.event.TabType;
import com.obtavel.android.ui.event.model.PictureInfo;
import com.obtavel.android.ui.event.message.ContentEvent;
import com.obtavel.android.ui.event.message.GraphicEvent;
import com.obtavel.android.ui.tab.view.BaseChildView;
import com.obtavel.android.ui.tab.view.BaseSkinChildView;
import com.obtavel.android.ui.tab.view.GraphicChildView;
import com.obtavel.android.ui.tab.view.ShopAdPictureChildView;
import com.obtavel.android.ui.tab.view.SkinGraphicChildView;
import com.obtavel.android.ui.tab.view.SkinPictureChildView;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.skin.SkinUtil;
import com.obtavel.android.widget.roundview.RoundTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabView extends Fragment implements View.OnClickListener {


    private ImageView backgroundImage;
    private LinearLayout tabBarsLayout;

    private BaseChildView newsTab;

    private BaseChildView productTab;
    private BaseChildView messageTab;
    private BaseChildView personalTab;
    private ImageView addButton;

    private TabType currentChannel;


    private RoundTextView newsTipsView;
    private LinearLayout newsTipsLayout;
    private SharedPreferences settingsPrefs;
    private SharedPreferences.Editor settingsEditor;
    public static final String TAG = "===TabView";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_tab_new, container, false);

        initSettings();
        bindViews(view);

        initTabs();

        bindTabClicks();

        return view;
    }

    private void initSettings() {
        settingsPrefs = getActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        settingsEditor = settingsPrefs.edit();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    private void removeAllTabs() {
        tabBarsLayout.removeAllViews();
    }

    private void removeTabView(View tabView) {
        if (tabView != null) tabBarsLayout.removeView(tabView);
    }

    private void setTabViews(BaseChildView newsView, BaseChildView productView, BaseChildView bbsView, BaseChildView shopView, BaseChildView personalView) {

        newsTab = newsView;
        productTab = productView;
        messageTab = shopView;
        personalTab = personalView;

    }

    private void addTabView(View v) {
        tabBarsLayout.addView(v, createTabLayoutParams());
    }

    private void addTabViewAt(View v, int index) {
        tabBarsLayout.addView(v, index, createTabLayoutParams());
    }

    private void setMessageTab(BaseChildView v) {
        messageTab = v;
    }

    private void assignTabIds() {
        setViewId(newsTab, R.id.llNews);
        setViewId(productTab, R.id.llProduct);
        setViewId(messageTab, R.id.llMessage);
        setViewId(personalTab, R.id.llPersonal);
    }

    private void initTabs() {
    }

    /**
     * 知识区显示
     */
    private void showKnowledgeTab() {
        if (isAdded() && !isRemoving()) {
            GraphicChildView electricityView = new GraphicChildView(getActivity());
            electricityView.setImgSrc(R.drawable.selector_electricity);
            electricityView.setText(R.string.knowledge);
            electricityView.setTextColor(R.drawable.tab_text_color);
            removeTabView(messageTab);
            setMessageTab(electricityView);
            setViewId(messageTab, R.id.llElectricity);
            addTabViewAt(messageTab, 3);
            bindTabClicks();
        }
    }

    private void showShopAd(PictureInfo info) {
        if (isAdded() && !isRemoving()) {
            if (info == null) return;
            ShopAdPictureChildView shopAdPictureView = new ShopAdPictureChildView(getActivity());
            if (shopAdPictureView.getParent() != null) return;
            int width = DisplayUtil.getScreenSize()[0] / 5;
            int height = newsTab.getHeight();

            removeTabView(messageTab);
            setMessageTab(shopAdPictureView);
            setViewId(messageTab, R.id.llElectricity);
            addTabViewAt(messageTab, 3);
            bindTabClicks();
            shopAdPictureView.loadImage(info.getImageUrl(), width, height);
            shopAdPictureView.setAdId(info.getAdId());
            shopAdPictureView.setClickUrl(info.getClickUrl());
            ShopPictureAd.enabled = true;
        }
    }

    private void refreshSkin() {
        if (!SkinUtil.skinEnabled) return;
        if (!isAdded() || isRemoving()) return;
        ContentType skinType = SkinUtil.getNoneSkinType();
        if (skinType != ContentType.NONE) applySkin(skinType);
    }

    /**
     * 设置皮肤
     */
    private void applySkin(ContentType skinType) {
        if (!SkinUtil.skinEnabled) return;
        if (!isAdded() || isRemoving()) return;
        BaseSkinChildView newsView = null;
        BaseSkinChildView productView = null;
        BaseSkinChildView bbsView = null;
        BaseSkinChildView shopView = null;
        BaseSkinChildView personalView = null;
        if (skinType == ContentType.PICTURE_SKIN) {
            newsView = new SkinPictureChildView(getActivity(), TabType.NEWS);
            productView = new SkinPictureChildView(getActivity(), TabType.PRODUCT);
            bbsView = new SkinPictureChildView(getActivity(), TabType.BBS);
            shopView = new SkinPictureChildView(getActivity(), TabType.SHOP);
            personalView = new SkinPictureChildView(getActivity(), TabType.PERSONAL);
        } else if (skinType == ContentType.GRAPHIC_SKIN) {
            newsView = new SkinGraphicChildView(getActivity(), TabType.NEWS);
            productView = new SkinGraphicChildView(getActivity(), TabType.PRODUCT);
            bbsView = new SkinGraphicChildView(getActivity(), TabType.BBS);
            shopView = new SkinGraphicChildView(getActivity(), TabType.SHOP);
            personalView = new SkinGraphicChildView(getActivity(), TabType.PERSONAL);
        }
        if (newsView != null && newsView.isSkinApplied() && productView != null && productView.isSkinApplied() && bbsView != null && bbsView.isSkinApplied() && shopView != null && shopView.isSkinApplied() && personalView != null && personalView.isSkinApplied()) {
            removeAllTabs();
            setTabViews(newsView, productView, bbsView, shopView, personalView);
            assignTabIds();
            addTabView(newsTab);
            addTabView(productTab);

            addTabView(messageTab);

            addTabView(personalTab);

            bindTabClicks();
            refreshSelectedTab();
        }
    }

    private void bindTabClicks() {
        newsTab.setOnClickListener(this);

        productTab.setOnClickListener(this);

        messageTab.setOnClickListener(this);

        personalTab.setOnClickListener(this);

        addButton.setOnClickListener(this);

    }

    private void setViewId(View view, int id) {
        if (view != null) {
            view.setId(id);
        }
    }

    private void setTabSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    private void refreshSelectedTab() {
        if (currentChannel == TabType.NEWS) {
            setTabSelected(newsTab, true);
        } else if (currentChannel == TabType.PRODUCT) {
            setTabSelected(productTab, true);
        } else if (currentChannel == TabType.MESSAGE) {
            setTabSelected(messageTab, true);
        } else if (currentChannel == TabType.PERSONAL) {
            setTabSelected(personalTab, true);
        }
    }

    private LinearLayout.LayoutParams createTabLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        return params;
    }

    private void showLoginPage() {
        LoginHelper.launchLogin(getActivity());
    }

    private void trackTabClick(int tabIndex) {

        String eventId = "";
        String label = "";
        switch (tabIndex) {
            case 0:
                eventId = "";
                label = "tab_zixun_return";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                eventId = "";
                label = "";
                break;
        }
        MobclickAgent.onEvent(MAppliction.getInstance(), eventId, label);
    }

    private Drawable getTabBackground() {
        return ContextCompat.getDrawable(getContext(), R.drawable.bg_home_bottom_tab);
    }

    private void openUrl(String url) {
        HomeTabEvent.sendHomeTab(getActivity(), url);
    }

    private void bindViews(View view) {
        backgroundImage = view.findViewById(R.id.iv_bottom_background);
        tabBarsLayout = view.findViewById(R.id.llTabBars);
        newsTab = view.findViewById(R.id.llNews);

        productTab = view.findViewById(R.id.llProduct);
        addButton = view.findViewById(R.id.llAdd);

        messageTab = view.findViewById(R.id.llMessage);

        newsTipsView = view.findViewById(R.id.news_tips);
        newsTipsLayout = view.findViewById(R.id.ll_news_tips);

        personalTab = view.findViewById(R.id.llPersonal);
    }

    @Override
    public void onClick(View view) {
        if (DoubleUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        int tabIndex = -1;
        String eventKey = "";
        String url = null;
        switch (view.getId()) {
            case R.id.llNews:
                tabIndex = 0;
                eventKey = "NEWS_KEY";
                url = "";
                break;
            case R.id.llProduct:
                tabIndex = 1;
                eventKey = "PRODUCT_KEY";
                url = "";
                break;
            case R.id.llAdd:
                if (!LoginHelper.isLoggedIn()) {
                    showLoginPage();
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BooleanFlag(true));
                }
                url = "";
                break;
            case R.id.llMessage:
                tabIndex = 3;
                eventKey = "MESSAGE_KEY";
                url = "";
                break;
            case R.id.llPersonal:
                tabIndex = 4;
                eventKey = "PERSONAL_KEY";
                url = "";
                break;
            default:
                tabIndex = 0;
                break;
        }
        reportTabEvent(eventKey);
        selectTab(tabIndex);
        trackTabClick(tabIndex);
        openUrl(url);
    }

    public void setBackgroundImage(boolean isBlack, String colorOrUrl) {//设置背景，图片和颜色
        if (colorOrUrl == null || colorOrUrl.trim().isEmpty()) {
            backgroundImage.setImageDrawable(getTabBackground());
            isBlack = false;
        } else if (colorOrUrl.startsWith("http") || colorOrUrl.startsWith("https") || colorOrUrl.startsWith("HTTP") || colorOrUrl.startsWith("HTTPS")) {  //设置图片url
            backgroundImage.setImageDrawable(getTabBackground());
            Glide.with(this).load(colorOrUrl).into(backgroundImage);
        } else if (colorOrUrl.startsWith("#")) {
            try {
                backgroundImage.setImageDrawable(new ColorDrawable(Color.parseColor(colorOrUrl)));
            } catch (Exception e) {
                e.printStackTrace();
                backgroundImage.setImageDrawable(getTabBackground());
            }
        } else {
            backgroundImage.setImageDrawable(getTabBackground());
            isBlack = false;
        }
        newsTab.setImgAndColor(getTabIconRes(isBlack, 0), getTabTextColorRes(isBlack));
        productTab.setImgAndColor(getTabIconRes(isBlack, 1), getTabTextColorRes(isBlack));
        addButton.setImageResource(getTabIconRes(isBlack, 2));
        messageTab.setImgAndColor(getTabIconRes(isBlack, 3), getTabTextColorRes(isBlack));

        personalTab.setImgAndColor(getTabIconRes(isBlack, 4), getTabTextColorRes(isBlack));
    }

    private int getTabIconRes(boolean isBlack, int tabIndex) {//返回图片
        int res = 0;
        if (!isBlack) {
            switch (tabIndex) {
                case 0:
                    res = R.drawable.selector_tab_community;
                    break;
                case 1:
                    res = R.drawable.selector_tab_product;
                    break;
                case 2:
                    res = R.drawable.ic_tab_publish;
                    break;
                case 3:
                    res = R.drawable.selector_tab_message;
                    break;

                case 4:
                    res = R.drawable.selector_tab_mine;
                    break;
            }
        } else {
            switch (tabIndex) {
                case 0:
                    res = R.drawable.selector_tab_community_light;
                    break;
                case 1:
                    res = R.drawable.selector_tab_product_light;
                    break;
                case 2:
                    res = R.drawable.ic_tab_pubish_light;
                    break;
                case 3:
                    res = R.drawable.selector_tab_message_light;
                    break;

                case 4:
                    res = R.drawable.selector_tab_mine_light;
                    break;
            }
        }
        return res;
    }

    private int getTabTextColorRes(boolean isBlack) {//返回字体颜色
        if (!isBlack) {
            return R.drawable.tab_text_color;
        } else {
            return R.drawable.tab_text_color_light;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public void selectTab(int tabIndex) {//选择tab
        currentChannel = TabType.NONE;
        switch (tabIndex) {
            case 0:
                currentChannel = TabType.NEWS;

                setTabSelected(newsTab, true);

                setTabSelected(productTab, false);

                setTabSelected(messageTab, false);

                setTabSelected(personalTab, false);
                onTabSwitched(2);
                break;
            case 1:
                currentChannel = TabType.PRODUCT;

                setTabSelected(newsTab, false);

                setTabSelected(productTab, true);

                setTabSelected(messageTab, false);

                setTabSelected(personalTab, false);
                onTabSwitched(1);
                break;
            case 3:
                currentChannel = TabType.MESSAGE;

                setTabSelected(newsTab, false);

                setTabSelected(productTab, false);

                setTabSelected(messageTab, true);

                setTabSelected(personalTab, false);
                onTabSwitched(1);
                break;
            case 4:
                if (!LoginHelper.isLoggedIn())
                    return;
                currentChannel = TabType.PERSONAL;

                setTabSelected(newsTab, false);

                setTabSelected(productTab, false);

                setTabSelected(messageTab, false);

                setTabSelected(personalTab, true);
                onTabSwitched(1);
                break;
        }

    }

    public void setTabBadgeVisible(TabType tabType, boolean visible) {
        BaseChildView tabView = null;
        switch (tabType) {
            case NEWS:
                tabView = newsTab;
                break;
            case PRODUCT:
                tabView = productTab;
                break;
            case SHOP:
                tabView = messageTab;
                break;
            case PERSONAL:
                tabView = personalTab;
                break;
        }
        if (tabView != null) {
            tabView.setRedPointVisible(visible);
        }
    }

    public TabType getCurrentChannel() {
        return currentChannel;
    }

    /***
     * 监听图文和图片广告
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public <T extends ContentEvent> void changeTab(T event) {
        if (event == null) return;
        ContentType type = event.getType();
        if (type == null || type == ContentType.NONE) return;
        if (type == ContentType.GRAPHIC_SKIN) {
            applySkin(ContentType.GRAPHIC_SKIN);
        } else if (type == ContentType.PICTURE_SKIN) {
            applySkin(ContentType.PICTURE_SKIN);
        } else if (type == ContentType.PICTURE) {
            showShopAd(event.getData());
        } else if (type == ContentType.GRAPHIC && (event instanceof GraphicEvent)) {
            showKnowledgeTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMsg(MessageStatus msgState) {
        if (msgState == null) return;
        setUnreadCount(msgState.getMsgNum());
    }

    public void setUnreadCount(int num) {
        if (num <= 0) {
            newsTipsView.setText("" + num);
            newsTipsView.setVisibility(View.GONE);
            newsTipsLayout.setVisibility(View.GONE);
        } else if (num > 99) {
            newsTipsView.setText("99+");
            newsTipsView.setVisibility(View.VISIBLE);
            newsTipsLayout.setVisibility(View.VISIBLE);
        } else {
            newsTipsView.setText("" + num);
            newsTipsView.setVisibility(View.VISIBLE);
            newsTipsLayout.setVisibility(View.VISIBLE);
        }

    }

    private void onTabSwitched(int tabIndex) {
    }

    private void reportTabEvent(String tabName) {
        if (TextUtils.isEmpty(tabName))
            return;
        if (getActivity() != null) {
            MainActivity activity = (MainActivity) getActivity();
            activity.tabManager.switchTo(tabName);
        }
    }

    public boolean isNewsTabSelected() {
        if (newsTab != null) return newsTab.isSelected();
        return false;
    }
}
