/*
 * Builds request URLs for the mall backend and fetches them as raw response strings through
 * NetConnect.doRequestNoimei, leaving parsing to callers. Every request URL carries the shared
 * version parameter. Page addresses for other screens are exposed as public constants.
 */
package com.obtavel.android.electricity.api;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class EleAccessor {
    private static final String SORKET_URL = "http://api.mall.example/index.php";
    /**
     * Built once when the class loads: "vs=and" followed by the version code, so a version code of
     * 35 gives "vs=and35".
     */
    private static final String ELE_PUBLIC_PARAM = "vs=and" + MAppliction.versonCode;
    //轮换图
    private static final String CAROUSEL_URL = SORKET_URL + "?c=Tuan_AppReturn&a=NewFocusPic&" + ELE_PUBLIC_PARAM;

    //商品列表
    private static final String GOODS_URL = SORKET_URL + "?c=Tuan_AppReturn&a=NewGoodsList&" + ELE_PUBLIC_PARAM;

    //金额－订单号获取支付信息接口
    private static final String PAY_INFO = SORKET_URL + "?c=Pay_Client&a=GetAlipayRequestData&orderFrom=%s&orderId=%s&requestFrom=2&" + ELE_PUBLIC_PARAM;

    //团购成功后获取订单信息
    public static final String TUAN_ORDER_INFO = "http://m.mall.example/index.php?c=Tuan_Pay&a=PaySucceed&orderId=%s&" + ELE_PUBLIC_PARAM;
    //商城成功获取订单信息
    public static final String SHOP_ORDER_INFO = "http://m.mall.example/index.php?c=Shop_Pay&a=PaySucceed&orderId=%s&" + ELE_PUBLIC_PARAM;

    //首页入口
    public static final String VALUE = "http://m.mall.example/index.php?c=Shop_Index";

    //众筹
    public static final String RAISE = "http://m.mall.example/index.php?c=CrowdFund_List";

    //试用
    public static final String TRY = "http://m.trial.example/try";

    //招商
    public static final String PARTNER = "http://m.mall.example/index.php?c=Partners_Default ";

    //团购
    public static final String CUSTOMERS = "http://m.mall.example/index.php?c=Tuan_Index";

    /**
     * Network and protocol exceptions propagate to the caller.
     */
    public static String getCarousel() throws ClientProtocolException, IOException {
        String getUrl = CAROUSEL_URL;
        return NetConnect.doRequestNoimei(getUrl);
    }

    public static String getGoods(int page ) throws ClientProtocolException, IOException {
        // The page number is appended after the version parameter. For example, page 2 yields
        // "...&vs=and35&page=2".
        String getUrl = GOODS_URL + "&page=" + page;
        return NetConnect.doRequestNoimei(getUrl);
    }

    public static String getPayInfo(String orderFrom, String orderId) throws ClientProtocolException, IOException {
        // The order values are inserted verbatim, without URL encoding.
        String getUrl = String.format(PAY_INFO, orderFrom, orderId);
        return NetConnect.doRequestNoimei(getUrl);
    }
}
