/*
 * Declares the Retrofit endpoints for search suggestions, default search lists,
 * question-and-answer lists, category picking, equipment lists, collections, drafts, reviews and
 * comment messages; it holds no logic of its own. Retrofit turns each annotated method into an
 * HTTP request and parses the reply into the type given inside BaseResult. Methods marked GET put
 * their arguments in the query string, while those marked FormUrlEncoded and POST send them as
 * form fields in the body. Every method returns an RxJava3 Observable that the caller chains and
 * subscribes to. The interface keeps no state, so endpoints that need a signed-in user take userId
 * and loginToken on each call, and list endpoints take the page number the caller wants.
 */
package com.obtavel.android.searchnew.ui

import com.obtavel.android.checkprice.ui.allcate.view.bean.AllCateResult
import com.obtavel.android.equip.bean.EquipBeanResult
import com.obtavel.android.equip.bean.EquipOrderGuess
import com.obtavel.android.equip.currency.cartlayoutlist.bean.SimilarData
import com.obtavel.android.equip.currency.cartlayoutlist.bean.ZuiYouBean
import com.obtavel.android.equip.mysave.bean.MyEquipmentBean
import com.obtavel.android.equip.mysave.bean.SkuReviewBean
import com.obtavel.android.favorites.FollowProductEquipResult
import com.obtavel.android.helpchoose.bean.AskBeanInfo
import com.obtavel.android.helpchoose.bean.CateLeftBean
import com.obtavel.android.helpchoose.bean.CateRightBean
import com.obtavel.android.helpchoose.bean.GoodAnswerBean
import com.obtavel.android.helpchoose.bean.HelpChooseSearchCateBean
import com.obtavel.android.mvvm.core.BaseResult
import com.obtavel.android.mvvm.core.CommonBean
import com.obtavel.android.personal.ui.comment.CommentedBean
import com.obtavel.android.searchnew.bean.WendaGuess
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths stored in the companion constants are referenced by the annotations below, while other
 * paths are written inline. getProductSearchWord and getProductSearchWord2 reach the same path and
 * differ only in whether cateIds is sent.
 */
interface SearchApi {
    /**
     * Paths are private const vals because an annotation argument must be a compile-time constant,
     * so a plain val could not be used in GET or POST. Being private keeps them visible only
     * within this interface.
     */
    companion object {
        /**
         * Used by getComAd. Unlike the other constants it has no leading slash, so Retrofit
         * resolves it under the base URL's path: for a base URL ending in /app/ it becomes
         * /app/api/v1/..., whereas a slash-prefixed path replaces /app/.
         */
        private const val URL_GETCOMAD = "api/v1/csg.product.search.advertword"
        /**
         * Only deleMyAnswer uses this path, as a form POST of userId, loginToken and answerId.
         */
        private const val URL_STRATEGY_SEARCH =
            "/api/v1/csg.bangnixuan.qustions.deleteanswer"
        /**
         * Target of wendaSearchList, which posts keyword and page as form fields; both are
         * nullable, and Retrofit leaves a null field out of the body.
         */
        private const val URL_STRATEGY_SEARCH_V2 =
            "/api/v1/csg.bangnixuan.question.search"
        /**
         * Queried by allRightCate with topSubId and webFirstId, returning an AllCateResult rather
         * than the plain lists the other category endpoints give.
         */
        private const val URL_ALL_RELCATE_CATEGORY =
            "/api/v1/csg.product.webcategory.webfirstrelcategory"
        /**
         * Queried by getLeftChoose with no parameters; the reply body is a list of CateLeftBean.
         */
        private const val URL_STRATEGY_CATEGORY_LEFT =
            "/api/v1/csg.bangnixuan.category.firstlist"
        /**
         * Used by helpChooseList; besides page and navigationId it sends lastUnQuestionId, a value
         * the caller supplies with each page request.
         */
        private const val URL_STRATEGY_HOMEPAGELIST_V3 =
            "/api/v3/csg.bangnixuan.bangnixuan.gethomelist"
        /**
         * Used by helpChoose; it is parsed as AskBeanInfo, not the GoodAnswerBean the v3 list
         * returns, so moving a caller between the two changes the result type it handles.
         */
        private const val URL_STRATEGY_HOMEPAGELIST_V4 =
            "/api/v4/csg.bangnixuan.bangnixuan.gethomepageinfo"
        /**
         * Queried by getRightCate with a single firstId; results come back as a list of
         * CateRightBean.
         */
        private const val URL_STRATEGY_RIGHT_CATE =
            "/api/v1/csg.bangnixuan.category.firstrelcategory"
        /**
         * Used by myQuestionList; this and the next path both return GoodAnswerBean pages keyed by
         * userId, loginToken and page.
         */
        private const val URL_STRATEGY_MY_QUESTION_LIST = "/api/v1/csg.bangnixuan.qustions.getmyqustionslist"
        /**
         * Used by myAnswerList, with the same parameters as the question list.
         */
        private const val URL_STRATEGY_MY_ANSWER_LIST = "/api/v1/csg.bangnixuan.qustions.getmyanswerslist"
        /**
         * Used by deleMyAsk, which sends its delete as a GET with query parameters rather than a
         * form POST.
         */
        private const val URL_STRATEGY_DELE_QUESTION = "/api/v1/csg.bangnixuan.qustions.deletequstions"
    }

