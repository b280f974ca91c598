/*
 * Decides from one JSON activity record whether to open the activity page, and otherwise falls
 * back to a push-permission prompt that it also owns. The constructor opens two preference stores
 * and processes the record at once, so building the object starts the whole flow. The record's
 * link, button type and sign flag are saved in "active_layer_info". The last shown date and id in
 * that store limit the page to once per day, or once more for a new id. A per-version show count
 * in "Settings" caps the notification dialog, and closing it sets the count to the cap.
 */
package com.obtavel.android.ui.active;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.ui.NotificationDialog;
import com.obtavel.android.renew.news.ui.UserActivitiesActivity;
import com.obtavel.android.ui.Settings;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.PopupQueue;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;

import org.json.JSONObject;

/**
 * @Description 活动自动显示层处理类
 */
public class ActiveLayerHandler {
	private SharedPreferences settingsPrefs;
	private SharedPreferences layerPrefs;
	private Context context;
	/**
	 * The single notification dialog this handler keeps; each showNotificationDialog call
	 * dismisses and replaces it.
	 */
	private NotificationDialog dialog;

	public ActiveLayerHandler(Context c, JSONObject obj) throws Exception {
		context = c;
		settingsPrefs = this.context.getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		layerPrefs = this.context.getSharedPreferences("active_layer_info",
				Context.MODE_PRIVATE);
		// The whole display decision runs during construction; callers keep the instance only to
		// call showNotificationDialog again later.
		showActiveLayer(obj);
	}

	/**
	 * 显示自动显示层
	 * 
	 * @param obj
	 */
	private void showActiveLayer(JSONObject obj) {
		if (obj != null) {
			// One editor serves both commits: the record fields first, then the shown date and id.
			SharedPreferences.Editor edit = layerPrefs.edit();
			String id = "";
			if (obj.has("id")) {
				id = obj.optString("id");
			}
			String name = "";
			if (obj.has("activeName")) {
				name = obj.optString("activeName");
			}
			String type = "";
			if (obj.has("activeType")) {
				type = obj.optString("activeType");
			}

			String picSrc = "";
			String link = "";
			if (obj.has("activeLink")) {
				link = obj.optString("activeLink");
				edit.putString("active_layer_link", link);
			}
			// Read with optString and no has() check, so a missing key gives an empty string that
			// is still passed to the page.
			String surl = obj.optString("surl");
			String activeContent = "";
			String btnText = "";
			if (obj.has("type")) {
				btnText = obj.optString("type");
				edit.putString("active_layer_type", btnText);
			}
			if (obj.has("activeContent")) {
				activeContent = obj.optString("activeContent");
			}
			if (obj.has("picSrc")) {
				picSrc = obj.optString("picSrc");
			}
			String isLogin = "0";
			if (obj.has("isNeedLogin")) {
				isLogin = obj.optString("isNeedLogin");
			}
			String sign = "0";
			if (obj.has("isSignInActivity")) {
				sign = obj.optString("isSignInActivity");
				edit.putString("active_layer_sign", sign);
			}
			// The link, type and sign are committed before the display decision, so they are
			// stored even when nothing is shown.
			edit.commit();

			String currentDate = DateUtils2
					.formatDay(System.currentTimeMillis());
			String lastDate = layerPrefs.getString("active_layer_date", "");
			// True on the first call of each formatted day; an empty stored date (first run or
			// after clearLayerPrefs) always counts as a new day.
			boolean dateVerify = !currentDate.equals(lastDate);
			String lastId = layerPrefs.getString("active_layer_id", "");
			boolean idVerify = false;

			if (StringUtils.isNotEmpty(id)
					&& PopupQueue.canShow(PopupQueue.PopupType.FLOATING_ACT)) {
				SharedPreferences setting = context.getSharedPreferences(
						"setting", Context.MODE_PRIVATE);
				boolean userPrivacy = setting.getBoolean("user_privacy",
						false);
				// A second showing on the same day needs a stored previous id, a different current
				// id, and privacy accepted in the separate "setting" store. For example, stored id
				// "12", new id "15" and user_privacy true gives true.
				idVerify = StringUtils.isNotEmpty(lastId)
						&& !lastId.equals(id) && userPrivacy;
				// If the day and the id are both unchanged, nothing is shown and the push prompt
				// is not checked either.
				if (dateVerify || idVerify) {
					// 新一天，显示自动显示层;id不同时，显示新id的自动显示层
					//更新上次显示信息
					edit.putString("active_layer_date", currentDate);
					edit.putString("active_layer_id", id);
					edit.commit();

					Intent in = new Intent(context,
							UserActivitiesActivity.class);
					in.putExtra("activeLink", link);
					in.putExtra("picSrc", picSrc);
					in.putExtra("isNeedLogin", isLogin);
					in.putExtra("isSignInActivity", sign);
					in.putExtra("type", btnText);
					in.putExtra("surl", surl);
					in.putExtra("activeName", name);
					context.startActivity(in);
				}
			} else {
				// Reached when the record has no id or the popup queue refuses a floating
				// activity; only then is the push prompt tried.
				checkPushNotify();
			}
		} else {
			// A null record wipes the stored layer state, so the next record with an id is treated
			// as a new day.
			clearLayerPrefs();
		}
	}

