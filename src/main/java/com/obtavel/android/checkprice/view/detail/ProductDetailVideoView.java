/*
 * Shows a product's related videos. bindSummary inflates the ViewStub on the first call, sets the
 * title and more button, and lists summary.getEvaluateVideos() through VideoAdapter. Both the more
 * button and the debounced item taps go through handleVideoClick, which uses the ProductDetailHost
 * cast from the context; an item tap opens the article for the selected product id, or else the
 * base product id, together with the video's vid. Rows show the title, a duration badge, a play
 * count shown in units of 万 from 10000 up, and a cover image.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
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
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.listener.ProductDetailHost;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;

import java.util.List;

/**
 * 商品详情视频视图
 *
 */
public class ProductDetailVideoView extends DetailViewWrapper {

    /**
     * Kept from the constructor and used for inflation, analytics events and Glide.
     */
    private Context context;

    /**
     * Latest summary passed to bindSummary; each bind replaces it.
     */
    private SummaryRelate summary; // 视频摘要

    /**
     * Video list from the latest bind; the item click handler reads it when a tap happens.
     */
    private List<EvaluateVideo> videos; // 视频列表

    private ProductDetailHost detailHost; // 宿主

    /**
     * Taps within this many milliseconds after an accepted tap are dropped.
     */
    private final int clickIntervalMs = 1000; // 防抖间隔（毫秒）

    /**
     * Debounce flag, set back to true by a Handler post clickIntervalMs after an accepted tap.
     */
    private boolean clickEnabled = true; // 是否可点击

    public ProductDetailVideoView(Context context) {
        this.context = context;
        // Throws ClassCastException when the context does not implement ProductDetailHost.
        detailHost = (ProductDetailHost) context;
    }

