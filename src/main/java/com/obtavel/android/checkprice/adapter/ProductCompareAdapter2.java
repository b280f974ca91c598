/*
 * Lists products to pick for comparison, optionally grouped under section headers, and turns a tap
 * into EventBus messages. onBindViewHolder fills a row and picks its mark and text color from
 * compareMode and from whether ProductUrls.hasProductFav reports the product. It also builds a
 * ProductPlain describing the product, which the row's click handler captures. In compare mode a
 * tap posts that ProductPlain and may store a compare record; otherwise it posts a ProductAddFinsh
 * wrapping it. Every tap ends with exactly one ProductCompareFinsh post.
 */
package com.obtavel.android.checkprice.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.ProductAddFinsh;
import com.obtavel.android.checkprice.model.ProductCompareFinsh;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ProductCompareAdapter2 extends RecyclerView.Adapter<ProductCompareAdapter2.CompareItemHolder>{

	private List<ProductItem> items;

	private ProductPlain category;

	private Activity activity;

	/**
	 * Chooses between the two styling and click behaviours; fixed at construction.
	 */
	private boolean compareMode;

	public ProductCompareAdapter2(Activity activity, List<ProductItem> items, ProductPlain category, boolean compareMode) {
		this.activity = activity;
		this.items = items;
		this.category = category;
		this.compareMode = compareMode;
	}

	@Override
	public int getItemCount() {
		if (items == null) return 0;
		return items.size();
	}

	@Override
	public ProductCompareAdapter2.CompareItemHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.product_select_compare_list_item, viewGroup, false);
		return new CompareItemHolder(view);
	}

	@Override
	public void onBindViewHolder( final CompareItemHolder holder, int position) {
		final ProductItem item = items.get(position);
		// Section headers appear only for subcategory IDs "57" and "16", on rows flagged by
		// isIndex, whose getName holds the header text. Every path sets topLayout, so recycled
		// rows don't keep a stale header.
		if (category.getSubcateID().equals("57") || category.getSubcateID()
				.equals("16")) {
			if (item.isIndex()) {
				holder.title.setText(item.getName());
				holder.topLayout.setVisibility(View.VISIBLE);
				// The first row gets no spacer above its header.
				if (position == 0) {
					holder.topInterval.setVisibility(View.GONE);
				} else {
					holder.topInterval.setVisibility(View.VISIBLE);
				}
			} else {
				holder.topLayout.setVisibility(View.GONE);
			}
		} else {
			holder.topLayout.setVisibility(View.GONE);
		}

		holder.nameView.setText(item.getTitle());
		// Outside compare mode every row uses the unselect look, whatever is stored.
		if (compareMode) {
			if (ProductUrls.hasProductFav(activity, item.getId())) {
				holder.unselectIcon.setBackgroundResource(R.drawable.price_compare_unselect);
				holder.nameView.setTextColor(Color.parseColor("#A0A0A0"));
			} else {
				holder.unselectIcon.setBackgroundResource(R.drawable.price_compare_select);
				holder.nameView.setTextColor(Color.parseColor("#222222"));
			}
		} else {
			holder.unselectIcon.setBackgroundResource(R.drawable.price_compare_unselect);
			holder.nameView.setTextColor(Color.parseColor("#A0A0A0"));
		}
		// isStop true 停产
		if (item.getIsStop() != 0) {
			// Replaces the title set above with the name plus a suffix. Both spans start at the
			// name's length, so only the suffix is shrunk to 76% and recoloured: with a
			// 6-character name and the 4-character suffix, the spans cover 6 to 10.
			SpannableString strBegin = new SpannableString(item.getName() + "(停产)");
			strBegin.setSpan(new RelativeSizeSpan(0.76f), item.getName().length(),
					strBegin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			strBegin.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.price_product_item_pinglun_color))
					, item.getName().length(), strBegin.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.nameView.setText(strBegin);
		}

		// Built fresh on each bind with empty price and series fields; the click handler below
		// captures this instance.
		final ProductPlain plain = new ProductPlain();
		plain.setProID(item.getId());
		plain.setName(item.getTitle());
		plain.setPrice("");
		plain.setSeriesID("");
		plain.setSubcateID(category.getSubcateID());
		plain.setPic(item.getPic());
		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (compareMode) {
					EventBus.getDefault().post(plain);
					// When hasProductFav is true, the product is written through addFavProduct
					// with count 1, the current time in milliseconds as text, and the empty price.
					// Otherwise only the finish event is posted, and the return skips the shared
					// post below.
					if (ProductUrls.hasProductFav(MAppliction.getInstance(), plain.getProID())) {
						ProductUrls.addFavProduct(MAppliction.getInstance(), plain.getProID(), plain.getName(), plain.getPic(), plain.getSubcateID(), 1, System.currentTimeMillis() + "", plain.getPrice());

					} else {
						ProductCompareFinsh finsh = new ProductCompareFinsh();
						EventBus.getDefault().post(finsh);
						return;
					}
				} else {
					// Outside compare mode nothing is written; the receiver gets the product
					// inside ProductAddFinsh.
					EventBus.getDefault().post(new ProductAddFinsh(plain));
				}
				ProductCompareFinsh finsh = new ProductCompareFinsh();
				EventBus.getDefault().post(finsh);
			}
		});

	}

	public class CompareItemHolder extends RecyclerView.ViewHolder {

		LinearLayout topLayout;
		ImageView topInterval;
		TextView title;
		RelativeLayout itemLayout;
		TextView nameView;
		ImageView unselectIcon;

		public CompareItemHolder(View itemView) {
			super(itemView);

			topLayout = itemView.findViewById(R.id.product_list_item_top);
			topInterval = itemView.findViewById(R.id.product_list_item_top_interval);
			title = itemView.findViewById(R.id.product_list_item_title);

			itemLayout = itemView.findViewById(R.id.product_list_item_layout);
			nameView = itemView.findViewById(R.id.product_list_item_name);

			unselectIcon = itemView.findViewById(R.id.product_unselect);

		}
	}
}
