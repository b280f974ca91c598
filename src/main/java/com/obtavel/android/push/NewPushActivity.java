/*
 * Article detail screen opened from a push notification, built on NewsDetailActivity. The back
 * control and the back key go through returnToMain, which opens MainActivity marked
 * isFromNotification and closes this screen. A finished swipe-back also opens MainActivity, and a
 * new intent reloads the page for the article it names.
 */
package com.obtavel.android.push;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailPresenter;
import com.obtavel.android.renew.news.ui.detail.news.NewsModelImpl;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.widget.SwipeBackLayout;

public class NewPushActivity extends NewsDetailActivity<NewsDetailPresenter, NewsModelImpl> {
    /**
     * Starts MainActivity first and only then finishes this screen.
     */
    public void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromNotification", true);
        startActivity(intent);
        finish();
    }
    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain();
            }
        });
        // Skipped when the application holds no swipe layout.
        if (MAppliction.getInstance().getSwipeBackLayout() != null) {
            MAppliction.getInstance().getSwipeBackLayout().setSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onEdgeTouch(int status) {

                }

                @Override
                public void onSwipeStart() {
                }

                @Override
                public void onSwipeFinish() {
                    // Unlike returnToMain, this intent carries no isFromNotification extra and
                    // this screen is not finished.
                    Intent intent = new Intent(NewPushActivity.this, MainActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onScrollStateChange(int state, float percent) {
                }
            });
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event still goes on to the base class after returnToMain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToMain();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Copies type and articleID from the new intent into the screen before loadPageUrl runs.
        super.onNewIntent(intent);
        setContentType(intent.getStringExtra("type"));
        setArticleId(intent.getStringExtra("articleID"));
        loadPageUrl();
    }
}
