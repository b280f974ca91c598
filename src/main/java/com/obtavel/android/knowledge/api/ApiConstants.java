/*
 * Endpoint strings for the knowledge feature; COLUMN_LIST_URL fills proLineId, columnId and page
 * into its three %s placeholders, in that order.
 */
package com.obtavel.android.knowledge.api;

public class ApiConstants {

    public static final String BASE_URL = "https://service.example";

    public static final String ARTICLE_EXPLAIN_URL = "https://service.example/Knowledge/ExplainArticle/V1?ci=and722";

    public static final String COLUMN_LIST_URL = "https://service.example/Knowledge/List/V1?proLineId=%s&columnId=%s&page=%s&ci=and722";
}
