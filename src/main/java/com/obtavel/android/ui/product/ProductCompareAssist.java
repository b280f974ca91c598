/*
 * Manages up to two comparison slots per subcategory, stored in CompareData.historyComPro under
 * keys built from the subcategory id, a separator and the slot index. Each public method first
 * calls compareSplit to set the shared static separator from isToolCome, then loads the matching
 * CompareData, reads or changes slots, and saves only when the map changed. For example,
 * subcategory "57" slot 1 has the key "57:1" normally and "57::1" for the tool.
 */
package com.obtavel.android.ui.product;

import android.content.Context;

public class ProductCompareAssist {
	private static String compareSplit = ":";
	/**
	 * Loops check slot indices 0 to MAX_NUM - 1, giving each subcategory two slots.
	 */
	private static final int MAX_NUM = 2;

	/**
	 * 将对比产品保存到本地
	 * 
	 * @param context
	 * @param product
	 * @param isToolCome
	 *            是否是工具过来的 true，是；false;
	 */
	public static boolean setCompareProductToHistory(Context context,
			CompareProduct product, boolean isToolCome) {
		// 只支持存2个
		boolean flag = false;
		compareSplit(isToolCome);
		// Holds the lowest free slot index found so far; -1 means none yet.
		int canSave = -1;
		CompareData compData = CompareData.getCompareData(context, isToolCome);
		// Scans every slot before deciding: a product already in any slot returns false without
		// saving, otherwise the first empty slot is used, and when both slots are full nothing is
		// stored.
		for (int i = 0; i < MAX_NUM; i++) {
			String key = product.subcateId + compareSplit + i;
			if (compData.historyComPro.containsKey(key)) {
				if (compData.historyComPro.get(key).productId
						.equals(product.productId)) {
					// 已经存在了这个产品
					return flag;
				}
			} else {
				if (canSave == -1) {
					canSave = i;
				}
			}
		}
		if (canSave > -1) {
			String key = product.subcateId + compareSplit + canSave;
			compData.historyComPro.put(key, product);
			flag = CompareData.saveCompareData(context, isToolCome);
		}

		return flag;
	}

	/**
	 * 
	 * @param isToolCome
	 *            是否是工具过来的 true，是；false;
	 */
	public static void compareSplit(boolean isToolCome) {
		if (isToolCome) {
			compareSplit = "::";
		} else {
			compareSplit = ":";
		}
	}

	/**
	 * Stores into a caller-chosen slot; unlike the other overload it does not look for the same
	 * product in other slots, and it returns false without overwriting when that slot is occupied.
	 */
	public static boolean setCompareProductToHistory(Context context,
			CompareProduct product, int index, boolean isToolCome) {
		boolean flag = false;
		compareSplit(isToolCome);
		CompareData compData = CompareData.getCompareData(context, isToolCome);
		String key = product.subcateId + compareSplit + index;
		if (!compData.historyComPro.containsKey(key)) {
			compData.historyComPro.put(key, product);
			flag = CompareData.saveCompareData(context, isToolCome);
		}
		return flag;
	}

	/**
	 * 从本地删除对比产品历史
	 * 
	 * @param context
	 * @param product
	 * @param isToolCome
	 *            是否是工具过来的 true，是；false;
	 */
	public static boolean delCompareProductFromHistory(Context context,
			CompareProduct product, boolean isToolCome) {
		boolean flag = false;
		compareSplit(isToolCome);
		CompareData compData = CompareData.getCompareData(context, isToolCome);
		// Removes only the first slot holding a matching productId and saves once; returns false
		// when no slot matches.
		for (int i = 0; i < MAX_NUM; i++) {
			String key = product.subcateId + compareSplit + i;
			if (compData.historyComPro.containsKey(key)) {
				if (compData.historyComPro.get(key).productId
						.equals(product.productId)) {
					compData.historyComPro.remove(key);
					flag = CompareData.saveCompareData(context, isToolCome);
					break;
				}
			}
		}
		return flag;
	}

	
	public static boolean delCompareProductFromHistory(Context context,
			String subcateId, int index, boolean isToolCome) {
		boolean flag = false;
		compareSplit(isToolCome);
		CompareData compData = CompareData.getCompareData(context, isToolCome);
		String key = subcateId + compareSplit + index;
		if (compData.historyComPro.containsKey(key)) {
				compData.historyComPro.remove(key);
			flag = CompareData.saveCompareData(context, isToolCome);
		}

		return flag;
	}

	/**
	 * 从本地获取这个系列的对比产品历史
	 * 
	 * @param context
	 * @param subcateId
	 * @param isToolCome
	 *            是否是工具过来的 true，是；false;
	 * @return
	 */
	public static CompareProduct[] getCompareProductFromHistory(
			Context context, String subcateId, boolean isToolCome) {
		compareSplit(isToolCome);
		// Array positions match slot indices, so an empty slot leaves null in its position; for
		// example, with only slot 1 filled the result is [null, product].
		CompareProduct[] pros = new CompareProduct[MAX_NUM];
		CompareData compData = CompareData.getCompareData(context, isToolCome);
		for (int i = 0; i < MAX_NUM; i++) {
			String key = subcateId + compareSplit + i;
			if (compData.historyComPro.containsKey(key)) {
				pros[i] = compData.historyComPro.get(key);
			}
			
		}
		return pros;
	}

}
