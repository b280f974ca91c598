/*
 * Holds the endpoint URLs for the slide screens and builds the merchant search URL from a page
 * format plus keyword and the current region.
 */
package com.obtavel.android.slide.net;

import com.obtavel.android.manager.CityManager;

public class SlideUrls {
  public static final String DAOGOU_LIST_URL = "https://api.portal.example/index.php?c=Article_Daogou_DaogouList&a=OpenClose";
  public static final String TAG_INFO_URL = "https://api.portal.example/index.php?c=Article_LightWeight_getTagInfo";
  public static final String LIGHTWEIGHT_USER_URL = "https://api.portal.example/index.php?c=Article_LightWeight_LightWeightFromUser";
  public static final String AGREEMENT_URL = "https://api.portal.example/Web/Agreement/V1";
  /**
   * The %d is filled with the page number by buildMerchantSearchUrl.
   */
  public static final String MERCHANT_SEARCH_URL = "https://api.portal.example/Article/Merchant/MerchantSearch/V1?ci=730&page=%d";

  /**
   * For MERCHANT_SEARCH_URL, keyword "tea" and page 2, this gives
   * "...ci=730&page=2&keyword=tea&provinceId=" plus the province id and "&cityId=" plus the city
   * id, both read from CityManager on each call; the keyword is appended exactly as given.
   */
  public static String buildMerchantSearchUrl(String format, String keyword, int page){
    String url = String.format(format, page) + "&keyword=" + keyword
            + "&provinceId=" + CityManager.getProvinceId()
            + "&cityId=" + CityManager.getCityId();
    return url;
  }
}
