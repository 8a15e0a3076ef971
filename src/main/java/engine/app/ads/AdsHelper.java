/*
 * Dispatches ad requests to the network named in configuration. Each public method takes an index
 * into one AdConfig provider list, reads that entry's providerName and adId, and calls the
 * matching provider to cache or show a banner, native, app-open or full-page ad. Methods return
 * void, so any outcome arrives through the listener passed in. The shared instance holds two flags
 * that link the launch, nav and exit full-ad caches. Launch and exit shows are gated by counts and
 * thresholds, and they call onFullAdClosed at once when a gate fails. Unmatched provider names
 * fall back to AdMob with a config-wide id, except for app-open ads.
 */
package engine.app.ads;

import android.app.Activity;
import android.util.Log;

import engine.app.config.data.AdConfig;
import engine.app.config.data.AdState;
import engine.app.config.model.AdConfigEntry;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;
import engine.app.providers.AdUtils;
import engine.app.providers.AdmobBannerProvider;
import engine.app.providers.AdmobFullAdProvider;
import engine.app.providers.AdmobNativeProvider;
import engine.app.providers.AppLovinAdProvider;
import engine.app.providers.AppNextAdProvider;
import engine.app.providers.AppOpenAdProvider;
import engine.app.providers.FacebookAdProvider;
import engine.app.providers.InhouseAdProvider;
import engine.app.providers.InmobiAdProvider;
import engine.app.providers.StartAppAdProvider;
import engine.app.providers.UnityAdProvider;
import engine.app.providers.VungleAdProvider;

public class AdsHelper {
    /**
     * Created lazily by getInstance. The request flags are instance fields, so callers must share
     * this one object for the launch, nav and exit caches to see each other's flags.
     */
    private static AdsHelper instance = null;

    // Once set, the nav and exit caches do not request another AdMob / Facebook full ad.
    private boolean admobFullRequested = false;
    /**
     * cacheLaunchFullPageAd sets these flags without checking them, while the nav and exit caches
     * check them first. Nothing in this class resets either flag, so once true it stays true for
     * the instance's lifetime.
     */
    private boolean facebookFullRequested = false;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private AdsHelper() {}

