/*
 * Called once per load attempt; on failure the caller advances the index and loads again.
 */
package engine.app.listener;

import android.view.View;

import engine.app.ads.AdType;

/**
 * Told how a banner or native ad load fares: the loaded ad's View, or why it failed.
 */
public interface BannerListener {
    void onBannerAdLoaded(View view);

    void onBannerAdFailed(AdType adType, String reason);
}
