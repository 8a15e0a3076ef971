package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the InMobi SDK, which can't be had here: see StandInAdProvider.
 */
public class InmobiAdProvider extends StandInAdProvider {
    private static InmobiAdProvider instance;

    private InmobiAdProvider() {
        super("InMobi", 0xFFAD1457);
    }

    /**
     * The context is ignored and one instance lives for the whole process, so every caller shares
     * one held full ad.
     */
    public static InmobiAdProvider getInstance(Context context) {
        if (instance == null) instance = new InmobiAdProvider();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_INMOBI, "header banner", adId, bannerListener);
    }

    public void loadBannerRectangle(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_INMOBI, "rectangle banner", adId, bannerListener);
    }

    public void cacheFullAd(Activity activity, String adId, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_INMOBI, adId, adListener);
    }

    public void showFullAd(Activity activity, String adId, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_INMOBI, "full ad", adListener);
    }
}
