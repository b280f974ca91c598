/*
 * Implements g_2.a_2 by passing the id to d_2.f, handing that to NetContent.b, and returning the
 * resulting Flowable of strings.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.e.a.d_2;
import com.obtavel.android.e.c.g_2;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

/** 
 * 为精品点评提供数据 
 */ 
public class EvaluteModel implements g_2.a_2 {

	@Override
	public Flowable<String> getEvaluateData(String id) {
		return NetContent.b(d_2.f(id));

	}
}