    /**
     * 获取联想
     * @param keyword
     * @param sourceType
     */
    @GET("api/v1/csg.index.equip.guessword")
    fun getEquipSearchWord(
        @Query("keyword") keyword: String,
        @Query("sourceType") sourceType: Int
    ): Observable<BaseResult<EquipOrderGuess>>

    /**
     * 获取默认列表
     */
    @GET("api/v1/csg.index.search.gethomepagedefaultdata")
    fun getContentSearchList(
        @Query("inputType") inputType: Int,
        @Query("fromType") fromType: Int
    ): Observable<BaseResult<ContentSearchResult>>

    /**
     * 获取内容搜索联想
     */
    @GET("api/v1/csg.index.colligate.guessword")
    fun getContentSearchWord(@Query("keyword") keyword: String): Observable<BaseResult<SuggestContentWordList>>

    /**
     * 获取热搜联想
     */
    @GET("api/v2/csg.product.search.suggestword")
    fun getProductSearchWordV2(@Query("keyword") keyword: String): Observable<BaseResult<SuggestContentWordList>>

    /**
     * 获取联想
     * @param keyword
     * @param cateIds
     */
    @GET("api/v1/csg.product.search.suggestword")
    fun getProductSearchWord(
        @Query("keyword") keyword: String,
        @Query("cateIds") cateIds: String
    ): Observable<BaseResult<SuggestWordList>>

    /**
     * 获取联想_有
     * @param keyword
     */
    @GET("api/v1/csg.product.search.suggestword")
    fun getProductSearchWord2(
        @Query("keyword") keyword: String
    ): Observable<BaseResult<SuggestWordList>>

    /**
     * 获取搜索页默认词
     */
    @GET("api/v1/csg.index.equip.searchIndex")
    fun getEquipSearchList(): Observable<BaseResult<EquipSearchResult>>

    /**
     *搜索联想
     *
     */
    @GET("api/v1/csg.bangnixuan.question.searchguessword")
    fun getWendaSearchWord(
        @Query("keyword") keyword: String,
        @Query("sourceType") sourceType: Int
    ): Observable<BaseResult<WendaGuess>>

    /**
     * 获取搜索页默认词
     */
    @GET("api/v1/csg.bangnixuan.question.searchindex")
    fun getWendaSearchList(): Observable<BaseResult<EquipSearchResult>>

    /**
     * 获取搜索页默认词
     */
    @GET("api/v1/csg.product.search.guessword")
    fun getProductSearchList(): Observable<BaseResult<ProductSearchListData>>

    /**
     * 获取搜索词
     */
    @GET(URL_GETCOMAD)
    fun getComAd(
        @Query("inputType") searchType: Int
    ): Observable<BaseResult<SuggestHotWord>>

