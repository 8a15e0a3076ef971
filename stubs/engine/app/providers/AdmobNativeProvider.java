package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.BannerListener;

/**
 * Stand-in for the AdMob SDK's native ads, which can't be had here: see StandInAdProvider.
 */
public class AdmobNativeProvider extends StandInAdProvider {
    private static AdmobNativeProvider instance;

    private AdmobNativeProvider() {
        super("AdMob", 0xFF1565C0);
    }

    public static AdmobNativeProvider getInstance(Context context) {
        if (instance == null) instance = new AdmobNativeProvider();
        return instance;
    }

    public void loadNative(Activity activity, String adId, boolean large, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_ADMOB, large ? "native large" : "native medium", adId, bannerListener);
    }

    public void loadNativeGrid(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_ADMOB, "native grid", adId, bannerListener);
    }

    public void loadNativeRectangle(Activity activity, String adId, BannerListener bannerListener) {
        load(activity, AdType.NATIVE_ADMOB, "native rectangle", adId, bannerListener);
    }
}