	private void clearLayerPrefs() {
		SharedPreferences.Editor edit = layerPrefs.edit();
		edit.putString("active_layer_date", "");
		edit.putString("active_layer_id", "");
		edit.putString("active_layer_sign", "");
		edit.putString("active_layer_link", "");
		edit.putString("active_layer_type", "");
		edit.commit();
	}

	/**
	 * The key includes the app version code, so each new version starts counting prompts from 0
	 * again.
	 */
	private int getNotificationCount() {
		return settingsPrefs.getInt(
				"settings_notification"
						+ DeviceInfo.getInstance().appVersionCode, 0);
	}

	private void checkNotificationPermission() {
		if (!ThemeHelper.isPushOn(MAppliction.getInstance())) {
			showNotificationDialog();
		}
	}

	/**
	 * 弹出系统通知权限提示框
	 */
	private void checkPushNotify() {
		boolean showPopup = false;
		// The prompt is allowed only below two shows, when the popup queue permits it, and when
		// the stored notification info is not "1". showNotificationDialog then repeats the count
		// and queue checks.
		int count = settingsPrefs.getInt(
				"settings_notification"
						+ DeviceInfo.getInstance().appVersionCode, 0);
		if (count < 2) {
			showPopup = PopupQueue.canShow(PopupQueue.PopupType.PUSH_NOTIFY);
			if (showPopup) {
				if (!"1".equals(NotificationInfoStore.getNotificationInfo())) {
					checkNotificationPermission();
				}
			}
		}
	}

	private void openSettings() {
		Intent i = new Intent(context, Settings.class);
		context.startActivity(i);
	}

	private void ignoreNotification() {
		// Writing 2 fails the count < 2 test, so close or "later" stops the prompt for this app
		// version.
		saveNotificationCount(2);
	}

	private void saveNotificationCount(int count) {
		SharedPreferences.Editor editor = settingsPrefs.edit();
		editor.putInt("settings_notification"
				+ DeviceInfo.getInstance().appVersionCode, count);
		// apply() exists only from API 9, so older systems fall back to the synchronous commit.
		if (Build.VERSION.SDK_INT < 9) {
			editor.commit();
		} else {
			editor.apply();
		}
	}

	public void showNotificationDialog() {
		boolean show = false;
		int count = settingsPrefs.getInt(
				"settings_notification"
						+ DeviceInfo.getInstance().appVersionCode, 0);
		if (count < 2) {
			show = PopupQueue.canShow(PopupQueue.PopupType.PUSH_NOTIFY);
		}
		if (!show) {
			return;
		}
		// Nothing to ask when push is already enabled.
		boolean on = ThemeHelper.isPushOn(MAppliction.getInstance());
		if (on) {
			return;
		}
		// The old dialog is dismissed first, so this handler never leaves two prompts on screen.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new NotificationDialog(context);
		if (dialog.isShowing()) {
			return;
		}
		dialog.setCancelable(false);
		dialog.show();
		// Close and "later" cap the count, while "open" goes to Settings and adds one. For
		// example, 0 becomes 1 after one "open", so one more prompt can appear before the cap.
		dialog.setClickListener(new NotificationDialog.NotificationClickListener() {
			@Override
			public void onClick(int id) {
				if (id == R.id.close || id == R.id.notification_later_on) {
					ignoreNotification();
				} else if (id == R.id.notification_open) {
					openSettings();
					saveNotificationCount(getNotificationCount() + 1);
				}
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
	}
}
