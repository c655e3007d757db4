/*
 * Shows the user's advance-money history as three panels of lists, and shows an empty-state image
 * and label when the history has no items. Loading uses the organization id from the fragment
 * arguments, or the full history when there is none. The view model's history LiveData feeds the
 * adapters. Loans waiting for settlement are flagged and merged ahead of settled ones. Item taps
 * open a screen that depends on which list was tapped and on that flag, and a live event from the
 * hosting activity reloads the data.
 */
package digital.neobank.features.advanceMoney

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.DashboardBinding
import digital.neobank.R
import digital.neobank.core.extentions.setVisible
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class FollowAdvanceMoneyFragment : BaseFragment<AdvanceMoneyViewModel, DashboardBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.follow_advance_money_title),
            Gravity.RIGHT,
            R.color.neutralPrimary
        )

        val noSettleListAdapter = AdvanceMoneyAdapter(AdvanceStatus.NOT_SETTLED)
        val pendingListAdapter = AdvanceMoneyAdapter(AdvanceStatus.PENDING)
        val settledListAdapter = AdvanceMoneyAdapter(AdvanceStatus.SETTLED)
        val waitForSettledListAdapter = AdvanceMoneyAdapter(AdvanceStatus.WAIT_FOR_SETTLED)

        binding.recyclerTwo.setAdapter(noSettleListAdapter)
        binding.recyclerOne.setAdapter(pendingListAdapter)
        binding.recyclerThree.setAdapter(settledListAdapter)
        binding.recyclerFour.setAdapter(waitForSettledListAdapter)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // The reload re-reads the arguments each time, so it asks for the same history source
            // as the first load.
            fetchLoanFromArguments()
        }


        // This is the first load; results arrive only through the getHistory observer below.
        fetchLoanFromArguments()

        viewModel.getHistory().observe(viewLifecycleOwner) {
            applyAdvanceLists(
                noSettleListAdapter,
                pendingListAdapter,
                settledListAdapter,
                it
            )
        }

        noSettleListAdapter.onItemClick = {
            navigateToDetailScreen(view, it)
        }
        settledListAdapter.onItemClick = {
            navigateToWaitingOrLoanScreen(view, it)
        }
        pendingListAdapter.onItemClick = {
            navigateToPendingScreen(view, it)
        }

        // Back finishes the whole hosting activity instead of popping this fragment.
        registerBackPressCallback {
            activity?.finish()
        }
    }

    private fun fetchLoanFromArguments() {
        val args = arguments?.let { CheckAdvanceMoneyFragmentArgs.fromBundle(it) }
        val organizationId = args?.organizationId

        // A missing id and an id of 0 both fall back to the general history, so 0 never reaches
        // the organization-specific call.
        if (organizationId == null || organizationId == 0L)
            viewModel.loadHistory()
        else
            viewModel.loadAdvanceMoneyHistory(organizationId)
    }

    private fun navigateToPendingScreen(
        view: View,
        dto: AdvanceMoneyDto
    ) {
        val actions =
            AdvanceMoneyDirections.toAdvanceMoneyPending(dto)
        view.findNavController().navigate(actions)
    }

    private fun navigateToWaitingOrLoanScreen(
        view: View,
        dto: AdvanceMoneyDto
    ) {
        // Only entries flagged in applyAdvanceLists have isWaiting set to true; null or false goes
        // to the settlement invoice. Missing codes or ids are passed as empty strings.
        if (dto.isWaiting == true) {
            val actions =
                AdvanceMoneyDirections.toWaitForSettleScreen(dto.trackingCode.orEmpty())
            view.findNavController().navigate(actions)
        } else {
            val actions =
                AdvanceMoneyDirections.toSettlementInvoiceScreen()
                    .setLoanAccountNumber(dto.advanceMoneyId.orEmpty())
            view.findNavController().navigate(actions)
        }
    }

    private fun navigateToDetailScreen(
        view: View,
        dto: AdvanceMoneyDto
    ) {
        val actions =
            AdvanceMoneyDirections.toAdvanceMoneyDetailScreen(dto)
        view.findNavController().navigate(actions)
    }

    private fun applyAdvanceLists(
        noSettleListAdapter: AdvanceMoneyAdapter,
        pendingListAdapter: AdvanceMoneyAdapter,
        settledListAdapter: AdvanceMoneyAdapter,
        it: AdvanceMoneyHitsoryListDto?
    ) {
        // A null history leaves the adapters with their earlier items, but the check below still
        // shows the empty state.
        if (it != null) {
            binding.panel2.setVisible(it.noSettledLoans.isNotEmpty())
            binding.panel1.setVisible(it.advanceMoneyRequests.isNotEmpty())
            // Settled and waiting loans share one list, so the panel shows if either one has
            // entries.
            binding.panel3.setVisible((it.settledLoans.isNotEmpty() || it.waitingForSettledLoans.isNotEmpty()))
            noSettleListAdapter.setItems(it.noSettledLoans)
            pendingListAdapter.setItems(it.advanceMoneyRequests)
            // loans waiting for settlement are shown in the settled list, flagged as waiting
            it.waitingForSettledLoans.forEach {
                it.isWaiting = true
            }
            // Waiting loans come first; for example, 2 waiting and 3 settled make 5 rows, and the
            // first 2 are flagged.
            val combined = mutableListOf<AdvanceMoneyDto>().apply {
                addAll(it.waitingForSettledLoans)
                addAll(it.settledLoans)
            }
            settledListAdapter.setItems(combined)
        }
        // For example, if every one of the four lists is empty, the empty-state image and label
        // are shown.
        if (it != null && (it.advanceMoneyRequests.size >= 1 || it.noSettledLoans.size >= 1
                    || it.settledLoans.size >= 1 || it.waitingForSettledLoans.size >= 1)
        ) {
            binding.image1.setVisible(false)
            binding.label1.setVisible(false)
        } else {
            binding.image1.setVisible(true)
            binding.label1.setVisible(true)
        }
    }

    /**
     * The right toolbar icon acts as the back action.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_follow_advance_money_right
    }

    override fun inflateBinding(): DashboardBinding =
        DashboardBinding.inflate(layoutInflater)

}
