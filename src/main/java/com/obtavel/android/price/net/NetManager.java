/*
 * Fetches the price catalogue's data over the network, each public method in two steps: a PriceApi
 * call builds and sends the request and returns the raw response string, then a matching NetParser
 * method turns that string into model objects. Every method is static and this class keeps no
 * state, so calls can come in any order. Request and parser must agree on the response format.
 * Where several methods share one PriceApi call or one parser, a change to that format touches all
 * of them. Network errors and both JSON exception types pass straight up to the caller, unhandled
 * here. A few methods skip parsing and return a URL or the raw response instead.
 */
package com.obtavel.android.price.net;

import android.content.Context;
import android.util.Log;

import com.obtavel.android.checkprice.model.FilterMoreLeft;
import com.obtavel.android.checkprice.model.FilterPrice;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.price.BaseInfo;
import com.obtavel.android.price.CertifiedVendor;
import com.obtavel.android.price.ChildClass;
import com.obtavel.android.price.MakePrice;
import com.obtavel.android.price.ManuClass;
import com.obtavel.android.price.ParamClass;
import com.obtavel.android.price.ParamPro;
import com.obtavel.android.price.Product;
import com.obtavel.android.price.RelProduct;
import com.obtavel.android.price.SecondHand;
import com.obtavel.android.price.SeriesPic;
import com.obtavel.android.price.SuperClass;
import com.obtavel.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

/**
 * desc:部分初始化接口
 * 
 */
public class NetManager {

	/*
	 * 获取所有分类的信息
	 */
	public static List<SuperClass> getAllClass() throws ClientProtocolException,
			IOException, JSONException {
		// The result is exactly what parserAllClass builds from the response. Nothing is filtered
		// or cached in this class, so every call repeats the request.
		String mResponseString = PriceApi.geAllClasses();
		return NetParser.parserAllClass(mResponseString);
	}

	/*
	 * 获取某一大分类下的小分类
	 */
	public static List<ChildClass> getChildClassById(int id)
			throws ClientProtocolException, IOException, JSONException,
			org.json.JSONException {
		// The id goes into the request only. The parser is not given it, so it cannot check that
		// the returned children belong to that parent.
		String mResponseString = PriceApi.getChildClassById(id);
		return NetParser.parserOnlyChildClassesByIdGet(mResponseString);
	}

	/**
	 * 获取所有的子分类信息，按父分类分组
	 * 
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static Map<Integer, List<ChildClass>> getOnlyChildClassesOrder()
			throws ClientProtocolException, IOException, JSONException,
			org.json.JSONException {
		// Sends the same request as getOnlyChildClasses but parses the response into a map keyed
		// by Integer, the parent class per the Javadoc. A change to that response must keep both
		// parsers working.
		String mResponseString = PriceApi.getOnlyChildClasses();
		return NetParser.parserOnlyChildClassesOrder(mResponseString);
	}

	/**
	 * 获取所有子分类
	 * 
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<ChildClass> getOnlyChildClasses()
			throws ClientProtocolException, IOException, JSONException,
			org.json.JSONException {
		// Flat-list reading of the same response that getOnlyChildClassesOrder groups by parent.
		String mResponseString = PriceApi.getOnlyChildClasses();
		return NetParser.parserOnlyChildClasses(mResponseString);
	}

	/**
	 * 获取所有父级分类信息
	 * 
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 */
	public static List<SuperClass> getOnlySuperClasses()
			throws ClientProtocolException, IOException, JSONException,
			org.json.JSONException {
		// Top-level classes only, from a request separate from the one getAllClass uses.
		String mResponseString = PriceApi.getOnlyAllSuperClass();
		return NetParser.parserOnlyAllSuperClasses(mResponseString);
	}

