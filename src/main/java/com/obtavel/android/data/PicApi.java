/*
 * Fetches picture-gallery HTML for products, articles and user photo reviews, and wraps
 * launch-picture JSON in an AdPicData. fetchPicHtml picks an image size from the screen width,
 * then picks one of four URL templates by type and fetches it through NetConnect. parsePicParams
 * parses already-fetched launch JSON with AppJsonParser.
 */
package com.obtavel.android.data;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.news.adpic.AdPicData;
import com.obtavel.android.util.jsonparser.AppJsonParser;
import com.obtavel.android.util.jsonparser.PicParam;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class PicApi {

    /**
     * Takes only the product id; SHAI_DAN_REVIEW_URL below adds a reviewId slot to the same
     * endpoint.
     */
    private static final String SHAI_DAN_URL = "http://lib3.wap.example/index.php?c=Advanced_ShaiDanTu_V1&proId=%s";

    private static final String SHAI_DAN_REVIEW_URL = "http://lib3.wap.example/index.php?c=Advanced_ShaiDanTu_V1&proId=%s&reviewId=%s";

    private static final String PIC_TOURS_ARTICLE_URL = ApiUrls.LIB_HOST + "/ipj/picToursArticle/?v=2.0&pro_id=%s&size=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;

    /**
     * The second %s stands alone between "&" signs, so the caller supplies a whole key=value
     * fragment, not a single value.
     */
    public static final String DOC_PRO_URL = "http://apicloud.example/Article/DocPro/V1?ci=and705&id=%s&%s&vs=and" + DeviceInfo.getInstance().appVersionCode;


    private static final String PIC_TOURS_PRO_URL = ApiUrls.LIB_HOST + "/ipj/picToursPro/?v=1.0&pro_id=%s&size=%s&vs=and" + DeviceInfo.getInstance().appVersionCode;


    /**
     * 获取开机启动页图片
     */
    public static final String LAUNCH_LOGO_URL = ApiUrls.API_CLOUD_HOST + "/Article/WapLaunchLogo/V1?ci=and781&os=2";

    /**
     * 多图，详细页获取html
     *
     * @param proId    文章id
     * @param width    手机宽度
     * @param context  上下文
     * @param picTours 多图
     * @return String html
     * @throws JSONException           json异常
     * @throws ClientProtocolException
     * @throws IOException             io流异常
     */
    public static String fetchPicHtml(String proId, int width, Context context, int picTours, String reviewId)
            throws JSONException, ClientProtocolException, IOException {
        // Width breakpoints: 720 or more gives 800x600, 480 to 719 gives 450x337, and anything
        // less gives 280x210; for example, a width of 600 gives 450x337.
        String size = "280x210";
        if (width >= 720) {
            size = "800x600";
        } else if (width >= 480) {
            size = "450x337";
        }
        String url = null;
        // picTours takes the values 0 to 3. Only cases 0 and 1 use size, and only case 2 uses
        // reviewId.
        switch (picTours) {
            case 0:
                url = String.format(PIC_TOURS_PRO_URL, proId, size);
                break;
            case 1:
                url = String.format(PIC_TOURS_ARTICLE_URL, proId, size);
                break;
            case 2:
                url = String.format(SHAI_DAN_REVIEW_URL, proId, reviewId);
                break;
            case 3:
                url = String.format(SHAI_DAN_URL, proId);
                break;
        }
        return NetConnect.getAndReport(url);
    }

    /**
     * 解析图片的地址以及存储的地址
     *
     * @param json json数据
     * @return AdPicData 对象
     */
    public static AdPicData parsePicParams(String json) {
        // Always returns a non-null object. json and params are set together, and only when the
        // JSON is non-empty and parses to a non-null array; otherwise the object is left empty.
        AdPicData adPicData = new AdPicData();
        if (!TextUtils.isEmpty(json)) {
            PicParam[] params = AppJsonParser.parseLaunchPics(json);
            if (params != null) {
                adPicData.setJson(json);
                adPicData.setParams(params);
            }
        }
        return adPicData;
    }

}