    /**
     * 播放视频保存浏览历史记录
     * @param contentId 所播放视频的内容id
     */
    @GET("api/v1/csg.dynamic.state.videoBrowseHistory")
    fun upDateVideoHistory(@Query("contentId") contentId: String,
                           @Query("userId") userId: String,
                           @Query("loginToken") loginToken: String): Observable<BaseResult<ProductSearchListData>>
    /**
     * 问答提交搜索词
     * @param keyword
     */
    @FormUrlEncoded
    @POST(URL_STRATEGY_SEARCH_V2)
    fun wendaSearchList(
        @Field("keyword", encoded = true) keyword: String?,
        @Field("page", encoded = true) page: Int?
    ): Observable<BaseResult<GoodAnswerBean>>

    /**
     * Deletes an answer by posting userId, loginToken and answerId as form fields. encoded = true
     * makes Retrofit send each value as given, without percent-encoding it, so any value
     * containing characters such as & or = must already be encoded by the caller. Null arguments
     * are left out of the body. The reply body is typed as Any, so callers can rely only on the
     * BaseResult wrapper.
     */
    @FormUrlEncoded
    @POST(URL_STRATEGY_SEARCH)
    fun deleMyAnswer(
        @Field("userId", encoded = true) userId: String?,
        @Field("loginToken", encoded = true) loginToken: String?,
        @Field("answerId", encoded = true) answerId: String?,
    ): Observable<BaseResult<Any>>

    /**
     * Deletes a question through GET. These query values are not marked encoded, so Retrofit
     * percent-encodes them, and all three must be non-null. The reply body is typed as Any.
     */
    @GET(URL_STRATEGY_DELE_QUESTION)
    fun deleMyAsk(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("questionId") questionId: String
    ): Observable<BaseResult<Any>>

    /**
     *问解提交搜索词
     *
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.bangnixuan.category.search")
    fun helpChooseSearchCate(
        @Field("keyword", encoded = true) keyword: String?
    ): Observable<BaseResult<HelpChooseSearchCateBean>>

    /**
     *问解提交搜索词品类
     *
     */
    @GET(URL_ALL_RELCATE_CATEGORY)
    fun allRightCate(
        @Query("topSubId") topSubId: String,
        @Query("webFirstId") webFirstId: String,
    ): Observable<BaseResult<AllCateResult>>

    /**
     *问解左侧选择类目
     *
     */
    @GET(URL_STRATEGY_CATEGORY_LEFT)
    fun getLeftChoose(): Observable<BaseResult<List<CateLeftBean>>>

    /**
     *问解右侧选择类目
     *
     */

    @GET(URL_STRATEGY_RIGHT_CATE)
    fun getRightCate(
        @Query("firstId") firstId: String
    ): Observable<BaseResult<List<CateRightBean>>>

    /**
     * 设备关注页
     * 请求首页推荐数据
     */
    @GET("/api/v1/csg.equip.index.indexlist")
    fun getEquipIndexList(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("page") page: Int
    ): Observable<BaseResult<FollowProductEquipResult>>

    /**
     * 关注
     */
    @GET("/api/v1/csg.index.follow.productEquipmentCollect")
    fun getFollowProductEquip(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("page") page: Int
    ): Observable<BaseResult<FollowProductEquipResult>>

    /**
     * 我的收藏设备列表
     */
    @GET("/api/v3/csg.user.center.getequipmentcollectlist")
    fun getMineProductEquip(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("page") page: Int,
        @Query("typeId") typeId: Int = 7
    ): Observable<BaseResult<FollowProductEquipResult>>

    /**
     * 设备名称字段
     * 设备菜单导航数据接口（动态获取的）
     */
    @GET("/api/v1/csg.equip.index.navigatemenu")
    fun getEquipNavigate(): Observable<BaseResult<MyEquipmentBean>>

    /**
     * 收藏列表
     */
    @GET("/api/v1/csg.equip.index.collectlist")
    fun getMyCollectionList(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("themeId") themeId: String,
        @Query("page") page: Int,
        @Query("fromType") fromType: Int
    ): Observable<BaseResult<MyEquipmentBean>>

    /**
     * 获取设备列表信息
     */
    @GET("/api/v1/csg.equip.index.themeequipmentlist")
    fun getEquipList(
        @Query("page") page: Int,
        @Query("themeSceneId") themeSceneId: String,
        @Query("orderType") orderType: String,
        @Query("themeId") themeId: String,
        @Query("sourcePage") sourcePage: String
    ): Observable<BaseResult<EquipBeanResult>>

