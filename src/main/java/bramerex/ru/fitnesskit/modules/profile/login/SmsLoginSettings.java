/*
 * Login texts read from string resources through the application context once, when the class is
 * first used, so the app context must exist by then.
 */
package bramerex.ru.fitnesskit.modules.profile.login;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;

public class SmsLoginSettings {
    public static String SEND_TEXT = FitnessKitApp.getAppContext().getString(R.string.profile_login_settings_send_text);
    public static String DESCRIPTION = FitnessKitApp.getAppContext().getString(R.string.profile_login_settings_descr);
    public static String GET_SMS_CODE_TEXT = FitnessKitApp.getAppContext().getString(R.string.profile_login_settings_get_sms);
}
