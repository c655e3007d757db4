/*
 * Shows a wallet transaction report as a list with removable category and date-range filter chips.
 * A non-null request from the view model's reportRequest fills the fromDate, toDate and category
 * fields, and each such request or chip removal calls loadTransactions. That method builds a fresh
 * adapter and asks the view model for the first page using those fields. EmptyStateObserver
 * switches between the list and the empty view as rows are inserted. A tapped receipt is sent to
 * the presenter method for its type, and the toolbar's right icon opens the filter screen.
 */
package digital.neobank.features.reports

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.util.CardToCardTransferReceiptDto
import digital.neobank.core.util.ChargeWalletReceiptDto
import digital.neobank.core.util.ReceiveWalletTransferReceiptDto
import digital.neobank.core.util.TransactionCategory
import digital.neobank.core.util.W2WTransferReceiptDto
import digital.neobank.core.util.WithdrawlReceiptDto
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.TransactionPageBinding

class TransactionPageFragment :
    BaseFragment<ReportsViewModel, TransactionPageBinding>() {

    /**
     * An empty string means no date limit, and removeAllFilterChip resets both dates to empty.
     */
    private var toDate: String? = ""
    private var fromDate: String? = ""
    /**
     * Null means no filter was chosen; loadTransactions then fills in the joined list of all
     * wallet categories, so the field stays non-null until the category chip is closed.
     */
    private var category: String? = null

    companion object {
        /**
         * Stores the page category in the fragment's arguments under the ARG_TRAN_PAGE_CATEGORY
         * key.
         */
        fun newInstance(pageCategory : String) : TransactionPageFragment {
            val args = Bundle()

            args.putSerializable("ARG_TRAN_PAGE_CATEGORY", pageCategory)

            return TransactionPageFragment().apply {
                arguments = args
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_wallet_report))


        viewModel.walletBalance.observe(viewLifecycleOwner) {
            binding.tvWalletReportBalance.setFormattedAmount(it)
            binding.tvWalletReportBalance.append(" " + getString(R.string.rial))
        }

        // Loads at once only if the view model is ready; otherwise the first load comes from a
        // non-null reportRequest.
        if (viewModel.isReady()) {
            loadTransactions()
        }
        viewModel.reportRequest.observe(viewLifecycleOwner) { dto ->
            if (dto != null) {
                setFromDate(dto.fromDate)
                setToDate(dto.toDate)
                category = dto.category
                binding.filterLayout.visibility = View.VISIBLE
                // The category chip shows the view model's current categoryTitle, not the raw
                // category string from the request.
                binding.chipBalance.text = viewModel.categoryTitle.value.toString()
                // The date chip is kept only when both bounds are present; otherwise it is taken
                // out of the chip group entirely.
                if (getFromDate().toString().isNotEmpty() && getToDate().toString().isNotEmpty()) {
                    // Dates arrive as yyyy-MM-dd and are shown with slashes
                    binding.chipDateRange.text = getString(R.string.str_from_date) + " " +
                        dto.fromDate.replace("-", "/") + " " + getString(R.string.str_to_date) + " " +
                        dto.toDate.replace("-", "/")
                } else {
                    binding.chipGpFilterTransaction.removeView(binding.chipDateRange)
                }
                binding.noFilterView.visibility = View.GONE
                loadTransactions()
            }
        }
        // Closing the category chip clears only the category, while closing the date chip clears
        // only the dates.
        binding.chipBalance.setOnCloseIconClickListener {
            removeFilterChip(it)
        }

        binding.chipDateRange.setOnCloseIconClickListener {
            removeAllFilterChip(it)
        }


    }

    private fun removeFilterChip(chipView: View) {
        binding.chipGpFilterTransaction.removeView(chipView)
        // Once the last chip is gone, the filter row is hidden and the no-filter placeholder is
        // shown instead.
        if (binding.chipGpFilterTransaction.childCount == 0) {
            binding.noFilterView.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.GONE
        }
        // Reset to null so that the following load falls back to all wallet categories.
        category = null
        loadTransactions()
    }


    private fun removeAllFilterChip(chipView: View) {
        binding.chipGpFilterTransaction.removeView(chipView)
        if (binding.chipGpFilterTransaction.childCount == 0) {
            binding.noFilterView.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.GONE
        }
        setFromDate("")
        setToDate("")
        loadTransactions()
    }

    fun setFromDate(from: String?) {
        fromDate = from
    }

    fun setToDate(to: String?) {
        toDate = to
    }

    fun getFromDate(): String? {
        return fromDate
    }

    fun getToDate(): String? {
        return toDate
    }

    /**
     * Each call replaces the adapter, so rows from an earlier filter are dropped before the new
     * request's rows arrive.
     */
    fun loadTransactions() {
        val transAdapter = TransactionAdapter()
        binding.recyclerTransactions.layoutManager = LinearLayoutManager(activity)
        binding.recyclerTransactions.adapter = transAdapter
        transAdapter.registerAdapterDataObserver(EmptyStateObserver(transAdapter, this))
        transAdapter.setOnReceiptClick {
            when (it) {
                is W2WTransferReceiptDto -> {
                    presenter.showW2WTransferReceipt(it)
                }
                is WithdrawlReceiptDto -> {
                    presenter.showWithdrawalReceipt(it)
                }
                is ChargeWalletReceiptDto -> {
                    presenter.showChargeWalletReceipt(it)
                }
                is CardToCardTransferReceiptDto -> {
                    presenter.showCardToCardReceipt(it)
                }
                is ReceiveWalletTransferReceiptDto -> {
                    presenter.showReceiveWalletReceipt(it)
                }
            }
        }
        // The categories are sent as one comma-separated string in a single request field.
        if (category == null) {
            // Without a chosen filter, all wallet categories are requested
            category = listOf(
                TransactionCategory.WALLET_TRANSFER,
                TransactionCategory.CHARGE,
                TransactionCategory.SETTLEMENT,
                TransactionCategory.WALLET_RECEIVE
            ).joinToString(",")
            viewModel.walletBalance.observe(viewLifecycleOwner) {
                binding.tvWalletReportBalance.setFormattedAmount(it)
                binding.tvWalletReportBalance.append(" " + getString(R.string.rial))
            }
        }


        // Null fields are sent as empty strings, and lastId 0 with pageSize 10 asks for the first
        // page of ten rows.
        val requestModel =
            TransactionReportRequestDto(category ?: "", fromDate ?: "", toDate ?: "", 0, 10)
        viewModel.fetchTransactions(requestModel)
            .observe(viewLifecycleOwner) { transAdapter.submitTransactions(it) }
    }

    /**
     * Toggles the list against the empty-state view, using the fragment's binding, whenever the
     * adapter reports inserted rows.
     */
    class EmptyStateObserver(
        private val adapter: TransactionAdapter,
        private val fragment: TransactionPageFragment
    ) : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            val count = adapter.itemCount
            if (fragment.binding.recyclerTransactions != null)
                // The list is hidden only when the insert added nothing and the adapter is empty;
                // inserting 3 rows gives a count of at least 3, so the list is shown.
                if (itemCount == 0 && count == 0) {
                    fragment.binding.recyclerTransactions.visibility = View.GONE
                    fragment.binding.emptyListView.visibility = View.VISIBLE
                } else {
                    fragment.binding.recyclerTransactions.visibility = View.VISIBLE
                    fragment.binding.emptyListView.visibility = View.GONE
                }
        }
    }

    /**
     * The filter icon leads to the filter screen.
     */
    override fun handleRightClick() {
        Navigation.findNavController(requireView())
            .navigate(R.id.action_transactionPageFragment_to_transactionFilterFragment2)
    }

    override fun handleLeftClick() {
        activity?.onBackPressed()
    }


    override fun inflateBinding(): TransactionPageBinding {
        return TransactionPageBinding.inflate(layoutInflater)
    }

    override fun getRightIconRes() = R.drawable.ic_filter

    override fun getLeftIconRes() = R.drawable.ico_back
}
