/*
 * Holds the request URL templates for the tag subscription and follow endpoints, and picks the
 * follow template for a given kind. Callers fill the placeholders with String.format in the order
 * shown, and TopicSubscribeUtil appends signing parameters afterwards.
 */
package com.obtavel.android.subscribe.api;

import com.obtavel.android.manager.UserInfoStore;

public class SubscribeUrls {
    private static final String API_BASE_URL = "http://backend.example";
    private static final String API_BASE_URL_ALT = "http://backend.example";
    public static final String FOCUS_URL = API_BASE_URL + "/Article/Focus/V1?ci=and750&imei=%s&ssid=%s&page=%d";
    public static final String TOPIC_TAG_URL = API_BASE_URL + "/Article/Daogou/Tag/V1?a=Topictag&page=%d&ci=and750&userid=%s&imei=%s";
    public static final String DOCTOR_TAG_URL = API_BASE_URL + "/Article/Daogou/Tag/V1?a=Doctag&page=%d&ci=and750&userid=%s&imei=%s";
    /**
     * The three Taglike templates differ only in ztype. TopicSubscribeUtil uses 2 in subscribeTag,
     * 3 in subscribeTopic and 1 in checkTagLike, each formatted as ztag, tagid, user id, then the
     * last slot.
     */
    public static final String TAG_LIKE_TYPE2_URL = API_BASE_URL + "/Article/Daogou/Tag/V1?a=Taglike&ztype=2&ztag=%d&tagid=%s&ci=and750&userid=%s&imei=%s";
    public static final String TAG_LIKE_TYPE3_URL = API_BASE_URL + "/Article/Daogou/Tag/V1?a=Taglike&ztype=3&ztag=%d&tagid=%s&ci=and750&userid=%s&imei=%s";
    public static final String TAG_LIKE_TYPE1_URL = API_BASE_URL + "/Article/Daogou/Tag/V1?a=Taglike&ztype=1&ztag=%d&tagid=%s&ci=and750&userid=%s&imei=%s";
    public static final String TAG_URL = API_BASE_URL + "/Article/Daogou/Tag/V1?a=Tag&tagid=%s&ci=and750&userid=%s&imei=%s";
    public static final String RED_POINT_URL = API_BASE_URL + "/Article/Daogou/Tag/V1?a=Redpoint&ci=and750&userid=%s&imei=%s";
    /**
     * The arguments are the user id, the page number and the list type, in that order.
     */
    public static final String FOLLOW_LIST_URL = API_BASE_URL + "/Article/FollowList/V1?ci=and766&userid=%s&page=%d&type=%d";
    public static final String FOLLOW_URL = API_BASE_URL+"/User/Follow/V1?ci=and766&userId=%s&followUserId=%s&type=%s";
    public static final String FOLLOW_EDITOR_URL = API_BASE_URL+"/User/FollowEditor/V1?ci=and766&userId=%s&editorId=%s&type=%s";

    /**
     * Kind "1" selects FOLLOW_URL and "2" selects FOLLOW_EDITOR_URL. Any other kind, including
     * null, returns null, so callers must check the result. For example, buildFollowUrl("1", "2",
     * "42") fills the editor template with the current user id, editorId 42 and type 1.
     */
    public static String buildFollowUrl(String type,String kind,String id){
        if("1".equals(kind)){
            return String.format(FOLLOW_URL, UserInfoStore.getUserId(),id, type);
        }else if("2".equals(kind)){
            return String.format(FOLLOW_EDITOR_URL, UserInfoStore.getUserId(),id, type);
        }
        return null;
    }
}
