/*
 * Retrofit GET call to the deletearticle endpoint, passing the login token, user id and content id
 * as query parameters.
 */
package com.obtavel.android.personal.personalmain.api2;

import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ArticleDeleteApi {

	/**
	 * With an RxJava call adapter, the request is sent only when the returned Flowable is
	 * subscribed.
	 */
	@GET("/api/v1/csg.user.home.deletearticle?")
	Flowable<BaseResult> deleteArticle(@Query("loginToken") String loginToken, @Query("userId") String userId,
                                @Query("contentId") String contentId);
}
