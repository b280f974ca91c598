/*
 * A RecyclerView whose picture items can be tapped or reordered by long-press drag, while the
 * "add" item stays in place. Taps and long presses arrive through a GestureItemTouchListener. A
 * long press on an item other than the add item starts a drag on mItemTouchHelper. Its callback
 * swaps entries in place, in imageData or, when that is null, in the adapter's own data list, and
 * then notifies the PicChangeListener and the adapter. When the drag ends, the whole list is
 * refreshed if anything moved.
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

import com.luck.picture.lib.adapter.SwiptRecyclerBaseAdapter;
import com.obtavel.image.model.SelectpicItem;

import lib.picker.core.helper.DragTouchHelper;
import lib.picker.core.listener.PicChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwiptRecyclerView extends RecyclerView {
    private PicChangeListener listener;
    /**
     * Public so other code can reach the helper; once it is non-null, initInfo counts as done.
     */
    public DragTouchHelper mItemTouchHelper;
    /**
     * Shared list that is reordered in place; each SelectpicItem says whether it is the add item.
     */
    private ArrayList<SelectpicItem> imageData;
    private boolean dataChanged = false;

    public SwiptRecyclerView(Context context) {
        super(context);
        initInfo();
    }

    /** Sets up taps and dragging; the constructors call it, so a later call changes nothing. */
    public void initInfo() {
        // Each constructor calls initInfo, so this guard stops a second call from adding another
        // touch listener and helper.
        if (mItemTouchHelper != null) {
            return;
        }
        addOnItemTouchListener(new GestureItemTouchListener(this) {
            @Override
            public void onSingleTap(ViewHolder holder) {
                if (listener != null)
                    listener.onItemClick(holder.getLayoutPosition());
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onItemLongPress(ViewHolder holder) {
                // A drag needs image data with at least two entries, and the add item never starts
                // one, wherever it sits.
                if (imageData != null && imageData.size() > 1 && !imageData.get(holder.getLayoutPosition()).isAdd()) {
                    dataChanged = false;
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
        mItemTouchHelper = new DragTouchHelper(new DragTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                List<?> data = imageData != null ? imageData : mediaData();
                // Moving onto the add item is refused and nothing changes; the method returns true
                // either way.
                if (data != null && !isAddItem(toPosition)) { // 添加按钮不能与其他位置交换
                    try {
                        // Adjacent swaps walk the entry to its target: moving from 3 to 1 in
                        // [a,b,c,d] gives [a,b,d,c] and then [a,d,b,c], so d lands at 1 and b and
                        // c move up one.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                // 交换两个数据位置
                                Collections.swap(data, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(data, i, i - 1);
                            }
                        }
                        if (listener != null)
                            listener.onItemMoved(imageData);
                        if (getAdapter() != null) {
                            // 通知改变
                            getAdapter().notifyItemMoved(fromPosition, toPosition);
                            // Set only after the adapter was told, so clearView refreshes only
                            // after real moves; each long press resets it.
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
                // False so that drags begin only through onItemLongPress, where the "add" item check
                // applies.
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
                // A full refresh rebinds all rows to their new positions once the drag ends.
                if (dataChanged) {
                    if (getAdapter() != null)
                        getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                // Grids drag in four directions and lists only vertically; the swipe flags are 0,
                // so swiping never happens.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return DragTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return DragTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(this);
    }

    /** Without image data, the rows are the media of a picture adapter, its add tile after them. */
    private List<?> mediaData() {
        return getAdapter() instanceof SwiptRecyclerBaseAdapter ? ((SwiptRecyclerBaseAdapter<?>) getAdapter()).getData() : null;
    }

    private boolean isAddItem(int position) {
        // With image data, the item's own flag decides. Otherwise any position at or past the
        // media count is the add tile; with 3 media, position 3 is the add tile.
        return imageData != null ? imageData.get(position).isAdd() : position >= mediaData().size();
    }

    /**
     * The list is kept, not copied, so the caller sees every reorder.
     */
    public void setImageData(ArrayList<SelectpicItem> list) {
        imageData = list;
    }

    public void setRexycleyListener(PicChangeListener listener) {
        this.listener = listener;
    }

    public SwiptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initInfo();
    }

    public SwiptRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInfo();
    }
}