	/**
	 * 获取商品列表
	 * 
	 * @param subcateId
	 * @param manuId
	 * @param orderType
	 * @param page
	 * @throws ClientProtocolException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 * @throws IOException
	 */
	public static List<Product> getProductList(String subcateId, String manuId,
			String orderType, int page) throws ClientProtocolException,
			JSONException, org.json.JSONException, IOException {
		// One of several overloads of getProductListResposeString. The request built depends only
		// on the argument types, here category, manufacturer, sort order and page number.
		String mResponseString = PriceApi.getProductListResposeString(
				subcateId, manuId, orderType, page);
		return NetParser.parserProductList(mResponseString);
	}

	/**
	 * 获取商品列表
	 * 
	 * @param subcateId
	 * @param paramClasses
	 * @throws ClientProtocolException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 * @throws IOException
	 */
	public static List<Product> getProductList(String subcateId,
			List<ParamClass> paramClasses) throws ClientProtocolException,
			JSONException, org.json.JSONException, IOException {
		// This overload sends no page or sort order. Its response goes to the same
		// parserProductList as the one above, so both requests must return the same shape.
		String mResponseString = PriceApi.getProductListResposeString(subcateId,
				paramClasses);
		return NetParser.parserProductList(mResponseString);
	}

	/**
	 * 获取商品列表
	 * 
	 * @param subcateId
	 * @param manuId
	 * @param orderType
	 * @param price
	 * @param page
	 * @param paramVal
	 * @param locationId
	 * @param isCompare
	 * @param prices
	 * @throws ClientProtocolException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 * @throws IOException
	 */
	public static List<Product> getProductListWithAward(String subcateId,
			String manuId, String orderType, String price, int page,
			String paramVal, int locationId, boolean isCompare,
			String prices) throws ClientProtocolException, JSONException,
			org.json.JSONException, IOException {
		// Sends the same nine arguments as getProductPlainList. The two differ only in the parser,
		// which here builds Product objects and also receives locationId.
		String mResponseString = PriceApi.getProductListResposeString(
				subcateId, manuId, orderType, price, page, paramVal,
				locationId, isCompare, prices);
		return NetParser.parserProductListWithAward(mResponseString, locationId);
	}

	/**
	 * 获取商品列表(ProductPlain)
	 * 
	 * @param subcateId
	 * @param manuId
	 * @param orderType
	 * @param price
	 * @param page
	 * @param paramVal
	 * @param locationId
	 * @param isCompare
	 * @param prices
	 * @throws ClientProtocolException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 * @throws IOException
	 */
	public static List<ProductPlain> getProductPlainList(String subcateId,
			String manuId, String orderType, String price, int page,
			String paramVal, int locationId, boolean isCompare,
			String prices) throws ClientProtocolException, JSONException,
			org.json.JSONException, IOException {
		// The request is identical to getProductListWithAward's. parserProductPlain builds
		// ProductPlain objects from it instead, again given locationId.
		String mResponseString = PriceApi.getProductListResposeString(
				subcateId, manuId, orderType, price, page, paramVal,
				locationId, isCompare, prices);
		return NetParser.parserProductPlain(mResponseString, locationId);
	}

	/**
	 * 获取商品列表(搜索)
	 * 
	 * @param keyWord
	 * @param offset
	 * @param locationId
	 * @throws ClientProtocolException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 * @throws IOException
	 */
	public static List<Product> getProductList(String keyWord, int offset,
			int locationId) throws ClientProtocolException, JSONException,
			org.json.JSONException, IOException {
		// Search overload. Only keyWord and offset reach the request, while locationId goes only
		// to the parser. That is the same parserProductListWithAward used for filtered lists, so
		// search results must share that format.
		String mResponseString = PriceApi.getProductListResposeString(keyWord,
				offset);
		return NetParser.parserProductListWithAward(mResponseString, locationId);
	}

