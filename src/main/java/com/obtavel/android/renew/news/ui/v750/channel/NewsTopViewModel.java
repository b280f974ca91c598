/*
 * Drives the news home top bar: a rotating hot-keyword banner whose clicks open search, a top ad
 * shown as an image or as text, and a cover ad package read through RxJava. The constructor stores
 * the activity and the banner view, then starts the hot-keyword and top-ad requests. Their
 * callbacks fill the banner, the shared keyword and adItems fields, and the observable ad fields
 * that layouts bind to. loadCoverAd must be called separately; it caches the package JSON in
 * MmkvStore, which getCachedCoverAdConfig reads back, and posts the focus pictures and the package
 * to LiveData.
 */
package com.obtavel.android.renew.news.ui.v750.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.renew.news.api.CoverAdConfig;
import com.obtavel.android.renew.news.api.CoverAdData;
import com.obtavel.android.renew.news.api.CoverAdProvider;
import com.obtavel.android.renew.news.api.FocusPicData;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.SearchKeywordEvent;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.search.model.SearchHotItem;
import com.obtavel.android.search.ui.SearchMainActivity;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.converter.JsonParser;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.bannertextview.BannerItem;
import com.obtavel.android.view.bannertextview.TextBannerView;
import com.obtavel.permissions.util.PermissionsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import lib.permission.core.PermissionCallback;

