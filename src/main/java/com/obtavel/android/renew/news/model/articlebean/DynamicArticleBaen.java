/*
 * Dynamic post card of type "32" whose click either toggles a like or opens the content detail
 * screen, using the like, URL and report helpers of its parent.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.ContentDetailActivity;

/**
 * 动态的bean类
 */
public class DynamicArticleBaen extends GoodThingsSayArticleBean {

    public static final String TYPE = "32";

    @Override
    public void onClick(View v) {
        // 点赞
        if (v.getId() == R.id.like_image) {
            // The view with id like_image must be a LottieAnimationView, since it is cast without
            // a check.
            onLikeClick((LottieAnimationView) v);
            likeEvent();
        } else if(v.getContext() != null){
            Intent intent = new Intent(v.getContext(), ContentDetailActivity.class);
            intent.putExtra("articleID", getId());
            intent.putExtra("type", TYPE);
            intent.putExtra("interfaceUrl", getArticleUrl());
            v.getContext().startActivity(intent);
            itemZtatuistice();
        }
    }
}
