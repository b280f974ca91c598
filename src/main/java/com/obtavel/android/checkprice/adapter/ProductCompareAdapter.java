/*
 * Backs a product comparison table in a RecyclerView, where each row is one parameter showing its
 * name and a horizontally scrolling strip with one cell per compared product plus a trailing grey
 * placeholder cell. onBindViewHolder picks one of three binders per row: price, score or plain
 * parameter. Each binder inflates fresh cells into the row's container, and adjustRowHeights then
 * stretches every cell and the name background to the row's measured height. Row scroll views
 * register in scrollViews while attached, and newly attached rows jump to the offset last given to
 * setScrollOffset so columns stay aligned. Sticky headers group rows by the first character of
 * their parameter type.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ParamBean;
import com.obtavel.android.checkprice.model.ParamNamesBean;
import com.obtavel.android.checkprice.model.ProductCompareScore;
import com.obtavel.android.checkprice.utils.ParamUtils;
import com.obtavel.android.checkprice.view.SyncHorizontalScrollView;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.recyclerview.stickyheader.StickyHeaderAdapter;
import com.obtavel.android.util.UrlReporter;

import java.util.ArrayList;
import java.util.List;

public class ProductCompareAdapter extends RecyclerView.Adapter<ProductCompareAdapter.CompareRowHolder> implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; replaced wholesale by setParamNames and refreshSorted, and never
     * edited in place in this class.
     */
    private ArrayList<ParamNamesBean> paramNames;
    private Context context;
    /**
     * Scroll views of the rows currently attached to the window, kept current by the attach and
     * detach callbacks and handed out live through getScrollViews.
     */
    private ArrayList<SyncHorizontalScrollView> scrollViews = new ArrayList<>();
    /**
     * Last offset stored by setScrollOffset, applied to each row as it attaches.
     */
    private int scrollX;
    private int scrollY;
    /**
     * Passed to ParamUtils.removeColumnAndUpdateSame on the next refreshSorted; setting it alone
     * redraws nothing.
     */
    private boolean sortFlag;

    public ProductCompareAdapter() {
        this.paramNames = new ArrayList<>();
    }

    @Override
    public CompareRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached for the bind helpers and click listeners, which inflate cells and open pages with
        // it; every bind follows a create, so it is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_layout, parent, false);
        return new ProductCompareScrollHolder(this, view);
    }

    @Override
    public void onBindViewHolder(CompareRowHolder holder, int position) {
        ParamNamesBean item = paramNames.get(position);
        if (item == null) {
            return;
        }
        String name = item.getParamName();
        holder.nameView.setText(item.getParamName());
        // The price row is recognised only by this exact label text; for any other row a non-empty
        // score list wins over plain parameter values.
        if (!TextUtils.isEmpty(name) && name.equals("产品报价")) {
            bindPriceItems(item, holder);
        } else if (item.getScore() != null && item.getScore().size() > 0) {
            bindScoreItems(item, holder);
        } else {
            bindParamItems(item, holder);
        }
    }

    private void bindScoreItems(ParamNamesBean item, CompareRowHolder holder) {
        ArrayList<View> itemViews = new ArrayList<>();
        ArrayList<ProductCompareScore> score = item.getScore();
        if (score != null && score.size() > 0) {
            holder.container.removeAllViews();
            // Runs one past the last score so the row ends with a placeholder cell; two scores
            // give three cells.
            for (int i = 0; i < score.size() + 1; i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.product_compare_pk_item, null);
                TextView scoreView = view.findViewById(R.id.product_pk_score_value);
                TextView reviewNumberView = view.findViewById(R.id.product_pk_review_number);
                if (i == score.size()) {
                    //最后一个空的
                    scoreView.setText("无");
                    scoreView.setTextColor(Color.parseColor("#B0B0B0"));
                    scoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    reviewNumberView.setVisibility(View.GONE);
                } else {
                    ProductCompareScore productCompareScore = score.get(i);
                    if (productCompareScore != null) {
                        // Both values go through format strings from the application's resources;
                        // a null score entry keeps the inflated layout's default text.
                        scoreView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.product_compare_score), productCompareScore.getScore()));
                        reviewNumberView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.product_compare_review_number), productCompareScore.getReviewNumber()));
                    }
                }
                holder.container.addView(view);
                itemViews.add(view);
            }
        }
        adjustRowHeights(itemViews, holder);
    }

    private void bindParamItems(ParamNamesBean item, CompareRowHolder holder) {
        List<String> param = item.getParam();
        ArrayList<View> itemViews = new ArrayList<>();
        // Cleared before the null check, so a row with no values ends up empty and
        // adjustRowHeights returns early on the empty cell list.
        holder.container.removeAllViews();
        if (param != null && param.size() > 0) {
            // One flag per row: when the products differ, every value cell gets the highlight
            // colour, otherwise the neutral dark grey.
            boolean same = item.isSame();
            for (int i = 0; i < param.size() + 1; i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.product_compare_layout_add_item, null);
                TextView value = view.findViewById(R.id.product_attribute_value);
                if (i == param.size()) {
                    //最后一个空的
                    value.setText("无");
                    value.setTextColor(Color.parseColor("#B0B0B0"));
                } else {
                    //颜色
                    if (!same) {
                        value.setTextColor(Color.parseColor("#F15238"));
                    } else {
                        value.setTextColor(Color.parseColor("#444444"));
                    }
                    // Empty or null values show the same placeholder text as the trailing cell but
                    // keep the row's colour.
                    if (TextUtils.isEmpty(param.get(i))) {
                        value.setText("无");
                    } else {
                        value.setText(param.get(i));
                    }
                }
                holder.container.addView(view);
                itemViews.add(view);
            }
        }
        adjustRowHeights(itemViews, holder);
    }

    private void bindPriceItems(ParamNamesBean item, CompareRowHolder holder) {
        ArrayList<View> itemViews = new ArrayList<>();
        ArrayList<ParamBean> param = item.getParamBeen();
        holder.container.removeAllViews();
        if (param != null && param.size() > 0) {
            boolean same = item.isSame();
            for (int i = 0; i < param.size() + 1; i++) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.product_compare_layout_add_item, null);
                TextView value = view.findViewById(R.id.product_attribute_value);
                if (i == param.size()) {
                    //最后一个空的
                    value.setText("无");
                    value.setTextColor(Color.parseColor("#B0B0B0"));
                } else {
                    //颜色
                    if (!same) {
                        value.setTextColor(Color.parseColor("#F15238"));
                    } else {
                        value.setTextColor(Color.parseColor("#444444"));
                    }
                    // A null price entry gets the placeholder text and, through the null check
                    // below, no shop links.
                    if (param.get(i) == null) {
                        value.setText("无");
                    } else {
                        value.setText(param.get(i).getPrice());
                    }
                    LinearLayout shopLayout1 = view.findViewById(R.id.shop_layout_1);
                    LinearLayout shopLayout2 = view.findViewById(R.id.shop_layout_2);
                    ImageView shopImage1 = view.findViewById(R.id.shop_image_1);
                    ImageView shopImage2 = view.findViewById(R.id.shop_image_2);
                    TextView shopPrice1 = view.findViewById(R.id.shop_price_1);
                    TextView shopPrice2 = view.findViewById(R.id.shop_price_2);
                    ArrayList<ShopItem> shopItems = param.get(i) == null ? null : param.get(i).getShopItems();
                    if (shopItems != null && shopItems.size() > 0) {
                        int size = shopItems.size();
                        // Both shop slots start hidden and are revealed one at a time, so a single
                        // shop shows only the first slot and shops past the second are not shown.
                        shopLayout1.setVisibility(View.GONE);
                        shopLayout2.setVisibility(View.GONE);
                        for (int j = 0; j < size; j++) {
                            final ShopItem shopItem = shopItems.get(j);
                            if (j == 0) {
                                shopLayout1.setVisibility(View.VISIBLE);
                                shopLayout1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reports a page view named from the shop's getEnName
                                        // value, then opens its getMurl link in MyWebActivity.
                                        trackCompareClick(shopItem.getEnName());
                                        MyWebActivity.openUrl(context, shopItem.getMurl());
                                    }
                                });
                                shopPrice1.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), shopItem.getPrice()));
                                // Image load errors are swallowed so the price text and click
                                // target still work.
                                try {
                                    Glide.with(context).load(shopItem.getShopImage()).into(shopImage1);
                                } catch (Exception e) {
                                }
                            } else if (j == 1) {
                                shopLayout2.setVisibility(View.VISIBLE);
                                shopLayout2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        trackCompareClick(shopItem.getEnName());
                                        MyWebActivity.openUrl(context, shopItem.getMurl());
                                    }
                                });
                                shopPrice2.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), shopItem.getPrice()));
                                try {
                                    Glide.with(context).load(shopItem.getShopImage()).into(shopImage2);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                holder.container.addView(view);
                itemViews.add(view);
            }
        }
        adjustRowHeights(itemViews, holder);
    }

    private void adjustRowHeights(ArrayList<View> itemViews, CompareRowHolder holder) {
        if (itemViews == null || itemViews.size() <= 0) {
            return;
        }
        // Measures the whole row with unspecified width and height, so it reports the height its
        // content wants rather than a size imposed by the parent.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.itemView.measure(width, height);
        int measuredHeight = holder.itemView.getMeasuredHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)holder.background.getLayoutParams();
        // The name background is set 2px shorter than the row while each cell root gets the full
        // height; a 120px row gives a 118px background and 120px cells.
        layoutParams.height = measuredHeight-2;
        holder.background.setLayoutParams(layoutParams);
        for (int i = 0; i < itemViews.size(); i++) {
            View view = itemViews.get(i);
            if (view == null) {
                continue;
            }
            // A cell whose root view or layout params are missing is skipped silently instead of
            // aborting the remaining cells.
            try {
                LinearLayout addItemRootView = view.findViewById(R.id.add_item_root_view);
                ViewGroup.LayoutParams params = addItemRootView.getLayoutParams();
                params.height = measuredHeight;
                addItemRootView.setLayoutParams(params);
            } catch (Exception e) {
            }
        }
    }

    private void trackCompareClick(String shopName) {
        String urlName = "app_android_chabaojia_compare_detail_" + shopName;
        UrlReporter.sendPv(urlName);
    }

    @Override
    public int getItemCount() {
        return paramNames == null ? 0 : paramNames.size();
    }

    /**
     * Stores the list reference and redraws all rows; a null list makes getItemCount return zero.
     */
    public void setParamNames(ArrayList<ParamNamesBean> paramNames) {
        this.paramNames = paramNames;
        notifyDataSetChanged();
    }

    /**
     * Returns the live registry, so callers see rows come and go as they attach and detach.
     */
    public ArrayList<SyncHorizontalScrollView> getScrollViews() {
        return scrollViews;
    }

    class CompareRowHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        SyncHorizontalScrollView scrollView;
        LinearLayout container;
        View background;

        public CompareRowHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.product_attribute);
            scrollView = itemView.findViewById(R.id.scroll_view);
            container = itemView.findViewById(R.id.scroll_view_layout);
            background = itemView.findViewById(R.id.product_attribute_background);
        }
    }

    class CompareHeaderHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CompareHeaderHolder(View item) {
            super(item);
            nameView = item.findViewById(R.id.name);
        }
    }

    /**
     * Empties only the scroll view registry; row data is untouched.
     */
    public void clear() {
        scrollViews.clear();
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose parameter type starts with the same character share a header id, the char
        // widened to long; a null type maps to 0, so all untyped rows share one header.
        if (paramNames.get(position).getParamType() == null) {
            return 0L;
        }
        return paramNames.get(position).getParamType().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_compare_layout_header, parent, false);
        return new ProductCompareHeaderHolder(this, view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateHeaderViewHolder always returns a
        // ProductCompareHeaderHolder.
        CompareHeaderHolder headerHolder = (CompareHeaderHolder) holder;
        headerHolder.nameView.setText(String.valueOf(paramNames.get(position).getParamType()));
    }

    @Override
    public void onViewAttachedToWindow(CompareRowHolder holder) {
        // Registering before scrolling puts the row into the synchronised set at the stored
        // offset, so it lines up with rows already on screen.
        scrollViews.add(holder.scrollView);
        holder.scrollView.scrollTo(scrollX, scrollY);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(CompareRowHolder holder) {
        // Detached rows leave the registry, so offscreen views stop being tracked.
        scrollViews.remove(holder.scrollView);
        super.onViewDetachedFromWindow(holder);
    }

    public void refreshSorted(int position) {
        // The registry is emptied first, then every row is rebound from the list ParamUtils
        // returns for this column position and the current sortFlag.
        clear();
        paramNames = ParamUtils.removeColumnAndUpdateSame(paramNames, position, sortFlag);
        notifyDataSetChanged();
    }

    public void setSortFlag(boolean sortFlag) {
        this.sortFlag = sortFlag;
    }

    /**
     * Only stores the offset; rows already attached are not moved by this call.
     */
    public void setScrollOffset(int scrollX, int scrollY) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }
}
