/*
 * Shows a product's related-news block. bindSummary inflates the ViewStub on the first call,
 * reuses that view on later calls, fills the title and a "more" button, and feeds the summary's
 * item list to a ListView through NewsAdapter. Item taps are debounced for one second through the
 * shared clickEnabled flag. An accepted tap opens an article through NewsNavigator and then
 * reports to the NewsActionListener; the more button reports with isMoreMode true and position 0.
 * bindTypeTag draws a type label into a bitmap and puts it in front of a title as an inline image
 * span, and falls back to plain text on any failure.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.widget.CenterImageSpan;

import java.util.List;

/**
 * 商品详情新闻视图
 */
public class ProductDetailNewsView extends DetailViewWrapper {

    /**
     * Kept from the constructor and used for analytics events, row inflation, Glide loads, label
     * drawing and opening articles.
     */
    private Context context;

    /**
     * Latest summary passed to bindSummary; each bind replaces it.
     */
    private SummaryRelate summary; // 新闻摘要

    /**
     * Items of the latest summary; the item click handler reads this field when the tap happens,
     * not when the handler was set.
     */
    private List<SummaryRelateItem> items; // 新闻列表

    private NewsActionListener listener;

    /**
     * Taps that arrive within this many milliseconds after an accepted tap are dropped.
     */
    private final int clickIntervalMs = 1000; // 防抖间隔（毫秒）

    /**
     * Debounce flag, set false by an accepted item tap and set back to true by a Handler post
     * clickIntervalMs later.
     */
    private boolean clickEnabled = true; // 是否可点击

    public ProductDetailNewsView(Context context) {
        this.context = context;
    }

