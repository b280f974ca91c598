/*
 * Horizontally scrolling tab bar made of one RadioButton per label inside a single RadioGroup.
 * Clicking a tab moves the ViewPager to the matching page without animation. When a tab becomes
 * checked, the bar scrolls it to the screen center and reports its id to the OnCursorChanged
 * listener. Button ids are the index plus one, so the third tab has id 3 and opens page 2, and
 * getCurrentSelected returns 3. initParams supplies the metrics and pager, and once metrics are
 * set a cursor listener must be registered before any tab is checked.
 */
package com.obtavel.android.price.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航样式控件<br>
 * 描述：<br>
 * 1，可以添加若干导航标签<br>
 * 2，点击标签可切换ViewPager的页面<br>
 * 3，各项标签自适应标签文本内容<br>
 * 4，支持横向滚动<br>
 * 
 * 注意：1，在使用前必须调用initParams()方法总先初始化参数<br>
 *      2，addSource()与addNormalBar()这两个方法只可用其一<br>
 * 
 */
public class PageIndexCursorView extends HorizontalScrollView implements
		CompoundButton.OnCheckedChangeListener {
	private Context mContext;

	/** 描述手机的显示信息的对象，用于获取屏幕宽度 */
	private DisplayMetrics mMetric = null;
	/** 点击标签时切换页面的ViewPager */
	private ViewPager mViewPager = null;
	/** 里面存储的是导航上面的文字信息，就是这些文字在上面显示 */
	private List<String> mNavigationDataList = null;
	private LayoutInflater mInflater;
	/** 导航按钮所在的父容器 */
	private RadioGroup mCursorContainer;
	/** 保存导航按钮 */
	private List<RadioButton> mRadioBtns;
	private int mCurrentPosition;
	private OnCursorChanged mCursorChanged;

	public PageIndexCursorView(Context context) {
		super(context, null);
		mContext = context;
		initView();
	}

	public PageIndexCursorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public PageIndexCursorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();
	}

	/**
	 * HorizontalScrollView takes only one child, so the RadioGroup holds every tab.
	 */
	void initView() {
		mInflater = LayoutInflater.from(mContext);
		mNavigationDataList = new ArrayList<String>();
		mRadioBtns = new ArrayList<RadioButton>();

		mCursorContainer = new RadioGroup(mContext);
		mCursorContainer.setOrientation(RadioGroup.HORIZONTAL);

		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
		addView(mCursorContainer, params);
	}

	/**
	 * 初始化参数
	 * 
	 * @param metric
	 *            屏幕大小属性
	 * @param viewPager
	 *            点击标签时切换页面的ViewPager
	 * 
	 */
	public void initParams(DisplayMetrics metric, ViewPager viewPager) {
		this.mMetric = metric;
		this.mViewPager = viewPager;
	}

	/**
	 * 添加标签内容
	 * 
	 * @param name
	 *            字串
	 */
	public void addNormalBar(String name) {
		// Each added label rebuilds every button, and the first button is checked again.
		mNavigationDataList.add(name);
		makeNavigationBars();
	}

	/**
	 * 添加多个标签
	 * 
	 * @param names
	 *            标签集合
	 */
	public void addSource(List<String> names) {
		if (mNavigationDataList == null) {
			mNavigationDataList = new ArrayList<String>();
		}
		// Replaces the labels rather than appending to them.
		mNavigationDataList.clear();
		mNavigationDataList.addAll(names);

		makeNavigationBars();
	}

	private void makeNavigationBars() {
		// Old buttons are discarded before the list is rebuilt from mNavigationDataList.
		mCursorContainer.removeAllViews();
		mRadioBtns.clear();

		for (int i = 0; i < mNavigationDataList.size(); i++) {
			// 动态加载布局
			RadioButton rb = (RadioButton) mInflater.inflate(
					R.layout.price_detail_index_item, this, false);

			// 在设置监听器之前选中首项，不触发回调
			if(i==0){
				rb.setChecked(true);
			}
			rb.setText(mNavigationDataList.get(i));
			// Ids start at 1, and the click listener subtracts 1 to get the page index.
			rb.setId(i + 1);
			rb.setOnCheckedChangeListener(this);
			rb.setOnClickListener(new OnRadioButtonClickListener());
			mCursorContainer.addView(rb);
			mRadioBtns.add(rb);
		}
	}

	public void setOnCursorChanged(OnCursorChanged cursorChanged) {
		this.mCursorChanged = cursorChanged;
	}

	/**
	 * The index starts at 0 and anything out of range does nothing. Checking a tab fires the
	 * cursor callback but does not move the ViewPager.
	 */
	public void setSelectItem(int index) {
		if (mRadioBtns != null)
			for (int i = 0; i < mRadioBtns.size(); i++) {
				if (index == i) {
					mRadioBtns.get(i).setChecked(true);
				}
			}
	}

	/**
	 * 获取标签的个数
	 * 
	 * @return
	 */
	public int getPageSize() {
		return mRadioBtns == null ? 0 : mRadioBtns.size();
	}

	/**
	 * 获得当前选中的项
	 * 
	 * @return
	 */
	public int getCurrentSelected() {
		return mCurrentPosition;
	}

	/**
	 * 获取指定位置的标签文本
	 * 
	 * @param pos
	 * @return
	 */
	public String getCurrSelectedText(int pos) {
		// Returns null when pos is negative or past the last label.
		if (mNavigationDataList != null && pos >= 0
				&& mNavigationDataList.size() > pos) {
			return mNavigationDataList.get(pos);
		}
		return null;
	}
	public interface OnCursorChanged {
		public void CursorChangedEnd(int position);
	}

	/**
	 * Without metrics it only checks the tab, with no scrolling and no callback.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 如果当前被选中
		if (isChecked && mMetric != null) {
			// 进行滑动效果
			Rect mRect = new Rect(-mMetric.widthPixels / 2
					+ buttonView.getWidth() / 2, 0, mMetric.widthPixels / 2
					+ buttonView.getWidth() / 2, 0);
			// For a width of 1080 and a 200-pixel button, the rect runs from -440 to 640 around
			// the button. Bringing it on screen puts the button's center at pixel 540.
			requestChildRectangleOnScreen(buttonView, mRect, false);
			mCurrentPosition = buttonView.getId() ;
			// The listener is not null-checked, so it must be set whenever metrics are present.
			mCursorChanged.CursorChangedEnd(mCurrentPosition);
		}
	}

	/**
	 * 导航区按钮的监听器
	 */
	class OnRadioButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Reports the click to the event-tracing agent before acting on it.
			NBSEventTrace.onClickEvent(v);
			// Turns the 1-based button id into a 0-based page index.
			int pos = v.getId() - 1;
			if (pos >= 0 && mViewPager != null) {
				mViewPager.setCurrentItem(pos, false);
			}
		}
	}

}
