/*
 * Shows a list of previously viewed products with name and picture. The photo setting is reread on
 * every bind, so a changed setting applies to the next rows drawn. setProducts replaces the list
 * and rebinds all rows; taps forward the view and its layout position to the ItemClickListener2 if
 * one is set.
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
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.manager.PhotoShowSettings;

import java.util.List;

public class ProductHistoryAdapter extends RecyclerView.Adapter<ProductHistoryAdapter.ProductHistoryHolder> {

	/**
	 * Captured in onCreateViewHolder; while it is null, binds with a picture URL show the
	 * placeholder instead of loading.
	 */
	private Context context;
	private List<ProductPlain> productList;
	private ItemClickListener2 itemClickListener;

	@Override
	public int getItemCount() {
		if (productList == null) return 0;
		return productList.size();
	}

	@Override
	public void onBindViewHolder(ProductHistoryHolder holder, int position) {
		ProductPlain item = productList.get(position);
		// A null entry, or an entry with an empty name, leaves the recycled row's previous text in
		// place.
		if (item == null) return;
		if (!TextUtils.isEmpty(item.getName())) {
			holder.nameView.setText(item.getName());
		}
		// Three outcomes: photos off shows no_png; an empty URL or an exception shows
		// pdplaceholder; any other URL loads through Glide, with bplaceholder while loading and on
		// error.
		if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
			try {
				if (TextUtils.isEmpty(item.getPic())) {
					holder.icon.setImageBitmap(null);
					holder.icon.setImageResource(R.drawable.pdplaceholder);
				} else {
					if (context != null) {
						Glide.with(context).load(item.getPic())
								.error(R.drawable.bplaceholder).placeholder(R
								.drawable.bplaceholder)
								.dontAnimate()
								.into(holder.icon);
					} else {
						holder.icon.setImageBitmap(null);
						holder.icon.setImageResource(R.drawable.pdplaceholder);
					}
				}
			} catch (Exception e) {
				holder.icon.setImageBitmap(null);
				holder.icon.setImageResource(R.drawable.pdplaceholder);
			}
		} else {
			holder.icon.setImageBitmap(null);
			holder.icon.setImageResource(R.drawable.no_png);
		}
	}

	@Override
	public ProductHistoryHolder onCreateViewHolder( ViewGroup parent, int viewType) {
		context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.product_history_product_item, parent, false);
		return new ProductHistoryHolder(view);
	}

	public void setOnItemClickListener( ItemClickListener2 itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	class ProductHistoryHolder extends RecyclerView.ViewHolder {
		ImageView icon;
		TextView nameView;

		public ProductHistoryHolder(View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.product_category_icon);
			nameView = itemView.findViewById(R.id.product_category_name);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null){
						// The position may be RecyclerView.NO_POSITION while the row is not laid
						// out; it is passed through as is.
						itemClickListener.onItemClick(v, getLayoutPosition());
					}
				}
			});
		}
	}

	/**
	 * Keeps the caller's list reference and rebinds every row.
	 */
	public void setProducts(List<ProductPlain> products) {
		this.productList = products;
		notifyDataSetChanged();
	}
}
