/*
 * Binds a ranking list in which every row shows a rank marker, an optional thumbnail, a decorated
 * name, a price, a star rating, a review count and an optional reputation rank. The top three rows
 * use medal images and the rest show a one-based number. The name gets a series-count suffix or a
 * discontinued icon. The price is shortened, scaled to the "wan" unit above 10000 and marked with
 * a "from" suffix for series products. Data comes in through setProducts, and every view type
 * inflates the same layout.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.manager.PhotoShowSettings;

import java.util.List;

/**
 * description ：排行榜列表适配器
 */
public class ProductRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductPlain> products;

    /**
     * Taken from the parent in onCreateViewHolder; the thumbnail load is skipped while it is null.
     */
    private Context context;

    @Override
    public int getItemCount() {
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankViewHolder rankViewHolder = (RankViewHolder) holder;
        bindItem(position, rankViewHolder);
    }

    /**
     * Sets every field of the row on each bind, because recycled holders keep whatever visibility,
     * size and text the previous row left.
     */
    private void bindItem(int position, RankViewHolder holder) {
        ProductPlain product = products.get(position);
        holder.numberText.setVisibility(View.GONE);
        holder.rankImage.setVisibility(View.VISIBLE);
        // Rows 0 to 2 get medal images; row 3 shows the text "4", and so on.
        if (position == 0) {
            holder.rankImage.setBackgroundResource(R.drawable.product_rank_one);
        } else if (position == 1) {
            holder.rankImage.setBackgroundResource(R.drawable.product_rank_two);
        } else if (position == 2) {
            holder.rankImage.setBackgroundResource(R.drawable.product_rank_third);
        } else {
            holder.rankImage.setVisibility(View.GONE);
            holder.numberText.setVisibility(View.VISIBLE);
            holder.numberText.setText("" + (position + 1));
        }

        // A global setting decides whether thumbnails are shown; when it is off, the whole image
        // frame is hidden.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            if (context != null) {
                try {
                    Glide.with(context).load(product.getPic()).placeholder(R.drawable.bplaceholder).error(R.drawable.price_evaluate_home_list_item_empty).override(230, 170).dontAnimate().into(holder.productImage);
                } catch (Exception e) {
                }
            }


        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }

        // Adds a series-count suffix in a smaller, colored span starting just after the name, so
        // for name "X" with 5 models the span covers " (5款)".
        if (product.isMoreProduct()) {
            String oldTxt = product.getName();
            String newTxt = oldTxt + " (" + product.getSeriesProNum() + "款)";
            SpannableString ss = new SpannableString(newTxt);
            ss.setSpan(new RelativeSizeSpan(0.76f), product.getName().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //单位字号变小
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_0888F5)), product.getName().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //单位字体颜色
            holder.nameText.setText(ss);

        } else if (product.getIsStop() != 0) {//增加停产样式
            // Three spaces are appended, and the icon replaces the third one (name length + 2 to +
            // 3), which leaves two spaces between the name and the icon.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(product.getName() + "   ");
            Drawable stopImg = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_stop);
            //这里必须设置drawable的宽高，否则，drawable不会显示
            stopImg.setBounds(0, 0, stopImg.getIntrinsicWidth(), stopImg.getIntrinsicHeight());
            ImageSpan image = new ImageSpan(stopImg, ImageSpan.ALIGN_BASELINE);
            builder.setSpan(image, product.getName().length() + 2, product.getName().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(builder);
        } else {
            holder.nameText.setText(product.getName());
        }

        if (!TextUtils.isEmpty(product.getPriceMore())) {
            holder.publishText.setVisibility(View.VISIBLE);
            holder.publishText.setText(product.getPriceMore());
        } else {
            holder.publishText.setVisibility(View.GONE);
        }

        String priceString = product.getPrice();
        // For series products only the lower bound of a range is kept: "1999-2999" becomes "1999".
        if (product.isMoreProduct() && priceString.contains("-")) {
            priceString = priceString.substring(0, priceString.indexOf("-"));
        }
        holder.rmbSymbolText.setVisibility(View.VISIBLE);
        // Resets the size to 17 each time because the non-numeric branch below lowers it to 15.
        holder.priceText.setTextSize(17);
        if (DigitUtils.isAllDigits(priceString)) {
            double dou = 0;
            try {
                dou = Double.parseDouble(priceString);
            } catch (NumberFormatException e) {

            }
            // Numbers of 10000 or more are shown in units of ten thousand: "12999" becomes 1.2999
            // followed by the unit string.
            if (dou >= 10000) {
                priceString = Double.parseDouble(priceString) / 10000 + context.getResources().getString(R.string.price_wan);
            }
            if (product.isMoreProduct()) {
                SpannableStringBuilder build = new SpannableStringBuilder();
                build.append(priceString);
                // A positive series price gets a spaced suffix, and only its last character is
                // shrunk and greyed. A zero price gets no suffix, and the currency symbol is
                // hidden.
                if (dou > 0) {
                    build.append(" " + MAppliction.getInstance().getResources().getString(R.string.price_qi));
                    build.setSpan(new RelativeSizeSpan(0.65f), build.length() - 1, build.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //单位字号变小65%
                    build.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_999999)), build.length() - 1, build.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //单位字体颜色
                } else {
                    holder.rmbSymbolText.setVisibility(View.GONE);
                }
                holder.priceText.setText(build);
            } else {
                holder.priceText.setText(priceString);
            }

        } else {
            // Text prices such as ranges or labels use the smaller size, and keep the currency
            // symbol only when they contain a dash.
            holder.priceText.setTextSize(15);
            if(!TextUtils.isEmpty(priceString) && priceString.contains("-")) {
                holder.rmbSymbolText.setVisibility(View.VISIBLE);
            } else {
                holder.rmbSymbolText.setVisibility(View.GONE);
            }
            holder.priceText.setText(priceString);
        }


        //十分制评分换算为五星
        float score = product.getUserCommStar();
        holder.commentScoreText.setText("" + score);
        // A score of 8.6 is shown as "8.6" and as 4.3 stars.
        holder.ratingBar.setRating(score / 2);

        String commentStr = product.getReviewNum();
        // An empty count or exactly "0" shows the no-reviews text instead of the formatted count.
        if (TextUtils.isEmpty(commentStr) || commentStr.equals("0")) {
            holder.commentNumText.setText(R.string.price_product_list_nocomment);
        } else {
            holder.commentNumText.setText(String.format(context.getString(R.string.price_product_list_comment), commentStr));
        }

        String rankNumber = product.getKouBeiRank();
        if (!TextUtils.isEmpty(rankNumber)) {
            holder.rankNumberLayout.setVisibility(View.VISIBLE);
            holder.rankNumberLayout.setVisibility(View.VISIBLE);
            // A one-character rank such as "7" uses the shorter badge background, and anything
            // longer uses the wide one.
            if (rankNumber.length() == 1) {
                holder.rankNumberText.setBackgroundResource(R.drawable.product_ranking_list_icon_short);
            } else {
                holder.rankNumberText.setBackgroundResource(R.drawable.product_ranking_list_icon);
            }
            holder.rankNumberText.setText("No." + product.getKouBeiRank());
        } else {
            holder.rankNumberLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The type comes from each product, but onCreateViewHolder inflates the same row layout
     * whatever the type.
     */
    @Override
    public int getItemViewType(int position) {
        return products.get(position).getType();
    }

    /**
     * Replaces the list and redraws all rows; null yields an empty list.
     */
    public void setProducts(List<ProductPlain> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_rank_list_item, parent, false);
        return new RankViewHolder(itemView);
    }


    class RankViewHolder extends RecyclerView.ViewHolder {

        FrameLayout imageLayout;
        ImageView productImage;
        ImageView rankImage;
        TextView numberText;
        TextView nameText;
        TextView paramText;
        TextView publishText;
        TextView priceText;
        LinearLayout starLayout;
        RatingBar ratingBar;
        TextView commentScoreText;
        TextView commentNumText;
        LinearLayout rankNumberLayout;
        TextView rankNumberText;
        ImageView lineView;
        TextView rmbSymbolText;

        public RankViewHolder(View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.image_view);
            productImage = itemView.findViewById(R.id.product_image);
            rankImage = itemView.findViewById(R.id.product_rank);
            numberText = itemView.findViewById(R.id.product_number);
            nameText = itemView.findViewById(R.id.product_name);
            paramText = itemView.findViewById(R.id.product_param);
            publishText = itemView.findViewById(R.id.product_publish_info);
            priceText = itemView.findViewById(R.id.product_price);
            starLayout = itemView.findViewById(R.id.star_layout);
            ratingBar = itemView.findViewById(R.id.product_star);
            commentScoreText = itemView.findViewById(R.id.product_comment_fraction);
            commentNumText = itemView.findViewById(R.id.product_comment_num);
            rankNumberLayout = itemView.findViewById(R.id.product_rank_number_layout);
            rankNumberText = itemView.findViewById(R.id.product_rank_number);
            lineView = itemView.findViewById(R.id.line);
            rmbSymbolText = itemView.findViewById(R.id.product_rmb_symbol);
        }

    }
}
