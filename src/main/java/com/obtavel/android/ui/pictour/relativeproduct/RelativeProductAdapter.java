/*
 * Binds a list of RelativeProduct rows into one of two row layouts, chosen once for the whole list
 * by a constructor flag. Large rows show title, score, good rate, picture, a divider and up to two
 * merchants with price and logo; each merchant gets a click listener that opens its URL and
 * reports the click. Small rows show only title and picture. Product pictures load through Glide
 * only while PhotoShowSettings allows photos. Every bind resets texts and images, because recycled
 * rows would otherwise keep an earlier product's content.
 */
package com.obtavel.android.ui.pictour.relativeproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.MerchantItem;
import com.obtavel.android.renew.news.model.RelativeProduct;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/*****************************
 * RecyclerViewAdapter
 *******************************
 */
public class RelativeProductAdapter extends RecyclerView.Adapter<RelativeProductAdapter.BaseProductViewHolder>{
	/**
	 * Package-visible so the merchant click listeners can start web pages with it. It is also used
	 * for inflating rows and for Glide requests.
	 */
	Context context;
	private final int viewTypeItem = 1;
	private final int viewTypeLittleItem = 2;
	/**
	 * Fixed at construction, so every position gets the same view type and getItemViewType ignores
	 * the position.
	 */
	private boolean useLargeLayout = true;
	/**
	 * The caller's list is kept by reference, and the activity passes its own product list.
	 */
	private ArrayList<RelativeProduct> products;

	public RelativeProductAdapter(Context context,
								  ArrayList<RelativeProduct> products, boolean useLargeLayout) {
		this.context = context;
		this.products = products;
		this.useLargeLayout = useLargeLayout;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView shows no rows instead of failing.
		if(products == null || products.isEmpty()){
			return 0;
		}
		return products.size();
	}

	@Override
	public int getItemViewType(int position) {
		if(!useLargeLayout){
			return viewTypeLittleItem;
		}
		return viewTypeItem;
	}


