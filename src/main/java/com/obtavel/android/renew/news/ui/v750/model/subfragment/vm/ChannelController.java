/*
 * Drives the channel-editing grid and reports its results on EventBus as ItemListModel events. The
 * list is shown in four columns, and the selected channel is tracked by its id across drag
 * reorders. A tap closes the hosting activity and posts the tapped position. A move rewrites the
 * adapter, finds the selected index again, saves the reordered list as JSON to the channel cache
 * and reports the order change. A finished drag posts the whole list with the selected index.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.vm;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsCacheFiles;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;
import com.obtavel.android.renew.news.ui.v750.MoreChannelActivity;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.ItemListModel;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.ChannelAdapter;
import com.obtavel.android.statistics.event.ChannelTracker;
import com.obtavel.image.view.ChannelRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import lib.picker.core.listener.ChannelChangeListener;

public class ChannelController extends BaseSubfragmentViewModel {

    private ChannelRecyclerView channelRecyclerView;

    public ChannelAdapter channelAdapter;
    private int selectedIndex;
    private long startTime;

    /**
     * The context of recyclerView must be a MoreChannelActivity, because closeActivity casts it;
     * selectedIndex must be a valid index into data, or reading the selected id throws.
     */
    public ChannelController(ChannelRecyclerView recyclerView, List data, int selectedIndex, long startTime) {
        this.channelRecyclerView = recyclerView;
        this.selectedIndex = selectedIndex;
        this.startTime = startTime;
        recyclerView.setClipToPadding(false);
        channelRecyclerView.setLayoutManager(new GridLayoutManager(channelRecyclerView.getContext(), 4));
        channelAdapter = new ChannelAdapter(recyclerView.getContext(), selectedIndex);
        channelAdapter.setData(data);
        channelRecyclerView.setImageData((ArrayList) data);
        // The selected channel is remembered by id, not position, so after a drag moves it, for
        // example from index 2 to 0, the loop below finds it again at its new index.
        final String selectedId = ((NewestChannelBean) channelAdapter.getData().get(selectedIndex)).getId();
        channelRecyclerView.setRexycleyListener(new ChannelChangeListener() {
            @Override
            public void onItemClick(int position) {
                closeActivity();
                EventBus.getDefault().post(new ItemListModel(position));
            }

            @Override
            public void onItemMoved(List list) {
                channelAdapter.setData(list);

                for (int i = 0; i < list.size(); i++) {
                    NewestChannelBean newestChannel = (NewestChannelBean) list.get(i);
                    if (selectedId.equals(newestChannel.getId())) {
                        ChannelController.this.selectedIndex = i;
                        break;
                    }
                }
                //保存本地缓存
                NewsCacheFiles.saveChannelCache(JSON.toJSONString(list));
                // Runs after the cache save so the highlight follows the recomputed index; if the
                // id is no longer in the list, the previous index is kept.
                channelAdapter.setSelectedPosition(ChannelController.this.selectedIndex);
                ChannelTracker.reportOrder(startTime);
            }

            @Override
            public void onDragFinished(List list) {
                EventBus.getDefault().post(new ItemListModel(list, ChannelController.this.selectedIndex));
            }
        });

    }

    public void closeActivity() {
        MoreChannelActivity activity = (MoreChannelActivity) channelRecyclerView.getContext();
        activity.closeWithAnimation();
    }

    public void notifySelected() {
        EventBus.getDefault().post(new ItemListModel(selectedIndex));
    }


    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            closeActivity();
            EventBus.getDefault().post(new ItemListModel(selectedIndex));
        }
    }

}
