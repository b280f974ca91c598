/*
 * Builds the mixed search result page for one keyword. It shows a banner ad, products, articles,
 * videos, forum posts, questions, shops, related terms and a buying guide, plus a shortcut module.
 * onCreate inflates the view and runs initViews, which creates the presenter and requests page 1;
 * onCreateView only returns that stored view. The presenter sends results to showFilters as a map
 * keyed by section name. Each key that is present is cast to its model and passed to a show
 * method, which hides the section for empty data and binds it otherwise. updateStatus then shows
 * the no-content status if every section is hidden, and the SearchItemCallback methods track
 * section clicks with the time the page became visible.
 */
package com.obtavel.android.search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductCommentActivity;
import com.obtavel.android.checkprice.ui.assemble.ProductAssembleSquareActivity;
import com.obtavel.android.personal.ui.MyReadActivity;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.model.SearchAsk;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.search.model.SearchBBS;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.search.model.SearchBannerAd;
import com.obtavel.android.search.model.SearchBannerAdItem;
import com.obtavel.android.search.model.SearchCorrelative;
import com.obtavel.android.search.model.SearchDaoGou;
import com.obtavel.android.search.model.SearchNews;
import com.obtavel.android.search.model.SearchProduct;
import com.obtavel.android.search.model.SearchShop;
import com.obtavel.android.search.model.SearchShopItem;
import com.obtavel.android.search.model.SearchVideoAdItem;
import com.obtavel.android.search.view.SearchComprehensiveBannerAd;
import com.obtavel.android.search.view.SearchComprehensiveEssencebbs;
import com.obtavel.android.search.view.SearchComprehensiveFreshNews;
import com.obtavel.android.search.view.SearchComprehensiveHotProductView;
import com.obtavel.android.search.view.SearchComprehensiveNewVideo;
import com.obtavel.android.search.view.SearchComprehensiveShoppingGuide;
import com.obtavel.android.search.view.SearchComprehensiveShoppingMall;
import com.obtavel.android.search.view.SearchCompreshensiveInterlocution;
import com.obtavel.android.search.view.SearchCompreshensiveRelevant;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.bean.BooleanHolder;
import com.obtavel.android.search.presenter.impl.SearchComprehensivePresenter;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.search.view.SearchFilterView;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.search.SearchEvents;
import com.obtavel.android.statistics.search.SearchTracker;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 搜索结果页 综合页
 */

public class SearchComprehensiveFragment extends BaseSearchFragment implements SearchItemCallback, SearchFilterView {

    private static final String TAG = "SearchComprehensiveFrag";

    private View rootView;
    private SearchComprehensiveBannerAd bannerAdView;//广告条
    private SearchComprehensiveHotProductView hotProductView;//热门商品
    private SearchComprehensiveShoppingGuide shoppingGuideView;//智能导购
    private SearchComprehensiveFreshNews freshNewsView;//最新文章
    private SearchComprehensiveNewVideo newVideoView;//视频评测
    private SearchComprehensiveEssencebbs essenceBbsView;//精华论坛
    private SearchCompreshensiveInterlocution interlocutionView;//热门问答
    private SearchComprehensiveShoppingMall shoppingMallView;//热门商城
    private SearchCompreshensiveRelevant relevantView;//相关行话及其他
    private SearchComprehensivePresenter presenter;
    private DataStatusView statusView;

    //模块
    private RelativeLayout modularLayout;
    private ImageView modularIcon;
    private TextView modularName;
    /**
     * Set by showModular and read by showHotProduct, so the modular key has to be handled before
     * the product key.
     */
    private boolean modularVisible = false;//模块否可见


    private String keyword;

    /**
     * The page 1 URL built in initViews; the status view's retry sends it again.
     */
    private String requestUrl;

