/*
 * Shows a paged list of bill payment transactions and lets the user narrow it to one bill type or
 * clear that narrowing. The view model emits pairs of paging data and a flag; each pair is handed
 * to the adapter, the flag is stored in sortDescending, and the toolbar icon is redrawn from it.
 * The toolbar action reads that same flag to choose between clearing the narrowing and opening a
 * bill type picker, whose choice goes back to the view model. Swipe refresh and retry both reload
 * through the adapter, and tapping a row opens its invoice.
 */
package digital.neobank.features.billPaymentNew.redesign.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.databinding.DialogBillTypeSelectBinding
import digital.neobank.databinding.FragmentBillPaymentTransactionsBinding
import digital.neobank.core.base.BaseViewHolder
import digital.neobank.core.extentions.collectFlow
import digital.neobank.core.extentions.scrollToItem
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.show
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillType
import digital.neobank.features.billPayment.BillTypeSelectAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BasePagingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import digital.neobank.R

class BillPaymentTransactionsFragment :
    BasePagingFragment<BillPaymentViewModel, FragmentBillPaymentTransactionsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutResId(): Int = R.drawable.toolbar_icon_primary
    override fun getTitleResId(): Int = R.drawable.toolbar_icon_secondary

    /**
     * A single adapter instance serves the list, the paging base class and the refresh and retry
     * calls, so all of them act on the same paged data.
     */
    private var transactionsAdapter = TransactionsAdapter()

    private fun setupRecyclerView() {
        binding.rcTransactionList.apply {
            adapter = transactionsAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // Passes the tapped row's transaction key and source account number as navigation
        // arguments to the invoice screen.
        transactionsAdapter.setOnItemClickListener { response ->
            findNavController().navigateSafely(
                BillPaymentTransactionsFragmentDirections.actionBillPaymentTransactionsFragmentToBillPaymentInvoiceFragment(
                    response.transactionKey,
                    response.sourceAccountNo
                )
            )
        }

    }

    /**
     * Set only from the second value of each pair emitted by the view model; it picks the toolbar
     * icon and decides what the toolbar action does.
     */
    var sortDescending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for the unnarrowed list before any view exists; the results are collected only once
        // onViewCreated has run.
        loadTransactions(null, false)
    }

    override fun getAdapterForPaging(): PagingDataAdapter<Any, BaseViewHolder<*>> {
        // Unchecked cast that hands the same adapter to the base class under the generic type its
        // contract declares.
        return transactionsAdapter as PagingDataAdapter<Any, BaseViewHolder<*>>
    }

    override fun showLoadingState() {
        binding.swipeRefresh.isRefreshing = false
        binding.llNoTransaction.show(true)

        if (sortDescending)
            showNoTransactionsFilteredMessage()
        else {
            hideToolbarAction()
            showNoTransactionsMessage()
        }
    }

    private fun showNoTransactionsMessage() {
        binding.tvNoTransaction.text = getString(R.string.no_transaction_message)
        binding.imgNoTransaction.setImageResource(R.drawable.ic_no_transaction)
    }


    override fun showEmptyState() {
        with(binding) {
            swipeRefresh.isRefreshing = false
            rcTransactionList.show(false)
            llNoTransaction.show(false)
        }
    }

    override fun showContentState() {
        with(binding) {
            swipeRefresh.isRefreshing = false
            rcTransactionList.show(true)
            llNoTransaction.show(false)
        }
    }

    override fun showErrorState() {
        showTransactionsOrEmpty()
    }

    /**
     * Hides both the list and the empty layout, and only reports a refresh error when the failure
     * came during a swipe refresh.
     */
    private fun showTransactionsOrEmpty() {
        with(binding) {
            rcTransactionList.show(false)
            llNoTransaction.show(false)
            if (swipeRefresh.isRefreshing) {
                onRefreshError()
            }
        }
    }

    override fun onNoAction() {
        // When the flag is set the action clears the narrowing by loading with no bill type and
        // false; otherwise it offers the bill type picker.
        if (sortDescending) {
            loadTransactions(null, false)
        } else {
            // Declared before assignment so both callbacks can capture it; they only run on button
            // clicks after show, by which time the variable holds the dialog.
            var dialog: AlertDialog? = null
            dialog = showBillTypeDialog(
                getString(R.string.select_bill_type_title),
                viewModel.billInquiry.value.types,
                { billType ->
                    loadTransactions(billType.name, true)
                    dialog!!.dismiss()
                },
                { dialog!!.dismiss() }
            )
            dialog.show()
        }
    }

    /**
     * Builds but does not show the dialog, leaving the caller to show it and to dismiss it from
     * its callbacks.
     */
    private fun showBillTypeDialog(
        title: String,
        list: List<BillType>,
        onSelect: (BillType) -> Unit,
        onCancel: () -> Unit = {},
    ): AlertDialog {
        val dialog =
            AlertDialog.Builder(requireContext(), R.style.dialog_theme)
        val dialogViewBinding = DialogBillTypeSelectBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setView(dialogViewBinding.root)
        dialogViewBinding.tvTitle.text = title
        val adapter = BillTypeSelectAdapter()
        dialogViewBinding.rvBillTypes.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        adapter.submit(list)
        // Does nothing until a bill type has been picked, because onSelect is only called with a
        // non-null selection.
        dialogViewBinding.btnSelectCardItems.setOnDebouncedClickListener {
            adapter.selected?.let { onSelect.invoke(it) }
        }

        // The confirm button is enabled on the first selection change, and the adapter is told to
        // mark and redraw the picked item.
        adapter.setOnSelectionChanged {
            dialogViewBinding.btnSelectCardItems.setEnabledSelected(true)
            adapter.select(it)
            adapter.update(it)
        }

        dialogViewBinding.btnCancel.setOnDebouncedClickListener {
            onCancel.invoke()
        }

        val alertDialog = dialog.create()
        alertDialog.window?.setFlags(
            1024, 1024
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return alertDialog

    }

    override fun onRetry() {
        // Reloads the paged data from the start, the same way a swipe refresh does.
        transactionsAdapter.refresh()
    }

    override fun bindingInflate(): FragmentBillPaymentTransactionsBinding =
        FragmentBillPaymentTransactionsBinding.inflate(layoutInflater)


    private fun showNoTransactionsFilteredMessage() {
        binding.tvNoTransaction.text = getString(R.string.no_filtered_transaction_message)
        binding.imgNoTransaction.setImageResource(R.drawable.ic_no_filtered_transaction)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the toolbar icon from the stored flag when the screen comes back into view.
        updateSortIcon()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(
            getString(R.string.bill_payment_transactions_title), 5, R.color.toolbar_color
        )

        binding.swipeRefresh.setOnRefreshListener(this)
        setupRecyclerView()
        // Collection is started after the list and its adapter are set up, so the first submitted
        // page has an adapter to land in.
        collectTransactionFlow()
    }

    private fun collectTransactionFlow() {
        collectFlow(viewModel.observeTransactions()) { result ->
            CoroutineScope(Dispatchers.Main).launch {
                val pagingData = result.first
                // Stores the flag before redrawing the icon, since updateSortIcon reads the field
                // rather than taking a parameter.
                this@BillPaymentTransactionsFragment.sortDescending = result.second
                updateSortIcon()
                // Binding submission to the view lifecycle ties the paging work to the view rather
                // than to the longer-lived fragment.
                transactionsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)

                // Scroll back to the first item once the new data has been submitted
                delay(500)
                val recyclerView = binding.rcTransactionList
                // Posting defers the scroll until the list has processed pending layout work.
                recyclerView.post { recyclerView.scrollToItem(0) }
            }
        }
    }

    private fun updateSortIcon() {
        // The active icon means the toolbar action will clear the narrowing, and the inactive icon
        // means it will open the bill type picker.
        toolbarBinding.toolbar.imgFilter.setImageResource(
            if (sortDescending) R.drawable.ic_filter_active else R.drawable.ic_filter_inactive
        )
    }


    private fun loadTransactions(billTypeName: String?, newSortValue: Boolean) {
        // A null bill type together with false asks the view model for the unnarrowed list.
        viewModel.loadTransactions(billTypeName, newSortValue)
    }

    override fun onBackClicked() {
        findNavController().popBackStack()
    }

    override fun onRefresh() {
        // Called by the swipe layout; the spinner is cleared again by the state callbacks when
        // loading ends.
        transactionsAdapter.refresh()
    }


}
