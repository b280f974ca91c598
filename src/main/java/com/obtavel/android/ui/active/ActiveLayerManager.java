/*
 * Process-wide singleton that puts the privacy agreement before the activity layer and reads
 * invitation text from the clipboard. It registers with the default EventBus when created and
 * again in any getInstance call that finds it unregistered, and it receives LayerRefreshEvent on
 * the main thread. showOrQueueLayer shows a layer through ActiveLayerHandler, or holds it while
 * the privacy dialog is up until a refresh event replays it. Agreeing stores the flag and posts
 * events; disagreeing asks for confirmation, which can post MainActivity.ExitEvent. release clears
 * the static context, so showOrQueueLayer and checkPrivacy return early until getInstance runs
 * again.
 */
package com.obtavel.android.ui.active;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.data.holder.SingletonJsonHolder;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.renew.news.ui.NewUserTipDialog;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.EmptyModel;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.renew.ui.promptBox.UserPrivacyDialog;
import com.obtavel.android.util.CodecUtil;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description 自动显示层管理类
 */
public class ActiveLayerManager {
	/**
	 * Static and overwritten by every getInstance call, so the latest caller's context is used for
	 * dialogs and activity starts.
	 */
	private static Context appContext;
	private boolean layerPending = false;// 显示自动显示层等待状态
	/**
	 * 1 means a layer arrived while the privacy dialog was showing; showLayer resets it to 0 when
	 * it replays the layer.
	 */
	private int pendingLayerFlag = 0;
	/**
	 * The last record given to showOrQueueLayer, kept so a queued layer can be replayed.
	 */
	private JSONObject layerInfo;
	private final int STATE_ACTIVE = 1;
	private final int STATE_PENDING = 2;
	/**
	 * Created on the first showLayer2 call only; later calls reuse it without processing their new
	 * record and only retry the notification dialog.
	 */
	private ActiveLayerHandler layerHandler;
	boolean privacyReset = false;
	private UserPrivacyDialog privacyDialog;// 隐私协议弹出框

	/**
	 * Stores the given context before returning. showExitConfirm casts that context to Activity,
	 * so it must be able to host dialogs.
	 */
	public static ActiveLayerManager getInstance(Context c) {
		appContext = c;
		if (!EventBus.getDefault().isRegistered(InstanceHolder.INSTANCE))
			EventBus.getDefault().register(InstanceHolder.INSTANCE);
		return InstanceHolder.INSTANCE;
	}

	private static class InstanceHolder {
		private static final ActiveLayerManager INSTANCE = new ActiveLayerManager();
	}

