/*
 * Reads the primary and secondary hosts of the current environment config once, at class load, and
 * exposes them under several constant names. apiHost, sharedConfigA, apiBaseUrl and baseUrl all
 * hold the primary host.
 */
package com.obtavel.android.data;

import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.manager.DeviceInfo;

public class CommonParams {
    public static final String primaryHost = EnvConfigHolder.INSTANCE.getCurrentConfig2().getPrimaryHost();
    public static final String secondaryHost  = EnvConfigHolder.INSTANCE.getCurrentConfig2().getSecondaryHost();

    /** The API host, under the names the URL tables use. */
    public static final String apiHost = primaryHost;
    public static final String sharedConfigA = primaryHost;
    public static final String apiBaseUrl = primaryHost;
    public static final String baseUrl = primaryHost;

    /** The host of the web pages. */
    public static final String sharedConfigB = secondaryHost;

    /**
     * Starts with "&" so it is appended after an existing query; for example, version code 123
     * gives "&v=123&sa=and".
     */
    public static String getVersionParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("&v=").append(DeviceInfo.getInstance().appVersionCode).append("&sa=and");
        return builder.toString();
    }
}