	@Override
	public void onBindViewHolder(BaseProductViewHolder holder, int position) {
		// Guards against a null or emptied list; otherwise the position is taken as a valid index.
		if(products == null || products.size() <= 0){
			return ;
		}
		RelativeProduct product = products.get(position);
		
		// The holder class, decided in onCreateViewHolder from the view type, selects which fields
		// get bound.
		if (holder instanceof ProductViewHolder) {
			ProductViewHolder productViewHolder = (ProductViewHolder)holder;
			String id = product.getId();
			String name = product.getTitle();
			// Missing texts are set to empty rather than skipped, so a recycled row never shows
			// the previous product's title, score or rate.
			if(StringUtils.isNotEmpty(name)){
				productViewHolder.nameView.setText(name);
			}else {
				productViewHolder.nameView.setText("");
			}
			String score = product.getScore();
			if(StringUtils.isNotEmpty(score)){
				productViewHolder.scoreView.setText(score);
			}else {
				productViewHolder.scoreView.setText("");
			}
			String good = product.getGoodRate();
			if(StringUtils.isNotEmpty(good)){
				productViewHolder.goodView.setText(good);
			}else {
				productViewHolder.goodView.setText("");
			}
			// The divider is hidden only under the last row. For example, with 3 products,
			// position 2 hides it while positions 0 and 1 show it.
			if(position == products.size() - 1){
				productViewHolder.lineView.setVisibility(View.GONE);
			}else {
				productViewHolder.lineView.setVisibility(View.VISIBLE);
			}
			String picUrl = product.getPicUrl();
			// There are three picture cases. No URL shows the product placeholder. With photos
			// turned off, the no-wifi image is shown. Otherwise Glide loads a bitmap, showing a
			// 10% thumbnail first and the default drawable while loading or on error.
			if(StringUtils.isNotEmpty(picUrl)){
				if(PhotoShowSettings.getInstance().isPhotoShowEnabled()){
					Glide.with(context).asBitmap().load(picUrl).thumbnail(0.1f).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).dontAnimate().into(productViewHolder.picView);

				}else {
					productViewHolder.picView.setImageResource(R.drawable.no_wifi_img);
				}
			}else {
				productViewHolder.picView.setImageResource(R.drawable.pdplaceholder);
			}
			List<MerchantItem> merchants = product.getMerchants();
			// The merchant section appears only when the product has at least one merchant;
			// otherwise the whole section is GONE.
			if(merchants != null && merchants.size() > 0){
				productViewHolder.merchantLayout.setVisibility(View.VISIBLE);
				productViewHolder.merchant1Layout.setVisibility(View.VISIBLE);
				MerchantItem mer1 = merchants.get(0);
				if(mer1 != null){
					String prince1 = mer1.getPrice();
					if(StringUtils.isNotEmpty(prince1)){
						productViewHolder.merchant1Price.setText("￥" + prince1);
					}else {
						productViewHolder.merchant1Price.setText("");
					}
					String logo1Url = mer1.getLogoUrl();
					// The logo URL is passed without an emptiness check, so a missing logo is left
					// to Glide's placeholder and error drawables.
					Glide.with(context).asBitmap().load(logo1Url).thumbnail(0.1f).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).dontAnimate().into(productViewHolder.merchant1Logo);
					final String merchantId = mer1.getMerchantId();
					final String url1 = mer1.getJumpUrl();
					// Each bind creates a new listener with this product's id and the merchant's
					// id and URL, replacing any listener from an earlier bind of the recycled row.
					productViewHolder.merchant1Layout.setOnClickListener(new MerchantFirstClickListener(this, url1, merchantId, id));
				}
				// With a single merchant, the second slot becomes INVISIBLE rather than GONE, so
				// the row keeps its width and spacing.
				if(merchants.size() >= 2){
					productViewHolder.merchant2Layout.setVisibility(View.VISIBLE);
					MerchantItem mer2 = merchants.get(1);
					if(mer2 != null){
						String prince2 = mer2.getPrice();
						if(StringUtils.isNotEmpty(prince2)){
							productViewHolder.merchant2Price.setText("￥" + prince2);
						}else {
							productViewHolder.merchant2Price.setText("");
						}
						String logo2Url = mer2.getLogoUrl();
						Glide.with(context).asBitmap().load(logo2Url).thumbnail(0.1f).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).dontAnimate().into(productViewHolder.merchant2Logo);
						final String merchantId1 = mer2.getMerchantId();
						final String url2 = mer2.getJumpUrl();
						productViewHolder.merchant2Layout.setOnClickListener(new MerchantSecondClickListener(this, url2, merchantId1, id));
					}
				}else {
					productViewHolder.merchant2Layout.setVisibility(View.INVISIBLE);
				}
			}else {
				productViewHolder.merchantLayout.setVisibility(View.GONE);
			}
		}else if (holder instanceof LittleProductViewHolder) {
			LittleProductViewHolder productViewHolder = (LittleProductViewHolder)holder;
			String id = product.getId();
			String name = product.getTitle();
			if(StringUtils.isNotEmpty(name)){
				productViewHolder.nameView.setText(name);
			}else {
				productViewHolder.nameView.setText("");
			}
			String picUrl = product.getPicUrl();
			if(StringUtils.isNotEmpty(picUrl)){
				if(PhotoShowSettings.getInstance().isPhotoShowEnabled()){
					Glide.with(context).asBitmap().load(picUrl).thumbnail(0.1f).placeholder(R.drawable.icon_default_detail).error(R.drawable.icon_default_detail).dontAnimate().into(productViewHolder.picView);

				}else {
					productViewHolder.picView.setImageResource(R.drawable.no_wifi_img);
				}
			}else {
				productViewHolder.picView.setImageResource(R.drawable.pdplaceholder);
			}
		}
	}

	@Override
	public BaseProductViewHolder onCreateViewHolder(ViewGroup parent,
													int viewType) {
		// viewType comes from getItemViewType, so only the two declared values reach this switch.
		RecyclerView.ViewHolder viewholder = null;
		switch (viewType) {
			case viewTypeItem:
				viewholder = new ProductViewHolder(LayoutInflater.from(
						context).inflate(
						R.layout.pictour_bigimage_relative_product_list_item, parent,
						false));
				break;
			case viewTypeLittleItem:
				viewholder = new LittleProductViewHolder(LayoutInflater.from(
						context)
						.inflate(
								R.layout.pictour_bigimage_relative_product_list_little_item,
								parent, false));
			default:
				break;
		}
		return (BaseProductViewHolder)viewholder;
	}

	/**
	 * Common base type that lets the adapter be typed over both row holders.
	 */
	class BaseProductViewHolder extends RecyclerView.ViewHolder {

		public BaseProductViewHolder(View itemView) {
			super(itemView);
		}

	}

	/**
	 * Looks up the large row's views once, when the holder is created. onBindViewHolder reads
	 * these private fields directly, since the holder is an inner class of the adapter.
	 */
	class ProductViewHolder extends BaseProductViewHolder{
		private LinearLayout rootLayout;
		private ImageView picView;
		private TextView nameView;
		private TextView scoreView;
		private TextView goodView;
		private LinearLayout merchantLayout;
		private LinearLayout merchant1Layout;
		private ImageView merchant1Logo;
		private TextView merchant1Price;
		private LinearLayout merchant2Layout;
		private ImageView merchant2Logo;
		private TextView merchant2Price;
		private TextView moreView;
		private View lineView;


		public ProductViewHolder(View itemView) {
			super(itemView);
			rootLayout = itemView.findViewById(R.id.relative_product_root_layout);
			picView = itemView.findViewById(R.id.relative_product_pic);
			nameView = itemView.findViewById(R.id.relative_product_name);
			scoreView = itemView.findViewById(R.id.relative_product_score);
			goodView = itemView.findViewById(R.id.relative_product_good);
			merchantLayout = itemView.findViewById(R.id.relative_product_merchant);
			merchant1Layout = itemView.findViewById(R.id.relative_product_merchant_1);
			merchant1Logo = itemView.findViewById(R.id.relative_product_merchant_1_logo);
			merchant1Price = itemView.findViewById(R.id.relative_product_merchant_1_price);
			merchant2Layout = itemView.findViewById(R.id.relative_product_merchant_2);
			merchant2Logo = itemView.findViewById(R.id.relative_product_merchant_2_logo);
			merchant2Price = itemView.findViewById(R.id.relative_product_merchant_2_price);
			moreView = itemView.findViewById(R.id.relative_product_more);
			lineView = itemView.findViewById(R.id.relative_product_line);
		}

	}
	
	/**
	 * Holder for the small row; only its picture and name views are bound.
	 */
	class LittleProductViewHolder extends BaseProductViewHolder{
		private LinearLayout rootLayout;
		private ImageView picView;
		private TextView nameView;
		private TextView detailView;
		
		public LittleProductViewHolder(View itemView) {
			super(itemView);
			rootLayout = itemView.findViewById(R.id.relative_product_root_layout);
			picView = itemView.findViewById(R.id.relative_product_pic);
			nameView = itemView.findViewById(R.id.relative_product_name);
			detailView = itemView.findViewById(R.id.relative_product_detail);
		}
		
	}
}
