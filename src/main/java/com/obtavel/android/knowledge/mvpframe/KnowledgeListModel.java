/*
 * Fetches one page of a column's knowledge articles as JSON through NetContent and turns each
 * reply into a ColumnPage. requestKnowledge builds the request and maps the stream through
 * parseResult. parseResult decides success from status and msg, then fills the page from the data
 * object's list, columnInfo and title using parseArticles and parseColumns. Failed replies become
 * a ColumnPage that carries only the message and status.
 */
package com.obtavel.android.knowledge.mvpframe;

import android.text.TextUtils;

import com.obtavel.android.knowledge.api.KnowledgeParser;
import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.knowledge.bean.ColumnPage;
import com.obtavel.android.knowledge.contract.KnowledgeContract;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KnowledgeListModel implements KnowledgeContract.KnowledgeModel {


    /**
     * Pages start at 1. For a page below 1 no request is made and null is returned instead of a
     * Flowable, so callers must check for it. The page number goes straight into the query, so
     * page 2 asks for page=2.
     */
    @Override
    public Flowable<ColumnPage> requestKnowledge(String proLineId, String columnId, int page) {
        if(page<1){
            return null;
        }
        Flowable<JSONObject> observable = NetContent.requestJson(
                String.format("https://service.example/Knowledge/List/V1?proLineId=%s&columnId=%s&page=%s&ci=and722",
                        proLineId, columnId, page));

       return observable.map(new io.reactivex.functions.Function<JSONObject, ColumnPage>() {
           @Override
           public ColumnPage apply(JSONObject jsonObject) throws Exception {
               return parseResult(jsonObject);
           }
       });

    }

    private ColumnPage parseResult(JSONObject jsonObject) {
        if (jsonObject!=null){
            String msg=jsonObject.optString("msg");
            int status=jsonObject.optInt("status");
            // Counts as success if status is 0, msg is "success" or msg is empty. A missing status
            // reads as 0. A success without "data" gives an empty page.
            if(status==0||"success".equals(msg)||TextUtils.isEmpty(msg)){
                JSONObject data=jsonObject.optJSONObject("data");
                if(data!=null){
                    return new ColumnPage(parseArticles(data.optJSONArray("list")),
                            parseColumns(data.optJSONArray("columnInfo")),
                            data.optString("title"));
                }
                // Null lists here mean the page has neither articles nor columns;
                // KnowledgeProductActivity treats a null article list as an empty reply and
                // ignores null columns.
                return new ColumnPage((List<NewsItem>) null, (List<ColumnInfo>) null, "");
            }else{
                // The failure constructor keeps the server's msg and status, for example msg
                // "busy" with status 2.
                return new ColumnPage(msg,status);
            }
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the array is missing or empty, and skips null entries.
     * Each JSON key is copied into the setter on its own line; the "id" value lands in the author
     * field, which KnowledgeProductActivity reads back with getAuthor for its click statistics.
     */
    private List<NewsItem>parseArticles(JSONArray series) {
        List<NewsItem> list=null;
        if(series!=null&&series.length()>0){
            list=new ArrayList<>();
            int size=series.length();
            for (int i = 0; i < size; i++) {
                JSONObject item=series.optJSONObject(i);
                if(item!=null){
                    NewsItem article=new NewsItem();
                    article.setAuthor(item.optString("id"));
                    article.setNewsId(item.optString("stitle"));
                    article.setTime(item.optString("imgsrc"));
                    article.setThumbnail(item.optString("url"));
                    article.setColumnId(item.optString("sdate"));
                    article.setExtraTwentyFive(item.optString("pcClassId"));
                    article.setStatus(item.optInt("listStyle"));
                    article.setSortOrder(item.optInt("comment_num"));
                    article.setCommentCount(item.optInt("type"));
                    list.add(article);
                }
            }

        }
        return list;
    }
    /**
     * Follows the same null and skip rules as parseArticles, with each entry converted by
     * KnowledgeParser.parseColumnInfo.
     */
    private List<ColumnInfo>parseColumns(JSONArray series){
        List<ColumnInfo> list=null;
        if(series!=null&&series.length()>0){
            list=new ArrayList<>();
            int size=series.length();
            JSONObject item;
            for (int i= 0; i < size; i++) {
                item= series.optJSONObject(i);
                if(item!=null){
                    list.add(KnowledgeParser.parseColumnInfo(item));
                }
            }
        }
        return list;
    }
}
