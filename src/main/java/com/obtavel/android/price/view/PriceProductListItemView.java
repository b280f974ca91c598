/*
 * Fills one product row of a list from a Product: the name, a line of monthly sales and weekly
 * views, a price whose color and suffix depend on series and status, an award badge, the comment
 * count and star rating, and the product image. The widget fields are found in initializeWidget
 * and must be set before either setData runs, because setData writes to them without null checks.
 * Both setData overloads bind the data the same way; the second can also clear the image instead
 * of loading it. Where a branch does not touch a view, that view keeps whatever it showed before.
 */
package com.obtavel.android.price.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.price.PriceShowClass;
import com.obtavel.android.price.Product;
import com.obtavel.android.price.UserComm;
import com.obtavel.android.util.image.AsyncImageLoader;

/** 
 * 标题：PriceProductListItemView.java 
 * 描述：商品列表页风格展示 
 */
@SuppressLint("ResourceAsColor")
public class PriceProductListItemView extends BaseItemView{

	private TextView name;
	private TextView price;
	private ImageView icon;
	private RatingBar mRatingBar;
	private TextView commentNum;
	private TextView nostarText;
	private TextView productSale;
	private String mMoreProductString=null;
	/**
	 * Format pattern from price_product_list_comment, filled with the comment count in setData;
	 * only the one-argument constructor loads it.
	 */
	private String mHaveComment;
	private TextView productSeriesNum;
	
	public PriceProductListItemView(Context context) {
		super(context);
		mHaveComment = mContext.getString(R.string.price_product_list_comment);
		mMoreProductString = mContext.getString(R.string.price_product_list_more_product);
	}
	
