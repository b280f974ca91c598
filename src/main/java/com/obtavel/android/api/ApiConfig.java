package com.obtavel.android.api;

import com.obtavel.android.data.CommonParams;

/**
 * The host of the app's /api/v1 and /api/v2 endpoints, under the names the callers use: the
 * current environment's api host.
 */
public class ApiConfig {
    public static final String API_HOST = CommonParams.apiHost;
    public static final String BASE_URL = CommonParams.apiHost;
    public static final String baseUrl = CommonParams.apiHost;
}
