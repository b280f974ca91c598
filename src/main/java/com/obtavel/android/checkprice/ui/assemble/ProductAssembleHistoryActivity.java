/*
 * Lists the recently viewed products of one category, read from a local query, and handles a tap
 * on one in one of three ways. A series entry opens a series selector. In edit mode the tap adds
 * the product to the configuration being edited or removes it, within a size limit. Otherwise the
 * product goes to favorites or comparison. Intent extras supply the category, group position and
 * edit state before any views are built. loadHistoryProducts fills productList, which the click
 * listener indexes by adapter position. Each result is sent back as a broadcast with the action
 * "update_config_list" or "update_list", carrying the group position.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.assemble.AssembleHistoryAdapter;
import com.obtavel.android.checkprice.adapter.brand.BrandSelectAdapter;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductHistorySelectActivity;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAssembleHistoryActivity extends ZHActivity{
    /**
     * Key used both to read the group position from the extras and to pass it on to the selector
     * and the broadcasts.
     */
    public static final String GROUP_POSITION_KEY = "group_position";
    private RecyclerView recyclerView;
    public AssembleHistoryAdapter adapter;
    private DataStatusView statusView;
    private int groupPosition;
    public boolean editConfig;
    /**
     * Comes from the extras and may be null. Each toggle replaces it with the list returned by
     * AssembleConfigUtils.
     */
    public ArrayList<ProductPlain> editConfigList;
    /**
     * Holds the filtered, de-duplicated rows in adapter order, since click positions index into
     * it. It stays null when the query returns no cursor.
     */
    private List<ProductPlain> productList;
    private String subcateId;
    private String subcateName;

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerview_view);
        statusView = findViewById(R.id.data_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new AssembleHistoryAdapter();
        // The adapter gets the edit state and the group position before any products are set.
        adapter.setEditMode(editConfig, editConfigList);
        adapter.setGroupPosition(groupPosition);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(LinearLayout.VERTICAL);
        listDividerDecoration.setDividerColor(Color.parseColor("#e9e9e9"));
        listDividerDecoration.setDividerHeight(1);
        recyclerView.addItemDecoration(listDividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        adapter.setItemClickListener(new BrandSelectAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelected(int productPosition) {
                // The size check guards against positions past the list and against a list that
                // was never loaded.
                if (productList != null && productList.size() > productPosition) {
                    ProductPlain productPlain = productList.get(productPosition);
                    if (productPlain == null) {
                        return;
                    }
                    // A series entry opens ProductHistorySelectActivity with the product (now
                    // holding the category name), the group position, the edit flag and the
                    // current configuration list.
                    if (productPlain.isMoreProduct()) {
                        Intent intent = new Intent(ProductAssembleHistoryActivity.this, ProductHistorySelectActivity.class);
                        Bundle bundle = new Bundle();
                        //设置产品品类名称。
                        productPlain.setSubcateName(subcateName);
                        bundle.putParcelable("intent_extra_data",productPlain);
                        intent.putExtras(bundle);
                        intent.putExtra(GROUP_POSITION_KEY,groupPosition);
                        intent.putExtra("edit_config", editConfig);
                       // 把当前配件列表传进去
                        intent.putExtra("edit_config_list",editConfigList);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        if(editConfig){
                            // A product already in the list is removed. Otherwise it is added
                            // while the list holds fewer than 5 items. From 5 upward, only subcate
                            // IDs "28", "383", "5" and "6" accept items, up to 10. For example, a
                            // list of 7 in subcate "5" grows to 8, but a list of 5 in any other
                            // category only shows the formatted limit toast with 5.
                            if(AssembleConfigUtils.containsProduct(editConfigList, productPlain)){
                                editConfigList = AssembleConfigUtils.removeProduct(editConfigList, productPlain);
                            }else{
                                // A missing list is created here so the size checks below always
                                // have a list to test.
                                if (editConfigList==null)
                                    editConfigList=new ArrayList<>();

                                // 少于五个配件时直接加入
                                if (editConfigList.size() < 5) {
                                    editConfigList = AssembleConfigUtils
                                            .addProduct(editConfigList, productPlain);
                                } else {
                                	String subcateID = productPlain.getSubcateID();
                                	String maxNumberInfo = MAppliction.getInstance().getResources().getString(R.string.price_assemble_single_config_max_number);
                                	// 以下品类最多可选10个配件
                                	if (!TextUtils.isEmpty(subcateID)&&
                                			(subcateID.equals("28")||
                                					subcateID.equals("383")||
                                					subcateID.equals("5")||
                                					subcateID.equals("6"))) {
										if (editConfigList.size() < 10) {
											editConfigList = AssembleConfigUtils
													.addProduct(editConfigList, productPlain);
										} else {
											Toast.makeText(ProductAssembleHistoryActivity.this,String.format(maxNumberInfo,10),Toast.LENGTH_SHORT).show();
		                                }
									}else{
										Toast.makeText(ProductAssembleHistoryActivity.this,String.format(maxNumberInfo,5),Toast.LENGTH_SHORT).show();
		                            }
                                }
                            }
                            // The list is broadcast after every tap in edit mode, including one
                            // rejected by the limit, in which case it goes out unchanged.
                            intent.putParcelableArrayListExtra("editConfigList", editConfigList);
                            intent.setAction("update_config_list");
                        }else{
                            // A product that is not yet a favorite is passed to countFavItems; one
                            // that already is goes to addProductToCompare.
                            if (!ProductUrls.isFavorite(ProductAssembleHistoryActivity.this, productPlain.getProID())) {
                                ProductUrls.countFavItems(ProductAssembleHistoryActivity.this, productPlain.getProID());
                            } else {
                                ProductUrls.addProductToCompare(ProductAssembleHistoryActivity.this,productPlain);
                            }
                            intent.setAction("update_list");
                        }
                        // Both broadcast actions carry the group position, so the receiver knows
                        // which group the result belongs to.
                        intent.putExtra(GROUP_POSITION_KEY,groupPosition);
                        sendBroadcast(intent);
                    }
                }
            }
        });
        loadHistoryProducts();
    }

    private void loadHistoryProducts() {
        // A null cursor returns early, which leaves productList null, sets no products on the
        // adapter and shows no status.
        Cursor cursor = ProductUrls.queryRecentPriceProducts(MAppliction.getInstance(),0);
        if (cursor == null) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        productList = new ArrayList<>();

        while (cursor.moveToNext()) {
            ProductPlain productPlain = new ProductPlain();
            // Columns 0, 2, 3, 5, 6 and 7 are read by index; the remaining fields are looked up by
            // column name.
            productPlain.setProID(cursor.getString(0));
            productPlain.setSubcateID(cursor.getString(2));
            productPlain.setManuID(cursor.getString(3));
            productPlain.setName(cursor.getString(5));
            productPlain.setPic(cursor.getString(6));
            productPlain.setSubcateName(subcateName);
            productPlain.setSeriesID(cursor.getString(7));
            productPlain.setSeriesProNum(cursor.getString(cursor.getColumnIndex("seriesProNum")));
            productPlain.setIsStop(cursor.getInt(cursor.getColumnIndex("isStop")));
            productPlain.setPrice(cursor.getString(cursor.getColumnIndex("price")));
            productPlain.setAward(cursor.getString(cursor.getColumnIndex("award")));
            // A row with a series ID other than empty or "0" is marked moreProduct, and only the
            // first row of each series is kept; the map is used as a set. The series is recorded
            // before the category check, so a series first met in another category also hides its
            // later rows here.
            if (!TextUtils.isEmpty(productPlain.getSeriesID()) && !productPlain.getSeriesID().equals("0")) {
                productPlain.setMoreProduct(true);
                if (map.containsKey(productPlain.getSeriesID())) {
                    continue;
                } else {
                    map.put(productPlain.getSeriesID(), productPlain.getSeriesID());
                }
            }
            // Only rows whose category equals subcateId are kept. A null subcateId matches
            // nothing, which ends with the NOCONTENT state.
            if (!TextUtils.isEmpty(productPlain.getSubcateID()) && productPlain.getSubcateID().equals(subcateId)) {
                productList.add(productPlain);
            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        adapter.setProducts(productList);
        // An empty result shows the NOCONTENT status instead of a blank list.
        if (productList == null || productList.size() == 0) {
            statusView.setStatus(DataStatusView.Status.NOCONTENT);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Missing keys leave null, 0 or false, and a null bundle leaves every field at its default.
     */
    public void readIntentExtras(Bundle bundle) {
        if (bundle != null) {
            subcateId = bundle.getString("subcateId");
            subcateName = bundle.getString("subcateName");
            groupPosition = bundle.getInt(GROUP_POSITION_KEY);
            editConfig = bundle.getBoolean("edit_config");
            editConfigList = bundle.getParcelableArrayList("edit_config_list");
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_assemble_history_layout);
        // The extras must be read before initViews, because the adapter setup and the click
        // listener use the fields read here.
        readIntentExtras(getIntent().getExtras());
        initViews();
        MAppliction.getInstance().attachSwipeBack(this);
    }
}
