/*
 * Binds a list of short-video models into RecyclerView rows, sizes each cover by its image's
 * aspect, and on a tap opens SmallVideoActivity with the list's VideoDataModel entries and the
 * tapped position. The items list is filled by appendData, prependData, setData and clearData and
 * read by onBindViewHolder and onClick. Each row keeps its model as the view tag, so a click finds
 * the item's current index. The constructor's mode picks which statistics event a tap sends, using
 * channelId, columnName and sourceUrl as they stand at click time. loadSmallVideos is a separate
 * path that fetches a list over the network and opens the same activity at index 0.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obtavel.android.databinding.ItemAdVerticalLayoutBinding;
import com.obtavel.android.databinding.SmallVideoItemBinding2;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.v750.config.VideoCoverHeight;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.SmallVideoViewModel;
import com.obtavel.android.statistics.event.ShortVideoEvents;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.android.video.model.VideoDataModel;
import com.obtavel.android.video.nalu.NavigationBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频新闻列表
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Raw list, so it may hold objects other than VideoDataModel; onClick filters by class, and a
     * failed cast in onBindViewHolder is caught there.
     */
    private List items = new ArrayList();
    public static final int MODE_SOURCE= 1;
    public static final int MODE_RECOMMEND = 2;
    public static final int MODE_COLLECT = 3;
    /**
     * Left at 0 by the no-argument constructor, which matches no case in onClick's switch, so a
     * tap then sends no statistics event.
     */
    private int mode;


    private String channelId;

    /**
     * Parses the model's width and height strings and compares them, e.g. "1280" by "720" gives
     * LANDSCAPE and "720" by "1280" gives PORTRAIT; a null or non-numeric value throws
     * NumberFormatException and falls back to SQUARE.
     */
    private int getCoverHeight(ViewGroup.LayoutParams lp,VideoDataModel videoDataModel) {
        try{
            int width = Integer.valueOf(videoDataModel.imgsrcWidth);
            int height = Integer.valueOf(videoDataModel.imgsrcHeight);

            if(width == height){
                return VideoCoverHeight.SQUARE;//1:1
            }else if(width < height){
                return VideoCoverHeight.PORTRAIT;//竖屏视频
            }else {
                return VideoCoverHeight.LANDSCAPE;//横屏视频
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            return VideoCoverHeight.SQUARE;
        }
    }

    /**
     * Null or empty input changes nothing; otherwise, with 10 items and 5 appended, the notified
     * range starts at 15 - 5 = 10 and spans 5 rows.
     */
    public void appendData(List list) {
        if(list != null && list.size() > 0){
            boolean add = items.addAll(list);
            if(add)
                notifyItemRangeInserted(items.size() - list.size(),list.size());
            NavigationBarUtil.fetchIqiyiVideoUrls((ArrayList<VideoDataModel>) list);
        }
    }

    /**
     * Returns the live list itself, so edits made through it bypass the adapter's change
     * notifications.
     */
    public List getData(){
        return items;
    }

    /**
     * An empty list makes addAll return false, so no insert is notified.
     */
    public void prependData(List list){
        boolean add = items.addAll(0,list);
        if(add)
            notifyItemRangeInserted(0, list.size());


    }

    /**
     * Redraws everything because the removed range isn't reported row by row.
     */
    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setChannelId(String id) {
        this.channelId = id;
    }
    public void setColumnName(String columnName){
        this.columnName = columnName;
    }
    private String columnName;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_BINDING = 2;

    /**
     * Builds the first-page list URL, parses the response's data.list into models, and starts
     * SmallVideoActivity at index 0; any parse or cast failure is caught and printed, and no
     * activity starts.
     */
    public void loadSmallVideos(final View v){
        String url = NewsAccessor.getSmallVideoList("","",1) + "&id=sv237388";
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = JSON.parseObject(response);
                    JSONObject data = object.getJSONObject("data");
                    JSONArray array = data.getJSONArray("list");
                    List<VideoDataModel> data1 = array.toJavaList(VideoDataModel.class);
                    for(VideoDataModel videoDataModel:data1){
                        // Called on every parsed model before the list is passed on; its return
                        // value is discarded.
                        videoDataModel.getVideoOperationInfo();
                    }
                    NavigationBarUtil.fetchIqiyiVideoUrls((ArrayList<VideoDataModel>)data1);
                    Intent intent = new Intent();
                    intent.setClass(v.getContext(), SmallVideoActivity.class);
                    intent.putExtra("INDEX", 0);
                    intent.putExtra("DATA", (Serializable) data1);
                    // Passes the list URL without the extra id parameter used for this request.
                    intent.putExtra("URL",NewsAccessor.getSmallVideoList("","",1));
                    v.getContext().startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public VideoListAdapter() {
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when items is null.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses VIEW_TYPE_NORMAL, so onCreateViewHolder inflates SmallVideoItemBinding2
        // for each.
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding itemView;
        if (viewType == VIEW_TYPE_BINDING) {
            itemView = ItemAdVerticalLayoutBinding.inflate(inflater);
        } else {
            itemView = SmallVideoItemBinding2.inflate(inflater);
        }
        if (itemView != null) {
            // The holder keeps the binding so onBindViewHolder can fetch it without looking up
            // views again.
            holder = new BindingViewHolder(itemView.getRoot());
            ((BindingViewHolder) holder).setBinding(itemView);
        }
        return holder;
    }

    /**
     * Replaces the list reference without notifying the view; null or empty input is ignored, so
     * clearData is the way to empty the adapter.
     */
    public void setData(List data) {
        if(data!=null && data.size()>0){
            items = data;
        }
    }
    public VideoListAdapter(int mode){
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Any cast or index failure here is caught below, which leaves the row unbound but
            // doesn't crash the list.
            SmallVideoItemBinding2 binding = (SmallVideoItemBinding2) ((BindingViewHolder) holder).getBinding();
            VideoDataModel data = (VideoDataModel) items.get(position);
            binding.setVideo(data);
            int height = getCoverHeight(binding.coverImage.getLayoutParams(),data);
            // Writes into the existing LayoutParams object; the new height takes effect at the
            // next layout pass.
            binding.coverImage.getLayoutParams().height = height;

            // The tag lets onClick locate this model in items even after rows shift.
            holder.itemView.setTag(data);
            holder.itemView.setOnClickListener(this);
            // Applies the bound values now instead of on the next frame, so a recycled row doesn't
            // briefly show its old video.
            if (((BindingViewHolder) holder).getBinding() != null) {
                ((BindingViewHolder) holder).getBinding().executePendingBindings();
            } else {
                Logger.logError("ht", "binding error");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String sourceUrl;


    public void setSourceUrl(String url) {
        sourceUrl = url;
    }

    @Override
    public void onClick(View v) {
        // Blocks repeat taps on this row for 1000 ms so one quick double tap starts only one
        // activity.
        v.setClickable(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        },1000l);

        // The tag is the item stored in onBindViewHolder, so its index matches the row as it is
        // now, whatever was prepended since.
        int position = getData().indexOf(v.getTag());
        // indexOf returns -1, the same value as NO_POSITION, when the tagged model is no longer in
        // items, for example after clearData.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        VideoDataModel videoDataModel  = (VideoDataModel) getData().get(position);

        // Compares exact class names, so only plain VideoDataModel entries are passed on;
        // subclasses are left out too.
        List <VideoDataModel>videoDataModels = new ArrayList<>();
        for(Object model: getData()){
            if(model.getClass().getName().equals(VideoDataModel.class.getName())){
                videoDataModels.add((VideoDataModel) model);
            }
        }
        Intent intent = new Intent(v.getContext(),SmallVideoActivity.class);
        intent.putExtra("INDEX", position);
        intent.putExtra("DATA", (ArrayList)videoDataModels);
        intent.putExtra("URL", sourceUrl);

        // Scales the new activity up from the row's centre, starting from a 200 by 200 area.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(v,
                v.getWidth()/2,
                v.getHeight()/2,
                200,200);
        ContextCompat.startActivity(v.getContext(),intent,activityOptionsCompat.toBundle());

        // The mode given at construction decides which statistics event this tap reports.
        switch (mode){
            case MODE_SOURCE:
                ShortVideoEvents.sendShortVideoClick(channelId,columnName, videoDataModel.getId(),
                        SmallVideoViewModel.lastRefreshTime);
                break;
            case MODE_RECOMMEND:
                PersonCenterStats.sendShortVideoLike(videoDataModel,SmallVideoViewModel.lastRefreshTime);
                // Stores the tapped item's authorId in the static SmallVideoActivity.lastUrl
                // field.
                SmallVideoActivity.lastUrl = ((VideoDataModel)getData().get(position)).authorId;
                break;
            case MODE_COLLECT:
                PersonCenterStats.sendMyLikeShortVideo(videoDataModel.getId());
                break;

        }

    }
}
