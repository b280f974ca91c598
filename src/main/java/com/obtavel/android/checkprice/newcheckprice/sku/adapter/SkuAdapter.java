/*
 * Renders one list of members as plain TextViews built in code, each styled from its member's
 * status. This adapter keeps the row's picked member in currentSelectedItem, which
 * ItemClickListener both sets and reads. The listener then sets every member's status and calls
 * notifyDataSetChanged, so this adapter rebinds.
 */
package com.obtavel.android.checkprice.newcheckprice.sku.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.checkprice.newcheckprice.sku.ItemClickListener;
import com.obtavel.android.checkprice.newcheckprice.sku.ProductModel;

import java.util.List;

/**
 * One row of sku values (an attribute group). A value shows selected (status 1), selectable (0)
 * or sold out (2); a tap on a value that is not sold out goes to the click listener.
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.Holder> {
    /**
     * Held by reference, not copied. Status changes made on these same objects show up at the next
     * rebind.
     */
    private final List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities;
    /**
     * The click listener compares this by identity, so it must be one of the objects in
     * attributeMembersEntities. Null means nothing is picked in this row.
     */
    private ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem;
    private ItemClickListener onClickListener;

    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities) {
        this.attributeMembersEntities = attributeMembersEntities;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getAttributeMembersEntities() {
        return attributeMembersEntities;
    }

    public ProductModel.AttributesEntity.AttributeMembersEntity getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    public void setCurrentSelectedItem(ProductModel.AttributesEntity.AttributeMembersEntity currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    public void setOnClickListener(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // Converts 8 dp to pixels for the current screen, and horizontal padding is twice that. At
        // density 2 the text gets 32 px left and right and 16 px top and bottom.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        text.setPadding(padding * 2, padding, padding * 2, padding);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ProductModel.AttributesEntity.AttributeMembersEntity entity = attributeMembersEntities.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(entity.getName());
        text.setSelected(entity.getStatus() == 1);
        text.setEnabled(entity.getStatus() != 2);
        text.setTextColor(entity.getStatus() == 1 ? Color.parseColor("#0888F5")
                : entity.getStatus() == 2 ? Color.parseColor("#CCCCCC") : Color.parseColor("#333333"));
        // The status is checked again at tap time, not only at bind time, and a missing listener
        // makes the tap do nothing.
        text.setOnClickListener(v -> {
            if (entity.getStatus() != 2 && onClickListener != null) {
                onClickListener.onItemClick(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the row shows no items.
        return attributeMembersEntities == null ? 0 : attributeMembersEntities.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
