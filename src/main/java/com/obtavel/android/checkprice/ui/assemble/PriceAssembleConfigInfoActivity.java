/*
 * Lets the user name a parts list, pick one list type from a grid and write a description, then
 * preview or publish it. onCreate wires the views and reads the products, total price and any edit
 * values from the launching Intent, then fetches the type choices over the network. Both buttons
 * first run validateInput, which refreshes configTitle and configDescription. Each button then
 * starts an AsyncTask that posts the products as JSON and handles the reply on the UI thread.
 * After a successful publish, the screen sends ACTION_FINISH_ACTIVITY, opens
 * ProductAssembleMyConfigActivity and finishes.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.CheckPriceJsonParser;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.adapter.assemble.PriceAssembleInfoAdapter;
import com.obtavel.android.checkprice.model.PriceAssmbleConfigInfoType;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.view.NewsComplainlayout;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyDescriptionEvents;
import com.obtavel.android.statistics.diy.DiyDetailEvents;
import com.obtavel.android.ui.EvaluateDialog;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.jsonparser.ForumJsonBuilder;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置单类型选择界面
 */
public class PriceAssembleConfigInfoActivity extends ZHActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Intent extra keys read in loadConfigFromIntent. EXTRA_CONFIG_TITLE, EXTRA_CONFIG_TYPE and
	 * EXTRA_CONFIG_DESCRIPTION are read only when EXTRA_EDIT_CONFIG is true.
	 */
	public final static String EXTRA_CONFIG_LIST = "config_list";
	public final static String EXTRA_CONFIG_TITLE = "config_title";
	public final static String EXTRA_CONFIG_TYPE = "config_type";
	public final static String EXTRA_CONFIG_DESCRIPTION = "config_description";
	/**
	 * Broadcast action sent after a successful publish.
	 */
	public final static String ACTION_FINISH_ACTIVITY = "finsh_activity";
	public final static String EXTRA_CHECK_LIST = "check_list";
	public final static String EXTRA_PRODUCT_TOTAL_PRICE = "product_total_price";
	/** 编辑配置单 **/
	public final static String EXTRA_EDIT_CONFIG = "edit_config";
	/** 编辑草稿 **/
	public final static String EXTRA_EDIT_NEW = "edit_new";
	/**
	 * Id of the list being edited; SubmitConfigTask sends it in place of "0" when republishing,
	 * and PreviewConfigTask reports it in its event.
	 */
	public final static String EXTRA_EDIT_MAIN_ID = "edit_mainId";
	private NewsComplainlayout rootView;
	private ScrollView scrollView;
	private Button backButton;
	private EditText titleEdit;
	private GridView configGrid;
	private TextView sendButton;
	private TextView previewButton;
	private EditText descriptionEdit;
	/**
	 * Stays null until the type request succeeds, so grid taps are ignored before then or if that
	 * request fails.
	 */
	private ArrayList<PriceAssmbleConfigInfoType> configTypes;
	private ArrayList<ProductPlain> productList;
	private double totalPrice;
	private String configTitle;
	private String configDescription;
	/**
	 * The single checked type, or null when none is checked; validateInput refuses to continue
	 * while it is null.
	 */
	private PriceAssmbleConfigInfoType selectedConfigType;
	private PriceAssembleInfoAdapter configAdapter;
	private ProgressBar progressBar;
	private boolean isEditConfig;
	private boolean isEditNew;
	private String editMainId;
	private String editConfigType;
	private MAppliction appInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.price_assmble_config_info);
		initViews();
		bindListeners();
		// Must run after initViews, because in edit mode it writes into titleEdit and
		// descriptionEdit.
		loadConfigFromIntent();
		appInstance = MAppliction.getInstance();
		appInstance.attachSwipeBack(this);
	}

	private void initViews() {
		rootView = findViewById(R.id.root_view);
		scrollView = findViewById(R.id.scroll_view);
		backButton = findViewById(R.id.back);
		backButton.setVisibility(Button.VISIBLE);
		ThemeHelper.initTitleBar(this, true, false, false, "配置清单", null,null);
		titleEdit = findViewById(R.id.price_assmble_title);
		configGrid = findViewById(R.id.price_assmble_grid_view);
		sendButton = findViewById(R.id.send_config);
		previewButton = findViewById(R.id.price_preview);
		descriptionEdit = findViewById(R.id.product_assemble_des);
		progressBar = findViewById(R.id.progressbar);
		progressBar.setVisibility(View.GONE);
		// Focus listeners send an analytics event each time the title or description field gains
		// focus.
		titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					ZolEventReporter
							.sendFromEvent(DiyDescriptionEvents
									.diyDescriptionFromEvent("title")
									.setOpenTime(PriceAssembleConfigInfoActivity.this.opemTime)
									.setCategory("pagefunction")
									.build());
				}

			}
		});
		descriptionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					ZolEventReporter
							.sendFromEvent(DiyDescriptionEvents
									.diyDescriptionFromEvent("description")
									.setOpenTime(PriceAssembleConfigInfoActivity.this.opemTime)
									.setCategory("pagefunction")
									.build());
				}

			}
		});
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		configGrid.setOnItemClickListener(this);
		// Caps the title at 20 characters and the description at 200, passing the watcher the
		// string it shows for each limit.
		titleEdit.addTextChangedListener(new LengthLimitWatcher(this,
				titleEdit, 20, getString(R.string.price_assemble_string_leng)));
		descriptionEdit.addTextChangedListener(new LengthLimitWatcher(this,
				descriptionEdit, 200, getString(R.string.product_assembe_des)));
		sendButton.setOnClickListener(this);
		previewButton.setOnClickListener(this);
		rootView.setSoftInpuerListener(new NewsComplainlayout.SoftInputListener() {
			@Override
			public void onSoftInputChanged(boolean isOpen) {
				if (isOpen) {
					// 软键盘弹出时，若正在编辑描述则滚动到底部
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							if (descriptionEdit.hasFocus()) {
								scrollView.scrollTo(0, scrollView.getBottom());
							}
						}
					});
				}

			}
		});
	}

	/** 加载配置单信息 **/
	private void loadConfigFromIntent() {
		productList = getIntent()
				.getParcelableArrayListExtra(EXTRA_CONFIG_LIST);
		totalPrice = getIntent().getDoubleExtra(
				EXTRA_PRODUCT_TOTAL_PRICE, 0.0);
		// Edit mode pre-fills the title and description and remembers the type id so it can be
		// re-checked once the types arrive.
		isEditConfig = getIntent()
				.getBooleanExtra(EXTRA_EDIT_CONFIG, false);
		isEditNew = getIntent().getBooleanExtra(EXTRA_EDIT_NEW, false);
		if (isEditConfig) {
			configTitle = getIntent()
					.getStringExtra(EXTRA_CONFIG_TITLE);
			editConfigType = getIntent()
					.getStringExtra(EXTRA_CONFIG_TYPE);
			titleEdit.setText(configTitle);
			configDescription = getIntent().getStringExtra(
					EXTRA_CONFIG_DESCRIPTION);
			descriptionEdit.setText(configDescription);
		}
		editMainId = getIntent().getStringExtra(EXTRA_EDIT_MAIN_ID);
		// The types come back asynchronously, so selectedConfigType can be restored only inside
		// this callback. In edit mode the first type whose id equals editConfigType is checked and
		// selected; if none matches, nothing is selected. On error no adapter is set and
		// configTypes stays null.
		NetContent.getStringWithPv(ProductUrls.ZJ_TYPE_URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String result) {
						configTypes = CheckPriceJsonParser
								.parseConfigInfoTypes(result);
						if (configTypes != null && isEditConfig) {
							for (int i = 0; i < configTypes.size(); i++) {
								if (configTypes.get(i).getId() != null
										&& configTypes.get(i).getId()
												.equals(editConfigType)) {
									configTypes.get(i).setCheck(true);
									selectedConfigType = configTypes.get(i);
									break;
								}
							}

						}
						configAdapter = new PriceAssembleInfoAdapter(
								PriceAssembleConfigInfoActivity.this,
								configTypes);
						configGrid.setAdapter(configAdapter);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.send_config:
			if (!validateInput())
				return;
			progressBar.setVisibility(View.VISIBLE);
			// Disabling the button stops a second submit while this one runs;
			// SubmitConfigTask.onPostExecute enables it again whatever the outcome.
			sendButton.setEnabled(false);
			new SubmitConfigTask().execute();
			break;
		case R.id.price_preview:
			if (!validateInput())
				return;
			// Preview shows no progress bar and leaves the button enabled.
			new PreviewConfigTask().execute();
			break;
		default:

			break;
		}
	}

	/**
	 * Rejects, with a toast, a blank title or one under 4 characters, so "abc" fails and "abcd"
	 * passes; it also rejects a missing type or no network. A null productList fails with no
	 * message. It also copies the current field text into configTitle and configDescription, which
	 * the tasks then send.
	 */
	public boolean validateInput() {
		configTitle = titleEdit.getText().toString();
		configDescription = descriptionEdit.getText().toString();
		if (configTitle == null || configTitle.trim() == ""
				|| configTitle.trim().equals("")) {
			Toast.makeText(this,
					getString(R.string.price_assemble_string_leng),
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (configTitle.length() < 4) {
			Toast.makeText(this,
					getString(R.string.price_assemble_string_leng),
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (selectedConfigType == null) {
			Toast.makeText(this, "请选择配置单类型", Toast.LENGTH_SHORT).show();
			return false;
		} else if (productList == null) {
			return false;
		}
		if (!NetworkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, "网络信号差，请检查是否连接网络",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Single-choice toggle: tapping the checked item clears it and leaves nothing selected,
		// while tapping any other item clears all checks first and checks only that one. The
		// adapter is then given the list again so the grid redraws.
		if (configTypes != null && position < configTypes.size()) {
			if (configTypes.get(position).isCheck()) {
				configTypes.get(position).setCheck(false);
				selectedConfigType = null;
			} else {
				for (int i = 0; i < configTypes.size(); i++) {
					configTypes.get(i).setCheck(false);
				}
				configTypes.get(position).setCheck(true);
				selectedConfigType = configTypes.get(position);
			}
			configAdapter.setInfos(configTypes);
			try {
				ZolEventReporter
						.sendFromEvent(DiyDescriptionEvents
								.diyDescriptionFromEvent("type")
								.setParam("type_local_" + (position + 1))
								.setOpenTime(PriceAssembleConfigInfoActivity.this.opemTime)
								.setCategory("pagefunction")
								.build());
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sent on every pause, not only when the screen closes.
		ZolEventReporter
				.sendFromEvent(DiyDescriptionEvents
						.diyDescriptionFromEvent("back")
						.setCategory("close")
						.setOpenTime(PriceAssembleConfigInfoActivity.this.opemTime)
						.build());
	}

	/** 预览配置单 **/
	class PreviewConfigTask extends AsyncTask<Object, Object, String> {
		@Override
		protected String doInBackground(Object... params) {
			JSONArray productsJson = buildProductsJson();
			if (selectedConfigType == null)
				return null;
			// totalPrice + "" gives Java's double text, so 1299 is sent as "1299.0".
			String string = ForumJsonBuilder.buildProductSubmitJson(UserInfoStore.getSsid(),
					configTitle, selectedConfigType.getId(),
					totalPrice + "", configDescription, productsJson);
			String url = null;
			try {
				// The version code is appended right after "vs=and"; for example, code 123 gives
				// "&vs=and123".
				url = NetConnect
						.postWithImei(
								ProductUrls.ZJ_DETAIL_URL
										+ "&vs=and"
										+ DeviceInfo.getInstance().appVersionCode,
								string);
			} catch (IOException e) {
				// On a network failure url stays null, and onPostExecute shows the failure toast.
				e.printStackTrace();
			}
			try {
				ZOLFromEvent preview = DiyDescriptionEvents
						.diyDescriptionFromEvent("preview")
						.setOpenTime(PriceAssembleConfigInfoActivity.this.opemTime)
						.build();
				ZOLToEvent to = DiyDetailEvents.diyPreviewToEvent();
				JSONObject extra = null;
				// The extra is attached only in edit mode, with the same id as both source and
				// target; otherwise it stays null.
				if (isEditConfig) {
					extra = new JSONObject();
					try {
						extra.put("from_diy_id", editMainId);
						extra.put("to_diy_id", editMainId);
					} catch (JSONException e1) {

					}
				}
				ZolEventReporter.sendFromToEventWithExtra(preview, to, extra);
			} catch (Exception e) {

			}
			// The raw response body, which onPostExecute treats as HTML.
			return url;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				// A reply of 20 characters or fewer is treated as a failed preview; anything
				// longer is handed to PriceAssemblePreview under the "html" key.
				if (result.length() > 20) {
					Intent intent = new Intent(
							PriceAssembleConfigInfoActivity.this,
							PriceAssemblePreview.class);
					intent.putExtra("html", result);
					startActivity(intent);
				} else {
					Toast.makeText(PriceAssembleConfigInfoActivity.this,
							"预览失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(PriceAssembleConfigInfoActivity.this, "预览失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Builds one object per product with its sub-category, maker, product id and quantity, in list
	 * order. An empty list gives an empty array. A JSONException skips only that product. It
	 * expects productList to be non-null, which validateInput has checked.
	 */
	public JSONArray buildProductsJson() {
		JSONArray productsJson = new JSONArray();
		for (int i = 0; i < productList.size(); i++) {
			JSONObject productJson = new JSONObject();
			try {
				productJson.put("subId", productList.get(i).getSubcateID());
				productJson.put("manuId", productList.get(i).getManuID());
				productJson.put("proId", productList.get(i).getProID());
				productJson.put("num", productList.get(i).getNumber());
				productsJson.put(productJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return productsJson;
	}

	class SubmitConfigTask extends AsyncTask<Object, Object, String> {
		@Override
		protected String doInBackground(Object... params) {
			JSONArray productsJson = buildProductsJson();
			String string = null;
			// Only a published list being edited is sent as mode "2" with its own id. New lists
			// and drafts (isEditNew) go as mode "1" with id "0", so a draft is published as a new
			// list.
			if (isEditConfig && !isEditNew) {// 编辑发布
				// selectedConfigType is not null-checked here; it relies on validateInput having
				// passed just before execute.
				string = ForumJsonBuilder.buildReviewPostJson(UserInfoStore.getSsid(),
						"2", editMainId, configTitle,
						selectedConfigType.getId(), totalPrice + "",
						configDescription, productsJson);				
			} else {
				string = ForumJsonBuilder
						.buildReviewPostJson(UserInfoStore.getSsid(),
								"1", "0",
								configTitle, selectedConfigType.getId(),
								totalPrice + "", configDescription, productsJson);
			}
			String url = null;
			try {
				url = NetConnect.postWithImei(ProductUrls.ZJ_EDIT_PLAN_URL,
						string);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				ZolEventReporter
						.sendFromEvent(DiyDescriptionEvents
								.diyDescriptionFromEvent("submit")
								.setOpenTime(PriceAssembleConfigInfoActivity.this.opemTime)
								.setCategory("pagefunction")
								.build());
			} catch (Exception e) {

			}
			return url;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			sendButton.setEnabled(true);
			// A null result (network failure) or a body that is not a JSON object ends silently,
			// apart from re-enabling the button.
			if (result != null) {
				JSONObject json = null;
				try {
					json = new JSONObject(result);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (json != null) {
					// opt returns the raw value, so only the string "1" counts as success.
					if (json.has("state")
							&& json.opt("state").equals("1")) {
						Intent intent;
						Toast.makeText(PriceAssembleConfigInfoActivity.this,
								"发表成功", Toast.LENGTH_SHORT).show();
						// Sent so other screens listening for this action can close before the
						// user's list screen opens.
						Intent intentBroadcast = new Intent();
						intentBroadcast
								.setAction(ACTION_FINISH_ACTIVITY);
						PriceAssembleConfigInfoActivity.this
								.sendBroadcast(intentBroadcast);
						intent = new Intent(
								PriceAssembleConfigInfoActivity.this,
								ProductAssembleMyConfigActivity.class);
						startActivity(intent);
						EvaluateDialog.showIfNeeded(PriceAssembleConfigInfoActivity.this,"RateUs_Trigger_Way_CJ");
						PriceAssembleConfigInfoActivity.this.finish();
					} else if (json.has("message")) {
						String message = json.optString("message");
						Toast.makeText(PriceAssembleConfigInfoActivity.this,
								message, Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(PriceAssembleConfigInfoActivity.this,
								"网络不给力,请稍后再试", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

}
