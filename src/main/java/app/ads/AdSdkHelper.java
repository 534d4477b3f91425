/*
 * Initializes and starts the TTAdSdk advertising SDK, and keeps its personalized-ads setting in
 * line with a stored preference. init goes through initSdk, which runs TTAdSdk.init only while the
 * initialized flag is still false. It then calls startSdk, which reports success at once when
 * isReady holds, or starts the SDK and forwards the result to the caller's callback. The static
 * initialized flag is the shared state, and isReady needs both it and the SDK's own readiness. The
 * personal-ads choice is kept in the "ADNotice" preferences under "isOpen": it is read when the
 * first config is built, and setPersonalAdsEnabled rewrites it and pushes it to the SDK.
 */
package app.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import jzfd.tpfandj.kbdwry.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkHelper {
    /**
     * Set to true after the first TTAdSdk.init and never reset, so later init calls go straight to
     * startSdk.
     */
    private static boolean initialized = false;

    private static void initSdk(TTAdSdk.Callback callback) {
        if (!initialized) {
            TTAdSdk.init(App.getInstance(), buildAdConfig());
            initialized = true;
        }
        startSdk(callback);
    }

    private static void startSdk(final TTAdSdk.Callback callback) {
        if (isReady()) {
            if (callback != null) callback.success();
            return;
        }
        // Both outcomes reach the caller unchanged, including the SDK's error code and message; a
        // null callback is allowed and simply ignored.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int i, String s) {
                if (callback != null) callback.fail(i, s);
            }

            @Override
            public void success() {
                if (callback != null) callback.success();
            }
        });
    }


    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static TTAdConfig buildAdConfig() {
        return new TTAdConfig.Builder()
                .appId(AppIdProvider.getAppId())
                .directDownloadNetworkType()
                .data(buildPersonalParam(isPersonalAdsEnabled()))
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .build();
    }

    /**
     * Builds a one-element JSON array, [{"name":"personal_ads_type","value":"1"}] when open is
     * true or the same entry with "0" otherwise; if building the JSON throws, the stack trace is
     * printed and an empty string is returned.
     */
    private static String buildPersonalParam(boolean open) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", open ? "1" : "0");
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isPersonalAdsEnabled() {
        // Defaults to true when nothing has been stored yet.
        return App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    public static void init(final TTAdSdk.Callback callback) {
        initSdk(callback);
    }

    public static boolean isReady() {
        return initialized && TTAdSdk.isSdkReady();
    }

    public static void setPersonalAdsEnabled(boolean open) {
        App.getInstance().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen", open).apply();
        // The pushed config carries only the data entry; it is sent after the preference write has
        // been queued with apply.
        TTAdConfig config = new TTAdConfig.Builder().data(buildPersonalParam(open)).build();
        TTAdSdk.updateAdConfig(config);
    }
}
