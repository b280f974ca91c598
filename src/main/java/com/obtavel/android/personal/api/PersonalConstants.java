/*
 * Holds URL and parameter constants for personal-centre, forum and comment endpoints; nothing here
 * sends a request. Templates with format placeholders must be filled in placeholder order:
 * GET_MY_COLLECTION takes ssid, an integer page, type and an integer perNum, and passing a String
 * where %d stands makes String.format throw.
 */
package com.obtavel.android.personal.api;

import com.obtavel.android.MAppliction;

public class PersonalConstants {
    // 热议话题
    public final static String PERSONAL_ACTIVITIES = "http://lib.wap.app.example/ipj/client_user_ads.php";
    /**
     * Same "vs=and" plus versonCode value as PersonalAccessor's parameter, fixed when this class
     * initializes.
     */
    public static final String PERSONAL_PUBLIC_PARAM =  "vs=and" +MAppliction.versonCode ;

    public final static String SORKET_URL = "http://lib.wap.app.example/bbs/client";

    public final static String SORKET_MY_URL = "http://lib.wap.app.example/bbs/my";

    private final static String SOKET_URL = "http://lib.wap.app.example/";

    // 获得签到信息
    public final static String SIGN_INFORMATION = "http://direct.wap.app.example/bbs/my/calendarCheck.php";

    // 获得用户发贴,回帖,评论,我的收藏总数
    public final static String USER_STATISTICS = "http://direct.wap.app.example/bbs/my/getUserCount.php";

    // 我的收藏
    public final static String GET_MY_COLLECTION = "http://direct.wap.app.example/bbs/my/getMyCollection.php?ssid=%s&page=%d&type=%s&perNum=%d";

    public final static String GENERAL_TASK = "http://direct.wap.app.example/bbs/my/getMyTask.php";

    // 邀请码
    public final static String INVITATIONCODE = "http://direct.wap.app.example/bbs/my/addInviteCode.php";

    // 提交记录接口
    public final static String DOC_READ_CALENDAR = "http://direct.wap.app.example/ipj/readCalender/uploadRecord/";

    /**
     * 消息接口
     */
    public final static String PERSONAL_MSG_URL = "http://direct.wap.app.example/bbs/my/getMyMessage.php?ssid=%s&page=%d";

    // 论坛发帖回帖接口
    public final static String BBS_REPLAY = "http://direct.wap.app.example/reply.php";

    /**
     * 点赞
     */
    public static final String COMMENT_AGREE_URL = "http://lib.wap.app.example/ipj/commentSupport/?v=1.0&docid=%s&replyid=%s&userid=%s";

}
