/*
 * Builds the hot-list header for the news list: a search entry, three time-range entries and a row
 * of channel radio buttons, each of which opens HotNewDetailActivity with different extras.
 * getSubHeader inflates the header, initView sizes the buttons and tags them with channel ids, and
 * setListener wires the other views to one shared MyClickListener. Time entries pass a formatted
 * start time, and channel buttons pass their tag and a title built from the label. Both paths also
 * report an analytics event. The view fields filled by initView can only be used after
 * getSubHeader has run.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.ui.MainSearch;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.ScreenUtil;
import com.obtavel.statistics.Statistic;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 热榜 fragment。继承了新闻列表 fragment。需要添加热榜头部。
 */
@SuppressLint({"ValidFragment", "NewApi"})
public class HotNewsListFragment extends NewsListFragment {

	private final String TITLE_DAY = "三日热榜";
	private final String TITLE_WEEK = "一周热榜";
	private final String TITLE_MONTH = "一月热榜";

	private View mSearchView; // 搜索框
	private View mHotlistDay; // 三日热板
	private View mHotlistWeek; // 一周热板
	private View mHotlistMonth; // 一月热板
	private HorizontalScrollView mScrollView;
	private RadioGroup mRadioGroup;

	public HotNewsListFragment() {
		super();
	}

	public HotNewsListFragment(int categoryId) {
		super(categoryId);
	}

	/***
	 * 重写后，给listview 加头部。
	 */
	@Override
	protected View getSubHeader() {

		// The header is inflated without a parent, so the list that receives it supplies the
		// layout params. If inflation returns null, no views or listeners are set up and null is
		// returned.
		View headView = getActivity().getLayoutInflater().inflate(
				R.layout.renew_news_header_hotlist, null, false);

		if (headView != null) {
			initView(headView);
			setListener();

		}
		return headView;
	}

