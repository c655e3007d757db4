/*
 * Lists a car-service request's unpaid bills in a vertical list with no toolbar. The adapter lives
 * as long as the fragment and is attached to the recycler view each time a view is made. It is
 * detached again when that view goes, and every emission of the view model's bill events hands its
 * unpaid bills to it.
 */
package digital.neobank.features.carServices.billDetails.unpaid

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.databinding.UnpaidBillsBinding
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.platform.BaseFragment

/**
 * The bill details' first page (BillDetailsPagerAdapter): the request's unpaid bills, filled from the view
 * model's bill events as PaidBillsFragment fills the paid ones.
 */
class UnpaidBillsFragment : BaseFragment<CarServicesViewModel, UnpaidBillsBinding>() {

    private val adapter = UnpaidBillsAdapter()

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = 0

    override fun inflateBinding() = UnpaidBillsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        binding.rcUnpaidList.adapter = adapter
        binding.rcUnpaidList.layoutManager = LinearLayoutManager(requireContext())
        // A null emission, a null first part or null unpaid bills leave the list as it was.
        collectOnLifecycle(viewModel.billEvents) { bills -> bills?.first?.unpaidBills?.let(adapter::submitBills) }
    }

    override fun onDestroyView() {
        // Detaching first lets the longer-lived adapter let go of the recycler view that is being
        // destroyed.
        binding.rcUnpaidList.adapter = null
        super.onDestroyView()
    }
}
