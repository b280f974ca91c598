/*
 * Pages through short videos in a ViewPager, one data-bound detail layout per page, and fetches
 * more pages from the server once the last page is shown. instantiateItem reuses a pooled binding
 * or inflates one, binds the model, queues a cache preload for its stream URL and, on the last
 * position, calls loadNextPage. destroyItem cancels that preload and returns the binding to the
 * pool. loadNextPage keeps loading, pageIndex and lastContentId across calls, appends parsed
 * models to the same list the adapter reads, and refreshes the pager.
 */
package com.obtavel.android.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.databinding.SmallVideoDetailBinding;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.video.cache.VideoCacheProxy;
import com.obtavel.android.video.nalu.NavigationBarUtil;
import com.obtavel.android.video.model.VideoDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频adapter
 */
public class VideoPagerAdapter extends PagerAdapter {

    /**
     * Backing list shared with the caller through getData; loadNextPage appends to it in place,
     * and the constructor casts it to ArrayList, so callers must pass one.
     */
    private List<VideoDataModel> videoList;
    public int itemWidth;
    /**
     * Format template for paging requests, built from the first item's id; it stays null when the
     * initial list is empty, and loadNextPage then falls back to the bare constant.
     */
    private String requestUrl;
    /**
     * Cursor taken from the latest response and passed as the second format argument of the next
     * request.
     */
    private String lastContentId;
    /**
     * Pool of bindings released by destroyItem; instantiateItem takes from the front before
     * inflating a new one.
     */
    private List<SmallVideoDetailBinding> recycledViews = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; it is post-incremented when a request is sent,
     * so the first call formats 1 and it advances whether or not the request succeeds.
     */
    private int pageIndex = 1;
    /**
     * Set while a request is in flight so repeated last-page instantiations send only one request;
     * both callbacks clear it.
     */
    private boolean loading;

    public VideoPagerAdapter(List<VideoDataModel> videoList) {
        // Width in pixels given to the expandable description, e.g. a 1080px screen with
        // dpToPx(108) returning 324 gives 756.
        this.itemWidth = DisplayUtil.getScreenSize()[0] - DensityUtils.dpToPx(108.0F);
        this.videoList = videoList;
        initOperationInfo();
        NavigationBarUtil.fetchIqiyiVideoUrls((ArrayList<VideoDataModel>) this.videoList);
        if (videoList != null && videoList.size() > 0) {
            requestUrl = ApiConstants.DYNAMIC_VIDEO_DETAILS_URL + videoList.get(0).id + "&v=" + DeviceInfo.getInstance().appVersionCode + "&sa=and";
        }
    }

    /**
     * Requests the following page and appends it; returns at once if a request is already pending.
     */
    private void loadNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        String url = String.format(TextUtils.isEmpty(requestUrl) ?
                ApiConstants.DYNAMIC_VIDEO_DETAILS_URL : requestUrl, pageIndex++, lastContentId);
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading = false;
                // Any parse failure, such as a missing data or list key, is printed and leaves the
                // list unchanged.
                try {
                    List<VideoDataModel> nexts = JSON.parseObject(response).getJSONObject("data")
                            .getJSONArray("list").toJavaList(VideoDataModel.class);
                    lastContentId = JSON.parseObject(response).getJSONObject("data")
                            .getString("lastContentId");
                    // Prepares each new model the same way initOperationInfo prepares the initial
                    // ones, before they reach the list.
                    for (VideoDataModel data : nexts){
                        data.getVideoOperationInfo();
                    }
                    NavigationBarUtil.fetchIqiyiVideoUrls((ArrayList<VideoDataModel>) nexts);
                    videoList.addAll(nexts);
                    // Refreshes the pager so getCount reflects the appended items and the new
                    // pages become reachable.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the flag lets the next instantiation of the last page retry.
                loading = false;
                error.printStackTrace();
            }
        });
    }

    private void initOperationInfo() {
        for (VideoDataModel data : videoList){
            data.getVideoOperationInfo();
        }
    }

    /**
     * Releases the model and cancels the preload started for it, then pools the binding for reuse.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        SmallVideoDetailBinding binding = (SmallVideoDetailBinding) object;
        container.removeView(binding.getRoot());
        // Uses the same URL choice as instantiateItem, preferring aiqiyiVideoUrl, so the cancelled
        // preload is the one queued for this position.
        VideoDataModel data = videoList.get(position);
        String preloadUrl = !TextUtils.isEmpty(data.aiqiyiVideoUrl) ? data.aiqiyiVideoUrl : data.videoUrl;
        data.release();
        VideoCacheProxy.getInstance(container.getContext()).removePreloadTask(preloadUrl);
        recycledViews.add(binding);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return videoList == null ? 0 : videoList.size();
    }

    public List<VideoDataModel> getData() {
        return videoList;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their binding, so a view matches when it is that binding's root.
        return view == ((SmallVideoDetailBinding) object).getRoot();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();

        SmallVideoDetailBinding binding = null;
        // Reuses the oldest pooled binding when one exists instead of inflating a fresh layout.
        if (recycledViews.size() > 0) {
            binding = recycledViews.get(0);
            recycledViews.remove(0);
        }
        if (binding == null) {
            binding = SmallVideoDetailBinding.inflate(LayoutInflater.from(context));
        }
        VideoDataModel data = videoList.get(position);
        data.getGoodName();
        binding.setVideoData(data);
        if (!TextUtils.isEmpty(data.aiqiyiVideoUrl)) {
            // Queues a cache preload for the stream this page will play, keyed by its position.
            VideoCacheProxy.getInstance(context).addPreloadTask(data.aiqiyiVideoUrl, position);
        } else {
            VideoCacheProxy.getInstance(context).addPreloadTask(data.videoUrl, position);
        }

        binding.getRoot().setTag(position);
        // Applies the new data binding immediately, before the description view is configured and
        // the root is attached.
        binding.executePendingBindings();
        binding.descriptionText.setVisibility(View.VISIBLE);
        //设置展开后文字区域的宽度
        binding.descriptionText.initWidth(itemWidth);
        //设置收起时文字最多两行
        binding.descriptionText.setMaxLines(2);
        //设置展开后文字最多6行
        binding.descriptionText.setOpenMaxLine(6);
        //设置动画
        binding.descriptionText.setHasAnimation(true);
        // Failures while setting the description text are ignored, so the page is still attached
        // and returned.
        try {
            binding.descriptionText.setOriginalText(data.desc);
        } catch (Exception e) {
        }

        container.addView(binding.getRoot());
        // Reaching the last page triggers pagination; the loading flag stops repeated triggers
        // while the request is pending.
        if (position == getCount() - 1) {
            loadNextPage();
            Logger.logInfo("111", "load more:" + requestUrl);
        }
        // The binding itself is the page key handed back to destroyItem and isViewFromObject.
        return binding;
    }
}
