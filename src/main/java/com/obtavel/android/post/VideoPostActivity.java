/*
 * The video posting screen, built around a VideoPostDataModel and a VideoPostViewModel. onCreate
 * loads a cached draft when one exists, applies defaults, and builds the view model from the
 * binding, the data model and the open time. Activity results, pause, resume and destroy are
 * forwarded to the view model. finish is overridden to show an exit dialog, and finishActivity is
 * the path that actually closes the screen.
 */
package com.obtavel.android.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obtavel.android.databinding.VideoPostLayoutBinding;
import com.obtavel.android.post.model.VideoPostDataModel;
import com.obtavel.android.post.ui.VideoPostViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

public class VideoPostActivity extends ZHActivity {

    private long startTime;
    private VideoPostViewModel presenter;
    private VideoPostDataModel dataModel;

    public static void start(Context context) {
        if (context != null)
            context.startActivity(new Intent(context, VideoPostActivity.class));
    }

    /**
     * This calls the real Activity.finish and skips the override below, so the exit dialog's close
     * action has to come through here.
     */
    public void finishActivity() {
        super.finish();
    }

    @Override
    public void finish() {
        // finish only shows the exit dialog and never closes by itself. With a null dataModel it
        // does nothing at all, and that includes the default back-press path.
        if (dataModel != null) {
            dataModel.showExitDialog(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the layout is inflated and passed to the view model as the time the
        // screen opened.
        startTime = System.currentTimeMillis();
        VideoPostLayoutBinding binding = VideoPostLayoutBinding.inflate(getLayoutInflater());
        dataModel = new VideoPostDataModel();
        // 获取缓存
        if (dataModel.getPostCache(this) != null) {
            // When a cached draft exists it replaces the new empty model. setPostDefault then
            // fills defaults on whichever model is kept, and that model is the one bound and given
            // to the view model.
            dataModel = dataModel.getPostCache(this);
        }
        dataModel.setPostDefault(this);
        presenter = new VideoPostViewModel(this, binding, dataModel, startTime);
        binding.setDataModel(dataModel);
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.markActive();
        }
    }


}
