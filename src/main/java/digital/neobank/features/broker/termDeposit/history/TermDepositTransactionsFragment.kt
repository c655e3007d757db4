/*
 * Lists the transactions of one term deposit, with pull-to-refresh and tap-to-open receipts. The
 * deposit id is read once from the navigation arguments. loadTransactions asks the view model to
 * load that deposit and observes depositsLiveData, and each emission replaces the adapter's items
 * and toggles the empty text. Tapping an item that has a withdrawalId requests its receipt, and
 * when the receipt LiveData emits, the fragment navigates to the receipt screen with the receipt's
 * URL.
 */
package digital.neobank.features.broker.termDeposit.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SwipeRefreshListBinding
import app.navigation.TermDepositTransactionsFragmentArgs
import depositHistory.TransactionsAdapter
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.broker.termDeposit.ReceiptResponse
import digital.neobank.features.broker.termDeposit.TermDepositTransactionResponse
import digital.neobank.features.broker.termDeposit.TermDepositViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class TermDepositTransactionsFragment : BaseFragment<TermDepositViewModel, SwipeRefreshListBinding>() {
    /**
     * Never reassigned, so getLeftIconRes always returns 0.
     */
    private var layoutResId: Int = 0

    /**
     * Created with the fragment rather than the view, and attached to the list view in
     * setupRecycler.
     */
    private val transactionsAdapter = TransactionsAdapter()

    override fun getLeftIconRes(): Int = layoutResId

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    /**
     * Left clicks do nothing on this screen.
     */
    override fun handleLeftClick() {
    }

    override fun inflateBinding(): SwipeRefreshListBinding =
        SwipeRefreshListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.termDepositTransactionsTitle), Gravity.RIGHT, R.color.historyToolbarColor)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // The adapter and its click handler are in place before loadTransactions can deliver any
        // data.
        setupRecycler()

        // Null when arguments are missing, in which case both the first load and every refresh do
        // nothing.
        val depositId = arguments?.let {
            TermDepositTransactionsFragmentArgs.fromBundle(it).accountId
        }

        loadTransactions(depositId)

        // Refresh reuses the id captured above. It does not read the arguments again.
        binding.refreshLayout.setOnRefreshListener {
            onRefreshLoaded(depositId)
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().popBackStack()
    }

    private fun onRefreshLoaded(depositId: Long?) {
        loadTransactions(depositId)
        binding.refreshLayout.isRefreshing = false
    }

    private fun loadTransactions(depositId: Long?) {
        depositId?.let {
            viewModel.loadTransactions(it)
            // Results arrive through depositsLiveData, and showTransactions runs for each emission
            // while the view is alive.
            viewModel.depositsLiveData.observe(viewLifecycleOwner, {
                showTransactions(it)
            })
        }
    }

    private fun showTransactions(transactions: List<TermDepositTransactionResponse>) {
        // An empty list shows the empty text and a non-empty list hides it. The list is assigned
        // either way, so an empty result also clears old rows.
        binding.emptyText.setVisible(transactions.isEmpty())

        transactionsAdapter.items = transactions
    }

    private fun setupRecycler() {
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@TermDepositTransactionsFragment.activity, RecyclerView.VERTICAL, false)
            adapter = transactionsAdapter
            isNestedScrollingEnabled = false
        }

        transactionsAdapter.setOnItemClick {
            loadWithdrawalDetails(it)
        }
    }

    private fun loadWithdrawalDetails(transaction: TermDepositTransactionResponse) {
        // Transactions with no withdrawalId do nothing when tapped. The id is passed to the view
        // model as a String.
        transaction.withdrawalId?.let {
            viewModel.getDepositWithdrawalReceipt(it.toString())
            viewModel.observeReceiptLiveData().observe(viewLifecycleOwner, { receipt ->
                openReceiptScreen(receipt)
            })
        }
    }

    private fun openReceiptScreen(it: ReceiptResponse) {
        // The receipt's url becomes the receipt screen's url argument, which that screen loads as
        // an image and shares.
        val directions = TermDepositTransactionsFragmentDirections.actionToTransactionReceipt(it.url)
        findNavController().navigateSafely(directions)
    }
}
