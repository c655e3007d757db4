/*
 * Shows the user's bill payments as a paged, pull-to-refresh list that can be filtered by bill
 * type. onCreate asks the view model for the first, unfiltered page stream. observeTransactions
 * collects nextStep pairs of paging data and a filter flag, stores the flag in hasActiveFilter and
 * submits the data to the shared TransactionAdapter. The PagedListFragment base calls the
 * show*View methods, and hasActiveFilter picks both the empty-state message and the toolbar filter
 * icon. The left toolbar icon either reloads without a type or opens a picker whose chosen
 * BillType name reloads the list.
 */
package digital.neobank.features.billPayment.transactions

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.RefreshListBinding8
import digital.neobank.core.base.MappingViewHolder
import digital.neobank.core.extentions.scrollPosition
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.showIfTrue
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.util.createDialog
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.features.billPayment.BillInquiryTypeResponse
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillType
import digital.neobank.features.billPayment.BillTypeSelectAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.PagedListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The fragment is its own SwipeRefreshLayout listener, so a pull-down goes to onRefresh.
 */
class BillPaymentTransactionsFragment :
    PagedListFragment<BillPaymentViewModel, RefreshListBinding8>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * One adapter instance is both attached to the RecyclerView and returned to the base class, so
     * retry and refresh act on the rows the user sees.
     */
    private var transactionAdapter = TransactionAdapter()

    private val titleRes = R.drawable.toolbarLeftIcon
    private val subtitleRes = R.drawable.toolbarRightIcon

    /**
     * Set only from nextStep emissions, so it reflects the last stream received rather than the
     * last dialog choice.
     */
    var hasActiveFilter = false

    override fun inflateBinding(): RefreshListBinding8 =
        RefreshListBinding8.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = subtitleRes

    /**
     * Loading here runs once per fragment instance rather than once per view, so a view recreated
     * on return to this screen does not request the list again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadTransactions(null)
    }

    /**
     * With a filter active the icon reloads with a null type, the same call as the first load;
     * otherwise it opens the bill-type picker.
     */
    override fun handleLeftClick() {
        if (hasActiveFilter) {
            loadTransactions(null)
        } else {
            showFilterBottomSheetDialog()
        }
    }

    /**
     * The unchecked cast does no runtime check because generics are erased, and it lets the base
     * class handle items as Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPagingAdapter(): PagingDataAdapter<Any, MappingViewHolder<*>> =
        transactionAdapter as PagingDataAdapter<Any, MappingViewHolder<*>>

    override fun onRetryRequested() = transactionAdapter.retry()

    /**
     * Refreshing through the adapter reloads the current stream, keeping whatever type it was
     * built with, instead of calling loadTransactions.
     */
    override fun onRefresh() = transactionAdapter.refresh()

    override fun showLoadingView() { resetContentStates() }

    override fun showListView() {
        binding.refreshLayout.setRefreshing(false)
        binding.itemList showIfTrue true
        binding.emptyContainer showIfTrue false
    }

    /**
     * The item list is not touched here. With a filter the message says nothing matched; without
     * one the left toolbar image is also hidden.
     */
    override fun showEmptyView() {
        binding.refreshLayout.setRefreshing(false)
        binding.emptyContainer showIfTrue true // Show empty container
        if (hasActiveFilter) {
            showNoFilterResults()
        } else {
            hideLeftImage()
            showNoTransactions()
        }
    }

    /**
     * Hides both the list and the empty container and stops the refresh spinner.
     */
    override fun showErrorView() {
        binding.refreshLayout.setRefreshing(false)
        binding.itemList showIfTrue false
        binding.emptyContainer showIfTrue false
    }

    /**
     * The refresh listener and adapter are attached before observing, so the first emission
     * already has a RecyclerView to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.billPaymentTransactionsTitle), Gravity.RIGHT, R.color.toolbarColor)
        binding.refreshLayout.setOnRefreshListener(this)
        setupTransactionList()
        observeTransactions()
    }

    /**
     * The adapter is a fragment field that outlives the view, so detaching it keeps the destroyed
     * RecyclerView from staying tied to it.
     */
    override fun onDestroyView() {
        binding.itemList.adapter = null
        super.onDestroyView()
    }

    /**
     * Redraws the filter icon from hasActiveFilter each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateFilterIcon()
    }


    // Shows a dialog for picking the bill type to filter transactions by
    private fun showFilterBottomSheetDialog() {
        // Declared before creation so both callbacks can capture it; they run only after the
        // dialog is assigned and shown, so the !! holds by then.
        var bottomSheetDialog: AlertDialog? = null
        // Reads the current value once, so the picker lists whatever bill types were loaded at
        // this moment.
        val billTypes: BillInquiryTypeResponse = viewModel.billInquiryTypes.value

        // A pick reloads with fromDialog = true and the type's name as the filter, then closes the
        // picker.
        val onBillTypeSelected: (BillType) -> Unit = { selectedBillType ->
            loadTransactions(selectedBillType.name, true)
            dismissDialog(bottomSheetDialog!!)
        }

        bottomSheetDialog = createBillTypeDialog(
            title = getString(R.string.billTypeDialogTitle),
            billTypes = billTypes.types,
            onSelected = onBillTypeSelected,
            onCancel = { dismissDialog(bottomSheetDialog!!) }
        )
        bottomSheetDialog.show()
    }

    private fun setupTransactionList() {
        binding.itemList.apply {
            adapter = transactionAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        transactionAdapter.itemClickListener = { response ->
            val action = BillPaymentTransactionsFragmentDirections
                .toInvoice(
                    response.paymentId,
                    response.transactionKey,
                    response.sourceAccountNo
                )
            findNavController().navigateSafely(action)
        }
    }

    private fun observeTransactions() {
        // Each emission is destructured into the paging data and whether it was built with a
        // filter.
        collectOnLifecycle(viewModel.nextStep.filterNotNull()) { (pagingData, hasFilter) ->
            CoroutineScope(Dispatchers.Main).launch {
                hasActiveFilter = hasFilter
                updateFilterIcon()
                // submitData is tied to the viewLifecycleOwner's lifecycle, so paging stops when that
                // lifecycle ends.
                transactionAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                // Wait briefly, then scroll the list back to the top
                delay(500)
                // The scroll is posted so it runs after the RecyclerView's pending layout pass,
                // once the new rows are placed.
                val transactionList = binding.itemList
                transactionList.post { transactionList.scrollPosition(0) }
            }
        }
    }

    /**
     * fromDialog defaults to false, so only a pick in the bill-type dialog passes true.
     */
    private fun loadTransactions(type: String?, fromDialog: Boolean = false) =
        viewModel.pageBills(type, fromDialog)

    private fun resetContentStates() {
        binding.itemList showIfTrue false
        binding.emptyContainer showIfTrue false // Hide empty container
        // The progress indicator is hidden only when the refresh layout reports true for isRefreshing,
        // leaving other loading states alone.
        if (binding.refreshLayout.isRefreshing) hideProgress()
    }

    /**
     * The right toolbar icon leaves the screen by popping the back stack.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * The dialog's window is made full screen before the dialog and its builder are passed to
     * createDialog.
     */
    private fun createBillTypeDialog(
        title: String,
        billTypes: List<BillType>,
        onSelected: (BillType) -> Unit,
        onCancel: () -> Unit = {},
    ): AlertDialog {
        val builder = inflateDialogLayout(title, billTypes, onSelected, onCancel)
        val dialog = builder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        return dialog.createDialog(1, builder, "create(...)")
    }

    /**
     * The confirm button does nothing until a row is chosen, because notifySelectedBillType skips
     * a null selection.
     */
    private fun inflateDialogLayout(
        title: String,
        billTypes: List<BillType>,
        onSelected: (BillType) -> Unit,
        onCancel: () -> Unit,
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(requireContext(), R.style.selectionDialogTheme)
        val dialogBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = title

        val billTypeAdapter = BillTypeSelectAdapter()
        with(dialogBinding.rcOptionalRadioDialog) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = billTypeAdapter
        }

        billTypeAdapter.fillData(billTypes)
        with (dialogBinding) {
            // Confirm reads the adapter's selection at click time, not when the dialog was built.
            btnSelectCardItems.setOnDebouncedClickListener { notifySelectedBillType(billTypeAdapter, onSelected) }
            billTypeAdapter.onBillTypeClick = { onBillTypeItemClicked(this, billTypeAdapter, it) }
            btnCancel.setOnDebouncedClickListener { onCancel() }
        }

        return builder
    }

    /**
     * With nothing selected the also block never runs, so onSelected is not called and the dialog
     * stays open.
     */
    private fun DialogOptionalRadioBinding.notifySelectedBillType(
        billTypeAdapter: BillTypeSelectAdapter,
        onSelected: (BillType) -> Unit,
    ) {
        val billType: BillType? = billTypeAdapter.selectedBillType
        billType?.also(onSelected)
    }

    /**
     * At the call site the receiver and dialogBinding are the same binding. The type is stored on
     * the adapter so the confirm button can read it later.
     */
    private fun DialogOptionalRadioBinding.onBillTypeItemClicked(
        dialogBinding: DialogOptionalRadioBinding,
        billTypeAdapter: BillTypeSelectAdapter,
        billType: BillType,
    ) {
        dialogBinding.btnSelectCardItems.setEnabledSelected(true)
        billTypeAdapter.selectedBillType = billType
        billTypeAdapter.updateSelection(billType)
    }

    private fun dismissDialog(bottomSheetDialog: AlertDialog) {
        bottomSheetDialog.dismiss()
    }

    /**
     * Empty-state content for an unfiltered list with no transactions.
     */
    private fun showNoTransactions() {
        binding.messageText.text = getString(R.string.noTransactionMessage)
        binding.emptyImage.setImageResource(R.drawable.no_transaction_image)
    }

    /**
     * Empty-state content for a filter that matched nothing.
     */
    private fun showNoFilterResults() {
        binding.messageText.text = getString(R.string.noFilterResultMessage)
        binding.emptyImage.setImageResource(R.drawable.no_filter_result_image)
    }

    /**
     * Example: after an emission with hasFilter = true the icon becomes filter_active_icon, and
     * tapping it then reloads without a type.
     */
    private fun updateFilterIcon() {
        baseBinding.toolbar.leftImg.setImageResource(
            if (hasActiveFilter) R.drawable.filter_active_icon else R.drawable.filter_inactive_icon
        )
    }
}
