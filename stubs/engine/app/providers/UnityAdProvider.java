package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the Unity Ads SDK, which can't be had here: see StandInAdProvider.
 */
public class UnityAdProvider extends StandInAdProvider {
    private static UnityAdProvider instance;

    private UnityAdProvider() {
        super("Unity", 0xFF212121);
    }

    public static UnityAdProvider getInstance(Context context) {
        if (instance == null) instance = new UnityAdProvider();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_UNITY, "header banner", adId, bannerListener);
    }

    /**
     * sdkFlag is ignored, and the held ad is cleared only when its placeholder dialog closes.
     */
    public void cacheFullAd(Activity activity, String adId, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_UNITY, adId, adListener);
    }

    public void showFullAd(Activity activity, String adId, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_UNITY, "full ad", adListener);
    }
}
