/*
 * Shows the personal-center home screen and keeps it in step with the user's login state. The
 * header shows the avatar, nickname, level and medals, and the counters show cached or fetched
 * statistics. Taps on the sign-in button, shortcuts and list items open other screens, most of
 * them behind a shared one-second debounce. The sign-in tap checks the cached sign state, may
 * query the calendar service, and then fetches activity info, which opens an activity web page or
 * falls back to sign-in feedback. Login broadcasts and EventBus events refresh parts of the
 * screen. Lifecycle callbacks register those listeners, upload read history, reset the page timer
 * and report time on page.
 */
package com.obtavel.android.personal.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.bbs.ui.BBSActHotListActivity;
import com.obtavel.android.checkprice.ui.assemble.PriceAssembleConfigActivity;
import com.obtavel.android.common.TabView;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.login.stub.AvatarChangedEvent;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.modle.LevelUpdateEvent;
import com.obtavel.android.personal.modle.MedalUpdateEvent;
import com.obtavel.android.personal.modle.SignInformation;
import com.obtavel.android.personal.modle.UserStatisticsNum;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.v760.PersonalLikeListActivity;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.personal.wallet.wallet_apply.ui.MainWalletActivity;
import com.obtavel.android.publictry.ui.PublicTryListActivity;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.ui.InterestSelectTagActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.interest.selection.ChannelPreferences;
import com.obtavel.android.statistics.EventReporter;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.person.CalendarStats;
import com.obtavel.android.statistics.person.LoginStats;
import com.obtavel.android.statistics.person.MyFavoriteStats;
import com.obtavel.android.statistics.person.MyMessageStats;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.AdviceAndFeedback;
import com.obtavel.android.ui.MyFavorite2;
import com.obtavel.android.ui.Settings;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.network.event.DrawerItemClickEvent;
import com.obtavel.android.usercenter.event.DrawerOpenEvent;
import com.obtavel.android.chat.MsgHolder;
import com.obtavel.android.chat.MsgMonitor;
import com.obtavel.android.message.state.MessageStatus;
import com.obtavel.android.message.ui.MessageMainActivity;
import com.obtavel.android.util.DateFormatUtils;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心的首页
 *
 */
