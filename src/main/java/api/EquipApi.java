/*
 * Declares the Retrofit requests of the equipment screens, each returning an RxJava Flowable, so a
 * request is sent only when a caller subscribes, and its reply arrives wrapped in BaseResult.
 * Paths that start with a slash replace the base URL's path, while the others resolve relative to
 * it. The @Url methods take an address the caller builds. Form posts need @FormUrlEncoded for
 * their @Field values. goCollection and delEquipDraft mark their fields encoded, so those values
 * go out as given without further percent-encoding.
 */
package api;

import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.CommonBean;

import com.obtavel.android.business.product.equip.EquipOrderCreateData;
import com.obtavel.android.business.product.equip.EquipOrderCreateResult;
import com.obtavel.android.business.product.equip.EquipOrderCreateResultV2;
import com.obtavel.android.business.product.equip.EquipOrderDetail;
import com.obtavel.android.business.product.equip.EquipOrderDetailV2;
import com.obtavel.android.business.product.equip.EquipOrderProductList;
import com.obtavel.android.business.product.equip.UseEquipOrderInfo;
import com.obtavel.android.business.product.equip.bean.EquipCateBean;
import com.obtavel.android.equip.bean.EquipOrderGuess;

import io.reactivex.rxjava3.core.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The equipment (装机) requests of the equip view models, created through ApiClient like the other
 * request interfaces. Collecting and deleting drafts go to the endpoints that SearchApi names for
 * them. The code names no address for the other requests: their paths are made from the method
 * names (README, "Guessed paths").
 */
public interface EquipApi {

    /**
     * 收藏/取消收藏: isShow 1 collects, 0 cancels.
     */
    @FormUrlEncoded
    @POST("/api/v1.2.0/csg.interact.collect.setcollect")
    Flowable<BaseResult<CommonBean>> goCollection(@Field(value = "userId", encoded = true) String userId,
                                                  @Field(value = "loginToken", encoded = true) String loginToken,
                                                  @Field(value = "isShow", encoded = true) int isShow,
                                                  @Field(value = "contentId", encoded = true) int contentId);

    /**
     * 删除草稿: equipIds comma joined.
     */
    @FormUrlEncoded
    @POST("/api/v1/csg.equip.draft.delequipdraft")
    Flowable<BaseResult<String>> delEquipDraft(@Field(value = "userId", encoded = true) String userId,
                                               @Field(value = "loginToken", encoded = true) String loginToken,
                                               @Field(value = "equipIds", encoded = true) String equipIds);

    /**
     * These fields are not marked encoded, so Retrofit percent-encodes their values, as it does
     * for every later form post in this interface.
     */
    @FormUrlEncoded
    @POST("praise")
    Flowable<BaseResult<CommonBean>> praise(@Field("userId") String userId, @Field("loginToken") String loginToken, @Field("equipId") int equipId, @Field("equipType") int equipType);

    /**
     * Uses the same field name as delEquipDraft, but here the joined ids are percent-encoded, so
     * "3,5" is sent with its comma escaped.
     */
    @FormUrlEncoded
    @POST("delete/equip")
    Flowable<BaseResult<String>> deleteEquip(@Field("userId") String userId, @Field("loginToken") String loginToken, @Field("equipIds") String equipIds);

    /**
     * Like most list requests here, the data is typed as String, so the callers decide its
     * structure.
     */
    @GET("equip/list")
    Flowable<BaseResult<String>> getEquipList(@Query("search") String search, @Query("catid") int catid, @Query("page") int page);

    @GET("equip/content")
    Flowable<BaseResult<String>> getEquipContent(@Query("equipId") String equipId, @Query("contentId") String contentId, @Query("type") String type);

    @GET("draft/page")
    Flowable<BaseResult<String>> getDraftPage(@Query("page") int page);

    /**
     * The int parameters are always sent, even as 0; only a null businessType or lastContentId is
     * dropped from the query.
     */
    @GET("dan/mu")
    Flowable<BaseResult<String>> getDanMu(@Query("contentType") int contentType, @Query("businessType") String businessType, @Query("lastContentId") String lastContentId, @Query("lastPosId") int lastPosId);

    @GET("draft/list")
    Flowable<BaseResult<String>> getDraftList(@Query("page") int page);

    @GET("equip/by/filter")
    Flowable<BaseResult<String>> getEquipByFilter(@Query("page") int page, @Query("filter") int filter, @Query("search") String search);

    @GET("search/draft")
    Flowable<BaseResult<String>> searchDraft(@Query("keyword") String keyword, @Query("page") int page);

    @GET("used/equip/list")
    Flowable<BaseResult<String>> getUsedEquipList();

    @GET("space/list")
    Flowable<BaseResult<String>> getSpaceList();

