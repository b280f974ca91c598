/*
 * Runs the settings screen. It binds toggles and rows to the private "Settings" preferences file
 * and to ConfigPrefs, opens other screens on taps, and handles their results in onActivityResult.
 * onCreate binds views and listeners before it loads prefs, and most handlers then share prefs and
 * one prefsEditor. The cache size is measured on a worker thread and shown through cacheHandler,
 * which is also lent to the application object until onDestroy. Push toggles follow the system
 * notification permission, ConnectivityPresenter callbacks and a server switch, and a confirmed
 * logout notifies the static stateListener and closes the page.
 */
package com.obtavel.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.message.vm.MessageViewModel;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.ui.connectivity.ConnectivityPresenter;
import com.obtavel.android.ui.connectivity.ConnectivityView;
import com.obtavel.android.ui.emailweibo.BoundWeiboForSet;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.ui.update.ConfigPrefs;
import com.obtavel.android.ui.update.UpdateTipRecord;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.NotificationUtil;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.image.ImageCacheConfig;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.webview.cachewebview.WebViewCacheManager;

import java.io.File;
import java.io.FileInputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置界面
 */
@SuppressLint({ "NewApi", "NewApi", "NewApi" })
@Route(path = "/public/settings")
public class Settings extends ZHActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, ConnectivityView {

	// String flags stored under PUSH_NOTIFY_ON_OFF_KEY; the other toggles in this class store ints
	// 1 and 0 instead.
	public static final String STATE_ON = "1";

	public static final String STATE_OFF = "0";

	// 页面存储信息用的key值
	public static final String WIFI_DOWN_KEY = "wifidown";

	public static final String WEB_TEXT_SIZE_KEY = "web_text_size";

	public static final String PIC_SIZE_KEY = "pic_size";

	public static final String PHOTOSHOW_ON_OFF_KEY = "photoshow_on_off";

	public static final String NIGHT_MODE_KEY = "night_mode";

	public static final String PUSH_ON_OFF_KEY = "push_on_off";

	public static final String PUSH_NOTIFY_ON_OFF_KEY = "push_notify_on_off";

	public static final String NOTIFICATION_PUSH_ON_OFF_KEY = "notification_push_on_off";

	/** 手势 开/关状态 */
	public static final String GESTURE_OFF_KEY = "gesture_off";

	/** 长连接 开/关状态 */
	public static final String LONG_PULL_OPEN_CLOSE_KEY = "longpullopenorclose";

	// 是否有新版本的提示
	public static final String HAVE_NEW_VERSION_KEY = "have_new_version";

	// Set to this in onCreate, and used for the about-us intent and its analytics event.
	private Context context;

	// Assigned in onCreate; the gesture toggle handler and onDestroy use it.
	protected MAppliction mAppliction;

	private TextView imageQualityText;
	private TextView nightModeText;

	private TextView aboutVersionText;

	private ToggleButton newsPushToggle;

	private ImageView aboutNewTagImage;

	// The "Settings" preferences file, loaded in onCreate after initViews and bindListeners, so
	// every refresh method must run after that point.
	private SharedPreferences prefs;

	// Shared editor; each write commits synchronously. toggleNightMode and saveDefaultCity replace
	// it with a fresh editor from prefs.
	private SharedPreferences.Editor prefsEditor;

	private Button backButton;

	private String versionName;

	// Written by the worker thread started in onCreate and read on the main thread when
	// cacheHandler receives message 0.
	private String cacheSize = "0B";

	private String nightModeLabel = "夜间";

	private String settingsTitle = "设置";

	// 当前选择的城市
	private TextView cityNameText;

	// 是否需要修改城市名称
	private boolean cityNeedsRefresh = true;
	private boolean cityRefreshPending = false;

	// 账号管理
	private RelativeLayout accountManageLayout;
	// 城市选择条目
	private RelativeLayout cityLayout;

	// 夜间模式条目
	private RelativeLayout nightModeLayout;

	// 清除缓存条目
	private RelativeLayout clearCacheLayout;

	private TextView cacheSizeText;

	private View logoutView;

	private View unRegisterView;

	private ToggleButton wifiDownToggle;

	// 图片质量选择条目
	private RelativeLayout imageQualityLayout;

	// 关于我们选择条目
	private RelativeLayout aboutUsLayout;

	// 网络诊断
	private RelativeLayout netDiagnoseLayout;

