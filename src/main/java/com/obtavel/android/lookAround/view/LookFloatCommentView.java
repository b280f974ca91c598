/*
 * Hosts the comment float for one article key at a time. showComment compares the key with the
 * last one: a new key creates the LookAroundFloatComment or refreshes the existing one with the
 * key and ruid, while the same key just shows the existing float again. Back presses, activity
 * results, close and destroy are forwarded to that float; onBackPressed reports false before the
 * first showComment.
 */
package com.obtavel.android.lookAround.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.databinding.LookAroundCommentBinding;
import com.obtavel.android.databinding.WebViewBinding2;
import com.obtavel.android.lookAround.vm.LookAroundFloatComment;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class LookFloatCommentView extends FrameLayout implements FloatCloseable {
    private LookAroundCommentBinding commentBinding;
    private LookAroundFloatComment commentFloat;
    /**
     * Key of the article currently loaded; a null or empty value counts as none loaded.
     */
    private String currentKey;

    public LookFloatCommentView(Context context) {
        super(context);
    }

    public LookFloatCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LookFloatCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LookFloatCommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void destroy() {

        if (commentFloat != null) {
            commentFloat.release();
        }
    }

    /**
     * Passes on the float's dismissReplyView result, or false when no float exists yet.
     */
    public boolean onBackPressed() {
        if (commentFloat != null)
            return commentFloat.dismissReplyView();
        else
            return false;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results are forwarded only while this view is visible.
        if (getVisibility() == VISIBLE) {
            commentFloat.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void showComment(AppCompatActivity activity, String key, String ruid) {
        setVisibility(VISIBLE);
        // Example: keys "a" then "b" take this branch twice, once creating and once refreshing;
        // "a" then "a" take the else branch and just show again.
        if (TextUtils.isEmpty(currentKey) || !currentKey.equals(key)) {
            currentKey = key;
            if (commentBinding == null) {
                commentBinding = LookAroundCommentBinding.inflate(LayoutInflater.from(activity));
            }
            if (commentFloat == null) {
                // The float also gets its own web-view binding, inflated here next to the comment
                // binding.
                commentFloat = new LookAroundFloatComment(activity, this, commentBinding, WebViewBinding2.inflate(LayoutInflater.from(activity)), key,ruid);
                // The root is added only when the float is first built, so repeat calls do not add
                // it again.
                addView(commentBinding.getRoot());
            } else{
                // Same binding and float, now pointed at the new key and ruid.
                commentFloat.refreshArticle(key,ruid);
            }
        }else{
            // Same key as before, so the existing float is shown again instead of reloading.
            if(commentFloat!=null){
                commentFloat.show();
            }else {
                // Reached when currentKey already equals key but no float exists; a fresh binding
                // is inflated and added before the float is built.
                commentBinding = LookAroundCommentBinding.inflate(LayoutInflater.from(activity));
                addView(commentBinding.getRoot());
                commentFloat = new LookAroundFloatComment(activity, this, commentBinding, WebViewBinding2.inflate(LayoutInflater.from(activity)), key,ruid);
            }
        }
    }

    @Override
    public void close() {
        if (commentFloat != null) {
            commentFloat.bootomFinsh();
        }
    }
}