    /**
     * 绑定新闻类型标签
     */
    private void bindTypeTag(TextView title, String name, String typeName) {
        // Without a typeName the title gets the plain name; otherwise a label image is built and
        // placed before the name.
        if (!TextUtils.isEmpty(typeName)) {
            try {
                // The label view is never attached to a window, so it is measured and laid out by
                // hand to give it a size to draw into a bitmap.
                TextView tag = new TextView(context);
                tag.setTextSize(11.0F * DensityUtils.getDensity());
                tag.setTextColor(Color.parseColor("#0888F5"));
                tag.setText(typeName);
                tag.setPadding(DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(1.0F), DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(1.0F));
                tag.setGravity(Gravity.CENTER);
                tag.setBackgroundResource(R.drawable.news_type_white_corner_bg);
                // UNSPECIFIED specs with size 0 let the label take its natural size, which is its
                // text plus the padding above.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tag.measure(w, h);
                // Layout copies the measured size into getWidth and getHeight; without it both
                // stay 0, createBitmap throws IllegalArgumentException, and the catch leaves plain
                // text.
                tag.layout(0, 0, tag.getMeasuredWidth(), tag.getMeasuredHeight());
                Drawable drawable = tag.getBackground();
                // Only a GradientDrawable background is recoloured; setCornerRadius takes pixels,
                // so the radius is 2 px, not 2 dp.
                if (drawable != null && drawable instanceof GradientDrawable) {
                    GradientDrawable gradient = (GradientDrawable) tag.getBackground();
                    gradient.setColor(Color.parseColor("#E2F1FF"));
                    gradient.setCornerRadius(2.0f);
                }
                // ARGB_8888 keeps the transparent area outside the rounded background.
                Bitmap bitmap = Bitmap.createBitmap(tag.getWidth(), tag.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                tag.draw(canvas);

                SpannableStringBuilder sb = new SpannableStringBuilder();
                // The span covers only index 0, so the label image replaces the first of the three
                // spaces and the other two leave a gap; for example "Test" becomes "   Test" with
                // the image over the first character.
                sb.append("   " + name);
                Drawable dw = new BitmapDrawable(bitmap);
                // The drawable's intrinsic size is the bitmap's, so the bounds match the label
                // drawn above.
                dw.setBounds(0, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
                CenterImageSpan span = new CenterImageSpan(dw);
                sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setText(sb);
            } catch (RuntimeException e) {
                title.setText(name);
            } catch (Exception e) {
                title.setText(name);
            }
        } else {
            title.setText(name);
        }
    }

    /**
     * 绑定新闻摘要数据
     */
    public void bindSummary(ViewStub stub, SummaryRelate summary) {
        // A null stub or summary returns before anything is touched, including visibility and the
        // stored summary.
        if (summary == null || stub == null)
            return;
        this.summary = summary;
        // A ViewStub can inflate only once, so getView is null only before the first bind, and
        // later binds reuse the stored view.
        View view = getView();
        if (view == null) {
            view = stub.inflate();
            setView(view);
        }
        // Runs on every bind, not only after the first inflate.
        show(); // 确保显示
        // 绑定标题
        TextView title = view.findViewById(R.id.summary_pecialty_evealuating_name);// 标题
        title.setText(summary.getName());
        // 绑定"更多"按钮
        RelativeLayout more = view.findViewById(R.id.summary_pecialty_evealuating_more);// “更多”
        // Until a listener is set, a more tap does nothing, not even the analytics event.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    MobclickAgent.onEvent(context, "chanpinku_zhuanyepc", "gengduo");
                    listener.onAction(true, 0); // 更多模式
                }
            }
        });
        //新闻列表
        items = summary.getmList();
        // A new adapter is set on each bind; a null list gives zero rows because getCount returns
        // 0.
        ListView listView = view.findViewById(R.id.summary_pecialty_evealuating_group);// 内容ListView
        NewsAdapter adapter = new NewsAdapter(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 快速点击检测
                if (!clickEnabled)
                    return;
                // The flag is cleared before the position checks, so even a tap that is then
                // ignored blocks further taps for the next second.
                clickEnabled = false;
                // 延迟恢复点击
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, clickIntervalMs);
                // Rows exist only for a non-null list, because getCount returns 0 for null, so
                // this bounds check covers every real tap.
                if (items != null && position >= items.size())
                    return;
                if (context == null)
                    return;
                MobclickAgent.onEvent(context, "chanpinku_zhuanyepc", "wenzhang");
                // The article is opened from a new NewsItem whose author field holds the tapped
                // item's id and whose comment count is 0.
                NewsItem item = new NewsItem();
                item.setAuthor(items.get(position).getId());
                item.setCommentCount(0);
                NewsNavigator.openArticle(context, item);
                // 通知点击回调
                if (listener != null) {
                    // The listener is told after navigation has started, with isMoreMode false and
                    // the tapped position.
                    listener.onAction(false, position);
                }
            }
        });
    }

    /**
     * 新闻列表适配器
     */
    private class NewsAdapter extends BaseAdapter {
        /**
         * Holds the list reference passed to the constructor, not a copy.
         */
        List<SummaryRelateItem> items = null;

        public NewsAdapter(List<SummaryRelateItem> list) {
            items = list;
        }

        public int getCount() {
            return items != null ? items.size() : 0;
        }

        public Object getItem(int position) {
            // Has no null or bounds check; callers pass positions below getCount.
            return items.get(position);
        }

        public long getItemId(int position) {
            // The row id is the position itself.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            NewsItemHolder holder;
            // A row is inflated only when none is recycled; its holder is stored as the view tag,
            // so reused rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new NewsItemHolder();
                View v = View.inflate(context, R.layout.summary_price_evaluate, null);
                holder.titleView = v.findViewById(R.id.summary_price_evaluate_item_title); // 标题
                holder.commentView = v.findViewById(R.id.summary_price_evaluate_item_comment); // 评论数
                holder.imageView = v.findViewById(R.id.summary_price_evaluate_item_image); // 图片
                holder.lineView = v.findViewById(R.id.summary_price_evaluate_item_line); // 分割线
                v.setTag(holder);
                view = v;
            } else {
                view = convertView;
                holder = (NewsItemHolder) view.getTag();
            }
            // A position past the end returns the row with its old content unchanged.
            if (position >= items.size())
                return view;
            SummaryRelateItem item = items.get(position);
            // 标题
            holder.titleView.setText(item.getName());
            // 评论数
            if (TextUtils.isEmpty(item.getReviewNum())) {
                // A null or empty review count fills the format string with "0" rather than
                // leaving the text blank.
                holder.commentView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_home_list_item_comment), "0"));
            } else {
                holder.commentView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_home_list_item_comment), item.getReviewNum()));
            }
            // 图片
            if (PhotoShowSettings.getInstance().isPhotoShowEnabled() && context != null) {
                try {
                    // Decodes at 216x144 px and shows the placeholder both while loading and on
                    // error.
                    Glide.with(context).load(item.getPic()).placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.bplaceholder)
                            .override(216, 144)
                            .dontAnimate()
                            .into(holder.imageView);
                } catch (Exception e) {
                    // If the Glide call throws, the placeholder is set directly.
                    holder.imageView.setImageResource(R.drawable.bplaceholder);
                }
            }
            // 分割线
            // 最后一项不显示分割线
            if (position == items.size() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }

    /** 设置视图点击监听器 */
    public void setListener(NewsActionListener listener) {
        // Both click handlers read this field at click time, so it can be set before or after
        // bindSummary.
        this.listener = listener;
    }

    /**
     * 新闻区点击事件监听器接口
     * 支持两种模式：点击更多按钮 和 点击具体新闻项
     */
    public interface NewsActionListener {
        /**
         * 新闻区点击事件回调
         * @param isMoreMode 是否为"更多"按钮点击模式
         *                    true - 用户点击了"更多"按钮
         *                    false - 用户点击了具体新闻项
         * @param position 点击的新闻项位置
         *                  当 isMoreMode 为 true 时，此参数为 0
         */
        void onAction(boolean isMoreMode, int position);
    }

    /**
     * Row view cache that is filled once per inflated row and kept as the row's tag.
     */
    static class NewsItemHolder {
        TextView titleView; // 标题视图
        ImageView imageView; // 图片视图
        ImageView lineView; // 分割线
        TextView commentView; // 评论数量视图
    }
}
