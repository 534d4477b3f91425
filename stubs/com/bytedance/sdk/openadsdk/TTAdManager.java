/*
 * Stand-in for the bytedance ad SDK, which no registry serves and which is not rebuilt here: it
 * serves no ad and says so, so that the app's code after an ad runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
