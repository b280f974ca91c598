/*
 * Background service that polls for new forum notices and turns them into red-dot flags in the
 * "Settings" preferences plus PULLNOTIFYACTION broadcasts. A single thread loops while the
 * service's app reference is set. The first pass (count == 0) is a catch-up request using the last
 * pull time. Later passes long-poll a push endpoint. ControlBinder lets bound clients pause,
 * resume or stop the loop through the shared flag and count fields.
 */
package com.obtavel.android.util;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.obtavel.android.MAppliction;
import com.obtavel.android.bbs.api.BBSData;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;

public class PullNotifyService extends Service implements Runnable {

	public static String PULLNOTIFYACTION = "action.pullnotify";
	public static String PULLNOTIFYBUTTON = "action.button";
	public static String LASTPULLTIME = "lastpulltime";

	public Handler handler = null;
	private boolean flag = true;
	/**
	 * Counts completed passes. Zero means the next pass is the catch-up request, so resetting it
	 * forces a fresh catch-up.
	 */
	public int count = 0;
	private Thread pullThread;
	private ControlBinder result = null;
	private SharedPreferences spf;
	private SharedPreferences.Editor editor;
	private MAppliction app;
	private String url;

	@Override
	public IBinder onBind(Intent intent) {
		if (result == null) {
			result = new ControlBinder();
		}
		return result;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		spf = getSharedPreferences("Settings", MODE_PRIVATE);
		editor = spf.edit();
		app = (MAppliction) getApplication();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Setting flag resumes a paused loop, but a thread is created only the first time this
		// service instance starts.
		flag = true;
		if (pullThread == null) {
			pullThread = new Thread(this);
			pullThread.start();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		// Nulling app ends the polling loop after the pass that is running finishes.
		flag = false;
		count = 0;
		app = null;
		super.onDestroy();
	}

	@Override
	public void run() {
		MAppliction app;
		// app is copied into a local each pass so the checks below use one value even if onDestroy
		// nulls the field meanwhile.
		while ((app = this.app) != null) {
			// If the loop is paused, no user is logged in, or there is no network, the else branch
			// waits 3 s and checks again.
			if (flag && app.getUserid() != null
					&& NetUtil.isNetworkAvailable(this)) {

				boolean pulled = true;
				if (count == 0) {
					long currentTime = Calendar.getInstance().getTimeInMillis();
					// With no stored time, the current time is used. Milliseconds are cut to whole
					// seconds, so 90,500 ms becomes 90.
					long lasttime = spf.getLong(LASTPULLTIME, currentTime)/1000;
					String url = String.format("https://lib.wap.example/bbs/my/getMyMessageByTime.php?ssid=%s&time=%s",
							app.getSsid(),lasttime);
					try {
						 Map<String, Boolean> map = BBSData.parserFirstPullNotify(NetConnect.requestGet(url));
						 if(map != null){
							 if(map.containsKey("sysMsg") && map.get("sysMsg")){
								 showMsgRedPoint();
							 }
							 
							 if(map.containsKey("articleMsg") && map.get("articleMsg")){
								 showCommontsRedPoint();
							 }
							 
							 if(map.containsKey("bookMsg") && map.get("bookMsg")){
								 showBookRedPoint();
							 }
						
						 }
					} catch (IOException e) {
						e.printStackTrace();
						pulled = false;
					} catch (JSONException e) {
						e.printStackTrace();
						pulled = false;
					}
					
				} else {
					// Channel and token are both MD5 digests: the channel of the user id, the
					// token of a fixed string joined to that id.
					String url = String.format(
							"http://comet.example/CometService/sub/bbscount?channel=%s&token=%s",
							StaticMethod.getMD5(app.getUserid()),
							StaticMethod.getMD5("YOUR_COUNT_TOKEN_SALT"
									+ app.getUserid()));
					try {
						Map<String, String> map = BBSData
								.parserPullNotify(NetConnect
										.requestGetInLongTimeOut(url));
						// The push switch defaults to 1 (on); any other stored value drops all
						// red-dot updates from this branch.
						int onOff = spf.getInt("notification_push_on_off", 1);
						if (map != null && "800".equals(map.get("code"))
								&& app != null && app.getUserid() != null && onOff==1) {
							String type = map.get("type");
							// Type codes map "1" to the book red dot, "2" to comments and "3" to
							// messages; other types are ignored.
							if ("1".equals(type)) {
								showBookRedPoint();
							} else if ("2".equals(type)) {
								showCommontsRedPoint();
							} else if ("3".equals(type)) {
								showMsgRedPoint();
							}
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// If the loop was paused during the request, count is not increased, so on resume
				// the catch-up request runs again.
				if (flag && pulled) {
					count++;
				}
				
				// pulled is cleared only by a failed catch-up request. A failed long-poll still
				// counts as pulled, so the stored pull time moves forward anyway.
				if (pulled) {
					editor.putLong(LASTPULLTIME, Calendar.getInstance().getTimeInMillis());
					editor.commit();
				} else {
					// After a failed catch-up, count stays 0, so the same request is retried after
					// 3 s.
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else {
				try {
					new Thread();
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * All three red-dot methods also set the shared "persional_redpoint" flag. They commit before
	 * broadcasting, so receivers that read the preferences see the new values.
	 */
	private void showBookRedPoint() {
		editor.putBoolean("bbs_to_redpoint", true);
		editor.putBoolean("persional_redpoint", true);
		editor.commit();
		Intent intent = new Intent();
		intent.putExtra("bbs_show_persional_red", true);
		intent.setAction(PULLNOTIFYACTION);
		sendBroadcast(intent);
	}

	private void showCommontsRedPoint() {
		editor.putBoolean("commonts_to_redpoint", true);
		editor.putBoolean("persional_redpoint", true);
		editor.commit();
		Intent intent = new Intent();
		intent.putExtra("comm_show_persional_red", true);
		intent.setAction(PULLNOTIFYACTION);
		sendBroadcast(intent);
	}

	private void showMsgRedPoint() {
		editor.putBoolean("msg_to_redpoint", true);
		editor.putBoolean("persional_redpoint", true);
		editor.commit();
		Intent intent = new Intent();
		intent.putExtra("msg_show_persional_red", true);
		intent.setAction(PULLNOTIFYACTION);
		sendBroadcast(intent);
	}

	/**
	 * Gives bound clients control over the polling thread; every change works through the outer
	 * flag and count fields.
	 */
	public class ControlBinder extends Binder {
		/**
		 * <b>获取当前Service的实例</b><br>
		 * 
		 * @return
		 */
		public PullNotifyService getService() {
			return PullNotifyService.this;
		}

		public boolean islive() {
			return flag;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			return super.onTransact(code, data, reply, flags);
		}

		public void closeService() {
			// Stopping the service leads to onDestroy, which also ends the loop by nulling app.
			PullNotifyService.this.stopSelf();
			flag = false;
			count = 0;
		}

		public void startThread() {
			flag = true;
			// Like onStart, this never creates a second thread while pullThread is set.
			if (pullThread == null) {
				pullThread = new Thread(PullNotifyService.this);
				pullThread.start();
			}
		}

		public void blockThread() {
			// Resetting count means the next resume begins with the catch-up request.
			flag = false;
			count = 0;
		}
	}

}
