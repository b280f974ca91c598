/*
 * Shows a ranked product list for one subcategory, with a grid of ranking tags above it that
 * switch which list is loaded. readIntent reads the subcategory and starting tag, creates both
 * presenters and starts the tag request. onTagsLoaded either renders the tag grid, which
 * programmatically clicks the tag matching tagName so that rankPresenter loads its list, or loads
 * a default list directly. Results come back through the ProductRankView callbacks, which fill the
 * shared products list, toggle the DataStatusView and set the loading footer. Tag clicks, item
 * clicks and pausing each send a from/to analytics event built with RankEvents.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductRankAdapter;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductRankTag;
import com.obtavel.android.checkprice.ui.view.ProductRankView;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.presenter2.MainDataPresenter;
import com.obtavel.android.checkprice.presenter2.RankListPresenter;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.RankEvents;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProductRankActivity extends ZHActivity implements View.OnClickListener, ProductRankView {

    /**
     * These defaults hold only without an Intent; readIntent replaces subcateId and subcateName
     * whenever an Intent is present, even if the extra is absent.
     */
    private String subcateId = "57";
    private String subcateName = "手机";
    private String tagName = "热门";
    private DataStatusView statusView;
    private LRecyclerView rankList;
    /**
     * Only ever set to 1 in this class; the result callbacks treat 1 as a first page, which
     * replaces the list and shows full-screen empty or error states.
     */
    private int pageNo = 1;
    private ProductRankAdapter productAdapter;
    private LRecyclerViewAdapter rankAdapter;
    private RankListPresenter rankPresenter;
    private ArrayList<ProductPlain> products;
    private GridLayout tagGrid;
    private MainDataPresenter tagPresenter;
    /**
     * Cached on the first scroll callback and reused as the divisor for scrollPage.
     */
    private int listHeight;
    /**
     * Recomputed on every scroll and reported as the page index of item-click events, e.g. a list
     * 1000 px high scrolled by 2500 px gives 2500 / 1000 + 1 = 3.
     */
    private int scrollPage = 1;//item所在页数

    /**
     * The from-event is built before currentTag changes, so it names the page being left, while
     * the to-event after the load names the page being entered.
     */
    private void onTagClicked(final View tagView, ImageView itemImage, final ProductRankTag tag, final int index) {

        if (tag == null || tagView == null) {
            return;
        }
        String name = tag.getTagName();

        String value = tag.getTagValue();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        reportTagClick(name);

        ZOLFromEvent fromEvent = RankEvents.rankListFromEvent(getPageName(currentTag), "tab_change")
                .setEventType("click")
                .setEventAction("navigate")
                .setStartTime(opemTime)
                .build();


        // A second click on the selected tag does nothing, except for "评分", where each click flips
        // the sort order and reloads.
        if (!TextUtils.isEmpty(currentTag) && currentTag.equals(name) && !name.equals("评分")) {
            return;
        }
        // "天梯榜" opens a web page rather than a list, so currentTag keeps the previous list tag and
        // the grid selection below is left untouched.
        currentTag = name.equals("天梯榜") ? currentTag : name;
        if (!TextUtils.isEmpty(name) && !name.equals("天梯榜") && tags != null) {
            // Clears the selection and resets the tag_image icon of every grid child before the
            // clicked tag is marked selected; children missing from the grid are skipped.
            for (int i = 0; i < tags.size(); i++) {
                if (tagGrid == null || tagGrid.getChildAt(i) == null) {
                    continue;
                }
                tagGrid.getChildAt(i).setSelected(false);
                ImageView imageView = tagGrid.getChildAt(i).findViewById(R.id.tag_image);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.product_main_list_price_normal);
                }
            }
        }
        if (!TextUtils.isEmpty(name) && name.equals("评分")) {
            tagView.setSelected(true);
            //1->2->3->2 排序方式每次点击切换
            int sort = 2;
            if (priceSortMode == 2) {
                sort = 3;
            }
            // The new mode is stored in priceSortMode before the request, so the to-event's
            // getPageName call below sees it: mode 2 gives "grade_low_list", mode 3 gives
            // "grade_high_list".
            setPriceIcon(sort, itemImage);
            rankPresenter.loadData(pageNo, ProductUrls.buildPublicPraiseUrlWithOrder(subcateId, value, sort + ""));
        } else if (!TextUtils.isEmpty(name) && name.equals("天梯榜")) {
            MyWebActivity.openUrl(ProductRankActivity.this, tag.getUrl());
        } else {
            tagView.setSelected(true);
            // Resetting the mode to 1 here means the next "评分" click starts again at 2.
            setPriceIcon(1, itemImage);
            rankPresenter.loadData(pageNo, ProductUrls.buildPublicPraiseUrl(subcateId, value));
        }

        ZOLToEvent toEvent = RankEvents.rankListToEvent(getPageName(currentTag));

        JSONObject ext = null;
        // For the ladder page the to-event is replaced by the internal-browser event, with the
        // opened URL carried in the extra JSON.
        if (name.equals("天梯榜")) {
            ext = new JSONObject();
            try {
                ext.put("url_link", tag.getUrl());
            } catch (Exception e) {
            }
            toEvent = PresetEvents.internalBrowserToEvent();
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, ext);
    }

    /**
     * Name of the tag whose list is showing; empty until the first tag click, which getPageName
     * maps to "hot_list".
     */
    private String currentTag = "";

    /**
     * Sets the status before making the view visible, so it never appears with a stale status.
     */
    private void showStatus(DataStatusView.Status status) {
        statusView.setStatus(status);
        if (statusView.getVisibility() == View.GONE) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relies on readIntent having run first, since rankPresenter is created there and used by
     * setFilter below.
     */
    private void initViews() {
        rankList = findViewById(R.id.product_rank_list);
        statusView = findViewById(R.id.data_status);
        ((TextView) findViewById(R.id.title)).setText(String.format(String.format(getResources().getString(R.string.price_rank_title), subcateName)));
        statusView.setVisibility(View.GONE);
        tagGrid = findViewById(R.id.grid_layout);
        productAdapter = new ProductRankAdapter();
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(1);
        dividerDecoration.setDividerColor(Color.parseColor("#dddddd"));
        dividerDecoration.setDividerHeight(2);
        rankList.addItemDecoration(dividerDecoration);
        rankList.setLayoutManager(new LinearLayoutManager(this));
        rankList.setItemAnimator(new DefaultItemAnimator());
        rankAdapter = new LRecyclerViewAdapter(this, productAdapter);
        rankList.setAdapter(rankAdapter);
        // The LoadingFooter is what the LoadingFooterHelper calls elsewhere in this class switch
        // between Normal, TheEnd and NetWorkError.
        AdapterPositionHelper.addFooter(rankList, new LoadingFooter(this));
        rankList.setPullRefreshEnabled(true);
        rankPresenter.setFilter(subcateId, subcateName);

        if (TextUtils.isEmpty(tagName) && tagName.equals("热门")) {
            rankPresenter.loadData(pageNo, ProductUrls.buildPublicPraiseUrl(subcateId, 2 + ""));
        }
    }

    /**
     * Maps a tag name to its analytics page name; empty or unknown names give "hot_list", and "评分"
     * depends on priceSortMode, so 2 gives "grade_low_list" and any other mode "grade_high_list".
     */
    private String getPageName(String tagName) {
        String pageName = "hot_list";
        if (TextUtils.isEmpty(tagName)) {
            return pageName;
        }
        if (tagName.equals("热门")) {
            pageName = "hot_list";
        } else if (tagName.equals("天梯榜")) {
            pageName = "highladder_list";
        } else if (tagName.equals("口碑榜")) {
            pageName = "publicpraise_list";
        } else if (tagName.equals("评分")) {
            pageName = priceSortMode == 2 ? "grade_low_list" : "grade_high_list";
        } else if (tagName.equals("新品")) {
            pageName = "new_list";
        }
        return pageName;
    }

    /**
     * Same mapping as getPageName without the "_list" suffix; e.g. "口碑榜" gives "publicpraise" and
     * "评分" with mode 3 gives "gradehigh".
     */
    private String getEventName(String tagName) {
        String pageName = "hot";
        if (TextUtils.isEmpty(tagName)) {
            return pageName;
        }
        if (tagName.equals("热门")) {
            pageName = "hot";
        } else if (tagName.equals("天梯榜")) {
            pageName = "highladder";
        } else if (tagName.equals("口碑榜")) {
            pageName = "publicpraise";
        } else if (tagName.equals("评分")) {
            pageName = priceSortMode == 2 ? "gradelow" : "gradehigh";
        } else if (tagName.equals("新品")) {
            pageName = "new";
        }
        return pageName;
    }

    private void hideStatus() {
        if (statusView.getVisibility() == View.VISIBLE) {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Title and status-view clicks are handled in onClick below: the title closes the screen and
     * the status view retries the first page.
     */
    private void bindListeners() {
        findViewById(R.id.title).setOnClickListener(this);
        statusView.setOnClickListener(this);
        rankList.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                try {
                    // Any exception from the computation is swallowed, leaving scrollPage at its
                    // previous value.
                    if (listHeight == 0) {
                        listHeight = rankList.getHeight();
                    }
                    scrollPage = distanceY / listHeight + 1;
                } catch (Exception E) {
                }
            }

            @Override
            public void onRefresh() {
                LoadingFooterHelper.setFooterState(rankList, LoadingFooter.State.Normal);
                // Resetting pageNo to 1 makes onRankListLoaded clear the old products before
                // adding the refreshed ones.
                pageNo = 1;
                rankPresenter.loadData(pageNo, ProductUrls.buildRankUrl(pageNo, subcateId));
            }

            @Override
            public void onBottom() {
                // Reaching the bottom marks the footer as TheEnd and stops the refresh indicator;
                // no further page is requested.
                LoadingFooterHelper.setFooterState(rankList, LoadingFooter.State.TheEnd);
                rankList.refreshComplete();
            }
        });
        rankAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View itemView, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {
                // The size check skips clicks whose position lies beyond the loaded products, e.g.
                // an extra row such as the footer.
                if (products != null && products.size() > position) {
                    ProductPlain product = products.get(position);
                    if (product != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", product.getProID());
                        bundle.putString("subcateId", product.getSubcateID());
                        bundle.putString("skuId", "0");
                        bundle.putParcelable("intent_extra_data", product);
                        bundle.putString("sourcePage", sourcePage);
                        // Opens the detail route through ARouter, passing the product both as
                        // separate ids and as a Parcelable, with skuId fixed at "0".
                        ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
                    }


                    ZOLFromEvent fromEvent = RankEvents.rankListFromEvent(getPageName(currentTag), "pro")
                            .setPosition("rank_list_local_" + (position + 1))
                            .setEventType("click")
                            .setEventAction("navigate")
                            .setStartTime(opemTime)
                            .setPageIndex(scrollPage)
                            .build();

                    ZOLToEvent toEvent = ProductDetailTracker.detailToEvent();

                    JSONObject ext = new JSONObject();

                    try {
                        ext.put("from_subcate_id", subcateId);
                        ext.put("to_subcate_id", subcateId);
                    } catch (Exception e) {
                    }

                    ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, ext);
                }
            }
        });
    }

    /**
     * A missing or empty tag extra falls back to "热门", the tag renderTags selects first. The tag
     * request is sent with value "1", while the fallback in onTagsLoaded uses "2".
     */
    private void readIntent(Intent intent) {
        if (intent != null) {
            subcateId = intent.getStringExtra(KEY_SUBCATE_ID);
            subcateName = intent.getStringExtra(KEY_SUBCATE_NAME);
            tagName = intent.getStringExtra(KEY_TAG_NAME);
            if (TextUtils.isEmpty(tagName)) {
                tagName = "热门";
            }
        }
        tagPresenter = new MainDataPresenter(this);
        tagPresenter.loadData(0, ProductUrls.buildPublicPraiseUrl(subcateId, 1 + ""));
        rankPresenter = new RankListPresenter(this);
        products = new ArrayList<>();
    }

    /**
     * Sends one Umeng "chanpinku_paihang" event per recognised tag; empty or unrecognised names
     * send nothing.
     */
    private void reportTagClick(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        String name = null;
        if (tag.equals("热门")) {
            name = "hot";
        } else if (tag.equals("天梯榜")) {
            name = "tiantibang";
        } else if (tag.equals("口碑榜")) {
            name = "koubeibang";
        } else if (tag.equals("评分")) {
            name = "pingfen";
        } else if (tag.equals("新品")) {
            name = "new";
        }
        if (!TextUtils.isEmpty(name)) {
            MobclickAgent.onEvent(this, "chanpinku_paihang", name);
        }
    }

    /**
     * The last tag list given to renderTags; onTagClicked uses its size to reset the grid
     * children, and findTagIndex searches it.
     */
    ArrayList<ProductRankTag> tags;

    /**
     * Lays out the tags five per row, e.g. index 7 goes to row 1, column 2; zero width and height
     * with weight 1.0 make each cell share the grid space evenly.
     */
    private void renderTags(ArrayList<ProductRankTag> tagsData) {
        tags = tagsData;
        tagGrid.removeAllViews();
        int count = tagsData.size();
        for (int i = 0; i < count; i++) {
            final int index = i;
            final ProductRankTag tag = tagsData.get(i);
            // The list item view is used again inside the click listener below, which first
            // scrolls the list to the top so the new list starts at its first row.
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.product_rank_tag_item, null);
            TextView name = itemView.findViewById(R.id.tag_name);
            final ImageView tagImage = itemView.findViewById(R.id.tag_image);
            String tagName = tag.getTagName();
            name.setText(tagName);
            if (!TextUtils.isEmpty(tagName) && tagName.equals("评分")) {
                tagImage.setVisibility(View.VISIBLE);
            }
            int row = i / 5;
            int col = i % 5;
            itemView.setGravity(Gravity.CENTER);
            GridLayout.Spec rowSpec = GridLayout.spec(row, 1.0F);
            GridLayout.Spec colSpec = GridLayout.spec(col, 1.0F);
            GridLayout.LayoutParams param = new GridLayout.LayoutParams(rowSpec, colSpec);
            param.height = 0;
            param.width = 0;
            param.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_2);
            param.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rankList.scrollToPosition(0);
                    onTagClicked(itemView, tagImage, tag, index);
                }
            });
            tagGrid.addView(itemView, param);
            // The local tagName shadows the field, so this.tagName is the tag requested by the
            // Intent; matching it clicks that tag during rendering and triggers the first list
            // load.
            if (!TextUtils.isEmpty(tagName) && tagName.equals(this.tagName)) {
                onTagClicked(itemView, tagImage, tag, i);
            }
        }
    }

    /**
     * Written only through setPriceIcon and read by onTagClicked, getPageName and getEventName.
     */
    int priceSortMode = 1;// 1:不按约定,2:升序,3:降序

    /**
     * Stores the mode even when it is not 1, 2 or 3, in which case the icon is left as it was.
     */
    private void setPriceIcon(int sort, ImageView imageView) {

        priceSortMode = sort;

        if (priceSortMode == 1) {
            imageView.setImageResource(R.drawable.product_main_list_price_normal);
        } else if (priceSortMode == 2) {//升序
            imageView.setImageResource(R.drawable.product_main_list_price_low);
        } else if (priceSortMode == 3) {//降序
            imageView.setImageResource(R.drawable.product_main_list_price_height);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title) {
            finish();
        } else if (id == R.id.data_status) {
            //重新加载榜单数据
            pageNo = 1;
            rankPresenter.loadData(pageNo, ProductUrls.buildRankUrl(pageNo, subcateId));
        }
    }

    @Override
    public void onTagsLoaded(ArrayList<ProductRankTag> tags) {
        // The grid is shown only for two or more tags; with null, zero or one tag the default list
        // for value "2" is loaded instead and the grid is not built.
        if (tags != null && tags.size() > 1) {
            tagGrid.setVisibility(View.VISIBLE);
            renderTags(tags);
        } else {
            rankPresenter.loadData(1, ProductUrls.buildPublicPraiseUrl(subcateId, 2 + ""));
        }
    }

    @Override
    public void onRankListLoaded(ArrayList<ProductPlain> data) {
        // The footer is set to TheEnd on every result, so no further pages are loaded.
        LoadingFooterHelper.setFooterState(rankList, LoadingFooter.State.TheEnd);
        rankList.refreshComplete();
        // A null list leaves the screen unchanged; an empty first page shows NOCONTENT, and a
        // non-empty page 1 replaces the existing products.
        if (data != null) {
            if (data.size() == 0) {
                if (pageNo == 1) {
                    showStatus(DataStatusView.Status.NOCONTENT);
                } else {
                    LoadingFooterHelper.setFooterState(rankList, LoadingFooter.State.TheEnd);
                }
            } else {
                if (pageNo == 1) {
                    products.clear();
                }
                products.addAll(data);
                // The adapter is given the same products list each time, so it always shows the
                // activity's current contents.
                productAdapter.setProducts(products);
            }
        }
    }

    @Override
    public void onRankListEmpty() {
        rankList.refreshComplete();
        // Only the first page switches to the full-screen empty state; later pages keep their rows
        // and just mark the footer as finished.
        if (pageNo == 1) {
            showStatus(DataStatusView.Status.NOCONTENT);
        } else {
            LoadingFooterHelper.setFooterState(rankList, LoadingFooter.State.TheEnd);
        }
    }

    @Override
    public void showLoading() {
        showStatus(DataStatusView.Status.LOADING);
    }

    @Override
    public void hideLoading() {
        hideStatus();
    }

    @Override
    public void showLoadError() {
        // A first-page error shows the ERROR status, which can be tapped to retry through onClick;
        // later pages keep their rows, hide the status and show a network error in the footer.
        if (pageNo == 1) {
            showStatus(DataStatusView.Status.ERROR);
        } else {
            hideStatus();
        }
        rankList.refreshComplete();
        LoadingFooterHelper.setFooterState(rankList, LoadingFooter.State.NetWorkError);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_rank_layout);
        // The order matters: readIntent creates the presenters that initViews uses, and initViews
        // finds the views that bindListeners attaches to.
        readIntent(getIntent());
        initViews();
        bindListeners();
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    protected void onDestroy() {
        // The null checks allow for the activity being destroyed before readIntent has created the
        // presenters.
        if (rankPresenter != null) {
            rankPresenter.detachView();
        }
        if (tagPresenter != null) {
            tagPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Returns the first index whose tag name equals tagName, skipping null tags and empty names;
     * no tags or no match also give 0, the same as a match on the first tag.
     */
    public int findTagIndex(String tagName) {
        if (tags == null) {
            return 0;
        }
        for (int i = 0; i < tags.size(); i++) {
            ProductRankTag tag = tags.get(i);
            if (tag != null) {
                String name = tag.getTagName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (name.equals(tagName)) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, with no to-event and the same subcategory id as both source and
        // target.
        ZOLFromEvent fromEvent = RankEvents.rankListFromEvent("rank_list", "back")
                .setEventType("click")
                .setEventAction("close")
                .setStartTime(opemTime)
                .build();

        JSONObject ext = new JSONObject();

        try {
            ext.put("to_subcate_id", subcateId);
            ext.put("from_subcate_id", subcateId);
        } catch (Exception e) {
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, ext);
    }

    /**
     * Intent extra keys read by readIntent; ProductRankingsActivity sets the id and name keys when
     * opening this screen.
     */
    public static final String KEY_SUBCATE_ID = "subcateId";
    public static final String KEY_SUBCATE_NAME = "subcate_name";
    public static final String KEY_TAG_NAME = "tag_name";

    /**
     * Passed with each product opened from this list as the detail page's "sourcePage".
     */
    private String sourcePage = "排行榜首页";
}
