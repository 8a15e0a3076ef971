package engine.app.providers;

import android.app.Activity;
import android.content.Context;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;

/**
 * Stand-in for the AdMob SDK's app-open ads, which can't be had here: see StandInAdProvider.
 */
public class AppOpenAdProvider extends StandInAdProvider {
    private static AppOpenAdProvider instance;

    private AppOpenAdProvider() {
        super("AdMob", 0xFF1565C0);
    }

    public static AppOpenAdProvider getInstance(Context context) {
        if (instance == null) instance = new AppOpenAdProvider();
        return instance;
    }

    public void cacheAppOpenAd(Activity activity, String adId, AdListener adListener, boolean sdkFlag) {
        cache(activity, AdType.APP_OPEN_ADMOB, adId, adListener);
    }

    public void showAppOpenAd(Activity activity, String adId, AdListener adListener) {
        showHeld(activity, AdType.APP_OPEN_ADMOB, "app-open ad", adListener);
    }
}
