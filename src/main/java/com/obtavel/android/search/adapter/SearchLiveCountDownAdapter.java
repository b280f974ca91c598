/*
 * Lists products as countdown rows whose height steps up with the number of lines the name wraps
 * to. A row's close button removes that product from the adapter's list. Row taps go to an
 * optional listener by position. setList stores the caller's list and getProducts returns that
 * same list, so a dismissal changes the list the caller holds.
 */
package com.obtavel.android.search.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AppPaths;

import java.util.ArrayList;
import java.util.List;

public class SearchLiveCountDownAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list so that binding works before setList is called.
     */
    private List<ProductPlain> products = new ArrayList<>();

    public SearchLiveCountDownAdapter(Context context) {
        this.context = context;
    }

    private OnCountDownItemClickListener clickListener;


    // Number of lines the name takes at 13sp within half the screen width
    private int measureLineCount(String text) {
        // The text is laid out with a StaticLayout at 13sp converted to pixels, with a width of
        // screenWidth × 360 / 720, i.e. half the screen: 1080 px gives 540 px. Line spacing is 1.0
        // with no extra space and no font padding. Blank text counts as one line.
        if (StringUtils.isNotBlank(text)) {
            TextPaint paint = new TextPaint();
            paint.setTextSize(DensityUtils.spToPx(13.0f));
            int width = (int) (MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels * (360) / 720.0f);
            StaticLayout staticLayout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            return staticLayout.getLineCount();
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (products == null || products.size() == 0)
            return 0;
        return products.size();
    }

    public List<ProductPlain> getProducts() {
        return products;
    }

    public void setOnItemClickListener(OnCountDownItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnCountDownItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position >= products.size()) {
            return;
        }
        CountDownViewHolder countDownViewHolder = (CountDownViewHolder) holder;
        String name = products.get(position).getName();
        if (StringUtils.isNotEmpty(name)) {
            countDownViewHolder.nameView.setText(name);
            int lineCount = measureLineCount(name);
            ViewGroup.LayoutParams layoutParams = countDownViewHolder.rootLayout.getLayoutParams();
            // row height grows with the number of name lines, scaled from a 1280 design height
            if (lineCount == 1) {
                // With AppPaths.maxCounter equal to 1920, the heights are 102, 156 and 210 px for
                // one line, two lines, and three or more lines.
                layoutParams.height = (int) (AppPaths.maxCounter / 1280.0f * 68.0f);
            } else if (lineCount == 2) {
                layoutParams.height = (int) (AppPaths.maxCounter / 1280.0f * 104.0f);
            } else {
                layoutParams.height = (int) (AppPaths.maxCounter / 1280.0f * 140.0f);
            }
            countDownViewHolder.rootLayout.setLayoutParams(layoutParams);
        } else {
            // When the name is empty the height is not set, so the row keeps whatever height this
            // recycled holder had before.
            countDownViewHolder.nameView.setText("");
        }
        // The handler captures the bind-time position. After a removal, the rows that follow are
        // rebound so that their captured positions move up. With 5 items, closing row 1 removes
        // index 1, leaves 4 items, and calls notifyItemRangeChanged(1, 3).
        countDownViewHolder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skips a captured position that lies past the current list, for example after
                // rows below it were closed.
                if (position < products.size()) {
                    products.remove(position);
                    notifyItemRemoved(position);
                    if (products != null) {
                        if (products.size() > position)
                            notifyItemRangeChanged(position, products.size() - position);
                    }

                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_live_countdown_item, parent, false);
        return new CountDownViewHolder(view);
    }

    public void setList(List<ProductPlain> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    class CountDownViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameView;
        ImageView closeView;
        TextView gotoView;

        public CountDownViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.search_live_countdown_root_layout);
            nameView = itemView.findViewById(R.id.search_live_countdown_name);
            closeView = itemView.findViewById(R.id.search_live_countdown_close);
            gotoView = itemView.findViewById(R.id.search_live_countdown_goto);
            // The position is read at click time, so it reflects any removals made since this row
            // was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick(getPosition());
                }
            });
        }
    }
}
