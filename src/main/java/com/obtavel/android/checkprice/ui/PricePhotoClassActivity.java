/*
 * Shows a list of photo classes for a product passed in through the intent, loading them over the
 * network and using a status view while loading or after a failure. onCreate reads the product and
 * a flag, and the flag picks a series URL or a product URL. PhotoClassTask sends the request, and
 * the listeners either build the adapter for the RecyclerView or set the status view to ERROR.
 * Tapping the status view in ERROR retries the load, and onResume refreshes the adapter once it
 * exists.
 */
package com.obtavel.android.checkprice.ui;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.PhotoClassAdapter;
import com.obtavel.android.checkprice.api.PhotoClassParser;
import com.obtavel.android.checkprice.api.PriceUrls;
import com.obtavel.android.checkprice.model.PhotoClassItem;
import com.obtavel.android.checkprice.model.ProductParam;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.json.JSONException;

/**
 * 价格、图片分类界面
 */
public class PricePhotoClassActivity extends ZHActivity implements OnClickListener {
	private TextView titleView;
	private DataStatusView statusView;
	/**
	 * Product from the intent; when it is null, no views are bound and no request is made.
	 */
	private ProductPlain x = null;
	/**
	 * Chooses the series-level URL (series id) over the product-level one (product id), and is
	 * also passed on to the adapter.
	 */
	private boolean moreProduct;
	private RecyclerView photoList;
	PhotoClassAdapter adapter;
	private List<PhotoClassItem> photoClasses;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		systemBarTint.setStatusBarTintEnabled(true);
		systemBarTint.setStatusBarTintResource(R.color.status_home_blue_bar_bg);
		setContentView(R.layout.price_photo_class);
		x = getIntent().getParcelableExtra("intent_extra_data");
		moreProduct = getIntent().getBooleanExtra("intent_extra_data_ismore_product",false);

		initTitleBar();
		if (x != null) {
			photoList= findViewById(R.id.price_photo_class_list);
			statusView = findViewById(R.id.data_status);
			statusView.setOnClickListener(this);
			MAppliction.getInstance().addActivity(this);
			// The empty array is enough because doInBackground reads x and moreProduct from the
			// activity, not from its params.
			new PhotoClassTask().execute(new ProductParam[0]);
		}
	}

	private void initTitleBar() {
		titleView = findViewById(R.id.title);
		titleView.setText(getString(R.string.desc));
		titleView.setOnClickListener(this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			finish();
			overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
			break;
		case R.id.data_status:
			// Retry only from ERROR, so a tap while LOADING does not start a second request.
			if (statusView.getCurrentStatus() ==DataStatusView.Status.ERROR){
				statusView.setStatus(DataStatusView.Status.LOADING);
				new PhotoClassTask().execute(new ProductParam[0]);//refresh
			}
			break;
		default:
			break;
		}
	}

	class PhotoClassTask extends AsyncTask<ProductParam, Void, String> {
		@Override
		protected String doInBackground(ProductParam... params) {
			// Only queues the request with both listeners and returns null; results come back
			// through the listeners, not through onPostExecute.
			if (moreProduct) {
				NetContent.request(PriceUrls.getSeriesPhotoClassUrl(x.getSeriesId(), x.getSubcateId(), null),
						createResponseListener(), createErrorListener());
			} else {
				NetContent.request(PriceUrls.getPhotoClassUrl(x.getProId(), x.getSubcateId(), null),
						createResponseListener(), createErrorListener());
			}
			return null;

		}
	}

	private Response.Listener<String> createResponseListener() {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
			    try {
					photoClasses = PhotoClassParser.parsePhotoClasses(response);
					// A null parse result is treated like a failed request, so the tap-to-retry
					// path is available.
					if (photoClasses == null) {
						statusView.setStatus(DataStatusView.Status.ERROR);
					} else {
						// Each success hides the status view and sets a new adapter, layout
						// manager and animator, so a retry replaces the earlier list setup.
						statusView.setVisibility(View.GONE);
						adapter=new PhotoClassAdapter(x,moreProduct,photoClasses);
						photoList.setLayoutManager(new LinearLayoutManager(PricePhotoClassActivity.this));
						photoList.setItemAnimator(new DefaultItemAnimator());
						photoList.setAdapter(adapter);
					}
				} catch (JSONException e) {
					statusView.setStatus(DataStatusView.Status.ERROR);
					e.printStackTrace();
				}

			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// adapter is set only after a successful load, so a resume before the data arrives skips
		// refresh.
		if(adapter!=null){
			adapter.refresh();
		}
	}

	private Response.ErrorListener createErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Any network error shows ERROR, which turns the status view into the retry button
				// handled in onClick.
				statusView.setStatus(DataStatusView.Status.ERROR);
			}
		};
	}

}
