/*
 * Turns JSON response text from the product, price, review, evaluation, news and PC-assembly
 * features into model objects, lists and maps keyed by fixed strings. Each public parser takes the
 * raw text or a JSON node and often hands nested arrays to private helpers: menu children, filter
 * options, shop ads, sort parameters and product rows. The class holds no mutable state, so the
 * methods can be called in any order; the only field is a constant used when a token is hashed.
 * Failure handling differs from method to method. Some return null, some return whatever was
 * filled before the error, and a few throw JSONException to the caller. Two methods go the other
 * way and build JSON: a review request body and a token object.
 */
package com.obtavel.android.assemble.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;

import com.obtavel.android.checkprice.model.AskTags;
import com.obtavel.android.checkprice.model.AssembleRankCateItem;
import com.obtavel.android.checkprice.model.AssembleRankItem;
import com.obtavel.android.checkprice.model.ClassPhoto;
import com.obtavel.android.checkprice.model.ClassTabItem;
import com.obtavel.android.checkprice.model.CompareSCLableItem;
import com.obtavel.android.checkprice.model.EvaluateAnalysis;
import com.obtavel.android.checkprice.model.EvaluateAnalysisSubClass;
import com.obtavel.android.checkprice.model.EvaluateArticle;
import com.obtavel.android.checkprice.model.EvaluateArticleList;
import com.obtavel.android.checkprice.model.EvaluateEntity;
import com.obtavel.android.checkprice.model.EvaluateMarket;
import com.obtavel.android.checkprice.model.EvaluateNews;
import com.obtavel.android.checkprice.model.EvaluateShare;
import com.obtavel.android.checkprice.model.EvaluateStatus;
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.checkprice.model.ExtraPrice;
import com.obtavel.android.checkprice.model.ExtraPro;
import com.obtavel.android.checkprice.model.FastProduct;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.model.ParamBean;
import com.obtavel.android.checkprice.model.ParamNamesBean;
import com.obtavel.android.checkprice.model.PhotoItem;
import com.obtavel.android.checkprice.model.PriceAssembleConfigType;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.PriceAssemblePerhaps;
import com.obtavel.android.checkprice.model.PriceAssmbleConfigInfoType;
import com.obtavel.android.checkprice.model.PriceDetailSeriesItem;
import com.obtavel.android.checkprice.model.PriceMainChildMenuItem;
import com.obtavel.android.checkprice.model.ProInfoBean;
import com.obtavel.android.checkprice.model.ProductAD;
import com.obtavel.android.checkprice.model.ProductCommentItem;
import com.obtavel.android.checkprice.model.ProductCompareBrandItem;
import com.obtavel.android.checkprice.model.ProductCompareScore;
import com.obtavel.android.checkprice.model.ProductFilterItem;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductMainCategoryItem;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.checkprice.model.ProductParamItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductRankManuItem;
import com.obtavel.android.checkprice.model.ProductRankTag;
import com.obtavel.android.checkprice.model.ProductRecomment;
import com.obtavel.android.checkprice.model.ProductSearchParamBean;
import com.obtavel.android.checkprice.model.ProductSubRankItem;
import com.obtavel.android.checkprice.model.QuotationItem;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.checkprice.model.ZShopItem;
import com.obtavel.android.checkprice.utils.ParamUtils;
import com.obtavel.android.checkprice.utils.ProductMenuTitleComparator;
import com.obtavel.android.checkprice.utils.ToStringComparator;
import com.obtavel.android.checkprice.utils.RegexUtil;
import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.model.ShopItem;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.NewsTag;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static. Callers use the class as a namespace, and each call works only on the
 * JSON it is given and on the model objects it creates.
 */
public class CheckPriceJsonParser {

	/**
	 * Appended to the received token before hashing in buildTokenJson. Changing it changes every
	 * encryptedToken that method produces.
	 */
	private static final String tokenSalt = "TOKEN_SALT_PLACEHOLDER";

