package com.obtavel.android.checkprice.ui.compare;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.bean.CSGProductInfo;
import com.obtavel.android.checkprice.comparenew.vm.ProductCompareMainViewModel;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class ProductCompareActivity extends BaseWebViewActivity{
    public static final String SUBCATE_ID_KEY = "subcateId";
    public static final String SKU_IDS_KEY = "skuIds";
    /**
     * Products to compare, taken from the "compare_list" extra; readIntentExtras replaces a
     * missing extra with an empty list, so it is not null afterwards.
     */
    private ArrayList<CSGProductInfo> compareList;
    private String subcateId,skuIds;
    private RelativeLayout headLayout;
    private TextView titleView;
    private ImageView menuButton;
    private boolean selectOpened = false;
    private ProductCompareMainViewModel viewModel = new ProductCompareMainViewModel();
    private JSONObject paramsJson;
    private boolean isCreate;
    /**
     * Comma-joined SKU ids of the compared products, or the raw skuIds extra when the list is
     * empty; written into both the from_ and to_ id fields of the statistics params.
     */
    private String pkProIds = "";
    /**
     * Address of the comparison page, produced by loadCompareState and handed to the base class
     * through getPageUrl.
     */
    private String pageUrl;

    private void openSelectActivity(String subcateId){
        Intent intent = new Intent(this, ProductCompareSelectActivity.class);
        intent.putExtra(SUBCATE_ID_KEY, subcateId);
        startActivity(intent);
        selectOpened = true;
    }

    /**
     * Removes the entry only when pos is a valid index; negative or too-large positions and a null
     * list are ignored instead of throwing.
     */
    private void removeCompareItem(int pos){
        if (pos >= 0 && compareList != null && compareList.size() > pos){
            compareList.remove(pos);
        }
    }

    /**
     * Must run before loadCompareState, which reads compareList, subcateId and skuIds; isCreate
     * defaults to true when the extra is absent.
     */
    private void readIntentExtras(){
        compareList = getIntent().getParcelableArrayListExtra("compare_list");
        subcateId = getIntent().getStringExtra(SUBCATE_ID_KEY);
        skuIds = getIntent().getStringExtra(SKU_IDS_KEY);
        isCreate = getIntent().getBooleanExtra("isCreate",true);
        if(compareList == null){
            compareList = new ArrayList<>();
        }
    }

    /**
     * Inserts the view returned by getRootView into the webview_layout frame, so the base class's
     * content sits below this activity's header; menuButton is set here and used later by
     * bindListeners.
     */
    private void initViews3(){
        headLayout = this.findViewById(R.id.head);
        titleView = findViewById(R.id.title);
        menuButton = findViewById(R.id.button_menu);
        menuButton.setBackgroundResource(R.drawable.icon_topicarticle_comment_share);
        final FrameLayout container = this.findViewById(R.id.webview_layout);
        View view = getRootView();
        container.addView(view);
    }

    @Override
    public void hideWebviewHeader() {
        if (headLayout != null){
            headLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String url) {
        return PkEvents.pkResultFromEvent("pk_result_detail", url);
    }

    /**
     * Stores the category id and the joined SKU ids under both the from_ and to_ keys; a JSON
     * failure is swallowed, keeping whatever keys were already put.
     */
    private void buildParams(){
        paramsJson = new JSONObject();
        try{
            paramsJson.put("from_subcate_id",subcateId);
            paramsJson.put("to_subcate_id",subcateId);
            paramsJson.put("from_pk_pros_id",pkProIds);
            paramsJson.put("to_pk_pros_id",pkProIds);
        }catch (Exception e){

        }
    }

    /**
     * Built on first request and then cached, so the result reflects pkProIds only as of the last
     * buildParams call.
     */
    @Override
    public JSONObject getStatParams() {
        if (paramsJson == null){
            buildParams();
        }

        return paramsJson;
    }

    /**
     * Returning true claims the two app-specific links; any other URL, including an empty one,
     * goes to the base class.
     */
    @Override
    public boolean handleCustomUrl(WebView view, String url, Intent intent) {
        if (!TextUtils.isEmpty(url)){
            if (url.startsWith("zolxb://compareDelete?")){
                handleCompareDelete(url.replace("zolxb://compareDelete?json=",""));
                return true;
            }else if (url.startsWith("zolxb://compareScreenRotate")){
                handleScreenRotate(url.replace("zolxb://compareScreenRotate?json=",""));
                return true;
            }
        }

        return super.handleCustomUrl(view, url, intent);
    }

    /**
     * Parses the JSON, opens the selection screen when it carries a subcateId, then passes the
     * parsed object to invokeCallback; unparseable input does nothing.
     */
    private void handleSelectJson(String json){
        JSONObject dataJson = null;
        try {
            dataJson = new JSONObject(json);
        }catch (Exception e){

        }

        if (dataJson != null){
            if (dataJson.has(SUBCATE_ID_KEY)){
                openSelectActivity(dataJson.optString(SUBCATE_ID_KEY));
            }

            invokeCallback(dataJson);
        }
    }

    private void handleScreenRotate(String json){
        JSONObject dataJson = null;
        try {
            dataJson = new JSONObject(json);
        }catch (Exception e){
            e.printStackTrace();
        }

        // canRotate true lets the sensor choose the orientation, false locks portrait; a missing
        // key or bad JSON leaves the orientation unchanged.
        if (dataJson != null && dataJson.has("canRotate")){
            if (dataJson.optBoolean("canRotate")){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    private void handleCompareDelete(String json){
        JSONObject dataJson = null;
        try {
            dataJson = new JSONObject(json);
        }catch (Exception e){

        }

        if (dataJson != null && dataJson.has("skuId")){
            String skuId = dataJson.optString("skuId");
            String productId = findProductIdBySku(skuId);
            // A SKU matching no compared product yields null here, so the view model is not
            // called.
            if (productId != null){
                viewModel.deleteProduct(this, productId, false);
            }
        }
    }

    /**
     * Linear scan returning the pkId of the first entry whose SKU equals skuId, as a string (pkId
     * 305 gives "305"); null entries and null SKUs are skipped, and an empty skuId or empty list
     * yields null.
     */
    private String findProductIdBySku(String skuId){
        String result = null;
        if (!TextUtils.isEmpty(skuId) && compareList != null && compareList.size() > 0){
            for (int i = 0; i < compareList.size(); i++) {
                if (compareList.get(i) != null && compareList.get(i).getSkuId() != null && compareList.get(i).getSkuId().equals(skuId)){
                    result = "" + compareList.get(i).getPkId();
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Runs the base class's initData before wiring the back button to finish and the menu icon to
     * triggerShare; menuButton must already be set by initViews3.
     */
    private void bindListeners() {
        super.initData();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductCompareActivity.this.finish();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerShare();
            }
        });
    }

    /**
     * Builds the page address from the compared SKUs, e.g. SKUs A, B, C give "A,B,C" formatted
     * into PRODUCT_PK_URL_FMT, and refreshes the statistics params with that string.
     */
    private void loadCompareState(){
        if(compareList!=null&&compareList.size()>0){
            StringBuilder pkIds = new StringBuilder();//用于接口拼接
            StringBuilder proIds = new StringBuilder();//用于上报

            for (int i = 0; i < compareList.size(); i++) {
                if (i==0){
                    pkIds.append(compareList.get(i).getSkuId());
                    proIds.append(compareList.get(i).getSkuId());
                }else {
                    pkIds.append(","+compareList.get(i).getSkuId());
                    proIds.append(","+compareList.get(i).getSkuId());
                }
            }

            pkProIds = proIds.toString();

            pageUrl = String.format(ProductUrls.PRODUCT_PK_URL_FMT, pkIds.toString());
            buildParams();

        }else{
            // With no product list the skuIds extra is used as-is for both the address and the
            // ids; buildParams is not called on this path, so getStatParams builds them on first
            // use.
            pkProIds = skuIds;
            pageUrl = String.format(ProductUrls.PRODUCT_PK_URL_FMT, pkProIds);
        }

        loadPageUrl();

        // Half a second after the load starts, the WebView's back history is cleared; any
        // exception from reaching or posting to the WebView is ignored.
        try{
            this.getWebView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWebView().clearHistory();
                }
            }, 500);
        }catch (Exception e){

        }

    }

    @Override
    public String getPageUrl(){
        return pageUrl;
    }

    @Override
    public void onScrollChanged(int l, int t) {

    }

    @Override
    public boolean shouldInitApp() {
        return false;
    }

    /**
     * Extras are read before the views are bound and before loadCompareState uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_compare_view);
        readIntentExtras();

        initViews3();
        bindListeners();

        loadCompareState();
        loadPageUrl();
    }


    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }

}
