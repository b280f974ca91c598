/*
 * Shows a tabbed pager of ProductAssembleConfigFragment pages with an edit mode in which items on
 * the visible page can be selected and deleted. The tab strip and ViewPager drive each other, and
 * onPageSelected records currentIndex. Every edit, select-all and delete action uses currentIndex
 * to find the current page in the fragments map that the pager adapter fills. The edit button
 * toggles isEdit and the bottom bar, and the delete button opens a confirm dialog. That dialog
 * deletes locally for page 2, or otherwise through a JSON POST sent from a worker thread. EventBus
 * events and a finish broadcast also feed into this state.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.checkprice.model.MyAssembleEditVisible;
import com.obtavel.android.checkprice.model.MyAssembleSelectStatus;
import com.obtavel.android.checkprice.utils.OperateDialog;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.statistics.diy.DiyConfigurationEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.FragmentManagerPagerAdapter;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.jsonparser.ForumJsonBuilder;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAssembleMyConfigActivity extends
		BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it listens only while this activity
	 * exists.
	 */
	private FinishReceiver finishReceiver;
	private TextView title;
	private TextView btnRight;
	private ImageView ivSelectAll;
	private ViewPager viewPager;
	private RelativeLayout relEdit;
	private TextView tvSelectAll;
	private TextView tvDelete;
	/**
	 * Held as a field so the dialog's click listener can dismiss the instance it was created with.
	 */
	OperateDialog operateDialog;
	
	private String[] titles;
	private CommonTabLayout tabLayout;
	private boolean isEdit;
	/**
	 * Filled by ConfigPagerAdapter.getItem, keyed by page position. A page that has not been
	 * created yet has no entry, so actions on it do nothing.
	 */
	private HashMap<Integer,Fragment> fragments = new HashMap<Integer,Fragment>();
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
	private int currentIndex;// 0 配置 1收藏 2草稿
	
	private ConfigPagerAdapter pagerAdapter;
	/**
	 * Holds the "state" value from the last delete response until the UI-thread runnable reads it.
	 * It is reset to null on every outcome, so one response's value never carries into the next.
	 */
	String state = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_assemble_my_config_activity);
		setStatusBarColor(getResources().getColor(R.color.white));
		// The steps run in this order because initTabTitles needs no views, but the adapter's
		// getCount reads titles and setTabData reads mTabEntities. setOnclick needs the views that
		// initUI found.
		initUI();
		initTabTitles();
		initViewPager();
		setOnclick();
		finishReceiver = new FinishReceiver();
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("finsh_activity");
		registerReceiver(finishReceiver, iFilter);
		MAppliction.getInstance().attachSwipeBack(this);
		// EventBus throws if the same subscriber is registered twice, so registration is guarded.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}

	public void hideEditButton(){
		btnRight.setVisibility(View.GONE);
	}
	
	public void showEditButton(){
		btnRight.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Any broadcast carrying the "finsh_activity" action closes this screen, whichever page is
	 * shown.
	 */
	private class FinishReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && intent.getAction() != null) {
				if (intent.getAction().equals("finsh_activity")) {
					finish();
				}
			}
		}
	}


	@Override
	protected void onDestroy() {
		unregisterReceiver(finishReceiver);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	private void initUI() {
		title = findViewById(R.id.title);
		btnRight = findViewById(R.id.right_btn);
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText(getResources().getString(R.string.product_assemble_my_config_edit));
		relEdit = findViewById(R.id.product_edit_layout);
		ivSelectAll = findViewById(R.id.product_assemble_delet_icon);
		// The tag records the select-all state: 0 for none and 1 for all. onClick casts it to
		// Integer, so it must be set here before any click can arrive.
		ivSelectAll.setTag(0);
		tvSelectAll = findViewById(R.id.tv_product_assemble_all);
		tvDelete = findViewById(R.id.tv_product_assemble_delete);
		viewPager =  findViewById(R.id.product_assemble_view_pager);
		viewPager.setOnPageChangeListener(this);
		tabLayout = findViewById(R.id.product_assemble_tabs);
	}

	private void setOnclick() {
		title.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		ivSelectAll.setOnClickListener(this);
		tvSelectAll.setOnClickListener(this);
		tvDelete.setOnClickListener(this);
	}

	protected void initTabTitles() {
		titles = getResources().getStringArray(R.array.product_assemble_my_config);
		for (int i = 0; i < titles.length; i++) {
			mTabEntities.add(new TabEntity(titles[i], -1, -1));
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updaaCheckStatus(MyAssembleSelectStatus status) {
		if(!status.isCheck()){
			ivSelectAll.setTag(0);
			ivSelectAll.setImageResource(R.drawable.product_assemble_unselect);
		}else{
			ivSelectAll.setTag(1);
			ivSelectAll.setImageResource(R.drawable.product_assemble_delete);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updaaCheckVisible(MyAssembleEditVisible editVisible) {
		exitEditMode();
	}

	
	public void initViewPager() {
		pagerAdapter = new ConfigPagerAdapter();
		pagerAdapter.notifyDataSetChanged();
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setTabData(mTabEntities);
		// Selecting a tab moves the pager, and the pager's onPageSelected moves the tab back, so
		// both stay on the same position.
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
	}
	
	class ConfigPagerAdapter extends FragmentManagerPagerAdapter {

		public ConfigPagerAdapter() {
			super(getSupportFragmentManager());
		}

		@Override
		public Fragment getItem(int position) {
			ProductAssembleConfigFragment fragment = null;
			if(position == 1 || position ==0){
				fragment = new ProductAssembleConfigFragment(position);
			}else{
				fragment = new ProductAssembleConfigFragment(position);
			}
			// Overwrites any earlier entry for the same position, so the map holds the most recent
			// fragment the adapter returned for each page.
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			// The page count equals the number of tab titles; it is 0 until initTabTitles has run.
			return titles == null ? 0 : titles.length;
		}
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title://返回
				finish();
				break;
			case R.id.right_btn://编辑
				// The delete label is chosen on every press, before edit mode toggles: page 1
				// shows the cancel-collection text and other pages show the delete text.
				if(currentIndex == 1){
					tvDelete.setText(MAppliction.getInstance().getResources().getString(R.string.product_assemble_cancel_collection));
				}else{
					tvDelete.setText(MAppliction.getInstance().getResources().getString(R.string.product_assemble_delete));
				}
				if(!isEdit){
					isEdit = true;
					btnRight.setText(getResources().getString(R.string.cancel));
					setCurrentPageEditMode(isEdit);
					relEdit.setVisibility(View.VISIBLE);
				}else{
					exitEditMode();
				}
				break;
			case R.id.product_assemble_delet_icon://全选
			case R.id.tv_product_assemble_all:
				// A tag of 0 means nothing is selected yet, so the first press selects all and the
				// next press clears the selection.
				if((Integer)ivSelectAll.getTag() == 0){
					ivSelectAll.setTag(1);
					ivSelectAll.setImageResource(R.drawable.product_assemble_delete);
					selectAllCurrentPage();
				}else{
					ivSelectAll.setTag(0);
					ivSelectAll.setImageResource(R.drawable.product_assemble_unselect);
					deselectAllCurrentPage();
				}
				break;
			case R.id.tv_product_assemble_delete:
				showDeleteConfirmDialog();
				break;
			default:
				break;
		}
	}

	
	private void selectAllCurrentPage() {
		ProductAssembleConfigFragment currentPage = getCurrentPage();
		if (currentPage != null) {
			currentPage.refreshAdapterAll();
		}
	}
	
	private void deselectAllCurrentPage() {
		BaseAssembleFragment currentPage = getCurrentPage();
		if (currentPage != null) {
			currentPage.refreshAdapterChecked();
		}
	}
	
	private ProductAssembleConfigFragment getCurrentPage() {
		// Returns null when the page at currentIndex has not been created, so callers must check
		// for null.
		if (fragments == null || !fragments.containsKey(currentIndex)) return null;
		
		return (ProductAssembleConfigFragment) fragments.get(currentIndex);
	}

	private void setCurrentPageEditMode(boolean isEdit) {
		ProductAssembleConfigFragment currentPage = getCurrentPage();
		if (currentPage != null) {
			currentPage.setEditMode(isEdit);
		}
	}

	/**
	 * Resets isEdit, the page's edit mode, the select-all tag and icon, the bottom bar and the
	 * button label together, so none of them is left behind in edit state.
	 */
	private void exitEditMode() {
		isEdit = false;
		setCurrentPageEditMode(isEdit);
		ivSelectAll.setTag(0);
		ivSelectAll.setImageResource(R.drawable.product_assemble_unselect);
		relEdit.setVisibility(View.GONE);
		btnRight.setText(getResources().getString(R.string.product_assemble_my_config_edit));
	}
	
	private void resetCurrentPage() {
		BaseAssembleFragment currentPage = getCurrentPage();
		if (currentPage != null) {
			currentPage.refreshItems();
		}
	}
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		// Edit mode is left before currentIndex changes, so setEditMode(false) reaches the page
		// being left rather than the new one.
		exitEditMode();
		currentIndex = position;
		tabLayout.setCurrentTab(position);
		// The event value is "peizhi" for position 0, "shoucang" for 1, and "caogao" for any other
		// position.
		MobclickAgent.onEvent(this,"chanpinku_cuanjiguangchang_mypeizhi_tab",position == 0 ? "peizhi" : position==1?"shoucang":"caogao");
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	

	private void showDeleteConfirmDialog() {
		BaseAssembleFragment currentPage = getCurrentPage();
		if (currentPage != null) {
			ArrayList<String> ids;
			// Page 1 asks the fragment for its selected ids with true and other pages with false.
			// If nothing is selected, no dialog opens.
			if(currentIndex == 1){
				ids = currentPage.getSelectedIds(true);
			}else{
				ids = currentPage.getSelectedIds(false);
			}
			if(ids != null && ids.size()>0){
				final JSONArray mainIds = new JSONArray();
				for (int i = 0; i < ids.size(); i++) {
					mainIds.put(ids.get(i));
				}
				
				View deleteDialogView = null;
				deleteDialogView = getLayoutInflater().inflate(R.layout.product_assemble_delete_dialog, null);
				operateDialog = new OperateDialog(this, deleteDialogView);
				Window deleteDialogWindow = operateDialog.getWindow();
				WindowManager.LayoutParams lp = deleteDialogWindow
						.getAttributes();
				deleteDialogWindow.setGravity(Gravity.CENTER);
				lp.height = DensityUtils.dpToPx(145.0F);
				deleteDialogWindow.setAttributes(lp);
				SpannableStringBuilder builder = new SpannableStringBuilder();
				// The count inserted into the text is the number of ids; for example, two selected
				// ids ["a","b"] give a mainIds length of 2 and the string "2".
				String dialogTitle = String.format(getResources().getString(R.string.product_assemble_delete_count),mainIds.length()+"");
				builder.append(dialogTitle);
				ForegroundColorSpan blueSpan = new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_0888F5));
				// Colors only the character at index 2 of the formatted text, so the text must be
				// at least three characters long.
				builder.setSpan(blueSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				operateDialog.setTipText(builder);
				operateDialog.setClickListener(new OperateDialog.ClickListener() {
					@Override
					public void onClick(int id) {
						switch (id) {
						case R.id.dialog_cancel:
							if (operateDialog != null && operateDialog.isShowing()) {
								operateDialog.dismiss();
							}
							break;
						case R.id.dialog_ok:
							if (operateDialog != null && operateDialog.isShowing()) {
								operateDialog.dismiss();
							}
							// The choice is made when OK is pressed, using the current value of
							// currentIndex. Page 2 deletes locally; other pages send mainIds to
							// the server.
							if(currentIndex == 2){
								deleteLocalConfigs();
							}else{
								deleteRemoteConfigs(mainIds);
							}
							break;
						default:
							break;
						}
					}
				});
				operateDialog.show();
			}
		}
	}
	
	private void deleteLocalConfigs() {
		// Calls ProductUrls.clearFavorites on this context instead of using the selected ids, then
		// refreshes the page, leaves edit mode and hides the edit button.
		ProductUrls.clearFavorites(this);
		resetCurrentPage();
		exitEditMode();
		hideEditButton();
		if(getCurrentPage()!=null){
			getCurrentPage().resetList();
		}
		Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
		reportDeleteEvent();
	}

	private void reportDeleteEvent() {
	ZOLFromEvent fromEvent = null;
		if (currentIndex == 0) {//配置
			// Each branch builds the same click event for a different page. Every branch uses
			// lastActiveTime as the start time.
			fromEvent = DiyConfigurationEvents.configurationDetailFromEvent("delete").setAction("click").setFunctionType("pagefunction").setStartTime(lastActiveTime).build();
		}else if (currentIndex == 1){//收藏
			fromEvent = DiyConfigurationEvents.favoriteFromEvent("delete").setAction("click").setFunctionType("pagefunction").setStartTime(lastActiveTime).build();
		}else {//草稿
			fromEvent = DiyConfigurationEvents.draftFromEvent("delete").setAction("click").setFunctionType("pagefunction").setStartTime(lastActiveTime).build();
		}

		ZolEventReporter.sendFromEvent(fromEvent);
	}

	private void deleteRemoteConfigs(final JSONArray mainIds){
		// Without a network connection, a failure toast appears and no request or event is sent.
		if(!NetworkUtil.isNetworkAvailable(this)){
			Toast.makeText(this, "删除失败，请检查网络", Toast.LENGTH_SHORT).show();
    		return;
    	}
		MobclickAgent.onEvent(this, "chuanji_wo","yc");
		new Thread(new Runnable(){
			@Override
			public void run() {
				try {
					JSONObject jb= new JSONObject();
					jb.put("ssid",UserInfoStore.getSsid());
					jb.put("mainId",mainIds);
					// The body carries the ssid, the selected ids as a JSON array, and fixed
					// "action" and "from" values. ForumJsonBuilder.appendTokenFields returns the
					// object that is actually posted.
					jb.put("action","3");
					jb.put("from","3");
					final JSONObject jsonObject=ForumJsonBuilder.appendTokenFields(jb);
					String url= ProductUrls.ZJ_EDIT_PLAN_URL;
					NetContent.postJsonRequest(url, new Response.Listener<JSONObject>() {

								@Override
								public void onResponse(JSONObject arg) {
									if (arg != null && arg.toString() != null) {
										try {
											JSONObject j = new JSONObject(
													arg.toString());
											if(j.has("state")){
												state = j.optString("state");
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
									// The listener only records state; the result is acted on in
									// runOnUiThread because it touches views and shows toasts.
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											// Only a state of exactly "1" counts as success; a
											// missing, empty or other value shows the failure
											// toast.
											if(!TextUtils.isEmpty(state) && state.equals("1")){
												state = null;
												resetCurrentPage();
												exitEditMode();
												Toast.makeText(ProductAssembleMyConfigActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
											}else{
												state =  null;
												Toast.makeText(ProductAssembleMyConfigActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
											}
										}
									});
								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											state =  null;
											Toast.makeText(ProductAssembleMyConfigActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
										}
									});
								}
							}, jsonObject);
					// Runs on the worker thread right after postJsonRequest returns, without
					// waiting for either listener, so the event is sent whatever the response is.
					reportDeleteEvent();
				} catch (JSONException e) {
					// A JSONException while building the body only prints a stack trace; no
					// request is sent, no event is reported and no toast appears.
					e.printStackTrace();
				}
				
			}
		}).start();
	}
	
	

}
