package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the AdMob SDK's full-screen ads and large and rectangle banners, which can't be had here: see StandInAdProvider.
 */
public class AdmobFullAdProvider extends StandInAdProvider {
    private static AdmobFullAdProvider instance;

    private AdmobFullAdProvider() {
        super("AdMob", 0xFF1565C0);
    }

    public static AdmobFullAdProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobFullAdProvider();
        return instance;
    }

    public void loadBannerLarge(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_ADMOB, "large banner", adId, bannerListener);
    }

    public void loadBannerRectangle(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_ADMOB, "rectangle banner", adId, bannerListener);
    }

    public void cacheFullAd(Activity activity, String adId, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_ADMOB, adId, adListener);
    }

    public void showFullAd(Activity activity, String adId, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_ADMOB, "full ad", adListener);
    }
}
