/*
 * Mutable static analytics values, read by AnalyticsManager when it activates the SDK and builds
 * the profile.
 */
package bramerex.ru.fitnesskit.app.analytics;

public class AnalyticsSettings {
    public static String API_KEY = "";
    public static String CLUB_NAME_PROFILE_ATTRIBUTE = "club";
    /** Session timeout, seconds. */
    public static int LIFE_PERIOD = 60;
}
