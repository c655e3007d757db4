/*
 * Shows the user's paged history of promissory note requests and reacts to its loading states.
 * Loading starts in onCreate through the view model. onViewCreated then connects the list,
 * pull-to-refresh, error observers and the toolbar action to the view. The load callbacks
 * overridden from BasePagingFragment stop the refresh spinner, show or hide the not-found view and
 * toggle the toolbar action, with hasActiveFilter choosing which empty message appears.
 * buildFilterDialog builds a radio list of status and request-type options with select and cancel
 * buttons.
 */
package digital.neobank.features.profile.ePromissoryNote.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import digital.neobank.core.extentions.setOnSafeClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.PagingLoadStateAdapter
import digital.neobank.features.profile.ePromissoryNote.EpnRequestItem
import digital.neobank.features.profile.ePromissoryNote.EpnViewModel
import digital.neobank.features.profile.ePromissoryNote.RequestType
import digital.neobank.features.profile.ePromissoryNote.StatusType
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BasePagingFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.RadioOptionsAdapter

import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.FragmentEpnHistoryBinding

class EPNHistoryFragment : BasePagingFragment<EpnViewModel, FragmentEpnHistoryBinding>() {

    private var stateLayoutId = 0

    //region setup - view
    private lateinit var adapter: HistoryAdapter

