/*
 * Builds filter parameters for custom product lists. One method joins ParamClass entries into a
 * string, each non-null entry adding "^key=value", so [(a,1),(b,2)] gives "^a=1^b=2". The other
 * method wraps one priceId in a single-entry list.
 */
package com.obtavel.android.price.net;

import com.obtavel.android.price.ParamClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetRequestParam {
	public static String getCustomProductListParamsString(
			List<ParamClass> params) {
		String customParamsString = null;
		// A null list returns null, while an empty list, or one holding only nulls, returns "".
		if (params != null) {
			StringBuilder sb = new StringBuilder();
			for (Iterator<ParamClass> i = params.iterator(); i.hasNext();) {
				ParamClass mParam = i.next();
				if (mParam != null) {
					sb.append("^");
					sb.append(mParam.getKey());
					sb.append("=");
					sb.append(mParam.getValue());
				}
			}
			customParamsString = sb.toString();
		}
		return customParamsString;
	}

	public static List<ParamClass> getCustomProductsParamsForPrice(
			String priceId) {
		List<ParamClass> params = new ArrayList<ParamClass>();
		ParamClass temp = new ParamClass();
		temp.setKey("priceId");
		temp.setValue(priceId);
		params.add(temp);
		return params;

	}
}
