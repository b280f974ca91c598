/*
 * Click handler that passes the view to NBSEventTrace and records statistic code "211" against the
 * fragment's activity. It then starts ProductCompareActivity with a back-label extra and
 * isToolCome set to true.
 */
package com.obtavel.android.renew.tools.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.checkprice.ui.ProductCompareActivity;
import com.obtavel.statistics.Statistic;

class CompareClickListener implements View.OnClickListener {
    final ToolsMainFragment fragment;

    CompareClickListener(ToolsMainFragment toolsMainFragment) {
        this.fragment = toolsMainFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // The fragment must be attached, since its activity is used both for the intent and for
        // the statistic.
        Intent intent = new Intent(this.fragment.getActivity(), ProductCompareActivity.class);
        intent.putExtra("backname", "\u4ea7\u54c1\u5bf9\u6bd4");
        intent.putExtra("isToolCome", true);
        Statistic.insert("211", this.fragment.getActivity());
        this.fragment.startActivity(intent);
    }
}
