/*
 * Shows an editable assembled-PC configuration as an expandable list of component groups. The user
 * can pick, open, remove or clear products, and the activity keeps running totals and submits the
 * selection to PriceAssembleConfigInfoActivity. The presenter is asked for data in loadData3 and
 * answers through showConfigTypes; after that, checkbox toggles, quantity changes, removals and
 * list edits broadcast back from other screens all end in updateTotals, which rebuilds
 * selectedProducts from the checked products. configTypes, assembleItem and selectedProducts are
 * state shared by these paths. initListener must run before initData, since it finds the views
 * initData wires up, and the receiver it registers is unregistered in onDestroy.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.obtavel.android.checkprice.adapter.assemble.PriceAssembleExpandableAdapter;
import com.obtavel.android.checkprice.model.PriceAssembleConfigType;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.PriceAssemblePerhaps;
import com.obtavel.android.checkprice.model.ProductAssembleEditModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.checkprice.view.PriceAssembleDialog;
import com.obtavel.android.checkprice.view.PriceDialig;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.product.contract.AssembleContract;
import com.obtavel.android.product.data.AssembleProductStore;
import com.obtavel.android.checkprice.presenter2.AssembleConfigPresenter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyDescriptionEvents;
import com.obtavel.android.statistics.diy.DiyListEvents;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装电脑配置列表
 *
 */
