/*
 * Full-screen overlay activity that shows an ad image from the local ad cache and closes when the
 * root layout is tapped. onCreate loads the image first, because loadAdImage also looks up
 * rootLayout, which bindRootClick then needs. Both opening and closing use a system fade.
 */
package com.obtavel.android.renew.news.ui.mengceng;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.R;
import com.obtavel.android.util.MengcengAdCache;

import java.io.File;

/**
 * 蒙层广告页，展示本地缓存的广告图，点击后关闭
 */
public class MengCengAdActivity extends Activity implements View.OnClickListener {
    private View rootLayout;     // 蒙层容器，用于检测点击关闭activity

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mengceng_layout);
        loadAdImage();
        bindRootClick();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 加载本地磁盘缓存的图片
     */
    private void loadAdImage() {
        // Looked up before the readiness check, so the click handler can still be bound when no ad
        // file is ready and the overlay shows without an image.
        rootLayout = findViewById(R.id.root_layout);
        if(!MengcengAdCache.isAdFileReady()) {
            return;
        }
        ImageView imageView = findViewById(R.id.ad);
        try {
            File image = MengcengAdCache.getAdFile();
            if(image != null && image.exists()) {
                RequestBuilder<Drawable> builder = Glide.with(this)
                                                      .load(image)
                                                      .error(R.drawable.icon_meng_ceng_down);
                // DATA keeps the unmodified file data in Glide's disk cache; if loading fails, the
                // error drawable set above is shown instead.
                builder.diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(new AdImageLoadListener(this))
                        .into(imageView);
            }
        } catch(Exception e) {
        }
    }

    private void bindRootClick() {
        rootLayout.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch(v.getId()) {
            case R.id.root_layout:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
