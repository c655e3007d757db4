/*
 * Shows the user's saved bills in a list, lets them filter the list by bill type, select and
 * delete bills, and open a bill's payment screen. Data flows one way: the fragment asks the view
 * model to load bills with the current type string, filter flag and favorite flag, and the
 * collector set up in onResume redraws the list, empty states and toolbar icons from each
 * successful result. Type filtering runs inside the adapter, which reports the filtered rows back
 * to onFilterChanged. Selection mode is tracked both by the adapter and by which drawable the
 * toolbar's right icon currently shows.
 */
package digital.neobank.features.billPaymentNew.redesign

import digital.neobank.R
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.extractor.L_2
import digital.neobank.databinding.DialogBillTypeFilterBinding
import digital.neobank.databinding.FragmentBillPaymentMyBillsBinding
import digital.neobank.core.extentions.enableView
import digital.neobank.core.extentions.launchAndCollect
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.singleClick
import digital.neobank.core.util.Resource
import digital.neobank.features.accountTransactionReportExport.DialogHelper
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import java.util.ArrayList

class BillPaymentMyBillsFragment :
    BaseFragment<BillPaymentViewModel, FragmentBillPaymentMyBillsBinding>() {

    /**
     * Assigned in onFilterClicked before the dialog is shown, so the dialog callbacks that dismiss
     * it can rely on it being set.
     */
    var filterDialog: AlertDialog? = null
    /**
     * True while a type filter is applied; overwritten by the second value of every loaded result
     * and flipped in onFilterChanged.
     */
    var filterActive = false
    /**
     * Type name passed to loadMyBills; the empty string means no type filter.
     */
    private var selectedFilter = ""
    /**
     * Taken from the third value of every loaded result and passed back on the next load.
     */
    var favoriteOnly = false
    /**
     * Assigned in setupRecyclerView during onViewCreated; any use before that throws.
     */
    lateinit var adapter: BillsAdapter

    override fun createBinding(): FragmentBillPaymentMyBillsBinding =
        FragmentBillPaymentMyBillsBinding.inflate(layoutInflater)

    override fun getTitleRes(): Int =
        R.drawable.ic_bill_toolbar_title

    override fun getInactiveIcon(): Int =
        R.drawable.ic_filter

    /**
     * The filter icon works as a toggle: when a filter is active, a click clears it and reloads
     * with the filter flag false instead of opening the dialog.
     */
    override fun onFilterClicked() {
        if (filterActive) {
            selectedFilter = ""
            requireViewModel().loadMyBills(
                selectedFilter,
                false,
                favoriteOnly
            )
            return
        }

        val title = getString(R.string.filter_bill_type_title)
        // A new dialog is built on every click, listing the types the view model currently holds.
        filterDialog = createFilterDialog(
            title = title,
            types = requireViewModel().billTypes(),
            onTypeSelected = { applyBillTypeFilter(it) },
            onCloseDialog = { dismissFilterDialog() }
        )
        filterDialog?.show()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so bills added or deleted on other screens appear on return.
        requireViewModel().loadMyBills(
            selectedFilter,
            filterActive,
            favoriteOnly
        )

        launchAndCollect(
            requireViewModel().myBills()
        ) { result ->

            if (result !is Resource.Success) return@launchAndCollect

            // The result is a triple of bills, filter flag and favorite flag; the flags are stored
            // so later reloads repeat the same query.
            val bills = result.data.first
            filterActive = result.data.second
            favoriteOnly = result.data.third

            // An empty list with no filter means the user has no saved bills at all, which gets
            // the empty-screen toolbar color.
            setToolbarColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (bills.isEmpty() && !filterActive)
                        R.color.color_toolbar_empty
                    else R.color.color_toolbar
                )
            )

            requireViewBinding().rcMyBills.setVisible(bills.isNotEmpty())

            // Two different empty states: llNoMyBilling when a filter matched nothing,
            // constraintLayoutNoFavoriteBill when there is no filter and no bills.
            requireViewBinding().llNoMyBilling.setVisible(
                bills.isEmpty() && filterActive
            )
            requireViewBinding().constraintLayoutNoFavoriteBill.setVisible(
                bills.isEmpty() && !filterActive
            )

            requireBaseBinding().toolbar.imgFilter.setImageResource(
                if (filterActive) R.drawable.ic_filter_selected else R.drawable.ic_filter
            )

            // Each new result leaves selection mode, so no selection refers to rows from an older
            // list.
            resetDeleteMode()

            // With no bills and no filter, neither the filter nor the delete icon is offered;
            // otherwise filtering stays possible and the delete icon is enabled only when there
            // are rows to select.
            if (bills.isEmpty() && !filterActive) {
                hideFilterIcon()
                hideRightIcon()
            } else {
                showRightIcon()
                showFilterIcon()
                setToolbarFilterEnabled(true)
                setRightIconEnabled(bills.isNotEmpty())
            }
            updateBills(bills)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val title: String = getString(R.string.my_bills_title)
        setToolbar(title, 5, R.color.color_toolbar)
        // The right icon starts as the delete-mode drawable; toggleSelectionMode reads it back to
        // decide whether to enter or leave selection mode.
        setRightIcon(R.drawable.ic_delete_mode)
        setupRecyclerView()
        bindListeners()
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    private fun setupRecyclerView() {
        adapter = BillsAdapter(requireContext())
        requireViewBinding().rcMyBills.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // The qualified this is needed because a bare adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@BillPaymentMyBillsFragment.adapter
            isNestedScrollingEnabled = true
        }
        adapter.setOnBillClick { bill ->
            handleBillClick(bill)
        }
        // The adapter filters its own rows and reports the result and the filter string here.
        adapter.setOnFilterResult { bills, filter ->
            onFilterChanged(bills, filter)
        }
    }

    private fun bindListeners() {

        // The spinner stops at once rather than after the load; the reload clears the type filter,
        // the filter flag and the favorite flag.
        requireViewBinding().swipeRefreshMyBills.setOnRefreshListener {
            onRefreshComplete()
        }

        setOnRightIconClickListener {
            toggleSelectionMode()
        }

        requireViewBinding().btnAddBill.singleClick {
            openAddBill()
        }

        requireViewBinding().chkSelectAll.setOnClickListener {
            onSelectAllClicked(it)
        }

        // Tapping the container around the checkbox goes through toggleSelectAll, which flips the
        // checkbox in code.
        requireViewBinding().allDeleteContainer.setOnClickListener {
            toggleSelectAll(it)
        }

        requireViewBinding().btnRemove.singleClick {
            showDeleteConfirmation()
        }
    }

    private fun onRefreshComplete() {
        requireViewBinding().swipeRefreshMyBills.isRefreshing = false
        selectedFilter = ""
        requireViewModel()
            .loadMyBills(
                selectedFilter, false,
                false
            )
    }

    private fun openAddBill() {
        findNavController().navigateSafely(
            BillPaymentMyBillsFragmentDirections.actionBillPaymentMyBillsFragmentToBillPaymentAddBillFragment()
        )
    }

    // The checkbox has already toggled itself when this runs
    private fun onSelectAllClicked(view: View) {
        if (requireViewBinding().chkSelectAll.isChecked) {
            // Checked selects every row and unchecked clears the selection with null; the remove
            // button is enabled exactly when the box is checked.
            adapter.setSelected(adapter.allBills())
        } else {
            adapter.setSelected(null)
        }

        requireViewBinding().btnRemove.setButtonEnabled(
            requireViewBinding().chkSelectAll.isChecked
        )
    }

    /**
     * Same logic as onSelectAllClicked, but the checkbox is flipped here first because a click on
     * the container does not toggle it.
     */
    private fun toggleSelectAll(view: View) {
        requireViewBinding().chkSelectAll.isChecked = !requireViewBinding().chkSelectAll.isChecked

        if (requireViewBinding().chkSelectAll.isChecked) {
            adapter.setSelected(adapter.allBills())
        } else {
            adapter.setSelected(null)
        }

        requireViewBinding().btnRemove.setButtonEnabled(
            requireViewBinding().chkSelectAll.isChecked
        )
    }

    private fun showDeleteConfirmation() {

        val billsToDelete = adapter.selectedBills()

        // Exactly one selected bill gets texts that include its name, or an empty name when it has
        // none; any other count uses the general wording.
        if (billsToDelete.size == 1) {

            val bill = billsToDelete.first()

            val message =
                getString(R.string.delete_single_bill_success, bill.getName() ?: "")

            val title =
                getString(R.string.delete_single_bill_confirm, bill.getName() ?: "")

            // The confirm text travels as title and is shown in the dialog description, while
            // message is held back and shown as the snackbar only after deletion completes.
            showConfirmDialog(
                title = title,
                message = message
            )

        } else {

            val message =
                getString(R.string.delete_bills_success)

            val title =
                getString(R.string.delete_bills_confirm)

            showConfirmDialog(
                title = title,
                message = message
            )
        }
    }

    /**
     * Builds a confirm and cancel dialog for deletion; the confirm button starts the delete and
     * both buttons dismiss the dialog.
     */
    private fun showConfirmDialog(
        title: String,
        message: String
    ) {

        // A var declared before the buttons are wired, so their click lambdas capture it; it stays
        // null until the dialog is created below, and taps before that dismiss nothing.
        var dialog: Dialog? = null

        val hostActivity = requireActivity()
        val dialogTitle = getString(R.string.delete_bill_dialog_title)
        val iconRes = R.drawable.ic_delete_dialog
        val confirmText = getString(R.string.confirm_delete)
        val cancelText = getString(R.string.cancel_delete)
        val confirmColor = R.color.color_dialog_confirm

        val builder = AlertDialog.Builder(hostActivity, R.style.DialogStyle)
        val binding = L_2.g(hostActivity, "inflate(...)")
        builder.setView(binding.root)
        binding.txtOptionalDialogTitle.text = dialogTitle
        val confirmButton = binding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            binding.imgOptionalDialog.setImageResource(iconRes)
            binding.imgOptionalDialog.setVisible(true)
        }
        binding.btnOptionalDialogConfirm.text = confirmText
        binding.btnOptionalDialogCancel.text = cancelText

        // The delete starts before the dismiss, and the message chosen in showDeleteConfirmation
        // is passed on for the success snackbar.
        binding.btnOptionalDialogConfirm.singleClick {
            deleteSelectedBills(message)
            dialog?.dismiss()
        }

        binding.btnOptionalDialogCancel.singleClick {
            dialog?.dismiss()
        }

        val created = L_2.e(binding.txtOptionalDialogDescription, title, builder, false, "create(...)")
        // Stored before showing so the button lambdas above can dismiss this instance.
        dialog = created
        created.show()
    }

    /**
     * Reads the selection again at confirm time; an empty selection sends nothing.
     */
    private fun deleteSelectedBills(successMessage: String) {

        val selectedBills = adapter.selectedBills()

        if (selectedBills.isEmpty()) return

        // Only the ids of the selected rows are sent, in one batch request.
        requireViewModel().deleteMyBills(
            MyBillingBatchDeleteRequest(
                selectedBills.map { row ->
                    row.getId()
                }
            )
        )

        // For each value the delete result emits, clears the favorite flag, reloads with the
        // current type filter and shows the success snackbar.
        launchAndCollect(
            requireViewModel().deleteResult()
        ) {

            favoriteOnly = false

            requireViewModel()
                .loadMyBills(
                    selectedFilter,
                    filterActive,
                    favoriteOnly
                )

            showSnackbar(
                R.color.color_snackbar_success,
                successMessage
            )
        }
    }

    /**
     * Leaves selection mode the same way as the close branch of toggleSelectionMode, except that
     * the select-all checkbox is not touched.
     */
    private fun resetDeleteMode() {
        adapter.setSelectionMode(false)
        requireViewBinding().btnRemove.setVisible(false)
        setBackButtonVisible(true)
        setRightIcon(R.drawable.ic_delete_mode)
        requireViewBinding().allDeleteContainer.setVisible(false)
    }

    private fun updateBills(bills: ArrayList<MyBillingResponse>) {
        adapter.submitBills(bills)
    }

    private fun toggleSelectionMode() {
        // The current right icon decides the direction: the delete-mode drawable means enter
        // selection mode, anything else means leave it.
        if (currentRightIcon() == R.drawable.ic_delete_mode) {
            // Entering shows the select-all row and the remove button, hides back navigation and
            // swaps the icon to close; in both branches the select-all box starts unchecked.
            requireViewBinding().allDeleteContainer.setVisible(true)

            requireViewBinding().btnRemove.setVisible(true)

            setBackButtonVisible(false)

            setRightIcon(R.drawable.ic_close)

            adapter.setSelectionMode(true)

            requireViewBinding().chkSelectAll.isChecked = false
        } else {
            requireViewBinding().allDeleteContainer.setVisible(false)

            requireViewBinding().btnRemove.setVisible(false)

            setBackButtonVisible(true)

            setRightIcon(R.drawable.ic_delete_mode)

            adapter.setSelectionMode(false)

            requireViewBinding().chkSelectAll.isChecked = false
        }
    }

    /**
     * In selection mode a tap only syncs the remove button and the select-all checkbox with the
     * adapter's selection; outside it, the tap opens the bill.
     */
    private fun handleBillClick(bill: MyBillingResponse) {

        if (adapter.isSelectionMode()) {

            val selectedItems = adapter.selectedBills()

            requireViewBinding().btnRemove.setButtonEnabled(
                selectedItems.isNotEmpty()
            )

            // For example, with 2 of 5 rows selected the button is enabled and the box is
            // unchecked but indeterminate; with 5 of 5 it is checked and not indeterminate; with 0
            // the button is disabled and the box is plain unchecked.
            requireViewBinding().chkSelectAll.isChecked =
                adapter.isAllSelected()

            requireViewBinding().chkSelectAll.isIndeterminate =
                adapter.isAllSelected().not() && !selectedItems.isEmpty()

        } else {
            navigateByBillType(bill)
        }
    }

    private fun onFilterChanged(
        bills: List<MyBillingResponse>,
        filterType: String,
    ) {

        // The flag is flipped rather than set: when it was false, selectedFilter becomes
        // filterType; when it was true, selectedFilter is cleared to the empty string.
        filterActive = !filterActive
        selectedFilter =
            if (filterActive) filterType else ""

        requireViewBinding().llNoMyBilling.setVisible(bills.isEmpty())
        requireViewBinding().rcMyBills.setVisible(bills.isNotEmpty())

        requireBaseBinding().toolbar.imgFilter.setImageResource(
            if (filterActive) R.drawable.ic_filter_selected else R.drawable.ic_filter
        )

        setRightIconEnabled(bills.isNotEmpty())

        // An empty result triggers a view model reload with the new filter state, whose result is
        // then drawn by the collector from onResume.
        if (bills.isEmpty()) {
            requireViewModel().loadMyBills(
                selectedFilter,
                filterActive,
                favoriteOnly
            )
        }
    }

    /**
     * Builds the bill-type picker; picking a row enables the select button and marks the row, and
     * the select button hands the current choice to onTypeSelected.
     */
    private fun createFilterDialog(
        title: String,
        types: List<BillType>,
        onTypeSelected: (BillType) -> Unit,
        onCloseDialog: () -> Unit = {},
    ): AlertDialog {

        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.DialogStyle
        )

        val binding = DialogBillTypeFilterBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        builder.setView(binding.root)

        binding.txtTitle.text = title

        val billTypeAdapter = BillTypeSelectAdapter()

        binding.rvBillTypes.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = billTypeAdapter
        }

        billTypeAdapter.submitTypes(types)

        binding.btnSelectCardItems.singleClick {
            // If no type has been picked yet, let is skipped on null and the click does nothing.
            billTypeAdapter.currentSelection()?.let(onTypeSelected)
        }

        billTypeAdapter.setOnTypeClick { selectedItem ->
            binding.btnSelectCardItems.enableView(true)
            billTypeAdapter.markSelected(selectedItem)
            billTypeAdapter.updateSelection(selectedItem)
        }

        binding.btnCancel.singleClick {
            onCloseDialog()
        }

        val dialog = builder.create()
        // The full-screen flag is set on the dialog window before it is returned.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        return DialogHelper.buildDialog(dialog, 1, builder, "create(...)")
    }

    private fun applyBillTypeFilter(billType: BillType) {
        // Filtering happens in the adapter by type name, with a missing name turned into the empty
        // string; the adapter's callback then reaches onFilterChanged.
        adapter.filterByType(billType.getName().orEmpty())
        // Safe to force here only because onFilterClicked assigns filterDialog before showing the
        // dialog.
        filterDialog!!.dismiss()
    }

    private fun dismissFilterDialog() {
        filterDialog!!.dismiss()
    }

    private fun navigateByBillType(bill: MyBillingResponse) {

        // Bills without a type are ignored; the bill's auto-payment response is stored in the view
        // model before any navigation.
        val billType = bill.getBillType() ?: return
        requireViewModel().setAutoPaymentResponse(bill.getAutoPaymentResponse())

        when (billType) {
            BillTypes.BRANCH -> navigateToBranch(
                bill
            )

            BillTypes.NIGC -> navigateToNigc(
                bill
            )
            BillTypes.TELECOM -> navigateToTelecom(
                bill
            )

            // All three mobile operators share one destination, which is told the operator through
            // setOperatorType.
            BillTypes.IRANCELL,
            BillTypes.HAMRAHE_AVAL,
            BillTypes.RIGHTEL -> navigateToOperator(
                bill
            )

            BillTypes.WATER -> navigateToWater(
                bill
            )
            else -> null

        }
    }

    /**
     * Every navigate method follows the same pattern: it passes the bill identifier, the id as a
     * string and the name or an empty string, and sets the view model's add-bill flow flag to
     * false.
     */
    private fun navigateToWater(bill: MyBillingResponse) {
        val mockBill = BillPaymentMyBillsFragmentDirections.actionToWaterBill()
        mockBill.setBillIdentifier(bill.getBillIdentifier())
        requireViewModel().setAddBillFlow(false)
        mockBill.setMyBillId(bill.getId().toString())
        mockBill.setBillName(
            bill.getName() ?: ""
        )
        findNavController().navigateSafely(mockBill)
    }

    private fun navigateToTelecom(bill: MyBillingResponse) {
        val mockBill = BillPaymentMyBillsFragmentDirections.actionToTelecomBill()
        mockBill.setBillIdentifier(bill.getBillIdentifier())
        requireViewModel().setAddBillFlow(false)
        mockBill.setMyBillId(bill.getId().toString())
        mockBill.setBillName(
            bill.getName() ?: ""
        )
        findNavController().navigateSafely(mockBill)
    }

    private fun navigateToOperator(bill: MyBillingResponse) {
        // The operator is passed as the enum constant's name, so BillTypes.RIGHTEL becomes the
        // string RIGHTEL; a null type returns without navigating.
        val operatorType = bill.getBillType()?.name ?: return
        val mockBill = BillPaymentMyBillsFragmentDirections.actionToMobileBill()
        mockBill.setBillIdentifier(bill.getBillIdentifier())
        requireViewModel().setAddBillFlow(false)
        mockBill.setOperatorType(operatorType)
        mockBill.setMyBillId(bill.getId().toString())
        mockBill.setBillName(
            bill.getName() ?: ""
        )
        findNavController().navigateSafely(mockBill)
    }

    private fun navigateToNigc(bill: MyBillingResponse) {
        val mockBill = BillPaymentMyBillsFragmentDirections.actionToGasBill()
        mockBill.setBillIdentifier(bill.getBillIdentifier())
        requireViewModel().setAddBillFlow(false)
        mockBill.setMyBillId(bill.getId().toString())
        mockBill.setBillName(
            bill.getName() ?: ""
        )
        findNavController().navigateSafely(mockBill)
    }

    private fun navigateToBranch(bill: MyBillingResponse) {
        val mockBill = BillPaymentMyBillsFragmentDirections.actionToBranchBill()
        mockBill.setBillIdentifier(bill.getBillIdentifier())
        requireViewModel().setAddBillFlow(false)
        mockBill.setMyBillId(bill.getId().toString())
        mockBill.setBillName(
            bill.getName() ?: ""
        )
        findNavController().navigateSafely(mockBill)
    }
}
