/*
 * Ties the pre-payment view contract to BaseFragment with a PrePaymentPresenter type.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentPresenter

abstract class PrePaymentFragmentView : BaseFragment<PrePaymentPresenter>(), PrePaymentView
