/*
 * Holds price and link data for one SKU and turns it into display choices. priceTag selects which
 * labels apply: 1 or 2 shows the tag, 2 with a name also shows the arrow, 3 splits priceTagName on
 * a pipe, and 4 shows the shop. goMall opens mallNavigateUrl when it is set and navigateUrl
 * otherwise.
 */
package com.obtavel.android.ui.pictour.bean;

import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.util.WebViewShouldUtil;

public class UsedSkuDefaultInfo {
  private int colorId;
  private String composite;
  private String formatPointPart;
  private String formatPointPrice;
  private String formatPrice;
  private int formatStyle;
  private String mallNavigateUrl;
  private String mark;
  private String navigateUrl;
  private String picUnique;
  private String price;
  private int priceTag;
  private String priceTagName;
  private int productId;
  private String referPointPrice;
  private int skuId;
  private String skuItemName;
  private String skuName;

  public int getColorId() {
    return colorId;
  }

  public String getComposite() {
    return composite;
  }

  public String getFormatPointPart() {
    // Returns an empty string for a null or empty value and otherwise adds a leading dot, so "5"
    // becomes ".5". The result can then be appended to another string without a stray dot.
    return TextUtils.isEmpty(formatPointPart) ? "" : "." + formatPointPart;
  }

  public String getFormatPointPrice() {
    return formatPointPrice;
  }

  public String getFormatPrice() {
    return formatPrice;
  }

  public int getFormatStyle() {
    return formatStyle;
  }

  public String getMallNavigateUrl() {
    return mallNavigateUrl;
  }

  public String getMark() {
    return mark;
  }

  public String getNavigateUrl() {
    return navigateUrl;
  }

  public String getPicUnique() {
    return picUnique;
  }

  public String getPrice() {
    return price;
  }

  public int getPriceTag() {
    return priceTag;
  }

  public String getPriceTagName() {
    return priceTagName;
  }

  public int getProductId() {
    return productId;
  }

  public String getReferPointPrice() {
    return referPointPrice;
  }

  public int getSkuId() {
    return skuId;
  }

  public String getSkuItemName() {
    return skuItemName;
  }

  public String getSkuName() {
    return skuName;
  }

  /**
   * split takes a regex, so the pipe is escaped. With priceTag 3 and "A|B", this returns "A"; with
   * "|B" it returns an empty string. Any other tag, or a name without a pipe, also gives an empty
   * string.
   */
  public String getYushouDate() {
    if (priceTag == 3 && priceTagName != null && priceTagName.contains("|")) {
      String[] split = priceTagName.split("\\|");
      return split[0];
    }
    return "";
  }

  /**
   * Returns the second part only when there are exactly two parts: "A|B" gives "B", and "A|B|C"
   * gives an empty string. "A|" also gives an empty string, because split drops the trailing empty
   * part and leaves only one.
   */
  public String getYushouDateStr() {
    if (priceTag == 3 && priceTagName != null && priceTagName.contains("|")) {
      String[] split = priceTagName.split("\\|");
      if (split.length == 2) {
        return split[1];
      }
    }
    return "";
  }

  /**
   * v must be non-null because its context builds the helper; showMall tells whether the mall URL
   * or the fallback will be used.
   */
  public void goMall(View v) {
    WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(v.getContext());
    webViewShouldUtil.handleUrl(TextUtils.isEmpty(mallNavigateUrl) ? navigateUrl : mallNavigateUrl);
  }

  /**
   * Checks the tag alone, while the two date getters also need a pipe in priceTagName.
   */
  public boolean isYushou() {
    return priceTag == 3;
  }

  public void setColorId(int colorId) {
    this.colorId = colorId;
  }

  public void setComposite(String composite) {
    this.composite = composite;
  }

  public void setFormatPointPart(String formatPointPart) {
    this.formatPointPart = formatPointPart;
  }

  public void setFormatPointPrice(String formatPointPrice) {
    this.formatPointPrice = formatPointPrice;
  }

  public void setFormatPrice(String formatPrice) {
    this.formatPrice = formatPrice;
  }

  public void setFormatStyle(int formatStyle) {
    this.formatStyle = formatStyle;
  }

  public void setMallNavigateUrl(String mallNavigateUrl) {
    this.mallNavigateUrl = mallNavigateUrl;
  }

  public void setMark(String mark) {
    this.mark = mark;
  }

  public void setNavigateUrl(String navigateUrl) {
    this.navigateUrl = navigateUrl;
  }

  public void setPicUnique(String picUnique) {
    this.picUnique = picUnique;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setPriceTag(int priceTag) {
    this.priceTag = priceTag;
  }

  public void setPriceTagName(String priceTagName) {
    this.priceTagName = priceTagName;
  }

  public void setProductId(int productId) {
    this.productId = productId;
  }

  public void setReferPointPrice(String referPointPrice) {
    this.referPointPrice = referPointPrice;
  }

  public void setSkuId(int skuId) {
    this.skuId = skuId;
  }

  public void setSkuItemName(String skuItemName) {
    this.skuItemName = skuItemName;
  }

  public void setSkuName(String skuName) {
    this.skuName = skuName;
  }

  public boolean showMall() {
    return !TextUtils.isEmpty(mallNavigateUrl);
  }

  /**
   * Requires non-empty mark text and formatStyle 1 together.
   */
  public boolean showMark() {
    return !TextUtils.isEmpty(mark) && formatStyle == 1;
  }

  /**
   * showPriceTag is also true for tag 2, so both can hold at once.
   */
  public boolean showPriceJiantou() {
    return priceTag == 2 && !TextUtils.isEmpty(priceTagName);
  }

  public boolean showPriceTag() {
    return priceTag == 1 || priceTag == 2;
  }

  public boolean showShop() {
    return priceTag == 4;
  }
}
