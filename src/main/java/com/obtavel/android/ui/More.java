/*
 * Builds the More menu from a string array and a matching icon set, choosing night or day icons
 * when the screen is created, and opens the screen for a tapped row. Icons and names are indexed
 * together. Entry 6 is left out, so list positions 0 to 5 match entries 0 to 5 and position 6
 * shows entry 7. onItemClick switches on the list position, not the entry index, so its case 6
 * handles the row that shows entry 7.
 */
package com.obtavel.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多界面
 *
 */
public class More extends ZHActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private String[] names;
	private HashMap<String, Object> map;
	int[] attr;
	/**
	 * Day icons in the same order as the R.array.more names; attr_black must keep the same order
	 * and length, eight entries.
	 */
	int[] attr_day = { R.drawable.settings_day,
			R.drawable.favorite_day,
			R.drawable.advice_feedback_day,R.drawable.help_center_day,
			R.drawable.about_day,R.drawable.notice_day,R.drawable.hot_day
			,R.drawable.grade_day };
	int[] attr_black = { R.drawable.settings_black,
			R.drawable.favorite_black,
			R.drawable.advice_feedback_black,R.drawable.help_center_black,
			R.drawable.about_black,R.drawable.notice_black,R.drawable.hot_black
			,R.drawable.grade_black };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		MAppliction.getInstance().setSlidingFinish(this);
		StaticMethod.initHead2(this, false, false, false, "更多", null, null);
		listView = findViewById(R.id.morelist);
		listView.setOnItemClickListener(this);
		if(StaticMethod.isNightMode1(this))
			attr = attr_black;
		else
			attr = attr_day;
		// Names are read by index up to 7, so the array needs at least eight entries.
		names = getResources().getStringArray(R.array.more);
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		map = new HashMap<String, Object>();
		map.put("image", attr[0]);
		map.put("name", names[0]);
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("image", attr[1]);
		map.put("name", names[1]);
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("image", attr[2]);
		map.put("name", names[2]);
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("image", attr[3]);
		map.put("name", names[3]);
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("image", attr[4]);
		map.put("name", names[4]);
		list.add(map);
		map=null;
		map = new HashMap<String, Object>();
		map.put("image", attr[5]);
		map.put("name", names[5]);
		list.add(map);
		map=null;
		map=null;
		// entry 6 is not listed, so list position 6 shows entry 7
		map = new HashMap<String, Object>();
		map.put("image", attr[7]);
		map.put("name", names[7]);
		list.add(map);
		map=null;
		
		// Each row maps "image" to the icon view and "name" to the text view of the more_item
		// layout.
		SimpleAdapter sAdapter = new SimpleAdapter(this, list,
				R.layout.more_item, new String[] { "image", "name" },
				new int[] { R.id.moer_image, R.id.more_text });
		listView.setAdapter(sAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			startActivity(new Intent(More.this, Settings.class));
		break;
		case 1:
			Intent i =new Intent(getApplicationContext(), MyFavorite2.class);
			// FLAG_ACTIVITY_CLEAR_TOP reuses a favorites screen already in the task and closes the
			// screens above it instead of stacking another one.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);

			break;
		case 2:
			// Rows from position 2 on each record their own statistic code before opening their
			// target.
			Statistic.insert("127", this);
			Intent intent = new Intent(getApplicationContext(),
					AdviceAndFeedback.class);
			startActivity(intent);
			break;
			
			
		case 3:
			Statistic.insert("128", this);
			Intent helpinfo = new Intent(getApplicationContext(),
					HelpInfo.class);
			startActivity(helpinfo);
			break;
			
		case 4:
			Statistic.insert("129", this);
			Intent aboutinfo = new Intent(getApplicationContext(),
					AboutUsActivity.class);
			startActivity(aboutinfo);
			break;
		case 5:
			Statistic.insert("130", this);
			Intent preventinfo = new Intent(getApplicationContext(),
					PreventFool.class);
			startActivity(preventinfo);
			break;
		case 6:
			Statistic.insert("132", this);
			// Opens the app's store listing through the market scheme; it reuses the intent
			// variable declared under case 2, which is in scope for the whole switch.
			Uri uri = Uri.parse("market://details?id=com.obtavel.android");  
        	intent = new Intent(Intent.ACTION_VIEW, uri);  
        	startActivity(intent);  
			break;
		}
	}

}
