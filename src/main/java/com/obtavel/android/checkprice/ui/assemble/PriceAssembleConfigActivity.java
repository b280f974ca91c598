/*
 * Shows a PC-assembly configuration list as an expandable list: each group is a part category
 * loaded from the network, and its children are the locally stored products of that category.
 * onCreate starts LoadConfigTask, whose response callback fills configTypes, builds the adapter
 * and expands every group. After that, the adapter calls back through the OnConfigActionListener
 * methods, which change configTypes, redraw one group and call updateTotals to re-read every
 * stored product and recompute the totals. The submit button runs validateConfig on that product
 * list, then passes the list and priceTotal on. A receiver registered in onCreate and unregistered
 * in onDestroy reloads one group when products change elsewhere, or closes the page. Most user
 * actions also report analytics events, and failures while building them are swallowed.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.assemble.PriceAssembleAdapter;
import com.obtavel.android.checkprice.model.PriceAssembleConfigType;
import com.obtavel.android.checkprice.model.PriceAssemblePerhaps;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.checkprice.view.PriceAssembleDialog;
import com.obtavel.android.checkprice.view.PriceDialig;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyConfigurationEvents;
import com.obtavel.android.statistics.diy.DiyDescriptionEvents;
import com.obtavel.android.statistics.diy.DiyListEvents;
import com.obtavel.android.statistics.diy.DiyListPageEvents;
import com.obtavel.android.statistics.diy.DiyValueMapper;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.view.DataStatusView.Status;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PriceAssembleConfigActivity extends ZHActivity implements
        View.OnClickListener, PriceAssembleAdapter.OnConfigActionListener {
    /**
     * Broadcast action that makes ConfigUpdateReceiver reload one group from storage; the group
     * index travels under EXTRA_GROUP_POSITION.
     */
    public static final String ACTION_UPDATE_LIST = "update_list";
    /**
     * Key for a group index: it is put on the intent to ProductMainListActivity on group click,
     * and ConfigUpdateReceiver reads it with a default of 0.
     */
    public static final String EXTRA_GROUP_POSITION = "group_position";
    public static final String EXTRA_SUBCATE_NAME = "subcateName";
    private TextView title;
    private TextView productCount;
    private TextView totalPrice;
    private TextView sendConfigView;
    private ExpandableListView configListView;
    private PriceAssembleAdapter adapter;
    private DataStatusView dataStatusView;
    /**
     * Null until a network response parses; index i is the list view's group i, and each entry
     * holds that group's products, so every position check below is made against this list.
     */
    private ArrayList<PriceAssembleConfigType> configTypes;
    private Button backBt;
    private Button rightBt;
    private ConfigUpdateReceiver configReceiver;
    private PriceAssembleDialog assembleDialog;
    private MAppliction app;
    /**
     * Snapshot of every stored product, replaced by each updateTotals call; validateConfig checks
     * it and the submit button sends it.
     */
    private ArrayList<ProductPlain> list;
    /**
     * Sum of price times quantity from the last updateTotals run; sent as "product_total_price" on
     * submit.
     */
    private double priceTotal;
    private PriceDialig clearDialog;
    private TextView cooperationTotalPrice;
    /**
     * Same sum, but over cooperation prices; only shown in cooperationTotalPrice.
     */
    private double cooperationPriceTotal;

    // 发送事件
    private void sendProductLibraryEvent(String subcate) {
        // Maps a known subcategory ID to a fixed label and sends one MobclickAgent event; for
        // example "626" yields "gutaiyingpan". Empty or unlisted IDs send nothing.
        if (!TextUtils.isEmpty(subcate)) {
            String subcateName = null;
            if (subcate.equals("28")) {
                subcateName = "CPU";
            } else if (subcate.equals("383")) {
                subcateName = "fuwuqiCPU";
            } else if (subcate.equals("5")) {
                subcateName = "zhuban";
            } else if (subcate.equals("3")) {
                subcateName = "neicun";
            } else if (subcate.equals("84")) {
                subcateName = "xianshiqi";
            } else if (subcate.equals("2")) {
                subcateName = "yingpan";
            } else if (subcate.equals("626")) {
                subcateName = "gutaiyingpan";
            } else if (subcate.equals("6")) {
                subcateName = "xianka";
            } else if (subcate.equals("10")) {
                subcateName = "jixiang";
            } else if (subcate.equals("35")) {
                subcateName = "dianyuan";
            } else if (subcate.equals("67")) {
                subcateName = "sanreqi";
            }
            // subcateName stays null for IDs not in the chain above, so only mapped IDs are
            // reported.
            if (!TextUtils.isEmpty(subcateName)) {
                MobclickAgent.onEvent(this, "chanpinku_peizhiqingdan",
                        subcateName);
            }
        }
    }

    /**
     * Must run after initViews, since it dereferences every view field; a null view here would
     * throw in onCreate.
     */
    private void initListeners() {
        backBt.setOnClickListener(this);
        title.setOnClickListener(this);
        dataStatusView.setOnClickListener(this);
        sendConfigView.setOnClickListener(this);
        rightBt.setOnClickListener(this);
        productCount.setOnClickListener(this);
        // Group clicks open a product list for that category instead of expanding or collapsing;
        // returning true consumes the click, so groups stay expanded as LoadConfigTask left them.
        configListView
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        // configTypes is non-null here, because groups exist only after the load
                        // callback has set both configTypes and the adapter.
                        String subcateID = configTypes.get(groupPosition)
                                .getSubcateID();
                        if (!TextUtils.isEmpty(subcateID)) {
                            if (subcateID.equals("383")) {
                                // 服务器cpu
                                MobclickAgent.onEvent(
                                        PriceAssembleConfigActivity.this,
                                        "chuanji_list_cpu", "fuwuqi_cpu");
                            } else if (subcateID.equals("84")) {
                                // 显示器
                                MobclickAgent.onEvent(
                                        PriceAssembleConfigActivity.this,
                                        "chuanji_list_display", "detail");
                            }
                        }

                        sendProductLibraryEvent(subcateID);

                        // Opens the product list filtered by this group's subcategory, with
                        // come-from value 2, selectIndex 0 and the group position under the same
                        // key ConfigUpdateReceiver reads back.
                        Intent intent = new Intent(
                                PriceAssembleConfigActivity.this,
                                ProductMainListActivity.class);
                        intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID,
                                subcateID);
                        intent.putExtra(EXTRA_GROUP_POSITION, groupPosition);
                        intent.putExtra(ProductMainListActivity.EXTRA_COME_FROM,
                                2);
                        intent.putExtra("selectIndex", 0);
                        startActivity(intent);

                        // 配置清单添加子配件商品页,查看配置清单添加子配件商品列表页曝光
                        ZOLFromEvent fromEvent = DiyListEvents.diyListFromEvent("subcate")
                                .setFromActionParam("subcate_local_" + (groupPosition + 1))
                                .setFromEventTime(opemTime)
                                .setFromActionType("click")
                                .setFromPageFunction("navigate")
                                .build();
                        // The from-event carries a 1-based slot, e.g. group 0 gives
                        // "subcate_local_1"; the to-event targets the list page that was just
                        // opened.
                        ZOLToEvent toEvent = DiyListPageEvents.listToEvent();
                        // buildToEvent writes into the object from buildFromEvent, so the extra
                        // JSON carries both from_subcate_type and to_subcate_type; any failure
                        // skips only the analytics.
                        try {
                            String category = DiyValueMapper.toCategoryKey(configTypes.get(groupPosition).getName());
                            JSONObject body = buildFromEvent(category, null);
                            JSONObject to = buildToEvent(body, category, null);
                            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, to);
                        } catch (Exception ignored) {
                        }
                        return true;
                    }
                });
    }

    /**
     * Returns a new object with from_subcate_type and, only when proId is non-empty, from_pro_id;
     * put failures are swallowed, so an object is always returned.
     */
    private JSONObject buildFromEvent(String subcateKey, String proId) {
        JSONObject body = new JSONObject();
        try {
            body.put("from_subcate_type", subcateKey);
            if (!TextUtils.isEmpty(proId)) {
                body.put("from_pro_id", proId);
            }
        } catch (Exception ignored) {
        }
        return body;
    }

    /**
     * Adds the to_ keys into the given object rather than a new one, so passing buildFromEvent's
     * result yields one object with both sets: ("k", "p") gives from_subcate_type, from_pro_id,
     * to_subcate_type and to_pro_id. A null from starts a fresh object.
     */
    private JSONObject buildToEvent(JSONObject from, String subcateKey, String proId) {
        JSONObject body = from != null ? from : new JSONObject();
        try {
            body.put("to_subcate_type", subcateKey);
            if (!TextUtils.isEmpty(proId)) {
                body.put("to_pro_id", proId);
            }
        } catch (Exception ignored) {
        }
        return body;
    }

    /**
     * Looks up every view and sets the starting UI; the status view stays visible in LOADING until
     * the load callback hides it or switches it to ERROR.
     */
    private void initViews() {
        title = findViewById(R.id.title);
        backBt = ((Button) findViewById(R.id.back));
        title.setText(getResources().getString(
                R.string.price_assemble_config));
        rightBt = ((Button) findViewById(R.id.head_right_text));
        rightBt.setText(getResources().getString(
                R.string.price_assemble_my_config));
        rightBt.setVisibility(View.VISIBLE);
        dataStatusView = findViewById(R.id.data_status);
        dataStatusView.setStatus(Status.LOADING);
        dataStatusView.setVisibility(View.VISIBLE);
        totalPrice = findViewById(R.id.total_price_info);
        productCount = findViewById(R.id.product_count);
        sendConfigView = ((TextView) findViewById(R.id.send_config_info));
        configListView = ((ExpandableListView) findViewById(R.id.prica_assemble_config_list));
        // A null indicator removes the default expand arrow from group rows.
        configListView.setGroupIndicator(null);
        cooperationTotalPrice = ((TextView) findViewById(R.id.cooperation_total_price));
    }

    /**
     * Collapsing and then expanding makes the list rebuild the group's child rows after their data
     * changed; totals are recomputed from storage even when the list is not ready.
     */
    private void refreshGroup(int groupPosition) {
        if (configListView != null && configTypes != null) {
            configListView.collapseGroup(groupPosition);
            configListView.expandGroup(groupPosition);
        }
        updateTotals();
    }

    /*
     * 校验配置清单
     */
    private int validateConfig() {
        // Returns 0 if the selection passes and -1 after a toast (or silently if groups never
        // loaded); cpu and serverCPU record whether subcategory "28" or "383" appears, and exactly
        // one of them must be true.
        boolean cpu = false;
        boolean serverCPU = false;

        // 获取选择的商品
        if (list == null || list.size() == 0) {
            // If list is empty (updateTotals not run yet, or storage was empty then), it is
            // reloaded once; if still empty, the CPU-required toast is shown.
            list = ProductUrls.getAllProducts(this);
            if (list == null || list.size() == 0) {
                Toast.makeText(this, "CPU为必选配置，请添加商品",
                        Toast.LENGTH_SHORT).show();
                return -1;
            }
        }

        // Only the two CPU IDs are tracked here; all other subcategories are checked per group
        // further down.
        for (int i = 0; i < list.size(); i++) {
            String subcateId = list.get(i).getSubcateID();
            if (!TextUtils.isEmpty(subcateId)) {
                if (subcateId.equals("28")) {
                    cpu = true;
                } else if (subcateId.equals("383")) {
                    serverCPU = true;
                }
            }

        }

        // 如果CPU和服务器CPU都存在
        if (cpu && serverCPU) {
            // Both kinds of CPU selected together is rejected with a resource string.
            Toast.makeText(
                    this,
                    MAppliction.getInstance().getResources()
                            .getString(R.string.price_assemble_cpu_info),
                    Toast.LENGTH_SHORT).show();
            return -1;
        } else if (!cpu && !serverCPU) {
            // CPU或服务器CPU都不存在
            Toast.makeText(this, "CPU或服务器CPU至少选择一个", Toast.LENGTH_SHORT)
                    .show();
            // Neither kind selected is rejected.
            return -1;
        } else {
            // Groups never loaded (network error) fail without a toast, since required groups
            // cannot be checked.
            if (configTypes == null) {
                return -1;
            }
            // Every group with isMust "1" needs a matching product; the first group that fails
            // stops the check.
            for (int i = 0; i < configTypes.size(); i++) {
                boolean isExist = false;

                // 必须选择的配件如果没有选择则阻止清单配置生成
                if (configTypes.get(i).getIsMust() != null
                        && configTypes.get(i).getIsMust().equals("1")) {
                    String groupName = configTypes.get(i).getName();
                    String groupSubcateID = configTypes.get(i).getSubcateID();
                    ArrayList<PriceAssemblePerhaps> perhaps = null;
                    StringBuilder builder = null;
                    loop:
                    for (int j = 0; j < list.size(); j++) {
                        String subcateId = list.get(j).getSubcateID();
                        // A group matches if a product has its subcategory, or if it is the "28"
                        // group and only a "383" product was chosen, so a server CPU satisfies the
                        // CPU requirement.
                        if ((!TextUtils.isEmpty(subcateId) && subcateId
                                .equals(groupSubcateID))
                                || (!TextUtils.isEmpty(groupSubcateID)
                                && groupSubcateID.equals("28") && !cpu && serverCPU)) {
                            isExist = true;
                            break loop;
                        } else if ((perhaps = configTypes.get(i)
                                .getPerhapsList()) != null && perhaps.size() > 0) {
                            // Otherwise, a product matching any subcategory in the group's perhaps
                            // list also satisfies it; the message builder is rebuilt for each
                            // product, and it joins names without separators, e.g. group "A" with
                            // alternatives B and C gives "A或BC".
                            builder = new StringBuilder();
                            builder.append(groupName + "或");
                            for (int k = 0; k < perhaps.size(); k++) {
                                String id = perhaps.get(k).getSubcateId();
                                if (list.get(j).getSubcateID() != null
                                        && list.get(j).getSubcateID().equals(id)) {
                                    isExist = true;
                                    break loop;
                                }
                                builder.append(perhaps.get(k).getSubcateName());
                            }
                        }
                    }
                    // The alternatives message is used only when the group has perhaps entries and
                    // the builder was filled; otherwise the plain required message names the
                    // group.
                    if (!isExist) {
                        if (perhaps != null && perhaps.size() > 0
                                && builder != null) {
                            Toast.makeText(this,
                                    builder.toString() + "至少选择一个",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, groupName + "为必选配置，请添加商品",
                                    Toast.LENGTH_SHORT).show();
                        }
                        return -1;
                    }
                }
            }
        }

        // Reached only when both CPU rules and every required group pass.
        return 0;
    }

    /**
     * Reports a product-level action with no to-event; the extra JSON has from_ and to_ keys with
     * the same category and product ID, and all errors are swallowed.
     */
    private void sendAccessoryEvent(String actionType, String functionType, String subcateKey, String proId, int position) {
        // The action param is 1-based, e.g. position 2 gives "accessories_pro_local_3".
        ZOLFromEvent fromEvent = DiyListEvents.diyListFromEvent(functionType)
                .setFromActionParam("accessories_pro_local_" + (position + 1))
                .setFromEventTime(opemTime)
                .setFromActionType("click")
                .setFromActionType(actionType)
                .setFromPageFunction("pagefunction")
                .build();
        try {
            String category = DiyValueMapper.toCategoryKey(subcateKey);
            JSONObject from = buildFromEvent(category, proId);
            JSONObject to = buildToEvent(from, category, proId);
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, to);
        } catch (Exception ignored) {
        }
    }

    /*
     * 删除商品的长按事件
     */
    @Override
    public void onItemLongClick(final int groupPosition, final int childPosition) {
        // A new dialog is made for each long press and kept in a field so the button listener can
        // dismiss it.
        assembleDialog = new PriceAssembleDialog(this);
        assembleDialog.showOkButton("移除");
        assembleDialog
                .setOnButtonClickListener(new PriceAssembleDialog.OnButtonClickListener() {

                    @Override
                    public void onClick(int resId) {
                        if (resId == R.id.price_select_dialog_ok) {
                            MobclickAgent.onEvent(
                                    PriceAssembleConfigActivity.this,
                                    "chuanji_remove", "yc");

                            String removedProId = null;
                            boolean removed = false;
                            // Positions come from the adapter and may be out of date, so removal
                            // happens only when both indexes are still in range; otherwise the
                            // dialog just closes.
                            if (configTypes != null
                                    && groupPosition < configTypes.size()
                                    && configTypes.get(groupPosition) != null
                                    && configTypes.get(groupPosition).getList() != null
                                    && childPosition < configTypes
                                    .get(groupPosition).getList().size()) {
                                // The ID is read before the in-memory remove, since after it the
                                // child at this index is gone or is a different product.
                                removedProId = configTypes.get(groupPosition)
                                        .getList().get(childPosition)
                                        .getProID();
                                removed = true;

                                // The storage call with the product ID comes first, then the
                                // in-memory child is removed, and refreshGroup redraws the group
                                // and recomputes totals from storage.
                                ProductUrls.countFavItems(
                                        PriceAssembleConfigActivity.this,
                                        removedProId);

                                // 删除子配件商品
                                configTypes.get(groupPosition).getList()
                                        .remove(childPosition);

                                refreshGroup(groupPosition);
                            }

                            // Only the OK button is handled; other button IDs leave the dialog
                            // open.
                            if (assembleDialog != null
                                    && assembleDialog.isShowing()) {
                                assembleDialog.dismiss();
                            }

                            // 统计被移除的商品
                            if (removed) {
                                try {
                                    String category = DiyValueMapper.toCategoryKey(configTypes.get(groupPosition).getName());
                                    sendAccessoryEvent("press", "delete_accessories_pro",
                                            category,
                                            removedProId,
                                            childPosition);
                                } catch (Exception ignored) {
                                }
                            }
                        }

                    }
                });
        assembleDialog.show();
    }

    /*
     * 比较键点击后的逻辑处理
     */
    @Override
    public void onCompareStateChanged(int groupPosition, boolean checked) {
        // Redraws the group before reporting; "pk_start" is sent when comparison turns on and "pk"
        // when it turns off, with the group index as the position.
        refreshGroup(groupPosition);
        String function = checked ? "pk_start" : "pk";
        String category = null;
        try {
            category = DiyValueMapper.toCategoryKey(configTypes.get(groupPosition).getName());
            sendAccessoryEvent("click", function, category, null, groupPosition);
        } catch (Exception ignored) {
        }
    }

    /*
     * 商品点击后进入商品详情逻辑
     */
    @Override
    public void onItemClick(int groupPosition, int childPosition) {
        // Stale or missing positions return with no navigation and no event.
        if (configTypes == null || groupPosition >= configTypes.size()
                || configTypes.get(groupPosition) == null
                || configTypes.get(groupPosition).getList() == null
                || childPosition >= configTypes.get(groupPosition).getList()
                .size()) {
            return;
        }
        ProductPlain pp = configTypes.get(groupPosition).getList()
                .get(childPosition);

        if (pp == null) {
            return;
        }
        // The detail route reads the product, a come-from of "assemble", the more-product flag and
        // the group index from this bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_extra_data", pp);
        bundle.putString("come_from", "assemble");
        bundle.putBoolean("intent_extra_data_ismore_product", pp.isMoreProduct());
        bundle.putInt("group_position", groupPosition);
        // Navigates by ARouter path, not by class, to the product detail page.
        ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();

        // 配置清单添加子配件商品页,点击子配件商品曝光
        ZOLFromEvent fromEvent = DiyListEvents.diyListFromEvent("click_accessories_pro")
                .setFromEventTime(opemTime)
                .setFromActionType("click")
                .setFromPageFunction("navigate")
                .build();
        // Pairs the click with the detail page's to-event; the extra JSON carries the clicked
        // product's ID on both sides.
        ZOLToEvent toEvent = ProductDetailTracker.detailToEvent();
        try {
            String category = DiyValueMapper.toCategoryKey(configTypes.get(groupPosition).getName());
            JSONObject from = buildFromEvent(category, pp.getProID());
            JSONObject to = buildToEvent(from, category, pp.getProID());
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, to);
        } catch (Exception ignored) {
        }
    }

    /*
     * 商品数量变化的处理事件
     */
    @Override
    public void onNumberChanged(boolean isAdd, int groupPosition,
                                int childPosition) {
        // 整体数量变化
        updateTotals();

        // 添加子配件商品页,点击添加数量和减少数量监控
        try {
            // Totals were already updated above, so the displayed count and price change even when
            // this lookup throws and the event is dropped.
            String category = DiyValueMapper.toCategoryKey(configTypes.get(groupPosition).getName());
            sendAccessoryEvent("click", isAdd ? "count_add" : "count_reduce",
                    category, configTypes.get(groupPosition).getList().get(childPosition).getProID(),
                    childPosition);
        } catch (Exception ignored) {
        }
    }

    /*
     * 商品选择监听比较变化的事件
     */
    @Override
    public void onCompareListChanged(boolean isAdd, int groupPosition,
                                     int childPosition) {
        // 添加选中或取消选中
        try {
            // Only reports; selection for comparison does not change totals or redraw anything
            // here.
            String category = DiyValueMapper.toCategoryKey(configTypes.get(groupPosition).getName());
            sendAccessoryEvent("click", isAdd ? "select_pk_pro" : "unselect_pk_pro",
                    category, configTypes.get(groupPosition).getList().get(childPosition).getProID(),
                    childPosition);
        } catch (Exception ignored) {
        }
    }

    /*
     * 商品勾选状态变化的事件
     */
    @Override
    public void onItemCheckedChanged(int groupPosition, int childPosition,
                                     boolean isChecked) {
        // 添加选中或取消选中
        try {
            // Only reports the checked state; nothing is recomputed.
            String category = DiyValueMapper.toCategoryKey(configTypes.get(groupPosition).getName());
            sendAccessoryEvent("click",
                    isChecked ? "select_accessories_pro" : "unselect_accessories_pro",
                    category, configTypes.get(groupPosition).getList().get(childPosition).getProID(),
                    childPosition);
        } catch (Exception ignored) {
        }
    }

    /*
     * 点击事件
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {

        // The back and title cases share finish() by falling through.
        switch (v.getId()) {
            case R.id.back:
                // 退出
            case R.id.title:// 点击标题区域也退出
                finish();
                break;
            case R.id.data_status:
                // 出现加载失败后点击页头块重新加载
                if (dataStatusView.getCurrentStatus() == Status.ERROR) {
                    dataStatusView.setStatus(Status.LOADING);
                    dataStatusView.setVisibility(View.VISIBLE);
                    new LoadConfigTask().execute();
                }
                break;
            case R.id.head_right_text:// 我的配置

                // With no network the method returns before the login check and before any event
                // is sent.
                if (!NetworkUtil.isNetworkAvailable(PriceAssembleConfigActivity.this)) {
                    Toast.makeText(PriceAssembleConfigActivity.this,
                            "网络信号差，请检查是否连接网络", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without a login, the user goes to the login screen instead; the navigation event
                // below is sent either way.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin(this);
                } else {
                    startActivity(new Intent(this,
                            ProductAssembleMyConfigActivity.class));
                }

                // 配置清单添加子配件商品页,查看我的配置单曝光
                ZOLFromEvent fromEvent = DiyListEvents.diyListFromEvent("my_configuration")
                        .setFromEventTime(opemTime)
                        .setFromActionType("click")
                        .setFromPageFunction("navigate")
                        .build();
                ZOLToEvent toEvent = DiyConfigurationEvents.configurationToEvent();
                ZolEventReporter.sendFromToEvent(fromEvent, toEvent);
                break;
            case R.id.product_count:// 点击清空则清除商品
                // 清空对话框
                clearDialog = new PriceDialig(this);
                clearDialog
                        .setOnDialogClickListener(new PriceDialig.OnDialogClickListener() {

                            @Override
                            public void onClick(int resId) {
                                // Confirm clears stored products and reloads; cancel only
                                // dismisses; any other ID returns and leaves the dialog open.
                                switch (resId) {
                                    case R.id.price_dialog_bt_exchange:
                                        // 确定
                                        MobclickAgent.onEvent(
                                                PriceAssembleConfigActivity.this,
                                                "chuanji_remove", "qk");
                                        ProductUrls
                                                .clearFavorites(PriceAssembleConfigActivity.this);
                                        dataStatusView.setStatus(Status.LOADING);
                                        dataStatusView.setVisibility(View.VISIBLE);
                                        // A full reload rebuilds every group after the clear; its
                                        // callback also recomputes the totals.
                                        new LoadConfigTask().execute();
                                        // 配置清单子配件商品页,清空配置清单单点击清空按钮
                                        ZOLFromEvent fromEvent = DiyListEvents.diyListFromEvent("diy_clear")
                                                .setFromEventTime(opemTime)
                                                .setFromActionType("click")
                                                .setFromPageFunction("pagefunction")
                                                .build();
                                        try {
                                            ZolEventReporter.sendFromEvent(fromEvent);
                                        } catch (Exception ignored) {
                                        }
                                        break;
                                    case R.id.price_dialog_bt_cancel:
                                        break;
                                    default:
                                        return;
                                }
                                if (clearDialog != null && clearDialog.isShowing()) {
                                    clearDialog.dismiss();
                                }
                            }
                        });
                clearDialog.setBodyText("确定清空吗？");
                clearDialog.setExchangeText("确定");
                clearDialog.show();
                break;
            case R.id.send_config_info:

                // Both the network check and validation return before the submit event, so only a
                // validated tap is reported.
                if (!NetworkUtil.isNetworkAvailable(PriceAssembleConfigActivity.this)) {
                    Toast.makeText(PriceAssembleConfigActivity.this,
                            "网络信号差，请检查是否连接网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 校验
                if ((validateConfig()) == -1) {
                    return;
                }

                // 发送清单
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.launchLogin(this);
                } else {
                    MobclickAgent.onEvent(
                            PriceAssembleConfigActivity.this,
                            "chuanji_release");
                    Intent i = new Intent(this,
                            PriceAssembleConfigInfoActivity.class);
                    // Sends the total and list from the last updateTotals run, the same list that
                    // validateConfig just checked.
                    i.putExtra("product_total_price", priceTotal);
                    i.putParcelableArrayListExtra("config_list", list);
                    startActivity(i);
                }

                // 配置清单添加子配件商品页,点击提交按钮
                ZOLFromEvent submitFromEvent = DiyListEvents.diyListFromEvent("submit")
                        .setFromEventTime(opemTime)
                        .setFromActionType("click")
                        .setFromPageFunction("navigate")
                        .build();
                ZOLToEvent submitToEvent = DiyDescriptionEvents.diyDescriptionToEvent();
                ZolEventReporter.sendFromToEvent(submitFromEvent, submitToEvent);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views before listeners, because initListeners dereferences them; the request starts
        // before the receiver is registered.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_assemble_config);
        initViews();
        initListeners();
        new LoadConfigTask().execute();
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        // 注册广播接收器，用来刷新列表或关闭页面
        configReceiver = new ConfigUpdateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_LIST);
        // Besides list updates, a "finsh_activity" broadcast closes this page.
        filter.addAction("finsh_activity");
        registerReceiver(configReceiver, filter);

    }

    @Override
    protected void onDestroy() {
        clearDialog = null;
        // Balances the registerReceiver call in onCreate; leaving it out would leak the receiver.
        unregisterReceiver(configReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Sends a "back" close event on every pause, including when another screen opens on top.
        super.onPause();
        ZolEventReporter.sendFromEvent(DiyListEvents.diyListFromEvent("back")
                .setFromActionType("click")
                .setFromPageFunction("close")
                .setFromEventTime(opemTime)
                .build());
    }

    /**
     * 刷新适配器数据
     *
     * @param group_position 刷新项的索引位置
     */
    public void refreshGroupData(int group_position) {
        // Public entry for reloading one group's children from storage by its subcategory ID; it
        // does the same reload as ConfigUpdateReceiver, with the index bounds-checked first.
        if (configListView != null && configTypes != null
                && group_position < configTypes.size()
                && configTypes.get(group_position).getSubcateID() != null) {
            ArrayList<ProductPlain> pro = ProductUrls.getProductsBySubcate(
                    PriceAssembleConfigActivity.this,
                    configTypes.get(group_position).getSubcateID());
            configTypes.get(group_position).setList(pro);
            configListView.collapseGroup(group_position);
            configListView.expandGroup(group_position);
            updateTotals();
        }
    }

    /*
     * 加载组装机配置的工作任务线程类
     */
    class LoadConfigTask extends AsyncTask<Object, Object, List<String>> {

        @Override
        protected List<String> doInBackground(Object... params) {
            // Only starts the request and returns null; all UI work happens in the response and
            // error listeners, and no onPostExecute is defined.
            NetContent.getStringWithPv(ProductUrls.ZJ_PRODUCT_CATE_URL,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            // 数据连接出错
                            if (TextUtils.isEmpty(response)) {
                                dataStatusView.setStatus(DataStatusView.Status.ERROR);
                                dataStatusView.setVisibility(View.VISIBLE);
                                return;
                            }

                            // Replaces configTypes for the whole page; a parse failure leaves it
                            // null and shows the error state.
                            configTypes = CheckPriceJsonParser
                                    .parseAssembleConfigTypes(
                                            PriceAssembleConfigActivity.this,
                                            response, false, null);
                            if (configTypes == null) {
                                // 数据连接出错
                                dataStatusView.setStatus(DataStatusView.Status.ERROR);
                                dataStatusView.setVisibility(View.VISIBLE);
                            } else {
                                dataStatusView.setVisibility(View.GONE);
                                // A new adapter is made on each load (first load, retry, clear),
                                // and the activity is its callback listener.
                                adapter = new PriceAssembleAdapter(
                                        PriceAssembleConfigActivity.this,
                                        configTypes);
                                configListView.setAdapter(adapter);

                                adapter.setListener(
                                        PriceAssembleConfigActivity.this);
                                // 默认展开所有配置选项;
                                for (int i = 0; i < configTypes.size(); i++) {
                                    configListView.expandGroup(i);
                                }
                                // Totals come from storage, not from the parsed groups.
                                updateTotals();
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // 数据连接出错
                            dataStatusView.setVisibility(View.VISIBLE);
                            dataStatusView.setStatus(DataStatusView.Status.ERROR);
                        }
                    });
            return null;
        }
    }

    /*
     * 广播接收器；
     * 1、商品变化，刷新对应分组并更新总计；
     * 2、收到关闭广播，关闭页面；
     */
    private class ConfigUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // For updates, the extra's index (default 0) picks the group; an out-of-range index or
            // a null subcategory returns before totals, otherwise that group reloads from storage.
            if (intent.getAction().equals(ACTION_UPDATE_LIST)) {
                if (configListView != null
                        && intent.getAction() != null
                        && configTypes != null) {
                    int group_position = intent.getIntExtra(EXTRA_GROUP_POSITION, 0);
                    if (group_position >= configTypes.size() || configTypes.get(group_position).getSubcateID() == null) {
                        return;
                    }
                    ArrayList<ProductPlain> pro = ProductUrls
                            .getProductsBySubcate(
                                    PriceAssembleConfigActivity.this,
                                    configTypes.get(group_position)
                                            .getSubcateID());
                    configTypes.get(group_position).setList(pro);
                    configListView.collapseGroup(group_position);
                    configListView.expandGroup(group_position);
                }
                // Runs even when the list or groups are not ready yet, so the footer still
                // reflects storage.
                updateTotals();
            } else if (intent != null && intent.getAction() != null
                    && intent.getAction().equals("finsh_activity")) {
                finish();
            }
        }
    }

    /**
     * Reads all stored products into list and sums price times quantity; a price that fails to
     * parse counts as 0 but its quantity still counts, e.g. "100"×2 plus "abc"×1 gives 200.0 and a
     * count of 3. A null list returns and keeps the old totals.
     */
    public void updateTotals() {
        list = ProductUrls.getAllProducts(this);
        if (list == null) {
            return;
        }
        double price = 0;
        double cooperation = 0;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            double productPrice = 0;
            double productCooperation = 0;
            try {
                productPrice = Double.parseDouble(list.get(i).getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                productCooperation = Double.parseDouble(list.get(i)
                        .getCooperationPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getNumber multiplies each unit price, so quantity changes from the adapter show up
            // here after updateTotals.
            price += productPrice * list.get(i).getNumber();
            cooperation += productCooperation * list.get(i).getNumber();
            count += list.get(i).getNumber();
        }
        priceTotal = price;
        cooperationPriceTotal = cooperation;
        // String concatenation of a double prints one decimal at least, e.g. 200.0 shows as
        // "200.0".
        totalPrice.setText(price + "");
        productCount.setText(String.format(
                getString(R.string.price_assemble_config_count), count));
        // The cooperation total is formatted into its resource string the same way, as a double's
        // string.
        cooperationTotalPrice.setText(String.format(
                getString(R.string.price_assemble_config_cooperation_total_price),
                cooperationPriceTotal + ""));
    }
}
