package engine.app.config.data;

/**
 * Ad state that lives only as long as the process.
 */
public class AdState {
    /**
     * How many times the app has launched in this process; the app counts it.
     */
    public static int launchCounter;
}
