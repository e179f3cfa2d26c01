/*
 * Static settings for personal appointments: a title taken from string resources, and hour, minute
 * and second interval values.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class PersonalAppointmentSettings {
    /**
     * Resolved once, when the class is first loaded, so the application context must already exist
     * before any code touches this class.
     */
    public static String TITLE = FitnessKitApp.getAppContext().getString(R.string.personal_appoitment_settingstitle);
    public static int HOUR_INTERVAL = 1;
    public static int MINUTE_INTERVAL = 15;
    public static int SECONDS_INTERVAL = 60;
}
