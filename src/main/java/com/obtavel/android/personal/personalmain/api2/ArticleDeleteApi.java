package com.obtavel.android.personal.personalmain.api2;

import com.obtavel.android.mvvm.core.BaseResult;

import h.a.e1.c.s;

import n.b0.f_2;
import n.b0.t;

/**
 * Deletion request for one content item, identified by login token, user id and content id.
 */
public interface ArticleDeleteApi {

	@f_2("/api/v1/csg.user.home.deletearticle?")
	s<BaseResult> deleteArticle(@t("loginToken") String loginToken, @t("userId") String userId,
                                @t("contentId") String contentId);
}
