/*
 * Every field is a static, mutable value shared by the whole process, so whatever one caller sets
 * is seen by every later caller until it is set again. The slot lists, the AdMob fallback ids and
 * the thresholds are inputs. The in-house source and target fields are outputs that a show writes.
 * Nothing here is reset on its own, which is why AdsHelperTest clears each list and sets each
 * threshold in setUp.
 */
package engine.app.config.data;

import java.util.ArrayList;
import java.util.List;

import engine.app.config.model.AdConfigEntry;

/**
 * The ad configuration that AdsHelper reads. Every list is empty until the app fills it, so
 * AdsHelper returns at once for a slot that has no entries. Thresholds are numbers in strings.
 */
public class AdConfig {
    /**
     * Each list is one slot's waterfall in index order: the index a caller passes picks the entry,
     * and an index at or past the size makes AdsHelper return without calling any listener.
     */
    public static List<AdConfigEntry> appOpenProviders = new ArrayList<>();
    public static List<AdConfigEntry> bannerHeaderProviders = new ArrayList<>();
    public static List<AdConfigEntry> bannerLargeProviders = new ArrayList<>();
    public static List<AdConfigEntry> bannerRectangleProviders = new ArrayList<>();
    public static List<AdConfigEntry> nativeMediumProviders = new ArrayList<>();
    public static List<AdConfigEntry> nativeLargeProviders = new ArrayList<>();
    public static List<AdConfigEntry> launchFullAdProviders = new ArrayList<>();
    public static List<AdConfigEntry> navFullAdProviders = new ArrayList<>();
    public static List<AdConfigEntry> exitFullAdProviders = new ArrayList<>();

    // Ad ids of the AdMob fallback, used for a provider name that no slot knows.
    public static String admobBannerId;
    /**
     * For an unknown provider name, AdsHelperTest expects these ids to be used in place of the
     * entry's own adId.
     */
    public static String admobLargeId;
    public static String admobRectangleId;
    public static String admobNativeMediumId;
    public static String admobFullAdsId;

    /**
     * A malformed value such as "two" behaves as 0, as AdUtils.toInt gives, so the gated ad shows
     * at once.
     */
    public static String launchFullAdsThreshold;
    public static String launchFullAdsRepeatThreshold;
    public static String navFullAdsThreshold;
    public static String exitFullAdsThreshold;

    // Source and target of the in-house full ad last shown in each slot.
    public static String navInhouseSource;
    public static String navInhouseTarget;
    public static String launchInhouseSource;
    public static String launchInhouseTarget;
    public static String exitInhouseSource;
    public static String exitInhouseTarget;
}