	/**
	 * 获取热门搜索关键词
	 * 
	 * @param type
	 * @param isRand
	 *            是否随机
	 * @param num
	 *            控制数量。
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws org.json.JSONException
	 */
	public static List<String> getHotSearchKeys(int type, int isRand, int num)
			throws ClientProtocolException, IOException,
			org.json.JSONException {
		// type, isRand and num are forwarded unchanged. Per the Javadoc, isRand asks for random
		// order and num limits the count, but nothing here checks either value.
		String mResponseString = PriceApi
				.getHotSearchKeys(type, isRand, num);
		return NetParser.parserHotKeys(mResponseString);
	}

	/**
	 * 获取商品品牌
	 * 
	 * @param c
	 * @param subcateId
	 * @throws ClientProtocolException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 * @throws IOException
	 */
	public static List<ManuClass> getProductManuList(Context c, String subcateId)
			throws ClientProtocolException, JSONException,
			org.json.JSONException, IOException {
		// The Context goes only to PriceApi, not to the parser, which works on the response string
		// alone.
		String mResponseString = PriceApi.getProductManuListResponseString(c,
				subcateId);
		return NetParser.parserProductManuList(mResponseString);
	}

	/**
	 * 获取热门品牌
	 * 
	 * @param c
	 * @param subcateId
	 * @throws ClientProtocolException
	 * @throws JSONException
	 * @throws org.json.JSONException
	 * @throws IOException
	 */
	public static Map<String, Object> getProductHotManuList(Context c,
			String subcateId) throws ClientProtocolException, JSONException,
			org.json.JSONException, IOException {
		String mResponseString = PriceApi.getProductHotManuListResponseString(
				c, subcateId);
		// Returns a loosely typed map whose keys and value types are set entirely by
		// parserProductHotManuList, so callers must cast values to whatever that parser puts in.
		return NetParser.parserProductHotManuList(mResponseString);
	}

	/*
	 * 获取筛选数据
	 */
	public static List<FilterMoreLeft> getFilterData(Context c,
			String subcateId, String manuId) throws ClientProtocolException,
			IOException, org.json.JSONException {
		String mResponseString = PriceApi.getFiltersResponseString(c, subcateId,
				manuId);
		// Both ids go into the request. The result uses FilterMoreLeft, the same model type that
		// getProductParamsData returns.
		return NetParser.parserFilterData(mResponseString);
	}

	/*
	 * 获取价格区间
	 */
	public static List<FilterPrice> getPriceRanges(String subcateId)
			throws ClientProtocolException, IOException,
			org.json.JSONException {
		String mResponseString = PriceApi.getPriceRangesResponseString(
				subcateId);
		return NetParser.parserPriceRangeData(mResponseString);
	}

	/**
	 * 按筛选条件获取商品列表
	 */
	public static List<Product> getFilterSearchData(Context c,
			String paramString, String orderType)
			throws ClientProtocolException, IOException,
			org.json.JSONException, JSONException {
		String mResponseString = PriceApi.getFilterResponseString(c,
				paramString, orderType);
		// paramString is passed as one prebuilt string and not split here. The response reuses
		// parserProductList, so filtered results need the plain product-list format.
		return NetParser.parserProductList(mResponseString);
	}

	/*
	 * 获取自动填充的搜索数据
	 */
	public static List<Product> getSearchAutoCompleteData(String keyword)
			throws ClientProtocolException, IOException,
			org.json.JSONException, JSONException {
		String mResponseString = PriceApi
				.getAutoCompleteListResposeString(keyword);
		// Suggestions come back as Product objects built by NetParser.getAutoText, not as plain
		// strings.
		return NetParser.getAutoText(mResponseString);
	}

	/**
	 * 获取系列Series信息
	 */
	public static BaseInfo getSeriesInfoData(String seriesId)
			throws ClientProtocolException, IOException,
			org.json.JSONException, JSONException {
		String mResponseString = PriceApi.getSeriesInfoResposeString(seriesId);
		// Series info and single-model info (next method) both return BaseInfo, each through its
		// own parser.
		return NetParser.parserSeriesInfo(mResponseString);
	}

