package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.statistics.Statistic;

import java.util.List;

/**
 * 类描述：随便看看
 */
public class SummaryRandomView extends LinearLayout {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<SummaryRelateItem> mList;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SummaryRandomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SummaryRandomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SummaryRandomView(Context context) {
        this(context, null);
    }

    /**
     * The header is appended even when the item list is null, so a titled section with no rows can
     * appear. Each call replaces mList, and each row click reads, by index, the list it was added from.
     */
    public void addItem(SummaryRelate relate) {
        if (relate != null) {
            View basic = mInflater.inflate(R.layout.summary_random_view, this, false);
            TextView name = basic.findViewById(R.id.summary_random_name);
            name.setText(relate.getName());
            LinearLayout content = basic.findViewById(R.id.summary_random_group);
            mList = relate.getmList();
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    View view = mInflater.inflate(R.layout.summary_random_item_view, this, false);
                    TextView mItemContent = (TextView) view
                            .findViewById(R.id.summary_random_item_content);
                    mItemContent.setText(mList.get(i).getName());
                    // The listener keeps the index and the current list, and reads the item from
                    // that list when the row is tapped.
                    jumpIntent(view, i);
                    content.addView(view);
                }
            }
            addView(basic);
        }
    }

    /**
     * 监听被点击 intent 跳转
     * 
     * @param i
     */

    private void jumpIntent(View v, final int i) {
        final List<SummaryRelateItem> list = mList;
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = new Intent(mContext, NewsContentActivity.class);
                // The article is opened by the item's id under the "articleID" extra, and event
                // "1099" is then sent to both trackers.
                intent.putExtra("articleID", list.get(i).getId());
                mContext.startActivity(intent);
                Statistic.insert("1099", mContext);
                MobclickAgent.onEvent(mContext, "1099");
            }
        });
    }

}
