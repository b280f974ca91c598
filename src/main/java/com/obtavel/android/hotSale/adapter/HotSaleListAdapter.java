/*
 * Shows hot-sale products as RecyclerView rows built from a data-binding layout. Each bind fills
 * in the product name and an editor line with the editor name in a darker color. It loads the
 * product and shop images through Glide, sets the shop price, and adds one rounded tag per shop
 * discount to a FlexboxLayout. setData sets the whole list, onBindViewHolder reads it by position,
 * and every item must be a HotSaleItem. Images load with the Context given at construction.
 */
package com.obtavel.android.hotSale.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.HotSaleListItemBinding;
import com.obtavel.android.hotSale.bean.HotSaleItem;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.widget.roundview.RoundTextView;
import com.obtavel.android.widget.roundview.RoundViewDelegate;

import java.util.List;

public class HotSaleListAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    public Context context;
    /**
     * Both image sizes are 80dp converted to pixels and set the size requested for the product
     * image.
     */
    public int imageWidth;
    public int imageHeight;
    private List items;

    public HotSaleListAdapter(Context context) {
        imageWidth = imageHeight = DensityUtils.dpToPx(80.0F);
        this.context = context;

    }


    public List getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        HotSaleListItemBinding binding = (HotSaleListItemBinding) ((BindingViewHolder) holder).getBinding();
        HotSaleItem bean = (HotSaleItem) items.get(position);
        binding.tvPrice.setText(bean.getProductName());
        // A null editor name becomes empty, so its length can bound the color span below.
        String qaContent = bean.getEditorName() == null ? "" : bean.getEditorName();
        String name = bean.getEditorRecomment();
        // The line is hidden only when both parts are empty. Otherwise it reads name, full-width
        // colon, recommendation; with ab and cd it shows "ab：cd" with the span over 0 to 2
        // coloring ab.
        if (TextUtils.isEmpty(qaContent) && TextUtils.isEmpty(name)) {
            binding.tvName.setVisibility(View.GONE);
        }else{
            binding.tvName.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(qaContent + "：" + name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_333333));
            spannableString.setSpan(colorSpan, 0, qaContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvName.setText(spannableString);
        }

        // Rows are recycled, so discount tags from the previous item are cleared first.
        binding.flexTags.removeAllViews();
        HotSaleItem.ShopInfoDTO shopInfoDTO = bean.getShopInfo();
        // A null shop info loads a null model, which clears the shop image. Failures here are
        // caught, so the rest of the bind still runs.
        try {
            Glide.with(context).load(bean.getProductImg()).override(imageWidth, imageHeight).into(binding.ivAvatar);
            Glide.with(context).load(shopInfoDTO != null ? shopInfoDTO.getShopImg() : null).into(binding.ivImage);
        }catch (Exception e){}
        // Cleared before the shop check, so a row without shop info shows no earlier price.
        binding.tvTag.setText("");
        if (shopInfoDTO != null) {
            String shopPrice = shopInfoDTO.getShopPrice();
            // The fixed text compared here is shown unchanged. Any other value, including an empty
            // one, is inserted into the rmb_symbol format string.
            if (!TextUtils.isEmpty(shopPrice) && shopPrice.equals("暂无报价")){
                binding.tvTag.setText(shopPrice);
            }else {
                binding.tvTag.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol),shopPrice));
            }

            for (int i = 0; i < shopInfoDTO.getDiscount().size(); i++) {
                HotSaleItem.ShopInfoDTO.DiscountDTO discountDTO = shopInfoDTO.getDiscount().get(i);
                RoundTextView childView = new RoundTextView(context);
                // Each tag wraps its text and is 16dp tall, with an 8dp left margin and 10px above
                // and below.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(16.0F));
                layoutParams.setMargins(DensityUtils.dpToPx(8.0F), 10, 0, 10);
                childView.setText(discountDTO.getDiscountInfo());
                childView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                childView.setGravity(Gravity.CENTER);
                childView.setPadding(DensityUtils.dpToPx(8.0F), 0, DensityUtils.dpToPx(8.0F), 0);
                RoundViewDelegate delegate = childView.getGradientDrawableDelegate();

                // Style "1" gives a filled tag with white text. Any other style, or null, gives an
                // outlined tag with a 0.5 stroke and red text.
                if ("1".equals(discountDTO.getStyle())) {
                    delegate.setFillColor(MAppliction.getInstance().getResources().getColor(R.color.color_EC2F2F));
                    childView.setTextColor(MAppliction.getInstance().getResources().getColor(R.color.white));
                } else {
                    delegate.setStrokeColor(MAppliction.getInstance().getResources().getColor(R.color.color_EC2F2F));
                    delegate.setStrokeWidth(0.5f);
                    childView.setTextColor(MAppliction.getInstance().getResources().getColor(R.color.color_EC2F2F));
                }
                delegate.setCornerRadius(2);
                delegate.setRectangle(false);
                childView.setLayoutParams(layoutParams);
                binding.flexTags.addView(childView);
            }
        }
    }

    @Override
    @NonNull
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's Context and no parent, so layout attributes on the root tag
        // are not applied as parent params.
        HotSaleListItemBinding binding = HotSaleListItemBinding.inflate(LayoutInflater.from(context));
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding.getRoot());
        bindingViewHolder.setBinding(binding);
        return bindingViewHolder;
    }

    public void setData(List data) {
        // Keeps the given list reference as it is, including null, which makes getItemCount return
        // 0.
        items = data;
        notifyDataSetChanged();
    }
}
