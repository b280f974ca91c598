/*
 * A popup that lists alternate streams for the video player through UrlListAdapter. The
 * constructor builds the list at once, sizes the popup 95 dp wide and half the anchor's height,
 * and routes a row tap to the OnUrlPickListener. selectedIndex is static, so a choice stored with
 * setSelectedIndex is shared by all instances and becomes the highlighted row of the next popup
 * created.
 */
package com.obtavel.android.ui.view.VideoView;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.LiveVideoUrlInfo;
import com.obtavel.android.ui.recyclerview.animator.ListItemAnimator;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.List;

public class UrlPopupWindow extends PopupWindow {
    private Context context;
    private View anchorView;
    private View contentView;
    /**
     * Static, so it outlives each popup and is shared by all of them.
     */
    private static int selectedIndex = 0;
    private OnUrlPickListener pickListener;
    private UrlListAdapter adapter;
    private RecyclerView recyclerView;
    private List<LiveVideoUrlInfo> urlInfos;

    public UrlPopupWindow(Context context, View anchorView, List<LiveVideoUrlInfo> list) {
        this.context = context;
        this.anchorView = anchorView;
        this.urlInfos = list;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.live_video_urlinfo_popwindow_layout, null);
        this.setContentView(contentView);
        recyclerView = contentView.findViewById(R.id.live_video_url_recyclerView);
        adapter = new UrlListAdapter(context, urlInfos);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new ListItemAnimator());
        try {
            int measuredHeight = 0;
            int measuredWidth = 0;
            // An anchor not yet laid out is measured with spec 0 in both dimensions, which is
            // UNSPECIFIED with size 0, so getMeasuredHeight supplies a value for the height below.
            if (anchorView.getHeight() == 0) {
                anchorView.measure(measuredHeight, measuredWidth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBackgroundDrawable(new BitmapDrawable());
        // The popup is 95 dp wide and half the anchor's height. For example, a player 600
        // px tall gives a popup 300 px tall.
        int w = DensityUtils.dpToPx(95.0F);
        int h = (anchorView.getHeight() > 0 ? anchorView.getHeight() : anchorView.getMeasuredHeight()) / 2;
        setWidth(w);
        setHeight(h);
        // Focusable so the popup takes input focus while shown.
        this.setFocusable(true);
        // The adapter starts from the static choice; for example, after an earlier pick of row 2,
        // row 2 is highlighted.
        adapter.setSelectedIndex(selectedIndex);
        adapter.setOnItemSelectedListener(new UrlListAdapter.OnUrlSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // pickListener has no null check here, so setOnUrlPickListener must be called
                // before a row is tapped.
                pickListener.onUrlPicked(position);
            }
        });
    }

    public void setOnUrlPickListener(OnUrlPickListener listener) {
        this.pickListener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public interface OnUrlPickListener {
        void onUrlPicked(int index);
    }

}
