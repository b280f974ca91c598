/*
 * Shows one category of the signed-in user's saved items (articles, products, forum posts or
 * picture albums, chosen by favoriteType) in a pull-to-refresh list, loads them page by page from
 * the collection service, and lets the host activity's edit mode select and delete them. loadData
 * builds a paged request from the session id and parses the reply by type into dataList. Page 1
 * replaces dataList, and later pages are appended to it. FavoriteAdapter renders that same list
 * and keeps the per-item check flags and checkedCount in step as rows are tapped. State goes to a
 * Handler given at construction: what 0 carries the checked count in arg2, what 1 is sent when the
 * list has items and what 2 when it is empty, each tagged with favoriteType in arg1. The host must
 * be a MyFavorite2, whose editMode decides whether a row tap toggles selection or opens the item.
 */
package com.obtavel.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.bbs.model.BbsBoard;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.AppDataRepository;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.bbs.cache.JsonParser;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.bottomreply.BottomReplyCollectEvent;
import com.obtavel.android.model.pictour.PicAtlas;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.RequestParamUtil;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.pullrefresh.PullToRefreshBase;
import com.obtavel.android.view.pullrefresh.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for one favourites tab; it also serves as its own ViewPager page listener, list scroll
 * listener and click listener for the empty-state view.
 */
