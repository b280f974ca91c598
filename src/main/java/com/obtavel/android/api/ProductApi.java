/*
 * Fetches product-catalogue data (brand lists, product lists, search filters, pictures, reviews,
 * documents, attributes, related products, rankings, parameters, keyword results, details and
 * forum links) and turns the JSON into model objects. Every fetch method follows the same
 * read-through cache: SaveProduct derives a file name from the request inputs and returns the
 * stored text if that file exists. Otherwise the method builds a URL or query and requests it
 * through NetConnect or PrivateCloudApi. The text is then parsed by ProductJsonParser or a model's
 * parse method. Only after parsing returns is freshly downloaded text written to the cache, so a
 * response that throws during parsing is never stored.
 */
package com.obtavel.android.api;

import android.app.Activity;
import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.model.produ.EvalSub;
import com.obtavel.android.model.produ.Params;
import com.obtavel.android.model.produ.Prod2Bbs;
import com.obtavel.android.model.produ.ProdDetail;
import com.obtavel.android.model.produ.Prodoc;
import com.obtavel.android.model.produ.Product310;
import com.obtavel.android.model.produ.ProductList320;
import com.obtavel.android.model.produ.PromRank;
import com.obtavel.android.model.produ.SearchResult;
import com.obtavel.android.model.produ.VK;
import com.obtavel.android.model.produ.VKVector;
import com.obtavel.android.personal.api.PersonalAccessor;
import com.obtavel.android.save.SaveProduct;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.jsonparser.ProductJsonParser;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class ProductApi {
	public static final String PRODUCT_LIST_URL1 = "http://lib.catalog.example/index.php?c=Android_31o_List&picSize=%s&subcateId=%s&locationId=%s&type=%s&page=%d";
	private static final String PRODUCT_LIST_URL2 = "http://lib.catalog.example/index.php?c=Android_31o_List&picSize=%s&subcateId=%s&manuId=%s&locationId=%s&type=%s&page=%d";

	/**
	 * type and page are fixed in the query (type=1, page=1, manuList=1); only picSize, subcateId
	 * and locationId are filled in, in that order.
	 */
	public static final String PRODUCT_MANULIST_LIST_URL = "http://lib.catalog.example/index.php?c=Android_31o_List&picSize=%s&subcateId=%s&locationId=%s&type=1&page=1&manuList=1";

	private static final String PROD_SEARCHPARAM_URL1 = "http://lib.catalog.example/index.php?c=Android_31o_SearchParam&subcateId=%s";

	private static final String PROD_SEARCHPARAM_URL2 = "http://lib.catalog.example/index.php?c=Android_31o_SearchParam&subcateId=%s&manuId=%s";
	
	public static final String prod2bbs_URL = "http://lib.catalog.example/index.php?c=Android_31o_BBS&proId=%s";
	
	public static final String MANULIST_URL= "http://lib.catalog.example/index.php?c=Android_31o_ManuList&subcateId=%s";
	
	public static final String PROD_PIC_URL = "http://lib.catalog.example/index.php?c=Android_31o_Picture&proId=%s&picSize=%s";
	
	private static final String SEARCH_LIST1 = "http://lib.catalog.example/index.php?c=Android_31o_HighSearch&noParam=1&keyword=%s&subcateId=%s&page=%d&picSize=%s&type=%s";
	
	private static final String SEARCH_LIST2 = "http://lib.catalog.example/index.php?c=Android_31o_HighSearch&noParam=1&keyword=%s&page=%d&picSize=%s&type=%s";
	
	public static final String Search_URL = "http://lib.catalog.example/index.php?c=Android_31o_HighSearch&noParam=1&keyword=%s&picSize=%s";
	
	public static String Document_URL = "http://lib.catalog.example/index.php?c=Android_31o_Document&proId=%s";
	
	public static final String AttMore_URL = "http://lib.catalog.example/index.php?c=Android_31o_AttMore&proId=%s&picSize=%s";
	
	public static final String RelProducts_URL = "http://lib.catalog.example/index.php?c=Android_31o_RelProducts&proId=%s&picSize=%s";
	
	private static final String SubcateProRank_URL = "http://lib.catalog.example/index.php?c=Android_31o_SubcateProRank&subcateId=%s&picSize=%s";
	
	public static final String ManuAttRank_URL = "http://lib.catalog.example/index.php?c=Android_31o_ManuAttRank&subcateId=%s";
	
	public static final String EvalSub_URL = "http://lib.catalog.example/index.php?c=Android_31o_EvalSub&subcateId=%s&proId=%s";
	
	/**
	 * 得到所有品牌
	 * @throws JSONException 
	 * @throws IOException 
	 */
	public static ArrayList<VK> getManuList(Context c,String subcateId) throws JSONException, IOException{
		// On a cache hit the stored raw response is re-parsed; on a miss the brand list is
		// downloaded with doRequestNoimei and the raw text is stored only after parsing succeeds.
		SaveProduct sp = new SaveProduct(c);
		String pFileName = sp.getManuListSubcateIdName(subcateId);
		boolean isHaveFile = sp.isExists(pFileName);
		String src = null;
		if(isHaveFile){
			src = sp.getFile(pFileName);
		}else{
			String murl = String.format(MANULIST_URL, subcateId);
			src = NetConnect.doRequestNoimei(murl);
		}
		ArrayList<VK> vks = ProductJsonParser.manuListParse(src);
		// The entry with id "-1" is added after parsing, so the cached text never contains it and
		// it is inserted again on every call; getProductList and getHeightSearch treat manuId "-1"
		// as no brand filter.
		vks.add(0, new VK("-1", "全部"));
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
		return vks;
	}
	
	/**
	 * 获取品牌列表
	 */
	public static Object[] getProductListManuList(Context c,int screenWidth,
			String subcateId,String locationId) throws JSONException, ClientProtocolException, IOException{
		SaveProduct sp = new SaveProduct(c);
		// The fixed arguments "-1", "1" and 1 match the brand-less, type=1, page=1 query in
		// PRODUCT_MANULIST_LIST_URL, so the cache name describes exactly the request made below.
		String pFileName = sp.getProdListSidName(subcateId,"-1",locationId,"1",1);
		String src = null;
		// Screens at least 480 wide ask for the "120-90" picture tag; narrower screens keep
		// "80-60".
		String widthTag = "80-60";
		if(screenWidth >= 480){
			widthTag = "120-90";
		}
		boolean isHaveFile = sp.isExists(pFileName);	
		if(isHaveFile){
			src = sp.getFile(pFileName);			
		}else{
			String murl = String.format(PRODUCT_MANULIST_LIST_URL, 
					widthTag,subcateId,locationId);
			src = NetConnect.doRequest(murl, c);
			// The request is recorded through ApiAccessor only when it actually goes to the
			// network, not when served from cache.
			ApiAccessor.sendRecord(murl, c);
		}

		// The shape and element types of the returned array are decided by prodmanu_listParse, so
		// callers must cast its entries to match that parser.
		Object[] list = ProductJsonParser.prodmanu_listParse(src);
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
	
		return list;
	}

	/**
	 * 获取产品列表
	 * @param subcateId 分类
	 * @param manuId 品牌
	 * @param page 翻页
	 * @return 产品列表
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static ProductList320 getProductList(Context c,int screenWidth,
			String subcateId,String manuId,String locationId,String type, 
			int page) throws ClientProtocolException, IOException, JSONException{
		SaveProduct sp = new SaveProduct(c);
		// The cache key is an MD5 of every query input joined together, so each combination of
		// category, brand, location, order and page gets its own cached file.
		String pFileName = PersonalAccessor.md5(subcateId+manuId+locationId+type+page);
		Log.v("Productapi",pFileName);
		boolean isHaveFile = sp.isExists(pFileName);
		String murl;
		StringBuilder sb=new StringBuilder();
		String src = null;
		if(isHaveFile){
			src = sp.getFile(pFileName);
		}else{
			// The query is a list of name=value pairs separated by "^"; the subcategory comes
			// first, so SUBCATEID carries no leading separator.
			sb.append(String.format(SUBCATEID, subcateId));
			// A manuId of "-1" leaves the brand pair out entirely and lists every brand in the
			// subcategory.
			if(!manuId.equals("-1")){
				sb.append(String.format(MANUID, manuId));
			}
			sb.append(String.format(LOCATIONID, locationId));
			sb.append(String.format(TYPE, type));
			// Pages are 1-based and ten items long, so page converts to an offset; for example
			// page 3 gives offset=(3-1)*10=20 and page 1 gives offset=0.
			sb.append(String.format(PAGE, (page - 1) * 10));
			sb.append(FLAG1);
			murl = sb.toString();
			Log.v("Productapi",murl);
			// The assembled query goes to PrivateCloudApi together with the PRODUCTLIST_METHOD
			// name, not through a catalogue URL.
			src = PrivateCloudApi.doHttpGet(c, PRODUCTLIST_METHOD, murl);
		}
		ProductList320 list = new ProductList320();
		list = ProductList320.parse(src);
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
		
		return list;
	}
	
	private static final String KEYWORD = "keyword=%s";
	/**
	 * The only pair without a leading "^", because it is always written first in the query.
	 */
	private static final String SUBCATEID = "subcateId=%s";
	private static final String SUBCATEID2 = "^subcateId=%s";
	/**
	 * These pairs begin with "^" so they can be appended directly after an earlier pair.
	 */
	private static final String MANUID = "^manuId=%s";
	private static final String LOCATIONID = "^locationId=%s";
	/**
	 * The caller's type value is sent as the orderBy parameter.
	 */
	private static final String TYPE = "^orderBy=%s";
	/**
	 * Takes an item offset, not a page number; callers pass (page - 1) * 10.
	 */
	private static final String PAGE = "^offset=%d";
	/**
	 * Appended last to each list query; it asks for product info and names the columns to return
	 * (allNum plus the listed per-product fields).
	 */
	private static final String FLAG1="^getProInfo=1^rtnCols=allNum,data(*(id,name,,subcateId,manuId,seriesId,reviewNum,price,priceNote,userComm,pigPic))";
	private static final String PRODUCTLIST_METHOD="Pro.Lucene.getProList";
	private static final String HIGH_PRODUCTLIST_URL="http://lib.catalog.example/index.php?c=Android_31o_List&subcateId=%s&page=%d&picSize=%s%s";
	/**
	 * 获取高级筛选和关键字搜索的产品列表
	 * @param subcateId 分类
	 * @param page 翻页
	 * @return 产品列表 
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static ProductList320 getProductListForHighSearch(Context c,int screenWidth,
			String subcateId,String urlFlag,int page) throws ClientProtocolException, 
				IOException, JSONException{
		SaveProduct sp = new SaveProduct(c);	
		// The key covers subcategory, the caller's filter string and the page, so each filter and
		// page combination is cached separately.
		String pFileName = PersonalAccessor.md5(subcateId+urlFlag+page);
		StringBuilder sb=new StringBuilder();
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if(isHaveFile){
			src = sp.getFile(pFileName);			
		}else{
			sb.append(String.format(SUBCATEID, subcateId));
			sb.append(String.format(PAGE, (page - 1) * 10));
			// urlFlag is inserted verbatim between the offset pair and FLAG1, so it must already
			// be in the "^name=value" form the query expects.
			sb.append(urlFlag);
			sb.append(FLAG1);
			if(urlFlag.endsWith("&")){
				// The index length - FLAG1.length() - 1 is the character just before FLAG1, which
				// is urlFlag's trailing "&"; e.g. "subcateId=5^offset=0^p=1&" followed by FLAG1
				// loses only that "&".
				sb.deleteCharAt(sb.length() - FLAG1.length() - 1);
			}
			String murl = sb.toString();
			src = PrivateCloudApi.doHttpGet(c,PRODUCTLIST_METHOD , murl);
		}
		ProductList320 list = ProductList320.parse(src);
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
	
		return list;
	}
	
	/**
	 * 高级搜索列表
	 * @throws JSONException 
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static VKVector getHeightSearch(Context c,String subcatid, String manuId) throws ClientProtocolException, 
		IOException, JSONException{
		SaveProduct sp = new SaveProduct(c);	
		// The cache name is built from both subcategory and brand, so brand-specific and
		// brand-less filter lists are stored apart.
		String pFileName = sp.getProdHiseaName(subcatid, manuId);
		boolean isHaveFile = sp.isExists(pFileName);
		String src = null;
		if(isHaveFile){
			src = sp.getFile(pFileName);			
		}else{
			String url;
			// A brand of "-1" uses the URL without manuId; any other value adds it as a second
			// parameter.
			if(manuId.equals("-1")){
				url = String.format(PROD_SEARCHPARAM_URL1,subcatid);
			}else{
				url = String.format(PROD_SEARCHPARAM_URL2,subcatid,manuId);
			}
			src = NetConnect.doRequest(url, c);
			// As in getProductListManuList, the record is sent only on a network fetch.
			ApiAccessor.sendRecord(url, c);
		}
		VKVector vKVector = ProductJsonParser.searchHighParse(src);
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
		return vKVector;
	}
	
	
	/**
	 * 详情页图片列表
	 * @throws JSONException 
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static ArrayList<String> getProdImagesUrl(Context c,String prodId,int screenWidth) throws ClientProtocolException, 
		IOException, JSONException{
		SaveProduct sp = new SaveProduct(c);
		// Cached per product id only, so both picture-size variants below share one cache file and
		// whichever was downloaded first is returned afterwards.
		String pFileName = sp.getRopicName(prodId);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if(isHaveFile){
			src = sp.getFile(pFileName);
		}else{
			String url;
			// Screens at least 480 wide request the "100-75" picture tag, narrower screens
			// "80-60".
			if(screenWidth >= 480){
				url = String.format(PROD_PIC_URL, prodId,"100-75");
			}else{
				url = String.format(PROD_PIC_URL, prodId,"80-60");
			}
			Log.v("img",url);
			src = NetConnect.doRequest(url, c);
		}
		ArrayList<String> list = ProductJsonParser.prodImageUrlParse(src);
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
		return list;
	}
	

	/***
	 * 评测接口
	 * 
	 * @param c
	 * @param subcateId
	 * @param prodId
	 * @return EvalSub
	 * @throws JSONException 
	 * @throws IOException 
	 */
	public static EvalSub getEvaSub(Context c, String subcateId, String prodId) throws IOException, JSONException {
		SaveProduct sp = new SaveProduct(c);
		String pFileName = sp.getEvalSubidName(subcateId, prodId);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			String url = String.format(EvalSub_URL, subcateId, prodId);
			src = NetConnect.doRequestNoimei(url);
			
		}

		// jUrl is the evaluation-document URL for this product; the parser receives it with two
		// extra "%s" placeholders (eCateId and eSubId) to fill in per entry.
		String jUrl = String.format(evaurl, prodId);
		EvalSub es = ProductJsonParser.EvalSubsParse(src, jUrl+"&eCateId=%s&eSubId=%s");
		// The response is cached only when parsing produced a non-null EvalSub, so a null result
		// is requested again on the next call instead of being replayed from cache.
		if (!isHaveFile && es != null) {
			sp.saveFile(pFileName, src);
		}
		return es;
	}
	
	/**
	 * Declared after its first use; as a static final String constant it is still set before
	 * getEvaSub can run.
	 */
	private static final String evaurl = "http://lib.catalog.example/index.php?c=Android_31o_EvalDoc&proId=%s";
	
	/**
	 * 获取产品文档
	 * @param id
	 * @throws JSONException 
	 * @throws IOException 
	 * @throws ClientProtocolException 
	 */
	public static ArrayList<Prodoc> getProdDoc(Context context,String id) throws ClientProtocolException, 
		IOException, JSONException{
		SaveProduct sp = new SaveProduct(context);
		String pFileName = sp.getProdocName(id);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if(isHaveFile){
			src = sp.getFile(pFileName);		
		}else{
			String url = String.format(Document_URL,id);
			src = NetConnect.doRequestNoimei(url);
		}
		ArrayList<Prodoc> prodoclist = ProductJsonParser.ProdocParse(src);
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
		return prodoclist;
	}
	
	/**
	 * 获取其它属性
	 * @param c
	 * @param id
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static ArrayList<Product310> getAttMore(Context c, String id)
			throws ClientProtocolException, IOException, JSONException {
		SaveProduct sp = new SaveProduct(c);
		String pFileName = sp.getAttMoreName(id);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			// On a cache miss the context must be an Activity whose application is MAppliction, or
			// these casts throw ClassCastException; on a cache hit neither cast runs.
			MAppliction app = (MAppliction) c.getApplicationContext();
			String url;
			if (app.getScreenWidth((Activity) c) >= 480) {
				url = String.format(AttMore_URL, id, "120-90");
			} else {
				url = String.format(AttMore_URL, id, "80-60");
			}
			src = NetConnect.doRequestNoimei(url);
		}
		ArrayList<Product310> prodoclist = ProductJsonParser
				.attrMoreParse(src);
		if (!isHaveFile) {
			sp.saveFile(pFileName, src);
		}
		return prodoclist;
	}
	
	/**
	 * 关联产品
	 * @param c
	 * @param id
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static ArrayList<Product310> getRelProducts(Context c, String id)
			throws ClientProtocolException, IOException, JSONException {
		SaveProduct sp = new SaveProduct(c);
		String pFileName = sp.getRelProductsName(id);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			MAppliction app = (MAppliction) c.getApplicationContext();
			String url;
			if (app.getScreenWidth((Activity) c) >= 480) {
				url = String.format(RelProducts_URL, id, "120-90");
			} else {
				url = String.format(RelProducts_URL, id, "80-60");
			}
			src = NetConnect.doRequestNoimei(url);
		}
		// Uses the same attrMoreParse as getAttMore, so the related-products response is read with
		// the attribute-list format and yields Product310 items.
		ArrayList<Product310> prodoclist = ProductJsonParser
				.attrMoreParse(src);
		if (!isHaveFile) {
			sp.saveFile(pFileName, src);
		}
		return prodoclist;
	}
	
	/**
	 * 小类排行
	 * @param c
	 * @param subcateId
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static ArrayList<PromRank> getSubcateProRank(Context c, String subcateId) throws ClientProtocolException, IOException, JSONException {
		SaveProduct sp = new SaveProduct(c);
		// Cached per subcategory only; the picture size chosen below is not part of the cache
		// name.
		String pFileName = sp.getSubcateProRankName(subcateId);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			MAppliction app = (MAppliction) c.getApplicationContext();
			String url;
			if (app.getScreenWidth((Activity) c) >= 480) {
				// Same width rule as the picture list: at least 480 gives "100-75", otherwise
				// "80-60".
				url = String.format(SubcateProRank_URL, subcateId, "100-75");
			} else {
				url = String.format(SubcateProRank_URL, subcateId, "80-60");
			}
			src = NetConnect.doRequestNoimei(url);
		}
		ArrayList<PromRank> prodoclist = ProductJsonParser.SubcateProRankParse(src);
		if (!isHaveFile) {
			sp.saveFile(pFileName, src);
		}
		return prodoclist;
	}
	/**
	 * 品牌排行
	 * @param c
	 * @param subcateId
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static ArrayList<PromRank> getManuAttRank(Context c, String subcateId) throws ClientProtocolException, IOException, JSONException {
		SaveProduct sp = new SaveProduct(c);
		String pFileName = sp.getManuAttRankName(subcateId);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			MAppliction app = (MAppliction) c.getApplicationContext();
			String url;
			if (app.getScreenWidth((Activity) c) >= 480) {
				// ManuAttRank_URL has a single %s, so String.format fills the subcategory and
				// ignores the surplus picture-size argument.
				url = String.format(ManuAttRank_URL, subcateId, "100-75");
			} else {
				url = String.format(ManuAttRank_URL, subcateId, "80-60");
			}
			src = NetConnect.doRequestNoimei(url);
		}
		// Parsed with manuAttRankParse, which also yields PromRank items, so brand and subcategory
		// rankings share one model type.
		ArrayList<PromRank> prodoclist = ProductJsonParser.manuAttRankParse(src);
		if (!isHaveFile) {
			sp.saveFile(pFileName, src);
		}
		return prodoclist;
	}
	
	public static final String PARAM_URL = "http://lib.catalog.example/index.php?c=Android_31o_ProParam&proId=%s";

	/**
	 * 获取产品参数
	 * 
	 * @param id
	 * @throws JSONException
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static Params getProdParam(Context context, String id)
			throws ClientProtocolException, IOException, JSONException {
		SaveProduct sp = new SaveProduct(context);
		String pFileName = sp.getArmName(id);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			String url = String.format(PARAM_URL, id);
			// Uses the context-taking doRequest like getProdDetail, unlike the doRequestNoimei
			// calls in the other product-page methods.
			src = NetConnect.doRequest(url, context);
		}
		Params params = ProductJsonParser.ParamParse310(src);
		if (!isHaveFile) {
			sp.saveFile(pFileName, src);
		}
		return params;
	}
	
	/**
	 * 关键字搜索结果
	 * @param c
	 * @param keyWord
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static SearchResult getSearchResult(Context c,String keyWord) throws ClientProtocolException, IOException, JSONException{
		SaveProduct sp = new SaveProduct(c);
		// The keyword alone names the cache file, so a given keyword is answered from cache once
		// it has been searched, whatever the screen width.
		String pFileName = sp.getSearchName(keyWord);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if(isHaveFile){
			src = sp.getFile(pFileName);
		}else{
			MAppliction app = (MAppliction) c.getApplicationContext();
			String url;
			if(app.getScreenWidth((Activity) c) >= 480){
				url = String.format(Search_URL, keyWord, "120-90");
			}else{
				url = String.format(Search_URL, keyWord, "80-60");
			}
			src = NetConnect.doRequestNoimei(url);
		}
		SearchResult searchResult = ProductJsonParser.searchResultParse(src);
		if(!isHaveFile){
			sp.saveFile(pFileName, src);
		}
		return searchResult;
	}
	

	public static final String Detail_URL = "http://lib.catalog.example/index.php?c=Android_31o_Detail&proId=%s&provinceId=%s&cityId=%s&picSize=%s";

	/**
	 * 获取产品详情
	 * 
	 * @throws JSONException
	 * @throws IOException
	 * @throws ClientProtocolException
	 */
	public static ProdDetail getProdDetail(Context c, String id,
			String provinceId, String cityId) throws ClientProtocolException,
			IOException, JSONException {
		SaveProduct sp = new SaveProduct(c);
		// The detail cache is keyed by product id together with province and city, because the
		// query carries those location ids.
		String pFileName = sp.getProductDetailName(id,provinceId,cityId);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			MAppliction app = (MAppliction) c.getApplicationContext();
			String url;
			if (app.getScreenWidth((Activity) c) >= 480) {
				// Arguments follow the URL order: product id, provinceId, cityId, then the picture
				// tag chosen from screen width.
				url = String.format(Detail_URL, id, provinceId,
						cityId, "100-75");
			} else {
				url = String.format(Detail_URL, id, provinceId,
						cityId, "80-60");
			}
			src = NetConnect.doRequest(url, c);
		}
		ProdDetail prodDetail = ProductJsonParser.prodDetailParse(src);
		if (!isHaveFile) {
			sp.saveFile(pFileName, src);
		}
		return prodDetail;
	}
	
	/**
	 * Loads the forum link data for a product id from prod2bbs_URL, following the same
	 * cache-then-fetch order and saving the raw text only after prod2BbsParse returns.
	 */
	public static Prod2Bbs getprod2bbs(Context c, String id)
			throws ClientProtocolException, IOException, JSONException {
		SaveProduct sp = new SaveProduct(c);
		String pFileName = sp.getProd2bbsName(id);
		String src = null;
		boolean isHaveFile = sp.isExists(pFileName);
		if (isHaveFile) {
			src = sp.getFile(pFileName);
		} else {
			String url = String.format(prod2bbs_URL, id);
			Log.v("submanu url is:", url);
			src = NetConnect.doRequest(url, c);
		}
		Prod2Bbs prod2Bbs = ProductJsonParser.prod2BbsParse(src);
		if (!isHaveFile) {
			sp.saveFile(pFileName, src);
		}
		return prod2Bbs;
	}
}
