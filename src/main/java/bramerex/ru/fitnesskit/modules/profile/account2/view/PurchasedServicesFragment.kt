/*
 * Screen that lists the purchased services it was created with. newInstance stores the list in the
 * fragment arguments. initViewsKotlin then attaches the adapter to the RecyclerView and reads the
 * list back from the arguments to fill it.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenter

class PurchasedServicesFragment : BaseFragment<AccountPresenter>() {

    private val purchasedServicesAdapter by lazy { PurchasedServicesAdapter() }

    companion object {
        private const val PURCHASED_SERVICES_ARG = "purchased_services_arg"
        fun newInstance(services: List<Service>) = PurchasedServicesFragment().apply {
            // Wrapping the list in an ArrayList stores a value of the same type that
            // initViewsKotlin later casts it back to.
            arguments = bundleOf(PURCHASED_SERVICES_ARG to ArrayList(services))
        }
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Купленные услуги")

        requireView().findViewById<RecyclerView>(R.id.rvPurchasedServices).run {
            adapter = purchasedServicesAdapter
        }

        // The cast matches the ArrayList stored by newInstance. If there are no arguments or no
        // such entry, the adapter is never filled and the list stays empty.
        @Suppress("UNCHECKED_CAST")
        val servicesList = arguments?.get(PURCHASED_SERVICES_ARG) as ArrayList<Service>?
        if (servicesList != null) {
            purchasedServicesAdapter.setData(servicesList)
        }
    }


    override fun getLayoutResource(): Int = R.layout.purchased_services_fragment
}
