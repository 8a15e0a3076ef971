package engine.app.providers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import engine.app.ads.AdType;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;

/**
 * Stand-in: no ad network SDK and no in-house ad server can be had here, so the provider
 * stand-ins in this folder share this plain work. A banner or native load hands back a solid
 * placeholder View in the network's colour that names the network, the slot and the ad id; a full
 * ad is held by id and shown as a full-screen placeholder Dialog with a Close button. Offline, or
 * with an empty ad id, a load or cache fails instead.
 */
abstract class StandInAdProvider {
    private final String network;
    private final int colour;
    /**
     * Each provider holds one id: a second cache replaces it, and closing any shown dialog clears
     * it, including the in-house full ad that is shown without a cache.
     */
    protected String heldAdId;

    StandInAdProvider(String network, int colour) {
        this.network = network;
        this.colour = colour;
    }

    void load(Activity activity, AdType adType, String slot, String adId, BannerListener bannerListener) {
        String reason = failure(activity, adId);
        if (reason != null) {
            bannerListener.onBannerAdFailed(adType, reason);
            return;
        }
        bannerListener.onBannerAdLoaded(text(activity, network + " " + slot + "\n" + adId));
    }

    void cache(Activity activity, AdType adType, String adId, AdListener adListener) {
        String reason = failure(activity, adId);
        if (reason != null) {
            adListener.onFullAdFailed(adType, reason);
            return;
        }
        heldAdId = adId;
        adListener.onFullAdLoaded();
    }

    /**
     * Shows the held ad, or tells the listener that there is none.
     */
    void showHeld(Activity activity, AdType adType, String slot, AdListener adListener) {
        if (heldAdId == null) {
            adListener.onFullAdFailed(adType, "No ad loaded");
            return;
        }
        show(activity, slot + "\n" + heldAdId, adListener);
    }

    /**
     * Closing the placeholder drops the held ad and tells the listener.
     */
    void show(Activity activity, String details, AdListener adListener) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(colour);
        layout.addView(text(activity, network + " " + details));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(view -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        // The dismiss listener runs for the Close button and for the back key alike, so both clear
        // the held id.
        dialog.setOnDismissListener(closed -> {
            heldAdId = null;
            adListener.onFullAdClosed();
        });
        dialog.show();
    }

    private TextView text(Activity activity, String text) {
        TextView textView = new TextView(activity);
        textView.setBackgroundColor(colour);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        return textView;
    }

    private static String failure(Activity activity, String adId) {
        // Connectivity is checked first, so offline with an empty id reports "Internet issue".
        if (!AdUtils.isNetworkConnected(activity)) return "Internet issue";
        if (adId == null || adId.isEmpty()) return "No ad id";
        return null;
    }
}
