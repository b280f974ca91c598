/*
 * Banner ad view that a host places into a container through addTo, which attaches the view and
 * starts one ad request. The response string is parsed into an AdInfo. A complete AdInfo is stored
 * and drawn with Glide, while a missing field, a parse failure or a request error hides the view.
 * Tapping the image logs an analytics event and opens the ad's click URL in MyWebActivity.
 * Detaching from the window disposes the pending request and drops the click listener; the stored
 * disposable and adInfo are the state these steps share.
 */
package com.obtavel.android.share.component.plugin.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.plugin.core.api.AdSlotHolder;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 菜单广告插件
 */
public class MenuAdPlugin<S extends ViewGroup> extends RelativeLayout implements AdSlotHolder<S>, View.OnClickListener {
    /**
     * Subscription created by requestAd; cancelRequest disposes it and clears the reference.
     */
    private Disposable disposable;
    private ImageView adImage;
    /**
     * Stays null until a response with id, src and click_url all non-empty arrives; loadImage and
     * openAdLink do nothing while it is null.
     */
    private AdInfo adInfo;

    public MenuAdPlugin(Context context) {
        super(context);
        initView();
    }

    public MenuAdPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MenuAdPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MenuAdPlugin(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    private void loadImage() {
        if (adInfo != null) {
            // The same placeholder is shown while loading and on failure, and thumbnail(0.5f)
            // first shows a copy at half the target size.
            Glide.with(getContext()).asBitmap()
                    .load(adInfo.getSrc())
                    .centerCrop()
                    .placeholder(R.drawable.pdplaceholder)
                    .error(R.drawable.pdplaceholder)
                    .thumbnail(0.5f)
                    .dontAnimate()
                    .into(adImage);
        }
    }

    private void hideAd() {
        setVisibility(GONE);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_share_menu_ad_layout, this);
        adImage = findViewById(R.id.img);
        // The image is sized to the first value of DisplayUtil.getScreenSize() at a 960:150 ratio.
        // For a value of 1080, the height is 1080 * 150 / 960.0 = 168.75, truncated to 168.
        ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenSize()[0];
        layoutParams.height = (int) (layoutParams.width * 150 / 960.0F);
        adImage.setLayoutParams(layoutParams);
        adImage.setOnClickListener(this);
    }

    /**
     * Disposes only a live subscription, then removes the click listener so the image no longer
     * opens the link after detachment.
     */
    private void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        adImage.setOnClickListener(null);
    }

    private void requestAd() {
        String url = String.format(NewsAccessor.APP_ADS_URL, "app_zixun_article_set_topbanner");
        Flowable<String> stringRx = NetContent.getStringRx(url);
        try {
            // observeOn comes before map, so both the JSON parsing and the subscriber run on the
            // Android main thread.
            disposable = stringRx
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new Function<String, AdInfo>() {
                        @Override
                        public AdInfo apply(String json) throws Exception {
                            // This empty AdInfo is returned when parsing fails with ShareException
                            // or JSONException, and its empty fields make the subscriber hide the
                            // view. Absent keys likewise leave their fields unset.
                            AdInfo parsedAdInfo = new AdInfo();
                            try {
                                ShareChecks.checkNotNull(json);
                                JSONObject jsonObject = new JSONObject(json);
                                parsedAdInfo = new AdInfo();
                                if (jsonObject.has("id")) {
                                    parsedAdInfo.setId(jsonObject.optString("id"));
                                }
                                if (jsonObject.has("src")) {
                                    parsedAdInfo.setSrc(jsonObject.optString("src"));
                                }
                                if (jsonObject.has("click_url")) {
                                    parsedAdInfo.setClickUrl(jsonObject.optString("click_url"));
                                }
                            } catch (ShareException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return parsedAdInfo;
                        }
                    })
                    .subscribe(new Consumer<AdInfo>() {
                        @Override
                        public void accept(AdInfo adInfo) throws Exception {
                            // Example: a response with id and src but no click_url fails this test
                            // and hides the view.
                            if (adInfo == null || TextUtils.isEmpty(adInfo.getId()) || TextUtils.isEmpty(adInfo.getClickUrl()) || TextUtils.isEmpty(adInfo.getSrc())) {
                                hideAd();
                            } else {
                                setAdInfo(adInfo);
                                loadImage();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors delivered here hide the plugin instead of leaving an empty banner.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideAd();
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building or subscribing the chain also hide the view.
            hideAd();
        }
    }

    private void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    private void openAdLink() {
        if (adInfo != null) {
            // The analytics event is logged before the activity starts, once for each tap that has
            // ad data.
            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_set_topbanner");
            Intent intent = new Intent(getContext(), MyWebActivity.class);
            intent.putExtra("url", adInfo.getClickUrl());
            intent.putExtra("textLength", 20);
            intent.putExtra("AdsID", adInfo.getId());
            getContext().startActivity(intent);
        }
    }

    @Override
    public void addTo(S container) {
        // A null container gets nothing added and no request made.
        if (container != null) {
            container.addView(this);
            requestAd();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img) {
            openAdLink();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelRequest();
    }
}
