/*
 * Drives the AdsHelper singleton through every slot under Robolectric. Each test fills AdConfig
 * and calls a cache method. It then usually calls a show method and compares the ordered listener
 * calls in calls with the expected list, and the shown dialog's text with the expected text. Cache
 * calls must come before show calls, because the tests expect loaded from the cache and closed or
 * failed from the show. Because AdConfig, AdState and the helper are static and outlive a test,
 * setUp resets all of them before each test.
 */
package engine.app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import engine.app.config.data.AdConfig;
import engine.app.config.data.AdState;
import engine.app.config.model.AdConfigEntry;
import engine.app.listener.AdListener;
import engine.app.listener.BannerListener;
import engine.app.providers.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class AdsHelperTest {
    private final AdsHelper helper = AdsHelper.getInstance();
    /**
     * Each test compares this whole list, so an extra, missing or reordered callback fails it.
     */
    private final List<String> calls = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private Activity activity;

    /** Records every listener call as a line, a loaded view by its text. */
    private class Recorder implements AdListener, BannerListener {
        public void onFullAdLoaded() { calls.add("loaded"); }
        /**
         * Both failure callbacks record the same line, so the AdType name is what tells one
         * failure from another.
         */
        public void onFullAdFailed(AdType adType, String reason) { calls.add("failed " + adType); }
        public void onFullAdClosed() { calls.add("closed"); }
        /**
         * The cast requires every loaded view to be a TextView; its text is provider and form, a
         * newline, then the ad id.
         */
        public void onBannerAdLoaded(View view) { calls.add("view " + ((TextView) view).getText()); }
        public void onBannerAdFailed(AdType adType, String reason) { calls.add("failed " + adType); }
    }

    @Before
    public void setUp() throws Exception {
        // setup() takes the Activity through create, start and resume before any ad call uses it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Nulls AdsHelper's private static instance, so the next getInstance call builds a fresh
        // helper; if the field were renamed, getDeclaredField would throw NoSuchFieldException and
        // every test would fail here.
        Field instance = AdsHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The lists are static, so without this the entries one test adds would still be tried in
        // the next.
        for (List<AdConfigEntry> list : Arrays.asList(AdConfig.appOpenProviders, AdConfig.bannerHeaderProviders,
                AdConfig.bannerLargeProviders, AdConfig.bannerRectangleProviders, AdConfig.nativeMediumProviders,
                AdConfig.nativeLargeProviders, AdConfig.launchFullAdProviders, AdConfig.navFullAdProviders,
                AdConfig.exitFullAdProviders)) {
            list.clear();
        }
        // Zero thresholds let every gated show through; the gate tests raise them themselves.
        AdConfig.launchFullAdsThreshold = AdConfig.launchFullAdsRepeatThreshold = "0";
        AdConfig.navFullAdsThreshold = AdConfig.exitFullAdsThreshold = "0";
        // Counter 1 with repeat threshold 0, and launch count 0 with threshold 0, let the launch
        // ad show in launchFullAdIsCachedShownAndClosed.
        AdState.launchCounter = 1;
        AdUtils.setLaunchCount(activity, 0);
        AdUtils.setFullAdsCount(activity, 0);
    }

    /**
     * Leaves the in-house fields null; the in-house test sets them itself.
     */
    private static AdConfigEntry entry(String providerName, String adId) {
        AdConfigEntry entry = new AdConfigEntry();
        entry.providerName = providerName;
        entry.adId = adId;
        return entry;
    }

    /**
     * A null active network is what AdUtils.isNetworkConnected reads as offline.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The shown placeholder's text, after pressing its Close button. */
    private String closeShownAd() {
        // Null when no dialog has opened in this test, and then the next line throws, so call this
        // only after a show that is meant to open one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The layout must be the first child of the content frame, with the text at child 0 and
        // the Close button at child 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) layout.getChildAt(0)).getText().toString();
        layout.getChildAt(1).performClick();
        // Dialog dismiss listeners run through a handler message, so idling the main looper lets
        // any such work finish before the test checks calls.
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    private void assertCalls(String... expected) {
        assertEquals(Arrays.asList(expected), calls);
    }

    @Test
    public void appOpenAdIsCachedShownAndClosed() {
        AdConfig.appOpenProviders.add(entry("Admob_OpenFullAds", "open-1"));
        helper.cacheAppOpenAd(activity, 0, recorder);
        helper.showAppOpenAds(activity, 0, recorder);
        assertEquals("AdMob app-open ad\nopen-1", closeShownAd());
        assertCalls("loaded", "closed");
    }

    @Test
    public void headerBannerWaterfallMovesPastAFailedEntry() {
        // This first entry is meant to fail, which drives the listener below on to the Unity entry
        // at index 1.
        AdConfig.bannerHeaderProviders.add(entry("Facebook_Banner", ""));
        AdConfig.bannerHeaderProviders.add(entry("Unity_Banner", "unity-1"));
        // The anonymous listener must change the index, which a captured local int can't allow, so
        // the index lives in this holder.
        IndexHolder index = new IndexHolder();
        helper.cacheBannerHeader(activity, index.getValue(), new BannerListener() {
            public void onBannerAdLoaded(View view) { recorder.onBannerAdLoaded(view); }

            public void onBannerAdFailed(AdType adType, String reason) {
                recorder.onBannerAdFailed(adType, reason);
                // Advance before retrying: each failure retries once with the next index, and a
                // retry past the last entry produces no call, so the chain stops.
                index.setValue(index.getValue() + 1);
                helper.cacheBannerHeader(activity, index.getValue(), this);
            }
        });
        assertCalls("failed BANNER_FACEBOOK", "view Unity header banner\nunity-1");
        // The index is 1 because exactly one retry happened: the Facebook entry at 0 failed and
        // the Unity entry at 1 loaded.
        assertEquals(1, index.getValue());
    }

    @Test
    public void largeBannerLoads() {
        AdConfig.bannerLargeProviders.add(entry("AppNext_Banner_Large", "next-1"));
        helper.cacheBannerLarge(activity, 0, recorder);
        assertCalls("view AppNext large banner\nnext-1");
    }

    @Test
    public void rectangleBannerLoads() {
        AdConfig.bannerRectangleProviders.add(entry("Vungle_Banner_Rectangle", "vungle-1"));
        helper.cacheBannerRectangle(activity, 0, recorder);
        assertCalls("view Vungle rectangle banner\nvungle-1");
    }

    @Test
    public void nativeAdsLoadInEachForm() {
        AdConfig.nativeMediumProviders.add(entry("Admob_Native_Medium", "medium-1"));
        AdConfig.nativeLargeProviders.add(entry("Startapp_Native_Large", "large-1"));
        helper.cacheNativeMedium(activity, 0, recorder);
        helper.cacheNativeLarge(activity, 0, recorder);
        // Grid and rectangle have no list of their own, and their texts carry medium-1, so both
        // are expected to load from nativeMediumProviders.
        helper.cacheNativeGrid(activity, 0, recorder);
        helper.cacheNativeRectangle(activity, 0, recorder);
        assertCalls("view AdMob native medium\nmedium-1", "view StartApp native large\nlarge-1",
                "view AdMob native grid\nmedium-1", "view AdMob native rectangle\nmedium-1");
    }

    @Test
    public void launchFullAdIsCachedShownAndClosed() {
        AdConfig.launchFullAdProviders.add(entry("Admob_FullAds", "launch-1"));
        helper.cacheLaunchFullPageAd(activity, 0, recorder);
        helper.showFullAdsOnLaunch(activity, 0, recorder);
        assertEquals("AdMob full ad\nlaunch-1", closeShownAd());
        assertCalls("loaded", "closed");
    }

    @Test
    public void navFullAdIsCachedAndShownPlainAndForced() {
        AdConfig.navFullAdProviders.add(entry("Inmobi_Full_Ads", "inmobi-1"));
        helper.cacheNavFullPageAd(activity, 0, recorder);
        helper.showFullAds(activity, 0, recorder);
        assertEquals("InMobi full ad\ninmobi-1", closeShownAd());
        // The test caches only once, yet the expected calls hold a second loaded before the forced
        // show's closed.
        helper.showForcedFullAds(activity, 0, recorder);
        assertEquals("InMobi full ad\ninmobi-1", closeShownAd());
        assertCalls("loaded", "closed", "loaded", "closed");
    }

    @Test
    public void exitFullAdIsCachedShownAndClosed() {
        AdConfig.exitFullAdProviders.add(entry("Facebook_Full_Page_Ads", "exit-1"));
        helper.cacheExitFullPageAd(activity, 0, recorder);
        helper.showFullAdsOnExit(activity, 0, recorder);
        assertEquals("Facebook full ad\nexit-1", closeShownAd());
        assertCalls("loaded", "closed");
    }

    @Test
    public void releaseDropsTheFacebookFullAd() {
        AdConfig.navFullAdProviders.add(entry("Facebook_Full_Page_Ads", "nav-1"));
        helper.cacheNavFullPageAd(activity, 0, recorder);
        // With the held Facebook ad dropped, the show reports failed with its AdType and opens no
        // dialog.
        helper.releaseAds();
        helper.showFullAds(activity, 0, recorder);
        assertCalls("loaded", "failed FULL_ADS_FACEBOOK");
    }

    @Test
    public void anIndexPastTheListCallsNoListener() {
        AdConfig.bannerHeaderProviders.add(entry("Admob_Banner", "banner-1"));
        AdConfig.navFullAdProviders.add(entry("Admob_FullAds", "nav-1"));
        // Index 1 on one-entry lists, and show calls on the empty launch and exit lists: none of
        // these may call a listener.
        helper.cacheBannerHeader(activity, 1, recorder);
        helper.cacheNavFullPageAd(activity, 1, recorder);
        helper.showFullAdsOnLaunch(activity, 0, recorder);
        helper.showFullAdsOnExit(activity, 0, recorder);
        assertCalls();
    }

    @Test
    public void unknownNamesFallBackToAdmobWithTheGlobalId() {
        // The unknown names must load AdMob with these global ids; the entries' own ids own-1 and
        // own-2 appear in no expected text.
        AdConfig.admobBannerId = "global-banner";
        AdConfig.admobFullAdsId = "global-full";
        AdConfig.bannerHeaderProviders.add(entry("Nobody_Banner", "own-1"));
        AdConfig.navFullAdProviders.add(entry("Nobody_FullAds", "own-2"));
        helper.cacheBannerHeader(activity, 0, recorder);
        helper.cacheNavFullPageAd(activity, 0, recorder);
        helper.showFullAds(activity, 0, recorder);
        assertEquals("AdMob full ad\nglobal-full", closeShownAd());
        assertCalls("view AdMob header banner\nglobal-banner", "loaded", "closed");
    }

    @Test
    public void launchCacheClaimsAdmobAndFacebookFromNavAndExit() {
        AdConfig.launchFullAdProviders.add(entry("Admob_FullAds", "launch-1"));
        AdConfig.launchFullAdProviders.add(entry("Facebook_Full_Page_Ads", "launch-2"));
        // addAll puts the same entry objects into the nav and exit lists.
        AdConfig.navFullAdProviders.addAll(AdConfig.launchFullAdProviders);
        AdConfig.exitFullAdProviders.addAll(AdConfig.launchFullAdProviders);
        helper.cacheLaunchFullPageAd(activity, 0, recorder);
        helper.cacheLaunchFullPageAd(activity, 1, recorder);
        // Drops the two launch loads, so only what the nav and exit cache calls report is checked.
        calls.clear();
        for (int index = 0; index < 2; index++) {
            helper.cacheNavFullPageAd(activity, index, recorder);
            helper.cacheExitFullPageAd(activity, index, recorder);
        }
        // With the AdMob and Facebook full ads already cached for launch, caching them for nav or
        // exit must call no listener at all.
        assertCalls();
    }

    @Test
    public void inhouseFullAdLoadsAndShowsOnlyOnline() {
        AdConfigEntry inhouse = entry("Inhouse_FullAds", "");
        inhouse.inhouseSource = "home";
        inhouse.inhouseTarget = "store";
        AdConfig.navFullAdProviders.add(inhouse);
        helper.cacheNavFullPageAd(activity, 0, recorder);
        helper.showFullAds(activity, 0, recorder);
        // The placeholder names the in-house source and target as "source -> target".
        assertEquals("In-house full_ads\nhome -> store", closeShownAd());
        // The show records the shown ad's target in AdConfig.
        assertEquals("store", AdConfig.navInhouseTarget);
        goOffline();
        helper.cacheNavFullPageAd(activity, 0, recorder);
        helper.showFullAds(activity, 0, recorder);
        // Offline, the second cache call reports nothing and the show fails with FULL_ADS_INHOUSE.
        assertCalls("loaded", "closed", "failed FULL_ADS_INHOUSE");
    }

    @Test
    public void launchShowsOnlyWhenBothCountsPassTheirThresholds() {
        AdConfig.launchFullAdProviders.add(entry("Unity_Full_Ads", "unity-1"));
        helper.cacheLaunchFullPageAd(activity, 0, recorder);
        AdConfig.launchFullAdsThreshold = "2";
        AdConfig.launchFullAdsRepeatThreshold = "1";
        AdUtils.setLaunchCount(activity, 1);
        AdState.launchCounter = 2;
        // Launch count 1 is below threshold 2, so this show is blocked and, like every blocked
        // launch show, reports closed without opening a dialog.
        helper.showFullAdsOnLaunch(activity, 0, recorder);
        AdUtils.setLaunchCount(activity, 2);
        AdState.launchCounter = 1;
        // Launch count 2 now reaches threshold 2, but counter 1 does not exceed repeat threshold
        // 1, so the show is blocked again.
        helper.showFullAdsOnLaunch(activity, 0, recorder);
        assertCalls("loaded", "closed", "closed");
        assertEquals(null, ShadowDialog.getLatestDialog());
        AdState.launchCounter = 2;
        // Launch count 2 reaches 2 and counter 2 exceeds 1, so this show opens the dialog.
        helper.showFullAdsOnLaunch(activity, 0, recorder);
        assertEquals("Unity full ad\nunity-1", closeShownAd());
    }

    @Test
    public void exitShowsOnlyFromTheThresholdLaunchOn() {
        AdConfig.exitFullAdProviders.add(entry("AppNext_Full_Ads", "next-1"));
        helper.cacheExitFullPageAd(activity, 0, recorder);
        AdConfig.exitFullAdsThreshold = "2";
        AdUtils.setLaunchCount(activity, 1);
        // Launch count 1 is below exit threshold 2, so the show reports closed and opens no
        // dialog; at count 2 below, it shows.
        helper.showFullAdsOnExit(activity, 0, recorder);
        assertCalls("loaded", "closed");
        assertEquals(null, ShadowDialog.getLatestDialog());
        AdUtils.setLaunchCount(activity, 2);
        helper.showFullAdsOnExit(activity, 0, recorder);
        assertEquals("AppNext full ad\nnext-1", closeShownAd());
    }

    @Test
    public void forcedFallbackWaitsForTheFullAdsCountAndResetsIt() {
        AdConfig.admobFullAdsId = "global-full";
        AdConfig.navFullAdProviders.add(entry("Nobody_FullAds", "own-1"));
        helper.cacheNavFullPageAd(activity, 0, recorder);
        AdConfig.navFullAdsThreshold = "3";
        AdUtils.setFullAdsCount(activity, 2);
        // Full ads count 2 is below nav threshold 3, so no dialog opens; unlike the launch and
        // exit gates, no closed call is made either, as the final list shows.
        helper.showForcedFullAds(activity, 0, recorder);
        assertEquals(null, ShadowDialog.getLatestDialog());
        AdUtils.setFullAdsCount(activity, 3);
        helper.showForcedFullAds(activity, 0, recorder);
        assertEquals("AdMob full ad\nglobal-full", closeShownAd());
        // A forced show that passes its gate resets the persisted count to 0.
        assertEquals(0, AdUtils.getFullAdsCount(activity));
        assertCalls("loaded", "closed");
    }

    @Test
    public void aBadThresholdReadsAsZero() {
        AdConfig.exitFullAdProviders.add(entry("Vungle_Full_Ads", "vungle-1"));
        helper.cacheExitFullPageAd(activity, 0, recorder);
        // "two" reads as 0, so launch count 0 already reaches it and the ad shows.
        AdConfig.exitFullAdsThreshold = "two";
        helper.showFullAdsOnExit(activity, 0, recorder);
        assertEquals("Vungle full ad\nvungle-1", closeShownAd());
        assertCalls("loaded", "closed");
    }
}
