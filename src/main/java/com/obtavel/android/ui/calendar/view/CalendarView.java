/*
 * Shows a month as a 6×7 grid of day cells on two alternating pages inside a ViewFlipper, and
 * pages between months by fling, by MonthSwitchEvent or by direct calls. refreshGrid fills dayGrid
 * with yyyy-MM-dd strings for every cell of the page in currentPage. It styles each cell from the
 * decorations map, which holds the selected day, and from the markedDates map, which holds the
 * dots. The flip methods swap currentPage first, refresh it, then call showNext or showPrevious.
 * When CalendarStateHolder reports the panel CLOSE, flipping first moves currentWeekRow within the
 * month and changes month only at the grid's edge. postUpdate sends the seven days of one row as a
 * CalendarDatesEvent on the default EventBus, which this view also listens to while attached.
 */
package com.obtavel.android.ui.calendar.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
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

import com.obtavel.android.AppResources;
import com.obtavel.android.R;
import com.obtavel.android.ui.calendar.model.CalendarDay;
import com.obtavel.android.ui.calendar.model.CalendarPanelState;
import com.obtavel.android.ui.calendar.model.CalendarStateHolder;
import com.obtavel.android.ui.calendar.model.MonthDirection;
import com.obtavel.android.ui.calendar.model.event.CalendarAttachEvent;
import com.obtavel.android.ui.calendar.model.event.CalendarDatesEvent;
import com.obtavel.android.ui.calendar.model.event.CellClickEvent;
import com.obtavel.android.ui.calendar.model.event.MonthSwitchEvent;
import com.obtavel.android.ui.calendar.model.event.PositionEvent;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义日历控件
 */
public class CalendarView extends ViewFlipper implements GestureDetector.OnGestureListener {

	@SuppressWarnings("unused")
	private final String TAG = "===CalendarView";
	/**
	 * Colours and text size are read once from resources when the view is constructed.
	 */
	private final int thisMonthTextColor = getResources().getColor(
			R.color.calendar_gride_this_mouth_text_color);
	private final int otherMonthTextColor = getResources().getColor(
			R.color.calendar_gride_not_mouth_text_color);
	private final int backgroundColor = getResources().getColor(
			R.color.calendar_bg_color);
	private float gridTextSize = getResources().getDimensionPixelSize(
			R.dimen.calendar_gride_text_size);
	/**
	 * readMode takes one of these two values; mode two limits paging to a window ending at
	 * maxDate's month and hides marks on other-month cells.
	 */
	private final int modeOne = 1;
	private final int modeTwo = 2;
	/**
	 * Every page always has 6 rows of 7 cells, so 42 dates are laid out whatever the month's
	 * length.
	 */
	private final int rowCount = 6;
	private final int columnCount = 7;

	/**
	 * Page that refreshGrid and getCellLayout write into; the flip methods swap it between pageOne
	 * and pageTwo before refreshing, so the hidden page is filled and then brought in.
	 */
	private LinearLayout currentPage;
	private LinearLayout pageOne;
	private LinearLayout pageTwo;

	private Animation zoomInAnim;
	private Animation zoomOutAnim;
	private Animation slideLeftInAnim;
	private Animation slideLeftOutAnim;
	private Animation slideRightInAnim;
	private Animation slideRightOutAnim;

	/**
	 * Captured once at construction; refreshGrid compares cells against it to draw the today
	 * circle.
	 */
	private Date today = new Date();
	/**
	 * Dates later than this are drawn in the other-month colour and lose their click listener.
	 */
	private Date maxDate = new Date();
	/**
	 * yyyy-MM-dd string for each cell of the page on screen, including leading and trailing days
	 * of the neighbouring months; indices are [row][column] with column 0 as Monday.
	 */
	private String[][] dayGrid = new String[rowCount][columnCount];
	private String[] weekdayNames = { "一", "二", "三", "四", "五", "六", "日" };
	/**
	 * Only the presence of a key decides whether a cell shows a mark; the drawable comes from
	 * markRes and the selection state.
	 */
	private Map<String, Integer> markedDates = new HashMap<String, Integer>();
	/**
	 * Date string to background resource for selected days; refreshGrid treats any decorated
	 * in-month day as the selection, and a value that is not a drawable falls back to
	 * selectedMarkRes and then selectedCircleRes.
	 */
	private Map<String, Integer> decorations = new HashMap<String, Integer>();

	private int displayedYear;
	private int displayedMonth;
	private Date displayedMonthDate;
	/**
	 * With selectedRow, the grid position of the selected day, set by refreshGrid when it meets a
	 * decorated day.
	 */
	private int selectedColumn;
	/**
	 * Row height in pixels, fixed in the constructor from the window size; day text backgrounds
	 * use 85% of it.
	 */
	private int cellHeight;

	private GestureDetector gestureDetector;

	private float swipeOffset;

	/**
	 * Year and month at construction; restoreSavedMonth returns to them.
	 */
	private int savedYear;
	private int savedMonth;
	
	private int selectedRow;
	
	private CalendarClickListener clickListener;

	private DateChangedListener dateChangedListener;
	
	private ReadModeMonthSwitchListener readModeListener;

	private boolean showPrevMonthDays = true;
	private boolean showNextMonthDays = true;

	private int markRes;
	private int markDefaultRes = R.drawable.calendar_mark_default;
	private int markGrayRes = R.drawable.calendar_mark_gray;
	private int markWhiteRes = R.drawable.calendar_mark_white;
	private int selectedMarkRes;
	private int selectedCircleRes = R.drawable.calendar_selected_circle;
	/** 阅读模式默认为1 */
	private int readMode = modeOne;

	private float contentPaddingStart;
	private float contentPaddingEnd;
	
	/**
	 * Row reported by postUpdate when the panel is CLOSE, the week shown in collapsed mode.
	 */
	private int currentWeekRow;
	
	/**
	 * postUpdate compares each row cell against this string to set the selected flag.
	 */
	private String selectedDateStr;

