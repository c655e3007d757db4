/*
 * Shows a paged list of internet package purchase records, with a toolbar filter icon that opens a
 * status picker dialog. onCreate creates the adapter and asks the view model to load.
 * onViewCreated then sets up the recycler, pull-to-refresh and an observer of
 * viewModel.pagingSource. That source emits a pair of paging data and a flag, and the flag decides
 * both the filter icon and what a tap on it does. Tapping a record opens a waiting or receipt
 * screen depending on its status.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RefreshListBinding
import digital.neobank.databinding.StatusFilterDialogBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.PagedListFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter

class InternetPackageTransactionsFragment() :
    PagedListFragment<InternetPackageViewModel2, RefreshListBinding>() {

    /**
     * Created in onCreate, so it outlives the view. The same instance is returned by
     * createPagingAdapter and wrapped with the retry footer.
     */
    private lateinit var adapter: InternetPackageRecordAdapter
    /**
     * Holds the most recently created filter dialog. The confirm and cancel buttons dismiss
     * whatever this field holds.
     */
    private var dialog: AlertDialog? = null
    private val idleIconRes: Int = R.drawable.filter_icon
    private val titleRes: Int = R.drawable.right_toolbar_icon
    override fun getLeftIconRes(): Int = idleIconRes

    override fun getRightIconRes(): Int = titleRes

    override fun inflateBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InternetPackageRecordAdapter()
        // Runs once per fragment instance, before any view exists; results are only consumed once
        // setupListeners starts observing pagingSource.
        viewModel.loadSavedNumbers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.transactionsTitle), Gravity.RIGHT, R.color.pageBackground)
        // Back press goes to the same destination as the right toolbar icon in handleRightClick.
        registerBackPressCallback {
            findNavController().navigateSafely(R.id.backDestination)
        }
        setErrorBackground(R.color.pageBackground)
        setupRecycler()
        setupListeners()
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // This plain assignment is overwritten two lines below by the adapter with the
            // load-state footer, which is what the list finally uses.
            adapter = this@InternetPackageTransactionsFragment.adapter
            this@InternetPackageTransactionsFragment.adapter.onItemClick = this@InternetPackageTransactionsFragment::onRecordClicked
            // The footer receives the same paging adapter, so its retry action acts on the list's
            // own adapter.
            this.adapter = this@InternetPackageTransactionsFragment.adapter.withLoadStateFooter(
                RetryLoadStateAdapter(this@InternetPackageTransactionsFragment.adapter)
            )
        }
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener { refreshData() }
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is registered
        // again when a new view is created.
        viewModel.pagingSource.observe(viewLifecycleOwner, ::onPagingDataUpdated)
        onLeftClick = ::onStatusButtonClicked
    }

    private fun onRecordClicked(data: InternetPackageRecordResponse) {
        navigateToDetails(data)
    }

    override fun createPagingAdapter(): InternetPackageRecordAdapter {
        return adapter
    }

    override fun onRetryRequested() {
        // no-op
    }

    private fun refreshData() {
        // The swipe spinner is cleared at once instead of waiting for the reload to finish.
        binding.refreshLayout.isRefreshing = false
        viewModel.loadSavedNumbers()
    }

    private var isLoading = false
    /**
     * For example, a pair (data, true) sets isLoading, shows the active filter icon and submits
     * data. A later left tap then reloads without a status instead of opening the dialog.
     */
    private fun onPagingDataUpdated(data: Pair<PagingData<InternetPackageRecordResponse>, Boolean>) {
        isLoading = data.second
        val pagingData = data.first
        if (isLoading) setStatusIcon(R.drawable.filter_active_icon)
        else setStatusIcon(R.drawable.filter_icon)
        // Passing the view lifecycle means the submitted data is collected only while the view's
        // lifecycle is active.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }

    private fun setStatusIcon(icon: Int) {
        baseBinding.toolbar.leftImg.setImageResource(icon)
    }

    override fun handleRightClick() {
        findNavController().navigateSafely(R.id.backDestination)
    }

    /**
     * contentLayout is visible only in the empty state and hidden when the list has items.
     */
    override fun showEmptyView() {
        binding.contentLayout.setVisible(true)
    }

    override fun showListView() {
        binding.contentLayout.setVisible(false)
    }

    override fun showErrorView() {
        // no-op
    }

    override fun showLoadingView() {
        // no-op
    }

    private fun navigateToDetails(it: InternetPackageRecordResponse) {
        // Only IN_PROGRESS and SUCCESSFUL records navigate. FAILED or other statuses, and records
        // with a null id, do nothing.
        when (it.status) {
            Status.IN_PROGRESS -> {
                if (it.id != null) {
                    // The waiting screen takes the id as is, while the receipt screen below takes
                    // it converted to a string.
                    val directions = InternetPackageTransactionsFragmentDirections
                        .actionToInternetPackageWaitingForPurchaseFragment(it.id!!)
                    requireView().findNavController().navigateSafely(directions)
                }
            }
            Status.SUCCESSFUL -> {
                if (it.id != null) {
                    val directions =
                        InternetPackageTransactionsFragmentDirections.actionToInternetPackageReceiptFragment(
                            it.id.toString()
                        )
                    requireView().findNavController().navigateSafely(directions)
                }
            }
            else -> {}
        }
    }

    private fun onStatusButtonClicked() {
        // A fresh dialog is built on every tap while no filter flag is set, replacing the one held
        // in the field.
        if (!isLoading) {
            dialog = createStatusDialog()
            dialog?.show()
        } else {
            viewModel.loadSavedNumbers()
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun createStatusDialog(): AlertDialog {
        // Offers three options in a fixed order: successful, failed, in progress. Each carries its
        // Status as the item type.
        val statuses = ArrayList<ItemModel>().apply {
            add(
                ItemModel(
                    name = getString(R.string.statusSuccessful),
                    type = Status.SUCCESSFUL
                )
            )
            add(
                ItemModel(
                    name = getString(R.string.statusFailed),
                    type = Status.FAILED
                )
            )
            add(
                ItemModel(
                    name = getString(R.string.statusInProgress),
                    type = Status.IN_PROGRESS
                )
            )
        }
        val alertDialogBuilder = AlertDialog.Builder(requireContext(), R.style.dialogTheme)
        val binding = StatusFilterDialogBinding.inflate(LayoutInflater.from(requireContext()))
        alertDialogBuilder.setView(binding.root)
        binding.titleText.text = getString(R.string.statusFilterTitle)
        val statusAdapter = ItemSelectAdapter()

        binding.itemList.layoutManager = LinearLayoutManager(
            /* context = */ requireContext()
        )
        binding.itemList.adapter = statusAdapter
        statusAdapter.replaceItems(statuses)
        // The first selection enables the confirm button and stores the chosen item for the
        // confirm handler.
        statusAdapter.onSelect = { model ->
            binding.btnSelectCardItems.setEnabledSelected(true)
            statusAdapter.selectedItem = model
        }
        val dialog = alertDialogBuilder.create()
        // The fullscreen flag and no-title feature are applied before the dialog is shown in
        // onStatusButtonClicked.
        dialog.window?.setFlags(
            /* flags = */ WindowManager.LayoutParams.FLAG_FULLSCREEN,
            /* mask = */ WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.btnSelectCardItems.setOnDebouncedClickListener {
            // Reloads with the chosen status and true, then closes the dialog through the
            // fragment's field, which holds this dialog once onStatusButtonClicked has assigned
            // it.
            viewModel.loadSavedNumbers(statusAdapter.selectedItem?.type as Status, true)
            this.dialog?.dismiss()
        }
        binding.btnCancel.setOnDebouncedClickListener { dismissDialog() }
        return dialog
    }

}
