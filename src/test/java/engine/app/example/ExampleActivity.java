/*
 * Shows the order an app must keep. AdConfig is filled before any cache call. The launch count and
 * counter are raised before the launch gate reads them. showFullAdsOnLaunch runs only from
 * onFullAdLoaded, so an ad is held when it is shown. The header banner retries through loadBanner
 * until an entry loads or the list runs out.
 */
package engine.app.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.ads.AdType;
import engine.app.ads.AdsHelper;
import engine.app.ads.IndexHolder;
import engine.app.config.data.AdConfig;
import engine.app.config.data.AdState;
import engine.app.config.model.AdConfigEntry;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;
import engine.app.providers.AdUtils;

/**
 * Uses the library as an app would: fills AdConfig, records its launch, loads the header banner
 * through an IndexHolder waterfall and shows the launch full ad once it is loaded.
 */
public class ExampleActivity extends Activity {
    private static final String TAG = "ExampleActivity";
    /**
     * A field rather than a local, so the recursive loadBanner calls and their listeners share one
     * index for the Activity's lifetime.
     */
    private final IndexHolder bannerIndex = new IndexHolder();
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);

        // This first entry is expected to fail, so the waterfall moves on to AdMob at index 1.
        AdConfig.bannerHeaderProviders.add(entry("Facebook_Banner", ""));
        AdConfig.bannerHeaderProviders.add(entry("Admob_Banner", "example-admob-banner"));
        AdConfig.launchFullAdProviders.add(entry("Admob_FullAds", "example-admob-full"));
        // On a first launch in a fresh process, the launch count becomes 1 and reaches threshold
        // 1. The counter goes from 0 to 1 and exceeds repeat threshold 0, so the ad shows.
        AdConfig.launchFullAdsThreshold = "1";
        AdConfig.launchFullAdsRepeatThreshold = "0";

        // Both counts must rise before the launch show reads them, which is why this comes before
        // the cache call whose listener shows the ad.
        AdUtils.setLaunchCount(this, AdUtils.getLaunchCount(this) + 1);
        AdState.launchCounter++;

        loadBanner();
        AdsHelper.getInstance().cacheLaunchFullPageAd(this, 0, new AdListener() {
            @Override
            public void onFullAdLoaded() {
                Log.i(TAG, "launch full ad loaded");
                // Passing this same listener means the show's closed or failed call reaches the
                // same logger.
                AdsHelper.getInstance().showFullAdsOnLaunch(ExampleActivity.this, 0, this);
            }

            @Override
            public void onFullAdFailed(AdType adType, String reason) {
                Log.i(TAG, "launch full ad failed: " + adType + " " + reason);
            }

            @Override
            public void onFullAdClosed() {
                Log.i(TAG, "launch full ad closed");
            }
        });
    }

    /**
     * Each failure advances the shared index and calls loadBanner again. The chain ends with a
     * loaded view added to the layout or, past the last entry, with no call at all.
     */
    private void loadBanner() {
        AdsHelper.getInstance().cacheBannerHeader(this, bannerIndex.getValue(), new BannerListener() {
            @Override
            public void onBannerAdLoaded(View view) {
                Log.i(TAG, "header banner " + bannerIndex.getValue() + " loaded");
                layout.addView(view);
            }

            @Override
            public void onBannerAdFailed(AdType adType, String reason) {
                Log.i(TAG, "header banner " + bannerIndex.getValue() + " failed: " + adType + " " + reason);
                bannerIndex.setValue(bannerIndex.getValue() + 1);
                loadBanner();
            }
        });
    }

    private static AdConfigEntry entry(String providerName, String adId) {
        AdConfigEntry entry = new AdConfigEntry();
        entry.providerName = providerName;
        entry.adId = adId;
        return entry;
    }
}
