/*
 * Holds the Facebook and AdMob ad identifiers as public static, non-final strings, so any code can
 * read or reassign them.
 */
package app.picker;

public class AdUnitIds {
    public static String fbNativeAdId = "FB_PLACEMENT_ID_1";
    public static String fbInterstitialAdId = "FB_PLACEMENT_ID_2";
    public static String fbBannerAdId = "FB_PLACEMENT_ID_3";
    public static String admobBannerAdUnitId = "ADMOB_AD_UNIT_ID_1";
    public static String admobInterstitialAdUnitId = "ADMOB_AD_UNIT_ID_2";
}
