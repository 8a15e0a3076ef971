/*
 * Holds no state of its own. The two counters persist across launches in one private preferences
 * file, unlike AdState.launchCounter, which starts over with each process. Every getter and setter
 * goes through preferences(), so all Contexts of the app read and write the same counts.
 */
package engine.app.providers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check, number parsing and the counts that the ad gates read, kept in SharedPreferences.
 */
public class AdUtils {
    private static final String PREFERENCES = "engine_ads";
    private static final String FULL_ADS_COUNT = "full_ads_count";
    private static final String LAUNCH_COUNT = "launch_count";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which reads as offline instead of throwing;
        // AdsHelperTest goes offline this way.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A missing or malformed number reads as 0.
     */
    public static int toInt(String value) {
        try {
            // Integer.parseInt throws NumberFormatException for null, for text such as "two" and
            // for values beyond int range such as 99999999999, so all of these give 0. A negative
            // number such as "-1" comes back unchanged.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getFullAdsCount(Context context) {
        return preferences(context).getInt(FULL_ADS_COUNT, 0);
    }

    public static void setFullAdsCount(Context context, int count) {
        // apply writes to disk later but updates the in-memory preferences at once, so a
        // getFullAdsCount right after sees the new count.
        preferences(context).edit().putInt(FULL_ADS_COUNT, count).apply();
    }

    public static int getLaunchCount(Context context) {
        return preferences(context).getInt(LAUNCH_COUNT, 0);
    }

    /**
     * The app records each launch here.
     */
    public static void setLaunchCount(Context context, int count) {
        preferences(context).edit().putInt(LAUNCH_COUNT, count).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