    /**
     * All six fields are always sent; none of the ints can be omitted.
     */
    @FormUrlEncoded
    @POST("edit/space")
    Flowable<BaseResult<Object>> editSpace(@Field("userId") String userId, @Field("loginToken") String loginToken, @Field("spaceId") int spaceId, @Field("spaceName") String spaceName, @Field("cardCount") int cardCount, @Field("userFlag") int userFlag);

    /**
     * The two overloads share theme/list. The other one drops name when it is null, so
     * getThemeList(null) sends the same request as this one.
     */
    @GET("theme/list")
    Flowable<BaseResult<String>> getThemeList();

    @GET("theme/list")
    Flowable<BaseResult<String>> getThemeList(@Query("name") String name);

    @GET("equip/use/list")
    Flowable<BaseResult<String>> getEquipUseList(@Query("page") int page);

    /**
     * Sends only the two ids, with no userId or loginToken fields, unlike editSpace.
     */
    @FormUrlEncoded
    @POST("add/equip")
    Flowable<BaseResult<String>> addEquip(@Field("themeId") int themeId, @Field("modelId") int modelId);

    @GET("cate/list")
    Flowable<BaseResult<String>> getCateList(@Query("loc") int loc);

    @GET("all/cate/list")
    Flowable<BaseResult<String>> getAllCateList();

    @GET("search/topic")
    Flowable<BaseResult<String>> searchTopic(@Query("keyword") String keyword);

    @GET("navigation/list")
    Flowable<BaseResult<String>> getNavigationList();

    @GET("navigation/menu/list")
    Flowable<BaseResult<String>> getNavigationMenuList();

    @GET("jing/xuan/list")
    Flowable<BaseResult<String>> getJingXuanList(@Query("page") int page);

    @GET("jing/xuan/msg")
    Flowable<BaseResult<String>> getJingXuanMsg();

    @GET("search/jing/xuan")
    Flowable<BaseResult<String>> searchJingXuan(@Query("keyword") String keyword, @Query("filterType") int filterType, @Query("page") int page);

    /**
     * The skuIds go as one string; any joining is done by the caller.
     */
    @GET("pk/share")
    Flowable<BaseResult<String>> getPkShare(@Query("skuIds") String skuIds);

    // The order editor's requests (DiyViewModel): the detail is asked for at the address the
    // view model builds ("api/v2/csg.equip.baseinfo.getEquipInfo?...").
    @GET
    Flowable<BaseResult<EquipOrderDetailV2>> getEquipInfo(@Url String url);

    /**
     * From here on, the replies are typed beans rather than strings.
     */
    @GET("cate/info")
    Flowable<BaseResult<EquipCateBean>> getCateInfo(@Query("themeId") String themeId, @Query("sourcePage") String sourcePage);

    @GET("product/list")
    Flowable<BaseResult<EquipOrderProductList>> getProductList(@Query("page") int page);

    // The add-product page's products of one category (ProductListFragment).
    @GET("category/product/list")
    Flowable<BaseResult<EquipOrderProductList>> getCategoryProductList(@Query("categoryId") String categoryId,
                                                                      @Query("themeId") int themeId,
                                                                      @Query("spaceId") int spaceId,
                                                                      @Query("page") int page);

    /**
     * Replies with Object, so callers can look only at the BaseResult wrapper.
     */
    @FormUrlEncoded
    @POST("abandon/edit")
    Flowable<BaseResult<Object>> abandonEdit(@Field("contentId") int contentId, @Field("equipId") int equipId);

    /**
     * Takes a prebuilt RequestBody, whose bytes and content type Retrofit sends unchanged.
     * saveDraft below passes a bean, which the converter configured for the client serialises
     * instead.
     */
    @POST("create/order")
    Flowable<BaseResult<EquipOrderCreateResultV2>> createOrder(@Body RequestBody body);

    @POST("save/draft")
    Flowable<BaseResult<EquipOrderCreateResult>> saveDraft(@Body EquipOrderCreateData data);

    // EquipOrderCreateViewModel's requests. The search is the guess-word request that SearchApi names
    // (its callers pass source type 2, as BaseSearchViewModel does).
    @GET("api/v1/csg.index.equip.guessword")
    Flowable<BaseResult<EquipOrderGuess>> searchEquipOrder(@Query("keyword") String keyword, @Query("sourceType") int sourceType);

    /**
     * Both ids go as strings, so a null one is omitted from the query.
     */
    @GET("equip/order/detail")
    Flowable<BaseResult<EquipOrderDetail>> getEquipOrderDetail(@Query("contentId") String contentId, @Query("equipId") String equipId);

    /**
     * useContentId and skuIds follow the same null-omission rule as the other String queries.
     */
    @GET("use/equip/order/info")
    Flowable<BaseResult<UseEquipOrderInfo>> getUseEquipOrderInfo(@Query("useContentId") String useContentId, @Query("skuIds") String skuIds);
}
