/*
 * Fetches three product detail lists: photo details, accessories and PK models. Each method fills
 * the ids into a fixed URL template with String.format, fetches it through
 * NetConnect.doRequestNoimei, and hands the raw response to a model class's static parser. Network
 * and JSON exceptions pass straight to the caller.
 */
package com.obtavel.android.price.net;

import android.content.Context;

import com.obtavel.android.price.Product;
import com.obtavel.android.price.model.FittingItem;
import com.obtavel.android.price.model.PKItem;
import com.obtavel.android.price.model.PhotoDescItem;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;

public class PriceApi2 {
    public static ArrayList<PhotoDescItem> getPhotoDesc(Context c, String proid, String cid, int width) throws ClientProtocolException, IOException, JSONException {//照片细节
        String requestUrl = "http://lib3.wap.price-lib.example/index.php?c=Pro_EvalPic&proId=%s&subcateId=%s";
        // cid fills the subcateId slot, after proid, in template order.
        String src = NetConnect.doRequestNoimei(String.format(requestUrl, proid, cid));
        // width is passed only to the parser, not sent with the request.
        return PhotoDescItem.parser(src, width);
    }

    public static ArrayList<Product> getFitting(Context c, String proid) throws ClientProtocolException, IOException, JSONException {//配件
        String requestUrl = "http://lib3.wap.price-lib.example/index.php?c=Android_Public_RelProducts&proId=%s";
        String src = NetConnect.doRequestNoimei(String.format(requestUrl, proid));
        // FittingItem.parser returns Product objects, not FittingItem instances, matching the
        // declared return type.
        return FittingItem.parser(src);
    }

    public static ArrayList<Product> getPK(Context c, String proid) throws ClientProtocolException, IOException, JSONException {//pk型号
        String requestUrl = "http://lib3.wap.price-lib.example/index.php?c=Pro_PK&proId=%s";
        String src = NetConnect.doRequestNoimei(String.format(requestUrl, proid));
        return PKItem.parser(src);
    }
}
