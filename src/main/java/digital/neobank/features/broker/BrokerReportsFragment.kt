/*
 * Shows a paged list of a customer's fund actions, with a filter sheet for action types, request
 * statuses and a date range, and opens a detail screen when an item is tapped. The current filters
 * live in selectedActionTypes, selectedStatuses, fromDate and toDate. They are copied into the
 * shared reportRequest as comma-joined strings and passed to viewModel.loadBrokerReport. The view
 * model's paging flow is then collected into the adapter. Chips on the main screen mirror the
 * active filters, and closing a chip drops that filter and reloads. The filter sheet is inflated
 * anew on each opening and its toggles are restored from these fields.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import digital.neobank.databinding.FragmentBrokerReportsBinding
import digital.neobank.databinding.BrokerReportsFilterBinding as ScreenMainBinding
import digital.neobank.R
import digital.neobank.core.base.MappingViewHolder as BaseViewHolder
import digital.neobank.core.extentions.setEnabledSelected as setEnabledIf
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.core.extentions.setVisible as setVisibleIf
import digital.neobank.core.extentions.padTwoDigits
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.core.util.datePicker.view.PersianDatePickerDialog
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
import digital.neobank.platform.PagedListFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import calendar.PersianCalendar
import calendar.DatePickerListener

class BrokerReportsFragment :
    PagedListFragment<BrokerViewModel, FragmentBrokerReportsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Held by the fragment rather than the view, so the adapter and its data observer outlive a
     * view recreation.
     */
    private val adapter = FundActionsAdapter()

    /**
     * Snapshot of the loaded items, written only by the adapter data observer in loadReports. Null
     * means nothing has loaded yet, which is how loadReports decides whether to fetch.
     */
    private var fundActions: List<CustomerFundActionsItem>? = null
    /**
     * Action-type codes chosen in the filter sheet. applyFilters adds each code only when it is
     * missing, so every code appears at most once before the list is comma-joined into
     * reportRequest.actionType.
     */
    private val selectedActionTypes = ArrayList<String>()
    /**
     * Status codes, kept the same way as selectedActionTypes and joined into
     * reportRequest.requestStatus.
     */
    private val selectedStatuses = ArrayList<String>()

    /**
     * Dates in year-month-day form with dashes, set by the date picker as soon as a day is picked.
     * reportRequest only receives them in applyFilters. An empty string means no bound.
     */
    var fromDate = ""
    var toDate = ""
    /**
     * Fund code taken from the navigation arguments. When it is present, it is copied into
     * reportRequest.fundDsCode before every load.
     */
    var fundCode: String? = null
    /**
     * Read by showListView. fetchReports sets it to true and loadReports sets it to false when
     * loaded data is reused, so a fresh query jumps to the top while a reattached view keeps its
     * position.
     */
    private var shouldScrollToTop = true
    private var leftIcon = 0

    /**
     * Assigned each time showFilterSheet runs. It is only dismissed from handlers on that sheet's
     * own buttons, so it is always initialized when those handlers run.
     */
    private lateinit var filterSheet: BottomSheetDialog
    /**
     * One mutable request shared by every load path. loadReports, applyFilters and the
     * chip-clearing methods all write into it rather than building a new one.
     */
    private var reportRequest = BrokerReportRequestDto.createDefault()
    /**
     * Collector of the current paging flow, kept so loadReports can cancel it before launching the
     * next one.
     */
    private var reportsJob: Job? = null
    private var isObserverRegistered = false

    override fun inflateBinding() = FragmentBrokerReportsBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = leftIcon
    override fun getRightIconRes(): Int = R.drawable.ic_reports_toolbar

    /**
     * The cast only changes the generic parameters so the base class can hold the adapter. The
     * object is the same FundActionsAdapter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createPagingAdapter(): PagingDataAdapter<Any, BaseViewHolder<*>> =
        adapter as PagingDataAdapter<Any, BaseViewHolder<*>>

    override fun onRetryRequested() = Unit

    /**
     * Swipe-to-refresh invalidates the current paging source through the adapter. Filters and
     * reportRequest stay as they are.
     */
    override fun onRefresh() {
        adapter.refresh()
    }

    /**
     * Stops the swipe spinner and swaps the list for the no-transaction layout.
     */
    override fun showEmptyView() {
        with(binding) {
            swipeRefresh.isRefreshing = false
            rcBrokerIntroDescription.setVisibleIf(false)
            llNoTransaction.setVisibleIf(true)
        }
    }

    /**
     * On error, both the list and the empty layout are hidden, leaving the error background set in
     * onViewCreated visible.
     */
    override fun showErrorView() {
        with(binding) {
            swipeRefresh.isRefreshing = false
            rcBrokerIntroDescription.setVisibleIf(false)
            llNoTransaction.setVisibleIf(false)
        }
    }

    override fun showListView() {
        with(binding) {
            if (shouldScrollToTop) {
                rcBrokerIntroDescription.scrollToPosition(0)
            }
            swipeRefresh.isRefreshing = false
            rcBrokerIntroDescription.setVisibleIf(true)
            llNoTransaction.setVisibleIf(false)
        }
    }

    /**
     * While loading, both the list and the empty layout are hidden.
     */
    override fun showLoadingView() = showInitialContent()

    override fun handleLeftClick() {
        showFilterSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.broker_report_title), Gravity.RIGHT, R.color.dark)
        setErrorBackground(R.color.dark)
        setupRecyclerView()

        // The first load only starts when a fund code is present. With a null code, no request is
        // sent and no collector is launched here.
        fundCode = arguments?.let { InvestmentFundDetailsFragmentArgs.fromBundle(it).fundDsCode }

        fundCode?.let {
            reportRequest.fundDsCode = it
            // isInit is false, but fundActions is still null on the first creation, so
            // fetchReports runs anyway. On a view recreated by the same fragment instance, the
            // loaded items are reused and only the collector is relaunched.
            loadReports(reportRequest, isInit = false)
            updateChipVisibility()
            updateResetButton(reportRequest)
        }

        binding.swipeRefresh.setOnRefreshListener(this)

        bindCloseIcons()

        adapter.clickListener = ::openActionDetail
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        binding.rcBrokerIntroDescription.layoutManager = layoutManager
        binding.rcBrokerIntroDescription.adapter = adapter
        // The second assignment replaces the first. The RecyclerView shows the fund-actions
        // adapter followed by a footer that shows load state and can retry, both wired to the same
        // adapter.
        binding.rcBrokerIntroDescription.adapter = adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter))
    }

    private fun bindCloseIcons() {
        binding.chipFromDate.setOnCloseIconClickListener { clearFromDate() }
        binding.chipToDate.setOnCloseIconClickListener { clearToDate() }
        binding.chipProfit.setOnCloseIconClickListener { clearProfitFilter() }
        binding.chipIssue.setOnCloseIconClickListener { clearIssueFilter() }
        binding.chipCancel.setOnCloseIconClickListener { clearCancelFilter() }
        binding.chipWait.setOnCloseIconClickListener { clearWaitFilter() }
        binding.chipRejected.setOnCloseIconClickListener { clearRejectedFilter() }
        binding.chipVerified.setOnCloseIconClickListener { clearVerifiedFilter() }
    }

    /**
     * Each clear method hides its chip, removes one filter, then reloads with the default isInit
     * of true, so a new request is always fetched.
     */
    private fun clearFromDate() {
        binding.chipFromDate.visibility = View.GONE
        fromDate = ""
        // The date must be cleared in reportRequest as well as in the field, because loadReports
        // only copies the type and status lists into the request.
        reportRequest.fromDate = ""
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    private fun clearToDate() {
        binding.chipToDate.visibility = View.GONE
        toDate = ""
        reportRequest.toDate = ""
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    private fun clearProfitFilter() {
        binding.chipProfit.visibility = View.GONE
        selectedActionTypes.remove("PROFIT")
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    private fun clearIssueFilter() {
        binding.chipIssue.visibility = View.GONE
        selectedActionTypes.remove("ISSUE")
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    private fun clearCancelFilter() {
        binding.chipCancel.visibility = View.GONE
        selectedActionTypes.remove("CANCEL")
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    private fun clearWaitFilter() {
        binding.chipWait.visibility = View.GONE
        selectedStatuses.remove("WAIT_FOR_VERIFY")
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    private fun clearRejectedFilter() {
        binding.chipRejected.visibility = View.GONE
        selectedStatuses.remove("SYSTEM_REJECTED")
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    private fun clearVerifiedFilter() {
        binding.chipVerified.visibility = View.GONE
        selectedStatuses.remove("VERIFIED")
        loadReports(reportRequest)
        updateResetButton(reportRequest)
    }

    // Hides the reset button once no filter is left for a fund-specific report.
    private fun updateResetButton(request: BrokerReportRequestDto) {
        // The reset button is only hidden here, never shown. It is hidden when fundDsCode is
        // non-empty and every other filter is empty. For example, after the last chip is closed on
        // a fund report, the button disappears.
        val isEmptyFilters = selectedActionTypes.isEmpty() &&
            selectedStatuses.isEmpty() &&
            request.fromDate.isNullOrEmpty() &&
            request.toDate.isNullOrEmpty() &&
            request.requestStatus.isNullOrEmpty() &&
            request.fundDsCode.isNotEmpty()

        if (isEmptyFilters) binding.resetButton.visibility = View.GONE
    }

    private fun openActionDetail(item: CustomerFundActionsItem) {
        // Collateral actions go to the unit-release screen whatever their status. All other
        // actions are routed by requestStatus. An item with a null receiptRequestId never
        // navigates.
        if ("COLLATERALIZE_FUND" == item.actionType ||
            "REVOKE_COLLATERALIZED_FUND" == item.actionType
        ) {
            item.receiptRequestId?.let { id ->
                findNavController().safeNavigate(
                    BrokerFragmentDirections2.unitReleaseAction(id)
                )
            }
        } else {
            // Only WAIT_FOR_VERIFY and VERIFIED open a screen. Any other status, such as
            // SYSTEM_REJECTED, ignores the tap.
            when (item.requestStatus) {
                BrokerRequestStatus.WAIT_FOR_VERIFY -> {
                    item.receiptRequestId?.let { id ->
                        Navigation.findNavController(requireView()).safeNavigate(
                            BrokerFragmentDirections2.waitingInvoiceAction(id, null)
                        )
                    }
                }
                BrokerRequestStatus.VERIFIED -> {
                    // A verified ISSUE opens the increase invoice. Every other verified type, for
                    // example PROFIT or CANCEL, opens the withdraw invoice.
                    if (item.actionType == "ISSUE") {
                        item.receiptRequestId?.let { id ->
                            Navigation.findNavController(requireView()).safeNavigate(
                                BrokerFragmentDirections2.increaseInvoiceAction(id)
                            )
                        }
                    } else {
                        item.receiptRequestId?.let { id ->
                            Navigation.findNavController(requireView()).safeNavigate(
                                BrokerFragmentDirections2.withdrawInvoiceAction(id)
                            )
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    // Fetches again only when nothing is loaded yet or a reload is requested; otherwise keeps the scroll position.
    private fun loadReports(request: BrokerReportRequestDto, isInit: Boolean = true) {
        // Joining the lists gives, for example, "PROFIT,ISSUE". With no selection both fields
        // become the empty string.
        request.actionType = selectedActionTypes.joinToString(",")
        request.requestStatus = selectedStatuses.joinToString(",")

        // When fundActions is non-null and isInit is false, no new request is sent. The collector
        // below still re-submits the view model's current flow.
        if (fundActions == null || isInit) {
            fetchReports(request)
        } else {
            shouldScrollToTop = false
        }

        // Each call replaces the previous collector on the view lifecycle, and the collector submits
        // the paging flow to the adapter. collectLatest drops an unfinished submission once a
        // newer page arrives.
        reportsJob?.cancel()
        reportsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.customerFundActionsFlow.collectLatest { pagingData ->
                    adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                }
            }
        }

        // The observer is added only once. It overwrites fundActions with the items
        // currently loaded, so after the first load, fundActions is no longer null.
        if (!isObserverRegistered) {
            isObserverRegistered = true
            // The observer is tied to the adapter, not to the view lifecycle, so one registration
            // keeps fundActions current across view recreations.
            adapter.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        fundActions = adapter.snapshot().items
                    }
                },
            )
        }
    }

    private fun fetchReports(request: BrokerReportRequestDto) {
        // The view model receives the request first. Then retry() re-attempts any failed load, and
        // the scroll flag is set so the new results start at the top.
        viewModel.loadBrokerReport(request)
        adapter.retry()
        shouldScrollToTop = true
    }

    private fun showFilterSheet() {
        // A new dialog and binding are created on each opening, so the toggle state must be
        // rebuilt from the fields by restoreChipSelection before the sheet is shown.
        filterSheet = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val sheetView = ScreenMainBinding.inflate(LayoutInflater.from(requireContext()))
        filterSheet.setContentView(sheetView.root)
        filterSheet.setCancelable(true)

        restoreChipSelection(sheetView)

        // The button-to-code mapping is: buttonSecond PROFIT, buttonFifth ISSUE, buttonThird
        // CANCEL, buttonSeven WAIT_FOR_VERIFY, buttonFourth VERIFIED and buttonSix
        // SYSTEM_REJECTED. The toggle, restore and apply methods must all keep this same mapping.
        sheetView.buttonSecond.setOnClickListener { toggleProfitChip(sheetView, it) }
        sheetView.buttonFifth.setOnClickListener { toggleIssueChip(sheetView, it) }
        sheetView.buttonThird.setOnClickListener { toggleCancelChip(sheetView, it) }
        sheetView.buttonSeven.setOnClickListener { toggleWaitChip(sheetView, it) }
        sheetView.buttonFourth.setOnClickListener { toggleVerifiedChip(sheetView, it) }
        sheetView.buttonSix.setOnClickListener { toggleRejectedChip(sheetView, it) }
        sheetView.btnClose.setDebouncedClick { onDismissSheetClick() }
        sheetView.btnFromDate.setDebouncedClick { pickFromDateAction(sheetView) }
        sheetView.btnToDate.setDebouncedClick { pickToDateAction(sheetView) }
        sheetView.btnApplyFilter.setDebouncedClick{
            applyFilters(sheetView)
        }

        filterSheet.show()
    }

    private fun onDismissSheetClick() {
        filterSheet.dismiss()
    }

    private fun pickFromDateAction(view: ScreenMainBinding) {
        showDatePicker(view, isFromDate = true)
    }

    private fun pickToDateAction(view: ScreenMainBinding) {
        showDatePicker(view, isFromDate = false)
    }

    /**
     * Each toggle's isSelected flag is the source of truth here. A selected toggle adds its code
     * and shows its chip. An unselected toggle removes the code and hides the chip. The lists
     * therefore end up matching the sheet exactly.
     */
    private fun applyFilters(view: ScreenMainBinding) {
        if (view.buttonSecond.isSelected) {
            if (!selectedActionTypes.contains("PROFIT")) selectedActionTypes.add("PROFIT")
            binding.chipProfit.visibility = View.VISIBLE
        } else {
            if (selectedActionTypes.contains("PROFIT")) selectedActionTypes.remove("PROFIT")
            binding.chipProfit.visibility = View.GONE
        }

        if (view.buttonFifth.isSelected) {
            if (!selectedActionTypes.contains("ISSUE")) selectedActionTypes.add("ISSUE")
            binding.chipIssue.visibility = View.VISIBLE
        } else {
            if (selectedActionTypes.contains("ISSUE")) selectedActionTypes.remove("ISSUE")
            binding.chipIssue.visibility = View.GONE
        }

        if (view.buttonThird.isSelected) {
            if (!selectedActionTypes.contains("CANCEL")) selectedActionTypes.add("CANCEL")
            binding.chipCancel.visibility = View.VISIBLE
        } else {
            if (selectedActionTypes.contains("CANCEL")) selectedActionTypes.remove("CANCEL")
            binding.chipCancel.visibility = View.GONE
        }

        if (view.buttonFourth.isSelected) {
            if (!selectedStatuses.contains("VERIFIED")) selectedStatuses.add("VERIFIED")
            binding.chipVerified.visibility = View.VISIBLE
        } else {
            if (selectedStatuses.contains("VERIFIED")) selectedStatuses.remove("VERIFIED")
            binding.chipVerified.visibility = View.GONE
        }

        if (view.buttonSeven.isSelected) {
            if (!selectedStatuses.contains("WAIT_FOR_VERIFY")) selectedStatuses.add("WAIT_FOR_VERIFY")
            binding.chipWait.visibility = View.VISIBLE
        } else {
            if (selectedStatuses.contains("WAIT_FOR_VERIFY")) selectedStatuses.remove("WAIT_FOR_VERIFY")
            binding.chipWait.visibility = View.GONE
        }

        if (view.buttonSix.isSelected) {
            if (!selectedStatuses.contains("SYSTEM_REJECTED")) selectedStatuses.add("SYSTEM_REJECTED")
            binding.chipRejected.visibility = View.VISIBLE
        } else {
            if (selectedStatuses.contains("SYSTEM_REJECTED")) selectedStatuses.remove("SYSTEM_REJECTED")
            binding.chipRejected.visibility = View.GONE
        }

        reportRequest.actionType = selectedActionTypes.joinToString(",")
        reportRequest.requestStatus = selectedStatuses.joinToString(",")
        // Dates picked in the sheet reach the request only at this point. A date picked and then
        // abandoned by closing the sheet stays in fromDate or toDate until the next apply.
        reportRequest.fromDate = fromDate
        reportRequest.toDate = toDate
        // When fundCode is null, fundDsCode keeps whatever value reportRequest already had.
        fundCode?.let { reportRequest.fundDsCode = it }

        if (fromDate.isNotEmpty()) {
            // The chip shows the stored dashed date with slashes, for example YYYY-MM-DD becomes
            // YYYY/MM/DD, after the localized label.
            binding.chipFromDate.text = "${getString(R.string.from_date)} ${fromDate.replace("-", "/")}"
            binding.chipFromDate.visibility = View.VISIBLE
        } else binding.chipFromDate.visibility = View.GONE

        if (toDate.isNotEmpty()) {
            binding.chipToDate.text = "${getString(R.string.to_date)} ${toDate.replace("-", "/")}"
            binding.chipToDate.visibility = View.VISIBLE
        } else binding.chipToDate.visibility = View.GONE

        // Unlike the chip-clearing paths, this goes straight to fetchReports and skips
        // loadReports, so no new collector is launched and the observer is not checked.
        fetchReports(reportRequest)

        // Only shows the reset button. Hiding it is left to updateResetButton, so clearing every
        // toggle and applying does not hide it here.
        if (selectedStatuses.isNotEmpty() ||
            selectedActionTypes.isNotEmpty() ||
            fromDate.isNotEmpty() ||
            toDate.isNotEmpty()
        ) binding.resetButton.visibility = View.VISIBLE

        filterSheet.dismiss()
    }

    private fun restoreChipSelection(sheetView: ScreenMainBinding) {
        // Apply starts enabled only when some filter is already active. After that, toggles and
        // date picks update it through refreshApplyButtonState.
        val anySelected = fromDate.isNotEmpty() || toDate.isNotEmpty() ||
            selectedActionTypes.isNotEmpty() || selectedStatuses.isNotEmpty()
        sheetView.btnApplyFilter.setEnabledIf(anySelected)

        if (fromDate.isNotEmpty()) {
            // Both the sheet label and the main-screen chip are refreshed, so reopening the sheet
            // also re-shows chips for filters that are still active.
            sheetView.labelFive.text = fromDate.replace("-", "/")
            binding.chipFromDate.visibility = View.VISIBLE
        }

        if (toDate.isNotEmpty()) {
            sheetView.labelSix.text = toDate.replace("-", "/")
            binding.chipToDate.visibility = View.VISIBLE
        }

        if (selectedActionTypes.contains("PROFIT")) {
            binding.chipProfit.visibility = View.VISIBLE
            sheetView.buttonSecond.isSelected = true
            sheetView.buttonSecond.setTextColor(resources.getColor(R.color.white))
            sheetView.buttonSecond.setBackgroundResource(R.drawable.bg_green_approve)
        }

        if (selectedActionTypes.contains("ISSUE")) {
            binding.chipIssue.visibility = View.VISIBLE
            sheetView.buttonFifth.isSelected = true
            sheetView.buttonFifth.setTextColor(resources.getColor(R.color.white))
            sheetView.buttonFifth.setBackgroundResource(R.drawable.bg_green_approve)
        }

        if (selectedActionTypes.contains("CANCEL")) {
            binding.chipCancel.visibility = View.VISIBLE
            sheetView.buttonThird.isSelected = true
            sheetView.buttonThird.setTextColor(resources.getColor(R.color.white))
            sheetView.buttonThird.setBackgroundResource(R.drawable.bg_green_approve)
        }

        if (selectedStatuses.contains("WAIT_FOR_VERIFY")) {
            binding.chipWait.visibility = View.VISIBLE
            sheetView.buttonSeven.isSelected = true
            sheetView.buttonSeven.setTextColor(resources.getColor(R.color.white))
            sheetView.buttonSeven.setBackgroundResource(R.drawable.bg_green_approve)
        }

        if (selectedStatuses.contains("VERIFIED")) {
            binding.chipVerified.visibility = View.VISIBLE
            sheetView.buttonFourth.isSelected = true
            sheetView.buttonFourth.setTextColor(resources.getColor(R.color.white))
            sheetView.buttonFourth.setBackgroundResource(R.drawable.bg_green_approve)
        }

        if (selectedStatuses.contains("SYSTEM_REJECTED")) {
            binding.chipRejected.visibility = View.VISIBLE
            sheetView.buttonSix.isSelected = true
            sheetView.buttonSix.setTextColor(resources.getColor(R.color.white))
            sheetView.buttonSix.setBackgroundResource(R.drawable.bg_green_approve)
        }
    }

    /**
     * Called once from onViewCreated. It shows a chip and the reset button for each filter that is
     * already present.
     */
    private fun updateChipVisibility() {
        if (fromDate.isNotEmpty()) {
            binding.chipFromDate.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
        if (toDate.isNotEmpty()) {
            binding.chipToDate.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
        if (selectedActionTypes.contains("PROFIT")) {
            binding.chipProfit.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
        if (selectedActionTypes.contains("ISSUE")) {
            binding.chipIssue.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
        if (selectedActionTypes.contains("CANCEL")) {
            binding.chipCancel.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
        if (selectedStatuses.contains("WAIT_FOR_VERIFY")) {
            binding.chipWait.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
        if (selectedStatuses.contains("VERIFIED")) {
            binding.chipVerified.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
        if (selectedStatuses.contains("SYSTEM_REJECTED")) {
            binding.chipRejected.visibility = View.VISIBLE
            binding.resetButton.visibility = View.VISIBLE
        }
    }

    private fun showInitialContent() {
        binding.rcBrokerIntroDescription.setVisibleIf(false)
        binding.llNoTransaction.setVisibleIf(false)
        // hideProgress is called only while a swipe refresh is active.
        if (binding.swipeRefresh.isRefreshing) hideProgress()
    }

    /**
     * Each toggle flips isSelected and swaps text colour and background together, so the visual
     * state matches what applyFilters will read. It then re-evaluates whether Apply is enabled.
     */
    private fun toggleProfitChip(parent: ScreenMainBinding, profitButton: View) {
        if (profitButton.isSelected) {
            parent.buttonSecond.setTextColor(
                resources.getColor(R.color.gray_7),
            )
            profitButton.setBackgroundResource(R.drawable.ic_bg_radius_8)
            profitButton.isSelected = false
        } else {
            profitButton.isSelected = true
            parent.buttonSecond.setTextColor(resources.getColor(R.color.white))
            profitButton.setBackgroundResource(R.drawable.bg_green_approve)
        }
        refreshApplyButtonState(parent)
    }

    private fun toggleIssueChip(parent: ScreenMainBinding, issueButton: View) {
        if (issueButton.isSelected) {
            parent.buttonFifth.setTextColor(resources.getColor(R.color.gray_7))
            issueButton.setBackgroundResource(R.drawable.ic_bg_radius_8)
            issueButton.isSelected = false
        } else {
            issueButton.isSelected = true
            parent.buttonFifth.setTextColor(resources.getColor(R.color.white))
            issueButton.setBackgroundResource(R.drawable.bg_green_approve)
        }
        refreshApplyButtonState(parent)
    }

    private fun toggleCancelChip(parent: ScreenMainBinding, cancelButton: View) {
        if (cancelButton.isSelected) {
            parent.buttonThird.setTextColor(resources.getColor(R.color.gray_7))
            cancelButton.setBackgroundResource(R.drawable.ic_bg_radius_8)
            cancelButton.isSelected = false
        } else {
            cancelButton.isSelected = true
            parent.buttonThird.setTextColor(resources.getColor(R.color.white))
            cancelButton.setBackgroundResource(R.drawable.bg_green_approve)
        }
        refreshApplyButtonState(parent)
    }

    private fun toggleWaitChip(parent: ScreenMainBinding, waitButton: View) {
        if (waitButton.isSelected) {
            parent.buttonSeven.setTextColor(resources.getColor(R.color.gray_7))
            waitButton.setBackgroundResource(R.drawable.ic_bg_radius_8)
            waitButton.isSelected = false
        } else {
            waitButton.isSelected = true
            parent.buttonSeven.setTextColor(resources.getColor(R.color.white))
            waitButton.setBackgroundResource(R.drawable.bg_green_approve)
        }
        refreshApplyButtonState(parent)
    }

    private fun toggleVerifiedChip(parent: ScreenMainBinding, verifiedButton: View) {
        if (verifiedButton.isSelected) {
            parent.buttonFourth.setTextColor(resources.getColor(R.color.gray_7))
            verifiedButton.setBackgroundResource(R.drawable.ic_bg_radius_8)
            verifiedButton.isSelected = false
        } else {
            verifiedButton.isSelected = true
            parent.buttonFourth.setTextColor(resources.getColor(R.color.white))
            verifiedButton.setBackgroundResource(R.drawable.bg_green_approve)
        }
        refreshApplyButtonState(parent)
    }

    private fun toggleRejectedChip(parent: ScreenMainBinding, rejectedButton: View) {
        if (rejectedButton.isSelected) {
            parent.buttonSix.setTextColor(resources.getColor(R.color.gray_7))
            rejectedButton.setBackgroundResource(R.drawable.ic_bg_radius_8)
            rejectedButton.isSelected = false
        } else {
            rejectedButton.isSelected = true
            parent.buttonSix.setTextColor(resources.getColor(R.color.white))
            rejectedButton.setBackgroundResource(R.drawable.bg_green_approve)
        }
        refreshApplyButtonState(parent)
    }

    private fun showDatePicker(sheet: ScreenMainBinding, isFromDate: Boolean) {
        PersianDatePickerDialog(activity)
            .setPositiveButtonText(getString(R.string.agree))
            .setNegativeText(getString(R.string.cancel))
            .setDescription("")
            .setShowTodayButton(true)
            .setMinYear(-1)
            .setMaxYear(1300)
            .setAccentColor(ContextCompat.getColor(requireActivity(), R.color.color_primary))
            .setListener(object : DatePickerListener {
                override fun onDismiss() {}

                override fun onDateSelected(calendar: PersianCalendar) {
                    // Builds the dashed year-month-day key, with month and day passed through
                    // padTwoDigits. The label shows the picker's readable form instead, and
                    // applyFilters later derives the chip text from this dashed value.
                    val selectedCalendar = calendar.year.toString() + "-" +
                        padTwoDigits(calendar.month.toString()) + "-" +
                        padTwoDigits(calendar.day.toString())

                    // Only the field for the chosen bound changes. Apply is re-evaluated because a
                    // date alone is enough to enable it.
                    if (isFromDate) {
                        fromDate = selectedCalendar
                        sheet.labelFive.text = calendar.readableDate
                        refreshApplyButtonState(sheet)
                    } else {
                        toDate = selectedCalendar
                        sheet.labelSix.text = calendar.readableDate
                        refreshApplyButtonState(sheet)
                    }
                }
            })
            .show()
    }

    /**
     * Apply is enabled when any of the six toggles is selected or either date is non-empty. With
     * nothing chosen, it stays disabled.
     */
    private fun refreshApplyButtonState(sheet: ScreenMainBinding) {
        sheet.btnApplyFilter.setEnabledIf(
            sheet.buttonFifth.isSelected ||
                sheet.buttonThird.isSelected ||
                sheet.buttonSecond.isSelected ||
                sheet.buttonFourth.isSelected ||
                sheet.buttonSix.isSelected ||
                sheet.buttonSeven.isSelected ||
                fromDate.isNotEmpty() ||
                toDate.isNotEmpty(),
        )
    }
}
