/*
 * Shows related products for a big picture as a popup panel over a gray backdrop. initContent runs
 * a fixed sequence: it reads the product list, open time and merchant flag from the intent, sizes
 * the list and builds the adapters, wires the clicks and scroll handling, and plays the enter
 * animations. A row tap navigates to product detail or a web URL, reports the click, and closes
 * the panel. Back, the gray area and the parent view's finish callback all go through exit(),
 * which animates out once and finishes when the animation ends.
 */
package com.obtavel.android.ui.pictour.relativeproduct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.renew.news.model.RelativeProduct;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.share.component.core.act.BasePopuleActivity;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.pictour.relativeproduct.view.ScrollChildView;
import com.obtavel.android.ui.pictour.relativeproduct.view.ScrollParentView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/********************************
 * 大图相关产品列表
 ******************************** 
 */
public class RelativeProductListPopuleActivity extends BasePopuleActivity implements View.OnClickListener {
	private View grayView2;
	private RelativeLayout productListLayout;
	private ScrollParentView scrollParentView;
	private ScrollChildView scrollChildView;
	private NewsRecyleView recyclerView;
	protected LRecyclerViewAdapter recyclerAdapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Makes the first upward (dy <= 0) scroll event leave the child view's scroll flag unchanged;
	 * later ones set it to true.
	 */
	private boolean firstScroll = true;
	/**
	 * True selects the large rows with merchants. It also decides what a row tap opens and how the
	 * list height is computed.
	 */
	private boolean haveMerchant = true;
	/**
	 * Product count taken in initViews; it sizes the list and is passed to the scroll child view.
	 */
	private int itemCount = 0;
	/**
	 * Set on the first exit() call, so repeated back presses or taps don't restart the exit
	 * animation.
	 */
	private boolean isClosing;
	protected RelativeProductAdapter productAdapter;
	/**
	 * Static so the static report methods, which the adapter's merchant listeners also call, can
	 * read it. It holds the value from the most recently read intent.
	 */
	private static long openTime;
		
	/**
	 * Replaced by readIntent with the list carried in the intent.
	 */
	public ArrayList<RelativeProduct> products = new ArrayList<RelativeProduct>();
	

	/**
	 * 初始化视图组件
	 *
	 */
	private void initViews() {
		grayView2 = findViewById(R.id.gray_view);
		productListLayout = findViewById(R.id.relative_product_list_layout);
		scrollParentView = findViewById(R.id.mScrollParentView);
		scrollChildView = findViewById(R.id.mScrollChildView);
		recyclerView = findViewById(R.id.mRecyclerView);
		recyclerView.setPullRefreshEnabled(false);
		itemCount = products.size();
		if(itemCount <= 0){
			recyclerView.setVisibility(View.GONE);
		}else {
			recyclerView.setVisibility(View.VISIBLE);
			scrollChildView.setDateSize(itemCount);
			// The list height in dp is built from the row count. Without merchants, each of up to
			// 4 rows adds 90: 3 products give 270dp, and 6 give 360dp and clear the child view's
			// scroll flag.
			int showHeight = 0;
			if(!haveMerchant){
				for(int i = 0; i < itemCount; i++){
					if(i > 3){
						break;
					}
					showHeight += 90;
				}
				scrollChildView.setNeedScroll(true);
				if(itemCount == 4){
					
				}else if(itemCount > 4){
					scrollChildView.setNeedScroll(false);
				}
				
			}else {
				// With merchants, only the first two rows count, and null rows add nothing. A row
				// adds 223 with merchants and 174 without. Then 7 is added for exactly two items,
				// or 14 for more. For example, with 3 items where only the first has merchants,
				// the height is 223 + 174 + 14 = 411dp and the scroll flag is cleared.
				for(int i = 0; i < itemCount; i++){
					RelativeProduct product = products.get(i);
					if(product == null){
						continue;
					}
					if(i >= 2){
						continue;
					}
					if(product.getMerchants() != null && product.getMerchants().size() > 0){
						showHeight += 223;
					}else {
						showHeight += 174;
					}
				}
				
				scrollChildView.setNeedScroll(true);
				if(itemCount == 2){
					showHeight += 7;
				}else if(itemCount > 2){
					showHeight += 14;
					scrollChildView.setNeedScroll(false);
				}
				
			}

			
			DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
			// The cast requires the list's parent to be a LinearLayout. The width is set to the
			// full screen width from the application's display metrics.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
			params.width = dm.widthPixels;
			params.height = DensityUtils.dpToPx(showHeight);
			recyclerView.setLayoutParams(params);
		}

		// haveMerchant is passed as the adapter's layout choice, so merchant mode uses the large
		// rows. The LRecyclerViewAdapter wrapper is what setGrayClick attaches the row click
		// listener to.
		productAdapter = new RelativeProductAdapter(this, products, haveMerchant);
		recyclerAdapter= new LRecyclerViewAdapter(this, productAdapter);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(recyclerAdapter);
		
	}

