package com.obtavel.android.checkprice.ui.assemble;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.DataStatusView;

public class PriceAssemblePreview extends ZHActivity implements View.OnClickListener
{
	private static final String TAG = "PriceAssemblePreview";
	
	private Button backButton;
	public WebView webView;
	
	private TextView titleView;
	private DataStatusView statusView;
	private ProgressBar progressBar;
	
	/**
	 * Read once in onCreate; the first load and every retry reuse this same string, which is null
	 * when the intent carries no "html" extra.
	 */
	private String htmlContent;
	
	/**
	 * Starts true so that a load with no error ends with the status view hidden; onReceivedError
	 * sets it false and the retry tap sets it back to true.
	 */
	private boolean loadSuccess = true;
	/**
	 * Caps the title width in ems so that long page titles from onReceivedTitle do not take over
	 * the header.
	 */
	private int titleMaxEms = 8;
	
	
	private MAppliction mApp;
	
	private void initViews()
	{
		webView = findViewById(R.id.myweb);
		backButton = findViewById(R.id.back);
		titleView = findViewById(R.id.title);
		statusView = findViewById(R.id.progress);
		progressBar = findViewById(R.id.web_view_progress_bar);
		
		titleView.setMaxEms(titleMaxEms);
	}
	
	/**
	 * initViews must run first, because loadWebContent and its callbacks use the webView,
	 * progressBar, titleView and statusView fields it fills.
	 */
	private void initAll()
	{
		initViews();
		loadWebContent();
	}
	
	/**
	 * Takes the WebView's default user agent and replaces it with the one UserAgentBuilder builds
	 * from it. When a network is up but it is not Wi-Fi, NetworkUtil's network info is refreshed
	 * first, before the builder runs.
	 */
	private void setUserAgent(){
		String originUserAgent = webView.getSettings().getUserAgentString();
		if(NetworkUtil.isNetworkAvailable(this) && !NetworkMonitor.getInstance().isWifiConnected()) {
			NetworkUtil.refreshNetworkInfo(this);
		}
		String userAgentWithZAppEx = new UserAgentBuilder().buildUserAgent(this, originUserAgent);
		webView.getSettings().setUserAgentString(userAgentWithZAppEx);
	}
	
	private void loadWebContent()
	{
		
		webView.getScale();
		
		setUserAgent();
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);

				webView.getSettings().setDomStorageEnabled(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.setInitialScale(100);
				webView.getSettings().setDatabaseEnabled(true);
				// An app-private directory named "database", used below as the geolocation
				// database path.
				String dbPath = this.getApplicationContext()
						.getDir("database", Context.MODE_PRIVATE).getPath();

			webView.getSettings().setGeolocationEnabled(true);
				webView.getSettings().setGeolocationDatabasePath(dbPath);
				webView.getSettings().setDomStorageEnabled(true);
				webView.getSettings().setAppCacheEnabled(true);
				webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
				
				
		webView.setWebChromeClient(new WebChromeClient()
		{

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Geolocation prompts from the page are handed to
				// FileChooserChromeClient.askForLocation, together with this activity, the origin
				// and the callback.
				FileChooserChromeClient.askForLocation(PriceAssemblePreview.this, origin, callback);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress)
			{
				progressBar.setProgress(newProgress);
				// At 100 the bar is hidden; any lower value shows it again, so a later reload
				// brings the bar back.
				if(newProgress == 100)
				{
					progressBar.setVisibility(View.GONE);
				}
				else
				{
					if(progressBar.getVisibility() == View.GONE){
						progressBar.setVisibility(View.VISIBLE);
					}
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTouchIconUrl(WebView view, String url,
					boolean precomposed) {
				super.onReceivedTouchIconUrl(view, url, precomposed);
			}

			@Override
			public void onReceivedTitle(WebView view, String title)
			{
				// The page's own title becomes the header text, which is cut to titleMaxEms.
				titleView.setText(title);
				super.onReceivedTitle(view, title);
			}
		
		});
		
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl)
			{
				// Replaces the failed content with about:blank and marks the load as failed, so
				// the onPageFinished that follows shows the ERROR status.
				view.loadUrl("about:blank");
				loadSuccess = false;
			}
			
			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
			{
				// Both buttons and the back key cancel the handler, so the page is not loaded once
				// its certificate check has failed.
				AlertDialog.Builder builder = new AlertDialog.Builder(PriceAssemblePreview.this);
				builder.setMessage("ssl证书验证失败");
				builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
		             public void onClick(DialogInterface dialog, int which) {
		                    //取消请求网页
		                    handler.cancel();
		            }
		        });
		        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		                    //取消加载网页
		                    handler.cancel();               
		            }
		        });
		        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
		                                
		            public boolean onKey(DialogInterface dialog, int keyCode,
		                            KeyEvent event) {
		                // Only the release of the back key is handled and consumed here; every
		                // other key returns false so the dialog processes it normally.
		                if(event.getAction()==KeyEvent.ACTION_UP && keyCode== KeyEvent.KEYCODE_BACK){
		                	//取消加载网页
		                	handler.cancel();
		                	dialog.dismiss();
		                	return true;
		                }
		                return false;
		            }
		        });
		        AlertDialog dialog = builder.create();     
		        dialog.setOwnerActivity(PriceAssemblePreview.this);
		        Activity activity = dialog.getOwnerActivity();
                // The dialog is shown only while its owner activity is not finishing.
                if (activity != null && !activity.isFinishing()) 
                {
                    dialog.show();
                }        
			}
			@Override
			public void onPageFinished(WebView view, String url)
			{
				// If loadSuccess is still true the status view is hidden; otherwise it switches to
				// ERROR and is shown, and a tap on it retries.
				if(loadSuccess)
				{
					statusView.setVisibility(View.GONE);
				}
				else
				{
					statusView.setStatus(DataStatusView.Status.ERROR);
					statusView.setVisibility(View.VISIBLE);
				}
				super.onPageFinished(view, url);
			}
			
			@Override 
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				// Hides any error status left from an earlier attempt as soon as a new load
				// begins.
				if (statusView.getVisibility() == View.VISIBLE)
				{
					statusView.setVisibility(View.GONE);
				}
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				if (url.startsWith("app://product/")) {
					String[] params = url.split("/");
					String proId = params.length > 3 ? params[3] : null;
					String catId = params.length > 4 ? params[4] : null;
					ProductPlain productPlain = new ProductPlain();
					productPlain.setProID(proId);
					productPlain.setSubcateID(catId);
					productPlain.setName("");
					productPlain.setPic("");
					Bundle bundle = new Bundle();
					bundle.putParcelable("intent_extra_data", productPlain);
					bundle.putBoolean("intent_extra_data_ismore_product", false);
					ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		// Loads the HTML as a string with no base or history URL, so it does not depend on a
		// network address of its own.
		webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
	}

	private void bindListeners()
	{
		statusView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back:
				finish();
				break;
			// R.id.progress is the status view. A tap resets the flag before reloading, so only a
			// new error can show the error state again.
			case R.id.progress:
				loadSuccess = true;
				webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Night mode is applied before setContentView. htmlContent is read before initAll, because
		// loadWebContent loads it straight away.
		super.onCreate(savedInstanceState);
		ThemeHelper.applyNightMode(this);
		setContentView(R.layout.price_assemble_preview);
		super.setMobclickPath(true, TAG);
		mApp = MAppliction.getInstance();
		htmlContent = this.getIntent().getStringExtra("html");
		
		initAll();
		bindListeners();
	}
}
