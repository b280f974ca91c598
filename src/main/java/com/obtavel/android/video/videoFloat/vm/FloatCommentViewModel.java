/*
 * Holds the shared LiveData for the video comment overlay: a close signal, the most recent sent
 * comment, the opened comment detail and a page-visibility flag that starts as true.
 */
package com.obtavel.android.video.videoFloat.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.model.FloatCommentDetail;

/**
 * 功能：处理视频评论浮层的ViewModel
 */
public class FloatCommentViewModel extends ViewModel {
    /**
     * Carries no data. Its value is always null, so only the act of setting it signals observers.
     */
    public MutableLiveData<Void> closeEvent = new MutableLiveData<>();
    public MutableLiveData<CommentInfo> commentInfo = new MutableLiveData<>();
    public MutableLiveData<FloatCommentDetail> commentDetail = new MutableLiveData<>();
    /**
     * Starts at true, so an observer attached while its lifecycle is active gets this value right
     * away, before any explicit change.
     */
    public MutableLiveData<Boolean> pageVisable = new MutableLiveData<Boolean>(true);
}
