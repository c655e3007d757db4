/*
 * Lists the user's guarantee requests in pages and lets them filter the list by request status.
 * onCreate builds the adapter and starts a fetch. onViewCreated attaches the adapter with a retry
 * footer and observes viewModel.pages, whose pairs carry PagingData plus a flag kept in isEmpty.
 * That flag decides what the toolbar's left icon does (open the status filter dialog or refetch)
 * and which empty-state message and icon appear. Refetches also run on swipe refresh, on resume
 * when an access token exists, and on each activity liveEvent. Tapping a row navigates to a screen
 * chosen by the request's status.
 */
package digital.neobank.features.loans.installmentLoan.guarantor.history

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.FragmentGuarantorRequestsBinding
import digital.neobank.databinding.StatusFilterDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.sendDeepLinkIntent
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.advanceMoney.GuaranteeRequest
import digital.neobank.features.advanceMoney.RequestStatus
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter

class InstallmentLoanGuarantorRequestsFragment :
    PagedListFragment<InstallmentLoanViewModel, FragmentGuarantorRequestsBinding>() {

    /**
     * Assigned in onCreate, so createPagingAdapter, setupGuarantorList and the paging callbacks
     * must run after onCreate.
     */
    private lateinit var adapter: GuaranteeRequestAdapter
    /**
     * Mirrors the Boolean of the last pair from viewModel.pages. When true, the left icon
     * refetches instead of opening the filter, and the empty view shows the no-guarantors message.
     */
    private var isEmpty = false
    /**
     * Holds the filter dialog last shown, so the apply and cancel buttons can dismiss it. Each
     * left-icon tap that opens the filter replaces it with a new dialog.
     */
    private var optionsDialog: AlertDialog? = null

    // ── Lifecycle ─────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.guarantor_requests),
            Gravity.RIGHT,
            R.color.white_assets_and_bottom_bars,
        )
        registerBackPressCallback { navigateToMain() }
        setErrorBackground(R.color.white_assets_and_bottom_bars)

        // Pull-to-refresh calls fetchRequestsByStatus with no arguments. The show* callbacks below
        // clear the spinner once a state arrives.
        binding.swipeRefresh.setOnRefreshListener { reloadRequests() }

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onRequestsChanged(it) }
        setupGuarantorList()
        observeFilterState()
    }

    override fun onResume() {
        super.onResume()
        // Skipped when no access token is stored, so resuming without one sends no request.
        if (!isAccessTokenEmpty()) {
            viewModel.fetchRequestsByStatus()
        }
    }

    override fun handleRightClick() {
        navigateToMain()
    }

    // ── View Inflation ────────────────────────────────────────────────────

    override fun inflateBinding(): FragmentGuarantorRequestsBinding =
        FragmentGuarantorRequestsBinding.inflate(layoutInflater)

    /**
     * Returns the field as it stands, so it must already hold the instance built in onCreate.
     */
    override fun createPagingAdapter(): PagingDataAdapter<*, *> = adapter

    // ── Item Icon Configuration ───────────────────────────────────────────

    override fun getRightIconRes(): Int = R.drawable.ic_filter_pressed

    override fun getLeftIconRes(): Int = R.drawable.ic_no_document_data

    // ── Paging State ──────────────────────────────────────────────────────

    override fun onRetryRequested() {
        adapter.retry()
    }

    override fun showEmptyView() {
        binding.swipeRefresh.isRefreshing = false
        binding.viewNotFound.setVisible(true)

        if (isEmpty) {
            showNoGuarantorsMessage()
        } else {
            // When isEmpty is false the left icon is hidden for the empty result. showListView
            // brings it back once rows arrive.
            hideLeftImage()
            showNoRequestsMessage()
        }
    }

    override fun showErrorView() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showListView() {
        binding.swipeRefresh.isRefreshing = false
        binding.viewNotFound.setVisible(false)
        showLeftImage()
    }

    override fun showLoadingView() {
        // When the pull-to-refresh spinner is already showing, the base progress indicator is
        // hidden so only one loading indicator is visible.
        if (binding.swipeRefresh.isRefreshing) {
            hideProgress()
        }
    }

    // ── Handlers ──────────────────────────────────────────────────────────

    private fun navigateToMain() {
        startMainActivity()
    }

    private fun reloadRequests() {
        viewModel.fetchRequestsByStatus()
    }

    private fun onRequestsChanged(result: Boolean?) {
        // The event's value is not read, so any emission refetches.
        viewModel.fetchRequestsByStatus()
    }

    private fun setupGuarantorList() {
        binding.rcGuarantorList.apply {
            adapter = this@InstallmentLoanGuarantorRequestsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this@InstallmentLoanGuarantorRequestsFragment.adapter.clickListener = { onGuaranteeRequestSelected(it) }
        }

        binding.rcGuarantorList.adapter =
            adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter))
    }

    private fun onGuaranteeRequestSelected(selectedItem: GuaranteeRequest) {
        openRequestDetails(selectedItem)
    }

    private fun observeFilterState() {
        viewModel.pages.observe(viewLifecycleOwner) { onPagingDataLoaded(it) }
        setOnLeftClick {
            if (!isEmpty) {
                optionsDialog = createStatusFilterDialog()
                optionsDialog?.show()
            } else {
                viewModel.fetchRequestsByStatus()
            }
        }
    }

    private fun onPagingDataLoaded(result: Pair<PagingData<GuaranteeRequest>, Boolean>) {
        isEmpty = result.second
        setEmptyIcon(
            if (isEmpty) R.drawable.ic_no_person_data
            else R.drawable.ic_no_document_data,
        )
        // Passing the view lifecycle ties paging collection to the view, so it stops when the view
        // is destroyed.
        adapter.submitData(viewLifecycleOwner.lifecycle, result.first)
    }

    private fun setEmptyIcon(iconRes: Int) {
        baseBinding.toolbar.leftImg.setImageResource(iconRes)
    }

    private fun showNoGuarantorsMessage() {
        binding.emptyText.text = getString(R.string.you_have_no_guarantors_to_guarantee)
        binding.emptyIcon.setImageResource(R.drawable.ic_no_wallet_data)
    }

    private fun showNoRequestsMessage() {
        binding.emptyText.text = getString(R.string.no_installmentType_were_found)
        binding.emptyIcon.setImageResource(R.drawable.ic_no_setting_data)
    }

    private fun createStatusFilterDialog(): AlertDialog {
        // Seven statuses, in the order they appear in the dialog. Each item's statusType is what
        // applyStatusFilter reads back.
        var filterOptions = arrayListOf(
            ItemModel(name = RequestStatus.ACCEPTED.persianName, statusType = RequestStatus.ACCEPTED),
            ItemModel(
                name = RequestStatus.WAITING_FOR_GUARANTOR_APPROVAL.persianName,
                statusType = RequestStatus.WAITING_FOR_GUARANTOR_APPROVAL,
            ),
            ItemModel(name = RequestStatus.GUARANTEED.persianName, statusType = RequestStatus.GUARANTEED),
            ItemModel(name = RequestStatus.CANCELED.persianName, statusType = RequestStatus.CANCELED),
            ItemModel(
                name = RequestStatus.FINAL_ASSESSMENT_FAILED.persianName,
                statusType = RequestStatus.FINAL_ASSESSMENT_FAILED,
            ),
            ItemModel(name = RequestStatus.REJECTED.persianName, statusType = RequestStatus.REJECTED),
            ItemModel(
                name = RequestStatus.DEADLINE_REACHED.persianName,
                statusType = RequestStatus.DEADLINE_REACHED,
            ),
        )

        val dialog = AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialog)
        val dialogBinding =
            StatusFilterDialogBinding.inflate(LayoutInflater.from(requireContext()))

        dialog.setView(dialogBinding.root)
        dialogBinding.titleText.text = getString(R.string.show_by_request_status)

        // A local ItemSelectAdapter that keeps the current choice. Inside this method it shadows
        // the fragment's list adapter.
        val adapter = ItemSelectAdapter()
        dialogBinding.itemList.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager =
                LinearLayoutManager(dialogBinding.itemList.context, RecyclerView.VERTICAL, false)
        }

        adapter.replaceItems(filterOptions)
        adapter.onSelect = { onStatusOptionSelected(dialogBinding, adapter, it) }

        // This instance gets the fullscreen and no-title window settings and is the one returned.
        val dialogInstance = dialog.create()
        dialogInstance.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        dialogInstance.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogBinding.btnSelectCardItems.setDebouncedClickListener {
            applyStatusFilter(adapter)
        }
        dialogBinding.btnCancel.setDebouncedClickListener { dismissOptionsDialog() }

        return dialogInstance
    }

    private fun onStatusOptionSelected(
        dialogBinding: StatusFilterDialogBinding,
        adapter: ItemSelectAdapter,
        item: ItemModel,
    ) {
        // The first pick enables the apply button, and later picks only replace selectedItem.
        dialogBinding.btnSelectCardItems.setEnabledSelected(true)
        adapter.selectedItem = item
    }

    private fun applyStatusFilter(adapter: ItemSelectAdapter) {
        // Reads the last option stored by onStatusOptionSelected and asks for that status with
        // isUpdate set to true.
        val status = adapter.selectedItem?.statusType as RequestStatus
        viewModel.fetchRequestsByStatus(status, isUpdate = true)
        optionsDialog?.dismiss()
    }

    private fun dismissOptionsDialog() {
        optionsDialog?.dismiss()
    }

    private fun openRequestDetails(request: GuaranteeRequest) {
        // ACCEPTED opens the success screen with the whole request. WAITING_FOR_GUARANTOR_APPROVAL
        // opens the step screen with advanceMoneyId, which must be non-null there. Every other
        // status, null included, opens the details screen.
        findNavController().navigateSafely(when (request.requestStatus) {
                RequestStatus.ACCEPTED -> GuarantorRequestsFragmentDirections.actionToGuarantorSuccess(
                    request,
                )
                RequestStatus.WAITING_FOR_GUARANTOR_APPROVAL -> GuarantorRequestsFragmentDirections.actionToGuarantorStep(
                    request.advanceMoneyId!!,
                )
                else -> GuarantorRequestsFragmentDirections.actionToGuarantorDetails(request)
            },
        )
    }

    private fun startMainActivity() {
        try {
            // Sends a deep link to mainPageDestination in MainActivity. Any exception is caught,
            // and the fragment stays as it is.
            activity?.sendDeepLinkIntent(
                R.navigation.nav_graph,
                R.id.mainPageDestination,
                null,
                MainActivity::class.java,
            )
        } catch (e: Exception) {
        }
    }

    // ── Lifecycle Helpers ─────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here instead of in onViewCreated, so the same adapter instance is reused when the
        // view is recreated.
        adapter = GuaranteeRequestAdapter()

        // The first fetch starts before any view exists. The result reaches the list once
        // onViewCreated observes viewModel.pages, which hands over its latest value.
        viewModel.fetchRequestsByStatus()
    }
}
