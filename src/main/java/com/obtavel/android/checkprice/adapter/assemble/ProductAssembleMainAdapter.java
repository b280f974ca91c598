/*
 * Binds a RecyclerView of ProductPlain rows of three kinds (product, recommendation grid and ad),
 * chosen by each row's own type. Product rows show an image, award badge, name, formatted price,
 * labels and an add/remove button. The button's icon depends on edit mode: in edit mode it
 * reflects membership in selectedList, and otherwise it follows the ProductUrls favorite check. A
 * tap on the button toggles the product and, when its state changes, posts a ProductAssembleModel
 * on the EventBus; each tap then sends a broadcast carrying groupPosition. setEditMode and
 * setGroupPosition therefore need to be called before rows are bound, and context is captured in
 * onCreateViewHolder for later binds and clicks.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductRecommendAdapter;
import com.obtavel.android.checkprice.model.ProductAssembleModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.widget.LabelsView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductAssembleMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that getType on each ProductPlain must return; they pick both the layout in
     * onCreateViewHolder and the binder in onBindViewHolder.
     */
    private final static int TYPE_PRODUCT = 0;

    private final static int TYPE_AD = 2;

    private final static int TYPE_RECOMMEND = 1;

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; image loading and the add-button listener both skip their work while it is null.
     */
    private Context context;

    private List<ProductPlain> plainList;

    /**
     * Decides how the add button is drawn and what a tap does; it is set together with
     * selectedList through setEditMode, which does not redraw rows by itself.
     */
    public boolean editMode;

    /**
     * Current selection in edit mode; tap handling reassigns it to the list returned by
     * AssembleConfigUtils, and it is sent as the editConfigList extra of the update_config_list
     * broadcast.
     */
    public ArrayList<ProductPlain> selectedList;

    /**
     * Sent as the group_position extra with every add-button broadcast.
     */
    private int groupPosition;

    @Override
    public int getItemViewType(int position) {
        // Reads plainList directly, so it must only be called for positions below getItemCount.
        return plainList.get(position).getType();
    }

    /**
     * Replaces the backing list reference with the given list and redraws all rows; replaceList
     * and setData do the same.
     */
    public void updateList(List<ProductPlain> appendDataList, int selectedCategory) {
        plainList = appendDataList;
        notifyDataSetChanged();
    }

    public void replaceList(List<ProductPlain> currentDataList, int selectedCategory) {
        plainList = currentDataList;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEditMode, ArrayList<ProductPlain> editConfigList) {
        this.editMode = isEditMode;
        this.selectedList = editConfigList;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The holder was created for this same view type in onCreateViewHolder, so the casts below
        // match it.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_PRODUCT:
                bindProductItem(position, (ProductViewHolder) holder);
                break;
            case TYPE_RECOMMEND:
                bindRecommend(position, (RecommendViewHolder) holder);
                break;
            case TYPE_AD:
                //todo ad解析
                break;

        }

    }

    private void bindProductItem(int position, final ProductViewHolder holder) {
        final ProductPlain plain = plainList.get(position);
        // Any non-null award shows the badge; its first character picks one of three drawables,
        // and any other value leaves the badge visible with no background.
        if (plain.getAward() != null) {
            if (plain.getAward().startsWith("1")) {
                holder.awardView
                        .setBackgroundResource(R.drawable.price_product_main_activity_list_zhuoyue);
            } else if (plain.getAward().startsWith("2")) {
                holder.awardView
                        .setBackgroundResource(R.drawable.price_product_main_activity_list_youxiu);
            } else if (plain.getAward().startsWith("3")) {
                holder.awardView
                        .setBackgroundResource(R.drawable.price_product_main_activity_list_tuijian);
            } else {
                holder.awardView.setBackgroundDrawable(null);
            }

            holder.awardView.setVisibility(View.VISIBLE);
        } else {
            holder.awardView.setVisibility(View.GONE);
        }


        // With photos turned off, the whole image frame is hidden, not just the image.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            holder.imageLayout.setVisibility(View.VISIBLE);
            if (context != null) {
                // Loads at a fixed 230x170 size without animation; an exception thrown while
                // starting the load is ignored, so the rest of the row still binds.
                try {
                    Glide.with(context)
                            .load(plain.getPic())
                            .placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.price_evaluate_home_list_item_empty)
                            .override(230, 170)
                            .dontAnimate()
                            .into(holder.productImage);
                } catch (Exception e) {

                }
            }
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(plain.getTag())) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(plain.getTag());
        } else {
            holder.tagView.setVisibility(View.GONE);
        }


        // Three name styles: series rows append the model count in smaller blue text, stopped
        // products get an inline stop icon, and all others show the plain name.
        if (plain.isMoreProduct()) {
            SpannableString spanString = new SpannableString(plain.getName() + " (" + plain.getSeriesProNum() + "款)");
            // The span starts right after the name, so it covers the whole suffix: for name "X1"
            // and count 3 the text is "X1 (3款)" of length 7, and indices 2 to 7 are styled.
            spanString.setSpan(new RelativeSizeSpan(0.76f), plain.getName().length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//0.76f为0.76倍字体
            spanString.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_0888F5)), plain.getName().length(), spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(spanString);
        } else if (plain.getIsStop() != 0) {
            SpannableStringBuilder spanString = new SpannableStringBuilder();
            // The name is followed by three spaces, and the ImageSpan below replaces the third one
            // (index name length + 2), leaving a two-space gap; for a 4-character name the icon
            // sits at index 6.
            spanString.append(plain.getName() + "   ");
            Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_stop);
            // An ImageSpan needs explicit bounds; the intrinsic size keeps the icon at its own
            // dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            spanString.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), plain.getName().length() + 2, plain.getName().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(spanString);
        } else {
            holder.nameView.setText(plain.getName());
        }

        String priceStr = plain.getPrice();
        // For series rows only the lower end of a price range is kept, so "1999-2999" becomes
        // "1999".
        if (plain.isMoreProduct() && priceStr.contains("-")) {
            priceStr = priceStr.substring(0, priceStr.indexOf("-"));
        }
        // Symbol visibility and text size are reset on every bind, because holders are recycled
        // between rows whose prices are formatted differently.
        holder.rmbSymbolView.setVisibility(View.VISIBLE);

        holder.priceView.setTextSize(17f);
        // Numeric prices: a parse failure leaves price at 0.
        if(DigitUtils.isAllDigits(priceStr)){
            double price = 0;
            try {
                price = Double.parseDouble(priceStr);
            } catch (NumberFormatException e) {}
            // Values of 10000 or more are divided by 10000 and suffixed with price_wan, so "25000"
            // becomes "2.5" plus that suffix and "10000" becomes "1.0" plus it.
            if (price >= 10000) {
                priceStr = Double.parseDouble(priceStr) / 10000 + MAppliction.getInstance().getResources().getString(R.string.price_wan);
            }
            if(plain.isMoreProduct()){
                SpannableStringBuilder priceStringBuilder = new SpannableStringBuilder();
                priceStringBuilder.append(priceStr);
                // Series rows with a positive price get a space and price_qi appended, and only
                // the final character is shrunk and greyed; a zero price hides the currency symbol
                // and shows the number alone.
                if (price > 0) {
                    priceStringBuilder.append(" " + MAppliction.getInstance().getResources().getString(R.string.price_qi));
                    priceStringBuilder.setSpan(new RelativeSizeSpan(0.65f), priceStringBuilder.length() - 1, priceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceStringBuilder.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_999999)), priceStringBuilder.length() - 1, priceStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    holder.rmbSymbolView.setVisibility(View.GONE);
                }
                holder.priceView.setText(priceStringBuilder);
            }else{
                holder.priceView.setText(priceStr);
            }

        }else{
            // Non-numeric prices are drawn smaller and show the currency symbol only when they
            // contain "-"; empty text hides it.
            holder.priceView.setTextSize(15f);
            if(TextUtils.isEmpty(priceStr)|| !priceStr.contains("-")){
                holder.rmbSymbolView.setVisibility(View.GONE);
            }else{
                holder.rmbSymbolView.setVisibility(View.VISIBLE);
            }
            holder.priceView.setText(priceStr);
        }




        // In edit mode the icon reflects whether selectedList contains the product, with a third
        // icon when no list was given. Outside edit mode it follows ProductUrls.isFavorite: true
        // draws product_assemble_main_add and false draws price_assemble_main_remove.
        if (editMode) {
            if (selectedList != null) {
                if (AssembleConfigUtils.containsProduct(selectedList, plain)) {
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
                            plain.getProID())) {
                holder.addButton
                        .setBackgroundResource(R.drawable.product_assemble_main_add);
            } else {
                holder.addButton
                        .setBackgroundResource(R.drawable.price_assemble_main_remove);
            }

        }

        // Labels are display-only, so selection is turned off before they are set.
        holder.labelsView.setSelectType(LabelsView.SelectType.NONE);
        ArrayList<String> parmas = plain.getParmas();
        holder.labelsView.setLabels(parmas);
        // Re-attached on every bind so the listener captures this row's position.
        setAddClickListener(holder.addButton, position);
    }

    private void setAddClickListener(final ImageView button, final int position) {
        // No listener is attached when position is out of range or context is still null.
        if (plainList != null && plainList.size() > position && context != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The intent's action and extras are filled in by whichever branch runs, and
                    // the intent is broadcast once at the end.
                    Intent intent = new Intent();
                    if (editMode) {
                        // position was captured at bind time, so the row is looked up in the list
                        // that is current at click time.
                        ProductPlain productPlair = plainList
                                .get(position);
                        // An already selected product is deselected, and a removal event is
                        // posted.
                        if (AssembleConfigUtils.containsProduct(selectedList, productPlair)) {
                            button.setBackgroundResource(R.drawable.product_assemble_main_add);
                            selectedList = AssembleConfigUtils
                                    .removeProduct(selectedList, productPlair);
                            EventBus.getDefault()
                                    .post(new ProductAssembleModel(false, productPlair));
                        } else {
                            // A null selection is created on the first add so the limit checks can
                            // read its size.
                            if (selectedList == null) {
                                selectedList = new ArrayList<ProductPlain>();
                            }
                            // Up to five products may be selected in general; beyond that, only
                            // the subcategory IDs listed below may grow to ten. Example: with 7
                            // selected, a product of subcategory "5" is added, while one of "12"
                            // shows the tip formatted with 5.
                            if (selectedList.size() < 5) {
                                button.setBackgroundResource(R.drawable.price_assemble_main_remove);
                                selectedList = AssembleConfigUtils
                                        .addProduct(selectedList, productPlair);


                                EventBus.getDefault()
                                        .post(new ProductAssembleModel(true, productPlair));
                            } else {
                                String subcateID = productPlair
                                        .getSubcateID();
                                String singleTip = MAppliction
                                        .getInstance()
                                        .getResources()
                                        .getString(
                                                R.string.price_assemble_single_config_max_number);
                                // 部分分类最多可选10个
                                if (!TextUtils.isEmpty(subcateID)
                                        && (subcateID
                                        .equals("28")
                                        || subcateID
                                        .equals("383")
                                        || subcateID
                                        .equals("5") || subcateID
                                        .equals("6"))) {
                                    // In this branch the event is posted before the list is
                                    // updated, the reverse of the five-item branch; both end with
                                    // the product added and the remove icon shown.
                                    if (selectedList.size() < 10) {
                                        button.setBackgroundResource(R.drawable.price_assemble_main_remove);
                                        EventBus.getDefault()
                                                .post(new ProductAssembleModel(true, productPlair));
                                        selectedList = AssembleConfigUtils
                                                .addProduct(selectedList,
                                                        productPlair);
                                    } else {
                                        // Toast duration 0 is Toast.LENGTH_SHORT; the tip string
                                        // takes the limit as its format argument.
                                        Toast.makeText(
                                                context,
                                                String.format(singleTip,
                                                        10), 0)
                                                .show();
                                    }
                                } else {
                                    Toast.makeText(
                                            context,
                                            String.format(singleTip,
                                                    5), 0)
                                            .show();
                                }
                            }

                        }

                        // Sent even when the limit blocked the addition, so receivers get the
                        // unchanged selection.
                        intent.putParcelableArrayListExtra(
                                "editConfigList", selectedList);
                        intent.setAction("update_config_list");
                    } else {
                        // When isFavorite is true, the product goes through addProductToCompare,
                        // and only a result other than -2 switches the icon and posts an added
                        // event. When it is false, the icon switches back, countFavItems is called
                        // and a removal event is posted.
                        if (ProductUrls
                                .isFavorite(
                                        MAppliction
                                                .getInstance(),
                                        plainList
                                                .get(position)
                                                .getProID())) {
                            long ret = ProductUrls.addProductToCompare(MAppliction.getInstance(), plainList.get(position));
                            if (ret != -2) {
                                button.setBackgroundResource(R.drawable.price_assemble_main_remove);
                                EventBus.getDefault()
                                        .post(new ProductAssembleModel(true, plainList
                                                .get(position)));
                            }
                        } else {
                            button.setBackgroundResource(R.drawable.product_assemble_main_add);
                            ProductUrls.countFavItems(MAppliction.getInstance(), plainList.get(position).getProID());
                            EventBus.getDefault()
                                    .post(new ProductAssembleModel(false, plainList
                                            .get(position)));
                        }
                        intent.setAction("update_list");
                    }
                    // Both actions carry the groupPosition set through setGroupPosition.
                    intent.putExtra("group_position", groupPosition);
                    if (context != null) {
                        context.sendBroadcast(intent);
                    }

                }
            });
        }


    }

    private void bindRecommend(int position, RecommendViewHolder holder) {
        ProductPlain plain = plainList.get(position);
        // A new ProductRecommendAdapter is built on each bind from this row's recommendation list.
        ProductRecommendAdapter adapter = new ProductRecommendAdapter(plain.getProductRecomments());
        holder.gridView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (plainList == null) return 0;
        return plainList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stores the parent's context for later binds and clicks.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PRODUCT:
                holder = new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_assemble_main_item, parent, false));
                break;
            case TYPE_RECOMMEND:
                holder = new RecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_main_list_recomment, parent, false));
                break;

            case TYPE_AD:
                holder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkprice_list_ad_item, parent, false));
                break;

        }
        return holder;
    }

    /**
     * Same effect as updateList and replaceList: it swaps the list reference and refreshes all
     * rows.
     */
    public void setData(List<ProductPlain> list) {
        plainList = list;
        notifyDataSetChanged();
    }


    /**
     * Caches the product row's views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        FrameLayout imageLayout;
        ImageView productImage, awardView;

        TextView nameView;
        LabelsView labelsView;
        TextView priceView, rmbSymbolView, tagView;

        ImageView addButton;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imageLayout = itemView.findViewById(R.id.image_view);
            productImage = itemView.findViewById(R.id.product_image);
            awardView = itemView.findViewById(R.id.product_award);

            nameView = itemView.findViewById(R.id.product_name);

            labelsView = itemView.findViewById(R.id.labels);
            priceView = itemView.findViewById(R.id.product_price);
            addButton = itemView.findViewById(R.id.product_assembl_add);
            rmbSymbolView = itemView.findViewById(R.id.product_rmb_symbol);
            tagView = itemView.findViewById(R.id.tag_name);
        }
    }

    /**
     * Holds the grid that bindRecommend fills with recommendations.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        GridView gridView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid_view);
        }
    }


    /**
     * Holds the container view of an ad row.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {


        ViewGroup adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.express_ad_container);
        }
    }

}
