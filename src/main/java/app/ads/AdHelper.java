package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads ads through the ad SDK. Whether an ad comes or not, the caller's next step runs afterwards.
 */
public final class AdHelper {
    private static AdHelper instance;
    private Activity activity;
    private boolean autoShow = true;

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    /** Ads are then made for this activity, whichever screen asks for them. */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** With auto-show off, a loaded interstitial is not shown; the next step runs all the same. */
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /**
     * Loads the ad codeId into container, or as an interstitial when container is null, then runs
     * next (which may be null).
     */
    public void load(Activity host, String codeId, ViewGroup container, Runnable next) {
        Activity owner = activity != null && !activity.isFinishing() ? activity : host;
        AdSdkHelper.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
                AdSlot slot = new AdSlot.Builder().setCodeId(codeId).build();
                AdSdkHelper.getAdManager().createAdNative(owner).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        fail(code, message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (!ads.isEmpty() && container != null) {
                            container.removeAllViews();
                            container.addView(ads.get(0).getExpressAdView());
                        } else if (!ads.isEmpty() && autoShow) {
                            ads.get(0).showInteractionExpressAd(owner);
                        }
                        if (next != null) {
                            next.run();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                Log.i("AdHelper", codeId + ": " + code + " " + message);
                if (next != null) {
                    next.run();
                }
            }
        });
    }
}
