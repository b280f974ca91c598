/*
 * Drives an expandable list in which each group is a configuration category and each child is one
 * of its products, binding rows through view holders and reporting user actions to one
 * OnConfigActionListener. A group can enter compare mode, which swaps each child's check mark and
 * quantity controls for an add/remove compare button. A single compareList is shared by all
 * groups. It collects two to four products of one subcategory before the compare screen opens, and
 * it is set to null once that screen starts. Quantity changes and check toggles are also saved
 * through ProductUrls.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.PriceAssembleConfigType;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.assemble.PriceAssembleConfigActivity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity2;

import java.util.ArrayList;

public class PriceAssembleAdapter extends BaseExpandableListAdapter {

    /**
     * Callbacks fired from row clicks; every call site checks the listener for null first, so with
     * no listener the rows still update their own widgets but nobody is told.
     */
    public interface OnConfigActionListener {
        void onNumberChanged(boolean ifAdd, int groupPosition, int childPosition);

        void onCompareListChanged(boolean ifAdd, int groupPosition, int childPosition);

        void onCompareStateChanged(int groupPosition, boolean isCompare);

        void onItemCheckedChanged(int groupPosition, int childPosition, boolean isChecked);

        void onItemClick(int groupPosition, int childPosition);

        void onItemLongClick(int groupPosition, int childPosition);
    }

    private Context                    context;
    private ArrayList<PriceAssembleConfigType> configTypes;
    private OnConfigActionListener     listener;
    /**
     * Products picked for comparison across all groups; starts empty, becomes null after the
     * compare screen is launched, and is recreated by the child compare button when next used.
     */
    private ArrayList<ProductPlain>    compareList = new ArrayList<>();


    public PriceAssembleAdapter(Context c, ArrayList<PriceAssembleConfigType> configTypes) {
        this.context = c;
        this.configTypes = configTypes;
    }

    /**
     * Raises the quantity by one unless it already equals max, in which case a toast naming max is
     * shown and false is returned. Example: max 3, quantity 2 becomes 3 and returns true; the next
     * click finds 3 == max and returns false. Only equality is tested, so the caller's max must
     * match the group's limit.
     */
    private boolean increaseProductNumberIfAllowed(int max, ProductPlain prd, TextView txtView) {
        int number = prd.getNumber();
        if (number == max) {
            String info = String.format(context.getString(R.string.price_assemble_single_product_number), max);
            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
        } else {
            number = number + 1;
            prd.setNumber(number);
            txtView.setText(number + "");
            // Persists the new quantity for this product id so it survives outside the adapter.
            ProductUrls.countFavByIdAndType(context, prd.getProID(), number);
            return true;
        }
        return false;
    }

    /**
     * Linear scan of the whole list without an early exit; entries with a null product id never
     * match. Callers must check compareList for null first, since this method dereferences it
     * directly.
     */
    public boolean isInCompareList(String proID) {
        boolean isExist = false;
        for (int i = 0; i < compareList.size(); i++) {
            ProductPlain prd = compareList.get(i);
            if (prd.getProID() != null) {
                if (prd.getProID().equals(proID)) {
                    isExist = true;
                }
            }
        }

        return isExist;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Builds the category header: name, icon, ad text, required marker, separator style and the
     * compare toggle, whose click handler runs the compare workflow for this group.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // Inflates and caches child views only for a fresh row; recycled rows reuse the holder
        // stored in the tag, so every widget below must be set on every call to avoid showing
        // stale values.
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.price_assemble_config_type_group_item, null);
            viewHolder.subImage = convertView.findViewById(R.id.sub_image);
            viewHolder.subName = convertView.findViewById(R.id.sub_name);
            viewHolder.requiredIcon = convertView.findViewById(R.id.sub_required_icon);
            viewHolder.adInfo = convertView.findViewById(R.id.ad_info);
            viewHolder.arrowImage = convertView.findViewById(R.id.price_assemble_arrow);
            viewHolder.compareText = convertView.findViewById(R.id.price_assemble_compare);
            viewHolder.lineImage = convertView.findViewById(R.id.image_line);
            viewHolder.lineImage1 = convertView.findViewById(R.id.image_line_1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        PriceAssembleConfigType configType = configTypes.get(groupPosition);
        viewHolder.subName.setText(configType.getName());

        // image load
        if (context != null) {
            // Any exception from image loading is swallowed, so the header still renders with
            // whatever image the view already had.
            try {
                Glide.with(context).load(configType.getImageUrl()).placeholder(R.drawable.bplaceholder).error(R
                        .drawable.bplaceholder).override(50, 50).dontAnimate().into(viewHolder.subImage);
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(configType.getAdInfo())) {
            viewHolder.adInfo.setText(configType.getAdInfo());
        } else {
            // Cleared explicitly because a recycled header may still show the previous group's ad
            // text.
            viewHolder.adInfo.setText("");
        }

        // A group with children shows the second separator style and one without shows the first;
        // exactly one of the two is visible.
        if (configType.getList() != null && configType.getList().size() != 0) {
            viewHolder.lineImage.setVisibility(View.GONE);
            viewHolder.lineImage1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineImage.setVisibility(View.VISIBLE);
            viewHolder.lineImage1.setVisibility(View.GONE);
        }

        // show must icon if It is necessary
        if (configType.getIsMust() != null && configType.getIsMust().equals("1")) {
            // The required marker appears only when the category is marked "1" and has no
            // alternatives in its perhaps list.
            if (configType.getPerhapsList() == null || configType.getPerhapsList().size() == 0) {
                viewHolder.requiredIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.requiredIcon.setVisibility(View.GONE);
            }
        } else {
            viewHolder.requiredIcon.setVisibility(View.GONE);
        }

        // toggle compare state
        if (configType.getList() != null && configType.getList().size() > 1) {
            viewHolder.compareText.setVisibility(View.VISIBLE);
            viewHolder.adInfo.setVisibility(View.GONE);
        } else {
            viewHolder.compareText.setVisibility(View.GONE);
            viewHolder.adInfo.setVisibility(View.VISIBLE);
        }
        // The label reflects the group's current mode: the resource string while comparing, the
        // plain label otherwise.
        viewHolder.compareText.setText(configType.isShowCompare()
                ? MAppliction.getInstance().getResources().getString(R.string.price_assemble_compare) : "对比");
        // A final copy of the holder is needed so the anonymous click listener can update the
        // label.
        final GroupViewHolder groupHolder = viewHolder;
        // click to compare listener
        viewHolder.compareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged on every click, even when no listener is set and
                // nothing else happens.
                MobclickAgent.onEvent(context, "chuanji_duibi");
                if (listener != null) {
                    // exit compare state
                    if (configType.isShowCompare()) {
                        // exit compare directly when no product selected
                        if (compareList == null || compareList.size() == 0) {

                            configType.setShowCompare(false);
                            groupHolder.compareText.setText("对比");

                            listener.onCompareStateChanged(groupPosition, false);
                        } else {
                            // comparing needs between two and four products
                            if (compareList.size() == 1 || compareList.size() > 4) {
                                Toast.makeText(context, "支持最少两款、最多四款产品对比", Toast.LENGTH_SHORT).show();
                            } else {
                                //Jump to compare page when the number of compare products is between 2 and 4
                                Intent intent = new Intent(context, ProductCompareActivity2.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelableArrayList("compare_list", compareList);
                                // The subcategory id is taken from the first entry; the child
                                // compare button admits only products matching it, so it stands
                                // for the whole list.
                                bundle.putString("subcateId", compareList.get(0).getSubcateID());
                                bundle.putString("backname", "产品对比");
                                bundle.putBoolean("isToolCome", true);
                                intent.putExtras(bundle);
                                context.startActivity(intent);

                                // refresh UI state
                                compareList = null;
                                configType.setShowCompare(false);
                                groupHolder.compareText.setText("对比");

                                // true tells the listener the compare screen was actually opened,
                                // unlike the false passed when simply toggling the mode.
                                listener.onCompareStateChanged(groupPosition, true);
                            }
                        }
                    } else {
                        // switch to compare state
                        configType.setShowCompare(true);
                        groupHolder.compareText.setText(MAppliction.getInstance().getResources().getString(R.string.price_assemble_compare));

                        listener.onCompareStateChanged(groupPosition, false);
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category without a product list counts as having no children instead of failing.
        if (configTypes.get(groupPosition).getList() == null) {
            return 0;
        }
        return configTypes.get(groupPosition).getList().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return configTypes.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are their positions inside the group, so they are not unique across groups.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        if (configTypes == null || configTypes.size() == 0) {
            return 0;
        }
        return configTypes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group object is exposed; header data is read straight from configTypes by position.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds a product row: image, name, price, quantity, partner shop price, check mark or
     * compare button, and wires its click handlers to the product captured for this position.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.price_assemble_config_type_item, null);
            viewHolder.selectImage = convertView.findViewById(R.id.price_assemble_select);
            viewHolder.productImage = convertView.findViewById(R.id.price_assemble_image);
            viewHolder.nameText = convertView.findViewById(R.id.price_assemble_name);
            viewHolder.priceText = convertView.findViewById(R.id.price_assemble_pri);
            viewHolder.numberLayout = convertView.findViewById(R.id
                    .price_assemble_number_layout);
            viewHolder.numberEdit = convertView.findViewById(R.id.price_assemble_number);
            viewHolder.subtractButton = convertView.findViewById(R.id
                    .price_assemble_subtract);
            viewHolder.addButton = convertView.findViewById(R.id.price_assemble_add);
            viewHolder.lineImage = convertView.findViewById(R.id
                    .image_line);
            viewHolder.compareButton = convertView.findViewById(R.id.price_assembl_add_compare);
            viewHolder.cooperationName = convertView.findViewById(R.id.cooperation_name);
            viewHolder.cooperationPrice = convertView.findViewById(R.id.cooperation_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A missing category or product list returns the recycled view unchanged, without binding
        // or wiring listeners.
        if (configTypes.get(groupPosition) == null || configTypes.get(groupPosition)
                .getList() == null) {
            return convertView;
        }
        // The quantity stepper is hidden when a category allows only one unit; compare mode below
        // may hide it again.
        if (configTypes.get(groupPosition).getMaxNum() != 1) {
            viewHolder.numberLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.numberLayout.setVisibility(View.GONE);
        }

        final ProductPlain product = configTypes.get(groupPosition).getList().get(childPosition);

        // load product image
        if (context != null) {
            try {
                Glide.with(context).load(product.getPic()).placeholder(R.drawable.bplaceholder)
                        .error(R.drawable.bplaceholder).override(250, 200).dontAnimate()
                        .into(viewHolder.productImage);
            } catch (Exception e) {
            }
        }
        // load product name
        viewHolder.nameText.setText(product.getName());
        // load price of product
        viewHolder.priceText.setText(product.getPrice());
        // number of product
        viewHolder.numberEdit.setText(product.getNumber() + "");
        // cooperating shop and its price
        if (!TextUtils.isEmpty(product.getCooperationName())) {
            viewHolder.cooperationName.setVisibility(View.VISIBLE);
            viewHolder.cooperationPrice.setVisibility(View.VISIBLE);
            viewHolder.cooperationName.setText(product.getCooperationName() + ":");
            // Partner price is prefixed with the yuan sign and shown only when a partner shop name
            // exists; otherwise both fields are hidden.
            viewHolder.cooperationPrice.setText("¥" + product.getCooperationPrice());
        } else {
            viewHolder.cooperationName.setVisibility(View.GONE);
            viewHolder.cooperationPrice.setVisibility(View.GONE);
        }

        // show compare button and hide number edit in compare state
        if (configTypes.get(groupPosition).isShowCompare()) {
            viewHolder.compareButton.setVisibility(View.VISIBLE);
            viewHolder.numberLayout.setVisibility(View.GONE);
            // A null list means the compare screen was just opened, so every row shows the add
            // icon.
            if (compareList != null) {
                if (isInCompareList(product.getProID())) {
                    // remove compare button
                    viewHolder.compareButton.setImageResource(R.drawable.price_assemble_config_remove_compare);
                } else {
                    // add compare button
                    viewHolder.compareButton.setImageResource(R.drawable.price_assemble_config_add_compare);
                }
            } else {
                viewHolder.compareButton.setImageResource(R.drawable.price_assemble_config_add_compare);
            }
            viewHolder.selectImage.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.compareButton.setVisibility(View.GONE);
            viewHolder.selectImage.setVisibility(View.VISIBLE);
        }

        // render selected state
        if (product.isChecked()) {
            viewHolder.selectImage.setBackgroundResource(R.drawable.price_assemble_toggle_down);
        } else {
            viewHolder.selectImage.setBackgroundResource(R.drawable.price_assemble_toogle_normal);
        }

        // listen for selected state click
        viewHolder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change UI state first
                if (product.isChecked()) {
                    viewHolder.selectImage.setBackgroundResource(R.drawable.price_assemble_toogle_normal);
                    ProductUrls.saveFavItem(context, product.getProID(), 0, product.getSubcateName());
                } else {
                    viewHolder.selectImage.setBackgroundResource(R.drawable.price_assemble_toggle_down);
                    ProductUrls.saveFavItem(context, product.getProID(), 1, product.getSubcateName());
                }
                if (listener != null) {
                    listener.onItemCheckedChanged(groupPosition, childPosition, !product.isChecked());
                }
                ((PriceAssembleConfigActivity) context).refreshGroupData(groupPosition);
            }
        });

        // manually decrease product number
        viewHolder.subtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = product.getNumber();
                // at least should be 1
                if (number > 1) {
                    number--;
                    product.setNumber(number);
                    viewHolder.numberEdit.setText(number + "");
                    ProductUrls.countFavByIdAndType(context, product.getProID(), number);
                    if (listener != null) {
                        listener.onNumberChanged(false, groupPosition, childPosition);
                    }
                }
            }
        });
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is read at click time from the group, so a changed limit takes effect
                // without rebinding.
                int max = configTypes.get(groupPosition).getMaxNum();
                boolean success = increaseProductNumberIfAllowed(max, product, viewHolder.numberEdit);
                // The listener hears about additions only when the increment actually happened.
                if (success && listener != null) {
                    listener.onNumberChanged(true, groupPosition, childPosition);
                }
            }
        });

        // hide line separator of last item
        if (configTypes.size() - 1 == groupPosition && isLastChild == true) {
            viewHolder.lineImage.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            viewHolder.lineImage.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(groupPosition, childPosition);
                }
                // Returning true consumes the long press, so the normal click callback does not
                // also fire.
                return true;
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(groupPosition, childPosition);
                }
            }
        });
        // add to compare list
        viewHolder.compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the compare screen has been opened the list is null, so the first pick
                // starts a fresh list without the subcategory check.
                if (compareList == null) {
                    compareList = new ArrayList<>();
                    compareList.add(product);
                    // change UI
                    viewHolder.compareButton.setImageResource(R.drawable.price_assemble_config_remove_compare);
                    if (listener != null) {
                        listener.onCompareListChanged(true, groupPosition, childPosition);
                    }
                } else {
                    // Remove from compare list when it has already been selected
                    if (isInCompareList(product.getProID())) {
                        removeFromCompareList(product.getProID());
                        // change UI
                        viewHolder.compareButton.setImageResource(R.drawable.price_assemble_config_add_compare);
                        if (listener != null) {
                            listener.onCompareListChanged(false, groupPosition, childPosition);
                        }
                    } else {
                        // A fifth pick is refused with a toast before any other check, capping the
                        // list at four.
                        if (compareList.size() >= 4) {
                            Toast.makeText(context, "支持选择同类中最少两款、最多四款产品对比", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // add to compare list if all checks passed
                        if (compareList.size() == 0) {
                            compareList.add(product);
                            // change UI
                            viewHolder.compareButton.setImageResource(R.drawable.price_assemble_config_remove_compare);
                            if (listener != null) {
                                listener.onCompareListChanged(true, groupPosition, childPosition);
                            }
                        } else if (compareList.get(0).getSubcateID().equals(product.getSubcateID())) {
                            compareList.add(product);
                            // change UI
                            viewHolder.compareButton.setImageResource(R.drawable.price_assemble_config_remove_compare);
                            if (listener != null) {
                                listener.onCompareListChanged(true, groupPosition, childPosition);
                            }
                        } else {
                            Toast.makeText(context, "支持选择同类中最少两款、最多四款产品对比", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Removes only the first entry with a matching id; breaking right after remove also avoids
     * skipping elements as indices shift. The list must not be null.
     */
    public void removeFromCompareList(String proID) {
        for (int i = 0; i < compareList.size(); i++) {
            ProductPlain prd = compareList.get(i);
            if (prd.getProID() != null && prd.getProID().equals(proID)) {
                compareList.remove(i);
                break;
            }
        }
    }

    /**
     * May be null; every callback site checks before calling.
     */
    public void setListener(OnConfigActionListener listener) {
        this.listener = listener;
    }

    /**
     * Widget cache for a product row, stored in the row's tag so recycled rows skip the view
     * lookups.
     */
    class ChildViewHolder {
        public ImageView selectImage;
        public ImageView productImage;
        public TextView  nameText;
        public TextView  priceText;
        public ImageView subtractButton;
        public ImageView addButton;
        public EditText  numberEdit;
        public ImageView lineImage;
        public LinearLayout numberLayout;
        public ImageView compareButton;
        public TextView  cooperationName;
        public TextView  cooperationPrice;
    }

    /**
     * Widget cache for a category header, stored in the header's tag in the same way.
     */
    class GroupViewHolder {
        public ImageView subImage;
        public TextView  subName;
        public ImageView requiredIcon;
        public ImageView arrowImage;
        public TextView  compareText;
        public ImageView lineImage;
        public ImageView lineImage1;
        public TextView  adInfo;
    }

}
