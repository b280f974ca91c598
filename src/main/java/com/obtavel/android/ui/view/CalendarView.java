/*
 * Shows a month calendar as a ViewFlipper with two identical 6x7 grid pages: a month change draws
 * the new month into the hidden page, then flips to it with an animation. drawCalendarDate is the
 * only renderer. It fills the page held in mCurrentCalendarView from mCalendarFirstDay and records
 * each cell's date string in dates. It also applies marks from mMarksMap, per-day backgrounds from
 * dayBgColorMap and the mCalendarMaxDay click cutoff. Every public mark or background mutator
 * except clearAll redraws at once. Horizontal flings, caught in dispatchTouchEvent, call nextMonth
 * or lastMonth, and cell taps are mapped back through dates to report a year, month and day.
 */
package com.obtavel.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both constructors cast the context to Activity to read the screen width through
 * ScreenUtil.getResolution, so any other Context fails with ClassCastException.
 */
public class CalendarView extends ViewFlipper implements GestureDetector.OnGestureListener {
	private final int COLOR_BG_WEEK_TITLE = Color.parseColor("#F4F4F4");// 周
																			// 标题
																			// 背景
	private final int COLOR_TX_WEEK_TITLE = Color.parseColor("#999999");// 周
																			// 标题
																			// 文字
																			// 颜色
	private final int COLOR_TX_THIS_MONTH_DAY = Color.parseColor("#333333");// 本月日期的文字颜色
	private final int COLOR_BG_CALENDAR = Color.parseColor("#FFFFFF");// 日历背景色
	private final int COLOR_TX_OTHER_MONTH_DAY = Color.parseColor("#999999");// 其他月日期的文字颜色

	/**
	 * Mode values match the integer read from styleable index 6; read mode limits paging to the
	 * three months ending at the max day's month and blanks marks on other-month cells.
	 */
	private final int CANLEDAR_MODE_NORMAL = 1;// 原尺寸，默认模式

	private final int CANLEDAR_MODE_READ = 2;// 阅读模式

	/**
	 * Six rows of seven cover any month: at most 6 leading cells from the previous month plus 31
	 * days is 37, under the 42 cells; the rest show next month.
	 */
	private final int ROWS_TOTAL = 6;
	private final int COLS_TOTAL = 7;

	/**
	 * Points at whichever page drawCalendarDate and getDateView write to; the paging methods
	 * toggle it before drawing, so the hidden page is filled before it is flipped in.
	 */
	private LinearLayout mCurrentCalendarView;// 当前显示的日历布局
	private LinearLayout mFirstCalendarView;
	private LinearLayout mSecondCalendarView;

	/**
	 * Assigned only here, so the '今' cell and init's mCalendarCurrentYear/Month stay on the day
	 * the view was created.
	 */
	private Date mCurrentDay = new Date();// 用来标记当天

	/**
	 * Source of truth for the shown month: drawCalendarDate reads it, getmCalendarYear and
	 * getmCalendarMonth derive from it, and onFling compares its reference to tell whether a page
	 * turn happened.
	 */
	private Date mCalendarFirstDay;// 当前正在显示的月份的第一天
	/**
	 * Cells whose midnight is later than this instant are greyed and lose their click listener;
	 * nextMonth in normal mode also stops at its month.
	 */
	private Date mCalendarMaxDay = new Date();
	/**
	 * Zero-based month (0 is January), unlike the one-based month taken by showCalendar and passed
	 * to listeners.
	 */
	private int mCalendarYear;// 当前正在显示的日历的年
	private int mCalendarMonth;// 当前正在显示的日历的月

	private int mCalendarCurrentYear;// 用来标记当天
	private int mCalendarCurrentMonth;// 用来标记当天

	/**
	 * Rebuilt on each draw with yyyy-MM-dd keys for the page in mCurrentCalendarView; click
	 * handling and setMarker look cells up here by row and column, so it describes the most
	 * recently drawn page.
	 */
	private String[][] dates = new String[ROWS_TOTAL][COLS_TOTAL];// 标记日历格子位置对应的日期

	private Animation push_left_in;
	private Animation push_left_out;
	private Animation push_right_in;
	private Animation push_right_out;
	private Animation zoom_in;
	private Animation zoom_out;

	private String[] mWeekDayTitles = new String[] { "一", "二", "三", "四", "五",
			"六", "日", };

	private GestureDetector mGd;
	/**
	 * Maps a yyyy-MM-dd string to a drawable id shown as a mark under the day; keys must match
	 * format's output exactly, zero padding included, or they never hit a cell.
	 */
	private Map<String, Integer> mMarksMap = new HashMap<String, Integer>();
	/**
	 * Maps a yyyy-MM-dd string to a background drawable id for that day; values that resolve to no
	 * drawable fall back to mCalendarSelectImgId, then mCalendarSelectDefaultImgId.
	 */
	private Map<String, Integer> dayBgColorMap = new HashMap<String, Integer>();

	private OnCalendarClickListener onCalendarClickListener;
	private OnCalendarDateChangedListener onCalendarDateChangedListener;
	private OnCalendarReadModeMonthSwitchListener onCalendarReadModeMonthSwitchListener;

	private boolean mShowLastMonthDay = true;
	private boolean mShowNetMonthDay = true;
	private float mWeekViewMargin;
	/**
	 * Size basis for cells in pixels: a seventh of the usable screen width; row heights, text
	 * squares and marks are fractions of it.
	 */
	private int mCellHeight;
	/**
	 * Set only from styleable index 2; if it stays at the field default or names no drawable,
	 * setMarker uses mCalendarMarkDefaultImgId.
	 */
	private int mCalendarMarkImgId;
	private int mCalendarMarkDefaultImgId = R.drawable.calendar_mark_circle;
	private int mCalendarMarkDefaultImgId2 = R.drawable.calendar_mark_normal_circle;
	private int mCalendarSelectImgId;
	private int mCalendarSelectDefaultImgId = R.drawable.calendar_selected_circle;
	/**
	 * Horizontal margins in pixels from styleable indices 4 and 5, subtracted from the screen
	 * width before dividing it into seven cells.
	 */
	private float mLeft;
	private float mRight;
	/**
	 * 日历的显示模式，默认为原尺寸模式
	 */
	private int mCalendarMode = CANLEDAR_MODE_NORMAL;