    /**
     * 我的装机作图
     */
    @GET("/api/v1/csg.equip.index.publishList")
    fun getMyPublishList(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("auditStatusId") auditStatusId: String,
        @Query("page") page: Int,
        @Query("fromType") fromType: Int
    ): Observable<BaseResult<MyEquipmentBean>>

    /**
     * 收藏/取消收藏
     *
     */
    @FormUrlEncoded
    @POST("/api/v1.2.0/csg.interact.collect.setcollect")
    fun goCollection(
        @Field("userId", encoded = true) userId: String?,
        @Field("loginToken", encoded = true) loginToken: String?,
        @Field("isShow", encoded = true) isShow: Int,
        @Field("contentId", encoded = true) contentId: Int
    ): Observable<BaseResult<CommonBean>>?

    /**
     * 我的草稿列表
     */
    @GET("/api/v1/csg.equip.index.draftlist")
    fun getMySaveList(
        @Query("phoneModel") phoneModel: String,
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("themeId") themeId: String,
        @Query("page") page: Int
    ): Observable<BaseResult<MyEquipmentBean>>

    /**
     * 删除草稿
     * @param
     *equipIds： 批量刪除草稿使用 多个id使用逗号分割
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.equip.draft.delequipdraft")
    fun delEquipDraft(
        @Field("userId", encoded = true) userId: String?,
        @Field("loginToken", encoded = true) loginToken: String?,
        @Field("equipIds", encoded = true) equipIds: String?
    ): Observable<BaseResult<Any>>?

    /**
     * 删除我的发布
     *articleId： 内容id
     */
    @GET("/api/v1/csg.user.home.deletearticle")
    fun deletePublish(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("articleId") articleId: String
    ): Observable<BaseResult<Any>>

    /**
     *推荐给你
     *
     */
    @GET(URL_STRATEGY_HOMEPAGELIST_V4)
    fun helpChoose(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("page") page: Int,
        @Query("sourceName") sourceName: String = "",
    ): Observable<BaseResult<AskBeanInfo>>



    /**
     *v3
     *推荐给你
     */
    @GET(URL_STRATEGY_HOMEPAGELIST_V3)
    fun helpChooseList(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("lastUnQuestionId") lastUnQuestionId: String,
        @Query("page") page: Int,
        @Query("navigationId") navigationId: String
    ): Observable<BaseResult<GoodAnswerBean>>

    /**
     * 我的回答
     */
    @GET(URL_STRATEGY_MY_ANSWER_LIST)
    fun myAnswerList(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("page") page: Int,
    ): Observable<BaseResult<GoodAnswerBean>>

    /**
     * 我的提问
     */
    @GET(URL_STRATEGY_MY_QUESTION_LIST)
    fun myQuestionList(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("page") page: Int,
    ): Observable<BaseResult<GoodAnswerBean>>

    /**
     * 获取用户sku最新点评
     */
    @GET("/api/v1/csg.equip.baseinfo.getuserskulatestreview")
    fun getSkuReview(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("skuIds") skuIds: String
    ): Observable<BaseResult<List<SkuReviewBean>>>

    /**
     * 大家都在选
     */
    @GET("/api/v2/csg.equip.baseinfo.everyonechoosing")
    fun getTuiJian(
        @Query("skuId") skuId: Int,
        @Query("subId") subId: String,
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
        @Query("themeSubIds") themeSubIds: String,
        @Query("themeId") themeId: Int
    ): Observable<BaseResult<SimilarData>>

    /**
     * 产品最优
     */
    @GET("/api/v2/csg.equip.baseinfo.productoptimal")
    fun getZuiYou(
        @Query("productIds") productIds: String,
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String
    ): Observable<BaseResult<ZuiYouBean>>

    /**
     * 获取评论消息
     */
    @GET("/api/v1.1.0/csg.message.items.comment")
    fun getCommented(
        @Query("userId") userId: String,
        @Query("loginToken") loginToken: String,
    ): Observable<BaseResult<CommentedBean>>
}
