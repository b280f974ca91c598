/*
 * Builds request URLs or function/parameter strings for product-detail data, sends them over the
 * network and hands the raw response text to a matching parser. There are two request styles:
 * fixed catalog URLs with ids appended or formatted in, sent through NetConnect, and named remote
 * functions with "^"-joined key=value parameters, sent through PrivateCloudApi. The class keeps no
 * mutable state, only URL constants, so every method is a single blocking request followed by a
 * parse. Network and JSON errors are not caught here and reach the caller as the declared
 * exceptions.
 */
package com.obtavel.android.api;

import android.content.Context;

import com.obtavel.android.model.product.detail.ProAnalysisCate;
import com.obtavel.android.model.product.detail.ProIndex;
import com.obtavel.android.model.product.detail.ProPicGroup;
import com.obtavel.android.price.net.NetParser;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;

public class ProductDetailApi {
	
	
	//产品评测文档API
	private static final String PRO_GET_EVAL = "http://lib3.wap.catalog.example/index.php?c=Pro_EvalDoc&noParam=1&proId=";
	
	
	//获取相关网友图片列表
	private final static String PRO_GET_PICTURES = "http://lib3.wap.catalog.example/index.php?c=Pro_ProPics&picSize=240x180&noParam=1&proId=";
	
	
	/**
	 * Only builds the URL and sends nothing; the %s slots are filled in argument order, so
	 * ("10","2","5") gives ...proId=10&eCateId=2&eSubId=5.
	 */
	public static final String getProAnalysisSubUrl(String proId,String eCateId,String eSubId){
		return String.format("http://lib3.wap.catalog.example/index.php?c=Android_31o_EvalDoc&proId=%s&eCateId=%s&eSubId=%s", proId,eCateId,eSubId);
	}
	
	/**
	 * 获取网友晒图 的 图片
	 */
	public static final ArrayList<ProPicGroup> getProGroupPicture(Context context, String proId, int iWidth) throws ClientProtocolException, IOException, JSONException {
		String url = PRO_GET_PICTURES+proId;
		// Sends with doRequest, while getWdtPictures and getEval use doRequestNoimei.
		String json = NetConnect.doRequest(url);
		return ProPicGroup.parse(json);
	}
	
	private final static String PRO_GET_WDT_PICS = "http://lib3.wap.catalog.example/index.php?c=Wtrend_Data&a=PicList&picId=%s&proId=%s&seriesId=%s&classType=%s&classId=%s&showType=1";
	public static Map<String, Object> getWdtPictures(String picID,String proId,String seriesId,String classType,String classId)throws ClientProtocolException, IOException, JSONException, org.json.JSONException
	{
		// The argument order must match the placeholder order picId, proId, seriesId, classType,
		// classId; showType is always 1.
		String url  = String.format(PRO_GET_WDT_PICS,picID,proId,seriesId,classType,classId);
		String json = NetConnect.doRequestNoimei(url);
		return NetParser.parserWdtPics(json);
	}
	

	/**
	 * 获取专业评测的tab
	 */
	public static final ArrayList<ProAnalysisCate> getProAnalysisCate(Context context, String proId, String subcateId) throws ClientProtocolException, IOException, JSONException {
		String func = "Pro.Document.getProAnalysisCate";
		// Parameters are key=value pairs joined by "^", for example proId=5^subcateId=7.
		String param ="proId=" + proId+"^subcateId=" + subcateId;
		String src = PrivateCloudApi.doHttpGet(context,func, param);
		ArrayList<ProAnalysisCate> list = ProAnalysisCate.parse(src);
		return list;
	}
	
	
	
	/**
	 * 产品评测文档
	 */
	public static final Map<String,List> getEval(String proId)throws ClientProtocolException, IOException, org.json.JSONException, JSONException
	{
		String url = PRO_GET_EVAL+proId;
		String json = NetConnect.doRequestNoimei(url);
		return NetParser.parserEval(json);
	}

	
	
	
	
	
	public static final ProIndex getProIndex(Context context, String proId, String seriesId, String subcateId, String manuId) throws ClientProtocolException, IOException, JSONException{
		// func and param are parallel lists: entry i of param belongs to function i, so any added
		// call must add exactly one entry to each list, in the same order.
		ArrayList<String> func = new ArrayList<String>();
		ArrayList<String> param = new ArrayList<String>();
		
		//产品简单信息
		func.add("Pro.Product.getSimpleInfo");
		param.add("proId=" + proId);
		
		//附加参数价格
		func.add("Pro.Product.getExtraPrice");
		param.add("proId=" + proId);
		
		//视频
		func.add("Pro.Video.getProVideo");
		param.add("proId=" + proId+"^num=1");
		
		//商家价格
		func.add("Pro.Merchant.getList");
		// Province and city are fixed at 1 and at most 20 merchants are requested.
		param.add("proId=" + proId+"^subcateId="+subcateId+"^manuId="+manuId+"^provinceId=1^cityId=1^num=20");
		
		//经销商报价
		func.add("Pro.Cooperation.getB2bPrice");
		param.add("proId=" + proId);
		
		//同系列产品
		func.add("Pro.Series.getParamProList");
		// The current product goes in as mainId alongside its series.
		param.add("seriesId=" + seriesId+"^mainId="+proId+"^subcateId="+subcateId);
	
		// All six calls travel in one POST, and ProIndex.parse builds a single object from the
		// combined response.
		String src = PrivateCloudApi.doHttpPost(context, func, param);
		
		ProIndex proIndex = ProIndex.parse(src);
		
		return proIndex;
	}

	
	
	
	
}
