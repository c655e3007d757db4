/*
 * Shows the paged direct debit transactions of the mandate held in the view model's
 * mandateSummary, with a total amount and its description above the list. Loading starts in
 * onCreate and runs again on retry, on pull-to-refresh and on every activity live event, each time
 * through requestTransactionsForMandate, which calls observeTransactions with the mandate id. Two
 * view-model streams feed the screen: bothTypesOfTransactions fills the amount and description,
 * and transactionsByMandateReferenceId supplies the paging data for the adapter. The companion
 * functions take the fragment as an argument and reach its binding, adapter and view model through
 * it, so they must only run while that fragment is attached.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RefreshableListBinding7
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class DirectDebitTransactionsFragment : PagedListFragment<DirectDebitViewModel, RefreshableListBinding7>() {

    override fun getLeftIconRes() = 0

    private lateinit var adapter: DirectDebitTransactionAdapter

    /**
     * Drawable shown as the right toolbar icon; a tap on it goes back through handleRightClick.
     */
    private val layoutId = R.drawable.ic_toolbar_right

    override fun getRightIconRes() = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built here, before any view exists, because createPagingAdapter and
        // setupRecyclerView both read this lateinit field and would throw if it were unset.
        adapter = DirectDebitTransactionAdapter()
        // Starts loading before the view is created; if mandateSummary has no value yet, the
        // request is made with mandate id 0.
        DirectDebitTransactionsFragment.requestTransactionsForMandate(
            this
        )
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> {
        return adapter
    }

    /**
     * Asks the view model for the mandate's transactions again, then makes the paging adapter
     * reload from its source.
     */
    override fun onRetryRequested() {
        DirectDebitTransactionsFragment.requestTransactionsForMandate(
            this
        )
        adapter.refresh()
    }

    /**
     * The empty state and the list state are opposites: empty shows linearLayout and hides group,
     * and showListView does the reverse.
     */
    override fun showEmptyView() {
        binding.swipeRefresh.isRefreshing = false
        binding.linearLayout.setVisible(true)
        binding.group.setVisible(false)
    }

    /**
     * Only stops the refresh spinner and leaves the current list or empty layout as it is.
     */
    override fun showErrorView() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showListView() {
        binding.swipeRefresh.isRefreshing = false
        binding.linearLayout.setVisible(false)
        binding.group.setVisible(true)
    }

    override fun showLoadingView() {
        // Calls hideProgress only while the pull-to-refresh spinner is already showing; otherwise
        // this method does nothing.
        if (binding.swipeRefresh.isRefreshing)
            hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.directDebitTransactionsTitle), Gravity.RIGHT, R.color.toolbarColor)
        // A pull-to-refresh asks the view model again, but unlike onRetryRequested it does not
        // call adapter.refresh.
        binding.swipeRefresh.setOnRefreshListener { reloadTransactions(this) }
        // Observe events from the activity to handle specific triggers
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onRefreshRequested(this, it) }

        setupRecyclerView()

        // Each emitted pair holds the total amount and its description, which bindAmountAndStatus
        // writes into the header texts.
        viewModel.bothTypesOfTransactions.observe(viewLifecycleOwner) { onAmountAndStatusChanged(this, it) }
        viewModel.transactionsByMandateReferenceId.observe(viewLifecycleOwner) { onPagingDataSubmitted(this, it) }
    }

    override fun handleLeftClick() {}

    /**
     * The RecyclerView first gets the bare paging adapter and then the footer-wrapped adapter that
     * withLoadStateFooter returns. The fragment's own field keeps the bare adapter, and submitData
     * and refresh act on that one.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@DirectDebitTransactionsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // The click listener is set on the inner adapter, so it still works after the footer
            // wrap.
            this@DirectDebitTransactionsFragment.adapter.clickListener = {
                onTransactionSelected(this@DirectDebitTransactionsFragment, it)
            }

            // Add footer view for showing loading and error states
            this.adapter = this@DirectDebitTransactionsFragment.adapter.withLoadStateFooter(
                footer = RetryLoadStateAdapter(this@DirectDebitTransactionsFragment.adapter)
            )
        }
    }

    override fun inflateBinding() = RefreshableListBinding7.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Companion object for handling events and actions related to the Direct Debit Transactions Fragment.
     */
    companion object {

        private fun requestTransactionsForMandate(fragment: DirectDebitTransactionsFragment) {
            // Falls back to 0L when no mandate summary has been loaded.
            val mandateId = fragment.viewModel.mandateSummary.value?.id ?: 0L
            fragment.viewModel.observeTransactions(mandateId)
        }

        private fun bindAmountAndStatus(
            fragment: DirectDebitTransactionsFragment,
            amountAndStatus: Pair<Number, String>
        ) {
            // Any Number is turned into a Double before formatting, so an Int 1500 is formatted as
            // 1500.0.
            fragment.binding.titleText.text = amountAndStatus.first.toDouble().formatAmount()
            // The description comes first and the amount label follows in parentheses; for example
            // "total" and "Rial" give "total (Rial)".
            fragment.binding.footerText.text = formatLabel(amountAndStatus.second, fragment.getString(R.string.amountLabel))
        }

        private fun submitPagingData(
            fragment: DirectDebitTransactionsFragment,
            pagingData: PagingData<TransactionSummary>
        ) {
            // Submitting against the view lifecycle ties the paging collection to the view, so it
            // ends when the view is destroyed, while the adapter itself lives on.
            fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
        }

        private fun openInvoiceIfCommitted(
            fragment: DirectDebitTransactionsFragment,
            selectedItem: TransactionSummary
        ) {
            // Every tapped item is stored in the view model, but only a COMMITTED one opens the
            // next screen.
            fragment.viewModel.setTransactionSummary(selectedItem)
            if (selectedItem.status == TransactionStatus.COMMITTED) {
                // The numeric transaction id is passed as a string in the navigation arguments.
                fragment.findNavController().navigateSafely(DirectDebitFragmentArgs.fromTransactionId(
                        selectedItem.id.toString()
                    )
                )
            }
        }

        /**
         * The Boolean from the live event is ignored; any event reloads the transactions.
         */
        fun onRefreshRequested(fragment: DirectDebitTransactionsFragment, b: Boolean?) {
            requestTransactionsForMandate(fragment)
        }

        fun reloadTransactions(fragment: DirectDebitTransactionsFragment) {
            requestTransactionsForMandate(fragment)
        }

        fun onAmountAndStatusChanged(
            fragment: DirectDebitTransactionsFragment,
            amountAndStatus: Pair<Number, String>
        ) {
            bindAmountAndStatus(fragment, amountAndStatus)
        }

        fun onTransactionSelected(
            fragment: DirectDebitTransactionsFragment,
            t: TransactionSummary
        ) {
            openInvoiceIfCommitted(fragment, t)
        }

        fun onPagingDataSubmitted(fragment: DirectDebitTransactionsFragment, it: PagingData<TransactionSummary>) {
            submitPagingData(fragment, it)
        }
    }
}

/** The totals' description with the unit of the amount beside it (as lifeStyle's transactions screen shows it). */
private fun formatLabel(text: String, label: String) = "$text ($label)"
