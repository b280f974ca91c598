/*
 * Live-article detail screen opened from a push notification, built on NewsLiveDetailActivity. The
 * bottom back control, the back key and a completed swipe-back all open MainActivity with
 * isFromNotification set to true. A new intent reloads the screen with the article it names.
 */
package com.obtavel.android.push;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.detail.news.NewsDetailPresenter;
import com.obtavel.android.renew.news.ui.detail.news.NewsLiveDetailActivity;
import com.obtavel.android.renew.news.ui.detail.news.NewsModelImpl;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.widget.SwipeBackLayout;

public class NewLivePushActivity extends NewsLiveDetailActivity<NewsDetailPresenter, NewsModelImpl> {

    @Override
    public void initData() {
        super.initData();

        //返回到首页，代码和上面的控件绑定
        findViewById(R.id.articleBottomBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToMain();
            }
        });
        //返回到首页，右滑返回控件事件监听
        if (MAppliction.getInstance().getSwipeBackLayout() != null) {
            MAppliction.getInstance().getSwipeBackLayout().setSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onEdgeTouch(int status) {

                }
                @Override
                public void onSwipeStart() {
                }
                /**
                 * 右滑返回时跳转到首页
                 */
                @Override
                public void onSwipeFinish() {
                    // Unlike returnToMain, this path starts MainActivity without calling finish.
                    Intent intent = new Intent(NewLivePushActivity.this, MainActivity.class);
                    intent.putExtra("isFromNotification", true);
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
        //监听返回键并且返回到首页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToMain();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回到首页，并标记为从通知进入
     */
    public void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromNotification", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a notification that reaches this already running screen: the type and articleID
        // extras replace the current content type and article id before loadData3 is called.
        super.onNewIntent(intent);
        setContentType(intent.getStringExtra("type"));
        setArticleId(intent.getStringExtra("articleID"));
        loadData3();
    }

}
