/*
 * Builds request URLs or JSON bodies for the personal-centre, forum, comment and account
 * endpoints, hands each to NetConnect and returns the response body as an unparsed string. Apart
 * from the two WeChat calls, the doRequestNoimei helpers concatenate their arguments into a query
 * string and append BBS_PUBLIC_PARAM; several also append
 * MAppliction.getInstance().getInfoForGetRequest(). Login and registration instead fill a
 * JSONObject with the arguments plus device fields read from MAppliction statics, add a token from
 * md5, and POST it. Every method is static and keeps no state between calls.
 */
package com.obtavel.android.personal.api;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalAccessor {

    // 热议话题
    public final static String PERSONAL_ACTIVITIES = "http://lib.wap.app.example/ipj/client_user_ads.php";

    /**
     * Shared version parameter; with versonCode 25 it is "vs=and25". It is fixed when the class
     * initializes, so it keeps the versonCode value MAppliction held at that moment.
     */
    private static final String BBS_PUBLIC_PARAM = "vs=and" + MAppliction.versonCode;

    public final static String SOKET_DIRECT_URL = "http://direct.wap.app.example/";

    /**
     * 热议话题
     *
     * @throws IOException
     * @throws ClientProtocolException
     */
    public static String getActivitiesTopics(String location, String cid) throws ClientProtocolException, IOException {

        // location and cid are inserted as given, producing for example
        // "...client_user_ads.php?location=L&cid=C&vs=and25".
        String url = PERSONAL_ACTIVITIES + "?location=" + location + "&cid=" + cid + "&" + BBS_PUBLIC_PARAM;
        return NetConnect.doRequestNoimei(url);
    }

    /**
     * 获得签到信息
     *
     * @throws IOException
     * @throws ClientProtocolException
     */
    public static String getSignInformation(String ssid) throws ClientProtocolException, IOException {

        // The ssid identifies the user; the result is the sign-in calendar check with the version
        // parameter appended.
        String Url = "http://direct.wap.app.example/bbs/my/calendarCheck.php" + "?ssid=" + ssid + "&" + BBS_PUBLIC_PARAM;

        return NetConnect.doRequestNoimei(Url);
    }

    /**
     * 获得用户发贴,回帖,评论,我的收藏总数
     *
     * @throws IOException
     * @throws ClientProtocolException
     */
    public static String getUserStatisticsNum(String ssid) throws ClientProtocolException, IOException {

        // Same ssid-plus-version query as the sign-in call, aimed at the user count endpoint.
        String url = "http://direct.wap.app.example/bbs/my/getUserCount.php" + "?ssid=" + ssid + "&" + BBS_PUBLIC_PARAM;

        return NetConnect.doRequestNoimei(url);
    }

    // 阅点记日历请求数据
    public final static String READ_CALENDAR = "http://direct.wap.app.example/ipj/readCalender/?v=1.0";

    /**
     * 阅点记-本月足迹
     *
     * @throws ClientProtocolException
     * @throws IOException
     */
    public static String getReadCalendarData(String ssid, String type, String param)
            throws ClientProtocolException, IOException {

        // READ_CALENDAR already ends with "?v=1.0", so every added parameter, including ssid,
        // starts with "&".
        String url = READ_CALENDAR + "&ssid=" + ssid + "&type=" + type + "&param=" + param + "&" + BBS_PUBLIC_PARAM;

        return NetConnect.doRequestNoimei(url);

    }

    /**
     * 任务中心接口
     */
    public final static String TRANSFER_TASKSTATE = "http://direct.wap.app.example/bbs/my/addTask.php";

    public static String transferTaskState(String ssid, String actType) throws ClientProtocolException, IOException {

        // The device information string from getInfoForGetRequest is concatenated directly after
        // the version parameter.
        String url = TRANSFER_TASKSTATE + "?ssid=" + ssid + "&actType=" + actType + "&" + BBS_PUBLIC_PARAM
                + MAppliction.getInstance().getInfoForGetRequest();

        return NetConnect.doRequestNoimei(url);
    }

    /**
     * 输入邀请码时送积分
     */
    public final static String INVITE_FRIENDS_URL = "http://direct.wap.app.example/bbs/my/getShareStr.php?ssid=%s";

    /**
     * Posts the entered invitation string to addInviteCode.php. shareStr is URL-encoded as UTF-8
     * so characters such as "&" or "=" in it stay inside its own value, while ssid is inserted as
     * given.
     */
    public static String getInvitationCodeTask(String ssid, String shareStr) throws ClientProtocolException, IOException {

        String url = "http://direct.wap.app.example/bbs/my/addInviteCode.php?ssid=" + ssid + "&shareStr="
                + URLEncoder.encode(shareStr, "UTF-8") + "&" + BBS_PUBLIC_PARAM + MAppliction.getInstance().getInfoForGetRequest();

        return NetConnect.doRequestNoimei(url);
    }

    public final static String SAVEUSERINFO = "http://direct.wap.app.example/user/saveInfo.php";

    public static String uploadUserInfo(String userId, String timestamp, String token, String nickname, String photo,
                                        String sex, String phone, String qq) throws ClientProtocolException, IOException {

        // Only nickname is URL-encoded; timestamp and token are supplied by the caller and not
        // computed here.
        String url = SAVEUSERINFO + "?userid=" + userId + "&t=" + timestamp + "&token=" + token + "&nickname=" + URLEncoder.encode(nickname, "UTF-8")
                + "&photo=" + photo + "&sex=" + sex + "&phone=" + phone + "&qq=" + qq + "&" + BBS_PUBLIC_PARAM
                + MAppliction.getInstance().getInfoForGetRequest();

        return NetConnect.doRequestNoimei(url);
    }

    /**
     * 获取微信获取用户个人接口
     */
    public static String getWeiXinToken(String appID, String secret, String code, String grant_type)
            throws ClientProtocolException, IOException {

        // Exchanges a WeChat OAuth code for an access token; the host is external, so neither the
        // version parameter nor device information is appended.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + appID + "&secret=" + secret + "&code="
                + code + "&grant_type=" + grant_type;

        return NetConnect.doRequestNoimei(url);
    }

    /**
     * 获取微信获取用户个人接口
     */
    public static String getWeiXinUserInfo(String token, String openID) throws ClientProtocolException, IOException {

        // Uses the token and openid returned by getWeiXinToken to fetch the WeChat user profile.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openID;

        return NetConnect.doRequestNoimei(url);
    }

    /**
     * 获取评论列表
     */
    public final static String COMMENT_URL = "http://direct.wap.app.example/ipj/myComment/?v=1.0&page=%s&replyStatus=%s&type=%s&userid=%s";

    public static String getCommentList(String userid, String type, String status, String page) throws ClientProtocolException, IOException {

        // Format arguments follow the placeholder order, not the parameter order:
        // getCommentList("42", "1", "0", "3") gives
        // "...page=3&replyStatus=0&type=1&userid=42&vs=and25".
        String url = String.format(COMMENT_URL, page, status, type, userid) + "&" + BBS_PUBLIC_PARAM;

        return NetConnect.doRequestNoimei(url);

    }

    /**
	 * 忘记密码
	 */
	public final static String FORGET_PASS_URL="http://m.app.example/user/forget.php?fromClient=android";

	public final static String COMMENT_COUNTS_URL = "http://lib.wap.app.example/ipj/user_reply_count.php?userid=%s";

    /**
     * 我的评论与点赞数量
     */
    public static String getCommentCounts(String userId) throws ClientProtocolException, IOException {
        // The template already carries "?userid=", so the version parameter is joined with "&".
        String url = String.format(COMMENT_COUNTS_URL, userId) + "&" + BBS_PUBLIC_PARAM;
        return NetConnect.doRequestNoimei(url);
    }

    public final static String COMMENT_AGREE_URL = "http://lib.wap.app.example/ipj/commentSupport/?v=1.0&docid=%s&replyid=%s&userid=%s";

    /**
     * 点赞
     */
    public static String getCommentAgree(String articleId, String replyId, String userId ) throws ClientProtocolException, IOException {
        // Arguments fill docid, replyid and userid in that order.
        String url = String.format(COMMENT_AGREE_URL, articleId, replyId, userId) + "&" + BBS_PUBLIC_PARAM;
        return NetConnect.doRequestNoimei(url);
    }

	 /**
     * 活动提醒
     * @return
     * @throws IOException
     * @throws ClientProtocolException
     */
    public final static String PERSONAL_ACTICITIES_REMIND = "http://lib.wap.app.example/bbs/my/checkActiveStatus.php";
    public static String getActivitysRemind(String userId, String lastTime ) throws ClientProtocolException, IOException {
		// lastTime is passed through unchanged, so its format is whatever the caller holds.
		String url = PERSONAL_ACTICITIES_REMIND + "?userid=" +userId+"&lastTime="+lastTime + "&" + BBS_PUBLIC_PARAM + MAppliction.getInstance().getInfoForGetRequest();
        return NetConnect.doRequestNoimei(url);
    }

	 /**
     * 获取邀请码
     */
    public static String getInviteCode(String ssid) throws ClientProtocolException, IOException {
        // INVITE_FRIENDS_URL takes the ssid through its single %s placeholder before the version
        // and device parameters are added.
        String url = String.format(INVITE_FRIENDS_URL,ssid) + "&" + BBS_PUBLIC_PARAM + MAppliction.getInstance().getInfoForGetRequest();
        return NetConnect.doRequestNoimei(url);
    }

	private static final String REGISTER_GET_CODE_URL = "https://direct.wap.app.example/user/getPhoneCode.php";

	private static final String REGISTER_CODE_CHECK_URL = "http://direct.wap.app.example/user/checkPhoneCode.php";

	private static final String REGISTER_NICK_URL = "https://direct.wap.app.example/user/phoneRegisterDo.php";

	private static final String SOKET_URL = "http://lib.wap.app.example/";

	public final static String LOGIN_URL = "https://service.app.example/user/ajax/libwapLogin.php";

	 /**
     * 计算字符串的MD5值,返回32位十六进制字符串
     * @param text
     * @return
     */
    public static String md5(String text) {
        MessageDigest digest;
        String returnStr = "";
        try {
            digest = MessageDigest.getInstance("MD5");

            // getBytes() uses the platform default charset, so the same text can hash differently
            // where that charset differs.
            digest.update(text.getBytes());
            byte[] b = digest.digest();

            // Signum 1 reads the 16 digest bytes as a non-negative number; toString(16) drops
            // leading zeros, so a digest whose first byte is 0x0f yields only 31 hex digits.
            returnStr = new BigInteger(1, b).toString(16);

            // Left-pads back to 32 digits; in the 0x0f case a single "0" is prepended.
            while (returnStr.length() < 32) {
                returnStr = "0" + returnStr;
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the trace is printed and the initial empty result is returned.
            e.printStackTrace();
        }
        return returnStr;
    }

    /**
	 *
	 * @param phoneNum
	 * @param password
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String registerGetCode(String phoneNum, String password,
			Context c) throws ClientProtocolException, IOException {

		// The token is the lower-case hex MD5 of the phone number, a fixed separator string and
		// the password, the same formula login uses with userId in place of the phone number.
		String md5Pass = md5(phoneNum + "*TOKEN_SALT_PLACEHOLDER*" + password);
		JSONObject json = new JSONObject();
		// If any put throws JSONException, the trace is printed and the request is still posted
		// with the keys added before the failure.
		try {
			json.put("phone", phoneNum);
			json.put("password", password);
			json.put("token", md5Pass);
			// Same "and" plus versonCode value as BBS_PUBLIC_PARAM, but read at call time rather
			// than at class initialization.
			json.put("vs","and"+MAppliction.versonCode);
			json.put("LONGITUDE", MAppliction.longitude);
			json.put("LATITUDE", MAppliction.latitude);
			json.put("TERMINAL_TYPE", MAppliction.TerminalType);
			json.put("OS_TYPE", MAppliction.osType);
			json.put("STATION_ID", MAppliction.cellId);
			// cellId is sent under both STATION_ID and COMMUNITY_CODE.
			json.put("COMMUNITY_CODE", MAppliction.cellId);
			json.put("IMEI_CODE", MAppliction.imei);
			json.put("IMSI_CODE", MAppliction.imsi);
			json.put("MAC_ADDRESS", MAppliction.mac);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The body is the JSON text of the object; the response is returned as received.
		return NetConnect.requestPost(REGISTER_GET_CODE_URL, json.toString());
	}

	/**
	 *
	 * @param phoneNum
	 * @param code
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String registerCodeCheck(String phoneNum, String code,
			Context c) throws ClientProtocolException, IOException {

		// The code check sends no password or token, only the phone number, the code and the
		// device fields.
		JSONObject json = new JSONObject();
		try {
			json.put("phone", phoneNum);
			json.put("code", code);
			json.put("vs", "and" + MAppliction.versonCode);
			json.put("LONGITUDE", MAppliction.longitude);
			json.put("LATITUDE", MAppliction.latitude);
			json.put("TERMINAL_TYPE", MAppliction.TerminalType);
			json.put("OS_TYPE", MAppliction.osType);
			json.put("STATION_ID", MAppliction.cellId);
			json.put("COMMUNITY_CODE", MAppliction.cellId);
			json.put("IMEI_CODE", MAppliction.imei);
			json.put("IMSI_CODE", MAppliction.imsi);
			json.put("MAC_ADDRESS", MAppliction.mac);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return NetConnect.requestPost(REGISTER_CODE_CHECK_URL, json.toString());
	}

	/**
	 *
	 * @param phoneNum
	 * @param password
	 * @param code
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String registerNick(String phoneNum, String password,
			String code, String nickName,String inviteCode, String agent, Context c)
			throws ClientProtocolException, IOException {

		JSONObject json = new JSONObject();
		// Token uses the same phone-separator-password formula as registerGetCode.
		String md5Pass = md5(phoneNum + "*TOKEN_SALT_PLACEHOLDER*" + password);
		try {
			json.put("phone", phoneNum);
			json.put("password", password);
			json.put("token", md5Pass);
			json.put("code", code);
			json.put("nickName", nickName);
			json.put("agent", agent);
			json.put("vs", "and" + MAppliction.versonCode);
			// Longitude and latitude are converted to strings here, whereas the other JSON
			// builders put the MAppliction values as they are.
			json.put("LONGITUDE","" + MAppliction.longitude);
			json.put("LATITUDE","" + MAppliction.latitude);
			json.put("TERMINAL_TYPE", MAppliction.TerminalType);
			json.put("OS_TYPE", MAppliction.osType);
			// This body also sends language and software type, and omits the station, IMEI and
			// IMSI fields the other JSON builders include.
			json.put("OS_LANG", MAppliction.language);
			json.put("SOFT_TYPE", MAppliction.softType);
			json.put("MAC_ADDRESS", MAppliction.mac);
			// TextUtils.isEmpty is true for null and for "", so shareStr is sent only when an
			// invitation code was entered.
			if (!TextUtils.isEmpty(inviteCode)) {
				json.put("shareStr", inviteCode);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return NetConnect
				.requestPost(REGISTER_NICK_URL, json.toString());
	}

	/**
	 * 用户登录接口 token = md5(user+”*TOKEN_SALT_PLACEHOLDER*”+pswd)
	 */
	public static String login(String userId, String password)
			throws ClientProtocolException, IOException {

		JSONObject json = new JSONObject();
		// Token is md5 of userId, the fixed separator and the password, matching the formula in
		// the comment above.
		String md5Pass = md5(userId + "*TOKEN_SALT_PLACEHOLDER*" + password);
		try {
			json.put("userid", userId);
			json.put("password", password);
			json.put("token", md5Pass);
			json.put("vs", "and"+MAppliction.versonCode);
			json.put("LONGITUDE", MAppliction.longitude);
			json.put("LATITUDE", MAppliction.latitude);
			json.put("TERMINAL_TYPE", MAppliction.TerminalType);
			json.put("OS_TYPE", MAppliction.osType);
			json.put("STATION_ID", MAppliction.cellId);
			json.put("COMMUNITY_CODE", MAppliction.cellId);
			json.put("IMEI_CODE", MAppliction.imei);
			json.put("IMSI_CODE", MAppliction.imsi);
			json.put("MAC_ADDRESS", MAppliction.mac);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Login goes to a different host from registration; the response body is returned
		// unparsed.
		return NetConnect.requestPost(LOGIN_URL, json.toString());
	}

	public final static String SAVEUSERHEAD = "http://service.app.example/user/ajax/uploadfile.php";

	public final static String CHIPS_ORDER_URL = "http://mall.app.example/index.php?c=CrowdFund_Order";
	public final static String MESSAGE_VERIFCATION = "http://service.app.example/user/ajax/siteLogin/quickSendCode.php";

	public final static String MESSAGE_VERIFCATION_LOGIN = "http://service.app.example/user/ajax/siteLogin/quickLogin.php";

	// 修改密码
	public final static String MODIFY_PASSWORD = "https://direct.wap.app.example/user/modifyPwd.php";

	// 设置密码
	public final static String SET_PASSWORD = "https://direct.wap.app.example/user/setPwd.php";

	// 用户登录系统调入数据接口
	public final static String USER_LOGIN_INGO_URL = "http://direct.wap.app.example/user_login.php";

	public final static String MY_ORDER = "http://mall.app.example/index.php?c=Tuan_MyLogistics&orderStatus=0&noShow=1";
	public final static String MALL_ORDER_URL = "http://mall.app.example/index.php?c=Shop_OrderManage&appOrderStatus=0";
	/**
	 * 用户登录统计接口
	 */

	public static String statisticsLogin(String userid, String logintype)
			throws IOException {
		// t carries the current time in milliseconds, so each call builds a distinct URL; ref is
		// sent empty and osType is fixed to "and".
		String url = "http://apppv.app.example/pvhitzol.gif?t="
				+ Calendar.getInstance().getTimeInMillis() + "&url=login"
				+ "&UserIMEI=" + MAppliction.imei + "&ref=" + "&userid="
				+ userid + "&loginType=" + logintype + "&osType="
				+ "and";

        // Uses requestGet rather than doRequestNoimei, and appends neither BBS_PUBLIC_PARAM nor
        // the device information.
        return NetConnect.requestGet(url);

    }
}