	/**
	 * 关闭进入动画
	 */
	private void disableTransition() {
		// Passing 0, 0 removes the window transition, so only the custom view animations play.
		try {
			overridePendingTransition(0, 0);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 动画
	 */
	private void animateView(int drawableid, int time, View view,
							 Animation.AnimationListener listener) {
		if (view != null) {
			try {
				Animation animation = AnimationUtils.loadAnimation(this,
						drawableid);
				// Fill-after keeps the animation's end state on the view; after the exit
				// animation, the panel stays where it ended until finish takes effect.
				animation.setFillAfter(true);
				animation.setDuration(time);
				if (listener != null) {
					animation.setAnimationListener(listener);
				}
				view.startAnimation(animation);
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 点击事件处理
	 */
	private void setGrayClick() {
		// Must run after initViews, because grayView2, scrollParentView, recyclerAdapter and
		// recyclerView are used here.
		grayView2.setOnClickListener(this);
		scrollParentView.setFinishCallBack(new ScrollParentView.FinishCallback() {
			@Override
			public void onFinish() {
				exit();
			}
		});
		recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {

			@Override
			public void onItemLongClick(View view, int position) {

			}

			@Override
			public void onItemClick(View view, int position) {
				// An out-of-range position skips navigation, but every tap still ends in exit().
				if(products.size() > position){
					RelativeProduct product = products.get(position);
					if(product != null){
						// In merchant mode, a tap opens the product detail route with a
						// ProductPlain holding the id and reports with product_card_pro as the
						// from id. Otherwise it opens the row's URL in a web page and reports a
						// merchant click with the product id.
						if(haveMerchant){
							String id = product.getId() ;
							if(StringUtils.isNotEmpty(id)){
								//跳产品详情
								ProductPlain productPlain = new ProductPlain();
                                productPlain.setProID(id);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("intent_extra_data", productPlain);
                                bundle.putBoolean("intent_extra_data_ismore_product",false);
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();

								reportProductClick("product_card_pro",id);
							}
						}else {
							String jumpUrl = product.getUrl();
							String id = product.getId();
							if(StringUtils.isNotEmpty(jumpUrl)){
								WebViewUtils.openUrl(RelativeProductListPopuleActivity.this, jumpUrl);
								reportMerchantClick(id);
							}
						}
					}
				}
				exit();
			}
		});
		recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void onScrollUp() {

			}

			@Override
			public void onScrollDown() {

			}

			@Override
			public void onBottom() {

			}

			@Override
			public void onScrolled(int dx, int dy) {
				// A downward scroll (dy > 0) clears the child view's scroll flag. dy <= 0 sets the
				// flag to true, except on the first such event.
				if(dy <= 0){
					if(firstScroll){
						
					}else {
						scrollChildView.setNeedScroll(true);
					}
					firstScroll = false;
				}else {
					scrollChildView.setNeedScroll(false);
				}
			}

			@Override
			public boolean onHeaderStartPullDown() {
				return false;
			}
		});

	}

	/**
	 * 进入动画
	 */
	private void playEnterAnimation() {
		animateView(R.anim.renew_int_alpha, 400, grayView2, null);
		animateView(R.anim.news_setting_dialog_pop_bottom, 400,
				productListLayout, null);
	}

	/*
	 * 跳转本Activity
	 */
	public static void start(Context context, ArrayList<RelativeProduct> produces, long time, boolean haveMerchant){
		// A null context or list makes this a no-op. An empty list still starts the activity,
		// which then finishes itself in readIntent.
		if(context == null || produces == null){
			return ;
		}
		Intent intent = new Intent(context, RelativeProductListPopuleActivity.class);
		intent.putParcelableArrayListExtra("list",produces);
		intent.putExtra("openTime",time);
		intent.putExtra("haveMerchant",haveMerchant);
		context.startActivity(intent);
	}
	
	private void readIntent(){
		Intent intent = getIntent();
		products = intent.getParcelableArrayListExtra("list");
		// finish() only schedules closing, so the remaining reads and initContent's later steps
		// still run.
		if(products == null || products.size() == 0){
			finish();
		}
		// If the extra is missing, the open time defaults to the current time.
		openTime = intent.getLongExtra("openTime", System.currentTimeMillis());
		haveMerchant = intent.getBooleanExtra("haveMerchant", true);
	}
	
	/**
	 * Sends a from-to event built from the open time. The id goes into the extra as
	 * from_merchant_id only when it is non-empty. Any exception, including a JSON failure, is
	 * swallowed.
	 */
	public static void reportMerchantClick(String id){
		try{
			JSONObject extra = new JSONObject();
			if(StringUtils.isNotEmpty(id)){
				extra.put("from_merchant_id", id);
			}
			ZolEventReporter.sendFromToEventWithExtra(PresetEvents.guideCardDetailFromEvent(openTime), null, extra);
		}catch(Exception e){}
	}
	
	/**
	 * fromId and openTime build the from event, and toId is added as to_pro_id only when
	 * non-empty. Callers pass either a merchant id or the literal product_card_pro as fromId.
	 * Exceptions are swallowed.
	 */
	public static void reportProductClick(String fromId, String toId){
		try{
			JSONObject extra = new JSONObject();
			if(StringUtils.isNotEmpty(toId)){
				extra.put("to_pro_id", toId);
			}
			ZolEventReporter.sendFromToEventWithExtra(PresetEvents.photoArticleFromEvent(fromId, openTime), null, extra);
		}catch(Exception e){}
	}

	@Override
	protected void exit() {
		// The flag makes exit() run only once. The gray view fades out, and finish() runs when the
		// panel's slide-out animation ends.
		if (!isClosing) {
			isClosing = true;
			animateView(R.anim.renew_out_alpha, 400, grayView2, null);
			animateView(R.anim.news_setting_dialog_exit_bottom, 400,
					productListLayout, new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							finish();
						}
					});
		}
	}
	
	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.pictour_bigimage_relative_product_list_dialog_layout;
	}

	@Override
	protected void initContent() {
		readIntent();
		initViews();
		setGrayClick();
		disableTransition();
		playEnterAnimation();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.gray_view:
				exit();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so that it plays the exit animation instead of closing the activity
		// immediately.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
