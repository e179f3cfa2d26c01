/*
 * Decides what a buy tap on a product leads to. The checks run in order: authentication, then
 * passport verification, then whether a seller must be chosen, and finally prepayment.
 * Verification is asynchronous: buyClicked asks the verification interactor, and the answer
 * arrives in verificationStatus, which repeats the seller check before going on. Payment details
 * are read from the view at the moment PrePaymentData is built.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.presenter

import android.util.Log
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractor
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouter
import bramerex.ru.fitnesskit.modules.goods.product_description.view.ProductDescriptionView
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractor
import bramerex.ru.fitnesskit.modules.verification_passport.model.interactor.VerificationInteractorOutput
import bramerex.ru.fitnesskit.user.User

class ProductDescriptionPresenterImpl(
    private val router: ProductDescriptionRouter,
    interactor: ProductDescriptionInteractor,
    private val verificationInteractor: VerificationInteractor
) :
    BasePresenter<ProductDescriptionView, ProductDescriptionInteractor>(interactor),
    ProductDescriptionPresenter, ProductDescriptionInteractorOutput,
    VerificationInteractorOutput {

    override fun buyClicked() {
        // Nothing happens when the view has no product. An unauthenticated user goes to SMS login
        // before any verification request is made.
        view.product?.let { product ->
            if (!User.instance.isAuthenticated()) {
                router.openSmsLogin()
            } else if (product.needVerification) {
                verificationInteractor.getVerificationStatus()
            } else if (product.employees.isNotEmpty() && view.sellerId.isEmpty()) {
                openSellerChoice(product)
            } else {
                router.openPrePayment(createPrepayment())
            }
        }
    }

    private fun openSellerChoice(product: ProductData) {
        // With the random-seller setting on, the first listed employee becomes the explicit seller
        // id. If the list is empty, only an error is logged and no screen opens.
        if (Settings.RANDOM_TRAINER_SELLER) {
            val randomSeller = view.product?.employees?.firstOrNull()
            randomSeller?.let {
                router.openPrePayment(createPrepayment(it))
            } ?: Log.e("ProductDescription", "Random seller not found")
        } else {
            router.openSelectEmployee(product)
        }
    }

    /**
     * A null status is ignored. Only the exact string "Verified" counts as passed; any other value
     * sends the user to verification with the prepayment data.
     */
    override fun verificationStatus(status: VerificationStatus?) {
        status?.let {
            val product = view.product
            if (it.status == "Verified" && product != null && product.employees.isNotEmpty() && view.sellerId.isEmpty()) {
                openSellerChoice(product)
            } else if (it.status == "Verified") {
                router.openPrePayment(createPrepayment())
            } else {
                router.openVerification(createPrepayment())
            }
        }
    }

    // An empty sellerId falls back to the seller passed to the screen
    private fun createPrepayment(sellerId: String = "") = PrePaymentData(
        OperationType.GOODS,
        view.name,
        view.description,
        view.serviceId,
        view.amount,
        sellerId.takeIf { it.isNotEmpty() } ?: view.sellerId,
        ""
    )
}