public class NewsTopViewModel {
  private  Activity activity;
 private   TextBannerView bannerView;
    /**
     * Reads keyword at click time, so it searches whatever the banner click or the
     * single-ad-keyword case stored last; before either has run it passes an empty string.
     */
    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SearchMainActivity.startSearch(view.getContext(), keyword, "首页");
        }
    };
    public ObservableField<String> clickUrl = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> adId = new ObservableField<>();
    /**
     * ObservableInt() starts at 0, which is View.VISIBLE, so the image and the text are both
     * visible until loadTopAd answers.
     */
    public ObservableInt imageVisibility = new ObservableInt();
    public ObservableInt textVisibility = new ObservableInt(View.VISIBLE);
    public ObservableField<String> searchHint = new ObservableField<>("");
    // the cover ad package's top banner image, shown behind the top bar (null without a package)
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Same ObservableField instance as title, so layouts bound to either name see every update.
     */
    public ObservableField<String> TopTitle = title;
    private String keyword = "";
    /**
     * Fields are assigned before the two requests start because their callbacks read activity and
     * bannerView.
     */
    public NewsTopViewModel(Activity activity,TextBannerView bannerView) {
          this.activity=activity;
          this.bannerView=bannerView;
          loadHotKeywords();
          loadTopAd();
    }

    /**
     * Grouped banner entries contain " | " (see buildKeywordGroups), so clicking one searches the
     * first ad item's name instead of the group text. It falls back to search_default_word when
     * there is no ad item, the item is null or its name is empty. A single-keyword entry, such as
     * the lone ad keyword or the default banner text, is searched as shown, and an empty entry
     * also uses search_default_word.
     */
    public BannerItem bannerListener = new BannerItem() {

        @Override
        public void onItemClick(String selItem, int postion) {
            if (StringUtils.isNotEmpty(selItem)){

                if (selItem.contains(" | ")) {
                    if(adItems!=null&&adItems.size()>0){
                        SearchHotItem searchHotItem = adItems.get(0);
                        if(searchHotItem!=null){
                            String name=searchHotItem.getName();
                            if(StringUtils.isNotEmpty(name)){
                                keyword=name;
                            }else{
                                keyword = activity.getResources().getString(R.string.search_default_word);
                            }
                        }else{
                            keyword = activity.getResources().getString(R.string.search_default_word);
                        }

                    }else{
                        keyword = activity.getResources().getString(R.string.search_default_word);
                    }
                }else{
                    keyword = selItem;
                }
            }else{
                keyword = activity.getResources().getString(R.string.search_default_word);
            }
            SearchMainActivity.startSearch(activity, keyword, "首页");

        }
    };

    /**
     * Holds the loadCoverAd subscriptions; cancelRequests clears it, which disposes them while
     * leaving the container usable for later calls.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables =new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private PermissionsHelper permissionHelper;
    /**
     * Filled with postValue, so the RxJava callbacks may run on any thread while observers receive
     * values on the main thread; both hold null after a failed load.
     */
    public MutableLiveData<List<FocusPicData>> focusLiveData = new MutableLiveData<>();
    public MutableLiveData<CoverAdData> packageLiveData = new MutableLiveData<>();

    private void openAdWebPage(Context context) {
        // Does nothing until loadTopAd has stored a non-empty click_url; a missing key comes back
        // from optString as an empty string.
        if (!TextUtils.isEmpty(clickUrl.get()))  {
            final Intent intent = new Intent(context, MyWebActivity.class);
            intent.putExtra("AdsID", adId.get());
            intent.putExtra("url", clickUrl.get());
            intent.putExtra("textLength", 20);
            context.startActivity(intent);
        }
    }

    /**
     * Joins names three at a time by index with " | ", closing a group only at indexes 2, 5, 8 and
     * so on. Names a, b, c, d, e give one group "a | b | c"; d and e stay in the buffer and are
     * dropped. An empty name is skipped but still uses up its index, so a, "", c gives "a | c".
     */
    private  ArrayList<String> buildKeywordGroups(List<SearchHotItem> listItem){
        ArrayList<String> datas=new ArrayList<>();
        if(listItem!=null&&listItem.size()>0){
           StringBuffer sb= new StringBuffer();
            for (int i=0;i<listItem.size();i++){
                String keyword=listItem.get(i).getName();
                if(StringUtils.isNotEmpty(keyword)){
                    if(i%3==2){
                        sb.append(keyword);
                        datas.add(sb.toString());
                        sb= new StringBuffer("");
                    }else{
                        sb.append(keyword+" | ");
                    }
                }

            }
        }
        return datas;
    }

    /**
     * Ad entries from the last hot-keyword response; bannerListener reads the first one when a
     * grouped entry is clicked, and the field stays null until that response arrives.
     */
    private List<SearchHotItem> adItems;

    /**
     * 設置點擊事件
     *
     * @param textBannerView
     * @param listener
     */
    @BindingAdapter({"itemClickListener"})
    public static void bindItemClickListener(TextBannerView textBannerView, final BannerItem listener) {
        textBannerView.setItemOnClickListener(listener);
    }


    private void loadHotKeywords() {
        NetContent.i(SearchUtils.getArticleKeywordUrl() , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The parsed map holds the "ad" and "keyword" lists. A null or empty map
                    // leaves the banner untouched, while any exception in this block, parsing
                    // included, shows the default banner.
                    Map<String, Object> map = SearchResultParser.parseHotKeywords(response);
                    if (map != null && map.size() > 0) {
                         ArrayList<String> datas= new ArrayList<>();
                        adItems = (List<SearchHotItem>) map.get("ad");
                        List<SearchHotItem> keywords = (List<SearchHotItem>) map.get("keyword");
                        if(adItems!=null&&adItems.size()>0){
                            for (int i=0;i<adItems.size();i++){
                                String keyword=adItems.get(i).getName();
                                if(StringUtils.isNotEmpty(keyword)){
                                    datas.add(keyword);
                                }
                            }
                        }
                        // Exactly one ad keyword: it is shown alone without flipping, made the
                        // search keyword, and posted as a SearchKeywordEvent on the default
                        // EventBus. Zero ad keywords, or two or more, fall through to the grouped
                        // "keyword" list, and the ad names are not shown.
                        if (datas.size() == 1)  {
                            bannerView.setDatas(datas);
                            bannerView.stopFlipping();
                            keyword = datas.get(0);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new SearchKeywordEvent(keyword));
                        } else {
                            ArrayList<String> groupDatas=buildKeywordGroups(keywords);
                            if(groupDatas!=null){
                                    if(groupDatas.size()>0){
                                        // At most three groups rotate; twelve named keywords give
                                        // four groups, and only the first three are shown.
                                        if(groupDatas.size()>3){
                                            List<String> mLists = new ArrayList<>();
                                            for (int i=0;i<3;i++){
                                                mLists.add(groupDatas.get(i));
                                            }
                                              bannerView.setDatas(mLists);
                                        }else{
                                            bannerView.setDatas(groupDatas);
                                        }
                                        bannerView.startFlipping();
                                    }else{
                                        // No group was completed, for example with only two
                                        // keywords, so the default banner is shown.
                                        showDefaultBanner();
                                    }
                            }
                        }
                    }
                } catch (Exception e) {
                   showDefaultBanner();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // A failed request also falls back to the default banner.
                showDefaultBanner();
            }
        });
    }

    /**
     * Returns the cover ad config last cached by onCoverAdLoaded, or null when nothing usable is
     * stored.
     */
    public CoverAdConfig getCachedCoverAdConfig() {
        String cacheCoverAdData = MmkvStore.getString("cacheCoverAdData");
        // 测试开关打开时使用固定的包版广告数据
        if (MmkvStore.getInt("cover_ad_test") == 1) {
            cacheCoverAdData="{\"focus\":[{\"jdUrl\":\"openapp.jdmobile://virtual?params=%7B%22category%22%3A%22jump%22%2C%22des%22%3A%22m%22%2C%22url%22%3A%22https%3A%2F%2Fccc-x.jd.com%2Fdsp%2Fcl%3Fposid%3D1999%26v%3D707%26union_id%3DYOUR_UNION_ID%26pid%3D2988%26tagid%3D150857%26didmd5%3D__IMEI__%26idfamd5%3D__IDFA__%26did%3D__IMEIIMEI__%26idfa%3D__IDFAIDFA__%26to%3Dhttps%253A%252F%252Fh5.m.jd.com%252FbabelDiy%252FZeus%252FBbDPeSzGT6F4LUNs9ei5KbC2AYL%252Findex.html%253Fad_od%253D1%2526babelChannel%253Dttt1%22%2C%22m_param%22%3A%7B%22jdv%22%3A%22YOUR_JDV%22%7D%2C%22keplerFrom%22%3A%221%22%2C%22kepler_param%22%3A%7B%22source%22%3A%22kepler-open%22%2C%22otherData%22%3A%7B%22channel%22%3A%22YOUR_KEPLER_CHANNEL%22%7D%7D%7D\",\"pic\":\"https://pic.images.example/202109/test1125_0924_zpq2w.png\",\"url\":\"newsapp://link?json={\\\"url\\\": \\\"https://item.jd.com/100011441995.html\\\", \\\"old\\\": \\\"1\\\"}\"}],\"package\":{\"bottomTab\":\"https://pic.images.example/202110/zp3wh41635231316_1026.png\",\"fontStyle\":\"white\",\"statusColor\":\"#9B0261\",\"topBanner\":\"https://pic.images.example/202109/gt4bq31632473652_0924.png\"}}";
        }
        try {
            // Rejects null, blank text and text not wrapped in braces, and removes the key so it
            // is not read again. A value that passes this check but fails to parse returns null
            // and stays stored.
            if (cacheCoverAdData == null || cacheCoverAdData.trim().isEmpty() || !cacheCoverAdData.startsWith("{") || !cacheCoverAdData.endsWith("}")) {
                MmkvStore.remove("cacheCoverAdData");
                return null;
            }
            try {
                CoverAdConfig cachedConfig = new Gson().fromJson(cacheCoverAdData, CoverAdConfig.class);
                if (cachedConfig != null) {
                    return cachedConfig;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void onCoverAdLoaded(BaseResult<CoverAdConfig> result) throws Throwable {
        AppLog.INSTANCE.log("包版广告数据为 " + JsonParser.ItemJsonUtil.toJson(result));
        // Caches the data before posting it, so a later getCachedCoverAdConfig returns the same
        // config. result.getData() must be non-null; an exception thrown here ends the
        // subscription through onCoverAdError.
        MmkvStore.putValue("cacheCoverAdData", new Gson().toJson(result.getData()));
        focusLiveData.postValue(result.getData().getFocus());
        packageLiveData.postValue(result.getData().getPackage());
        title.set(result.getData().getPackage() == null ? null : result.getData().getPackage().getTopBanner());
    }

    private void onCoverAdError(Throwable th) throws Throwable {
        // Posts null to both LiveData and clears title, so observers drop any package or focus
        // pictures left from an earlier success.
        focusLiveData.postValue(null);
        packageLiveData.postValue(null);
        title.set(null);
    }

    public void loadCoverAd() {
        // Not started by the constructor; each call adds one more subscription to disposables, and
        // nothing here sets the thread it runs on.
        final io.reactivex.rxjava3.disposables.Disposable disposable = CoverAdProvider.INSTANCE.getCoverAdConfig()
                .subscribe(
                        result -> onCoverAdLoaded(result),
                        th -> onCoverAdError(th)
                );

        disposables .add(disposable);
    }

    public String getKeyword() {
        return keyword;
    }

    public void onSearchKeyword(String searchKeyword) {
        // Only updates the displayed hint; keyword, which the search click uses, is left
        // unchanged.
        searchHint.set(searchKeyword);
    }

    private void loadTopAd() {
        NetContent.e(NewsAccessor.NEWS_TOP_AD_URL, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString returns an empty string for a missing key, so a response without "src"
                // falls to the text branch below.
                adId.set(response.optString("id"));
                imageUrl.set(response.optString("src"));
                clickUrl.set(response.optString("click_url"));
                // 图片地址不为空时显示图片、隐藏文字，否则隐藏图片、显示文字
                if (!TextUtils.isEmpty(imageUrl.get())) {
                    imageVisibility.set(View.VISIBLE);
                    textVisibility.set(View.GONE);
                } else {
                    imageVisibility.set(View.GONE);
                    textVisibility.set(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the image is hidden; textVisibility keeps its previous value, which is
                // VISIBLE unless an earlier response hid it.
                imageVisibility.set(View.GONE);
            }
        });
    }

    public void onScanClick(View view) {
        // Goes through the permission helper; CaptureActivity opens only once the callback reports
        // the permission granted.
        requestCameraPermission();
    }

    private void showDefaultBanner() {
        // The default text has no " | ", so clicking it searches that text itself.
        ArrayList<String> defaultWord=new ArrayList<>();
        defaultWord.add("潮科技 趣生活");
        if(bannerView!=null){
            bannerView.setDatas(defaultWord);
            bannerView.startFlipping();
        }
    }

    private void requestCameraPermission() {
        try {
            // A new helper is made on each call, and the field keeps it so the granted callback
            // can release it. The cast needs a FragmentActivity; any exception here, a failed cast
            // included, is swallowed and nothing opens, and a denial also does nothing.
            permissionHelper = new PermissionsHelper((FragmentActivity) activity, new PermissionCallback() {
                @Override
                public void onPermissionGranted(String permission) {
                    final Intent intent = new Intent(activity, CaptureActivity.class);
                    activity.startActivity(intent);
                    permissionHelper.release();
                }

                @Override
                public void onPermissionDenied(String permission) {

                }
            });
            permissionHelper.request();
        } catch (Exception e) {
        }
    }

    public void onSearchIconClick(View view) {
        // Records an analytics event, then opens the top ad's click URL rather than a search
        // screen.
        MobclickAgent.onEvent(view.getContext(), "app_shouye",
                "search_right_icon");
        openAdWebPage(view.getContext());
    }

    public void cancelRequests() {
        // Clears only the RxJava subscriptions; the hot-keyword and top-ad requests started by the
        // constructor are not tied to it.
        disposables.clear();
    }
}
