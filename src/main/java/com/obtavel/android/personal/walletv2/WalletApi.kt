package com.obtavel.android.personal.walletv2

import com.obtavel.android.login.bean.ValidateCodeResult
import com.obtavel.android.mvvm.core.BaseResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * description ： 用户钱包相关接口
 */
interface WalletApi {

    /**
     * App个人中心获取钱包首页标数据接口
     * 包含提现列表、唐币明细
     *
     *  @param page 唐币明细 page
     *  @param pageSize 唐币明细列表 每页行数 注：默认为20条
     *
     */

    @FormUrlEncoded
    @POST("/api/v1/csg.user.wallet.getwalletinfo")
    fun getWalletHomeInfo(
        @Field(value = "page", encoded = true) page: Int = 1,
        @Field(value = "pageSize", encoded = true) pageSize: Int = 20
    ): Observable<BaseResult<WalletInfo>>

    /**
     * App个人中心获取钱包提现列表接口
     *
     *  @param page 提现列表 page
     *  @param pageSize 提现列表 每页行数 注：默认为20条
     *
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.wallet.getwithdrawallist")
    fun getWalletWithdrawalInfo(
        @Field(value = "page", encoded = true) page: Int = 1,
        @Field(value = "pageSize", encoded = true) pageSize: Int = 20
    ): Observable<BaseResult<WithdrawalListInfo>>


    /**
     * 获取当前用户钱包认证状态
     *
     */
    @GET("/api/v1/csg.user.idcard.get")
    fun getAuthState(): Observable<BaseResult<PersonalAuthInfoResult>>

    /**
     * 获取身份认证协议
     */
    @GET("/api/v1/csg.user.wallet.getwalletagreement")
    fun getAuthProtocol(): Observable<BaseResult<AuthProtocolResult>>


    /**
     * 获取图形验证码
     */

    @FormUrlEncoded
    @POST("/api/v1/common.verification.graphiccode.getgraphiccode")
    fun getImageValidCode(
        @Field(value = "mobile", encoded = true) phone: String,
        @Field(value = "bussesName", encoded = true) bussesName: String,
    ): Observable<BaseResult<ValidateCodeResult>>

    /**
     * 发送手机验证码
     *
     */

    @FormUrlEncoded
    @POST("/api/v1/common.verification.verificationcode.getmobilecode")
    fun getPhoneValidCode(
        @Field(value = "mobile", encoded = true) phone: String,
        @Field(value = "captchaCode", encoded = true) captchaCode: String,
        @Field(value = "checkToken", encoded = true) checkToken: String,
        @Field(value = "bussesName", encoded = true) businessCode: String
    ): Observable<BaseResult<Any>>

    /**
     * 保存用户实名信息
     *
     */


    @FormUrlEncoded
    @POST("/api/v1/csg.user.idcard.save")
    fun saveAuthInfo(
        @Field(value = "name", encoded = true) name: String,
        @Field(value = "idNumber", encoded = true) idNumber: String,
        @Field(value = "msgCode", encoded = true) msgCode: String,
        @Field(value = "phone", encoded = true) phone: String,
        @Field(value = "businessScene", encoded = true) businessScene: String
    ): Observable<BaseResult<SaveAuthInfoResult>>


    /**
     * 免费认证当前唐人用户实名信息
     *
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.idcard.verify")
    fun checkAuthInfo(
        @Field(value = "name", encoded = true) name: String,
        @Field(value = "idNumber", encoded = true) idNumber: String,
        @Field(value = "businessScene", encoded = true) businessScene: String
    ): Observable<BaseResult<CheckAuthInfoResult>>


    /**
     * 获取用户钱包剩余总额和可用金额
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.user.wallet.getwithdrawalpageinfo")
    fun getWithdrawalInfo(
        @Field("userId") userId: String,
    ): Observable<BaseResult<AccountWithdrawalInfo>>

    /**
     * 提交提现申请
     *
     */
    @FormUrlEncoded
    @POST("/api/v2/csg.user.wallet.applywithdrawal")
    fun submitWithdrawal(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("amount") amount: String,
        @Field("collectAccountId") collectAccountId: String
    ): Observable<BaseResult<Any>>


    /**
     * 提现风控校验
     * @param amount 金额
     */
    @FormUrlEncoded
    @POST("/api/v2/csg.user.wallet.applywithdrawalcheck")
    fun checkWithdrawal(
        @Field("amount") amount: String,
        @Field("collectAccountId") collectAccountId: String
    ): Observable<BaseResult<CheckAuthInfoResult>>

    /**
     * 获取税率
     * @param amount 金额
     */
    @GET("/api/v2/csg.user.wallet.getwithdrawataxamount")
    fun getWithDrawataxAmount(
        @Query("amount") amount: String
    ): Observable<BaseResult<WithDrawataxAmount>>


}
