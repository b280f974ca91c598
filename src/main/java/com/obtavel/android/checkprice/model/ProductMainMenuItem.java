/*
 * Mutable holder for one menu board: an ad model, a board title and id, a title, and a list of
 * PriceMainChildMenuItem children. It has only the implicit no-argument constructor, so every
 * field is null until set.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.model.Admodel;

import java.util.ArrayList;

public class ProductMainMenuItem {
	/**
	 * 广告*/
	private Admodel admodel;
	/**板块标题*/
	private String boardTitle;
	/**板块ID*/
	private String cateId;
	/**标题*/
	private String title;

	/**
	 * Child entries of the board. The list is stored and returned by reference, not copied.
	 */
	private ArrayList<PriceMainChildMenuItem> arrayList;

	public Admodel getAdmodel() {
		return this.admodel;
	}

	public ArrayList<PriceMainChildMenuItem> getArrayList() {
		return this.arrayList;
	}

	public String getBoardTitle() {
		return this.boardTitle;
	}

	public String getCateId() {
		return this.cateId;
	}

	public String getTitle() {
		return this.title;
	}

	public void setAdmodel(Admodel admodel) {
		this.admodel = admodel;
	}

	public void setArrayList(ArrayList<PriceMainChildMenuItem> arrayList) {
		this.arrayList = arrayList;
	}

	public void setBoardTitle(String boardTitle) {
		this.boardTitle = boardTitle;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
