/*
 * Opens NewsReportActivity for the "report" page path. openReportActivity chooses which ids to
 * forward from the reportType value: "0" sends an article id and the isNewContent flag, "1" sends
 * bbs, boardId and bookId, and "2" sends an ask id. Every case also carries commentId under
 * "commId", and the matched type is stored as an int under "reprotType".
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obtavel.android.renew.news.ui.NewsReportActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "report")
public class ReportProtocol implements WebProtocolStrategy {


    private void openReportActivity(Context context, JSONObject report) {
        try {
            String reportType = "";
            // Nothing opens when reportType is absent or empty; any exception, including one from
            // the launch, is caught and printed.
            if (report.has("reportType")) {
                reportType = report.optString("reportType");//类型(０：新闻，１：论坛跟帖，２:问答)
                if (TextUtils.isEmpty(reportType)) {
                    return;
                }
                Intent intent = new Intent(context, NewsReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("commId", report.optString("commentId"));//评论id
                // Example: reportType "1" with bookId "9" puts bbs, boardId, bookId "9" and the
                // int 1. A value other than "0", "1" or "2" still starts the activity with only
                // commId set.
                if (reportType.equals("0")) {
                    //新闻
                    bundle.putString("docId", report.optString("articleId"));//文章id
                    bundle.putBoolean("isNewContent", report.optBoolean("isNewContent"));
                    bundle.putInt("reprotType", 0);
                } else if (reportType.equals("1")) {
                    //需要传 bbs  boardId bookId
                    bundle.putString("bbs", report.optString("bbs"));//区
                    bundle.putString("boardId", report.optString("boardId"));//版id
                    bundle.putString("bookId", report.optString("bookId"));//帖子id
                    bundle.putInt("reprotType", 1);
                } else if (reportType.equals("2")) {
                    //从问答进入 需要askid
                    bundle.putString("askid", report.optString("askId"));//问答id
                    bundle.putInt("reprotType", 2);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void execute(Context context, JSONObject jsonObject) {
        Log.i("WebProtocolStrategy", "execute: 回复页面");

        this.openReportActivity(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "report";
    }
}