	/*
	 * 获取型号Product信息
	 */
	public static BaseInfo getProductInfoData(String proId)
			throws ClientProtocolException, IOException,
			org.json.JSONException, JSONException {
		String mResponseString = PriceApi.getProductInfoResposeString(proId);
		return NetParser.parserProductInfo(mResponseString);
	}

	/*
	 * 获取型号的参数
	 */
	public static List<FilterMoreLeft> getProductParamsData(Context c,
			String proId) throws ClientProtocolException, IOException,
			org.json.JSONException, JSONException {
		String mResponseString = PriceApi.getProductParamResposeString1(c,
				proId);

		// Model parameters are returned in FilterMoreLeft, the same type as the filter data from
		// getFilterData.
		return NetParser.parserProductParams(mResponseString);
	}

	/**
	 * 获取系列的参数和型号 ishaveKinds 子分类为16时为true。
	 */
	public static ParamPro getParamProListData(String seriesId, String mainId, String manuId, String subcateId)
			throws ClientProtocolException, IOException,
			org.json.JSONException, JSONException {
		boolean ishaveKinds = false;
		// True only for the exact string "16". For example, "16" gives true, while "016", " 16" or
		// null give false, because equals compares the whole string and a null argument yields
		// false.
		if ("16".equals(subcateId)) {
			ishaveKinds = true;
		}

		// The same flag goes to both the request and the parser, together with manuId and
		// subcateId, so the parser reads the response the way it was requested.
		String mResponseString = PriceApi.getSeriesParamResposeString(seriesId, mainId,
				manuId, subcateId, ishaveKinds);
		
		return NetParser.parserSeriesParams(mResponseString, manuId, subcateId, ishaveKinds);
	}

	/**
	 * 获取详情页导航
	 */
	public static List<String> getNavigationData(Context c, String proId)
			throws ClientProtocolException, IOException,
			org.json.JSONException {
		String mResponseString = PriceApi.getNavigationDataResponseString(c,
				proId);
		return NetParser.parserNavigationData(mResponseString);
	}

	/**
	 * 获取商家信息
	 */
	public static List<CertifiedVendor> getCertifiedVendorData(String proId)
			throws ClientProtocolException, org.json.JSONException, IOException {
		String mResponseString = PriceApi
				.getCertifiedVendorResponseString(proId);
		return NetParser.parserCertifiedVendorData(mResponseString);
	}

	/**
	 * 获取比比看的数据
	 */
	public static List<MakePrice> getMakePriceData(String proId,
			String subcateId, String manuId, int cityId, int provinceId)
			throws ClientProtocolException, org.json.JSONException, IOException {
		// City and province ids are forwarded as given; nothing here checks that they are set.
		String mResponseString = PriceApi.getMakePriceResponseString(proId,
				subcateId, manuId, cityId, provinceId);
		return NetParser.parserMakePriceData(mResponseString);

	}

	/**
	 * 获取二手数据
	 */
	public static List<SecondHand> getSecondHandData(Context c, String proId,
			int page, boolean isMoreProduct)
			throws ClientProtocolException, org.json.JSONException, IOException {
		// page and isMoreProduct shape only the request; the parser sees just the response.
		String mResponseString = PriceApi.getSecondHandResponseString(c, proId,
				page, isMoreProduct);
		return NetParser.parserSecondHandData(mResponseString);
	}

	/**
	 * 获取相关商品，周边配件
	 */
	public static List<RelProduct> getRelProductData(String proId)
			throws ClientProtocolException, org.json.JSONException, IOException {
		String mResponseString = PriceApi.getRelProductResponseString(proId);
		// Uses the same parser as getSeriesRelProductData, so model and series responses must
		// share one format.
		return NetParser.parserRelProductData(mResponseString);
	}