	/**
	 * Only the attribute constructor runs preInit. This one keeps the other field defaults and
	 * sizes cells from the full screen width.
	 */
	public CalendarView(Context context) {
		super(context);
		// E.g. a 1080-pixel-wide screen gives 1080 / 7 = 154 pixels per cell; margins stay 0 on
		// this path.
		mCellHeight = ScreenUtil.getResolution((Activity) getContext())[0] / COLS_TOTAL;
		init();
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// preInit must run before init, because drawCalendarFrame sizes rows from mCellHeight.
		preInit(context, attrs);
		init();
	}

	/**
	 * 初始化一些属性值 不初始化日历view
	 * 
	 * @param context
	 * @param attrs
	 */
	private void preInit(Context context, AttributeSet attrs) {

		// Indices 0 to 6 below are positions in the Canlendar styleable array; each value is read
		// only when the layout sets it, otherwise the field initializer stays.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.Canlendar);

		boolean showLastMonthDay = mTypedArray.hasValue(0);
		boolean showNextMonthDay = mTypedArray.hasValue(1);
		boolean markDayImg = mTypedArray.hasValue(2);
		boolean selectedDayBg = mTypedArray.hasValue(3);
		boolean left = mTypedArray.hasValue(4);
		boolean right = mTypedArray.hasValue(5);
		boolean calendarMode = mTypedArray.hasValue(6);

		if (showLastMonthDay) {
			mShowLastMonthDay = mTypedArray.getBoolean(0, true);
		}

		if (showNextMonthDay) {
			mShowNetMonthDay = mTypedArray.getBoolean(1, true);
		}

		if (markDayImg) {
			mCalendarMarkImgId = mTypedArray.getResourceId(2,
					R.drawable.calendar_mark_circle);
		}

		if (selectedDayBg) {
			mCalendarSelectImgId = mTypedArray.getResourceId(3,
					R.drawable.calendar_selected_circle);
		}

		if (left) {
			mLeft = mTypedArray.getDimension(4, 0);
		}

		if (right) {
			mRight = mTypedArray.getDimension(5, 0);
		}

		if (calendarMode) {
			mCalendarMode = mTypedArray.getInt(6, CANLEDAR_MODE_NORMAL);
		}

		// 计算cell高度
		int mScreenWidth = ScreenUtil
				.getResolution((Activity) getContext())[0];
		
		// E.g. width 1080 with 30-pixel margins on each side gives (1080 - 30 - 30) / 7 = 145
		// after truncation.
		mCellHeight = (int) ((mScreenWidth - mLeft - mRight) / COLS_TOTAL);

		// Recycled after the last read; the TypedArray must not be used after this.
		mTypedArray.recycle();

	}

