package com.obtavel.android.video.videoFloat.vm;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.video.model.CommentInfo;

/**
 * The floating comment panels' shared state for one page ({@link FloatCommentViewModel}), plus the
 * signals between the page's reply box and the panels. The page and its panels obtain it from the
 * same activity's ViewModelProvider, so they see the same instance.
 *
 * Several names refer to the same LiveData, as the pages read them under different names.
 */
public class VideoFloatViewModel extends FloatCommentViewModel {

    /** A comment or reply was posted from the page's reply box (same object as commentInfo). */
    public MutableLiveData<CommentInfo> postedComment = commentInfo;
    public MutableLiveData<CommentInfo> commentPostedEvent = commentInfo;
    public MutableLiveData<CommentInfo> replyInfo = commentInfo;

    /** The reply box should be cleared / reset. */
    public MutableLiveData<Void> clearComment = new MutableLiveData<>();
    public MutableLiveData<Void> clearReplyEvent = clearComment;
    public MutableLiveData<Void> onResetRequested = clearComment;

    /** The reply box should be shown. */
    public MutableLiveData<Void> showReplyEvent = new MutableLiveData<>();
}
