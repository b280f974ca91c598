/*
 * Shows the brand groups of one subcategory in a RecyclerView and lets the user pick brands,
 * either one brand that opens its product list or several that are sent back as a filter. The
 * ProductDataView callbacks fill the adapter (showProducts) and build a letter index strip
 * (showMoreProducts), whose touches jump the list to a matching group in up to two scroll steps.
 * In multiple mode each tap toggles a FilterProduct in selectedProducts and re-marks the menu
 * items; confirm posts the selection on EventBus and closes, and reset clears it. onCreate reads
 * the intent, finds views, wires listeners and then loads, so the views and adapter exist before
 * any listener touches them. Each action also reports a from/to analytics event carrying the
 * subcategory id and the startTime set in onResume.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductMainMenuAdapter;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.checkprice.model.ProductManu;
import com.obtavel.android.checkprice.model.SelectFilterProduct;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.checkprice.view.ProductFastCharacterView;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.listener.ProductDataView;
import com.obtavel.android.checkprice.presenter2.FilterMenuPresenter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAllBoardActivity
        extends ZHActivity
        implements ProductDataView {

    /**
     * Intent extra keys read by initIntentData: the subcategory id string, a parcelable list of
     * already selected FilterProduct entries, and the single-selection flag, which defaults to
     * false.
     */
    public static final String SUBCATE_ID_KEY = "subcate_id";
    public static final String SELECT_BOARD_KEY = "select_board";
    public static final String SINGLE_SELECTION_KEY = "single_selection";

    /**
     * Running sum of the vertical scroll deltas from onScrolled; together with listHeight it gives
     * pageNumber.
     */
    protected int scrollOffset = 0;

    private DataStatusView dataStatusView;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TextView titleView;
    private ProductMainMenuAdapter adapter;

    private FilterMenuPresenter presenter;
    private ProductFastCharacterView characterView;

    private ArrayList<FilterProduct> selectedProducts;
    private ArrayList<ProductMainMenuItem> menuItems;

    private RelativeLayout filterLayout;
    private TextView resetView;
    private TextView confirmView;

    private String subcateId;

    private boolean singleSelection;

    /**
     * Cached from the RecyclerView height on the first scroll callback; pageNumber = scrollOffset
     * / listHeight + 1, so with a height of 1000 px and an offset of 2500 px the page is 3.
     */
    private int listHeight;
    private TextView selectText;
    private int pageNumber = 1;

    /**
     * Reset on every onResume and passed as the start time of every analytics event this page
     * sends.
     */
    private long startTime;

    /**
     * Group index found by the letter index; the scroll listener reads it when it finishes a
     * deferred scroll.
     */
    private int targetPosition;

    /**
     * Set by scrollToItem when the target was below the visible range, so the next onScrolled
     * moves the target to the top.
     */
    private boolean pendingScroll = false;

    /**
     * 初始化数据
     */
    private void initIntentData() {
        // The presenter is created before the intent is read because it must receive the initial
        // selection at the end of this method.
        presenter = new FilterMenuPresenter(this);
        if (this.getIntent() != null) {
            subcateId = this.getIntent().getStringExtra(SUBCATE_ID_KEY);
            selectedProducts = this.getIntent().getParcelableArrayListExtra(SELECT_BOARD_KEY);
            if (selectedProducts == null) //如果是空的就新建一个列表
            {
                selectedProducts = new ArrayList<>();
            }
            singleSelection = this.getIntent().getBooleanExtra(SINGLE_SELECTION_KEY, false);
        }
        // The presenter gets the list that was passed in, or an empty one, so it is never null
        // when the intent exists.
        presenter.setFilterProducts(selectedProducts);
    }

    private void initViews() {
        titleView = findViewById(R.id.title);
        titleView.setText("全部品牌");
        findViewById(R.id.title_bottom_nat_icon).setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recyclerview_view);
        dataStatusView = findViewById(R.id.data_view);

        filterLayout = findViewById(R.id.product_rl_filter);

        selectText = findViewById(R.id.select_text);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProductMainMenuAdapter();
        recyclerView.setAdapter(adapter);

        resetView = findViewById(R.id.rset_view);
        confirmView = findViewById(R.id.confirm_view);

        // Multiple-selection mode keeps the bottom bar with reset and confirm; in single mode a
        // tap on a brand closes the page instead.
        if (singleSelection) { //单选的就不需要显示底部全部重置，确定等
            findViewById(R.id.bootom_view).setVisibility(View.GONE);
        }

    }

    /**
     * Brings a group index to the top of the list in one of three ways, depending on the visible
     * range. For example, with items 3 to 8 visible, target 5 is child 5 - 3 = 2, and the list
     * scrolls by that child's top. Target 1 is at or before the first visible item, so
     * scrollToPosition puts it at the top. Target 12 lies past the last visible item, so
     * scrollToPosition only makes it visible, and pendingScroll asks onScrolled to finish the
     * move.
     */
    private void scrollToItem(int itemPosition) {
        if (layoutManager == null || recyclerView == null) return;

        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();

        if (itemPosition <= first) {
            // 目标在第一个可见项之前，滚动到目标位置
            recyclerView.scrollToPosition(itemPosition);
        } else if (itemPosition <= last) {
            // 目标可见，移动差距
            int top = recyclerView.getChildAt(itemPosition - first).getTop();
            // A positive top scrolls the list up by that many pixels, so the target's top edge
            // meets the list's top edge.
            recyclerView.scrollBy(0, top);
        } else {
            // 目标不可见，滚动到目标位置并标记需要二次处理
            recyclerView.scrollToPosition(itemPosition);
            pendingScroll = true;
        }
    }

    /**
     * 打开该品牌的产品列表
     *
     * @param item 选中的品牌
     */
    private void openProductMain(PriceMainChildMenuItem item) {
        // A null item opens nothing; the caller still finishes the activity in single mode.
        if (item != null) {
            Intent intent = new Intent(this, ProductMainListActivity.class);
            intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, item.getManuId());
            intent.putExtra(ProductMainListActivity.EXTRA_MANU_NAME, item.getName());
            intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, subcateId);
            startActivity(intent);
        }
    }

    /**
     * Must run after initViews, because every view and the adapter it uses are found or created
     * there.
     */
    private void setListeners() {
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the list in place. A later tap replaces the field with the list that
                // toggleProduct returns.
                selectedProducts.clear();

                //同时取消掉ui上面已经选中的那些
                if (menuItems != null) {
                    // Clears every checked mark on all groups so the UI matches the emptied
                    // selection. Unlike confirm, reset keeps the page open.
                    menuItems =
                            ProductFilterUtils.uncheckMenuItems(menuItems, menuItems.size());
                    if (adapter == null) {
                        adapter = new ProductMainMenuAdapter();
                    }
                    adapter.setMenuItems(menuItems);
                }
                EventBus.getDefault().post(new ProductManu());

                ZOLFromEvent fromEvent =
                        SubcateListEvents.manuFilterFromEvent("all_manu_multiple",
                                        "reset", "")
                                .setStartTime(startTime).build();

                // The target event exists only in single mode; in multiple mode a null toEvent is
                // sent.
                ZOLToEvent toEvent = null;
                if (singleSelection) //单选时才有跳转目标事件
                {
                    toEvent = SubcateListEvents.listToEventWithCode("list", "");
                }
                // Both the source and the target subcategory are the same id, because choosing a
                // brand filter does not change the subcategory.
                JSONObject extra = new JSONObject();
                try {
                    extra.put("from_subcate_id", subcateId);
                    extra.put("to_subcate_id", subcateId);
                } catch (JSONException e) {

                }
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中的参数
                EventBus.getDefault().post(new SelectFilterProduct(selectedProducts));

                ZOLFromEvent fromEvent =
                        SubcateListEvents.manuFilterFromEvent("all_manu_multiple",
                                        "submit", "")
                                .setStartTime(startTime).build();

                ZOLToEvent toEvent = null;
                if (singleSelection) //单选时才有跳转目标事件
                {
                    toEvent = SubcateListEvents.listToEventWithCode("list", "");
                }
                JSONObject extra = new JSONObject();
                try {
                    extra.put("from_subcate_id", subcateId);
                    extra.put("to_subcate_id", subcateId);
                } catch (JSONException e) {

                }
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
                //确认后关闭当前页面
                ProductAllBoardActivity.this.finish();
            }
        });

        // Tapping the status view after an error retries the same request.
        dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        titleView.setOnClickListener(new BackClickListener());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    scrollOffset += dy;
                    if (listHeight == 0) {
                        listHeight = recyclerView.getHeight();
                    }
                    // An ArithmeticException from a zero listHeight, which can occur before
                    // layout, is swallowed, and the previous pageNumber is kept.
                    pageNumber = scrollOffset / listHeight + 1;
                } catch (Exception e) {
                }

                // This is the second step of scrollToItem. After scrollToPosition the target is
                // now on screen, and its child index is targetPosition minus the first visible
                // position; despite its name, last holds that first position. The range check
                // keeps getChildAt inside the attached children; if it fails, nothing more
                // happens.
                if (pendingScroll) {
                    pendingScroll = false;
                    int last = layoutManager.findFirstVisibleItemPosition();
                    int offset = targetPosition - last;
                    if (offset >= 0 && offset < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(offset).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });

        // initViews always creates the adapter before this method runs, so the listener is always
        // attached.
        if (adapter != null) {
            adapter.setListener(new PriceMenuListener() {
                @Override
                public void onMenuSelected(int groupPosition, int positon) {
                    if (menuItems == null) {
                        return;
                    }

                    // Ignores taps whose group index lies beyond the current menu, for example
                    // after the menu was replaced by a reload.
                    if (menuItems.size() <= groupPosition) {
                        return;
                    }

                    // Stays empty when the child index is out of range or the child is null; the
                    // analytics event below is still sent with it.
                    String manuId = "";

                    ProductMainMenuItem item = menuItems.get(groupPosition);
                    if (item != null) {
                        ArrayList<PriceMainChildMenuItem> childMenuItems = item.getArrayList();
                        if (childMenuItems != null && childMenuItems.size() > positon) {
                            PriceMainChildMenuItem menuItem = childMenuItems.get(positon);
                            if (menuItem != null) {
                                manuId = menuItem.getManuId();
                                //如果是单选的状态，直接跳转到产品列表界面
                                if (singleSelection) {
                                    openProductMain(menuItem);
                                    ProductAllBoardActivity.this.finish();
                                }
                                else {
                                    if (adapter == null) { //避免闪退
                                        adapter = new ProductMainMenuAdapter();
                                    }
                                    // The brand name is stored as the key and the manufacturer id
                                    // as the value. toggleProduct returns the new selection, and
                                    // markCheckedMenuItems recomputes the checked flags from it.
                                    FilterProduct product = new FilterProduct();
                                    product.setPricekey(menuItem.getName());
                                    product.setPriceValue(menuItem.getManuId());
                                    selectedProducts =
                                            ProductFilterUtils.toggleProduct(selectedProducts,
                                                    product);
                                    //同时修改ui状态
                                    menuItems = ProductFilterUtils.markCheckedMenuItems(menuItems,
                                            selectedProducts);
                                    adapter.setMenuItems(menuItems);
                                }
                            }
                        }

                        // Analytics is sent only for groups with a board title. This runs after
                        // selection handling, even in single mode, where the activity has already
                        // called finish.
                        String title = item.getBoardTitle();
                        if (TextUtils.isEmpty(title)) {
                            return;
                        }

                        String code = "";
                        String eventType = "";

                        // The hot-brands group is matched by its literal title, and the position
                        // in the event type is 1-based: a tap on child 0 gives "hot_manu_local_1".
                        if (title.equals("热门品牌")) {
                            code = "hot_manu";
                            eventType = "hot_manu_local_" + (positon + 1);
                        } else {
                            code = "all_manu";
                            eventType = "";
                        }
                        // This is the only event that carries pageNumber, which is derived from
                        // how far the list was scrolled when the tap happened.
                        ZOLFromEvent fromEvent =
                                SubcateListEvents.manuFilterFromEvent(
                                                singleSelection ? "all_manu_single" :
                                                        "all_manu_multiple", code,
                                                eventType)
                                        .setStartTime(startTime).setPageNumber(pageNumber).build();

                        ZOLToEvent toEvent = null;
                        if (singleSelection) //单选时才有跳转目标事件
                        {
                            toEvent = SubcateListEvents.listToEventWithCode("list", "");
                        }
                        JSONObject extra = new JSONObject();
                        try {
                            extra.put("from_subcate_id", subcateId);
                            extra.put("to_subcate_id", subcateId);
                            extra.put("from_manu_id", manuId);
                            extra.put("to_manu_id", manuId);
                        } catch (JSONException e) {
                        }
                        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
                    }
                }

                @Override
                public void onChildMenuClick(View v, PriceMainChildMenuItem item) {
                }
            });
        }
    }

    /**
     * Also used as the retry action of the status view; the URL depends only on subcateId.
     */
    private void loadData() {
        presenter.loadDetail(ProductUrls.buildManuUrl(subcateId));
    }

    @Override
    public void showProducts(ArrayList menuItems) {
        // A null or empty result shows the error state and keeps the previous menuItems.
        if (menuItems == null || menuItems.size() == 0) {
            showError();
        } else {
            this.menuItems = menuItems;

            if (adapter == null) {
                adapter = new ProductMainMenuAdapter();
            }
            adapter.setMenuItems(this.menuItems);
        }
    }

    @Override
    public void showLoading() {
        setDataStatus(true, DataStatusView.Status.LOADING);
    }

    @Override
    public void hideLoading() {
        setDataStatus(false, DataStatusView.Status.LOADING);
    }

    @Override
    public void showError() {
        setDataStatus(true, DataStatusView.Status.ERROR);
    }

    @Override
    public void showMoreProducts(ArrayList characters) {

        // Builds the index strip only for a non-empty list. Its height is 16 dp per entry, so 26
        // letters give 416 dp, and its width is 25 dp. It is pinned to the right edge and centred
        // vertically in filterLayout.
        if (characters != null && characters.size() > 0) {
            characterView = new ProductFastCharacterView(this);
            characterView.setOnTouchingLetterChangedListener(new CharacterLetterListener());
            int characterViewHeight = DensityUtils.dpToPx(characters.size() * 16);
            int characterViewWidth = DensityUtils.dpToPx(25.0F);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(characterViewWidth, characterViewHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            characterView.setLayoutParams(params);
            characterView.setList(characters);

            filterLayout.addView(characterView);
            characterView.postInvalidate();
        }
    }

    /**
     * Maps a touched letter to the first group, in list order, whose title contains it, and
     * scrolls there. If no title matches, the letter bubble is still shown but the list does not
     * move.
     */
    class CharacterLetterListener implements ProductFastCharacterView.OnTouchingLetterChangedListener {

        @Override
        public void onLetterChanged(String text) {
            if (menuItems == null || menuItems.size() == 0) {
                return;
            }
            selectText.setVisibility(View.VISIBLE);
            selectText.setText(text);
            for (int i = 0; i < menuItems.size(); i++) {
                ProductMainMenuItem item = menuItems.get(i);
                if (item.getTitle().contains(text)) {
                    targetPosition = i;
                    scrollToItem(i);
                    break;
                }
            }
        }

        /**
         * Hides the letter bubble when the finger lifts; the scroll position is kept.
         */
        @Override
        public void onTouchReleased() {
            selectText.setVisibility(View.GONE);
        }
    }

    /**
     * The call order matters: the intent data sets singleSelection, which initViews reads;
     * setListeners needs the views; loadData needs the presenter and subcateId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_all_brand_view);
        MAppliction.getInstance().attachSwipeBack(this);
        initIntentData();
        initViews();
        setListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the presenter before teardown, so later results are not delivered
        // to a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the page restarts the timing that the analytics events report.
        startTime = System.currentTimeMillis();
    }

    /**
     * Showing updates both visibility and status; hiding only changes visibility and ignores
     * status, so the last status stays set on the hidden view.
     */
    public void setDataStatus(boolean show, DataStatusView.Status status) {
        if (show) {
            if (dataStatusView.getVisibility() == View.GONE) {
                dataStatusView.setVisibility(View.VISIBLE);
            }
            dataStatusView.setStatus(status);
        } else {
            if (dataStatusView.getVisibility() == View.VISIBLE) {
                dataStatusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Bound to the title view, so tapping the title closes the page like a back action.
     */
    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ProductAllBoardActivity.this.finish();
        }
    }
}
