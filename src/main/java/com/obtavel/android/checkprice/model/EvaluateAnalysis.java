/*
 * Groups a category id with its list of analysis subclasses. toString prints both, using the
 * list's own toString for subArr.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class EvaluateAnalysis {
	private String cateId;
	/**
	 * Null until set; the getter returns the stored list itself.
	 */
	private List<EvaluateAnalysisSubClass> subArr;
	public String getCateId() {
		return cateId;
	}
	public List<EvaluateAnalysisSubClass> getSubArr() {
		return subArr;
	}
	public void setCateId(String cateId) {
		this.cateId = cateId;
	}
	public void setSubArr(List<EvaluateAnalysisSubClass> subArr) {
		this.subArr = subArr;
	}
	@Override
	public String toString() {
		return "EvaluateAnalysis [cateId=" + cateId + ", subArr=" + subArr
				+ "]";
	}

}
