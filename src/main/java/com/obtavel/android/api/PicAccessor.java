/*
 * Builds request addresses for picture-related endpoints and fetches them over the network through
 * NetConnect. The atlas list is fetched, written through SavePicTours to a local file chosen by
 * page, and then parsed. Picture groups come back as raw text, with the image size chosen from the
 * screen scale, and the launch-ad picture info is parsed by JsonParser.
 */
package com.obtavel.android.api;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.model.pictour.PicAtlasList;
import com.obtavel.android.save.SavePicTours;
import com.obtavel.android.util.jsonparser.JsonParser;
import com.obtavel.android.util.jsonparser.PicParam;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

/**
 * 绘图数据获取类
 * 类说明
 */
public class PicAccessor {

	private static final String PIC_ATLAS_LIST_URL2 = "http://api.example/ipj/tushang.php?page=%d&vs=%s";

	/**
	 * 获取图谱首页推荐列表
	 * @param page 页码 
	 * @param context
	 * @param scale
	 * @return 图谱首页推荐列表
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws JSONException
	 */
	public static PicAtlasList getPicAtlasList(int page, Context context,
			int scale) throws ClientProtocolException, IOException,
			JSONException {
		// A null context returns null without any request, since SavePicTours needs one.
		if (null == context) {
			return null;
		}
		SavePicTours sp = new SavePicTours(context);
		// 得到相应的存取相关信息
		String pFileName = sp.getPicFileName(page);
		// Version tag sent as vs; version code 25, for example, gives 'and25'.
		String ver = "and" + MAppliction.versonCode;
		String result = null;
		sp.isExists(pFileName);
		String url = String.format(PIC_ATLAS_LIST_URL2, page, ver);
		// The list is fetched from the network on every call, and its text is written to the
		// page's file before parsing, so the file holds the latest response even if parsing then
		// fails.
		result = NetConnect.doRequestNoimei(url);

		// 写入到本地文件
		sp.saveFile(pFileName, result);
		PicAtlasList pals = PicAtlasList.parse(result);
		return pals;
	}

	/**
	 * 删除图购首页缓存数据
	 * @param context
	 * @param scale
	 */
	public static void delPicAtlasList(Context context, int scale) {
		SavePicTours sp = new SavePicTours(context);
		// Removes the stored atlas pages through SavePicTours; scale plays no part in it.
		sp.deletePicCache();
	}

	private static final String PRO_PIC_LIST_URL = "http://api.example/ipj/picToursPro/?v=1.0&pro_id=%s&size=%s";
	private static final String PIC_LIST_URL2 = "http://api.example/ipj/picToursArticle/?v=1.0&pro_id=%s&size=%s";
	private static final String PRO_PIC_REVIEW_LIST_URL = "http://api3.example/index.php?c=Advanced_ShaiDanTu_V1&proId=%s&reviewId=%s";
	private static final String PRO_PIC_REVIEW_ALL_LIST_URL = "http://api3.example/index.php?c=Advanced_ShaiDanTu_V1&proId=%s";

	/**
	 * 获取图片组
	 * @param proId
	 * @param scale
	 * @return 图片组数据
	 * @throws JSONException
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static String getPicList(String proId, int scale, Context c,
			int isProduct, String reviewId) throws JSONException,
			ClientProtocolException, IOException {
		String size = null;
		// Scale picks the image size: 720 and above gives 800x600, 480 to 719 gives 450x337, below
		// 480 gives 280x210; scale 600, for example, yields 450x337.
		if (scale >= 720) {
			size = "800x600";
		} else if (scale >= 480) {
			size = "450x337";
		} else {
			size = "280x210";
		}
		String url = null;
		switch (isProduct) {
		/* 产品 */
		case 0:
			url = String.format(PRO_PIC_LIST_URL, proId, size);
			break;
		/* 文章 */
		case 1:
			url = String.format(PIC_LIST_URL2, proId, size);
			break;
		/* 评测 */
		case 2:
			// The review addresses in cases 2 and 3 take no size; case 3 asks for every review
			// picture of the product, without a reviewId.
			url = String.format(PRO_PIC_REVIEW_LIST_URL, proId, reviewId);
			break;

		case 3:
			url = String.format(PRO_PIC_REVIEW_ALL_LIST_URL, proId);
			break;
		// Any other isProduct value leaves url null when it reaches the request.
		default:
			break;
		}

		return NetConnect.doRequestNoimei(url);
	}

	private static final String AD_PIC_URL = "http://api.example/ipj/wap_launch_logo_index.php?os=2";

	/**
	 * 获取开机广告图片地址
	 * @return
	 * @throws JSONException
	 * @throws ClientProtocolException
	 * @throws IOException
	 */
	public static PicParam getPicUrl() throws JSONException,
			ClientProtocolException, IOException {
		// The address has no format specifiers, so format returns it unchanged.
		String url = String.format(AD_PIC_URL, (Object) null);
		// Unlike the other requests here, this one goes through doRequest rather than
		// doRequestNoimei.
		PicParam result = JsonParser.adPicParse(NetConnect.doRequest(url));
		return result;
	}
}
