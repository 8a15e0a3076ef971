/*
 * Cache calls report loaded; show calls report closed or failed afterwards.
 */
package engine.app.listener;

import engine.app.ads.AdType;

/**
 * Told how a full-screen or app-open ad fares.
 */
public interface AdListener {
    void onFullAdLoaded();

    void onFullAdFailed(AdType adType, String reason);

    void onFullAdClosed();
}
