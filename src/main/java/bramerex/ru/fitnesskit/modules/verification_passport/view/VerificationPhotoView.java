package bramerex.ru.fitnesskit.modules.verification_passport.view;

import bramerex.ru.fitnesskit.base.BaseView;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData;

public interface VerificationPhotoView extends BaseView {

    PrePaymentData getPrePaymentInfo();
}
