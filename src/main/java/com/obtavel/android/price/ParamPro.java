/*
 * Holds a batch of product data: a total count, a flat product list, a list of SeriesParam
 * entries, and products grouped into inner lists, with isHaveKinds as a flag set by the caller.
 * Nothing here keeps the flag, the two lists or allPro consistent with one another.
 */
package com.obtavel.android.price;

import java.util.List;

public class ParamPro {
	 private  boolean isHaveKinds;//是否有多分类
	 
	 private int allPro;//获取的产品总的数量 
	 private List<ProductInfo> proList;
     private List<SeriesParam> difParams;
     
     private List<List<ProductInfo>> proListHaveKinds;
     
	public List<List<ProductInfo>> getProListHaveKinds() {
		return proListHaveKinds;
	}
	public void setProListHaveKinds(List<List<ProductInfo>> proListHaveKinds) {
		this.proListHaveKinds = proListHaveKinds;
	}
	public boolean isHaveKinds() {
		return isHaveKinds;
	}
	public void setHaveKinds(boolean isHaveKinds) {
		this.isHaveKinds = isHaveKinds;
	}
	public int getAllPro() {
		return allPro;
	}
	public void setAllPro(int allPro) {
		this.allPro = allPro;
	}
	public List<ProductInfo> getProList() {
		return proList;
	}
	public void setProList(List<ProductInfo> proList) {
		this.proList = proList;
	}
	public List<SeriesParam> getDifParams() {
		return difParams;
	}
	public void setDifParams(List<SeriesParam> difParams) {
		this.difParams = difParams;
	}
}
