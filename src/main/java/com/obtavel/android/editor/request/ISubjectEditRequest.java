package com.obtavel.android.editor.request;

import com.obtavel.android.editor.bean.SubjectCheck;
import com.obtavel.android.mvvm.core.BaseResult;

import io.reactivex.rxjava3.core.o_2;

import jb.a;
import jb.f_2;
import jb.t_2;
import jb.y_2;

import okhttp3.RequestBody;

import api.IBaseRequest;

/**
 * 话题编辑数据接口
 */
public interface ISubjectEditRequest extends IBaseRequest {

    /**
     * 提交数据
     */
    @jb.o_2
    o_2<String> postInfo(@y_2 String url, @a RequestBody param);

    /**
     * 检查话题是否已经存在
     */
    @f_2("/api/v1/csg.subject.make.checkname")
    o_2<BaseResult<SubjectCheck>> checkSubject(@t_2("subjectName") String subjectName);

}
