/*
 * Keeps two in-memory maps of compared products, one for calls flagged as coming from the tool and
 * one for all others, and persists each as a Base64 string of its Java-serialized form in the
 * private "Products" preferences file. getCompareData loads the matching instance from its own
 * preference key on first use and caches it in a static field, so later calls reuse the cached
 * copy and do not read the stored string again. Callers change historyComPro directly and then
 * call saveCompareData to write the cached instance back.
 */
package com.obtavel.android.ui.product;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class CompareData implements Serializable {
	private static final long serialVersionUID = -3044578334484548985L;
	private static final String COMPDATA_NAME = "CompareData";
	private static final String COME_TOOL_NAME = "ComeToolName";
	private static final String SHARE_NAME = "Products";
	private static CompareData compareData;
	private static CompareData toolCompareData;
	public final HashMap<String, CompareProduct> historyComPro = new HashMap<String, CompareProduct>();

	private CompareData() {

	}

	private static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor getEditor(Context context) {
		return getSharedPreferences(context).edit();
	}

	/**
	 * Any failure to decode or deserialize is printed and swallowed, leaving an empty instance;
	 * that fresh instance is cached too, so the unreadable stored value is replaced on the next
	 * save.
	 */
	public static CompareData getCompareData(Context context, boolean isToolCome) {
		CompareData data = isToolCome ? toolCompareData : compareData;
		if (data == null) {
			String serialized = null;
			if (isToolCome) {
				serialized =  getSharedPreferences(context).getString(COME_TOOL_NAME, null);
			}else {
				serialized =  getSharedPreferences(context).getString(COMPDATA_NAME, null);
			}
			if (serialized != null) {
				try {
					ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(serialized, Base64.DEFAULT));
					ObjectInputStream ois = new ObjectInputStream(bis);
					data = (CompareData) ois.readObject();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (data == null) {
				data = new CompareData();
			}
			if (isToolCome) {
				toolCompareData = data;
			} else {
				compareData = data;
			}
		}
		return data;
	}

	/**
	 * Returns false when the chosen instance was never loaded through getCompareData, when
	 * serialization throws, or when commit reports a failed write; commit writes synchronously
	 * before returning.
	 */
	public static boolean saveCompareData(Context context, boolean isToolCome) {

		boolean flag = false;
		CompareData data = isToolCome ? toolCompareData : compareData;
		if (data != null) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(data);
				String productsBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
				SharedPreferences.Editor editor = getEditor(context);
				if (isToolCome) {
					editor.putString(COME_TOOL_NAME, productsBase64);
				}else {
					editor.putString(COMPDATA_NAME, productsBase64);
				}
				flag = editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return flag;
	}
}
