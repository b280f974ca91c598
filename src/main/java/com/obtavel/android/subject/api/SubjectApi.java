package com.obtavel.android.subject.api;

import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.subject.bean.ActivityBean;
import com.obtavel.android.subject.bean.AppBoxInfo;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The requests of the main screen's view model (an invite's activity, a password's box) and of
 * the subject square lists. The code names no address for them: the paths are made from the
 * method names (README, "Guessed paths").
 */
public interface SubjectApi {

    /** The activity that an invite token leads to. */
    @GET("invite/activity")
    Flowable<BaseResult<ActivityBean>> getInviteActivity(@Query("inviteToken") String inviteToken);

    /** What a password opens: its type and the page or data it leads to. */
    @GET("app/box/info")
    Flowable<BaseResult<AppBoxInfo>> getAppBoxInfo(@Query("password") String password);

    /** One page of the subject square, as the raw JSON text. */
    @GET("square/list")
    Flowable<BaseResult<String>> getSquareList(@Query("page") int page);

    /** One page of one subject's square, as the raw JSON text. */
    @GET("subject/square/list")
    Flowable<BaseResult<String>> getSubjectSquareList(@Query("page") int page, @Query("subjectId") String subjectId);
}
