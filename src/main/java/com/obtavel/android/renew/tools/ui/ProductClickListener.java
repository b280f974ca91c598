/*
 * Click handler that passes the view to NBSEventTrace and records statistic code "18" against the
 * tools fragment's activity. It then starts ProductMainActivity with a back-label extra and isProm
 * set to true.
 */
package com.obtavel.android.renew.tools.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.ui.produ.ProductMainActivity;
import com.obtavel.statistics.Statistic;

class ProductClickListener implements View.OnClickListener {
    final ToolsMainFragment fragment;

    ProductClickListener(ToolsMainFragment toolsMainFragment) {
        this.fragment = toolsMainFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        // getActivity is read for both the intent and the statistic, so the fragment must be
        // attached when the click arrives.
        Intent intent = new Intent(this.fragment.getActivity(), ProductMainActivity.class);
        Statistic.insert("18", this.fragment.getActivity());
        intent.putExtra("backname", "\u5de5\u5177");
        intent.putExtra("isProm", true);
        this.fragment.startActivity(intent);
    }
}
