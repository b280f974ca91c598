/*
 * Binds a product list where each row shows title and price, an optional section header, and a
 * compare toggle. A row tap opens the product detail screen through ARouter and sends a from/to
 * statistics event. A toggle tap consults ProductUrls and updates the toggle's icon and text from
 * the result; it shows a toast when the result is zero or negative and always posts CompareUpdate
 * on EventBus. Statistics events carry sourcePage and startTime, set through setSourcePage and
 * resetStartTime, plus extra JSON from buildStatParams.
 */
package com.obtavel.android.checkprice.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.CompareUpdate;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductListActivity;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.page.ProListEvents;
import com.obtavel.android.statistics.page.ProductDetailTracker;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import org.json.JSONObject;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListHolder>{

	private List<ProductItem> items;

	private ProductPlain category;

	private ProductListActivity activity;

	private Handler handler;

	private MAppliction app;

	/**
	 * Page index reported in statistics events; defaults to 1.
	 */
	private int sourcePage = 1;
	/**
	 * Reported as the event start time; stays 0 until resetStartTime is called.
	 */
	private long startTime;

	public ProductListAdapter(ProductListActivity activity, List<ProductItem> items, MAppliction app, ProductPlain category, Handler handler) {
		this.activity = activity;
		this.items = items;
		this.app = app;
		this.category = category;
		this.handler = handler;
	}

	/**
	 * Puts the same subcategory ID and product ID under both the from and to keys. If a put fails,
	 * the keys added so far remain and the object is still returned.
	 */
	private JSONObject buildStatParams(String proId) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("from_subcate_id", category.getSubcateID());
			obj.put("to_subcate_id", category.getSubcateID());
			obj.put("from_pro_id", proId);
			obj.put("to_pro_id", proId);
		} catch (Exception e) {}
		return obj;
	}

	@Override
	public int getItemCount() {
		if (items == null) return 0;
		return items.size();
	}

	@Override
	public ProductListAdapter.ProductListHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(activity).inflate(R.layout.product_list_item, viewGroup, false);
		return new ProductListHolder(view);
	}

	public void setSourcePage(int sourcePage) {
		this.sourcePage = sourcePage;
	}

	public void resetStartTime() {
		this.startTime = System.currentTimeMillis();
	}

	@Override
	public void onBindViewHolder( final ProductListHolder holder, int position) {
		final ProductItem item = items.get(position);

		// Only subcategories "57" and "16" show section headers, and only on rows flagged by
		// isIndex; the first row hides the spacer above its header.
		if (category.getSubcateID().equals("57") || category.getSubcateID()
				.equals("16")) {
			if (item.isIndex()) {
				holder.title.setText(item.getName());
				holder.topLayout.setVisibility(View.VISIBLE);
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
		holder.priceView.setText(item.getPrice());
		// When hasProductFav is true the toggle shows the icon and the compare text; otherwise it
		// hides the icon and shows the cancel text. A successful tap in the handler below sets
		// these same two pairs.
		if (ProductUrls.hasProductFav(activity, item.getId())) {
			holder.setContrastIconVisibility(View.VISIBLE);
			holder.setContrastText(activity.getString(R.string.product_details_compare));
		} else {
			holder.setContrastIconVisibility(View.GONE);
			holder.setContrastText(activity.getString(R.string.product_details_cancel));
		}

		// A new listener is attached on every bind, replacing the one a recycled holder carried
		// for its old item.
		bindCompareClick(item, holder.contrastLayout, holder.contrastIcon, holder.contrastText);

		holder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(activity, "chanpinku_detail_xilie_product", "list");
				// The detail screen receives a ProductPlain with empty price and series, wrapped
				// under the key "bundle", with intent_extra_data_ismore_product set to false.
				ProductPlain plain = new ProductPlain();
				plain.setProID(item.getId());
				plain.setName(item.getTitle());
				plain.setPrice("");
				plain.setSeriesID("");
				plain.setSubcateID(category.getSubcateID());
				plain.setPic(item.getPic());
				Bundle bundle = new Bundle();
				bundle.putParcelable("intent_extra_data", plain);
				bundle.putBoolean("intent_extra_data_ismore_product",
						false);
				ARouter.getInstance()
						.build("/product/newDetail")
						.withBundle("bundle", bundle)
						.navigation();

				// Sent after navigation is requested, with page index and start time read from the
				// adapter fields at tap time.
				EventReporter.sendFromToEventWithExtra(
						ProListEvents.proListFromEvent("pro")
								.setType("click")
								.setAction("navigate")
								.setPageIndex(sourcePage)
								.setStartTime(startTime)
								.build(),
						ProductDetailTracker.detailToEvent(),
						buildStatParams(item.getId())
				);
			}
		});
	}

	private void bindCompareClick(final ProductItem item, RelativeLayout layout, final ImageView contrastIcon, final TextView contrastText) {
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(activity, "chanpinku_detail_pk_add", "xiliemokuai");

				// Two paths fill insertResult. When hasProductFav is true, addFavProduct stores
				// the product with count 1 and the current time in milliseconds as text. Otherwise
				// countFavBySubcate supplies the value and isCompare becomes false.
				long insertResult = 0;
				boolean isCompare = true;
				if (ProductUrls.hasProductFav(activity, item.getId())) {
					isCompare = true;
					insertResult = ProductUrls.addFavProduct(activity, item.getId(), item.getTitle(), item.getPic(), category.getSubcateID(), 1, System.currentTimeMillis() + "", item.getPrice());

				} else {
					insertResult = ProductUrls.countFavBySubcate(activity, item.getId());
					isCompare = false;
				}

				// A positive result flips the toggle; -2 shows the add_contrast_prompt toast, and
				// any other value at or below zero shows add_contrast_failed. Only a successful
				// addFavProduct sends the statistics event.
				if (insertResult > 0) {
					if (isCompare) {
						contrastText.setText(activity.getString(R.string.product_details_cancel));
						contrastIcon.setVisibility(View.GONE);

						EventReporter.sendFromToEventWithExtra(
								ProListEvents.proListFromEvent("pk_add")
										.setType("click")
										.setAction("pagefunction")
										.setPageIndex(sourcePage)
										.setStartTime(startTime)
										.build(),
								ProductDetailTracker.detailToEvent(),
								buildStatParams(item.getId())
						);
					} else {
						contrastText.setText(activity.getString(R.string.product_details_compare));
						contrastIcon.setVisibility(View.VISIBLE);
					}

				} else if (insertResult == -2L) {
					Toast.makeText(activity, activity.getString(R.string.add_contrast_prompt), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, activity.getString(R.string.add_contrast_failed), Toast.LENGTH_SHORT).show();
				}

				// Posted after every tap, whatever the result.
				EventBus.getDefault().post(new CompareUpdate());
			}
		});
	}

	public class ProductListHolder extends RecyclerView.ViewHolder {

		LinearLayout topLayout;
		ImageView topInterval;
		TextView title;
		RelativeLayout itemLayout;
		TextView nameView;
		TextView priceView;

		RelativeLayout contrastLayout;
		ImageView contrastIcon;
		TextView contrastText;

		public ProductListHolder(View itemView) {
			super(itemView);

			topLayout = itemView.findViewById(R.id.product_list_item_top);
			topInterval = itemView.findViewById(R.id.product_list_item_top_interval);
			title = itemView.findViewById(R.id.product_list_item_title);

			itemLayout = itemView.findViewById(R.id.product_list_item_layout);
			nameView = itemView.findViewById(R.id.product_list_item_name);
			priceView = itemView.findViewById(R.id.product_list_item_price);

			contrastLayout = itemView.findViewById(R.id.product_list_item_contrast);
			contrastIcon = itemView.findViewById(R.id.product_list_item_contrast_img);
			contrastText = itemView.findViewById(R.id.product_list_item_contrast_text);
		}

		public void setContrastIconVisibility(int visibility) {
			contrastIcon.setVisibility(visibility);
		}

		public void setContrastText(String text) {
			contrastText.setText(text);
		}
	}

}
