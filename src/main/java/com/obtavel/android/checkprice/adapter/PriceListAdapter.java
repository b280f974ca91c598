/*
 * Renders the rows of a product price list. Each row shows an award badge, a product image that
 * loads asynchronously when the application allows image loading, the name with an optional series
 * count, review count text, a star rating and a formatted price. Rows reuse a ViewHolder kept in
 * the row tag. The backing list can be swapped with setList or emptied with clearAll. The scroll
 * listener callbacks do nothing.
 */
package com.obtavel.android.checkprice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.image.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class PriceListAdapter extends BaseAdapter implements OnScrollListener {
	private List<ProductPlain> list = new ArrayList<ProductPlain>();
	private LayoutInflater inflater;
	private Context context;

	/**
	 * context and inflater are assigned only when context is non-null, and getView uses both, so a
	 * non-null context is needed before any row is drawn.
	 */
	public PriceListAdapter(List<ProductPlain> list, Context context) {
		this.list = list;
		if (null != context) {
			this.context = context;
			this.inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		}
	}
	public void clearAll() {
		// Clears the stored list object itself. Because the constructor and setList keep the
		// caller's reference, the caller's list is emptied as well.
		this.list.clear();
		this.notifyDataSetChanged();
	}

	public void setList(List<ProductPlain> list) {
		// Does not call notifyDataSetChanged, so the caller must trigger a refresh after swapping
		// the list.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the ProductPlain itself, whereas the filter adapters return the position.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.checkprice_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.product_image);
			viewHolder.imageicon = (ImageView) convertView
					.findViewById(R.id.product_icon);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.product_name);
			viewHolder.stars = (RatingBar) convertView
					.findViewById(R.id.product_star);
			viewHolder.comm_nums = (TextView) convertView
					.findViewById(R.id.product_comment_num);
			viewHolder.price = (TextView) convertView.findViewById(R.id.price);
			viewHolder.starLayout = (LinearLayout) convertView
					.findViewById(R.id.star_layout);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}

		ProductPlain product = list.get(position);

		// The first character of the award code picks the badge: "1", "2" or "3". Any other
		// non-null award clears the badge but leaves the icon visible. A null award hides the
		// icon.
		if (product.getAward() != null) {
			if (product.getAward().startsWith("1")) {// 卓越
				viewHolder.imageicon
						.setBackgroundResource(R.drawable.price_product_main_activity_list_zhuoyue);
			} else if (product.getAward().startsWith("2")) {// 优秀
				viewHolder.imageicon
						.setBackgroundResource(R.drawable.price_product_main_activity_list_youxiu);
			} else if (product.getAward().startsWith("3")) {// 推荐
				viewHolder.imageicon
						.setBackgroundResource(R.drawable.price_product_main_activity_list_tuijian);
			} else {
				// Clearing the background removes a badge that a recycled row may still show from
				// its previous product.
				viewHolder.imageicon.setBackgroundDrawable(null);
			}
			viewHolder.imageicon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imageicon.setVisibility(View.GONE);
		}
		// When the application reports that images cannot be loaded, the image view is not touched
		// at all.
		if (((MAppliction) context.getApplicationContext()).canLoadImage()) {
			try {
				if (TextUtils.isEmpty(product.getPic())) {
					viewHolder.imageView.setImageBitmap(null);
					viewHolder.imageView
							.setBackgroundResource(R.drawable.price_evaluate_home_list_item_empty);
				} else {
					// The image is requested with target dimensions 200 by 155. A missing picture
					// URL shows the empty placeholder instead.
					AsyncImageLoader.setViewImage(viewHolder.imageView,
							product.getPic(), 200, 155);

				}

			} catch (Exception e) {
				// Any exception raised while setting the image falls back to the same empty
				// placeholder.
				e.printStackTrace();
				viewHolder.imageView.setImageBitmap(null);
				viewHolder.imageView
						.setBackgroundResource(R.drawable.price_evaluate_home_list_item_empty);
			}
		}

		// For a series, the count is appended to the name, for example "X3" with 12 models becomes
		// "X3(12款)". Both spans run from the end of the name to the end of the text, so only the
		// suffix is shrunk to 76% and recolored.
		if (product.isMoreProduct()) {
			SpannableString msp = new SpannableString(product.getName() + "("
					+ product.getSeriesProNum() + "款" + ")");
			msp.setSpan(new RelativeSizeSpan(0.76f),
					product.getName().length(), msp.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			msp.setSpan(
					new ForegroundColorSpan(context.getResources().getColor(
							R.color.price_product_item_pinglun_color)),
					product.getName().length(), msp.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.name.setText(msp);
		} else {
			viewHolder.name.setText(product.getName());
		}
		String comm = product.getReviewNum();
		// A review count that is null, empty or "0" shows the no-comment text. Any other value is
		// substituted into the comment format string.
		if (TextUtils.isEmpty(comm) || comm.equals("0")) {
			// 没有点评
			viewHolder.comm_nums.setText(R.string.price_product_list_nocomment);
		} else {
			viewHolder.comm_nums.setText(String.format(
					context.getString(R.string.price_product_list_comment),
					comm));
		}

		float star = product.getUserCommStar();
		viewHolder.stars.setRating(star);
		String price = product.getPrice();
		// For a series, a price range such as "3999-5999" keeps only the lower bound, "3999".
		if (product.isMoreProduct() && price.contains("-")) {
			price = price.substring(0, price.indexOf("-"));
		}
		// Only numeric prices are reformatted. Any other text is shown exactly as supplied.
		boolean isnumber = Utils.isNumeric(price);
		if (isnumber) {
			double pr = 0;
			try {
				// If parsing fails, pr stays 0, so no 10000 conversion happens and the price keeps
				// its original text.
				pr = Double.parseDouble(price);

			} catch (NumberFormatException e) {
				// 解析失败时按 0 处理
			}
			// Large prices are scaled by dividing as a double: "25000" becomes "2.5" plus the
			// price_wan string, and "20000" becomes "2.0" plus price_wan. The yen sign is then
			// prefixed, and price_qi is appended for a series.
			if (pr >= 10000) {
				price = Double.parseDouble(price) / 10000
						+ context.getResources().getString(R.string.price_wan);
			}
			price = "￥" + price;
			if (product.isMoreProduct()) {
				price = price
						+ context.getResources().getString(R.string.price_qi);
			}
			SpannableString msp = new SpannableString(price);
			// The span covers only index 0, the yen sign, which is shrunk to 76% of the text size.
			msp.setSpan(new RelativeSizeSpan(0.76f), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.price.setText(msp);

		} else {
			viewHolder.price.setText(price);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		ImageView imageicon;
		TextView name;
		RatingBar stars;
		TextView comm_nums;
		TextView price;
		LinearLayout starLayout;
	}

	/**
	 * Both scroll callbacks are empty, so registering this adapter as a scroll listener changes
	 * nothing.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