	/**
	 * Reads a top-level array of categories, each with an optional eSubArr of sub-entries holding
	 * an ID, name and URL. Blank input returns null and [] returns an empty list. Any malformed
	 * element or sub-element also returns null, because one JSONException discards the whole list.
	 */
	public static List<EvaluateAnalysis> parseEvaluateAnalysis(String jsonResult) {
		List<EvaluateAnalysis> ealist = null;
		try {
			if (StringUtils.isNotBlank(jsonResult)) {
				JSONArray ja = new JSONArray(jsonResult);
				ealist = new ArrayList<EvaluateAnalysis>();
				for (int i = 0; i < ja.length(); i++) {
					EvaluateAnalysis ea = new EvaluateAnalysis();
					JSONObject oj = ja.getJSONObject(i);
					if (oj.has("eCateId")) {
						ea.setCateId(oj.getString("eCateId"));
					}
					// A category without eSubArr keeps the model's default sub list. An empty
					// eSubArr array gives an empty list.
					if (oj.has("eSubArr")) {
						JSONArray jaa = oj.getJSONArray("eSubArr");
						List<EvaluateAnalysisSubClass> subList = new ArrayList<EvaluateAnalysisSubClass>();
						for (int j = 0; j < jaa.length(); j++) {
							JSONObject opp = jaa.getJSONObject(j);
							EvaluateAnalysisSubClass easc = new EvaluateAnalysisSubClass();
							if (opp.has("eSubId")) {
								easc.setSubId(opp.getString("eSubId"));
							}
							if (opp.has("name")) {
								easc.setName(opp.getString("name"));
							}
							if (opp.has("url")) {
								easc.setUrl(opp.getString("url"));
							}
							subList.add(easc);
						}
						ea.setSubArr(subList);
					}
					ealist.add(ea);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return ealist;
	}

	/**
	 * Builds the price block of a product series: an optional product count, an optional nearby
	 * shop, and groups of priced variants read from list. mproId is the product being viewed. The
	 * shop entry is placed right after that product's price in each group that contains it. Blank
	 * input returns null, and any JSON error returns null.
	 */
	public static PriceDetailSeriesItem parsePriceDetailSeries(
			String jsonResult, String mproId) {
		PriceDetailSeriesItem rst = null;

		try {
			if (StringUtils.isNotBlank(jsonResult)) {
				rst = new PriceDetailSeriesItem();
				ExtraPrice zshop = null;
				JSONObject jo = new JSONObject(jsonResult);
				ArrayList<ExtraPro> pp = new ArrayList<ExtraPro>();
				if (jo.has("proNum")) {
					int pronum = jo.getInt("proNum");
					rst.setProNum(pronum);
				}
				// The shop is parsed before list so it is ready when the loop reaches the matching
				// proId. optJSONObject gives null for a non-object value, parseZShop then returns
				// null, and no shop entry is inserted anywhere.
				if (jo.has("zshop")) {
					JSONObject zshopinfoobj = jo.optJSONObject("zshop");
					zshop = parseZShop(zshopinfoobj);
				}
				if (jo.has("list")) {
					JSONArray ja = jo.getJSONArray("list");
					for (int i = 0; i < ja.length(); i++) {
						ExtraPro ep = new ExtraPro();
						JSONObject oj = ja.getJSONObject(i);
						if (oj.has("name")) {
							String name = oj.getString("name");
							ep.setName(name);
						}
						if (oj.has("extraPrice")) {
							JSONArray jaa = oj.getJSONArray("extraPrice");
							ArrayList<ExtraPrice> epr = new ArrayList<ExtraPrice>();
							for (int j = 0; j < jaa.length(); j++) {
								// Reset for each price entry, so only the entry whose proId equals
								// mproId triggers the insertion that follows it.
								boolean packageproidequals = false;
								JSONObject opp = jaa.getJSONObject(j);
								ExtraPrice es = new ExtraPrice();
								if (opp.has("proId")) {
									String proid = opp.optString("proId");
									es.setProId(proid);
									// An empty or missing proId never counts as a match, even when
									// mproId is itself empty.
									if (!TextUtils.isEmpty(proid)) {
										if (proid.equals(mproId)) {
											packageproidequals = true;
										}
									}
								}
								if (opp.has("extraId")) {
									String extraid = opp.getString("extraId");
									es.setExtraId(extraid);
								}
								if (opp.has("priceName")) {
									String pricename = opp
											.getString("priceName");
									es.setPriceName(pricename);
								}
								if (opp.has("price")) {
									String price = opp.getString("price");
									es.setPrice(price);
								}
								if (opp.has("isStop")) {
									String isstop = opp.getString("isStop");
									es.setIsStop(isstop);
								}
								epr.add(es);
								// the nearby shop entry follows the price of the current product
								if (zshop != null && packageproidequals) {
									// Example: a group with entries of proId 7 and 9, viewed with
									// mproId 9, gives [7, 9, shop]. The same shop object is added
									// to every group that holds a matching entry, so those groups
									// share one instance.
									epr.add(zshop);
								}
							}
							ep.setExtraPrice(epr);

						}
						pp.add(ep);
					}

					// The groups are stored only when list is present. Without it, rst keeps only
					// proNum and has no variant groups.
					rst.setExtraPro(pp);

				}

			}
		} catch (JSONException e) {
			// Any malformed nested value discards the whole result, including fields already set,
			// because the method returns null instead of rst.
			e.printStackTrace();
			return null;
		}
		return rst;
	}

	/**
	 * evalDoc is read as text and parsed again as an array by parseEvaluateNewsList. Every
	 * exception is swallowed, so bad JSON, a missing evalDoc and empty input all give null.
	 */
	public static List<EvaluateNews> parseEvaluateNewsFromEvalDoc(
			String jsonresult) {
		if (TextUtils.isEmpty(jsonresult)) {
			return null;
		} else {
			try {
				JSONObject js = new JSONObject(jsonresult);
				if (js.has("evalDoc")) {
					String evaldocjson = js.optString("evalDoc");
					List<EvaluateNews> lens = parseEvaluateNewsList(evaldocjson);
					return lens;
				}
			} catch (Exception e) {

			}

		}
		return null;
	}

	/**
	 * Builds an evaluation page: optional share info, and an article list that may start with a
	 * picture entry and a status entry. Blank input returns null. A JSON error partway through
	 * returns the entity as filled so far, not null.
	 */
	public static EvaluateEntity parseEvaluateEntity(String jsonResult) {
		EvaluateEntity entity = null;
		try {
			if (StringUtils.isNotBlank(jsonResult)) {
				JSONObject jobj = new JSONObject(jsonResult);
				entity = new EvaluateEntity();
				// This one list collects the picture entry, the status entry and then the
				// articles, in that order. It is attached only through evalList.articleList.
				// Without that array the first two entries are built but never stored.
				List<EvaluateArticle> eArticles = new ArrayList<EvaluateArticle>();

				if (jobj.has("status")) {

					EvaluateStatus estatus = new EvaluateStatus();
					JSONObject statusobj = jobj.getJSONObject("status");
					if (statusobj == null) {
						return null;
					}
					if (statusobj.has("evalPicSrc")) {
						String evalPicSrc = statusobj.getString("evalPicSrc");
						if (!TextUtils.isEmpty(evalPicSrc)) {
							EvaluateArticle earticle = new EvaluateArticle();
							earticle.setPic(evalPicSrc);
							// Layout 3 marks the lead picture entry. Layout 2 marks the status
							// entry built below, and layout 1 marks an article that carries shop
							// ads. Articles without ads keep the model's default layout.
							earticle.setTypeLayout(3);
							eArticles.add(earticle);
						}
					}


					if (statusobj.has("isEvalPic")) {
						estatus.setIsEvalPic(statusobj.getString("isEvalPic"));
					}
					if (statusobj.has("isEvalAnaly")) {
						estatus.setIsEvalAnaly(statusobj
								.getString("isEvalAnaly"));
					}
					if (statusobj.has("isPriceDoc")) {
						estatus.setIsPriceDoc(statusobj.getString("isPriceDoc"));
					}
					if (statusobj.has("isEvalVideo")) {
						estatus.setIsEvalVideo(statusobj
								.getString("isEvalVideo"));
					}
					if (statusobj.has("isNewsDoc")) {
						estatus.setIsNewsDoc(statusobj.getString("isNewsDoc"));
					}
					if (statusobj.has("isEvalDoc")) {
						estatus.setIsEvalDoc(statusobj.getString("isEvalDoc"));
					}

					// The status entry is added whenever status exists, even when none of the is*
					// flags are present in it.
					EvaluateArticle ea = new EvaluateArticle();
					ea.setStatus(estatus);
					ea.setTypeLayout(2);

					eArticles.add(ea);
				}
				if (jobj.has("share")) {
					EvaluateShare evalShare = new EvaluateShare();
					JSONObject oj = jobj.getJSONObject("share");

					if (oj.has("id")) {
						evalShare.setId(oj.getString("id"));
					}

					if (oj.has("num")) {
						evalShare.setNum(oj.getString("num"));
					}
					if (oj.has("title")) {
						evalShare.setTitle(oj.getString("title"));
					}
					if (oj.has("pcArticleUrl")) {
						evalShare.setPcArticleUrl(oj
								.getString("pcArticleUrl"));
					}
					if (oj.has("pcPicUrl")) {
						evalShare.setPcPicUrl(oj.getString("pcPicUrl"));
					}
					entity.setShare(evalShare);
				}

				if (jobj.has("evalList")) {
					JSONObject joalist = jobj.getJSONObject("evalList");
					EvaluateArticleList eal = new EvaluateArticleList();
					if (joalist.has("articleNum")) {
						eal.setArticleNum(joalist.getInt("articleNum"));
					}

					if (joalist.has("articleList")) {
						JSONArray jarr = joalist.getJSONArray("articleList");
						for (int j = 0; j < jarr.length(); j++) {
							EvaluateArticle ea = new EvaluateArticle();
							JSONObject articlelist = jarr.getJSONObject(j);
							if (articlelist.has("docId")) {
								ea.setDocId(articlelist.getString("docId"));
							}
							if (articlelist.has("title")) {
								ea.setTitle(articlelist.getString("title"));
							}
							if (articlelist.has("date")) {
								// Only the text before the first space is kept, so a date-time
								// value loses its time part. A value without spaces is kept whole,
								// and an empty string stays empty.
								ea.setDate(articlelist.getString("date").split(
										" ")[0]);
							}
							if (articlelist.has("reviewNum")) {
								ea.setReviewNum(articlelist
										.getString("reviewNum"));
							}
							if (articlelist.has("pic")) {
								// The picture URL goes through RegexUtil.matchSize with a
								// width-x-height pattern and the size 200x150 before it is stored.
								ea.setPic(RegexUtil.matchSize(articlelist
										.getString("pic"),
										"\\d{1,4}x\\d{1,4}",
										"200x150"));
							}
							if (articlelist.has("url")) {
								ea.setUrl(articlelist.getString("url"));
							}
							// src is applied after pic, so when both exist the src value wins and
							// skips the size rewrite done for pic.
							if (articlelist.has("src")) {
								ea.setPic(articlelist.getString("src"));
							}
							if (articlelist.has("ad")) {
								JSONArray adarray = articlelist
										.optJSONArray("ad");
								// optJSONArray returns null when ad is missing or is not an array.
								// That leaves the article on its default layout with no shop
								// items.
								if (adarray != null && adarray.length() > 0) {
									ArrayList<ShopItem> shopItems = new ArrayList<ShopItem>();
									for (int k = 0; k < adarray.length(); k++) {
										JSONObject adobj = adarray
												.optJSONObject(k);
										if (adobj != null) {
											ShopItem shopItem = new ShopItem();

											if (adobj.has("name")) {
												shopItem.setName(adobj
														.optString("name"));
											}
											if (adobj.has("icon")) {
												shopItem.setShopImage(adobj
														.optString("icon"));
											}
											if (adobj.has("murl")) {
												shopItem.setMurl(adobj
														.optString("murl"));

											}
											if (adobj.has("price")) {
												shopItem.setPrice(adobj
														.optString("price"));
											}
											if (adobj.has("extraId")) {
												shopItem.setExtraId(adobj
														.optString("extraId"));
											}
											if (adobj.has("shopName")) {
												shopItem.setShopName(adobj
														.optString("shopName"));
											}
											if (adobj.has("enName")) {
												shopItem.setEnName(adobj
														.optString("enName"));
											}
											shopItems.add(shopItem);
										}
									}
									// Only an article with at least one ad object switches to
									// layout 1. Ad elements that aren't objects are skipped, so an
									// ad array of only non-objects changes nothing.
									if (shopItems.size() > 0) {
										ea.setTypeLayout(1);
										ea.setShopItems(shopItems);
									}
								}

							}
							eArticles.add(ea);
						}
						eal.setArticleList(eArticles);
					}
					entity.setEvaluateArticleList(eal);
				}
			}
		} catch (JSONException e) {
			// Unlike the list parsers in this class, a JSON error here only prints the trace and
			// still returns the partly filled entity.
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * Maps an array of market articles: the date is cut at the first space, the picture is
	 * size-rewritten, and reviewNum is stored as the comment count. Blank input gives null, []
	 * gives an empty list, and any malformed element gives null.
	 */
	public static List<EvaluateMarket> parseEvaluateMarkets(String jsonResult) {
		List<EvaluateMarket> emarkeList = null;
		try {
			if (StringUtils.isNotBlank(jsonResult)) {
				emarkeList = new ArrayList<EvaluateMarket>();
				JSONArray jArray = new JSONArray(jsonResult);
				for (int i = 0; i < jArray.length(); i++) {
					EvaluateMarket emarket = new EvaluateMarket();
					JSONObject oj = jArray.getJSONObject(i);
					if (oj.has("docId")) {
						emarket.setDocId(oj.getString("docId"));
					}
					if (oj.has("title")) {
						emarket.setTitle(oj.getString("title"));
					}
					if (oj.has("date")) {
						emarket.setDate(oj.getString("date").split(" ")[0]);
					}
					if (oj.has("pic")) {
						emarket.setPic(RegexUtil.matchSize(
								oj.getString("pic"), "\\d{1,4}x\\d{1,4}",
								"200x150"));
					}
					if (oj.has("reviewNum")) {
						emarket.setCommNum(oj.getString("reviewNum"));
					}
					emarkeList.add(emarket);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return emarkeList;
	}

	/**
	 * Same mapping as parseEvaluateMarkets, plus proId. It checks the input with
	 * TextUtils.isEmpty, so whitespace-only text reaches the JSONArray constructor, fails to parse
	 * and returns null through the catch.
	 */
	public static List<EvaluateNews> parseEvaluateNewsList(String jsonResult) {
		List<EvaluateNews> evalNewsList = null;
		try {
			if (!TextUtils.isEmpty(jsonResult)) {
				evalNewsList = new ArrayList<EvaluateNews>();
				JSONArray jArray = new JSONArray(jsonResult);
				for (int i = 0; i < jArray.length(); i++) {
					EvaluateNews evalNews = new EvaluateNews();
					JSONObject oj = jArray.getJSONObject(i);
					if (oj.has("docId")) {
						String docId = oj.getString("docId");
						evalNews.setDocId(docId);
					}
					if (oj.has("title")) {
						evalNews.setTitle(oj.getString("title"));
					}
					if (oj.has("date")) {
						evalNews.setDate(oj.getString("date").split(" ")[0]);
					}
					if (oj.has("proId")) {
						evalNews.setProId(oj.getString("proId"));
					}
					if (oj.has("pic")) {
						evalNews.setPic(RegexUtil.matchSize(
								oj.getString("pic"), "\\d{1,4}x\\d{1,4}",
								"200x150"));
					}
					if (oj.has("reviewNum")) {
						evalNews.setCommNum(oj.getString("reviewNum"));
					}
					evalNewsList.add(evalNews);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return evalNewsList;
	}

	/**
	 * Maps an array of evaluation videos, copying IDs, titles, file names, length, labels, counts
	 * and the various URLs. The picture is size-rewritten like the article parsers. Blank input
	 * gives null and any malformed element gives null.
	 */
	public static List<EvaluateVideo> parseEvaluateVideos(String jsonResult) {
		List<EvaluateVideo> evalVideos = null;
		try {
			if (StringUtils.isNotBlank(jsonResult)) {
				JSONArray jArray = new JSONArray(jsonResult);
				evalVideos = new ArrayList<EvaluateVideo>();
				EvaluateVideo evaluateVideo = new EvaluateVideo();

				for (int i = 0; i < jArray.length(); i++) {
					JSONObject oj = jArray.getJSONObject(i);
					// Each element gets a new EvaluateVideo, so the entries added to the list
					// never share an instance.
					evaluateVideo = new EvaluateVideo();

					if (oj.has("proId")) {
						evaluateVideo.setProId(oj.getString("proId"));
					}
					if (oj.has("vId")) {
						evaluateVideo.setVid(oj.getString("vId"));
					}
					if (oj.has("title")) {
						evaluateVideo.setTitle(oj.getString("title"));
					}
					if (oj.has("filename")) {
						evaluateVideo.setFileName(oj.getString("filename"));
					}
					if (oj.has("videolen")) {
						evaluateVideo.setVideoLen(oj.getString("videolen"));
					}
					if (oj.has("videoLabelName")) {
						evaluateVideo.setVideoLabelName(oj
								.getString("videoLabelName"));
					}
					if (oj.has("pic")) {
						evaluateVideo.setPic(RegexUtil.matchSize(
								oj.getString("pic"), "\\d{1,4}x\\d{1,4}",
								"200x150"));
					}
					if (oj.has("pubdate")) {
						evaluateVideo.setPubdate(oj.getString("pubdate"));
					}

					if (oj.has("digest")) {
						evaluateVideo.setDigest(oj.getString("digest"));
					}

					if (oj.has("hits")) {
						evaluateVideo.setHits(oj.getString("hits"));
					}

					if (oj.has("x264_file")) {
						evaluateVideo.setX264_file(oj.getString("x264_file"));
					}

					if (oj.has("pic_url")) {
						evaluateVideo.setPic_url(oj.getString("pic_url"));
					}

					if (oj.has("letvUrl")) {
						evaluateVideo.setLetvUrl(oj.getString("letvUrl"));
					}
					evalVideos.add(evaluateVideo);

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return evalVideos;
	}

	/**
	 * Each element is converted with getString, so numbers and booleans come back as their text
	 * form. Blank input gives null, and malformed JSON gives null.
	 */
	public static List<String> parseStringList(String jsonResult) {
		List<String> list = null;
		try {
			if (StringUtils.isNotBlank(jsonResult)) {
				list = new ArrayList<String>();
				JSONArray jArray = new JSONArray(jsonResult);

				for (int j = 0; j < jArray.length(); j++) {
					list.add(jArray.getString(j));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}

	/**
	 * The plain brand menu. It delegates with isCompare false, so the hot-brand group never gets
	 * the extra trailing entry.
	 */
	public static Map<String, Object> parseBrandMenuMap(String jsonResult) {
		return parseBrandMenuMapWithMore(jsonResult, false);
	}

	/**
	 * Builds the brand picker: menuList holds one ProductMainMenuItem per letter group, with an
	 * optional hot group first, and alphabetList holds the index entries. Empty input and any JSON
	 * error both return null. A non-object brand inside a letter array throws and so discards the
	 * whole map.
	 */
	public static Map<String, Object> parseBrandMenuMapWithMore(
			String jsonResult, boolean isCompare) {
		Map<String, Object> bm = null;
		String alpha = "";
		if (!TextUtils.isEmpty(jsonResult)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonResult);
				bm = new HashMap<String, Object>();
				ArrayList<ProductMainMenuItem> al = new ArrayList<ProductMainMenuItem>();
				ArrayList<String> abcArrays = new ArrayList<String>();
				if (jsonObject.has("abc") && jsonObject.getString("abc") != null) {
					JSONObject abcobj = jsonObject.getJSONObject("abc");
					if (abcobj != null) {
						// Each key of abc is one letter group. Its array becomes one menu item
						// titled with the key. The key goes into abcArrays before the brands are
						// read, so it is indexed even if its group ends up empty and is left out
						// of menuList.
						Iterator<String> abciter = abcobj.keys();
						while (abciter.hasNext()) {
							ProductMainMenuItem module = new ProductMainMenuItem();
							ArrayList<PriceMainChildMenuItem> brandMenuChildList = new ArrayList<PriceMainChildMenuItem>();
							String key = abciter.next();
							abcArrays.add(key);
							JSONArray ja = abcobj.getJSONArray(key);
							alpha = key;
							module.setTitle(alpha);
							for (int i = 0; i < ja.length(); i++) {
								PriceMainChildMenuItem pm = parseBrandChildItem(ja
										.getJSONObject(i));
								// parseBrandChildItem returns null only for a null object, so
								// every element that getJSONObject accepts becomes a brand tagged
								// with its letter.
								if (pm != null) {
									pm.setAlphabet(key);
									brandMenuChildList.add(pm);
								}
							}
							if (brandMenuChildList.size() > 0) {
								module.setArrayList(brandMenuChildList);
								// The all-brands board title goes to the first group that received
								// brands in key iteration order. The sort below can move that
								// group away from the front of the list.
								if (al.size() == 0) {
									module.setBoardTitle("全部品牌");
								}
								al.add(module);
							}
						}
						// The two lists are sorted by separate comparators, so the order of the
						// menu groups and the order of the index letters are set independently.
						Collections.sort(al, new ProductMenuTitleComparator());
						Collections.sort(abcArrays, new ToStringComparator());
					}
				}
				// hot brands are put in front of the alphabetical groups
				if (jsonObject.has("rank")) {
					JSONArray rankarray = jsonObject.optJSONArray("rank");
					if (rankarray != null && rankarray.length() > 0) {
						// The index entry 热 is put first as soon as rank is non-empty. The hot
						// group itself is added below only when at least one rank element is an
						// object.
						abcArrays.add(0, "热");
						int len = rankarray.length();
						ProductMainMenuItem rankitem = new ProductMainMenuItem();
						ArrayList<PriceMainChildMenuItem> brandMenuChildList = new ArrayList<PriceMainChildMenuItem>();
						for (int l = 0; l < len; l++) {
							JSONObject jo = rankarray.optJSONObject(l);
							if (jo != null) {
								PriceMainChildMenuItem pm = parseBrandChildItem(jo);
								if (pm != null) {
									pm.setAlphabet("热门品牌");
									brandMenuChildList.add(pm);
								}
							}
						}
						rankitem.setBoardTitle("热门品牌");
						rankitem.setTitle("热门品牌");
						if (brandMenuChildList.size() > 0) {
							// isCompare appends an item named 更多品牌 that has no manuId or picture
							// set, so the hot group ends with an entry that is not a real brand.
							if (isCompare) {
								PriceMainChildMenuItem hmore = new PriceMainChildMenuItem();
								hmore.setName("更多品牌");
								brandMenuChildList.add(hmore);
							}
							rankitem.setArrayList(brandMenuChildList);
							// The hot group goes to index 0 after sorting, so it is always first.
							// Example: abc with keys B and A plus a non-empty rank gives menuList
							// [hot, then the letter groups as sorted] and alphabetList [热, then
							// the sorted letters].
							al.add(0, rankitem);
						}
					}
				}

				// Once the JSON parses, both keys are always present, and either list may be
				// empty.
				bm.put("menuList", al);
				bm.put("alphabetList", abcArrays);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}

		return bm;
	}

	/**
	 * Flattens brands into a single list for comparison: first one HOT item holding all hot
	 * brands, then one item per lettered brand. The paired list holds the index entries without
	 * repeats. Empty input returns null, and any JSON error also returns null.
	 */
	public static Pair<ArrayList<ProductCompareBrandItem>, ArrayList<String>> parseCompareBrandPair(
			String jsonResult) {
		Pair<ArrayList<ProductCompareBrandItem>, ArrayList<String>> p = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			ArrayList<ProductCompareBrandItem> brands = new ArrayList<ProductCompareBrandItem>();
			try {
				JSONObject jsonObject = new JSONObject(jsonResult);
				ArrayList<String> abcArrays = new ArrayList<String>();
				if (jsonObject.has("rank")) {
					JSONArray rankarray = jsonObject.optJSONArray("rank");
					if (rankarray!=null) {
						ArrayList<PriceMainChildMenuItem> hotBrands = new ArrayList<PriceMainChildMenuItem>();
						for (int l = 0; l < rankarray.length(); l++) {
							// getJSONObject throws on a non-object rank element. The catch then
							// leaves the pair null for the whole call.
							JSONObject jo = rankarray.getJSONObject(l);
							PriceMainChildMenuItem pm = parseManuChildItem(jo);
							if (pm != null) {
								pm.setAlphabet("热门品牌");
								hotBrands.add(pm);
							}
						}
						if (hotBrands.size()>0) {
							ProductCompareBrandItem bhotItem = new ProductCompareBrandItem();
							bhotItem.setHotBrand(hotBrands);
							bhotItem.setAlphabet("热门品牌");
							bhotItem.setName("热门品牌");
							bhotItem.setType(ProductCompareBrandItem.HOT);
							brands.add(bhotItem);
							abcArrays.add("热");
						}
					}
				}
				if (jsonObject.has("abc")) {
					JSONObject abcobj = jsonObject.optJSONObject("abc");
					if (abcobj != null) {
						// names() lists the group keys and returns null for an empty abc object.
						// In that case only the hot item, if any, is returned.
						JSONArray jkeys = abcobj.names();
						if (jkeys != null) {
							for (int i = 0; i < jkeys.length(); i++) {
								String key = jkeys.optString(i);
								JSONArray ja = abcobj.optJSONArray(key);
								if (ja != null) {
									for (int j = 0; j < ja.length(); j++) {
										PriceMainChildMenuItem pm = parseManuChildItem(ja
												.optJSONObject(j));
										if (pm != null) {
											pm.setAlphabet(key);
											ProductCompareBrandItem bitem = new ProductCompareBrandItem();
											bitem.setName(pm.getName());
											bitem.setAlphabet(key);
											bitem.setPriceMainChildMenuItem(pm);
											// Each lettered brand becomes its own list item
											// carrying its letter and the parsed menu item. Hot
											// brands, by contrast, are grouped inside the single
											// HOT item.
											brands.add(bitem);
											// "other" groups are indexed under "#"
											if (!TextUtils.isEmpty(key)) {
												// Keys map to index entries as follows: 其他 and 其
												// both map to #, any other key longer than one
												// character maps to its first character, and a
												// one-character key maps to itself. For example, AB
												// gives A. An index entry is added once per brand,
												// not once per group.
												if (key.length() > 1) {
													if ("其他".equals(key)) {
														abcArrays.add("#");
													} else {
														abcArrays.add(String
																.valueOf(key
																		.charAt(0)));
													}
												} else {
													if ("其".equals(key)) {
														abcArrays.add("#");
													} else {
														abcArrays.add(key);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				// The LinkedHashSet drops repeats and keeps first-seen order. A group with three
				// brands, which added its letter three times, leaves one entry, and 热 stays first
				// when hot brands exist.
				LinkedHashSet<String> abcs = new LinkedHashSet<String>(
						abcArrays);
				abcArrays.clear();
				abcArrays.addAll(abcs);
				p = new Pair<ArrayList<ProductCompareBrandItem>, ArrayList<String>>(
						brands, abcArrays);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return p;
	}

	/**
	 * Builds the product comparison table: product headers go under product and parameter rows go
	 * under parm. The map is never null. Empty or malformed text prints the error and returns an
	 * empty or partly filled map.
	 */
	public static Map parseProductInfoMap(String jsonResult) {
		Map maps = new HashMap();
		try {
			JSONObject jsonObject = new JSONObject(jsonResult);
			if (jsonObject.has("proInfo")) {
				JSONArray proInfoJsonArray = jsonObject
						.optJSONArray("proInfo");
				List<ProInfoBean> proInfos = new ArrayList<ProInfoBean>();
				if (proInfoJsonArray != null) {
					for (int i = 0; i < proInfoJsonArray.length(); i++) {
						JSONObject item = proInfoJsonArray.optJSONObject(i);
						if (item != null) {
							ProInfoBean proInfo = new ProInfoBean();
							if (item.has("name")) {
								proInfo.setName(item.optString("name"));
							}
							if (item.has("pic")) {
								proInfo.setPic(item.optString("pic"));
							}
							proInfos.add(proInfo);
						}
					}
					// product is stored only when proInfo is an array. Non-object entries are
					// skipped, so the header list can be shorter than the array.
					maps.put("product", proInfos);
				}
			}
			if (jsonObject.has("param")) {
				JSONArray paramJsonArray = jsonObject.optJSONArray("param");
				if (paramJsonArray != null) {
					List<ParamNamesBean> paramNamesBeans = new ArrayList<ParamNamesBean>();
					for (int j = 0; j < paramJsonArray.length(); j++) {
						JSONObject pitem = paramJsonArray.optJSONObject(j);
						if (pitem != null) {
							// paramType is read once per group and copied into every row of that
							// group. It stays null when the group has none.
							String paramType = null;
							if (pitem.has("paramType")) {
								paramType = pitem.optString("paramType");
							}
							if (pitem.has("paramNames")) {
								JSONArray paranamesJsonArray = pitem
										.optJSONArray("paramNames");
								if (paranamesJsonArray != null) {
									for (int k = 0; k < paranamesJsonArray
											.length(); k++) {
										JSONObject paranamesItem = paranamesJsonArray
												.optJSONObject(k);
										if (paranamesItem != null) {
											ParamNamesBean paramNamesBean = new ParamNamesBean();
											paramNamesBean
													.setParamType(paramType);
											if (paranamesItem
													.has("paramName")) {
												paramNamesBean
														.setParamName(paranamesItem
																.optString("paramName"));
											}
											if (paranamesItem.has("param")) {
												JSONArray paramsJsonArray = paranamesItem
														.optJSONArray("param");
												if (paramsJsonArray != null) {
													String pname = paramNamesBean
															.getParamName();
													// the price row carries shop offers instead of plain values
													if (!TextUtils
															.isEmpty(pname)
															&& pname
																	.equals("产品报价")) {
														// For the price row, each column is a ParamBean
														// holding a price and its shop ads. parseParamBeans
														// returns null for an empty array, which leaves the
														// row without columns and with its default same
														// flag.
														ArrayList<ParamBean> paramcontents = parseParamBeans(paramsJsonArray);
														if (paramcontents != null
																&& paramcontents
																		.size() > 0) {
															paramNamesBean
																	.setParamBeen(paramcontents);
															paramNamesBean
																	.setSame(ParamUtils
																			.isSameParamList(paramcontents));
														}
														// The price row is always filed under the 基本参数 type,
														// whatever group it came from in the response.
														paramNamesBean
																.setParamType("基本参数");
													} else {
														// Other rows keep one string per compared product,
														// in array order. The same flag comes from
														// ParamUtils.allValuesSame applied to that list.
														List<String> list = new ArrayList<String>();
														for (int i = 0; i < paramsJsonArray
																.length(); i++) {
															list.add(paramsJsonArray
																	.optString(i));
														}
														paramNamesBean
																.setParam(list);
														paramNamesBean
																.setSame(ParamUtils
																		.allValuesSame(list));
													}
												}
											}

											// Every row object is added, even one with no param
											// array or with a non-array param, in which case its
											// values stay unset.
											paramNamesBeans.add(paramNamesBean);
										}
									}
								}
							}
						}
					}
					// Stored under parm, the same key parseReviewInfoMap uses for its rows. parm
					// is present only when param is an array.
					maps.put("parm", paramNamesBeans);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return maps;
	}

	/**
	 * Builds the search filters for a product list. Each filter also records which option matches
	 * the current selection: location and locationId for the brand, and paramValue for the other
	 * options. Options are checked in place, and the matches are gathered into selection lists.
	 */
	public static Map parseProductFilters(String jsonResult, String location,
			String locationId, String paramValue) {
		// filterMap is null only for empty input. Malformed JSON or a missing data field gives an
		// empty map.
		HashMap filterMap = null;
		String jsonData = null;
		JSONObject jo = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			filterMap = new HashMap();
			try {
				JSONObject rspjo = new JSONObject(jsonResult);
				if (rspjo.has("data")) {
					jsonData = rspjo.getString("data");
					// data is read as text and parsed a second time into an object. The catch
					// covers both parses, so a failure in either leaves jo null.
					jo = new JSONObject(jsonData);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jo != null) {
				ArrayList<ProductFilterItem> allparamfilters = new ArrayList<ProductFilterItem>();
				if (jo.has("price")) {
					ProductFilterItem pfil = parseParamFilter(
							jo.optJSONObject("price"), paramValue);
					if (pfil != null && pfil.getData() != null
							&& pfil.getData().size() > 0) {
						// The price filter gets type 1. It is stored under price and also added
						// first to paramList, so it appears in both places.
						pfil.setType(1);
						filterMap.put("price", pfil);
						allparamfilters.add(pfil);
					}
				}
				if (jo.has("rankManu")) {
					ProductFilterItem manuitems = parseRankManuFilter(
							jo.optJSONArray("rankManu"), locationId, location);
					if (manuitems != null) {
						// The brand filter is always named 品牌 here, whatever the JSON says, and it
						// sits after the price filter in paramList.
						manuitems.setName("品牌");
						allparamfilters.add(manuitems);
					}
				}
				if (jo.has("paramList")) {
					JSONArray paramjarray = jo.optJSONArray("paramList");
					if (paramjarray != null && paramjarray.length() > 0) {
						int plen = paramjarray.length();
						for (int p = 0; p < plen; p++) {
							JSONObject poj = paramjarray.optJSONObject(p);
							// One paramValue is shared by the price filter and every parameter
							// filter. A value that appears in several lists checks an option in
							// each of them.
							ProductFilterItem pfil = parseParamFilter(poj,
									paramValue);
							if (pfil != null && pfil.getData() != null
									&& pfil.getData().size() > 0) {
								allparamfilters.add(pfil);
							}
						}
					}
				}
				// paramList is stored only when at least one filter has options. A map holding
				// price alone can still exist without paramList.
				if (allparamfilters.size() > 0) {
					filterMap.put("paramList", allparamfilters);
				}
			}
		}
		return filterMap;
	}

	/**
	 * Turns rankManu entries into brand options, storing the id as the value and the name as the
	 * key, and marks the entries whose id equals locationId. Returns null for a null or empty
	 * array, and also when no element is an object.
	 */
	private static ProductFilterItem parseRankManuFilter(JSONArray rankmanujson,
			String locationId, String location) {
		ProductFilterItem rst = null;
		if (rankmanujson != null && rankmanujson.length() > 0) {
			rst = new ProductFilterItem();
			ArrayList<FilterProduct> data = new ArrayList<FilterProduct>();
			ArrayList<FilterProduct> selectprol = new ArrayList<FilterProduct>();
			for (int i = 0; i < rankmanujson.length(); i++) {
				JSONObject itemobj = rankmanujson.optJSONObject(i);
				if (itemobj != null) {
					FilterProduct filterproduct = new FilterProduct();
					if (itemobj.has("id")) {
						String priceid = itemobj.optString("id");
						filterproduct.setPriceValue(priceid);
					}
					if (itemobj.has("name")) {
						String pricename = itemobj.optString("name");
						filterproduct.setPricekey(pricename);
					}
					// A matching option is checked in the full list and also collected as
					// selected. If the id occurs more than once, every occurrence is selected.
					if (!TextUtils.isEmpty(locationId)
							&& locationId.equals(filterproduct.getPriceValue())) {
						filterproduct.setCheck(true);
						selectprol.add(filterproduct);
					}

					data.add(filterproduct);
				}

			}
			if (data.size() > 0) {
				rst.setProducts(data);
				if (selectprol.size() > 0) {
					rst.setSelectProducts(selectprol);
				} else {
					// the selected brand is not in the list, so it is added as a selection
					if (!TextUtils.isEmpty(location)
							&& !TextUtils.isEmpty(locationId)) {
						// Example: locationId 42 named X, absent from the list, gives one checked
						// selection X/42 that does not appear in the product options. If either
						// value is empty, no selection is set at all.
						FilterProduct filter = new FilterProduct();
						filter.setCheck(true);
						filter.setPricekey(location);
						filter.setPriceValue(locationId);
						selectprol.add(filter);
						rst.setSelectProducts(selectprol);
					}

				}
			} else {
				return null;
			}
		}
		return rst;
	}

	/**
	 * Reads one filter: the name from key and the options from list, each option with its own key
	 * and val. Any non-null object yields an item, but its data stays unset when list is missing
	 * or empty, and callers drop such items.
	 */
	private static ProductFilterItem parseParamFilter(JSONObject itemjson,
			String paramValue) {
		ProductFilterItem rst = null;
		if (itemjson != null) {
			rst = new ProductFilterItem();
			if (itemjson.has("key")) {
				rst.setName(itemjson.optString("key"));
			}
			if (itemjson.has("list")) {
				JSONArray list = itemjson.optJSONArray("list");
				if (list != null && list.length() > 0) {
					ArrayList<ProductSearchParamBean> d = new ArrayList<ProductSearchParamBean>();
					ArrayList<ProductSearchParamBean> selectlist = new ArrayList<ProductSearchParamBean>();
					int len = list.length();
					for (int ss = 0; ss < len; ss++) {

						ProductSearchParamBean item = new ProductSearchParamBean();
						JSONObject ijon = list.optJSONObject(ss);
						if (ijon != null) {
							if (ijon.has("key")) {
								String ik = ijon.optString("key");
								item.setKey(ik);
								if (!TextUtils.isEmpty(ik)) {
									// An option keyed 显示停产 starts checked whatever paramValue is.
									// It joins selectParam only if its val also matches
									// paramValue.
									if (ik.equals("显示停产")) {
										item.setCheck(true);
									}
								}
							}
							if (ijon.has("val")) {
								item.setParamVal(ijon.optString("val"));
							}
							// An empty paramValue selects nothing. selectParam is still set, to an
							// empty list in that case.
							if (!TextUtils.isEmpty(paramValue)) {
								if (paramValue.equals(item.getParamVal())) {
									item.setCheck(true);
									selectlist.add(item);
								}

							}
							d.add(item);
						}
					}
					rst.setData(d);
					rst.setSelectParam(selectlist);
				}
			}

		}
		return rst;
	}

	/**
	 * Builds a brand entry from id, name and picture. icon is read after picUrl, so it wins when
	 * both are present. It differs from parseBrandChildItem only in taking the ID from id rather
	 * than manuId.
	 */
	public static PriceMainChildMenuItem parseManuChildItem(
			JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		PriceMainChildMenuItem submi = new PriceMainChildMenuItem();
		if (jsonObject.has("id")) {
			submi.setManuId(jsonObject.optString("id"));
		}
		if (jsonObject.has("name")) {
			submi.setName(jsonObject.optString("name"));
		}
		if (jsonObject.has("picUrl")) {
			submi.setPicUrl(jsonObject.optString("picUrl"));
		}
		if (jsonObject.has("icon")) {
			submi.setPicUrl(jsonObject.optString("icon"));
		}
		return submi;
	}

	/**
	 * Maps an array of product objects in order, with cardflag turning off the series expansion.
	 * Preconditions: ja must be non-null, and every element must be an object, because each
	 * element is used without a null check.
	 */
	public static ArrayList<ProductPlain> parseProductPlains(JSONArray ja,
			boolean cardflag) {
		ArrayList<ProductPlain> dataList = new ArrayList<ProductPlain>();
		for (int i = 0; i < ja.length(); i++) {
			ProductPlain item = new ProductPlain();
			JSONObject jo = ja.optJSONObject(i);
			if (jo.has("id")) {
				item.setProID(jo.optString("id"));
			}
			if (jo.has("name")) {
				item.setName(jo.optString("name"));
			}
			if (jo.has("title")) {
				item.setTitle(jo.optString("title"));
			}
			if (jo.has("otherName")) {
				item.setOtherName(jo.optString("otherName"));
			}

			if (jo.has("subcateId")) {
				item.setSubcateID(jo.optString("subcateId"));
			}
			if (jo.has("manuId")) {
				item.setManuID(jo.optString("manuId"));
			}
			if (jo.has("name")) {
				item.setName(jo.optString("name"));
			}
			if (jo.has("secondSubcateId")) {
				item.setSecondSubcateID(jo.optString("secondSubcateId"));
			}
			if (jo.has("manuName")) {
				item.setManuName(jo.optString("manuName"));
			}
			if (jo.has("seriesName")) {
				item.setSeriesName(jo.optString("seriesName"));
			}
			if (jo.has("commend")) {
				item.setCommend(jo.optString("commend"));
			}
			if (jo.has("subcateName")) {
				item.setSubcateName(jo.optString("subcateName"));
			}

			if (jo.has("seriesProNum")) {
				item.setSeriesProNum(jo.optString("seriesProNum"));
				// seriesID starts at 0 and is replaced only for a multi-product series outside
				// card mode, and only when seriesId is present.
				item.setSeriesID("0");
				if (!cardflag) {
					try {
						// Example: seriesProNum 3 with cardflag false gives moreProduct true and
						// the seriesId value. A value of 1, a non-number, or cardflag true gives
						// moreProduct false and seriesID 0.
						if (Integer.parseInt(item
								.getSeriesProNum()) > 1) {
							item.setMoreProduct(true);
							if (jo.has("seriesId")) {
								item.setSeriesID(jo
										.optString("seriesId"));
							}
						} else
							item.setMoreProduct(false);
					} catch (NumberFormatException e) {
						item.setMoreProduct(false);
					}
				} else {
					item.setMoreProduct(false);
				}
			}

			if (jo.has("pic")) {
				item.setPic(jo.optString("pic"));
			}
			if (jo.has("thisWeekHit")) {
				item.setThisWeekHit(jo.optString("thisWeekHit"));
			}

			if (jo.has("userCommStar")) {
				try {
					// An empty star string gives 0, and so does one that fails to parse as a
					// float.
					if (!TextUtils.isEmpty(jo.getString("userCommStar"))) {
						item.setUserCommStar(Float.parseFloat(jo
								.getString("userCommStar")));
					} else
						item.setUserCommStar(0);
				} catch (Exception e) {
					item.setUserCommStar(0);
				}
			}
			if (jo.has("reviewNum")) {
				item.setReviewNum(jo.optString("reviewNum"));
			}
			if (jo.has("priceShow")) {
				item.setPrice(jo.optString("priceShow"));
			}
			if (jo.has("award")) {
				item.setAward(jo.optString("award"));
			}
			if (jo.has("priceMore")) {
				item.setPriceMore(jo.optString("priceMore"));
			}
			if (jo.has("KouBeiRank")) {
				item.setKouBeiRank(jo.optString("KouBeiRank"));
			}
			if (jo.has("parma")) {
				JSONArray jo1 = jo.optJSONArray("parma");
				if (jo1 != null && jo1.length() > 0) {
					ArrayList<String> parma = new ArrayList<String>();
					for (int j = 0; j < jo1.length(); j++) {
						// Empty parameter strings are dropped, and the list is set only when
						// something remains.
						if (!TextUtils.isEmpty(jo1.optString(j)))
							parma.add(jo1.optString(j));
					}
					if (parma.size() > 0)
						item.setParmas(parma);
				}
			}
			if (jo.has("cooperationName")) {
				item.setCooperationName(jo.optString("cooperationName"));
			}
			if (jo.has("cooperationPrice")) {
				item.setCooperationPrice(jo.optString("cooperationPrice"));
			}
			// istop is read with optInt, so a non-numeric value becomes 0.
			if (jo.has("istop")) {
				item.setIsStop(jo.optInt("istop"));
			}

			if (jo.has("monthlyUse")) {
				item.setMonthlyUse(jo.optString("monthlyUse"));
			}
			dataList.add(item);
		}
		return dataList;

	}

	/**
	 * Same fields as parseManuChildItem, but the brand ID comes from manuId. It is used for the
	 * brand menu, where each result is tagged with its letter group.
	 */
	public static PriceMainChildMenuItem parseBrandChildItem(
			JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		PriceMainChildMenuItem submi = new PriceMainChildMenuItem();
		if (jsonObject.has("manuId")) {
			submi.setManuId(jsonObject.optString("manuId"));
		}
		if (jsonObject.has("name")) {
			submi.setName(jsonObject.optString("name"));
		}
		if (jsonObject.has("picUrl")) {
			submi.setPicUrl(jsonObject.optString("picUrl"));
		}
		if (jsonObject.has("icon")) {
			submi.setPicUrl(jsonObject.optString("icon"));
		}
		return submi;
	}

	/**
	 * Builds the review comparison table: product headers go under product and review rows go
	 * under parm. The rating-count row is merged into the score row instead of being added as its
	 * own row. The map is never null, and a JSON error keeps whatever was stored before it.
	 */
	public static Map parseReviewInfoMap(String jsonResult) {
		Map maps = new HashMap();
		try {
			JSONObject jsonObject = new JSONObject(jsonResult);
			if (jsonObject.has("proInfo")) {
				JSONArray proInfoJsonArray = jsonObject
						.optJSONArray("proInfo");
				List<ProInfoBean> proInfos = new ArrayList<ProInfoBean>();
				if (proInfoJsonArray != null) {
					for (int i = 0; i < proInfoJsonArray.length(); i++) {
						JSONObject item = proInfoJsonArray.optJSONObject(i);
						if (item != null) {
							ProInfoBean proInfo = new ProInfoBean();
							if (item.has("name")) {
								proInfo.setName(item.optString("name"));
							}
							if (item.has("pic")) {
								proInfo.setPic(item.optString("pic"));
							}
							proInfos.add(proInfo);
						}
					}
					maps.put("product", proInfos);
				}
			}
			if (jsonObject.has("reviewInfo")) {
				JSONArray reviewInfoJsonArray = jsonObject
						.optJSONArray("reviewInfo");
				// reviewInfos stays null when reviewInfo is not an array, and then parm is not
				// stored.
				List<ParamNamesBean> reviewInfos = null;
				if (reviewInfoJsonArray != null) {
					reviewInfos = new ArrayList<ParamNamesBean>();
					for (int i = 0; i < reviewInfoJsonArray.length(); i++) {
						JSONObject item = reviewInfoJsonArray.optJSONObject(i);
						if (item != null) {
							String paramType = null;
							if (item.has("reviewType")) {
								paramType = item.optString("reviewType");
							}
							if (item.has("reviewContents")) {
								JSONArray paranamesJsonArray = item
										.optJSONArray("reviewContents");
								if (paranamesJsonArray != null) {
									for (int k = 0; k < paranamesJsonArray
											.length(); k++) {
										JSONObject paranamesItem = paranamesJsonArray
												.optJSONObject(k);
										if (paranamesItem != null) {
											ParamNamesBean paramNamesBean = new ParamNamesBean();
											paramNamesBean
													.setParamType(paramType);
											if (paranamesItem
													.has("reviewContent")) {
												paramNamesBean
														.setParamName(paranamesItem
																.optString("reviewContent"));
												// rating counts are attached to the existing score row instead of adding a row
												if (!TextUtils
														.isEmpty(paramNamesBean
																.getParamName())
														&& paramNamesBean
																.getParamName()
																.equals("评分人数")) {
													// Only rows parsed earlier are searched. For the
													// counts to attach, the 评分 row must come before the
													// 评分人数 row in the response.
													ParamNamesBean scoreParam = null;
													for (int m = 0; m < reviewInfos
															.size(); m++) {
														ParamNamesBean candidate = reviewInfos
																.get(m);
														if (candidate != null
																&& !TextUtils
																		.isEmpty(candidate.getParamName())
																&& candidate
																		.getParamName()
																		.equals("评分")) {
															scoreParam = candidate;
															break;
														}
													}
													if (paranamesItem
															.has("reviewDetail")) {
														JSONArray detailJsonArray = paranamesItem
																.optJSONArray("reviewDetail");
														List<String> list = null;
														if (scoreParam != null) {
															list = scoreParam
																	.getParam();
														}
														if (detailJsonArray != null
																&& list != null) {
															// The counts pair up by position only when both
															// lists have the same length. For example, scores
															// [4.5, 3.8] with counts [120, 45] give (4.5, 120)
															// and (3.8, 45), while lengths 2 and 3 attach
															// nothing.
															if (list.size() == detailJsonArray
																	.length()) {
																ArrayList<ProductCompareScore> productCompareScores = new ArrayList<ProductCompareScore>();
																for (int n = 0; n < detailJsonArray
																		.length(); n++) {
																	ProductCompareScore pc = new ProductCompareScore();
																	pc.setScore(list
																			.get(n));
																	pc.setReviewNumber(detailJsonArray
																			.optString(n));
																	productCompareScores
																			.add(pc);
																}
																// The score row is then flagged same. Its param list
																// keeps the original score text alongside the new
																// pairs.
																scoreParam
																		.setScore(productCompareScores);
																scoreParam
																		.setSame(true);
															}
														}
													}
													// The count row itself is never added, whether or
													// not it was merged into the score row.
													continue;
												}

											}
											if (paranamesItem
													.has("reviewDetail")) {
												JSONArray paramsJsonArray = paranamesItem
														.optJSONArray("reviewDetail");
												if (paramsJsonArray != null) {
													List<String> list = new ArrayList<String>();
													for (int n = 0; n < paramsJsonArray
															.length(); n++) {
														String info = paramsJsonArray
																.optString(n);
														if (!TextUtils
																.isEmpty(info)) {
															// Empty entries are skipped and ### markers are
															// removed. The list can therefore be shorter than
															// the product count, and a score row that lost an
															// empty entry no longer matches the counts' length.
															list.add(info
																	.replaceAll(
																			"###",
																			""));
														}
													}
													paramNamesBean
															.setParam(list);
													// Review rows are always flagged same, while
													// parameter rows in parseProductInfoMap get a
													// computed flag.
													paramNamesBean
															.setSame(true);
												}
											}

											reviewInfos.add(paramNamesBean);
										}
									}
								}
							}
						}
					}
					maps.put("parm", reviewInfos);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return maps;
	}

	/**
	 * Each key of the object is a tag value, and its object supplies the display name and URL.
	 * Non-object values are skipped. Returns null for empty or unparseable input, and an empty
	 * list for {}.
	 */
	public static ArrayList<ProductRankTag> parseRankTags(String jsonString) {
		ArrayList<ProductRankTag> list = null;
		JSONObject ranktag = null;
		Iterator<String> ranktags = null;
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				ranktag = new JSONObject(jsonString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (ranktag == null || ranktag.keys() == null) {
			return null;
		}
		ranktags = ranktag.keys();
		list = new ArrayList<ProductRankTag>();
		while (ranktags.hasNext()) {
			ProductRankTag item = new ProductRankTag();
			String key = ranktags.next();
			JSONObject taitem = ranktag.optJSONObject(key);
			if (taitem == null) {
				continue;
			}
			if (taitem.has("rankName")) {
				item.setTagName(taitem.optString("rankName"));
			}
			item.setTagValue(key);
			// The tag named 评分 always gets the value 3 instead of its key.
			if ("评分".equals(item.getTagName())) {
				item.setTagValue("3");
			}
			if (taitem.has("url")) {
				item.setUrl(taitem.optString("url"));
			}
			list.add(item);
		}
		return list;
	}

	/**
	 * Never null. A null or empty array gives an empty list, and non-object elements are skipped.
	 */
	public static ArrayList<ProductRecomment> parseRecommends(JSONArray ja) {
		ArrayList<ProductRecomment> recommends = new ArrayList<ProductRecomment>();
		if (ja != null && ja.length() > 0) {
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.optJSONObject(i);
				if (jo != null) {
					ProductRecomment ppitem = new ProductRecomment();
					if (jo.has("val")) {
						ppitem.setVal(jo.optString("val"));
					}
					if (jo.has("name")) {
						ppitem.setName(jo.optString("name"));
					}
					if (jo.has("isManu")) {
						// isManu is read with optInt, so a missing or non-numeric value becomes 0.
						ppitem.setIsManu(jo.optInt("isManu"));
					}
					if (jo.has("subcateId")) {
						ppitem.setSubcateid(jo.optString("subcateId"));
					}
					recommends.add(ppitem);
				}
			}
		}
		return recommends;
	}

	/**
	 * Returns null for a null or empty array. px checks the options whose paramVal matches it, but
	 * unlike parseParamFilter it builds no selection list.
	 */
	private static ArrayList<ProductSearchParamBean> parseSearchParams(
			JSONArray ja, String px) {
		ArrayList<ProductSearchParamBean> data = null;
		if (ja != null && ja.length() > 0) {
			data = new ArrayList<ProductSearchParamBean>();
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.optJSONObject(i);
				if (jo != null) {
					ProductSearchParamBean ppitem = new ProductSearchParamBean();
					if (jo.has("paramVal")) {
						ppitem.setParamVal(jo.optString("paramVal"));
					}
					if (jo.has("key")) {
						ppitem.setKey(jo.optString("key"));
					}
					if (!TextUtils.isEmpty(px)) {
						if (px.equals(ppitem.getParamVal())) {
							ppitem.setCheck(true);
						}

					}
					data.add(ppitem);
				}
			}
		}
		return data;
	}

	/**
	 * Reads a filter with name and data. data is attached only when it yields at least one option.
	 * Returns null only for a null object.
	 */
	private static ProductFilterItem parseFilterItem(JSONObject jo, String px) {
		ProductFilterItem rst = null;
		if (jo != null) {
			rst = new ProductFilterItem();
			if (jo.has("name")) {
				rst.setName(jo.optString("name"));
			}
			if (jo.has("data")) {
				ArrayList<ProductSearchParamBean> items = parseSearchParams(
						jo.optJSONArray("data"), px);
				if (items != null && items.size() > 0) {
					rst.setData(items);
				}
			}
		}

		return rst;
	}

	/**
	 * Builds the filters of the brand-and-parameter search: manu holds the brand options, term
	 * holds the column infos, and each parList filter is stored under its Integer position.
	 * pdevicemanu marks the checked brand and px the checked parameter options.
	 */
	public static Map parseFilterData(String jsonobject, String pdevicefirst,
			String pdevicemanu, String px) {
		// Never null. Empty or unparseable input gives an empty map.
		Map rsts = new HashMap();
		if (!TextUtils.isEmpty(jsonobject)) {
			JSONObject all = null;
			try {
				all = new JSONObject(jsonobject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (all != null && all.has("data")) {
				String adata = all.optString("data");
				if (!TextUtils.isEmpty(adata)) {
					try {
						JSONObject datainfo = new JSONObject(adata);
						if (datainfo.has("manu")) {
							JSONObject manu = datainfo.optJSONObject("manu");
							if (manu != null) {
								ProductFilterItem pfilter = new ProductFilterItem();
								if (manu.has("name")) {
									pfilter.setName(manu.optString("name"));
								}
								if (manu.has("paramVal")) {
									pfilter.setParamVal(manu
											.optString("paramVal"));
								}
								if (manu.has("data")) {
									JSONArray datarry = manu
											.optJSONArray("data");
									if (datarry != null && datarry.length() > 0) {
										ArrayList<FilterProduct> datas = new ArrayList<FilterProduct>();
										for (int i = 0; i < datarry.length(); i++) {
											JSONObject jo = datarry
													.optJSONObject(i);
											if (jo != null) {
												FilterProduct ppitem = new FilterProduct();
												if (jo.has("id")) {
													ppitem.setPriceValue(jo
															.optString("id"));
												}
												if (jo.has("name")) {
													ppitem.setPricekey(jo
															.optString("name"));
												}
												// Brand options are checked when their id equals
												// pdevicemanu. products stays unset when data is
												// missing or empty, but manu is still stored.
												if (!TextUtils.isEmpty(pdevicemanu)) {
													if (pdevicemanu
															.equals(ppitem
																	.getPriceValue())) {
														ppitem.setCheck(true);
													}

												}
												datas.add(ppitem);
											}
										}
										pfilter.setProducts(datas);
									}
								}
								rsts.put("manu", pfilter);
							}
						}
						if (datainfo.has("term")) {
							JSONArray seriers = datainfo.optJSONArray("term");
							List<ColumnInfo> columsdata = parseColumnInfos(seriers);
							if (columsdata != null && columsdata.size() > 0) {
								rsts.put("term", columsdata);
							}
						}
						// parameter filters are keyed by their position
						if (datainfo.has("parList")) {
							JSONArray paramjarray = datainfo
									.optJSONArray("parList");
							if (paramjarray != null && paramjarray.length() > 0) {
								int plen = paramjarray.length();
								for (int p = 0; p < plen; p++) {
									JSONObject poj = paramjarray
											.optJSONObject(p);
									ProductFilterItem pitems = parseFilterItem(
											poj, px);
									// The keys here are Integer positions 0, 1, …, sitting
									// alongside the String keys manu and term. A non-object entry
									// stores null at its position.
									rsts.put(p, pitems);
								}
							}
						}
					} catch (JSONException e) {
						// A failure midway keeps the keys already stored.
						e.printStackTrace();
					}
				}

			}
		}
		return rsts;
	}

	/**
	 * Creates one ParamBean per object element, with its price and shop ads. Returns null for a
	 * null or empty array. Non-object elements are skipped, so the result can be shorter than the
	 * array, which matters to callers that line columns up with products.
	 */
	public static ArrayList<ParamBean> parseParamBeans(JSONArray jsonArray) {
		ArrayList<ParamBean> paramBeans = null;
		if (jsonArray != null && jsonArray.length() != 0) {
			paramBeans = new ArrayList<ParamBean>();
			int len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject item = jsonArray.optJSONObject(i);
				if (item != null) {
					ParamBean paramBean = new ParamBean();
					if (item.has("price")) {
						paramBean.setPrice(item.optString("price"));
					}
					if (item.has("ad")) {
						JSONArray adShopJasonArray = item.optJSONArray("ad");
						if (adShopJasonArray != null
								&& adShopJasonArray.length() > 0) {
							int shopcount = adShopJasonArray.length();
							ArrayList<ShopItem> shopItems = new ArrayList<ShopItem>();
							for (int j = 0; j < shopcount; j++) {
								JSONObject pitem = adShopJasonArray
										.optJSONObject(j);
								if (pitem != null) {
									ShopItem shopItem = new ShopItem();
									if (pitem.has("name")) {
										shopItem.setName(pitem
												.optString("name"));
									}
									if (pitem.has("icon")) {
										shopItem.setShopImage(pitem
												.optString("icon"));
									}
									if (pitem.has("murl")) {
										shopItem.setMurl(pitem
												.optString("murl"));

									}
									if (pitem.has("price")) {
										shopItem.setPrice(pitem
												.optString("price"));
									}
									if (pitem.has("extraId")) {
										shopItem.setExtraId(pitem
												.optString("extraId"));
									}
									if (pitem.has("shopName")) {
										shopItem.setShopName(pitem
												.optString("shopName"));
									}
									if (pitem.has("enName")) {
										shopItem.setEnName(pitem
												.optString("enName"));
									}
									shopItems.add(shopItem);
								}
							}
							// shopItems is set only when ad has at least one element. It can be
							// empty if none of those elements are objects.
							paramBean.setShopItems(shopItems);
						}
					}
					paramBeans.add(paramBean);
				}
			}
			return paramBeans;
		}
		return null;
	}

	/**
	 * Reads a ranking with name, image, ID and categories. Each category's param object becomes a
	 * query-string fragment. Returns null only for a null object.
	 */
	public static AssembleRankItem parseAssembleRankItem(JSONObject jsonobject) {
		if (jsonobject == null) {
			return null;
		}
		AssembleRankItem assembleRankItem = new AssembleRankItem();
		if (jsonobject.has("rankName")) {
			assembleRankItem.setRankName(jsonobject.optString("rankName"));
		}
		if (jsonobject.has("rankImage")) {
			assembleRankItem.setRankImage(jsonobject.optString("rankImage"));
		}
		if (jsonobject.has("rankId")) {
			assembleRankItem.setRankId(jsonobject.optString("rankId"));
		}
		if (jsonobject.has("cateList")) {
			JSONArray cateArray = jsonobject.optJSONArray("cateList");
			if (cateArray != null && cateArray.length() > 0) {
				ArrayList<AssembleRankCateItem> assembleRankCateItems = null;
				int len = cateArray.length();
				assembleRankCateItems = new ArrayList<AssembleRankCateItem>();
				for (int i = 0; i < len; i++) {
					JSONObject cateArrayItem = cateArray.optJSONObject(i);
					if (cateArrayItem != null) {
						AssembleRankCateItem asc = new AssembleRankCateItem();
						if (cateArrayItem.has("name")) {
							asc.setCateName(cateArrayItem.optString("name"));
						}
						// the params are joined into a "&key=value" query string
						if (cateArrayItem.has("param")) {
							JSONObject param = cateArrayItem
									.optJSONObject("param");
							if (param != null) {
								Iterator<String> paramKeys = param.keys();
								StringBuilder sb = new StringBuilder();
								// Example: param {a:1, b:2} gives &a=1&b=2. The setter runs after
								// each pair, so its last call holds the whole string. An empty
								// param object leaves it unset.
								while (paramKeys.hasNext()) {
									sb.append("&");
									String key = paramKeys.next();
									sb.append(key).append("=");
									sb.append(param.optString(key));
									asc.setCateParam(sb.toString());
								}
							}
						}
						assembleRankCateItems.add(asc);
					}
				}
				// cateList elements that aren't objects are skipped, and the list is attached only
				// when it is non-empty.
				if (assembleRankCateItems != null
						&& assembleRankCateItems.size() > 0) {
					assembleRankItem.setAssembleRankCateItems(assembleRankCateItems);
				}
			}
		}
		return assembleRankItem;
	}

	/**
	 * Reads one saved PC assembly with its header fields and product list. Returns null for
	 * unparseable text and also for empty text, because pai is never created.
	 */
	public static PriceAssembleItem parseAssembleDetail(String jsonResult) {
		JSONObject myJsonObject = null;
		PriceAssembleItem pai = null;
		ArrayList<ProductPlain> ppls = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			try {
				myJsonObject = new JSONObject(jsonResult);
			} catch (Exception e) {
			}
			if (myJsonObject == null) {
				return null;
			}
			pai = new PriceAssembleItem();
			if (myJsonObject.has("mainId")) {
				pai.setMainId(myJsonObject.optString("mainId"));
			}
			if (myJsonObject.has("time")) {
				pai.setTime(myJsonObject.optString("time"));
			}
			if (myJsonObject.has("price")) {
				pai.setPrice(myJsonObject.optString("price"));
			}
			if (myJsonObject.has("title")) {
				pai.setTitle(myJsonObject.optString("title"));
			}
			if (myJsonObject.has("nickName")) {
				pai.setNickName(myJsonObject.optString("nickName"));
			}
			if (myJsonObject.has("photo")) {
				pai.setPhoto(myJsonObject.optString("photo"));
			}
			if (myJsonObject.has("desc")) {
				pai.setDescription(myJsonObject.optString("desc"));
			}
			if (myJsonObject.has("cateId")) {
				pai.setCateID(myJsonObject.optString("cateId"));
			}
			if (myJsonObject.has("cateName")) {
				pai.setCateName(myJsonObject.optString("cateName"));
			}

			if (myJsonObject.has("userId")) {
				pai.setUserId(myJsonObject.optString("userId"));
			}

			if (myJsonObject.has("proList")) {
				JSONArray proarray = myJsonObject.optJSONArray("proList");
				// A proList that isn't an array, or any non-object product inside it, discards the
				// whole result.
				if (proarray == null) {
					return null;
				}
				ppls = new ArrayList<ProductPlain>();
				for (int j = 0; j < proarray.length(); j++) {
					ProductPlain pp = new ProductPlain();
					JSONObject jo = proarray.optJSONObject(j);
					if (jo == null) {
						return null;
					}

					if (jo.has("proId")) {
						pp.setProID(jo.optString("proId"));
					}

					if (jo.has("manuId")) {
						pp.setManuID(jo.optString("manuId"));
					}

					if (jo.has("subId")) {
						pp.setSubcateID(jo.optString("subId"));
					}

					if (jo.has("name")) {
						pp.setName(jo.optString("name"));
					}

					if (jo.has("subcateName")) {
						pp.setSubcateName(jo.optString("subcateName"));
					}

					if (jo.has("pic")) {
						pp.setPic(jo.optString("pic"));
					}
					if (jo.has("nowPrice")) {
						pp.setPrice(jo.optString("nowPrice"));
					}
					if (jo.has("num")) {
						String num = jo.optString("num");
						int num_int = 0;
						try {
							// A missing or non-numeric num becomes 0.
							num_int = Integer.parseInt(num);
						} catch (Exception e) {
							e.printStackTrace();
						}

						pp.setNumber(num_int);
					}

					if (jo.has("cooperationName")) {
						pp.setCooperationName(jo.optString("cooperationName"));
					}

					if (jo.has("cooperationPrice")) {
						pp.setCooperationPrice(jo.optString("cooperationPrice"));
					}

					ppls.add(pp);

				}
			}
			// Without proList the list is set to null.
			pai.setList(ppls);
		}
		return pai;
	}

	/**
	 * cnName becomes the display name and icon the picture. Returns null for empty, unparseable or
	 * empty-array input. Non-object elements are skipped.
	 */
	public static ArrayList<PriceMainChildMenuItem> parseSubcateItems(
			String jsonResult) {
		ArrayList<PriceMainChildMenuItem> subcateItems = null;
		JSONArray ja = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			try {
				ja = new JSONArray(jsonResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (ja == null || ja.length() <= 0) {
			return null;
		}
		subcateItems = new ArrayList<PriceMainChildMenuItem>();
		for (int i = 0; i < ja.length(); i++) {
			JSONObject jo = ja.optJSONObject(i);
			if (jo == null) {
				continue;
			}
			PriceMainChildMenuItem items = new PriceMainChildMenuItem();
			if (jo.has("subcateId")) {
				items.setSubcateId(jo.optString("subcateId"));
			}
			if (jo.has("cnName")) {
				items.setName(jo.optString("cnName"));
			}
			if (jo.has("enName")) {
				items.setEnName(jo.optString("enName"));
			}
			if (jo.has("icon")) {
				items.setPicUrl(jo.optString("icon"));
			}
			if (jo.has("topNum")) {
				items.setTopNum(jo.optString("topNum"));
			}
			subcateItems.add(items);
		}

		return subcateItems;
	}

	/**
	 * Only a null string returns null before parsing. Any parse failure also returns null, and []
	 * gives an empty list. Non-object elements are dropped, because parseProductComment returns
	 * null for them.
	 */
	public static List<ProductCommentItem> parseProductComments(String jsonData) {
		List<ProductCommentItem> commentItems = null;
		if (jsonData != null) {
			JSONArray reviewArray = null;
			try {
				reviewArray = new JSONArray(jsonData);
			} catch (Exception e) {
				return null;
			}
			commentItems = new ArrayList<ProductCommentItem>();
			int len = reviewArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject itemjson = reviewArray.optJSONObject(i);
				ProductCommentItem pi = parseProductComment(itemjson);
				if (pi != null) {
					commentItems.add(pi);
				}
			}
		}
		return commentItems;
	}

	/**
	 * Reads rank entries for type-1 sub-rankings: id, a ¥-prefixed price, review as a float score,
	 * hotHit as weekly hits, and detailUrl. Returns null for a null or empty array.
	 */
	private static List<ProductPlain> parseRankProductPlains(JSONArray ja) {
		List<ProductPlain> ps = null;
		if (ja != null && ja.length() > 0) {
			ps = new ArrayList<ProductPlain>();
			for (int j = 0; j < ja.length(); j++) {
				JSONObject jitem = ja.optJSONObject(j);
				if (jitem != null) {
					ProductPlain p = new ProductPlain();
					if (jitem.has("id")) {
						p.setProID(jitem.optString("id"));
					}
					if (jitem.has("name")) {
						p.setName(jitem.optString("name"));
					}
					if (jitem.has("price")) {
						// The price gets a ¥ prefix as is. Unlike parseRankManuItems, no
						// full-width ￥ is removed first.
						p.setPrice("¥" + jitem.optString("price"));
					}

					if (jitem.has("review")) {
						float commentNum = 0;
						try {
							commentNum = Float.parseFloat(jitem
									.optString("review"));
						} catch (Exception e) {
						}
						// A non-numeric review leaves the score at 0.
						p.setUserCommStar(commentNum);
					}

					if (jitem.has("pic")) {
						p.setPic(jitem.optString("pic"));
					}
					if (jitem.has("hotHit")) {
						p.setThisWeekHit(jitem.optString("hotHit"));
					}
					if (jitem.has("detailUrl")) {
						p.setDetailUrl(jitem.optString("detailUrl"));
					}
					ps.add(p);
				}

			}
		}
		// at most five entries, followed by an empty placeholder entry
		if (ps != null) {
			if (ps.size() > 5) {
				// Example: eight entries give six items, the first five plus an empty
				// ProductPlain; two entries give three items.
				ps = ps.subList(0, 5);
			}

			ps.add(new ProductPlain());
		}
		return ps;
	}

	/**
	 * Maps a review object onto ProductCommentItem. Returns null only for a null object.
	 */
	public static ProductCommentItem parseProductComment(JSONObject itemjson) {
		ProductCommentItem pitem = null;
		if (itemjson != null) {
			pitem = new ProductCommentItem();
			if (itemjson.has("isHaoShuo")) {
				pitem.setIsHaoShuo(itemjson.optString("isHaoShuo"));
			}
			if (itemjson.has("id")) {
				pitem.setId(itemjson.optString("id"));
			}
			// reviewId is read after id, so it wins when both are present.
			if (itemjson.has("reviewId")) {
				pitem.setId(itemjson.optString("reviewId"));
			}
			if (itemjson.has("subcateId")) {
				pitem.setSubcateId(itemjson.optString("subcateId"));
			}
			if (itemjson.has("proId")) {
				pitem.setProId(itemjson.optString("proId"));
			}
			if (itemjson.has("nickName")) {
				pitem.setNickName(itemjson.optString("nickName"));
			}
			if (itemjson.has("title")) {
				pitem.setTitle(itemjson.optString("title"));
			}
			if (itemjson.has("proName")) {
				pitem.setProName(itemjson.optString("proName"));
			}
			if (itemjson.has("dateTime")) {
				pitem.setInputTime(itemjson.optString("dateTime"));
			}
			if (itemjson.has("star")) {
				pitem.setStar(itemjson.optString("star"));
			}
			if (itemjson.has("merit")) {
				pitem.setMerit(itemjson.optString("merit"));
			}
			if (itemjson.has("shortcoming")) {
				pitem.setShortcoming(itemjson.optString("shortcoming"));
			}

			if (itemjson.has("goodNum")) {
				pitem.setGoodNum(itemjson.optString("goodNum"));
			}
			if (itemjson.has("replyNum")) {
				pitem.setReplyNum(itemjson.optString("replyNum"));
			}
			if (itemjson.has("haoshuoUrl")) {
				pitem.setHaoshuoUrl(itemjson.optString("haoshuoUrl"));
			}

			if (itemjson.has("content")) {
				pitem.setContent(itemjson.optString("content"));
			}
			if (itemjson.has("userIcon")) {
				pitem.setUserFace(itemjson.optString("userIcon"));
			}
			if (itemjson.has("longRevId")) {
				pitem.setLongRevId(itemjson.optString("longRevId"));
			}
			if (itemjson.has("articleNum")) {
				pitem.setArticleNum(itemjson.optString("articleNum"));
			}

			// Empty picture strings are dropped, and the list is set only when something remains.
			if (itemjson.has("pic")) {
				JSONArray ja = itemjson.optJSONArray("pic");
				if (ja != null && ja.length() > 0) {
					List<String> pics = new ArrayList<String>();
					for (int j = 0; j < ja.length(); j++) {
						String item = ja.optString(j);
						if (!TextUtils.isEmpty(item)) {
							pics.add(item);
						}
					}
					if (pics.size() > 0) {
						pitem.setPic(pics);
					}
				}
			}

		}
		return pitem;
	}

	/**
	 * Builds the sub-ranking page: a qrcode string and a list of ranking sections, each with its
	 * own type. Returns null for empty or unparseable input, and an empty map for an object
	 * without those keys.
	 */
	public static Map parseSubRankMap(String jsonResult) {
		Map rsts = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			JSONObject alljson = null;
			try {
				alljson = new JSONObject(jsonResult);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (alljson != null) {
				rsts = new HashMap();
				if (alljson.has("qrcode")) {
					String ecode = alljson.optString("qrcode");
					rsts.put("qrcode", ecode);
				}
				if (alljson.has("list")) {
					JSONArray ja = alljson.optJSONArray("list");
					if (ja != null && ja.length() > 0) {
						ArrayList<ProductSubRankItem> list = new ArrayList<ProductSubRankItem>();
						for (int j = 0; j < ja.length(); j++) {
							JSONObject jitem = ja.optJSONObject(j);
							if (jitem != null) {
								ProductSubRankItem subitem = new ProductSubRankItem();
								if (jitem.has("name")) {
									subitem.setName(jitem.optString("name"));
								}
								if (jitem.has("showName")) {
									subitem.setShowName(jitem
											.optString("showName"));
								}
								// typeint stays 0 when type is missing or not a number, which
								// sends proList to the plain product parser.
								int typeint = 0;
								if (jitem.has("type")) {
									String type = jitem.optString("type");
									try {
										typeint = Integer.parseInt(type);
									} catch (Exception e) {

									}
									subitem.setType(typeint);

								}
								if (jitem.has("moreUrl")) {
									subitem.setMoreUrl(jitem
											.optString("moreUrl"));
								}
								// the type decides how the proList entries are read
								if (jitem.has("proList")) {
									// Type 0 reads product entries keyed by proId, type 1 reads
									// rank entries with detail URLs, and type 2 reads brand
									// entries. Any other type leaves proList unread. Each result
									// is capped at five items plus an empty trailing one.
									if (typeint == 0) {
										List<ProductPlain> plist = parseProductPlainList(jitem
												.optJSONArray("proList"));

										if (plist != null && plist.size() > 0) {
											subitem.setProductPlains(plist);
										}

									} else if (typeint == 1) {
										List<ProductPlain> plist = parseRankProductPlains(jitem
												.optJSONArray("proList"));

										if (plist != null && plist.size() > 0) {
											subitem.setProductPlains(plist);
										}

									} else if (typeint == 2) {
										List<ProductRankManuItem> pmlist = parseRankManuItems(jitem
												.optJSONArray("proList"));

										if (pmlist != null && pmlist.size() > 0) {
											subitem.setProductRankManuItems(pmlist);
										}
									}

								}
								list.add(subitem);
							}
						}
						// list is stored only when the array has elements. Non-object sections are
						// skipped.
						rsts.put("list", list);
					}
				}

			}
		}
		return rsts;
	}

	/**
	 * Picks from a previous assembly the first product whose subcate ID equals requestSubID. That
	 * same object is marked checked, so the assembly sees the change too, and it is returned in a
	 * new list of size 0 or 1. Returns null when either argument or the product list is null.
	 */
	private static ArrayList<ProductPlain> filterCheckedPlains(
			String requestSubID, PriceAssembleItem pai) {
		if (pai != null && pai.getList() != null && requestSubID != null) {
			ArrayList<ProductPlain> mList = new ArrayList<ProductPlain>();
			for (int i = 0; i < pai.getList().size(); i++) {
				if (requestSubID.equals(pai.getList().get(i).getSubcateID())) {
					ProductPlain pp = pai.getList().get(i);
					pp.setChecked(true);
					mList.add(pp);
					break;
				}
			}

			return mList;
		} else {
			return null;
		}
	}

	/**
	 * Reads brand rank entries: name, picture, price, product count and detail URL. Returns null
	 * for a null or empty array.
	 */
	private static List<ProductRankManuItem> parseRankManuItems(JSONArray ja) {
		List<ProductRankManuItem> pmlists = null;
		if (ja != null && ja.length() > 0) {
			pmlists = new ArrayList<ProductRankManuItem>();
			for (int f = 0; f < ja.length(); f++) {
				JSONObject jitem = ja.optJSONObject(f);
				if (jitem != null) {
					ProductRankManuItem pmitems = new ProductRankManuItem();
					if (jitem.has("name")) {
						pmitems.setManuName(jitem.optString("name"));
					}
					if (jitem.has("pic")) {
						pmitems.setManuImage(jitem.optString("pic"));
					}
					if (jitem.has("price")) {
						String price = jitem.optString("price");
						if (!TextUtils.isEmpty(price)) {
							// Example: ￥1999 becomes ¥1999 once the full-width sign is removed and
							// the ¥ prefix is added. An empty price becomes just ¥.
							price = price.replaceAll("￥", "");
						}
						pmitems.setPrice("¥" + price);
					}
					if (jitem.has("proNum")) {
						pmitems.setProNumber(jitem.optString("proNum"));
					}
					if (jitem.has("detailUrl")) {
						pmitems.setDetailUrl(jitem.optString("detailUrl"));
					}
					pmlists.add(pmitems);
				}
			}
			if (pmlists != null) {
				// Capped at five brands plus an empty trailing entry. For example, three brands
				// give four items and nine give six.
				if (pmlists.size() > 5) {
					pmlists = pmlists.subList(0, 5);
				}
				pmlists.add(new ProductRankManuItem());
			}
		} else
			return null;

		return pmlists;
	}

	/**
	 * Builds the body of a review reply as a JSON string. The arguments map in order to proId,
	 * subId, reviewId, userId, content and parentReplyId. Returns null if JSON building fails.
	 */
	public static String buildReviewRequest(String mproid, String msubid,
			String mrivewid, String musreid, String mtxt,
			String mparenrtReplyId) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("proId", mproid);
			jo.put("subId", msubid);
			jo.put("reviewId", mrivewid);
			// JSONObject.put with a null value removes the name, so a null argument leaves its key
			// out of the request.
			jo.put("parentReplyId", mparenrtReplyId);
			jo.put("userId", musreid);
			jo.put("content", mtxt);
			// The imei field carries the channel value of the DeviceInfo singleton.
			jo.put("imei", DeviceInfo.getInstance().channel);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return jo.toString();
	}

	/**
	 * Reads product entries for type-0 sub-rankings: IDs, name, a ¥-prefixed price, review as a
	 * float score, and hotHit as weekly hits. Returns null for a null or empty array.
	 */
	private static List<ProductPlain> parseProductPlainList(JSONArray ja) {
		List<ProductPlain> ps = null;
		if (ja != null && ja.length() > 0) {
			ps = new ArrayList<ProductPlain>();
			for (int j = 0; j < ja.length(); j++) {
				JSONObject jitem = ja.optJSONObject(j);
				if (jitem != null) {
					ProductPlain p = new ProductPlain();
					if (jitem.has("proId")) {
						p.setProID(jitem.optString("proId"));
					}
					if (jitem.has("subcateId")) {
						p.setSubcateID(jitem.optString("subcateId"));
					}
					if (jitem.has("manuId")) {
						p.setManuID(jitem.optString("manuId"));
					}
					if (jitem.has("name")) {
						p.setName(jitem.optString("name"));
					}
					if (jitem.has("price")) {
						p.setPrice("¥" + jitem.optString("price"));
					}

					if (jitem.has("review")) {
						float commentNum = 0;
						try {
							commentNum = Float.parseFloat(jitem
									.optString("review"));
						} catch (Exception e) {
						}
						p.setUserCommStar(commentNum);
					}

					if (jitem.has("pic")) {
						p.setPic(jitem.optString("pic"));
					}
					if (jitem.has("hotHit")) {
						p.setThisWeekHit(jitem.optString("hotHit"));
					}

					ps.add(p);
				}

			}
		}
		if (ps != null) {
			if (ps.size() > 5) {
				ps = ps.subList(0, 5);
			}

			// As in parseRankProductPlains, the result holds at most five products followed by one
			// empty ProductPlain.
			ps.add(new ProductPlain());
		}
		return ps;
	}

	/**
	 * Reads token and redisKey from the response and returns them together with encryptedToken, a
	 * hash of the token followed by tokenSalt. A new object is always returned.
	 */
	public static JSONObject buildTokenJson(String jsonResult) {
		String token = null;
		String redisKey = null;
		// Empty or malformed input leaves token and redisKey null, and the method still hashes and
		// returns an object.
		if (!TextUtils.isEmpty(jsonResult)) {
			try {
				JSONObject tokenjson = new JSONObject(jsonResult);
				if (tokenjson.has("token")) {
					token = tokenjson.optString("token");
				}
				if (tokenjson.has("redisKey")) {
					redisKey = tokenjson.optString("redisKey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// encryptedToken is the hash of the token with the salt appended
		String salt = token + tokenSalt;
		// When token is null, string concatenation uses the text null, so a hash is produced in
		// every case. HashUtil.hash decides the output format.
		String encryptedToken = HashUtil.hash(salt);
		JSONObject data = new JSONObject();
		try {
			// put with a null value drops the key, so a missing token or redisKey is absent from
			// the result rather than stored as null.
			data.put("token", token);
			data.put("redisKey", redisKey);
			data.put("encryptedToken", encryptedToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Reads the photo count and a list of photos, keeping only images_src as each photo's big
	 * picture. Returns null only for empty input. A JSON error returns the photo as filled so far.
	 */
	public static ClassPhoto parseClassPhoto(String json) {

		if (TextUtils.isEmpty(json)) {
			return null;
		} else {
			ClassPhoto cpoto = new ClassPhoto();
			try {
				JSONObject jo = new JSONObject(json);
				if (jo.has("num")) {
					cpoto.setPicNum(jo.optString("num"));
				}
				if (jo.has("list")) {
					JSONArray ja = jo.getJSONArray("list");
					List<PhotoItem> plist = new ArrayList<PhotoItem>();
					for (int j = 0; j < ja.length(); j++) {
						JSONObject jitem = ja.getJSONObject(j);
						PhotoItem pi = new PhotoItem();
						if (jitem.has("images_src")) {
							pi.setBigPic(jitem.getString("images_src"));
						}
						plist.add(pi);
					}
					cpoto.setList(plist);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return cpoto;
		}

	}

	/**
	 * Returns a raw list of AssembleRankItem. Returns null for empty, unparseable or empty-array
	 * input, and non-object elements are skipped.
	 */
	public static ArrayList parseAssembleRankItems(String jsonResult) {
		ArrayList assembleRankItems = null;
		JSONArray ja = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			try {
				ja = new JSONArray(jsonResult);
			} catch (Exception e) {
			}
		}
		if (ja != null) {
			if (ja.length() > 0) {
				assembleRankItems = new ArrayList<AssembleRankItem>();
				int len = ja.length();
				for (int i = 0; i < len; i++) {
					AssembleRankItem assembleRankItem = parseAssembleRankItem(ja
							.optJSONObject(i));
					if (assembleRankItem != null) {
						assembleRankItems.add(assembleRankItem);
					}
				}
			}
		}
		return assembleRankItems;
	}

	/**
	 * Returns null when the text doesn't parse. Otherwise sortParam appears only when non-empty,
	 * and b2cInfo appears whenever its key is present, holding whatever B2cParser returns for its
	 * text.
	 */
	public static Map parseQuotationMap(String jsonString) {
		JSONObject json = null;
		Map dataMap = null;
		try {
			json = new JSONObject(jsonString);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (json != null) {
			List<QuotationItem> quotationItems = parseSortParams(json);
			dataMap = new HashMap();
			if (quotationItems != null && quotationItems.size() > 0) {
				dataMap.put("sortParam", quotationItems);
			}

			if (json.has("b2cInfo")) {
				List<SummaryB2CItem> b2cItems = parseB2cItems(json
						.optString("b2cInfo"));
				dataMap.put("b2cInfo", b2cItems);
			}
		}
		return dataMap;
	}

	/**
	 * saleName is stored as the English name and img as the shop image. Returns null for a null
	 * object.
	 */
	public static ShopItem parseShopItem(JSONObject jsonObject) {
		if (jsonObject != null) {
			ShopItem shopItem = new ShopItem();
			if (jsonObject.has("img")) {
				shopItem.setShopImage(jsonObject.optString("img"));
			}
			if (jsonObject.has("url")) {
				shopItem.setUrl(jsonObject.optString("url"));
			}
			if (jsonObject.has("saleName")) {
				shopItem.setEnName(jsonObject.optString("saleName"));
			}
			return shopItem;
		}
		return null;
	}

	/**
	 * Reads one page of classified photos: status, msg and code as text, the class tabs, the photo
	 * classes, and on the first page an ad. Empty input returns null. Malformed JSON or a
	 * non-object tab throws to the caller.
	 */
	public static HashMap<String, Object> parseClassPhotoResponse(
			String jsonString, boolean isFirst) throws JSONException {
		HashMap<String, Object> datas = new HashMap<String, Object>();
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		JSONObject jsonObject = new JSONObject(jsonString);
		if (jsonObject.has("status")) {
			datas.put("status", jsonObject.optString("status"));
		}
		if (jsonObject.has("msg")) {
			datas.put("msg", jsonObject.optString("msg"));
		}
		if (jsonObject.has("code")) {
			datas.put("code", jsonObject.optString("code"));
		}
		if (jsonObject.has("data")) {
			JSONObject dataJSONObject = jsonObject.optJSONObject("data");
			if (dataJSONObject != null) {
				if (dataJSONObject.has("classTabs")) {
					JSONArray classTabsJsonArray = dataJSONObject
							.optJSONArray("classTabs");
					// classTabs is stored whenever present, as a list that is empty for a
					// non-array or empty value.
					datas.put("classTabs", parseClassTabs(classTabsJsonArray));
				}

				List<ClassPhoto> articles = null;
				if (dataJSONObject.has("list")) {
					JSONArray articlesJsonArray = dataJSONObject
							.optJSONArray("list");
					if (articlesJsonArray != null
							&& articlesJsonArray.length() > 0) {
						articles = parseClassPhotos(dataJSONObject
								.getJSONArray("list"));
						if (articles != null && articles.size() > 0) {
							datas.put("list", articles);
						}
					}

				}

				// on the first page the ad is shown as the first photo of the first class
				if (dataJSONObject.has("ad") && isFirst) {
					// The ad is used only on the first page and only when at least one photo class
					// was parsed. Otherwise it is ignored and ad is not stored.
					if (articles != null && articles.size() > 0) {
						ShopItem shopItem = parseShopItem(dataJSONObject
								.optJSONObject("ad"));
						if (shopItem != null) {
							PhotoItem zshopPhotoItem = new PhotoItem();
							zshopPhotoItem.setShopItem(shopItem);
							zshopPhotoItem
									.setType(1);
							if (articles != null && articles.size() > 0) {

								if (articles.get(0) != null) {
									ClassPhoto classPhoto = articles.get(0);
									List<PhotoItem> photoItems = classPhoto
											.getList();
									// The ad photo, type 1, is inserted at index 0 of the first
									// class's own photo list, so that list is changed in place.
									// The class must carry an images list for this to work.
									photoItems.add(0, zshopPhotoItem);
									classPhoto.setList(photoItems);

								}
							}
							datas.put("ad", shopItem);
						}
					}
				}

			}

		}

		return datas;
	}

	/**
	 * Fills a NewsItem from a feed entry. Many JSON keys go into setters with other names: id into
	 * author, stitle into newsId, type into commentCount, topSite into source, surl into link, and
	 * so on. Later steps read these back through the matching getters to build detailUrl.
	 * Preconditions: jsonobject must be non-null. The result is never null.
	 */
	public static NewsItem parseNewsItem(JSONObject jsonobject) {
		NewsItem ni = new NewsItem();
		if (jsonobject.has("id")) {
			ni.setAuthor(jsonobject.optString("id"));
		}

		if (jsonobject.has("stitle")) {
			// Html.fromHtml turns stitle into plain text, dropping markup and decoding entities.
			ni.setNewsId(Html.fromHtml(jsonobject.optString("stitle"))
					.toString());
		}

		if (jsonobject.has("imgsrc")) {
			ni.setTime(jsonobject.optString("imgsrc"));
		}

		int imgsrcwidth = 0;
		if (jsonobject.has("imgsrcWidth")) {
			imgsrcwidth = jsonobject.optInt("imgsrcWidth");
			ni.setPageIndex(imgsrcwidth);
		}

		int imgsrcheight = 0;
		if (jsonobject.has("imgsrcHeight")) {
			imgsrcheight = jsonobject.optInt("imgsrcHeight");
			ni.setLikeCount(imgsrcheight);
		}

		if (jsonobject.has("docs")) {
			ni.setEditor(jsonobject.optString("docs"));
		}

		int type = 0;
		if (jsonobject.has("type")) {
			String typestr = jsonobject.optString("type");
			try {
				// A non-numeric type leaves 0. The count is set only when type is present.
				type = Integer.parseInt(typestr);
			} catch (Exception e) {

			}
			ni.setCommentCount(type);
		}
		if (jsonobject.has("topSite")) {
			ni.setSource(jsonobject.optString("topSite"));
		}
		if (jsonobject.has("listStyle")) {
			ni.setStatus(jsonobject.optInt("listStyle"));
		}

		if (jsonobject.has("sdate")) {
			ni.setColumnId(jsonobject.optString("sdate"));
		}

		if (jsonobject.has("scont")) {
			ni.setKeywords(jsonobject.optString("scont"));
		}

		if (jsonobject.has("pic_num")) {
			ni.setBrief(jsonobject.optString("pic_num"));
		}

		if (jsonobject.has("url")) {
			ni.setThumbnail(jsonobject.optString("url"));
		}

		// surl is read without a has check, so the link is always set, using optString's fallback
		// when the key is absent.
		ni.setLink(jsonobject.optString("surl"));

		if (jsonobject.has("play_count")) {
			ni.setViewCount(jsonobject.optInt("play_count"));
		}

		if (jsonobject.has("imgsrc2")) {
			ni.setSubtitle(jsonobject.optString("imgsrc2"));
		}

		if (jsonobject.has("bigPicture")) {
			ni.setCoverUrl(jsonobject.optString("bigPicture"));
		}

		if (jsonobject.has("haveVideo")) {
			ni.setVideoUrl(jsonobject.optString("haveVideo"));
		}

		if (jsonobject.has("video_time")) {
			ni.setCommentUrl(jsonobject.optString("video_time"));
		}

		if (jsonobject.has("live_num")) {
			ni.setCategory(jsonobject.optString("live_num"));
		}

		if (jsonobject.has("pack_type")) {
			ni.setShortTitle(jsonobject.optString("pack_type"));
		}

		// hand_id, rssMediaId and mediaId all fill extraOne. Later keys overwrite earlier ones, so
		// mediaId beats rssMediaId, which beats hand_id.
		if (jsonobject.has("hand_id")) {
			ni.setExtraOne(jsonobject.optString("hand_id"));
		}
		if (jsonobject.has("rssMediaId")) {
			ni.setExtraOne(jsonobject.optString("rssMediaId"));
		}
		if (jsonobject.has("mediaId")) {
			ni.setExtraOne(jsonobject.optString("mediaId"));
		}
		if (jsonobject.has("mediaType")) {
			ni.setExtraTwo(jsonobject.optString("mediaType"));
		}
		if (jsonobject.has("mediaName")) {
			ni.setExtraThree(jsonobject.optString("mediaName"));
		}
		if (jsonobject.has("mediaLogo")) {
			ni.setExtraFour(jsonobject.optString("mediaLogo"));
		}
		if (jsonobject.has("mediaSource")) {
			ni.setExtraFive(jsonobject.optString("mediaSource"));
		}
		if (jsonobject.has("video_url")) {
			ni.setExtraSeventeen(jsonobject.optString("video_url"));
		}
		if (jsonobject.has("video_source")) {
			ni.setSortIndex(jsonobject.optInt("video_source"));
		}
		if (jsonobject.has("aiqiyi_api")) {
			ni.setExtraTwenty(jsonobject.optString("aiqiyi_api"));
		}
		if (jsonobject.has("askid")) {
			ni.setExtraTwentyOne(jsonobject.optString("askid"));
		}
		if (jsonobject.has("comment_num")) {
			String comment_num_str = jsonobject.optString("comment_num");
			int comment_num = 0;
			if (!TextUtils.isEmpty(comment_num_str)) {
				try {
					// A non-numeric comment_num leaves the sort order at 0.
					comment_num = Integer.valueOf(comment_num_str);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			ni.setSortOrder(comment_num);
		}
		if (jsonobject.has("allow_pic")) {
			ni.setExtraEighteen(jsonobject.optString("allow_pic"));
		}
		if (jsonobject.has("label")) {
			ni.setLabel(jsonobject.optString("label"));
		}
		// lable is read after label, so it wins when both are present.
		if (jsonobject.has("lable")) {
			ni.setLabel(jsonobject.optString("lable"));
		}
		if (jsonobject.has("label_color")) {
			ni.setPubDate(jsonobject.optString("label_color"));
		}

		if (jsonobject.has("bbs")) {
			ni.setPlayUrl(jsonobject.optString("bbs"));
		}

		if (jsonobject.has("boardid")) {
			ni.setThumbnailSmall(jsonobject.optString("boardid"));
		}

		if (jsonobject.has("bookid")) {
			ni.setChannelName(jsonobject.optString("bookid"));
		}
		if (jsonobject.has("isPrize")) {
			String isprize = jsonobject.optString("isPrize");
			if (!TextUtils.isEmpty(isprize)) {
				// Only 0 and 1 change the flag. Any other value leaves the model's default, and
				// the same holds for isDefaultImg below.
				if (isprize.equals("0")) {
					ni.setCommentEnabled(false);
				} else if (isprize.equals("1")) {
					ni.setCommentEnabled(true);
				}
			}
		}
		if (jsonobject.has("isDefaultImg")) {
			String status = jsonobject.optString("isDefaultImg");
			if (!TextUtils.isEmpty(status)) {
				if (status.equals("0")) {
					ni.setPushed(false);
				} else if (status.equals("1")) {
					ni.setPushed(true);
				}

			}
		}

		if (jsonobject.has("status")) {
			ni.setContent(jsonobject.optString("status"));
		}

		// type 10 items are keyed by bbs, board and book ids instead of the id
		if (ni.getCommentCount() == 10) {
			// Example: type 10 with bbs b, boardid 7, bookid 9, topSite s and stitle T gives
			// 10_b79_s_T. Type 3 with id 123 and the same other values gives 3_123_s_T.
			String imgUrl = ni.getPlayUrl() + ni.getThumbnailSmall()
					+ ni.getChannelName();
			ni.setDetailUrl(ni.getCommentCount() + "_" + imgUrl + "_"
					+ ni.getSource() + "_" + ni.getNewsId());
		} else {
			ni.setDetailUrl(ni.getCommentCount() + "_" + ni.getAuthor() + "_"
					+ ni.getSource() + "_" + ni.getNewsId());

		}

		// Each non-empty picture URL becomes a NewsImg whose imgUrl holds this item's detailUrl
		// and whose imgAlt holds the URL, so detailUrl must already be built. A pics value that is
		// not an array gives null, and the catch below leaves images unset.
		if (jsonobject.has("pics")) {
			try {
				JSONArray imgUrls;
				imgUrls = jsonobject.optJSONArray("pics");
				List<NewsImg> images = new ArrayList<NewsImg>();
				if (imgUrls.length() > 0) {
					for (int k = 0; k < imgUrls.length(); k++) {
						if (imgUrls.getString(k) != null
								&& imgUrls.getString(k).length() != 0) {
							NewsImg image = new NewsImg();
							image.setImgUrl(ni.getDetailUrl());
							image.setImgAlt(imgUrls.getString(k));
							images.add(image);
						}
					}
					if (images.size() != 0) {
						ni.setImages(images);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (jsonobject.has("tags")) {
			try {
				JSONArray tags;
				tags = jsonobject.optJSONArray("tags");
				List<NewsTag> newsTags = new ArrayList<NewsTag>();
				if (tags.length() > 0) {
					for (int k = 0; k < tags.length(); k++) {
						if (tags.getString(k) != null
								&& tags.getString(k).length() != 0) {
							NewsTag newsTag = new NewsTag();
							// Tags follow the same pattern: detailUrl goes in tagName and the tag
							// text in tagValue. Empty tags are skipped.
							newsTag.setTagName(ni.getDetailUrl());
							newsTag.setTagValue(tags.getString(k));
							newsTags.add(newsTag);
						}
					}
					if (newsTags.size() != 0) {
						ni.setRelatedItems(newsTags);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ni;
	}

	/**
	 * Parses data.list and returns the ClassPhoto built from its last object element, because each
	 * pass overwrites the result. An absent or empty list gives a new empty ClassPhoto, empty
	 * input gives null, and malformed JSON throws.
	 */
	public static ClassPhoto parseFirstClassPhoto(String json)
			throws JSONException {
		ClassPhoto classPhoto = new ClassPhoto();
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		JSONObject jsonObject = new JSONObject(json);
		if (jsonObject.has("data")) {
			JSONObject dataJSONObject = jsonObject.optJSONObject("data");
			if (dataJSONObject != null) {
				if (dataJSONObject.has("list")) {
					JSONArray articlesJsonArray = dataJSONObject
							.optJSONArray("list");
					if (articlesJsonArray != null
							&& articlesJsonArray.length() > 0) {
						for (int i = 0; i < articlesJsonArray.length(); i++) {
							JSONObject classphotoJsonObject = articlesJsonArray
									.optJSONObject(i);
							if (classphotoJsonObject != null) {
								classPhoto = parseClassPhotoItem(classphotoJsonObject);
							}
						}
					}

				}
			}
		}
		return classPhoto;
	}

	/**
	 * Reads the related products under pros and the ask tags under askTags, and also lists the tag
	 * names under askName. Returns null for empty or unparseable input.
	 */
	public static Map parseProsAndAskTags(String jsonResult) {
		Map maps = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			JSONObject allObject = null;
			try {
				allObject = new JSONObject(jsonResult);
			} catch (Exception e) {
			}
			if (allObject != null) {
				maps = new HashMap();
				if (allObject.has("pros")) {
					JSONArray ja = allObject.optJSONArray("pros");
					if (ja != null && ja.length() > 0) {
						List<ProductPlain> pl = new ArrayList<ProductPlain>();
						for (int i = 0; i < ja.length(); i++) {
							ProductPlain pp = new ProductPlain();
							JSONObject jo = ja.optJSONObject(i);
							if (jo != null) {
								if (jo.has("proId")) {
									pp.setProID(jo.optString("proId"));
								}
								if (jo.has("subcateId")) {
									pp.setSubcateID(jo.optString("subcateId"));
								}
								if (jo.has("name")) {
									pp.setName(jo.optString("name"));
								}
								if (jo.has("voteNum")) {
									pp.setVoteNum(jo.optString("voteNum"));
								}
								pl.add(pp);
							}
						}
						// pros is stored only when the array has elements. Non-object products are
						// skipped.
						maps.put("pros", pl);
					}
				}
				// askName is stored even when empty, listing tag names in the same order as
				// askTags.
				ArrayList<String> atgs = new ArrayList<String>();
				if (allObject.has("askTags")) {
					JSONArray ja = allObject.optJSONArray("askTags");
					if (ja != null && ja.length() > 0) {
						List<AskTags> la = new ArrayList<AskTags>();
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jo = ja.optJSONObject(i);
							// Preconditions: every askTags element must be an object, since each
							// one is used without a null check.
							AskTags at = new AskTags();
							if (jo.has("tagId")) {
								at.setTagId(jo.optString("tagId"));
							}
							if (jo.has("tagName")) {
								at.setTagName(jo.optString("tagName"));
							}
							la.add(at);
							atgs.add(at.getTagName());
						}
						maps.put("askTags", la);
					}
				}
				maps.put("askName", atgs);
			}
			return maps;
		}
		return null;
	}

	/**
	 * Never null. getJSONObject throws on a non-object element, which passes the error up to
	 * parseClassPhotoResponse.
	 */
	private static List<ClassTabItem> parseClassTabs(
			JSONArray classtabsJsonArray) throws JSONException {
		List<ClassTabItem> items = new ArrayList<ClassTabItem>();
		if (classtabsJsonArray != null && classtabsJsonArray.length() != 0) {
			for (int i = 0; i < classtabsJsonArray.length(); i++) {
				ClassTabItem item = new ClassTabItem();
				JSONObject classPhotoItemJsonObject = classtabsJsonArray
						.getJSONObject(i);
				if (classPhotoItemJsonObject.has("classId")) {
					item.setClassId(classPhotoItemJsonObject
							.getString("classId"));
				}
				if (classPhotoItemJsonObject.has("name")) {
					item.setName(classPhotoItemJsonObject.getString("name"));
				}
				if (classPhotoItemJsonObject.has("picNum")) {
					item.setPicNum(classPhotoItemJsonObject.getString("picNum"));
				}
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Returns null for a null or empty array. Non-object entries are skipped.
	 */
	public static ArrayList<NewsItem> parseNewsItems(JSONArray ja) {
		ArrayList<NewsItem> items = null;
		if (ja != null && ja.length() > 0) {
			items = new ArrayList<NewsItem>();
			int len = ja.length();
			for (int i = 0; i < len; i++) {
				JSONObject jitem = ja.optJSONObject(i);
				if (jitem != null) {
					NewsItem item = parseNewsItem(jitem);
					if (item != null) {
						items.add(item);
					}

				}

			}
		}
		return items;
	}

	/**
	 * Builds a photo class with its ID, name, count and images. Preconditions: when images is
	 * present it must be an array of objects. Each image keeps its small, big and original
	 * pictures, with brief stored as its name.
	 */
	private static ClassPhoto parseClassPhotoItem(JSONObject jsonObject) {
		ClassPhoto classPhoto = new ClassPhoto();

		if (jsonObject.has("classId")) {
			classPhoto.setId(jsonObject.optString("classId"));
		}

		if (jsonObject.has("name")) {
			classPhoto.setName(jsonObject.optString("name"));
		}

		if (jsonObject.has("picNum")) {
			classPhoto.setPicNum(jsonObject.optString("picNum"));
		}

		if (jsonObject.has("images")) {
			JSONArray imagesJsonArray = jsonObject.optJSONArray("images");
			List<PhotoItem> items = new ArrayList<PhotoItem>();
			for (int i = 0; i < imagesJsonArray.length(); i++) {
				JSONObject imagesItemJson = imagesJsonArray.optJSONObject(i);
				PhotoItem item = new PhotoItem();
				if (imagesItemJson.has("picSrc")) {
					item.setSmallPic(imagesItemJson.optString("picSrc"));
				}
				if (imagesItemJson.has("bigPic")) {
					item.setBigPic(imagesItemJson.optString("bigPic"));
				}
				if (imagesItemJson.has("brief")) {
					item.setName(imagesItemJson.optString("brief"));
				}
				if (imagesItemJson.has("originalPic")) {
					item.setOriginalPic(imagesItemJson
							.optString("originalPic"));
				}
				items.add(item);
			}
			classPhoto.setList(items);
		}

		return classPhoto;
	}


	/**
	 * Reads a feed of saved PC assemblies, each with header fields, category, likes, image and
	 * product list. Returns null for a null array.
	 */
	public static ArrayList<PriceAssembleItem> parseAssembleItems(JSONArray items) {
		ArrayList<PriceAssembleItem> pas = null;
		if (null != items) {
			pas = new ArrayList<PriceAssembleItem>();
			JSONArray proarray2 = null;
			// an item without proList keeps the previous item's product list
			ArrayList<ProductPlain> ppls = null;
			int plen = items.length();
			for (int p = 0; p < plen; p++) {
				PriceAssembleItem pai = new PriceAssembleItem();
				JSONObject oj = items.optJSONObject(p);
				// One non-object item, a non-array proList, or a non-object product discards the
				// whole feed and returns null, not just the bad item.
				if (oj == null) {
					return null;
				}
				if (oj.has("mainId")) {
					pai.setMainId(oj.optString("mainId"));
				}
				if (oj.has("time")) {
					pai.setTime(oj.optString("time"));
				}
				if (oj.has("price")) {
					pai.setPrice(oj.optString("price"));
				}
				if (oj.has("title")) {
					pai.setTitle(oj.optString("title"));
				}
				if (oj.has("nickName")) {
					pai.setNickName(oj.optString("nickName"));
				}
				if (oj.has("photo")) {
					pai.setPhoto(oj.optString("photo"));
				}
				if (oj.has("desc")) {
					pai.setDescription(oj.optString("desc"));
				}
				if (oj.has("cateId")) {
					pai.setCateID(oj.optString("cateId"));
				}
				if (oj.has("cateId")) {
					pai.setCateID(oj.optString("cateId"));
				}
				if (oj.has("cateName")) {
					pai.setCateName(oj.optString("cateName"));
				}
				if (oj.has("cateImg")) {
					pai.setCateImage(oj.optString("cateImg"));
				}
				if (oj.has("likeNum")) {
					pai.setLikeNum(oj.optString("likeNum"));
				}
				if (oj.has("bigImg")) {
					pai.setImage(oj.optString("bigImg"));
				}
				if (oj.has("deleteId")) {
					pai.setDeleteId(oj.optString("deleteId"));
				}
				if (oj.has("proList")) {
					proarray2 = oj.optJSONArray("proList");
					if (proarray2 == null) {
						return null;
					}
					ppls = new ArrayList<ProductPlain>();
					for (int j = 0; j < proarray2.length(); j++) {
						ProductPlain pp = new ProductPlain();
						JSONObject jo2 = proarray2.optJSONObject(j);
						if (jo2 == null) {
							return null;
						}

						if (jo2.has("proId")) {
							pp.setProID(jo2.optString("proId"));
						}

						if (jo2.has("manuId")) {
							pp.setManuID(jo2.optString("manuId"));
						}

						if (jo2.has("subId")) {
							pp.setSubcateID(jo2.optString("subId"));
						}

						if (jo2.has("name")) {
							pp.setName(jo2.optString("name"));
						}

						if (jo2.has("subcateName")) {
							pp.setSubcateName(jo2.optString("subcateName"));
						}

						if (jo2.has("pic")) {
							pp.setPic(jo2.optString("pic"));
						}
						if (jo2.has("nowPrice")) {
							pp.setPrice(jo2.optString("nowPrice"));
						}

						ppls.add(pp);

					}
				}
				pai.setList(ppls);

				pas.add(pai);

			}
		}

		return pas;

	}

	/**
	 * Never null. Non-object entries are skipped, so a class list can be shorter than the array.
	 */
	private static List<ClassPhoto> parseClassPhotos(JSONArray jsonArray)
			throws JSONException {
		List<ClassPhoto> classPhotos = new ArrayList<ClassPhoto>();
		if (jsonArray != null && jsonArray.length() != 0) {
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject classPhotoItemJsonObject = jsonArray
						.optJSONObject(i);
				if (classPhotoItemJsonObject != null) {
					classPhotos
							.add(parseClassPhotoItem(classPhotoItemJsonObject));
				}
			}
		}
		return classPhotos;
	}

	/**
	 * focus and choice become NewsItem lists. List becomes assembly items stored under lowercase
	 * list. Each key is stored only when non-empty. The map is null for empty or unparseable
	 * input.
	 */
	public static Map parseFocusAndChoice(String json) {
		Map rst = null;
		JSONObject all = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				all = new JSONObject(json);
			} catch (Exception e) {

			}
			if (all != null) {
				rst = new HashMap();
				if (all.has("focus")) {
					JSONArray ja = all.optJSONArray("focus");

					ArrayList<NewsItem> new_items = parseNewsItems(ja);
					if (new_items != null && new_items.size() > 0) {
						rst.put("focus", new_items);
					}

				}
				if (all.has("choice")) {
					JSONArray ja = all.optJSONArray("choice");
					ArrayList<NewsItem> new_items = parseNewsItems(ja);
					if (new_items != null && new_items.size() > 0) {
						rst.put("choice", new_items);
					}
				}
				if (all.has("List")) {
					JSONArray ja = all.optJSONArray("List");
					ArrayList<PriceAssembleItem> assem_items = parseAssembleItems(ja);

					if (assem_items != null && assem_items.size() > 0) {
						rst.put("list", assem_items);
					}

				}
			}
		}

		return rst;

	}

	/**
	 * Returns null for empty text or []. Otherwise it gives one id/name pair per element. A parse
	 * error returns the list built so far, which is empty when the text itself is malformed.
	 */
	public static ArrayList<PriceAssmbleConfigInfoType> parseConfigInfoTypes(
			String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		ArrayList<PriceAssmbleConfigInfoType> configtypes = new ArrayList<PriceAssmbleConfigInfoType>();
		try {
			JSONArray ja = new JSONArray(json);
			if (ja.length() == 0) {
				return null;
			}

			for (int k = 0; k < ja.length(); k++) {
				PriceAssmbleConfigInfoType piat = new PriceAssmbleConfigInfoType();
				// Preconditions: every element must be an object, since each one is used without a
				// null check.
				JSONObject jitem = ja.optJSONObject(k);
				if (jitem.has("id")) {
					piat.setId(jitem.optString("id"));
				}
				if (jitem.has("name")) {
					piat.setName(jitem.optString("name"));
				}
				configtypes.add(piat);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return configtypes;

	}

	/**
	 * Delegates to B2cParser. The result may be null, and callers store it as is.
	 */
	private static List<SummaryB2CItem> parseB2cItems(String jsonResult) {
		return B2cParser.parseB2cItems(jsonResult);
	}


	/**
	 * Builds the component slots of a PC assembly: subcate ID, name, whether it is required,
	 * picture, ad title, alternative categories and a maximum count. Each slot is then filled with
	 * products, either taken from preAi or loaded through ProductUrls with mcontext. Returns null
	 * for empty text or []. A parse error returns the slots built so far.
	 */
	public static ArrayList<PriceAssembleConfigType> parseAssembleConfigTypes(
			Context mcontext, String json, boolean useCheck,
			PriceAssembleItem preAi) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		ArrayList<PriceAssembleConfigType> ppls = new ArrayList<PriceAssembleConfigType>();
		try {
			JSONArray ja = new JSONArray(json);
			if (ja.length() == 0) {
				return null;
			}

			for (int k = 0; k < ja.length(); k++) {
				PriceAssembleConfigType pact = new PriceAssembleConfigType();
				JSONObject item = ja.optJSONObject(k);
				if (item.has("subcateId")) {
					pact.setSubcateID(item.optString("subcateId"));
				}
				if (item.has("name")) {
					pact.setName(item.optString("name"));
				}
				if (item.has("isMust")) {
					pact.setIsMust(item.optString("isMust"));
				}
				if (item.has("pic")) {
					pact.setImageUrl(item.optString("pic"));
				}
				if (item.has("adTitle")) {
					pact.setAdInfo(item.optString("adTitle"));
				}

				if (item.has("perhaps")) {
					JSONArray perhapsarry = item.optJSONArray("perhaps");
					if (perhapsarry != null) {
						ArrayList<PriceAssemblePerhaps> assemblePerhapses = new ArrayList<PriceAssemblePerhaps>();
						for (int j = 0; j < perhapsarry.length(); j++) {
							PriceAssemblePerhaps priceAssemblePerhaps = new PriceAssemblePerhaps();
							// Preconditions: every perhaps element must be an object, since each
							// one is used without a null check.
							JSONObject opp = perhapsarry.optJSONObject(j);

							if (opp.has("subcateId")) {
								priceAssemblePerhaps.setSubcateId(opp
										.optString("subcateId"));
							}
							if (opp.has("name")) {
								priceAssemblePerhaps.setSubcateName(opp
										.optString("name"));
							}
							assemblePerhapses.add(priceAssemblePerhaps);
						}
						pact.setPerhapsList(assemblePerhapses);
					}
				}

				// maxNum is set only when present, and a non-numeric value falls back to 1. For
				// example, 3 gives 3 and x gives 1. A missing key leaves the model's own default.
				int maxnum = 1;
				if (item.has("maxNum")) {
					String maxnumstring = item.optString("maxNum");
					try {
						maxnum = Integer.parseInt(maxnumstring);
					} catch (Exception e) {
						maxnum = 1;
						e.printStackTrace();
					}
					pact.setMaxNum(maxnum);
				}

				// products come from the given assembly or from the stored products of the subcategory
				if (useCheck) {
					// With useCheck the slot holds at most one product from preAi, flagged
					// checked. A null preAi gives a null list.
					pact.setList(filterCheckedPlains(pact.getSubcateID(), preAi));
				} else {
					// Without a subcate ID no products are loaded and the list stays unset.
					if (pact.getSubcateID() != null) {
						pact.setList((ProductUrls.getProductsBySubcate(
								mcontext, pact.getSubcateID())));
					}

				}

				ppls.add(pact);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ppls;
	}

	/**
	 * pv is stored via setPc and click_url as the ad URL. Returns null for a null object.
	 */
	private static Admodel parseAdModel(JSONObject jsonObject) {
		if (jsonObject != null) {
			Admodel mAd = new Admodel();
			if (jsonObject.has("id")) {
				mAd.setAdId(jsonObject.optString("id"));
			}

			if (jsonObject.has("title")) {
				mAd.setName(jsonObject.optString("title"));
			}

			if (jsonObject.has("click_url")) {
				mAd.setAdurl(jsonObject.optString("click_url"));
			}

			if (jsonObject.has("src")) {
				mAd.setAdSrc(jsonObject.optString("src"));
			}

			if (jsonObject.has("cv")) {
				mAd.setCv(jsonObject.optString("cv"));
			}

			if (jsonObject.has("pv")) {
				mAd.setPc(jsonObject.optString("pv"));
			}

			return mAd;
		}
		return null;

	}


	/**
	 * Reads a product list page: pageNum as total, title, and a list of products grouped by
	 * consecutive equal names. Empty input returns null. Malformed JSON or a non-numeric pageNum
	 * throws to the caller.
	 */
	public static Map<String, Object> parseProductList(String json)
			throws JSONException {
		if (!TextUtils.isEmpty(json)) {
			Map<String, Object> result = new HashMap<String, Object>();
			JSONObject rspjson = new JSONObject(json);
			if (rspjson.has("pageNum")) {
				result.put("total", rspjson.getInt("pageNum"));
			}

			if (rspjson.has("title")) {
				result.put("title", rspjson.optString("title"));
			}

			if (rspjson.has("proList")) {
				JSONArray result_array = rspjson.getJSONArray("proList");
				List<ProductItem> list = new ArrayList<ProductItem>();
				String key = null;
				for (int i = 0; i < result_array.length(); i++) {
					JSONObject jsonItem = result_array.getJSONObject(i);
					ProductItem model = new ProductItem();
					// an item starts a new group when its name differs from the previous one
					if (i == 0) {
						// Example: names A, A, B flag the first and third items as group starts.
						// An item without a name after the first leaves its flag unset and keeps
						// the current key.
						model.setIndex(true);
						if (jsonItem.has("name")) {
							key = jsonItem.getString("name");
						}
					} else {
						if (jsonItem.has("name")) {
							if (!jsonItem.getString("name").equals(key)) {
								key = jsonItem.getString("name");
								model.setIndex(true);
							} else {
								model.setIndex(false);
							}
						}
					}

					if (jsonItem.has("name")) {
						model.setName(jsonItem.getString("name"));
					}

					if (jsonItem.has("id")) {
						model.setId(jsonItem.getString("id"));
					}

					if (jsonItem.has("title")) {
						model.setTitle(jsonItem.getString("title"));
					}

					if (jsonItem.has("pic")) {
						model.setPic(jsonItem.getString("pic"));
					}

					if (jsonItem.has("price")) {
						model.setPrice(jsonItem.getString("price"));
					}

					if (jsonItem.has("reviewNum")) {
						model.setReviewNum(jsonItem.getString("reviewNum"));
					}

					if (jsonItem.has("focusNum")) {
						model.setFocusNum(jsonItem.getString("focusNum"));
					}
					if (jsonItem.has("istop")) {
						model.setIsStop(jsonItem.optInt("istop"));
					}
					if (jsonItem.has("labelArray")) {
						JSONArray labelArrays = jsonItem
								.optJSONArray("labelArray");
						if (labelArrays != null && labelArrays.length() > 0) {
							ArrayList<String> labels = new ArrayList<String>();
							for (int n = 0; n < labelArrays.length(); n++) {
								String label = labelArrays.optString(n);
								if (!TextUtils.isEmpty(label)) {
									labels.add(label);
								}
							}
							if (labels.size() > 0) {
								model.setLabelArray(labels);
							}
						}
					}

					if (jsonItem.has("star")) {
						// An empty star gives 0, and so does a non-numeric one.
						if (TextUtils.isEmpty(jsonItem.getString("star"))) {
							model.setStar(0);
						} else {
							try {
								model.setStar(Float.parseFloat(jsonItem
										.getString("star")));
							} catch (NumberFormatException e) {
								model.setStar(0);
							}
						}
					}
					list.add(model);
				}
				result.put("list", list);
			}

			return result;
		} else {
			return null;
		}
	}

	/**
	 * Groups quick-pick products by the keys of data. Returns null for empty or unparseable input
	 * and when data is not an object.
	 */
	public static Map parseFastProducts(String jsonString) {
		JSONObject jsonObject = null;
		Map rsts = null;
		if (!TextUtils.isEmpty(jsonString)) {
			try {
				jsonObject = new JSONObject(jsonString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject != null) {
				JSONObject alls = jsonObject.optJSONObject("data");
				if (alls != null) {
					rsts = new HashMap();
					Iterator<String> keys = alls.keys();
					List<FastProduct> fresult = new ArrayList<FastProduct>();
					List<String> schares = new ArrayList<String>();
					while (keys.hasNext()) {
						String keyname = keys.next();
						// Each key becomes a group name in fastChare, in the order keys() returns
						// them, and each product carries its group name. Non-object products are
						// skipped, but the group name stays.
						schares.add(keyname);
						JSONArray ja = alls.optJSONArray(keyname);
						// Preconditions: every value under data must be an array, since the array
						// is used without a null check.
						for (int i = 0; i < ja.length(); i++) {
							JSONObject item = ja.optJSONObject(i);
							FastProduct fp = new FastProduct();
							fp.setFastChareName(keyname);
							if (item != null) {
								fp.setId(item.optString("id"));
								fp.setName(item.optString("name"));
								fresult.add(fp);
							}

						}

					}
					rsts.put("fastProducts", fresult);
					rsts.put("fastChare", schares);

				}

			}
		}

		return rsts;
	}

	/**
	 * Flattens sortParam into one list: each group adds a type-1 header named after its key,
	 * followed by one row per name/value pair. Example: [{Screen:[{Size:6.1},{Type:OLED}]}] gives
	 * the header Screen, then the rows Size=6.1 and Type=OLED. Returns null when there is no
	 * sortParam array.
	 */
	private static List<QuotationItem> parseSortParams(JSONObject infoObject) {
		List<QuotationItem> quotaTions = null;
		if (infoObject != null) {
			if (infoObject.has("sortParam")) {
				JSONArray ja = infoObject.optJSONArray("sortParam");
				if (ja == null) {
					return null;
				}
				quotaTions = new ArrayList<QuotationItem>();
				for (int i = 0; i < ja.length(); i++) {
					JSONObject jsonObject = ja.optJSONObject(i);
					if (jsonObject != null) {
						// each entry holds one group name mapped to its key/value rows
						String key = (String) jsonObject.keys().next();
						// A group whose value prints as [] is skipped. A group whose value is not
						// an array with elements is skipped too, header included.
						if (!jsonObject.optString(key).equals("[]")) {
							JSONArray jsonArray = jsonObject.optJSONArray(key);
							QuotationItem quotationItem = new QuotationItem();
							quotationItem.setName(key);
							quotationItem.setType(1);
							if (jsonArray != null && jsonArray.length() > 0) {
								quotaTions.add(quotationItem);
								for (int j = 0; j < jsonArray.length(); j++) {
									JSONObject jo = jsonArray.optJSONObject(j);
									QuotationItem quotationItemA = new QuotationItem();
									// Each row uses the first name of its object. Preconditions:
									// rows must be objects with at least one name.
									String akey = (String) jo.keys().next();
									quotationItemA.setName(akey);
									if (jo.has(akey)) {
										quotationItemA.setContent(jo
												.optString(akey));
									}
									quotaTions.add(quotationItemA);
								}
							}

						}

					}

				}
			}
		}
		return quotaTions;
	}

	/**
	 * Wraps a top-level array of menu entries into a single group titled 热门分类. Never null, and the
	 * list is empty when nothing parses.
	 */
	public static ArrayList<ProductMainMenuItem> parseHotMenu(String jsonResult) {
		ArrayList<ProductMainMenuItem> allmenu = new ArrayList<ProductMainMenuItem>();

		if (!TextUtils.isEmpty(jsonResult)) {

			JSONArray ja = null;
			try {
				ja = new JSONArray(jsonResult);
			} catch (Exception e) {
			}
			if (ja != null && ja.length() > 0) {
				ProductMainMenuItem mt = new ProductMainMenuItem();
				mt.setTitle("热门分类");
				ArrayList<PriceMainChildMenuItem> mictem = parseMenuChildren(ja);
				if (mictem != null && mictem.size() > 0) {
					mt.setArrayList(mictem);
					allmenu.add(mt);
				}
			}

		}
		return allmenu;
	}

	/**
	 * Reads a product listing from data. Suggestion blocks become type-1 entries, ads become
	 * entries typed by template, and all other objects become full products. isCard turns off
	 * series expansion the same way cardflag does in parseProductPlains. Returns null for empty or
	 * unparseable input.
	 */
	public static Map<String, Object> parseProductData(String jsonResult,
			boolean isCard, boolean isBottom) {
		if (!TextUtils.isEmpty(jsonResult)) {
			JSONObject jsonObject = null;
			Map<String, Object> result = null;
			try {
				jsonObject = new JSONObject(jsonResult);
			} catch (Exception e) {
			}
			if (jsonObject == null) {
				return null;
			}
			result = new HashMap<String, Object>();
			if (jsonObject.has("data")) {
				JSONArray result_array = jsonObject.optJSONArray("data");
				// A data value that isn't an array returns null for the whole call, even though
				// the object parsed.
				if (result_array == null) {
					return null;
				}
				List<ProductPlain> list = new ArrayList<ProductPlain>();
				for (int i = 0; i < result_array.length(); i++) {
					ProductPlain model = new ProductPlain();
					JSONObject jsonItem = result_array.optJSONObject(i);
					if (jsonItem == null) {
						continue;
					}
					// entries are suggestion blocks, ads or plain products
					if (jsonItem.has("suggestList")) {
						// isBottom drops both suggestion blocks and ads, keeping only products.
						if (!isBottom) {
							model.setType(1);
							ArrayList<ProductRecomment> precommdents = parseRecommends(jsonItem
									.optJSONArray("suggestList"));
							// A suggestion block is added only when it holds at least one
							// recommendation.
							if (precommdents != null && precommdents.size() > 0) {
								model.setProductRecomments(precommdents);
								list.add(model);
							}
						}
					} else if (jsonItem.has("template")
							&& !TextUtils.isEmpty(jsonItem
									.optString("template")))
					{
						if (!isBottom) {
							String adtemplate = jsonItem.optString("template");
							// Templates map to types: pic_min to 4, pic_max to 5, pic_single_min
							// to 6. Any other non-empty template keeps the default type but is
							// still added as an ad.
							if ("pic_min".equals(adtemplate)) {
								model.setType(4);
							} else if ("pic_max"
									.equals(adtemplate)) {
								model.setType(5);
							} else if ("pic_single_min"
									.equals(adtemplate)) {
								model.setType(6);
							}

							ProductAD productAD = new ProductAD();
							if (jsonItem.has("id")) {
								productAD.setId(jsonItem.optString("id"));
							}
							if (jsonItem.has("type")) {
								productAD.setType(jsonItem.optString("type"));
							}
							if (jsonItem.has("title")) {
								productAD.setTitle(jsonItem.optString("title"));
							}
							if (jsonItem.has("url")) {
								productAD.setUrl(jsonItem.optString("url"));
							}
							if (jsonItem.has("pic")) {
								productAD.setPic(jsonItem.optString("pic"));
							}
							if (jsonItem.has("likeNum")) {
								productAD.setNumber(jsonItem
										.optString("likeNum"));
							}
							model.setProductAD(productAD);
							list.add(model);
						}
					} else {

						if (jsonItem.has("id")) {
							model.setProID(jsonItem.optString("id"));
						}
						if (jsonItem.has("name")) {
							model.setName(jsonItem.optString("name"));
						}
						if (jsonItem.has("title")) {
							model.setTitle(jsonItem.optString("title"));
						}
						if (jsonItem.has("otherName")) {
							model.setOtherName(jsonItem.optString("otherName"));
						}

						if (jsonItem.has("subcateId")) {
							model.setSubcateID(jsonItem.optString("subcateId"));
						}
						if (jsonItem.has("manuId")) {
							model.setManuID(jsonItem.optString("manuId"));
						}
						if (jsonItem.has("name")) {
							model.setName(jsonItem.optString("name"));
						}
						if (jsonItem.has("secondSubcateId")) {
							model.setSecondSubcateID(jsonItem
									.optString("secondSubcateId"));
						}
						if (jsonItem.has("manuName")) {
							model.setManuName(jsonItem.optString("manuName"));
						}
						if (jsonItem.has("seriesName")) {
							model.setSeriesName(jsonItem
									.optString("seriesName"));
						}
						if (jsonItem.has("commend")) {
							model.setCommend(jsonItem.optString("commend"));
						}
						if (jsonItem.has("subcateName")) {
							model.setSubcateName(jsonItem
									.optString("subcateName"));
						}
						if (jsonItem.has("tag")) {
							model.setTag(jsonItem.optString("tag"));
						}

						if (jsonItem.has("seriesProNum")) {
							model.setSeriesProNum(jsonItem
									.optString("seriesProNum"));
							model.setSeriesID("0");
							if (!isCard) {
								try {
									if (Integer.parseInt(model
											.getSeriesProNum()) > 1) {
										model.setMoreProduct(true);
										if (jsonItem.has("seriesId")) {
											model.setSeriesID(jsonItem
													.optString("seriesId"));
										}
									} else
										model.setMoreProduct(false);
								} catch (NumberFormatException e) {
									model.setMoreProduct(false);
								}
							} else {
								model.setMoreProduct(false);
							}
						}

						if (jsonItem.has("pic")) {
							model.setPic(jsonItem.optString("pic"));
						}
						if (jsonItem.has("thisWeekHit")) {
							model.setThisWeekHit(jsonItem
									.optString("thisWeekHit"));
						}

						if (jsonItem.has("userCommStar")) {
							try {
								if (!TextUtils.isEmpty(jsonItem
										.getString("userCommStar"))) {
									model.setUserCommStar(Float
											.parseFloat(jsonItem
													.getString("userCommStar")));
								} else
									model.setUserCommStar(0);
							} catch (Exception e) {
								model.setUserCommStar(0);
							}
						}
						if (jsonItem.has("reviewNum")) {
							model.setReviewNum(jsonItem.optString("reviewNum"));
						}
						if (jsonItem.has("priceShow")) {
							model.setPrice(jsonItem.optString("priceShow"));
						}

						if (jsonItem.has("award")) {
							model.setAward(jsonItem.optString("award"));
						}

						if (jsonItem.has("rightBottomIcon")
								) {
							model.setRightBottomIcon(jsonItem
									.optString("rightBottomIcon"));
						}

						if (jsonItem.has("priceMore")) {
							model.setPriceMore(jsonItem.optString("priceMore"));
						}
						if (jsonItem.has("KouBeiRank")) {
							model.setKouBeiRank(jsonItem
									.optString("KouBeiRank"));
						}
						if (jsonItem.has("parma")) {
							JSONArray jo1 = jsonItem.optJSONArray("parma");
							if (jo1 != null && jo1.length() > 0) {
								ArrayList<String> parma = new ArrayList<String>();
								for (int j = 0; j < jo1.length(); j++) {
									if (!TextUtils.isEmpty(jo1.optString(j)))
										parma.add(jo1.optString(j));
								}
								if (parma.size() > 0)
									model.setParmas(parma);
							}
						}
						if (jsonItem.has("cooperationName")) {
							model.setCooperationName(jsonItem.optString("cooperationName"));
						}
						if (jsonItem.has("cooperationPrice")) {
							model.setCooperationPrice(jsonItem.optString("cooperationPrice"));
						}
						if (jsonItem.has("istop")) {
							model.setIsStop(jsonItem.optInt("istop"));
						}

						if (jsonItem.has("monthlyUse")) {
							model.setMonthlyUse(jsonItem.optString("monthlyUse"));
						}
						if (jsonItem.has("liveInfo")) {
							JSONObject liveInfo = jsonItem.optJSONObject("liveInfo");
							// A LiveInfo is attached only for a non-empty liveStartTime.
							if (liveInfo != null && liveInfo.has("liveStartTime")) {
								String liveinfo = liveInfo.optString("liveStartTime");
								if (!TextUtils.isEmpty(liveinfo)) {
									LiveInfo liveInfo1 =  new LiveInfo();
									liveInfo1.setLiveStartTime(liveinfo);
									model.setLiveInfo(liveInfo1);
								}
							}
						}
						list.add(model);

					}

				}
				result.put("data", list);
			}
			// subcateName, ladder and allNum are copied as text next to the list when present.
			if (jsonObject.has("subcateName")) {
				result.put("subcateName",
						jsonObject.optString("subcateName"));

			}
			if (jsonObject.has("ladder")) {
				result.put("ladder", jsonObject.optString("ladder"));

			}

			if (jsonObject.has("allNum")) {
				result.put("allNum", jsonObject.optString("allNum"));

			}

			return result;
		}
		return null;
	}

	/**
	 * type becomes the column ID and des the description. Returns null for a null object.
	 */
	private static ColumnInfo parseColumnInfo(JSONObject jsonobject) {
		ColumnInfo info = null;
		if (jsonobject != null) {
			info = new ColumnInfo();
			if (jsonobject.has("name")) {
				info.setName(jsonobject.optString("name"));
			}
			if (jsonobject.has("des")) {
				info.setDescription(jsonobject.optString("des"));
			}
			if (jsonobject.has("icon")) {
				info.setIconUrl(jsonobject.optString("icon"));
			}
			if (jsonobject.has("type")) {
				info.setColumnId(jsonobject.optString("type"));
			}

		}
		return info;
	}

	/**
	 * Reads the products of a series. mcateId and mcatename are the defaults for every product.
	 * Returns null for empty, unparseable or empty-array input, and non-object elements are
	 * skipped.
	 */
	public static ArrayList<ProductPlain> parseSeriesProducts(
			String jsonResult, String mcateId, String mcatename) {
		ArrayList<ProductPlain> plains = null;
		JSONArray ja = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			try {
				ja = new JSONArray(jsonResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (ja != null && ja.length() > 0) {
			plains = new ArrayList<ProductPlain>();
			int len = ja.length();
			for (int i = 0; i < len; i++) {
				JSONObject item = ja.optJSONObject(i);
				if (item == null) {
					continue;
				}

				ProductPlain p = new ProductPlain();
				// The given name and ID are only defaults. An entry's own subcateId replaces the
				// ID, but the name is never replaced.
				p.setSubcateName(mcatename);
				p.setSubcateID(mcateId);
				if (item.has("id")) {
					p.setProID(item.optString("id"));
				}
				if (item.has("name")) {
					p.setName(item.optString("name"));
				}

				if (item.has("reviewNum")) {
					p.setReviewNum(item.optString("reviewNum"));
				}

				if (item.has("pic")) {
					p.setPic(item.optString("pic"));
				}
				if (item.has("price")) {
					p.setPrice(item.optString("price"));
				}

				if (item.has("userCommStar")) {
					// Empty or unparseable star values give 0.
					if (!TextUtils.isEmpty(item.optString("userCommStar"))) {
						try {
							float start = Float.parseFloat(item
									.getString("userCommStar"));
							p.setUserCommStar(start);
						} catch (Exception e) {
							p.setUserCommStar(0);

						}

					} else {
						p.setUserCommStar(0);
					}
				}

				if (item.has("thisWeekHit")) {
					p.setThisWeekHit(item.optString("thisWeekHit"));

				}

				if (item.has("seriesId")) {
					p.setSeriesID(item.optString("seriesId"));
				}
				if (item.has("subcateId")) {
					p.setSubcateID(item.optString("subcateId"));
				}
				if (item.has("manuId")) {
					p.setManuID(item.optString("manuId"));
				}
				if (item.has("priceMore")) {
					p.setPriceMore(item.optString("priceMore"));
				}
				if (item.has("KouBeiRank")) {
					p.setKouBeiRank(item.optString("KouBeiRank"));
				}

				if (item.has("seriesProNum")) {
					p.setSeriesProNum(item.optString("seriesProNum"));
				}

				if (item.has("award")) {
					p.setAward(item.optString("award"));
				}

				plains.add(p);

			}

		}

		return plains;

	}

	/**
	 * Returns null for a null or empty array. Non-object entries are dropped.
	 */
	private static List<ColumnInfo> parseColumnInfos(JSONArray columns) {
		List<ColumnInfo> cols = null;
		if (columns != null && columns.length() > 0) {
			cols = new ArrayList<ColumnInfo>();
			for (int c = 0; c < columns.length(); c++) {
				JSONObject citem = columns.optJSONObject(c);
				ColumnInfo info = parseColumnInfo(citem);
				if (info != null) {
					cols.add(info);
				}
			}
		}
		return cols;
	}

	/**
	 * Reads the parameter-comparison products, the series name, B2C info and sort parameters.
	 * Returns null for empty or unparseable input.
	 */
	public static Map parseParamProducts(String jsonResult) {
		Map result = null;
		if (!TextUtils.isEmpty(jsonResult)) {
			JSONObject jo = null;
			try {
				jo = new JSONObject(jsonResult);
			} catch (Exception e) {
			}
			if (jo != null) {
				result = new HashMap();
				if (jo.has("proList")) {
					JSONArray ja = jo.optJSONArray("proList");
					if (ja != null && ja.length() > 0) {
						ArrayList<ProductParamItem> list = new ArrayList<ProductParamItem>();
						for (int w = 0; w < ja.length(); w++) {
							JSONObject ii = ja.optJSONObject(w);
							if (ii != null) {
								ProductParamItem ppitem = new ProductParamItem();
								if (ii.has("proId")) {
									ppitem.setProId(ii.optString("proId"));
								}
								if (ii.has("name")) {
									ppitem.setName(ii.optString("name"));
								}
								if (ii.has("isMain")) {
									ppitem.setIsMain(ii.optInt("isMain"));
								}
								list.add(ppitem);
							}
						}
						// product is stored only when proList has elements. Non-object entries are
						// skipped.
						result.put("product", list);
					}
				}

				if (jo.has("name")) {
					result.put("name", jo.optString("name"));
				}

				if (jo.has("b2cInfo")) {
					List<SummaryB2CItem> list = parseB2cItems(jo
							.optString("b2cInfo"));
					result.put("b2cInfo", list);
				}

				// sortParam is always stored, holding null when the object has no sortParam array.
				List<QuotationItem> sorts = parseSortParams(jo);
				result.put("sortParam", sorts);
			}
		}
		return result;
	}

	/**
	 * A menu is kept only when subcateList yields at least one child. Never null.
	 */
	private static ArrayList<ProductMainMenuItem> parseMainMenus(JSONArray items) {
		ArrayList<ProductMainMenuItem> allMenus = new ArrayList<ProductMainMenuItem>();
		if (items != null && items.length() > 0) {
			int len = items.length();
			for (int s = 0; s < len; s++) {
				JSONObject jitem = items.optJSONObject(s);
				if (jitem != null) {
					ProductMainMenuItem mainit = new ProductMainMenuItem();
					if (jitem.has("name")) {
						mainit.setTitle(jitem.optString("name"));
					}
					if (jitem.has("cateId")) {
						mainit.setCateId(jitem.optString("cateId"));
					}
					if (jitem.has("subcateList")) {
						ArrayList<PriceMainChildMenuItem> childs = parseMenuChildren(jitem
								.optJSONArray("subcateList"));
						if (childs != null && childs.size() > 0) {
							mainit.setArrayList(childs);
							allMenus.add(mainit);
						}
					}

				}

			}
		}
		return allMenus;
	}

	/**
	 * Wraps the shop's name, address, URL, phone, distance and tags in an ExtraPrice of type 1 so
	 * it can sit among the price entries in parsePriceDetailSeries. Returns null for a null
	 * object.
	 */
	private static ExtraPrice parseZShop(JSONObject jsonobject) {
		ExtraPrice zshop = null;
		if (jsonobject != null) {
			zshop = new ExtraPrice();
			zshop.setType(1);
			ZShopItem zshopitem = new ZShopItem();
			if (jsonobject.has("shopName")) {
				zshopitem.setShopName(jsonobject.optString("shopName"));
			}
			if (jsonobject.has("address")) {
				zshopitem.setAddress(jsonobject.optString("address"));
			}
			if (jsonobject.has("url")) {
				zshopitem.setUrl(jsonobject.optString("url"));
			}
			if (jsonobject.has("telNum")) {
				zshopitem.setTelNum(jsonobject.optString("telNum"));
			}
			if (jsonobject.has("distance")) {
				zshopitem.setDistance(jsonobject.optString("distance"));
			}

			if (jsonobject.has("officialTag")) {
				zshopitem.setOfficial(jsonobject.optString("officialTag"));
			}
			if (jsonobject.has("entityTag")) {
				zshopitem.setEntity(jsonobject.optString("entityTag"));
			}
			zshop.setzShopItem(zshopitem);
		}
		return zshop;
	}

	/**
	 * Never null. Empty or malformed input gives an empty map. topBanner goes under topad and
	 * topRecommend under rankAd, each only when it is an object.
	 */
	public static Map parseTopAds(String json) {
		JSONObject jo = null;
		Map rsult = new HashMap();
		if (TextUtils.isEmpty(json)) {
			return rsult;
		}
		try {
			jo = new JSONObject(json);
		} catch (JSONException e) {
		}

		if (jo != null) {
			if (jo.has("topBanner")) {
				if (jo.optString("topBanner") != null) {
					JSONObject jbanner = jo.optJSONObject("topBanner");
					Admodel banner_ad = parseAdModel(jbanner);
					if (banner_ad != null)
						rsult.put("topad", banner_ad);
				}

			}
			if (jo.has("topRecommend")) {
				if (jo.optString("topRecommend") != null) {
					JSONObject jobjc = jo.optJSONObject("topRecommend");
					Admodel rank_ad = parseAdModel(jobjc);
					if (rank_ad != null)
						rsult.put("rankAd", rank_ad);
				}

			}
		}

		return rsult;

	}

	/**
	 * Builds the category menu from hotManu, hotSubcate and list, using title inside the hot-brand
	 * heading. Returns null for empty or unparseable input.
	 */
	public static ArrayList<ProductMainMenuItem> parseHotMenus(
			String jsonResult, String title) {
		JSONObject jo = null;

		if (!TextUtils.isEmpty(jsonResult)) {
			try {
				jo = new JSONObject(jsonResult);
			} catch (Exception e) {
			}

			if (jo != null) {
				ArrayList<ProductMainMenuItem> hotAllMenus = new ArrayList<ProductMainMenuItem>();

				if (jo.has("hotManu")) {
					JSONArray hotManus = jo.optJSONArray("hotManu");
					ArrayList<PriceMainChildMenuItem> hotBrands = parseMenuChildren(hotManus);
					if (hotBrands != null && hotBrands.size() > 0) {
						ProductMainMenuItem hotBrandItem = new ProductMainMenuItem();
						hotBrandItem.setArrayList(hotBrands);
						// Example: the title Phone gives the heading 热门Phone品牌.
						hotBrandItem.setTitle("热门" + title + "品牌");
						hotAllMenus.add(hotBrandItem);
					}

				}

				if (jo.has("hotSubcate")) {
					JSONArray hotSubcates = jo.optJSONArray("hotSubcate");
					ArrayList<PriceMainChildMenuItem> hotSubcateBrands = parseMenuChildren(hotSubcates);
					if (hotSubcateBrands != null && hotSubcateBrands.size() > 0) {
						ProductMainMenuItem hotBrandItem1 = new ProductMainMenuItem();
						hotBrandItem1.setArrayList(hotSubcateBrands);
						hotBrandItem1.setTitle("热门推荐");
						hotAllMenus.add(hotBrandItem1);
					}
				}
				if (jo.has("list")) {
					JSONArray las = jo.optJSONArray("list");
					ArrayList<ProductMainMenuItem> listmenumi = parseMainMenus(las);
					if (listmenumi != null && listmenumi.size() > 0) {
						hotAllMenus.addAll(listmenumi);
					}
				}
				// Groups come in this order: hot brands, hot subcategories, then the list menus.
				// An object with none of these keys gives an empty list.
				return hotAllMenus;
			}

		}
		return null;

	}

	/**
	 * Picture precedence is img over picUrl over icon, since later keys overwrite earlier ones.
	 * Both manuId and subcateId are kept, so the same parser handles brand and category entries.
	 */
	private static PriceMainChildMenuItem parseMenuChild(JSONObject jsonObject) {
		if (jsonObject != null) {
			PriceMainChildMenuItem submi = new PriceMainChildMenuItem();
			if (jsonObject.has("manuId")) {
				submi.setManuId(jsonObject.optString("manuId"));
			}
			if (jsonObject.has("subcateId")) {
				submi.setSubcateId(jsonObject.optString("subcateId"));
			}

			if (jsonObject.has("name")) {
				submi.setName(jsonObject.optString("name"));
			}
			if (jsonObject.has("icon")) {
				submi.setPicUrl(jsonObject.optString("icon"));
			}
			if (jsonObject.has("picUrl")) {
				submi.setPicUrl(jsonObject.optString("picUrl"));
			}
			if (jsonObject.has("img")) {
				submi.setPicUrl(jsonObject.optString("img"));
			}
			if (jsonObject.has("paramVal")) {
				submi.setParamVal(jsonObject.optString("paramVal"));
			}
			return submi;
		}
		return null;
	}

	/**
	 * Never null. Non-object entries are skipped.
	 */
	private static ArrayList<PriceMainChildMenuItem> parseMenuChildren(
			JSONArray jitems) {
		ArrayList<PriceMainChildMenuItem> data = new ArrayList<PriceMainChildMenuItem>();

		if (jitems != null && jitems.length() > 0) {
			int len = jitems.length();
			for (int s = 0; s < len; s++) {
				PriceMainChildMenuItem submi = parseMenuChild(jitems
						.optJSONObject(s));
				if (submi != null) {
					data.add(submi);
				}
			}
		}
		return data;
	}

	/**
	 * Reads comparison labels with subcate ID, hot flag, PK IDs and left/right title texts.
	 * Returns null for empty, unparseable or empty-array input.
	 */
	public static List<CompareSCLableItem> parseSCLabels(String jsonResult) {
		if (TextUtils.isEmpty(jsonResult)) {
			return null;
		}

		JSONArray ja = null;
		try {
			ja = new JSONArray(jsonResult);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (ja == null || ja.length() <= 0) {
			return null;
		}
		List<CompareSCLableItem> datas = new ArrayList<CompareSCLableItem>();
		for (int i = 0; i < ja.length(); i++) {
			JSONObject sjit = ja.optJSONObject(i);
			if (sjit == null) {
				continue;
			}
			CompareSCLableItem citem = new CompareSCLableItem();
			if (sjit.has("subcateId")) {
				citem.setSubcateId(sjit.optString("subcateId"));
			}
			if (sjit.has("isHot")) {
				citem.setIsHot(sjit.optString("isHot"));
			}

			if (sjit.has("pkIds")) {
				citem.setPkIds(sjit.optString("pkIds"));
			}
			// only labels with a title object are kept
			if (sjit.has("title")) {
				JSONObject titl = sjit.optJSONObject("title");
				// A title that is not an object skips the label, as does a missing title.
				if (titl == null) {
					continue;
				}
				if (titl.has("left")) {
					citem.setLeft(titl.optString("left"));
				}
				if (titl.has("right")) {
					citem.setRight(titl.optString("right"));
				}
				datas.add(citem);
			}
		}
		return datas;
	}

	/**
	 * id becomes topId. Returns null only for empty input, and an empty list for malformed text or
	 * []. Preconditions: every element must be an object, since each one is used without a null
	 * check.
	 */
	public static ArrayList<ProductMainCategoryItem> parseMainCategories(
			String jsonResult) {
		if (!TextUtils.isEmpty(jsonResult)) {
			ArrayList<ProductMainCategoryItem> parroduCategoryItems = new ArrayList<ProductMainCategoryItem>();
			JSONArray ja = null;
			try {
				ja = new JSONArray(jsonResult);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (ja != null && ja.length() > 0) {
				int len = ja.length();
				for (int i = 0; i < len; i++) {
					JSONObject jo = ja.optJSONObject(i);
					ProductMainCategoryItem cateitem = new ProductMainCategoryItem();
					if (jo.has("name") && jo.optString("name") != null) {
						cateitem.setName(jo.optString("name"));
					}
					if (jo.has("id") && jo.optString("id") != null) {
						cateitem.setTopId(jo.optString("id"));
					}
					parroduCategoryItems.add(cateitem);
				}
			}
			return parroduCategoryItems;
		}
		return null;
	}

}
