/*
 * A RecyclerView whose items can be tapped or reordered by long-press drag, with the first two
 * positions pinned in place. A GestureItemTouchListener turns taps and long presses into
 * callbacks. A long press on a movable item starts a drag on the DragTouchHelper. Its callback
 * swaps entries in the shared imageData list, notifies the adapter and the ChannelChangeListener,
 * and refreshes the whole list when the drag ends. setImageData should receive the list the
 * adapter shows, because the swaps happen in that list and the adapter is only told which
 * positions moved.
 */
package com.obtavel.image.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import lib.picker.core.helper.DragTouchHelper;
import lib.picker.core.listener.ChannelChangeListener;

import java.util.ArrayList;
import java.util.Collections;

public class ChannelRecyclerView extends RecyclerView {
    private ChannelChangeListener listener;
    private DragTouchHelper touchHelper;
    /**
     * Raw list shared with the caller and reordered in place; until setImageData is called it is
     * null, and no drag can start.
     */
    private ArrayList imageData;
    /**
     * Set when a move reached the adapter during the current drag, reset at each drag start, and
     * read in clearView.
     */
    private boolean dataChanged = false;

    public ChannelRecyclerView(Context context) {
        super(context);
        initInfo();
    }

    private void initInfo() {
        addOnItemTouchListener(new GestureItemTouchListener(this) {
            @Override
            public void onSingleTap(ViewHolder holder) {
                if (listener != null)
                    listener.onItemClick(holder.getLayoutPosition());
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onItemLongPress(ViewHolder holder) {
                // Positions 0 and 1 never start a drag, and a list of one item or fewer has
                // nothing to reorder.
                if (holder.getLayoutPosition() != 0 && holder.getLayoutPosition() != 1 &&
                        imageData != null && imageData.size() > 1) {
                    dataChanged = false;
                    touchHelper.startDrag(holder);
                }
            }
        });
        touchHelper = new DragTouchHelper(new DragTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Targets 0 and 1 are refused and nothing changes, though the method still returns
                // true.
                if (toPosition > 1 && imageData != null) { // 前两个位置不能与其他位置交换
                    try {
                        // Adjacent swaps shift the dragged entry step by step: moving from 2 to 4
                        // in [a,b,c,d,e] gives [a,b,d,c,e] and then [a,b,d,e,c], so c lands at 4
                        // and d and e move back one.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                // 交换两个数据位置
                                Collections.swap(imageData, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(imageData, i, i - 1);
                            }
                        }
                        if (listener != null)
                            listener.onItemMoved(imageData);
                        // dataChanged is set only once the adapter has been told, so the full
                        // refresh in clearView follows real moves.
                        if (getAdapter() != null) {
                            // 通知改变
                            getAdapter().notifyItemMoved(fromPosition, toPosition);
                            dataChanged = true;
                        }
                    } catch (Exception e) {

                    }
                }
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // False so that drags begin only through onItemLongPress, where the fixed-position
                // checks apply.
                return false;
            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                // A full refresh after the drag rebinds every row, so views bound to old positions
                // show the reordered list.
                if (dataChanged) {
                    if (getAdapter() != null)
                        getAdapter().notifyDataSetChanged();
                }
                if (listener != null && imageData != null) {
                    listener.onDragFinished(imageData);
                }
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                // Grids may drag in all four directions and other layouts only up and down; the
                // swipe flags are 0, so onSwiped is never triggered.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return DragTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return DragTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }
        });
        touchHelper.attachToRecyclerView(this);
    }

    public void setImageData(ArrayList list) {
        imageData = list;
    }

    public void setRexycleyListener(ChannelChangeListener listener) {
        this.listener = listener;
    }

    public ChannelRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initInfo();
    }

    public ChannelRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInfo();
    }
}