    /**
     * 绑定视频摘要数据
     */
    public void bindSummary(ViewStub stub, SummaryRelate summary) {
        // A null stub or summary returns before anything is touched, including the stored summary
        // and visibility.
        if (summary == null || stub == null)
            return;
        this.summary = summary;
        // A ViewStub inflates only once, so later binds reuse the stored view.
        View view = getView();
        if (view == null) {
            view = stub.inflate();
            setView(view);
        }
        show(); // 确保显示
        // 绑定标题
        TextView title = view.findViewById(R.id.summary_pecialty_evealuating_name);
        title.setText(summary.getName());
        // 绑定"更多"按钮
        RelativeLayout more = view.findViewById(R.id.summary_pecialty_evealuating_more);
        // Unlike item taps, more taps are not debounced.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "chanpinku_zhuanyepc", "gengduo");
                handleVideoClick(true, null, 0); // 更多模式
            }
        });
        //视频列表
        videos = summary.getEvaluateVideos();
        ListView listView = view.findViewById(R.id.summary_pecialty_evealuating_group);
        // A new adapter is set on each bind; a null list gives zero rows because getCount returns
        // 0.
        VideoAdapter adapter = new VideoAdapter(videos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 快速点击检测
                if (!clickEnabled)
                    return;
                // Cleared before the checks below, so an ignored tap still blocks taps for one
                // second.
                clickEnabled = false;
                // 延迟恢复点击
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, clickIntervalMs);
                // Rows exist only for a non-null list, so this bounds check covers every real tap.
                if (videos != null && position >= videos.size())
                    return;
                if (context == null)
                    return;
                MobclickAgent.onEvent(context, "chanpinku_zhuanyepc", "wenzhang");
                // A null element is passed on as it is, and handleVideoClick then does nothing for
                // it.
                EvaluateVideo video = videos.get(position);
                // 通知点击回调
                handleVideoClick(false, video, position);
            }
        });
    }

    /**
     * 处理视频点击事件
     */
    public void handleVideoClick(boolean isMore, EvaluateVideo video, int position) {
        // Without a host or its price utils, both modes do nothing.
        if (detailHost != null && detailHost.getPriceUtils() != null) {
            if (isMore) {
                // "More" opens the evaluate screen on tab index 2 and then reports the event to the
                // tracker if one exists.
                detailHost.getPriceUtils().openEvaluate(2);
                if (detailHost.getStatisticsTracker() != null) {
                    detailHost.getStatisticsTracker().trackMoreVideo();
                }
            } else if (video != null) {
                // Uses the selected product's id when there is one; otherwise getProductPlain must
                // be non-null or this throws NullPointerException.
                String productId = detailHost.getSelectedProduct() != null ?
                        detailHost.getSelectedProduct().getProID() :
                        detailHost.getProductPlain().getProID();
                detailHost.getPriceUtils().openArticleWithProduct(productId, video.getVid());
            }
        }
    }

    /**
     * 视频列表适配器
     */
    private class VideoAdapter extends BaseAdapter {
        /**
         * Holds the list reference passed to the constructor, not a copy.
         */
        List<EvaluateVideo> items = null;

        public VideoAdapter(List<EvaluateVideo> list) {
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
            VideoItemHolder holder;
            if (convertView == null) {
                holder = new VideoItemHolder();
                View v = View.inflate(context, R.layout.summary_price_evaluate, null);
                holder.titleView = v.findViewById(R.id.summary_price_evaluate_item_title); // 标题
                holder.durationView = v.findViewById(R.id.video_time); // 时长
                holder.commentView = v.findViewById(R.id.summary_price_evaluate_item_comment); // 播放量
                holder.imageView = v.findViewById(R.id.summary_price_evaluate_item_image); // 封面图
                holder.lineView = v.findViewById(R.id.summary_price_evaluate_item_line); // 分割线
                // 设置时长标签背景
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor("#59000000"));
                gradientDrawable.setCornerRadius(DensityUtils.dpToPx(8.0F));
                holder.durationView.setBackgroundDrawable(gradientDrawable);

                v.setTag(holder);
                view = v;
            } else {
                view = convertView;
                holder = (VideoItemHolder) view.getTag();
            }
            // A position past the end returns the recycled row unchanged.
            if (position >= items.size())
                return view;
            EvaluateVideo video = items.get(position);
            // 标题
            if (StringUtils.isNotBlank(video.getTitle())) {
                // A blank title sets "" explicitly, so a recycled row does not keep the title of
                // an earlier video.
                holder.titleView.setText(video.getTitle());
            } else {
                holder.titleView.setText("");
            }
            // 时长
            if (TextUtils.isEmpty(video.getVideoLen())) {
                holder.durationView.setVisibility(View.GONE);
            } else {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setText(video.getVideoLen());
            }
            if (StringUtils.isNotBlank(video.getHits())) {
                // 播放量
                int hitNum = 0;
                try {
                    hitNum = Integer.parseInt(video.getHits());
                } catch (Exception e) {
                }
                String playText;
                // For example, 12345 gives 1.2345 and "1.2万次播放", while 9999 gives "9999次播放" from
                // the raw string; %.1f uses the default locale's decimal separator.
                if (hitNum >= 10000) {
                    // 不少于10000次，显示为"X.X万次播放"
                    double temp = (float) hitNum / 10000;
                    playText = String.format("%.1f", temp) + "万次播放";
                } else {
                    // 小于10000次，显示为"次播放"
                    playText = video.getHits() + "次播放";
                }
                // A zero covers both the text "0" and text that could not be parsed; both fill the
                // price_evaluate_video_hits format with the raw hits string.
                if (hitNum == 0) {
                    holder.commentView.setText(String.format(MAppliction.getInstance().getResources
                            ().getString(R.string.price_evaluate_video_hits), video.getHits()));
                } else {
                    holder.commentView.setText(String.format(playText));
                }
            } else {
                // Blank hits clear the text, so a recycled row shows no stale count.
                holder.commentView.setText("");
            }
            // 封面图
            if (StringUtils.isNotBlank(video.getPic())) {
                try {
                    // Loads at 216x144 px with a placeholder; if the Glide call throws, the
                    // exception is dropped and the image view is left as it was.
                    Glide.with(context).load(video.getPic()).placeholder(R.drawable.bplaceholder)
                            .error(R.drawable.bplaceholder)
                            .override(216, 144)
                            .dontAnimate()
                            .into(holder.imageView);
                } catch (Exception e) {
                }
            } else {
                // 无图片时使用占位图
                Glide.with(context).clear(holder.imageView);
                // The Glide request is cleared first, so a load still pending from the row's
                // earlier use cannot land on it; then the empty-state background shows through.
                holder.imageView.setImageDrawable(null);
                holder.imageView.setBackgroundResource(R.drawable.price_evaluate_home_list_item_empty);
            }
            // 分割线
            if (position == items.size() - 1) {
                // 最后一项不显示分割线
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }


    /**
     * Row view cache that is filled once per inflated row and kept as the row's tag.
     */
    static class VideoItemHolder {
        TextView titleView; // 标题视图
        TextView commentView; // 播放量视图
        TextView durationView; // 时长视图
        ImageView imageView; // 封面图视图
        ImageView lineView; // 分割线
    }
}
