/*
 * Binds a grid of child menu entries, each showing a name, an optional image, a selection mark and
 * divider lines whose visibility depends on the entry's column and row. Data arrives through the
 * four-argument constructor or setItems, and both store the list and then run setColumnCount. That
 * call fixes the column count, the index after which bottom dividers are dropped, and whether
 * images load. A tap reports the menu index and the tapped entry to the PriceMenuListener, then
 * may log an analytics event chosen from channelType. The Context used for image loading and
 * analytics is captured when the first view holder is created.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.manager.PhotoShowSettings;

import java.util.ArrayList;

public class MainBoardChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PriceMainChildMenuItem> items;

    private PriceMenuListener listener;

    private Context context;

    /**
     * Number of grid columns; it must be positive before any row is bound, or before setItems gets
     * a non-empty list, since both divide by it.
     */
    private int columnCount;
    /**
     * Largest position that still draws a bottom divider; positions above it form the last row. It
     * stays 0 until a non-empty list is set.
     */
    private int lastRowStart;

    /**
     * Cached photo setting, read in setColumnCount and refreshImageState rather than on each bind.
     */
    private boolean imageEnabled;

    /**
     * Passed back unchanged to onMenuSelected with the tapped position.
     */
    private int menuIndex;

    private String channelType;

    public MainBoardChildAdapter() {
    }

    /**
     * Logs one analytics event per tap when channelType maps to an event id; a null or empty
     * channelType, or any value other than "1", logs nothing. It uses the Context captured in
     * onCreateViewHolder.
     */
    private void trackBrandClick() {
        if (TextUtils.isEmpty(channelType)) {
            return;
        }
        String eventId = null;
        if (channelType.equals("1")) {
            eventId = "chanpinku_catalog_bijiben";
        } else if (channelType.equals("")) {
            eventId = "chanpinku_catalog_phone";
        }
        if (!TextUtils.isEmpty(eventId)) {
            MobclickAgent.onEvent(context, eventId, "remenpinpai");
        }
    }

    /**
     * Derives lastRowStart from the list size. With 10 items in 4 columns, lastRow is 10/4 = 2 and
     * lastRowStart is 2*4-1 = 7, so positions 8 and 9 lose the bottom line. With 8 items the exact
     * division drops lastRow to 1, giving 3, so positions 4 to 7 lose it. A null or empty list
     * leaves lastRowStart unchanged.
     */
    private void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        if (items != null && items.size() > 0) {
            int size = items.size();
            int lastRow = size / columnCount;
            if (size % columnCount == 0) {
                lastRow = lastRow - 1;
            }
            lastRowStart = (lastRow * columnCount) - 1;
        }
        imageEnabled = PhotoShowSettings.getInstance().isPhotoShowEnabled();
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide and for the analytics call in trackBrandClick, so both rely on a holder
        // having been created first.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_board_child_item, parent, false);
        return new MainBoardChildHolder(view);
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Assigns the list before setColumnCount because the last-row index is computed from its size;
     * the RecyclerView is not notified here.
     */
    public void setItems(ArrayList<PriceMainChildMenuItem> items, PriceMenuListener listener, int count) {
        this.items = items;
        setColumnCount(count);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MainBoardChildHolder boardChildHolder = (MainBoardChildHolder) holder;
        PriceMainChildMenuItem item = items.get(position);
        if (item != null) {
            boardChildHolder.nameView.setText(item.getName());
            if (imageEnabled) {
                try {
                    // The entry with this fixed name gets a local drawable instead of a network
                    // image.
                    if (item.getName() != null && item.getName().equals("全部品牌")) {
                        boardChildHolder.icon.setImageResource(R.drawable.product_more_board);
                    } else {
                        // Loads at a fixed 100 by 50 override without animation, showing the
                        // placeholder while loading and on error.
                        Glide.with(context).load(item.getPicUrl()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).override(100, 50).dontAnimate().into(boardChildHolder.icon);
                    }
                } catch (Exception e) {
                    // An exception thrown while starting the load falls back to the no-image
                    // drawable.
                    e.printStackTrace();
                    boardChildHolder.icon.setImageResource(R.drawable.no_png);
                }
            } else {
                boardChildHolder.icon.setImageResource(R.drawable.no_png);
            }
        }
        if (item != null && item.isCheck()) {
            boardChildHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            boardChildHolder.selectIcon.setVisibility(View.GONE);
        }

        // Hides the vertical divider in the rightmost column: with 4 columns, positions 3, 7 and
        // 11 end their rows.
        if (position % columnCount == columnCount - 1) {
            boardChildHolder.lineVertical.setVisibility(View.GONE);
        } else {
            boardChildHolder.lineVertical.setVisibility(View.VISIBLE);
        }

        // Hides the horizontal divider on entries past lastRowStart, which are the last row.
        if (lastRowStart < position) {
            boardChildHolder.lineHorizontal.setVisibility(View.GONE);
        } else {
            boardChildHolder.lineHorizontal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Rereads the photo setting and rebinds every row, so icons switch between loaded images and
     * the no-image drawable.
     */
    public void refreshImageState() {
        this.imageEnabled = PhotoShowSettings.getInstance().isPhotoShowEnabled();
        notifyDataSetChanged();
    }

    /**
     * Same as setItems, plus menuIndex; the list is assigned before setColumnCount for the same
     * reason.
     */
    public MainBoardChildAdapter(ArrayList<PriceMainChildMenuItem> items, PriceMenuListener listener, int count, int menuIndex) {
        this.items = items;
        setColumnCount(count);
        this.listener = listener;
        this.menuIndex = menuIndex;
    }


    class MainBoardChildHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameView;

        ImageView lineVertical;

        ImageView lineHorizontal;

        ImageView selectIcon;


        public MainBoardChildHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.product_icon);
            nameView = itemView.findViewById(R.id.product_name);

            lineVertical = itemView.findViewById(R.id.line_vertical);
            lineHorizontal = itemView.findViewById(R.id.line_horizontal);

            selectIcon = itemView.findViewById(R.id.select_board_image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Skips taps while the holder has no layout position or after the list
                        // shrank. Selection is reported before the click callback.
                        if (getLayoutPosition() != RecyclerView.NO_POSITION && items.size() > getLayoutPosition()) {
                            listener.onMenuSelected(menuIndex, getLayoutPosition());
                            listener.onChildMenuClick(itemView, items.get(getLayoutPosition()));
                        }
                        // Analytics runs whenever a listener is set, even when the position check
                        // fails.
                        trackBrandClick();
                    }
                }
            });
        }
    }
}
