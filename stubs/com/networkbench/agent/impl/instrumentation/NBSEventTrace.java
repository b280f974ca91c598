// Stand-in for the Tingyun (com.networkbench) APM SDK, which the registry does not serve: the click
// and touch events that its instrumentation reports are not kept or sent.
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;
import android.view.View;

public class NBSEventTrace {
    public static void onClickEvent(View view) {
    }

    public static void onTouchEvent(View view, MotionEvent event) {
    }
}