	// Created in onCreate with this activity as its ConnectivityView; the helper wrappers below
	// skip every call while it is null.
	private ConnectivityPresenter loadingHelper;
	private ToggleButton gestureToggle;
	private View pushNotifyView;
	private ToggleButton pushNotifyToggle;

	/**
	 * Notified after the logout confirmation returns to this page.
	 */
	public interface StateListener {
		/**
		 * This activity only passes false, after a logout confirmation that was not cancelled.
		 */
		void onStateChanged(boolean loggedIn);
	}

	// Request codes 102 and 103 are also compared against the result code in onActivityResult, not
	// only against the request code.
	public static final int REQUEST_MISC_101 = 101;
	public static final int REQUEST_CODE_102 = 102;
	public static final int REQUEST_PIC_QUALITY = 103;
	private static final int REQUEST_LOGIN = 104;
	private static final int REQUEST_LOGOUT = 105;
	public static final int DEFAULT_VALUE = 0;
	// Static, so a registered listener outlives any single Settings instance until it is replaced.
	public static StateListener stateListener;

	/**
	 * Reflects current image quality preference in the label.
	 */
	private void updatePicQualityText() {
		// A missing key reads as 1; 1 shows the high-quality label, 2 the low one, and any other
		// value, such as 0 or 3, falls back to high.
		int pref = prefs.getInt("pic_size", 1);
		String text;
		switch (pref) {
		case 1:
			text = getResources()
					.getString(R.string.setting_pic_quality_hight);
			break;
		case 2:
			text = getResources().getString(R.string.setting_pic_quality_low);
			break;
		default:
			text = getResources()
					.getString(R.string.setting_pic_quality_hight);
			break;
		}
		imageQualityText.setText(text);
	}

	/**
	 * Registers the callback notified after logout.
	 */
	public static void setStateListener(StateListener listener) {
		stateListener = listener;
	}

	/**
	 * Toggles between day/night presets and persists the selection.
	 */
	private void toggleNightMode() {
		// Reloads prefs and a new editor before flipping. A stored 1 becomes 0 with the normal
		// label; 0 or a missing key becomes 1 with the night label.
		prefs = this.getSharedPreferences("Settings",
				android.content.Context.MODE_PRIVATE);
		prefsEditor = this.prefs.edit();
		int current = this.prefs.getInt(NIGHT_MODE_KEY, 0);
		if (current == 1) {
			prefsEditor.putInt(NIGHT_MODE_KEY, 0);
			prefsEditor.commit();
			nightModeLabel = this.getResources().getString(
					R.string.night_model_nomal);
			Toast.makeText(this, "关闭夜间模式", Toast.LENGTH_SHORT).show();
		} else {
			prefsEditor.putInt(NIGHT_MODE_KEY, 1);
			prefsEditor.commit();

			nightModeLabel = this.getResources().getString(
					R.string.night_model_night);
			Toast.makeText(this, "开启夜间模式", Toast.LENGTH_SHORT).show();
		}
		nightModeText.setText(nightModeLabel);
		// Runs after the new value is committed and the label is updated.
		ThemeHelper.refreshTheme(this);
		MineEvents.reportPersonalSetting(this, "夜间模式按钮");
	}

	/**
	 * Refreshes push notification toggle state from preferences.
	 */
	private void refreshPushNotifyToggle() {
		// A missing key reads as "0", and any value other than "1" leaves the toggle off.
		String stored = prefs.getString(PUSH_NOTIFY_ON_OFF_KEY, "0");
		boolean enabled = stored.equals(STATE_ON);
		pushNotifyToggle.setChecked(enabled);
	}

	private void refreshPushState() {
		String ssid = UserInfoStore.getSsid();
		// The reminder panel shows only when an ssid is present and news push is checked; a
		// logged-out user never sees it.
		if (TextUtils.isEmpty(ssid) || !newsPushToggle.isChecked()) {
			setPushPanelVisible(false);
		} else {
			setPushPanelVisible(true);
			refreshPushNotifyToggle();
		}
	}

	private void dismissHelperDialog() {
		if (loadingHelper != null) {
			loadingHelper.reportConnectivityChange();
		}
	}

