/*
 * Builds the price section of a product detail screen: a ListView of B2C offers plus a container
 * holding one price-reminder row and one row per shop entry. showSaleInfo inflates the stub once,
 * binds the offer list, works out the lowest price from a base price or the offers, then rebuilds
 * the container rows. updateShopPrices, updateBasePrice and setPriceTrends later refresh the same
 * state, sharing basePrice, currentPrice, shopItems and shopCount with it. The context given to
 * the constructor serves as host, view callback and inflater source, and clicks route through the
 * navigator it supplies to open offers or a detail tab.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.EBusinessEvent;
import com.obtavel.android.checkprice.adapter.SummaryB2CShopAdapter;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.model.SummaryB2CList;
import com.obtavel.android.checkprice.utils.ProductDetailNavigator;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.listener.ProductDetailView;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

public class PriceSalePanel extends DetailViewWrapper {

    /**
     * The same context object cast to the view callback; it receives the price text and the empty
     * or loading requests.
     */
    private ProductDetailView priceCallback;
    private ProductDetailHost host;

    /**
     * Switch state set by setSaleData and applied when the reminder row is built or updated.
     */
    private boolean saleSwitchOn;
    private LinearLayout saleContainer;
    /**
     * Price text shown in the reminder row and sent when it is tapped; "0" means no price yet.
     */
    private String currentPrice = "0";

    private ImageView switchView;
    private List<SummaryB2CItem> priceTrends;
    private TextView priceTextView;
    private ListView shopListView;
    /**
     * Base price parsed from the caller; 0 means none, and a failed parse keeps the previous
     * value.
     */
    private int basePrice;
    /**
     * Offer list from the last non-empty bind; updateShopPrices and updateBasePrice work on it.
     */
    private List<SummaryB2CItem> shopItems;

    private Context context;
    private PriceCallback priceListener;

    public interface PriceCallback {
        /**
         * Called with the lowest price each time it is recomputed, alongside notifyPriceChanged.
         */
        void onLowestPriceChanged(int lowestPrice);
    }

    public void setPriceListener(PriceCallback priceListener) {
        this.priceListener = priceListener;
    }

    private LayoutInflater inflater;
    private ProductDetailNavigator detailController;
    private boolean isSeries;
    private ProductPlain product;

    public PriceSalePanel(Context context, boolean isSeries, ProductPlain product) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A non-null context that does not implement both ProductDetailHost and ProductDetailView
        // fails here with ClassCastException.
        this.host = (ProductDetailHost) context;
        this.priceCallback = (ProductDetailView) context;

        if (host != null) {
            // The navigator is fetched once here and used for all offer and tab clicks; while it
            // is null those clicks do nothing.
            detailController = host.getPriceUtils();
        }
        this.isSeries = isSeries;
        this.product = product;
    }


    private void addSaleView() {
        // Inflated without a parent; adding it to saleContainer below attaches it.
        View saleItemView = inflater.inflate(R.layout.product_detail_sale_layout, null);
        LinearLayout tipBack = saleItemView.findViewById(R.id.product_detail_sale_tip_back);
        applyRoundedStroke(tipBack, "#FFB707", 16);
        tipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads currentPrice at tap time, so a tap after a later price update sends the
                // new value.
                onPriceSelected(currentPrice);
            }
        });
        priceTextView = saleItemView.findViewById(R.id.product_detail_sale_price);
        priceTextView.setText(currentPrice);

        switchView = saleItemView.findViewById(R.id.off_on);
        // Applies the stored switch state; the tag set here is what the click handler reads back.
        setSwitchState(switchView, saleSwitchOn);
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1 means on, so the request passes the opposite state on to refreshSwitch.
                Integer status = (Integer) switchView.getTag();
                toggleSwitch(switchView, status != 1);
            }
        });

        saleContainer.addView(saleItemView);
    }


    private void addShopViews(List<SummaryB2CItem> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final SummaryB2CItem item = items.get(i);

                final View shopItemView = inflater.inflate(R.layout.product_detail_sale_shop_item, null);
                // The row position is kept in the tag so the click handler can compute its overall
                // index.
                shopItemView.setTag(i);
                TextView name = shopItemView.findViewById(R.id.shop_name);
                applyRoundedStroke(name, "#0888F5", 10);
                TextView info = shopItemView.findViewById(R.id.shop_info);

                name.setText(item.getCnName());
                info.setText(item.getDocument());

                shopItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shop rows are numbered after the offer list, using shopCount as read at
                        // click time: with 3 offers, the second shop row (tag 1) opens as index 4.
                        int index = (Integer) shopItemView.getTag() + shopCount;
                        openShopItem(item, index);
                    }
                });

                saleContainer.addView(shopItemView);
            }
        }

    }

    // Number of B2C list entries; shop item positions are counted after them
    private int shopCount;

    /**
     * If basePrice is nonzero it is the price and the B2C entries are not scanned. If basePrice is
     * 0, the lowest entry price wins: prices 3999 and 3899 give 3899. An unparseable price is
     * skipped.
     */
    private void updateLowestPrice(List<SummaryB2CItem> items) {
        // lowest starts at basePrice and the scan runs only when that is 0. The lowest == 0 test
        // makes the first parsed price the starting point: "3999", "abc", "3899" takes 3999, skips
        // "abc", then takes 3899.
        int lowest = basePrice;
        currentPrice = String.valueOf(lowest);
        if (items != null && !TextUtils.isEmpty(currentPrice) && currentPrice.equals("0")) {
            for (int i = 0; i < items.size(); i++) {
                String p = items.get(i).getPrice();
                int price = 0;
                try {
                    price = Integer.parseInt(p);
                } catch (Exception e) {
                    continue;
                }
                if (price <= lowest || lowest == 0) {
                    lowest = price;
                }
            }
            if (basePrice > 0 && basePrice < lowest) {
                lowest = basePrice;
            }
            currentPrice = String.valueOf(lowest);
        }
        // The lowest price and the price text are pushed out only when a price listener is set.
        if (priceListener != null) {
            priceListener.onLowestPriceChanged(lowest);
            notifyPriceChanged(currentPrice);
        }
    }

    private void bindShopList(final List<SummaryB2CItem> items) {
        if (items != null && items.size() > 0 && context != null) {
            try {
                // Copies each trend onto offers with the same seller name; when several trends
                // share a name the last one wins.
                if (priceTrends != null && priceTrends.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        SummaryB2CItem item = items.get(i);
                        String saler = item.getSalerName();
                        if (!TextUtils.isEmpty(saler)) {
                            for (int j = 0; j < priceTrends.size(); j++) {
                                if (saler.equals(priceTrends.get(j).getSalerName())) {
                                    item.setPriceTrend(priceTrends.get(j).getPriceTrend());
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }
            shopItems = items;
            // Kept for shop-row click indexes; updated only when a non-empty list is bound.
            shopCount = items.size();

            shopListView.setVisibility(View.VISIBLE);
            // A fresh adapter is built on every bind, so setPriceTrends and updateShopPrices show
            // merged data by rebinding.
            final SummaryB2CShopAdapter adapter = new SummaryB2CShopAdapter(context, items);
            shopListView.setAdapter(adapter);
            adapter.setOnShopClickListener(new SummaryB2CShopAdapter.OnShopClickListener() {

                @Override
                public void onShopClick(String shopName, int position, int b2bMinPrice) {
                    // position indexes the list captured at bind time; an out-of-range position or
                    // a missing navigator ignores the click. Tracking fires after the offer opens,
                    // only when a product is known, keyed by series or single-product id.
                    if (detailController != null && items != null && items.size() > position) {
                        SummaryB2CItem item = items.get(position);
                        openShopItem(item, position);
                        if (product != null) {
                            if (isSeries) {
                                EBusinessEvent.sendEBusinessThread(context, "产品系列详情页报价区域商品", "产品系列详情", "京东", product.getSeriesID());
                            } else {
                                EBusinessEvent.sendEBusinessThread(context, "产品单品详情页报价区域商品", "产品单品详情", "京东", product.getProID());
                            }
                        }
                    }
                }
            });
        } else {
            // An empty list, or no context, hides the offer list entirely.
            shopListView.setVisibility(View.GONE);
        }
    }

    private String tipText;

    /**
     * 设置圆角背景
     */
    private void applyRoundedStroke(View view, String color, int textcolor) {
        // One-pixel stroke in the given colour with 16dp corners converted to pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(1, Color.parseColor(color));
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(16.0F));
        view.setBackgroundDrawable(gradientDrawable);
    }

    private void toggleSwitch(ImageView switchView, boolean on) {
        // Every switch tap asks the view callback for its empty state through refreshSwitch.
        refreshSwitch(on);
    }

    private void setSwitchState(ImageView switchView, boolean on) {
        if (on) {
            // Tag 1 is on and 0 off, the values the switch click handler compares against.
            switchView.setTag(1);
            switchView.setBackgroundResource(R.drawable.product_detail_sale_tip_on);
        } else {
            switchView.setTag(0);
            switchView.setBackgroundResource(R.drawable.product_detail_sale_tip_off);
        }
    }

    public void setPriceTrends(List<SummaryB2CItem> trends) {
        this.priceTrends = trends;
        // Before showSaleInfo the trends are only stored and merged at the next bind; afterwards
        // the current offers are rebound at once.
        if (shopListView != null) {
            bindShopList(shopItems);
        }
    }

    public void showSaleInfo(ViewStub vs, SummaryB2CList priceList,
                             String parcePrice) {
        // Reset so updateLowestPrice recomputes from scratch; the parse below leaves basePrice
        // unchanged when the text is not a number.
        currentPrice = "0";
        try {
            basePrice = Integer.parseInt(parcePrice);
        } catch (Exception ex) {
        }
        View view = getView();
        // The stub is inflated only on the first call; later calls reuse the stored view.
        if (view == null) {
            view = vs.inflate();
            setView(view);
        }
        show();

        final TextView seeMore = view.findViewById(R.id.summary_b2c_more);
        // The list view must be found before bindShopList, which shows, hides and fills it.
        shopListView = view.findViewById(R.id.price_product_summary_b2c);
        shopListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        shopListView.setFocusable(false);
        bindShopList(priceList.getB2cDetail());

        saleContainer = view.findViewById(R.id.product_detail_sale_layout);
        // Cleared so repeated calls do not stack rows; the lowest price is computed first so
        // addSaleView shows it, and the reminder row is added before the shop rows.
        saleContainer.removeAllViews();

        updateLowestPrice(priceList.getB2cDetail());
        addSaleView();
        addShopViews(priceList.getShopDetail());

        seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTagPriceHint();
            }
        });
    }

    public void updateShopPrices(List<SummaryB2CItem> items, String parcePrice) {
        if (shopItems != null && shopItems.size() > 0) {
            if (items != null && items.size() > 0) {
                // Matches fresh items to stored offers by seller name and copies price and link
                // onto each match; nulls and items without a seller are skipped. Example: a fresh
                // item for seller A at "3799" sets that price on every stored A offer.
                for (SummaryB2CItem i : items) {
                    if (i == null) {
                        continue;
                    }
                    String saler = i.getSalerName();
                    String price = i.getPrice();
                    String purl = i.getUrl();
                    if (!TextUtils.isEmpty(saler)) {
                        for (SummaryB2CItem j : shopItems) {
                            if (j == null) {
                                continue;
                            }
                            if (saler.equals(j.getSalerName())) {
                                j.setPrice(price);
                                j.setUrl(purl);
                            }
                        }
                    }
                }
                // Nothing here runs unless both the stored and the fresh lists are non-empty.
                currentPrice = "0";
                try {
                    basePrice = Integer.parseInt(parcePrice);
                } catch (Exception ex) {
                }

                // Rebinds so the list shows the merged prices, then recomputes the lowest from
                // them and updates the reminder row.
                bindShopList(shopItems);
                updateLowestPrice(shopItems);
                if (priceTextView != null) {
                    priceTextView.setText(currentPrice);
                }
            }
        }
    }

    public void onPriceSelected(String price) {
        if (priceCallback != null) {
            // Sends the price and requests the empty state; notifyPriceChanged differs only in
            // requesting loading.
            priceCallback.showMessage2(price);
            priceCallback.showEmpty();

        }
    }

    public void notifyPriceChanged(String price) {
        if (priceCallback != null) {
            priceCallback.showMessage2(price);
            priceCallback.showLoading();
        }
    }

    public void openShopItem(SummaryB2CItem item, int index) {
        if (detailController != null) {
            // Opens the offer's buy link through the navigator at the given position.
            detailController.openB2CBuyUrl(item, index, false, 0L);
        }
    }

    public void showTagPriceHint() {
        if (detailController != null) {
            // The tab title comes from the application's string resources.
            detailController.openDetailTab(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_price));
        }
    }

    public void updateBasePrice(String price) {
        try {
            // An unparseable price keeps the old base; the lowest price is then recomputed over
            // the stored offers, and with none stored basePrice itself becomes the result.
            basePrice = Integer.parseInt(price);
        } catch (Exception ex) {
        }
        updateLowestPrice(shopItems);
        if (priceTextView != null) {
            priceTextView.setText(currentPrice);
        }
    }

    public void refreshSwitch(boolean on) {
        if (this.priceCallback != null) {
            this.priceCallback.showEmpty();
        }
    }


    public void setSaleData(String price, boolean on, String tip) {
        // Can run before the reminder row exists; the stored values are applied when addSaleView
        // builds it.
        currentPrice = price;
        saleSwitchOn = on;
        tipText = tip;
        updateSwitchView(on);
        if (priceTextView != null) {
            priceTextView.setText(price);
        }
    }

    public void updateSwitchView(boolean switchOn) {
        if (switchView != null) {
            setSwitchState(switchView, switchOn);
        }
    }
}