    /**
     * Stores the keyword under keyWrod, the key that initViews reads back.
     */
    public static SearchComprehensiveFragment newInstance(String keyword) {

        Bundle args = new Bundle();

        SearchComprehensiveFragment fragment = new SearchComprehensiveFragment();
        args.putString("keyWrod", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every show method below follows one pattern: null data, a null list or an empty list hides
     * the section; otherwise the section is made visible and bound with the data, the keyword
     * where the method takes one, and this fragment as the click callback.
     */
    private void showAskResult(SearchAsk data) {
        if (data == null || data.getArrayList() == null || data.getArrayList().size() == 0) {
            interlocutionView.setVisibility(View.GONE);
        } else {
            interlocutionView.setVisibility(View.VISIBLE);
            interlocutionView.bindAsk(data, keyword, this);
        }
    }

    private void showBbsResult(SearchBBS data) {
        if (data == null || data.getArrayList() == null || data.getArrayList().size() == 0) {
            essenceBbsView.setVisibility(View.GONE);
        } else {
            essenceBbsView.setVisibility(View.VISIBLE);
            essenceBbsView.bindBbs(data, keyword, this);
        }
    }


    private void showCorrelativeResult(SearchCorrelative data) {
        if (data == null || data.getArrayList() == null || data.getArrayList().size() == 0) {
            relevantView.setVisibility(View.GONE);
        } else {
            relevantView.setVisibility(View.VISIBLE);
            relevantView.bindCorrelative(data, keyword, this);
        }
    }

    /**
     * Unlike the other sections, this one checks getList and is bound without the keyword.
     */
    private void showDaoGouResult(SearchDaoGou data) {
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            shoppingGuideView.setVisibility(View.GONE);
        } else {
            shoppingGuideView.setVisibility(View.VISIBLE);
            shoppingGuideView.bindShoppingGuide(data, this);
        }
    }

    /**
     * The values 1 to 5 each set an icon and a label and mark the module visible. Any other
     * non-empty value hides it and clears modularVisible. A null or empty value hides the layout
     * but leaves modularVisible as it was.
     */
    private void showModular(String number) {
        if (!TextUtils.isEmpty(number)) {
            modularVisible = true;
            modularLayout.setVisibility(View.VISIBLE);
            if (number.equals("1")) {
                modularIcon.setImageResource(R.drawable.icon_search_assemble_square);
                modularName.setText("攒机广场");
            } else if (number.equals("2")) {
                modularIcon.setImageResource(R.drawable.icon_search_product_rank);
                modularName.setText("产品排行");
            } else if (number.equals("3")) {
                modularIcon.setImageResource(R.drawable.icon_search_zol_classroom);
                modularName.setText("Acme课堂 ");
            } else if (number.equals("4")) {
                modularIcon.setImageResource(R.drawable.icon_search_product_good_say);
                modularName.setText("产品点评 ");
            } else if (number.equals("5")) {
                modularIcon.setImageResource(R.drawable.icon_search_push_calendar);
                modularName.setText("推送日历 ");
            } else {
                modularVisible = false;
                modularLayout.setVisibility(View.GONE);
            }
            // The listener is set even for an unknown value; its handler then matches no branch
            // and does nothing.
            setModularClick(number);
        } else {
            modularLayout.setVisibility(View.GONE);
        }
    }

    private void setModularClick(final String number) {
        if (TextUtils.isEmpty(number)) return;
        modularLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (number.equals("1")) {
                    // The branches follow showModular: 1 and 4 open screens through
                    // startActivityIfAdded, 2 and 3 open web pages whose URLs come from string
                    // resources, and 5 opens the reading screen with is_back_main set to false.
                    startActivityIfAdded(ProductAssembleSquareActivity.class);
                } else if (number.equals("2")) {
                    MyWebActivity.startWebPageWithEvent(getActivity(), MAppliction.getInstance().getResources().getString(R.string.module_paihang_url), PresetEvents.zolRankFromEvent("back"));
                } else if (number.equals("3")) {
                    MyWebActivity.startWebPage(getActivity(), MAppliction.getInstance().getResources().getString(R.string.personal_zol_classroom_uri));
                } else if (number.equals("4")) {
                    startActivityIfAdded(ProductCommentActivity.class);
                } else if (number.equals("5")) {
                    Intent intent = new Intent(getActivity(), MyReadActivity.class);
                    intent.putExtra("is_back_main", false);
                    startActivity(intent);
                }
            }
        });
    }

    private void showFreshNews(SearchNews data) {
        if (data == null || data.getArrayList() == null || data.getArrayList().size() == 0) {
            freshNewsView.setVisibility(View.GONE);
        } else {
            freshNewsView.setVisibility(View.VISIBLE);
            freshNewsView.bindNews(data, keyword, this);
        }
    }

    /**
     * Takes Object and casts it, so a value of another type under the product key throws
     * ClassCastException; the module's visibility from the earlier modular key is passed on to the
     * product view.
     */
    private void showHotProduct(Object data) {
        SearchProduct product = (SearchProduct) data;
        if (product == null || product.getArrayList() == null || product.getArrayList().size() == 0) {
            hotProductView.setVisibility(View.GONE);
        } else {
            hotProductView.setVisibility(View.VISIBLE);
            hotProductView.bindProducts(product, keyword, this, modularVisible);
        }
    }

    private void showBannerAd(SearchBannerAd ad) {
        if (ad == null || ad.getArrayList() == null || ad.getArrayList().size() == 0) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            bannerAdView.bindAd(ad, keyword, this);
        }
    }

    /**
     * Plays a locally stored video ad by listing the mp4 files in the video directory and opening
     * VideoAdActivity for the first name that contains the ad's video name. For example, the
     * target promo matches promo_01.mp4. Nothing happens if the item is null, the directory is
     * missing or no file matches.
     */
    private void openVideoAd(SearchVideoAdItem adItem) {
        if (adItem != null) {
            File videoDir = ImageFileUtils.getVideoDirectory();
            if (videoDir.exists()) {
                ArrayList<String> videoNames = ImageFileUtils.listMp4Files(videoDir);
                String targetName = adItem.getVideoName();
                // 找到第一个名称匹配的本地视频并播放
                for (String videoName : videoNames) {
                    if (videoName.contains(targetName)) {
                        Intent intent = new Intent(getActivity(), VideoAdActivity.class);
                        intent.putExtra("videoName", videoName);
                        String adUrl = adItem.getUrl();
                        // The ad link is added to the intent only when it is non-empty.
                        if (StringUtils.isNotEmpty(adUrl)) {
                            intent.putExtra("url", adUrl);
                        }
                        startActivity(intent);
                        // Stops at the first match, so only one player starts.
                        break;
                    }
                }
            }
        }
    }

    private void showShopMall(SearchShop data) {
        if (data == null || data.getArrayList() == null || data.getArrayList().size() == 0) {
            shoppingMallView.setVisibility(View.GONE);
        } else {
            shoppingMallView.setVisibility(View.VISIBLE);
            shoppingMallView.bindShops(data, keyword, this);
        }
    }


    private void showNewVideo(SearchNews data) {
        if (data == null || data.getArrayList() == null || data.getArrayList().size() == 0) {
            newVideoView.setVisibility(View.GONE);
        } else {
            newVideoView.setVisibility(View.VISIBLE);
            newVideoView.bindNewVideos(data, keyword, this);
        }
    }

    private void initViews(View rootView) {
        // Touches on the scroll container post BooleanHolder(true) on the default EventBus and
        // return false, so scrolling still works.
        rootView.findViewById(R.id.scroll_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean touch = true;
                EventBus.getDefault().post(new BooleanHolder(touch));
                return false;
            }
        });
        statusView = rootView.findViewById(R.id.data_view);
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    // A retry happens only from the ERROR status, and it requests the same page 1
                    // URL again.
                    if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
                        presenter.loadMore(requestUrl);
                    }
                }
            }
        });

        // Reads the keyword before any section or request uses it; with no arguments it stays
        // null.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyWrod");
        }

        //模块
        modularLayout = rootView.findViewById(R.id.modular_layout);
        modularIcon = rootView.findViewById(R.id.modular_icon);
        modularName = rootView.findViewById(R.id.modular_name);

        hotProductView = rootView.findViewById(R.id.serach_hot_product_view);
        bannerAdView = rootView.findViewById(R.id.search_banner_ad);
        freshNewsView = rootView.findViewById(R.id.search_fresh_new);
        newVideoView = rootView.findViewById(R.id.search_new_video);
        essenceBbsView = rootView.findViewById(R.id.search_essence_bbs);
        interlocutionView = rootView.findViewById(R.id.search_interlocution);
        shoppingMallView = rootView.findViewById(R.id.search_shopping_mall);
        relevantView = rootView.findViewById(R.id.search_relevant);
        shoppingGuideView = rootView.findViewById(R.id.search_shopping_guide);

        presenter = new SearchComprehensivePresenter(this);
        // The URL combines the fixed type argument "0", the keyword and page 1; nothing in this
        // class asks for a later page.
        requestUrl = SearchUtils.getAppSearchUrl("0", this.keyword, 1);
        presenter.loadMore(requestUrl);
    }


    /**
     * Shows no-content only when all nine sections are GONE; the modular layout is not counted.
     * Otherwise the status is reset to LOADING and hidden.
     */
    private void updateStatus() {
        if (hotProductView.getVisibility() == View.GONE &&
                bannerAdView.getVisibility() == View.GONE &&
                freshNewsView.getVisibility() == View.GONE &&
                newVideoView.getVisibility() == View.GONE &&
                essenceBbsView.getVisibility() == View.GONE &&
                interlocutionView.getVisibility() == View.GONE &&
                shoppingMallView.getVisibility() == View.GONE &&
                relevantView.getVisibility() == View.GONE &&
                shoppingGuideView.getVisibility() == View.GONE) {
            statusView.setStatus(DataStatusView.Status.NOCONTENT);
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setStatus(DataStatusView.Status.LOADING);
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerAdClick(SearchBannerAdItem item) {

    }

    @Override
    public void onNewsClick(NewsItem item) {
        // News and article clicks are both tracked under the mix label with the visibility time.
        SearchTracker.trackNewsClick("mix", visibleTime, item);
    }

    /**
     * isAdded ensures getActivity is non-null before the intent is built.
     */
    protected void startActivityIfAdded(Class<?> cls) {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), cls);
            getActivity().startActivity(intent);
        }
    }



    @Override
    public void onVideoClick(NewsItem item) {
        // Video clicks report only the visibility time and the item's author.
        SearchEvents.trackGuideArticleClick(visibleTime, item.getAuthor());
    }

    @Override
    public void onProductClick(ProductPlain item) {
        SearchTracker.trackProductClick("mix", visibleTime, item);
    }


    @Override
    public void showFilters(Map filters) {
        // A null map counts as a failed load and shows ERROR, and an empty map shows no-content;
        // otherwise the sections present in the map are updated.
        if (filters != null) {
            if (filters.size() == 0) {
                statusView.setStatus(DataStatusView.Status.NOCONTENT);
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);

                // Handled first because showHotProduct reads the modularVisible value it sets.
                if (filters.containsKey("modular")) {
                    showModular((String) filters.get("modular"));
                }

                // A video ad entry starts the player at once instead of filling a section.
                if (filters.containsKey("advideo")) {
                    openVideoAd((SearchVideoAdItem) filters.get("advideo"));
                }

                if (filters.containsKey("adpic")) {
                    showBannerAd((SearchBannerAd) filters.get("adpic"));
                }

                // A key missing from the map leaves its section's visibility as it was.
                if (filters.containsKey("product")) {
                    showHotProduct(filters.get("product"));
                }

                if (filters.containsKey("news")) {
                    showFreshNews((SearchNews) filters.get("news"));
                }

                if (filters.containsKey("video")) {
                    showNewVideo((SearchNews) filters.get("video"));
                }

                if (filters.containsKey("forum")) {
                    showBbsResult((SearchBBS) filters.get("forum"));
                }

                if (filters.containsKey("ask")) {
                    showAskResult((SearchAsk) filters.get("ask"));
                }

                if (filters.containsKey("shop")) {
                    showShopMall((SearchShop) filters.get("shop"));
                }

                if (filters.containsKey("correlative")) {
                    showCorrelativeResult((SearchCorrelative) filters.get("correlative"));
                }

                if (filters.containsKey("daogou")) {
                    showDaoGouResult((SearchDaoGou) filters.get("daogou"));
                }

                // Runs after all the sections are updated, so the check sees their final
                // visibility.
                updateStatus();
            }
        } else {
            onLoadFailed();
        }
    }

    @Override
    public void onLoadStart() {
        statusView.setStatus(DataStatusView.Status.LOADING);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinish() {
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        // ERROR is the only status whose tap starts a retry, through the listener in initViews.
        statusView.setStatus(DataStatusView.Status.ERROR);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAskClick(SearchAskItem item) {
        SearchTracker.trackAskClick("mix", visibleTime, item);
    }

    @Override
    public void onArticleClick(NewsItem item) {
        SearchTracker.trackNewsClick("mix", visibleTime, item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once here with no parent and kept, so every onCreateView returns this same
        // view; this needs the fragment to be attached so that getActivity is non-null.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.search_comprehensive, null, false);
        initViews(rootView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the view built in onCreate instead of inflating into the container.
        return rootView;
    }

    @Override
    public void onDestroy() {
        // presenter is set in onCreate, which runs before onDestroy, so it is not null here.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onHeaderClick() {
        // Sends a from/to event that pairs the mix result page, with its visibility time, and the
        // search main page.
        ZolEventReporter.sendFromToEvent(
                SearchEvents.searchResultBuilder("mix")
                        .setVisibleTime(visibleTime).build(),
                SearchEvents.searchMainToEvent());
    }

    @Override
    public void onShopClick(SearchShopItem item) {
        SearchEvents.searchResultBuilder("mix")
                .setVisibleTime(visibleTime).build();
    }

    @Override
    public void onBbsClick(SearchBBSItem item) {
        // Forum post clicks are tracked under the mix label with the visibility time.
        SearchTracker.trackBbsClick("mix", visibleTime, item);
    }

}
