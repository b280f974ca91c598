/*
 * Holds the currently selected search channel in one lazily created, process-wide instance that
 * starts at NEWS; SearchUtils reads it to name and number the channel.
 */
package com.obtavel.android.parser;

/***********************************************
 * 功能: 搜索频道管理类，单例，保存记录当前的搜索频道
 *        如综合，产品，论坛等
 ***********************************************/
public class SearchChannel {

    public enum SearchType {
        NEWS, PRODUCT, BBS, BBS_INTERLOCUTION, SHOPPING
    }

    private SearchType currentType = SearchType.NEWS;

    public static SearchChannel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public SearchType getType() {
        return currentType;
    }

    public void setType(SearchType type) {
        this.currentType = type;
    }

    /**
     * The JVM initialises INSTANCE on first access from getInstance, so creation is lazy and
     * thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final SearchChannel INSTANCE = new SearchChannel();
    }

    private SearchChannel() {}
}