    /**
     * Double-checked creation. The outer test skips the lock once the instance exists. The inner
     * test stops a thread that waited on the lock from building a second instance, which would
     * have its own flags.
     */
    public static AdsHelper getInstance() {
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null) {
                    instance = new AdsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Requests an app-open ad for the entry at index. Only the Admob_OpenFullAds name is handled,
     * and there is no default branch, so any other name does nothing and the listener is not
     * called.
     */
    public void cacheAppOpenAd(Activity activity, int index, AdListener adListener) {
        // Only the upper bound is checked. An index at or past size returns silently without
        // calling the listener, and a negative index is not caught by this test.
        if (index >= AdConfig.appOpenProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.appOpenProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getAppOpenAdsCache " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        // Switching on a String throws NullPointerException when providerName is null; the same
        // holds for every switch below.
        switch (adConfigEntry.providerName) {
            case "Admob_OpenFullAds":
                AppOpenAdProvider.getInstance(activity).cacheAppOpenAd(activity, adConfigEntry.adId, adListener,true);
                break;
        }
    }

    /**
     * Loads the header banner from the provider listed at index. AdMob, Facebook, Unity, InMobi
     * and AppNext receive the entry's adId. StartApp takes the id through getInstance instead, and
     * AppLovin gets no id. The in-house provider ignores the id and uses the fixed key top_banner.
     */
    public void cacheBannerHeader(Activity activity, int index, BannerListener bannerListener) {
        if (index >= AdConfig.bannerHeaderProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.bannerHeaderProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewBannerHeader " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_Banner":
                AdmobBannerProvider.getInstance(activity).loadBanner(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Facebook_Banner":
                FacebookAdProvider.getInstance().loadBanner(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Startapp_Banner":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).loadBanner(activity, bannerListener);
                break;
            case "Applovin_Banner":
                AppLovinAdProvider.getInstance(activity).loadBanner(activity, bannerListener);
                break;
            case "Inhouse_Banner":
                new InhouseAdProvider().loadTopBanner(activity, "top_banner", bannerListener);
                break;
            case "Unity_Banner":
                UnityAdProvider.getInstance(activity).loadBanner(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Inmobi_Banner":
                InmobiAdProvider.getInstance(activity).loadBanner(activity, adConfigEntry.adId, bannerListener);
                break;
            case "AppNext_Banner":
                AppNextAdProvider.getInstance(activity).loadBanner(activity, adConfigEntry.adId, bannerListener);
                break;

            // Matching is exact and case-sensitive. For example, an entry named Admob_banner lands
            // here and loads an AdMob banner with AdConfig.admobBannerId instead of the entry's
            // own adId.
            default:
                AdmobBannerProvider.getInstance(activity).loadBanner(activity, AdConfig.admobBannerId, bannerListener);
        }
    }

    /**
     * Loads a large banner from bannerLargeProviders. The AdMob case goes through
     * AdmobFullAdProvider rather than the banner provider. The in-house case uses the fixed key
     * banner_large, and unknown names fall back to AdMob with AdConfig.admobLargeId.
     */
    public void cacheBannerLarge(Activity activity, int index, BannerListener bannerListener) {
        if (index >= AdConfig.bannerLargeProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.bannerLargeProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewBannerLarge " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_Banner_Large":
                AdmobFullAdProvider.getInstance(activity).loadBannerLarge(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Facebook_Banner_Large":
                FacebookAdProvider.getInstance().loadBannerLarge(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Applovin_Banner_Large":
                AppLovinAdProvider.getInstance(activity).loadBannerLarge(activity, bannerListener);
                break;
            case "Inhouse_Banner_Large":
                new InhouseAdProvider().loadBannerLarge(activity, "banner_large", bannerListener);
                break;
            case "AppNext_Banner_Large":
                AppNextAdProvider.getInstance(activity).loadBannerLarge(activity, adConfigEntry.adId, bannerListener);
                break;

            default:
                AdmobFullAdProvider.getInstance(activity).loadBannerLarge(activity, AdConfig.admobLargeId, bannerListener);
        }
    }

    /**
     * Same dispatch for rectangle banners, with Vungle and InMobi also accepted here. The in-house
     * case uses the fixed key banner_rectangle, and unknown names load AdMob's rectangle with
     * AdConfig.admobRectangleId.
     */
    public void cacheBannerRectangle(Activity activity, int index, BannerListener bannerListener) {
        if (index >= AdConfig.bannerRectangleProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.bannerRectangleProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewBannerRectangle " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_Banner_Rectangle":
                AdmobFullAdProvider.getInstance(activity).loadBannerRectangle(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Facebook_Banner_Rectangle":
                FacebookAdProvider.getInstance().loadBannerRectangle(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Applovin_Banner_Rectangle":
                AppLovinAdProvider.getInstance(activity).loadBannerRectangle(activity, bannerListener);
                break;
            case "Inhouse_Banner_Rectangle":
                new InhouseAdProvider().loadBannerRectangle(activity, "banner_rectangle", bannerListener);
                break;
            case "Vungle_Banner_Rectangle":
                VungleAdProvider.getInstance().loadBannerRectangle(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Inmobi_Banner_Rectangle":
                InmobiAdProvider.getInstance(activity).loadBannerRectangle(activity, adConfigEntry.adId, bannerListener);
                break;
            case "AppNext_Banner_Rectangle":
                AppNextAdProvider.getInstance(activity).loadBannerRectangle(activity, adConfigEntry.adId, bannerListener);
                break;

            default:
                AdmobFullAdProvider.getInstance(activity).loadBannerRectangle(activity, AdConfig.admobRectangleId, bannerListener);
        }
    }

    /**
     * Caches the full-page ad for the exit path. AdMob and Facebook are requested only while their
     * flags are false, so after a launch or nav cache for the same network this case does nothing
     * and calls no listener. Every other provider is requested on each call. Most cases pass false
     * as the last argument, but StartApp passes true.
     */
    public void cacheExitFullPageAd(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.exitFullAdProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.exitFullAdProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewExitCacheFullPageAd " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_FullAds":
                // The flag is set before the request, so a repeat call made while the first
                // request is still loading is also skipped.
                if (!admobFullRequested) {
                    admobFullRequested = true;
                    AdmobFullAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, false);
                }
                break;
            case "Facebook_Full_Page_Ads":
                if (!facebookFullRequested) {
                    facebookFullRequested = true;
                    FacebookAdProvider.getInstance().cacheFullAd(adConfigEntry.adId, activity, adListener, false);
                }

                break;
            case "Startapp_FullAds":

                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).cacheFullAd(adListener, true);
                break;
            case "Applovin_Full_Ads":
                AppLovinAdProvider.getInstance(activity).cacheFullAd(activity, adListener, false);

                break;
            // No in-house request is made. The listener is told the ad loaded if AdUtils reports a
            // network connection, and failed with FULL_ADS_INHOUSE otherwise, both synchronously
            // inside this call.
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(activity)) {
                    adListener.onFullAdLoaded();
                } else {
                    adListener.onFullAdFailed(AdType.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Unity_Full_Ads":
                UnityAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, false);

                break;
            case "Inmobi_Full_Ads":
                InmobiAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, false);

                break;
            case "Vungle_Full_Ads":
                VungleAdProvider.getInstance().cacheFullAd(activity, adConfigEntry.adId, adListener, false);

                break;
            case "AppNext_Full_Ads":
                AppNextAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, false);
                break;

            // The fallback caches an AdMob full ad with AdConfig.admobFullAdsId and neither checks
            // nor sets admobFullRequested.
            default:
                AdmobFullAdProvider.getInstance(activity).cacheFullAd(activity, AdConfig.admobFullAdsId, adListener, false);
        }
    }

    /**
     * Caches the launch full-page ad, passing true as the last argument to every provider. Unlike
     * the exit and nav caches, it sets the AdMob or Facebook flag without checking it. The launch
     * request therefore always goes out, and it then blocks later nav and exit requests for that
     * network.
     */
    public void cacheLaunchFullPageAd(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.launchFullAdProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.launchFullAdProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewLaunchCacheFullPageAd " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_FullAds":
                // For example, calling the launch cache and then the nav cache, both with
                // Admob_FullAds, produces one AdmobFullAdProvider.cacheFullAd call, because the
                // nav cache sees the flag already true.
                admobFullRequested = true;
                AdmobFullAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, true);
                break;
            case "Facebook_Full_Page_Ads":
                facebookFullRequested = true;
                FacebookAdProvider.getInstance().cacheFullAd(adConfigEntry.adId, activity, adListener, true);

                break;
            case "Startapp_FullAds":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).cacheFullAd(adListener, true);
                break;
            case "Applovin_Full_Ads":
                AppLovinAdProvider.getInstance(activity).cacheFullAd(activity, adListener, true);

                break;
            // Same connectivity-only check as the exit path; nothing is fetched.
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(activity)) {
                    adListener.onFullAdLoaded();
                } else {
                    adListener.onFullAdFailed(AdType.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Unity_Full_Ads":
                UnityAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, true);

                break;
            case "Inmobi_Full_Ads":
                InmobiAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, true);

                break;
            case "Vungle_Full_Ads":
                VungleAdProvider.getInstance().cacheFullAd(activity, adConfigEntry.adId, adListener, true);

                break;
            case "AppNext_Full_Ads":
                AppNextAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, true);
                break;

            // Like the other fallbacks, this one bypasses the request flags.
            default:
                AdmobFullAdProvider.getInstance(activity).cacheFullAd(activity, AdConfig.admobFullAdsId, adListener, true);
        }
    }

