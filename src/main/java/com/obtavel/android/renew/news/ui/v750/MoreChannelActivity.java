/*
 * start packs the channel list and the selected index into the intent. setupContent reads them
 * back, inflates the channel grid into the base class's contentLayout, and binds a
 * ChannelController built from them as the view model.
 */
package com.obtavel.android.renew.news.ui.v750;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.databinding.NewestChannelViewBinding;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;
import com.obtavel.android.renew.news.ui.BasePopupWindowAct;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelController;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel grid over the news page: the channels, the selected one marked, to pick or reorder
 * (ChannelController posts the choice).
 */
public class MoreChannelActivity extends BasePopupWindowAct {

    private static final String EXTRA_CHANNELS = "channels";
    private static final String EXTRA_SELECTED_INDEX = "selectedIndex";

    public static void start(Context context, List<NewestChannelBean> channels, int selectedIndex) {
        Intent intent = new Intent(context, MoreChannelActivity.class);
        // The extra takes an ArrayList of Parcelables, so the list is copied into one;
        // NewestChannelBean must be Parcelable.
        intent.putParcelableArrayListExtra(EXTRA_CHANNELS, new ArrayList<>(channels));
        intent.putExtra(EXTRA_SELECTED_INDEX, selectedIndex);
        context.startActivity(intent);
    }

    @Override
    protected void setupContent() {
        // A missing list becomes an empty one below, and a missing index falls back to 0, the
        // first channel.
        ArrayList<NewestChannelBean> channels = getIntent().getParcelableArrayListExtra(EXTRA_CHANNELS);
        int selectedIndex = getIntent().getIntExtra(EXTRA_SELECTED_INDEX, 0);
        // attachToParent is true, so the grid is added to contentLayout here.
        NewestChannelViewBinding binding = NewestChannelViewBinding.inflate(getLayoutInflater(), contentLayout, true);
        binding.setViewModel(new ChannelController(binding.channelList, channels == null ? new ArrayList<>() : channels,
                selectedIndex, System.currentTimeMillis()));
        // Applies the view model to the views now instead of at the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void closeWithAnimation() {
        super.closeWithAnimation();
    }
}
