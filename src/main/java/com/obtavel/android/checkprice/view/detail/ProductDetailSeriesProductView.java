/*
 * Shows other products of the same series. The constructor casts the context to ProductDetailHost,
 * which supplies the product-list opener and the statistics tracker. bindSeriesProducts inflates
 * the ViewStub on the first call, labels the more button with the product count and lists the
 * products through SeriesAdapter. A debounced item tap builds a ProductPlain from the item and the
 * stored subcateId, navigates through ARouter to the product detail route and then reports the
 * position to the tracker. Each row shows a stop mark, the price with an optional currency symbol
 * and a compare toggle; the toggle's click handler changes the ProductUrls store, updates the row
 * and posts a CompareUpdate event on EventBus.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.CompareUpdate;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.utils.DigitUtils;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.widget.CenterImageSpan;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 商品详情系列商品视图
 */
public class ProductDetailSeriesProductView extends DetailViewWrapper {

    /**
     * Kept from the constructor and used for inflation, resources, analytics, toasts and the
     * compare store.
     */
    private Context context;

    /**
     * ListView from the latest bind; a new adapter and item click listener are set on it each
     * time.
     */
    private ListView listView;

    /**
     * Latest product list; the item click handler and notifyProductSelected read it when they run.
     */
    private List<ProductItem> products;

    /**
     * The context itself, cast in the constructor; used to open the full product list and for
     * tracking.
     */
    private ProductDetailHost detailHost; // 宿主

    private final int clickIntervalMs = 1000; // 防抖间隔（毫秒）

    private boolean clickEnabled = true; // 是否可点击

    /**
     * Set by every bind call, even one that returns early; used both in navigation data and when
     * adding to the compare store.
     */
    private String subcateId;

    public ProductDetailSeriesProductView(Context context) {
        this.context = context;
        // The cast throws ClassCastException when the context does not implement
        // ProductDetailHost.
        detailHost = (ProductDetailHost)  context;
    }

