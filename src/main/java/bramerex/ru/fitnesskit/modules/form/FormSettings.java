/*
 * Static strings for the form module, read from the application context's resources once at class
 * initialization. The user agreement text is kept as two separate parts. PHONE_FORMAT is a literal
 * mask whose underscore groups hold three, three, two and two characters.
 */
package bramerex.ru.fitnesskit.modules.form;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class FormSettings {

    public static String COUNTRY_CODE = FitnessKitApp.getAppContext().getString(R.string.form_settings_country_code);
    public static String USER_AGREEMENT_FIRST_PART = FitnessKitApp.getAppContext().getString(R.string.form_settings_apply_on);
    public static String USER_AGREEMENT_SECOND_PART = FitnessKitApp.getAppContext().getString(R.string.form_settings_data_processing);
    public static String TITLE = FitnessKitApp.getAppContext().getString(R.string.form_settings_title);
    // PHONE FORMAT
    public static String PHONE_FORMAT = " ([___]) [___]-[__]-[__]";
}
