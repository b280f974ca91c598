/*
 * Carries an ordered map from int keys to int-to-string maps, plus three int fields, all read and
 * replaced through getters and setters; being Serializable lets it travel as one object.
 */
package com.obtavel.android.model.produ;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

/*
 * 此类是对跳转的页面的进行封装的类,用于进行中间参数的传递.
 */
public class UrlMapsVar implements Serializable {

	/**
	 * Fixed serialization id; changing it makes earlier serialized instances fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 53432451L;

	/**
	 * LinkedHashMap keeps outer keys in insertion order; it stays null, and the three int fields
	 * stay 0, until their setters run.
	 */
	private LinkedHashMap<Integer, HashMap<Integer, String>> urlMaps = null;
	private int manuIdP;
	private int priceIdP;
	private int seriesIdP;

	public LinkedHashMap<Integer, HashMap<Integer, String>> getUrlMaps() {
		return urlMaps;
	}

	public void setUrlMaps(
			LinkedHashMap<Integer, HashMap<Integer, String>> urlMaps) {
		this.urlMaps = urlMaps;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getManuIdP() {
		return manuIdP;
	}

	public void setManuIdP(int manuIdP) {
		this.manuIdP = manuIdP;
	}

	public int getPriceIdP() {
		return priceIdP;
	}

	public void setPriceIdP(int priceIdP) {
		this.priceIdP = priceIdP;
	}

	public int getSeriesIdP() {
		return seriesIdP;
	}

	public void setSeriesIdP(int seriesIdP) {
		this.seriesIdP = seriesIdP;
	}
}