@Deprecated
public class PersonalMainFragment2 extends Fragment implements
		View.OnClickListener {

	/**
	 * Broadcast actions registered in registerLoginReceiver; LoginStateReceiver answers each of
	 * them with refreshLoginState.
	 */
	public static final String ACTION_LOGIN = "Login.Action";
	public static final String ACTION_RELOGIN = "ReLogin.Action";
	public static final String ACTION_LOGOUT = "Logout.Action";

	public static final String TAG_FRAGMENT = "PersonalMainFragment";

	/** 是否发送到登陆提醒 */
	public static final String KEY_IS_REMIND = "isRemind";

	/**
	 * Mirrors the last value passed to onHiddenChanged, so onResume can skip the read-history
	 * upload while the fragment is hidden behind another tab.
	 */
	private boolean hidden = false;
	/**
	 * Inflated once in onCreate by initViews and returned from onCreateView, so every view field
	 * below is already bound before the framework asks for the view.
	 */
	public View rootView;
	/**
	 * 当前实例
	 */
	public static PersonalMainFragment2 currentInstance;

	/**
	 * Application object used as the context for the MobclickAgent.onEvent calls in onClick.
	 */
	private MAppliction appInstance;
	private LayoutInflater layoutInflater;

	/**
	 * settingsPrefs ("Settings") is only read in onResume for the new-version tag. signInPrefs
	 * ("SignIn") caches the sign-in flag and the counters: loadUserStatistics writes it, and
	 * showCachedStats, checkSignIn and showSignFeedback read it.
	 */
	private SharedPreferences settingsPrefs, signInPrefs;
	/**
	 * Written only by refreshLoginState; the onClick branches use it to choose between opening a
	 * page and calling goLogin.
	 */
	private boolean loggedIn;
	/**
	 * Set by some onClick branches and reported after the switch; branches that don't assign it
	 * leave the value from an earlier click in place.
	 */
	private String eventCode;
	/**
	 * Reset in onResume and when the fragment becomes visible; the durations reported in onPause
	 * and on hide are the current time minus this value, and the click statistics pass it along as
	 * the page start.
	 */
	private long pageStartTime;

	// 主页布局
	private CircleImageView avatarImage;
	private RelativeLayout avatarFrame;
	private TextView nicknameText, clickLoginText, clickLoginDesText;
	private LinearLayout signLayout;
	private ImageView signIconImage;
	private TextView signText;
	private RelativeLayout readLayout, collectLayout, publishLayout,
			wendaLayout, scoreLayout, walletLayout, myCollectLayout;
	private RelativeLayout likeLayout;
	private TextView readNumText, collectNumText, scoreNumText, walletNumText;
	private TextView likeNumText;
	private RelativeLayout selectChannelLayout;
	private View selectChannelCloseView;
	private RelativeLayout myMsgsLayout;
	private TextView msgsNumRemindText;
	private RelativeLayout activeEntryLayout;
	private RelativeLayout myTaskLayout;
	private TextView completeTasksText;
	private RelativeLayout myOrdersLayout;
	private LinearLayout trySectionLayout, secHandLayout, hotActivityLayout,
			simulationLayout;
	private RelativeLayout classroomLayout, settingsLayout, feedbackLayout;
	private RelativeLayout historyLayout; // 阅读日历
	private ImageView settingsNewTagImage;
	private TabView tabView;
	private TextView levelText; // 等级
	private ImageView levelImage, medal1Image, medal2Image, medal3Image; // 头像后面的图标
	private LinearLayout levelLayout, nicknameMedalLayout, avatarClickLayout,
			mainLayout;

	/**
	 * Created in registerLoginReceiver and unregistered from the activity in onDestroyView.
	 */
	private LoginStateReceiver loginReceiver; // 登录状态改变广播接收者

	/**
	 * Length of the debounce window that guarded clicks wait before clickEnabled is set back to
	 * true.
	 */
	private final int clickDebounceMs = 1000;

	private RelativeLayout createLayout;

	private SharedPreferences activeLayerPrefs;

	private FragmentManager childFragmentManager;

	/**
	 * Shared by every debounced handler: a guarded click sets it false and posts a reset after
	 * clickDebounceMs. Because all guards share this one flag, tapping settings and then the
	 * classroom item 300 ms later ignores the second tap.
	 */
	private boolean clickEnabled = true; // 点击防抖开关

	private DrawerLayout drawerLayout;
	/**
	 * Holds the last statistics response parsed by loadUserStatistics; the values shown on screen
	 * come from its getters.
	 */
	private UserStatisticsNum userStatistics;
	/**
	 * Filled by requestSignInInfo from the calendar-check response and passed by showSignFeedback
	 * to SignInformationDialog; it may still be null if no such response has arrived.
	 */
	private SignInformation signInformation;

	/**
	 * 请求接口获取信息
	 */
	private void fetchActiveInfo() {
		// Any stored value other than "0" after trimming, including a missing key, sends user type
		// "1"; for example " 0 " selects "0" and "2" selects "1".
		SharedPreferences preferences = getActivity().getSharedPreferences("Active_info", Context.MODE_PRIVATE);
		String active_user_type = preferences.getString("active_user_type", "1");
		String activeUserType = "1";
		if (!TextUtils.isEmpty(active_user_type) && active_user_type.trim().equals("0")) {
			activeUserType = "0";
		}
		// A non-empty body is parsed as JSON and handed to showActiveFloat. An empty body, a parse
		// failure, any exception escaping showActiveFloat, or a network error all end in
		// showSignFeedback instead.
		NetContent.getStringWithPv(String.format(NewsAccessor.ACTION_INFO, activeUserType), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (StringUtils.isNotEmpty(response)) {
					try {
						JSONObject json = new JSONObject(response);
						PersonalMainFragment2.this.showActiveFloat(json);
					} catch (Exception e) {
						showSignFeedback();
					}
				} else {
					showSignFeedback();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showSignFeedback();
			}
		});
	}

	/**
	 * Empties and hides all three medal slots so that the showMedal calls that follow fill only
	 * the slots that are still earned; a medal the user has lost does not linger.
	 */
	private void clearMedalImages() {
		medal1Image.setImageDrawable(null);
		medal2Image.setImageDrawable(null);
		medal3Image.setImageDrawable(null);

		medal1Image.setVisibility(View.GONE);
		medal2Image.setVisibility(View.GONE);
		medal3Image.setVisibility(View.GONE);
	}

	/**
	 * 展示悬浮按钮
	 *
	 * @param data
	 */
	private void showActiveFloat(JSONObject data) {
		// Opens the float button's link only when etm and activeLink are non-empty,
		// isSignInActivity equals "1", and the parsed etm lies in the future. Every other outcome,
		// including a missing or null object, passes the whole response on to showActiveLayer.
		if (data.has("activeFloatButton")) {
			JSONObject activeFloatButton = data.optJSONObject("activeFloatButton");
			if (activeFloatButton != null) {
				// Missing keys fall back to "", "0" and "", each of which fails the check below,
				// so a partial object is treated like an absent one.
				String activeLink = activeFloatButton.has("activeLink") ? activeFloatButton.optString("activeLink") : "";
				String isSignInActivity = activeFloatButton.has("isSignInActivity") ? activeFloatButton.optString("isSignInActivity") : "0";
				String etm = activeFloatButton.has("etm") ? activeFloatButton.optString("etm") : "";
				if (StringUtils.isNotEmpty(etm) && StringUtils.isNotEmpty(activeLink) && StringUtils.isNotEmpty(isSignInActivity) && isSignInActivity.equals("1")) {
					long now = System.currentTimeMillis();
					try {
						// An expiry equal to or earlier than the current time counts as expired,
						// for example etm one minute ago leads to showActiveLayer; a parse
						// exception takes the same path.
						long expireTime = DateUtils2.parseTimeOrNow(etm);
						// 是否过期
						if (expireTime > System.currentTimeMillis()) {
							//跳转到活动
							Intent intent = new Intent(getActivity(), MyWebActivity.class);
							intent.putExtra("url", activeLink);
							intent.putExtra("textLength", 20);
							startActivity(intent);
						} else {
							showActiveLayer(data);
						}
					} catch (Exception e) {
						showActiveLayer(data);
					}
				} else {
					showActiveLayer(data);
				}
			} else {
				showActiveLayer(data);
			}
		} else {
			showActiveLayer(data);
		}
	}

	/**
	 * Applies the same checks as showActiveFloat to the activeLayer object, but its fallback is
	 * showSignFeedback, so a response without a live float button or layer ends the sign-in flow
	 * with sign-in feedback.
	 */
	private void showActiveLayer(JSONObject data) {
		if (data.has("activeLayer")) {
			JSONObject activeLayerData = data.optJSONObject("activeLayer");
			if (activeLayerData != null) {
				String activeLink = activeLayerData.has("activeLink") ? activeLayerData.optString("activeLink") : "";
				String isSignInActivity = activeLayerData.has("isSignInActivity") ? activeLayerData.optString("isSignInActivity") : "0";
				String etm = activeLayerData.has("etm") ? activeLayerData.optString("etm") : "";
				if (StringUtils.isNotEmpty(etm) && StringUtils.isNotEmpty(activeLink) && StringUtils.isNotEmpty(isSignInActivity) && isSignInActivity.equals("1")) {
					long now = System.currentTimeMillis();
					try {
						long expireTime = DateUtils2.parseTimeOrNow(etm);
						// 是否过期
						if (expireTime > System.currentTimeMillis()) {
							//跳转到活动
							Intent intent = new Intent(getActivity(), MyWebActivity.class);
							intent.putExtra("url", activeLink);
							intent.putExtra("textLength", 20);
							startActivity(intent);
						} else {
							showSignFeedback();
						}
					} catch (Exception e) {
						showSignFeedback();
					}
				} else {
					showSignFeedback();
				}
			} else {
				showSignFeedback();
			}
		} else {
			showSignFeedback();
		}
	}

	/**
	 * LOCKED_CLOSED closes the drawer and stops the user from swiping it open until openDrawer
	 * changes the lock mode again.
	 */
	private void lockDrawer() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	/**
	 * 请求签到状态信息
	 */
	private void requestSignInInfo() {
		// Runs only for a non-null, non-empty ssid other than "0"; otherwise it returns without
		// any request or message.
		String ssid = UserInfoStore.getSsid();
		if (ssid != null && !ssid.equals("0")
				&& ssid.length() > 0) {
			NetContent.getStringWithPv(String.format(UserUrls.CALENDAR_CHECK_URL, ssid), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					if (!TextUtils.isEmpty(response)) {
						// The parsed result replaces the field so that showSignFeedback can pass
						// it on later. An info of "ok" continues to fetchActiveInfo, any other
						// non-empty info shows the server's msg, and an empty info does nothing.
						// The isAdded check keeps a detached fragment from starting either path.
						signInformation = new SignInformation();
						signInformation = PersonalJsonParser
								.parseSignInformation(response);
						String info = signInformation.getInfo();
						if (!TextUtils.isEmpty(info) && isAdded()) {
							if (info.equals("ok")) {
								fetchActiveInfo();
							} else {
								if (getActivity() != null) {
									Toast.makeText(getActivity(), signInformation.getMsg(), Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// The toast text is the VolleyError's own toString output.
					if (getActivity() != null) {
						Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	/**
	 * The content argument is formatted into USER_COUNT_URL. A parsed result updates the counters
	 * and the sign button and then rewrites the SignIn cache. An empty body or a request error
	 * shows the cached values instead.
	 */
	private void loadUserStatistics(String content) {
		NetContent.getStringWithPv(String.format(UserUrls.USER_COUNT_URL, content), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (!TextUtils.isEmpty(response)) { // 响应不为空
					userStatistics = new UserStatisticsNum();
					userStatistics = PersonalJsonParser
							.parseUserStatisticsNum(response);
					if (userStatistics != null) {
						int collectNum = userStatistics.getCollectNum();
						int scoreNum = userStatistics.getScoreNum();
						int walletNum = userStatistics.getWalletNum();
						int readNum = userStatistics.getReadNum();
						int completeTaskNum = userStatistics
								.getCompleteTaskNum();
						int likeNum = userStatistics.getLikeNum();
						setStatisticsCounts(readNum, collectNum, scoreNum,
								walletNum, completeTaskNum, likeNum);
						// getIsSignIn returns a Boolean; when it is null the sign button keeps its
						// current look.
						if (userStatistics.getIsSignIn() != null) {
							if (!userStatistics.getIsSignIn()) { // 没有签到
								signText.setTextColor(Color
										.parseColor("#ff4d64"));
								signText.setText("签到");
								signIconImage
										.setBackgroundResource(R.drawable.icon_personal_unsign);
								signLayout
										.setBackgroundResource(R.drawable.bg_personal_unsign);
							} else {
								signText.setTextColor(Color
										.parseColor("#ff9999"));
								signText.setText("已签");
								signIconImage
										.setBackgroundResource(R.drawable.icon_personal_sign);
								signLayout
										.setBackgroundResource(R.drawable.bg_personal_sign);
							}
						}
						// 缓存请求到的数据
						SharedPreferences.Editor editor = signInPrefs
								.edit();
						// The cache is wiped before the new values are written. When the sign-in
						// flag is null, no SignInState key is written, and checkSignIn and
						// showSignFeedback then read the missing key as signed in while
						// showCachedStats reads it as not signed.
						editor.clear().commit();
						if (userStatistics.getIsSignIn() != null)
							editor.putBoolean("SignInState", // 签到状态
									userStatistics.getIsSignIn());
						editor.putInt("collectNum", // 收藏个数
								userStatistics.getCollectNum());
						editor.putInt("scoreNum", // 积分个数
								userStatistics.getScoreNum());
						editor.putInt("walletNum", // 钱包个数
								userStatistics.getWalletNum());
						editor.putInt("readNum", // 阅读个数
								userStatistics.getReadNum());
						editor.putInt("completeTaskNum", // 已完成任务个数
								userStatistics.getCompleteTaskNum());
						editor.putInt("likeNum", // 赞个数
								userStatistics.getLikeNum());
						// The second commit persists the values added after the clear.
						editor.commit();
					}
				} else {
					// 响应为空，读取缓存的数据
					showCachedStats();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// 失败，读取缓存的数据
				showCachedStats();
			}
		});
	}

	/**
	 * 设置等级
	 */
	private void showLevel() {
		// The level comes from login_level in the "Login" prefs. A missing key or 0 hides the row
		// with INVISIBLE, which keeps its space in the layout.
		int level = getActivity()
				.getSharedPreferences("Login", Context.MODE_PRIVATE)
				.getInt("login_level", 0);
		if (level > 0) {
			setLevelIcon(level);
			levelText.setText("LV." + level);
			levelLayout.setVisibility(View.VISIBLE);
		} else {
			levelLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 设置等级图标
	 *
	 * @param level 等级
	 */
	private void setLevelIcon(int level) {
		// Maps levels 1 to 15 onto icon_lv1 to icon_lv15. Any other value leaves id at 0 and the
		// image untouched; for example level 16 shows "LV.16" next to whatever icon was set
		// before.
		if (level > 0) {
			int id = 0;
			if (level == 1) {
				id = R.drawable.icon_lv1;
			} else if (level == 2) {
				id = R.drawable.icon_lv2;
			} else if (level == 3) {
				id = R.drawable.icon_lv3;
			} else if (level == 4) {
				id = R.drawable.icon_lv4;
			} else if (level == 5) {
				id = R.drawable.icon_lv5;
			} else if (level == 6) {
				id = R.drawable.icon_lv6;
			} else if (level == 7) {
				id = R.drawable.icon_lv7;
			} else if (level == 8) {
				id = R.drawable.icon_lv8;
			} else if (level == 9) {
				id = R.drawable.icon_lv9;
			} else if (level == 10) {
				id = R.drawable.icon_lv10;
			} else if (level == 11) {
				id = R.drawable.icon_lv11;
			} else if (level == 12) {
				id = R.drawable.icon_lv12;
			} else if (level == 13) {
				id = R.drawable.icon_lv13;
			} else if (level == 14) {
				id = R.drawable.icon_lv14;
			} else if (level == 15) {
				id = R.drawable.icon_lv15;
			}
			if (id != 0) {
				levelImage.setImageResource(id);
			}
		}
	}

	/**
	 * @param key 根据标识，设置勋章图片，以及显示到相应的位置
	 */
	private void showMedal(String key) {
		// Only the three known medal keys are handled. A medal shows when its boolean in "Login"
		// is true and its "<key>_index" entry names slot 1, 2 or 3. For example,
		// login_medal_driver = true with login_medal_driver_index = 2 puts the driver icon into
		// medal2Image; a missing index (-1) or a value outside 1 to 3 shows nothing.
		if (!TextUtils.isEmpty(key)
				&& (key.equals("login_medal_sign_man")
				|| key.equals("login_medal_driver") || key
				.equals("login_medal_boss"))) {
			SharedPreferences pre = getActivity().getSharedPreferences("Login",
					Context.MODE_PRIVATE);
			if (pre.getBoolean(key, false)) {
				int resId = 0;
				String position = "";
				if (key.equals("login_medal_sign_man")) {
					resId = R.drawable.icon_personal_medal_sign_man;
					position = "login_medal_sign_man_index";
				} else if (key.equals("login_medal_driver")) {
					resId = R.drawable.icon_personal_medal_driver;
					position = "login_medal_driver_index";
				} else if (key.equals("login_medal_boss")) {
					resId = R.drawable.icon_personal_medal_boss;
					position = "login_medal_boss_index";
				}
				int index = pre.getInt(position, -1);
				if (index > 0) {
					ImageView img = null;
					if (index == 1) {
						img = medal1Image;
					} else if (index == 2) {
						img = medal2Image;
					} else if (index == 3) {
						img = medal3Image;
					}
					if (img != null) {
						img.setImageResource(resId);
						img.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * 设置各项统计数量
	 *
	 * @param readNum
	 *            阅读的文章数量
	 * @param collectNum
	 *            所收藏的期刊数量
	 * @param scoreNum
	 *            用户所拥有的积分数量
	 * @param walletNum
	 *            用户在钱包中所拥有的各项资产的总数量
	 */
	private void setStatisticsCounts(int readNum, int collectNum, int scoreNum,
									 int walletNum, int completeTaskNum, int likeNum) {
		// Numbers become text through string concatenation; the completed-task count is shown
		// inside a sentence rather than on its own.
		readNumText.setText(readNum + "");
		collectNumText.setText(collectNum + "");
		scoreNumText.setText(scoreNum + "");
		walletNumText.setText(walletNum + "");
		likeNumText.setText(likeNum + "");
		completeTasksText.setText("你已完成了" + completeTaskNum + "个任务");
	}

	/**
	 * 更新未读消息
	 */
	private void updateMsgCount() {
		// Reads the snapshot held by MsgHolder. The badge shows only when hasMsg is true and the
		// count is above zero, the same rule refreshMsg applies to pushed updates.
		MessageStatus bean = MsgHolder.getCurrent();
		if (bean != null && bean.isHasMsg()) {
			int num = bean.getMsgNum();
			if (num > 0) {
				msgsNumRemindText.setText(num + "");
				msgsNumRemindText.setVisibility(View.VISIBLE);
			} else {
				msgsNumRemindText.setVisibility(View.GONE);
			}
		} else {
			msgsNumRemindText.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示各项统计数量
	 */
	private void showCachedStats() {
		// 获取签到状态
		boolean signInStatus = signInPrefs.getBoolean("SignInState", false);
		// 获取用户收藏的期刊数量
		int collectNum = signInPrefs.getInt("collectNum", 0);
		// 获取用户所拥有的积分数量
		int scoreNum = signInPrefs.getInt("scoreNum", 0);
		// 获取用户在钱包中所拥有的各项资产的总数量
		int walletNum = signInPrefs.getInt("walletNum", 0);
		// 获取用户的阅读文章数量
		int readNum = signInPrefs.getInt("readNum", 0);
		// Keys that are missing read as 0, so an empty cache shows every counter as 0.
		int completeTaskNum = signInPrefs.getInt("completeTaskNum", 0);
		// 获取用户点赞数量
		int likeNum = signInPrefs.getInt("likeNum", 0);
		// 设置上述的各项数值
		setStatisticsCounts(readNum, collectNum, scoreNum, walletNum,
				completeTaskNum, likeNum);
		// 进行签到状态的判定
		if (!signInStatus) { // 没有签到
			// A missing SignInState defaults to false here, so an empty cache shows the unsigned
			// red button, while checkSignIn and showSignFeedback default the same missing key to
			// true.
			signText.setTextColor(Color.parseColor("#ff4d64"));
			signText.setText("签到");
			signIconImage.setBackgroundResource(R.drawable.icon_personal_unsign);
			signLayout.setBackgroundResource(R.drawable.bg_personal_unsign);
		} else { // 已经签到
			signText.setTextColor(Color.parseColor("#ff9999"));
			signText.setText("已签");
			signIconImage.setBackgroundResource(R.drawable.icon_personal_sign);
			signLayout.setBackgroundResource(R.drawable.bg_personal_sign);
		}
	}

	/**
	 * 打开网页链接
	 *
	 * @param urlString
	 */
	private void openWebUrl(String urlString) {
		// Opens the URL in MyWebActivity with the same url and textLength extras as the level and
		// medal pages.
		Intent toLevel = new Intent(getActivity(), MyWebActivity.class);
		toLevel.putExtra("url", urlString);
		toLevel.putExtra("textLength", 20);
		startActivity(toLevel);
	}

	/**
	 * 点击fragment内部相应的组件进行页面跳转（按钮点击防抖）
	 *
	 */
	private void startGuardedActivity(Class<?> alias) {
		// Returns at once while the debounce window is open. Otherwise it starts the given
		// activity and then sends a from/to statistics pair, but only for the three class names
		// listed below; any exception from the statistics code is swallowed after the activity has
		// already started.
		if (!clickEnabled)
			return;
		// The Handler binds to the calling thread's looper, which is the main thread when this
		// runs from onClick.
		clickEnabled = false;
		(new Handler()).postDelayed(new Runnable() {
			@Override
			public void run() {
				clickEnabled = true;
			}
		}, clickDebounceMs);
		Intent intent = new Intent(getActivity(), alias);
		startActivity(intent);
		try {
			String intentToPage = alias.getName();
			if (!TextUtils.isEmpty(intentToPage)) {
				String fromPage = null;
				ZOLToEvent toEvent = null;
				// The match is on fully qualified class-name strings, so renaming or moving one of
				// these classes silently stops its from/to event.
				if (intentToPage.equals("com.obtavel.android.personal.ui.Login")) {
					fromPage = "login";
					toEvent = LoginStats
							.buildLoginToEvent();
				} else if (intentToPage
						.equals("com.obtavel.android.ui.MyFavorite2")) {
					fromPage = "my_favorite";
					toEvent = MyFavoriteStats
							.buildMyFavoriteToEvent();
				} else if (intentToPage
						.equals("com.obtavel.android.message.ui.MessageMainActivity")) {
					fromPage = "my_message";
					toEvent = MyMessageStats
							.buildMyMessageToEvent();
				}
				if (!TextUtils.isEmpty(fromPage)) {
					EventReporter.sendFromToEvent(PersonCenterStats
							.buildPersonalMainFromEvent(fromPage, pageStartTime)
							.build(), toEvent);
				}
			}
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * 检查签到状态
	 */
	private void checkSignIn() {
		// 获取保存的签到信息状态
		boolean signState = true;
		// A missing SignInState counts as signed in. When the flag is false the calendar service
		// is queried first; when it is true the flow goes straight to fetchActiveInfo.
		if (signInPrefs.contains("SignInState")) {
			signState = signInPrefs.getBoolean("SignInState", true);
		}
		if (!signState) { // 签到状态为false，需要初始化网页
			requestSignInInfo();
		} else {// 如果已经签到
			fetchActiveInfo();
		}
	}

	/**
	 * 打开达人等级页面
	 */
	private void openLevelPage() {
		// 打开达人信息
		Intent toLevel = new Intent(getActivity(), MyWebActivity.class);
		// Fixed level-page address opened in MyWebActivity with the standard web extras.
		String urlString = "http://direct.wap.portal.example/bbs/myGrade.php?&v=2.0&vs=502";
		toLevel.putExtra("url", urlString);
		toLevel.putExtra("textLength", 20);
		startActivity(toLevel);
	}

	/**
	 * 刷新登录状态
	 */
	private void refreshLoginState() {
		// Returns if the fragment has no activity. The logged-out branch zeroes the counters,
		// hides the level, main and medal rows and shows the default avatar. The logged-in branch
		// fills the header and counters from local stores and the cache without any network
		// request for the counters.
		if (getActivity() == null) {
			return;
		}
		if (!LoginHelper.isLoggedIn()) {
			loggedIn = false;
			signLayout.setVisibility(View.INVISIBLE);
			completeTasksText.setVisibility(View.GONE);
			// 各项统计数量置零
			readNumText.setText("0");
			collectNumText.setText("0");
			scoreNumText.setText("0");
			walletNumText.setText("0");
			likeNumText.setText("0");
			clickLoginText.setVisibility(View.VISIBLE);
			clickLoginDesText.setVisibility(View.VISIBLE);

			levelLayout.setVisibility(View.INVISIBLE);
			mainLayout.setVisibility(View.INVISIBLE);
			nicknameMedalLayout.setVisibility(View.INVISIBLE);

			// The default avatar is decoded from resources synchronously on the calling thread.
			avatarImage
					.setImageBitmap(BitmapFactory.decodeResource(getResources(),
							R.drawable.personal_default_avatar_01));
		} else {
			if (getActivity() != null) {
				SharedPreferences info = getActivity().getSharedPreferences(
						"Login", Context.MODE_PRIVATE);

				clickLoginText.setVisibility(View.GONE);
				clickLoginDesText.setVisibility(View.GONE);

				nicknameMedalLayout.setVisibility(View.VISIBLE);
				mainLayout.setVisibility(View.VISIBLE);
				String u_name = UserInfoStore.getUsername();
				// When the user name is empty, the user id stands in as the nickname.
				if (StringUtils.isEmpty(u_name)) {
					nicknameText.setText(UserInfoStore.getUserId());
				} else {
					nicknameText.setText(u_name);
				}

				// Glide.with needs an attached activity, so the avatar load is skipped while the
				// fragment is not added.
				if (isAdded()) {
					Glide.with(getActivity())
							.load(UserInfoStore.getPhotoUrl())
							.placeholder(R.drawable.personal_default_avatar_01)
							.error(R.drawable.personal_default_avatar_01)
							.override(100, 100).dontAnimate()
							.into(avatarImage);
				}

				showLevel();
				// The medals are cleared before the three showMedal calls so that slots are
				// rebuilt from scratch, the same order refreshMedal uses.
				clearMedalImages();
				showMedal("login_medal_sign_man");
				showMedal("login_medal_driver");
				showMedal("login_medal_boss");

				// The counters come from the SignIn cache here; only loadUserStatistics writes
				// fresh values into that cache.
				showCachedStats();
				updateMsgCount();

				signLayout.setVisibility(View.VISIBLE);
				completeTasksText.setVisibility(View.VISIBLE);

				loggedIn = true;
			}
		}
		dismissSelectChannel();
	}

	private void dismissSelectChannel() {

	}

	/**
	 * 前往登录页面 点击登录按钮
	 */
	private void goLogin() {
		// Opens the login flow and records a from/to statistics pair with "login" as the source,
		// the same pair startGuardedActivity sends for the Login class.
		LoginHelper.launchLogin(getActivity());
		ZOLToEvent toEvent = LoginStats.buildLoginToEvent();
		EventReporter.sendFromToEvent(PersonCenterStats
				.buildPersonalMainFromEvent("login", pageStartTime).build(), toEvent);
	}

	/**
	 * 打开勋章页
	 */
	private void openMedalPage() {
		// Fixed medal-page address opened in MyWebActivity with the standard web extras.
		Intent toMedal = new Intent(getActivity(), MyWebActivity.class);
		String urlString = "http://direct.wap.portal.example/bbs/myMedal.php?&v=2.0&vs=502";
		toMedal.putExtra("url", urlString);
		toMedal.putExtra("textLength", 20);
		startActivity(toMedal);
	}

	/**
	 * Needs layoutInflater from initFields, so onCreate must call initFields first. Every
	 * findViewById result is kept in a field, and the drawer menu fragment is attached at the end.
	 */
	private void initViews() {
		// Inflated with a null parent, so the root takes no layout parameters from a container;
		// onCreateView later returns it as it is.
		rootView = layoutInflater.inflate(R.layout.personal_main, null, false);
		avatarImage = (CircleImageView) rootView
				.findViewById(R.id.personal_avatar_img);
		avatarFrame = (RelativeLayout) rootView
				.findViewById(R.id.personal_avatar);
		nicknameText = (TextView) rootView
				.findViewById(R.id.personal_nickname);
		clickLoginText = (TextView) rootView
				.findViewById(R.id.personal_click_login);
		clickLoginDesText = (TextView) rootView
				.findViewById(R.id.personal_click_login_des);
		signLayout = rootView.findViewById(R.id.personal_sign);
		signIconImage = (ImageView) rootView
				.findViewById(R.id.personal_sign_icon);
		signText = rootView.findViewById(R.id.personal_sign_text);
		readLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_read);
		collectLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_collect);
		publishLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_publish);
		wendaLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_wenda);
		scoreLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_score);
		walletLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_wallet);
		readNumText = (TextView) rootView
				.findViewById(R.id.personal_read_num);
		collectNumText = (TextView) rootView
				.findViewById(R.id.personal_collect_num);
		scoreNumText = (TextView) rootView
				.findViewById(R.id.personal_score_num);
		walletNumText = (TextView) rootView
				.findViewById(R.id.personal_wallet_num);
		likeLayout = rootView.findViewById(R.id.personal_like);
		likeNumText = rootView.findViewById(R.id.personal_like_num);
		selectChannelLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_select_channel);
		selectChannelCloseView = rootView.findViewById(R.id.select_channel_close);
		myMsgsLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_my_msgs);
		msgsNumRemindText = (TextView) rootView
				.findViewById(R.id.personal_msgs_num_remind);
		activeEntryLayout = rootView.findViewById(R.id.iv_active_entry);
		myTaskLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_my_task);
		completeTasksText = (TextView) rootView
				.findViewById(R.id.personal_complete_tasks);
		myOrdersLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_my_orders);
		secHandLayout = (LinearLayout) rootView
				.findViewById(R.id.personal_sec_hand);
		trySectionLayout = (LinearLayout) rootView
				.findViewById(R.id.personal_try_center);
		hotActivityLayout = (LinearLayout) rootView
				.findViewById(R.id.personal_hot_activity);
		simulationLayout = (LinearLayout) rootView
				.findViewById(R.id.personal_simulation_cuanji);
		classroomLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_zol_classroom);
		feedbackLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_recommends_feedback);
		settingsLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_app_settings);
		settingsNewTagImage = (ImageView) rootView
				.findViewById(R.id.personal_app_settings_img_newTag);
		historyLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_my_history);
		myCollectLayout = (RelativeLayout) rootView
				.findViewById(R.id.personal_my_collect);
		levelText = rootView.findViewById(R.id.personla_level_text);
		levelImage = rootView.findViewById(R.id.personal_level_img);
		medal1Image = rootView.findViewById(R.id.personal_medal_1);
		medal2Image = rootView.findViewById(R.id.personal_medal_2);
		medal3Image = rootView.findViewById(R.id.personal_medal_3);
		levelLayout = (LinearLayout) rootView
				.findViewById(R.id.personal_level_layout);
		nicknameMedalLayout = (LinearLayout) rootView
				.findViewById(R.id.personal_nickname_medal_layout);
		mainLayout = (LinearLayout) rootView
				.findViewById(R.id.personal_main_layout);
		avatarClickLayout = rootView.findViewById(R.id.ll_personal_avatar);
		createLayout = rootView.findViewById(R.id.rl_chuangzuo);
		drawerLayout = rootView.findViewById(R.id.drawer_layout);
		// Runs after drawerLayout is bound, so the menu fragment's container already exists in
		// rootView.
		loadMenuFragment();
	}

	/**
	 * 进入我的订单界面
	 */
	private void openMyOrders() {
		// Opens the orders screen with a plain intent; onClick only calls this for logged-in
		// users.
		Intent intent = new Intent(getActivity(), MyOrdersActivity.class);
		startActivity(intent);
	}

	/**
	 * 进入修改信息页面
	 */
	private void openProfile() {
		// Starts the profile editor and sends a from/to statistics pair whose source label is
		// passed exactly as written.
		Intent intent = new Intent(getActivity(), MyProfileActivity.class);
		startActivity(intent);
		EventReporter.sendFromToEvent(PersonCenterStats
				.buildPersonalMainFromEvent("edit_profife", pageStartTime)
				.build(), PersonCenterStats
				.buildEditProfileToEvent());
	}

	/**
	 * 进入个人中心主页（按钮点击防抖）
	 */
	private void startHomeGuarded(Class<?> targetActivity) {
		// Shares the debounce flag with the other guarded handlers. It always launches
		// PersonalMainHomeActivity for the current user id whatever class is passed;
		// targetActivity only selects which statistics pair, if any, is sent. The wallet and wenda
		// clicks pass classes that match neither name, so no from/to event follows them.
		if (!clickEnabled)
			return;
		clickEnabled = false;
		(new Handler()).postDelayed(new Runnable() {
			@Override
			public void run() {
				clickEnabled = true;
			}
		}, clickDebounceMs);
		PersonalMainHomeActivity.launch(getActivity(),
				UserInfoStore.getUserId());
		try {
			String intentToPage = targetActivity.getName();
			if (!TextUtils.isEmpty(intentToPage)) {
				String fromPage = null;
				ZOLToEvent toEvent = null;
				if (intentToPage.equals("com.obtavel.android.personal.ui.Login")) {
					fromPage = "login";
					toEvent = LoginStats
							.buildLoginToEvent();
				} else if (intentToPage
						.equals("com.obtavel.android.personal.ui.NewsPersonalHomeActivity")) {
					fromPage = "user_homepage";
					toEvent = PersonCenterStats
							.buildUserHomepageToEvent();
				}
				if (!TextUtils.isEmpty(fromPage)) {
					EventReporter.sendFromToEvent(PersonCenterStats
							.buildPersonalMainFromEvent(fromPage, pageStartTime)
							.build(), toEvent);
				}
			}
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * 收集阅读记录并上传
	 *
	 * @param ssid
	 * @param readCursor
	 * @param todayDate
	 */
	private void uploadReadRecords(String ssid, Cursor readCursor,
								   String todayDate){
		// Builds {date, readList, ssid}, with one readList entry per cursor row taken from the
		// docid, sdate, stype and stitle columns; for example two rows give a readList of two
		// objects. The caller owns the cursor and closes it after this returns.
		JSONObject uploadRecordsJson = new JSONObject();
		try {
			uploadRecordsJson.put("date", todayDate);
			JSONArray readListArray = new JSONArray();
			// Rewinds to the first row before the loop, since the cursor may arrive positioned
			// before it.
			readCursor.moveToFirst();
			while (!readCursor.isAfterLast()) {
				JSONObject readRecordsObject = new JSONObject();
				readRecordsObject.put("docId",
						readCursor.getString(readCursor
								.getColumnIndex("docid")));
				readRecordsObject.put("time",
						readCursor.getString(readCursor
								.getColumnIndex("sdate")));
				readRecordsObject.put("docType",
						readCursor.getString(readCursor
								.getColumnIndex("stype")));
				readRecordsObject.put("docTitle",
						readCursor.getString(readCursor
								.getColumnIndex("stitle")));
				readListArray.put(readRecordsObject);
				readCursor.moveToNext();
			}
			uploadRecordsJson.put("readList", readListArray);
			uploadRecordsJson.put("ssid", ssid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The upload runs even after a JSONException, sending whatever fields were added before
		// the failure.
		uploadRecord(uploadRecordsJson);
	}

	/**
	 * Skips the call if no receiver was ever created; the field itself is not cleared afterwards.
	 */
	private void unregisterLoginReceiver() {
		if (loginReceiver != null) {
			getActivity().unregisterReceiver(loginReceiver);
		}
	}

	/**
	 * Routes every clickable view to onClick through this fragment, then installs a drawer
	 * listener that moves the content along with the drawer.
	 */
	private void bindClickListeners() {
		/** 将点击事件绑定一起 */
		avatarFrame.setOnClickListener(this);
		clickLoginText.setOnClickListener(this);
		signLayout.setOnClickListener(this);
		levelLayout.setOnClickListener(this);
		readLayout.setOnClickListener(this);
		collectLayout.setOnClickListener(this);
		publishLayout.setOnClickListener(this);
		wendaLayout.setOnClickListener(this);
		scoreLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		likeLayout.setOnClickListener(this);
		selectChannelLayout.setOnClickListener(this);
		selectChannelCloseView.setOnClickListener(this);
		myMsgsLayout.setOnClickListener(this);
		myTaskLayout.setOnClickListener(this);
		myOrdersLayout.setOnClickListener(this);
		secHandLayout.setOnClickListener(this);
		trySectionLayout.setOnClickListener(this);
		hotActivityLayout.setOnClickListener(this);
		simulationLayout.setOnClickListener(this);
		classroomLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		activeEntryLayout.setOnClickListener(this);
		historyLayout.setOnClickListener(this);
		mainLayout.setOnClickListener(this);
		clickLoginDesText.setOnClickListener(this);
		avatarClickLayout.setOnClickListener(this);
		createLayout.setOnClickListener(this);
		myCollectLayout.setOnClickListener(this);
		nicknameText.setOnClickListener(this);
		drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			// Shifts the first child of the DrawerLayout by the drawer width times the slide
			// offset; a 300 px drawer at offset 0.5 moves the content 150 px, so content and
			// drawer move together.
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				//drawerView 为抽屉页面
				// 偏移大小 按照参数  = drawView 的宽度 * slideOffset  竖方向 就是乘以高度
				drawerLayout.getChildAt(0).setTranslationX(drawerView.getMeasuredWidth() * slideOffset);
			}

			@Override
			public void onDrawerClosed(View drawerView) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {

			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});
	}

	/**
	 * 反馈签到情况，若已经签到则直接吐丝，若未签到，则弹出签到页面
	 */
	private void showSignFeedback() {
		// Returns if detached. A missing SignInState reads as signed, which shows the "already
		// signed today" toast; false opens SignInformationDialog with the last parsed
		// signInformation, which may be null.
		if (getActivity() == null) {
			return;
		}
		Boolean signInBool = true;
		if (signInPrefs.contains("SignInState"))
			signInBool = signInPrefs.getBoolean("SignInState", true);
		if (signInBool.booleanValue() == true) {
			Toast.makeText(getActivity(), "今日已签到", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(getActivity(),
					SignInformationDialog.class);
			intent.putExtra("signInformation", signInformation);
			startActivity(intent);
		}
	}

	/**
	 * Posts DrawerOpenEvent before opening. LOCKED_OPEN opens the drawer, and switching to
	 * UNLOCKED right after leaves it open while letting the user swipe it closed; lockDrawer later
	 * forces it shut.
	 */
	private void openDrawer() {
		EventBus.getDefault().post(new DrawerOpenEvent());
		drawerLayout.setScrimColor(Color.parseColor("#4c040F29"));
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	/**
	 * 读取阅读记录
	 */
	private void loadReadHistory() {
		// Runs the database query and the JSON assembly off the main thread. Rows are uploaded
		// only when the cursor has at least one, and the cursor is closed on this thread once the
		// upload payload has been built.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Cursor readCursor = ApiUrls.queryReadCalendar(
						getActivity(), "", false);
				// 有阅读记录时同步数据
				if (readCursor != null && readCursor.getCount() > 0) {
					uploadReadRecords(UserInfoStore.getSsid(), readCursor, DateFormatUtils.getCurrentDate());
				}
				if (readCursor != null && !readCursor.isClosed()) {
					readCursor.close();
				}
			}
		}).start();
	}

	/**
	 * 上传阅读记录
	 *
	 * @param uploadRecordsJson
	 */
	private void uploadRecord(JSONObject uploadRecordsJson) {
		// The response counts as success when its text contains the character "1" anywhere, after
		// which every read-calendar entry is marked as submitted; an error shows a long toast only
		// while the fragment is attached.
		NetContent.postJsonWithImei("https://lib.wap.portal.example/ipj/readCalender/uploadRecord/",
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						if (!TextUtils.isEmpty(response.toString())
								&& response.toString().contains("1")) {

							ApiUrls.setAllReadCalendarSubmitted(getActivity(), true);
						}
					}
				}, new Response.ErrorListener() {
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
					@Override
					public void onErrorResponse(VolleyError error) {
						if (getActivity() != null) {
							ToastUtils.showLongToastText(getActivity(),
									"网络请求错误");
						}
					}
				}, uploadRecordsJson);
	}

	/**
	 * 初始化各个变量
	 */
	private void initFields() {
		// Sets MAppliction.sLaunchMode to 8 and publishes this fragment as currentInstance, then
		// caches the application, preferences, inflater and tab fragment used by later steps.
		MAppliction.sLaunchMode = 8;
		// This static field always points at the most recently created instance.
		currentInstance = this;
		appInstance = MAppliction.getInstance();
		signInPrefs = getActivity().getSharedPreferences("SignIn",
				Context.MODE_PRIVATE);
		activeLayerPrefs = getActivity().getSharedPreferences("active_layer_info",
				Context.MODE_PRIVATE);
		// initViews inflates the layout with this inflater, which is why initFields must run
		// first.
		layoutInflater = getActivity().getLayoutInflater();
		settingsPrefs = getActivity().getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		// Looks up the tab fragment by id in the host activity's fragment manager; the result is
		// null if that container holds no fragment.
		tabView= (TabView) getActivity().getSupportFragmentManager().findFragmentById(R.id.fgTab);
	}

	/**
	 * Creates a new receiver for the three login actions on every call; it is called from
	 * onCreateView and paired with unregisterLoginReceiver in onDestroyView.
	 */
	private void registerLoginReceiver() {
		loginReceiver = new LoginStateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_LOGIN);
		filter.addAction(ACTION_RELOGIN);
		filter.addAction(ACTION_LOGOUT);
		getActivity().registerReceiver(loginReceiver, filter);
	}

	/**
	 * Caches the child fragment manager on first use and places a new PersonalDrawerFragment into
	 * menu_view each time it runs. commitAllowingStateLoss lets the commit proceed after state is
	 * saved, and any exception is ignored.
	 */
	public void loadMenuFragment() {
		if(childFragmentManager==null){
			childFragmentManager = getChildFragmentManager();
		}
		FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.menu_view,new PersonalDrawerFragment());
		try {
			fragmentTransaction.commitAllowingStateLoss();
		}catch(Exception e){

		}
	}

	/**
	 * A tap on a drawer item arrives on the main thread and shuts the drawer through lockDrawer.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void closeDrawerEvent(DrawerItemClickEvent event) {
		lockDrawer();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id. The analytics lines after the switch run only when
		// the code reaches the end of the switch; debounced branches that return early skip them.
		switch (v.getId()) {
			// Debounced entry into the public-try list, followed by its own statistics call.
			case R.id.iv_active_entry:
				// 活动入口
				if (!clickEnabled)
					return;
				clickEnabled = false;
				(new Handler()).postDelayed(new Runnable() {
					@Override
					public void run() {
						clickEnabled = true;
					}
				}, clickDebounceMs);
				startActivity(new Intent(getActivity(), PublicTryListActivity.class));
				PersonCenterStats.sendZolTry(pageStartTime);
				break;
			// Avatar, nickname and the login description fall through to one handler: login for
			// guests, the user's home page for logged-in users.
			case R.id.ll_personal_avatar:
				// 点击头像
			case R.id.personal_nickname:
				// 点击昵称
			case R.id.personal_click_login_des:
				if (!loggedIn) {
					eventCode = "828";
					goLogin();
				} else {
					String uid = UserInfoStore.getUserId();
					PersonalMainHomeActivity.launch(getActivity(),
							PersonalPageType.PERSONAL_MY_HOME, uid, "我的关注");

				}
				break;
			case R.id.personal_app_settings:
				// 轻应用条目 --- 设置
				MobclickAgent.onEvent(appInstance, "geren", "geren_shezhi");
				// Debounced through startGuardedActivity; Settings is not among its three names,
				// so only the sendPersonalMain call records this tap.
				startGuardedActivity(Settings.class);
				PersonCenterStats.sendPersonalMain("setting",
						pageStartTime);
				break;
			case R.id.personal_click_login:
				// 点击登录或者前往个人中心的按钮
				if (!clickEnabled)
					return;
				clickEnabled = false;
				(new Handler()).postDelayed(new Runnable() {
					@Override
					public void run() {
						clickEnabled = true;
					}
				}, clickDebounceMs);
				// The same debounced split as the main-layout item: a logged-in user opens their
				// home page, a guest goes to login with event code 828.
				if (loggedIn) {
					MobclickAgent.onEvent(appInstance, "geren", "geren_zhuye");
					String uid = UserInfoStore.getUserId();
					PersonalMainHomeActivity.launch(getActivity(),
							PersonalPageType.PERSONAL_MY_HOME, uid, "我的关注");
				} else {
					eventCode = "828";
					goLogin();
				}
				break;
			case R.id.personal_hot_activity:
				// 热门活动
				MobclickAgent.onEvent(appInstance, "1020");
				startGuardedActivity(BBSActHotListActivity.class);
				break;
			case R.id.personal_level_layout:
				// 达人信息条目 --- 等级
				openLevelPage();
				MobclickAgent.onEvent(appInstance, "geren", "geren_level");
				PersonCenterStats.sendPersonalMain("level",
						pageStartTime);
				break;
			case R.id.personal_like:
				// 点赞
				if (loggedIn) {
					// Logged-in users see their like list; guests go to login.
					PersonalLikeListActivity.start(getContext());
					PersonCenterStats.sendPersonalMain("like",
							pageStartTime);
				} else {
					goLogin();
				}
				break;
			case R.id.personal_main_layout:
				// 达人信息条目 --- 主页
				if (!clickEnabled)
					return;
				clickEnabled = false;
				(new Handler()).postDelayed(new Runnable() {
					@Override
					public void run() {
						clickEnabled = true;
					}
				}, clickDebounceMs);
				if (loggedIn) {
					MobclickAgent.onEvent(appInstance, "geren", "geren_zhuye");
					String uid = UserInfoStore.getUserId();
					PersonalMainHomeActivity.launch(getActivity(),
							PersonalPageType.PERSONAL_MY_HOME, uid, "我的关注");
				} else {
					eventCode = "828";
					goLogin();
				}
				break;
			// Opens the medal page through MyWebActivity and records the Umeng event.
			case R.id.personal_medal_layout:
				// 达人信息条目 --- 勋章
				openMedalPage();
				MobclickAgent.onEvent(appInstance, "geren", "geren_xunzhang");
				break;
			case R.id.personal_my_collect:
				//我的收藏
				eventCode = "829";
				if (loggedIn) {
					startGuardedActivity(MyFavorite2.class);
				} else {
					goLogin();
				}
				break;
			case R.id.personal_my_history:
				// 我的阅读历史（日历）
				eventCode = "1128";
				// The debounce applies only to logged-in users; guests reach goLogin without
				// touching clickEnabled.
				if (loggedIn) {
					if (!clickEnabled)
						return;
					clickEnabled = false;
					(new Handler()).postDelayed(new Runnable() {
						@Override
						public void run() {
							clickEnabled = true;
						}
					}, clickDebounceMs);
					Intent intent = new Intent(getActivity(),
							MyReadActivity.class);
					// Opens MyReadActivity with position 2 and records a from/to pair into the
					// calendar statistics.
					intent.putExtra("position", 2);
					startActivity(intent);
					EventReporter.sendFromToEvent(PersonCenterStats
							.buildPersonalMainFromEvent("readhistory_calender",
									pageStartTime).build(), CalendarStats
							.buildCalendarToEvent("readhistory_calender"));
				} else {
					goLogin();
				}
				break;
			case R.id.personal_my_msgs:
				// 我的消息
				eventCode = "1088";
				if (loggedIn) {
					startGuardedActivity(MessageMainActivity.class);
				} else {
					goLogin();
				}
				break;
			case R.id.personal_my_orders:
				// 我的订单
				eventCode = "1021";
				if (loggedIn) {
					openMyOrders();
					PersonCenterStats.sendPersonalMain(
							"my_orders", pageStartTime);
				} else {
					goLogin();
				}
				break;
			case R.id.personal_my_task:
				// 我的任务
				MobclickAgent.onEvent(appInstance, "geren", "geren_task");
				eventCode = "1089";
				if (loggedIn) {
					startGuardedActivity(MyTaskActivity.class);
					PersonCenterStats.sendPersonalMain(
							"my_mission", pageStartTime);
				} else {
					goLogin();
				}
				break;
			case R.id.personal_publish:
				// 我的发表
				eventCode = "1086";
				if (loggedIn) {
					PersonalMainHomeActivity.launch(getActivity(),
							PersonalPageType.PERSONAL_MY_HOME,
							UserInfoStore.getUserId(), "个人主页");
				} else {
					goLogin();
				}
				break;
			case R.id.personal_recommends_feedback:
				// 轻应用条目 --- 意见反馈
				eventCode = "837";
				startGuardedActivity(AdviceAndFeedback.class);
				PersonCenterStats.sendPersonalMain("feedback",
						pageStartTime);
				break;
			case R.id.personal_score:
				// 我的积分
				eventCode = "1087";
				// Logged-in users get JINDOU_URL formatted with their ssid; guests get the
				// score-mall address from string resources.
				String scoreUrl = loggedIn ? String.format(UserUrls.JINDOU_URL,
						UserInfoStore.getSsid())
						: getActivity().getString(R.string.personal_score_mall_uri);
				Intent scoreIntent = new Intent(getActivity(),
						MyWebActivity.class);
				scoreIntent.putExtra("url", scoreUrl);
				scoreIntent.putExtra("textLength", 20);
				scoreIntent.putExtra("comefrom", "ScoreMall");
				startActivity(scoreIntent);
				EventReporter.sendFromToEvent(
						PersonCenterStats
								.buildPersonalMainFromEvent("zcoin_mall",
										pageStartTime).build(),
						PersonCenterStats
								.buildZcoinMallToEvent());
				break;
			case R.id.personal_sec_hand:
				// 二手市场
				eventCode = "1107";
				openWebUrl(getActivity().getString(R.string.personal_sec_hand_uri));
				break;
			case R.id.personal_select_channel:
				// Opens tag selection only while the KEY_SAVE_OTHER flag is set;
				// select_channel_close clears that flag.
				if (ChannelPreferences
						.getFlag(ChannelPreferences.PrefKey.KEY_SAVE_OTHER)) {
					Intent toFavorite = new Intent(getActivity(),
							InterestSelectTagActivity.class);
					startActivity(toFavorite);
				}
				break;
			case R.id.personal_sign:
				if (!clickEnabled)
					// 防抖
					return;
				clickEnabled = false;
				(new Handler()).postDelayed(new Runnable() {
					@Override
					public void run() {
						clickEnabled = true;
					}
				}, clickDebounceMs);
				// With a network, the tap runs checkSignIn; without one, it opens
				// SignInformationDialog without a signInformation extra and reports check_in.
				if (NetworkUtil.isNetworkAvailable(getActivity())) {
					checkSignIn();
				} else {
					Intent intent = new Intent(getActivity(),
							SignInformationDialog.class);
					startActivity(intent);
					PersonCenterStats.sendPersonalMain(
							"check_in", pageStartTime);
				}
				MobclickAgent.onEvent(appInstance, "geren", "geren_qiandao");
				MobclickAgent.onEvent(appInstance, "geren_qiandao");
				break;
			case R.id.personal_simulation_cuanji:
				// 模拟攒机
				MobclickAgent.onEvent(appInstance, "geren", "geren_diy");
				startGuardedActivity(PriceAssembleConfigActivity.class);
				break;
			case R.id.personal_try_center:
				// 试用中心
				MobclickAgent.onEvent(appInstance, "geren", "geren_shiyong");
				openWebUrl(getActivity().getString(R.string.personal_try_center_uri));
				break;
			case R.id.personal_wallet:
				// 我的钱包
				MobclickAgent.onEvent(appInstance, "geren_wallet");
				if (loggedIn) {
					// startHomeGuarded opens the user's home page; MainWalletActivity only selects
					// its statistics branch.
					startHomeGuarded(MainWalletActivity.class);
					PersonCenterStats.sendPersonalMain(
							"my_wallet", pageStartTime);
				} else {
					goLogin();
				}
				break;
			case R.id.personal_wenda:
				// 我的问答
				MobclickAgent.onEvent(appInstance, "geren", "geren_wenda");
				if (loggedIn) {
					// Like the wallet item, this opens the user's home page through
					// startHomeGuarded.
					startHomeGuarded(MyWenDaActivity.class);
					PersonCenterStats.sendPersonalMain(
							"my_ask", pageStartTime);
				} else {
					goLogin();
				}
				break;
			case R.id.personal_zol_classroom:
				// 课堂
				if (!clickEnabled)
					return;
				clickEnabled = false;
				(new Handler()).postDelayed(new Runnable() {
					@Override
					public void run() {
						clickEnabled = true;
					}
				}, clickDebounceMs);
				// Debounced like the other guarded items, then opens the classroom address in the
				// web view.
				openWebUrl(getActivity().getString(R.string.personal_zol_classroom_uri));
				PersonCenterStats.sendPersonalMain("zolclass",
						pageStartTime);
				MobclickAgent.onEvent(appInstance, "geren", "geren_course");
				MobclickAgent.onEvent(appInstance, "geren_course");
				break;
			// Opens the creation drawer through openDrawer.
			case R.id.rl_chuangzuo:
				openDrawer();
				break;
			// Records the close action, clears the saved-channel flag and calls
			// dismissSelectChannel.
			case R.id.select_channel_close:
				StatisticsReporter.sendChannelClose(pageStartTime, 1);
				ChannelPreferences
						.clearFlag(ChannelPreferences.PrefKey.KEY_SAVE_OTHER);
				dismissSelectChannel();
				break;
			default:
				break;
		}
		// Reports eventCode to both analytics channels for every click that reaches this point,
		// including clicks whose branch never assigned it.
		MobclickAgent.onEvent(appInstance, eventCode);
		com.obtavel.android.util.StatisticsUtil.sendEvent(getActivity(), eventCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: initFields supplies the inflater and preferences, initViews binds the
		// views, and bindClickListeners needs those views to be non-null.
		super.onCreate(savedInstanceState);
		initFields();
		initViews();
		bindClickListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Registers the login receiver and EventBus each time the view is created; the
		// isRegistered check keeps EventBus from rejecting a second register call. Failures are
		// only printed, and the view built in onCreate is returned.
		try {
			registerLoginReceiver();
			if (!(EventBus.getDefault().isRegistered(this))) {
				EventBus.getDefault().register(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both unregistrations run only while an activity is attached.
		if (getActivity() != null) {
			unregisterLoginReceiver();
			if ((EventBus.getDefault().isRegistered(this))) {
				EventBus.getDefault().unregister(this);
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			if (getActivity() != null) {
				if (StringUtils.isNotEmpty(UserInfoStore.getSsid())) {
					loadReadHistory();
				}
			}
			MsgMonitor.getInstance().runOnce();
			pageStartTime = System.currentTimeMillis();
		} else {
			AppLogger.log("个人中心首页 onHiddenChanged("+ hidden +")");
			try {
				long endTime = System.currentTimeMillis();
				long seconds = endTime - pageStartTime;
				Map _params = MineEvents.buildPageDurationParams("个人中心首页", "首页", seconds);
				MineEvents.reportMinePageViewAlt(getActivity(), _params);
			} catch (Exception ex) {
				// nothing
			}
		}
	}

	@Override
	public void onPause() {
		// Ends the Umeng page and reports the time since pageStartTime in the same way as hiding;
		// reporting errors are swallowed.
		super.onPause();
		MobclickAgent.onPageEnd("PersonalMainFragment");

		// 页面时长埋点
		try {
			AppLogger.log("个人中心首页 onPause()");
			long endTime = System.currentTimeMillis();
			long seconds = endTime - pageStartTime;
			Map _params = MineEvents.buildPageDurationParams("个人中心首页", "首页", seconds);
			MineEvents.reportMinePageViewAlt(getActivity(), _params);
		} catch (Exception ex) {
			// nothing
		}
	}

	@Override
	public void onResume() {
		AppLogger.log("个人中心首页 onResume()");
		super.onResume();
		if (!hidden) {
			if (getActivity() != null) {
				if (StringUtils.isNotEmpty(UserInfoStore.getSsid())) {
					loadReadHistory();
				}
			}
		}

		MobclickAgent.onPageStart("PersonalMainFragment");
		boolean haveNewVersion = settingsPrefs.getBoolean("have_new_version"
				+ DeviceInfo.getInstance().appVersion, false);
		boolean is360 = settingsPrefs.getBoolean("is360", false);
		settingsNewTagImage.setVisibility(haveNewVersion ?  View.VISIBLE
				 : View.INVISIBLE);
		MsgMonitor.getInstance().runOnce();

		pageStartTime = System.currentTimeMillis();
	}

	@Override
	public void onStart() {
		super.onStart();
		refreshLoginState();
	}

	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void refreshLevel(LevelUpdateEvent event) {
		if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
			if (event != null) {
				SharedPreferences pre = MAppliction.getInstance()
						.getSharedPreferences("Login", Context.MODE_PRIVATE);
				int level = pre.getInt("login_level", 0);
			}
		}
	}

	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void refreshMedal(MedalUpdateEvent event) {
		if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
			clearMedalImages();
			showMedal("login_medal_sign_man");
			showMedal("login_medal_driver");
			showMedal("login_medal_boss");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshMsg(MessageStatus status) {
		if (status != null) {
			if (status.isHasMsg()) {
				int num = status.getMsgNum();
				if (num > 0) {
					msgsNumRemindText.setText(num + "");
					msgsNumRemindText.setVisibility(View.VISIBLE);
				} else {
					msgsNumRemindText.setVisibility(View.GONE);
				}
			} else {
				msgsNumRemindText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Public entry point that redraws the login-dependent header and counters.
	 */
	public void reloadState() {
		refreshLoginState();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateAvatar(AvatarChangedEvent event) {
		if (isAdded()) {
			Glide.with(getActivity())
					.load(UserInfoStore.getPhotoUrl())
					.placeholder(R.drawable.personal_default_avatar_01)
					.error(R.drawable.personal_default_avatar_01)
					.override(100, 100).dontAnimate()
					.into(avatarImage);
		}
	}

	/**
	 * 登录状态改变广播接收者（登录、退出登录）
	 *
	 */
	class LoginStateReceiver extends BroadcastReceiver {
		/**
		 * Each of the three login actions triggers the same full refresh; a null intent or an
		 * empty or unknown action is ignored.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if (!TextUtils.isEmpty(action)) {
					if (action.equals(ACTION_LOGIN)) { // 登录
						refreshLoginState();
					} else if (action.equals(ACTION_LOGOUT)) { // 退出登录
						refreshLoginState();
					} else if (action.equals(ACTION_RELOGIN)) { // 重新登录
						refreshLoginState();
					}
				}
			}
		}
	}

}
