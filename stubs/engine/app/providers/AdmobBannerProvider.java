package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the AdMob SDK's banner ads, which can't be had here: see StandInAdProvider.
 */
public class AdmobBannerProvider extends StandInAdProvider {
    private static AdmobBannerProvider instance;

    private AdmobBannerProvider() {
        super("AdMob", 0xFF1565C0);
    }

    public static AdmobBannerProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobBannerProvider();
        return instance;
    }

    public void loadBanner(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.BANNER_ADMOB, "header banner", adId, bannerListener);
    }
}
