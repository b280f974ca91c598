/*
 * Binds share targets to fixed-width cells and, on a tap, starts a normal-mode share through a
 * ShareListener. The adapter holds two models, a plain one and a WeChat mini-program one. For each
 * tap it picks the mini-program model only when the target is WeChat and ShareHelper2 judges that
 * model valid. In every other case it uses the plain model.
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
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.model.ShareItem;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.WXAappletShareModel;
import com.obtavel.android.share.component.core.listener.ShareListener;

import java.util.ArrayList;
import java.util.List;

public class ShareModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShareItem> items = new ArrayList();
    /**
     * Must be non-null for any tap to share, even one on a WeChat item.
     */
    private NormalShareModel normalModel;
    /**
     * May be null or invalid. In that case WeChat taps fall back to normalModel.
     */
    private WXAappletShareModel wechatModel;
    private ShareListener listener;
    //自定义布局宽设置
    private int itemWidth=(int)(MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels/4.5f);

    /**
     * Keeps both models and the list reference as given. None of them can be replaced later.
     */
    public ShareModelAdapter(NormalShareModel normalModel, WXAappletShareModel wechatModel,List<ShareItem> items) {
        this.normalModel = normalModel;
        this.wechatModel = wechatModel;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShareItem item = items.get(position);
        ShareModelViewHolder shareHolder = (ShareModelViewHolder) holder;
        shareHolder.icon.setImageResource(item.getShareIndex());
        shareHolder.label.setText(item.getText());
        shareHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing listener or a missing normalModel makes every tap a no-op.
                if (listener != null && normalModel != null) {
                    ShareType shareType = item.getShareType();
                    IShareBaseModel model = normalModel;
                    // For example, a WEICHAT tap with a valid mini-program model shares
                    // wechatModel. The same tap with an invalid one shares normalModel, and any
                    // other target always shares normalModel.
                    if (shareType == ShareType.WEICHAT
                            && ShareHelper2.isMiniProgramModelValid(wechatModel)) {
                        model = wechatModel;
                    }
                    // The mode is always NORMAL here. Only the model varies between taps.
                    listener.onShare(shareType, ShareMode.NORMAL, model);
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = li.inflate(R.layout.share_menu_item_layout, parent, false);
        // Uses the display width divided by 4.5, truncated. A 720 px display gives 160 px per
        // cell.
        v.getLayoutParams().width = itemWidth;
        return new ShareModelViewHolder(v);
    }

    private static class ShareModelViewHolder extends RecyclerView.ViewHolder {
        private TextView label;
        private ImageView icon;
        private View root;

        public ShareModelViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            label = itemView.findViewById(R.id.text);
            root = itemView;
        }
    }

}
