/*
 * Drives the membership-details screen: a request for an id shows a progress bar and asks the
 * interactor, which answers through receiveData or requestFailed, and the progress bar is hidden
 * on either answer. A successful answer is kept in details and passed through the UI mapper before
 * the view shows it. freezeClicked later reads that kept detail to open the freeze module with its
 * id, freeze balance and minimum freeze count.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractor
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.membership_details.router.MembershipDetailsRouter
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsView

/**
 * Presenter which implements logic of MembershipDetails View
 */
class MembershipDetailsPresenterImpl(
    interactor: MembershipDetailsInteractor,
    private val membershipDetailUIMapper: MembershipDetailUIMapper,
    private val router: MembershipDetailsRouter
) : BasePresenter<MembershipDetailsView, MembershipDetailsInteractor>(interactor), MembershipDetailsPresenter,
    MembershipDetailsInteractorOutput {

    /**
     * Last detail received; it stays null until the first successful answer, so a freeze click
     * before then does nothing.
     */
    private var details: MembershipDetail? = null

    /**
     * Request mmDetails data from interactor
     * @param id membership id
     */
    override fun requestMembershipDetails(id: String) {
        view?.showProgressBar()
        interactor.requestMembershipDetail(id)
    }

    override fun receiveData(data: MembershipDetail) {
        this.details = data
        view?.hideProgressBar()
        view?.showData(membershipDetailUIMapper.map(data))
    }

    override fun receiveData(data: List<MembershipDetail>) {
    }

    override fun requestFailed() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun freezeClicked() {
        details?.also {
            router.openFreezeModule(it.id, it.freezeBalance, it.minFreezeCount)
        }
    }


}
