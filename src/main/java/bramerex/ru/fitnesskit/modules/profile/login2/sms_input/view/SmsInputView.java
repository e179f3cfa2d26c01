/*
 * SMS input view contract: it supplies the phone, stops the timer and shows a wrong code.
 */
package bramerex.ru.fitnesskit.modules.profile.login2.sms_input.view;

import bramerex.ru.fitnesskit.base.BaseView;

public interface SmsInputView extends BaseView {

    String getPhoneNumber();

    void stopTimer();

    void wrongSmsCode();
}
