/*
 * Screen contract for passport verification. It toggles the verification spinner, reports
 * verified, not verified or not sent, and hands the presenter the pre-payment data.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.view;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData;

public interface VerificationPassportView extends BaseView {

    void showVerificationProgress();

    void hideVerificationProgress();

    void passportSuccessfulVerified();

    void passportNotVerified();

    void passportNotSent();

    PrePaymentData getPrePaymentInfo();
}
