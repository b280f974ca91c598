/*
 * String values the knowledge trackers pass as event action names, categories, extras and page
 * ids, plus extras key names. Changing one changes the value sent in every report that uses it.
 */
package com.obtavel.android.statistics.knowledge;

public class KnowledgeConstants {

    public final static String PK = "pk";
    public final static String KNOWLEDGE = "knowledge";

    /**
     *
     *     一问百答事件名
     * */
    // 一问百答
    public final static String KNOWLEDGE_ANSWER = "knowledge_answer";

    // extra 扩展字段
    public final static String KNOWLEDGE_ANSWER_SUBLIST = "knowledge_answer_sublist";
    public final static String FIRST_KNOWLEDGE_ANSWER = "first_knowledge_answer";

    // pageId extra
    public final static String TAB_CHANGE = "tab_change";
    public final static String MENU = "menu";
    public final static String INTER_ITEM = "inter_item";
    public final static String CONTENT_ITEM = "content_item";

    // 扩展参数
    public final static String TAB_ID = "tab_id";
    public final static String FROM_TOPCATE_TYPE = "from_topcate_type";
}
