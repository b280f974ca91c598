package com.obtavel.android.editor.request;

import com.obtavel.android.editor.bean.SubjectCheck;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.RequestBody;

import com.obtavel.android.lookaround.service.BaseService;

/**
 * 话题编辑数据接口
 */
public interface ISubjectEditRequest extends BaseService {

    /**
     * 提交数据
     */
    @retrofit2.http.POST
    Flowable<String> postInfo(@Url String url, @Body RequestBody param);

    /**
     * 检查话题是否已经存在
     */
    @GET("/api/v1/csg.subject.make.checkname")
    Flowable<BaseResult<SubjectCheck>> checkSubject(@Query("subjectName") String subjectName);

}
