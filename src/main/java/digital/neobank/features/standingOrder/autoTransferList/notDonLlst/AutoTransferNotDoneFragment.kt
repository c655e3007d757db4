/*
 * Shows a standing order's transfers that were not done, in three sections with their own
 * RecyclerView and adapter: failed, disabled-or-active, and canceled. The adapters are created in
 * onCreate and attached in onViewCreated. The companion bindResponse fills them each time the view
 * model's confirmEvents emits a response. Each section's header text and image follow whether its
 * lists have items, and the empty view appears only when all four lists are empty. Tapping a
 * failed or canceled item posts it to the view model and opens the not-done details screen with
 * its id.
 */
package digital.neobank.features.standingOrder.autoTransferList.notDonLlst

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.StandingOrderNotDoneListBinding as RecyclerLayoutBinding3
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.standingOrder.ListStandingOrdersTransactionsResponse
import digital.neobank.features.standingOrder.StandingOrderStatus
import digital.neobank.features.standingOrder.StandingOrderTransactionClientResponse
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderAutoTransferListDirections
import digital.neobank.platform.BaseFragment

class AutoTransferNotDoneFragment : BaseFragment<StandingOrderViewModel, RecyclerLayoutBinding3>() {

    /**
     * Returned as the left toolbar icon; a left click pops the back stack.
     */
    private val layoutResId : Int = R.drawable.toolbar_icon
    /**
     * Stays 0 and is returned as the right icon resource.
     */
    private var titleResId : Int = 0

    override fun getLeftIconRes(): Int = layoutResId

    override fun getRightIconRes(): Int = titleResId

    lateinit var failedAdapter: OrderSelectAdapter
    lateinit var disabledAdapter: OrderEnableAdapter
    lateinit var canceledAdapter: OrderDateAdapter

    /**
     * The adapters are created once per fragment instance, so they exist before onViewCreated
     * attaches them and are kept when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        failedAdapter = OrderSelectAdapter()
        disabledAdapter = OrderEnableAdapter()
        canceledAdapter = OrderDateAdapter()
    }

    override fun handleLeftClick() {
       findNavController().popBackStack()
    }

    override fun inflateBinding(): RecyclerLayoutBinding3 {
       return RecyclerLayoutBinding3.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        binding.rcFailedTransaction.apply {
            adapter = failedAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        binding.rcDisableTransactions.apply {
            adapter = disabledAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        binding.rcCanceledTransactions.apply {
            adapter = canceledAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; null
        // emissions are skipped here.
        viewModel.confirmEvents.observe(viewLifecycleOwner, Observer {response ->
            response?.let {
                AutoTransferNotDoneFragment.bindResponse(binding,this, response)
            }
        })
    }

    /**
     * Opens the not-done details for one transaction; isDisabled defaults to false, which is what
     * canceled items get.
     */
    private fun navigateSetDisabled(transactionId: String, isDisabled: Boolean = false) {
        val action = StandingOrderAutoTransferListDirections.actionToNotDoneDetails()
            .setTransactionId(transactionId)
            .setIsDisabled(isDisabled)

        findNavController().navigateSafely(
            action
        )
    }

    companion object {
        /**
         * Takes the binding and fragment as arguments and reaches the adapters and view model
         * through the fragment. A null response changes nothing. A null failed or canceled list
         * counts as empty for visibility but is not submitted, so that adapter keeps its previous
         * items.
         */
        private fun bindResponse(
            binding: RecyclerLayoutBinding3,
            fragment: AutoTransferNotDoneFragment,
            response: ListStandingOrdersTransactionsResponse?
        ) {
            response?.let {
                binding.tvFailedTransactions.setVisible(
                    !it.failedTransactions.isNullOrEmpty()
                )
                binding.imgFailedTransactions.setVisible(
                    !it.failedTransactions.isNullOrEmpty()
                )
                it.failedTransactions?.let { items ->
                    fragment.failedAdapter.submitList(items)
                }
                // The listener is set again on every response. A failed item with no id is
                // ignored. Otherwise the item is posted to the view model before navigating, and
                // isDisabled is true only when its status is DISABLED.
                fragment.failedAdapter.setListener(object : NotDoneResponseListener {
                    override fun onResponse(item: StandingOrderTransactionClientResponse) {
                        item.id?.let { id ->
                            fragment.viewModel.postTransactionClient(item)
                            fragment.navigateSetDisabled(
                                id,
                                item.standingOrderStatus == StandingOrderStatus.DISABLED
                            )
                        }
                    }
                })
                // orEmpty turns null lists into empty ones so the three checks below cover every
                // case: disabled 2 and active 0 runs only the first branch, while both at 0 runs
                // only the third, which submits the empty list.
                val disabled = it.disabledTransactions.orEmpty()
                val active = it.activeTransactions.orEmpty()
                // Disabled and active items share one section and one adapter; the header is
                // hidden and the section cleared when both lists are empty.
                if (disabled.isNotEmpty()) {
                    binding.tvDisableTransactions.setVisible(true)
                    binding.imgDisableTransactions.setVisible(true)
                    // Disabled items go in with isRetry false; active items below go in with true.
                    fragment.disabledAdapter.submitList(disabled, false)
                }
                if (active.isNotEmpty()) {
                    binding.tvDisableTransactions.setVisible(true)
                    binding.imgDisableTransactions.setVisible(true)
                    // When both lists have items, this submit runs right after the disabled one in
                    // the same pass.
                    fragment.disabledAdapter.submitList(list = active, isRetry = true)
                }
                if (disabled.isEmpty() && active.isEmpty()) {
                    binding.tvDisableTransactions.setVisible(false)
                    binding.imgDisableTransactions.setVisible(false)
                    fragment.disabledAdapter.submitList(disabled, false)
                }
                binding.tvCanceledTransactions.setVisible(
                    !it.canceledTransactions.isNullOrEmpty()
                )
                binding.imgCanceledTransactions.setVisible(
                    !it.canceledTransactions.isNullOrEmpty()
                )
                it.canceledTransactions?.let { items ->
                    fragment.canceledAdapter.submitList(items)
                }
                // Canceled items navigate without isDisabled, so the details screen gets false.
                fragment.canceledAdapter.setListener(object : NotDoneResponseCallback {
                    override fun onResponse(item: StandingOrderTransactionClientResponse) {
                        item.id?.let { id ->
                            fragment.viewModel.postTransactionClient(item)
                            fragment.navigateSetDisabled(id)
                        }
                    }
                })

             // The empty view needs the canceled and failed lists to be null or empty
             binding.viewEmpty.setVisible(
                 active.isEmpty() && disabled.isEmpty() &&
                         it.canceledTransactions.isNullOrEmpty()
                         && it.failedTransactions.isNullOrEmpty()
             )
            }
        }
    }
}
