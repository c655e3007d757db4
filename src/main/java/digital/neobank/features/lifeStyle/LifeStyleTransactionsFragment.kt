/*
 * Shows a paged, pull-to-refresh list of lifestyle transactions, with totals in the header and
 * footer. Reloads go through LifeStyleViewModel.startTicker, keyed by the current mandate summary
 * id. The view model's paged data is fed into one DirectDebitTransactionAdapter, and its total
 * pair is written into the title and footer text. Tapping a transaction stores it in the view
 * model and opens the invoice screen only for committed items.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.R
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshableListBinding7
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.directDebit.DirectDebitTransactionAdapter
import digital.neobank.features.directDebit.TransactionStatus
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class LifeStyleTransactionsFragment : PagedListFragment<LifeStyleViewModel, RefreshableListBinding7>() {
    /**
     * Created in onCreate, so it exists before onViewCreated wires it into the RecyclerView and
     * observers.
     */
    private lateinit var adapter: DirectDebitTransactionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DirectDebitTransactionAdapter()
        // Uses 0L as the id when the mandate summary LiveData has no value yet.
        viewModel.startTicker(viewModel.mandateSummaryLiveData.value?.id ?: 0L)
    }

    /**
     * A resource id of 0 means no left icon, so handleLeftClick stays empty.
     */
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun handleLeftClick() {}

    override fun createPagingAdapter(): PagingDataAdapter<*, *> {
        return adapter
    }

    /**
     * Unlike pull-to-refresh, which only restarts the ticker, a retry also refreshes the paging
     * adapter itself.
     */
    override fun onRetryRequested() {
        viewModel.startTicker(viewModel.mandateSummaryLiveData.value?.id ?: 0L)
        adapter.refresh()
    }

    /**
     * The empty and list states switch linearLayout and group to opposite visibilities.
     */
    override fun showEmptyView() {
        binding.swipeRefresh.isRefreshing = false
        binding.linearLayout.setVisible(true)
        binding.group.setVisible(false)
    }

    /**
     * Only stops the spinner and leaves whichever of linearLayout or group was last shown.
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
        // Hides the base progress indicator only while the pull-to-refresh spinner is active, so
        // the two indicators do not show at once.
        if (binding.swipeRefresh.isRefreshing) {
            hideProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var titleId = R.string.lifeStyleTransaction
        setToolbar(getString(titleId), Gravity.RIGHT, R.color.transactionsToolbarColor)

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.startTicker(viewModel.mandateSummaryLiveData.value?.id ?: 0L)
        }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.startTicker(viewModel.mandateSummaryLiveData.value?.id ?: 0L)
        }

        setupRecyclerView()

        // The pair's first value is shown as a formatted amount. The second becomes the footer, so
        // "X" with unit "Y" reads "X (Y)".
        viewModel.pagingState.observe(viewLifecycleOwner) { amountDetails ->
            binding.titleText.text = amountDetails.first.toDouble().formatAmount()
            binding.footerText.text = formatLabel(amountDetails.second, getString(R.string.amountUnit))
        }
        viewModel.pagedMandates.observe(viewLifecycleOwner) { transactions ->
            adapter.submitData(viewLifecycleOwner.lifecycle, transactions)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@LifeStyleTransactionsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The selected transaction is saved in the view model before navigating, so the
            // invoice screen can read it.
            this@LifeStyleTransactionsFragment.adapter.clickListener = { selectedItem ->
                viewModel.setTransactionSummary(selectedItem)
                if (selectedItem.status == TransactionStatus.COMMITTED)
                    findNavController().navigateSafely(
                        LifeStyleTransactionsFragmentDirections.actionLifeStyleTransactionsFragmentToLifeStyleInvoiceFragment()
                    )
            }
            // This replaces the plain adapter set above with one that has a retry footer bound to
            // the same paging adapter.
            adapter = this@LifeStyleTransactionsFragment.adapter.withLoadStateFooter(
                footer = RetryLoadStateAdapter(this@LifeStyleTransactionsFragment.adapter)
            )
        }
    }

    override fun inflateBinding(): RefreshableListBinding7 = RefreshableListBinding7.inflate(layoutInflater)

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}

/** The totals' description with the unit of the amount beside it. */
private fun formatLabel(text: String, label: String) = "$text ($label)"
