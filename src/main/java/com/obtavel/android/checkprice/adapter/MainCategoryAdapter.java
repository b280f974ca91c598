/*
 * Binds a vertical list of category names where one row, tracked by selectedIndex, is drawn as
 * selected: its mark is visible, its background is transparent and its text is blue. The other
 * rows get a light fill and dark text. setItems and setSelectedIndex both store state and rebind
 * every row through refresh. A tap records the tapped position and hands it, with its item, to the
 * OnCategorySelectListener.
 */
package com.obtavel.android.checkprice.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductMainCategoryItem;

import java.util.ArrayList;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MainCategoryHolder> {

	private ArrayList<ProductMainCategoryItem> items;

	public OnCategorySelectListener listener;

	/**
	 * Position drawn as selected; it is only compared with positions, so a value outside the list
	 * highlights no row.
	 */
	private int selectedIndex;

	@Override
	public int getItemCount() {
		if (items == null) return 0;
		return items.size();
	}

	@Override
	public void onBindViewHolder(MainCategoryHolder holder, int position) {
		// Each branch sets all three properties, so a recycled row never keeps another row's
		// highlight.
		if (selectedIndex == position) {
			holder.selectedIcon.setVisibility(View.VISIBLE);
			holder.itemView.setBackgroundColor(Color.parseColor("#00000000"));
			holder.nameView.setTextColor(Color.parseColor("#0888F5"));
		} else {
			holder.selectedIcon.setVisibility(View.GONE);
			holder.itemView.setBackgroundColor(Color.parseColor("#F4F6FA"));
			holder.nameView.setTextColor(Color.parseColor("#040F29"));
		}
		holder.nameView.setText(items.get(position).getName());
	}

	@Override
	public MainCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_category_item, parent, false);
		return new MainCategoryHolder(view);
	}

	public void setOnCategorySelectListener(OnCategorySelectListener listener) {
		this.listener = listener;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		refresh();
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void setItems(ArrayList<ProductMainCategoryItem> items, int selectedIndex) {
		this.items = items;
		this.selectedIndex = selectedIndex;
		refresh();
	}

	public interface OnCategorySelectListener {
		void onCategorySelected(int index, ProductMainCategoryItem item);
	}

	class MainCategoryHolder extends RecyclerView.ViewHolder {
		TextView nameView;
		ImageView selectedIcon;

		public MainCategoryHolder(View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.product_main_category_name);
			selectedIcon = itemView.findViewById(R.id.select_image);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// Updates selectedIndex without rebinding, so the highlight moves only
						// when refresh or setSelectedIndex runs. Nothing changes when no listener
						// is set.
						selectedIndex = getLayoutPosition();
						if (items != null && items.size() > selectedIndex) {
							listener.onCategorySelected(selectedIndex, items.get(selectedIndex));
						}
					}
				}
			});
		}
	}
}
