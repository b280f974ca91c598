/*
 * Lists the ProductItems of one category (categoryPlain) as selectable rows, and converts each one
 * into a ProductPlain that carries that category's subcategory ID and name. A tap on the row or
 * its add button runs updateSelection. In edit mode it adds or removes the product in selectedList
 * under the same five- and ten-item limits as the main list; otherwise it goes through the
 * ProductUrls favorite and compare calls. Each tap then broadcasts update_config_list or
 * update_list with groupPosition and finishes the hosting activity, so one tap ends the screen.
 * setEditConfig and setGroupPosition must be called before rows are bound.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.assemble.util.ProductUrls;

import java.util.ArrayList;
import java.util.List;

public class ProductAssembleSelectAdapter extends RecyclerView.Adapter<ProductAssembleSelectAdapter.SelectViewHolder> {

    /**
     * Used to inflate rows, load images, show toasts, send the broadcast and close the screen
     * after a tap.
     */
    private Activity activity;

    private List<ProductItem> itemList;

    /**
     * Category that every row belongs to; its subcategory ID drives the section headers and is
     * copied into each row's ProductPlain. It must be non-null with a non-null subcategory ID,
     * since onBindViewHolder calls equals on it.
     */
    private ProductPlain categoryPlain;

    public boolean isEditMode;

    public ArrayList<ProductPlain> selectedList;

    private int groupPosition;

    public ProductAssembleSelectAdapter(Activity activity, List<ProductItem> itemList, ProductPlain productPlain) {
        this.activity = activity;
        this.itemList = itemList;
        this.categoryPlain = productPlain;
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(activity).inflate(R.layout.product_assemble_history_selectlist_item, parent, false);
        SelectViewHolder viewHolder = new SelectViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if (itemList == null) return 0;
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(SelectViewHolder holder, int position) {
        ProductItem productItem = itemList.get(position);

        // Only subcategories "57" and "16" get section headers: an index item shows its name as a
        // header and hides the divider, and a normal item shows the divider; the header at
        // position 0 skips its top spacing. Other categories hide the header and leave the divider
        // as the layout defines it.
        if (categoryPlain.getSubcateID().equals("57") || categoryPlain.getSubcateID().equals("16")) {
            if (productItem.isIndex()) {
                holder.titleView.setText(productItem.getName());
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.driverView.setVisibility(View.GONE);
                if (position == 0) {
                    holder.topIntervalView.setVisibility(View.GONE);
                } else {
                    holder.topIntervalView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.topLayout.setVisibility(View.GONE);
                holder.driverView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }


        // When photos are disabled no image load is started.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            if (activity != null) {
                Glide.with(activity)
                        .load(productItem.getPic())
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .override(160, 120)
                        .dontAnimate()
                        .into(holder.imageView);
            }
        }
        holder.nameView.setText(productItem.getTitle());
        // Stopped products replace the title with the item's getName value plus a (停产) suffix,
        // which is drawn smaller and tinted from the end of the name onward.
        if (productItem.getIsStop() != 0) {
            SpannableString spanString = new SpannableString(productItem.getName() + "(停产)");
            spanString.setSpan(new RelativeSizeSpan(0.76f), productItem.getName().length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//0.76f为0.76倍字体
            spanString.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.price_product_item_pinglun_color)), productItem.getName().length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(spanString);
        }
        holder.priceView.setText(productItem.getPrice());

        ArrayList<String> arrayList = productItem.getLabelArray();
        // Labels are joined with " | " and no trailing separator, so [a, b, c] gives "a | b | c";
        // with no labels the view becomes INVISIBLE and keeps its layout space.
        if (arrayList != null && arrayList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for(int i=0;i<arrayList.size();i++){
                stringBuilder.append(arrayList.get(i));
                if(i!=arrayList.size()-1){
                    stringBuilder.append(" | ");
                }
            }
            holder.labelView.setText(stringBuilder.toString());
            holder.labelView.setVisibility(View.VISIBLE);
        } else {
            holder.labelView.setVisibility(View.INVISIBLE);
        }

        // Builds the ProductPlain that the selection and favorite checks work with; the category
        // fields come from categoryPlain, and seriesID is set to an empty string.
        ProductPlain item = new ProductPlain();
        item.setProID(productItem.getId());
        item.setName(productItem.getTitle());
        item.setSubcateName(this.categoryPlain.getSubcateName());
        item.setPrice(productItem.getPrice());
        item.setSeriesID("");
        item.setSubcateID(this.categoryPlain.getSubcateID());
        item.setPic(productItem.getPic());

        // Same icon rules as the main list: in edit mode membership in selectedList decides, with
        // a third icon when there is no list; otherwise isFavorite true gives the add icon and
        // false gives the remove icon.
        if (isEditMode) {
            if (selectedList != null) {
                if (AssembleConfigUtils.containsProduct(selectedList, item)) {
                    holder.addButton
                            .setBackgroundResource(R.drawable.price_assemble_main_remove);
                } else {
                    holder.addButton
                            .setBackgroundResource(R.drawable.product_assemble_main_add);
                }
            } else {
                holder.addButton
                        .setBackgroundResource(R.drawable.price_assemble_add);
            }
        } else {
            if (ProductUrls
                    .isFavorite(
                            MAppliction
                                    .getInstance(),
                            item.getProID())) {
                holder.addButton
                        .setBackgroundResource(R.drawable.product_assemble_main_add);
            } else {
                holder.addButton
                        .setBackgroundResource(R.drawable.price_assemble_main_remove);
            }

        }

        // The button and the whole row share one handler, so a tap on either toggles the same
        // ProductPlain.
        ImageView addButton = holder.addButton;
        setClickToggle(addButton, item);
        holder.layoutView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                updateSelection(addButton, item);
            }
        });


    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        LinearLayout topLayout;
        ImageView topIntervalView;
        TextView titleView;
        ImageView driverView;

        RelativeLayout layoutView;
        ImageView imageView, addButton;
        TextView nameView, priceView, labelView;

        public SelectViewHolder(View view) {
            super(view);

            topLayout = view.findViewById(R.id.product_list_item_top);
            topIntervalView = view.findViewById(R.id.product_list_item_top_interval);
            titleView = view.findViewById(R.id.product_list_item_title);
            driverView = view.findViewById(R.id.product_list_item_driver);

            layoutView = view.findViewById(
                    R.id.product_list_item_layout);

            imageView = view.findViewById(
                    R.id.product_list_item_image);

            nameView = view.findViewById(
                    R.id.product_list_item_name);
            priceView = view.findViewById(
                    R.id.product_list_item_price);
            labelView = view.findViewById(
                    R.id.product_list_item_lable);

            addButton = view.findViewById(R.id.product_assembl_add);

        }
    }

    /**
     * Sets the mode and selection used by the next bind; rows already on screen are not redrawn.
     */
    public void setEditConfig(boolean isEdit, ArrayList<ProductPlain> editConfigList) {
        this.isEditMode = isEdit;
        this.selectedList = editConfigList;
    }

    /**
     * Forwarded as group_position in every broadcast from updateSelection.
     */
    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }


    private void updateSelection(ImageView v, ProductPlain plain) {
        // Calls without a product or a button are ignored.
        if (plain == null || v == null) return;
        Intent intent = new Intent();
        if (isEditMode) {
            if (AssembleConfigUtils.containsProduct(selectedList, plain)) {
                v.setBackgroundResource(R.drawable.product_assemble_main_add);
                selectedList = AssembleConfigUtils.removeProduct(
                        selectedList, plain);
            } else {
                if (selectedList == null) {
                    selectedList = new ArrayList<>();
                }
                // Up to five selections in general; once five are selected, only products of the
                // subcategories listed below may still be added, up to ten. Example: with 6
                // selected, subcategory "28" is added, but "16" shows the tip formatted with 5.
                if (selectedList.size() < 5) {
                    v.setBackgroundResource(R.drawable.price_assemble_main_remove);
                    selectedList = AssembleConfigUtils.addProduct(
                            selectedList, plain);
                } else {
                    String subcateID = plain.getSubcateID();
                    String singleTip = MAppliction.getInstance().getResources()
                            .getString(R.string.price_assemble_single_config_max_number);

                    // 部分分类最多可选10个
                    if (!TextUtils.isEmpty(subcateID)
                            && (subcateID.equals("28") || subcateID.equals("383") || subcateID.equals("5") || subcateID.equals("6"))) {
                        if (selectedList.size() < 10) {
                            v.setBackgroundResource(R.drawable.price_assemble_main_remove);
                            selectedList = AssembleConfigUtils.addProduct(
                                    selectedList, plain);
                        } else {
                            // Toast duration 0 is Toast.LENGTH_SHORT, and the tip is formatted
                            // with the limit that was hit.
                            Toast.makeText(
                                    activity,
                                    String.format(singleTip,
                                            10), 0).show();
                        }
                    } else {
                        Toast.makeText(
                                activity,
                                String.format(singleTip, 5),
                                0).show();
                    }
                }
            }
            // The broadcast carries selectedList even when the limit rejected the product.
            intent.putParcelableArrayListExtra(
                    "editConfigList", selectedList);
            intent.setAction("update_config_list");
        } else {
            // A result of -2 from addProductToCompare leaves the icon unchanged; no EventBus event
            // is posted here in either mode.
            if (ProductUrls
                    .isFavorite(MAppliction.getInstance(), plain.getProID())) {
                long ret = ProductUrls.addProductToCompare(MAppliction.getInstance(), plain);
                if (ret != -2) {
                    v.setBackgroundResource(R.drawable.price_assemble_main_remove);
                }
            } else {
                v.setBackgroundResource(R.drawable.product_assemble_main_add);
                ProductUrls.countFavItems(MAppliction.getInstance(), plain.getProID());
            }
            intent.setAction("update_list");
        }
        intent.putExtra("group_position", groupPosition);
        // The broadcast is sent before the activity finishes, and the activity closes after every
        // tap that reaches this point, including one rejected by the limit.
        activity.sendBroadcast(intent);
        if (activity != null) {
            activity.finish();
        }
    }

    private void setClickToggle(final ImageView button, final ProductPlain plain) {
        // No listener is attached without a button or a product.
        if (plain == null || button == null) {
            return;
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelection(button,plain);
            }
        });
    }

}
