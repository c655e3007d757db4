/*
 * Shows a paged history of charge purchases, with pull-to-refresh, a status filter dialog and
 * per-row navigation to a receipt or a waiting screen. The view model emits pairs of PagingData
 * and a filtered flag through pagingStateLive. submitPagingData passes the data to the one
 * TransactionHistoryAdapter and stores the flag, which then sets the filter icon, what the filter
 * button does and which empty state appears. Reloads go through loadPurchaseStatus: on create, on
 * refresh, on any activity event, and when a filter is cleared or applied.
 */
package digital.neobank.features.chargePackage

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.ChargePackageTransactionHistoryBinding
import digital.neobank.databinding.StatusFilterDialogBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.chargePackage.adapter.TransactionHistoryAdapter
import digital.neobank.features.chargePackage.adapter.TransactionHistoryListener
import digital.neobank.features.internetPackage.Status
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter

class ChargePackageTransactionHistoryFragment :
    PagedListFragment<ChargePackageViewModel, ChargePackageTransactionHistoryBinding>() {

    /**
     * Holds the filter dialog being shown so its button handlers can dismiss it; each new dialog
     * replaces it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Mirrors the flag from the latest emission. When true, the left button reloads instead of
     * opening the dialog, and an empty list shows the no-results state rather than the load-failed
     * state.
     */
    var filtered = false
    /**
     * Created once in onCreate, so the same instance survives view recreation and serves both
     * createPagingAdapter and the RecyclerView.
     */
    lateinit var adapter: TransactionHistoryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = TransactionHistoryAdapter()
        // The first load starts before any view exists; its data is submitted once onViewCreated
        // begins observing.
        viewModel.loadPurchaseStatus()
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> {
        return adapter
    }

    override fun onRetryRequested() {
        adapter.refresh()
    }

    override fun showEmptyView() {
        binding.refreshLayout.isRefreshing = false
        binding.viewPhoneNotFound.setVisible(true)

        // An empty filtered list means nothing matched, so the filter icon stays visible to clear
        // the filter. An empty unfiltered list is shown as a load failure with the left icon
        // hidden.
        if (filtered) {
            showNoResultsState()
        } else {
            hideLeftImage()
            showLoadErrorState()
        }
    }

    override fun showErrorView() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showListView() {
        binding.refreshLayout.isRefreshing = false
        binding.viewPhoneNotFound.setVisible(false)
        showLeftImage()
    }

    override fun showLoadingView() {
        // When the swipe spinner is already showing, the separate progress indicator is hidden so
        // only one indicator appears.
        if (binding.refreshLayout.isRefreshing) {
            hideProgress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.charge_transactions_history), Gravity.RIGHT, R.color.backgroundDark1)
        setErrorBackground(R.color.backgroundDark1)
        // Any event from the hosting activity reloads the history
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            viewModel.loadPurchaseStatus()
        }

        binding.refreshLayout.setOnRefreshListener(::refreshHistory)

        with(binding.rcTransactionHistory) {
            adapter = this@ChargePackageTransactionHistoryFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Replaces the adapter set above with one that appends a RetryLoadStateAdapter footer
            // built on the same paging adapter; this assignment is the one in effect.
            binding.rcTransactionHistory.adapter =
                this@ChargePackageTransactionHistoryFragment.adapter.withLoadStateFooter(
                    RetryLoadStateAdapter(
                        this@ChargePackageTransactionHistoryFragment.adapter
                    )
                )
        }
        // Observing with viewLifecycleOwner stops submissions once the view is destroyed.
        viewModel.pagingStateLive.observe(viewLifecycleOwner, ::submitPagingData)
        adapter.setListener(ItemClickHandler(this))

        // The left toolbar button either opens the status filter or, when a filter is active,
        // reloads without one.
        setOnLeftClick {
            onFilterClicked()
        }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun showNoResultsState() {
        binding.emptyText.setText(getString(R.string.noResult))
        binding.iconView.setImageResource(R.drawable.ic_no_result)
    }

    private fun showLoadErrorState() {
        binding.emptyText.setText(getString(R.string.loadFailed))
        binding.iconView.setImageResource(R.drawable.ic_error)
    }

    private fun setIconResource(@DrawableRes resId: Int) {
        baseBinding.toolbar.leftImg.setImageResource(resId)
    }

    override fun getLeftIconRes() = R.drawable.ic_loading_filter

    override fun getRightIconRes() = R.drawable.ic_plus_encircled_witout_padding

    override fun inflateBinding() = ChargePackageTransactionHistoryBinding.inflate(layoutInflater)

    /**
     * For example, (data, true) sets filtered to true, shows the active filter icon, then submits
     * data.
     */
    private fun submitPagingData(pair: Pair<PagingData<TransactionHistoryItem>, Boolean>) {
        val (it, isFiltered) = pair
        filtered = isFiltered
        if (isFiltered) {
            setIconResource(R.drawable.ic_filter_active)
        } else {
            setIconResource(R.drawable.ic_loading_filter)
        }
        // Using the view lifecycle ties the paging collection to the view, not the fragment.
        adapter.submitData(viewLifecycleOwner.lifecycle, it)
    }

    private fun refreshHistory() {
        viewModel.loadPurchaseStatus()
    }

    private fun onFilterClicked() {
        // Not filtered: open a new dialog. Filtered: call loadPurchaseStatus with no status, the
        // same call used for every unfiltered load here.
        if (!filtered) {
            dialog = createStatusFilterDialog()
            dialog?.show()
        } else {
            viewModel.loadPurchaseStatus()
        }
    }

    private fun createStatusFilterDialog(): AlertDialog {
        val successfulItem =
            ItemModel(
                name = getString(R.string.successful),
                type = Status.SUCCESSFUL
            )
        val failedItem =
            ItemModel(name = getString(R.string.failed), type = Status.FAILED)
        val inProgressItem = ItemModel(
            name = getString(R.string.wait_for_pay),
            type = Status.IN_PROGRESS
        )
        // The dialog lists the statuses in this order: successful, failed, waiting for payment.
        val items = arrayListOf(successfulItem, failedItem, inProgressItem)

        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_App_Dialog)

        val dialogViewBinding =
            StatusFilterDialogBinding.inflate(LayoutInflater.from(requireContext()))

        builder.setView(dialogViewBinding.root)

        dialogViewBinding.titleText.text = getString(R.string.no_charge_transaction_history)

        val itemsAdapter = ItemSelectAdapter()

        with(dialogViewBinding.itemList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemsAdapter
        }

        itemsAdapter.replaceItems(items)

        // A tap enables the confirm button and stores the choice, which the confirm handler reads
        // below.
        itemsAdapter.onSelect = { itemModel ->
            dialogViewBinding.btnSelectCardItems.setEnabledSelected(true)

            itemsAdapter.selectedItem = itemModel
        }

        // The caller stores this dialog in the dialog field before showing it, so the click
        // handlers' this.dialog refers to it by the time a button is pressed.
        val dialog = builder.create()

        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The no-title feature is requested before the dialog is shown, since window features must
        // be set before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogViewBinding.btnSelectCardItems.setOnDebouncedClickListener {
            val selectedItem = itemsAdapter.selectedItem
            // Reloads with the chosen Status and a true second argument.
            viewModel.loadPurchaseStatus(selectedItem?.type as Status, true)
            this.dialog?.dismiss()
        }

        dialogViewBinding.btnCancel.setOnDebouncedClickListener {
            this.dialog?.dismiss()
        }

        return dialog
    }

    /**
     * Routes taps on history rows by transaction status; any other status does nothing.
     */
    private class ItemClickHandler(private val fragment: ChargePackageTransactionHistoryFragment) :
        TransactionHistoryListener {
        override fun onTransactionSelected(transactionHistoryItem: TransactionHistoryItem) {
            when (transactionHistoryItem.status) {
                TransactionHistoryStatus.SUCCESSFUL -> {
                    // Rows without an id are ignored. Otherwise the receipt is requested with the
                    // id as a Long, and each URL emitted on receiptUrlLive opens the invoice
                    // screen.
                    transactionHistoryItem.id?.let {
                        fragment.viewModel.loadReceipt(it.toLong())

                        fragment.viewModel.receiptUrlLive.observe(
                            fragment.viewLifecycleOwner
                        ) { url ->
                            openUrl(url)
                        }
                    }
                }

                TransactionHistoryStatus.IN_PROGRESS -> {
                    // Pending purchases open the wait-for-buy screen, with the id passed as a
                    // string.
                    fragment.findNavController().navigateSafely(
                        ChargePackageTransactionHistoryFragmentDirections.actionToChargePackageWaitForBuyFragment()
                            .setId(transactionHistoryItem.id.toString())
                    )
                }

                else -> Unit
            }
        }

        /**
         * Navigates to the invoice screen with the receipt URL as its argument.
         */
        private fun openUrl(url: String) {
            fragment.findNavController().navigateSafely(
                ChargePackageTransactionHistoryFragmentDirections.actionToChargePackageInvoiceFragment()
                    .setUrl(url)
            )
        }
    }
}
