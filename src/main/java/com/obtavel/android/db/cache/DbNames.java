/*
 * Holds the database file names the cache classes open, and the OrderType codes stamped into
 * orderStatus: UP 1, DOWN 2, DEFAULT 3. Descending sorts on that column therefore list DEFAULT
 * rows first.
 */
package com.obtavel.android.db.cache;

/**
 * 用来声明数据库名称
 */
public class DbNames {
    public static String articleDbName = "article.db";
    public static String videoDbName = "article_video.db";
    public static String subscribeDbName = "article_subscribe.db";

    public static String refreshTipsDbName = "refresh_tips.db";

    public static String bbsQaDbName = "bbs_qa.db";
    public enum OrderType {
        UP(1), DOWN(2), DEFAULT(3);
        private int value;
        private OrderType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
