package app.util;

import android.content.Context;

import jzfd.tpfandj.kbdwry.entity.ApiConfig;

/**
 * The app's HTTP settings. The base address is ApiConfig.baseUrl unless the system property
 * api.baseUrl names another (e.g. a server on this machine).
 */
public final class HttpConfig {
    private static String baseUrl = ApiConfig.baseUrl;

    private HttpConfig() {
    }

    public static void init(Context context) {
        baseUrl = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
