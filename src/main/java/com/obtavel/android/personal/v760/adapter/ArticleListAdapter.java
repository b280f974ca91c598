/*
 * RecyclerView adapter that shows ArticleDataModel rows through data-bound item layouts and opens
 * a detail screen when a row is tapped. Rows store their position as a view tag during binding,
 * and onClick reads that tag back to find the item. A tap also sends a tracking event built in
 * trackArticleClick. Data comes in through setData, which replaces the list, or appendData, which
 * adds to it.
 */
package com.obtavel.android.personal.v760.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.FragmentPersonalArticleItemBinding;
import com.obtavel.android.personal.modle.ArticleDataModel;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Starts as an empty list so counting and appending work before setData. setData keeps the
     * caller's list object, so later appends and clears change that same list.
     */
    private List items = new ArrayList();

    /**
     * Null or empty input leaves the current items in place. This method raises no change
     * notification.
     */
    public void setData(List list) {
        if (list != null && list.size() > 0) {
            this.items = list;
        }
    }

    public void appendData(List list) {
        if (list != null && list.size() > 0) {
            // Example: with 10 items, appending 5 gives size 15, so the insert starts at 15 - 5 =
            // 10 and covers 5 rows.
            if (items.addAll(list)) {
                notifyItemRangeInserted(items.size() - list.size(), list.size());
            }
        }
    }

    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Clears the held list in place, which may be the list the caller passed to setData.
     */
    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any failure, including a holder or item of another type, is printed and the row is left
        // unbound.
        try {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
            FragmentPersonalArticleItemBinding articleItemBinding = (FragmentPersonalArticleItemBinding) bindingViewHolder.getBinding();
            articleItemBinding.setArticleData((ArticleDataModel) items.get(position));
            // The position tag is rewritten on every bind, so it follows recycled views.
            articleItemBinding.getRoot().setTag(position);
            articleItemBinding.getRoot().setOnClickListener(this);
            if(bindingViewHolder.getBinding() != null)
                bindingViewHolder.getBinding().executePendingBindings();
            else
                Logger.logError("personal","binding error");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View view) {
        // Ignore repeated taps for one second
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 1000);
        // Reads the adapter position stored by onBindViewHolder.
        int position = (int) view.getTag();
        ArticleDataModel dataModel = (ArticleDataModel) items.get(position);
        Intent intent = new Intent();
        // Only type 0 and type 5 open a screen. Any other type returns here with no navigation and
        // no tracking event, but the view has already been disabled for one second.
        if (dataModel.getType() == 0) {
            intent.setClass(view.getContext(), NewsDetailActivity.class);
        } else if (dataModel.getType() == 5) {
            intent.setClass(view.getContext(), NewsLiveDetailActivity.class);
        } else {
            return;
        }
        intent.putExtra("articleID", dataModel.getDocId());
        intent.putExtra("articleTitle", dataModel.getTitle());
        // The type is sent as a string; for example, 5 becomes "5".
        intent.putExtra("type", dataModel.getType() + "");
        view.getContext().startActivity(intent);
        trackArticleClick(dataModel.getDocId());
    }

    /**
     * Sends a click event with fixed from-fields and the article id as the only to-extra. A
     * JSONException from put is printed, and no event is sent.
     */
    private void trackArticleClick(String articleId){
        try {
            JSONObject toExtras = new JSONObject();
            toExtras.put("to_article_id", articleId);
            ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder().withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName("person")
                    .withFromActionParam("personal")
                    .withFromCategory("user_homepage")
                    .withFromExtra("article")
                    .withFromPageId("content_item")
                    .withFromPageName("").build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, toExtras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder = null;
        ViewDataBinding dataBinding;
        dataBinding = FragmentPersonalArticleItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        if (dataBinding != null) {
            viewHolder = new BindingViewHolder(dataBinding.getRoot());
            viewHolder.setBinding(dataBinding);
        }
        return viewHolder;
    }
}
