/*
 * Turns a NewsItem into the strings and JSON keys that describe it in statistics events. Each
 * method taking a NewsItem reads the item's getCommentCount() value, directly or through another
 * method, as a content-type code and picks a result with a switch or if-chain. The same codes,
 * such as 5, 10, 18, 27 and 32, recur across methods and must be changed together. putFromInfo and
 * putToInfo write id fields into a caller's JSONObject and return that same object. The class has
 * no state and all methods are static.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.renew.news.model.NewsItem;

import org.json.JSONObject;

public class ArticleEventMapper {

    /**
     * Maps the code to a source group: 10 gives bbs, 18 and 31 public, 27 ask, 28 and 29
     * pro_library, and 32 to 34 aroundgoods. Codes 5, 6, 9 and 21 give information, and so does
     * any unlisted code, since the switch has no default branch.
     */
    public static String getSourceType(NewsItem newsItem) {
        String sourceType = "information";
        // getCommentCount() is read as the content type here and in each mapper below; a null
        // newsItem throws NullPointerException before any switch runs.
        int contentType = newsItem.getCommentCount();
        switch (contentType) {
            case 5:
            case 6:
            case 9:
            case 21:
                sourceType = "information";
                break;
            case 10:
                sourceType = "bbs";
                break;
            case 18:
            case 31:
                sourceType = "public";
                break;
            case 27:
                sourceType = "ask";
                break;
            case 28:
            case 29:
                sourceType = "pro_library";
                break;
            case 32:
            case 33:
            case 34:
                sourceType = "aroundgoods";
                break;
        }

        return sourceType;
    }

    /**
     * Unlike getSourceType, most codes take the channel from the item's getExtraTwentyFive()
     * value, including 5, 6, 9, 21 and the default branch. Only 10, 18 and 31, 27, 28 and 29, and
     * 32 to 34 get fixed keys, so for every other code the result is whatever getExtraTwentyFive()
     * returns.
     */
    public static String getChannelKey(NewsItem newsItem) {
        String channelKey = "pro";
        int contentType = newsItem.getCommentCount();
        switch (contentType) {
            case 5:
                channelKey = newsItem.getExtraTwentyFive();//直播
                break;
            case 6:
                channelKey = newsItem.getExtraTwentyFive();//图说
                break;
            case 9:
                channelKey = newsItem.getExtraTwentyFive();
                break;
            case 10:
                channelKey = "bbs_channel";
                break;
            case 18:
            case 31:
                channelKey = "internal_browser";//内部浏览器
                break;
            case 21:
                channelKey = newsItem.getExtraTwentyFive();
                break;
            case 27:
                channelKey = "question_channel";
                break;
            case 28:
            case 29:
                channelKey = "pro";
                break;
            case 32:
            case 33:
            case 34:
                channelKey = "aroundgoods";
                break;
            default:
                channelKey = newsItem.getExtraTwentyFive();
                break;
        }
        return channelKey;
    }

    /**
     * Gives a finer page key than getPageName. Codes 28 and 29 split here into detail and
     * remark_detail_quality_remark although getSourceType groups them. Codes 32 and 33 give
     * mini_guide while 34 gives guide_article. Unlisted codes reach common_article through the
     * default branch, so code 7 gives common_article.
     */
    public static String getPageType(NewsItem newsItem) {
        String pageKey = "mini_guide";
        int contentType = newsItem.getCommentCount();
        switch (contentType) {
            case 5:
                pageKey = "live_article";
                break;
            case 6:
                pageKey = "photo_article";//图说id
                break;
            case 9:
                pageKey = "video_article";//视频id
                break;
            case 10:
                pageKey = "post_detail";//帖子id
                break;
            case 18:
            case 31:
                pageKey = "internal_browser";
                break;
            case 21:
                pageKey = "topic_article";//的专题id
                break;
            case 27:
                pageKey = "answer_detail";//问答

                break;
            case 28:
                pageKey = "detail";//产品库
                break;
            case 29:
                pageKey = "remark_detail_quality_remark";//点评id
                break;
            case 32:
            case 33:
                pageKey = "mini_guide";
                break;
            case 34:
                pageKey = "guide_article";
                break;
            default:
                pageKey = "common_article";
                break;
        }
        return pageKey;
    }

    /**
     * A coarser name than getPageType: 5, 6, 9 and 21 all give article, 32 to 34 all give
     * guide_detail, and 29 gives remark_detail. With no default branch, an unlisted code such as 7
     * keeps the initial article.
     */
    public static String getPageName(NewsItem newsItem) {
        String pageName = "article";
        int contentType = newsItem.getCommentCount();
        switch (contentType) {
            case 5:
            case 6:
            case 9:
                pageName = "article";
                break;
            case 10:
                pageName = "post_detail";//帖子id
                break;
            case 18:
                pageName = "internal_browser";
                break;
            case 21:
                pageName = "article";
                break;
            case 27:
                pageName = "answer_detail";//问答
                break;
            case 28:
                pageName = "detail";//产品库
                break;
            case 29:
                pageName = "remark_detail";//点评id
                break;
            case 31:
                pageName = "internal_browser";
                break;
            case 32:
            case 33:
            case 34:
                pageName = "guide_detail";
                break;
        }
        return pageName;
    }

    /**
     * Writes from_ id keys for the item into jsonObject in place and returns the same instance.
     * Each code reads a different getter: 10 writes three keys from getPlayUrl, getThumbnailSmall
     * and getChannelName, and 18 writes url_link without a from_ prefix. Code 27 reads
     * getExtraTwentyOne and 31 reads getThumbnail, while 29, 32, 33 and 34 read getAuthor, as does
     * the fallback key from_article_id. Code 28 has no branch here and falls to from_article_id.
     */
    public static JSONObject putFromInfo(JSONObject jsonObject, NewsItem newsItem) {
        int contentType = newsItem.getCommentCount();
        // A null jsonObject makes put throw NullPointerException inside the try; it is caught, so
        // the method then returns null.
        try {
            if (contentType == 10) {
                String from_bbs_type = newsItem.getPlayUrl();
                String from_forum_id = newsItem.getThumbnailSmall();
                String from_post_id = newsItem.getChannelName();

                // org.json's put removes the key when the value is null, so a getter returning
                // null leaves no key rather than a null entry.
                jsonObject.put("from_bbs_type", from_bbs_type);
                jsonObject.put("from_forum_id", from_forum_id);
                jsonObject.put("from_post_id", from_post_id);
            } else if (contentType == 18) {
                String from_url_link = newsItem.getThumbnail();//外部链接
                jsonObject.put("url_link", from_url_link);
            } else if (contentType == 27) {
                String from_question_id = newsItem.getExtraTwentyOne();
                jsonObject.put("from_question_id", from_question_id);
            } else if (contentType == 29) {
                String from_quality_remark_id = newsItem.getAuthor();
                jsonObject.put("from_quality_remark_id", from_quality_remark_id);
            } else if (contentType == 31) {
                String from_zolclass_id = newsItem.getThumbnail();
                jsonObject.put("from_zolclass_id", from_zolclass_id);
            } else if (contentType == 32) {
                String from_mini_guide_id = newsItem.getAuthor();
                jsonObject.put("from_mini_guide_id", from_mini_guide_id);
            } else if (contentType == 33) {
                String from_mini_guide_id = newsItem.getAuthor();
                jsonObject.put("from_mini_guide_id", from_mini_guide_id);
            } else if (contentType == 34) {
                String from_guide_article_id = newsItem.getAuthor();
                jsonObject.put("from_guide_article_id", from_guide_article_id);
            } else {
                String fromAuthor = newsItem.getAuthor();
                jsonObject.put("from_article_id", fromAuthor);
            }

        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * Mirrors putFromInfo with to_ keys, plus two branches putFromInfo lacks: 28 writes to_pro_id
     * and 30 writes to_diy_detail_id, both from getAuthor. For code 18 both methods write the same
     * unprefixed url_link key, so putting from and to info into one object leaves only the value
     * written second.
     */
    public static JSONObject putToInfo(JSONObject jsonObject, NewsItem newsItem) {
        int contentType = newsItem.getCommentCount();
        try {
            if (contentType == 10) {
                String to_bbs_type = newsItem.getPlayUrl();
                String to_forum_id = newsItem.getThumbnailSmall();
                String to_post_id = newsItem.getChannelName();

                jsonObject.put("to_bbs_type", to_bbs_type);
                jsonObject.put("to_forum_id", to_forum_id);
                jsonObject.put("to_post_id", to_post_id);
            } else if (contentType == 18) {
                String to_url_link = newsItem.getThumbnail();//外部链接
                jsonObject.put("url_link", to_url_link);
            } else if (contentType == 27) {
                String to_question_id = newsItem.getExtraTwentyOne();
                jsonObject.put("to_question_id", to_question_id);
            } else if (contentType == 28) {
                String to_diy_detail_id = newsItem.getAuthor();
                jsonObject.put("to_pro_id", to_diy_detail_id);
            } else if (contentType == 29) {
                String to_diy_detail_id = newsItem.getAuthor();
                jsonObject.put("to_quality_remark_id", to_diy_detail_id);
            } else if (contentType == 30) {
                String to_diy_detail_id = newsItem.getAuthor();
                jsonObject.put("to_diy_detail_id", to_diy_detail_id);
            } else if (contentType == 31) {
                String to_zolclass_id = newsItem.getThumbnail();
                jsonObject.put("to_zolclass_id", to_zolclass_id);
            } else if (contentType == 32) {
                String to_mini_guide_id = newsItem.getAuthor();
                jsonObject.put("to_mini_guide_id", to_mini_guide_id);
            } else if (contentType == 33) {
                String to_mini_guide_id = newsItem.getAuthor();
                jsonObject.put("to_mini_guide_id", to_mini_guide_id);
            } else if (contentType == 34) {
                String to_guide_article_id = newsItem.getAuthor();
                jsonObject.put("to_guide_article_id", to_guide_article_id);
            } else {
                String fromAuthor = newsItem.getAuthor();
                jsonObject.put("to_article_id", fromAuthor);
            }

        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * Takes the code directly rather than a NewsItem. The nested conditional checks 5, 6, 9, 21,
     * 32, 33 and 34 in turn and returns common_article for anything else, including 10 and 18,
     * which getEventTypeKey names separately.
     */
    public static String getContentTypeName(int type) {
        return type == 5 ? "live_article" : type == 6 ? "photo_article" : type == 9 ? "video_article" :
                type == 21 ? "topic_article " : type == 32 ? "thread " : type == 33 ? "mini_guide " : type == 34 ? "dealer_guide_article " : "common_article";
    }

    /**
     * Switch over the same codes. 32 and 33 share mini_guide and 28 yields to_pro_id. Codes with
     * no case, such as 30, keep common_article because there is no default branch.
     */
    public static String getEventTypeKey(int contentType) {
        String typeName = "common_article";
        switch (contentType) {
            case 5:
                typeName = "live_article";
                break;
            case 6:
                typeName = "photo_article";//图说id
                break;
            case 9:
                typeName = "video_article";//视频id
                break;
            case 10:
                typeName = "bbs";//帖子id
                break;
            case 18:
                typeName = "url";
                break;
            case 21:
                typeName = "topic_article ";//的专题id
                break;
            case 27:
                typeName = "ask";//问答
                break;
            case 28:
                typeName = "to_pro_id";//产品库
                break;
            case 29:
                typeName = "quality_remark";//点评id
                break;
            case 31:
                typeName = "zolclass";
                break;
            case 32:
            case 33:
                typeName = "mini_guide";
                break;
            case 34:
                typeName = "dealer_guide_article";
                break;
        }
        return typeName;
    }

    /** The channel key, under the name the article detail page asks for it. */
    public static String getPageFunction(NewsItem newsItem) {
        // Follows getChannelKey exactly, including its getExtraTwentyFive() fallback.
        return getChannelKey(newsItem);
    }

    /** The page name, under the name the article detail page asks for it. */
    public static String getSubPage(NewsItem newsItem) {
        // Returns getPageName's result, not getPageType's, so code 29 gives remark_detail.
        return getPageName(newsItem);
    }

    /** Adds the from_* keys, as putFromInfo. */
    public static JSONObject appendParams(JSONObject jsonObject, NewsItem newsItem) {
        return putFromInfo(jsonObject, newsItem);
    }
}