    // filter
    private var hasActiveFilter = false
    private var filterDialog: AlertDialog? = null
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created here, before any view exists, so the lateinit field is already
        // set when setupHistoryList and getPagingAdapter read it, and the first request also goes
        // out this early.
        adapter = HistoryAdapter()
        fetchHistory()
    }
    
    private fun fetchHistory() {
        viewModel.getEpnRequests()
    }

    override fun getLayoutId() = R.drawable.ic_epn_history


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            getString(R.string.epn_history_title),
            5,
            R.color.logo_toolbar
        )

        setToolbarColor(R.color.logo_toolbar)
        // Pull-to-refresh runs the same request as onCreate, and onLoadSuccess, onLoadEmpty or
        // stopRefreshing clear the spinner later. The next call casts the host activity to
        // BaseActivity, so this fragment must be hosted by one, and its error events are observed
        // only for the view's lifetime.
        binding.refreshLayout.setOnRefreshListener(::refreshHistory)
        (activity as BaseActivity<*>).getErrorEvent().observe(
            viewLifecycleOwner,
            ErrorMessageFactory(ErrorObserver(this))
        )
        setupHistoryList()
        observeViewModel()
        setToolbarActionListener(ActivityCallback(this))
    }

    private fun setupHistoryList() {
        binding.rcHistoryList.adapter = adapter
        binding.rcHistoryList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rcHistoryList.layoutManager = LinearLayoutManager(binding.rcHistoryList.context)
        adapter.setOnItemClickListener(HistoryItemClick)
        // The list's adapter is replaced by whatever adapter.Y returns for a
        // PagingLoadStateAdapter built on the same adapter, so the assignment above only holds
        // until here.
        binding.rcHistoryList.adapter =
            adapter.Y(PagingLoadStateAdapter(adapter))
    }
    
    private fun observeViewModel() {
        // Request events pass through ErrorMessageFactory before reaching HistoryObserver and are
        // tied to viewLifecycleOwner, so observation stops when the view is destroyed.
        viewModel.getEpnRequestsEvent().observe(viewLifecycleOwner, ErrorMessageFactory(HistoryObserver(this)))
        setScreenCallback(ScrollEndCallback(this))
    }

    override fun getPagingAdapter(): PagingDataAdapter<*, *> = adapter

    override fun reloadPaging() {
        viewModel.getEpnRequests()
        adapter.R()
    }

    override fun getStateLayoutId(): Int = stateLayoutId

    override fun navigateBack() {
        launchOnLifecycle(NavigateBackTask(this, null))
    }

    private fun refreshHistory() {
        fetchHistory()
    }
    
    private fun onHistoryItemClick(epnRequestItem: EpnRequestItem) {}

    override fun inflateBinding() = FragmentEpnHistoryBinding.inflate(layoutInflater)
    
    override fun onLoadSuccess() {
        // Clears the spinner left by pull-to-refresh, hides the not-found view left by an earlier
        // empty result and brings back the toolbar action that onLoadEmpty may have hidden.
        binding.refreshLayout.isRefreshing = false
        binding.viewNotFound.setVisible(false)
        showToolbarAction()
    }

    override fun onLoadStarted() {
        if (binding.refreshLayout.s()) {
            hideProgress()
        }
    }

    private fun showNoHistoryState() {
        binding.tvError.text = getString(R.string.epn_history_empty)
        binding.ivError.setImageResource(R.drawable.il_empty_epn_history)
    }

    private fun showNoFilterResults() {
        binding.tvError.text = getString(R.string.epn_history_filter_empty)
        binding.ivError.setImageResource(R.drawable.il_empty_epn_history_filter)
    }

    override fun onLoadEmpty() {
        binding.refreshLayout.isRefreshing = false
        binding.viewNotFound.setVisible(true)
        // With a filter active, the toolbar action stays visible and the filter-specific empty
        // text and image are shown. With no filter, the action is hidden and the plain no-history
        // state appears.
        if (this.hasActiveFilter) {
            showNoFilterResults()
        } else {
            hideToolbarAction()
            showNoHistoryState()
        }
    }

    private fun setEmptyStateIcon(@DrawableRes resId: Int) {
        baseBinding.emptyView.ivEmpty.setImageResource(resId)
    }

    override fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    private fun buildFilterDialog(): AlertDialog {
        // Each option pairs one StatusType with a list of RequestType names. Issued, redeemed and
        // settled all use COMPLETED and differ only by type: issued lists ISSUE and GUARANTEE,
        // redeemed only REDEMPTION and settled only COMPLETE_SETTLEMENT. The two waiting options
        // and the rejected option carry an empty type list, so only their status sets them apart.
        val options = mutableListOf(
            ItemModel(
                title = getString(R.string.epn_filter_issued),
                types = mutableListOf(RequestType.ISSUE.toString(), RequestType.GUARANTEE.toString()),
                itemStatus = StatusType.COMPLETED
            ),
            ItemModel(
                title = getString(R.string.epn_filter_waiting_final_call),
                types = mutableListOf(),
                itemStatus = StatusType.WAIT_FOR_EPN_FINAL_CALL
            ),
            ItemModel(
                title = getString(R.string.epn_filter_waiting_payment),
                types = mutableListOf(),
                itemStatus = StatusType.WAIT_FOR_IPG_PAYMENT
            ),
            ItemModel(
                title = getString(R.string.epn_filter_rejected),
                types = mutableListOf(),
                itemStatus = StatusType.REJECTED
            ),
            ItemModel(
                title = getString(R.string.epn_filter_redeemed),
                itemStatus = StatusType.COMPLETED,
                types = mutableListOf(RequestType.REDEMPTION.toString())
            ),
            ItemModel(
                title = getString(R.string.epn_filter_settled),
                itemStatus = StatusType.COMPLETED,
                types = mutableListOf(RequestType.COMPLETE_SETTLEMENT.toString())
            )
        )

        val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.MyMaterialDialogStyle)
        
        val dialogBinder = DialogOptionalRadioBinding.inflate(LayoutInflater.from(requireContext()))
        dialogBuilder.setView(dialogBinder.root)
        dialogBinder.tvTitle.text = getString(R.string.epn_filter_dialog_title)
        
        val radioOptionsAdapter = RadioOptionsAdapter()
        dialogBinder.rcOptionalRadioDialog.apply {
            adapter = radioOptionsAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
        }
        
        radioOptionsAdapter.setItems(ArrayList(options))
        radioOptionsAdapter.setOnItemSelectedListener(RadioSelectListener(dialogBinder, radioOptionsAdapter))
        
        // Window flags and the no-title feature are applied to this dialog instance, which the
        // method returns.
        val dialog = dialogBuilder.create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The no-title feature is requested before the dialog is shown, because a window feature
        // can't be requested once the dialog's content has been installed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The confirm handler receives the same radioOptionsAdapter that holds the six options,
        // while the cancel handler receives only the fragment.
        dialogBinder.btnSelectCardItems.setOnSafeClickListener(onClick = SelectCardItemsClick(radioOptionsAdapter, this))
        
        dialogBinder.btnCancel.setOnSafeClickListener(onClick = CancelClick(this))

        // The dialog is returned without being shown, so the caller decides when to show it.
        return dialog
    }
}