	private void initView(View view) {
		mSearchView = view.findViewById(R.id.search_layout);
		mHotlistDay = view.findViewById(R.id.text_hotlist_day);
		mHotlistWeek = view.findViewById(R.id.text_hotlist_week);
		mHotlistMonth = view.findViewById(R.id.text_hotlist_month);

		mScrollView=view.findViewById(R.id.scroll_radio_layout);
		mRadioGroup=view.findViewById(R.id.radio_layout);

		int childCount=mRadioGroup.getChildCount();
		// Each button gets (screen width - 15dp) / 5.5, so about five and a half buttons fit
		// across the scroll row. For example, on a 1080px screen where 15dp is 45px: (1080 - 45) /
		// 5.5 = 188px.
		int sW=ScreenUtil.getResolution(getActivity())[0];
		new DensityUtil(MAppliction.getInstance());
		int mW=DensityUtil.dip2px(15.0f);
		int width=(int) ((sW-mW)/5.5f);
		
		for (int i = 0; i < childCount; i++) {
			RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(i);		
			RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams)radioButton.getLayoutParams();
			layoutParams.width = width;
			radioButton.setLayoutParams(layoutParams);
			
			// The tag set here, chosen by the button label, is read back by clickSubClass as the
			// channel id. A label that matches none of these leaves the tag unset, so no channel
			// extra is sent.
			String label=(String)radioButton.getText();
			if(label.equals("苹果")){
				radioButton.setTag("255");
			}else if(label.equals("手机")){
				radioButton.setTag("74");
			}else if(label.equals("攒机")){
				radioButton.setTag("165");
			}else if(label.equals("评测")){
				radioButton.setTag("2");
			}else if(label.equals("数码")){
				radioButton.setTag("7");
			}else if(label.equals("电脑")){
				radioButton.setTag("210");
			}else if(label.equals("外设")){
				radioButton.setTag("353");
			}else if(label.equals("导购")){
				radioButton.setTag("6");
			}else if(label.equals("摄影")){
				radioButton.setTag("145");
			}
			
			// Channel buttons use a click listener rather than a RadioGroup change listener, so
			// clicking a button that is already checked still opens the detail page.
			radioButton.setOnClickListener(clickListener);
		}

	}

	private void setListener() {
		mSearchView.setOnClickListener(clickListener);
		mHotlistDay.setOnClickListener(clickListener);
		mHotlistWeek.setOnClickListener(clickListener);
		mHotlistMonth.setOnClickListener(clickListener);
	}

	// One listener serves both the header views and the channel buttons, and dispatches by view
	// id.
	private MyClickListener clickListener = new MyClickListener();
	
	

	/**
	 * 监听事件
	 */
	private class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			NBSEventTrace.onClickEvent(view);
			// Time entries send a start time but no channel, and channel buttons send a channel
			// but no time. startHotDetailActivity leaves out whichever one is null.
			switch (view.getId()) {
			case R.id.search_layout:
				startSearch();
				break;
			case R.id.text_hotlist_day:
				// Two days before now, to the second. The week entry uses six days to the hour,
				// and the month entry goes one month back.
				startHotDetailActivity(null, getTimeAccurate2Seconds(2),
						TITLE_DAY);
				MobclickAgent.onEvent(getActivity(), "zixun_hot_time","zixun_hot_time_threedays");
				break;
			case R.id.text_hotlist_week:
				startHotDetailActivity(null, getTimeAccurate2Hours(6),
						TITLE_WEEK);
				MobclickAgent.onEvent(getActivity(), "zixun_hot_time","zixun_hot_time_oneweek");
				break;
			case R.id.text_hotlist_month:
				startHotDetailActivity(null, getLastMonthTimeAccurate2Hours(),
						TITLE_MONTH);
				MobclickAgent.onEvent(getActivity(), "zixun_hot_time","zixun_hot_time_onemonth");
				break;
				
			case R.id.radio_btn_1:
			case R.id.radio_btn_2:
			case R.id.radio_btn_3:
			case R.id.radio_btn_4:
			case R.id.radio_btn_5:
			case R.id.radio_btn_6:
			case R.id.radio_btn_7:
			case R.id.radio_btn_8:
			case R.id.radio_btn_9:
				clickSubClass((CompoundButton)view);
				break;

			default:
				break;
			}
		}

		private void clickSubClass(CompoundButton checkedRadioButton) {
			String subClassName="";
			String title="";
			// Only SpannableString and String labels are turned into plain text. Any other
			// CharSequence leaves the title empty, so no suffix is added and no analytics event is
			// sent. For example, label 手机 gives the title 手机资讯排行榜 and the event
			// zixun_hot_pindao_mobile.
			CharSequence title2=checkedRadioButton.getText();
			if(title2 instanceof SpannableString){
				SpannableString builder=(SpannableString)title2;
				
				char[] cc=new char[title2.length()];
				builder.getChars(0, builder.length(), cc, 0);
				
				title=new String(cc);
			}else if(title2 instanceof String){
				title=(String)title2;
			}
			
			if(!TextUtils.isEmpty(title)){
				subClassName=title;
				title=title+"资讯排行榜";
			}
			
			// Null when initView matched no label; in that case the detail page gets no channel
			// extra.
			String hotClass=(String)checkedRadioButton.getTag();
			startHotDetailActivity(hotClass, null, title);
			if(!TextUtils.isEmpty(subClassName)){
				String eventStr="";
				if(subClassName.equals("苹果")){
					eventStr="zixun_hot_pindao_apple";
				}else if(subClassName.equals("手机")){
					eventStr="zixun_hot_pindao_mobile";
				}else if(subClassName.equals("攒机")){
					eventStr="zixun_hot_pindao_diy";
				}else if(subClassName.equals("评测")){
					eventStr="zixun_hot_pindao_test";
				}else if(subClassName.equals("数码")){
					eventStr="zixun_hot_pindao_shuma";
				}else if(subClassName.equals("电脑")){
					eventStr="zixun_hot_pindao_pc";
				}else if(subClassName.equals("外设")){
					eventStr="zixun_hot_pindao_waishe";
				}else if(subClassName.equals("导购")){
					eventStr="zixun_hot_pindao_daogou";
				}else if(subClassName.equals("摄影")){
					eventStr="zixun_hot_pindao_photo";
				}
				
				if(!TextUtils.isEmpty(eventStr)){
					MobclickAgent.onEvent(getActivity(), "zixun_hot_pindao",eventStr);
				}
			}
			
		}
		

	}

	/**
	 * 获取到现在为止几号了。
	 * 
	 * @param i
	 *            ,几天前。2，代表2天前
	 * @param f
	 *            , 以什么样的格式显示、可返回。
	 */
	private String getTime(int i, SimpleDateFormat f) {
		// Moves the current time back i days and formats it. Day-of-month arithmetic rolls across
		// month and year boundaries.
		Calendar c = Calendar.getInstance();

		c.add(Calendar.DAY_OF_MONTH, -i);

		String conentTime = f.format(c.getTime());

		return conentTime;
	}

	/**
	 * 获取精确到小时的时间
	 */
	private String getTimeAccurate2Hours(int i) {
		String conentTime = "";
		if (i > 0) {

			// Letters are pattern fields, while %, 2 and 0 pass through literally, so the hour
			// follows a URL-encoded space. An i of zero or less returns an empty string, which
			// startHotDetailActivity treats as no time.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd%20HH");
			conentTime = getTime(i, f);
		}
		return conentTime;
	}

	/**
	 * 获取精确到秒的时间
	 */
	private String getTimeAccurate2Seconds(int i) {
		String conentTime = "";
		if (i > 0) {

			SimpleDateFormat f = new SimpleDateFormat(
					"yyyy-MM-dd%20HH:mm:ss");
			conentTime = getTime(i, f);
		}
		return conentTime;
	}

	/***
	 * 获取 一个月以前的时间
	 */
	private String getLastMonthTimeAccurate2Hours() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd%20HH");
		Calendar c = Calendar.getInstance();
		// One day forward, then one month back. Calendar clamps the day when the earlier month is
		// shorter.
		c.add(Calendar.DATE, 1);
		c.add(Calendar.MONTH, -1);
		return f.format(c.getTime());
	}

	/**
	 * 开启搜索页面。
	 */
	private void startSearch() {
		Statistic.insert("504",getActivity());

		MobclickAgent.onEvent(getActivity(), "504");
		startActivity(new Intent(getActivity(), MainSearch.class));
	}

	/**
	 * 开启热榜细节页面
	 * 
	 */
	private void startHotDetailActivity(String hotClass, String timeString,
			String classTitle) {
		Intent intent = new Intent(getActivity(), HotNewDetailActivity.class);
		intent.putExtra("key_title", classTitle);
		// Always sent, taken from the inherited classItem, whichever entry was clicked.
		intent.putExtra("key_hotlist_id", classItem.getId());
		if(!TextUtils.isEmpty(hotClass)){
			intent.putExtra("key_hot_class", hotClass);
		}
		if (!TextUtils.isEmpty(timeString)) {
			intent.putExtra("key_hot_loop", timeString);
		}
		startActivity(intent);
	}

}
