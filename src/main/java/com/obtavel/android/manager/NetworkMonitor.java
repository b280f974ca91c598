/*
 * Tracks whether the active network is Wi-Fi and builds network diagnostic text. updateWifiState
 * sets an atomic flag and the "Settings" key WifiState from the active connection type.
 * isWifiConnected returns that flag, and PhotoShowSettings relies on it. getNetworkTypeName and
 * getDhcpInfo return labels and DHCP details. fetchDotHeaders, resolveHostAddresses, fetchPublicIp
 * and pingHosts block on network calls or child processes on the calling thread.
 */
package com.obtavel.android.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.nettools.NetConnect;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;

public class NetworkMonitor {
    public String wifiInfo;
    /**
     * Starts false, so isWifiConnected reports false until updateWifiState sees a Wi-Fi
     * connection.
     */
    private AtomicBoolean wifiConnected = new AtomicBoolean(false);

    public static NetworkMonitor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Maps NetworkUtil's code to a label: 1 gives "WIFI", 2 to 4 give "2G" to "4G", and 0 or any
     * other value gives the unknown-type label.
     */
    public static String getNetworkTypeName() {
        int t = NetworkUtil.getNetworkType(MAppliction.getInstance());
        switch (t) {
            case 0:
                return "网络类型未知";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            case 1:
                return "WIFI";
        }
        return "网络类型未知";
    }


    /**
     * Returns DhcpInfo's toString text, or null when the Wi-Fi service or its DHCP data is not
     * available.
     */
    public String getDhcpInfo() {
        WifiManager manager = (WifiManager) MAppliction.getInstance().getSystemService(Context.WIFI_SERVICE);
        if (manager != null) {
            DhcpInfo dhcpInfo = manager.getDhcpInfo();
            return dhcpInfo != null ? dhcpInfo.toString() : null;
        } else {
            return null;
        }
    }

    public String fetchDotHeaders() {
        try {
            // The timestamp makes each request URL different, so a cached response for an earlier
            // URL is not reused.
            String url = "http://lib.wap.portal.example/dot.jpg?" + System.currentTimeMillis();
            HttpResponse mResponse = NetConnect.getResponse(url);
            HeaderIterator headerIterator = mResponse.headerIterator();
            String headerText = "";
            while (headerIterator.hasNext()) {
                // Each header is put in front of the text built so far, so the order is reversed:
                // headers A then B give "B ;\r\n A ;\r\n ". A transport error returns null
                // instead.
                headerText = headerIterator.nextHeader().toString() + " ;\r\n " + headerText;
            }
            return headerText;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves each host and puts its address in front, so results read last host first, each
     * followed by " ; ". A host that fails to resolve is skipped, and if none resolve the result
     * is an empty string.
     */
    public String resolveHostAddresses() {
        String[] hostArray = {"lib.wap.portal.example", "www.portal.example", "www.baidu.com", "www.taobao.com"};
        String dns = "";
        // The bound 4 must match the length of hostArray.
        for (int i = 0; i < 4; i++) {
            try {
                InetAddress ia = InetAddress.getByName(hostArray[i]);
                if (ia != null) {
                    dns = ia.getHostAddress() + " ; " + dns;
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
        return dns;
    }

    /**
     * Transport errors are thrown to the caller; an empty reply gives null.
     */
    public String fetchPublicIp() throws ClientProtocolException, IOException {
        String url = "http://pv.sohu.com/cityjson?ie=utf-8";
        String ip = NetConnect.getWithLog(url);
        if (!TextUtils.isEmpty(ip)) {

            // Keeps the text after the first "{" without its last two characters, then keeps the
            // part after the first ":". For example, "x{a:b};" becomes "a:b" and then "b".
            ip = ip.substring(ip.indexOf("{") + 1, ip.length() - 2);
            ip = ip.substring(ip.indexOf(":") + 1, ip.length());

        } else {
            ip = null;
        }
        return ip;
    }

    /**
     * Gives the result of the last updateWifiState call, not a live check of the connection.
     */
    public synchronized boolean isWifiConnected() {
        return wifiConnected.get();
    }

    /**
     * Runs the system ping three times per target, with a 100-second deadline each, and adds every
     * output line followed by CRLF. The seven targets run in order. A target whose process cannot
     * be started, or whose wait is interrupted, adds no lines beyond those already read.
     */
    public String pingHosts() {
        String[] hostArray = {"lib.wap.portal.example", "www.portal.example", "www.baidu.com", "www.taobao.com",
                "202.106.0.20", "202.96.209.133", "img2.portal.example s.portal-img.example"};
        StringBuffer result = new StringBuffer();
        // The bound 7 must match the length of hostArray.
        for (int i = 0; i < 7; i++) {
            try {

                Process mProcess = Runtime.getRuntime()
                        .exec("ping -c 3 -w 100 " + hostArray[i]);
                InputStream mInputStream = mProcess.getInputStream();
                BufferedReader mRreader = new BufferedReader(new InputStreamReader(mInputStream));
                try {
                    String itemResult;
                    while ((itemResult = mRreader.readLine()) != null) {
                        result.append(itemResult + "\r\n");
                    }
                    // Waits only after the output has been drained; the finally block destroys the
                    // process and closes the reader even if reading fails.
                    mProcess.waitFor();
                } finally {
                    mProcess.destroy();
                    mRreader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        String returnStr = result.toString();
        return returnStr;
    }

    /**
     * Only Wi-Fi or mobile changes the flag and WifiState. With no active network or another
     * network type, both keep their earlier values, although commit still runs. Any exception is
     * swallowed, and the state stays as it was.
     */
    public void updateWifiState() {
        try {
            // 获得网络连接服务
            ConnectivityManager connManager = (ConnectivityManager) MAppliction.getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
                SharedPreferences sp = MAppliction.getInstance().getSharedPreferences(
                        "Settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor e = sp.edit();
                // Wifi
                if (activeNetInfo != null
                        && (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                    wifiConnected.set(true);
                    e.putBoolean("WifiState", true);
                } else if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    wifiConnected.set(false);
                    e.putBoolean("WifiState", false);
                }
                e.commit();
            }
        } catch (Exception e) {
        }
    }


    private NetworkMonitor() {
    }

    private static class InstanceHolder {
        private final static NetworkMonitor instance = new NetworkMonitor();
    }
}