	/**
	 * Sets the visibility of push panel.
	 */
	private void setPushPanelVisible(boolean show) {
		pushNotifyView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Opens the notification settings screen and waits for its result.
	 */
	private void launchLoginForPush() {
		// Sent with REQUEST_LOGIN, so on return onActivityResult calls resumeHelper.
		startActivityForResult(NotificationUtil.getNotificationSettingsIntent(), REQUEST_LOGIN);
	}

	/**
	 * Removes listeners before releasing resources.
	 */
	private void removeToggleListeners() {
		// Listeners are removed so that no setChecked during teardown re-enters onCheckedChanged
		// and writes preferences.
		wifiDownToggle.setOnCheckedChangeListener(null);
		newsPushToggle.setOnCheckedChangeListener(null);
		gestureToggle.setOnCheckedChangeListener(null);
		pushNotifyToggle.setOnCheckedChangeListener(null);
	}

	/**
	 * Binds all views used by this activity.
	 */
	private void initViews() {

		backButton = findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);

		logoutView = findViewById(R.id.logout);

		unRegisterView = findViewById(R.id.unRegister);

		accountManageLayout = findViewById(R.id.account_manage);
		cityLayout = findViewById(R.id.city_setting);
		cityNameText = findViewById(R.id.city_name);
		nightModeLayout = findViewById(R.id.night_mode_setting);
		nightModeText = findViewById(R.id.night_mode_select);
		clearCacheLayout = findViewById(R.id.clear_cache);
		cacheSizeText = findViewById(R.id.cache_size);
		wifiDownToggle = findViewById(R.id.tb_wifi_down);
		imageQualityLayout = findViewById(R.id.image_quality);
		imageQualityText = findViewById(R.id.image_quality_select);
		newsPushToggle = findViewById(R.id.news_push_on_off);
		pushNotifyView = findViewById(R.id.push_notify);
		pushNotifyToggle = findViewById(R.id.push_notify_on_off);

		aboutUsLayout = findViewById(R.id.about_us);
		// Hidden as soon as it is bound, although bindListeners still attaches a click listener to
		// it.
		aboutUsLayout.setVisibility(View.GONE);
		netDiagnoseLayout = findViewById(R.id.net_diagnose);
		aboutNewTagImage = findViewById(R.id.about_us_img_newTag);
		gestureToggle = findViewById(R.id.gesture_on_off_setting);
		aboutVersionText = findViewById(R.id.about_us_version);

		// An empty ssid counts as logged out, so the account row and its divider line are hidden.
		if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
			accountManageLayout.setVisibility(View.GONE);
			findViewById(R.id.account_line).setVisibility(View.GONE);
		}
	}

	/**
	 * Syncs toggle and preference when push state changes.
	 */
	private void setNewsPushEnabled(boolean enabled) {
		// If the state changes, setChecked calls onCheckedChanged, which can call back here with
		// the same value; the nested setChecked then changes nothing, so the calls stop.
		if (enabled) {
			newsPushToggle.setChecked(true);
			prefsEditor.putInt(PUSH_ON_OFF_KEY, 1);
		} else {
			newsPushToggle.setChecked(false);
			prefsEditor.putInt(PUSH_ON_OFF_KEY, 0);
		}
		prefsEditor.commit();
		// Enabling goes through refreshPushState, which still hides the panel when no ssid is
		// present.
		if (enabled) {
			refreshPushState();
		} else {
			setPushPanelVisible(false);
		}
	}

	private void clearAllCache() {
		// Runs on a worker thread started by onActivityResult. Glide's disk clear must run off the
		// main thread; its memory clear and the label reset are posted to cacheHandler for the
		// main thread.
		WebViewCacheManager.getInstance().clearCache();
		Glide.get(this).clearDiskCache();
		NetContent.clearCache();

		cacheHandler.post(new Runnable() {

			@Override
			public void run() {
				try {
					Glide.get(Settings.this).clearMemory();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Utils.deleteExpiredFiles(new File(ImageCacheConfig.IMAGE_CACHE_DIR), 0L);
		String datafilepath = this.getFilesDir() + "/jsonf";
		File dataFile = new File(datafilepath);
		// deleteRecursively keeps children whose path contains DAYPIC or userinfo.
		deleteRecursively(dataFile);

		String sdPath = Environment.getExternalStorageDirectory().toString()
				+ "/ACME";
		File sdFile = new File(sdPath);
		// Clears the saved update tip and the "update" config value, along with the cached files.
		UpdateTipRecord item = new UpdateTipRecord("");
		ConfigPrefs.putString("update", "");
		item.save();
		cleanAppDir();
		// listFiles can return null when the directory cannot be read, so that case is checked
		// before the loop.
		File[] data = this.getCacheDir().listFiles();
		if (data != null && data.length > 0) {
			for (int i = 0; i < data.length; i++)
				deleteRecursively(data[i]);
		}

		File[] sdFiles = sdFile.listFiles();
		if (sdFiles != null) {
			for (int i = 0; i < sdFiles.length; i++) {
				deleteRecursively(sdFiles[i]);
			}
		}
		Message msg = cacheHandler.obtainMessage();
		msg.what = 10;
		cacheHandler.sendMessage(msg);
		// Posted after the deletions, so the label shows "0B" only once the worker thread has
		// finished them.
		cacheHandler.post(new Runnable() {

			@Override
			public void run() {
				cacheSizeText.setText("0B");
			}
		});

	}

	/**
	 * Recursively deletes files, skipping entries whose path contains DAYPIC
	 * or userinfo.
	 */
	private void deleteRecursively(File fileOrDirectory) {
		// Only files are deleted; directories and their skipped children stay in place. The name
		// filter applies to children only, never to the argument itself.
		if (fileOrDirectory.isFile()) {
			fileOrDirectory.delete();
		} else if (fileOrDirectory.isDirectory()) {
			File[] cache = fileOrDirectory.listFiles();
			if (cache != null && cache.length > 0) {
				for (int i = 0; i < cache.length; i++) {
					if (cache[i].getAbsolutePath().contains("DAYPIC")
							|| cache[i].getAbsolutePath().contains("userinfo"))
						continue;
					deleteRecursively(cache[i]);
				}
			}
		}
	}

	private String getSavedCityName() {
		// Returns null when no city was saved; callers then show the prompt text instead.
		return prefs.getString("city_name", null);
	}

	private void refreshNightModeText() {
		if (prefs.getInt(NIGHT_MODE_KEY, 0) == 0) {
			nightModeText.setText(getResources().getString(
					R.string.night_model_nomal));
		} else {
			nightModeText.setText(getResources().getString(
					R.string.night_model_night));
		}
	}

	// Built without a Looper argument, so it uses the main-thread looper of the activity that
	// creates it; it acts only on message 0, which shows cacheSize.
	Handler cacheHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				cacheSizeText.setText(cacheSize);
			}
		}
	};

	private int getLoginPwdState() {
		// Reads the "Login" preferences file; a missing key counts as 1, the only value that lets
		// account cancellation go ahead.
		return getSharedPreferences("Login", Context.MODE_PRIVATE).getInt("login_is_pwd", 1);
	}

	private void initLoadingHelper() {
		loadingHelper = new ConnectivityPresenter(this);
	}

	private boolean isPushOn() {
		// A missing key counts as on.
		return prefs.getInt(PUSH_ON_OFF_KEY, 1) == 1;
	}

	private void resumeHelper() {
		if (loadingHelper != null) {
			loadingHelper.reportNetworkState();
		}
	}

	private void releaseHelper() {
		if (loadingHelper != null) {
			loadingHelper.release();
		}
	}

	private void syncPushToServer(final boolean enabled) {
		// Runs only when a user id exists. The server call runs on a new thread and its exceptions
		// are swallowed, so the local preference stays set even if the call fails.
		if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
			new Thread() {
				@Override
				public void run() {
					try {
						MessageViewModel notifService = new MessageViewModel();
						notifService.updatePushNotifySwitch(enabled ? "1" : "0");
					} catch (Exception ignore) {
						// ignored
					}
				}
			}.start();
		}
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		logoutView.setOnClickListener(this);
		unRegisterView.setOnClickListener(this);

		accountManageLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		nightModeLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		imageQualityLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		netDiagnoseLayout.setOnClickListener(this);
		wifiDownToggle.setOnCheckedChangeListener(this);
		newsPushToggle.setOnCheckedChangeListener(this);
		gestureToggle.setOnCheckedChangeListener(this);
		pushNotifyToggle.setOnCheckedChangeListener(this);
	}

	private void saveDefaultCity() {
		// Replaces the shared prefsEditor with a fresh editor before writing the city name, city
		// id and list id.
		prefsEditor = prefs.edit();
		prefsEditor.putString("city_name", "北京");
		prefsEditor.putInt("city_id", 1);
		prefsEditor.putInt("list_id", 1);
		prefsEditor.commit();
	}

	public void syncNewsPushToggle() {
		if (isPushOn()) {
			newsPushToggle.setChecked(true);
		} else {
			newsPushToggle.setChecked(false);
		}
	}

	// Uses the shared editor, so it needs onCreate to have run first.
	public void saveWebTextSize(int textSize) {
		prefsEditor.putInt(WEB_TEXT_SIZE_KEY, textSize);
		prefsEditor.commit();
	}

	@Override
	public void onOfflineChanged(boolean offline) {
		newsPushToggle.setChecked(offline);
	}

	@Override
	public void onOnlineChanged(boolean online) {
		// Syncs the toggle from the preference, refreshes the panel, then turns push off when the
		// connection is offline but push is on.
		syncNewsPushToggle();
		refreshPushState();
		if (!online && isPushOn()) {
			setNewsPushEnabled(false);
		}
	}

	// A missing folder gives a null list and returns at once. The first child that fails to delete
	// ends the loop, so the children after it are kept.
	public void cleanAppDir() {
		try {
			File file = new File(CommonUtil.getExternalStoragePath()
					+ "/acmeapp/");
			String[] children = file.list();
			if (children == null) {
				return;
			} else {
				int size = children.length;
				for (int i = 0; i < size; i++) {
					if (!ImageFileUtils.deleteFileOrDirectory(new File(file,
							children[i]))) {
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Measures the same external folder that clearAllCache empties, then formats the byte count
	// through Utils.
	public String getCacheSizeText() {
		String allPath = Environment.getExternalStorageDirectory().toString()
				+ "/ACME";
		long tempSize = getFolderSize(new File(allPath));

		return Utils.formatFileSize(tempSize);
	}

	// Adds file lengths recursively, so a directory adds only its contents. An empty or unreadable
	// directory adds 0; for example, 2 files of 100 bytes plus a subfolder holding one 50-byte
	// file give 250.
	public long getFolderSize(File f) {
		long size = 0;
		File[] files = f.listFiles();
		if (files == null || files.length == 0)
			return size;
		for (int i = 0; i < files.length; i++) {
			size = size
					+ (files[i].isDirectory() ? getFolderSize(files[i])
							: files[i].length());
		}
		return size;
	}

	// Uses available() as the length; a missing file is created empty and 0 is returned.
	public long getFileLength(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(f);
			size = fis.available();
			fis.close();
		} else {
			f.createNewFile();
		}
		return size;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// The first matching branch wins: result codes 100, 102 and 103 are checked before the
		// request codes. For result 100 the cache is cleared in the background while the state
		// dialog opens at once.
		if (resultCode == 100) {
			new Thread() { // 实现全部清理操作
				public void run() {
					clearAllCache();
				}
			}.start();

			startActivity(new Intent(Settings.this,
					CleanCacheStateDialog.class));
		} else if (resultCode == REQUEST_CODE_102) {
			String getCityName = getSavedCityName();
			if (getCityName == null) {
				cityNameText
						.setText("设置城市以便获得更精准的数据");
			} else {
				cityNameText.setText(getCityName);
			}
		} else if (resultCode == REQUEST_PIC_QUALITY) {
			updatePicQualityText();
		} else if (requestCode == REQUEST_LOGIN) {
			resumeHelper();
		} else if (requestCode == REQUEST_LOGOUT && resultCode != RESULT_CANCELED) {
			if (stateListener != null) {
				stateListener.onStateChanged(false);
			}

			MAppliction.getInstance().savePushSwitch(false);
			MAppliction.getInstance().syncPushStatus(false);
			finish();
		}
		// The superclass runs for every result, whichever branch handled it.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Set to the analytics event id sent for the gesture change.
		String stateString = null;
		switch (buttonView.getId()) {
		case R.id.gesture_on_off_setting:
			if (isChecked) {
				// Setting the checked state the button already has does not notify the listener
				// again, so this does not recurse.
				gestureToggle.setChecked(true);
				prefsEditor.putInt(GESTURE_OFF_KEY, 1);
				stateString = "1004";
			} else {
				gestureToggle.setChecked(false);
				prefsEditor.putInt(GESTURE_OFF_KEY, 0);
				stateString = "1003";
			}
			prefsEditor.commit();
			mAppliction.refreshGestureState();
			MobclickAgent.onEvent(this.getApplication(), stateString);
			break;

		case R.id.news_push_on_off:
			// With system notifications allowed, the preference follows the toggle. With them
			// blocked, turning push on while the stored value is off reverts the toggle and opens
			// notification settings; other cases change no preference.
			if (NotificationUtil.areNotificationsEnabled()) {
				setNewsPushEnabled(isChecked);

				if (!isChecked) {
					MobclickAgent.onEvent(this, "1040");
				}
			} else if (!(isPushOn()) && isChecked) {
				buttonView.setChecked(false);
				launchLoginForPush();
			}
			MineEvents.reportPersonalSetting(this, "内容推送设置按钮");
			break;
		case R.id.push_notify_on_off:
			// Stored as the string "1" or "0", unlike the int push preference.
			String notifyState = isChecked ? STATE_ON : STATE_OFF;
			pushNotifyToggle.setChecked(isChecked);
			prefsEditor.putString(PUSH_NOTIFY_ON_OFF_KEY, notifyState);
			prefsEditor.commit();

			if (isChecked) {
				MobclickAgent.onEvent(this.getApplication(), "1041");
			}
			syncPushToServer(isChecked);
			MineEvents.reportPersonalSetting(this, "推送提醒设置按钮");
			break;
		case R.id.tb_wifi_down:
			// Kept in ConfigPrefs rather than in the Settings file; onCreate reads it back with a
			// default of true.
			ConfigPrefs.putBoolean(WIFI_DOWN_KEY, isChecked);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent navigationIntent = null;
		switch (v.getId()) {
		case R.id.about_us:
			MobclickAgent.onEvent(context, "592");
			navigationIntent = new Intent(context, AboutUsActivity.class);
			startActivity(navigationIntent);
			break;
		case R.id.account_manage:
			MobclickAgent.onEvent(mAppliction, "geren_shezhi", "safe");

			navigationIntent = new Intent(Settings.this, BoundWeiboForSet.class);
			startActivity(navigationIntent);
			break;
		case R.id.back:
			navigationIntent = new Intent();
			navigationIntent.putExtra("name", "setting");
			// Result code 20 with name "setting" matches what the hardware back key sends in
			// onKeyDown.
			setResult(20, navigationIntent);
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
			break;
		case R.id.city_setting:
			MobclickAgent.onEvent(this, "1038");
			navigationIntent = new Intent(Settings.this, HotCity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("come_from", REQUEST_CODE_102);
			navigationIntent.putExtras(bundle);
			startActivityForResult(navigationIntent, REQUEST_CODE_102);
			// Only onCreate reads this flag.
			cityNeedsRefresh = true;
			break;
		case R.id.night_mode_setting:
			toggleNightMode();
			MobclickAgent.onEvent(this, "460");
			break;
		case R.id.clear_cache:
			// Sent with request code 11; the result it returns is handled in onActivityResult.
			startActivityForResult(new Intent(Settings.this,
					CleanCacheDailog.class), 11);
			break;
		case R.id.image_quality:
			MobclickAgent.onEvent(this, "shezhi_pic_quality");
			startActivityForResult(new Intent(Settings.this,
					SetPicSizeDialog.class), REQUEST_PIC_QUALITY);
			// Writes back the current value, 1 when unset, so the key exists before the dialog
			// returns.
			prefsEditor.putInt(PIC_SIZE_KEY,
					prefs.getInt(PIC_SIZE_KEY, 1));
			prefsEditor.commit();
			cityNeedsRefresh = true;
			break;
		case R.id.logout: // 退出登录
			StatisticsUtil.sendEvent(this, "853");
			// Comment and post counts are reset before confirmation, so they stay reset even if
			// the logout is cancelled.
			SharedPreferences.Editor reserve = getSharedPreferences("Settings",
					MODE_PRIVATE).edit();
			reserve.putString("commentCounts", "0").putString("postCounts", "0").commit();

			startActivityForResult(new Intent(this, ConfirmLogoutDialog.class), REQUEST_LOGOUT);
			PersonCenterStats.buildExitLoginFromEvent(opemTime);
			MineEvents.reportPersonalSetting(this, "设置页退出登录按钮");
			break;
		case R.id.unRegister://注销
			PersonCenterStats.sendCancelAccount();
			// The network check comes before the password check; only when both pass does the
			// cancellation notice page open with the current ssid.
			if (!CommonUtil.isNetworkAvailable(Settings.this)) {
				ToastUtils.showShortToastText(Settings.this, "当前网络异常");
				return;
			}
			if (getLoginPwdState() != 1) {
				ToastUtils.showShortToastText(Settings.this, "为了防止恶意注销，请先到设置--账号和安全页设置登录密码");
				return;
			}

			XBWebViewActivity.startWithTitle(this,"https://m.portal.example/my/cancelNotice.php?ssid=" + UserInfoStore.getSsid());
			MineEvents.reportPersonalHomePage(v.getContext(), MineEvents.buildPageFunctionParams("注销账号按钮"));
			break;
		case R.id.net_diagnose:
			startActivity(new Intent(this, NetDiagnose.class));
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		// Views must be bound before listeners are attached; prefs is loaded further down, so no
		// handler should run before then.
		initViews();
		bindListeners();
		initLoadingHelper();

		context = this;
		mAppliction = MAppliction.getInstance();
		mAppliction.attachSwipeBack(this);
		mAppliction.setHandler(cacheHandler);

		try {
			versionName = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).versionName;
			aboutVersionText.setText("v " + versionName);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		ThemeHelper.initTitleBar(this, true, false, false, this.settingsTitle,
				null, null);

		prefs = this.getSharedPreferences("Settings",
				android.content.Context.MODE_PRIVATE);
		prefsEditor = this.prefs.edit();

		// 是否有新版提示
		boolean flagHaveNewVersion = prefs.getBoolean(HAVE_NEW_VERSION_KEY
				+ DeviceInfo.getInstance().appVersion, false);
		aboutNewTagImage.setVisibility(flagHaveNewVersion ? View.VISIBLE
				: View.INVISIBLE);

		refreshNightModeText();

		// The cache is measured off the main thread and the result reaches the label through
		// message 0.
		new Thread() {
			public void run() {
				cacheSize = getCacheSizeText();
				cacheHandler.sendEmptyMessage(0);
			}
		}.start();

		// Always true on the first create, so the city label is filled here.
		if (cityNeedsRefresh) {
			cityNeedsRefresh = false;
			String getCityName = getSavedCityName();
			if (getCityName == null) {
				cityNameText
						.setText("设置城市以便获得更精准的数据");
			} else {
				cityNameText.setText(getCityName);
			}
		}
		updatePicQualityText();
		refreshGestureToggle();

		dismissHelperDialog();
		// The listener is already attached, so if this changes the checked state, onCheckedChanged
		// writes the same value back to ConfigPrefs.
		wifiDownToggle.setChecked(ConfigPrefs.getBooleanWithDefault("wifidown",
				Boolean.TRUE));
	}

	@Override
	protected void onDestroy() {
		// Listeners go first so teardown writes no preferences; the application's handler
		// reference is cleared before the activity is destroyed.
		removeToggleListeners();
		releaseHelper();
		if (mAppliction != null) {
			mAppliction.setHandler(null);
		}
		super.onDestroy();
	}

	/**
	 * 返回键：回传结果并关闭页面；其余按键交给默认处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent navigationIntent;
		// Same result and animation as the on-screen back button; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigationIntent = new Intent();
			navigationIntent.putExtra("name", "setting");
			setResult(20, navigationIntent);
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginStateChanged(TriState state) {
		// Closes the page when the event reports a logout or an unregistered account.
		if (state.isLogout() || state.isUnregistered()) {
			finish();
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("settings");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// On return from system settings, if notifications are still blocked, news push is forced
		// off and the change is saved.
		if (!NotificationUtil.areNotificationsEnabled()) {
			setNewsPushEnabled(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("settings");
	}

	// Counts entries, with each directory counting as its contents instead of itself. For example,
	// 2 files and a folder of 3 files give 3 + 3 − 1 = 5.
	public long countFileEntries(File file) {

		File[] files = file.listFiles();

		if (files == null || files.length == 0) {

			return 0;

		}

		long sum = files.length;

		for (int i = 0; i < files.length; i++) {

			if (files[i].isDirectory()) {

				sum = sum + countFileEntries(files[i]) - 1;

			}

		}

		return sum;

	}

	public void refreshGestureToggle() {
		// A missing key counts as on.
		boolean gestureState = prefs.getInt(GESTURE_OFF_KEY, 1) == 1;

		if (gestureState) {
			gestureToggle.setChecked(true);
		} else {
			gestureToggle.setChecked(false);
		}
	}

	@Override
	protected boolean enableEvent() {
		return true;
	}
}