public class PriceAssembleEditActicity extends ProductBaseActivity<AssembleConfigPresenter, ProductAssembleEditModel> implements View.OnClickListener, PriceAssembleExpandableAdapter.OnPriceAssembleActionListener, AssembleContract.AssembleView {
	/**
	 * 更新配置列表广播
	 **/
	public static final String ACTION_UPDATE_CONFIG_LIST = "update_config_list";
	/**
	 * Extra key for a group's product list; it is sent both when opening the product list screen
	 * and when opening product detail.
	 */
	public static final String EXTRA_EDIT_CONFIG_LIST = "edit_config_list";
	public static final String EXTRA_MAIN_ID = "mainId";
	public static final String EXTRA_SUBCATE_NAME = "subcateName";
	/**
	 * Extra key for the group index; ConfigUpdateReceiver reads the same literal "group_position"
	 * from incoming broadcasts.
	 */
	public static final String EXTRA_GROUP_POSITION = "group_position";
	private TextView titleView;
	private Button backButton;
	private DataStatusView dataStatusView;
	private ExpandableListView configListView;
	private TextView totalPriceView, productCountView, cooperationTotalPriceView;
	private PriceAssembleExpandableAdapter configAdapter;
	/**
	 * Component groups from the presenter; null until showConfigTypes receives a non-null list,
	 * and most handlers check for that null before indexing.
	 */
	private ArrayList<PriceAssembleConfigType> configTypes;
	/**
	 * Comes from the "config_info" extra or from showAssembleItem; when it is null, updateTotals
	 * only shows zeros.
	 */
	private PriceAssembleItem assembleItem;
	private String mainId;
	private PriceDialig clearDialog;//确认清除配置单
	private TextView sendConfigView;//发布
	private ConfigUpdateReceiver updateReceiver;
	private PriceAssembleDialog removeDialog;//确定删除配置项
	private MAppliction app;
	//选择的商品列表
	private ArrayList<ProductPlain> selectedProducts;
	/**
	 * Filled by updateTotals and passed as "product_total_price" when the configuration is
	 * submitted.
	 */
	private double productTotalPrice;
	private double cooperationTotalPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		if (null != intent) {
			// Either extra may be absent, leaving assembleItem or mainId null; both are still
			// passed unchanged to the presenter in loadData3.
			assembleItem = (PriceAssembleItem) intent.getSerializableExtra("config_info");
			mainId = getIntent().getStringExtra(EXTRA_MAIN_ID);
		}
	}

	@Override
	public void initListener() {
		setContentView(R.layout.price_assemble_config);

		titleView = findViewById(R.id.title);
		backButton = findViewById(R.id.back);
		titleView.setText(getResources().getString(R.string.price_assemble_config));
		dataStatusView = findViewById(R.id.data_status);
		// Starts in the loading state until showConfigTypes either hides it or switches it to
		// ERROR.
		dataStatusView.setStatus(DataStatusView.Status.LOADING);
		dataStatusView.setVisibility(View.VISIBLE);

		totalPriceView = findViewById(R.id.total_price_info);
		productCountView = findViewById(R.id.product_count);
		sendConfigView = findViewById(R.id.send_config_info);
		configListView = findViewById(R.id.prica_assemble_config_list);
		configListView.setGroupIndicator(null);
		cooperationTotalPriceView = findViewById(R.id.cooperation_total_price);
		app = MAppliction.getInstance();
		app.attachSwipeBack(PriceAssembleEditActicity.this);
		//注册接收器
		updateReceiver = new ConfigUpdateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_UPDATE_CONFIG_LIST);
		filter.addAction("finsh_activity");
		// Listens both for list updates and for the "finsh_activity" close request; onDestroy
		// unregisters this receiver.
		registerReceiver(updateReceiver, filter);
	}

	@Override
	public void initData() {
		// Uses views assigned in initListener, so initListener has to run first or these calls hit
		// null fields.
		backButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		dataStatusView.setOnClickListener(this);
		sendConfigView.setOnClickListener(this);
		productCountView.setOnClickListener(this);
		// A group click opens the product list for that group's subcategory instead of expanding
		// or collapsing it; returning true stops the default toggle.
		configListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
				Intent intent = new Intent(PriceAssembleEditActicity.this, ProductMainListActivity.class);
				intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, configTypes.get(groupPosition).getSubcateID());
				intent.putExtra(EXTRA_SUBCATE_NAME, configTypes.get(groupPosition).getName());
				intent.putExtra(EXTRA_GROUP_POSITION, groupPosition);
				// Source code 2 is passed to ProductMainListActivity together with "edit_config"
				// true and the group's current list.
				intent.putExtra(ProductMainListActivity.EXTRA_COME_FROM, 2);
				intent.putParcelableArrayListExtra(EXTRA_EDIT_CONFIG_LIST, configTypes.get(groupPosition).getList());
				intent.putExtra("edit_config", true);
				startActivity(intent);
				return true;
			}
		});
	}

	/**
	 * 配置列表更新及关闭页面广播接收者
	 *
	 */
	private class ConfigUpdateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles two actions: a list update replaces one group's products, and
			// "finsh_activity" closes this screen.
			if (null != intent && null != intent.getAction() && intent.getAction().equals(ACTION_UPDATE_CONFIG_LIST)) {
				if (null != configListView && null != configTypes) {
					// A missing index defaults to 0, and an index at or past the group count is
					// ignored. For example, with 5 groups, a value of 5 returns without any
					// change.
					int groupPosition = intent.getIntExtra("group_position", 0);
					if (groupPosition >= configTypes.size()) {
						return;
					}
					Bundle bundle = intent.getExtras();
					ArrayList<ProductPlain> editProducts = bundle.getParcelableArrayList("editConfigList");
					// The group's list is replaced outright by the broadcast's "editConfigList",
					// so any check states are whatever the sender put into that list.
					configTypes.get(groupPosition).setList(editProducts);
					//展开选中项
					configListView.collapseGroup(groupPosition);
					configListView.expandGroup(groupPosition);
					updateTotals();
				}
			} else if (null != intent && null != intent.getAction() && intent.getAction().equals("finsh_activity")) {
				finish();
			}
		}
	}

	@Override
	public void showConfigTypes(ArrayList<PriceAssembleConfigType> configTypes) {
		// A null result shows the error state, and a tap on dataStatusView in that state retries
		// through loadData3.
		if (null == configTypes) {
			dataStatusView.setStatus(DataStatusView.Status.ERROR);
			dataStatusView.setVisibility(View.VISIBLE);
		} else {
			this.configTypes = configTypes;
			dataStatusView.setVisibility(View.GONE);
			configAdapter = new PriceAssembleExpandableAdapter(this, this.configTypes);
			configListView.setAdapter(configAdapter);
			configAdapter.setListener(this);
			// Every group starts expanded so all chosen products are visible before the totals are
			// computed.
			for (int i = 0; i < configTypes.size(); i++) {
				configListView.expandGroup(i);
			}
			updateTotals();
		}
	}

	@Override
	public void onItemClick(final int groupPosition, final int childPosition) {
		// Bounds and nulls are checked for every level so a stale adapter position cannot index
		// past the list.
		if(null!=configTypes&&groupPosition<configTypes.size()&&null!=configTypes.get(groupPosition)&&null!=configTypes.get(groupPosition).getList()&&childPosition<configTypes.get(groupPosition).getList().size()){
			ProductPlain productPlain=configTypes.get(groupPosition).getList().get(childPosition);
			if(productPlain==null){
				return;
			}
			Bundle bundle = new Bundle();
			bundle.putParcelable("intent_extra_data", productPlain);
			bundle.putString("come_from", "assemble");
			bundle.putBoolean("intent_extra_data_ismore_product", productPlain.isMoreProduct());
			bundle.putInt(EXTRA_GROUP_POSITION, groupPosition);
			bundle.putParcelableArrayList(EXTRA_EDIT_CONFIG_LIST, configTypes.get(groupPosition).getList());
			bundle.putBoolean("edit_config",true);
			// Opens the detail page through the router with the product, its group index and the
			// whole group list, marked as coming from "assemble" in edit mode.
			ARouter.getInstance()
					.build("/product/newDetail")
					.withBundle("bundle",bundle)
					.navigation();
		}
	}

	@Override
	public void onItemLongClick(final int groupPosition, final int childPosition) {
		// A new confirmation dialog is built on each long press; only the OK button id acts, and
		// every other id is ignored.
		removeDialog = new PriceAssembleDialog(this);
		removeDialog.showOkButton("移除");
		removeDialog.setOnButtonClickListener(new PriceAssembleDialog.OnButtonClickListener() {
			@Override
			public void onClick(int id) {
				switch (id) {
					case R.id.price_select_dialog_ok:
						// The bounds are checked again inside the callback because the group list
						// may have changed while the dialog was open.
						if (null != configTypes && groupPosition < configTypes.size() && null != configTypes.get(groupPosition) && null != configTypes.get(groupPosition).getList() && childPosition < configTypes.get(groupPosition).getList().size()) {
							//友盟统计
							MobclickAgent.onEvent(PriceAssembleEditActicity.this, "chuanji_remove", "yc");
							// The product is removed from AssembleProductStore by its product id
							// and also from the in-memory group list, so both stay in step;
							// onCompareToggled then refreshes the group and the totals.
							AssembleProductStore.removeProduct(PriceAssembleEditActicity.this, configTypes.get(groupPosition).getList().get(childPosition).getProID());
							configTypes.get(groupPosition).getList().remove(childPosition);
							onCompareToggled(groupPosition);
						}

						if (null != removeDialog && removeDialog.isShowing()) {
							removeDialog.dismiss();
						}
						break;
					default:
						break;
				}
			}
		});
		removeDialog.show();
	}

	//检查必选项是否添加
	private int checkRequiredConfig() {
		if (null == selectedProducts || selectedProducts.size() == 0) {
			selectedProducts = AssembleProductStore.getSelectedProducts(this);
			if (null == selectedProducts || selectedProducts.size() == 0) {
				Toast.makeText(this, "CPU为必选配置，请添加商品", Toast.LENGTH_SHORT).show();
				return -1;
			}
		}
		//判断是否同时购买了APU和CPU
		boolean isBuyedCPU = false;
		boolean isBuyedAPU = false;
		// Scans the selection once to record whether subcategory "28" or "383" appears; these
		// flags drive both the conflict check and the substitution rule below.
		for (int i = 0; i < selectedProducts.size(); i++) {
			String subCateId = selectedProducts.get(i).getSubcateID();
			if (!TextUtils.isEmpty(subCateId)) {
				if (subCateId.equals("28")) {
					isBuyedCPU = true;
				} else if (subCateId.equals("383")) {
					isBuyedAPU = true;
				}
			}
		}
		if (isBuyedCPU && isBuyedAPU) {
			Toast.makeText(this,MAppliction.getInstance().getResources().getString(R.string.price_assemble_cpu_info),Toast.LENGTH_SHORT).show();
			return -1;
		}
		if (null == configTypes) {
			return -1;
		}
		for (int i = 0; i < configTypes.size(); i++) {
			// Only groups whose isMust equals "1" are checked; a null or any other value means the
			// group is optional.
			if (null != configTypes.get(i).getIsMust() && configTypes.get(i).getIsMust().equals("1")) {
				String typeName = configTypes.get(i).getName();
				String subcateId = configTypes.get(i).getSubcateID();
				//判断该必选项是否已添加商品
				boolean isExistProudct = false;
				ArrayList<PriceAssemblePerhaps> ps = null;
				StringBuilder ss  = null;
				for (int j = 0; j < selectedProducts.size(); j++) {
					String tempId = selectedProducts.get(j).getSubcateID();

					// A required group is met by a product with the same subcategory id. The group
					// with id "28" is also met when "383" is chosen without "28". For example,
					// choosing only "383" passes the "28" group.
					if (!TextUtils.isEmpty(tempId) && tempId.equals(subcateId)
							|| (!TextUtils.isEmpty(subcateId) && subcateId.equals("28") && !isBuyedCPU && isBuyedAPU)) {
						isExistProudct = true;
						break;
					} else {
						// Otherwise the group's alternative subcategories are tried; a match on
						// any of them also meets the requirement. The message text is rebuilt from
						// the group name for each product examined.
						ps = configTypes.get(i).getPerhapsList();
						if (null != ps && ps.size() > 0) {
							ss = new StringBuilder();
							ss.append(typeName+"或");
							for(int k = 0 ; k<ps.size();k++){
								String sub = ps.get(k).getSubcateId();
								if(null !=selectedProducts.get(j).getSubcateID()&& selectedProducts.get(j).getSubcateID().equals(sub)){
									isExistProudct = true;
									break;
								}
								ss.append(ps.get(k).getSubcateName());
							}
						}
					}
				}

				if (!isExistProudct) {
					// When the group has alternatives, the toast lists the group name and the
					// alternative names; otherwise it only names the group as required.
					if (null != ps && ps.size() > 0&&ss!=null) {
						Toast.makeText(this, ss.toString() + "至少选择一个", Toast.LENGTH_SHORT).show();
						return -1;
					} else {
						Toast.makeText(this, typeName + "为必选配置，请添加商品", Toast.LENGTH_SHORT).show();
						return -1;
					}

				}
			}
		}

		return 0;
	}

	@Override
	public void loadData3() {
		if (null != presenter) {
			// Sends the current mainId and assembleItem; the clear action nulls the item's list
			// before calling this.
			presenter.loadAssembleInfo(mainId, assembleItem);
		}
	}

	@Override
	public void onNumberChanged() {
		updateTotals();
	}

	/**
	 * Keeps at most one checked product per group: checking an item first unchecks all of its
	 * siblings, while unchecking affects only that item. This matches updateTotals, which takes
	 * only one checked product per group.
	 */
	public void setProductChecked(int groupPosition, int itemPosition, boolean isChecked) {
		if (null != configListView && null != configTypes && groupPosition < configTypes.size() && null != configTypes.get(groupPosition).getList() && itemPosition < configTypes.get(groupPosition).getList().size()) {
			if (isChecked) {
				for (int i = 0; i < configTypes.get(groupPosition).getList().size(); i++) {
					configTypes.get(groupPosition).getList().get(i).setChecked(false);
				}
				configTypes.get(groupPosition).getList().get(itemPosition).setChecked(true);
			} else {
				configTypes.get(groupPosition).getList().get(itemPosition).setChecked(false);
			}
			//展开选中项
			configListView.collapseGroup(groupPosition);
			configListView.expandGroup(groupPosition);
			updateTotals();
		}
	}

	@Override
	public void showAssembleItem(PriceAssembleItem assembleItem) {
		this.assembleItem = assembleItem;
	}

	@Override
	public void onCompareToggled(int groupPosition) {
		// The group is refreshed only when the list exists, but the totals are recomputed in every
		// case.
		if (null != configListView && null != configTypes) {
			//展开选中项
			configListView.collapseGroup(groupPosition);
			configListView.expandGroup(groupPosition);
		}
		updateTotals();
	}

	/**
	 * 更新总价
	 */
	public void updateTotals() {
		// The item works as a gate. Once it is set, totals come from the checked products in
		// configTypes, and configTypes must already be loaded because it is indexed without a null
		// check.
		if (null != assembleItem) {
			selectedProducts = null;
			for (int i = 0; i < configTypes.size(); i++) {

				ArrayList<ProductPlain> selectedList = configTypes.get(i).getList();
				if (null != selectedList) {
					for (int j = 0; j < selectedList.size(); j++) {
						ProductPlain selectedProductItem = selectedList.get(j);
						// Only the first checked product in each group is counted; the break skips
						// any later ones.
						if (selectedProductItem.isChecked()) {
							if (null == selectedProducts) {
								selectedProducts = new ArrayList<ProductPlain>();
							}
							selectedProducts.add(selectedProductItem);
							break;
						}
					}
				}
			}

			// When no group has a checked product, selectedProducts stays null and all three views
			// show zero.
			if (null == selectedProducts) {
				totalPriceView.setText("0");
				productCountView.setText(String.format(getString(R.string.price_assemble_config_count), "0"));
				cooperationTotalPriceView.setText(String.format(getString(R.string.price_assemble_config_cooperation_total_price), "0"));
				return;
			}

			double priceTemp = 0;
			double cooperationPriceTemp = 0;
			int productCountTemp = 0;
			for (int i = 0; i < selectedProducts.size(); i++) {
				double price = 0;
				// A price that is null or not a number counts as 0 instead of stopping the sum;
				// the cooperation price below is handled the same way.
				try {
					price = Double.parseDouble(selectedProducts.get(i).getPrice());
				} catch (Exception e) {
					e.printStackTrace();
				}
				double cooperationPrice = 0;
				try {
					cooperationPrice = Double.parseDouble(selectedProducts.get(i).getCooperationPrice());
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Each price is multiplied by the product's quantity. For example, price "1299" ×
				// 2 plus price "599" × 1 gives 3197.0, and the count shows 3.
				priceTemp += price * (selectedProducts.get(i).getNumber());
				cooperationPriceTemp += cooperationPrice * (selectedProducts.get(i).getNumber());
				productCountTemp += selectedProducts.get(i).getNumber();
			}

			productTotalPrice = priceTemp;
			cooperationTotalPrice = cooperationPriceTemp;

			totalPriceView.setText(priceTemp + "");
			productCountView.setText(String.format(getString(R.string.price_assemble_config_count), productCountTemp));
			cooperationTotalPriceView.setText(String.format(getString(R.string.price_assemble_config_cooperation_total_price), cooperationTotalPrice + ""));
		} else {
			//清空配置单
			totalPriceView.setText("0");
			productCountView.setText(String.format(getString(R.string.price_assemble_config_count), "0"));
			cooperationTotalPriceView.setText(String.format(getString(R.string.price_assemble_config_cooperation_total_price), "0"));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The product count view doubles as the "clear configuration" button and asks for
			// confirmation first.
			case R.id.product_count:       //清除配置
				clearDialog = new PriceDialig(PriceAssembleEditActicity.this);
				clearDialog.setOnDialogClickListener(new PriceDialig.OnDialogClickListener() {

					@Override
					public void onClick(int id) {
						switch (id) {
							case R.id.price_dialog_bt_exchange:
								//友盟统计
								MobclickAgent.onEvent(PriceAssembleEditActicity.this, "chuanji_remove", "qk");
								//清空配置单
								if (null != assembleItem) {
									// Clearing drops the item's product list and reloads through
									// the presenter; control then falls into the cancel case so
									// the dialog is dismissed.
									assembleItem.setList(null);
								}
								dataStatusView.setStatus(DataStatusView.Status.LOADING);
								dataStatusView.setVisibility(View.VISIBLE);
								loadData3();
							case R.id.price_dialog_bt_cancel:
								if (null != clearDialog && clearDialog.isShowing()) {
									clearDialog.dismiss();
								}
								break;
							default:
								break;
						}
					}
				});
				clearDialog.setBodyText("确定清空吗？");
				clearDialog.setExchangeText("确定");
				clearDialog.show();
				break;
			case R.id.back:
			case R.id.title:
				finish();
				break;
			case R.id.data_status:
				// Only the error state retries; taps while the view is loading or hidden do
				// nothing.
				if (dataStatusView.getCurrentStatus() == DataStatusView.Status.ERROR) {
					dataStatusView.setStatus(DataStatusView.Status.LOADING);
					dataStatusView.setVisibility(View.VISIBLE);
					loadData3();
				}
				break;
			case R.id.send_config_info:

				// Checks run in order: network, then required components, then login. A missing
				// login opens the login screen and does not submit.
				if (!NetworkUtil.isNetworkAvailable(this)) {
					Toast.makeText(this, "网络信号差，请检查是否连接网络", Toast.LENGTH_SHORT).show();
					return;
				}
				//发布前检查必选配置项是否添加的了
				if (checkRequiredConfig() == -1) {
					return;
				}

				if (!LoginHelper.isLoggedIn()) {
					LoginHelper.launchLogin(PriceAssembleEditActicity.this);
				} else {
					MobclickAgent.onEvent(PriceAssembleEditActicity.this, "chuanji_release");
					// Passes selectedProducts and productTotalPrice as last set by updateTotals or
					// checkRequiredConfig.
					Intent intent = new Intent(PriceAssembleEditActicity.this, PriceAssembleConfigInfoActivity.class);
					intent.putExtra("product_total_price", productTotalPrice);
					intent.putExtra("edit_config",true);
					intent.putParcelableArrayListExtra("config_list", selectedProducts);
					if (null != assembleItem) {
						// When a user is logged in and that user differs from the configuration's
						// owner, "edit_new" is set; the existing title, type, description and
						// mainId are passed in every case.
						if (!TextUtils.isEmpty(UserInfoStore.getUserId()) && !UserInfoStore.getUserId().equals(assembleItem.getUserId())) {
							intent.putExtra("edit_new", true);
						}
						intent.putExtra("config_title", assembleItem.getTitle());
						intent.putExtra("config_type", assembleItem.getCateID());
						intent.putExtra("edit_mainId", mainId);
						intent.putExtra("config_description", assembleItem.getDescription());
					}

					startActivity(intent);
				}

				//离开事件
				try {
					ZOLFromEvent zolFromEvent = DiyListEvents.diyListFromEvent("submit")
							.setStartTime(opemTime)
							.setActionType("click").setFromModule("navigate").build();
					//落地事件
					ZOLToEvent zolToEvent = DiyDescriptionEvents.diyDescriptionToEvent();

					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("from_diy_id",mainId);
						jsonObject.put("to_diy_id",mainId);
					} catch (JSONException e) {
					}
					ZolEventReporter.sendFromToEvent(zolFromEvent,zolToEvent);
				} catch (Exception e) {
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		clearDialog = null;
		// Pairs with registerReceiver in initListener.
		unregisterReceiver(updateReceiver);
		super.onDestroy();
	}
}
