package api;

import com.obtavel.android.mvvm.core.ApiException;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.CommonBean;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The equipment (装机) requests of the equip view models, created through ApiClient like the other
 * request interfaces. Collecting and deleting drafts go to the endpoints that SearchApi names for
 * them. The code names no address for the other requests, so each of those answers with a failed
 * request (errcode "-1"), and the screens show their own failure or empty state.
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

    default Flowable<BaseResult<CommonBean>> praise(String userId, String loginToken, int equipId, int equipType) {
        return unknownEndpoint("praise");
    }

    default Flowable<BaseResult<String>> deleteEquip(String userId, String loginToken, String equipIds) {
        return unknownEndpoint("deleteEquip");
    }

    default Flowable<BaseResult<String>> getEquipList(String search, int catid, int page) {
        return unknownEndpoint("getEquipList");
    }

    default Flowable<BaseResult<String>> getEquipContent(String equipId, String contentId, String type) {
        return unknownEndpoint("getEquipContent");
    }

    default Flowable<BaseResult<String>> getDraftPage(int page) {
        return unknownEndpoint("getDraftPage");
    }

    default Flowable<BaseResult<String>> getDanMu(int contentType, String businessType, String lastContentId, int lastPosId) {
        return unknownEndpoint("getDanMu");
    }

    default Flowable<BaseResult<String>> getDraftList(int page) {
        return unknownEndpoint("getDraftList");
    }

    default Flowable<BaseResult<String>> getEquipByFilter(int page, int filter, String search) {
        return unknownEndpoint("getEquipByFilter");
    }

    default Flowable<BaseResult<String>> searchDraft(String keyword, int page) {
        return unknownEndpoint("searchDraft");
    }

    default Flowable<BaseResult<String>> getUsedEquipList() {
        return unknownEndpoint("getUsedEquipList");
    }

    default Flowable<BaseResult<String>> getSpaceList() {
        return unknownEndpoint("getSpaceList");
    }

    default Flowable<BaseResult<Object>> editSpace(String userId, String loginToken, int spaceId, String spaceName,
                                                   int cardCount, int userFlag) {
        return unknownEndpoint("editSpace");
    }

    default Flowable<BaseResult<String>> getThemeList() {
        return unknownEndpoint("getThemeList");
    }

    default Flowable<BaseResult<String>> getThemeList(String name) {
        return unknownEndpoint("getThemeList");
    }

    default Flowable<BaseResult<String>> getEquipUseList(int page) {
        return unknownEndpoint("getEquipUseList");
    }

    default Flowable<BaseResult<String>> addEquip(int themeId, int modelId) {
        return unknownEndpoint("addEquip");
    }

    default Flowable<BaseResult<String>> getCateList(int loc) {
        return unknownEndpoint("getCateList");
    }

    default Flowable<BaseResult<String>> getAllCateList() {
        return unknownEndpoint("getAllCateList");
    }

    default Flowable<BaseResult<String>> searchTopic(String keyword) {
        return unknownEndpoint("searchTopic");
    }

    default Flowable<BaseResult<String>> getNavigationList() {
        return unknownEndpoint("getNavigationList");
    }

    default Flowable<BaseResult<String>> getNavigationMenuList() {
        return unknownEndpoint("getNavigationMenuList");
    }

    default Flowable<BaseResult<String>> getJingXuanList(int page) {
        return unknownEndpoint("getJingXuanList");
    }

    default Flowable<BaseResult<String>> getJingXuanMsg() {
        return unknownEndpoint("getJingXuanMsg");
    }

    default Flowable<BaseResult<String>> searchJingXuan(String keyword, int filterType, int page) {
        return unknownEndpoint("searchJingXuan");
    }

    default Flowable<BaseResult<String>> getPkShare(String skuIds) {
        return unknownEndpoint("getPkShare");
    }

    static <T> Flowable<T> unknownEndpoint(String request) {
        return Flowable.error(new ApiException("-1", "no address known for " + request));
    }
}
