/*
 * Returns cache file names for promotion data. plusPromproductList("a", "3", "9", 2, 1) fills
 * PROMPRODUCTLIST to "mdasi3mi9p2q1", and plusPromRank("15") gives "promr15".
 */
package com.obtavel.android.save;

import android.content.Context;

public class SaveProm extends SaveHelper {
	private static final String PROMLIST = "proml";// 现在促销

	private static final String PROMRANK = "promr%s";// 促销 排行榜 name, promr15

	private static final String PROMPRODUCTLIST = "md%ssi%smi%sp%dq%d";// 现已促销列表

	public SaveProm(Context c) {
		super(c);
	}

	public String plusPromList() {

		return PROMLIST;
	}

	public String plusPromRank(String id) {

		return String.format(PROMRANK, id);
	}

	public String plusPromproductList(String location, String subcatid,
			String manuid, int page, int queryType) {

		return String.format(PROMPRODUCTLIST, location, subcatid, manuid, page,queryType);
	}

}
