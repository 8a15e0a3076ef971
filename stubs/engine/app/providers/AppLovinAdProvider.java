package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the AppLovin SDK, which can't be had here: see StandInAdProvider.
 * The SDK takes no ad id, so each placeholder names its slot's placement instead.
 */
public class AppLovinAdProvider extends StandInAdProvider {
    private static AppLovinAdProvider instance;

    private AppLovinAdProvider() {
        super("AppLovin", 0xFF00695C);
    }

    public static AppLovinAdProvider getInstance(Context context) {
        if (instance == null) instance = new AppLovinAdProvider();
        return instance;
    }

    public void loadBanner(Activity activity, BannerListener bannerListener) {
        load(activity, AdType.BANNER_APPLOVIN, "header banner", "banner", bannerListener);
    }

    public void loadBannerLarge(Activity activity, BannerListener bannerListener) {
        load(activity, AdType.BANNER_APPLOVIN, "large banner", "banner_large", bannerListener);
    }

    public void loadBannerRectangle(Activity activity, BannerListener bannerListener) {
        load(activity, AdType.BANNER_APPLOVIN, "rectangle banner", "banner_rectangle", bannerListener);
    }

    public void loadNativeMedium(Activity activity, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_APPLOVIN, "native medium", "native_medium", bannerListener);
    }

    public void loadNativeLarge(Activity activity, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_APPLOVIN, "native large", "native_large", bannerListener);
    }

    public void loadNativeGrid(Activity activity, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_APPLOVIN, "native grid", "native_grid", bannerListener);
    }

    public void cacheFullAd(Activity activity, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_APPLOVIN, "full_ads", adListener);
    }

    public void showFullAd(Activity activity, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_APPLOVIN, "full ad", adListener);
    }
}
