/*
 * Click handler whose only action is passing the clicked view to NBSEventTrace; it starts nothing
 * and changes no state.
 */
package com.obtavel.android.renew.tools.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class EventTraceClickListener implements View.OnClickListener {
    final ToolsMainFragment fragment;

    EventTraceClickListener(ToolsMainFragment toolsMainFragment) {
        this.fragment = toolsMainFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
    }
}