    /**
     * 绑定系列商品数据
     */
    public void bindSeriesProducts(ViewStub stub, List<ProductItem> products, String subcateId) {
        // Assigned before the null check, so a bind with no products still replaces the
        // subcategory id.
        this.subcateId = subcateId;
        if (products == null || stub == null)
            return;
        this.products = products;
        // A ViewStub inflates only once, so later binds reuse the view stored by setView.
        View view = getView();
        if (view == null) {
            view = stub.inflate();
            setView(view);
        }
        show(); // 确保显示
        // 更多按钮（显示商品总数）
        TextView more = view.findViewById(R.id.summary_series_product_more);
        // Counts every item in the list, stopped ones included; for example, 5 products give
        // "共5款".
        more.setText("共" + products.size() + "款");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More taps are not debounced and go straight to openSeriesList.
                MobclickAgent.onEvent(context, "chanpinku_detail_xilie", "more");
                openSeriesList();
            }
        });
        listView = view.findViewById(R.id.summary_series_product_group);
        SeriesAdapter adapter = new SeriesAdapter(products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 快速点击检测
                if (!clickEnabled)
                    return;
                // The flag is cleared before the bounds check, so an ignored tap still blocks taps
                // for one second.
                clickEnabled = false;
                // 延迟恢复点击
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, clickIntervalMs);
                if (position >= products.size()) {
                    return;
                }
                ProductItem product = products.get(position);
                if (product == null)
                    return;
                MobclickAgent.onEvent(context, "chanpinku_detail_xilie_product", "mokuai");

                // The detail screen gets only the id, name and picture from the item; price and
                // series id are sent as empty strings, and the subcategory comes from this view.
                ProductPlain plain = new ProductPlain();
                plain.setProID(product.getId());
                plain.setName(product.getName());
                plain.setPrice("");
                plain.setSeriesID("");
                // Read from the outer instance at click time, so it reflects the latest bind.
                plain.setSubcateID(ProductDetailSeriesProductView.this.subcateId);
                plain.setPic(product.getPic());

                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_extra_data", plain);
                bundle.putBoolean("intent_extra_data_ismore_product",false);
                // Navigation goes through the global ARouter instance, not through this view's
                // context.
                ARouter.getInstance().build("/product/newDetail").withBundle("bundle",bundle).navigation();


                // 通知选中埋点
                notifyProductSelected(position);
            }
        });
    }

    /**
     * 系列列表入口点击
     */
    public void openSeriesList() {
        // Does nothing when there is no host or the host has no price utils.
        if (detailHost != null && detailHost.getPriceUtils() != null) {
            detailHost.getPriceUtils().openProductList();
        }
    }

    /**
     * 系列列表子项选中埋点
     */
    public void notifyProductSelected(int position) {
        try {
            // Any exception, such as a null tracker or an index out of range, is swallowed, so
            // tracking cannot break the tap that calls it.
            detailHost.getStatisticsTracker().trackProductItemCompare(position, products.get(position));
        } catch (Exception ignored) {
        }
    }

    /**
     * 系列商品列表适配器
     */
    private class SeriesAdapter extends BaseAdapter {
        /**
         * Holds the list reference passed to the constructor, not a copy.
         */
        List<ProductItem> items = null;

        public SeriesAdapter(List<ProductItem> list) {
            this.items = list;
        }

        public int getCount() {
            return items != null ? items.size() : 0;
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            SeriesItemHolder holder;
            // A row is inflated only when none is recycled; the holder is stored as the view tag,
            // so reused rows skip the lookups.
            if (convertView == null) {
                holder = new SeriesItemHolder();
                View v = View.inflate(context, R.layout.summary_series_product_item, null);
                holder.nameView = v.findViewById(R.id.series_product_item_name); // 商品名称
                holder.rmbSymbolView = v.findViewById(R.id.price_rmb_symbol); // 人民币符号
                holder.priceView = v.findViewById(R.id.series_product_item_price); // 价格
                holder.contrastLayout = v.findViewById(R.id.series_product_item_contrast); // 对比按钮
                holder.contrastIcon = v.findViewById(R.id.series_product_item_contrast_img); // 对比图标
                holder.contrastText = v.findViewById(R.id.series_product_item_contrast_text); // 对比文字
                holder.lineView = v.findViewById(R.id.series_product_item_line); // 分割线

                v.setTag(holder);
                view = v;
            } else {
                view = convertView;
                holder = (SeriesItemHolder) view.getTag();
            }
            // A position past the end returns the recycled row with its old content.
            if (position >= items.size()) {
                return view;
            }
            ProductItem item = items.get(position);
            // 商品名称
            holder.nameView.setText(item.getName());
            // 停售标记
            if (item.getIsStop() != 0) {
                // For a nonzero isStop, the plain name set above is replaced; for example "X1"
                // becomes "  X1" with the stop icon over index 0 and one space left as a gap.
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("  " + item.getName());
                // The icon comes from the application's resources, not the row's context.
                Drawable dw = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_stop);
                dw.setBounds(0, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
                CenterImageSpan span = new CenterImageSpan(dw);
                sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(sb);
            }
            // 价格为纯数字时显示人民币符号
            if (!DigitUtils.isAllDigits(item.getPrice())) {
                holder.rmbSymbolView.setVisibility(View.GONE);
            } else {
                holder.rmbSymbolView.setVisibility(View.VISIBLE);
            }
            holder.priceView.setText(item.getPrice());
            // 对比图标状态
            if (ProductUrls.hasProductFav(context, item.getId())) {
                // 未在对比列表中
                holder.contrastText.setText(context.getString(R.string.product_details_compare));
                holder.contrastIcon.setVisibility(View.VISIBLE);
            } else {
                // 已在对比列表中
                holder.contrastText.setText(context.getString(R.string.product_details_cancel));
                holder.contrastIcon.setVisibility(View.GONE);
            }
            // 分割线
            if (position == items.size() - 1) {
                // 最后一项不显示分割线
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            // 绑定对比按钮点击事件
            bindCompareButton(holder.contrastLayout, holder.contrastText, holder.contrastIcon, item);
            return view;
        }
    }

    /**
     * Row view cache that is filled once per inflated row and kept as the row's tag.
     */
    static class SeriesItemHolder {
        TextView nameView; // 商品名称视图
        TextView priceView; // 价格视图
        TextView rmbSymbolView;
        RelativeLayout contrastLayout; // 对比按钮布局
        ImageView contrastIcon; // 对比图标
        TextView contrastText; // 对比文字
        ImageView lineView; // 分割线
    }

    /**
     * 绑定对比按钮点击事件
     */
    private void bindCompareButton(RelativeLayout layout, TextView title, ImageView add, ProductItem
            item) {
        // Checks the store again at click time rather than trusting the row's text, so the action
        // matches the stored state.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查商品是否已在对比列表中
                boolean isInCompareList = ProductUrls.hasProductFav(context, item.getId());
                long rs;
                // When hasProductFav is true, addFavProduct is called with subcateId, the literal
                // 1 and the current time in milliseconds as a string; otherwise the result of
                // countFavBySubcate is used as rs.
                if (isInCompareList) {
                    // 不在列表中，执行添加操作
                    rs = ProductUrls.addFavProduct(context, item.getId(), item
                                    .getName(),
                            item.getPic(), subcateId, 1, System.currentTimeMillis() + "", item
                                    .getPrice());
                } else {
                    // 已在列表中，执行取消操作
                    rs = ProductUrls.countFavBySubcate(context, item.getId());
                }
                // Only a positive rs flips the row: the true branch ends with cancel text and no
                // icon, the false branch with compare text and the icon; -2 shows
                // add_contrast_prompt, and any other value, 0 included, shows add_contrast_failed.
                if (rs > 0) {
                    // 操作成功
                    if (isInCompareList) {
                        title.setText(context.getString(R.string.product_details_cancel));
                        add.setVisibility(View.GONE);
                    } else {
                        title.setText(context.getString(R.string.product_details_compare));
                        add.setVisibility(View.VISIBLE);
                    }
                    MobclickAgent.onEvent(context, "chanpinku_detail_pk_add", "xilielist");
                } else if (rs == -2) {
                    Toast.makeText(context, context.getString(R.string
                            .add_contrast_prompt), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string
                            .add_contrast_failed), Toast.LENGTH_SHORT).show();
                }
                // 发布更新事件
                EventBus.getDefault().post(new CompareUpdate());
            }
        });
    }
}
