/*
 * Binds a ranked product list in which each row can be toggled into or out of a stored product
 * collection through ProductUrls. setProducts installs the list and forces a full refresh. Each
 * bind runs bindItem, which fills the image, rank badge, styled name, scaled price, monthly-use
 * line and labels in that order. It then attaches a click listener that flips the button icon
 * according to the stored state. The context captured in onCreateViewHolder is shared by Glide
 * loading and by the guard on that listener.
 */
package com.obtavel.android.checkprice.adapter.assemble;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranked product list whose items can be toggled into the assemble list.
 */
public class AssembleProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed to setProducts is kept by reference, so later changes to it show only after
     * another notify call; null is treated as empty by getItemCount.
     */
    private List<ProductPlain> products;
    /**
     * Set on each onCreateViewHolder call, so it is non-null by the time any row is bound;
     * bindItem and setAddClickListener still check it before use.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The same row layout is inflated whatever viewType is, so every product type shares one
        // ProductViewHolder shape.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_assemble_hot_signle_item, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(position, (ProductViewHolder) holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The product's own type is reported even though creation ignores it, so differing types
        // only keep rows in separate recycle pools.
        return products.get(position).getType();
    }

    public void setProducts(List<ProductPlain> products) {
        this.products = products;
        // The whole list is redrawn because no per-item change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * A recycled holder has every view reset here, either to visible with fresh content or to
     * GONE, so nothing stale from a previous product remains.
     */
    private void bindItem(final int position, final ProductViewHolder holder) {
        final ProductPlain product = products.get(position);

        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            if (context != null) {
                try {
                    // The image is decoded at a fixed 230 by 170 pixel size with no crossfade,
                    // showing a placeholder while it loads and a fallback drawable if the load
                    // fails.
                    Glide.with(context)
                            .load(product.getPic())
                            .placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.price_evaluate_home_list_item_empty)
                            .override(230, 170)
                            .dontAnimate().into(holder.productImage);
                } catch (Exception e) {
                }
            }
        } else {
            // Hiding the container rather than the image removes the image's space from the row.
            holder.imageContainer.setVisibility(View.GONE);
        }
        // The rank depends only on the adapter position, so it follows list order and not any
        // field of the product.
        bindRank(holder, position);

        if (product.isMoreProduct()) {
            // A series entry gets its model count appended; a name "Foo" with 5 models becomes
            // "Foo (5款)".
            SpannableString ss = new SpannableString(product.getName() + " (" + product.getSeriesProNum() + "款)");
            // The suffix spans run from the end of the name to the end of the string, so for "Foo
            // (5款)" characters 3 to 8, " (5款)", are shrunk to 76% and tinted blue.
            ss.setSpan(new RelativeSizeSpan(0.76f), product.getName().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color
                    .color_0888f5)), product.getName().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(ss);
        } else {
            if (product.getIsStop() != 0) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // Three spaces are appended so that one of them can be replaced by the stop icon.
                sb.append(product.getName() + "   ");
                Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_stop);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                // The span covers only the third trailing space; for a name of length 4 that is
                // index 6 to 7, leaving two spaces of gap before the icon.
                sb.setSpan(span, product.getName().length() + 2, product.getName().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(sb);
            } else {
                holder.nameView.setText(product.getName());
            }
        }
        String priceStr = product.getPrice();

        // For a series, a range such as "15000-20000" is cut to its lower bound "15000" before
        // scaling.
        if (product.isMoreProduct() && priceStr.contains("-")) {
            priceStr = priceStr.substring(0, priceStr.indexOf("-"));
        }
        // Only all-digit strings are rescaled; any other text is shown exactly as received.
        if (DigitUtils.isAllDigits(priceStr)) {
            double price = 0;
            try {
                price = Double.parseDouble(priceStr);
            } catch (NumberFormatException nfe) {
            }
            // Values of 10000 and above are shown in units of ten thousand, so "12000" becomes 1.2
            // followed by the price_wan string; smaller values keep their original text.
            if (price < 10000) {
            } else {
                priceStr = Double.parseDouble(priceStr) / 10000 + MAppliction.getInstance().getResources()
                        .getString(R.string.price_wan);
            }
            if (product.isMoreProduct()) {
                priceStr = priceStr + " " + MAppliction.getInstance().getResources().getString(R.string
                        .price_qi);
                // For series items, price_qi is appended after a space, and the final character of
                // the combined string is drawn at 65% size in grey.
                SpannableString spanPrice = new SpannableString(priceStr);
                spanPrice.setSpan(new RelativeSizeSpan(0.65f), priceStr.length() - 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanPrice.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_999999)), priceStr.length() - 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.priceView.setText(spanPrice);
            } else {
                holder.priceView.setText(priceStr);
            }
        } else {
            holder.priceView.setText(priceStr);
        }

        String monthlyUse = product.getMonthlyUse();
        if (!TextUtils.isEmpty(monthlyUse)) {
            holder.monthlyUseView.setVisibility(View.VISIBLE);
            // The highlight below covers characters 3 up to 3 plus the value's length, so it lines
            // up with the inserted value only when the format string has exactly three characters
            // before its placeholder.
            String monthlyUser = String.format(MAppliction.getInstance().getResources().getString(R.string.product_monthly_use), monthlyUse);
            SpannableString ss = new SpannableString(monthlyUser);
            ss.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_0888F5)), 3, monthlyUse.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.monthlyUseView.setText(ss);
        } else {
            // An empty or null value hides the whole line instead of showing an empty template.
            holder.monthlyUseView.setVisibility(View.GONE);
        }

        // The labels are display-only, with no selection state.
        holder.labels.setSelectType(LabelsView.SelectType.NONE);
        final ArrayList<String> parmas = product.getParmas();
        holder.labels.setLabels(parmas);

        // The initial icon comes from the stored state for this product ID; the click handler
        // reads the same state again on every tap.
        if (ProductUrls.isFavorite(MAppliction.getInstance(), product.getProID())) {
            holder.addButton.setBackgroundResource(R.drawable.product_assemble_main_add);
        } else {
            holder.addButton.setBackgroundResource(R.drawable.price_assemble_main_remove);
        }
        // The bind-time position is captured, so the click acts on whichever product sat at that
        // index when the row was bound.
        setAddClickListener(holder.addButton, position);
    }

    private void setAddClickListener(final ImageView addButton, final int position) {
        // No listener is attached when the list is missing, the position is out of range or no
        // context is set.
        if (products != null && products.size() > position && context != null) {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ProductUrls.isFavorite is false, the row shows the add icon and
                    // countFavItems is called. Otherwise addProductToCompare runs, and the remove
                    // icon is set only when its result is not -2.
                    if (!ProductUrls.isFavorite(MAppliction.getInstance(), products.get(position).getProID())) {
                        addButton.setBackgroundResource(R.drawable.product_assemble_main_add);
                        ProductUrls.countFavItems(MAppliction.getInstance(), products.get(position).getProID());
                    } else {
                        long id = ProductUrls.addProductToCompare(MAppliction.getInstance(), products.get(position));
                        if (id != -2) {
                            addButton.setBackgroundResource(R.drawable.price_assemble_main_remove);
                        }
                    }
                }
            });
        }
    }

    /**
     * Both rank views are reset on each bind because rows recycle between the top three and the
     * rest.
     */
    private void bindRank(ProductViewHolder holder, int position) {
        holder.numberView.setVisibility(View.GONE);
        holder.rankIcon.setVisibility(View.VISIBLE);

        if (position == 0) {
            holder.rankIcon.setBackgroundResource(R.drawable.product_rank_one);
        } else if (position == 1) {
            holder.rankIcon.setBackgroundResource(R.drawable.product_rank_two);
        } else if (position == 2) {
            holder.rankIcon.setBackgroundResource(R.drawable.product_rank_third);
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.numberView.setVisibility(View.VISIBLE);
            // Positions from 3 onward show a 1-based number, so position 3 displays "4".
            holder.numberView.setText(position + 1 + "");
        }
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does no further view
     * lookups.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView nameView;
        TextView priceView;
        LabelsView labels;
        ImageView rankIcon;
        TextView numberView;
        ImageView addButton;
        TextView monthlyUseView;
        FrameLayout imageContainer;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imageContainer = itemView.findViewById(R.id.image_view);
            productImage = itemView.findViewById(R.id.product_image);
            nameView = itemView.findViewById(R.id.product_name);
            labels = itemView.findViewById(R.id.labels);
            priceView = itemView.findViewById(R.id.product_price);
            rankIcon = itemView.findViewById(R.id.product_rank);
            numberView = itemView.findViewById(R.id.product_number);
            monthlyUseView = itemView.findViewById(R.id.monthly_use);
            addButton = itemView.findViewById(R.id.product_assembl_add);
        }
    }
}
