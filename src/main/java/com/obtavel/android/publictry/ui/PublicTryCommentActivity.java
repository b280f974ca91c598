/*
 * Comment screen for a trial, reached through ARouter at /public/try/comment. start packs ids into
 * a Bundle that travels as the "bundle" extra. onCreate injects that Bundle, inflates the content
 * and web view bindings, and hands everything to a PublicTryDetailViewModel2 that does the work.
 * Activity result, key, pause, resume and destroy callbacks are then forwarded to that controller
 * whenever it is not null.
 */
package com.obtavel.android.publictry.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.PublicTryCommentBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.publictry.vm.PublicTryDetailViewModel2;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * 公测站评论页面
 */

@Route(path = "/public/try/comment")
public class PublicTryCommentActivity extends ZHActivity {
    @Autowired
    public Bundle bundle;
    public PublicTryCommentBinding contentBinding;
    /**
     * This is set in onCreate, so every forwarding callback checks it for null.
     */
    private PublicTryDetailViewModel2 commentController;

    /**
     * Stores boardId and bookId under their own names in a Bundle sent as the "bundle" extra. The
     * injector copies that extra back into the bundle field.
     */
    public static void start(String articleID, String linkUrl, String boardId, String bookId) {
        Bundle bundle = new Bundle();
        bundle.putString("", articleID);
        bundle.putString("", linkUrl);
        bundle.putString("boardId", boardId);
        bundle.putString("bookId", bookId);
        ARouter.getInstance().build("/public/try/comment").withBundle("bundle", bundle).navigation();
    }

    @Override
    @RequiresApi(api = 16)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (commentController != null) {
            commentController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the controller is built, because the controller receives the bundle
        // field that this call fills.
        ARouter.getInstance().inject(this);
        contentBinding = PublicTryCommentBinding.inflate(getLayoutInflater());
        WebViewBinding2 subBinding = WebViewBinding2.inflate(getLayoutInflater());
        commentController = new PublicTryDetailViewModel2(this, contentBinding, subBinding, bundle);
        // Flushes pending binding updates before the root view is attached.
        contentBinding.executePendingBindings();
        setContentView(contentBinding.getRoot());
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentController != null) {
            commentController.destroy();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (commentController != null) {
            // The controller gets the first chance at each key. Only keys it does not handle reach
            // the default handling.
            if (commentController.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (commentController != null) {
            commentController.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (commentController != null) {
            // Resuming marks the controller active, while pausing calls its onPause.
            commentController.markActive();
        }
    }
}
