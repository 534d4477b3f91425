package app.ads;

/**
 * Ids of the app at the statistics and ad services. The ad SDK is a stand-in here that serves no
 * ad, so these are placeholders.
 */
public final class AppIdProvider {
    public static final String umengAppKey = "umeng-app-key";
    /** With ads disabled no banner is loaded at all. */
    public static final boolean adsDisabled = false;
    /** In mode 2 the shared AdHelper is attached to the main screen with auto-show off. */
    public static final int adMode = 2;
    public static final String bannerId = "banner";
    public static final String feedId = "feed";
    public static final String interstitialId = "interstitial";

    private AppIdProvider() {
    }

    public static String getAppId() {
        return "ad-app-id";
    }
}
