/*
 * Manages the local queue of products waiting for a side-by-side comparison. It loads up to ten
 * saved entries for the current sub-category from a cursor, and lets the user tick entries, delete
 * them in edit mode, add more, and start a comparison of two to four ticked products. The
 * sub-category id comes from the intent, or else from the last value saved in the "Settings"
 * preferences. It is replaced whenever a ProductPlain of another sub-category arrives on the
 * EventBus. Selection state lives in productList, selectedList and the flags canAddProduct,
 * canStartCompare and isEditMode; each click handler updates them together with the footer and
 * button visuals, and most user actions are reported as analytics events.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.CompareLabelAdapter;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.checkprice.model.CompareSCLableModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.product.contract.PkMoreContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.checkprice.presenter2.PriceLabelPresenter;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.ui.recyleview.recyclerview.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen for the comparison queue. It acts as the ListView's scroll and item-click listener and as
 * the view for PriceLabelPresenter, and it stays registered on the EventBus from onCreate until
 * onDestroy.
 */
@Deprecated
@SuppressLint({ "ShowToast", "NewApi" })
public class ProductCompareEditActivity extends ProductBaseActivity<PriceLabelPresenter, CompareSCLableModel> implements AbsListView.OnScrollListener, View.OnClickListener, AdapterView.OnItemClickListener, PkMoreContract.PkMoreView  {
    // Preferences and their editor are opened once in initView; saveSubcateId reuses the same
    // editor for every write.
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private MAppliction app;
    // Current sub-category; when it is empty, goAddProduct opens the sub-category picker instead
    // of the product picker.
    private String subcateId;
    // Used only as the source page name in the duration report sent from onPause.
    private String sourcePage;
    private ListView listView;
    private CompareAdapter adapter;
    private TextView titleView;
    @SuppressLint("NewApi")
    private TextView editMenuText;

    private LinearLayout addCompareButtonLayout;
    private LinearLayout noCompareLayout;
    private LinearLayout addCompareLayout;
    private TextView startCompareButton;
    private TextView compareNumText;
    private TextView compareTopText;
    private ImageView addIcon;
    private List<ProductPlain> productList; // 所有商品列表
    // Rebuilt from the checked flags by refreshSelectedState and kept in step with each tap by
    // updateCompareState; it is put into the comparison bundle as a parcelable list.
    private ArrayList<ProductPlain> selectedList; // 选中的商品列表
    // Also caps how many cursor rows loadCompareList reads, and is the denominator of the "(n/10)"
    // counter in the footer.
    private final int maxCompareCount = 10; // 最多添加10个产品
    private boolean canAddProduct; // 控制商品添加状态

    private RelativeLayout moreInfoLayout;

    private boolean canStartCompare; // 控制开始对比的状态
    private CompareLabelAdapter lableAdapter;
    private RecyclerView lableRecycler;

    private boolean isEditMode; // 标记是否处于编辑状态
    // getView reads this to choose between starting a Glide load and showing a placeholder while
    // the list moves.
    private boolean isScrollIdle = true; // 列表滚动状态

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Both extras may be absent; when sourcePage is empty, it falls back to a fixed page name.
        subcateId = getIntent().getStringExtra("subcateId");
        sourcePage = getIntent().getStringExtra("sourcePage");
        if(TextUtils.isEmpty(sourcePage)){
        	sourcePage = "产品综述页";
        }
        
        prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // With no id in the intent, the last saved one is used, and the extra itself is the
        // default. Example: no extra and "16" saved gives subcateId "16"; with nothing saved,
        // subcateId keeps the intent's value.
        if (TextUtils.isEmpty(subcateId)) {
            subcateId = prefs.getString("last_subcatId", subcateId); //加载最近一次对比的商品类型
        } else {
            // A non-empty id from the intent overwrites the saved value at once, so a later launch
            // without the extra reopens this sub-category.
            saveSubcateId(subcateId); //首次缓存
        }
    }

    @Override
    public void initListener() {
        // All the findViewById calls below depend on this layout being set first.
        setContentView(R.layout.price_compare_select_view);
        overridePendingTransition(R.anim.renew_in_from_right, R.anim.renew_out_to_left);
        app = MAppliction.getInstance();
        // 左上角title
        titleView = this.findViewById(R.id.title);
        titleView.setOnClickListener(this);

        // 顶部标题上右侧编辑
        editMenuText = this.findViewById(R.id.text_menu);
        editMenuText.setVisibility(View.VISIBLE);
        editMenuText.setOnClickListener(this);
        editMenuText.setText(getResources().getString(R.string.price_compare_edit)); // 初始显示为编辑按钮
        titleView.setText(getResources().getString(R.string.price_product_compare_text));

        listView = this.findViewById(R.id.price_compare_list);

        adapter = new CompareAdapter();

        // listview加footerview
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.price_compare_footerview, null);
        addIcon = footerView.findViewById(R.id.product_compare_add);
        compareTopText = footerView.findViewById(R.id.price_top_view);
        addCompareLayout = footerView.findViewById(R.id.price_ll_add_compare);
        compareNumText = footerView.findViewById(R.id.price_num_view);
        addCompareLayout.setOnClickListener(this);
        // The footer is added before setAdapter, which older platform versions require for header
        // and footer views.
        listView.addFooterView(footerView);

        // Both lists start empty. loadCompareList later replaces productList with a new instance,
        // and the adapter reads the field on each call rather than keeping its own reference.
        productList = new ArrayList<ProductPlain>();
        selectedList = new ArrayList<ProductPlain>();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        noCompareLayout = this.findViewById(R.id.price_ll_no_compare_view);
        addCompareButtonLayout = this.findViewById(R.id.price_add_compare_btn);
        addCompareButtonLayout.setOnClickListener(this);
        startCompareButton = this.findViewById(R.id.price_start_compare_btn);

        lableRecycler = findViewById(R.id.pk_lable);
        moreInfoLayout = findViewById(R.id.more_pk_info);

        startCompareButton.setOnClickListener(this);
        // productList was created empty just above, so this always shows the empty state and
        // allows adding; the real contents are shown by loadCompareList from onResume.
        if ((productList == null) || (productList.size() == 0)) {
            noCompareLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            editMenuText.setVisibility(View.GONE);
            canAddProduct = true;

        } else {
            noCompareLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            editMenuText.setVisibility(View.VISIBLE);
            canAddProduct = false;
            setAddDisabled();
        }
        app.attachSwipeBack(this);

        lableRecycler.setLayoutManager(new FlowLayoutManager());
        // The label list starts empty and is filled only when the presenter calls showLabels.
        lableAdapter = new CompareLabelAdapter();
        lableRecycler.setAdapter(lableAdapter);

        findViewById(R.id.more_pk).setOnClickListener(this);
    }
    /**
     * 添加产品后更新当前对比的商品类型
     * 
     * @param pro
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addProduct(ProductPlain pro) {
        // Runs on the main thread for each posted ProductPlain. A first or different sub-category
        // replaces subcateId and asks for new labels, while the same id is only saved again.
        // Example: current "15", posted "16" gives subcateId "16", a label request, and "16"
        // saved.
        String curSubcateId = pro.getSubcateID();
        if (TextUtils.isEmpty(subcateId) || !subcateId.equals(curSubcateId)) {
            subcateId = curSubcateId;
            loadData3();
        }
        saveSubcateId(subcateId); //保存用户最近一次选择
    }

    //记录最近一次选择对比产品的类型
    public void saveSubcateId(String curSubcateId){
        prefsEditor.putString("last_subcatId", curSubcateId);
        // commit writes synchronously before returning, so initView on the next launch reads the
        // value just stored under "last_subcatId".
        prefsEditor.commit();
    }

    @Override
    public void loadData3() {
        // The presenter may not be attached yet, so the request is skipped then. Results come back
        // through showLabels, or through showPkMoreError on failure.
        if (presenter != null) {
            presenter.requestPkMore(subcateId,5);
        }
    }

    public void hideMoreInfo() {
        moreInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLabels(List<CompareSCLableItem> items) {
        // Only a null list hides the label section; an empty list is still bound and the section
        // keeps its current visibility.
        if (items == null) moreInfoLayout.setVisibility(View.GONE);
        else {
            bindLableItems(items);
        }
    }

    private void bindLableItems(final List<CompareSCLableItem> items) {
        lableAdapter.setItems(items);
        // A new listener is set on every bind and captures the list passed in this call, so clicks
        // always index the items currently shown.
        lableAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {
                // Ignores positions beyond the list and null entries, which can occur if the list
                // changed between layout and click.
                if (items == null || items.size()<=position || items.get(position) == null)return;
                if (position >= 0) {
                    MobclickAgent.onEvent(ProductCompareEditActivity.this, "chanpinku_detail_pk_add_tuijian");
                    // Opens the detail screen with the label's own pk ids and sub-category,
                    // passing false where startDirectCompare passes true.
                    CompareSCDetailActivity.start(ProductCompareEditActivity.this, items.get(position).getPkIds(), items.get(position).getSubcateId(), false);
                }
            }
        });
    }

    @Override
    public void showPkMoreError(String subCate) {
        // Takes on the sub-category the presenter reports, and loads the local list only if
        // nothing is shown yet, so a populated list is not reloaded.
        this.subcateId = subCate;
        if ((productList == null) || (productList.size() == 0)) {
            loadCompareList();
        }
    }

    /**
     * 与adapter无关，外层增加判断用来看是否加载图片
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle sets the flag and, if photo display is on, fills the images now on screen; fling
        // and touch scrolling clear the flag so getView shows placeholders.
        switch (scrollState) {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            isScrollIdle = true;
            if (!PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                break;
            }
            loadVisibleImages();
            break;

        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            isScrollIdle = false;
            break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view.
        switch (v.getId()) {
        case R.id.back:
        case R.id.title:
            this.finish();
            // The reverse slide is applied after finish so the screen leaves the way it came in.
            overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
            break;
        case R.id.more_pk:
            Intent moreIntent = new Intent(this, CompareSCLableActivity.class);
            // Hands the current sub-category to the label screen under the key "subId".
            moreIntent.putExtra("subId", subcateId);
            startActivity(moreIntent);
            break;
        case R.id.price_add_compare_btn:
        case R.id.price_ll_add_compare:
            // Adding is blocked in edit mode and when canAddProduct is false, which happens once
            // the list holds ten products.
            if (isEditMode || !canAddProduct) { //编辑模式不能添加商品
                return;
            }
            goAddProduct();
            break;
        case R.id.price_start_compare_btn:
                // When blocked, a single toast explains why. Example: five ticked outside edit
                // mode shows the four-product limit, and one ticked asks for at least two.
                if (!canStartCompare  || isEditMode ) {
                    if (isEditMode) {
                        Toast.makeText(getApplicationContext(), "编辑状态下不能对比", Toast.LENGTH_SHORT).show();
                    } else if (selectedList != null) {
                        if (selectedList.size() > 4) {
                            Toast.makeText(getApplicationContext(), "最多支持4款产品同时进行对比哦~", Toast.LENGTH_SHORT).show();
                        } else if (selectedList.size() < 2) {
                            Toast.makeText(getApplicationContext(), "请至少选择2款产品", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "至少要添加一款产品才可以对比哟~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else{
                 Intent intent = new Intent();
                 // The first ticked product's sub-category decides which comparison screen is
                 // opened.
                 subcateId = selectedList.get(0).getSubcateID();
                 /* PK-新版产品对比 */
                 if(selectedList != null && selectedList.size() == 2){
                        startDirectCompare();
                        return;
                 }
                 if((subcateId != null) && (!subcateId.equals(""))){
                    // These three ids go to ProductCompareActivity, and any other or empty id goes
                    // to ProductCompareActivity2. Example: three ticked products of sub-category
                    // "57" open ProductCompareActivity.
                    if(subcateId.equals("57") || subcateId.equals("16") || subcateId.equals("15")){
                        intent.setClass(getApplicationContext(), ProductCompareActivity.class);
                    } else{
                        intent.setClass(getApplicationContext(), ProductCompareActivity2.class);
                    }
                 } else{
                     intent.setClass(getApplicationContext(), ProductCompareActivity2.class);
                 }

                 Bundle bdl = new Bundle();
                 // The target screen receives the ticked products, their sub-category, a back
                 // label and a flag marking entry from this tool.
                 bdl.putParcelableArrayList("compare_list", selectedList);
                 bdl.putString("subcateId", subcateId);
                 bdl.putString("backname", "产品对比");
                 bdl.putBoolean("isToolCome", true);
                 intent.putExtras(bdl);
                 startActivity(intent);
                 // Reports the start of a comparison, with the same sub-category as both the
                 // source and the target id.
                 ZOLFromEvent self = PkEvents.pkFromEvent("pk_start")
                         .setFromActionParam("navigate")
                         .setStartTime(opemTime)
                         .build();
                 ZOLToEvent to = PkEvents.resultToEvent();
                 JSONObject param = new JSONObject();
                 try {
                     param.put("from_subcate_id", subcateId);
                     param.put("to_subcate_id", subcateId);
                 } catch (Exception ignored) {
                 }
                 ZolEventReporter.sendFromToEventWithExtra(self, to, param);
             }
             break;
        case R.id.text_menu:
            // Leaving edit mode recomputes the compare button from the ticked count (for example,
            // three ticked enables it) and re-enables adding only below ten entries; canAddProduct
            // is not cleared here.
            if (isEditMode) {
                isEditMode = false;
                editMenuText.setText(getResources().getString(R.string.price_compare_edit));
                if ((selectedList.size() > 1) && (selectedList.size() <= 4)) {
                    startCompareButton.setBackgroundResource(R.drawable.price_compare_start);
                    canStartCompare = true;
                } else {
                    startCompareButton.setBackgroundResource(R.drawable.price_compare_btn_gray); 
                    canStartCompare = false;
                }
                if (productList.size() < 10) { // 限制最多选择10项
                    canAddProduct = true;
                }
            } else {
                // Entering edit mode always disables comparison until the user leaves it again.
                isEditMode = true;
                editMenuText.setText(getResources().getString(R.string.price_compare_edit_complete));
                startCompareButton.setBackgroundResource(R.drawable.price_compare_btn_gray); // 编辑态下不能开始对比
                canStartCompare = false;
                sendEditStatistics("edit", null, "");
            }
            // The footer's add visuals follow only the edit mode, and the counter is refreshed
            // because deletions may have changed the count.
            updateEditState();
            compareNumText.setText("(" + productList.size() + "/" + maxCompareCount + ")");
            // Redraws the rows so each one switches between its check mark and its delete button.
            adapter.notifyDataSetChanged();
            break;
        }
    }
    
    // 转向添加商品页面
    private void goAddProduct() {
        // Without a sub-category the user first picks one; otherwise the product picker opens for
        // it with its own compare list hidden.
        if (TextUtils.isEmpty(subcateId)) {
            Intent mainIntent = new Intent(getApplicationContext(), CompareSubSelectActivity.class);
            mainIntent.putExtra("come_from", 1);
            startActivity(mainIntent);
        } else {
            Intent intent = new Intent(getApplicationContext(), ProductCompareSelectActivity.class);
            intent.putExtra("come_from", 1);
            intent.putExtra("subcateId", subcateId);
            intent.putExtra("is_show_compare_list", false);
            startActivity(intent);
        }
        // 属性pk_add_pro对应的埋点
        ZOLFromEvent self = PkEvents.pkFromEvent("pk_add_pro")
                .setFromActionParam("navigate")
                .setStartTime(opemTime)
                .build();
        ZOLToEvent to = PkEvents.addToEvent();
        JSONObject param = new JSONObject();
        try {
            param.put("from_subcate_id", subcateId);
            param.put("to_subcate_id", subcateId);
        } catch (Exception ignored) {
        }
        ZolEventReporter.sendFromToEventWithExtra(self, to, param);
    }

    // 更新编辑状态
    private void updateEditState() {
        // Only the footer's look changes here; the canAddProduct flag is managed by the callers.
        if (isEditMode) {
            setAddDisabled();
        } else {
            setAddEnabled();
        }
    }

    // 更新是否能开始对比的状态
    private void updateCompareState(ProductPlain pro) {
        // Must be called after the product's checked flag changes, because it adds or removes by
        // that flag. It then applies the rule of two to four ticked and not editing. Example: two
        // ticked plus one more makes three and enables the button, while a fifth disables it.
        if (pro.isChecked()) {
            selectedList.add(pro);
            if ((selectedList.size() > 1) && (selectedList.size() <= 4) && (!isEditMode)) { // 编辑状态不能对比
                startCompareButton.setBackgroundResource(R.drawable.price_compare_start);
                canStartCompare = true;
            } else {
                startCompareButton.setBackgroundResource(R.drawable.price_compare_btn_gray);
                canStartCompare = false;
            }
        } else {
            selectedList.remove(pro);
            if ((selectedList.size() > 1) && (selectedList.size() <= 4) && (!isEditMode)) { // 编辑状态不能对比
                startCompareButton.setBackgroundResource(R.drawable.price_compare_start);
                canStartCompare = true;
            } else {
                startCompareButton.setBackgroundResource(R.drawable.price_compare_btn_gray);
                canStartCompare = false;
            }
        }
    }

    private void setAddEnabled() {
        // Active text colour and add icon; setAddDisabled swaps in the other pair.
        compareTopText.setTextColor(Color.parseColor("#0088FD"));
        addIcon.setBackgroundResource(R.drawable.price_compare_add);
    }

    private void setAddDisabled() {
        compareTopText.setTextColor(Color.parseColor("#A0A0A0"));
        addIcon.setBackgroundResource(R.drawable.price_compare_unadd);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes the screen with the reverse slide animation. Other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the footer have position productList.size() and fail this check, so they only
        // redraw. Example: with three products, positions 0 to 2 toggle and position 3 is the
        // footer.
        if (position < productList.size()) {
            if (productList.get(position).isChecked()) { // 反选
                productList.get(position).setChecked(false);
                // Passes the product id and the new flag, 0 for unticked and 1 for ticked, to
                // ProductUrls.
                ProductUrls.updateFavCount(getApplicationContext(), this.productList.get(position).getProID(), 0);
                // The location label is 1-based, so the first row reports "pk_pro_local_1".
                sendEditStatistics("unselect_pk_pro", productList.get(position), "pk_pro_local_" + (position + 1));
            } else {
                productList.get(position).setChecked(true);
                ProductUrls.updateFavCount(getApplicationContext(), this.productList.get(position).getProID(), 1);
                sendEditStatistics("select_pk_pro", productList.get(position), "pk_pro_local_" + (position + 1));
            }
            // Runs after setChecked, because updateCompareState decides between add and remove
            // from isChecked.
            updateCompareState(productList.get(position));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause reports a close event and the page duration since resumeTime. Failures while
        // building or sending the duration report are swallowed so they never interrupt onPause.
        ZolEventReporter.sendFromEvent(PkEvents.pkFromEvent("back")
                .setFromActionParam("close")
                .setStartTime(opemTime)
                .build());
        try {
            long  duration = System.currentTimeMillis() - resumeTime;
            ProductEvents.reportProductPageView(this,
                    ProductEvents.buildProductDurationParams(sourcePage, "产品对比页", "", duration));
        } catch (Exception e) {}
    }

    @Override
    protected void onResume() {
        // The list is reloaded on every resume, so products added on the picker screens appear
        // when the user returns.
        loadCompareList();
        super.onResume();
    }

    // 对比列表
    private void loadCompareList() {
        // A null cursor shows the empty state with a zero counter and allows adding, without
        // touching productList.
        Cursor cursor = ProductUrls.queryFavByItem(getApplicationContext(), subcateId);
        
        if (cursor == null) {
        	noCompareLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        	compareNumText.setText("(0/"+maxCompareCount+")");
        	canAddProduct = true;
       	 	return;
        }

        // A fresh list each load; the adapter sees it because it reads the field.
        productList = new ArrayList<ProductPlain>();
        // Reads at most ten rows. Example: a cursor with fifteen rows yields the first ten, and
        // the loop stops before building an eleventh product.
        for (int i = 0; cursor.moveToNext(); i++) {
            if (i >= maxCompareCount) { // 最多支持10款产品的
                break;
            }
            ProductPlain pro = new ProductPlain();
            // Column order is id, name, picture, sub-category, checked flag.
            pro.setProID(cursor.getString(0));
            pro.setName(cursor.getString(1));
            pro.setPic(cursor.getString(2));
            pro.setSubcateID(cursor.getString(3));
            int checked = cursor.getInt(4);
            // Only the value 1 counts as ticked; any other value leaves the product unticked.
            if (checked == 1) {
                pro.setChecked(true);
            } else {
                pro.setChecked(false);
            }
            productList.add(pro);
        }
        if (!cursor.isClosed())
            cursor.close();

        // The empty state hides the list and the edit menu and keeps the add footer visible and
        // usable.
        if ((productList == null) || (productList.size() == 0)) { // 显示为无对比提示
        	noCompareLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            startCompareButton.setBackgroundResource(R.drawable.price_compare_btn_gray);
            compareNumText.setText("(0/" + maxCompareCount + ")");
            editMenuText.setVisibility(View.GONE);
            addCompareLayout.setVisibility(View.VISIBLE);
            canAddProduct = true;
        } else {
            noCompareLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            compareNumText.setText("(" + productList.size() + "/" + maxCompareCount + ")");
            // Exactly ten entries disables adding. A shorter list does not re-enable the footer
            // visuals here; that happens when edit mode is left.
            if (productList.size() == maxCompareCount) { // 数据满了，不允许添加
                canAddProduct = false;
                setAddDisabled();
            }

            // The button drawable set here is replaced straight away by refreshSelectedState
            // according to the ticked count.
            startCompareButton.setBackgroundResource(R.drawable.price_compare_start);
            editMenuText.setVisibility(View.VISIBLE);
            refreshSelectedState();
        }
    }
    
    // 刷新选中状态
    private void refreshSelectedState() {
        // selectedList is rebuilt from the loaded checked flags. The two-to-four rule here does
        // not look at edit mode, unlike updateCompareState.
        selectedList.clear();
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).isChecked()) {
                selectedList.add(productList.get(i));
            }
        }
        if ((selectedList.size() > 1) && (selectedList.size() <= 4)) {
            startCompareButton.setBackgroundResource(R.drawable.price_compare_start);
            canStartCompare = true;
        } else {
            startCompareButton.setBackgroundResource(R.drawable.price_compare_btn_gray);
            canStartCompare = false;
        }
    }
    
    // Each call reads the outer productList field, so replacing or shrinking that list needs only
    // notifyDataSetChanged.
    private class CompareAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return productList.size();
        }

        @Override
        public Object getItem(int position) {
            return productList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ProductPlain plain = productList.get(position);

            ViewHolder holder;
            // Recycled rows reuse their ViewHolder; the icon view is also stored under its own tag
            // key and read back from it.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getApplicationContext(), R.layout.price_compare_listview_item, null);
                holder.iconView = convertView.findViewById(R.id.price_compare_icon);
                holder.titleText = convertView.findViewById(R.id.price_compare_title);
                holder.checkView = convertView.findViewById(R.id.price_compare_cb);
                holder.deleteButton = convertView.findViewById(R.id.price_compare_delete);
                convertView.setTag(R.string.tag_view_array_key, holder.iconView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                holder.iconView = (ImageView)convertView.getTag(R.string.tag_view_array_key);
            }

            if (!TextUtils.isEmpty(plain.getName())) {
                holder.titleText.setText(plain.getName());
            }

            // With photo display turned off, the icon view is left exactly as it is.
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
                if (TextUtils.isEmpty(plain.getPic())) {
                    holder.iconView.setImageBitmap(null);
                    holder.iconView.setBackgroundResource(R.drawable.pdplaceholder);
                } else if (isScrollIdle){
                    Glide.with(ProductCompareEditActivity.this)
                            .load(plain.getPic())
                            .placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.bplaceholder)
                            .override(200, 155)
                            .dontAnimate()
                            .into(holder.iconView);
                } else {
                    holder.iconView.setImageBitmap(null);
                    holder.iconView.setBackgroundResource(R.drawable.pdplaceholder);
                }
            }

            if (plain.isChecked()) {
                holder.checkView.setBackgroundResource(R.drawable.price_compare_select);
            } else {
                holder.checkView.setBackgroundResource(R.drawable.price_compare_unselect);
            }

            // 判断状态
            if (isEditMode) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.checkView.setVisibility(View.GONE);
            } else {
                holder.deleteButton.setVisibility(View.GONE);
                holder.checkView.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind, capturing this row's product and its
            // position at bind time.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product is unticked and removed from both lists. updateCompareState then
                    // takes the untick branch, where the second removal finds nothing, and only
                    // recomputes the compare button.
                    plain.setChecked(false);
                    productList.remove(plain);
                    selectedList.remove(plain);
                    adapter.notifyDataSetChanged();
                    updateCompareState(plain);
                    ProductUrls.countFavBySubcate(getApplicationContext(), plain.getProID());
                    
                    compareNumText.setText("(" + productList.size() + "/" + maxCompareCount + ")");
                    // Dropping below ten entries makes adding possible again.
                    if (productList.size() < 10) {
                        canAddProduct = true;
                    }
                    // When the last product is removed, the screen returns to its empty state,
                    // leaves edit mode and saves an empty sub-category, which initView treats as
                    // having none saved.
                    if (productList.size() == 0) {
                        noCompareLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        editMenuText.setVisibility(View.GONE);
                        productList = new ArrayList<ProductPlain>();
                        isEditMode = false;
                        canStartCompare = false;
                        editMenuText.setText(getResources().getString(R.string.price_compare_edit));
                        saveSubcateId("");
                    }
                    // The reported location uses the position captured when the row was bound.
                    sendEditStatistics("delete", plain, "pk_pro_local_" + (position + 1));
                }
            });
            // The row's product is kept on the view under the value key.
            convertView.setTag(R.string.tag_value_key, plain);
            return convertView;
        }
    }
    
    // Holds the four child views of one row so recycled rows skip the findViewById calls.
    static class ViewHolder {
        ImageView iconView;
        TextView titleText;
        ImageView checkView;
        Button deleteButton;
    }
    
    //滚动加载图片
  	private void loadVisibleImages() {
  	    // Child views are indexed from the first visible row. Example: with rows 3 to 6 visible,
  	    // count is 4 and children 0 to 3 are visited.
  	    int left = listView.getFirstVisiblePosition();
  	    int count = listView.getLastVisiblePosition() - left + 1;
        for(int i = 0; i < count; i++) {
        	View v = listView.getChildAt(i);
  			if(v != null) {
  			    ImageView iconView = (ImageView)v.getTag(R.string.tag_view_key);
                String url = (String)v.getTag(R.string.tag_value_key);
                if(iconView != null && url != null) {
                    Glide.with(ProductCompareEditActivity.this)
                            .load(url)
                            .placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.bplaceholder)
                            .override(200, 155)
                            .dontAnimate()
                            .into(iconView);
                }
  			}
  		}
  	}

    // Sends a from-event for the given action and location with no to-event. The product id is
    // added only when a product is passed, so the edit toggle reports just the sub-category.
    private void sendEditStatistics(String action, ProductPlain plain, String locale) {
        ZOLFromEvent from = PkEvents.pkFromEvent(action).setFromExtra(locale).setStartTime(opemTime).build();
        JSONObject params = new JSONObject();
        try {
            params.put("from_subcate_id", subcateId);
            if (plain != null) {
                params.put("from_pro_id", plain.getProID());
            }
        } catch (Exception ignored) {}
        ZolEventReporter.sendFromToEventWithExtra(from, null, params);
    }

    /**
     * PK-新版产品对比
     */
    private void startDirectCompare() {
        // Joins the two ticked ids with a hyphen, for example "101" and "202" become "101-202",
        // and opens the detail comparison with the flag true.
        if(selectedList != null && selectedList.size() == 2){
            StringBuilder pkIdBuilder = new StringBuilder();
            for(int index = 0; index < selectedList.size(); index++){
                if (index == 0) {
                    pkIdBuilder.append(selectedList.get(index).getProID());
                } else {
                    pkIdBuilder.append("-");
                    pkIdBuilder.append(selectedList.get(index).getProID());
                }
            }
            CompareSCDetailActivity.start(this,pkIdBuilder.toString(), subcateId, true);
        }
    }
}
