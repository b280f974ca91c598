/*
 * Opens an article as a preview in ContentDetailActivity's detail screen. launch packs the article
 * id, type and interface URL into the intent. onCreate lets the parent build the screen, then
 * hides the function button and the review area.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * @description 文章详细页
 */
public class UGCPreViewWebActivity extends ContentDetailActivity {
    /**
     * @param context       必传
     * @param articleID     文章id
     * @param type          文章类型
     * @param interfaceUrl  接口地址
     */
    public static void launch(Context context, String articleID, String type, String interfaceUrl){
        // With a null context, launch does nothing instead of throwing.
        if (context!=null){
            Intent intent=new Intent(context,UGCPreViewWebActivity.class);
            intent.putExtra("articleID",articleID);
            intent.putExtra("type",type);
            intent.putExtra("interfaceUrl",interfaceUrl);

            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        functionButton.setVisibility(View.INVISIBLE);
        reviewLayout.setVisibility(View.GONE);
    }

  @Override
    protected void onResume() {
        // Adds nothing to the parent's resume handling.
        super.onResume();
    }

}
