/*
 * Builds the side filter panel as a list of rows, each a ProductFilterItem whose type picks one of
 * three layouts: a chip row (brand or parameter), a price row with low and high inputs, or a
 * discontinued-products toggle. On every bind, each row builds a new nested grid adapter from its
 * lists and expanded flag: FilterProductAdapter for brands and ProductParamAdapter2 for everything
 * else. Taps leave this adapter as EventBus posts carrying the row position: ProductShowAllParam
 * for a header, ProductShowSelectParam for a chip, ProductFilterEditPrice for typed prices. This
 * class does not flip expanded or check flags on those taps; rows change only when setItems or
 * updateItemAt hands in new data. The brand row's eighteenth chip opens ProductAllBoardActivity
 * instead.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.ContextColorHelper;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductFilterEditPrice;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.model.ProductShowAllParam;
import com.obtavel.android.checkprice.model.ProductShowSelectParam;
import com.obtavel.android.checkprice.ui.ProductAllBoardActivity;
import com.obtavel.android.checkprice.utils.ProductFilterUtils;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.widget.FullyGridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it exists only once a holder has been
     * created. The nested grid layout managers and the brand-page launch use it.
     */
    private Context context;
    private ArrayList<ProductFilterItem> items;
    private String subcateId;
    /**
     * Chip adapter of the price row bound most recently. The price watchers refresh this one, and
     * it is replaced on every bindPriceItem.
     */
    ProductParamAdapter2 paramAdapter;
    /**
     * Time this adapter was created, used as the start time of the analytics event that
     * handleBoardClick reports.
     */
    private long createTime = System.currentTimeMillis();
    /**
     * The "全部品牌" chip placed at index 17 of the brand list; kept so a rebind can tell it is
     * already there.
     */
    private final FilterProduct allBrandChip = new FilterProduct();

    {
        // Set in an instance initializer so the chip already has its label before any bind can
        // insert it into a brand list.
        allBrandChip.setPricekey("全部品牌");
    }

    /**
     * Callers pass whether the input is non-empty: filled inputs turn blue and selected, empty
     * ones grey and unselected.
     */
    private void setPriceTextStyle(EditText editText, boolean selected) {
        if (selected) {
            editText.setTextColor(ContextColorHelper.INSTANCE.getColor(editText.getContext(), R.color.color_main_blue));
            editText.setSelected(true);
        } else {
            editText.setTextColor(Color.parseColor("#C8CACF"));
            editText.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is used as the view type: 0 is a chip row, 1 the price row, 2 the
        // discontinued toggle.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        int i = getItemViewType(position);
        // Any other type value binds nothing.
        switch (i) {
            case 0:
                bindFilterItem(holder, position);
                break;
            case 1:
                bindPriceItem(holder, position);
                break;
            case 2:
                bindStopItem(holder, position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_filter_fragment_item, parent, false));
                break;
            case 1:
                holder = new PriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_filter_fragment_price_item, parent, false));
                break;
            case 2:
                holder = new StopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_filter_fragment_stop_item, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Binds a chip row in one of two ways, brand or generic parameter, then wires the header tap
     * for both.
     */
    public void bindFilterItem(final RecyclerView.ViewHolder holder, final int position) {
        final FilterViewHolder hd = (FilterViewHolder) holder;
        final ProductFilterItem item = items.get(position);
        if (item == null) {
            return;
        }
        final String name = item.getName();
        hd.nameText.setText(item.getName());
        // This row's expanded flag. It is handed to the nested adapter, which decides from it how
        // many chips show.
        boolean showAll = item.isShowAll();
        if (!TextUtils.isEmpty(name) && name.equals("品牌")) {
            hd.topLine.setVisibility(View.VISIBLE);
            hd.bottomLine.setVisibility(View.GONE);
            List<FilterProduct> selectProducts = item.getSelectProducts();
            List<FilterProduct> products = item.getProducts();

            // Puts the shared "全部品牌" chip at index 17 once a list has at least 17 brands. It skips
            // the insert when that same instance is already there, comparing by identity rather
            // than key, so rebinds don't add it twice. Example: 20 brands gets the chip inserted,
            // making 21 with the chip eighteenth; the next bind sees get(17) == allBrandChip and
            // leaves it. With exactly 17 brands the chip is appended. The insert goes into the
            // list the item returned.
            if (products != null && products.size() >= 17
                    && (products.size() == 17 || products.get(17) != allBrandChip)) {
                products.add(17, allBrandChip);
            }
            FilterProductAdapter adapter = null;
            // Nine or fewer brands fit the collapsed grid, so there is no arrow or "展开" prompt.
            // The size here already counts any inserted chip.
            if (products == null || products.size() <= 9) {
                hd.arrowImage.setVisibility(View.GONE);
                if (selectProducts == null || selectProducts.size() <= 0) {
                    hd.selectParamText.setText("");
                } else {
                    hd.selectParamText.setText(ProductFilterUtils.joinPriceKeys(selectProducts));
                    hd.selectParamText.setTextColor(ContextColorHelper.INSTANCE.getColor(hd.itemView.getContext(), R.color.color_main_blue));
                }
            } else {
                hd.arrowImage.setVisibility(View.VISIBLE);
                if (selectProducts == null || selectProducts.size() <= 0) {
                    String text = "展开";
                    // With nothing selected, an expanded row shows no prompt and a collapsed one
                    // shows "展开" in grey.
                    if (showAll) {
                        text = "";
                    }
                    hd.selectParamText.setText(text);
                    hd.selectParamText.setTextColor(Color.parseColor("#969BA6"));
                } else {
                    hd.selectParamText.setText(ProductFilterUtils.joinPriceKeys(selectProducts));
                    hd.selectParamText.setTextColor(ContextColorHelper.INSTANCE.getColor(hd.itemView.getContext(), R.color.color_main_blue));
                }
                int imgRes = R.drawable.product_filter_more;
                if (!showAll) {
                    imgRes = R.drawable.product_filter_more;
                } else {
                    imgRes = R.drawable.product_filter_up;
                }
                hd.arrowImage.setImageResource(imgRes);
            }

            // A new nested adapter on every bind picks up the item's current list and expanded
            // flag.
            adapter = new FilterProductAdapter(showAll, 3, products);
            hd.recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3));
            hd.recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new ItemClickListener2() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    // Index 17 holds the "全部品牌" chip and exists only while the row is expanded.
                    // That chip opens the full brand page with the row's current selection and
                    // subcategory id instead of posting a selection. position is the outer row
                    // captured at bind time.
                    if (!TextUtils.isEmpty(name) && name.equals("品牌") && itemPosition == 17) {
                        Intent intent = new Intent(context, ProductAllBoardActivity.class);
                        ProductFilterItem productFilterItem = items.get(position);
                        if (productFilterItem != null) {
                            intent.putExtra("select_board", productFilterItem.getSelectProducts());
                        }
                        intent.putExtra("subcate_id", subcateId);
                        context.startActivity(intent);
                    } else {
                        // Posts the outer row and the tapped chip position. This adapter does not
                        // change any check flag itself.
                        EventBus.getDefault().post(new ProductShowSelectParam(position, itemPosition));
                    }
                }
            });
        } else {
            List<ProductSearchParamBean> selectParam = item.getSelectParam();
            List<ProductSearchParamBean> data = item.getData();
            hd.bottomLine.setVisibility(View.GONE);
            hd.topLine.setVisibility(View.VISIBLE);
            ProductParamAdapter2 adapter = null;
            // Rows with null data skip the divider, arrow and grid setup below, keeping only the
            // name and the divider defaults above.
            if (data != null) {
                // position >= 4 的条目收起时不显示参数
                int specialType;
                // Rows at position 4 and beyond use layout type 0, which hides every chip while
                // collapsed, and draw a bottom divider. From position 5 on, the top divider is
                // also hidden. Positions 0 to 3 use type 1, which shows up to three chips while
                // collapsed.
                if (position != 2 && position != 3 && position >= 4) {
                    if (position > 4) {
                        hd.topLine.setVisibility(View.GONE);
                    }
                    hd.bottomLine.setVisibility(View.VISIBLE);
                    specialType = 0;
                } else {
                    specialType = 1;
                }
                // Only a type 1 row with three or fewer values hides the arrow, since collapsing
                // it would hide nothing. A type 0 row always has the arrow because collapsing
                // hides all its chips.
                if ((specialType == 1 && data.size() <= 3)) {
                    hd.arrowImage.setVisibility(View.GONE);
                    if (selectParam == null || selectParam.size() <= 0) {
                        hd.selectParamText.setText("");

                    } else {
                        hd.selectParamText.setText(ProductFilterUtils.joinParamKeys(selectParam));
                        hd.selectParamText.setTextColor(ContextColorHelper.INSTANCE.getColor(hd.itemView.getContext(), R.color.color_main_blue));
                    }
                } else {
                    hd.arrowImage.setVisibility(View.VISIBLE);
                    if (selectParam == null || selectParam.size() <= 0) {
                        String text = "展开";
                        // Expanded with nothing selected also removes the bottom divider along
                        // with the prompt.
                        if (showAll) {
                            hd.bottomLine.setVisibility(View.GONE);
                            text = "";
                        }
                        hd.selectParamText.setText(text);
                        hd.selectParamText.setTextColor(Color.parseColor("#969BA6"));
                    } else {
                        hd.selectParamText.setText(ProductFilterUtils.joinParamKeys(selectParam));
                        hd.selectParamText.setTextColor(ContextColorHelper.INSTANCE.getColor(hd.itemView.getContext(), R.color.color_main_blue));
                    }
                    int imgRes = R.drawable.product_filter_more;
                    if (!showAll) {
                        imgRes = R.drawable.product_filter_more;
                    } else {
                        imgRes = R.drawable.product_filter_up;
                    }
                    hd.arrowImage.setImageResource(imgRes);
                }

                adapter = new ProductParamAdapter2(showAll, specialType, data);
                hd.recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3));
                hd.recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new ItemClickListener2() {
                    @Override
                    public void onItemClick(View view, int itemPosition) {
                        // Same event shape as brand chips: row position, then chip position.
                        EventBus.getDefault().post(new ProductShowSelectParam(position, itemPosition));
                    }
                });
            }
        }

        // The header only posts the row position. showAll is read again from the item on the next
        // bind.
        hd.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ProductShowAllParam(position));
            }
        });
    }

    /**
     * cateId is used as the adapter position to redraw. The whole list is replaced, but only that
     * one row is notified.
     */
    public void updateItemAt(int cateId, ArrayList<ProductFilterItem> items) {
        this.items = items;
        super.notifyItemChanged(cateId);
    }

    /**
     * Binds the price row: two inputs whose edits update the item and its preset-range chips, plus
     * a grid of those presets.
     */
    public void bindPriceItem(final RecyclerView.ViewHolder holder, final int position) {
        final PriceViewHolder hd = (PriceViewHolder) holder;
        final ProductFilterItem item = items.get(position);
        if (item == null) {
            return;
        }
        hd.nameText.setText(item.getName());
        // Old watchers must be detached before setText. Otherwise filling the inputs for this item
        // would fire the watchers of whatever item the recycled holder showed before, rewriting
        // that item's prices and posting events for it.
        if (hd.lowWatcher != null) {
            hd.priceLowEdit.removeTextChangedListener(hd.lowWatcher);
        }
        if (hd.heightWatcher != null) {
            hd.priceHeightEdit.removeTextChangedListener(hd.heightWatcher);
        }
        // Runs while no watcher is attached, so filling the inputs posts no event.
        hd.priceLowEdit.setText(item.getPriceLow());
        hd.priceHeightEdit.setText(item.getPriceHeight());
        setPriceTextStyle(hd.priceLowEdit, !TextUtils.isEmpty(item.getPriceLow()));
        setPriceTextStyle(hd.priceHeightEdit, !TextUtils.isEmpty(item.getPriceHeight()));
        final boolean showAll = item.isShowAll();
        hd.lowWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke. It stores the raw text and asks
                // applyPriceRangeSelection for the resulting item. It then copies that item's data
                // back so the chip states follow the typed range, refreshes the shared grid,
                // restyles the input and posts the result with the row position.
                item.setPriceLow(s.toString());
                ProductFilterItem productFilterItem = ProductFilterUtils.applyPriceRangeSelection(item);
                item.setData(productFilterItem.getData());
                if (paramAdapter != null) {
                    paramAdapter.updateParams(showAll, productFilterItem.getData());
                }
                setPriceTextStyle(hd.priceLowEdit, !TextUtils.isEmpty(item.getPriceLow()));
                EventBus.getDefault().post(new ProductFilterEditPrice(productFilterItem, position));
            }
        };
        hd.priceLowEdit.addTextChangedListener(hd.lowWatcher);

        hd.heightWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same steps as the low input, applied to the upper bound.
                item.setPriceHeight(s.toString());
                ProductFilterItem productFilterItem = ProductFilterUtils.applyPriceRangeSelection(item);
                item.setData(productFilterItem.getData());
                if (paramAdapter != null) {
                    paramAdapter.updateParams(showAll, productFilterItem.getData());
                }
                setPriceTextStyle(hd.priceHeightEdit, !TextUtils.isEmpty(item.getPriceHeight()));
                EventBus.getDefault().post(new ProductFilterEditPrice(productFilterItem, position));
            }
        };
        hd.priceHeightEdit.addTextChangedListener(hd.heightWatcher);

        List<ProductSearchParamBean> data = item.getData();

        // Stored in the field so the watchers above, which run later, refresh this grid. Layout
        // type 2 shows up to three chips while collapsed.
        paramAdapter = new ProductParamAdapter2(showAll, 2, data);
        hd.recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        hd.recyclerView.setAdapter(paramAdapter);
        hd.arrowImage.setVisibility(View.VISIBLE);
        String text = "展开";
        // The price row always shows the arrow. Its prompt depends only on the expanded flag,
        // never on any selection.
        if (showAll) {
            text = "";
        } else {
            text = "展开";
        }
        hd.selectParamText.setText(text);
        int imgRes = R.drawable.product_filter_more;
        if (!showAll) {
            imgRes = R.drawable.product_filter_more;
        } else {
            imgRes = R.drawable.product_filter_up;
        }
        hd.arrowImage.setImageResource(imgRes);

        paramAdapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                // The bounds and null checks keep a stale chip position from reading past the
                // current data.
                if (item.getData() != null && item.getData().size() > itemPosition && item.getData().get(itemPosition) != null) {
                    ProductSearchParamBean bean = item.getData().get(itemPosition);
                    if (bean != null) {
                        // Tapping an unchecked preset fills the item's bounds from its key through
                        // parsePriceRange; tapping a checked one clears both bounds. The inputs
                        // show the new values only once the row is rebound.
                        if (!bean.isCheck()) {
                            ProductFilterUtils.parsePriceRange(item, bean.getKey());
                        } else {
                            item.setPriceHeight("");
                            item.setPriceLow("");
                        }

                    }

                }
                // Posted in every case, even when the tapped bean could not be read.
                EventBus.getDefault().post(new ProductShowSelectParam(position, itemPosition));
            }
        });

        //展开或收回
        hd.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ProductShowAllParam(position));
            }
        });
    }

    /**
     * Binds the discontinued toggle. Its grid is always expanded with type 1, so every option
     * shows.
     */
    public void bindStopItem(RecyclerView.ViewHolder holder, final int position) {
        StopViewHolder hd = (StopViewHolder) holder;
        final ProductFilterItem item = items.get(position);
        if (item == null) {
            return;
        }
        hd.nameText.setText(item.getName());
        List<ProductSearchParamBean> data = item.getData();

        ProductParamAdapter2 adapter = new ProductParamAdapter2(true, 1, data);
        hd.recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        hd.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ItemClickListener2() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                // A row named "显示停产" logs the show event, and any other non-empty name logs hide.
                // An empty name logs nothing, but the selection is still posted.
                if (!TextUtils.isEmpty(item.getName())) {
                    if (item.getName().equals("显示停产")) {
                        MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_list_shaixuan", "showtingchan");
                    } else {
                        MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_list_shaixuan", "hidetingchan");
                    }
                }
                EventBus.getDefault().post(new ProductShowSelectParam(position, itemPosition));
            }
        });
    }

    /**
     * Read when the "全部品牌" chip is tapped, so it must be set beforehand or the intent carries
     * null.
     */
    public void setSubcateId(String subcateId) {
        this.subcateId = subcateId;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setItems(ArrayList<ProductFilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // 侧拉筛选标题
    class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        RelativeLayout nameLayout;
        TextView selectParamText;
        ImageView arrowImage;
        RecyclerView recyclerView;
        View topLine;
        View bottomLine;

        public FilterViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.filter_name);
            selectParamText = itemView.findViewById(R.id.filter_select_param);
            arrowImage = itemView.findViewById(R.id.filter_arrow);
            nameLayout = itemView.findViewById(R.id.filter_name_layout);
            recyclerView = itemView.findViewById(R.id.filter_recyclerview);
            topLine = itemView.findViewById(R.id.filter_top_line);
            bottomLine = itemView.findViewById(R.id.filter_bottom_line);
        }
    }

    // 侧拉筛选价格标题
    class PriceViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView arrowImage;
        RecyclerView recyclerView;
        EditText priceLowEdit;
        TextView selectParamText;
        EditText priceHeightEdit;
        RelativeLayout nameLayout;
        /**
         * Watchers attached by the last bind, kept on the holder so the next bind can detach them.
         */
        TextWatcher lowWatcher;
        TextWatcher heightWatcher;

        public PriceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.filter_name);
            arrowImage = itemView.findViewById(R.id.filter_arrow);
            recyclerView = itemView.findViewById(R.id.filter_recyclerview);
            selectParamText = itemView.findViewById(R.id.filter_select_param);
            priceLowEdit = itemView.findViewById(R.id.price_low);
            priceHeightEdit = itemView.findViewById(R.id.price_height);
            nameLayout = itemView.findViewById(R.id.price_filter_name_layout);
        }
    }

    // 侧拉是否显示停产标题
    class StopViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        RecyclerView recyclerView;

        public StopViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.filter_name);
            recyclerView = itemView.findViewById(R.id.filter_recyclerview);
        }
    }

    /**
     * For the brand row, opens the full brand page with the selection and subcategory id, then
     * reports a from-event timed from createTime. Any exception while building or sending the
     * report is swallowed so it cannot interrupt navigation. With no context yet, the brand row
     * does nothing. Any other name posts the expand toggle for the row instead.
     */
    private void handleBoardClick(String name, int position) {
        if (!TextUtils.isEmpty(name) && name.equals("品牌")) {
            if (context != null) {
                Intent intent = new Intent(context, ProductAllBoardActivity.class);
                ProductFilterItem productFilterItem = items.get(position);
                if (productFilterItem != null) {
                    intent.putExtra("select_board", productFilterItem.getSelectProducts());
                }
                intent.putExtra("subcate_id", subcateId);
                context.startActivity(intent);
                try {
                    ZOLFromEvent fromEvent = SubcateListEvents.listFilterFromEvent("top", "all_manu")
                            .setStartTime(createTime)
                            .build();
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("from_subcate_id", subcateId);
                    } catch (Exception ignore) {
                    }
                    ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
                } catch (Exception ignore) {
                }
            }
        } else {
            EventBus.getDefault().post(new ProductShowAllParam(position));
        }
    }

}
