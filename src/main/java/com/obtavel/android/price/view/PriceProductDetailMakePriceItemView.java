/*
 * Renders one vendor quote row on a product detail page from a MakePrice and turns taps into a
 * phone call, a map lookup or a web page. setData(Object, int, int) binds the row and stores the
 * statistics number that onClick later reports. It must run before any click, since every click
 * handler reads the bound quote. Non-certified vendors with a phone number show the call and map
 * icons, while amazon quotes with a mobile link show the buy link instead.
 */
package com.obtavel.android.price.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.price.MakePrice;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.map.MapJsActivity;
import com.obtavel.statistics.Statistic;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 产品详情中的报价条目视图
 */

public class PriceProductDetailMakePriceItemView extends BaseItemView implements
		View.OnClickListener {

	// 名称
	private TextView name;

	// 价格
	private TextView price;

	// 电话
	private ImageView tel;

	// 位置
	private ImageView location;

	/**
	 * Row container whose background depends on whether the row is at index 0.
	 */
	private RelativeLayout relative;

	private MakePrice mCurrMakePrice = null; // 当前报价

	// 购买链接
	private TextView tvUrl;

	private TextView ivGood;

	/**
	 * 用作统计事件编号
	 */
	private int staticstic;

	public PriceProductDetailMakePriceItemView(Context context) {
		super(context);
	}

	public PriceProductDetailMakePriceItemView(Context context,
			AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {

		addView(mInflater.inflate(R.layout.price_product_detail_makeprice_item,
				null));
	}

	@Override
	protected void initializeWidget() {

		name = findViewById(R.id.makeprice_item_name);
		price = findViewById(R.id.makeprice_item_price);
		tel = (ImageView) findViewById(R.id.makeprice_item_tel);
		location = findViewById(R.id.makeprice_item_location);
		relative = findViewById(R.id.relative);
		tvUrl = findViewById(R.id.makeprice_item_url);
		ivGood = findViewById(R.id.makeprice_item_good);
		tel.setOnClickListener(this);
		location.setOnClickListener(this);
		tvUrl.setOnClickListener(this);
	}

	@Override
	public void setData(Object object) {

	}

	/**
	 * num picks the background, and row 0 uses the listview1 drawable. sta is kept for the click
	 * statistics. The background is set even when object is null.
	 */
	public void setData(Object object, int num, int sta) {

		this.staticstic = sta;

		if (num == 0) {
			relative
					.setBackgroundResource(R.drawable.price_product_main_activity_listview1);
		} else {
			relative
					.setBackgroundResource(R.drawable.price_product_main_activity_listview);
		}

		if (object != null) {
			mCurrMakePrice = (MakePrice) object;
			setShowString(name, mCurrMakePrice.getName(), false);

			if (!TextUtils.isEmpty(mCurrMakePrice.getPrice())) {
				// Cuts off the decimal part, so "1299.00" has its point at index 4 and is shown as
				// "1299". A price without a point is shown whole.
				int index = mCurrMakePrice.getPrice().indexOf(".");

				setShowString(price, index == -1 ? mCurrMakePrice.getPrice()
						: mCurrMakePrice.getPrice().substring(0, index), true);
			} else {
				// The priceShow value is used only when it is non-null and non-empty. Otherwise
				// the price text is cleared.
				if(mCurrMakePrice.getPriceShow() != null && !TextUtils.isEmpty(mCurrMakePrice.getPriceShow().getPrice()))
				setShowString(price, mCurrMakePrice.getPriceShow().getPrice(), isNum(mCurrMakePrice.getPriceShow().getPrice()));
				else
				price.setText("");
			}

			// The call icon appears when either number is set, but the dialog only uses
			// getFirstTel. A quote with only getTel therefore records the statistics on a tap but
			// shows no dialog.
			if (!mCurrMakePrice.isCertifiedVendor()
					&& (!TextUtils.isEmpty(mCurrMakePrice.getTel()) || !TextUtils
							.isEmpty(mCurrMakePrice.getFirstTel()))) {
				// The map icon also needs a non-empty address.
				if (!TextUtils.isEmpty(mCurrMakePrice.getAddress())) {
					location.setVisibility(View.VISIBLE);
				} else {
					location.setVisibility(View.GONE);
				}
				tel.setVisibility(View.VISIBLE);
				tvUrl.setVisibility(View.GONE);
				ivGood.setVisibility(View.GONE);
			} else {

				tel.setVisibility(View.GONE);
				location.setVisibility(View.GONE);
				// Certified vendors and quotes without a phone number hide both icons. The buy
				// link and its badge appear only for type "amazon" with a non-empty wap detail
				// URL.
				if(mCurrMakePrice.getType().equals("amazon")){
					if(!TextUtils.isEmpty(mCurrMakePrice.getWapDetailUrl())){
					// 显示购买链接
					tvUrl.setVisibility(View.VISIBLE);
					ivGood.setVisibility(View.VISIBLE);
					}else{
						tvUrl.setVisibility(View.GONE);
						ivGood.setVisibility(View.GONE);
					}
				}else{
					tvUrl.setVisibility(View.GONE);
					ivGood.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {

		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.makeprice_item_tel:

			onTelClickListener();
			// The call records the stored number and the map records the next one, so with sta 100
			// these are "100" and "101". Each is sent both to Statistic and to MobclickAgent.
			Statistic.insert(String.valueOf(staticstic), mContext);
			MobclickAgent.onEvent(mContext, String.valueOf(staticstic));
			break;

		case R.id.makeprice_item_location:

			// 在地图中查看购买地址
			String address = mCurrMakePrice.getAddress();

			if (!TextUtils.isEmpty(address)) {

				Intent i = new Intent(mContext, MapJsActivity.class);
				i.putExtra("address", address);
				mContext.startActivity(i);

			}
			// Recorded even when the address is empty and no map is opened.
			Statistic.insert(String.valueOf(staticstic + 1), mContext);
			MobclickAgent.onEvent(mContext, String.valueOf(staticstic + 1));
			break;
		case R.id.makeprice_item_url:

			Intent intent = new Intent(mContext, MyWebActivity.class);
			intent.putExtra("url", mCurrMakePrice.getWapDetailUrl());
			// Opens the quote's mobile detail page and passes MyWebActivity a textLength extra of
			// 20.
			intent.putExtra("textLength", 20);
			mContext.startActivity(intent);
			break;

		}

	}

	// 弹出确认框，确认后拨打电话
	private void onTelClickListener() {

		// Asks for confirmation before dialling. "45" is recorded when the dialog opens and "47"
		// only when the user confirms.
		final String tel = mCurrMakePrice.getFirstTel();
		if (!TextUtils.isEmpty(tel)) {

			Statistic.insert("45", mContext);
			AlertDialog.Builder bs = new AlertDialog.Builder(mContext).setTitle(
					"拨打电话").setMessage("确定拨打电话:" + tel).setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							Statistic.insert("47", mContext);
							Uri uri = Uri.parse("tel:" + tel);
							// ACTION_CALL dials straight away and needs the CALL_PHONE permission
							// on Android.
							Intent it = new Intent(Intent.ACTION_CALL, uri);
							mContext.startActivity(it);
						}
					}).setNegativeButton("取消", null);
			AlertDialog d = bs.create();
			d.show();
		 }

	}

	//判断字符串是否为正数
	private boolean isNum(String text){
		boolean flag = false;
		if(!TextUtils.isEmpty(text)){
			// Accepts positive decimals only: "12", "12.5" and "0.5" match, while "0", "0.0", "05"
			// and "-3" do not. Empty or null text gives false.
			Pattern p=Pattern.compile("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])");
			Matcher m=p.matcher(text);
			flag = m.matches();
		}
		return flag;
	}
	
}
