/*
 * Runs a network diagnosis screen. When a network is available, tapping the diagnose button shows
 * a progress dialog, starts a background thread and schedules a timeout message. The thread
 * gathers host addresses, DHCP info, public IP, headers and ping output from NetworkMonitor and
 * posts them with a timestamp and user id as JSON text. Five seconds later the handler receives
 * the message, dismisses the dialog and shows the result layout, whatever the upload did. Pressing
 * back on the dialog removes the pending message, so the result never appears.
 */
package com.obtavel.android.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.ui.view.NetDiagnoseDialog;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;

public class NetDiagnose extends ZHActivity implements View.OnClickListener {

    private Button diagnoseButton;
    private Button backButton;
    private MAppliction application;
    private LinearLayout startLayout;
    private RelativeLayout resultLayout;
    private NetDiagnoseDialog progressDialog;
    /**
     * Message code that the handler treats as the end of the diagnosis wait.
     */
    public static final int MSG_TIMEOUT = 0;

    /**
     * 启动诊断线程
     */
    public void startDiagnose() {
        // The upload can throw IO exceptions and runs here, off the UI thread. Its outcome is
        // never reported to the screen, and failures are only printed.
        Thread dianoseThread = new Thread() {
            @Override
            public void run() {
                String ips = NetworkMonitor.getInstance().resolveHostAddresses();
                String dnsIp = NetworkMonitor.getInstance().getDhcpInfo();
                try {
                    // Each NetworkMonitor value is fetched while the body string is built, in the
                    // order written, before the post is sent.
                    NetConnect.postPlain(
                            "http://lib.wap.vendor.example/ipj/wapDns.php",
                                    "{\r\n" +
                                    "\"appip\" :" + NetworkMonitor.getInstance().fetchPublicIp() + ",\r\n" +
                                    "\"dnsip\" :\"" + dnsIp +  "\",\r\n" +
                                    "\"ips\" :\"" + ips + "\",\r\n" +
                                    "\"header\" :\r\n" +
                                    "\"" + NetworkMonitor.getInstance().fetchDotHeaders() + "\",\r\n "+
                                    "\"ping\" :\r\n" +
                                    "\"" + NetworkMonitor.getInstance().pingHosts() + "\",\r\n" +
                                    "\"time\" :\"" + System.currentTimeMillis() + "\",\r\n" +
                                    "\"userid\" :\"" + UserInfoStore.getUserId() + "\"\r\n" +
                                    "}"
                    );
                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        };
        dianoseThread.start();

    }

    /**
     * 显示诊断结果
     */
    public void showResult() {
        // The null check keeps this method callable even if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The start layout is left as it is, and only the result section is made visible.
        resultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.diagnose:
                MobclickAgent.onEvent(NetDiagnose.this, "1037");
                // Without a network, no thread or timeout is started, and only a toast is shown.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(NetDiagnose.this,
                            getResources().getString(R.string.net_diagnose_no_net),
                            Toast.LENGTH_LONG).show();
                } else {
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    startDiagnose();
                    // The result appears after this fixed 5000 ms delay, not when the thread
                    // finishes, so the thread may still be running at that point.
                    handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 5000);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_diagnose);
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        diagnoseButton = findViewById(R.id.diagnose);
        diagnoseButton.setOnClickListener(this);
        ThemeHelper.initTitleBar(NetDiagnose.this, true, false, false,
                getResources().getString(R.string.setting_net_diagnose), null, null);
        startLayout = findViewById(R.id.diagnose_start);
        resultLayout = findViewById(R.id.diagnose_result);
        progressDialog = new NetDiagnoseDialog(NetDiagnose.this);
        progressDialog.setCanceledOnTouchOutside(false);
        application = MAppliction.getInstance();
        application.attachSwipeBack(this);
        // Back on the dialog cancels the pending timeout, so a dismissed diagnosis never switches
        // to the result layout.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            handler.removeMessages(MSG_TIMEOUT);
                            break;
                        default:
                            break;
                    }
                }
                // Returning false lets the dialog handle the back key as usual after the message
                // is removed.
                return false;
            }
        });

    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMEOUT:
                    showResult();
                    break;
                default:
                    break;
            }
        }
    };
}
