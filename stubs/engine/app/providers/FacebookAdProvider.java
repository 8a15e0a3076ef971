package engine.app.providers;

import android.app.Activity;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the Facebook Audience Network SDK, which can't be had here: see StandInAdProvider.
 */
public class FacebookAdProvider extends StandInAdProvider {
    private static FacebookAdProvider instance;

    private FacebookAdProvider() {
        super("Facebook", 0xFF4527A0);
    }

    public static FacebookAdProvider getInstance() {
        if (instance == null) instance = new FacebookAdProvider();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_FACEBOOK, "header banner", adId, bannerListener);
    }

    public void loadBannerLarge(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_FACEBOOK, "large banner", adId, bannerListener);
    }

    public void loadBannerRectangle(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_FACEBOOK, "rectangle banner", adId, bannerListener);
    }

    public void loadNative(Activity activity, boolean large, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_FACEBOOK, large ? "native large" : "native medium", adId, bannerListener);
    }

    public void loadNativeGrid(String adId, Activity activity, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_FACEBOOK, "native grid", adId, bannerListener);
    }

    public void cacheFullAd(String adId, Activity activity, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_FACEBOOK, adId, adListener);
    }

    public void showFullAd(String adId, Activity activity, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_FACEBOOK, "full ad", adListener);
    }

    /**
     * Drops the held full ad; the banners and natives belong to whoever they were handed to.
     */
    public void destroyAds() {
        heldAdId = null;
    }
}