	private ImageView icon2;
	public PriceProductListItemView(Context context, AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {
		addView(mInflater.inflate(
				R.layout.price_productlist_listview_item_view, null));
	}

	@Override
	protected void initializeWidget() {
		name = findViewById(R.id.product_name);
		price = findViewById(R.id.product_price);
		
		nostarText = findViewById(R.id.product_nostar_text);//无评价时显示的文字
		commentNum = findViewById(R.id.product_comment_num);//评论人数
		icon = findViewById(R.id.product_icon);
		icon2 = findViewById(R.id.product_icon2);
		mRatingBar = findViewById(R.id.product_star);
		productSale = findViewById(R.id.product_sale);//近期销量
		productSeriesNum = findViewById(R.id.product_series_num);//该系列商品的数量
		
	}
	
	/**
	 * Casts the object to Product, so any other non-null type throws ClassCastException, and null
	 * leaves every view as it was.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void setData(Object object) {
		if (object == null) {
			return;
		}
		Product mProduct = (Product) object;
		name.setText(mProduct.getName());
		
		String sellNum = mProduct.getSellNum();//月销量
		String thisWeekHit = mProduct.getThisWeekHit();//周浏览
		// Both counts must be non-null for the sales line to be rewritten; if either is null,
		// productSale keeps its previous text.
		if (sellNum != null
				&& thisWeekHit != null) {
			// Lengths 5 to 8 are shown in units of 万 (ten thousand) by keeping the leading
			// length-minus-4 digits, cutting off rather than rounding: "12345" and "19999" both
			// give 月销量1万, and "12345678" gives 月销量1234万. Shorter or longer strings are shown
			// unchanged, and an empty one as 月销量0.
			if (sellNum.length() == 5) {
				sellNum = "月销量"
						+ sellNum.substring(0, 1) + "万";
			} else if (sellNum.length() == 6) {
				sellNum = "月销量"
						+ sellNum.substring(0, 2) + "万";
			} else if (sellNum.length() == 7) {
				sellNum = "月销量"
						+ sellNum.substring(0, 3) + "万";
			} else if (sellNum.length() == 8) {
				sellNum = "月销量"
						+ sellNum.substring(0, 4) + "万";
			} else if (TextUtils.isEmpty(sellNum)) {
				sellNum = "月销量0";
			}else{
				sellNum = "月销量"+sellNum;
			}
			// Weekly views are scaled the same way: "654321" gives 周浏览65万.
			if (thisWeekHit.length() == 5) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 1) + "万";
			} else if (thisWeekHit.length() == 6) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 2) + "万";
			} else if (thisWeekHit.length() == 7) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 3) + "万";
			} else if (thisWeekHit.length() == 8) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 4) + "万";
			} else if (TextUtils.isEmpty(thisWeekHit)) {
				thisWeekHit = "周浏览0";
			}else{
				thisWeekHit = "周浏览"+thisWeekHit;
			}
			// The two parts are joined with a full-width comma, for example 月销量12万，周浏览3456.
			productSale.setText(sellNum + "，" + thisWeekHit);
		}	
		
		// A null PriceShowClass leaves both the price and the series count views untouched.
		PriceShowClass priceShow = mProduct.getPriceShow();
		if (priceShow != null) {
			String priceStr = priceShow.getPrice();
			// A series price containing "-" is read as a range, and only the text before the first "-"
			// is shown, followed by 起. For example, "1999-2999" becomes "￥1999起".
			if(priceShow.isMoreProduct()){
				if (priceStr != null &&
						priceStr.length() != 0 && priceStr.indexOf("-") != -1) {
					String pr = priceStr.substring(0, priceStr.indexOf("-"));
					
					// Both series branches show the count in brackets; a getSeriesNum of 12 gives
					// "[12款]".
					productSeriesNum.setVisibility(View.VISIBLE);
					productSeriesNum.setText("["+mProduct.getSeriesNum()+"款]");
					price.setText(Html
							.fromHtml("<font color=#cc0000>￥"
									+ pr
									+ "</font>"
								+"<font color=#808080>"+
							"起 "+ "</font>"));
				}else {
					// When there is no "-", the whole price string is shown, followed by 起.
					productSeriesNum.setVisibility(View.VISIBLE);
					productSeriesNum.setText("["+mProduct.getSeriesNum()+"款]");
					price.setText(Html
							.fromHtml("<font color=#cc0000>￥"
									+ priceStr
									+ "</font>"
								+"<font color=#808080>"+
							"起 "+ "</font>"));
				}
				
			}else{
				// A single product hides the series count and shows the price in red with no
				// suffix.
				productSeriesNum.setVisibility(View.GONE);
				price.setText(Html
						.fromHtml("<font color=#cc0000>￥" + priceStr
								+ "</font>"));
			}
						
			// This runs after the formatting above and replaces it for four status words, without
			// the ￥ sign: 停产 in grey, 概念产品 and 即将上市 in orange, 价格面议 and 暂无报价 in red. Any other
			// text keeps the formatting already set.
			if (!TextUtils.isEmpty(priceStr)) {
				if (priceStr.equals("停产")) {
					price.setText(Html.fromHtml("<font color=#999999>"
							+ priceStr + "</font>"));
				} else if (priceStr.equals("概念产品")
						|| priceStr.equals("即将上市")) {
					price.setText(Html.fromHtml("<font color=#ff6600>"
							+ priceStr + "</font>"));
				} else if (priceStr.equals("价格面议")) {
					price.setText(Html.fromHtml("<font color=#cc0000>"
							+ priceStr + "</font>"));
				} else if (priceStr.equals("暂无报价")) {
					price.setText(Html.fromHtml("<font color=#cc0000>"
							+ priceStr + "</font>"));
				}
			}
		}
		
		// An award starting with anything other than 1, 2 or 3 still shows the badge with whatever
		// background it already had.
		String award = mProduct.getAward();
		// A null award hides the badge. A non-null award makes the badge visible first, and its
		// first character then picks the drawable.
		if(mProduct.getAward()!=null){
			icon2.setVisibility(View.VISIBLE);
		if(award.startsWith("1")){
			icon2.setBackgroundResource(R.drawable.price_product_main_activity_list_zhuoyue);
		}else if(award.startsWith("2")){
			icon2.setBackgroundResource(R.drawable.price_product_main_activity_list_youxiu);
		}else if(award.startsWith("3")){
			icon2.setBackgroundResource(R.drawable.price_product_main_activity_list_tuijian);
		}
		}else{
			icon2.setVisibility(View.GONE);
		}
		
		UserComm mUserComm = mProduct.getUserComms();
		if (mUserComm != null) {
			String comm = mUserComm.getAllNum();
			// Only an empty count or the exact string "0" counts as no comments; then commentNum
			// is cleared and the no-comment text goes to nostarText.
			if(!TextUtils.isEmpty(comm) && !comm.equals("0")){
				//设置评论数
				commentNum.setText(String.format(mHaveComment, comm));
				nostarText.setText(null);
			}else {
				//无评论
				commentNum.setText(null);
				nostarText.setText(R.string.price_product_list_nocomment);
			}
			 float star = mUserComm.getStar();
			 // A star value of exactly 0 hides the rating bar; any other value makes it visible
			 // and is passed to setRating.
			 if (star == 0) {
				mRatingBar.setVisibility(View.GONE);
			}else {
				mRatingBar.setVisibility(View.VISIBLE);
				//设置星数
				mRatingBar.setRating(star);
			}
		}else {
			//无评论
			commentNum.setText(R.string.price_product_list_nocomment);
			// Without a UserComm, the no-comment text was put in commentNum rather than
			// nostarText, so nostarText keeps its previous text; the rating bar is hidden, as it
			// is for a star value of 0.
			mRatingBar.setVisibility(View.GONE);
		}
		// Casts the application context to MAppliction; if canLoadImage is false, the icon keeps
		// its previous image.
		if(((MAppliction)mContext.getApplicationContext()).canLoadImage()){
        	AsyncImageLoader.setViewImage(icon, mProduct.getPigPic(), 100, 75);
		}

		new Handler().post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	/**
	 * loadImage为true时加载商品图片，否则清空图片
	 */
	public void setData(Object object, boolean loadImage){
		// Binds the data the same way as setData(Object). With loadImage true but canLoadImage
		// false, the icon keeps its previous image rather than being cleared.
		if (object == null) {
			return;
		}
		Product mProduct = (Product) object;
		name.setText(mProduct.getName());
		
		String sellNum = mProduct.getSellNum();//月销量
		String thisWeekHit = mProduct.getThisWeekHit();//周浏览
		if (sellNum != null
				&& thisWeekHit != null) {
			if (sellNum.length() == 5) {
				sellNum = "月销量"
						+ sellNum.substring(0, 1) + "万";
			} else if (sellNum.length() == 6) {
				sellNum = "月销量"
						+ sellNum.substring(0, 2) + "万";
			} else if (sellNum.length() == 7) {
				sellNum = "月销量"
						+ sellNum.substring(0, 3) + "万";
			} else if (sellNum.length() == 8) {
				sellNum = "月销量"
						+ sellNum.substring(0, 4) + "万";
			} else if (TextUtils.isEmpty(sellNum)) {
				sellNum = "月销量0";
			}else{
				sellNum = "月销量"+sellNum;
			}
			if (thisWeekHit.length() == 5) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 1) + "万";
			} else if (thisWeekHit.length() == 6) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 2) + "万";
			} else if (thisWeekHit.length() == 7) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 3) + "万";
			} else if (thisWeekHit.length() == 8) {
				thisWeekHit = "周浏览"
						+ thisWeekHit.substring(0, 4) + "万";
			} else if (TextUtils.isEmpty(thisWeekHit)) {
				thisWeekHit = "周浏览0";
			}else{
				thisWeekHit = "周浏览"+thisWeekHit;
			}
			productSale.setText(sellNum + "，" + thisWeekHit);
		}	
		
		PriceShowClass priceShow = mProduct.getPriceShow();
		if (priceShow != null) {
			String priceStr = priceShow.getPrice();
			if(priceShow.isMoreProduct()){
				if (priceStr != null &&
						priceStr.length() != 0 && priceStr.indexOf("-") != -1) {
					String pr = priceStr.substring(0, priceStr.indexOf("-"));
					
					productSeriesNum.setVisibility(View.VISIBLE);
					productSeriesNum.setText("["+mProduct.getSeriesNum()+"款]");
					price.setText(Html
							.fromHtml("<font color=#cc0000>￥"
									+ pr
									+ "</font>"
								+"<font color=#808080>"+
							"起 "+ "</font>"));
				}else {
					productSeriesNum.setVisibility(View.VISIBLE);
					productSeriesNum.setText("["+mProduct.getSeriesNum()+"款]");
					price.setText(Html
							.fromHtml("<font color=#cc0000>￥"
									+ priceStr
									+ "</font>"
								+"<font color=#808080>"+
							"起 "+ "</font>"));
				}
				
			}else{
				productSeriesNum.setVisibility(View.GONE);
				price.setText(Html
						.fromHtml("<font color=#cc0000>￥" + priceStr
								+ "</font>"));
			}
						
			if (!TextUtils.isEmpty(priceStr)) {
				if (priceStr.equals("停产")) {
					price.setText(Html.fromHtml("<font color=#999999>"
							+ priceStr + "</font>"));
				} else if (priceStr.equals("概念产品")
						|| priceStr.equals("即将上市")) {
					price.setText(Html.fromHtml("<font color=#ff6600>"
							+ priceStr + "</font>"));
				} else if (priceStr.equals("价格面议")) {
					price.setText(Html.fromHtml("<font color=#cc0000>"
							+ priceStr + "</font>"));
				} else if (priceStr.equals("暂无报价")) {
					price.setText(Html.fromHtml("<font color=#cc0000>"
							+ priceStr + "</font>"));
				}
			}
		}
		
		String award = mProduct.getAward();
		if(mProduct.getAward()!=null){
			icon2.setVisibility(View.VISIBLE);
		if(award.startsWith("1")){
			icon2.setBackgroundResource(R.drawable.price_product_main_activity_list_zhuoyue);
		}else if(award.startsWith("2")){
			icon2.setBackgroundResource(R.drawable.price_product_main_activity_list_youxiu);
		}else if(award.startsWith("3")){
			icon2.setBackgroundResource(R.drawable.price_product_main_activity_list_tuijian);
		}
		}else{
			icon2.setVisibility(View.GONE);
		}
		
		UserComm mUserComm = mProduct.getUserComms();
		if (mUserComm != null) {
			String comm = mUserComm.getAllNum();
			if(!TextUtils.isEmpty(comm) && !comm.equals("0")){
				//设置评论数
				commentNum.setText(String.format(mHaveComment, comm));
				nostarText.setText(null);
			}else {
				//无评论
				commentNum.setText(null);
				nostarText.setText(R.string.price_product_list_nocomment);
			}
			 float star = mUserComm.getStar();
			 if (star == 0) {
				mRatingBar.setVisibility(View.GONE);
			}else {
				mRatingBar.setVisibility(View.VISIBLE);
				//设置星数
				mRatingBar.setRating(star);
			}
		}else {
			//无评论
			commentNum.setText(R.string.price_product_list_nocomment);
			mRatingBar.setVisibility(View.GONE);
		}
		/**
		 * 是否需要加载更新图片？如果需要，进入下面的方法
		 */
		if(loadImage){
			if(((MAppliction)mContext.getApplicationContext()).canLoadImage()){
	        	AsyncImageLoader.setViewImage(icon, mProduct.getPigPic(), 100, 75);
			}

		}else {
			icon.setImageDrawable(null);
		}
		new Handler().post(new Runnable() {
			@Override
			public void run() {
			}
		});
	
	}

	private boolean isNum(String numStr) {
		boolean result = false;
		if (numStr == null || numStr.length() == 0) {
			return result;
		}
		try {
			Double.parseDouble(numStr);
			result = true;
		} catch (Exception e) {}
		return result;
	}

	/**
	 * setIcon replaces this reference, so later setData calls load into or clear the replacement
	 * instead of the view found in the layout.
	 */
	public ImageView getIcon() {
		return icon;
	}

	public void setIcon(ImageView icon) {
		this.icon = icon;
	}
}
