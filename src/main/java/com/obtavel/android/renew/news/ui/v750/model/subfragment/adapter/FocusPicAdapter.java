/*
 * Feeds a looping focus-picture banner to a RecyclerView and handles taps on its pictures. As in
 * the other banner adapters, getItemCount reports Integer.MAX_VALUE unless the list has exactly
 * one item, and onBindViewHolder maps each position onto the list with a modulo before loading the
 * picture with Glide. Each bind installs a fresh click listener that chooses between firing the
 * item's picUrl as a system view intent and passing a URL to WebViewShouldUtil, then reports the
 * tap with PageFunctionEvent. setData replaces the list and redraws.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.analytics.PageFunctionEvent;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.databinding.CommunityBusinessBannerItemBinding;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.renew.news.api.FocusPicData;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.net.converter.JsonParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 焦点图轮播
 */
public class FocusPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<? extends BannerItem> items;
    private RecyclerViewBannerBase.OnBannerClickListener listener;
    private Context context;
    /**
     * Pixel width of the display, read once in the constructor and used as the decode width of
     * every picture.
     */
    private int screenWidth;
    /**
     * One third of the screen width, used as the decode height. Example: a 1080 px screen gives
     * 360, so each picture is decoded at 1080 by 360, a 3:1 shape.
     */
    private int itemWidth;

    public FocusPicAdapter(Context c, List<? extends BannerItem> list,
                           RecyclerViewBannerBase.OnBannerClickListener listener) {
        this.context = c;
        this.items = list;
        this.listener = listener;
        // 获取屏幕宽度
        DisplayMetrics dm = MAppliction.getInstance().getResources()
                .getDisplayMetrics();
        screenWidth = dm.widthPixels;
        itemWidth = (screenWidth / 3);
    }

    @Override
    public int getItemCount() {
        // Only a list of exactly one item stops the looping; every other case reports
        // Integer.MAX_VALUE.
        if (items != null && items.size() == 1) {
            return 1; // 数据为1个时不滚动
        }
        // 其余情况返回Integer.MAX_VALUE，以便循环轮播
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        try
        {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            final CommunityBusinessBannerItemBinding binding = (CommunityBusinessBannerItemBinding) bindingViewHolder.getBinding();
            // Example: with 4 items, adapter position 10 maps to index 2.
            final int index = position % items.size(); // 实际在items集合的位置
            if (index < items.size()) {
                String imgUrl = items.get(index).pic();
                try {
                    // Loads straight into binding.iv using the Context given to the constructor; a
                    // failure while starting the request is swallowed.
                    Glide.with(context).asBitmap().load(imgUrl)
                            .override(screenWidth, itemWidth).into(binding.iv);
                }catch (Exception e){
                }
            }
            // The root tag holds the raw adapter position, not the list index.
            binding.getRoot().setTag(position);
            // The listener is replaced on every bind and captures this bind's index, so a recycled
            // view always acts on the item it now shows.
            binding.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the tapped item serialized to JSON before acting on it.
                    AppLog.AppLogger.log(""+ JsonParser.ItemJsonUtil.toJson(items.get(index)));
                    // schame is the item's picUrl; urls starts as the same value and is replaced
                    // by getUrl when the item is a FocusPicData.
                    String schame = items.get(index).picUrl();
                    String urls = schame;
                    if (items.get(index) instanceof FocusPicData){
                        urls = ((FocusPicData) items.get(index)).getUrl();
                    }
                    // When AppInstallUtil.isJdAppInstalled reports true and picUrl is not empty,
                    // picUrl is parsed as a Uri and started as an ACTION_VIEW activity; otherwise
                    // urls goes to WebViewShouldUtil.handleUrl.
                    if (AppInstallUtil.isJdAppInstalled(v.getContext())&&!TextUtils.isEmpty(schame)){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(schame);
                        intent.setData(content_url);
                        v.getContext().startActivity(intent);
                    }else{
                        new WebViewShouldUtil(binding.iv.getContext()).handleUrl(urls);
                    }
                    // The reported URL defaults to urls and changes only in the ?json= case below.
                    String eventUrl = urls;
                    // When urls contains ?json=, a tail of the string is parsed as a JSON object,
                    // and a non-empty url field in it becomes the reported URL; a parse failure is
                    // printed and urls itself is reported.
                    if (urls.contains("?json=")) {
                        String json = urls.substring(urls.indexOf("") + 6);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("url")) {
                                String temp = jsonObject.optString("url");
                                if (temp != null && !temp.isEmpty()) {
                                    eventUrl = temp;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The report goes out after the navigation has been started, in both branches.
                    PageFunctionEvent.sendPageFunction(v.getContext(), "", eventUrl);
                }
            });
            if(bindingViewHolder.getBinding()!=null){
                bindingViewHolder.getBinding().executePendingBindings();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
        ViewDataBinding viewDataBinding;
        BindingViewHolder bindingViewHolder = null;
        viewDataBinding = CommunityBusinessBannerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        if (viewDataBinding != null) {
            bindingViewHolder = new BindingViewHolder (viewDataBinding.getRoot ());
            bindingViewHolder.setBinding(viewDataBinding);
        }
        return (RecyclerView.ViewHolder) bindingViewHolder;
    }

    /**
     * A null or empty list keeps the current items, but every row is still redrawn.
     */
    public void setData(List<? extends BannerItem> data) {
        if (data != null && data.size() > 0) {
            this.items = data;
        }
        notifyDataSetChanged();
    }

}