    /**
     * Loads a grid-style native ad from nativeMediumProviders, the same list that
     * cacheNativeMedium and cacheNativeRectangle read, so one index picks the same entry for all
     * three. In this method the in-house provider gets the entry's adId, whereas the other
     * in-house native calls use fixed keys.
     */
    public void cacheNativeGrid(Activity activity, int index, BannerListener bannerListener) {
        if (index >= AdConfig.nativeMediumProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.nativeMediumProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewNativeGrid " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_Native_Medium":
                AdmobNativeProvider.getInstance(activity).loadNativeGrid(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Facebook_Native_Medium":
                FacebookAdProvider.getInstance().loadNativeGrid(adConfigEntry.adId, activity, bannerListener);
                break;
            case "Startapp_Native_Medium":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).loadNativeGrid(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Applovin_Native_Medium":
                AppLovinAdProvider.getInstance(activity).loadNativeGrid(activity, bannerListener);
                break;
            case "Inhouse_Medium":
                new InhouseAdProvider().loadNativeGrid(activity, adConfigEntry.adId, bannerListener);
                break;

            default:
                AdmobNativeProvider.getInstance(activity).loadNativeGrid(activity, AdConfig.admobNativeMediumId, bannerListener);
        }
    }

    /**
     * Loads a large native ad from nativeLargeProviders. The AdMob and Facebook cases reuse their
     * loadNative methods with the flag set to true; cacheNativeMedium passes false. The in-house
     * case uses the key native_large, and unknown names fall back to AdMob with
     * AdConfig.admobLargeId.
     */
    public void cacheNativeLarge(Activity activity, int index, BannerListener bannerListener) {
        if (index >= AdConfig.nativeLargeProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.nativeLargeProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewNativeLarge " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_Native_Large":
                AdmobNativeProvider.getInstance(activity).loadNative(activity, adConfigEntry.adId, true, bannerListener);
                break;
            case "Facebook_Native_Large":
                FacebookAdProvider.getInstance().loadNative(activity, true, adConfigEntry.adId, bannerListener);
                break;
            case "Startapp_Native_Large":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).loadNativeLarge(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Applovin_Native_Large":
                AppLovinAdProvider.getInstance(activity).loadNativeLarge(activity, bannerListener);
                break;
            case "Inhouse_Large":
                new InhouseAdProvider().loadNativeLarge(activity, "native_large", bannerListener);
                break;
            case "AppNext_Native_Large":
                AppNextAdProvider.getInstance(activity).loadNativeLarge(activity, adConfigEntry.adId, bannerListener);
                break;

            default:
                AdmobNativeProvider.getInstance(activity).loadNative(activity, AdConfig.admobLargeId, true, bannerListener);
        }
    }

    /**
     * Loads a medium native ad. Names match cacheNativeLarge but end in _Medium, or Inhouse_Medium
     * for in-house, and the shared AdMob and Facebook loaders get false. Unknown names use
     * AdConfig.admobNativeMediumId.
     */
    public void cacheNativeMedium(Activity activity, int index, BannerListener bannerListener) {

        if (index >= AdConfig.nativeMediumProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.nativeMediumProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewNativeMedium " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_Native_Medium":
                AdmobNativeProvider.getInstance(activity).loadNative(activity, adConfigEntry.adId, false, bannerListener);
                break;
            case "Facebook_Native_Medium":
                FacebookAdProvider.getInstance().loadNative(activity, false, adConfigEntry.adId, bannerListener);
                break;
            case "Startapp_Native_Medium":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).loadNativeMedium(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Applovin_Native_Medium":
                AppLovinAdProvider.getInstance(activity).loadNativeMedium(activity, bannerListener);
                break;
            case "Inhouse_Medium":
                new InhouseAdProvider().loadNativeMedium(activity, "native_medium", bannerListener);
                break;
            case "AppNext_Native_Medium":
                AppNextAdProvider.getInstance(activity).loadNativeMedium(activity, adConfigEntry.adId, bannerListener);
                break;

            default:
                AdmobNativeProvider.getInstance(activity).loadNative(activity, AdConfig.admobNativeMediumId, false, bannerListener);
        }
    }

    /**
     * Reads the medium list and matches the same names as cacheNativeMedium. Only the AdMob case
     * and the fallback differ, calling loadNativeRectangle. Facebook, StartApp, AppLovin, in-house
     * and AppNext load the same medium format that cacheNativeMedium does.
     */
    public void cacheNativeRectangle(Activity activity, int index, BannerListener bannerListener) {
        if (index >= AdConfig.nativeMediumProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.nativeMediumProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewNativeRectangle " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_Native_Medium":
                AdmobNativeProvider.getInstance(activity).loadNativeRectangle(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Facebook_Native_Medium":
                FacebookAdProvider.getInstance().loadNative(activity, false, adConfigEntry.adId, bannerListener);
                break;
            case "Startapp_Native_Medium":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).loadNativeMedium(activity, adConfigEntry.adId, bannerListener);
                break;
            case "Applovin_Native_Medium":
                AppLovinAdProvider.getInstance(activity).loadNativeMedium(activity, bannerListener);
                break;
            case "Inhouse_Medium":
                new InhouseAdProvider().loadNativeMedium(activity, "native_medium", bannerListener);
                break;
            case "AppNext_Native_Medium":
                AppNextAdProvider.getInstance(activity).loadNativeMedium(activity, adConfigEntry.adId, bannerListener);
                break;

            default:
                AdmobNativeProvider.getInstance(activity).loadNativeRectangle(activity, AdConfig.admobNativeMediumId, bannerListener);
        }
    }

    /**
     * Caches the navigation full ad from navFullAdProviders, the list that showFullAds and
     * showForcedFullAds read with the same index. AdMob and Facebook are skipped once their flags
     * are set. Most providers get true as the last argument, while AppNext gets false.
     */
    public void cacheNavFullPageAd(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.navFullAdProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.navFullAdProviders.get(index);
        Log.d("AdsHelper ", "NewEngine getNewNavCacheFullPageAd " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_FullAds":
                if (!admobFullRequested) {
                    admobFullRequested = true;
                    AdmobFullAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, true);
                }
                break;
            case "Facebook_Full_Page_Ads":
                if (!facebookFullRequested) {
                    facebookFullRequested = true;
                    FacebookAdProvider.getInstance().cacheFullAd(adConfigEntry.adId, activity, adListener, true);
                }
                break;
            case "Startapp_FullAds":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).cacheFullAd(adListener, true);
                break;
            case "Applovin_Full_Ads":
                AppLovinAdProvider.getInstance(activity).cacheFullAd(activity, adListener, true);
                break;
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(activity)) {
                    adListener.onFullAdLoaded();
                } else {
                    adListener.onFullAdFailed(AdType.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Unity_Full_Ads":
                UnityAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, true);
                break;
            case "Inmobi_Full_Ads":
                InmobiAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, true);
                break;
            case "Vungle_Full_Ads":
                VungleAdProvider.getInstance().cacheFullAd(activity, adConfigEntry.adId, adListener, true);
                break;
            case "AppNext_Full_Ads":
                AppNextAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, false);
                break;

            default:
                AdmobFullAdProvider.getInstance(activity).cacheFullAd(activity, AdConfig.admobFullAdsId, adListener, true);
        }
    }

    /**
     * Only the Facebook provider is asked to destroy its ads; no other provider is called.
     */
    public void releaseAds() {
        FacebookAdProvider.getInstance().destroyAds();
    }

    /**
     * Shows the app-open ad for the entry at index. As in cacheAppOpenAd, only Admob_OpenFullAds
     * is handled and other names do nothing. The same index should be used for both calls so they
     * address the same entry.
     */
    public void showAppOpenAds(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.appOpenProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.appOpenProviders.get(index);
        Log.v("AdsHelper ", "NewEngine showAppOpenAds navigation " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_OpenFullAds":
                AppOpenAdProvider.getInstance(activity).showAppOpenAd(activity, adConfigEntry.adId, adListener);
                break;
        }
    }

    /**
     * Shows a navigation full ad from navFullAdProviders. For AppLovin, InMobi and Vungle it
     * requests a cache immediately before showing, within the same call. The in-house case shows
     * only when online and first records the entry's source and target in AdConfig. The fallback
     * is gated by a counter, unlike showFullAds.
     */
    public void showForcedFullAds(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.navFullAdProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.navFullAdProviders.get(index);
        Log.d("AdsHelper ", "NewEngine showForcedFullAds " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_FullAds":
                AdmobFullAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAdProvider.getInstance().showFullAd(adConfigEntry.adId, activity, adListener);
                break;
            case "Startapp_FullAds":
                // StartApp's show takes the adId after conversion by AdUtils.toInt, not the raw
                // string.
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).showFullAd(activity, AdUtils.toInt(adConfigEntry.adId), adListener);
                break;
            case "Applovin_Full_Ads":
                // Cache and show run back to back. AppLovin's cache here passes false, InMobi's
                // false and Vungle's true.
                AppLovinAdProvider.getInstance(activity).cacheFullAd(activity, adListener, false);
                AppLovinAdProvider.getInstance(activity).showFullAd(activity, adListener);
                break;
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(activity)) {
                    // Stores the entry's in-house source and target in shared AdConfig fields
                    // before showing, so those fields hold the values of the last in-house nav ad
                    // shown.
                    AdConfig.navInhouseSource = adConfigEntry.inhouseSource;
                    AdConfig.navInhouseTarget = adConfigEntry.inhouseTarget;
                    new InhouseAdProvider().showFullAd(activity, "full_ads", AdConfig.navInhouseSource, AdConfig.navInhouseTarget, adListener);
                }
                break;
            case "Unity_Full_Ads":
                UnityAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "Inmobi_Full_Ads":
                InmobiAdProvider.getInstance(activity).cacheFullAd(activity, adConfigEntry.adId, adListener, false);
                InmobiAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "Vungle_Full_Ads":
                VungleAdProvider.getInstance().cacheFullAd(activity, adConfigEntry.adId, adListener, true);
                VungleAdProvider.getInstance().showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "AppNext_Full_Ads":
                AppNextAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;

            default:
                // Shows only once the stored full-ads count reaches the threshold, then resets the
                // count to 0. For example, with a threshold of "3", a count of 2 shows nothing and
                // calls no listener, and a count of 3 resets to 0 and shows. This method never
                // raises the count itself.
                if (AdUtils.getFullAdsCount(activity) >= AdUtils.toInt(AdConfig.navFullAdsThreshold)) {
                    AdUtils.setFullAdsCount(activity, 0);
                    AdmobFullAdProvider.getInstance(activity).showFullAd(activity, AdConfig.admobFullAdsId, adListener);
                }
        }
    }

    /**
     * Shows the navigation full ad with no threshold, and the fallback shows AdMob with
     * AdConfig.admobFullAdsId unconditionally. Unlike showForcedFullAds, no provider is re-cached
     * before showing.
     */
    public void showFullAds(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.navFullAdProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.navFullAdProviders.get(index);
        Log.d("AdsHelper ", "NewEngine showFullAds  navigation " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        switch (adConfigEntry.providerName) {
            case "Admob_FullAds":
                AdmobFullAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAdProvider.getInstance().showFullAd(adConfigEntry.adId, activity, adListener);
                break;
            case "Startapp_FullAds":
                StartAppAdProvider.getInstance(activity, adConfigEntry.adId).showFullAd(activity, AdUtils.toInt(adConfigEntry.adId), adListener);
                break;
            case "Applovin_Full_Ads":
                AppLovinAdProvider.getInstance(activity).showFullAd(activity, adListener);
                break;
            case "Inhouse_FullAds":
                if (AdUtils.isNetworkConnected(activity)) {
                    AdConfig.navInhouseSource = adConfigEntry.inhouseSource;
                    AdConfig.navInhouseTarget = adConfigEntry.inhouseTarget;
                    new InhouseAdProvider().showFullAd(activity, "full_ads", AdConfig.navInhouseSource, AdConfig.navInhouseTarget, adListener);
                }
                break;
            case "Unity_Full_Ads":
                UnityAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "Inmobi_Full_Ads":
                InmobiAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "Vungle_Full_Ads":
                VungleAdProvider.getInstance().showFullAd(activity, adConfigEntry.adId, adListener);
                break;
            case "AppNext_Full_Ads":
                AppNextAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                break;

            default:
                AdmobFullAdProvider.getInstance(activity).showFullAd(activity, AdConfig.admobFullAdsId, adListener);
        }
    }

    /**
     * Shows the exit full ad only when the stored launch count reaches
     * AdConfig.exitFullAdsThreshold. Otherwise it calls onFullAdClosed at once, so the caller
     * continues as if the ad had been dismissed. For example, with a threshold of "2", the first
     * launch (count 1) shows nothing and the listener is closed immediately.
     */
    public void showFullAdsOnExit(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.exitFullAdProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.exitFullAdProviders.get(index);
        Log.d("AdsHelper ", "NewEngine showFullAdsOnExit " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);

        if (AdUtils.getLaunchCount(activity) >= AdUtils.toInt(AdConfig.exitFullAdsThreshold)) {
            switch (adConfigEntry.providerName) {
                case "Admob_FullAds":
                    AdmobFullAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                    break;
                case "Facebook_Full_Page_Ads":
                    FacebookAdProvider.getInstance().showFullAd(adConfigEntry.adId, activity, adListener);
                    break;
                case "Startapp_FullAds":
                    StartAppAdProvider.getInstance(activity, adConfigEntry.adId).showFullAd(activity, AdUtils.toInt(adConfigEntry.adId), adListener);
                    break;
                case "Applovin_Full_Ads":
                    AppLovinAdProvider.getInstance(activity).showFullAd(activity, adListener);
                    break;
                case "Inhouse_FullAds":
                    if (AdUtils.isNetworkConnected(activity)) {
                        // The exit path writes its own AdConfig source and target fields, separate
                        // from the nav and launch ones.
                        AdConfig.exitInhouseSource = adConfigEntry.inhouseSource;
                        AdConfig.exitInhouseTarget = adConfigEntry.inhouseTarget;
                        new InhouseAdProvider().showFullAd(activity, "exit_full_ads", AdConfig.exitInhouseSource, AdConfig.exitInhouseTarget, adListener);
                    }
                    break;
                case "Unity_Full_Ads":
                    UnityAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                    break;
                case "Inmobi_Full_Ads":
                    InmobiAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                    break;
                case "Vungle_Full_Ads":
                    VungleAdProvider.getInstance().showFullAd(activity, adConfigEntry.adId, adListener);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                    break;

                default:
                    AdmobFullAdProvider.getInstance(activity).showFullAd(activity, AdConfig.admobFullAdsId, adListener);

            }
        } else {
            adListener.onFullAdClosed();

        }
    }

    /**
     * Two gates must both pass before the launch ad shows. The stored launch count must reach
     * launchFullAdsThreshold, and AdState.launchCounter must be strictly greater than
     * launchFullAdsRepeatThreshold; if either fails, onFullAdClosed is called. For example, with
     * thresholds "2" and "1": launch count 1 closes at once, count 2 with launchCounter 1 closes,
     * and launchCounter 2 shows. Neither counter is changed here.
     */
    public void showFullAdsOnLaunch(Activity activity, int index, AdListener adListener) {
        if (index >= AdConfig.launchFullAdProviders.size()) return;
        AdConfigEntry adConfigEntry = AdConfig.launchFullAdProviders.get(index);
        Log.d("AdsHelper ", "NewEngine showFullAdsOnLaunch " + index + " " + adConfigEntry.providerName + " " + adConfigEntry.adId);
        // Logs the in-memory counter beside both converted thresholds, which are the three values
        // the gates below compare.
        Log.d("AdsHelper ", "showFullAdsOnLaunch: " + AdState.launchCounter +
                " " + AdUtils.toInt(AdConfig.launchFullAdsRepeatThreshold) +
                " " + AdUtils.toInt(AdConfig.launchFullAdsThreshold));
        if (AdUtils.getLaunchCount(activity) >= AdUtils.toInt(AdConfig.launchFullAdsThreshold)) {
            // The comparison is strict, so a counter equal to the repeat threshold still skips the
            // ad and reports closed.
            if (AdState.launchCounter > AdUtils.toInt(AdConfig.launchFullAdsRepeatThreshold)) {
                switch (adConfigEntry.providerName) {
                    case "Admob_FullAds":
                        AdmobFullAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                        break;

                    case "Facebook_Full_Page_Ads":
                        FacebookAdProvider.getInstance().showFullAd(adConfigEntry.adId, activity, adListener);
                        break;
                    case "Startapp_FullAds":
                        StartAppAdProvider.getInstance(activity, adConfigEntry.adId).showFullAd(activity, AdUtils.toInt(adConfigEntry.adId), adListener);
                        break;
                    case "Applovin_Full_Ads":
                        AppLovinAdProvider.getInstance(activity).showFullAd(activity, adListener);
                        break;
                    case "Inhouse_FullAds":
                        if (AdUtils.isNetworkConnected(activity)) {
                            AdConfig.launchInhouseSource = adConfigEntry.inhouseSource;
                            AdConfig.launchInhouseTarget = adConfigEntry.inhouseTarget;
                            // The fixed key launch_full_ads sets this apart from full_ads and
                            // exit_full_ads, which the nav and exit shows use.
                            new InhouseAdProvider().showFullAd(activity, "launch_full_ads", AdConfig.launchInhouseSource, AdConfig.launchInhouseTarget, adListener);
                        }
                        break;
                    case "Unity_Full_Ads":
                        UnityAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                        break;
                    case "Inmobi_Full_Ads":
                        InmobiAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                        break;
                    case "Vungle_Full_Ads":
                        VungleAdProvider.getInstance().showFullAd(activity, adConfigEntry.adId, adListener);
                        break;
                    case "AppNext_Full_Ads":
                        AppNextAdProvider.getInstance(activity).showFullAd(activity, adConfigEntry.adId, adListener);
                        break;

                    default:
                        AdmobFullAdProvider.getInstance(activity).showFullAd(activity, AdConfig.admobFullAdsId, adListener);
                        break;
                }
            }
            else{
                adListener.onFullAdClosed();
            }

        } else {
            // A launch count below launchFullAdsThreshold closes at once, before the repeat gate
            // or the provider is consulted.
            adListener.onFullAdClosed();
        }
    }
}
