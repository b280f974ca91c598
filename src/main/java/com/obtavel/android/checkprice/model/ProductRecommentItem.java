/*
 * Wrapper for one entry in a mixed list. It has an int type plus slots for five payload kinds:
 * ProductPlain, ZRecomment, ProductLikeItem, CashBackItem and ProductCommentItem. Nothing here
 * ties the type to which slot is filled, so readers must check the type and treat unset slots as
 * null.
 */
package com.obtavel.android.checkprice.model;

public class ProductRecommentItem {
	/**
	 * Defaults to 0 until setType is called. This class defines no named type values.
	 */
	private int type;
	private ProductPlain productPlain;// "proPlains";
	private ZRecomment zRecomment;// "zone";
	private ProductLikeItem productLikeItem;
	private CashBackItem cashBackItem;
	private ProductCommentItem productCommentItem;

	public CashBackItem getCashBackItem() {
		return cashBackItem;
	}

	public ProductCommentItem getProductCommentItem() {
		return productCommentItem;
	}

	public ProductLikeItem getProductLikeItem() {
		return productLikeItem;
	}

	public ProductPlain getProductPlain() {
		return productPlain;
	}

	public int getType() {
		return type;
	}

	public ZRecomment getZRecomment() {
		return zRecomment;
	}

	public void setCashBackItem(CashBackItem cashBackItem) {
		this.cashBackItem = cashBackItem;
	}

	public void setProductCommentItem(ProductCommentItem productCommentItem) {
		this.productCommentItem = productCommentItem;
	}

	public void setProductLikeItem(ProductLikeItem productLikeItem) {
		this.productLikeItem = productLikeItem;
	}

	public void setProductPlain(ProductPlain productPlain) {
		this.productPlain = productPlain;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setZRecomment(ZRecomment zRecomment) {
		this.zRecomment = zRecomment;
	}
}
