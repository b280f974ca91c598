/*
 * Trial detail screen, routed at /public/try/detail, that shows the trial's page in a bridged web
 * view with a floating task panel over it. initView reads the trial id, page url and source page
 * from the injected bundle, sets up the web clients, starts detail and share loading, registers
 * the view model observers and loads the page. The task panel is driven through LiveData:
 * taskFloatVisible shows the panel from a cached task result or asks for one, and taskResult
 * caches the result and sets visibility true again. Each pause sends a stay-time page view report
 * measured from the last resume.
 */
package com.obtavel.android.publictry.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PublicTryDetailLayoutBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.publictry.vm.PublicTryDetailViewModel;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.webviewdetail.stats.PageViewStats;
import com.obtavel.android.widget.webclient.BridgeWebViewClient;
import com.obtavel.android.widget.webclient.FileChooserChromeClient;

@Route(path = "/public/try/detail")
public class PublicTryDetailActivity extends MVVMActivity<PublicTryDetailViewModel, PublicTryDetailLayoutBinding> {
    private String tryId;
    private String url;

    private boolean fromNotification;
    private FileChooserChromeClient chromeClient;
    private BridgeWebViewClient webViewClient;
    private boolean loading;
    private boolean loadOk = true;
    /**
     * Holds the last task list result. Once it is set, showing the panel reuses it instead of
     * loading again.
     */
    private BaseResult taskResult;


    @Autowired
    public Bundle bundle;

    private String sourcePage;


    @Override
    protected int getLayoutId() {
        return R.layout.public_try_detail_layout;
    }

    private void observeViewModel() {
        // Any emission reloads the web page from url, so the view model can trigger a refresh.
        viewModel.reloadTrigger.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                loadPage();

            }
        });

        viewModel.taskFloatVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    setStatusBarColor(Color.parseColor(""));
                    // On the first show no tasks are cached, so loadTaskList fetches them. The
                    // taskResult observer then stores them and sets visibility true again, which
                    // takes the else branch and shows the panel.
                    if (taskResult == null) {
                        viewModel.loadTaskList();
                    } else {
                        binding.taskView.show(PublicTryDetailActivity.this,
                                taskResult,
                                viewModel.tryId.getValue());
                    }

                } else {
                    // Hiding the panel resets the status bar to white.
                    setStatusBarColor(Color.WHITE);

                }
            }
        });

        viewModel.taskResult.observe(this, new Observer<BaseResult>() {
            @Override
            public void onChanged(BaseResult result) {
                taskResult = result;
                viewModel.taskFloatVisible.setValue(true);
            }
        });

    }

    private void loadData() {

        viewModel.loadDetail();
        viewModel.loadShareConstructor(this);
    }

    private void initWebChromeClient() {
        //定义Web Chrome
        chromeClient = new FileChooserChromeClient(this) {
            @Override
            public void onProgressChanged(int newProgress) {
                binding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (binding.progressBar.getVisibility() == View.GONE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

        };
        binding.detailWebView.setWebChromeClient(chromeClient);

    }

    /**
     * Pushes the current login state into the web view. onActivityResult calls this when the user
     * returns from another screen.
     */
    public void syncLoginStatus() {
        if (LoginHelper.isLoggedIn()) {
            binding.detailWebView.setLoginInfo(true);
        } else {
            binding.detailWebView.setLoginInfo(false);

        }
    }


    private void initWebView() {
        binding.detailWebView.init(this);
        initWebChromeClient();
        initWebViewClient();

    }

    private void initWebViewClient() {
        webViewClient = new BridgeWebViewClient(this, binding.detailWebView) {
            @Override
            public void pageStarted(String url, Bitmap favicon) {
                loading = false;
            }

            @Override
            public boolean handleUrl(String url) {
                // The base handling runs for every url first, including the task panel scheme
                // checked below.
                boolean handled = super.handleUrl(url);
                // This scheme opens the task panel by loading the task list, and it always counts
                // as handled.
                if (url.startsWith("zolxb://showTryTaskPanel")) {
                    viewModel.loadTaskList();
                    return true;
                }

                if (handled) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for subresources are ignored. Only a main-frame failure marks the load as
                // failed and shows the error status view.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadOk = false;
                viewModel.dataStatusVisible.setValue(View.VISIBLE);
                viewModel.dataStatuses.setValue(DataStatusView.Status.ERROR);
            }
        };
        binding.detailWebView.setWebViewClient(webViewClient);


    }

    private void loadPage() {
        binding.detailWebView.loadUrl(url);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        fromNotification = getIntent().getBooleanExtra("isFromNotification", false);

        // bundle must be set. The keys "ID", "url" and "sourcePage" give the trial id, page url
        // and source label.
        tryId = bundle.getString("ID");
        url = bundle.getString("url");
        sourcePage = bundle.getString("sourcePage");
        viewModel.tryId.setValue(tryId);
        // The status view starts hidden, and onReceivedError shows it on failure.
        viewModel.dataStatusVisible.setValue(View.GONE);

        // The clients are attached before loadPage, so the first load already gets progress, url
        // handling and error reporting. The observers are also registered before the page loads.
        initWebView();
        loadData();
        observeViewModel();
        loadPage();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 1000 refresh the login state in the web view and reload the detail.
        // Other codes are ignored.
        switch (requestCode) {
            case 1:
            case 1000:
                syncLoginStatus();
                viewModel.loadDetail();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.detailWebView.destroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open task panel and consumes the key. Otherwise exitPage finishes the
        // screen, and the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.taskView.isShown()) {
                binding.taskView.close();
                return true;
            } else {
                exitPage();
            }
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.detailWebView.onPause();

        // Each pause reports the time since the last resume, so one visit can produce several
        // reports.
        reportStayTime();

    }


    @Override
    protected void onResume() {
        super.onResume();
        binding.detailWebView.onResume();
        // Marks the start of the stay interval that reportStayTime measures.
        opemTime = System.currentTimeMillis();
    }



    private void reportStayTime() {
        long closeTime = System.currentTimeMillis();

        // Stay time is in milliseconds. For example, a resume at 10000 and a pause at 25000
        // reports 15000.
        long stayTime = closeTime - opemTime;
        PageViewStats.sendContentPageView(this,
                PageViewStats.buildPageViewParams("", sourcePage, tryId, UserInfoStore.getUserId(), "", stayTime + ""));
    }

    public void exitPage() {
        // When the screen was opened from a notification, MainActivity is started with that flag
        // before this screen finishes.
        if (fromNotification) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isFromNotification", true);
            startActivity(intent);
        }
        finish();
    }

}
