/*
 * Hosts a self-drive route-book page: a ZiJiaContentFragment fills the container, and the title
 * bar offers back and share buttons. Share settings are fetched once, asynchronously, during
 * creation. EventBus delivers LocationEvent on the main thread to show or clear a
 * location-permission notice. The permission result clears that notice and posts
 * LocationPermissionGrantedEvent when the app reports location allowed. Sharing goes through
 * ShareLauncher and does nothing until the share-config callback has stored a model.
 */
package com.obtavel.android.renew.news.ui.v750;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.api.ShareConfigApi;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.databinding.RouterBookBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.ZiJiaContentFragment;
import com.obtavel.android.share.business.model.ProductAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.event.ShareEvents;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import location.LocationEvent;
import location.LocationPermissionGrantedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;


@Route(path = "/user/routeBook")
public class RouterBookActivity extends BaseWebViewActivity {
    /**
     * Tag passed as the first constructor argument when a new content fragment has to be created.
     */
    private static final String CONTENT_FRAGMENT = "contentZiJia";
    private FragmentManager fragmentManager;
    private ZiJiaContentFragment contentFragment;
    private String sourcePage;
    private RouterBookBinding binding;
    private String defaultShareImage = "https://icon.zol-img.com.cn/m/images/app-client-share-default.png";
    public String shareText;
    /**
     * Set only by storeShareModel. It stays null until the share-config callback delivers a
     * constructor with a NormalShareModel, and shareToWeChat returns early while it is null.
     */
    public ShareConstructor<NormalShareModel, ProductAdvanceShareModel> shareConstructor;

    /**
     * @param shareConstructor 获取到的分享信息
     */
    private void storeShareModel(ShareConstructor shareConstructor) {
        // Keeps only the normal share model by wrapping it in a fresh constructor, so anything
        // else in the received constructor is dropped. A null constructor, or a normal model of
        // another type, leaves the previous value unchanged.
        if (shareConstructor != null) {
            IShareBaseModel shareBaseModel = shareConstructor.getNormalModel();
            if (shareBaseModel != null && shareBaseModel instanceof NormalShareModel) {
                NormalShareModel shareModel = (NormalShareModel) shareBaseModel;
                ShareConstructor<NormalShareModel, ProductAdvanceShareModel> modelOnlyConstructor = new ShareConstructor<>();
                modelOnlyConstructor.setNormalModel(shareModel);
                this.shareConstructor = modelOnlyConstructor;
            }
        }
    }

    private void showLocationTips() {
        // Builds a full-screen-width notice with 10dp padding and white 11sp text on a translucent
        // grey background.
        TextView textView = new TextView(this);
        textView.setWidth(MAppliction.getInstance().getScreenWidth(this));
        textView.setPadding(DensityUtil.dp2px(10f), DensityUtil.dp2px(10f), DensityUtil.dp2px(10f), DensityUtil.dp2px(10f));
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(11);
        textView.setBackgroundColor(Color.parseColor("#cc424242"));
        textView.setText("位置权限使用说明：\n用户自驾路书获取您位置以及搜索景点信息。");
        // Each call adds one more view, and only removeAllViews clears them, so two show events in
        // a row stack two notices.
        if (null != binding.locationTips) {
            binding.locationTips.addView(textView);
        }

    }

