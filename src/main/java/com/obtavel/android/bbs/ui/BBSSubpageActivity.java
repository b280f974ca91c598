/*
 * Shows one forum's channel page: a row of category tabs above a ViewPager whose pages come from
 * BBSSupageAdapter. onCreate reads the title, forum key and initial tab label from the intent
 * extras, picks the tab labels by forum, builds one tab view per label and then attaches the
 * adapter. Tab taps and page swipes both go through setSelectTab, which repaints the tabs, scrolls
 * the row and switches the page. Tapping the first tab while it is already current opens a sort
 * popup that changes that page's type and the tab's label. Tab changes, sort choices and search
 * taps are recorded under per-forum statistic ids.
 */
package com.obtavel.android.bbs.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.ClassView;
import com.obtavel.android.ui.MainSearch;
import com.obtavel.android.util.CommonUtils;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.android.util.view.MyPopWindowListView;
import com.obtavel.statistics.Statistic;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛频道详情页面
 */
public class BBSSubpageActivity extends BaseFragmentActivity implements
		View.OnClickListener, ViewPager.OnPageChangeListener {
	public static final String TAG = "BbsSubpageActivity";

	/**
	 * True while the first tab is current; it starts true because selectPagerId defaults to 0, and
	 * setSelectTab updates it at the end of each switch.
	 */
	private boolean isCheck = true;
	private TextView bbsSubpageTitle;
	private Button searchButton, backButton;
	/**
	 * Index of the current tab and page, first set from the index extra and then kept in step by
	 * onPageSelected.
	 */
	private int selectPagerId;
	private HorizontalScrollView classScrollView;
	private ViewPager viewPager;

	/**
	 * One entry per tab, in label order, holding its layout and text view so setSelectTab can
	 * repaint every tab.
	 */
	private List<ClassView> mViewList;

	private BBSSubpageTopFragment mFragment;
	private BBSSupageAdapter bbsSupageAdapter;

	private LinearLayout mClassCount;

	/**
	 * Image of the first tab only; its drawable shows whether tab 0 is selected.
	 */
	private ImageView mClassItemImg;

	private String[] mClassArray;
	/**
	 * Popup labels; mPopTypeArray is read with the same position, so the two arrays are expected
	 * to line up entry by entry.
	 */
	private String[] mPopArray;
	private String[] mPopTypeArray;
	private MyPopWindowListView mPop;

	private String mBbs;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticMethod.changeStyle(this);
		setContentView(R.layout.bbs_subpage_view);
		//侧滑
		overridePendingTransition(R.anim.renew_in_from_right,R.anim.renew_out_to_left);
		MAppliction.getInstance().setSlidingFinish(this);
		// Order matters: initDate writes into the title view found by initView, and fills
		// mClassArray, which both initTitle and initViewPageDate read.
		initView();
		initDate();
		initTitle();
		initViewPageDate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// When the index differs from the current page, the pager reports the change through
		// onPageSelected, which highlights that tab and records its statistic.
		viewPager.setCurrentItem(selectPagerId);
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	/*
	 * 初始化控件
	 */
	private void initView() {
		classScrollView = findViewById(R.id.bbs_subpage_scrollView);
		mClassCount = findViewById(R.id.class_count);
		viewPager = findViewById(R.id.bbs_subpage_vPager);
		viewPager.setOnPageChangeListener(this);
		// Keeps up to three pages on each side alive, so with four or fewer tabs no page fragment
		// is torn down while switching.
		viewPager.setOffscreenPageLimit(3);

		bbsSubpageTitle = findViewById(R.id.title);
		bbsSubpageTitle.setOnClickListener(this);

		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);

		searchButton = findViewById(R.id.function2);
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setBackgroundResource(R.drawable.button_main_search);
		searchButton.setOnClickListener(this);
	}

	/*
	 * 初始化数据
	 */
	private void initDate() {
		// 获取传递过来的：标题
		bbsSubpageTitle.setText(getIntent().getExtras().getString("title"));

		mBbs = getIntent().getExtras().getString("bbs");
		// Only the diybbs key uses the three-label set; every other key gets the four-label set.
		if (mBbs.equals("diybbs")) {
			mClassArray = getResources().getStringArray(
					R.array.bbs_subpage_class_three);
		} else {
			mClassArray = getResources().getStringArray(
					R.array.bbs_subpage_class_four);
		}
		mPopArray = getResources().getStringArray(R.array.bbs_subpage_select);
		mPopTypeArray =  getResources().getStringArray(R.array.bbs_subpage_select_type);

		// 获取传递过来的：选定的索引
		String indexText = getIntent().getExtras().getString("index");
		// Labels are compared exactly; the last matching label wins, and no match leaves the first
		// tab selected.
		for (int i = 0; i < mClassArray.length; i++) {
			if (indexText.equals(mClassArray[i])) {
				selectPagerId = i;
			}
		}
	}

	/*
	 * 初始化顶部标题
	 */
	private void initTitle() {
		mViewList = new ArrayList<ClassView>();

		LayoutInflater inflater = LayoutInflater.from(this);
		mClassCount.removeAllViews();

		// Each tab takes an equal share of the screen width, e.g. 1080 px over 4 labels gives 270
		// px per tab, at 38 dp high.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				Constants.screenWidth / mClassArray.length,
				CommonUtils.dip2px(this, 38));
		if (mClassArray != null && mClassArray.length > 0) {
			for (int i = 0; i < mClassArray.length; i++) {
				final RelativeLayout rb = (RelativeLayout) inflater.inflate(
						R.layout.bbs_subpage_class_item, mClassCount, false);
				rb.setLayoutParams(lp);

				final TextView textView = (TextView) rb
						.findViewById(R.id.classItemText);
				textView.setText(mClassArray[i]);
				// Only the first tab starts highlighted, even when the index extra chose another;
				// onStart's page switch then moves the highlight through onPageSelected.
				if (i == 0) {
					mClassItemImg = (ImageView) rb
							.findViewById(R.id.classItemImg);
					rb.setBackgroundResource(R.drawable.renew_news_class_item_bg_focus);
					textView.setTextColor(Color.parseColor("#1A7FCF"));

					mClassItemImg.setVisibility(View.VISIBLE);
				}

				rb.setTag(i);
				rb.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						NBSEventTrace.onTouchEvent(v, event);
						// A press turns the label blue at once. A release resets it to grey and
						// lets setSelectTab repaint the chosen tab. A drag keeps it blue only if
						// this tab is already current.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							textView.setTextColor(Color.parseColor("#1A7FCF"));
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							textView.setTextColor(Color.parseColor("#333333"));

							setSelectTab((Integer) v.getTag());
						} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if (selectPagerId == (Integer) v.getTag()) {
								textView.setTextColor(Color
										.parseColor("#1A7FCF"));
							} else {
								textView.setTextColor(Color
										.parseColor("#333333"));
							}
						}
						// Returning true consumes the press, which is needed for the later move
						// and up events of the same gesture to reach this listener.
						return true;
					}
				});
				mClassCount.addView(rb);

				ClassView classView = new ClassView();
				classView.setLayout(rb);
				classView.setText(textView);
				mViewList.add(classView);

			}

		}

	}

	/*
	 * 初始化ViewPager
	 */
	private void initViewPageDate() {
		// The top page starts with the first entry of the same type array the popup uses, so its
		// initial type matches the first popup choice.
		bbsSupageAdapter = new BBSSupageAdapter(getSupportFragmentManager(),
				mClassArray, mBbs, getResources().getStringArray(
						R.array.bbs_subpage_select_type)[0], classScrollView);
		viewPager.setAdapter(bbsSupageAdapter);
	}

	

	public void setClassTitle(String title) {
		// Renames the first tab, used after a sort choice so the tab shows the chosen option.
		mViewList.get(0).getText().setText(title);
	}

	private void setSelectTab(int select) {
		// Only a tap on the first tab while it is already current opens the popup; switching to
		// tab 0 from another tab just selects it, because isCheck is updated only at the end of
		// this method.
		if (select == 0 && isCheck) {

			// The adapter's map holds the live fragment at position 0, which receives the chosen
			// type.
			mFragment = (BBSSubpageTopFragment) bbsSupageAdapter
					.getmFragments().get(0);

			mPop = new MyPopWindowListView(this, mPopArray, classScrollView);
			mPop.show(mPop.new HeadNavigationOnitemClick() {
				
				@Override
				public void onHeadItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					if (mPop != null && mPop.isShowing()) {
						mPop.dismiss();
					}
					
					mFragment.setmType(mPopTypeArray[position]);
					setClassTitle(mPopArray[position]);
					
					// 按论坛统计排序选择
					String statistics;
					// The id depends on the forum key and on whether the first option or any other
					// was chosen; an unknown key sends an empty id.
					if(position == 0){
						switch (mBbs) {
						case "sjbbs":
							statistics = "667";
							break;
						case "padbbs":
							statistics = "701";
							break;
						case "dcbbs":
							statistics = "718";
							break;
						case "nbbbs":
							statistics = "684";
							break;
						case "diybbs":
							statistics = "736";
							break;
						default:
							statistics = "";
							break;
						}
					}else{
						switch (mBbs) {
						case "sjbbs":
							statistics = "668";
							break;
						case "padbbs":
							statistics = "702";
							break;
						case "dcbbs":
							statistics = "719";
							break;
						case "nbbbs":
							statistics = "685";
							break;
						case "diybbs":
							statistics = "737";
							break;
						default:
							statistics = "";
							break;
						}
					}
					// The same id goes to both Statistic and MobclickAgent.
					Statistic.insert(statistics, BBSSubpageActivity.this);
					MobclickAgent.onEvent(BBSSubpageActivity.this, statistics);
				}
			}, 135);
		}

		ClassView classViews = null;
		// The selected index gets the focus background and blue text; every other tab is reset to
		// the normal background and grey.
		for (int i = 0; i < mViewList.size(); i++) {
			if (select == i) {
				classViews = mViewList.get(i);
				classViews.getLayout().setBackgroundResource(
						R.drawable.renew_news_class_item_bg_focus);
				classViews.getText().setTextColor(Color.parseColor("#1A7FCF"));
			} else {
				classViews = mViewList.get(i);
				classViews.getLayout().setBackgroundResource(
						R.drawable.renew_news_class_item_bg_normal);
				classViews.getText().setTextColor(Color.parseColor("#333333"));
			}
		}

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Asks the scroll view to bring into view a screen-wide span around the middle of the
		// layout held in classViews; e.g. a screen 1080 wide and a tab 270 wide give left −405 and
		// right 675.
		Rect r = new Rect(-metric.widthPixels / 2 + classViews.getLayout()
				.getWidth() / 2, 0, metric.widthPixels / 2
				+ classViews.getLayout().getWidth() / 2, 0);
		classScrollView.requestChildRectangleOnScreen(classViews.getLayout(), r,
				false);
		// Switches without animation; when the page actually changes, the pager calls
		// onPageSelected, which runs this method again and logs the page statistic.
		viewPager.setCurrentItem(select, false);

		// The first tab's image switches between its selected and normal drawables, and isCheck
		// records whether tab 0 is now current.
		if (select == 0) {
			mClassItemImg.setBackgroundResource(R.drawable.bbs_subpage_top_select);
			
			isCheck = true;
		} else {
			mClassItemImg.setBackgroundResource(R.drawable.bbs_subpage_top_normal);
			isCheck = false;
		}
	}

	/*
	 * 监听--实现监听方法
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		// The back button and the title both close the page with the reverse slide animation.
		case R.id.back:
		case R.id.title:
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,R.anim.renew_out_to_right);
			break;

		case R.id.function2: //搜索
			Intent intent = new Intent(this, MainSearch.class);
			startActivity(intent);

			// Search taps are logged under a fixed id to both Statistic and MobclickAgent.
			Statistic.insert("666", BBSSubpageActivity.this);
			MobclickAgent.onEvent(BBSSubpageActivity.this, "666");
			break;

		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/*
	 * ViewPage监听器
	 */
	@Override
	public void onPageSelected(int position) {
		// Swipes and setCurrentItem calls both land here. The tab row is synced first, then
		// positions 1 to 3 log a per-forum id; position 0 logs nothing here.
		selectPagerId = position;
		setSelectTab(selectPagerId);

		switch (position) {
		case 1:
			String brandStatistics;
			switch (mBbs) {
			case "sjbbs":
				brandStatistics = "671";
				break;
			case "padbbs":
				brandStatistics = "705";
				break;
			case "dcbbs":
				brandStatistics = "723";
				break;
			case "nbbbs":
				brandStatistics = "688";
				break;
			case "diybbs":
				brandStatistics = "740";
				break;
			default:
				brandStatistics = "";
				break;
			}
			Statistic.insert(brandStatistics, BBSSubpageActivity.this);
			MobclickAgent.onEvent(BBSSubpageActivity.this, brandStatistics);
			break;
			
			case 2:
				// The diybbs key has its own id at position 2; the other keys are matched below,
				// and an unknown key sends an empty id.
				if(mBbs.equals("diybbs")){
					Statistic.insert("673", BBSSubpageActivity.this);
					MobclickAgent.onEvent(BBSSubpageActivity.this, "673");
				}else{
					String productsStatistics;
					switch (mBbs) {
					case "sjbbs":
						productsStatistics = "672";
						break;
					case "padbbs":
						productsStatistics = "706";
						break;
					case "dcbbs":
						productsStatistics = "724";
						break;
					case "nbbbs":
						productsStatistics = "689";
						break;
					default:
						productsStatistics = "";
						break;
					}
					Statistic.insert(productsStatistics, BBSSubpageActivity.this);
					MobclickAgent.onEvent(BBSSubpageActivity.this, productsStatistics);
				}
				break;
				
				case 3:
					String plateStatistics;
					// The diybbs key has no entry in this switch, so it would send an empty id at
					// position 3.
					switch (mBbs) {
					case "sjbbs":
						plateStatistics = "673";
						break;
					case "padbbs":
						plateStatistics = "707";
						break;
					case "dcbbs":
						plateStatistics = "725";
						break;
					case "nbbbs":
						plateStatistics = "690";
						break;
					default:
						plateStatistics = "";
						break;
					}
					Statistic.insert(plateStatistics, BBSSubpageActivity.this);
				MobclickAgent.onEvent(BBSSubpageActivity.this, plateStatistics);
				break;
		}
	}

	/*
	 * 监听物理键
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is marked as handled and closes the page with the reverse animation; other keys
        // go to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.renew_in_from_left,R.anim.renew_out_to_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	

}
