/*
 * Lists the sub-topics of the category given at construction. TopicSubProvider is asked for them
 * immediately. onSuccess fills the adapter together with cateId. onFail sets status to ERROR, and
 * after that a tap on R.id.data_status retries.
 */
package com.obtavel.android.post.ui;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.post.model.TopicSubData;
import com.obtavel.android.post.model.TopicSubProvider;
import com.obtavel.android.post.topic.TopicSubAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

public class TopicSubViewModel extends BaseSubfragmentViewModel implements TopicSubProvider.OnListener {

    public ObservableField<DataStatusView.Status> status;
    public ObservableBoolean loading;
    private TopicSubAdapter adapter;
    private TopicSubProvider provider;
    private String cateId;
    private RecyclerView recyclerView;

    public TopicSubViewModel(RecyclerView recyclerView, String cateId) {
        this.recyclerView = recyclerView;
        this.cateId = cateId;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new TopicSubAdapter();
        this.recyclerView.setAdapter(adapter);

        provider = new TopicSubProvider(this);
        attachPresenter(provider);

        status = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        loading.set(true);
        requestSubs();
    }

    private void requestSubs() {
        provider.requestTopicSub(cateId);
    }


    /**
     * Only the status view triggers a request, and only while in ERROR; other views and states are
     * ignored, so requests do not overlap.
     */
    public void onRetryClick(View v) {
        if (v.getId() == R.id.data_status) {
            if (status.get() == DataStatusView.Status.ERROR) {
                status.set(DataStatusView.Status.LOADING);
                requestSubs();
            }

        }
    }

    @Override
    public void onFail() {
        loading.set(true);
        status.set(DataStatusView.Status.ERROR);
    }

    @Override
    public void onSuccess(List<TopicSubData> list) {
        loading.set(false);
        if (null != list && list.size() > 0) {
            // The adapter gets cateId along with the list. A null or empty result keeps whatever
            // the adapter already shows.
            adapter.setData(list, cateId);
        }
    }
}