    /**
     * Registered in onCreate and unregistered in onDestroy. isShow true adds the notice, false
     * removes every child of locationTips, and null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(LocationEvent event) {
        if (null != event) {
            if (event.isShow()) {
                showLocationTips();
            } else {
                binding.locationTips.removeAllViews();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("sourcePage");
        }
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        // If a ZiJiaContentFragment already sits in the container, as after the framework
        // recreates the activity, it is reused instead of creating a second one.
        if (fragmentManager.findFragmentById(R.id.container) instanceof ZiJiaContentFragment) {
            contentFragment = (ZiJiaContentFragment) fragmentManager.findFragmentById(R.id.container);
        } else {
            contentFragment = new ZiJiaContentFragment(CONTENT_FRAGMENT, "");
        }
        contentFragment.setSourcePage(sourcePage);
        // Height is screen height less 44dp. For example, with screenHeight 2000 and dp2px(44)
        // returning 132 at 3x density, the fragment gets 1868.
        contentFragment.setFragmentHeight(Constants.screenHeight - DensityUtil.dp2px(44));
        binding = RouterBookBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        // isAdded stops a reused fragment from being added twice. commit only schedules the
        // transaction, so it runs after setContentView below has placed the container.
        if (!contentFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.container, contentFragment).commit();
        }
        setContentView(binding.getRoot());
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.title.setText("自驾游");
        binding.titleBar.rightButton.setVisibility(View.VISIBLE);
        binding.titleBar.rightButton.setBackgroundResource(R.drawable.icon_share_diandian);
        binding.titleBar.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat();
            }
        });
        // Starts the asynchronous share-config fetch; until its callback runs, the share button
        // has no effect.
        requestShareConstructor();

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no further location events reach this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void requestShareConstructor() {
        // The callback is built with this activity; onLoaded hands the result to storeShareModel,
        // which replaces shareConstructor only when a usable normal model is present.
        ShareConfigApi.requestShareConfig(new ShareConfigApi.ShareConfigCallback<Activity>(this) {
            @Override
            protected void onLoaded(ShareConstructor shareConstructor) {
                storeShareModel(shareConstructor);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is handled as the location request, and only the first requested
        // permission is checked. The notice is removed whatever the grant result, while the
        // granted event is posted only when MAppliction reports location allowed.
        if (requestCode == 0) {//位置权限
            if (permissions != null && permissions.length > 0 && permissions[0].equals(Manifest
                    .permission.ACCESS_FINE_LOCATION)) {
                AppLogger.INSTANCE.log("Latitude: 权限获取 ");
                if (null != binding) {
                    binding.locationTips.removeAllViews();
                    AppLogger.INSTANCE.log("remove location tips");
                }
                if (MAppliction.getInstance().isLocationAllowed()) {
                    EventBus.getDefault().post(new LocationPermissionGrantedEvent());
                }
            }
        }

    }

    /**
     * Launches a share from the stored constructor. The listener displays the result, maps the
     * channel to a name through ShareEvents and reports the outcome to notifyShareResult.
     */
    public void shareToWeChat() {
        if (shareConstructor == null) {
            return;
        }
        // A one-element array lets the anonymous listener's start callback write the chosen
        // channel into a local that must be effectively final; it starts as WEICHAT.
        final ShareType[] shareType = {ShareType.WEICHAT};
        ShareLauncher.create(this)
                .setAdvanceModeSetter(new ShareModeListener() {
                    @Override
                    public void shareMode(ShareMode shareMode) {

                    }
                })
                .setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {

                    @Override
                    public void share(ShareResult shareContent) {
                        if (RouterBookActivity.this != null) {
                            ShareResultNotifier.showShareResult(shareContent);
                            // source stays empty when the result carries no share type, and a null
                            // result skips reporting entirely.
                            String source = "";
                            if (null != shareContent) {
                                if (null != shareContent.getShareType()) {
                                    source = ShareEvents.getShareChannelName(shareContent.getShareType());
                                }
                                // The success flag is true only when the result is exactly
                                // ShareResult.SUCCESS; every other value is reported as a failure.
                                notifyShareResult(shareContent == ShareResult.SUCCESS, source);
                            }
                        }
                    }

                    @Override
                    public void start(ShareType shareType1) {
                        shareType[0] = shareType1;
                    }
                }).shareByConfig();

    }

    /**
     * These overrides return null for the from-event builder, the stat params and the page URL,
     * and ignore scroll changes.
     */
    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String channel) {
        return null;
    }

    @Override
    public void onScrollChanged(int l, int t) {

    }

    @Override
    public JSONObject getStatParams() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }
}
