/*
 * String values written into comment statistics events, grouped in nested classes that
 * CommentStatistics reads as static fields. The group names do not decide which event field a
 * value fills. ClickAction.CLICK becomes the product id, NavigateAction values the product name,
 * and CommentAction values the page id. Because the strings are sent as they are, editing one
 * changes what gets reported.
 */
package com.obtavel.android.statistics.comment;

public class CommentConstants {

    public class ClickAction {
        public static final String CLICK = "click";
    }

    public class NavigateAction {
        public static final String NAVIGATE = "navigate";
        public static final String CLOSE = "close";
        public static final String PAGEFUNCTION = "pagefunction";
    }

    public class InformationType {
        public static final String INFORMATION = "information";
    }


    public class EmptyHolder {

    }


    /**
     * CommentTarget.COMMENT fills the from extra and the to-event product id and name.
     * CommentType.COMMENT holds the same string but fills the category.
     */
    public class CommentTarget {
        public static final String COMMENT = "comment";
    }


    public class CommentType {
        public static final String COMMENT = "comment";
    }


    public class CommentAction {
        public static final String LIKE_COMMENT = "like_comment";
        public static final String COMPLAIN_COMMENT = "complain_comment";
        public static final String SHARE_COMMENT = "share_comment";
        public static final String PUBLISH_COMMENT = "publish_comment";
        public static final String USER_PHONE = "user_phone";
        public static final String BACK = "back";
    }

    /**
     * sendPublishComment picks one of these from its isPublish flag: true gives publish and false
     * gives reply, written as the page name.
     */
    public class PublishType {
        public static final String PUBLISH = "publish";
        public static final String REPLY = "reply";
    }


    /**
     * Keys of the extra JSON sent with comment events. from_article_id goes with every comment
     * sender, and to_pro_id goes only with the user-phone event.
     */
    public class ParamKeys {
        public static final String FROM_ARTICLE_ID = "from_article_id";
        public static final String TO_PRO_ID = "to_pro_id";
        public static final String TO_ARTICLE_ID = "to_article_id";
    }

}
