/*
 * Each slot loads straight from its key and reports to the listener before returning, so a null or
 * empty key fails with "No ad id" when online.
 */
package engine.app.providers;

import android.app.Activity;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the in-house ad server's client, which can't be had here: see StandInAdProvider.
 * Each slot loads by its key; the full ad shows its source and target.
 */
public class InhouseAdProvider extends StandInAdProvider {

    public InhouseAdProvider() {
        super("In-house", 0xFF424242);
    }

    public void loadTopBanner(Activity activity, String key, BannerListener bannerListener) {
        load(activity, AdType.BANNER_INHOUSE, "header banner", key, bannerListener);
    }

    public void loadBannerLarge(Activity activity, String key, BannerListener bannerListener) {
        load(activity, AdType.BANNER_INHOUSE, "large banner", key, bannerListener);
    }

    public void loadBannerRectangle(Activity activity, String key, BannerListener bannerListener) {
        load(activity, AdType.BANNER_INHOUSE, "rectangle banner", key, bannerListener);
    }

    public void loadNativeMedium(Activity activity, String key, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_INHOUSE, "native medium", key, bannerListener);
    }

    public void loadNativeLarge(Activity activity, String key, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_INHOUSE, "native large", key, bannerListener);
    }

    public void loadNativeGrid(Activity activity, String key, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_INHOUSE, "native grid", key, bannerListener);
    }

    public void showFullAd(Activity activity, String key, String source, String target, AdListener adListener) {
        show(activity, key + "\n" + source + " -> " + target, adListener);
    }
}
