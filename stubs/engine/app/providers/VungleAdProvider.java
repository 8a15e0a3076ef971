package engine.app.providers;

import android.app.Activity;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the Vungle SDK, which can't be had here: see StandInAdProvider.
 */
public class VungleAdProvider extends StandInAdProvider {
    private static VungleAdProvider instance;

    private VungleAdProvider() {
        super("Vungle", 0xFF2E7D32);
    }

    public static VungleAdProvider getInstance() {
        if (instance == null) instance = new VungleAdProvider();
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_VUNGLE, "rectangle banner", adId, bannerListener);
    }

    /**
     * sdkFlag is ignored, and a new cache replaces any id still held from an earlier one.
     */
    public void cacheFullAd(Activity activity, String adId, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_VUNGLE, adId, adListener);
    }

    public void showFullAd(Activity activity, String adId, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_VUNGLE, "full ad", adListener);
    }
}
