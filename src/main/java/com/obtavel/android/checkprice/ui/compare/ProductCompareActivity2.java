/*
 * Shows products side by side natively, with a parameter tab and a review tab fed by two remote
 * endpoints. The product list arrives through the Intent, its ids are joined with dashes, and
 * loadCompareData fetches the tab chosen by showParamTab; each response redraws the product header
 * row and refills a RecyclerView adapter. Rows hold horizontal scroll views, and the shared
 * scrollX/scrollY offset plus syncScrollPositions keep them and the header aligned after scrolls,
 * data changes and EventBus position events. Products are deleted from the header, never below
 * two, or added through the selection screen, arriving back as EventBus ProductPlain events.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.checkprice.adapter.ProductCompareAdapter;
import com.obtavel.android.checkprice.model.ParamNamesBean;
import com.obtavel.android.checkprice.model.ProInfoBean;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SyncHorizontalSxrollViewPosition;
import com.obtavel.android.checkprice.utils.ParamUtils;
import com.obtavel.android.checkprice.view.SyncHorizontalScrollView;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.ui.EvaluateDialog;
import com.obtavel.android.ui.recyclerview.decoration.StickyHeaderDecoration;
import com.obtavel.android.ui.recyleview.recyclerview.DividerDecoration;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProductCompareActivity2 extends ZHActivity implements View.OnClickListener {
    public static final String SUBCATE_ID_KEY = "subcateId";
    private LinearLayout productContainer;
    /**
     * Products being compared, in column order; their ProIDs joined with "-" form the request id
     * string and pkProIds.
     */
    private ArrayList<ProductPlain> productList;
    /**
     * Cached rows of the parameter tab and the review tab; each is replaced by its own response
     * and trimmed when a product is deleted.
     */
    private ArrayList<ParamNamesBean> paramList;
    private ArrayList<ParamNamesBean> reviewParamList;
    private SyncHorizontalScrollView paramScrollView;
    private TextView toggleButton;
    private TextView paramInfoTab;
    private TextView pkInfoTab;
    private String subcateId;
    /**
     * True while the parameter tab is active; decides which endpoint loadCompareData calls and
     * which cached list onProductRemoved trims.
     */
    private boolean showParamTab = true;
    private boolean isCreate;
    /**
     * Set when a product is added, so the next tab switch fetches again instead of showing cached
     * rows.
     */
    private boolean needReload = false;
    private DataStatusView statusView;
    private ImageView pkButton;
    /**
     * Dash-joined ProIDs of the current products, passed to the PK detail screen and to the
     * statistics params.
     */
    private String pkProIds = "";

    /**
     * Fetches parameter data for the dash-joined ids; the parsed map's "product" entry redraws the
     * header row and its "parm" entry is cached and shown with the sort flag off. A network error
     * shows the error view, which can be tapped to retry.
     */
    private void loadParams(String proIds){
        NetContent.getStringWithPv("https://lib3.wap.obtavel.com.cn/index.php?c=Advanced_Compare_V1&proIdStr=" + proIds, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map data = CheckPriceJsonParser.parseProductInfoMap(s);
                renderProducts((ArrayList<ProInfoBean>)data.get("product"));
                paramList = (ArrayList) data.get("parm");
                showParamList(paramList, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showError();
            }
        });
    }

    /**
     * Same flow as loadParams against the PkReview action, caching the rows in reviewParamList and
     * showing them with the sort flag on.
     */
    private void loadReview(String proIds){
        NetContent.getStringWithPv("https://lib3.wap.obtavel.com.cn/index.php?c=Advanced_Compare_V1&a=PkReview&proIdStr="+proIds, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Map data = CheckPriceJsonParser.parseReviewInfoMap(s);
                renderProducts((ArrayList<ProInfoBean>)data.get("product"));
                reviewParamList = (ArrayList) data.get("parm");
                showParamList(reviewParamList, true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showError();
            }
        });
    }


    /**
     * Last orientation seen by onConfigurationChanged, starting at portrait, so turn events are
     * reported only on a real change.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    private ImageView addImage;
    private String allInfoTextValue = MAppliction.getInstance().getResources().getString(R.string.product_compare_all_info);
    private String hideSameTextValue = MAppliction.getInstance().getResources().getString(R.string.product_compare_hide_same);

    private View addButtonContainer;
    private ProductCompareAdapter adapter;
    private StickyHeaderDecoration headerDecoration;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Shared horizontal offset applied to every row's scroll view and to the header; updated from
     * SyncHorizontalSxrollViewPosition events.
     */
    private int scrollX, scrollY;
    /**
     * After a column is deleted, the adapter refreshes its rows for that index, all scroll views
     * are realigned, and the cached list of the tab not on screen has the same column removed, so
     * a later switch to that tab shows rows without the deleted product.
     */
    private void onProductRemoved(int index) {
        adapter.refreshSorted(index);
        syncScrollPositions();
        if (!showParamTab) {
            if (paramList != null && paramList.size() > 0) {
                paramList = ParamUtils.removeColumnAndUpdateSame(paramList, index, false);
            }
        } else {
            if (reviewParamList != null && reviewParamList.size() > 0) {
                reviewParamList = ParamUtils.removeColumnAndUpdateSame(reviewParamList, index, true);
            }
        }
    }

   private void selectParamTab(){
       pkInfoTab.setSelected(false);
       paramInfoTab.setSelected(true);
   }

    private void renderProducts(ArrayList<ProInfoBean> list){
        // The header is rebuilt on each response: one item per product followed by a single add
        // tile.
        productContainer.removeAllViews();
        if(list!=null){
            for(int i=0; i < list.size(); i++){
                final View productView = LayoutInflater.from(this).inflate(R.layout.product_compare_layout_item, null);
                TextView productName = productView.findViewById(R.id.other_product);
                ImageView btnDelete = productView.findViewById(R.id.delete);

                final ProInfoBean b = list.get(i);
                productName.setText(list.get(i).getName());
                btnDelete.setTag(i);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A delete is refused with a toast unless more than two products are
                        // shown, so deleting never leaves fewer than two columns.
                        if(list!=null&&list.size()>2){
                            // The index is looked up at click time rather than taken from the
                            // loop, because earlier deletions shift positions; e.g. after removing
                            // item 0, the bean first drawn at index 2 sits at index 1.
                            int currentIndex = list.indexOf(b);
                            if(productList!=null&&currentIndex<productList.size()){
                                productList.remove(currentIndex);
                                // pkProIds is rebuilt with dashes from the remaining products,
                                // e.g. ids 11, 22, 33 with 22 deleted give "11-33".
                                StringBuilder ids = new StringBuilder();
                                for (int k = 0; k < productList.size(); k++) {
                                    ids.append(k == 0 ? "" : "-").append(productList.get(k).getProID());
                                }
                                pkProIds = ids.toString();
                            }
                            // 删除后剩余两个商品
                            if(list.size()-1==2){
                                pkButton.setVisibility(View.VISIBLE);
                            }else{
                                pkButton.setVisibility(View.GONE);
                            }
                            // The shown list, header view, adapter columns and add icon are all
                            // updated for the same index, keeping them in step with productList.
                            list.remove(currentIndex);
                            productContainer.removeView(productView);
                            onProductRemoved(currentIndex);
                            updateAddButton(list);
                        }else{
                            Toast.makeText(ProductCompareActivity2.this, MAppliction.getInstance().getResources().getString(R.string.product_compare_least),Toast.LENGTH_LONG).show();
                        }
                    }
                });
                productContainer.addView(productView);
            }

            // 添加添加商品按钮
            addButtonContainer = LayoutInflater.from(this).inflate(R.layout.product_compare_view_scrollview_item, null);
            addImage = addButtonContainer.findViewById(R.id.add_product);
            updateAddButton(list);
            // Adding opens the selection screen only in portrait and while fewer than four
            // products are shown; otherwise the tap does nothing, matching the prohibit icon set
            // by updateAddButton.
            addButtonContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isLandscape()){
                        if (list != null && list.size() < 4) {
                            // 横屏的时候不允许添加商品
                            Intent intent = new Intent(ProductCompareActivity2.this, ProductCompareSelectActivity.class);
                            intent.putExtra(SUBCATE_ID_KEY, subcateId);
                            startActivity(intent);
                            trackEvent("pk_add","");
                        }
                    }
                }
            });
            productContainer.addView(addButtonContainer);
        }
    }

    /**
     * Switches to the review tab; a tap on the already active tab returns right after the
     * analytics event. Cached review rows are reused unless none exist yet or a product was added
     * since.
     */
    private void showPkInfo(){
        MobclickAgent.onEvent(ProductCompareActivity2.this, "chanpinku_duibi", "chanpinku_duibi_dp");
       if(!showParamTab){
           return;
       }
       // INVISIBLE rather than GONE hides the filter toggle while keeping its space in the layout.
       toggleButton.setVisibility(View.INVISIBLE);
       selectPkTab();
       // Must be cleared before loadCompareData, which picks the review endpoint only when
       // showParamTab is false.
       showParamTab = false;
       if (reviewParamList==null || needReload){
           needReload = false;
           loadCompareData();
       }else {
           showParamList(reviewParamList,true);
       }
    }

    /**
     * Mirror of showPkInfo for the parameter tab, except that it refetches only when needReload is
     * set and otherwise shows paramList as cached.
     */
    private void showParamInfo(){
        MobclickAgent.onEvent(ProductCompareActivity2.this, "chanpinku_duibi", "chanpinku_duibi_can");
        if(showParamTab){
            return;
        }
        toggleButton.setVisibility(View.VISIBLE);
        selectParamTab();
        showParamTab = true;
        if(needReload){
            loadCompareData();
            needReload = false;
        }else{
            showParamList(paramList,false);
        }
    }

    private void selectPkTab(){
        paramInfoTab.setSelected(false);
        pkInfoTab.setSelected(true);
    }


    /**
     * Adds sticky section headers and a one-pixel #dddddd divider, and keeps the per-row
     * horizontal scroll views aligned with the shared offset.
     */
    private void initRecyclerView() {
        adapter = new ProductCompareAdapter();
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        headerDecoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(headerDecoration);
        recyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#dddddd"),1));
        // On each full data change the sticky headers are invalidated and, 100 ms later, after the
        // rows have had time to bind, all scroll views are realigned.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerDecoration.invalidateHeaders();

                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        syncScrollPositions();
                    }
                }, 100);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Vertical scrolling binds or recycles rows, so each scroll realigns all row scroll
            // views and passes the offset to the adapter.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncScrollPositions();
                adapter.setScrollOffset(scrollX, scrollY);
            }
        });
    }



    /**
     * Replaces the adapter's rows with the given list and sort flag; a null or empty list shows
     * the error view instead and leaves the previous rows in place.
     */
    private void showParamList(ArrayList<ParamNamesBean> paramList, boolean flag) {
        if (paramList != null && paramList.size() > 0){
            statusView.setVisibility(View.GONE);
            adapter.clear();
            adapter.setSortFlag(flag);
            adapter.setParamNames(paramList);
        }else{
            showError();
        }
    }

    private void showError(){
        statusView.setStatus(DataStatusView.Status.ERROR);
        statusView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts on the current label: if it reads the all-info text, the label becomes the hide-same
     * text and the full paramList is shown; otherwise the label returns to the all-info text and
     * only differing rows are shown. Only the first branch reports the hide_same event.
     */
    private void toggleHideSame(){
        if(toggleButton.getText().toString().equals(allInfoTextValue)){
            toggleButton.setText(hideSameTextValue);
            Drawable drawable= getResources().getDrawable(R.drawable.product_compare_hide_same_info);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toggleButton.setCompoundDrawables(null,drawable,null,null);
            filterSameParams(true);
            trackEvent("hide_same","");
        }else {
            toggleButton.setText(allInfoTextValue);
            Drawable drawable= getResources().getDrawable(R.drawable.product_compare_all_info);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toggleButton.setCompoundDrawables(null,drawable,null,null);
            filterSameParams(false);
        }
    }

    /**
     * Prohibit icon in landscape or at four or more products, add icon otherwise; list must not be
     * null.
     */
    private void updateAddButton(ArrayList list){
        if(isLandscape()||list.size()>=4){
            addImage.setImageResource(R.drawable.product_compare_prohibit);
        }else{
            addImage.setImageResource(R.drawable.product_compare_add);
        }
    }

    /**
     * Joins ProIDs with dashes (101, 202, 303 give "101-202-303"), stores the result in pkProIds
     * and fetches the active tab's data. The PK button is shown only when exactly two products are
     * present; a null productList does nothing.
     */
    private void loadCompareData(){
        if(productList!=null){
            if(productList.size()==2){
                pkButton.setVisibility(View.VISIBLE);
            }else{
                pkButton.setVisibility(View.GONE);
            }
            StringBuilder compareIds = new StringBuilder();
            for (int i = 0; i < productList.size(); i++) {
                if(i==0){
                    compareIds.append(productList.get(i).getProID());
                }else{
                    compareIds.append("-"+productList.get(i).getProID());
                }
            }
            pkProIds = compareIds.toString();
            if(showParamTab){
                loadParams(compareIds.toString());
            }else{
                loadReview(compareIds.toString());
            }
        }

    }

    /**
     * 过滤相同参数
     */
    private void filterSameParams(boolean flag){
        // Works only on the parameter tab's cached rows; with none loaded the call is a no-op.
        if(paramList==null||paramList.size()==0){
            return;
        }
        if(flag){
            showParamList(paramList,false);
        }else{
            // A row is kept when it has getParamBeen content, or when its getParam values are not
            // all the same per ParamUtils.allValuesSame; null rows and rows with neither are
            // dropped.
            ArrayList<ParamNamesBean> targetPatameList = new ArrayList();
            for (int i = 0; i < paramList.size(); i++) {
                ParamNamesBean bean = paramList.get(i);
                if(bean!=null){
                    boolean isSameValue = true;
                    if(bean.getParamBeen()!=null){
                        isSameValue = false;
                    }else if(bean.getParam()!=null){
                        isSameValue = ParamUtils.allValuesSame(paramList.get(i).getParam());
                    }
                    if(!isSameValue){
                        targetPatameList.add(paramList.get(i));
                    }
                }
            }
            showParamList(targetPatameList,false);
        }
    }

    /**
     * Scrolls every row view, the adapter's stored offset and the header scroll view to
     * scrollX/scrollY.
     */
    private void syncScrollPositions() {
        ArrayList<SyncHorizontalScrollView> scrollViews = adapter.getScrollViews();

        // With no row views yet nothing is scrolled, the header included.
        if (scrollViews == null || scrollViews.size() == 0) {
            return;
        }

        SyncHorizontalScrollView scrollView;
        for (int i = 0; i < scrollViews.size(); i++) {
            scrollView = scrollViews.get(i);
            if (scrollView != null) {
                scrollView.scrollTo(scrollX, scrollY);
            }
        }
        adapter.setScrollOffset(scrollX, scrollY);
        paramScrollView.scrollTo(scrollX, scrollY);
    }


    public boolean isLandscape(){
        return getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Tags the event with the current orientation, "landscape" or "portrait".
     */
    private void trackEvent(String eventId,String pText){
        trackScreenEvent(isLandscape()?"landscape":"portrait",eventId,pText);
    }

    private void trackScreenEvent(String screen,String eventId,String pText){
        ZOLFromEvent event = PkEvents.pkResultFromEvent(screen,eventId).withFromPageName(pText).setOpenTime(opemTime).build();
        ZolEventReporter.sendFromEvent(event);
    }

    /**
     * Runs after initViews, because loadCompareData touches pkButton and the request callbacks
     * touch the header and adapter; a missing list extra becomes an empty list and isCreate
     * defaults to true.
     */
    private void readIntentExtras() {
        productList = getIntent().getParcelableArrayListExtra("compare_list");
        subcateId = getIntent().getStringExtra(SUBCATE_ID_KEY);
        isCreate = getIntent().getBooleanExtra("isCreate", true);
        if (productList == null) {
            productList = new ArrayList<>();
        }
        loadCompareData();
    }

    /**
     * selectParamTab marks the parameter tab to match the initial showParamTab of true; the
     * adapter is created here, before any response can reach showParamList.
     */
    private void initViews() {
        toggleButton = findViewById(R.id.all_parm);
        paramInfoTab = findViewById(R.id.param_info);
        pkInfoTab = findViewById(R.id.pk_info);
        statusView = findViewById(R.id.data_view);
        pkButton = findViewById(R.id.product_compare_pk_button);

        selectParamTab();
        paramScrollView = findViewById(R.id.synchorizontalscrollview);
        productContainer = findViewById(R.id.synchorizontalscrollview_layout);
        recyclerView = findViewById(R.id.recyclerview_view);
        initRecyclerView();
    }

    private void bindListeners() {
        toggleButton.setOnClickListener(this);
        paramInfoTab.setOnClickListener(this);
        pkInfoTab.setOnClickListener(this);
        statusView.setOnClickListener(this);
        pkButton.setOnClickListener(this);
        findViewById(R.id.title).setOnClickListener(this);
    }

    /**
     * Statistics params, built lazily and rebuilt after each product addition so they carry the
     * new pkProIds.
     */
    private JSONObject statisticsParams;


    /**
     * Same values in from_ and to_ pairs for the category and the dash-joined ids; a JSON failure
     * is swallowed.
     */
    private void buildStatisticsParams(){
        statisticsParams = new JSONObject();
        try{
            statisticsParams.put("from_subcate_id",subcateId);
            statisticsParams.put("to_subcate_id",subcateId);
            statisticsParams.put("from_pk_pros_id","" + pkProIds);
            statisticsParams.put("to_pk_pros_id","" + pkProIds);
        }catch (Exception e){

        }
    }

    public JSONObject getStatParams() {
        if (statisticsParams == null){
            buildStatisticsParams();
        }

        return statisticsParams;
    }

    /**
     * Clears the adapter, reports a turn event only when the stored orientation differs, and
     * updates the add icon: always prohibited in landscape, in portrait only at four or more
     * products.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.clear();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE){
                trackScreenEvent("landscape","turn_portrait","");
            }
            orientation = newConfig.orientation;
            if(addImage !=null){
                if(productList!=null&&productList.size()<4){
                    addImage.setImageResource(R.drawable.product_compare_add);
                }else{
                    addImage.setImageResource(R.drawable.product_compare_prohibit);
                }
            }
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT){
                trackScreenEvent("portrait","turn_landscape","");
            }
            if(addImage !=null){
                addImage.setImageResource(R.drawable.product_compare_prohibit);
            }
            orientation = newConfig.orientation;
        }

        // Deferred by 10 ms, then the sticky headers and item decorations are recomputed before
        // the adapter is told to redraw.
        if(recyclerView!=null){
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(headerDecoration!=null){
                        headerDecoration.invalidateHeaders();
                    }
                    recyclerView.invalidateItemDecorations();
                }
            },10);
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Views and listeners are set up before readIntentExtras starts the first request; the
     * EventBus registration lets posted ProductPlain and SyncHorizontalSxrollViewPosition events
     * reach this activity on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_compare_view2);
        initViews();
        bindListeners();

        readIntentExtras();

        EventBus.getDefault().register(this); //  注册事件
    }

    /**
     * Ignores null and any product whose ProID is already present; a new one is appended, flags
     * the other tab for reloading and refetches the active one. The statistics params are rebuilt
     * in every non-null case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addProduct(ProductPlain p){
        if (p == null){
            return;
        }

        boolean isExist = false;
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i) != null && productList.get(i).getProID() != null && productList.get(i).getProID().equals(p.getProID())){
                isExist = true;
                break;
            }
        }

        if (!isExist){
            needReload = true;
            productList.add(p);
            isCreate = true;
            loadCompareData();
        }

        buildStatisticsParams();
    }


    /**
     * Stores the reported left/top offset and realigns every scroll view to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void set(SyncHorizontalSxrollViewPosition position) {
        scrollX = position.getLeft();
        scrollY = position.getTop();
        syncScrollPositions();
    }

    /**
     * Unregisters from EventBus, then lets EvaluateDialog decide whether to show, using the PK
     * trigger name.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        EvaluateDialog.showIfNeeded(ProductCompareActivity2.this, "RateUs_Trigger_Way_PK");
        super.onDestroy();
    }

    /**
     * Each pause reports a close event with the statistics params, building them first if none
     * exist yet.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ZOLFromEvent event = PkEvents.pkResultFromEvent("pk_result_detail", "back").setEventType("click").setClickName("close").setOpenTime(opemTime).build();
        if (statisticsParams == null){
            buildStatisticsParams();
        }
        ZolEventReporter.sendFromToEventWithExtra(event,null,statisticsParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.param_info:
                showParamInfo();
                trackEvent("pk_result_tab","prama_pk");
                break;
            case R.id.pk_info:
                showPkInfo();
                trackEvent("pk_result_tab","remark_pk");
                break;
            case R.id.all_parm:
                toggleHideSame();
                break;
            // data_view is the error view, so tapping it retries the load.
            case R.id.data_view:
                loadCompareData();
                break;
            case R.id.title:
            	finish();
            	break;
            // Opens the PK detail screen with the current dash-joined ids, the category and
            // isCreate.
            case R.id.product_compare_pk_button:
                CompareSCDetailActivity.start(ProductCompareActivity2.this, pkProIds, subcateId,isCreate);
                break;
        }
    }


}
