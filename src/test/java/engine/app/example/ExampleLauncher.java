/*
 * setup() runs ExampleActivity's onCreate synchronously, so when get() returns, the banner
 * waterfall has finished and the launch full ad is already showing. The test then walks both view
 * trees for their text, clicks Close and idles the looper so the closed callback's Log line is
 * printed.
 */
package engine.app.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts ExampleActivity, prints the text it shows, presses Close on the full-ad placeholder and
 * prints the Log lines. Run it with: mvn -B test -Dtest=ExampleLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
    @Test
    public void launch() {
        // Set before the Activity starts, so the Log lines written during onCreate reach stdout as
        // they happen.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        System.out.println("Activity shows: " + texts(activity.getWindow().getDecorView()));
        // Null if the launch ad was blocked or never loaded, and then the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View fullAd = dialog.findViewById(android.R.id.content);
        System.out.println("Full ad shows: " + texts(fullAd));
        ((ViewGroup) ((ViewGroup) fullAd).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk: a TextView gives its text in brackets, and a ViewGroup gives its
     * children's texts in order. Any other view gives nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "] ";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
