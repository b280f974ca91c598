/*
 * Shows menu boards. Each row has an optional board title, a subtitle and a nested four-column
 * grid of that board's items. setMenuItems stores the list and rebinds every row. A listener set
 * through setListener is passed to each board's MainBoardChildAdapter together with the board's
 * position. The adapter has no way to replace the listener inside grids that are already bound.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.widget.FullyGridLayoutManager;

import java.util.ArrayList;

public class ProductMainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ProductMainMenuItem> menuItems;
    private Context context;
    private PriceMenuListener listener;


    /**
     * The list is kept by reference and the whole adapter is refreshed.
     */
    public void setMenuItems(ArrayList<ProductMainMenuItem> menuItems) {
        this.menuItems = menuItems;
        refresh();
    }

    @Override
    public int getItemCount() {
        if (menuItems == null) {
            return 0;
        }
        return menuItems.size();
    }

    public void setListener(PriceMenuListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ProductMainMenuItem menuItem = menuItems.get(position);
        // A null board returns early, so a recycled holder keeps its previous content.
        if (menuItem == null) {
            return;
        }
        BoardHolder boardHolder = (BoardHolder) holder;
        String boardTitle = menuItem.getBoardTitle();
        if (!TextUtils.isEmpty(boardTitle)) {
            boardHolder.titleLayout.setVisibility(View.VISIBLE);
            boardHolder.boardTitleView.setText(boardTitle);
        } else {
            boardHolder.titleLayout.setVisibility(View.GONE);
        }
        // Only the board titled exactly "热门品牌" hides its subtitle. Every other board, including
        // one with no title, shows the subtitle.
        if (!TextUtils.isEmpty(boardTitle) && boardTitle.equals("热门品牌")) {
            boardHolder.subTitleView.setVisibility(View.GONE);
        } else {
            boardHolder.subTitleView.setVisibility(View.VISIBLE);
        }
        boardHolder.subTitleView.setText(menuItem.getTitle());
        // When the item list is null or empty, the nested grid's adapter is cleared, so a recycled
        // row does not keep its previous adapter.
        if (menuItem != null && menuItem.getArrayList() != null && menuItem.getArrayList().size() > 0) {

            // Every bind gets a new four-column layout manager and a new child adapter. The child
            // adapter is given the same column count, the listener and this board's position.
            boardHolder.subRecycler.setLayoutManager(new FullyGridLayoutManager(context, 4));
            MainBoardChildAdapter mainBoardChildAdapter = new MainBoardChildAdapter(menuItem.getArrayList(), listener, 4, position);
            boardHolder.subRecycler.setAdapter(mainBoardChildAdapter);

        } else {
            boardHolder.subRecycler.setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This context is the one handed to the grid layout managers built during binding.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_all_board_item, parent, false);
        return new BoardHolder(view);
    }

    class BoardHolder extends RecyclerView.ViewHolder {
        TextView subTitleView;
        TextView boardTitleView;
        RecyclerView subRecycler;
        RelativeLayout titleLayout;

        public BoardHolder(View itemView) {
            super(itemView);
            subTitleView = itemView.findViewById(R.id.sub_title);
            boardTitleView = itemView.findViewById(R.id.board_title);
            titleLayout = itemView.findViewById(R.id.title_layout);
            subRecycler = itemView.findViewById(R.id.recycley_sub_view);
        }
    }

}
