/*
 * Shows a screen of filter options for a product subcategory and returns the chosen filters to the
 * screen that opened it. `updateUI` loads the option groups on a background thread and fills an
 * expandable list. Each child tap updates the adapter's check state and records the choice in
 * `urlMaps` through `setUrls`. The submit button flattens `urlMaps` into a caret-separated
 * parameter string and returns it in the result intent. The result also carries the adapter state
 * and a `UrlMapsVar`, which `onCreate` reads back so a reopened screen restores earlier
 * selections.
 */
package com.obtavel.android.ui.produ;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.api.ProductApi;
import com.obtavel.android.model.produ.UrlMapsVar;
import com.obtavel.android.model.produ.VK;
import com.obtavel.android.model.produ.VKVector;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

//筛选 子菜单
public class Prod_SearchActi extends ZHActivity{
	
	
	private static final String SX = "筛选";
	
	Button clearAllB;
	Button submitB;
	
	ExpandableListView exListV;
	
	/**
	 * Parallel lists filled by `updateUI`: the group at position g has its header in
	 * `mvkNames.get(g)` and its options in `mvkValues.get(g)`, indexed by child position.
	 */
	ArrayList<VK> mvkNames;
	ArrayList<VK[]> mvkValues;
	ZolexAdapter eAdapter;
	ProgressDialog progressDialog;
	
	
	/**
	 * Adapter check state that arrives in the extras and is handed back to the adapter once it
	 * exists; it is null when the caller sent none.
	 */
	private HashMap<Integer, HashMap<Integer, String>> groupMaps = new HashMap<Integer, HashMap<Integer, String>>();
	private HashMap<Integer, HashMap<Integer, Integer>> radlistselects = new HashMap<Integer, HashMap<Integer, Integer>>();
	
	String subcatid;
	String manuid;
	private String title;
	
