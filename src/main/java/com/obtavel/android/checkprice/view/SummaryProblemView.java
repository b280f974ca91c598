/*
 * Builds stacked groups of related questions, each with a title, an optional "more" area and one
 * row per item showing its name and a formatted price. addItem inflates a group and its rows and
 * appends the group, and jumpIntent gives each row a click handler that opens MyWebActivity with
 * the item's "url" extra and records event "1101". Groups only accumulate, because nothing here
 * removes views. The inflater and context are set by every constructor, so addItem can be called
 * right after construction.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.statistics.Statistic;

import java.util.List;

/**
 * 类描述：相关问题
 */
public class SummaryProblemView extends LinearLayout {
    /**
     * Taken from the context's layout inflater service in the constructors, and used by addItem to
     * inflate both the group and its rows.
     */
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Holds only the list from the most recent addItem call; jumpIntent copies the current value
     * when it attaches a row listener.
     */
    private List<SummaryRelateItem> mList;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SummaryProblemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SummaryProblemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Delegates to the two-argument constructor with null attributes, so mContext and mInflater
     * are still set.
     */
    public SummaryProblemView(Context context) {
        this(context, null);
    }

    /**
     * Builds one titled group per call and appends it below any earlier groups. A null relate adds
     * nothing, and so does a relate whose item list is null. Each call replaces mList, and each row
     * click handler reads its own group's list by index.
     */
    public void addItem(final SummaryRelate relate) {
        if (relate != null) {
            // Inflated with attachToRoot false so this view's layout parameters apply; the group
            // is attached only later, after its rows are filled in.
            View basic = mInflater.inflate(R.layout.summary_problem_view, this, false);
            TextView name = basic.findViewById(R.id.summary_problem_name);
            name.setText(relate.getName());
            RelativeLayout more = basic.findViewById(R.id.summary_problem_more);
            LinearLayout content = basic.findViewById(R.id.summary_problem_group);
            // A null or empty more-URL hides the "more" area; otherwise tapping it opens the web
            // page for that URL.
            if (TextUtils.isEmpty(relate.getMoreUrl())) {
                more.setVisibility(View.GONE);
            } else {
                more.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTrace.onClickEvent(v);
                        Intent intent = new Intent(mContext, MyWebActivity.class);
                        // relate is final, so the URL is read from the same relate object when the
                        // tap happens.
                        intent.putExtra("url", relate.getMoreUrl());
                        mContext.startActivity(intent);
                    }
                });
            }
            mList = relate.getmList();
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    View view = mInflater.inflate(R.layout.summary_problem_view_item, this,
                            false);
                    TextView mItemName = (TextView) view
                            .findViewById(R.id.summary_problem_item_name);
                    TextView mItemAnswer = (TextView) view
                            .findViewById(R.id.summary_problem_item_answer);
                    mItemName.setText(mList.get(i).getName());
                    // The price_summary_answer string is used as a format pattern, with the item's
                    // price as its single argument.
                    mItemAnswer.setText(String.format(mContext
                            .getString(R.string.price_summary_answer), mList.get(i).getPrice()));
                    // The listener keeps the index i and this group's list, and reads the URL
                    // from that list when the row is tapped.
                    jumpIntent(view, i);
                    content.addView(view);
                }
                // This call is inside the null check, so a group whose list is null is built but
                // never shown.
                addView(basic);
            }
        }
    }

    /**
     * 监听被点击 intent 跳转
     * 
     * @param i
     */

    private void jumpIntent(View v, final int i) {
        // Local copy so that a later addItem, which replaces mList, does not change which list
        // this row reads; a row at index 2 keeps reading index 2 of its own group.
        final List<SummaryRelateItem> list = mList;
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = new Intent(mContext, MyWebActivity.class);
                intent.putExtra("url", list.get(i).getUrl());
                mContext.startActivity(intent);
                // The event is recorded in both analytics systems only after the activity has been
                // started.
                Statistic.insert("1101", mContext);
                MobclickAgent.onEvent(mContext, "1101");
            }
        });
    }
}
