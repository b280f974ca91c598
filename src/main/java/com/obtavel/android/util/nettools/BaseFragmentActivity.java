/*
 * Base activity that prepares each screen on creation: status bar tint and color, night mode, a
 * slide-in transition, and the analytics channel code. It records when it was last resumed and
 * pairs analytics pause and resume calls with the lifecycle. Activity results whose request code
 * carries a fragment position in its upper 16 bits go to that fragment and, recursively, all of
 * its child fragments. Finishing, including through the back key, applies a slide-out transition.
 */
package com.obtavel.android.util.nettools;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.common.AppLog;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.StatHelper;
import com.obtavel.android.manager.UmengHelper;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.StatusBarUtils;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StatusBarTintConfig;

import apk.channel.reader.core.ChannelHelper;
import apk.channel.reader.core.ChannelInfo;

import java.util.List;

public class BaseFragmentActivity extends AppCompatActivity {
	/**
	 * Wall-clock milliseconds, set in onCreate and refreshed on every onResume, so it tells when
	 * this activity last came to the front.
	 */
	public long lastActiveTime;

	protected StatusBarTintConfig statusBarTint;
	private int pendingRequest;
	/**
	 * Assigned only by setTranslucentStatus, which onCreate calls on API 19 and later, so below
	 * that it stays null.
	 */
	protected Window window;

	/**
	 * Passes the result with only the lower 16 bits of the request code, then walks the child
	 * fragment manager depth-first so nested fragments also get it; null list entries are skipped.
	 */
	private void dispatchActivityResult(Fragment parentFragment,
			int requestCode, int resultCode, Intent data) {
		parentFragment.onActivityResult(requestCode & 0xffff, resultCode, data);

		List<Fragment> childs = parentFragment.getChildFragmentManager().getFragments();
		if (childs != null) {
			for (Fragment item : childs) {
				if (item != null) {
					dispatchActivityResult(item, requestCode, resultCode, data);
				}
			}
		}
	}

	/**
	 * Sets the slide-in-from-left, slide-out-to-right transition and returns false, so finish
	 * always takes its branch.
	 */
	protected boolean exitAnimation() {
		overridePendingTransition(R.anim.renew_in_from_left,
				R.anim.renew_out_to_right);
		return false;
	}

	@Override
	public void finish() {
		// With exitAnimation returning false, the transition is applied both before and after
		// super.finish.
		if (!exitAnimation()) {
			super.finish();
			exitAnimation();
		}
	}

	// Reset the configuration to defaults so system font scaling does not apply
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		FragmentManager fmMgr = getSupportFragmentManager();
		// The upper 16 bits hold the fragment index plus one
		int index = (requestCode >> 16);
		// Example: 0x20007 gives index 2, which becomes list position 1, and that fragment
		// receives code 7. Zero upper bits mean no fragment is addressed and nothing is
		// dispatched.
		if (index != 0) {
			index--;
			// A stale or out-of-range position is logged and dropped instead of throwing.
			if (fmMgr.getFragments() == null || index < 0
					|| index >= fmMgr.getFragments().size()) {
				Logger.logWarning(
						"BaseFragmentActivity",
						"Activity result fragment index out of range: 0x"
								+ Integer.toHexString(requestCode));
				return;
			}
			Fragment frag = (Fragment) fmMgr.getFragments()
					.get(index);
			if (frag == null) {
				Logger.logWarning(
						"BaseFragmentActivity",
						"Activity result no fragment exists for index: 0x"
								+ Integer.toHexString(requestCode));

			} else {
				dispatchActivityResult(frag, requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}
		// Tint uses the same color resource as the status bar color set just below.
		statusBarTint = new StatusBarTintConfig(this);
		statusBarTint.setStatusBarTintEnabled(true);
		statusBarTint.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
		setStatusBarColor(getResources().getColor(
				R.color.status_home_blue_bar_bg));
		ThemeHelper.applyNightMode(this);

		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
		lastActiveTime = System.currentTimeMillis();
		ChannelInfo channelInfo = ChannelHelper.getChannelInfo(this);
		String channelCode = DeviceInfo.getInstance().channelCode;
		// Replace the default channel "100" with the packaged channel, if any
		if (!TextUtils.isEmpty(DeviceInfo.getInstance().channelCode)
				&& DeviceInfo.getInstance().channelCode.equals("100")) {
			if (channelInfo!=null&&!TextUtils.isEmpty(channelInfo.getChannel())){
				channelCode = channelInfo.getChannel();
			} else {
	            channelCode = "100";
            }
		}
		// Written back so later readers of DeviceInfo see the resolved channel, the same one
		// passed to both analytics helpers.
		DeviceInfo.getInstance().channelCode = channelCode;

		UmengHelper.initUmeng(this, channelCode);
		StatHelper.initChannel(channelCode);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and sets the slide-out transition, then the key still goes to
		// the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so the analytics session covers only the time in the
		// foreground.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lastActiveTime = System.currentTimeMillis();
		MobclickAgent.onResume(this);
	}

	public void setStatusBarColor(@ColorInt int color) {
		showLog("setStatusBarColor()");
		StatusBarUtils.setStatusBarColor3(this, color);
	}

	@TargetApi(19)
	protected void setTranslucentStatus(boolean b) {
		window = getWindow();
	}

	protected void showLog(String name) {
		// Prefixes the runtime class name, so subclasses log under their own name.
		AppLog.instance.debug(getClass().getName() + "::" + name);
	}
}