	/**
	 * Runs the base class's `buttonKeyBack` hook and then closes without calling `setResult` here.
	 */
	View.OnClickListener titleButLis = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			buttonKeyBack();
			Prod_SearchActi.this.finish();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.highsearch_expandlist);
		
		exListV = this.findViewById(R.id.prod_catesub_explist2);
		clearAllB = this.findViewById(R.id.highsearch_button);
		clearAllB.setOnClickListener(clickLis);
		exListV.setOnChildClickListener(childClickListener);
		exListV.setOnGroupClickListener(GroupClickListener);
		exListV.setGroupIndicator(null);
		
		submitB =  this.findViewById(R.id.highsubmit_button);
		submitB.setOnClickListener(clickLis);
		
		Bundle b = this.getIntent().getExtras();
		subcatid = b.getString("subcatid");
		manuid = b.getString("manuid");
		title = b.getString("lbname");
		
		// The casts are unchecked; they rely on the caller having stored these exact map types
		// under these keys.
		groupMaps = (HashMap<Integer, HashMap<Integer, String>>) b.getSerializable("GroupMaps");
		radlistselects = (HashMap<Integer, HashMap<Integer, Integer>>) b.getSerializable("Radlist");
		UrlMapsVar um = (UrlMapsVar)b.getSerializable("urlMaps");
		// The `if` guards only the `urlMaps` assignment; the three role positions are copied
		// whenever `um` is non-null.
		if(um!=null){
			if(um.getUrlMaps()!=null)
			urlMaps = um.getUrlMaps();
			manuIdP = um.getManuIdP();
			seriesIdP = um.getSeriesIdP();
			priceIdP = um.getPriceIdP();
		}
		
		// Selections carried in from a previous visit mean there is something to submit or clear.
		if(groupMaps != null){
			submitB.setEnabled(true);
			clearAllB.setEnabled(true);
		}
		
		Log.v("Prod_SearchActi", title);
		initTitle(title);
		updateUI();
	}
	
	private void initTitle(String title){
		TextView tv = findViewById(R.id.title);
		tv.setText(title);
		Button back = findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(titleButLis);
	}
	
	
	private LinkedHashMap<Integer, String> urlMap = new LinkedHashMap<Integer, String>();
	final String BIN = "^%s=%s";
	private void plusUrl(String name, String value, int groupP){
		boolean isVar = false;
		if(value.equals("不限")){
			urlMap.remove(groupP);
			if(urlMap.isEmpty()){
				submitB.setEnabled(false);
				clearAllB.setEnabled(false);
			}
		}else{
			if(name.equals("manuid")){
				name = "manuId";
				manuIdP = groupP;
				isVar = true;
			}else if(name.equals("price_range")){
				name = "priceId";
				priceIdP = groupP;
				isVar = true;
			}else if(name.equals("series_id")){
				name = "seriesId";
				seriesIdP = groupP;
				isVar = true;
			}
			
			if(isVar){
				if(urlMap.containsKey(groupP)){
					String info = urlMap.get(groupP);
					if(!info.equalsIgnoreCase(value)){
						info += ("-"+value);
					}
					urlMap.put(groupP, info);
				}else{
					String newInfo = String.format(BIN, name, value);
					urlMap.put(groupP, newInfo);
				}
			}else{
				if(urlMap.containsKey(groupP)){
					String info = urlMap.get(groupP);
					if(!info.equalsIgnoreCase(value)){
						info += ("-"+value);
					}
					urlMap.put(groupP, info);
				}else{
					urlMap.put(groupP, value);
				}
			}
			
			urlMap.put(groupP, String.format(BIN, name, value));
			submitB.setEnabled(true);
			clearAllB.setEnabled(true);
		}
	}
	
	/**
	 * Maps group position to (child position to option value); the `LinkedHashMap` keeps groups in
	 * the order they were first touched, which is the order submit writes them.
	 */
	private LinkedHashMap<Integer, HashMap<Integer, String>> urlMaps = new LinkedHashMap<Integer, HashMap<Integer, String>>();
	/**
	 * Group positions of the manufacturer, price and series groups, or -1 when that group has no
	 * active pick; submit uses them to choose the parameter name.
	 */
	private int manuIdP = -1, priceIdP = -1, seriesIdP = -1;
	/**
	 * Toggles child `childP` of group `groupP`, where `name` is the group header value and `value`
	 * is that group's options. A group entry is created up front, so `urlMaps` may briefly hold an
	 * empty map.
	 */
	private void setUrls(int groupP, int childP, String name, VK[] value){
		HashMap<Integer, String> info;
		
		if(urlMaps.containsKey(groupP)){
			info = urlMaps.get(groupP);
		}else{
			info = new HashMap<Integer, String>();
			urlMaps.put(groupP, info);
		}
		
		// Child 0 works as an all-options switch: a second tap removes the group, and a first tap
		// stores every option under its index. Because submit skips groups containing key 0,
		// either way the group adds no parameter.
		if(childP == 0){  //第一个单选项
			if(info.containsKey(childP)){  //如果之前选择过
				info.clear();
				urlMaps.remove(groupP);
				if(urlMaps.isEmpty()){
					submitB.setEnabled(false);
					clearAllB.setEnabled(false);
				}
				
				if(name.equals("manuid")){
					manuIdP = -1;
				}else if(name.equals("price_range")){
					priceIdP = -1;
				}else if(name.equals("series_id")){
					seriesIdP = -1;
				}
				
			}else{
				info.clear();
				for(int i=0; i<value.length; i++)
				info.put(i, value[i].getVal());
				
				if(name.equals("manuid")){
					manuIdP = -1;
				}else if(name.equals("price_range")){
					priceIdP = -1;
				}else if(name.equals("series_id")){
					seriesIdP = -1;
				}
				
				urlMaps.put(groupP, info);
				submitB.setEnabled(true);
				clearAllB.setEnabled(true);
			}
		}else{
			// Leaving all-options mode: the group keeps every option except index 0 and the one
			// tapped.
			if(info.containsKey(0)){   //第一项选定时
				info.remove(0);
				info.remove(childP);
				if(name.equals("manuid")){
					manuIdP = groupP;
				}else if(name.equals("price_range")){
					priceIdP = groupP;
				}else if(name.equals("series_id")){
					seriesIdP = groupP;
				}
			}else {
				// Plain toggle: tapping a stored child removes it, and removing the last one drops
				// the group and frees its role position. For example, picking children 2 then 2
				// again in group 1 leaves `urlMaps` without key 1.
				if(info.containsKey(childP)){
					info.remove(childP);
					if(info.isEmpty()){
						urlMaps.remove(groupP);
						if(urlMaps.isEmpty()){
							submitB.setEnabled(false);
							clearAllB.setEnabled(false);
						}
						if(name.equals("manuid")){
							manuIdP = -1;
						}else if(name.equals("price_range")){
							priceIdP = -1;
						}else if(name.equals("series_id")){
							seriesIdP = -1;
						}
					}else{
						if(name.equals("manuid")){
							manuIdP = groupP;
						}else if(name.equals("price_range")){
							priceIdP = groupP;
						}else if(name.equals("series_id")){
							seriesIdP = groupP;
						}
					}
				}else{
					info.put(childP, value[childP].getVal());
					if(name.equals("manuid")){
						manuIdP = groupP;
					}else if(name.equals("price_range")){
						priceIdP = groupP;
					}else if(name.equals("series_id")){
						seriesIdP = groupP;
					}
					submitB.setEnabled(true);
					clearAllB.setEnabled(true);
				}
			}
			
		}
		
	}
	
	/**
	 * Handles both bottom buttons: the submit id builds the result, and any other id clears the
	 * selections.
	 */
	View.OnClickListener clickLis = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			Log.v("purlis", "click1");
			
			//确定并返回上一页
			if(v.getId()==R.id.highsubmit_button){
				// The adapter exists only after a successful load, so submit does nothing before
				// the list has appeared.
				if(eAdapter == null){
					return;
				}
				StringBuilder sb = new StringBuilder();
				// Worked example: with subcatid 57, manuid "-1" and one price group holding values
				// a and b, the result is ^subcateId=57^priceId=a-b (values in the map's iteration
				// order).
				sb.append("^subcateId="+subcatid+"^");
				if (!manuid.equals("-1")) {
					sb.append("manuId=" + manuid + "^");
				}
				boolean isParamValue = false;
				boolean isPriceId = false;
				// `len` is decremented only for groups that are written, because skipped groups
				// `continue` first; a role group gets a closing ^ while `len` is above one.
				int len = urlMaps.keySet().size();
				for(Integer in : urlMaps.keySet()){
					HashMap<Integer, String> hm = urlMaps.get(in);
					if(hm == null || hm.isEmpty() || hm.containsKey(0)){
						continue;
					}
					
					// The first group that has no role is written as `paramVal=`, and later ones
					// are joined to it with _.
					String flag = null;
					if(in == manuIdP){
						flag = "manuId=";
					}else if(in == seriesIdP){
						flag = "seriesId=";
					}else if(in == priceIdP){
						flag = "priceId=";
					}else{
						if(!isParamValue){
							flag = "paramVal=";
							isParamValue = true;
						}else{
							flag = "_";
						}
					}
					// Ensures a role parameter starts after a ^ even when it follows a `paramVal`
					// run.
					if((in == manuIdP || in == seriesIdP || in == priceIdP) && sb.charAt(sb.length() - 1) != '^'){
						sb.append("^");
					}
					sb.append(flag);
					
					// Joins this group's values with - between them and none after the last.
					int length = hm.keySet().size();
					int pricelength = length;
					for(Integer j:hm.keySet()){
						if(isPriceId&&pricelength>1){
							sb.append("g");
						}
						sb.append(hm.get(j));
						if(length > 1) {
							sb.append("-");
						}
						length--;
					}
					isPriceId = false;
					if(len > 1){
						if(in==manuIdP||in==seriesIdP||in==priceIdP){
							sb.append("^");
						}
					}
					len--;
				}
				
				Log.v("purlis", sb.toString());
				int b = sb.length();
				Statistic.insert("28", Prod_SearchActi.this);

				// Returns the string together with the adapter's state and the role positions, so
				// the next `onCreate` can rebuild the same selections.
				Intent i = new Intent();
				i.putExtra("urlflag", sb.toString());
				i.putExtra("GroupMaps", eAdapter.getGroupMapsValue());
				i.putExtra("Radlist", eAdapter.getRadlistselectsValue());
				
				UrlMapsVar uva = new UrlMapsVar();
				uva.setUrlMaps(urlMaps);
				uva.setManuIdP(manuIdP);
				uva.setPriceIdP(priceIdP);
				uva.setSeriesIdP(seriesIdP);
				i.putExtra("urlMaps", uva);
				
				setResult(RESULT_OK, i);
				Prod_SearchActi.this.finish();
			}else {
				//清楚按钮
				Statistic.insert("29", Prod_SearchActi.this);
				// Empties the maps in place and then reloads; the new adapter is given the
				// now-empty maps, so no checks are shown.
				if (urlMaps != null) {
					urlMaps.clear();
				}
				if (groupMaps != null) {
					groupMaps.clear();
				}
				if (radlistselects != null) {
					radlistselects.clear();
				}
				
				updateUI();
				clearAllB.setEnabled(false);
				submitB.setEnabled(false);
			}
			
		}
		
	};
	
	
	
	
	/**
	 * The order matters: the adapter's check state and the URL selections are both updated from
	 * the same tapped option before the list is redrawn. Returning true marks the click as
	 * handled.
	 */
	ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {
			Statistic.insert("30", Prod_SearchActi.this);
			VK vkn = mvkNames.get(groupPosition);
			VK vk = mvkValues.get(groupPosition)[childPosition];
			
			// The group's header value decides in `setUrls` whether the group is the manufacturer,
			// price or series one.
			boolean isRefresh = eAdapter.setNewGoupMaps(groupPosition, childPosition, vk.getKey(), mvkValues.get(groupPosition));
			VK[] vkks = mvkValues.get(groupPosition);
			int len = vkks.length;
			
			setUrls(groupPosition, childPosition, vkn.getVal(), mvkValues.get(groupPosition));
			
			eAdapter.setNewRadlistselects(groupPosition, childPosition, len);
			
			exListV.invalidateViews();
			
			if (isRefresh) {
				exListV.invalidateViews();
			}
			
			return true;
		}
	};
	
	/**
	 * Returning false keeps the default expand and collapse on header taps.
	 */
	ExpandableListView.OnGroupClickListener GroupClickListener = new ExpandableListView.OnGroupClickListener() {

		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			return false;
		}
	};
	
	
	/**
	 * Shows a cancelable progress dialog and fetches the option groups off the UI thread. The
	 * adapter is built back on the UI thread, and the dialog is dismissed in `finally` whether or
	 * not the fetch succeeded.
	 */
	private void updateUI(){
		progressDialog = ProgressDialog.show(Prod_SearchActi.this,
				null, "获取列表...", true);
		progressDialog.setCancelable(true);
		new Thread(){
			public void run(){
				try {
					// On any caught exception no adapter is created, so the list stays empty and
					// submit returns early.
					VKVector vkVector = ProductApi.getHeightSearch(Prod_SearchActi.this, subcatid, manuid);
					
					final ArrayList<VK> vkKeys = vkVector.getVkkeys();
					final ArrayList<VK[]> vkValues = vkVector.getVkValues();
					mvkNames = vkKeys;
					mvkValues = vkValues;
					Runnable r = new Runnable() {

						@Override
						public void run() {
							
							eAdapter = new ZolexAdapter(
									Prod_SearchActi.this,
									vkKeys,
									R.layout.highsearch_group_item,
									R.layout.highsearch_group_item2,
									null,
									new int[] { R.id.high_ex_group_name,
											R.id.high_ex_group_name2 },
									vkValues, R.layout.highsearch_child_item,
									null,
									new int[] { R.id.high_ex_child_name,
											R.id.high_ex_radio_check });

							// Restores incoming or cleared check state; both maps must be present,
							// otherwise the adapter keeps its defaults.
							if(groupMaps!=null&&radlistselects!=null){
								eAdapter.setGroupMapsValue(groupMaps);
								eAdapter.setRadlistselectsValue(radlistselects);
							}
							exListV.setAdapter(eAdapter);
							// Opens the first group so options are visible immediately.
							exListV.expandGroup(0);
							exListV.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
						}
					};
					runOnUiThread(r);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					progressDialog.dismiss();
				}
			}
		}.start();
	}
}
