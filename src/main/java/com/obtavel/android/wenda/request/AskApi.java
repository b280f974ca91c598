package com.obtavel.android.wenda.request;

import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.wenda.bean.AnswerPostBean;
import com.obtavel.android.wenda.bean.AskBean;
import com.obtavel.android.wenda.bean.AskPostBean;
import com.obtavel.android.wenda.bean.PkInfoBean;
import com.obtavel.android.wenda.bean.QuoteInfo;
import com.obtavel.android.wenda.bean.RunPanelData;

import io.reactivex.rxjava3.core.Flowable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The question, answer and discussion editors' requests (AskContentViewModel, DiscussViewModel).
 * Only the picture upload and the screenshot recognition give their address in the code; the
 * other paths are made from the method names (README, "Guessed paths").
 */
public interface AskApi {

    /** One picture of a post, as a multipart form, to the upload address the caller gives. */
    @POST
    Call<BaseResult<UploadImageInfo>> uploadImage(@Url String url, @Body MultipartBody body);

    /** The page's start data: recent subcategories, labels, products and a question text. */
    @GET("ask/info")
    Flowable<BaseResult<AskBean>> getAskInfo(@Query("sourceType") String sourceType, @Query("subId") String subId);

    @POST("create/question")
    Flowable<BaseResult<AskPostBean>> createQuestion(@Body QuestionCreateData data);

    @POST("create/answer")
    Flowable<BaseResult<AnswerPostBean>> createAnswer(@Body AnswerCreateData data);

    @POST("create/discuss")
    Flowable<BaseResult<AnswerPostBean>> createDiscuss(@Body DiscussCreateData data);

    /** The comparison card of the chosen products. */
    @POST("pk/info")
    Flowable<BaseResult<PkInfoBean>> getPkInfo(@Body PkCreateData data);

    @POST("create/pk")
    Flowable<BaseResult<PkInfoBean>> createPk(@Body PkCreateData data);

    @GET("quote/info")
    Flowable<BaseResult<QuoteInfo>> getQuoteInfo(@Query("questionId") String questionId, @Query("answerId") String answerId);

    /** How to take the benchmark screenshots. */
    @GET("test/run/tip")
    Flowable<BaseResult<TestRunTipInfo>> getTestRunTip();

    @GET("ask/answer/product/info")
    Flowable<BaseResult<AskAnswerProductInfo>> getAskAnswerProductInfo(@Query("spuId") String spuId, @Query("skuId") String skuId);

    @GET("ask/answer/product")
    Flowable<BaseResult<AskAnswerProductInfo>> getAskAnswerProduct(@Query("comboId") String comboId, @Query("skuId") String skuId);

    /** An equipment list to attach to the answer. */
    @GET("equipment/info")
    Flowable<BaseResult<MyEquipmentResultInfo>> getEquipmentInfo(@Query("equipmentId") String equipmentId,
                                                                 @Query("equipmentIsNewCreat") String equipmentIsNewCreat);

    /** The product of this phone's model, for the benchmark card. */
    @GET("current/device")
    Flowable<BaseResult<CurrentDeviceInfo>> getCurrentDevice(@Query("model") String model);

    /** The benchmark panel for the chosen options. */
    @POST("run/panel")
    Flowable<BaseResult<RunPanelData>> getRunPanel(@Body RunPanelCreateData data);
}
