/*
 * Screen with a back control and the score mall layout. onCreate applies the shared style,
 * registers the activity for sliding finish and then wires the back view to close the screen.
 * setContentView must come before initView, because the back view is looked up from that layout.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;

public class ScoreMallActivity extends ZHActivity implements View.OnClickListener
{
    private LinearLayout mBack;
    private MAppliction mAppliction;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StaticMethod.changeStyle(this);
        // Keeps a typed reference to the application object for this activity.
        mAppliction = (MAppliction) getApplication();
        setContentView(R.layout.personal_score_mall_layout);
        MAppliction.getInstance().setSlidingFinish(this);
        initView();
        initDada();
        setOnClick();
    }

    private void initView()
    {
        // The id must exist in personal_score_mall_layout; otherwise mBack stays null and
        // setOnClick fails.
        mBack = this.findViewById(R.id.back);
    }

    private void initDada()
    {
      
    }

    private void setOnClick()
    {
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId())
        {
            case R.id.back:
                // Back is the only control handled, and it simply ends this activity.
                finish();
                break;
        }
    }
}
