/*
 * Presenter for the membership-details screen that caches each received detail by its id, so a
 * repeat request for a known id is answered from memory with no progress bar and no interactor
 * call. The view gets the raw detail rather than a mapped list, and a freeze click hands the whole
 * current detail to the router.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractor
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.membership_details.router.MembershipDetailsRouter
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsView2

/**
 * Presenter which implements logic of MembershipDetails View
 */
class MembershipDetailsPresenterImpl2(
        interactor: MembershipDetailsInteractor,
        private val router: MembershipDetailsRouter
) : BasePresenter<MembershipDetailsView2, MembershipDetailsInteractor>(interactor), MembershipDetailsPresenter2,
        MembershipDetailsInteractorOutput {

    private var details: MembershipDetail? = null
    private var detailsMap: MutableMap<String, MembershipDetail> = mutableMapOf()

    /**
     * Request mmDetails data from interactor
     * @param id membership id
     */
    override fun requestMembershipDetails(id: String) {
        // Cleared first so that while a new id is loading, a freeze click cannot open the module
        // for the membership shown before.
        details = null
        if (detailsMap.containsKey(id)) {
            detailsMap[id]?.let { detail ->
                receiveData(detail)
            }
        } else {
            view?.showProgressBar()
            interactor.requestMembershipDetail(id)
        }
    }

    override fun freezeClicked() {
        details?.also { details ->
            router.openFreezeModule(details)
        }
    }

    override fun receiveData(data: MembershipDetail) {
        view?.hideProgressBar()
        details = data
        // Only the first detail stored for an id is kept, so a later answer for the same id does
        // not replace the cached one.
        if (!detailsMap.containsKey(data.id)) {
            detailsMap[data.id] = data
        }
        view?.showData(data)
    }

    override fun receiveData(data: List<MembershipDetail>) {
        view?.hideProgressBar()
    }

    override fun requestFailed() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

}
