/*
 * Shows the user's advance-money requests and loans in separate lists, reloads them from the
 * shared InstallmentLoanViewModel and sends item clicks to detail screens. onViewCreated attaches
 * the adapters to the recyclers and subscribes to the activity's liveEvent, so each signal reloads
 * the data. It then starts a load and observes userRequestHistoryLiveData, passing each response
 * to bindLoanSections, which fills the adapters and switches the panels and the empty state. The
 * companion's click handlers store the chosen item in the view model before navigating, so the
 * destination screen can read it from there.
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.ui.binding.DashboardBinding
import digital.neobank.R
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.AdvanceMoneyResponseInfo
import digital.neobank.features.advanceMoney.AdvanceMoneyStatus
import digital.neobank.features.advanceMoney.AdvanceStatus
import digital.neobank.features.advanceMoney.LoanResponseInfo
import digital.neobank.features.advanceMoney.UserRequestHistoryResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class VaminoFollowLoansFragment : BaseFragment<InstallmentLoanViewModel, DashboardBinding>() {

    override fun inflateBinding() = DashboardBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_vamino_follow_loans_toolbar

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.vamino_follow_loans_title),Gravity.RIGHT,R.color.vamino_screen_background)
        val noSettledAdapter = AdvanceStatusAdapter(AdvanceStatus.NOT_SETTLED)
        val advanceMoneyAdapter = AdvanceMoneyAdapter()
        val settledAdapter = AdvanceStatusAdapter(AdvanceStatus.SETTLED)
        val waitSettledAdapter = AdvanceStatusAdapter(AdvanceStatus.WAIT_FOR_SETTLED)

        // The numbering differs from the adapter order: recyclerOne holds advance requests,
        // recyclerTwo unsettled loans and recyclerThree the combined waiting and settled list;
        // bindLoanSections uses the same numbering for panel1 to panel3.
        binding.recyclerTwo.adapter = noSettledAdapter
        binding.recyclerOne.adapter = advanceMoneyAdapter
        binding.recyclerThree.adapter = settledAdapter
        binding.recyclerFour.adapter = waitSettledAdapter

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, Observer {
            // The Boolean payload is ignored, so every emission, even null, triggers a reload.
            onLoansRefreshSignal(this, it)
        })

        refreshLoans()

        // LiveData delivers its latest value to a new observer, so a result that is already stored
        // still reaches bindLoanSections.
        viewModel.userRequestHistoryLiveData.observe(viewLifecycleOwner, Observer {
            bindLoanSections(this, noSettledAdapter, settledAdapter, advanceMoneyAdapter, it)
        })

        // Each callback is built with this fragment, the root view and a distinct number, and the
        // number is the only difference between the three callbacks.
        noSettledAdapter.loanClickListener = VaminoFollowLoansCallback(this, view, 1)::invoke
        settledAdapter.loanClickListener = VaminoFollowLoansCallback(this, view, 0)::invoke
        advanceMoneyAdapter.onItemClick = VaminoFollowLoansCallback(this, view, 2)::invoke
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as a back button for the hosting activity.
        activity?.onBackPressed()
    }

    companion object {
        /**
         * Lets the companion's static handlers reach the fragment's view model.
         */
        @JvmStatic
        internal fun getLoanViewModel(fragment: VaminoFollowLoansFragment) =
            fragment.viewModel

        @JvmStatic
        internal fun onLoansRefreshSignal(fragment: VaminoFollowLoansFragment, it: Boolean?) {
            fragment.refreshLoans()
        }

        /**
         * A null response skips all list binding and only shows the empty state. For example,
         * waiting [A] and settled [B, C] give settledAdapter [A, B, C], with A marked
         * WAIT_FOR_VERIFY, and panel3 becomes visible.
         */
        @JvmStatic
        internal fun bindLoanSections(fragment: VaminoFollowLoansFragment, noSettledAdapter: AdvanceStatusAdapter, settledAdapter: AdvanceStatusAdapter, advanceMoneyAdapter: AdvanceMoneyAdapter, it: UserRequestHistoryResponse?) {
            if (it != null) {
                fragment.binding.panel2.setVisible(!it.noSettledLoans.isNullOrEmpty())
                fragment.binding.panel1.setVisible(!it.advanceMoneyRequests.isNullOrEmpty())
                // panel3 is shown when either of the two lists it merges has items.
                fragment.binding.panel3.setVisible(!it.settledLoans.isNullOrEmpty() || !it.waitingForSettledLoans.isNullOrEmpty())

                // noSettledLoans is passed as is, whereas advanceMoneyRequests below is skipped
                // when null.
                noSettledAdapter.setItems(it.noSettledLoans, null)
                it.advanceMoneyRequests?.let { advanceMoneyAdapter.setItems(it) }

                // Loans waiting for settlement are shown in the settled list, marked as awaiting verification
                val waitSettledList = it.waitingForSettledLoans
                // This changes the response objects in place, so a later click on these items in
                // onLoanItemClick takes the wait-for-settle branch.
                waitSettledList?.forEach { loanItem -> loanItem.statusType = AdvanceMoneyStatus.WAIT_FOR_VERIFY }
                // Waiting loans come first, then settled loans; a null list counts as empty.
                val settledList = waitSettledList.orEmpty() + it.settledLoans.orEmpty()
                settledAdapter.setItems(settledList, null)

            }

            // Runs even when the response is null; a null list counts as empty. The empty-state
            // image and label show only when all four lists are empty.
            if (it == null || (it.advanceMoneyRequests.isNullOrEmpty() && it.noSettledLoans.isNullOrEmpty() && it.settledLoans.isNullOrEmpty() && it.waitingForSettledLoans.isNullOrEmpty())) {
                fragment.binding.image1.setVisible(true)
                fragment.binding.label1.setVisible(true)
            } else {
                fragment.binding.image1.setVisible(false)
                fragment.binding.label1.setVisible(false)
            }
        }

        @JvmStatic
        fun onLoanItemClick(fragment: VaminoFollowLoansFragment, view: View, it: LoanResponseInfo) {
            fragment.guardedClick {
                getLoanViewModel(fragment).setLoanResponseInfo(it)
                // Waiting items go to the wait-for-settle invoice with their tracking code, or an
                // empty string when it is null. All others go to the settlement invoice with
                // advanceMoneyId, or an empty string, as the loan account number.
                if (it.statusType == AdvanceMoneyStatus.WAIT_FOR_VERIFY) {
                    VaminoFollowLoansFragmentDirections.actionToVaminoWaitForSettleInvoice(it.trackingCode ?: "")
                        .let {
                            Navigation.findNavController(view).navigate(it)
                        }
                } else {
                    VaminoFollowLoansFragmentDirections.actionToVaminoSettlementInvoice()
                        .setLoanAccountNumber(it.advanceMoneyId ?: "")
                        .let {
                            Navigation.findNavController(view).navigate(it)
                        }
                }
            }
        }

        @JvmStatic
        fun onSettledLoanClick(fragment: VaminoFollowLoansFragment, view: View, it: LoanResponseInfo) {
            fragment.guardedClick {
                // The loan is stored before navigating because the action carries no arguments.
                getLoanViewModel(fragment).setLoanResponseInfo(it)
                VaminoFollowLoansFragmentDirections.actionToVaminoWithoutArgs().let {
                    Navigation.findNavController(view).navigate(it)
                }
            }
        }

        @JvmStatic
        fun onPendingAdvanceItemClick(fragment: VaminoFollowLoansFragment, view: View, it: AdvanceMoneyResponseInfo) {
            fragment.guardedClick {
                // Unlike the loan handlers, this stores the advance-money info rather than loan
                // info.
                getLoanViewModel(fragment).setAdvanceMoneyInfo(it)
                VaminoFollowLoansFragmentDirections.actionToVaminoAlternateWithoutArgs().let {
                    Navigation.findNavController(view).navigate(it)
                }
            }
        }
    }

    private fun refreshLoans() {
        // Called once on view creation and again for every liveEvent signal.
        viewModel.loadRequestHistoryList()
    }
}
