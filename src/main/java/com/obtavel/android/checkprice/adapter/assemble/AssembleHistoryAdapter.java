/*
 * Binds ProductPlain rows that show a product image, award badge, name, price and an add/remove
 * button, and turns button taps into broadcasts. Names and prices are decorated differently for
 * multi-model series and for discontinued products, and large numeric prices are shortened into
 * units of ten thousand. In edit mode the button toggles the product in editList, capped at five
 * or ten entries, and broadcasts "update_config_list" carrying that list. Otherwise it changes
 * favourite/compare state through ProductUrls and broadcasts "update_list". Both broadcasts carry
 * groupPosition, and the Context saved in onCreateViewHolder is used for image loading, toasts and
 * sending.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.brand.BrandSelectAdapter;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.assemble.util.AssembleConfigUtils;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.manager.PhotoShowSettings;

import java.util.ArrayList;
import java.util.List;

public class AssembleHistoryAdapter extends RecyclerView.Adapter<AssembleHistoryAdapter.HistoryViewHolder>{

    private Context context;
    /**
     * Held by reference as set; getItemCount treats null as an empty list.
     */
    private List<ProductPlain> products;

    /**是否为配置编辑模式*/
    public boolean editMode;

    /**配置编辑模式后的配置列表*/
    public ArrayList<ProductPlain> editList;

    /**点击监听事件*/
    public BrandSelectAdapter.OnBrandSelectListener itemClickListener;

    /**
     * Copied into every broadcast as the "group_position" extra.
     */
    private int groupPosition;


    /**
     * There is no refresh here, so button states change only when rows are next bound.
     */
    public void setEditMode(boolean editMode,ArrayList<ProductPlain> editList){
        this.editMode = editMode;
        this.editList = editList;
    }

    public void setGroupPosition(int position){
        this.groupPosition=position;
    }

    public AssembleHistoryAdapter() {
    }

    /**
     * 处理点击事件的监听
     */
    public void setItemClickListener(BrandSelectAdapter.OnBrandSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener2{
        void onItemClick(int position);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached for Glide, the toasts and sendBroadcast in the click handler.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_assemble_history_item,parent,false);
        HistoryViewHolder holder = new HistoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        ProductPlain pp = products.get(position);
        if(!TextUtils.isEmpty(pp.getName())) holder.nameText.setText(pp.getName());

        // The setting is read on every bind, so a change applies to rows bound afterwards.
        if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
            holder.imageContainer.setVisibility(View.VISIBLE);
            try {
                Glide.with(context).load(pp.getPic())
                        .placeholder(R.drawable.pdplaceholder)
                        .error(R.drawable.pdplaceholder)
                        .into(holder.productImage);
            } catch (Exception e) {
            }
        } else {
            holder.imageContainer.setVisibility(View.GONE);
        }

        if(pp.getAward() !=null ){

            // Only the first character of the award string picks the badge: "1", "2" and "3"
            // select the three award drawables. Any other non-null value clears the background but
            // leaves the view visible.
            if(pp.getAward().startsWith("1")) {
                holder.awardImage
                        .setBackgroundResource(R.drawable.price_product_main_activity_list_zhuoyue);
            } else if(pp.getAward().startsWith("2") ) {
                holder.awardImage
                        .setBackgroundResource(R.drawable.price_product_main_activity_list_youxiu);
            } else  if(pp.getAward().startsWith("3") ){
                holder.awardImage
                        .setBackgroundResource(R.drawable.price_product_main_activity_list_tuijian);
            } else{
                holder.awardImage
                        .setBackgroundDrawable(null);
            }
            holder.awardImage.setVisibility(View.VISIBLE);

        } else{
            holder.awardImage.setVisibility(View.GONE);
        }

        // A multi-model series appends its model count, and everything from the end of the name
        // onward is drawn smaller and coloured. For example, "X (3款)" styles " (3款)".
        if (pp.isMoreProduct()){//设置多型号样式
            SpannableString text = new SpannableString(pp.getName() + " (" + pp.getSeriesProNum() + "款)");
            text.setSpan(new RelativeSizeSpan(0.76f), pp.getName().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_0888F5)), pp.getName().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.nameText.setText(text);
        } else if(pp.getIsStop()!=0) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(pp.getName() + "   ");
            final Drawable d = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_stop);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            final ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
            ssb.setSpan(span, pp.getName().length() + 2, pp.getName().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(ssb);
        }else {
            holder.nameText.setText(pp.getName());
        }

        String productprice = pp.getPrice();

        // For a series, a range such as "1999-2999" keeps only the lower bound, "1999".
        if(pp.isMoreProduct() && productprice!=null && productprice.contains("-")){
            productprice = productprice.substring(0, productprice.indexOf("-"));
        }

        // Symbol visibility and text size are reset on every bind because a recycled row may still
        // carry the settings of the other branch.
        holder.rmbSymbol.setVisibility(View.VISIBLE);
        holder.priceText.setTextSize(17);
        // When DigitUtils accepts the price as digits, it is parsed. A parse failure leaves 0.0,
        // which skips the ten-thousand conversion and hides the symbol for a series.
        if (DigitUtils.isAllDigits(productprice)) {
            double priceNumber = 0.0;
            try {
                priceNumber = Double.parseDouble(productprice);
            } catch (NumberFormatException e) {
            }
            // Values of ten thousand or more are divided by 10000 and given the price_wan unit.
            // For example, "25000" becomes "2.5" plus that unit, and "10000" becomes "1.0" plus
            // it.
            if (priceNumber >= 10000) {
                productprice = Double.parseDouble(productprice)
                        / 10000
                        + MAppliction.getInstance().getResources()
                        .getString(R.string.price_wan);
            }
            if (pp.isMoreProduct()) {
                SpannableStringBuilder priceSpanBuilder = new SpannableStringBuilder();
                priceSpanBuilder.append(productprice);
                // A positive series price gets a space and the price_qi text appended. The size
                // and colour spans cover only the last character, which fits a one-character
                // suffix.
                if(priceNumber > 0){
                    priceSpanBuilder.append(" " + MAppliction.getInstance().getResources()
                            .getString(R.string.price_qi));
                    priceSpanBuilder.setSpan(new RelativeSizeSpan(0.65f), priceSpanBuilder.length() - 1, priceSpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceSpanBuilder.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_999999)), priceSpanBuilder.length() - 1, priceSpanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    // A series with a zero price shows the number without the currency symbol.
                    holder.rmbSymbol.setVisibility(View.GONE);
                }
                holder.priceText.setText(priceSpanBuilder);
            } else {
                holder.priceText.setText(productprice);
            }
        } else {
            // Non-numeric prices use the smaller size and keep the currency symbol only when they
            // contain a range dash.
            if (!TextUtils.isEmpty(productprice) && productprice.contains("-")) {
                holder.rmbSymbol.setVisibility(View.VISIBLE);
            } else {
                holder.rmbSymbol.setVisibility(View.GONE);
            }
            holder.priceText.setTextSize(15);
            holder.priceText.setText(productprice);
        }

        //设置加入列表的按钮显示状态
        if(editMode){
            // When an edit list exists, membership decides between the remove and add drawables;
            // when it is null, the plain add drawable is shown.
            if(editList != null ){
                if(AssembleConfigUtils.isInEditList(editList ,pp )){
                    holder.addButton.setBackgroundResource(R.drawable.price_assemble_main_remove);
                }else{
                    holder.addButton.setBackgroundResource(R.drawable.product_assemble_main_add);
                }

            }else{
                holder.addButton.setBackgroundResource(R.drawable.price_assemble_add);
            }
        }else{
            // Outside edit mode, a product ProductUrls reports as favourite shows
            // product_assemble_main_add, and any other product shows price_assemble_main_remove.
            if (ProductUrls.isFavorite(MAppliction.getInstance(),
                    pp.getProID())) {
                holder.addButton.setBackgroundResource(R.drawable.product_assemble_main_add);
            } else {
                holder.addButton.setBackgroundResource(R.drawable.price_assemble_main_remove);
            }
        }

        if(pp.isMoreProduct()){
            // Series rows hide the button but keep its space, and its click listener is still
            // attached below.
            holder.addButton.setVisibility(View.INVISIBLE);
        }else{
            holder.addButton.setVisibility(View.VISIBLE);
        }

        bindAddClick(holder.addButton, position);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public void setProducts(List<ProductPlain> products){
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * A tap on the whole row reports getLayoutPosition through onBrandSelected, so the index
     * reflects the current layout rather than the position at bind time.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder{

        FrameLayout imageContainer;
        ImageView productImage;
        ImageView awardImage;
        TextView nameText;
        TextView priceText;
        ImageView addButton;
        ImageView lineView;
        TextView rmbSymbol;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            imageContainer = itemView.findViewById(R.id.image_view);
            productImage = itemView.findViewById(R.id.product_image);
            awardImage = itemView.findViewById(R.id.product_award);
            nameText = itemView.findViewById(R.id.product_name);
            priceText = itemView.findViewById(R.id.product_price);
            addButton = itemView.findViewById(R.id.product_assembl_add);
            lineView = itemView.findViewById(R.id.line);
            rmbSymbol = itemView.findViewById(R.id.product_rmb_symbol);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null){
                        itemClickListener.onBrandSelected(getLayoutPosition());
                    }
                }
            });
        }
    }

    private void bindAddClick(final ImageView button, final int position) {
        // No listener is attached when the position falls outside the current products list.
        if (products == null || products.size() <= position) return;

        // The listener captures the bound position and reads products.get(position) at tap time,
        // against whatever list is set then.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                if(editMode){
                    ProductPlain plain = products.get(position);
                    // Tapping a product already in the list removes it and switches the button to
                    // the add drawable. editList is replaced by whatever list the utility returns.
                    if(AssembleConfigUtils.isInEditList(editList,plain)){

                        button.setBackgroundResource(R.drawable.product_assemble_main_add);
                        editList = AssembleConfigUtils.removeFromEditList(editList ,plain );
                    }else{
                        if(editList==null){
                            editList = new ArrayList<>();
                        }
                        // Any product can be added while the list holds fewer than five entries.
                        // After that, only subcategory IDs "28", "383", "5" or "6" can be added,
                        // up to ten entries in total. Any other refused add shows a toast with the
                        // limit, 5 or 10, through the price_assemble_single_config_max_number
                        // format.
                        if(editList.size() < 5){
                            button.setBackgroundResource(R.drawable.price_assemble_main_remove);
                            editList = AssembleConfigUtils.addToEditList(editList ,plain );
                        }else{
                            String subcateID = plain.getSubcateID();
                            String format = MAppliction.getInstance().getResources().getString(R.string.price_assemble_single_config_max_number);
                            if(!TextUtils.isEmpty(subcateID) && (subcateID.equals("28") || subcateID.equals("383") || subcateID.equals("5") || subcateID.equals("6"))){
                                if(editList.size() < 10 ){
                                    button.setBackgroundResource(R.drawable.price_assemble_main_remove);
                                    editList = AssembleConfigUtils.addToEditList(editList ,plain );
                                }else{
                                    Toast.makeText(context,String.format(format,10),Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(context,String.format(format,5),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // The current list is sent as "editConfigList" with action
                    // "update_config_list", even after a refused add.
                    data.putParcelableArrayListExtra("editConfigList",editList);
                    data.setAction("update_config_list");
                }else{

                    //增加或者减去主界面的收藏配置
                    if (!ProductUrls.isFavorite(MAppliction.getInstance(),
                            products.get(position).getProID())) {
                        // For a product ProductUrls does not report as favourite, the button
                        // switches to the add drawable and countFavItems is called with its
                        // product ID.
                        button.setBackgroundResource(R.drawable.product_assemble_main_add);
                        ProductUrls.countFavItems(MAppliction.getInstance(), products.get(position).getProID());
                    } else {
                        // For a favourite product, addProductToCompare is called; any result other
                        // than -2 switches the button to the remove drawable, and -2 leaves it
                        // unchanged.
                        long result = ProductUrls.addProductToCompare(MAppliction.getInstance(),
                                products.get(position));
                        if(result != -2){
                            button.setBackgroundResource(R.drawable.price_assemble_main_remove);
                        }
                    }
                    data.setAction("update_list");
                }
                // "group_position" is added in both modes, and the broadcast goes out through the
                // Context cached in onCreateViewHolder.
                data.putExtra("group_position",groupPosition);

                context.sendBroadcast(data);
            }
        });
    }


}