	private void init() {
		setBackgroundColor(COLOR_BG_CALENDAR);
		// 检测手势
		mGd = new GestureDetector(this);
		// 切换动画
		push_left_in = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_left_in);
		push_left_out = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_left_out);
		push_right_in = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_right_in);
		push_right_out = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_right_out);
		zoom_in = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_zoomin);
		zoom_out = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_zoomout);
		// Only the four slide animations get a fixed 400 ms; the zoom pair used by toNow keep the
		// durations from their resources.
		push_left_in.setDuration(400);
		push_left_out.setDuration(400);
		push_right_in.setDuration(400);
		push_right_out.setDuration(400);
		// 初始化日历view
		mFirstCalendarView = new LinearLayout(getContext());
		mFirstCalendarView.setOrientation(LinearLayout.VERTICAL);
		mFirstCalendarView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		mSecondCalendarView = new LinearLayout(getContext());
		mSecondCalendarView.setOrientation(LinearLayout.VERTICAL);
		mSecondCalendarView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// The first page starts as the drawing target; a ViewFlipper shows child 0 at first, so
		// the first draw lands on the visible page.
		mCurrentCalendarView = mFirstCalendarView;

		addView(mFirstCalendarView);
		addView(mSecondCalendarView);

		// Both frames must exist before drawCalendarDate, which fetches cells by child index
		// through getDateView.
		drawCalendarFrame(mFirstCalendarView);
		drawCalendarFrame(mSecondCalendarView);

		// 初始化日期
		mCalendarYear = mCurrentDay.getYear() + 1900;
		mCalendarCurrentYear = mCurrentDay.getYear() + 1900;

		mCalendarMonth = mCurrentDay.getMonth();
		mCalendarCurrentMonth = mCurrentDay.getMonth();

		// Date's deprecated constructor takes years since 1900 and a zero-based month, hence the
		// -1900; getDefaultMaxDate then sets the cutoff before the first draw.
		mCalendarFirstDay = new Date(mCalendarYear - 1900, mCalendarMonth, 1);

		// 默认最大日期
		getDefaultMaxDate();
		// 默认高亮今天
		setCurrentDateHighlight();
		// 绘制日历日期
		drawCalendarDate();
	}

	/**
	 * Puts today's yyyy-MM-dd key in dayBgColorMap and redraws. drawCalendarDate treats the stored
	 * value as a drawable id and falls back to the selection drawables when it resolves to none.
	 * The first tap on a day clears this entry through removeAllBgColor.
	 */
	private void setCurrentDateHighlight() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
		String dateFormat = ft.format(date);
		setCalendarDayBgColor(dateFormat, 0xffffffff);

	}

	/**
	 * 绘制日历框架
	 * 
	 * @param oneCalendar
	 * 
	 */

	private void drawCalendarFrame(LinearLayout oneCalendar) {
		// 设置每一个小View的空余空间
		mWeekViewMargin = getResources().getDimension(R.dimen.historyscore_tb);

		// 周 标题
		LinearLayout weekInfoView = new LinearLayout(getContext());
		weekInfoView.setBackgroundColor(COLOR_BG_WEEK_TITLE);// 设置背景色
		weekInfoView.setOrientation(LinearLayout.HORIZONTAL);
		// The title row and the day rows share the page height by weight, 0.68 against 7, since
		// both declare height 0.
		LinearLayout.LayoutParams forWeekInfo = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.68f);
		weekInfoView.setLayoutParams(forWeekInfo);
		weekInfoView.setPadding(0, 0, 0, DensityUtil.dip2px(10));
		oneCalendar.addView(weekInfoView);

		TextView tv;
		// Seven titles in Monday-first order, matching the column mapping in drawCalendarDate.
		for (int i = 0; i < COLS_TOTAL; i++) {
			tv = new TextView(getContext());
			tv.setGravity(Gravity.CENTER);
			tv.setText(mWeekDayTitles[i]);
			tv.setTextColor(COLOR_TX_WEEK_TITLE);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			tv.setLayoutParams(new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
			weekInfoView.addView(tv);
		}

		// 日 布局
		LinearLayout rowsLayout = new LinearLayout(getContext());
		rowsLayout.setOrientation(LinearLayout.VERTICAL);
		rowsLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 7));
		oneCalendar.addView(rowsLayout);

		// 绘制日
		for (int i = 0; i < ROWS_TOTAL; i++) {
			// Rows 0 to 4 are 85% of mCellHeight, row 0 adds 5.5 dp that its top padding takes up,
			// and the last row keeps the full mCellHeight; with 145, rows 0 to 4 are 123 pixels
			// (row 0 plus the padding) and row 5 is 145.
			int height = mCellHeight;
			int width = (int) (mCellHeight * .85f);
			if (i < ROWS_TOTAL - 1) {
				height = (int) (height * 0.85f);
				if (i == 0) {
					height += DensityUtil.dip2px(5.5f);
				}
			}
			LinearLayout layout = new LinearLayout(getContext());
			if (i == 0) {
				layout.setPadding(0, DensityUtil.dip2px(5.5f), 0, 0);
			}
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height));
			rowsLayout.addView(layout);
			for (int col = 0; col < COLS_TOTAL; col++) {
				RelativeLayout view = new RelativeLayout(getContext());
				// Each cell takes a seventh of the row width by weight, and its height is the
				// value in width, 85% of mCellHeight. Cells start empty; drawCalendarDate adds the
				// TextView as child 0 and setMarker adds the mark as child 1.
				view.setLayoutParams(new LinearLayout.LayoutParams(0, width, 1));
				layout.addView(view);
			}
		}

	}

	/**
	 * 日历绘制日期和定制
	 */
	private void drawCalendarDate() {

		// 绘制计算所用的参数----------------------------
		int firstDayWeek = mCalendarFirstDay.getDay();
		// Date.getDay counts from Sunday as 0; this turns it into a Monday-first column, so Sunday
		// becomes 6 and Wednesday (3) becomes 2. The result is both the first column of this month
		// and the number of leading cells from the previous month.
		if (firstDayWeek == 0) {
			firstDayWeek = 6;
		} else {
			firstDayWeek--;
		}

		int day = 1;
		// Passes the Date-style year (years since 1900); getDateNum adds 1900 back.
		int dayNumOfThisMonth = getDateNum(mCalendarFirstDay.getYear(),
				mCalendarFirstDay.getMonth());
		int dayNumOfLastMonth;
		int dayNumOfNextMonth = 1;

		// ----------------------------------------

		RelativeLayout relativeLayout;
		TextView tv;
		// Text square side, e.g. 145 * 0.55 = 79 pixels, centered in its cell.
		int tempCellWH = (int) (mCellHeight * 0.55f);

		for (int i = 0; i < ROWS_TOTAL; i++) {
			for (int col = 0; col < COLS_TOTAL; col++) {
				// Only the first cell of row 0 takes this branch, and only when the month does not
				// start on Monday; it then draws every leading cell in one pass.
				if (i == 0 && col == 0 && firstDayWeek != 0) {// 画上月的日子
					// 获取上月时间
					int lastMonthTempYear;
					int lastMonthTempMonth;

					if (mCalendarFirstDay.getMonth() == 0) {// 一月的上月为前一年的十二月
						lastMonthTempYear = mCalendarFirstDay.getYear() - 1;
						lastMonthTempMonth = 11;
					} else {
						lastMonthTempYear = mCalendarFirstDay.getYear();
						lastMonthTempMonth = mCalendarFirstDay.getMonth() - 1;
					}

					// 获取上月天数
					dayNumOfLastMonth = getDateNum(lastMonthTempYear,
							lastMonthTempMonth);
					// 画上月日子
					int beginDay = dayNumOfLastMonth - firstDayWeek + 1;
					// beginDay, worked: a previous month of 30 days with firstDayWeek 2 gives 29,
					// so the two leading cells read 29 and 30.
					for (int lastMonthIndex = 0; lastMonthIndex < firstDayWeek; lastMonthIndex++) {
						int lastMonthTempDay = beginDay + lastMonthIndex;

						relativeLayout = getDateView(0, lastMonthIndex);
						// Reusing child 0 keeps one TextView per cell across redraws; setMarker
						// relies on it being at index 0.
						if (relativeLayout.getChildCount() > 0) {// 文本已经加上
							tv = (TextView) relativeLayout.getChildAt(0);
						} else {// 文本没有加，第一次
							RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(
									tempCellWH, tempCellWH);
							tempLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
							tv = new TextView(getContext());
							tv.setLayoutParams(tempLayoutParams);
							tv.setGravity(Gravity.CENTER);
							tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
							relativeLayout.addView(tv);
						}

						if (mShowLastMonthDay) {// 是否显示上一个月
							tv.setText(Integer.toString(lastMonthTempDay));// 设置日期
							tv.setTextColor(COLOR_TX_OTHER_MONTH_DAY);// 设置日期文字颜色
						} else {
							// A hidden day is still stored in dates, and the cell can still be
							// clickable below.
							tv.setText("");// 设置日期
						}

						dates[0][lastMonthIndex] = format(new Date(
								lastMonthTempYear, lastMonthTempMonth,
								lastMonthTempDay));

						// Compares against midnight of the cell's day, so any max instant later on
						// that same day keeps the day enabled.
						if (new Date(lastMonthTempYear, lastMonthTempMonth,
								lastMonthTempDay).getTime() > mCalendarMaxDay
								.getTime()) {// 大于最大日期
							tv.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
							relativeLayout.setOnClickListener(null);// 不可点击
						} else {
							addClicker(relativeLayout);
							// Only cells without a map entry lose their background here; a keyed
							// cell keeps the drawable an earlier draw gave it.
							if (null == dayBgColorMap.get(dates[0][lastMonthIndex])) {// 没有特殊着色
								tv.setBackgroundColor(0);// 透明背景
							}
						}
						setMarker(relativeLayout, 0, lastMonthIndex, false);// 标记
					}
					// All leading cells of row 0 are drawn in one pass. Setting col to firstDayWeek
					// - 1 lets the loop's col++ resume at the first cell of this month.
					col = firstDayWeek - 1;// 跳过已画的（记得-1）

				} else { // 画本月和下月的日子
					// 获取日期View
					relativeLayout = getDateView(i, col);
					// 获取日期TextView
					if (relativeLayout.getChildCount() > 0) {// 文本已经加上
						tv = (TextView) relativeLayout.getChildAt(0);
					} else {// 文本没有加，第一次
						RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(
								tempCellWH, tempCellWH);
						tempLayoutParams
								.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
						tv = new TextView(getContext());
						tv.setLayoutParams(tempLayoutParams);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.5f);
						tv.setGravity(Gravity.CENTER);
						relativeLayout.addView(tv);
					}

					// day advances only in this branch, so once it passes the month length every
					// remaining cell counts next month's days up from 1.
					if (day <= dayNumOfThisMonth) {

						dates[i][col] = format(new Date(
								mCalendarFirstDay.getYear(),
								mCalendarFirstDay.getMonth(), day));

						// 设置日期
						tv.setText(Integer.toString(day));
						// 设置日期文字颜色

						// 如果是今天
						if (mCurrentDay.getDate() == day
								&& mCurrentDay.getMonth() == mCalendarFirstDay
										.getMonth()
								&& mCurrentDay.getYear() == mCalendarFirstDay
										.getYear()) {
							// Today's cell shows '今' instead of its number; a dayBgColorMap entry
							// for the same key overrides this circle further down.
							tv.setText("今");
							tv.setTextColor(COLOR_TX_THIS_MONTH_DAY);
							tv.setBackgroundResource(R.drawable.calendar_normal_circle);
						} else {
							tv.setTextColor(COLOR_TX_THIS_MONTH_DAY);
							tv.setBackgroundColor(0);
						}

						// 大于给定的最大日期不可点击
						Date tempDate = new Date(
								mCalendarFirstDay.getYear(),
								mCalendarFirstDay.getMonth(), day);
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						// A day after mCalendarMaxDay is greyed and its listener removed; with the
						// default max of now, tomorrow is the first disabled day.
						if (tempDate.getTime() > mCalendarMaxDay.getTime()) {// 大于最大日期
							tv.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
							relativeLayout.setOnClickListener(null);// 不可点击
						} else {
							addClicker(relativeLayout);// 添加点击事件
							// 设置特殊着色的背景
							if (null != dayBgColorMap.get(dates[i][col])) {
								// Keyed days get white text and a drawable picked in three steps:
								// the map value if it resolves, else mCalendarSelectImgId, else
								// mCalendarSelectDefaultImgId. The -100 stored on a tap goes
								// through the same steps.
								tv.setTextColor(Color.WHITE);
								int selectedBg = dayBgColorMap.get(dates[i][col]);
								if (!this.hasAvailableImg(selectedBg)) {// 假如颜色也无效
									selectedBg = mCalendarSelectImgId;
									if (!this.hasAvailableImg(selectedBg)) {
										selectedBg = mCalendarSelectDefaultImgId;
									}
								}
								tv.setBackgroundResource(selectedBg);
							}
						}

						setMarker(relativeLayout, i, col, true);// 标记

						day++;
					} else { // 画下个月的日子

						// December's trailing cells belong to January of the following year, so
						// the year is raised along with the month reset.
						if (mCalendarFirstDay.getMonth() == 11) {
							dates[i][col] = format(new Date(
									mCalendarFirstDay.getYear() + 1, 0,
									dayNumOfNextMonth));
						} else {
							dates[i][col] = format(new Date(
									mCalendarFirstDay.getYear(),
									mCalendarFirstDay.getMonth() + 1,
									dayNumOfNextMonth));
						}

						if (mShowNetMonthDay) {
							tv.setText(Integer.toString(dayNumOfNextMonth));// 需要显示的日期
							tv.setTextColor(COLOR_TX_OTHER_MONTH_DAY);// 设置日期文字颜色
						} else {
							tv.setText("");// 设置日期
						}
						// Trailing cells get no listener and no grey-out in this branch; taps on
						// them are filtered in the click handler.
						if (null == dayBgColorMap.get(dates[i][col])) {// 没有特殊着色
							tv.setBackgroundColor(0);// 透明背景
						}
						setMarker(relativeLayout, i, col, false);// 标记
						dayNumOfNextMonth++;
					}
				}
			}
		}

	}

	/**
	 * 给日历方格添加点击事件
	 * 
	 * @param relativeLayout
	 */
	private void addClicker(RelativeLayout relativeLayout) {
		// A fresh listener is set on every draw. The handler takes the tapped cell's position
		// within its row as index2 and that row's position within the rows layout as index1, then
		// reads the date from dates. This works because the listener sits on the cell, whose
		// parent is a row and whose grandparent holds only rows.
		relativeLayout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				ViewGroup weekTitleView = (ViewGroup) v.getParent();
				int index1 = 0;
				int index2 = 0;

				for (int i = 0; i < weekTitleView.getChildCount(); i++) {
					if (v.equals(weekTitleView.getChildAt(i))) {
						index2 = i;
						break;
					}
				}

				ViewGroup monthLayoutView = (ViewGroup) weekTitleView
						.getParent();
				for (int i = 0; i < monthLayoutView.getChildCount(); i++) {
					if (weekTitleView.equals(monthLayoutView.getChildAt(i))) {
						index1 = i;
						break;
					}
				}

				// When no click listener is set, a tap does nothing at all, not even the
				// highlight.
				if (onCalendarClickListener != null) {

					String dateFormat = dates[index1][index2];
					String[] yyyyMMdd = dateFormat.split("-");

					int chooseYear = Integer.parseInt(yyyyMMdd[0]);
					int chooseMonth = Integer.parseInt(yyyyMMdd[1]);
					int chooseDay = Integer.parseInt(yyyyMMdd[2]);

					// Compares one-based months; a difference of 1 or 11 either way marks a
					// previous- or next-month cell. E.g. showing January (1) and tapping a
					// December cell (12): 1 - 12 = -11, so the tap is ignored.
					if (getmCalendarMonth() - chooseMonth == 1
							|| getmCalendarMonth() - chooseMonth == -11
							|| chooseMonth - getmCalendarMonth() == 1
							|| chooseMonth - getmCalendarMonth() == -11) {

						// 上月或下月的日子不处理
						return;
					} else {// 当月
						// Clears every per-day background, today's initial highlight included,
						// then keys only the tapped date. Each call redraws, so the page is drawn
						// twice before the listener hears of the tap.
						removeAllBgColor();
						setCalendarDayBgColor((dateFormat), -100);// 特殊标记当前日期
						onCalendarClickListener.onCalendarClick(chooseYear,
								chooseMonth, chooseDay);
					}
				}
			}
		});
	}



	/**
	 * 显示指定年月的日历
	 * 
	 * @param year
	 * @param month
	 */
	public void showCalendar(int year, int month) {
		// Takes a one-based month and stores it zero-based. It redraws the current page in place,
		// with no animation or page switch, and does not call onCalendarDateChangedListener.
		mCalendarYear = year;
		mCalendarMonth = month - 1;
		mCalendarFirstDay = new Date(mCalendarYear - 1900, mCalendarMonth, 1);
		drawCalendarDate();
	}

	/**
	 * 显示跳到当前月的日历
	 */
	public void showCalendar() {
		// Reads the clock afresh, so unlike toNow it follows the real date rather than the one
		// captured at construction.
		Date date = new Date();
		mCalendarYear = date.getYear() + 1900;
		mCalendarMonth = date.getMonth();
		mCalendarFirstDay = new Date(mCalendarYear - 1900, mCalendarMonth, 1);
		drawCalendarDate();
	}

	/**
	 * 跳到下个月
	 */
	public synchronized void nextMonth() {
		// In normal mode, paging stops once the shown year and month equal the max day's; e.g.
		// with the max day in March of the shown year and March shown, it returns at once.
		boolean mode = true;
		int maxYear = mCalendarMaxDay.getYear() + 1900;
		int maxMonth = mCalendarMaxDay.getMonth();
		if (mCalendarMode == CANLEDAR_MODE_NORMAL) {
			if (maxYear == mCalendarYear && maxMonth == mCalendarMonth) {
				mode = true;
			} else {
				mode = false;
			}
			if (mode)
				return;
		} else if (mCalendarMode == CANLEDAR_MODE_READ) {
			// Read mode allows only the three months ending at the max day's month. When that
			// window crosses a year end, months are renumbered so the window becomes 0, 1, 2 with
			// maxMonth 2. For a January max, November and December map to 0 and 1; for a February
			// max, December and January do. Any other month returns here, the max month included.
			int tempCalanderMonth = mCalendarMonth;
			if (maxMonth == 0) {
				if (tempCalanderMonth == 10 || tempCalanderMonth == 11) {
					maxMonth = 2;
					if (tempCalanderMonth == 10) {
						tempCalanderMonth = 0;
					} else {
						tempCalanderMonth = 1;
					}
				} else {
					return;
				}
			} else if (maxMonth == 1) {
				if (tempCalanderMonth == 11 || tempCalanderMonth == 0) {
					maxMonth = 2;
					if (tempCalanderMonth == 11) {
						tempCalanderMonth = 0;
					} else {
						tempCalanderMonth = 1;
					}
				} else {
					return;
				}
			}

			// No move from the max month onward; e.g. with a May max (4), April (3) may advance
			// and May may not.
			if (tempCalanderMonth >= maxMonth)
				return;

			if (onCalendarReadModeMonthSwitchListener != null) {
				// Reports button visibility after the move: leaving the window's first month lands
				// in the middle, so both show; leaving the middle lands on the max month, so the
				// next button hides.
				if (tempCalanderMonth == maxMonth - 2) {
					onCalendarReadModeMonthSwitchListener.lastVisvile(true);
					onCalendarReadModeMonthSwitchListener.nextVisible(true);
				} else if (tempCalanderMonth == maxMonth - 1) {
					onCalendarReadModeMonthSwitchListener.lastVisvile(true);
					onCalendarReadModeMonthSwitchListener.nextVisible(false);
				}
			}
		}
		// Toggle before drawing: drawCalendarDate writes into mCurrentCalendarView, so the hidden
		// page is filled, then showNext animates to it. Drawing first would repaint the page being
		// shown.
		if (mCurrentCalendarView == mFirstCalendarView) {
			mCurrentCalendarView = mSecondCalendarView;
		} else {
			mCurrentCalendarView = mFirstCalendarView;
		}
		setInAnimation(push_left_in);
		setOutAnimation(push_left_out);
		// Arithmetic runs on the real month, not the read-mode renumbered copy; December rolls
		// over to January of the next year.
		if (mCalendarMonth == 11) {
			mCalendarYear += 1;
			mCalendarMonth = 0;
		} else {
			mCalendarMonth++;
		}
		mCalendarFirstDay = new Date(mCalendarYear - 1900, mCalendarMonth, 1);
		drawCalendarDate();
		showNext();
		// Listeners receive a one-based month.
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(mCalendarYear,
					mCalendarMonth + 1);
		}

	}

	/**
	 * 以指定动画重新显示当前年月
	 */
	public synchronized void nextYear(Animation in, Animation out) {
		// Nothing here changes mCalendarYear or mCalendarMonth, so this re-shows the stored month
		// on the other page with the caller's animations, using the same toggle, draw and flip
		// order as nextMonth, and fires the change listener.
		if (mCurrentCalendarView == mFirstCalendarView) {
			mCurrentCalendarView = mSecondCalendarView;
		} else {
			mCurrentCalendarView = mFirstCalendarView;
		}
		setInAnimation(in);
		setOutAnimation(out);
		mCalendarFirstDay = new Date(mCalendarYear - 1900, mCalendarMonth, 1);
		drawCalendarDate();
		showNext();
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(mCalendarYear,
					mCalendarMonth + 1);
		}

	}

	/**
	 * 跳到当月
	 */
	public synchronized void toNow() {
		if (mCurrentCalendarView == mFirstCalendarView) {
			mCurrentCalendarView = mSecondCalendarView;
		} else {
			mCurrentCalendarView = mFirstCalendarView;
		}
		setInAnimation(zoom_in);
		setOutAnimation(zoom_out);
		// Returns to the month captured in init, not a fresh clock reading, and has no max-day
		// check.
		mCalendarYear = mCalendarCurrentYear;
		mCalendarMonth = mCalendarCurrentMonth;
		mCalendarFirstDay = new Date(mCalendarYear - 1900, mCalendarMonth, 1);
		drawCalendarDate();
		showNext();
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(mCalendarYear,
					mCalendarMonth + 1);
		}

	}

	/**
	 * 跳到上个月
	 */
	public synchronized void lastMonth() {
		boolean mode;
		int maxMonth = mCalendarMaxDay.getMonth();
		int tempCalanderMonth = mCalendarMonth;
		// The flag is true only in read mode; normal mode has no lower limit.
		if (mCalendarMode == CANLEDAR_MODE_NORMAL) {
			mode = false;
		} else if (mCalendarMode == CANLEDAR_MODE_READ) {
			mode = true;
		} else {
			mode = false;
		}
		if (mode) {
			// Same renumbering as nextMonth, one month later, with maxMonth set to 2. For a
			// January max (0), January and December become 2 and 1; for a February max (1),
			// February and January become 2 and 1. Other months return, the window's first month
			// included.
			if (maxMonth == 0) {
				if (tempCalanderMonth == 0 || tempCalanderMonth == 11) {
					maxMonth = 2;
					if (tempCalanderMonth == 0) {
						tempCalanderMonth = 2;
					} else {
						tempCalanderMonth = 1;
					}
				} else {
					return;
				}
			} else if (maxMonth == 1) {
				if (tempCalanderMonth == 1 || tempCalanderMonth == 0) {
					maxMonth = 2;
					if (tempCalanderMonth == 1) {
						tempCalanderMonth = 2;
					} else {
						tempCalanderMonth = 1;
					}
				} else {
					return;
				}
			}
			// No move back from the window's first month; e.g. with a May max (4), May and April
			// may go back and March (2) may not.
			if (tempCalanderMonth <= maxMonth - 2)
				return;
		}
		// Runs in normal mode too, with unchanged months: leaving the max month lands in the
		// middle, so both buttons show; leaving the middle lands on the first month, so the
		// previous button hides.
		if (onCalendarReadModeMonthSwitchListener != null) {
			if (tempCalanderMonth == maxMonth) {
				onCalendarReadModeMonthSwitchListener.lastVisvile(true);
				onCalendarReadModeMonthSwitchListener.nextVisible(true);
			} else if (tempCalanderMonth == maxMonth - 1) {
				onCalendarReadModeMonthSwitchListener.lastVisvile(false);
				onCalendarReadModeMonthSwitchListener.nextVisible(true);
			}
		}

		if (mCurrentCalendarView == mFirstCalendarView) {
			mCurrentCalendarView = mSecondCalendarView;
		} else {
			mCurrentCalendarView = mFirstCalendarView;
		}
		setInAnimation(push_right_in);
		setOutAnimation(push_right_out);
		// January rolls back to December of the previous year.
		if (mCalendarMonth == 0) {
			mCalendarYear -= 1;
			mCalendarMonth = 11;
		} else {
			mCalendarMonth--;
		}
		mCalendarFirstDay = new Date(mCalendarYear - 1900, mCalendarMonth, 1);
		drawCalendarDate();
		// With two pages, showPrevious also reaches the other page, which was just drawn.
		showPrevious();
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(mCalendarYear,
					mCalendarMonth + 1);
		}
	}

	/**
	 * 添加标记
	 * 
	 * @param date
	 * @param drawableId
	 */
	public void addMark(Date date, int drawableId) {
		addMark(format(date), drawableId);
	}

	/**
	 * 添加标记
	 * 
	 * @param formatDate
	 * @param drawableId
	 */
	void addMark(String formatDate, int drawableId) {
		// Replaces any earlier drawable for the same key; each single add redraws the page.
		mMarksMap.put(formatDate, drawableId);
		drawCalendarDate();
	}

	/**
	 * 批量添加标记
	 * 
	 * @param dates
	 * @param drawableId
	 */
	public void addMarks(Date[] dates, int drawableId) {
		// The batch variants fill the map first and redraw once.
		for (int i = 0; i < dates.length; i++) {
			mMarksMap.put(format(dates[i]), drawableId);
		}
		drawCalendarDate();
	}

	/**
	 * 批量添加标记
	 * 
	 * @param dates
	 */
	public void addMarks(List<String> dates, int drawableId) {
		// Strings go in as given, so they must already be in yyyy-MM-dd form.
		for (int i = 0; i < dates.size(); i++) {
			mMarksMap.put(dates.get(i), drawableId);
		}
		drawCalendarDate();
	}

	/**
	 * 清除标记
	 * 
	 * @param date
	 */
	public void removeMark(Date date) {
		removeMark(format(date));
	}

	/**
	 * 清除标记
	 * 
	 * @param formatDate
	 */
	public void removeMark(String formatDate) {
		mMarksMap.remove(formatDate);
		drawCalendarDate();
	}

	/**
	 * 清除所有标记
	 */
	public void removeAllMarks() {
		mMarksMap.clear();
		drawCalendarDate();
	}

	/**
	 * 设置日期单独背景色
	 * 
	 * @param date
	 * @param drawableId
	 */
	public void setCalendarDayBgColor(Date date, int drawableId) {
		setCalendarDayBgColor(format(date), drawableId);
	}

	/**
	 * 设置日期单独背景色
	 * 
	 * @param date
	 * @param drawableId
	 */
	public void setCalendarDayBgColor(String date, int drawableId) {
		// Stored as given; whether the id names a usable drawable is checked only while drawing.
		dayBgColorMap.put(date, drawableId);
		drawCalendarDate();
	}

	/**
	 * 批量设置日期单独背景色
	 * 
	 * @param date
	 */
	public void setCalendarDaysBgColor(List<String> date, int drawableId) {
		for (int i = 0; i < date.size(); i++) {
			dayBgColorMap.put(date.get(i), drawableId);
		}
		drawCalendarDate();
	}

	/**
	 * 批量设置日期单独背景色
	 * 
	 * @param date
	 */
	public void setCalendarDayBgColor(String[] date, int drawableId) {
		for (int i = 0; i < date.length; i++) {
			dayBgColorMap.put(date[i], drawableId);
		}
		drawCalendarDate();
	}

	/**
	 * 清除日期单独背景色
	 * 
	 * @param date
	 */
	public void removeCalendarDayBgColor(Date date) {
		removeCalendarDayBgColor(format(date));
	}

	/**
	 * 清除日期单独背景色
	 * 
	 * @param date
	 */
	public void removeCalendarDayBgColor(String date) {
		// After removal, the next draw resets that day to a transparent background, or to the
		// circle on today's cell.
		dayBgColorMap.remove(date);
		drawCalendarDate();
	}

	/**
	 * 清除所有日期单独背景色
	 */
	public void removeAllBgColor() {
		dayBgColorMap.clear();
		drawCalendarDate();
	}

	/**
	 * Row and column refer to the grid of the most recently drawn page; indices outside 6x7 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getDate(int rowNum, int colNum) {
		return dates[rowNum][colNum];
	}

	/**
	 * 是否被标识
	 * 
	 * @param formatDate
	 * @return
	 */
	public boolean hasMarked(String formatDate) {
		// Checks the map only, whether or not the date is on the shown page.
		return mMarksMap.get(formatDate) != null;
	}

	/**
	 * 清除所有标记和背景色（不重绘）
	 */
	public void clearAll() {
		// The page keeps showing the old marks and backgrounds until something calls
		// drawCalendarDate.
		mMarksMap.clear();
		dayBgColorMap.clear();
	}

	/**
	 * 设置标记
	 * 
	 * @param dateView
	 * @param row
	 * @param col
	 * @param isThisMonth
	 */
	private void setMarker(RelativeLayout dateView, int row, int col,
			boolean isThisMonth) {

		// Child 0 is the date TextView and child 1 the mark image, so a count below 2 means no
		// mark view yet; reusing it keeps redraws from stacking images.
		int childCount = dateView.getChildCount();

		if (mMarksMap.get(dates[row][col]) != null) {

			ImageView mark;
			if (childCount < 2) {

				int mTempHeight = (int) (mCellHeight * 0.15f);

				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The mark sits centered at the bottom of the cell, under the text square.
				p.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
				p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

				mark = new ImageView(getContext());
				dateView.addView(mark, p);

			} else {
				mark = (ImageView) dateView.getChildAt(1);
			}
			// This-month marks use the styled image when it resolves, otherwise the default;
			// other-month marks use a second default, or an empty image in read mode while the
			// view stays in place.
			if (isThisMonth) {
				if (hasAvailableImg(mCalendarMarkImgId)) {
					mark.setImageResource(mCalendarMarkImgId);
				} else {
					mark.setImageResource(mCalendarMarkDefaultImgId);
				}
			} else {
				if (mCalendarMode != CANLEDAR_MODE_READ) {
					mark.setImageResource(mCalendarMarkDefaultImgId2);
				} else {
					mark.setImageDrawable(null);
				}
			}
		} else {
			// Unmarked cells drop a mark view left over from an earlier draw.
			if (childCount > 1) {
				dateView.removeView(dateView.getChildAt(1));
			}
		}

	}

	/**
	 * 获取指定年月的天数
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	private int getDateNum(int year, int month) {
		// Takes a Date-style year and a zero-based month; clear() resets the other fields so
		// getActualMaximum depends only on these two, e.g. 29 for a leap-year February.
		Calendar time = Calendar.getInstance();
		time.clear();
		time.set(Calendar.YEAR, year + 1900);
		time.set(Calendar.MONTH, month);// 注意,Calendar对象默认一月为0
		return time.getActualMaximum(Calendar.DAY_OF_MONTH);// 本月份的天数
	}

	/**
	 * 获取指定位置的日期view
	 * 
	 * @param day
	 * @param i
	 * @return
	 */
	private RelativeLayout getDateView(int day, int i) {
		// Child 1 of a page is the rows layout (child 0 is the week title), its children are rows
		// and theirs are cells; the first parameter picks the row and the second the column.
		return (RelativeLayout) ((LinearLayout) ((LinearLayout)
				mCurrentCalendarView.getChildAt(1)).getChildAt(day)).getChildAt(i);
	}

	/**
	 * 触摸事件先交给手势检测处理
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Gestures see every event first. onDown returns false, so taps still reach the day
		// cells. A fling that pages the month cancels the touch for the cells.
		if (null != mGd)
			if (mGd.onTouchEvent(ev)) {
				// The cancel copy lets children drop any pressed state or pending click from this
				// gesture; obtain allocates the copy, so it is recycled after use.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 格式化日期
	 * 
	 * @param d
	 * @return
	 */
	private String format(Date d) {
		// Builds the yyyy-MM-dd keys used by dates and both maps, e.g. the 5th of March ends in
		// -03-05; +1900 and +1 undo Date's year and month offsets.
		return addZero(d.getYear() + 1900, 4) + "-"
				+ addZero(d.getMonth() + 1, 2) + "-"
				+ addZero(d.getDate(), 2);
	}

	/**
	 * 数字补零
	 * 
	 * @param content
	 * @param size
	 * @return
	 */
	private static String addZero(int content, int size) {
		// Pads months and days to two digits (7 becomes "07") and years to four (5 becomes
		// "0005"); other sizes return the number unpadded.
		if (size == 2) {
			if (content < 10) {
				return "0" + content;
			}
		} else if (size == 4) {
			if (content < 10) {
				return "000" + content;
			} else if (content < 100 && content > 10) {
				return "00" + content;
			} else if (content < 1000 && content > 100) {
				return "0" + content;
			}
		}
		return "" + content;
	}

	/**
	 * getDimensions. 计算一个view的高宽
	 * 
	 * @return int[], int[0] 代表View的宽， int[1] 代表View的高
	 */
	private int[] getViewWH() {
		int vWidth = 0;
		int vHeight = 0;
		// Measures with UNSPECIFIED specs so the view reports the size it wants; calling measure
		// here overwrites the measured size from the last layout pass.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		measure(w, h);
		vWidth = this.getMeasuredWidth();
		vHeight = this.getMeasuredHeight();
		int[] wh = { vWidth, vHeight };
		return wh;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events that reach this view itself go only to the detector, so the view consumes only
		// what the detector claims.
		return mGd.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// nextMonth and lastMonth assign a new Date only when they move, so comparing references
		// shows whether a page turn happened. E.g. a drag from x 400 to x 250 is 150 > 100, a
		// next-month request, which still returns false if refused at the max month.
		Date before = mCalendarFirstDay;
		// 左右滑动
		if (e1.getX() - e2.getX() > 100) {
			nextMonth();
		}
		if (e1.getX() - e2.getX() < -100) {
			lastMonth();
		}
		// 上下滑动暂不处理
		if (e1.getY() - e2.getY() > 100) {
		} else if (e1.getY() - e2.getY() < -100) {
		}

		return mCalendarFirstDay != before;
	}

	/**
	 * 判断图片是否可用
	 * 
	 * @param id
	 */
	private boolean hasAvailableImg(int id) {
		// Resources.getDrawable throws for an id that names no drawable, and the catch turns that
		// into false; callers use the result to choose between styled and default drawables.
		try {
			getResources().getDrawable(id);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * get and set
	 */

	public int getmCalendarYear() {
		// Both getters read mCalendarFirstDay, so they follow the shown month; getmCalendarMonth
		// is one-based.
		return mCalendarFirstDay.getYear() + 1900;
	}

	public int getmCalendarMonth() {
		return mCalendarFirstDay.getMonth() + 1;
	}

	/**
	 * Sets the cutoff to the current instant; init calls it before the first draw.
	 */
	public void getDefaultMaxDate() {// 默认最大日期为今天
		mCalendarMaxDay = new Date(System.currentTimeMillis());
	}

	public void setCalendarMaxDay(Date date) {
		// Stores the reference without redrawing; the new cutoff applies at the next draw, and
		// nextMonth and lastMonth read it on each call.
		mCalendarMaxDay = date;
	}

	public void setOnCalendarClickListener(
			OnCalendarClickListener onCalendarClickListener) {
		this.onCalendarClickListener = onCalendarClickListener;
	}

	public void setOnCalendarDateChangedListener(
			OnCalendarDateChangedListener onCalendarDateChangedListener) {
		this.onCalendarDateChangedListener = onCalendarDateChangedListener;
	}

	public void setOnCalendarReadModeMonthSwitchListener(
			OnCalendarReadModeMonthSwitchListener onCalendarReadModeMonthSwitchListener) {
		this.onCalendarReadModeMonthSwitchListener = onCalendarReadModeMonthSwitchListener;
	}

	/**
	 * 阅读模式下翻月按钮显示回调接口
	 * 
	 */
	public interface OnCalendarReadModeMonthSwitchListener {
		/**
		 * Called by nextMonth and lastMonth with the visibility of the previous and next buttons
		 * after a move.
		 */
		void lastVisvile(boolean isVisible);// 是否显示上个月按钮

		void nextVisible(boolean isVisible);// 是否显示下个月按钮
	}

	/**
	 * 日历点击回调接口
	 * 
	 */
	public interface OnCalendarClickListener {
		/**
		 * Receives a one-based month parsed from the tapped cell's key.
		 */
		void onCalendarClick(int year, int month, int day);
	}

	/**
	 * 日历翻月时日期变化回调接口。
	 * 
	 */
	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}
}
