/*
 * Builds the B2C offer section of a product page: a shop list backed by ShopAdapter, a sale block
 * with the price, a tip button and an on/off switch, then one row per sale shop. bindProduct
 * inflates the layout and finds shopListView and saleLayout, which setB2CView and the sale rows
 * rely on. b2cItems, priceLimit and selectedPrice are shared state, and bindProduct, setPriceLimit
 * and mergeShopInfo all recompute the shown price through updateLowestPrice, which pushes it to
 * ProductDetailCallback. User taps are only forwarded to that callback, and the switch icon
 * changes only through updateSale.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ShopAdapter;
import com.obtavel.android.checkprice.model.ProductSummary;
import com.obtavel.android.checkprice.model.ShopInfo;
import com.obtavel.android.util.DensityUtil;

import java.util.List;

public class ProductDetailB2CView extends LinearLayout {
	private Context context;
	private List<ShopInfo> b2cItems;
	private LinearLayout saleLayout;
	private ListView shopListView;
	private ProductDetailCallback clickListener;
	private TextView salePriceView;
	private ImageView saleSwitch;
	private LayoutInflater inflater;
	/**
	 * Number of B2C entries in the list; sale-shop rows add it to their own index so click
	 * positions continue after the list.
	 */
	private int shopCount;
	/**
	 * Parsed price limit; 0 makes updateLowestPrice pick the cheapest listed price instead.
	 */
	private int priceLimit;
	private boolean saleOn;
	/**
	 * Price text shown in the sale block and passed to the tip and price-selected callbacks.
	 */
	private String selectedPrice = "0";
	private String subtitle;
	private List<ShopInfo> saleShopInfo;

	public interface ProductDetailCallback {

		void onLowestPriceChanged(int lowestPrice);

		void onPriceSelected(String priceKey);

		void onSaleToggle(boolean isOn);

		void onSaleTipClick(String price);

		void onShopClick(ShopInfo shopInfo, int pos);

		void onMoreClick();
	}

	public ProductDetailB2CView(Context context) {
		super(context);
		init(context);
	}

	public ProductDetailB2CView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ProductDetailB2CView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@RequiresApi(api = 21)
	public ProductDetailB2CView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Before bindProduct both views are null, so only the fields change; saleOn is applied when
	 * addSaleView builds the switch, while selectedPrice is recomputed there.
	 */
	public void updateSale(String salePrice, boolean isOn, String saleTip) {
		this.selectedPrice = salePrice;
		this.saleOn = isOn;
		this.subtitle = saleTip;
		if (saleSwitch != null)
			setSaleState(saleSwitch, saleOn);
		if (salePriceView != null)
			salePriceView.setText(selectedPrice);
	}

	public void setPriceLimit(String priceLimit) {
		// An unparsable limit keeps the previous value, yet the lowest price is still recomputed
		// and sent to the callback.
		try {
			this.priceLimit = Integer.parseInt(priceLimit);
		} catch (Exception ex) {

		}
		updateLowestPrice(b2cItems);
		if (salePriceView != null)
			salePriceView.setText(selectedPrice);
	}

	// 按商家id把传入的价格信息合并到已有报价列表
	public void mergeShopInfo(List<ShopInfo> items, String priceLimit) {
		// Nothing happens, not even a recompute, unless both the current list and the incoming
		// list have entries.
		if (b2cItems != null && b2cItems.size() > 0 && items != null && items.size() > 0) {
			for (ShopInfo item : items) {
				if (item != null) {
					String shopId = item.getShopId();
					String saleTip = item.getPrice();
					String specialTag = item.getSpecialTag();
					if (!TextUtils.isEmpty(shopId)) {
						for (ShopInfo shopInfo : b2cItems) {
							// Every existing entry with a matching shop id is updated, so
							// duplicate ids all receive the same price and tag.
							if (shopInfo != null && shopId.equals(shopInfo.getShopId())) {
								shopInfo.setPrice(saleTip);
								shopInfo.setSpecialTag(specialTag);
							}
						}
					}
				}
			}
			selectedPrice = "0";
			try {
				this.priceLimit = Integer.parseInt(priceLimit);
			} catch (Exception ex) {

			}
			// The adapter is rebuilt on the same list so the merged prices show, then the lowest
			// price is recalculated from them.
			setB2CView(b2cItems);
			updateLowestPrice(b2cItems);
			if (salePriceView != null)
				salePriceView.setText(selectedPrice);
		}
	}

	public void bindProduct(ProductSummary product, String priceLimit) {
		selectedPrice = "0";
		try {
			this.priceLimit = Integer.parseInt(priceLimit);
		} catch (Exception ex) {

		}
		new DensityUtil(MAppliction.getInstance());
		// Clears the section from an earlier bind so repeated calls replace the views instead of
		// stacking them.
		removeAllViews();
		View topView = inflater.inflate(R.layout.product_detail_b2c_layout, this, false);
		TextView moreBtn = topView.findViewById(R.id.summary_b2c_more);
		shopListView = topView.findViewById(R.id.price_product_summary_b2c);
		shopListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		shopListView.setFocusable(false);
		// shopListView must be assigned above before this call, since setB2CView sets its adapter
		// or hides it.
		setB2CView(product.getB2CList());
		saleLayout = topView.findViewById(R.id.product_detail_sale_layout);
		updateLowestPrice(product.getB2CList());
		// saleLayout must be found first; the sale block goes into it before the sale shop rows,
		// which fixes their order.
		addSaleView();
		setShopView(product.getSaleShopList());
		moreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null)
					clickListener.onMoreClick();
			}
		});
		addView(topView);
	}

	// 未设置价格上限时取列表中的最低价
	private void updateLowestPrice(List<ShopInfo> items) {
		// A positive or negative limit makes selectedPrice differ from "0", so the list is not
		// scanned and the limit itself is reported. With limit 0 the loop keeps the smallest
		// parsed price, and an unparsable price is skipped. So 3999, "" and "", 3999 both give
		// 3999.
		int price = priceLimit;
		this.selectedPrice = String.valueOf(price);
		if (items != null && !TextUtils.isEmpty(selectedPrice) && selectedPrice.equals("0")) {
			for (int i = 0; i < items.size(); i++) {
				String key = items.get(i).getPrice();
				int shopPrice = 0;
				try {
					shopPrice = Integer.parseInt(key);
				} catch (Exception ex) {
					continue;
				}
				// With limit 0 and prices "3999", "2999", price goes 0 to 3999 (because price was
				// 0), then to 2999. A listed "0" sets price to 0, so the next parsable price
				// replaces it: "0", "500" gives 500.
				if (shopPrice <= price || price == 0) {
					price = shopPrice;
				}
			}
			if (priceLimit > 0 && priceLimit < price) {
				price = priceLimit;
			}
			this.selectedPrice = String.valueOf(price);
		}
		// Both callbacks fire on every call, even with an empty or null list, in which case price
		// stays at the limit.
		if (clickListener != null) {
			clickListener.onLowestPriceChanged(price);
			clickListener.onPriceSelected(selectedPrice);
		}
	}

	private void addSaleView() {
		View saleTopView = inflater.inflate(R.layout.product_detail_sale_layout, this, false);
		LinearLayout saleTipLayout = saleTopView.findViewById(R.id.product_detail_sale_tip_back);
		setRoundedBackground(saleTipLayout, "#FFB707", 16);
		saleTipLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != clickListener) {
					// selectedPrice is read at click time, so the tip reports the latest computed
					// price.
					clickListener.onSaleTipClick(selectedPrice);
				}
			}
		});
		salePriceView = saleTopView.findViewById(R.id.product_detail_sale_price);
		salePriceView.setText(selectedPrice);
		saleSwitch = saleTopView.findViewById(R.id.off_on);
		setSaleState(saleSwitch, saleOn);
		saleSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag holds 1 for on and 0 for off, set by setSaleState; the opposite state is
				// only reported, and the icon stays unchanged until updateSale is called.
				int stateTag = (Integer) saleSwitch.getTag();
				notifySaleToggle(saleSwitch, !(stateTag == 1));
			}
		});
		saleLayout.addView(saleTopView);
	}

	private void notifySaleToggle(ImageView saleSwitch, boolean isOn) {
		if (null != clickListener) {
			clickListener.onSaleToggle(isOn);
		}
	}

	private void setSaleState(ImageView saleSwitch, boolean isOn) {
		if (isOn) {
			saleSwitch.setTag(1);
			saleSwitch.setBackgroundResource(R.drawable.product_detail_sale_tip_on);
		} else {
			saleSwitch.setTag(0);
			saleSwitch.setBackgroundResource(R.drawable.product_detail_sale_tip_off);
		}
	}

	private void setShopView(final List<ShopInfo> items) {
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				final ShopInfo shop = items.get(i);
				final View saleTopView = inflater.inflate(R.layout.product_detail_sale_shop_item, this, false);
				saleTopView.setTag(i);
				TextView shopName = saleTopView.findViewById(R.id.shop_name);
				setRoundedBackground(shopName, "#0888F5", 10);
				TextView shopInfo = saleTopView.findViewById(R.id.shop_info);
				shopName.setText(shop.getShopName());
				shopInfo.setText(shop.getShopDesc());
				saleTopView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (clickListener != null) {
							// 位置接在B2C列表之后
							int pos = (Integer) saleTopView.getTag() + shopCount;
							clickListener.onShopClick(shop, pos);
						}
					}
				});
				saleLayout.addView(saleTopView);
			}
		}
	}

	public void setClickListener(ProductDetailCallback clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Rebuilds the current B2C list so the sale info is copied onto it; with no list yet, the hide
	 * branch of setB2CView runs, and that branch needs bindProduct to have found shopListView.
	 */
	public void setSaleShopInfo(List<ShopInfo> items) {
		this.saleShopInfo = items;
		setB2CView(b2cItems);
	}

	/**
	 * Draws only a 1px stroke in the given colour, with the radius converted from dp; no fill is
	 * set, so the view shows an outline in place of its own background.
	 */
	private void setRoundedBackground(View view, String color, int radius) {
		GradientDrawable myGrad = new GradientDrawable();
		myGrad.setStroke(1, Color.parseColor(color));
		new DensityUtil(MAppliction.getInstance());
		myGrad.setCornerRadius(DensityUtil.dpToPx(radius));
		view.setBackgroundDrawable(myGrad);
	}

	private void setB2CView(final List<ShopInfo> items) {
		if (items != null && items.size() > 0 && context != null) {
			try {
				// For each entry with a non-empty shop id, saleInfo is copied from every sale
				// entry with the same id; any exception ends this merge early, but the list is
				// still shown.
				if (saleShopInfo != null && saleShopInfo.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						ShopInfo shop = items.get(i);
						String shopId = shop.getShopId();
						if (!TextUtils.isEmpty(shopId))
							for (int ii = 0; ii < saleShopInfo.size(); ii++) {
								if (shopId.equals(saleShopInfo.get(ii).getShopId())) {
									shop.setSaleInfo(saleShopInfo.get(ii).getSaleInfo());
								}
							}
					}
				}
			} catch (Exception e) {
			}
			// b2cItems and shopCount follow the given list. An empty or null list also hides
			// the list view.
			this.b2cItems = items;
			shopCount = items.size();
			shopListView.setVisibility(View.VISIBLE);
			final ShopAdapter adapter = new ShopAdapter(context, items);
			shopListView.setAdapter(adapter);
			adapter.setShopClickListener(new ShopAdapter.ShopClickListener() {
				@Override
				public void onClick(String s, int pos, int id) {
					// Positions outside this call's list are ignored.
					if (clickListener != null && null != items && items.size() > pos) {
						ShopInfo shopInfo = items.get(pos);
						clickListener.onShopClick(shopInfo, pos);
					}
				}
			});
		} else {
			this.b2cItems = items;
			shopCount = 0;
			shopListView.setVisibility(View.GONE);
		}
	}

}