	/**
	 * Attributes are read before initView because they set cellHeight, the paddings and the
	 * resource ids that buildRows and refreshGrid use.
	 */
	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initView();
	}

	public CalendarView(Context context) {
		super(context);
		// Without attributes there are no paddings: the first window dimension over 7, times 5/6;
		// e.g. 1080 / 7 = 154.28, × 5 / 6 = 128.57, cast to 128. The context must be an Activity
		// for the cast.
		cellHeight = (int) (DisplayUtil.getWindowSize((Activity) context)[0] / 7f * 5f / 6f);
		initView();
	}
	
	/**
	 * Drops marks and the selection decoration, redraws the current page and posts the visible row
	 * with no direction.
	 */
	public void clearAll() {
		markedDates.clear();
		decorations.clear();
		refreshGrid();
		postUpdate(MonthDirection.NONE,false);
	}

	
	/**
	 * Builds CalendarDay entries for one grid row and posts them. In CLOSE state the row is
	 * currentWeekRow and a day is selected when it equals selectedDateStr; in OPEN state the row
	 * is selectedRow and only the cell at selectedColumn can be selected, and only if it also
	 * equals selectedDateStr. Any other state leaves rows null and nothing is posted.
	 */
	private void postUpdate(MonthDirection direction,boolean isSwitched) {
		String[] rows=null;
		String monthDate="";
		int rowIndex=0;
		if (CalendarStateHolder.state==CalendarPanelState.CLOSE) {
			rowIndex=currentWeekRow;
			rows = dayGrid[rowIndex];
		}else if (CalendarStateHolder.state==CalendarPanelState.OPEN) {
			rowIndex=selectedRow;
			rows = dayGrid[selectedRow];
			monthDate=dayGrid[selectedRow][selectedColumn];
		}
		
		if(rows==null  || rows.length!=7){
			return;
		}
		List<CalendarDay> days=new ArrayList<CalendarDay>();
		// year and month here are the displayed month, 1-based, so inMonth is true only for cells
		// of the month on screen.
		String current=getCurrentDateStr();
		int year=getmCalendarYear();
		int month=getmCalendarMonth();
		for (int i=0;i<rows.length;i++) {
			String day=rows[i];
			
			CalendarDay date=new CalendarDay();
			// Cells hold yyyy-MM-dd, so the third part is the day; parsing drops a leading zero,
			// so 05 is shown as 5.
			String[] strs=day.split("-");
			int iYear=Integer.parseInt(strs[0]);
			int iMonth=Integer.parseInt(strs[1]);
			int du=Integer.parseInt(strs[2]);
			if (day.equals(current)) {
				date.setToday(true);
			}
			if (year==iYear && month==iMonth) {
				date.setInMonth(true);
			}
			if (markedDates.containsKey(day)) {
				date.setMarkVisible(true);
			}
			// selectedDateStr must be set before this runs; refreshGrid sets it when it draws a
			// decorated in-month day, and initView arranges that by decorating today before the
			// first refresh.
			if (TextUtils.isEmpty(monthDate)&&selectedDateStr.equals(day)){
				date.setSelected(true);
			}else if(!TextUtils.isEmpty(monthDate)&&monthDate.equals(day)&&selectedDateStr.equals(monthDate)){
				date.setSelected(true);
			}
			// Every day carries the row index so receivers know which week the row is.
			date.setIndex(rowIndex);
			date.setText(du+"");
			days.add(date);
		}
		
		CalendarDatesEvent event=new CalendarDatesEvent();
		event.setSwitched(isSwitched);
		event.setDirection(direction);
		event.setDays(days.toArray(new CalendarDay[0]));
		EventBus.getDefault().post(event);
	}

	private void postGridHeight(int height) {
		PositionEvent event = new PositionEvent(height);
		EventBus.getDefault().post(event);
	}

	/**
	 * 默认选中当天
	 */
	private void setTodaySelected() {
		// Decorates today with -1; if that id is not a drawable, refreshGrid falls back to
		// selectedMarkRes or the selected circle, and the decoration makes today the initial
		// selection.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		setDecoration(sdf.format(date), -1);
	}

	/**
	 * In the displayed month the selected cell gets the white mark, and other cells get markRes
	 * when it resolves, else the default mark. Other-month cells get the grey mark, or no image in
	 * read mode two.
	 */
	private void updateMarkImage(int row, int column, boolean currentMonth,
			ImageView markImageView) {
		if (markImageView == null) {
			return;
		}
		if (currentMonth) {
			if (selectedRow==row && selectedColumn == column) {
				markImageView.setImageResource(markWhiteRes);
			} else {
				if (hasDrawable(markRes)) {
					markImageView.setImageResource(markRes);
				} else {
					markImageView.setImageResource(markDefaultRes);
				}
			}
		} else {
			if (this.readMode != modeTwo) {
				markImageView.setImageResource(markGrayRes);
			} else {
				markImageView.setImageDrawable(null);
			}
		}
	}

	/**
	 * Each cell holds its TextView at child 0 and, when marked, one ImageView at child 1. This
	 * adds the ImageView on the first mark, refreshes it on later passes and removes it when the
	 * date leaves markedDates.
	 */
	private void updateMarkView(RelativeLayout cellLayout, int row, int column,
			boolean currentMonth) {
		int count = cellLayout.getChildCount();
		if (markedDates.get(dayGrid[row][column]) != null) {
			if (count < 2) {
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Anchored 6 dp above the cell's bottom edge, centred horizontally.
				layoutParams.bottomMargin = DensityUtils.dpToPx(6);
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
				ImageView markImageView = new ImageView(getContext());
				updateMarkImage(row, column, currentMonth, markImageView);
				cellLayout.addView(markImageView, layoutParams);
			} else if (count == 2) {
				View view = cellLayout.getChildAt(1);
				if (view != null && view instanceof ImageView) {
					ImageView markImageView = (ImageView) view;
					updateMarkImage(row, column, currentMonth, markImageView);
				}
			}

		} else {
			if (count > 1) {
				cellLayout.removeView(cellLayout.getChildAt(1));
			}
		}
	}

	private void setSelectedPosition(int row, int column) {
		this.selectedRow = row;
		this.selectedColumn = column;
	}

	/**
	 * Works out the tapped cell's column from its index in the row, and its row from the row's
	 * index in the grid container, matching dayGrid's [row][column] layout built by buildRows.
	 */
	private void attachClickListener(RelativeLayout cellLayout) {
		cellLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ViewGroup rowView = (ViewGroup) v.getParent();
				int position = 0;
				for (int i = 0; i < rowView.getChildCount(); i++) {
					if (v.equals(rowView.getChildAt(i))) {
						position = i;
						break;
					}
				}

				ViewGroup gridView = (ViewGroup) rowView.getParent();
				int row = 0;
				for (int i = 0; i < gridView.getChildCount(); i++) {
					if (rowView.equals(gridView.getChildAt(i))) {
						row = i;
						break;
					}
				}
				selectDate(row, position);
			}
		});
	}

	// 0000格式
	private static String padNumber(int padNumStr, int padState) {
		// Left-pads with zeros to width 2 or 4; any other width returns the plain digits, as does
		// a value already wide enough. E.g. 7 at width 2 becomes 07 and 12 stays 12.
		switch (padState) {
		case 2:
			if (padNumStr < 10) {
				return "0" + padNumStr;
			} else {
				return "" + padNumStr;
			}
		case 4:
			if (padNumStr < 10) {
				return "000" + padNumStr;
			} else if (padNumStr < 100 && padNumStr > 10) {
				return "00" + padNumStr;
			} else if (padNumStr < 1000 && padNumStr > 100) {
				return "0" + padNumStr;
			} else {
				return "" + padNumStr;
			}
		default:
			return "" + padNumStr;
		}
	}

	/**
	 * Uses the same yyyy-MM-dd form as dayGrid so postUpdate can match today's cell by string.
	 */
	private String getCurrentDateStr() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return  sdf.format(date);
	}
	
	/**
	 * Year-month of the displayed month, used to tell in-month cells from neighbouring-month cells
	 * by their yyyy-MM prefix; empty when no month is set.
	 */
	private String getSelectedDateYM() {
		if (this.displayedMonthDate!=null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			return  sdf.format(this.displayedMonthDate);
		}
		return "";
	}

	/**
	 * Handles a CellClickEvent. Unlike selectDate it accepts any cell, including other-month ones,
	 * and sets no selection fields itself; the redraw from setDecoration updates them only when
	 * the cell lies in the displayed month and is not past maxDate. Nothing happens without a
	 * click listener.
	 */
	private void performDateClick(int row, int column) {
		if (this.clickListener != null) {
			String clickDateStr=dayGrid[row][column];
			String[]strs=clickDateStr.split("-");
			int year=Integer.parseInt(strs[0]);
			int month=Integer.parseInt(strs[1]);
			int day=Integer.parseInt(strs[2]);
			// Clearing first leaves the clicked date as the only decoration, so refreshGrid
			// records it as the selection; each of these two calls redraws the page.
			this.clearDecorations();
			this.setDecoration(clickDateStr, -100);
			this.clickListener.onDateClick(year,
					month,day);
			postUpdate(MonthDirection.NONE,false);
		}
	}

	private void selectDate(int row, int column) {
		// Only a cell whose yyyy-MM prefix equals the displayed month is selected, so taps on
		// leading or trailing days do nothing; any exception from parsing or from the listener is
		// caught and dropped.
		try{
		if (this.clickListener != null) {
			String selectDateStr=dayGrid[row][column];
			String str=selectDateStr.substring(0,selectDateStr.lastIndexOf("-"));
			if (str.equals(getSelectedDateYM())) {
				selectedDateStr=selectDateStr;
				// The tapped row becomes the collapsed week so a later CLOSE-state postUpdate
				// reports it.
				currentWeekRow=row;
				setSelectedPosition(row, column);
				String[]strs=selectDateStr.split("-");
				int year=Integer.parseInt(strs[0]);
				int month=Integer.parseInt(strs[1]);
				int day=Integer.parseInt(strs[2]);
				this.clearDecorations();
				this.setDecoration(selectDateStr, -100);
				this.clickListener.onDateClick(year,
						month, day);
				postUpdate(MonthDirection.NONE,false);
			}
		}
		}catch(Exception e){}
	}

	/**
	 * Redraws every cell of currentPage for displayedMonthDate and rewrites dayGrid, the marks and
	 * the selection fields. It must follow any change to the displayed month, maxDate, decorations
	 * or marks, and currentPage must already point to the page to fill.
	 */
	private void refreshGrid() {
		int firstDay = displayedMonthDate.getDay();

		// Date.getDay counts Sunday as 0; this turns it into a Monday-first column, so Sunday
		// becomes 6 and Monday 0. A month starting on Wednesday gets 2, and so two leading cells.
		firstDay = firstDay == 0 ? 6 : (firstDay - 1);

		int daysInMonth = getDaysInMonth(displayedMonthDate.getYear(),
				displayedMonthDate.getMonth());

		int dayCount = 1;
		int nextMonthDayCount = 1;
		// Day text views are squares of 85% of the row height; e.g. 128 gives 108 px.
		float cellSize = cellHeight * 0.85f;

		for (int week = 0; week < rowCount; week++) {
			for (int day = 0; day < columnCount; day++) {
				// Leading cells of the previous month are all filled in one pass when row 0,
				// column 0 is reached, and only if the month does not start on Monday.
				if (week == 0 && day == 0 && firstDay != 0) {
					int tmpDayCount = 1;
					int preDayCount = 0;
					int prevMonth = displayedMonthDate.getMonth() == 0 ? 11
							: displayedMonthDate.getMonth() - 1;
					int preYear = displayedMonthDate.getMonth() == 0 ? displayedMonthDate
							.getYear() - 1 : displayedMonthDate.getYear();
					// First leading day number: with a 31-day previous month and firstDay 2 this
					// is 31 - 2 + 1 = 30, so the cells show 30 and 31.
					preDayCount = getDaysInMonth(preYear, prevMonth)
							- firstDay + 1;
					for (int i = 0; i < firstDay; i++) {
						int tempPreDayCount = preDayCount + tmpDayCount - 1;
						RelativeLayout cellLayout = getCellLayout(0, i);
						TextView tv;
						// A cell's TextView is created on its first refresh and reused afterwards;
						// the only later child is the mark image.
						if (cellLayout.getChildCount() > 0) {
							tv = (TextView) cellLayout.getChildAt(0);
						} else {
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
									(int) cellSize, (int) cellSize);
							layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
									-1);
							tv = new TextView(getContext());
							tv.setLayoutParams(layoutParams);
							tv.setGravity(Gravity.CENTER);
							tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, gridTextSize);
							cellLayout.addView(tv);
						}
						if (showPrevMonthDays) {
							tv.setText(Integer.toString(tempPreDayCount));
							tv.setTextColor(otherMonthTextColor);
						} else {
							tv.setText("");
						}
						dayGrid[0][i] = formatDate(new Date(preYear, prevMonth,
								tempPreDayCount));
						Date currentDate = new Date(preYear, prevMonth,
								tempPreDayCount);
						// Leading days past maxDate are greyed and unclickable; otherwise a cell
						// with no decoration has its background cleared.
						if (currentDate.getTime() > this.maxDate.getTime()) {
							tv.setTextColor(otherMonthTextColor);
							cellLayout.setOnClickListener(null);
						} else {
							attachClickListener(cellLayout);
							if (decorations.get(dayGrid[0][i]) != null) {

							}else {
								tv.setBackgroundColor(0);
							}
						}
						updateMarkView(cellLayout, 0, i, false);
						tmpDayCount++;
					}
					// Resumes the column loop at firstDay after the loop's increment, so the first
					// in-month day lands in that column.
					day = firstDay - 1;
				} else {
					RelativeLayout cellLayout = getCellLayout(week, day);
					TextView tv;
					if (cellLayout.getChildCount() > 0) {
						tv = (TextView) cellLayout.getChildAt(0);
					} else {
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
								(int) cellSize, (int) cellSize);
						layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
								-1);
						tv = new TextView(getContext());
						tv.setLayoutParams(layoutParams);
						
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, gridTextSize);
						tv.setGravity(Gravity.CENTER);
						
						cellLayout.addView(tv);
					}

					// Days 1 to daysInMonth fill the cells after the leading ones; the rest of the
					// 42 cells take the next month's days from 1.
					if (dayCount <= daysInMonth) {
						dayGrid[week][day] = formatDate(new Date(
								displayedMonthDate.getYear(),
								displayedMonthDate.getMonth(), dayCount));

						tv.setText(Integer.toString(dayCount));

						// Today in the displayed month gets the normal circle background; a
						// decoration drawn below replaces it.
						if (

						today.getDate() == dayCount
								&& today.getMonth() == displayedMonthDate
										.getMonth()
								&& today.getYear() == displayedMonthDate
										.getYear()) {
							tv.setTextColor(thisMonthTextColor);
							tv.setBackgroundResource(R.drawable.calendar_normal_circle);
						} else {
							tv.setTextColor(thisMonthTextColor);
							tv.setBackgroundColor(0);
						}
						Date currentDate = new Date(
								displayedMonthDate.getYear(),
								displayedMonthDate.getMonth(), dayCount);
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						if (currentDate.getTime() > this.maxDate.getTime()) {
							tv.setTextColor(otherMonthTextColor);
							cellLayout.setOnClickListener(null);
						} else {
							attachClickListener(cellLayout);

							// A decorated in-month day is drawn as selected and becomes the
							// selection in all four selection fields; if several in-month days are
							// decorated, the last one in grid order wins.
							if (decorations.get(dayGrid[week][day]) != null) {
								tv.setTextColor(Color.WHITE);
								
								int bg=decorations.get(dayGrid[week][day]);
								if (!hasDrawable(bg)) {
									bg=selectedMarkRes;
									if (!hasDrawable(bg)) {
										bg=selectedCircleRes;
									}
								}
								tv.setBackgroundResource(bg);
								
								setSelectedPosition(week, day);
								
								currentWeekRow=week;
								selectedDateStr=dayGrid[week][day];
							}
						}
						updateMarkView(cellLayout, week, day, true);
						dayCount++;
					} else {
						// December's trailing days belong to January of the next year; otherwise
						// the month index just increments.
						if (displayedMonthDate.getMonth() == 11) {
							dayGrid[week][day] = formatDate(new Date(
									displayedMonthDate.getYear() + 1, Calendar.JANUARY,
									nextMonthDayCount));
						} else {
							dayGrid[week][day] = formatDate(new Date(
									displayedMonthDate.getYear(),
									displayedMonthDate.getMonth() + 1,
									nextMonthDayCount));
						}
						if (showNextMonthDays) {
							tv.setText(Integer.toString(nextMonthDayCount));
							tv.setTextColor(otherMonthTextColor);
						} else {
							tv.setText("");
						}
						// Trailing cells keep any click listener from earlier passes; selectDate's
						// month check ignores taps on them.
						if (decorations.get(dayGrid[week][day]) == null) {
							tv.setBackgroundColor(0);
						}
						updateMarkView(cellLayout, week, day, false);
						nextMonthDayCount++;
					}
				}
			}
		}
	}

	/**
	 * Builds the fixed grid on a page: one vertical container as child 0, holding 6 rows of
	 * cellHeight each, each row holding 7 equal-weight RelativeLayout cells. getCellLayout and
	 * attachClickListener depend on this nesting.
	 */
	private void buildRows(LinearLayout container) {
		int cellParentViewHeight = cellHeight;
		LinearLayout rowGridLayout = new LinearLayout(getContext());
		rowGridLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, columnCount);

		rowGridLayout.setLayoutParams(layoutParams);
		container.addView(rowGridLayout);
		for (int rowNum = 0; rowNum < 6; rowNum++) {
			LinearLayout newRow = new LinearLayout(getContext());

			LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, cellParentViewHeight);

			newRow.setOrientation(LinearLayout.HORIZONTAL);
			newRow.setLayoutParams(rowLayoutParams);
			rowGridLayout.addView(newRow);
			for (int i = 0; i < 7; i++) {
				RelativeLayout newCell = new RelativeLayout(getContext());
				LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0,
						cellParentViewHeight, 1.0f);
				newCell.setLayoutParams(cellParams);
				newRow.addView(newCell);
			}
		}
	}

	/**
	 * Date stores years from 1900 and 0-based months, so both are shifted back before padding into
	 * yyyy-MM-dd.
	 */
	private String formatDate(Date date) {
		return padNumber(date.getYear() + 1900, 4) + "-"
				+ padNumber(date.getMonth() + 1, 2) + "-"
				+ padNumber(date.getDate(), 2);
	}

	/**
	 * Takes the same year-minus-1900 and 0-based month as Date. clear() removes the current day
	 * and time, so the maximum is computed for the given month alone; e.g. month 1 gives 28 or 29
	 * by leap year.
	 */
	private int getDaysInMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Calendar.YEAR, year + 1900);
		calendar.set(Calendar.MONTH, month);
		return calendar.getActualMaximum(Calendar.DATE);
	}

	/**
	 * Reads from currentPage, so writes during refreshGrid go to whichever page the flip methods
	 * just selected.
	 */
	private RelativeLayout getCellLayout(int week, int day) {
		LinearLayout rowContainer = (LinearLayout) currentPage.getChildAt(0);
		LinearLayout row = (LinearLayout) rowContainer.getChildAt(week);
		RelativeLayout cellLayout = (RelativeLayout) row.getChildAt(day);
		return cellLayout;
	}

	/**
	 * 向上查找日期节点的行数
	 */
	private int findPreviousRow(int row,int date){
		// Used after paging back from a collapsed week: date is the day number of the first cell
		// of the week just left. It climbs while the row's last-column day is more than one below
		// date, or while date is 1 and that day is under 28. E.g. for date 27, a row ending on 2
		// gives a gap of 25, so it climbs; the row above ends on 26, exactly one less, and is
		// returned.
		String dayStr=dayGrid[row][6];
		String[]strs=dayStr.split("-");
		int day=Integer.parseInt(strs[2]);
		if (date>day && (date-day!=1)) {
			row--;
			row =findPreviousRow( row, date);
		}else if (date==1 && day<28) {
			row--;
			row =findPreviousRow( row, date);
		}
		return row;
	}
	
	/**
	 * 向下查找日期节点的行数
	 */
	private int findNextRow(int row,int date){
		// Mirrors findPreviousRow for paging forward: date is the last-column day of the week left
		// behind, and the search descends while a row's first day is more than one above it. E.g.
		// for date 4 with row 0 starting on 29 the gap is 25, so row 1 is checked; it starts on 5,
		// one more, and is returned.
		String dayStr=dayGrid[row][0];
		String[]strs=dayStr.split("-");
		int day=Integer.parseInt(strs[2]);
		if (day>date && (day-date!=1)) {
			row++;
			row =findNextRow( row, date);
		}
		return row;
	}
	
	/**
	 * Resources.getDrawable throws for an id that doesn't resolve, so any failure means no
	 * drawable and the callers fall back to a default resource.
	 */
	private boolean hasDrawable(int resId){
		try {
			getResources().getDrawable(resId);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 *  view初始化
	 */
	private void initView() {

		
		this.setBackgroundColor(backgroundColor);
		
		// The detector receives touches through dispatchTouchEvent and onTouchEvent, with this
		// view as its listener.
		this.gestureDetector = new GestureDetector(this);

		this.slideLeftInAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_left_in);
		this.slideLeftOutAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_left_out);
		this.slideRightInAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_right_in);
		this.slideRightOutAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_push_right_out);

		this.zoomInAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_zoomin);
		this.zoomOutAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.calendar_zoomout);

		// Only the slide animations get a fixed 400 ms; the zoom animations keep the durations in
		// their resources.
		this.slideLeftInAnim.setDuration(400);
		this.slideLeftOutAnim.setDuration(400);
		this.slideRightInAnim.setDuration(400);
		this.slideRightOutAnim.setDuration(400);

		this.pageOne = new LinearLayout(getContext());
		this.pageOne.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.pageOne.setLayoutParams(layoutParams);

		this.pageTwo = new LinearLayout(getContext());
		this.pageTwo.setOrientation(LinearLayout.VERTICAL);
		this.pageTwo.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// pageOne is added first and starts as currentPage, so the first refresh fills the visible
		// child.
		this.currentPage = this.pageOne;
		addView(currentPage);
		addView(pageTwo);

		buildRows(this.pageOne);
		buildRows(this.pageTwo);

		// The displayed and saved month start at today's; displayedMonthDate is kept as the first
		// day of the displayed month.
		this.displayedYear = today.getYear() + 1900;
		this.savedYear=today.getYear() + 1900;
		this.displayedMonth = today.getMonth();
		this.savedMonth=today.getMonth();
		this.displayedMonthDate = new Date((displayedYear ) - 1900,
				displayedMonth, 1);
		// maxDate must be set before the first refresh, and decorating today before it makes today
		// the selection, so postUpdate has a selectedDateStr.
		getDefaultMaxDate();
		setTodaySelected();
		refreshGrid();
		postUpdate(MonthDirection.LAST_MONTH,true);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * A horizontal drag of more than 100 px pages: right-to-left shows the next month,
	 * left-to-right the previous. It returns true only for such a drag, which makes
	 * dispatchTouchEvent cancel the touch for the cells.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1.getX() - e2.getX() > 100) {
			flipToNext();
		}

		if (e1.getX() - e2.getX() < -100) {
			flipToPrevious();
		}

		if (e1.getY() - e2.getY() > 100) {

		}

		if (e1.getY() - e2.getY() < -100) {

		}
		return Math.abs(e1.getX() - e2.getX()) > 100;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The subscriber methods receive events only while the view is attached; the isRegistered
		// check avoids registering twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Height of five rows. Integer division comes first, so h 768 gives 128 × 5 = 640.
		postGridHeight(h / rowCount * 5);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		GestureDetector detector = this.gestureDetector;
		if (detector != null && detector.onTouchEvent(event)) {
			// A fling that pages the month cancels the touch for the day cells.
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Returning true keeps the rest of the gesture coming to this view even when no cell takes the
	 * down event.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		this.gestureDetector.onTouchEvent(event);
		return true;
	}

	public void setCalendarMaxDay(Date date) {
		this.maxDate = date;
	}

	/**
	 * Without refresh, the new limit shows only on the next redraw.
	 */
	public void updateMaxDate(Date date, boolean refresh) {
		setCalendarMaxDay(date);
		if (refresh) {
			refreshGrid();
		}
	}

	public void setOnCalendarClickListener(CalendarClickListener listener) {
		this.clickListener = listener;
	}

	public void setOnCalendarDateChangedListener(
			DateChangedListener listener) {
		this.dateChangedListener = listener;
	}
	
	public void setOnCalendarReadModeMonthSwitchListener(
			ReadModeMonthSwitchListener listener) {
		this.readModeListener = listener;
	}

	/**
	 * 将最大时间初始化为当前时间
	 */
	public void getDefaultMaxDate() {
		// Sets maxDate to the present moment; cells are built at midnight, so today stays
		// clickable and later days do not.
		Date date = new Date(System.currentTimeMillis());
		this.maxDate = date;
	}
	
	/**
	 * Reads attributes by index from the CalendarView styleable array, each only when present, so
	 * field defaults stand otherwise. The cell height comes last because it subtracts both
	 * paddings: 1080 with 24 and 24 gives 1032 / 7 × 5 / 6 = 122.86, cast to 122.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				AppResources.StyleableAttrs.CalendarView);
		boolean isPrevShow = a.hasValue(6);
		boolean isNextShow = a.hasValue(7);
		boolean isMarkShow = a.hasValue(3);
		boolean isSelected = a.hasValue(5);
		boolean isLeft = a.hasValue(2);
		boolean isRight = a.hasValue(4);
		boolean isReadMode=a.hasValue(0);

		if (isPrevShow) {
			showPrevMonthDays = a.getBoolean(6, true);
		}
		if (isNextShow) {
			showNextMonthDays = a.getBoolean(7, true);
		}
		if (isMarkShow) {
			int defaultRes = R.drawable.calendar_mark_default;
			markRes = a.getResourceId(3, defaultRes);
		}

		if (isSelected) {
			int defaultRes = R.drawable.calendar_selected_circle;
			selectedMarkRes = a.getResourceId(5, defaultRes);
		}

		if (isLeft) {
			contentPaddingStart = a.getDimension(2, 0f);
		}
		if (isRight) {
			contentPaddingEnd = a.getDimension(4, 0f);
		}
		if (isReadMode) {
			readMode=a.getInt(0, modeOne);
		}
		cellHeight = (int) ((DisplayUtil.getWindowSize((Activity) getContext())[0] - contentPaddingStart - contentPaddingEnd) / 7f * 5f / 6f);

		a.recycle();
	}

	/**
	 * Adds or replaces a date's decoration and redraws, but posts no update.
	 */
	public void setDecoration(String markDate, int decorationRes) {
		decorations.put(markDate, decorationRes);
		refreshGrid();
	}

	public void setDecoration(Date date, int decorationRes) {
		setDecoration(formatDate(date), decorationRes);
	}

	/**
	 * Unlike setDecoration, this also reposts the current row.
	 */
	public void removeDecoration(String removeDate) {
		decorations.remove(removeDate);
		refreshGrid();
		postUpdate(MonthDirection.LAST_MONTH,true);
	}

	public void removeDecoration(Date date) {
		removeDecoration(formatDate(date));
	}
	
	public void clearDecorations() {
		decorations.clear();
		refreshGrid();
	}

	/**
	 * A date given twice simply overwrites its entry; one redraw follows the whole batch.
	 */
	public void setDecorations(String[] datesToBeMarked, int decorationRes) {
		for (int i = 0; i < datesToBeMarked.length; i++) {
			decorations.put(datesToBeMarked[i], decorationRes);
		}
		refreshGrid();
	}

	public void setDecorations(List<String> datesToBeMarked, int decorationRes) {
		for (int i = 0; i < datesToBeMarked.size(); i++) {
			decorations.put(datesToBeMarked.get(i), decorationRes);
		}
		refreshGrid();
	}

	/**
	 * Only the key affects drawing; the mark drawable is chosen by updateMarkImage.
	 */
	void addMark(String markDateStr, int markRes) {
		markedDates.put(markDateStr, markRes);
		refreshGrid();
		postUpdate(MonthDirection.LAST_MONTH,true);
	}

	public void addMark(Date markDateDate, int markRes) {
		addMark(formatDate(markDateDate), markRes);
	}

	public void addMarks(List<String> markDates, int markRes) {
		for (int i = 0; i < markDates.size(); i++) {
			markedDates.put(markDates.get(i), markRes);
		}
		refreshGrid();
		postUpdate(MonthDirection.NONE,false);
	}

	/**
	 * Unlike the list version, this redraws without posting an update.
	 */
	public void addMarks(Date[] markDates, int markRes) {
		for (int i = 0; i < markDates.length; i++) {
			markedDates.put(formatDate(markDates[i]), markRes);
		}
		refreshGrid();
	}

	/**
	 * Returns the yyyy-MM-dd string of a cell on the current page; row is 0 to 5 and column 0 to
	 * 6.
	 */
	public String getDateAt(int row, int column) {
		return dayGrid[row][column];
	}

	public boolean hasMark(String dateStr) {
		return markedDates.get(dateStr) != null;
	}

	public void removeMark(String dateStr) {
		markedDates.remove(dateStr);
		refreshGrid();
		postUpdate(MonthDirection.LAST_MONTH,true);
	}

	public void removeMark(Date date) {
		removeMark(formatDate(date));
	}

	public void clearMarks() {
		markedDates.clear();
		refreshGrid();
		postUpdate(MonthDirection.NONE,false);
	}

	/**
	 * In CLOSE state this first tries to move the collapsed week down within the displayed month.
	 * Only if the next row is past the grid or holds no day of that month does it change month,
	 * keeping the last day of the current week in preRow. startRow is restored whenever the read
	 * mode blocks paging.
	 */
	public synchronized void flipToNext() {
		int preRow=0;
		int startRow=currentWeekRow;
		if (CalendarStateHolder.state==CalendarPanelState.CLOSE) {
			int nextRow = currentWeekRow + 1;
			String str = getSelectedDateYM();
			boolean isNext=TextUtils.isEmpty(str);
			if (!isNext && dayGrid!=null) {
				if (nextRow>=dayGrid.length) {
					String current = this.dayGrid[currentWeekRow][6];
					String[] strs = current.split("-");
					int day = Integer.parseInt(strs[2]);
					preRow=day;
					// 从第1行开始查找
					currentWeekRow = 0;
				} else {
					
					String[] dateStrs=dayGrid[nextRow];
					int count=0;
					for (int i=0;i<dateStrs.length;i++) {
						// Counts cells in the next row whose yyyy-MM prefix is the displayed
						// month; zero means that row holds only next-month days.
						if(dateStrs[i].substring(0,dateStrs[i].lastIndexOf("-")).equals(str)){
							count++;
						}
					}
					if (count==0) {
						isNext=true;
					}
					if (!isNext) {
						++currentWeekRow;
						postUpdate(MonthDirection.NEXT_MONTH,true);
						return;
					}else {
						// 上月选中的日期
						String current = this.dayGrid[currentWeekRow][6];
						String[] strs = current.split("-");
						int day = Integer.parseInt(strs[2]);
						preRow=day;
						//从第1行开始查找
						currentWeekRow=0;
					}
				}
			}
		}else {
			// With the panel open, the week row restarts at 0 in the new month.
			currentWeekRow=0;
		}
		
		int year = maxDate.getYear() + 1900;
		int month = maxDate.getMonth();
		boolean b=false;
		// Read mode one stops at maxDate's month and pages no further.
		if (this.readMode == modeOne) {
			b = (year == displayedYear && month == displayedMonth) ? true
					: false;
			if (b) {
				currentWeekRow=startRow;
				return;
			}
		} else if (this.readMode == modeTwo) {
			int maxMonth=2;
			int currentMonth=displayedMonth;
			// For maxDate in January or February, the two months before it cross the year, so they
			// are renumbered 0 and 1 against maxMonth 2. E.g. with maxDate in January, November
			// maps to 0 and December to 1, and any other month stops here.
			if (month==0) {
				if (currentMonth==10 || currentMonth==11) {
					// 11月/12月阅读
					if (currentMonth==10) {
						currentMonth=0;
					}else {
						currentMonth=1;
					}
				}else {
					currentWeekRow=startRow;
					return;
				}
			}else if (month==1) {
				if (currentMonth==11 || currentMonth==0) {
					// 12月/1月阅读
					if (currentMonth==11) {
						currentMonth=0;
					}else {
						currentMonth=1;
					}
				}else {
					currentWeekRow=startRow;
					return;
				}
			}else {
				// 3月及以上
				maxMonth=month;
			}
			
			// Paging forward is allowed only from maxMonth - 2 or maxMonth - 1. E.g. with maxDate
			// in May (4), March (2) enables both buttons and moves on, April (3) disables next and
			// moves to May, and May stops.
			if (currentMonth>=maxMonth) {
				currentWeekRow=startRow;
				return;
			}else {
				if (this.readModeListener!=null) {
					if (currentMonth==maxMonth-2) {
						this.readModeListener.setPreviousEnabled(true);
						this.readModeListener.setNextEnabled(true);
					}else if (currentMonth==maxMonth-1) {
						this.readModeListener.setPreviousEnabled(true);
						this.readModeListener.setNextEnabled(false);
					}
				}
			}
		}

		// Pages are swapped before refreshing, so refreshGrid fills the hidden page, which
		// showNext then slides in.
		if (this.currentPage == this.pageOne) {
			this.currentPage = this.pageTwo;
		} else {
			this.currentPage = this.pageOne;
		}

		setInAnimation(this.slideLeftInAnim);
		setOutAnimation(this.slideLeftOutAnim);
		if (this.displayedMonth == 11) {
			this.displayedYear++;
			this.displayedMonth = 0;
		} else {
			this.displayedMonth++;
		}
		this.displayedMonthDate = new Date((this.displayedYear) - 1900,
				this.displayedMonth, 1);
		refreshGrid();
		
		// 上月选中日期所在行，切换到下月，直接选下月的有效日期
		if (CalendarStateHolder.state==CalendarPanelState.CLOSE && currentWeekRow==0 && preRow>0) {
			currentWeekRow=findNextRow(0, preRow);
		}

		// An open panel posts with NONE and not switched; a collapsed one posts NEXT_MONTH as
		// switched.
		if (CalendarStateHolder.state==CalendarPanelState.OPEN) {
			postUpdate(MonthDirection.NONE,false);
		}else{
			postUpdate(MonthDirection.NEXT_MONTH,true);
		}
		showNext();
		
		// Listeners receive a 1-based month.
		if (this.dateChangedListener != null) {
			this.dateChangedListener
					.onDateChanged(this.displayedYear, displayedMonth + 1);
		}
	}
	
	/**
	 * Mirror of flipToNext. In CLOSE state it steps the collapsed week up and returns while the
	 * row stays at 0 or above; past row 0 it keeps the day number of the grid's first cell in
	 * preRow, sets row 5 and changes month.
	 */
	public synchronized void flipToPrevious() {
		int preRow=0;
		int startRow=currentWeekRow;
		if (CalendarStateHolder.state==CalendarPanelState.CLOSE) {
			--currentWeekRow;
			if (currentWeekRow>=0) {
				postUpdate(MonthDirection.LAST_MONTH,true);
				return;
			}else {
				// 当前行(本月)第一天，索引置为最后一行
				String current=this.dayGrid[0][0];
				String[]strs=current.split("-");
				int day=Integer.parseInt(strs[2]);
				preRow=day;
				currentWeekRow=5;
			}
		}else {
			currentWeekRow=0;
		}
		
		// month is maxDate's 0-based month here; read mode one sets no lower limit.
		int month = maxDate.getMonth();
		int currentMonth=displayedMonth;
		
		if (this.readMode == modeTwo) {
			int maxMonth=2;
			// For maxDate in January or February, months are renumbered so maxDate's month is 2
			// and the one before it 1. E.g. with maxDate in February, February maps to 2 and
			// January to 1; any other month stops here.
			if (month==0) {
				if (currentMonth==0 || currentMonth==11) {
					// 12月/1月阅读
					if (currentMonth==0) {
						currentMonth=2;
					}else {
						currentMonth=1;
					}
				}else {
					currentWeekRow=startRow;
					return;
				}
			}else if (month==1) {
				if (currentMonth==1 || currentMonth==0) {
					// 1月/2月阅读
					if (currentMonth==1) {
						currentMonth=2;
					}else {
						currentMonth=1;
					}
				}else {
					currentWeekRow=startRow;
					return;
				}
			}else {
				// 3月及以上
				maxMonth=month;
			}
			
			// Paging back is allowed only from maxMonth or maxMonth - 1, so the reachable window
			// is the three months ending at maxDate's month.
			if (currentMonth<=maxMonth-2) {
				currentWeekRow=startRow;
				return;
			}
			month=maxMonth;
		}

		// The buttons describe the month being entered: leaving maxDate's month enables both, and
		// leaving the month before it disables previous.
		if (this.readModeListener!=null) {
			if (currentMonth==month) {
				this.readModeListener.setPreviousEnabled(true);
				this.readModeListener.setNextEnabled(true);
			}else if (currentMonth==month-1) {
				this.readModeListener.setPreviousEnabled(false);
				this.readModeListener.setNextEnabled(true);
			}
		}
		
		if (this.currentPage == this.pageOne) {
			this.currentPage = this.pageTwo;
		} else {
			this.currentPage = this.pageOne;
		}

		setInAnimation(this.slideRightInAnim);
		setOutAnimation(this.slideRightOutAnim);
		if (this.displayedMonth == 0) {
			this.displayedYear--;
			this.displayedMonth = 11;
		} else {
			this.displayedMonth--;
		}
		this.displayedMonthDate = new Date((this.displayedYear) - 1900,
				this.displayedMonth, 1);
		refreshGrid();

		// 从最后一行向上查找对应日期所在行
		if (CalendarStateHolder.state==CalendarPanelState.CLOSE && currentWeekRow==5 && preRow>0) {
			currentWeekRow=findPreviousRow(5, preRow);
		}
		
		if (CalendarStateHolder.state==CalendarPanelState.OPEN) {
			postUpdate(MonthDirection.NONE,false);
		}else{
			postUpdate(MonthDirection.LAST_MONTH,true);
		}
		showPrevious();
		
		if (this.dateChangedListener != null) {
			this.dateChangedListener
					.onDateChanged(this.displayedYear, displayedMonth + 1);
		}
	}
	
	/**
	 * Both getters read displayedMonthDate, so they reflect the last month set by a flip or
	 * setter; the month is returned 1-based.
	 */
	public int getmCalendarYear() {
		return displayedMonthDate.getYear()+1900;
	}
	
	public int getmCalendarMonth() {
		return displayedMonthDate.getMonth()+1;
	}
	
	/**
	 * Redraws currentPage in place without switching pages or posting, and leaves savedYear and
	 * savedMonth unchanged.
	 */
	public void resetToToday() {
		Date date = new Date();
		this.displayedYear = date.getYear() + 1900;
		this.displayedMonth = date.getMonth();
		this.displayedMonthDate = new Date((this.displayedYear) - 1900,
				this.displayedMonth, 1);
		refreshGrid();
	}

	/**
	 * month is taken 1-based here and stored 0-based.
	 */
	public void setDisplayedYearMonth(int year, int month) {
		this.displayedYear = year;
		this.displayedMonth = month - 1;
		this.displayedMonthDate = new Date((this.displayedYear) - 1900,
				this.displayedMonth, 1);
		refreshGrid();
	}
	
	/**
	 * Returns to the month shown at construction on the other page with the zoom animations and
	 * notifies the date listener; it posts no update.
	 */
	public synchronized void restoreSavedMonth(){
		if (this.currentPage == this.pageOne) {
			this.currentPage = this.pageTwo;
		} else {
			this.currentPage = this.pageOne;
		}
		setInAnimation(this.zoomInAnim);
		setOutAnimation(this.zoomOutAnim);
		this.displayedYear = savedYear;
		this.displayedMonth = savedMonth;
		this.displayedMonthDate = new Date(this.displayedYear-1900, this.displayedMonth,
				1);
		refreshGrid();
		showNext();
		if (this.dateChangedListener != null) {
			this.dateChangedListener
					.onDateChanged(this.displayedYear, this.displayedMonth + 1);
		}
	}

	/**
	 * Redraws the current displayedYear and displayedMonth on the other page and shows it with the
	 * given animations; the month itself does not change.
	 */
	public synchronized void flipWithAnimation(Animation inAnimation,
			Animation outAnimation) {
		if (this.currentPage == this.pageOne) {
			this.currentPage = this.pageTwo;
		} else {
			this.currentPage = this.pageOne;
		}
		setInAnimation(inAnimation);
		setOutAnimation(outAnimation);
		this.displayedMonthDate = new Date((this.displayedYear) - 1900,
				this.displayedMonth, 1);
		refreshGrid();
		showNext();
		if (this.dateChangedListener != null) {
			this.dateChangedListener
					.onDateChanged(this.displayedYear, this.displayedMonth + 1);
		}
	}

	/**
	 * month and day are 1-based, parsed from the cell string.
	 */
	public interface CalendarClickListener {
		void onDateClick(int year, int month, int day);
	}

	public interface DateChangedListener {
		void onDateChanged(int year, int month);
	}
	
	public interface ReadModeMonthSwitchListener {
		void setPreviousEnabled(boolean enabled);
		void setNextEnabled(boolean enabled);
	}
	
	/**
	 * Subscribers run on the main thread, and only while the view is attached; an attach event
	 * reposts the current row.
	 */
	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void calendarCelingfillDatas(CalendarAttachEvent event) {
		if (event!=null) {
			postUpdate(MonthDirection.LAST_MONTH,true);
		}
	}
	
	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void flipCalendar(MonthSwitchEvent event) {
		if (event != null) {
			if (event.getDirection()==MonthDirection.LAST_MONTH) {
				flipToPrevious();
			}else if (event.getDirection()==MonthDirection.NEXT_MONTH) {
				flipToNext();
			}
		}
		
	}
	
	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void calendarClick(CellClickEvent event) {
		if (event!=null) {
			performDateClick(event.getDayIndex(), event.getCellPosition());
		}
	}

}
