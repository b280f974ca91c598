/*
 * Hosts a PriceMainFragment configured from the IS_COMPARE, IS_SAVE and selectIndex extras of the
 * starting intent. Tapping the title or pressing back closes the screen with the reverse slide
 * animation, and a result code of 1011 from a launched activity closes it as well.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

public class PriceSelectCompareActivity extends BaseFragmentActivity implements View.OnClickListener {
	public static final String IS_COMPARE = "IS_COMPARE";
	public static final String IS_SAVE = "IS_SAVE";
	private TextView title;
	private int selectIndex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTintManager.setStatusBarTintEnabled(true);// 激活状态栏
		mTintManager
				.setStatusBarTintResource(R.color.status_home_blue_bar_bg);// 设置上方栏目的颜色
		setContentView(R.layout.price_select_compare_view);
		MAppliction.getInstance().setSlidingFinish(this);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);

		title = findViewById(R.id.title);
		title.setText(getResources().getString(R.string.price_product_compare_text));
		title.setOnClickListener(this);

        // 是否是选择对比
        Intent intent = getIntent();
        // getExtras() must be non-null here; a missing key simply reads as false, or as 0 for
        // selectIndex.
        boolean isCompare = (boolean) intent.getExtras().getBoolean(IS_COMPARE);
        // 是否足量保存
        boolean isSave = intent.getExtras().getBoolean(IS_SAVE);
        
        selectIndex = intent.getExtras().getInt("selectIndex");
		
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        PriceMainFragment fragment = new PriceMainFragment(isCompare, isSave, selectIndex);
        fragmentTransaction.add(R.id.price_select_compare_view, fragment);
        fragmentTransaction.commit();
        
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
			case R.id.back:
			case R.id.title:
				finish();
				// The reverse animation is applied right after finish so that closing slides the
				// opposite way to opening.
				overridePendingTransition(R.anim.renew_in_from_left,R.anim.renew_out_to_right);
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {// 返回键关闭页面，其余按键均被消费
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
		}
		return true;
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1011 from any request closes this screen; super still runs afterwards, so
        // the result is dispatched to fragments as usual.
        if (resultCode == 1011) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    };
}
