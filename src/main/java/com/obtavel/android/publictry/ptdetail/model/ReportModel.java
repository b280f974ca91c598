/*
 * Serializable record of a linked report. When it is clicked, it opens either a forum post or an
 * article screen, chosen by its type code, and then logs the jump through PublicTryTracker.
 */
package com.obtavel.android.publictry.ptdetail.model;

import android.content.Intent;
import android.view.View;

import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.publictry.ptdetail.PublicTryTracker;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;

import java.io.Serializable;

public class ReportModel implements Serializable {

    public String type;
    public String title;
    public String icon;
    public String boardId;
    public String bookId;
    public String bbsId;
    public String bbs;
    public String nickName;
    public String goodId;
    public String url;

    /**
     * A null type does nothing. "1" starts BBSContentActivity with the board and book ids and logs
     * a forum jump. "2" starts ContentDetailActivity with goodId and url and logs an article jump.
     * Any other type value is ignored.
     */
    public void onClick(View view) {
        if (type == null) {
            return;
        }
        if (type.equals("1")) {
            Intent intent = new Intent(view.getContext(), BBSContentActivity.class);
            intent.putExtra("boardid", boardId);
            intent.putExtra("bookid", bookId);
            intent.putExtra("", bbs);
            intent.putExtra("wdate", "");
            view.getContext().startActivity(intent);
            PublicTryTracker.reportBbsJump(bbs, boardId, bookId);

        } else if (type.equals("2")) {
            Intent intent = new Intent(view.getContext(), ContentDetailActivity.class);
            intent.putExtra("articleID", goodId);
            // The article screen always receives the fixed content type "34" from this path.
            intent.putExtra("type", "34");
            intent.putExtra("interfaceUrl", url);
            view.getContext().startActivity(intent);
            PublicTryTracker.reportArticleJump(goodId);

        }
    }
}