@SuppressLint("ValidFragment")
public class MyFavoriteFragment extends Fragment implements AbsListView.OnScrollListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    private MAppliction app;
    private PullToRefreshListView refreshListView;
    private DataStatusView statusView;
    private View footerView;
    private ListView listView;
    /**
     * Raw list shared with the adapter: page 1 assigns the parsed list, later pages append into it
     * and deletions remove from it in place, so the adapter sees each change after
     * notifyDataSetChanged. Its element type follows favoriteType (NewsItem, ProductPlain,
     * BBSPostItem or PicAtlas), and every cast in this class assumes that pairing.
     */
    private List dataList;
    // 0--文章，1--产品，2--论坛，3--美图
    private int favoriteType;
    /**
     * Named values for favoriteType, used by loadData and the adapter's layout choice; other
     * methods switch on the bare literals 0 to 3 with the same meaning, so both must change
     * together.
     */
    private final int TYPE_ARTICLE = 0;
    private final int TYPE_PRODUCT = 1;
    private final int TYPE_BOOK = 2;
    private final int TYPE_PICTURE = 3;
    /**
     * Next page to request, starting at 1; loadData advances it only after a non-empty page, while
     * pull-down refresh, onCreateView and the onResume reload reset it to 1.
     */
    private int pageIndex;
    /**
     * Host-supplied Handler; it is null for an instance built with the no-argument constructor,
     * and then every message send is skipped.
     */
    private Handler handler;
    private ProgressBar progressBar;
    /**
     * Number of selected rows, kept by row taps and checkbox changes, set to the list size by
     * selectAll and reset to 0 by clearChecked, a successful delete and sendRefreshMessage(0);
     * decrements stop at zero.
     */
    private int checkedCount;
    private FavoriteAdapter adapter = null;
    /**
     * Time in millis of the last successful load; -1 means none yet, which leaves the refresh
     * label blank until onResume seeds it with the current time.
     */
    private long lastUpdateTime = -1;
    /**
     * True while the list is dragged or flung; row taps and checkbox changes are ignored while it
     * is set.
     */
    private boolean scrolling;
    /**
     * Last collect state received from BottomReplyCollectEvent; it starts true, and while it is
     * false each onResume reloads the list from page 1.
     */
    private boolean hadCollected;
    /**
     * Host activity, cast in onCreateView; used as the toast context and read for its editMode
     * flag whenever a row is bound or tapped.
     */
    private MyFavorite2 favoriteActivity;

    /**
     * Builds a type-0 tab with no handler; an instance made this way shows articles and sends no
     * messages.
     */
    public MyFavoriteFragment() {
        super();
        this.favoriteType = 0;
        this.pageIndex = 1;
        this.checkedCount = 0;
        this.scrolling = false;
        this.hadCollected = true;
    }

    /**
     * Assigns the same defaults as the no-argument constructor, then overwrites favoriteType with
     * the given type and keeps the handler that receives state messages.
     */
    public MyFavoriteFragment(int type, Handler handler) {
        super();
        this.favoriteType = 0;
        this.pageIndex = 1;
        this.checkedCount = 0;
        this.scrolling = false;
        this.hadCollected = true;
        this.favoriteType = type;
        this.handler = handler;
    }

    /**
     * The three ViewPager callbacks are empty, so page changes have no effect on this fragment.
     */
    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageSelected(int position)
    {
    }

    /**
     * Styles a row's action text as a rounded pill (15dp corners, pale fill, 1px orange outline)
     * showing the product's expected price; a tap opens product detail with the custom-price view
     * flag set.
     */
    private void bindExpectPriceButton(TextView btn, final ProductPlain item) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FDF9EF"));
        background.setStroke(1, Color.parseColor("#FF7000"));
        background.setCornerRadius(DensityUtils.dpToPx(15.0F));
        btn.setBackgroundDrawable(background);
        btn.setTextColor(Color.parseColor("#FF7000"));
        btn.setText(item.getExpectPrice());
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openProductDetail(item, true);
            }
        });
    }

    /**
     * Filled orange pill with white fixed text; its tap opens product detail with the custom-price
     * flag set, exactly like the expected-price button.
     */
    private void bindPriceDropButton(TextView btn, final ProductPlain item) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF7000"));
        background.setCornerRadius(DensityUtils.dpToPx(15.0F));
        btn.setBackgroundDrawable(background);
        btn.setTextColor(Color.parseColor("#FFFFFF"));
        btn.setText("降价提醒");
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openProductDetail(item, true);
            }
        });
    }

    /**
     * Builds the collection request body for products, passing storeflag through (deleteSelected
     * uses 0). Each product is identified by its series when it has one and by its product id
     * otherwise, and onlyPro records which was sent: 2 for series, 1 for product.
     */
    private JSONObject buildProductJson(String ssid, List<ProductPlain> products, int storeflag) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("ssid", ssid);

            // Shared header of every build*Json method: session id, app version code, the type
            // string and storeflag; the "imei" key carries DeviceInfo's channel value.
            jsonObj.put("vs", DeviceInfo.getInstance().appVersionCode);
            jsonObj.put("type", "product");
            jsonObj.put("storeflag", storeflag);
            jsonObj.put("imei", DeviceInfo.getInstance().channel);
            JSONArray jsonarray = new JSONArray();
            for (int i = 0; i < products.size(); i++) {
                ProductPlain c = products.get(i);
                JSONObject productObj = new JSONObject();
                // Example: a series id of null, "" or "0" falls to the else branch, so a product
                // with series "0" and id "x" is sent as {"productid":"x","onlyPro":1}.
                if(c.getSeriesID()!=null&&c.getSeriesID().length()!=0&&!c.getSeriesID().equals("0")){
                    productObj.put("seriesid", c.getSeriesID());
                    productObj.put("onlyPro", 2);
                }else{
                    productObj.put("productid", c.getProID());
                    productObj.put("onlyPro", 1);
                }


                jsonarray.put(productObj);
            }
            jsonObj.put("data", jsonarray);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the object built so far is
            // returned, so the body can lack the "data" array.
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Same header with type "article"; each id string becomes an {"articleid": id} entry.
     * deleteSelected also sends picture-album ids through this method, so they go out under type
     * "article" too.
     */
    private JSONObject buildArticleJson(String ssid, List<String> articles, int storeflag) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("ssid", ssid);
            jsonObj.put("vs", DeviceInfo.getInstance().appVersionCode);
            jsonObj.put("type", "article");
            jsonObj.put("storeflag", storeflag);
            jsonObj.put("imei", DeviceInfo.getInstance().channel);
            JSONArray jsonarray = new JSONArray();
            for (int i = 0; i < articles.size(); i++) {
                JSONObject articleObj = new JSONObject();
                articleObj.put("articleid",
                        articles.get(i));
                jsonarray.put(articleObj);
            }
            jsonObj.put("data", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Board variant: each BbsBoard contributes its board id and its bbs name under type "board".
     */
    private JSONObject buildBoardJson(String ssid, List<BbsBoard> boards, int storeflag) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("ssid", ssid);
            jsonObj.put("vs", DeviceInfo.getInstance().appVersionCode);
            jsonObj.put("type", "board");
            jsonObj.put("storeflag", storeflag);
            jsonObj.put("imei", DeviceInfo.getInstance().channel);
            JSONArray jsonarray = new JSONArray();
            for (int i = 0; i < boards.size(); i++) {
                JSONObject bookObj = new JSONObject();
                bookObj.put("boardid",
                        boards.get(i).getBoardId());
                bookObj.put("bbs", boards.get(i).getBbsName());
                jsonarray.put(bookObj);
            }
            jsonObj.put("data", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Forum-post variant under type "book"; each post is sent as its book id, board id and bbs
     * name, which is what deleteSelected uses for type 2.
     */
    private JSONObject buildBookJson(String ssid, List<BBSPostItem> books, int storeflag) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("ssid", ssid);
            jsonObj.put("vs", DeviceInfo.getInstance().appVersionCode);
            jsonObj.put("type", "book");
            jsonObj.put("storeflag", storeflag);
            jsonObj.put("imei", DeviceInfo.getInstance().channel);
            JSONArray jsonarray = new JSONArray();
            for (int i = 0; i < books.size(); i++) {
                JSONObject bookObj = new JSONObject();
                bookObj.put("bookid",
                        books.get(i).getBookId());
                bookObj.put("boardid",
                        books.get(i).getBoardId());
                bookObj.put("bbs",
                        books.get(i).getBbsName());
                jsonarray.put(bookObj);
            }
            jsonObj.put("data", jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Records the item at position in the read, browse or local store history for its type,
     * stamped with the current time in millis as a string, then shows the empty state if dataList
     * is empty. onActivityResult calls it before removing that item, so the size check here sees
     * the list as it was before the removal.
     */
    private void openItemDetail(int position) {
        MAppliction.getInstance();
        switch (favoriteType) {
            case 0: {
                // The record call receives the NewsItem getters in the order shown, with the
                // comment count turned into a string.
                NewsItem newItem = (NewsItem) dataList.get(position);
                ApiUrls.recordReadItem(newItem.getAuthor(),
                        newItem.getNewsId(), newItem.getColumnId(),
                        newItem.getKeywords(), newItem.getCommentCount()
                                + "", getActivity(), Calendar.getInstance().getTimeInMillis()
                                + "");
            }
            break;
            case 1: {
                ProductPlain product = (ProductPlain) dataList.get(position);
                AppDataRepository.saveBrowseRecord(product.getProID(),
                        product.getSeriesID(), 0, getActivity(),
                        Calendar.getInstance().getTimeInMillis() + "");
                break;
            }
            case 2: {
                BBSPostItem book = (BBSPostItem) dataList.get(position);
                String userid = UserInfoStore.getUserId();
                // With no signed-in user id, the DeviceInfo channel value is used as the owner key
                // of the local store record.
                if (userid == null) {
                    userid = DeviceInfo.getInstance().channel;
                }

                BbsDataHelper.upsertStoreItem(getActivity(), book.getBbsName(),
                        book.getBoardId(), userid, book.getBookId(), "0", "2", "0",
                        book.getBbsCName(), book.getBbsCName(),
                        book.getTitle(), book.getPosted_time(), "0", 1,
                        Calendar.getInstance().getTimeInMillis() + "");
                break;
            }
            case 3: {
                PicAtlas pic = (PicAtlas) dataList.get(position);
                // Picture albums go through the same read-record call as articles, with an empty
                // fourth argument and the literal "6".
                ApiUrls.recordReadItem(pic.getId(),
                        pic.getName(),
                        pic.getPicData(),
                        "",
                        "6",
                        getActivity(), Calendar.getInstance().getTimeInMillis() + "");
                break;
            }

            default:
                break;
        }

        if (dataList.size() == 0) {
            listView.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            statusView.setStatus(DataStatusView.Status.COLLECT);
        }
    }

    /**
     * Fetches page pageIndex (20 items) of this tab's collection and merges it into the list.
     * refresh is true for the first load, pull-down and the onResume reload; for those the reply
     * ends with sendRefreshMessage(0), which reports a checked count of zero. Pull-up passes
     * false, so checkedCount is left as it is while paging.
     */
    private void loadData(final boolean refresh) {
        String ssid = UserInfoStore.getSsid();
        // A null, "0" or empty session id ends the load before any request, so no refresh
        // indicator is completed and no message is sent.
        if (ssid == null || ssid.equals("0") || ssid.length() <= 0) {
            return;
        }
        String url = "";
        switch (favoriteType) {
            case TYPE_PRODUCT:
                // Every type formats the URL with session id, page, type name and page size 20;
                // pictures use the V1 collection URL.
                url = String.format(UserUrls.MY_COLLECTION_URL, ssid, pageIndex, "product", 20);
                break;
            case TYPE_ARTICLE:
                url = String.format(UserUrls.MY_COLLECTION_URL, ssid, pageIndex, "article", 20);
                break;
            case TYPE_BOOK:
                url = String.format(UserUrls.MY_COLLECTION_URL, ssid, pageIndex, "book", 20);
                break;
            case TYPE_PICTURE:
                url = String.format(UserUrls.MY_COLLECTION_V1_URL, ssid, pageIndex, "picture", 20);
                break;
            default:
                break;
        }
        // Version parameters are appended only when a URL was built; for an unknown type the URL
        // stays empty.
        url = !TextUtils.isEmpty(url) ? url + RequestParamUtil.getVersionParams() : url;
        NetContent.getString(url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // list stays null when the parser throws, and the reply is then treated
                        // like an empty page.
                        List list = null;
                        int pageTotal = 0;
                        if (pageIndex == 1) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        switch (favoriteType) {
                            case TYPE_PRODUCT:
                                try {
                                    list = JsonParser.parseProducts(response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case TYPE_ARTICLE:
                                try {
                                    list = JsonParser.parseArticles(response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case TYPE_BOOK:
                                try {
                                    list = JsonParser.parseBoardList(response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case TYPE_PICTURE:
                                list = JsonParser.parsePicAtlases(response);
                                break;
                            default:
                                break;
                        }
                        try {
                            // pageTotal is compared with pageIndex below; if parsing fails it
                            // stays 0, so loading is switched off after whatever page just
                            // arrived.
                            pageTotal = JsonParser.parseTotal(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        progressBar.setVisibility(View.GONE);
                        boolean hasMoreData = true;
                        // An empty or unparsable page hides the list, shows the empty state and
                        // sends what 2 even when earlier pages are on screen; pageIndex is not
                        // advanced.
                        if (list == null || list.size() == 0) {
                            Message m = new Message();
                            m.what = 2;
                            m.arg1 = favoriteType;
                            if (handler != null)
                                handler.sendMessage(m);
                            listView.setVisibility(View.GONE);
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setStatus(DataStatusView.Status.COLLECT);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            statusView.setVisibility(View.GONE);
                            // Page 1 replaces the list and the adapter, dropping old items with
                            // their check flags; later pages append to the same list object the
                            // adapter already holds.
                            if (pageIndex == 1) {
                                dataList = list;
                                adapter = new FavoriteAdapter(getActivity(), dataList);
                                listView.setAdapter(adapter);
                            } else {
                                dataList.addAll(list);
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();
                            }
                            // Advanced only after items arrived, so the next pull-up asks for the
                            // following page.
                            pageIndex++;
                            Message m = new Message();
                            m.what = 1;
                            m.arg1 = favoriteType;
                            if (handler != null)
                                handler.sendMessage(m);
                        }
                        // Example: with pageTotal 3, loading page 3 advances pageIndex to 4, and
                        // further loading is then switched off.
                        if (pageIndex > pageTotal) {
                            hasMoreData = false;
                        }
                        // Both indicators are completed whichever gesture started the load;
                        // hasMoreData then decides whether scroll loading continues.
                        refreshListView.onPullDownRefreshComplete();
                        refreshListView.onPullUpRefreshComplete();
                        refreshListView.setHasMoreData(hasMoreData);
                        lastUpdateTime = System.currentTimeMillis();
                        if (refresh) {
                            sendRefreshMessage(0);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request keeps whatever is already shown, and the empty state
                        // appears only when nothing has loaded yet. pageIndex is unchanged, so the
                        // next load asks for the same page again.
                        if (dataList == null || dataList.isEmpty()) {
                            Message m = new Message();
                            m.what = 2;
                            m.arg1 = favoriteType;
                            if (handler != null)
                                handler.sendMessage(m);
                            listView.setVisibility(View.GONE);
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setStatus(DataStatusView.Status.COLLECT);
                        }
                        refreshListView.onPullDownRefreshComplete();
                        refreshListView.onPullUpRefreshComplete();
                        if (refresh) {
                            sendRefreshMessage(0);
                        }
                    }

                });
    }

    /**
     * Opens the product detail route with the product as a parcelable in a bundle; twoSale sets
     * the custom-price view flag, true from the price buttons and false from a plain row tap. A
     * null product does nothing.
     */
    private void openProductDetail(ProductPlain product, boolean twoSale) {
        if (product != null) {
            Bundle b = new Bundle();
            b.putBoolean(
                    "intent_extra_data_ismore_product",
                    product.isMoreProduct());
            b.putParcelable("intent_extra_data", product);
            b.putBoolean("show_sale_custom_price_view",
                    twoSale);
            ARouter.getInstance().build("/product/newDetail").withBundle("bundle", b).navigation();
        }
    }

    // Sets CompoundButton's private mBroadcasting flag so that setChecked does not notify the listener.
    private void setCheckedSilently(CheckBox checkBox, boolean checked) {
        // Any reflection failure is swallowed, and setChecked on that box then notifies its
        // listener as usual.
        try {
            Field field = CompoundButton.class.getDeclaredField("mBroadcasting");
            field.setAccessible(true);
            field.setBoolean(checkBox, checked);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the given count and reports it with what 0 (arg2 = count); without a handler
     * checkedCount is not changed either.
     */
    private void sendRefreshMessage(int checkedCounters) {
        if (handler != null) {
            this.checkedCount = checkedCounters;
            Message m = new Message();
            m.what = 0;
            m.arg1 = favoriteType;
            m.arg2 = checkedCounters;
            handler.sendMessage(m);
        }
    }

    /**
     * Wires the list gestures: pull-up loads the next page with no refresh message, while
     * pull-down updates the label, restarts at page 1 and reloads with refresh set.
     */
    private void setupRefreshListener() {

        refreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        loadData(false);
                    }

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        System.out.println(1111);
                        // The label shows how long ago the last successful load was, followed by
                        // the word for "updated"; it is blank before any load.
                        if (lastUpdateTime > 0)
                            refreshListView.setLastUpdatedLabel(DateUtils2.getTimeAgoText(lastUpdateTime)
                                    + "更新");
                        else
                            refreshListView.setLastUpdatedLabel("");
                        pageIndex = 1;
                        loadData(true);
                    }

                });
    }

    /**
     * Changes the type after construction without reloading; the next loadData and the next row
     * binding use the new value.
     */
    public void setFavoriteType(int type) {
        this.favoriteType = type;
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    /**
     * Tracks whether the list is moving, so row taps and checkbox changes made during a scroll are
     * ignored, and refreshes the last-updated label as soon as a scroll starts.
     */
    public void onScrollStateChanged(AbsListView absListView, int state) {
        switch (state) {
            case SCROLL_STATE_IDLE:
                scrolling = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
            case SCROLL_STATE_FLING:
                scrolling = true;
                if (lastUpdateTime > 0)
                    refreshListView.setLastUpdatedLabel(DateUtils2.getTimeAgoText(lastUpdateTime)
                            + "更新");
                else
                    refreshListView.setLastUpdatedLabel("");
                break;
            default:
                break;
        }
    }

    /**
     * Marks every loaded item selected, redraws, and reports the full list size as the checked
     * count. Does nothing before a page has loaded.
     */
    public void selectAll() {
        if (dataList == null || dataList.isEmpty() || adapter == null) {
            return;
        }
        for (Object item : dataList) {
            if (item instanceof NewsItem) {
                NewsItem obj = (NewsItem) item;
                if (!obj.isFlagged()) {
                    // Negating a false flag sets it to true; the outer check leaves items that are
                    // already selected unchanged.
                    obj.setFlagged(!obj.isFlagged());
                }
            } else if (item instanceof ProductPlain) {
                ProductPlain product = (ProductPlain) item;
                if (!product.isChecked()) {
                    product.setChecked(!product.isChecked());
                }
            } else if (item instanceof BBSPostItem) {
                BBSPostItem book = (BBSPostItem) item;
                if (!book.isChecked()) {
                    book.setChecked(!book.isChecked());
                }
            } else if (item instanceof PicAtlas) {
                PicAtlas pic = (PicAtlas) item;
                if (!pic.isChecked()) {
                    pic.setChecked(!pic.isChecked());
                }
            }
        }
        adapter.notifyDataSetChanged();
        sendRefreshMessage(dataList.size());
    }

    /**
     * Reports whether this tab has items: what 1 when dataList is non-empty, what 2 otherwise,
     * both tagged with favoriteType.
     */
    public void sendStateMessage() {
        if (handler != null) {
            if (dataList != null && dataList.size() > 0) {
                Message m = new Message();
                m.what = 1;
                m.arg1 = favoriteType;
                handler.sendMessage(m);
            } else {
                Message m = new Message();
                m.what = 2;
                m.arg1 = favoriteType;
                handler.sendMessage(m);
            }
        }
    }

    /**
     * Logs an analytics event under eventID; the context argument is not used and the fragment's
     * activity is passed instead.
     */
    public void recordUmengEvent(Context context, String eventID) {
        MobclickAgent.onEvent(getActivity(), eventID);
    }

    /**
     * Clears every selection flag and the count but neither redraws nor messages the host; visible
     * checkboxes change only when the adapter next redraws, for example through refreshAdapter.
     */
    public void clearChecked() {
        checkedCount = 0;
        if (dataList == null) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            switch (favoriteType) {
                case 0:
                    ((NewsItem) dataList.get(i)).setFlagged(false);
                    break;
                case 1:
                    ((ProductPlain) dataList.get(i)).setChecked(false);
                    break;
                case 2:
                    ((BBSPostItem) dataList.get(i)).setChecked(false);
                    break;
                case 3:
                    ((PicAtlas)dataList.get(i)).setChecked(false);
                    break;
            }
        }
    }

    /**
     * Sends one request that removes this tab's selected items from the collection (storeflag 0)
     * and, on success, drops them from dataList. dataList is cast by type, so a page must already
     * be loaded; the body holds only flagged or checked items, possibly none.
     */
    public void deleteSelected() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject params = new JSONObject();
        switch (favoriteType) {
            case 0:
                List<String> articlesID = new ArrayList<>();
                for (NewsItem item : (List<NewsItem>)dataList) {
                    if (item.isFlagged()) {
                        // Articles are identified to the server by NewsItem.getAuthor(), the same
                        // getter that fills the "articleID" extra when a row is opened.
                        articlesID.add(item.getAuthor());
                    }
                }
                String ssid = UserInfoStore
                        .getSsid();

                params = buildArticleJson(ssid, articlesID, 0);

                break;
            case 1:
                List<ProductPlain> productsID = new ArrayList<>();
                for (ProductPlain item : (List<ProductPlain>)dataList) {
                    if (item.isChecked()) {
                        productsID.add(item);
                    }
                }
                String ssid2 = UserInfoStore
                        .getSsid();

                params = buildProductJson(ssid2, productsID, 0);

                break;
            case 2:
                List<BBSPostItem> boardsID = new ArrayList<>();
                for (BBSPostItem item : (List<BBSPostItem>)dataList) {
                    if (item.isChecked()) {
                        boardsID.add(item);
                    }
                }
                String ssid1 = UserInfoStore
                        .getSsid();
                params = buildBookJson(ssid1, boardsID, 0);
                break;
            case 3:
                List<String> picID = new ArrayList<>();
                for (PicAtlas pic : (List<PicAtlas>)dataList) {
                    if (pic.isChecked()) {
                        picID.add(pic.getId());
                    }
                }
                String ssid3 = UserInfoStore.getSsid();
                params = buildArticleJson(ssid3, picID, 0);
                break;

            default:
                break;
        }
        RequestParamUtil.onJsonParsed(params);
        NetContent.postJson("https://direct.wap.example/bbs/my/addCollection.php",
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        // Success is judged by the reply text containing "ok"; anything else shows
                        // the failure toast and leaves the list untouched.
                        if (response != null
                                && response.toString().contains("ok")) {

                            Toast.makeText(favoriteActivity,
                                    "删除成功", Toast.LENGTH_SHORT)
                                    .show();
                            switch (favoriteType) {
                                case 0:
                                    // Removes by index while walking forward, stepping i back
                                    // after each removal so the element that moved into slot i is
                                    // checked too. Example: [A*, B*, C] removes A at 0, checks
                                    // slot 0 again and removes B, then keeps C.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (((NewsItem) dataList
                                                .get(i)).isFlagged()) {
                                            dataList.remove(i);
                                            i--;
                                        }
                                    }
                                    break;
                                case 1:
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (((ProductPlain) dataList
                                                .get(i)).isChecked()) {
                                            dataList.remove(i);
                                            i--;
                                        }
                                    }
                                    break;
                                case 2:
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (((BBSPostItem) dataList
                                                .get(i)).isChecked()) {
                                            dataList.remove(i);
                                            i--;
                                        }
                                    }
                                    break;
                                case 3:
                                    for (int i=0;i<dataList.size();++i) {
                                        if (((PicAtlas)dataList.get(i)).isChecked()) {
                                            dataList.remove(i);
                                            --i;
                                        }
                                    }
                                default:
                                    break;
                            }
                            // Selections are gone after a successful delete, so the count is
                            // zeroed; an emptied list shows the empty state and sends what 2,
                            // otherwise what 0 reports a count of 0.
                            adapter.notifyDataSetChanged();
                            checkedCount = 0;
                            if (dataList.size() == 0) {
                                listView.setVisibility(View.GONE);
                                statusView
                                        .setVisibility(View.VISIBLE);
                                statusView
                                        .setStatus(DataStatusView.Status.COLLECT);
                                Message m = new Message();
                                m.what = 2;
                                m.arg1 = favoriteType;
                                if (handler != null)
                                    handler.sendMessage(m);
                            } else {
                                sendUpdateMessage();
                            }
                        } else {
                            Toast.makeText(favoriteActivity,
                                    "删除失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(favoriteActivity, "删除失败",
                                Toast.LENGTH_SHORT).show();
                    }

                }, params);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The host is cast to MyFavorite2 first, because row binding reads its editMode; any other
     * host throws ClassCastException here. The EventBus registration is matched by the unregister
     * in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        favoriteActivity = (MyFavorite2) getActivity();

        EventBus.getDefault().register(this);
        final View fragmentView = inflater.inflate(
                R.layout.my_favorite_fragment, container, false);
        refreshListView = (PullToRefreshListView) fragmentView
                .findViewById(R.id.flistview);
        statusView = (DataStatusView) fragmentView
                .findViewById(R.id.data_status);
        progressBar = fragmentView.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.GONE);
        // Pull-down refresh on, pull-up loading off and scroll-triggered loading on, as
        // PullToRefreshListView flags.
        refreshListView.setOnScrollListener(this);
        refreshListView.setPullRefreshEnabled(true);
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        listView = refreshListView.getRefreshableView();
        // adapter is null on the first creation; on a re-created view the previous adapter and its
        // list stay attached until loadData replaces them.
        listView.setAdapter(adapter);
        setupRefreshListener();
        app = MAppliction.getInstance();
        pageIndex = 1;
        // Each view creation starts again from page 1 with refresh set.
        loadData(true);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports the current checkedCount with what 0 without changing it; row taps and checkbox
     * changes call this after each toggle.
     */
    public void sendUpdateMessage() {
        if (handler != null) {
            Message m = new Message();
            m.what = 0;
            m.arg1 = favoriteType;
            m.arg2 = checkedCount;
            handler.sendMessage(m);
        }
    }

    /**
     * Receives collect changes posted on EventBus, delivered on the main thread; onResume reloads
     * when the value received is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickCollect(BottomReplyCollectEvent collectEvent) {
        if (collectEvent != null) {
            hadCollected = collectEvent.isHadCollected();
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Handles a result with resultCode 1 whose "result" extra is 1: if its "type" extra matches
     * this tab, the item at the "position" extra (default 0) is recorded through openItemDetail
     * and then removed. Results for other tabs change nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1 && data != null) {
            int result = data.getIntExtra("result", 0);
            if (result == 1) {
                int type = data.getIntExtra("type", 0);
                if (favoriteType == type) {
                    int position = data.getIntExtra("position", 0);
                    openItemDetail(position);
                    dataList.remove(position);
                    adapter.notifyDataSetChanged();
                    if (dataList.size() == 0) {
                        listView.setVisibility(View.GONE);
                        statusView.setVisibility(View.VISIBLE);
                        statusView.setStatus(DataStatusView.Status.COLLECT);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume seeds lastUpdateTime with the current time, so the label shows a time
        // from then on, even before any load succeeds.
        if (lastUpdateTime > 0) {
            refreshListView.setLastUpdatedLabel(DateUtils2.getTimeAgoText(lastUpdateTime)
                    + "更新");
        } else {
            lastUpdateTime = Calendar.getInstance().getTimeInMillis();
            refreshListView.setLastUpdatedLabel(DateUtils2.getTimeAgoText(lastUpdateTime)
                    + "更新");
        }
        statusView.setOnClickListener(this);
        // Tells the host this tab has items each time it resumes with a loaded list.
        if (dataList != null && dataList.size() > 0) {
            Message m = new Message();
            m.what = 1;
            m.arg1 = favoriteType;
            if (handler != null)
                handler.sendMessage(m);
        }

        // reload the list when the collect state was changed elsewhere
        if (!hadCollected) {
            pageIndex = 1;
            loadData(true);
        }
    }

    /**
     * Taps on the empty-state view are received but change nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_status:
                break;

            default:
                break;
        }
    }

    /**
     * Row views; which fields are filled depends on the layout: the product layout fills checkBox,
     * title, sub, unit, sale-tip and count texts, and the shared layout fills title, sub, count,
     * image, bottom layout and checkBox.
     */
    static class FavoriteViewHolder {
        CheckBox checkBox;
        TextView titleText;
        TextView subText;
        TextView unitText;
        TextView saleTipText;
        TextView countText;
        ImageView imageView;
        LinearLayout bottomLayout;
    }

    /**
     * Adapter over the fragment's raw list; it keeps the list reference rather than a copy, so
     * removals made by the fragment appear after notifyDataSetChanged.
     */
    class FavoriteAdapter extends BaseAdapter {

        private List items;

        /**
         * The context is not stored; rows are inflated from the fragment's activity.
         */
        public FavoriteAdapter(Context context, List items) {
            this.items = items;
        }

        public void setItems(List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates the product layout for the product tab and the shared layout otherwise, reusing
         * the holder kept in the view's tag. It then sets checkbox visibility from edit mode and
         * attaches the row click listener. Finally it binds the item's fields by type and attaches
         * the checkbox listeners.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            FavoriteViewHolder holder = null;
            if (convertView == null) {
                if (favoriteType == TYPE_PRODUCT) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.my_favorite_list_product_item, parent, false);
                    holder = new FavoriteViewHolder();
                    holder.checkBox = convertView.findViewById(R.id.myfavourite_del_checkbox);

                    holder.titleText = convertView.findViewById(R.id.product_name);
                    holder.unitText = convertView.findViewById(R.id.rmb_symbol);
                    holder.subText = convertView.findViewById(R.id.product_price);

                    holder.saleTipText = convertView.findViewById(R.id.product_sale_tip);

                    holder.countText = convertView.findViewById(R.id.product_sale_button);

                } else {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.my_favorite_list_item, parent, false);
                    holder = new FavoriteViewHolder();

                    holder.titleText = convertView.findViewById(R.id.f_first_row);
                    holder.subText = convertView.findViewById(R.id.f_second_row);
                    holder.countText = convertView.findViewById(R.id.comm_num);
                    holder.imageView = convertView.findViewById(R.id.comm_img);
                    holder.bottomLayout = convertView.findViewById(R.id.layout_bottom);
                    // The shared layout starts with the bottom row hidden and the count shown;
                    // each type's binding below sets them again.
                    holder.bottomLayout.setVisibility(View.GONE);

                    holder.countText.setVisibility(View.VISIBLE);
                    holder.checkBox = convertView.findViewById(R.id.myfavourite_del_checkbox);
                }
                convertView.setTag(holder);
            } else {
                holder = (FavoriteViewHolder) convertView.getTag();
            }
            // In edit mode the checkbox is shown and made non-focusable, so it does not take focus
            // from the row. Outside edit mode a product row removes the box from layout (GONE),
            // while other rows keep its space (INVISIBLE).
            if (favoriteActivity.editMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setFocusable(false);
            } else {
                if (favoriteType == TYPE_PRODUCT) {
                    holder.checkBox.setVisibility(View.GONE);
                } else {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                }

            }
            // A fresh listener is attached on every bind, so it always holds the position of the
            // item now shown in this view.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (favoriteActivity.editMode) {
                        // Taps during a scroll are dropped, so a drag does not toggle rows.
                        if (scrolling) {
                            return;
                        }
                        boolean checked = false;
                        switch (favoriteType) {
                            case 0:
                                checked = ((NewsItem) items.get(position)).isFlagged();
                                ((NewsItem) items.get(position)).setFlagged(!checked);
                                notifyDataSetChanged();
                                break;
                            case 1:
                                checked = ((ProductPlain) items.get(position)).isChecked();
                                ((ProductPlain) items.get(position)).setChecked(!checked);
                                notifyDataSetChanged();
                                break;
                            case 2:
                                checked = ((BBSPostItem) items.get(position)).isChecked();
                                ((BBSPostItem) items.get(position)).setChecked(!checked);
                                notifyDataSetChanged();
                                break;
                            case 3:
                                checked = ((PicAtlas) items.get(position)).isChecked();
                                ((PicAtlas) items.get(position)).setChecked(!checked);
                                notifyDataSetChanged();
                                break;
                        }
                        // checked holds the state before the toggle, so a row that was unchecked
                        // adds one; the decrement stops at zero.
                        if (!checked) {
                            checkedCount++;
                        } else if (checkedCount > 0) {
                            checkedCount--;
                        }
                        sendUpdateMessage();
                    } else {
                        switch (favoriteType) {
                            case 0:
                                StatisticsUtil.recordEvent(getActivity(), "844");
                                // Opening reads dataList while binding reads items; both refer to
                                // the same list once a page has loaded.
                                NewsItem newItem = (NewsItem) dataList.get(position);
                                Intent intent = new Intent();
                                // The extras are filled from NewsItem getters in the pairs shown;
                                // getCommentCount, as a string, is both the "type" extra and the
                                // id given to NewsNavigator.
                                intent.putExtra("articleID", newItem.getAuthor());
                                intent.putExtra("articleTitle", newItem.getNewsId());
                                intent.putExtra("articleDate", newItem.getColumnId());
                                intent.putExtra("articleCont", newItem.getKeywords());
                                intent.putExtra("type", newItem.getCommentCount()
                                        + "");
                                String newsid = newItem.getCommentCount() + "";
                                NewsNavigator.startNewsDetail(getActivity(), intent, newsid);
                                break;
                            case 1:
                                StatisticsUtil.recordEvent(getActivity(), "845");
                                ProductPlain product = (ProductPlain) dataList.get(position);
                                openProductDetail(product, false);
                                break;
                            case 2:
                                StatisticsUtil.recordEvent(getActivity(), "847");
                                BBSPostItem book = (BBSPostItem) dataList.get(position);
                                Intent intent1 = new Intent(getActivity(),
                                        BBSContentActivity.class);
                                intent1.putExtra("bbs", book.getBbsName());
                                intent1.putExtra("boardid", book.getBoardId());
                                intent1.putExtra("bookid", book.getBookId());
                                startActivity(intent1);
                                break;
                            case 3:
                                PicAtlas pic = (PicAtlas) dataList.get(position);
                                if (pic != null) {
                                    PicTourLauncher.openPicTour(pic.getId(), pic.getName(), pic.getUrl(), pic.getIsPro(), getActivity());
                                }
                                break;
                            default:
                                break;
                        }
                    }

                }
            });
            switch (favoriteType) {
                case 0:
                    // Article row: title from getNewsId and subtitle from getColumnId cut at its
                    // first space, with the count text hidden. Example: "abc def" shows "abc"; a
                    // null column id shows as the text "null".
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    holder.countText.setVisibility(View.GONE);
                    NewsItem articles = (NewsItem) items.get(position);
                    holder.titleText.setText(articles.getNewsId() + "");
                    String design = "";
                    if (articles.getColumnId() != null && articles.getColumnId().contains(" ")) {
                        design = articles.getColumnId().substring(0,
                                articles.getColumnId().indexOf(" "));
                    } else {
                        design = articles.getColumnId();
                    }
                    holder.subText.setText(design + "");
                    holder.countText.setText(articles.getSortOrder() + "");
                    // Binding silently keeps the listener from this view's previous bind, which
                    // holds an older position, from firing and changing the count; the new
                    // listener is attached only after binding.
                    setCheckedSilently(holder.checkBox, true);
                    holder.checkBox.setChecked(articles.isFlagged());
                    setCheckedSilently(holder.checkBox, false);
                    break;
                case 1:
                    ProductPlain item = (ProductPlain) items.get(position);
                    holder.titleText.setText(item.getName() + "");
                    // A price of "0" always shows the no-price text, while "0.00" does so only
                    // when the activity is present, because && binds before ||; in both cases the
                    // currency unit is hidden.
                    if (item.getPrice() != null && (item.getPrice().equals("0")
                            || item.getPrice().equals("0.00") && getActivity() != null)) {
                        holder.subText.setText(getActivity().getResources().getString(
                                R.string.price_product_no_have));
                        holder.unitText.setVisibility(View.GONE);
                    } else {
                        holder.unitText.setVisibility(View.VISIBLE);
                        holder.subText.setText(item.getPrice() + "");
                    }

                    // hasReducePrice is true when the reduce-price text is empty, and in that case
                    // the tip is hidden.
                    holder.saleTipText.setText(item.getReducePrice());
                    boolean hasReducePrice = TextUtils.isEmpty(item.getReducePrice());
                    if (hasReducePrice) {
                        holder.saleTipText.setVisibility(View.GONE);
                    } else {
                        holder.saleTipText.setVisibility(View.VISIBLE);
                    }

                    // The expected-price pill is used when either the expected price or the
                    // reduce-price text is present; only when both are empty does the row show the
                    // fixed price-drop button. Example: an empty expected price with a reduce
                    // price set gives the outlined pill with empty text.
                    if (!TextUtils.isEmpty(item.getExpectPrice()) || !hasReducePrice) {
                        bindExpectPriceButton(holder.countText, item);
                    } else {
                        bindPriceDropButton(holder.countText, item);
                    }

                    setCheckedSilently(holder.checkBox, true);
                    holder.checkBox.setChecked(item.isChecked());
                    setCheckedSilently(holder.checkBox, false);
                    break;
                case 2:
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    BBSPostItem post = (BBSPostItem) items.get(position);
                    holder.titleText.setText(post.getTitle() + "");
                    // Post row: the posted time is turned into a string and cut at its first
                    // space, and the count text shows the board name; a null time shows as the
                    // text "null".
                    String time = "" + post.getPosted_time();
                    if (time.contains(" ")) {
                        time = time.substring(0, time.indexOf(" "));
                    }
                    holder.subText.setText(time);
                    holder.countText.setText(""
                            + post.getBoardName());
                    setCheckedSilently(holder.checkBox, true);
                    holder.checkBox.setChecked(post.isChecked());
                    setCheckedSilently(holder.checkBox, false);
                    break;
                case 3:
                    // Picture row shows the name, the picture data and the getNum value beside a
                    // fixed icon; the count, image and bottom row are made visible because the
                    // shared layout starts with the bottom row hidden.
                    PicAtlas picAtlas = (PicAtlas) items.get(position);
                    holder.titleText.setText(picAtlas.getName());
                    holder.subText.setText(picAtlas.getPicData());
                    holder.countText.setText(picAtlas.getNum() + "");
                    holder.imageView.setImageResource(R.drawable.icon_picture_picture_num);
                    setCheckedSilently(holder.checkBox, true);
                    holder.checkBox.setChecked(picAtlas.isChecked());
                    setCheckedSilently(holder.checkBox, false);
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    break;
            }
            final FavoriteViewHolder finalHolder = holder;
            holder.checkBox
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            // Skips positions past the end of a list that deletions have
                            // shortened.
                            if (position >= items.size()) {
                                return;
                            }
                            if (scrolling) {
                                return;
                            }
                            // The count is adjusted and reported before the flag is written to the
                            // item; decrements stop at zero.
                            if (isChecked) {
                                checkedCount++;
                            } else {
                                if (checkedCount > 0) {
                                    checkedCount--;
                                }
                            }
                            sendUpdateMessage();
                            switch (favoriteType) {
                                case 0:
                                    ((NewsItem) items.get(position)).setFlagged(isChecked);
                                    break;
                                case 1:
                                    ((ProductPlain) items.get(position)).setChecked(isChecked);
                                    break;
                                case 2:
                                    ((BBSPostItem) items.get(position)).setChecked(isChecked);
                                    break;
                                case 3:
                                    ((PicAtlas) items.get(position)).setChecked(isChecked);
                                    break;
                            }
                        }
                    });
            // reset the status for the checkbox when it is touched
            holder.checkBox.setOnTouchListener(new View.OnTouchListener() {

                // Returning false leaves the touch to the checkbox, which then toggles with its
                // listener active.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    setCheckedSilently(finalHolder.checkBox, false);
                    return false;
                }
            });
            return convertView;
        }
    }
}
