/*
 * Full-screen mask shown over the personal page with a single button that closes it. It tints the
 * status bar, and on Lollipop and later it also sets the window's status bar color. When the main
 * personal fragment's view is scrolled down, the top spacer shrinks by the scroll amount so the
 * mask content lines up with the scrolled page.
 */
package com.obtavel.android.personal.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.nettools.MaskBaseActivity;

public class PersonalMaskActivity extends MaskBaseActivity implements View.OnClickListener
{
    private Button mBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mTintManager.setStatusBarTintResource(R.color.status_guide_bar_bg);
        // Window.setStatusBarColor exists only from Lollipop on, so older devices get just the
        // tint manager's color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_guide_bar_bg));
        }
        setContentView(R.layout.personal_mask_layout);
        initView();
        setListener();
    }
    
    private void initView()
    {
		mBtn = (Button) findViewById(R.id.personal_mask_btn);
		// The static fragment or its view may be absent, and in that case the spacer keeps its
		// layout height.
		if(PersonalMainFragment.personalMainFragment!=null
				&&PersonalMainFragment.personalMainFragment.mView!=null) {
			int t=PersonalMainFragment.personalMainFragment.mView.getScrollY();
			if(t>0)
			{
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(R.id.personal_mask_top_view).getLayoutParams();
				// Spacer height is 160 dp in pixels minus the scroll, floored at zero. For
				// example, if dip2px(160) gives 480 and scrollY is 200, the height becomes 280;
				// with a scrollY of 600, it becomes 0.
				params.height= Math.max(0, DensityUtil.dip2px(160) -t);
			}
		}
		Log.e("=== 57dip",DensityUtil.dip2px(57) +"");
	}

    private void setListener()
    {
        mBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId())
        {
            case R.id.personal_mask_btn:
                finish();
                break;
        }
    }
}
