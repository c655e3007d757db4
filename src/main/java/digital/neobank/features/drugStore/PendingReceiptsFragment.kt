/*
 * Shows the buyer's receipts that are waiting for verification as a paged list, drawn by a
 * BuyerReceiptsAdapter that is handed to the PagedListFragment base through createPagingAdapter.
 * onViewCreated asks the DrugStoreViewModel for WAIT_FOR_VERIFY receipts, and asks again on each
 * activity liveEvent and on each pull-to-refresh. Every PagingData emitted by thirdPagingLiveData
 * goes into the adapter. A tapped receipt is routed by its status: loans in process open the
 * installment-loan flow in another activity, receipts awaiting settlement get a one-button dialog,
 * and all others are fetched and then shown on the receipt details screen.
 */
package digital.neobank.features.drugStore

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.RefreshableListBinding
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.loans.installmentLoan.InstallmentLoanActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.document.drugStore.GetBuyerReceiptsResponseItem
import digital.neobank.features.profile.document.drugStore.ReceiptItemStatus
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment

class PendingReceiptsFragment : PagedListFragment<DrugStoreViewModel, RefreshableListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * This is lateinit and is only assigned in onCreate, so any read before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rejectedAdapter: BuyerReceiptsAdapter

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.receipts_right_icon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rejectedAdapter = BuyerReceiptsAdapter()

    }

    override fun handleLeftClick() {}

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = rejectedAdapter

    override fun onRetryRequested() {}

    /**
     * SwipeRefreshLayout keeps one listener, and onViewCreated replaces this one with a lambda, so
     * a pull gesture ends up in refreshPendingReceipts instead of here.
     */
    override fun onRefresh() {
        binding.idRefreshLayout.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.idEmptyContainer.setVisible(true)
    }

    override fun showErrorView() {}

    override fun showListView() {
        binding.idEmptyContainer.setVisible(false)
    }

    override fun showLoadingView() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds the dialog from the DialogOptionalBinding layout, with the settlement title and
     * message and a bold, tinted confirm button. The cancel button gets its text but stays hidden.
     * setCancelable(false) blocks back presses and outside taps, so confirm is the only way to
     * close it.
     */
    private fun showConfirmDialog() {
        // This is declared before the listeners so they can capture it. It is assigned by create()
        // before show(), so by the time a button can be clicked the !! finds a dialog.
        var dialog: AlertDialog? = null
        val builder = requireActivity()
        val confirmTip = getString(R.string.settlementDialogTitle)
        val titleAction = getString(R.string.settlementDialogMessage)
        val buttonIconResource = R.drawable.settlement_dialog_icon.toInt()
        val buttonTitle = builder.getString(R.string.dialogConfirm)
        val iconTitle = builder.getString(R.string.dialogCancel)
        val iconButton = R.color.dialogConfirmText.toInt()

        val dialogBuilder = AlertDialog.Builder(builder, R.style.optionalDialog)
        val bottomSheet = DialogOptionalBinding.inflate(LayoutInflater.from(builder))
        dialogBuilder.setView(bottomSheet.root)

        bottomSheet.txtOptionalDialogTitle.text = confirmTip
        bottomSheet.btnOptionalDialogConfirm.setTypeface(bottomSheet.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        bottomSheet.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(builder, iconButton))

        when {
            buttonIconResource != 0 -> {
                bottomSheet.imgOptionalDialog.setImageResource(buttonIconResource)
                bottomSheet.imgOptionalDialog.setVisible(true)
            }
        }

        bottomSheet.btnOptionalDialogCancel.setVisible(false)
        bottomSheet.btnOptionalDialogConfirm.text = buttonTitle
        bottomSheet.btnOptionalDialogCancel.text = iconTitle

        bottomSheet.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        bottomSheet.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }

        bottomSheet.txtOptionalDialogMessage.text = titleAction
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * A null businessProductType is sent as an empty string, here and in every later reload.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        viewModel.updateReceiptStatus(
            ReceiptItemStatus.WAIT_FOR_VERIFY,
            viewModel.businessProductType ?: ""
        )

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Each event posted on the host activity's liveEvent reloads the same status. The cast
            // throws if the host is not a BaseActivity.
            viewModel.updateReceiptStatus(
                ReceiptItemStatus.WAIT_FOR_VERIFY,
                viewModel.businessProductType ?: ""
            )
        }
        // The lambda on the next line replaces this listener, so only refreshPendingReceipts runs
        // on a pull.
        binding.idRefreshLayout.setOnRefreshListener(this)
        binding.idRefreshLayout.setOnRefreshListener {
            refreshPendingReceipts()
        }

        this.setupRecyclerView()
        viewModel.thirdPagingLiveData.observe(viewLifecycleOwner) {
            submitPagingData(it)
        }
        this.rejectedAdapter.onItemClick = {
            handleReceiptClick(it)
        }

    }

    /**
     * The spinner is hidden at once, before the reload finishes, and then WAIT_FOR_VERIFY receipts
     * are requested again.
     */
    private fun refreshPendingReceipts() {
        binding.idRefreshLayout.isRefreshing = false

        viewModel.updateReceiptStatus(
            ReceiptItemStatus.WAIT_FOR_VERIFY,
            viewModel.businessProductType ?: ""
        )
    }

    private fun submitPagingData(pagingData: PagingData<GetBuyerReceiptsResponseItem>?) {
        // Submitting against the view lifecycle ties paging work to the view. A null emission
        // throws at the !!.
        rejectedAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData!!)
    }

    private fun setupRecyclerView() {
        binding.idList.layoutManager = LinearLayoutManager(activity)
        binding.idList.adapter = rejectedAdapter
        // Replaces the plain adapter set on the line above with a ConcatAdapter, which adds a
        // RetryLoadStateAdapter footer for load state and retry.
        binding.idList.adapter =
            rejectedAdapter.withLoadStateFooter(RetryLoadStateAdapter(rejectedAdapter))
    }

    private fun showReceiptDetails(item: GetBuyerReceiptsResponseItem) {
        findNavController().navigateSafely(R.id.receiptDetails)
    }

    private fun handleReceiptClick(it: GetBuyerReceiptsResponseItem) {
        // IN_LOAN_PROCESS opens the loan flow and WAIT_FOR_SETTLEMENT shows the dialog. Any other
        // status, including null, loads the receipt's details.
        if (it.status == ReceiptItemStatus.IN_LOAN_PROCESS) {
            try {
                val arguments = Bundle() // ساخت آبجکت Bundle قابل پاس دادن
                // The bundle carries the receipt's advanceMoneyId, a fixed title and the current
                // businessProductType to loanRequestDestination in installment_loan_graph, which
                // is launched inside InstallmentLoanActivity.
                arguments.putString("advanceMoneyId", it.advanceMoneyId)
                arguments.putString("title", "پرداخت ترکیبی")
                arguments.putString("businessProductType", viewModel.businessProductType)

                requireContext().sendDeepLinkIntent(
                    R.navigation.installment_loan_graph,
                    R.id.loanRequestDestination,
                    arguments,
                    InstallmentLoanActivity::class.java
                )

            } catch (exception: Exception) {

            }

        } else if (it.status == ReceiptItemStatus.WAIT_FOR_SETTLEMENT) {
            showConfirmDialog()

        } else {
            // A null id is sent as an empty string. The observer navigates to receiptDetails each
            // time receiptItemLiveData emits, and a null emission throws at the !!.
            viewModel.fetchReceiptItem(it.id ?: "")
            viewModel.receiptItemLiveData.observe(viewLifecycleOwner) { receiptResponse ->
                showReceiptDetails(receiptResponse!!)
            }
        }
    }

    override fun inflateBinding(): RefreshableListBinding =
        RefreshableListBinding.inflate(layoutInflater)


    override fun handleRightClick() {
    }

}
