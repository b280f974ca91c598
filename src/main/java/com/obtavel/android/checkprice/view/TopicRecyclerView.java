/*
 * RecyclerView that answers scroll-extent questions: whether the first attached child starts at x
 * 0, and whether the last position is the final item with its right edge at the screen width.
 * getCount and getLastPosition cast the layout manager to StaggeredGridLayoutManager.
 * getLastPosition and getRightEdge print any exception and return 0.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.obtavel.android.ui.recyleview.util.RecyclerPositionUtil;
import com.obtavel.android.util.image.ImageSizes;

/**
 * 专题横向滚动列表
 */
public class TopicRecyclerView extends RecyclerView {

	/**
	 * Buffer for getLastPosition, allocated once with a length taken from the layout manager and
	 * reused afterwards.
	 */
	private int[] lastPositions;

	public TopicRecyclerView(Context context) {
		super(context);
	}

	public TopicRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public TopicRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isLastItemFullWidth() {
		int lastPos = getLastPosition();
		int pos = getCount();
		int rightEdge = getRightEdge(lastPos);
		boolean isLastItem = lastPos == pos - 1;
		// Exact equality is required: the last position must be the final item and its right edge
		// must equal ImageSizes.screenWidth; a failed edge lookup gives 0 and so false.
		boolean reachesRightEdge = rightEdge == ImageSizes.screenWidth;
		return isLastItem && reachesRightEdge;
	}

	private int getRightEdge(int position) {
		int childRight = 0;
		try {
			childRight = getLayoutManager().c(position).getRight();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return childRight;
	}

	public boolean isAtStart() {
		View firstView = getChildAt(0);
		return firstView.getLeft() == 0;
	}

	public int getCurrentPosition() {
		return RecyclerPositionUtil.getCurrentPosition(this);
	}

	public int getCount() {
		return ((StaggeredGridLayoutManager) getLayoutManager()).N();
	}

	public int getLastPosition() {
		int lastPos = 0;
		try {
			StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
			if (lastPositions == null) {
				lastPositions = new int[layoutManager.e()];
			}
			layoutManager.c(lastPositions);
			// The largest entry in the buffer is returned as the last position.
			lastPos = findMaxValue(lastPositions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lastPos;
	}

	private int findMaxValue(int[] lastPositions) {
		// Expects a non-empty array; it starts from the first entry and keeps the largest.
		int max = lastPositions[0];
		for (int value : lastPositions) {
			max = value > max ? value : max;
		}
		return max;
	}
}