	/**
	 * 获取系列的周边配件，相关商品
	 */
	public static List<RelProduct> getSeriesRelProductData(String seriesId, String mainId)
			throws ClientProtocolException, org.json.JSONException, IOException {
		String mResponseString = PriceApi.getSeriesRelProductResponseString(
				seriesId, mainId);
		return NetParser.parserRelProductData(mResponseString);
	}

	/**
	 * 获取系列的图片
	 */
	public static List<SeriesPic> getSeriesSeriesPicture(String seriesId, String mainId,
			String subcateId) throws ClientProtocolException, IOException,
			org.json.JSONException {
		String mResponseString = PriceApi.getSeriesPicResponseString(seriesId, mainId, subcateId);
		return NetParser.parserSeriesPictureData(mResponseString);
	}

	/**
	 * 获取评论的URL地址
	 */
	public static String getCommentWebUrl(String proId, int page) {
		// URL getters build no model and declare no checked exceptions. Each logs the URL at debug
		// level under the tag hf before returning it, and the next three methods follow the same
		// pattern.
		String mUrl = PriceApi.getCommentFragmentWebUrl(proId, page);
		Log.d("hf", "getCommentWebUrl==========" + mUrl);
		return mUrl;
	}

	/**
	 * 获取质保协议的url地址
	 */
	public static String getZhiBaoWebUrl(String proId) {
		String mUrl = PriceApi.getZhiBaoFragmentWebUrl(proId);
		Log.d("hf", "getZhiBaoWebUrl==========" + mUrl);
		return mUrl;
	}

	/**
	 * 获取问答URL地址
	 */
	public static String getQAWebUrl(String proId) {

		String mUrl = PriceApi.getQAFragmentWebUrl(proId);
		Log.d("hf", "getQAWebUrl==========" + mUrl);
		return mUrl;
	}

	/**
	 * 二手的URL地址
	 */
	public static String getSecondHandWebUrl(String proId) {

		String mUrl = PriceApi.getSecondHandFragmentWebUrl(proId);
		Log.d("hf", "getSecondHandWebUrl==========" + mUrl);
		return mUrl;

	}

	/**
	 * 获取产品视频URL
	 */
	public static List<String> getProductVideoUrl(String videoId)
			throws ClientProtocolException, IOException,
			org.json.JSONException {
		String mResponseString = PriceApi.getProductVideoUrlResponseString(
				videoId);
		// The response is not parsed. The list always holds exactly one element, the raw string,
		// even when it is empty or null, so callers read element 0 themselves.
		List<String> videoUrlList = new ArrayList<String>();
		videoUrlList.add(mResponseString);
		return videoUrlList;
	}

	/**
	 * 获取系列视频URL
	 */
	public static List<String> getSeriesVideoUrl(String seriesId, String mainId)
			throws ClientProtocolException, IOException {

		String mResponseString = PriceApi.getSeriesVideoUrlResponseString(
				seriesId, mainId);
		// Same single-element wrapping; with no parsing step, no JSONException is declared here.
		List<String> videoUrlList = new ArrayList<String>();
		videoUrlList.add(mResponseString);
		return videoUrlList;
	}

	/**
	 * 获取我的关注。
	 */
	public static List<Product> getAttentionByUserName(String userId)
			throws ClientProtocolException, JSONException,
			org.json.JSONException, IOException {

		// userId is forwarded as given, and the response is parsed as the user's followed
		// products.
		String mResponseString = PriceApi.getUserAttention(userId);
		return NetParser.parserAttentProduct(mResponseString);
	}

	/**
	 * 获取浏览记录。
	 */
	public static List<ProductPlain> getProductsByIDs(String proIds)
			throws ClientProtocolException, JSONException,
			org.json.JSONException, IOException {

		// proIds travels as one string, so how several ids are joined is up to the caller and
		// PriceApi.
		String mResponseString = PriceApi.getProductByProID(proIds);
		return NetParser.parserHistoryProduct(mResponseString);
	}
}
