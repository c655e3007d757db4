/*
 * Shows e-promissory notes as a paged, pull-to-refresh list that can be narrowed to one role
 * (issuer, guarantor, current owner or previous owner) through a radio dialog opened from the left
 * toolbar icon. The view model publishes each result on sendLiveData as a pair of PagingData and a
 * flag. onHistoryLoaded stores that flag in noHistory, submits the data and swaps the header icon.
 * The flag then decides what the left icon does, whether onResume reloads the chosen roleType, and
 * which empty message appears. Pull-to-refresh, retry, activity events and clearing the filter all
 * request reloadEpnList.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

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
import digital.neobank.databinding.DialogOptionalRadioBinding
import app.ui.binding.RefreshListBinding6
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.RetryLoadStateAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.HovitaRoleType
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.PagedListFragment
import digital.neobank.platform.custom_views.ItemModel
import digital.neobank.platform.custom_views.ItemSelectAdapter
import digital.neobank.R

class NewMyAllBankEpnFragment : PagedListFragment<EpnPromissoryNoteViewModel, RefreshListBinding6>() {

    /**
     * The last confirmed role. It is kept after the dialog closes so onResume can load the same
     * role again while the filter flag is set.
     */
    var roleType: HovitaRoleType? = null

    private lateinit var adapter: EpnHistoryAdapter
    /**
     * Holds the most recently built role dialog so the confirm and cancel handlers can dismiss it.
     * Each open replaces this reference.
     */
    private var dialog: AlertDialog? = null

    /**
     * The starting left toolbar icon. onHistoryLoaded sets the same drawable again when the filter
     * flag is false.
     */
    private val layoutId = R.drawable.ic_cheque_svg
    private val titleId = R.drawable.ic_right_action
    /**
     * Mirrors the Boolean half of the last pair from sendLiveData and is false until the first
     * pair arrives. When true, the header shows the active-filter icon.
     */
    private var noHistory: Boolean = false

    override fun getLeftIconRes(): Int = layoutId

    override fun getRightIconRes(): Int = titleId

    override fun inflateBinding(): RefreshListBinding6 = RefreshListBinding6.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is created once per fragment instance rather than per view, so
        // setupHistoryList and onRetryRequested find the lateinit field already set.
        adapter = EpnHistoryAdapter()
        viewModel.reloadEpnList()
    }

    override fun createPagingAdapter(): PagingDataAdapter<*, *> = adapter

    override fun onRetryRequested() {
        // Retry reloads the unfiltered list and also asks the paging adapter to retry its failed
        // load, so both run on the same tap.
        viewModel.reloadEpnList()
        adapter.retry()
    }

    override fun showEmptyView() {
        // Each view-state callback stops the swipe spinner, so a pull-to-refresh ends whichever
        // way the load finishes.
        binding.layoutSwipewReload.setRefreshing(false)
        binding.root2.setVisible(true)
        // noHistory is the flag from the last loaded page pair; when not set, the list was loaded
        // without a role filter, so the empty view shows the "no active note" message instead of
        // the per-role one.
        if (!noHistory)
            showEmptyMessage()
        else {
            hideLeftImage()
            showNotFoundMessage()
        }
    }

    override fun showErrorView() {
        binding.layoutSwipewReload.setRefreshing(false)
    }

    override fun showListView() {
        binding.layoutSwipewReload.setRefreshing(false)
        binding.root2.setVisible(false)
        // Restores the left icon that showEmptyView hides when a filtered result is empty.
        showLeftImage()
    }

    override fun showLoadingView() {
        // hideProgress is only called when the swipe layout's own spinner is already running. A
        // load started any other way leaves the progress display alone.
        if (binding.layoutSwipewReload.isRefreshing) hideProgress()
    }

    override fun onResume() {
        super.onResume()
        // The true argument is the same one passed when a role is first confirmed.
        if (noHistory) roleType?.let { viewModel.loadRoleEpns(it, true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.epn_my_bond_history), Gravity.RIGHT, R.color.colorPrimaryText)
        setErrorBackground(R.color.colorWhite)

        // Pulling to refresh reloads the unfiltered list, so it drops any active role filter.
        binding.layoutSwipewReload.setOnRefreshListener { requestReload() }


        registerBackPressCallback { onBackCallback() }
        (activity as BaseActivity)
            .liveEvent.observe(viewLifecycleOwner) { reloadOnChange(it) }

        setOnLeftClick { checkDialog() }

        setupHistoryList()
        observeItems()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        navigateUp()
    }

    // Without a role filter the role chooser opens; with one, the full list is loaded again
    private fun checkDialog() = guardedClick {
        if (!noHistory) {
            // A fresh dialog is built on every open, so an earlier selection is not carried over.
            dialog = buildRoleDialog()
            dialog?.show()
        } else
            viewModel.reloadEpnList()
    }

    private fun buildRoleDialog(): AlertDialog {
        val journeyType = ItemModel(
            statusType = HovitaRoleType.ISSUER,
            name = HovitaRoleType.ISSUER.getRoleType(requireContext())
        )
        val allShowTypes = ItemModel(
            statusType = HovitaRoleType.GUARANTOR,
            name = HovitaRoleType.GUARANTOR.getRoleType(requireContext())
        )
        val ownerShowTypes = ItemModel(
            statusType = HovitaRoleType.CURRENT_OWNER,
            name = HovitaRoleType.CURRENT_OWNER.getRoleType(requireContext())
        )
        val endType = ItemModel(
            statusType = HovitaRoleType.PREVIOUS_OWNER,
            name = HovitaRoleType.PREVIOUS_OWNER.getRoleType(requireContext())
        )


        // Insertion order is display order: issuer, guarantor, current owner, then previous owner.
        val list = mutableListOf<ItemModel>()
        list.add(journeyType)
        list.add(allShowTypes)
        list.add(ownerShowTypes)
        list.add(endType)


        val dialogItem = DialogOptionalRadioBinding.inflate(LayoutInflater.from(requireContext()))
        val dialogBuild = AlertDialog.Builder(
            requireContext(),
            R.style.CardView_Theme_CurvedCorner
        )
            .setView(dialogItem.root)
        dialogItem.tvDialogTitle.text = getString(R.string.chooseRole)
        val itemSelectedAdapter = ItemSelectAdapter()
        dialogItem.rcOptionalRadioDialog.adapter = itemSelectedAdapter
        dialogItem.rcOptionalRadioDialog.overScrollMode = View.OVER_SCROLL_NEVER
        dialogItem.rcOptionalRadioDialog.layoutManager = LinearLayoutManager(
            dialogItem.rcOptionalRadioDialog.context,
            LinearLayoutManager.VERTICAL, false
        )
        itemSelectedAdapter.replaceItems(list)
        // Tapping a row enables the confirm button and records the row as the adapter's selection,
        // which onRoleConfirmed reads later.
        itemSelectedAdapter.onSelect = { onRoleItemSelected(dialogItem, itemSelectedAdapter, it) }
        // This dialog gets the fullscreen flag and no-title feature, and it is the dialog returned
        // below, so these window settings are applied to the one that is shown.
        val chooseDialog = dialogBuild.create()
        chooseDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        chooseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogItem.btnSelectCardItems.setOnDebouncedClickListener {
            onRoleConfirmed(itemSelectedAdapter)
        }
        dialogItem.btnCancel.setOnDebouncedClickListener { dismissDialog() }
        return chooseDialog
    }

    private fun onRoleItemSelected(
        dialogBinding: DialogOptionalRadioBinding,
        itemAdapter: ItemSelectAdapter,
        item: ItemModel
    ) {
        dialogBinding.btnSelectCardItems.setEnabledSelected(true)
        itemAdapter.selectedItem = item
    }

    private fun onRoleConfirmed(itemAdapter: ItemSelectAdapter) {
        // The role comes from the item's statusType, which buildRoleDialog fills with a
        // HovitaRoleType for each of its four rows.
        roleType = itemAdapter.selectedItem?.statusType as HovitaRoleType
        // Loading by role is expected to emit a pair with a true flag. That switches the header to
        // the filter icon and lets the next left click clear the filter.
        viewModel.loadRoleEpns(roleType!!, true)
        dialog?.dismiss()
    }

    private fun dismissDialog() = dialog?.dismiss()

    private fun showEmptyMessage() {
        binding.emptyText.text = getString(R.string.no_active_epn)
        binding.backImage.setImageResource(R.drawable.img_ep_note)
    }

    private fun showNotFoundMessage() {
        binding.emptyText.text = getString(R.string.no_epn_found_for_this_role)
        binding.backImage.setImageResource(R.drawable.ic_empty_box)
    }

    /**
     * Writes straight to the base toolbar's left image, which the click handler set in
     * onViewCreated also uses.
     */
    private fun setHeaderIcon(iconRes: Int) { baseBinding.toolbar.leftImg.setImageResource(iconRes) }

    private fun setupHistoryList() {
        binding.itemsList.also {
            it.adapter = adapter
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
            adapter.itemClickListener = { selectedItem -> onHistoryItemClicked(selectedItem) }
            // This replaces the plain adapter set a few lines above with a concatenated one. The
            // list shows notes followed by a RetryLoadStateAdapter footer that reflects loading
            // and error states.
            it.adapter = adapter.withLoadStateFooter(RetryLoadStateAdapter(adapter))
        }
    }

    /**
     * A note the bank has issued opens the details screen; a new (not yet issued) note and a note
     * without a status ignore the tap.
     */
    private fun openHistoryItem(item: AllEpnHistoryItems) = when (item.statusType) {
        null,
        EPNStatusType.NEW -> Unit

        else -> {
            // The tapped item is passed as the navigation argument, so the details screen receives
            // the whole note.
            val action = AllBankEpnDirections
                .toNewEpnAllBankDetailsFragment(item)
            findNavController().navigateSafely(action)
        }
    }

    private fun observeItems() {
        viewModel.sendLiveData.observe(viewLifecycleOwner) { onHistoryLoaded(it) }
    }

    /**
     * Order matters. The flag is stored before submitData, so the empty and list callbacks the
     * paging load triggers see the new filter state. For example, a role load with no notes leads
     * showEmptyView to the not-found-for-role message.
     */
    private fun onHistoryLoaded(state: Pair<PagingData<AllEpnHistoryItems>, Boolean>) {
        noHistory = state.second
        setHeaderIcon(if (noHistory) R.drawable.ic_filter_active else R.drawable.ic_cheque_svg)
        // submitData with a Lifecycle replaces the previous paging generation and ties collection
        // to the view's lifecycle.
        adapter.submitData(viewLifecycleOwner.lifecycle, state.first)
        // Jumps back to the top so a newly filtered or reloaded list does not keep the old scroll
        // position.
        binding.itemsList.scrollToPosition(0)
    }

    private fun onHistoryItemClicked(selectedItem: AllEpnHistoryItems) = openHistoryItem(selectedItem)

    private fun reloadOnChange(it: Boolean?) = viewModel.reloadEpnList()

    private fun onBackCallback() = navigateUp()

    private fun requestReload() = viewModel.reloadEpnList()

    /**
     * Both the back press and the right toolbar action end up here.
     */
    private fun navigateUp() = guardedClick { findNavController().popBackStack() }
}
