/*
 * Binds share targets to fixed-height RecyclerView cells and starts a share when one is tapped. A
 * tap is acted on only when a DefaultShareCallback, a ShareMode and a share model are all set. The
 * adapter listens on the default EventBus for FlagEvent, which records whether data has finished
 * loading, and it posts its own ShareTypeEvent or StateEvent before calling the callback. Its
 * subscription starts in the constructor, is kept alive while the RecyclerView is attached to a
 * window, and ends when the adapter is detached from the RecyclerView.
 */
package com.obtavel.android.share.component.core.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.model.ShareItem;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.event.FlagEvent;
import com.obtavel.android.share.component.core.event.ShareTypeEvent;
import com.obtavel.android.share.component.core.event.StateEvent;
import com.obtavel.android.share.component.core.mvp.SharePresenter;
import com.obtavel.android.share.component.core.listener.DefaultShareCallback;
import com.obtavel.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SharePresenter {
    /**
     * Half of the share_height dimension in pixels. For example, 300 px gives 150 px per cell.
     */
    private int itemHeight = 0;
    private ShareMode shareMode = ShareMode.NORMAL;
    private IShareBaseModel shareModel = null;
    private List<ShareItem> items = new ArrayList();
    private DefaultShareCallback listener = null;
    //数据是否加载完成
    private boolean dataLoaded;

    /**
     * Leaves shareModel null, so taps do nothing until doShareModel supplies a model.
     */
    public ShareAdapter(List<ShareItem> items) {
        // initHeight also registers this adapter on the default EventBus. It is registered again
        // whenever its RecyclerView is attached to a window.
        initHeight();
        this.items = items;
    }

    public ShareAdapter(IShareBaseModel shareModel, List<ShareItem> items) {
        initHeight();
        this.shareModel = shareModel;
        this.items = items;
    }

    private void initHeight() {
        itemHeight = (int) (MAppliction.getInstance().getResources().getDimension(R.dimen.share_height) / 2);
        registerEventBus();
    }

    private void registerEventBus() {
        // The isRegistered guard matters because EventBus rejects a second register call for the
        // same subscriber, and registration is attempted from several places.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Ties the subscription to the RecyclerView's window state, so the adapter drops off the bus
     * when the view leaves the screen and rejoins when it comes back.
     */
    private final View.OnAttachStateChangeListener windowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            registerEventBus();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            unregisterEventBus();
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        registerEventBus();
        // Adds the window listener once per attach. onDetachedFromRecyclerView removes it again.
        recyclerView.addOnAttachStateChangeListener(windowListener);
    }

    /**
     * Runs on the main thread, the same thread that reads dataLoaded in the click handler. Until
     * the first FlagEvent arrives, dataLoaded stays false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void advanceShareLoadComplate(FlagEvent event) {
        dataLoaded = event.isEnabled();
    }

    @Override
    public void doShare(ShareMode shareMode) {
        // Accepts null, and a null mode blocks every tap in onBindViewHolder.
        this.shareMode = shareMode;
    }

    @Override
    public void doShareModel(IShareBaseModel shareModel) {
        // If checkNotNull throws, the stack trace is printed and the previously set model stays in
        // place.
        try {
            ShareChecks.checkNotNull(shareModel);
            this.shareModel = shareModel;
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    public void setListener(DefaultShareCallback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and rebinds every visible cell.
     */
    public void updateItems(List<ShareItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShareItem item = items.get(position);
        ShareViewHolder shareHolder = (ShareViewHolder) holder;
        shareHolder.icon.setImageResource(item.getShareIndex());
        shareHolder.label.setText(item.getText());
        shareHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three of listener, mode and model are required. If any is missing, the tap
                // is ignored without feedback.
                if (listener != null && shareMode != null && shareModel != null) {
                    if(shareMode == ShareMode.ADVANCE_ONLY_IMG){
                        // In image-only advance mode, a tap that comes before the loaded flag is
                        // set shows a long toast and returns, so no event is posted and the
                        // callback is not called.
                        if(!dataLoaded){
                            ToastUtils.showLongToastText(view.getContext(),"数据未加载完，请稍后再试吧。");
                            return;
                        }
                    }
                    if(shareMode == ShareMode.ADVANCE_ONLY_IMG){
                        // Announces the chosen target on the bus before the callback runs.
                        EventBus.getDefault().post(new ShareTypeEvent(item.getShareType()));
                    }else {
                        //无论如何 只要走这里state都不可能是advance_only_img
                        StateEvent stateEvent = new StateEvent(StateEvent.ShareState.NORMAL);
                        // WEICHAT items switch the posted state to WXAPLETE. Every other target
                        // posts NORMAL.
                        if(item.getShareType() == ShareType.WEICHAT){
                            stateEvent.setState(StateEvent.ShareState.WXAPLETE);
                        }
                        EventBus.getDefault().post(stateEvent);
                    }
                    // Reached in every mode once the event is posted, with the adapter's current
                    // mode and model.
                    listener.onShare(item.getShareType(), shareMode, shareModel);
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = li.inflate(R.layout.share_share_item_layout, parent, false);
        // Overrides the inflated height with the half-dimension value computed at construction.
        v.getLayoutParams().height = itemHeight;
        return new ShareViewHolder(v);
    }

    private static class ShareViewHolder extends RecyclerView.ViewHolder {
        private TextView label;
        private ImageView icon;
        private View root;

        public ShareViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            label = itemView.findViewById(R.id.text);
            root = itemView;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After this, FlagEvents no longer reach the adapter until it is attached again.
        recyclerView.removeOnAttachStateChangeListener(windowListener);
        unregisterEventBus();
        // The base call comes last, after the listener removal and the unsubscribe.
        super.onDetachedFromRecyclerView(recyclerView);
    }

}
