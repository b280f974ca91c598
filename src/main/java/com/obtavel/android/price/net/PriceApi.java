/*
 * Builds request strings for the price service and hands them to one of two transports, returning
 * the raw response text for callers to parse. Calls named by method identifiers such as
 * Pro.List.getManuArr go through HttpUtils with a parameter string of key=value pairs joined by
 * carets. The other calls format full query URLs from the templates below and send them through
 * NetConnect's doRequestNoimei or doRequestNoImeiPost. Some methods only return a formatted URL
 * and make no request. getAllSiftCondition also reads and writes the URL cache kept by CacheUtils.
 */
package com.obtavel.android.price.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.price.ParamClass;
import com.obtavel.android.util.nettools.CacheEntity;
import com.obtavel.android.util.nettools.CacheUtils;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class PriceApi {

	/**
	 * Takes picSize, subcateId and locationId, in that order, as %s values; GET_PRODUCT_BRANDS
	 * holds the same template.
	 */
	public static final String PRODUCT_MANULIST_LIST_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_31o_List&picSize=%s&subcateId=%s&locationId=%s&type=1&page=1&manuList=1";
	// 产品参数
	private static final String PARAM_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_31o_ProParam&proId=%s";
	private static final String PROD_SEARCH_ALL_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_31o_SearchParam&subcateId=%s";
	/**
	 * getFiltersResponseString formats this template when manuId is "-1", and the one below with a
	 * manuId placeholder otherwise.
	 */
	private static final String PROD_SEARCH_ALL_URL2 = "http://lib3.wap.pricehub.example/index.php?c=Android_Public_SearchParam&subcateId=%s";
	private static final String PROD_SEARCH_BY_MANUID_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_31o_SearchParam&subcateId=%s&manuId=%s";
	private static final String PROD_SEARCH_BY_MANUID_URL2 = "http://lib3.wap.pricehub.example/index.php?c=Android_Public_SearchParam&subcateId=%s&manuId=%s";
	/**
	 * All three placeholders are %d, so getHotSearchKeys must pass ints; a String argument would
	 * make String.format throw IllegalFormatConversionException.
	 */
	private static final String HOT_SEARCH_KEYS = "http://lib.wap.pricehub.example/ipj/keyword.php?type=%d&isRand=%d&num=%d";
	/**
	 * Ends with keyword= rather than a placeholder because the key is concatenated directly onto
	 * it.
	 */
	private static final String SEARCH_AUTOCOMPLAINT = "http://lib3.wap.pricehub.example/index.php?c=Pro_List&noParam=1&keyword=";
	// 获取生活用品导航数据
	private static final String REQUEST_METHOD_NAVIGATION_DAYA = "http://lib3.wap.pricehub.example/index.php?c=Pro_NavTag&proId=%s&vs=342";
	// 通过父类标获取所有类别
	private static final String REQUSET_METHOD_SUPERCLASSES2 = "http://lib3.wap.pricehub.example/index.php?c=Pro_Cate&showSubcate=1&noParam=1";
	// 不带参数的产品类型列表
	private static final String REQUSET_METHOD_SUPERCLASSES = "Pro.Cate.getCate";
	// 不带参数的子类别列表
	private static final String REQUSET_METHOD_CHILDCLASSES = "Pro.Cate.getSubCate";
	// 热门品牌
	private static String PRODUCT_HOT_MANU_LIST = "http://lib3.wap.pricehub.example/index.php?c=Android_Public_ManuList&subcateId=%s";
	// 查询品牌列表
	private static final String PRODUCT_MANU_LIST = "Pro.List.getManuArr";
	// 产品列表
	private static final String SEARCH_PRODUCT_LIST_URL = "http://lib3.wap.pricehub.example/index.php?c=Pro_List&noParam=1&hideSeries=1&keyword=";
	// 类目属性值范围
	private static final String REQUEST_METHOD_PRICE_RANGE = "Pro.List.getPriceRange";
	private static final String PRODUCT_LIST_METHOD = "Pro.Lucene.getProList";
	/**
	 * Appended last to every Pro.Lucene.getProList parameter string. It starts with a caret, so it
	 * relies on an earlier pair such as subcateId=... to follow. Its rtnCols part names the
	 * columns the service returns: the total count, and for each item in data the listed fields.
	 */
	private static final String PRODUCT_LIST_FLAG = "^getProInfo=1^rtnCols=allNum,data(*(id,name,,subcateId,manuId,seriesId,reviewNum,price,priceNote,userComm,pigPic,priceShow,award,seriesNum))";
	// 产品信息
	private static final String REQUEST_METHOD_PRODUCT_INFO = "Pro.Product.getBaseInfo";
	private static final String REQUEST_METHOD_PRODUCT_GETAWARD = "Pro.Product.getAward";
	// 系列信息
	private static final String REQUEST_METHOD_SERIES_INFO = "Pro.Series.getBaseInfo";
	// 产品参数
	private static final String REQUEST_METHOD_PRODUCT_PRARM = "Pro.Product.getParam";
	// 产品排序参数字段
	private static final String SORT_PARAM_URL = "http://lib3.wap.pricehub.example/index.php?c=Pro_SortParam&proId=%s";
	// 系列参数
	private static final String REQUEST_METHOD_SERIES_PRARM = "Pro.Series.getParamProList";
	// 产品列表接口
	private static final String REQUEST_METHOD_SIFT_DAYA = "http://lib3.wap.pricehub.example/index.php?c=Android_38o_List";
	// 获取认证商
	private static final String REQUEST_METHOD_CERTIFIED_VENDOR = "Pro.Cooperation.getB2bPrice";
	// 获取比价
	private static final String REQUEST_METHOD_MAKE_PRICE = "Pro.Merchant.getList";
	// 筛选参数字段/
	private static final String PRICE_GET_ALL_SIFT_CONDITION = "http://lib3.wap.pricehub.example/index.php?c=Pro_SearchParam&subcateId=";
	// 产品动态数
	private static final String PRICE_DYNAMICNUM = "http://lib3.wap.pricehub.example/index.php?c=Wtrend_Data&a=TrendNumByTime&userId=%s&time=%s";
	// 产品我的关注状态
	private static final String PRICE_CHECK_ATTENTION = "http://lib3.wap.pricehub.example/index.php?c=Wtrend_Data&a=IsAttent&userId=%s&proId=%s&seriesId=%s";
	// 我的关注列表
	private static final String PRICE_GET_ATTENTION = "http://lib3.wap.pricehub.example/index.php?c=Wtrend_Data&a=AttentPros&userId=%s";
	// 根据产品ID 搜索产品
	private static final String PRICE_SEARCH_PRODUCT_BYID = "http://lib3.wap.pricehub.example/index.php?c=Wtrend_Data&a=GetProByIds&proIds=%s";
	// 添加关注取消关注
	private static final String PRICE_DO_ATTENTION = "http://lib3.wap.pricehub.example/index.php?c=Wtrend_Data&a=Attention&userId=%s&subId=%s&manuId=%s&proId=%s&attend=%d";
	//相关产品
	private static final String REQUEST_METHOD_REL_PRODUCTS ="Pro.Product.getRelProducts";
	//相关系列产品
	private static final String REQUEST_METHOD_SERIES_REL_PRODUCTS ="Pro.Product.getSeriesRelProducts";
	//相关系列图片
	private static final String REQUEST_METHOD_SERIES_PIC ="Pro.Picture.getSeriesPicture";
	//相关产品视频
	private static final String REQUEST_METHOD_PRODUCT_VIDEO_URL = "Video.LetvData.getInfo";
	//系列产品视频
	private static final String REQUEST_METHOD_SERIES_VIDEO_URL =  "Pro.Video.getSeriesVideo";
	/**产品评价*/
	public static final String GET_COMMENT_WEB_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_34o_ReviewList&proId=%s&page=%d";
	/**智能知道*/
	public static final String GET_ZHIBAO_WEB_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_Public_ZhiBao&proId=%s";
	/**产品问答*/
	public static final String GET_QA_WEB_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_34o_DigestList&proId=%s";
	/**二手*/
	public static final String GET_SECOND_HAND_WEB_URL = "http://lib2.wap.pricehub.example/used/api/itembyid.php?z_id=%s";
	/**产品比价*/
	public static final String GET_SERIES_PRODUCT_URL = "http://lib3.wap.pricehub.example/index.php?c=Android_Public_ProductExtraPrice&proId=%s";
	/**品牌列表*/
	public static final String GET_PRODUCT_BRANDS = "http://lib3.wap.pricehub.example/index.php?c=Android_31o_List&picSize=%s&subcateId=%s&locationId=%s&type=1&page=1&manuList=1";
	
	/**备用商品*/
	private static final String PRICE_GET_MORE_PRODUCT = "http://lib3.wap.pricehub.example/index.php?c=Pro_SeriesDetail&a=newInfo&noParam=1&seriesId=%s&provinceId=%d&cityId=%d";
	/**非美商品*/
	private static final String PRICE_GET_NOMEI_PRODUCT =	"http://lib3.wap.pricehub.example/index.php?c=Pro_ProDetail&noParam=1&proId=";
	/**我的比价*/
	private static final String PRICE_MAKEPRICE = "http://lib3.wap.pricehub.example/index.php?c=Pro_SeriesDetail&a=getShopList&noParam=1&seriesId=%s&provinceId=%d&cityId=%d&extraId=%s";
	/**二手*/
	public static final String GET_SECOND_HAND ="http://lib2.wap.pricehub.example/used/api/item_list_by_proid.php?product_id=%s&page=%d&isSeries=%s";
	/**
	 * Returns true when param is null or has length zero, so true means the value is missing;
	 * callers use it to return null instead of sending a request.
	 */
	private static boolean chechParams(String param) {
		return TextUtils.isEmpty(param);
	}


	/** 产品类目，属性集合，排序字段集合集合(不带参数)没有超级类 */
	public static String getOnlyAllSuperClass() throws ClientProtocolException,
			IOException {

		// The query is fixed, so this request takes no arguments and goes straight to NetConnect.
		String url = REQUSET_METHOD_SUPERCLASSES2;

		return NetConnect.doRequestNoimei(url);
	}
	
	/** 产品类目，属性集合，排序字段集合集合(不带参数) */
	public static String geAllClassesNoParams() throws ClientProtocolException,
			IOException {
		// Both method names go out in one HttpUtils.httpPost batch with no parameters.
		ArrayList<String> methodList = new ArrayList<String>();
		methodList.add(REQUSET_METHOD_SUPERCLASSES);
		methodList.add(REQUSET_METHOD_CHILDCLASSES);
		return HttpUtils.httpPost(methodList);
	}

	/** 所有子类目集合 */
	public static String getAllChildClass() throws ClientProtocolException,
			IOException {

		return HttpUtils.httpGet(REQUSET_METHOD_CHILDCLASSES);
	}

	/** 产品类目 */
	public static String geAllClasses() throws ClientProtocolException,
			IOException {
		// methodList and paramList are filled in step, so the parameter at index i belongs to the
		// method at index i: groupByTop=1 for the category call and groupByCate=1 for the
		// subcategory call. Reordering one add without the other would pair the wrong flag with
		// each method.
		ArrayList<String> methodList = new ArrayList<String>();
		ArrayList<String> paramList = new ArrayList<String>();
		methodList.add(REQUSET_METHOD_SUPERCLASSES);
		paramList.add("groupByTop=1");
		methodList.add(REQUSET_METHOD_CHILDCLASSES);
		paramList.add("groupByCate=1");
		return HttpUtils.httpPost(methodList, paramList);
	}

	/**
	 * 产品类目 详情
	 * 
	 * @param cateId
	 *            根据类型 id
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getChildClassById(int cateId)
			throws ClientProtocolException, IOException {
		StringBuilder paramBuilder = new StringBuilder();
		// For cateId 12 the finished string is cateId=12^groupByCate=1.
		paramBuilder.append("cateId=").append(cateId);
		paramBuilder.append("^groupByCate=1");
		return HttpUtils.httpGet(REQUSET_METHOD_CHILDCLASSES,
				paramBuilder.toString());
	}

	/** 子类目 */
	public static String getOnlyChildClasses() throws ClientProtocolException,
			IOException {
		StringBuilder param = new StringBuilder();
		param.append("groupByCate=1");
		return HttpUtils.httpGet(REQUSET_METHOD_CHILDCLASSES,
				param.toString());
	}

	/** 可以根据关键字搜索产品 **/
	public static String getProductListResposeString(String keyWord, int page)
			throws ClientProtocolException, IOException {
		// The keyword and page are concatenated after the fixed query, e.g. keyword tv and page 2
		// end the URL with keyword=tv&page=2.
		String url = SEARCH_PRODUCT_LIST_URL + keyWord + "&page=" + page;
		return NetConnect.doRequestNoimei(url);
	}

	/**
	 * String.format with %d uses the default locale, which lint flags; the annotation silences
	 * that warning for this method.
	 */
	@SuppressLint("DefaultLocale")
	public static String getHotSearchKeys(int type, int isRand, int num)
			throws ClientProtocolException, IOException {
		String url = String.format(HOT_SEARCH_KEYS, type, isRand, num);
		return NetConnect.doRequestNoimei(url);
	}

	/**
	 * 产品列表搜索得到的页面，每页10条
	 **/
	public static String getProductListResposeString(String subCatId,
			String manuId, String order, int page)
			throws ClientProtocolException, IOException {

		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append(String.format("subcateId=%s", subCatId));
		// A manuId of "-1" means no brand filter and leaves out the manuId pair; locationId is
		// always sent as 1.
		if (!manuId.equals("-1"))
			paramBuilder.append(String.format("^manuId=%s", manuId));
		paramBuilder.append(String.format("^locationId=%s", 1));
		paramBuilder.append(String.format("^orderBy=%s", order));
		// Pages hold ten items: page 0 starts at offset 0 and page 3 at offset 30.
		paramBuilder.append(String.format("^offset=%d", 10 * page));
		paramBuilder.append(PRODUCT_LIST_FLAG);
		return HttpUtils.httpGet(PRODUCT_LIST_METHOD,
				paramBuilder.toString());
	}

	/** 对比页面获取产品列表 **/
	public static String getProductListResposeString(String subCatId,
			String manuId, String orderType, String price, int page,
			String paramVal, int locationID, boolean hideSeries, String prices)
			throws ClientProtocolException, IOException {
		StringBuilder paramBuilder = new StringBuilder();
		// The list endpoint already carries its c= query, so every later pair is joined with an
		// ampersand.
		paramBuilder.append(REQUEST_METHOD_SIFT_DAYA);
		paramBuilder.append("&subcateId=" + subCatId);
		// A null, empty or "-1" manuId adds no brand filter.
		if (!TextUtils.isEmpty(manuId)) {
			if (!manuId.equals("-1")) {
				paramBuilder.append("&manuId=" + manuId);
			}
		}
		
		// 经过筛选选项的优先
		if (!TextUtils.isEmpty(price) && !price.equals("-1")) {
			// A concrete price id wins over the prices range. Price "3" sends priceId=3 and
			// ignores prices. Price "-1" or empty, with prices "1000-2000", sends
			// prices=1000-2000. When both are missing neither pair is sent.
			paramBuilder.append("&priceId=" + price);
		} else if(!TextUtils.isEmpty(prices)){
			paramBuilder.append("&prices=" + prices);
		}

		paramBuilder.append("&orderBy=" + orderType);
		paramBuilder.append("&page=" + page);
		
		// paramVal is optional; orderBy, page and locationId are always sent, and hideSeries=1
		// only when hideSeries is true.
		if (!TextUtils.isEmpty(paramVal)) {
			paramBuilder.append("&paramVal=" + paramVal);
		}
		paramBuilder.append("&locationId=" + locationID);
		if (hideSeries) {
			paramBuilder.append("&hideSeries=1");
		}

		return NetConnect.doRequestNoimei(paramBuilder.toString());
	}

	/** 按自定义参数列表获取产品列表 **/
	public static String getProductListResposeString(String subCatId,
			List<ParamClass> params) throws ClientProtocolException,
			IOException {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append(String.format("subcateId=%s", subCatId));
		// When params is null only subcateId and the column flag are sent; otherwise
		// NetRequestParam's output is appended right after the subcateId pair, with no separator
		// added here.
		if (params != null) {
			paramBuilder.append(NetRequestParam
					.getCustomProductListParamsString(params));
		}
		paramBuilder.append(PRODUCT_LIST_FLAG);
		return HttpUtils.httpGet(PRODUCT_LIST_METHOD,
				paramBuilder.toString());
	}

	/**
	 * 获取产品品牌列表
	 * 
	 * @param subCatId
	 *            所属父类ID
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getProductManuListResponseString(Context context,
			String subCatId) throws ClientProtocolException, IOException {

		// Returns null with no request when subCatId is null or empty; otherwise asks for the
		// brand list with isGroup=1.
		return chechParams(subCatId) ? null : HttpUtils.httpGet(
				PRODUCT_MANU_LIST, "subcateId=" + subCatId + "^isGroup=1");
	}

	/**
	 * 获取热门品牌列表
	 * 
	 * @param subCatId
	 *            所属父类ID
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getProductHotManuListResponseString(Context context,
			String subCatId) throws ClientProtocolException, IOException {
		// Unlike the grouped brand list, this call formats a full URL and sends it through
		// doRequestNoImeiPost.
		String url=String.format(PRODUCT_HOT_MANU_LIST,subCatId);

		return NetConnect.doRequestNoImeiPost(url);
	}

	/**
	 * 获取筛选项
	 * 
	 * @param context
	 * @param subCatId
	 *            所属子类型ID
	 * @param manuId
	 *            所属品牌ID, 可以为空 -1
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getFiltersResponseString(Context context,
			String subCatId, String manuId) throws ClientProtocolException,
			IOException {
		// Both ids are required: a null or empty subCatId or manuId returns null without a
		// request, so callers wanting every brand pass "-1" rather than an empty string.
		if (!chechParams(subCatId)) {

			if (chechParams(manuId)) {
				return null;
			} else {
				String url = "";
				if (manuId.equals("-1")){
					url = String.format(PROD_SEARCH_ALL_URL2, subCatId);

				} else{
					url = String.format(PROD_SEARCH_BY_MANUID_URL2, subCatId, manuId);

				}
				return NetConnect.doRequestNoimei(url);
			}
		} else {
			return null;
		}

	}

	/**
	 * 范围值
	 * 
	 * @param subCatId
	 *            所属子类型ID
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getPriceRangesResponseString(String subCatId)
			throws ClientProtocolException, IOException {

		return HttpUtils.httpGet(REQUEST_METHOD_PRICE_RANGE, "subcateId="
				+ subCatId);
	}

	/**
	 * 得到筛选所得的产品列表
	 * 
	 * @param context
	 * @param params
	 *            参数列表（基本，属性，范围值）
	 * @param orderCol
	 *            排序项
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getFilterResponseString(Context context,
			String params, String orderCol) throws ClientProtocolException,
			IOException {
		// The parameter string is params, then ^orderBy= with orderCol, then the column flag; e.g.
		// params subcateId=16 and orderCol price give subcateId=16^orderBy=price followed by the
		// flag.
		return HttpUtils.doFilterGet(context, PRODUCT_LIST_METHOD, params
				+ "^orderBy=" + orderCol + PRODUCT_LIST_FLAG);
	}
	
	/**
	 * 搜索自动补全列表
	 * @param key
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getAutoCompleteListResposeString(String key)throws ClientProtocolException,
			IOException {
		// The key is appended after keyword= exactly as passed.
		return NetConnect.doRequestNoimei(SEARCH_AUTOCOMPLAINT
				+ key);
	}
	
	/**
	 * 获取系列信息
	 * 
	 * @param serieId
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getSeriesInfoResposeString(String serieId)
			throws ClientProtocolException, IOException {

		StringBuilder builder = new StringBuilder();
		// For serieId 100 the parameter string is seriesId=100^getProInfo=1.
		builder.append(String.format("seriesId=%s", serieId));
		builder.append("^getProInfo=1");
		return HttpUtils
				.httpGet(REQUEST_METHOD_SERIES_INFO, builder.toString());
	}

	/**
	 * 获取产品信息
	 * 
	 * @param proID
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getProductInfoResposeString(String proID)
			throws ClientProtocolException, IOException {

		// The empty-string prefix leaves the pair unchanged, so proID 5 gives proId=5; the award
		// and parameter calls below build the same pair for their own method names.
		return HttpUtils.httpGet(REQUEST_METHOD_PRODUCT_INFO, ""
				+ String.format("proId=%s", proID));
	}

	/**
	 * 产品获奖信息
	 * 
	 * @param proID
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getProductAwardResposeString(String proID)
			throws ClientProtocolException, IOException {

		return HttpUtils.httpGet(REQUEST_METHOD_PRODUCT_GETAWARD, ""
				+ String.format("proId=%s", proID));
	}

	/**
	 * 获取产品参数,GET
	 * 
	 * @param proID
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getProductParamResposeString(String proID)
			throws ClientProtocolException, IOException {

		return HttpUtils.httpGet(REQUEST_METHOD_PRODUCT_PRARM, ""
				+ String.format("proId=%s", proID));
	}

	/**
	 * 获取产品详情排序参数
	 * 
	 * @param proId
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getProductParamResposeString1(Context context,
			String proId) throws ClientProtocolException, IOException {
		String url;
		// Formats the sort-parameter URL for the product and fetches it through NetConnect rather
		// than HttpUtils.
		url = String.format(SORT_PARAM_URL, proId);
		return NetConnect.doRequestNoimei(url);
	}

	/**
	 * 获取产品详情参数
	 * 
	 * @param proId
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 * @throws JSONException 
	 */
	public static String getProductParamResposeString(Context context,
			String proId) throws ClientProtocolException, IOException, JSONException{
		String url;
		// This overload differs from the single-argument getProductParamResposeString by taking a
		// Context and by formatting a full URL for NetConnect instead of using the
		// Pro.Product.getParam method path.
		url = String.format(PARAM_URL, proId);
		return NetConnect.doRequestNoimei(url);
	}

	/**
	 * 获取系列参数
	 * 
	 * @param serieId
	 *            系列ID
	 * @param mainId
	 *            主力ID
	 * @param manuId
	 *            品牌ID，可为空
	 * @param subcateId
	 *            分类ID，可为空
	 * @param useGroup
	 *            是否需要按参数分类组合返回
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getSeriesParamResposeString(String serieId,
			String mainId, String manuId, String subcateId, boolean useGroup)
			throws ClientProtocolException, IOException {
		// Every pair except the group flags is always sent, so an empty manuId or subcateId goes
		// out as an empty value. With useGroup true, ids 7 and 8 and empty brand and category give
		// seriesId=7^mainId=8^manuId=^subcateId=^shortParam=2^groupByParam=1^getParam=1.
		StringBuilder builder = new StringBuilder();
		builder.append(String.format("seriesId=%s", serieId));
		builder.append("^mainId=" + mainId);
		builder.append("^manuId=" + manuId);
		builder.append("^subcateId=" + subcateId);
		builder.append("^shortParam=2");
		if (useGroup) {
			builder.append("^groupByParam=1^getParam=1");
		}
		return HttpUtils
				.httpGet(REQUEST_METHOD_SERIES_PRARM, builder.toString());
	}

	// ***************untypical*******************

	// 获取生活用品的导航数据
	public static String getNavigationDataResponseString(Context context,
			String proId) throws ClientProtocolException, IOException {

		// Returns null with no request when proId is null or empty.
		return chechParams(proId) ? null : NetConnect.doRequestNoimei(String.format(REQUEST_METHOD_NAVIGATION_DAYA, proId));
	}

	// 获取认证商
	public static String getCertifiedVendorResponseString(String productId)
			throws ClientProtocolException, IOException {
		String param = "proId=" + productId;
		return HttpUtils.httpGet(REQUEST_METHOD_CERTIFIED_VENDOR, "" + param);
	}

	/**
	 * 获取比价
	 * 
	 * @param proId
	 * @param subCatId
	 * @param manuId
	 * @param cityId
	 *            城市ID，与省份ID相同时不传
	 * @param provinceId
	 *            省份ID
	 * @return
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static String getMakePriceResponseString(String proId,
			String subCatId, String manuId, int cityId, int provinceId)
			throws ClientProtocolException, IOException {
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("proId=" + proId);
		paramBuilder.append("^subcateId=" + subCatId);
		paramBuilder.append("^manuId=" + manuId);

		// The city is sent only when it differs from the province. cityId 1 with provinceId 1 ends
		// with ^provinceId=1. cityId 52 with provinceId 1 ends with ^cityId=52^provinceId=1.
		if (cityId != provinceId) {
			paramBuilder.append("^cityId=" + cityId);
		}
		paramBuilder.append("^provinceId=" + provinceId);

		return HttpUtils.httpGet(REQUEST_METHOD_MAKE_PRICE,
				paramBuilder.toString());
	}

	/**
	 * Returns null for a null or empty productId. Otherwise isSeries picks the text yes or no for
	 * the third slot, e.g. product 123, page 2 and isSeries true give
	 * product_id=123&page=2&isSeries=yes.
	 */
	public static String getSecondHandResponseString(Context context,
			String productId, int page, boolean isSeries)
			throws ClientProtocolException, IOException {
		if (chechParams(productId))
			return null;
		else {
			if (isSeries) {
				return NetConnect.doRequestNoimei(String.format(GET_SECOND_HAND, productId, page, "yes"));
			} else {
				return NetConnect.doRequestNoimei(String.format(GET_SECOND_HAND, productId, page, "no"));
			}
		}
	}

	/** 请求产品视频信息 **/
	public static String getProductVideoUrlResponseString(String productId)
			throws ClientProtocolException, IOException {
		// The product id is sent under the name vId, and ^method=1 is always added.
		String param = "vId=" + productId;
		return HttpUtils.httpGet(REQUEST_METHOD_PRODUCT_VIDEO_URL, "" + param
				+ "^method=1");

	}

	/** 请求系列视频信息 **/
	public static String getSeriesVideoUrlResponseString(String seriesId,
			String mainid) throws ClientProtocolException, IOException {
		String param = "seriesId=" + seriesId;
		String mainIdParam = "^mainId=" + mainid;
		return HttpUtils.httpGet(REQUEST_METHOD_SERIES_VIDEO_URL, "" + param
				+ mainIdParam);

	}

	/*** 获取相关产品 */
	public static String getRelProductResponseString(String proid)
			throws ClientProtocolException, IOException {
		String param = "proId=" + proid;
		return HttpUtils.httpGet(REQUEST_METHOD_REL_PRODUCTS, "" + param);
	}

	/*** 获取相关系列产品 */
	public static String getSeriesRelProductResponseString(String seriesid,
			String mainid) throws ClientProtocolException, IOException {
		String seiresParam = "seriesId=" + seriesid;
		String mainParam = "^mainId=" + mainid;
		// Series requests carry both seriesId and mainId; the picture request below also adds
		// subcateId and a fixed type=1.
		return HttpUtils.httpGet(REQUEST_METHOD_SERIES_REL_PRODUCTS,
				seiresParam + mainParam);
	}

	/** 获取相关系列图片 */
	public static String getSeriesPicResponseString(String seriesid,
			String mainid, String subcateId) throws ClientProtocolException,
			IOException {
		String seiresParam = "seriesId=" + seriesid;
		String mainParam = "^mainId=" + mainid;
		String subcateparam = "^subcateId=" + subcateId;
		return HttpUtils.httpGet(REQUEST_METHOD_SERIES_PIC, seiresParam
				+ mainParam + subcateparam + "^type=1");
	}
	
	/** 获取系列产品(比价) **/
	public static String getSeriesProductsResponseString(Context context,String proid) throws ClientProtocolException, IOException {
		// Returns null with no request when proid is null or empty.
		return chechParams(proid) ? null : NetConnect.doRequestNoimei(String.format(GET_SERIES_PRODUCT_URL,proid));
	}
	
	/**产品评价*/
	public static String getCommentFragmentWebUrl(String productId,int page){
		// Returns only a URL string, with no request. It is null when productId is null or empty
		// or when page is 0 or negative, so page numbering starts at 1.
		return chechParams(productId) || page<=0?null:String.format(GET_COMMENT_WEB_URL,productId,page);
	}
	
	/*智能知道 */
	public static String getZhiBaoFragmentWebUrl(String productId){
		// These web-view URL builders return null for a missing productId instead of formatting an
		// empty id into the template.
		return chechParams(productId)?null:String.format(GET_ZHIBAO_WEB_URL,productId);
	}
	/*产品问答*/
	public static String getQAFragmentWebUrl(String productId){
		return chechParams(productId)?null:String.format(GET_QA_WEB_URL,productId);
	}
	/*【二手】*/
	public static String getSecondHandFragmentWebUrl(String productId){
		return chechParams(productId)?null:String.format(GET_SECOND_HAND_WEB_URL,productId);
	}
	
	
	/**获取非美商品*/
	public static String getNomeiProduct(String mProId, int provinceId,
			int cityId) throws ClientProtocolException, IOException {

		// Built by concatenation rather than a template. The product id follows proId=, then come
		// the province and city, and vs holds the letters and followed directly by
		// MAppliction.versonCode, so a code of 5 would give vs=and5.
		String url = PRICE_GET_NOMEI_PRODUCT+mProId+"&provinceId="+provinceId+"&cityId="+cityId+"&vs=and"+MAppliction.versonCode;
		return NetConnect.doRequestNoimei(url);
	}
	/**获取备用商品*/
	public static String getMoreProduct(String mSeriesId, int provinceId,
			int cityId) throws ClientProtocolException, IOException {

		// seriesId fills the %s slot, and provinceId and cityId fill the two %d slots.
		String url = String.format(PRICE_GET_MORE_PRODUCT, mSeriesId,
				provinceId, cityId);
		return NetConnect.doRequestNoimei(url);
}
	
	
	
	
	/**
	 * 获取全部筛选条件，优先使用未过期的缓存（分类57缓存7天，其余15天）
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static String getAllSiftCondition(String subcateId) throws ClientProtocolException, IOException {
		String url = PRICE_GET_ALL_SIFT_CONDITION + subcateId;
		// The cache key is the full URL, so each subcategory has its own entry.
		CacheEntity cache = CacheUtils.getUrlCache(url);
		// A cached entry is returned when its getDelaySeconds value is under 604800 (7 × 24 ×
		// 3600) for subcategory "57", or under 1296000 (15 × 24 × 3600) for any other. A null
		// cache or a null subcateId skips the cache and fetches again.
		if (cache != null && subcateId != null) {
			if (subcateId.equals("57")
					&& cache.getDelaySeconds() < 60 * 60 * 24 * 7) {
				return cache.getContent();
			} else if (!subcateId.equals("57")
					&& cache.getDelaySeconds() < 60 * 60 * 24 * 15) {
				return cache.getContent();
			}
		}
		// On a miss or a stale entry the URL is fetched again, and only a non-null response is
		// saved. A null response is returned as is and the old entry is left in place.
		String value = NetConnect.doRequestNoimei(url);
		if (value != null) {
			CacheUtils.saveUrlCache(url, value);
		}
		return value;
	}


	/**
	 * 添加或者取消关注  
	 * @param userId  用户ID
	 * @param subId   分类ID
	 * @param manuId  品牌ID
	 * @param proId   产品ID
	 * @param attend  是添加还是取消
	 * @return
	 */
	public static boolean getDoMyAttention(String userId, String subId,String manuId,String proId,int attend) {
		String result ;
		String url = String.format(PRICE_DO_ATTENTION,userId,subId,manuId,proId,attend);
		try {
			// Carets in the formatted URL are replaced with %5E, their percent-encoded form,
			// before sending, so a caret inside an id reaches the server as data.
			url= url.replace("^", "%5E");
			result = NetConnect.doRequestNoImeiPost(url);
			// Only the exact body 1 counts as success. The body 0, any other text, a null body, or
			// a ClientProtocolException or IOException caught below all return false, so false
			// does not tell a refusal from a failed request.
			if("1".equals(result)) {
				return true;
			}
			else if("0".equals(result)){
				return false;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 检查该产品是否关注过
	 */
	public static boolean checkAttened(String userId,String proId,String seriesID) {
		String result ;
		String url = String.format(PRICE_CHECK_ATTENTION,userId,proId,seriesID);
		// Same handling as getDoMyAttention: true only for the body 1 and false for everything
		// else, including network errors, so false does not confirm that the product is not
		// followed.
		try {
			url= url.replace("^", "%5E");
			result = NetConnect.doRequestNoImeiPost(url);
			if("1".equals(result)) {
				return true;
			} else if("0".equals(result)){
				return false;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 得到用户关注的列表
	 * @param userId 用户ID
	 * @return 用户关注的列表
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static String getUserAttention(String userId) throws ClientProtocolException, IOException {
		String url = String.format(PRICE_GET_ATTENTION,userId);
		return NetConnect.doRequestNoimei(url);
	}
	
	/**
	 * 根据产品ID搜索产品
	 * @param proID 产品ID
	 * @return 
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static String getProductByProID(String proID) throws ClientProtocolException, IOException {
		String url = String.format(PRICE_SEARCH_PRODUCT_BYID,proID);
		return NetConnect.doRequestNoimei(url);
	}

	/**获取动态数*/
	public static String getDynamicNum(String userId,long date) throws ClientProtocolException, IOException {
		// The date is turned into text with ""+date because its template slot is %s. Carets are
		// escaped to %5E, as in the attention calls, before the doRequestNoImeiPost request.
		String url = String.format(PRICE_DYNAMICNUM,userId,""+date);
		url = url.replace("^", "%5E");
		return NetConnect.doRequestNoImeiPost(url);
	}
	
	/**获取我的比价*/
	public static String getMakePirceList(String mSeriesId, int provinceId,
			int cityId,String priceIcDs) throws ClientProtocolException, IOException {
		// Fills seriesId, provinceId, cityId and extraId in that order; priceIcDs is sent as
		// extraId.
		String url = String.format(PRICE_MAKEPRICE, mSeriesId,
				provinceId, cityId,priceIcDs);
		return NetConnect.doRequestNoImeiPost(url);
	}

}
