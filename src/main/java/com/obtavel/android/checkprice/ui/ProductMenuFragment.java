/*
 * Hosts a product-category menu as a list fragment, turning menu taps into navigation plus
 * analytics and, when opened with comeFrom 0, adding a header of rank shortcuts and a banner ad.
 * initView reads topId, name and comeFrom from the arguments, and initListener builds the list and
 * registers for EventBus. initData wires the adapter's selection and click callbacks, and
 * loadData3 asks the presenter for the menu and, for comeFrom 0, for the ad. The view callbacks
 * then fill the list: showCategoryPosition builds the header, showMainMenu attaches it and the
 * data, and showAdTop and showAdBottom place the ads. The selected row and column recorded on
 * selection feed the analytics sent on the following child click.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductMenuAdapter;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductHistoyItem;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.checkprice.model.ProductMenuViewModel;
import com.obtavel.android.checkprice.mvpframe.ProductBaseFragment;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.model.LoadImage;
import com.obtavel.android.product.contract.BmsAdContract.BmsAdView;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.checkprice.presenter2.RankMenuPresenter;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductMenuFragment extends ProductBaseFragment<RankMenuPresenter, ProductMenuViewModel> implements View.OnClickListener, BmsAdView {

    private LRecyclerView recyclerView;

    private ProductMenuAdapter adapter;
    private String topId;
    private String categoryName;

    /**
     * Row and column from the adapter's onMenuSelected. reportSubcateEvent uses the row as an
     * index into menuItems and the column, plus one, as a 1-based section suffix.
     */
    private int selectedPosition;
    private int selectedColumn;

    private ImageView bannerImage;
    /**
     * 广告图容器
     */
    private RelativeLayout bannerLayout;
    /**
     * 进入来源，0 时加载顶部view与广告
     */
    private int comeFrom;
    /**
     * 广告实体类
     */
    private Admodel admodel;
    /**
     * 广告图高度
     */
    private int bannerHeight;
    /**
     * Debounce window in milliseconds. While clickEnabled is false, child-menu clicks are dropped,
     * and a delayed task sets it back to true.
     */
    private final int clickDelay = 1000;
    private boolean clickEnabled = true;
    /**
     * 顶部view
     */
    private View headerView;

    /**
     * Makes sure showMainMenu adds headerView to the list only once, even when the menu is
     * delivered again, for example after an error retry.
     */
    private  boolean headerAdded = false;

    /**
     * 顶部category的集合
     */
    private ArrayList<ProductMainMenuItem> menuItems;

    /**
     * 广告曝光是否待上报
     */
    private boolean pcReportPending = true;

    /**
     * 根据topId汇报相应事件，并返回topId对应的映射值
     * @param eventName
     * @return
     */
    private String resolveCatalogCode(String eventName) {
        // Defaults to "57" and returns it at once when topId is empty, sending no event. topId "1"
        // sends an event and gives "16", "5" gives "42", and "2" sends an event but keeps "57".
        String catalog = "57";
        if (TextUtils.isEmpty(topId)) {
            return catalog;
        }
        if (topId.equals("1")) {
            reportEvent("chanpinku_catalog_bijiben", eventName);
            catalog = "16";
        } else if (topId.equals("5")) {
            catalog = "42";
        } else if (topId.equals("2")) {
            reportEvent("chanpinku_catalog_phone", eventName);
        }
        return catalog;
    }

    /**
     * 构建检测价格的fromEvent
     * @param cpId
     * @param cpIndex
     * @return
     */
    private ZOLFromEvent buildFromEvent(String cpId, String cpIndex) {
        // Shared click event for child-menu navigation. Only the section name and sub-section name
        // change per call, for example "subcate" and "subcate_local_2".
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .setAction("click")
                .setType("navigate")
                .setPageType("pro_library")
                .setPageFunction("topcate")
                .setPageName("topcate_index_tab")
                .setSubPageName(ProductTabEvents.getCategoryKey(this.categoryName))
                .setSectionName(cpId)
                .setSubSectionName(cpIndex)
                .setStartTime(this.resumeTime)
                .build();
    }

    /**
     * 广告点击进入浏览网页
     *
     * @param adUrl
     */
    private void openWebPage(String adUrl, String adTitle) {
        // Only the URL is put on the intent, and adTitle is not forwarded.
        Intent intent = new Intent(getActivity(), MyWebActivity.class);
        intent.putExtra("url", adUrl);
        startActivity(intent);
    }

    /**
     * 根据topId汇报品牌分类的点击事件
     *
     * @param categoryName
     */
    private void reportBrandEvent(String categoryName) {
        // Both the tab's topId and the tapped child's name must be non-empty; otherwise nothing is
        // reported.
        if (TextUtils.isEmpty(topId) || TextUtils.isEmpty(categoryName))
            return;

        // Each label stays empty unless an exact name match sets it, and an empty label suppresses
        // its event below. topId "7" can only set allBrandLabel.
        String hotEventId = "";
        String hotEventLabel = "";
        String allBrandLabel = "";
        if (topId.equals("1")) {
            if (categoryName.equals("游戏本")) {
                hotEventLabel = "game";
            } else if (categoryName.equals("2合1电脑")) {
                hotEventLabel = "2in1";
            } else if (categoryName.equals("时尚轻薄本")) {
                hotEventLabel = "qingbao";
            } else if (categoryName.equals("商务办公本")) {
                hotEventLabel = "business";
            } else if (categoryName.equals("影音娱乐本")) {
                hotEventLabel = "yingyinyule";
            } else if (categoryName.equals("校园学生本")) {
                hotEventLabel = "xuesheng";
            }

            if(categoryName.equals("全部产品")){
                allBrandLabel="bijibenzhengji";
            }
            // hotEventId is set for topId 1, 2 and 3, but is sent only when hotEventLabel also matched one of the
            // listed names.
            hotEventId = "chanpinku_catalog_bijibenzhengji_hot";
        } else if (topId.equals("2")) {
            if (categoryName.equals("拍照手机")) {
                hotEventLabel = "paizhao";
            } else if (categoryName.equals("超薄机身")) {
                hotEventLabel = "chaobao";
            } else if (categoryName.equals("全面屏")) {
                hotEventLabel = "quanmianping";
            } else if (categoryName.equals("2K屏")) {
                hotEventLabel = "2Kping";
            } else if (categoryName.equals("游戏手机")) {
                hotEventLabel = "game";
            } else if (categoryName.equals("大屏幕")) {
                hotEventLabel = "dapingmu";
            }
            if(categoryName.equals("全部产品")){
                allBrandLabel="shouji";
            }
            hotEventId = "chanpinku_catalog_phone_hot";
        }else if (topId.equals("3")) {
            if (categoryName.equals("入门")) {
                hotEventLabel = "rumen";
            } else if (categoryName.equals("中端")) {
                hotEventLabel = "zhongduan";
            } else if (categoryName.equals("高端")) {
                hotEventLabel = "gaoduan";
            } else if (categoryName.equals("微单")) {
                hotEventLabel = "weidan";
            } else if (categoryName.equals("单电")) {
                hotEventLabel = "dandian";
            } else if (categoryName.equals("卡片")) {
                hotEventLabel = "kapian";
            }
            if(categoryName.equals("全部产品")){
                allBrandLabel="xiangji";
            }
            hotEventId = "chanpinku_catalog_xiangji_hot";
        }else if (topId.equals("7")) {
            if(categoryName.equals("全部产品")){
                allBrandLabel="youxiji";
            }
        }

        // A hot event needs both an id from topId 1, 2 or 3 and a label from an exact name match,
        // so for example an unlisted name under topId 2 sends nothing here.
        if (!TextUtils.isEmpty(hotEventId) && !TextUtils.isEmpty(hotEventLabel)) {
            MobclickAgent.onEvent(getActivity(), hotEventId, hotEventLabel);
        }
        if (!TextUtils.isEmpty(allBrandLabel)) {
            MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_allpinpai", allBrandLabel);
        }
    }

    /**
     * 汇报全部子类事件
     */
    private void reportCategoryEvent() {
        // Reads this fragment's own category, not the tapped child. A null category returns, and a
        // name outside the exact-match list leaves eventLabel empty, so no event is sent.
        String categoryName = this.categoryName;
        if (categoryName == null) {
            return;
        }
        String eventLabel = "";
        if (categoryName.equals("手机"))
            eventLabel = "phone";
        else if (this.categoryName.equals("热门分类"))
            eventLabel = "hot";
        else if (this.categoryName.equals("笔记本整机"))
            eventLabel = "bijibenzhengji";
        else if (this.categoryName.equals("数码"))
            eventLabel = "shuma";
        else if (this.categoryName.equals("相机"))
            eventLabel = "xiangji";
        else if (this.categoryName.equals("DIY硬件"))
            eventLabel = "diyyingjian";
        else if (this.categoryName.equals("办公投影"))
            eventLabel = "bangongtouying";
        else if (this.categoryName.equals("家电"))
            eventLabel = "jiadian";
        else if (this.categoryName.equals("网络"))
            eventLabel = "wangluo";
        else if (this.categoryName.equals("安防"))
            eventLabel = "anfang";
        else if (this.categoryName.equals("智能生活"))
            eventLabel = "zhinengshenghuo";
        else if (this.categoryName.equals("游戏机"))
            eventLabel = "youxiji";
        else if (this.categoryName.equals("更多"))
            eventLabel = "ruanjian";
        else if (this.categoryName.equals("汽车用品"))
            eventLabel = "qicheyongpin";
        else if (this.categoryName.equals("户外装备"))
            eventLabel = "huwaizhuangbei";
        else if (this.categoryName.equals("LED"))
            eventLabel = "LED";
        else if (this.categoryName.equals("母婴玩具"))
            eventLabel = "muyingwanju";
        else if (this.categoryName.equals("HIFI"))
            eventLabel = "HIFI";
        else if (this.categoryName.equals("暖通"))
            eventLabel = "nuantong";
        else if (this.categoryName.equals("广电设备"))
            eventLabel = "guangdianshebei";
        else if (this.categoryName.equals("矿机"))
            eventLabel = "kuangji";
        else if (this.categoryName.equals("人体工程学"))
            eventLabel = "rentigongchengxue";
        if (!TextUtils.isEmpty(eventLabel))
            MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_allzilei", eventLabel);
    }

    /**
     * Puts no comeFrom in the arguments, so initView falls back to 0 and the header and banner ad
     * are loaded.
     */
    public static ProductMenuFragment newInstance(String topId, String title) {

        ProductMenuFragment productMainMenuFragment = new ProductMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topId", topId);
        bundle.putString("name", title);
        productMainMenuFragment.setArguments(bundle);

        return productMainMenuFragment;
    }

    /**
     * 汇报手机点击事件
     * @param eventName
     */
    private void reportPhoneEvent(String eventName) {
        // Matches only two exact names; any other name, or an empty one, reports nothing.
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.equals("手机")) {
                MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_phone_phone");
            } else if (eventName.equals("笔记本电脑")) {
                MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_bijiben_bijiben");
            }
        }
    }


    /**
     * A non-zero comeFrom stops the header from being built and the ad from being requested, and
     * it is also passed on to ProductMainListActivity.
     */
    public static ProductMenuFragment newInstance(String topId, String title, int comeFrom) {

        ProductMenuFragment productMainMenuFragment = new ProductMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topId", topId);
        bundle.putString("name", title);
        bundle.putInt("comeFrom", comeFrom);
        productMainMenuFragment.setArguments(bundle);

        return productMainMenuFragment;
    }

    /**
     * 汇报顶部banner广告点击
     *
     * @param reportKey
     */
    private void reportBannerClick(String reportKey) {
        // Uses the application instance rather than getActivity(), so the event can still be sent
        // from a click handler.
        MobclickAgent.onEvent(MAppliction.getInstance(), "app_detail_index_list_top_banner", reportKey);
    }

    /**
     * 子菜单点击：全部品牌进入品牌选择页，其余进入产品列表页
     * @param item
     */
    private void openChildMenu(PriceMainChildMenuItem item) {
        // Skips the tap when the fragment is detached, because the intents below need
        // getActivity().
        if (!isAdded() || item == null) {
            return;
        }
        reportCategoryEvent();
        reportPhoneEvent(item.getName());
        String name = item.getName();
        // The exact all-brands name opens single-selection brand picking for the child's
        // subcategory. Every other name opens the product list.
        if (!TextUtils.isEmpty(name) && name.equals("全部品牌")) {
            Intent intent = new Intent(getActivity(), ProductAllBoardActivity.class);
            intent.putExtra("single_selection", true);
            intent.putExtra("subcate_id", item.getSubcateId());
            startActivity(intent);
            reportAllBrandEvent();
        } else {
            // When manuId is empty the child is a plain subcategory. It is saved to browsing
            // history, and an empty ProductHistoyItem is posted so that subscribers can refresh.
            String manuId = item.getManuId();
            String subcateId = item.getSubcateId();
            ProductMainListActivity.startWithType(getActivity(), item, comeFrom);
            // 未指定品牌时记录浏览历史
            if (TextUtils.isEmpty(manuId)) {
                ProductUrls.saveProductClassify(MAppliction.getInstance(), subcateId, item.getName(), item.getPicUrl(),
                        item.getParamVal());
                EventBus.getDefault().post(new ProductHistoyItem());
            }
            reportSubcateEvent(item);
            ProductEvents.reportProductAll(getActivity(), subcateId, "产品子类");
        }
    }

    private void reportEvent(String eventId, String value) {
        MobclickAgent.onEvent(getActivity(), eventId, value);
    }

    /**
     * 汇报全部品牌点击事件
     */
    private void reportAllBrandEvent() {
        ZolEventReporter.sendFromToEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                        .setAction("click")
                        .setType("navigate")
                        .setPageType("pro_library")
                        .setPageFunction("topcate")
                        .setPageName("topcate_index_tab")
                        .setSubPageName(ProductTabEvents.getCategoryKey(categoryName))
                        .setSectionName("all_manu")
                        .setStartTime(resumeTime)
                        .build(),
                new ZOLToEvent.ZOLToEventBuilder()
                        .setPageType("pro_library")
                        .setPageFunction("subcate")
                        .setPageName("manu_filter")
                        .setSubPageName("all_manu_single")
                        .setSectionName("all_manu")
                        .build());
    }

    /**
     * 根据当前选中的分类标题汇报子类点击事件
     * @param item
     */
    private void reportSubcateEvent(PriceMainChildMenuItem item) {
        // Checks that selectedPosition still indexes menuItems. It starts at 0 and can be stale if
        // a shorter menu was delivered after the last selection.
        if (menuItems == null || menuItems.size() <= selectedPosition || menuItems.get(selectedPosition) == null) {
            return;
        }
        String title = menuItems.get(selectedPosition).getTitle();
        String cateId = menuItems.get(selectedPosition).getCateId();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Builds the list-page target once. The source event and params below depend on which part
        // of the title matches.
        ZOLToEvent toEvent = SubcateListEvents.listToEventWithCode("list", "");
        JSONObject params = new JSONObject();
        String subcateId = item.getSubcateId();
        // A JSONException is ignored, so the event is still sent with whatever keys were put
        // before the failure.
        try {
            params.put("from_subcate_id", subcateId);
            params.put("to_subcate_id", subcateId);
        } catch (JSONException e) {
        }
        ZOLFromEvent fromEvent;
        // Brand rows replace params entirely, so subcategory ids are dropped and only manufacturer
        // ids are sent. For example, selectedColumn 2 gives "hot_manu_local_3". Hot-recommendation
        // rows keep the subcategory ids, and other rows add topcate and cate ids to them.
        if (title.contains("品牌")) {
            fromEvent = buildFromEvent("hot_manu", "hot_manu_local_" + (selectedColumn + 1));
            params = new JSONObject();
            try {
                String manuId = item.getManuId();
                params.put("from_manu_id", manuId);
                params.put("to_manu_id", manuId);
            } catch (JSONException e) {
            }
        } else if (title.contains("热门推荐")) {
            fromEvent = buildFromEvent("hot", "hot_local_" + (selectedColumn + 1));
        } else {
            fromEvent = buildFromEvent("subcate", "subcate_local_" + (selectedColumn + 1));
            try {
                params.put("from_topcate_type", topId);
                params.put("to_topcate_type", topId);
                params.put("from_cate_id", cateId);
                params.put("to_cate_id", cateId);
            } catch (JSONException e) {
            }
        }
        ZolEventReporter.sendFromToEventWithParams(fromEvent, toEvent, params);
    }

    @Override
    public void showCategoryPosition(int categoryPosition) {
        // Returns while detached, because the header is inflated from the activity.
        if (getActivity()==null){
            return;
        }
        // For non-zero comeFrom no header is built, so headerView, bannerLayout and bannerImage
        // stay null. showMainMenu then adds no header and showAdBottom returns early.
        if (comeFrom==0) {
            // Inflated without a parent, so layout params are set explicitly.
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.product_main_menu_header, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
            // Position 0 leaves the rank views as the layout declares them. Position 1 shows the
            // hot rank, 2 also shows the monthly rank, and 3 or above also shows the ladder rank.
            if (categoryPosition != 0) {
                if (categoryPosition == 1) {
                    headerView.findViewById(R.id.header_rank_view).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.product_rank_view).setVisibility(View.VISIBLE);

                }else if (categoryPosition==2){
                    /**
                     * 月销排行榜
                     */
                    headerView.findViewById(R.id.header_rank_view).setVisibility(View.VISIBLE);

                    headerView.findViewById(R.id.product_rank_view).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.product_mouth_rank_view).setVisibility(View.VISIBLE);

                }else {
                    headerView.findViewById(R.id.header_rank_view).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.product_rank_view).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.product_mouth_rank_view).setVisibility(View.VISIBLE);
                    headerView.findViewById(R.id.product_high_ladder_view).setVisibility(View.VISIBLE);

                }
            }
            // The banner views live inside the header, and showAdBottom needs both of them to be
            // non-null.
            bannerLayout = headerView.findViewById(R.id.product_banner_guanggao_layout);
            bannerImage = headerView.findViewById(R.id.product_banner_guanggao);
            //月销排行榜
            headerView.findViewById(R.id.product_mouth_rank_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        // Both rank entries fill the same URL format and differ only in the first
                        // argument, "62" here and "61" below.
                        String url = String.format(ProductUrls.REVIEW_RANK_URL_FMT, "62", "57");
                        XBWebViewActivity.startWithSource(getContext(), url, "全部产品页");
                    }
                }
            });
            //热门产品排行榜
            headerView.findViewById(R.id.product_rank_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        String url = String.format(ProductUrls.REVIEW_RANK_URL_FMT, "61", "57");
                        XBWebViewActivity.startWithSource(getContext(), url, "全部产品页");
                    }
                }
            });
            //天梯榜
            headerView.findViewById(R.id.product_high_ladder_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the two rank entries above, this handler does not check isAdded()
                    // before using getActivity().
                    MobclickAgent.onEvent(getActivity(), "chanpinku_catalog_phone", "tiantibang");
                    String rankTiantiUrl = "https://m.catalog.example/tianti/";
                    MyWebActivity.start(getActivity(), rankTiantiUrl);
                    ZolEventReporter.sendFromToEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                            .setAction("click")
                            .setType("navigate")
                            .setPageType("pro_library")
                            .setPageFunction("topcate")
                            .setPageName("topcate_index_tab")
                            .setSubPageName("phone")
                            .setSectionName("phone_rank")
                            .setSubSectionName("phone_highladder_rank")
                            .setStartTime(resumeTime)
                            .build(), PresetEvents.internalBrowserToEvent());

                    MobclickAgent.onEvent(getActivity(), "chanpinku_phonetiantitu", "category");
                }
            });
        }

    }

    @Override
    public void loadData3() {
        // Without a presenter nothing loads, and the status view keeps whatever state it had.
        if (null != presenter) {
            presenter.loadMainMenu(topId, categoryName);
            if (comeFrom==0) {
                // The ad request runs 100 ms after the menu request, on a Handler bound to the
                // calling thread's looper, and only for comeFrom 0.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadBmsAd(topId);
                    }
                }, 100L);
            }
        }
    }

    @Override
    public void showMainMenu(ArrayList<ProductMainMenuItem> dataList) {
        // A null or empty list shows the ERROR status, and tapping the status view then calls
        // loadData3 again.
        if (dataList != null && dataList.size() != 0) {
            if (adapter == null) {
                adapter = new ProductMenuAdapter(topId);
            }
            // Keeps the list for reportSubcateEvent and for showAdTop, which writes the ad into
            // its first element.
            menuItems = dataList;

            // The header is attached only if showCategoryPosition has already built it. If the
            // menu arrives first, the header is not added on this call.
            if (!headerAdded && headerView != null) {
                headerAdded = true;

                AdapterPositionHelper.addHeader(recyclerView,headerView);
            }

            adapter.setData(dataList);
        } else {
            showStatus(true, DataStatusView.Status.ERROR);
        }
    }

    @Override
    public void initView() {
        // Without arguments topId and categoryName stay null, and the report helpers then return
        // early or send nothing.
        if (getArguments() != null) {
            topId = getArguments().getString("topId");
            categoryName = getArguments().getString("name");
            comeFrom = getArguments().getInt("comeFrom",0);
        }
    }

    @Override
    public void initListener() {
        View contentView = getContentView();
        if (contentView == null) return;

        // Registers so that isLoadImage receives LoadImage posts, and onDestroyView unregisters.
        EventBus.getDefault().register(this);
        recyclerView = contentView.findViewById(R.id.recyclerview_view);
        statusView = contentView.findViewById(R.id.data_status);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Replaces any earlier adapter. showMainMenu creates one only when this is still null.
        adapter = new ProductMenuAdapter(topId);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(getActivity(),
                adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void initData() {
        // Needs statusView and adapter, which are assigned in initListener.
        statusView.setOnClickListener(this);
        adapter.setListener(new PriceMenuListener() {
            @Override
            public void onMenuSelected(final int row, final int col) {
                selectedPosition = row;
                selectedColumn = col;
            }

            @Override
            public void onChildMenuClick(View v, final PriceMainChildMenuItem menuItem) {
                // Drops taps within clickDelay ms of the last accepted one, so a double tap opens
                // only one screen.
                if (!clickEnabled) {
                    return;
                }

                clickEnabled = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, clickDelay);

                // Navigates and sends the subcategory events first, then the brand events for the
                // same child name.
                openChildMenu(menuItem);
                reportBrandEvent(menuItem.getName());//汇报品牌信息
            }
        });

        //为广告图设置监听
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh is turned off, so a refresh is simply completed straight away.
                recyclerView.refreshComplete();

            }

            @Override
            public void onScrolled(int dx, int dy) {
                // dy is compared with bannerHeight. For example, with bannerHeight 265, a dy of
                // 300 marks the impression as pending, and a later dy of 10 pings the pc URL once
                // and clears the flag.
                if (admodel != null) {
                    if (dy > bannerHeight) {
                        pcReportPending = true;
                    }
                    // 广告图重新回到可见范围时再次上报曝光
                    if (pcReportPending && dy < bannerHeight) {
                        String pc = admodel.getPc();
                        if (!TextUtils.isEmpty(pc)) {
                            // The flag is cleared before the ping, so further small scrolls don't
                            // report again until a dy above bannerHeight sets it again.
                            pcReportPending = false;
                            UrlReporter.pingUrl(pc);
                        }
                    }
                }
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    /**
     * 收到LoadImage事件时刷新列表
     * @param load
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isLoadImage(LoadImage load) {
        // Any LoadImage post redraws the current list on the main thread.
        if (adapter != null) {
            adapter.refreshList();
        }
    }

    /***
     * 加入banner广告
     *
     * @param ad
     */
    @Override
    public void showAdTop(Admodel ad) {
        // Attaches the ad to the first menu item and redraws only position 0. The ad is dropped if
        // no menu has been delivered yet.
        if (menuItems != null && menuItems.size() > 0) {
            menuItems.get(0).setAdmodel(ad);
            if (adapter != null)
                adapter.updateItem(menuItems, 0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_status: {
                // Only the ERROR state triggers a reload, so taps during other states are ignored.
                if (statusView.getCurrentStatus() == DataStatusView.Status.ERROR)
                    loadData3();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.product_main_menu_fragment);
        // First value of getScreenSize() times 177/720, using integer division. For example, 1080
        // gives 265.
        bannerHeight = DisplayUtil.getScreenSize()[0] * 177 / 720;
    }

    @Override
    public void onDestroyView() {
        // Balances the registration in initListener.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 加载banner广告图
     * @param ad
     */
    @Override
    public void showAdBottom(final Admodel ad) {
        // The banner views exist only when the header was built with comeFrom 0; otherwise the ad
        // is ignored.
        if (bannerImage == null || bannerLayout == null) return;

        admodel = ad;
        // Pings the impression when the ad is loaded and clears pcReportPending, so scrolling
        // won't report it again until the banner has been scrolled past.
        if (ad != null && !TextUtils.isEmpty(ad.getPc())) {
            pcReportPending = false;
            UrlReporter.pingUrl(admodel.getPc());
        }

        if (ad != null && !TextUtils.isEmpty(ad.getAdSrc())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
            // Same base value as bannerHeight but times 167/720. For example, 1080 gives 250, and
            // the image is then requested at 750×250.
            int height = DisplayUtil.getScreenSize()[0] * 167 / 720;
            layoutParams.height = height;
            bannerLayout.setLayoutParams(layoutParams);
            bannerLayout.setVisibility(View.VISIBLE);
            try {
                // If Glide throws, the banner is hidden, but the click listener below is still
                // set.
                Glide.with(getActivity()).load(ad.getAdSrc()).override(height * 3, height).dontAnimate().into(bannerImage);
            } catch (Exception e) {
                bannerLayout.setVisibility(View.GONE);
            }

            bannerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // topId "2" and "1" have their own keys, and any other non-empty topId reports
                    // the third key. An empty topId sends no report but still opens the ad URL.
                    if (!TextUtils.isEmpty(topId)) {
                        if (topId.equals("2")) {
                            reportBannerClick("mobile");
                            ProductTabEvents.sendTopcateTabClick("phone", "phone_ad", "banner", resumeTime);
                        } else if (topId.equals("1")) {
                            reportBannerClick("nb");
                            ProductTabEvents.sendTopcateTabClick("pc", "pc_ad", "banner", resumeTime);
                        } else {
                            reportBannerClick("jd");
                            ProductTabEvents.sendTopcateTabClick("home_appliances", "homeappliances_ad", "banner", resumeTime);
                        }
                    }

                    openWebPage(ad.getAdurl(), ad.getAdId());
                }
            });
        } else {
            // A null ad or one without an image source hides the banner. The ad is still kept in
            // admodel for the scroll impression logic.
            bannerLayout.setVisibility(View.GONE);
        }
    }
}
