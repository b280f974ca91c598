/*
 * Holds one product entry's display data and its like state, turning the like and comment counts
 * into label strings for display. The like count and like flag each live in a plain field plus an
 * observable copy, and the setters keep the two in step. goZan posts a like or unlike request,
 * then the reply's errcode decides the new count and flag. A new like is marked only when the
 * Lottie animation started by setZanStatus ends.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.airbnb.lottie.LottieAnimationView;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsBean {
	private String contentId;
	private String goodsTitle;
	private String goodsPrice;
	private String goodsPromo;
	private String goodsPicture;
	private String userId;
	private int praiseNum; //点赞数量
	private String praiseNumFormat; //点赞数量
	private String publishDate;

	/**
	 * Display text for the like count, written by both setPraiseNum and setPraiseNumFormat, which
	 * put "赞" in place of a zero count.
	 */
	public ObservableField<String> praiseNumberObservableField = new ObservableField<>(); //点赞数量
	private ObservableField<Integer> isLikeObservableField = new ObservableField<>(); //是否点赞
	/**
	 * 1 means liked and 0 means not liked, as goZan's isShow choice and its reply handling show;
	 * change it through setIsPraise so the observable copy follows.
	 */
	private int isPraise;

	private int commentNum;
	private String commentNumFormat;

	public int getCommentNum() {
		return commentNum;
	}

	public String getCommentNumFormat() {
		// Compares the formatted count, not the raw int, with "0". For zero it returns the label
		// "评论"; otherwise it returns commentNumFormat, which setCommentNum does not update, so
		// both setters must be called.
		if (NumberFormatter.formatCount(commentNum).equals("0")) {
			return "评论";
		} else {
			return commentNumFormat;
		}
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setCommentNumFormat(String commentNumFormat) {
		this.commentNumFormat = commentNumFormat;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public String getPraiseNumFormat() {
		return praiseNumFormat;
	}

	public int getIsPraise() {
		return isPraise;
	}

	public ObservableField<Integer> getIsLikeObservableField() {
		return isLikeObservableField;
	}

	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
		isLikeObservableField.set(isPraise);
	}

	/**
	 * 数量为0时显示"赞"
	 * @param praiseNum
	 */
	public void setPraiseNum(int praiseNum) {
		// Example: 0 formats to "0" and is shown as "赞"; any other count is shown as
		// NumberFormatter formats it. praiseNumFormat is not touched here, though goZan reads its
		// count from that field.
		String string = NumberFormatter.formatCount(praiseNum);
		if(string.equals("0")){
			string = "赞";
		}
		praiseNumberObservableField.set(string);
		this.praiseNum = praiseNum;
	}

	/**
	 * 数量为0时显示"赞"
	 * @param praiseNumFormat
	 */
	public void setPraiseNumFormat(String praiseNumFormat) {
		// Takes the count as text, so goZan can pass its adjusted number as a string and refresh
		// the label in the same step.
		String string = NumberFormatter.formatCountString(praiseNumFormat);
		if(string.equals("0")){
			string = "赞";
		}
		praiseNumberObservableField.set(string);
		this.praiseNumFormat = praiseNumFormat;
	}

	/**
	 * Later setIsPraise calls write into whichever instance was set last.
	 */
	public void setIsLikeObservableField(ObservableField<Integer> isLikeObservableField) {
		this.isLikeObservableField = isLikeObservableField;
	}

	public String getContentId() {
		return contentId;
	}

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public String getGoodsPromo() {
		// A null or empty promo gives "元 " with a trailing space; promo "abc" gives "元 (abc)".
		if(goodsPromo==null || goodsPromo.isEmpty()){
			return "元 ";
		}else{
			return  "元 (" + goodsPromo +")";
		}
	}

	public String getGoodsPicture() {
		return goodsPicture;
	}

	public String getUserId() {
		return userId;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public ObservableField<String> getPraiseNumberObservableField() {
		return praiseNumberObservableField;
	}

	public void setPraiseNumberObservableField(ObservableField<String> praiseNumberObservableField) {
		this.praiseNumberObservableField = praiseNumberObservableField;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsPromo(String goodsPromo) {
		this.goodsPromo = goodsPromo;
	}

	public void setGoodsPicture(String goodsPicture) {
		this.goodsPicture = goodsPicture;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}


	public void onZanClick(LottieAnimationView view) {
		goZan(view);
	}


	public void goZan(final LottieAnimationView lottieAnimationView) {
		Map<String, String> params = new HashMap<>();

		// Sends an empty string, never null, when no user id is stored.
		String userId = "";
		if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
			userId = UserInfoStore.getUserId();
		}
		params.put("userId", userId);
		params.put("loginToken", UserInfoStore.getSsid());
		params.put("contentId", contentId);
		params.put("ci", "and795");
		params.put("zolDeviceID", DeviceInfo.getInstance().deviceId);
		// Asks to remove the like ("0") when currently liked, otherwise to add one ("1").
		params.put("isShow", getIsPraise() == 1 ? "0" : "1");
		params.put("v", DeviceInfo.getInstance().appVersionCode);
		params.put("sa", "and");


		// The error listener is empty, so a failed request leaves the count and flag as they were.
		NetContent.postFormWithFreshHeaders(ApiUrls.setContentPraiseUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				try {
					JSONObject jsonObject = new JSONObject(s);
					// optInt returns 0 for a missing errcode, so a reply without one takes the
					// success branch.
					int code = jsonObject.optInt("errcode");
					if (code == 0) {
						// The count comes from praiseNumFormat, not praiseNum; a null or
						// non-numeric value throws NumberFormatException, which is caught below
						// and skips every update. Example: "12" while liked becomes 11 with the
						// flag cleared; while not liked it becomes 13, and the flag turns to 1
						// only when the animation ends.
						int num = Integer.parseInt(praiseNumFormat);
						if (isPraise == 0) {
							num++;
							setZanStatus(lottieAnimationView);
						} else if (isPraise == 1) {
							// Keeps the count from dropping below zero.
							if (num > 0) {
								num--;
							} else {
								num = 0;
							}
							setIsPraise(0);
						}
						// Goes through setPraiseNumFormat so the displayed label updates too; a
						// result of 0 shows "赞".
						setPraiseNumFormat(num + "");
					} else if (jsonObject.optInt("errcode") == 40200) {
						// Plays the animation and marks the entry liked without changing the
						// count.
						setZanStatus(lottieAnimationView);
					} else if (jsonObject.optInt("errcode") == 40201) {
						// Clears the like flag without changing the count.
						setIsPraise(0);
					}
				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		}, params);
	}

	/**
	 * The listener removes itself when the animation ends, so repeated likes do not pile up
	 * listeners. Until then isPraise stays 0, so a tap during the animation still sends isShow
	 * "1".
	 */
	private void setZanStatus(LottieAnimationView lottieAnimationView) {
		lottieAnimationView.setAnimation("community_zan.json");
		lottieAnimationView.loop(false);
		lottieAnimationView.playAnimation();
		lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				lottieAnimationView.removeAnimatorListener(this);
				setIsPraise(1);
			}
		});
	}


}
