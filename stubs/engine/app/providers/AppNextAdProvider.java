package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the AppNext SDK, which can't be had here: see StandInAdProvider.
 */
public class AppNextAdProvider extends StandInAdProvider {
    private static AppNextAdProvider instance;

    private AppNextAdProvider() {
        super("AppNext", 0xFF6D4C41);
    }

    public static AppNextAdProvider getInstance(Context context) {
        if (instance == null) instance = new AppNextAdProvider();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_APPNEXT, "header banner", adId, bannerListener);
    }

    public void loadBannerLarge(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_APPNEXT, "large banner", adId, bannerListener);
    }

    public void loadBannerRectangle(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_APPNEXT, "rectangle banner", adId, bannerListener);
    }

    public void loadNativeMedium(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_APPNEXT, "native medium", adId, bannerListener);
    }

    public void loadNativeLarge(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_APPNEXT, "native large", adId, bannerListener);
    }

    public void cacheFullAd(Activity activity, String adId, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_APPNEXT, adId, adListener);
    }

    public void showFullAd(Activity activity, String adId, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_APPNEXT, "full ad", adListener);
    }
}
