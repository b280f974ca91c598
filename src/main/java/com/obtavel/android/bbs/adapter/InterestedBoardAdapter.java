/*
 * getCount sizes the grid from the list, and getView fills one TextView per position through
 * getItem and wires its click to start BBSBoardAggregateActivity with that board under
 * BBS_INFO_EXTRA.
 */
package com.obtavel.android.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavel.android.bbs.model.BBSTopItem;
import com.obtavel.android.bbs.ui.BBSBoardAggregateActivity;

import java.util.List;

/**
 * The grid of boards the user may like, in the bbs list: each cell shows a board's name and opens
 * the board page with it.
 */
public class InterestedBoardAdapter extends BaseAdapter {

    private final Context context;
    private final List<BBSTopItem> boards;

    public InterestedBoardAdapter(Context context, List<BBSTopItem> boards) {
        this.context = context;
        this.boards = boards;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, which getItem relies on, as it does not check for
        // null.
        return boards == null ? 0 : boards.size();
    }

    @Override
    public BBSTopItem getItem(int position) {
        return boards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView; gravity and single-line are set
        // again on every bind.
        TextView nameView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        nameView.setSingleLine(true);
        final BBSTopItem board = getItem(position);
        nameView.setText(board.getName());
        // The listener is replaced on each bind, so a recycled cell opens the board now shown in
        // it, captured in the final board.
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BBSBoardAggregateActivity.class);
                intent.putExtra(BBSBoardAggregateActivity.BBS_INFO_EXTRA, board);
                context.startActivity(intent);
            }
        });
        return nameView;
    }
}
