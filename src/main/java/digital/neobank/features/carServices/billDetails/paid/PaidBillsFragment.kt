/*
 * Shows the paid bills of a car-service request in a vertical list, reading them from the shared
 * CarServicesViewModel's billEvents flow. The adapter is made once in onCreate and outlives each
 * view, so it is attached in setupRecyclerView and detached again in onDestroyView. A null or
 * empty paidBills list shows the no-bill text and image instead of rows.
 */
package digital.neobank.features.carServices.billDetails.paid

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.AtbImageRecyclerTextBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class PaidBillsFragment : BaseFragment<CarServicesViewModel, AtbImageRecyclerTextBinding>() {

    /**
     * Built in onCreate rather than with the view, so the same adapter is reattached whenever the
     * view is rebuilt.
     */
    private lateinit var adapter: PaidBillsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = PaidBillsAdapter()
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.right_icon

    override fun inflateBinding() =
        AtbImageRecyclerTextBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideToolbarLayout()

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        setupRecyclerView()

        // A null event is ignored; otherwise the bills are read from the first element of the
        // event.
        collectOnLifecycle(viewModel.billEvents) { requestId ->
            if (requestId != null) {
                val bills = requestId.first.paidBills
                if (bills != null && bills.isNotEmpty()) {
                    adapter.submitList(bills)
                } else {
                    binding.tvNoBill.setVisible(true)
                    binding.appCompatImageViewNoLoan.setVisible(true)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rcPaidList.also {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            // Vertical, not reversed, so bills appear top to bottom in list order.
            it.layoutManager = LinearLayoutManager(
                it.context, LinearLayoutManager.VERTICAL, false
            )
        }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    /**
     * Detaches before super so the adapter, which lives as long as the fragment, stops referencing
     * the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.rcPaidList.adapter = null
        super.onDestroyView()
    }

}