	/**
	 * The constructor runs once per process, so after release getInstance registers this
	 * instance again.
	 */
	private ActiveLayerManager() {
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	/**
	 * The cancel button closes both dialogs and posts the exit event, while the go button closes
	 * only the confirmation and leaves the privacy dialog open.
	 */
	private void showExitConfirm(Context mContext) {
		final Dialog confirmDialog = new Dialog(mContext);
		View view = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.dialog_confirm_exit, null);
		View cancel = view.findViewById(R.id.bt_cancel);
		View go = view.findViewById(R.id.bt_go);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (confirmDialog != null)
					confirmDialog.dismiss();
				if (privacyDialog != null)
					privacyDialog.dismiss();
				EventBus.getDefault()
						.post(new MainActivity.ExitEvent());
			}
		});
		go.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (confirmDialog != null)
					confirmDialog.dismiss();
			}
		});
		confirmDialog.setContentView(view);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showLayer(LayerRefreshEvent event) {
		if (pendingLayerFlag == 1) {
			pendingLayerFlag = 0;
			showLayer2(layerInfo);
		}
	}

	private void showLayer2(JSONObject obj) {
		try {
			if (layerHandler == null) {
				layerHandler = new ActiveLayerHandler(appContext, obj);
			}
			// Also runs for a newly created handler, after its constructor has processed the
			// record.
			layerHandler.showNotificationDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 解析剪贴板中带标记的口令，打开新用户提示页
	private void handleClipboardScheme() {
		try {
			// Takes the first clip item whose text contains both markers; items without text are
			// skipped.
			String content = "";
			ClipboardManager clipBoard = (ClipboardManager) appContext
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData primaryClip = clipBoard.getPrimaryClip();
			if (primaryClip != null) {
				for (int i = 0; i < primaryClip.getItemCount(); i++) {
					ClipData.Item item = primaryClip.getItemAt(i);
					if (item != null && item.getText() != null) {
						String url = item.getText().toString();
						if (!TextUtils.isEmpty(url)
								&& url.contains("Z!@O#$L{")
								&& url.contains("}Z%^O&*L")) {
							content = url;
							break;
						}
					}
				}
			}
			if (!TextUtils.isEmpty(content)) {
				String url = null;
				String tip = null;
				if (content.contains("Z!@O#$L{") && content.contains("}Z%^O&*L")) {
					// Newlines are removed before the markers are located, so text split across
					// lines still parses.
					content = content.replaceAll("\n", "");
					int start = content.indexOf("Z!@O#$L{");
					int end = content.indexOf("}Z%^O&*L");
					if (start >= 0 && end >= 0) {
						// The offset 8 skips the opening marker's eight characters. The text
						// between the markers holds comma-separated fields: the first is decoded
						// by CodecUtil into the scheme, and an optional second is URL-decoded into
						// the tip.
						String split = content.substring(start + 8, end);
						String[] splits = split.split(",");
						// An empty first field returns early and leaves the clipboard untouched.
						if (TextUtils.isEmpty(splits[0])) {
							// 内容为空时不做处理
							return;
						}
						url = new String(CodecUtil.decode(splits[0]));
						if (splits.length>1&&!TextUtils.isEmpty(splits[1])) {
							tip = new String(URLDecoder.decode(splits[1]));
						}
					}else{
						return;
					}
					Intent intent = new Intent(appContext,
							NewUserTipDialog.class);
					intent.putExtra("scheme", url);
					if (!TextUtils.isEmpty(tip)) {
						intent.putExtra("tip", tip);
					}
					// After the page is launched the clipboard text is cleared, so the same text
					// does not open it again.
					appContext.startActivity(intent);
					clipBoard.setPrimaryClip(clipBoard.getPrimaryClip());
					clipBoard.setText(null);
				}
			}
		} catch (Exception e) {
			// Clipboard or decoding failures are swallowed; nothing is launched in that case.
			e.printStackTrace();
		}
	}

	// ********************** public **************************
	public void release() {
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		// Only the record and the context are cleared; pendingLayerFlag and layerHandler keep
		// their values.
		layerInfo = null;
		appContext = null;
	}

	public void checkClipboard() {
		handleClipboardScheme();
	}

	public void showOrQueueLayer(JSONObject obj) {
		if (appContext == null)
			return;
		layerInfo = obj;
		// While the privacy dialog shows, the layer waits for a LayerRefreshEvent instead of
		// appearing on top of it.
		if (privacyDialog != null && privacyDialog.isShowing()) {
			pendingLayerFlag = 1;
		} else {
			showLayer2(obj);
		}
	}

	public void checkPrivacy() {
		if (appContext == null) {
			return;
		}
		SharedPreferences set = appContext.getSharedPreferences(
				"setting", Context.MODE_PRIVATE);
		// Either the plain key or a key suffixed with the app version counts as accepted; onAgree
		// writes only the plain key.
		boolean agreePrivacy = set.getBoolean("user_privacy", false);
		if (!agreePrivacy) {
			agreePrivacy = set.getBoolean(
					"user_privacy" + DeviceInfo.getInstance().appVersion, false);
		}
		if (!agreePrivacy) {
			// A Handler created without a looper argument uses the calling thread's looper, so
			// this must be called from a thread that has one, such as the main thread.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					showPrivacyDialog();
				}
			}, 200);
		} else {
			// Already accepted: the event is broadcast so listeners proceed, and any privacy
			// dialog still open is closed.
			EventBus.getDefault().post(
					new PrivacyAcceptedEvent());
			if (privacyDialog != null && privacyDialog.isShowing()) {
				privacyDialog.dismiss();
			}
		}
	}

	/**
	 * 用户隐私协议弹出
	 */
	public void showPrivacyDialog() {
		// Each call builds a fresh dialog and replaces the previous reference.
		privacyReset = false;
		privacyDialog = new UserPrivacyDialog(appContext);
		privacyDialog.setCanceledOnTouchOutside(false);
		privacyDialog.setCancelable(false);
		privacyDialog.setPrivacyListener(new UserPrivacyDialog.PrivacyDialogListener() {

			@Override
			public void onDisagree() {
				showExitConfirm(appContext);
			}

			@Override
			public void onAgree() {
				SharedPreferences set = appContext
						.getSharedPreferences("setting", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = set.edit();
				edit.putBoolean("user_privacy", true);
				// apply() writes asynchronously, but the events below are posted at once.
				edit.apply();
				if (privacyDialog != null)
					privacyDialog.dismiss();
				EventBus.getDefault()
						.post(new EmptyModel());
				EventBus.getDefault()
						.post(new PrivacyAcceptedEvent());
				EventBus.getDefault()
						.post(SingletonJsonHolder.getInstance());
			}
		});
		privacyDialog.show();
	}
}
