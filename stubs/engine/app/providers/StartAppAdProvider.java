package engine.app.providers;

import android.app.Activity;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the StartApp SDK, which can't be had here: see StandInAdProvider. As with the SDK,
 * getInstance takes the app id, which the banner and the full ad load with.
 */
public class StartAppAdProvider extends StandInAdProvider {
    private static StartAppAdProvider instance;
    private Activity activity;
    private String appId;

    private StartAppAdProvider() {
        super("StartApp", 0xFFBF360C);
    }

    public static StartAppAdProvider getInstance(Activity activity, String appId) {
        if (instance == null) instance = new StartAppAdProvider();
        instance.activity = activity;
        instance.appId = appId;
        return instance;
    }

    public void loadBanner(Activity activity, BannerListener bannerListener) {
        load(activity, AdType.BANNER_STARTAPP, "header banner", appId, bannerListener);
    }

    public void loadNativeMedium(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_STARTAPP, "native medium", adId, bannerListener);
    }

    public void loadNativeLarge(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_STARTAPP, "native large", adId, bannerListener);
    }

    public void loadNativeGrid(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_STARTAPP, "native grid", adId, bannerListener);
    }

    /**
     * Uses the activity and app id stored by the latest getInstance call rather than arguments,
     * and sdkFlag is ignored, as is the int id given to showFullAd.
     */
    public void cacheFullAd(AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.FULL_ADS_STARTAPP, appId, adListener);
    }

    public void showFullAd(Activity activity, int adId, AdListener adListener) {
        showHeld(activity, AdType.FULL_ADS_STARTAPP, "full ad", adListener);
    }
}
