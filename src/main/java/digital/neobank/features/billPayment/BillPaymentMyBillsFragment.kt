/*
 * Shows the user's saved bills in a refreshable list, with a filter by bill type, a multi-select
 * delete mode, and navigation to the inquiry screen that matches each bill's type. onResume asks
 * the view model for bills and collects its bills stream, which redraws the list, the empty and
 * footer states and the toolbar icons. The filterActive, filterPending and searchType fields are
 * fed into each fetch; onFilterResult flips the filter state when the adapter reports a result.
 * Delete mode is tracked by the current middle toolbar icon. Deleting selected bills refetches the
 * list after the view model signals.
 */
package digital.neobank.features.billPayment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.DialogOptionalRadioBinding
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.RefreshableListBinding5
import digital.neobank.R
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.createDialog
import digital.neobank.core.util.Result
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class BillPaymentMyBillsFragment :
    BaseFragment<BillPaymentViewModel, RefreshableListBinding5>() {

    /**
     * The filter drawable is the left toolbar icon, and the action drawable is the right one.
     */
    private val activeIconRes = R.drawable.ic_filter
    private val inactiveIconRes = R.drawable.ic_toolbar_action
    /**
     * Flipped only by onFilterResult. It decides whether an empty list shows the footer (filtered)
     * or the empty state (unfiltered).
     */
    var filterActive: Boolean = false
    var filterPending: Boolean = false
    /**
     * Kept in a field so the dialog's own select and cancel lambdas can dismiss it once it has
     * been created.
     */
    var typeDialog: AlertDialog? = null

    /**
     * Passed as the first argument of every fetchBills call. It holds the chosen type while a
     * filter is active and is empty otherwise.
     */
    private var searchType = ""
    /**
     * Assigned in setupRecyclerView, which runs from onViewCreated. That happens before onResume
     * and every click path read it.
     */
    lateinit var adapter: AccountTransactionRepository

    override fun getLeftIconRes(): Int = activeIconRes

    override fun getRightIconRes(): Int = inactiveIconRes

    override fun inflateBinding() = RefreshableListBinding5.inflate(layoutInflater)

    /**
     * With a filter active, the left icon clears the search type and refetches, passing false for
     * the filter argument; the filterActive field itself is not changed here. Without a filter, it
     * opens the type picker.
     */
    override fun handleLeftClick() {
        if (filterActive) {
            searchType = ""
            viewModel.fetchBills(searchType, false, filterPending, true)
        } else {
            val title = getString(R.string.select_bill_type)
            typeDialog = createTypeDialog(
                title = title,
                types = viewModel.getSupportedBillTypes(),
                onSelect = { selectedType ->
                    adapter.filterByType(selectedType.name.orEmpty())
                    typeDialog!!.dismiss()
                },
                onCancel = {
                    typeDialog!!.dismiss()
                }
            )
            typeDialog?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume with the current filter state, so returning from an inquiry or
        // add screen shows fresh data.
        viewModel.fetchBills(searchType, filterActive, filterPending, true)
        // A collector is registered on each resume. Results that are not a bill list are ignored.
        collectOnLifecycle(viewModel.bills) {
            when (it) {
                is List<MyBillingResponse> -> {
                    // The answer is the bill list alone; the filter and pending flags stay the
                    // ones this screen sent with the fetch.
                    val bills = ArrayList(it)
                    // Example: 0 bills with no filter gives the empty-bills background, shows only
                    // emptyStateLayout and hides the left and middle icons. 0 bills with a filter
                    // gives the default background and the footer. Any bills show the list.
                    val colorRes =
                        if (bills.isEmpty() && !filterActive) R.color.empty_bills_background else R.color.default_background
                    setToolbarBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            colorRes
                        )
                    )
                    binding.itemList.setVisible(bills.isNotEmpty())
                    binding.footerLayout.setVisible(bills.isEmpty() && filterActive)
                    binding.emptyStateLayout.setVisible(bills.isEmpty() && !filterActive)
                    baseBinding.toolbar.leftImg.setImageResource(if (filterActive) R.drawable.ic_filter_selected else R.drawable.ic_filter)
                    // Each new list leaves delete mode, so stale selections never survive a
                    // reload.
                    resetDeleteMode()

                    when {
                        bills.isEmpty() && !filterActive -> {
                            hideLeftImage()
                            hideMiddleIcon()
                        }

                        else -> {
                            showMiddleIcon()
                            showLeftImage()
                            showLeftImageVisible()
                            // The middle delete-mode icon is disabled when a filter yields an
                            // empty list.
                            enableMiddleImage(bills.isNotEmpty())
                        }
                    }
                    updateBills(bills)
                }

                else -> {
                }
            }
        }
    }

    private fun updateBills(bills: ArrayList<MyBillingResponse>) {
        adapter.submitGroupedData(bills)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toolbar top - bar.
        setToolbar(getString(R.string.titleMyBills), Gravity.RIGHT, R.color.default_background)
        setMiddleIcon(R.drawable.ic_reset_password)
        setupRecyclerView()
        setupListeners()
    }

    private fun setupListeners() {
        with(binding) {
            // Pull-to-refresh stops the spinner at once and reloads unfiltered data.
            refreshLayout.setOnRefreshListener { onRefreshFinished() }
            // The middle toolbar icon toggles delete mode.
            onMiddleClick = { onSelectAllListener() }
            confirmButton.setOnDebouncedClickListener { navigateToAddBill() }
            // The checkbox and its header row both select or clear every item. The header click
            // also flips the checkbox itself first.
            selectAllCheckBox.setOnClickListener { onRemoveClicked() }
            headerLayout.setOnClickListener { onSelectAllClicked() }
            // The cancel button opens the delete confirmation for the selected bills.
            cancelButton.setOnDebouncedClickListener { showRenameDialog() }
        }
    }

    private fun onRefreshFinished() {
        binding.refreshLayout.isRefreshing = false
        searchType = ""
        // Passes false for both the filter and pending flags, while the filterActive field keeps
        // its value.
        viewModel.fetchBills(searchType, false, false, true)
    }

    // Toggles the delete mode of the list
    private fun onSelectAllListener() {
        // The middle icon doubles as the mode state: the reset icon means normal mode, so a click
        // enters delete mode, and any other icon means delete mode, so a click leaves it.
        if (middleIconRes == R.drawable.ic_reset_password) {
            binding.headerLayout.setVisible(true)
            binding.cancelButton.setVisible(true)
            // The left filter icon is disabled while selecting, so filtering and deleting cannot
            // overlap.
            enableLeftImage(false)
            setMiddleIcon(R.drawable.ic_close_delete_mode)
            adapter.setMultiSelectAndClear(true)
            binding.selectAllCheckBox.isChecked = false
        } else {
            binding.headerLayout.setVisible(false)
            binding.cancelButton.setVisible(false)
            enableLeftImage(true)
            setMiddleIcon(R.drawable.ic_reset_password)
            adapter.setMultiSelectAndClear(false)
            binding.selectAllCheckBox.isChecked = false
        }
    }

    private fun navigateToAddBill() {
        val direction = ActionOnlyNavDirections(R.id.action_billPaymentMyBillsFragment_to_billPaymentAddBillFragment)
        findNavController().navigateSafely(direction)
    }

    private fun onRemoveClicked() {
        if (binding.selectAllCheckBox.isChecked) {
            // Checked passes every adapter item as selected. Unchecked passes null to clear the
            // selection.
            adapter.setAllChecked(adapter.getItems())
        } else {
            adapter.setAllChecked(null)
        }
        // The delete button is enabled only while everything is checked here. Per-item taps update
        // it in onBillItemSelected.
        binding.cancelButton.setEnabledSelected(binding.selectAllCheckBox.isChecked)
    }

    private fun onSelectAllClicked() {
        with(binding) {
            selectAllCheckBox.isChecked = !selectAllCheckBox.isChecked
            if (selectAllCheckBox.isChecked) {
                adapter.setAllChecked(adapter.getItems())
            } else {
                adapter.setAllChecked(null)
            }
            cancelButton.setEnabledSelected(binding.selectAllCheckBox.isChecked)
        }
    }

    private fun resetDeleteMode() {
        // Restores the state that onSelectAllListener reads as normal mode, so the next middle
        // click enters delete mode again.
        adapter.setMultiSelectAndClear(false)
        binding.cancelButton.setVisible(false)
        setMiddleIcon(R.drawable.ic_reset_password)
        binding.headerLayout.setVisible(false)
    }

    private fun showRenameDialog() {
        // Exactly one selected bill puts its name into both texts. Zero or several selected bills
        // use the plural texts.
        val selectedBills = adapter.getMapper()
        if (selectedBills.size == 1) {
            val bill = selectedBills.first()
            val confirmText = getString(R.string.txt_confirm_delete, bill.name.orEmpty())
            val detailText = getString(R.string.tx_detail_delete_my_bill, bill.name.orEmpty())
            // The second argument comes back as the snackbar text after a successful delete.
            showConfirmDialog(detailText, confirmText)
        } else {
            showConfirmDialog(
                getString(R.string.txt_confirm_delete_many),
                getString(R.string.txt_detail_delete_many)
            )
        }
    }

    private fun setupRecyclerView() {
        adapter = AccountTransactionRepository(requireContext())
        with(binding.itemList) {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@BillPaymentMyBillsFragment.adapter
            isNestedScrollingEnabled = true
        }
        // Item clicks are cast to MyBillingResponse, so the adapter must hold only that type.
        adapter.setClickListener { bill ->
            onBillItemSelected(bill as MyBillingResponse)
        }
        adapter.setFilterFunction { filteredList, type ->
            onFilterResult(filteredList, type)
        }
    }

    private fun onBillItemSelected(billingResponse: MyBillingResponse){
        // Outside delete mode a tap opens the bill. Inside it, the tap only refreshes the
        // selection controls.
        if (adapter.isMultiSelect().not()) {
            openBillByType(billingResponse)
        } else {
            with(adapter.getMapper()) {
                binding.cancelButton.setEnabledSelected(this.isNotEmpty())
                binding.selectAllCheckBox.isChecked = adapter.isAllChecked()
                // Example: 2 of 5 checked gives not all and not empty, so the checkbox is
                // indeterminate and unchecked and delete is enabled. With 0 checked it is neither,
                // and delete is disabled.
                binding.selectAllCheckBox.isIndeterminate = !(adapter.isAllChecked() || this.isEmpty())
            }
        }
    }

    private fun onFilterResult(list: List<MyBillingResponse>, type: String) {
        // Each reported result toggles the filter, so a first result turns filtering on with the
        // given type and the next one turns it off and clears searchType.
        filterActive = !filterActive
        searchType = if (filterActive) type else ""

        binding.footerLayout.setVisible(list.isEmpty())
        binding.itemList.setVisible(list.isNotEmpty())

        baseBinding.toolbar.leftImg.setImageResource(
            if (filterActive) R.drawable.ic_filter_selected else R.drawable.ic_filter
        )

        enableMiddleImage(list.isNotEmpty())
        if (list.isEmpty()) {
            // An empty filtered result triggers a server fetch with the new filter state.
            viewModel.fetchBills(searchType, filterActive, filterPending, true)
        }
    }

    private fun createTypeDialog(
        title: String,
        types: List<BillType>,
        onSelect: (BillType) -> Unit,
        onCancel: () -> Unit = {}
    ): AlertDialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
        val binding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(binding.root)

        binding.tvDialogTitle.text = title

        val adapter = BillTypeSelectAdapter()
        binding.rcOptionalRadioDialog.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // The confirm button works only after an item is chosen, because notifyTypeSelected
        // ignores a null selection.
        adapter.fillData(types)

        binding.btnSelectCardItems.setOnDebouncedClickListener {
            notifyTypeSelected(adapter, onSelect)
        }

        adapter.onBillTypeClick = { billType ->
            onTypeItemChosen(binding, adapter, billType)
        }

        binding.btnCancel.setOnDebouncedClickListener { onCancel.invoke() }

        val dialog = builder.create()
        // Makes the dialog window full screen before it is handed to createDialog.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return dialog.createDialog(1, builder, "create(...)")
    }

    private fun notifyTypeSelected(
        adapter: BillTypeSelectAdapter,
        onSelect: (BillType) -> Unit
    ) {
        // No selection means no callback, so the dialog stays open.
        adapter.selectedBillType?.let { onSelect.invoke(it) }
    }

    private fun onTypeItemChosen(
        binding: DialogOptionalRadioBinding,
        adapter: BillTypeSelectAdapter,
        type: BillType
    ) {
        // Choosing an item enables the confirm button, moves the radio selection, and stores the
        // type for notifyTypeSelected to read.
        binding.btnSelectCardItems.setEnabledSelected(true)
        adapter.updateSelection(type)
        adapter.selectedBillType = type
    }

    private fun openBillByType(billResponse: MyBillingResponse) {
        // Bills without a type do nothing. Types not matched below also do nothing.
        billResponse.billType?.let { billType ->
            viewModel.autoPayment = billResponse.autoPaymentResponse

            when (billType) {
                // The three mobile types share one destination, told apart by operatorType.
                BillTypes.HAMRAHE_AVAL, BillTypes.IRANCELL, BillTypes.RIGHTEL ->
                    openMobileBill(billResponse)

                BillTypes.NIGC ->
                    openNigcBill(billResponse)

                BillTypes.TELECOM ->
                    openTelecomBill(billResponse)

                BillTypes.WATER ->
                    openWaterBill(billResponse)

                BillTypes.BRANCH ->
                    openBranchBill(billResponse)

                else -> {

                }
            }
        }
    }

    private fun openNigcBill(billResponse: MyBillingResponse) {
        val direction =
            MyBillsFragmentDirections.toBillGasInquiry().apply {
                billIdentifier = billResponse.billIdentifier
                myBillId = billResponse.id.toString()
                name = billResponse.name.orEmpty()
            }
        // Every open path sets autoPaymentEnabled to false before navigating.
        viewModel.autoPaymentEnabled = false
        findNavController().navigateSafely(direction)
    }

    private fun openBranchBill(billResponse: MyBillingResponse) {
        val direction =
            MyBillsFragmentDirections.toBillElectricityInquiry().apply {
                billIdentifier = billResponse.billIdentifier
                myBillId = billResponse.id.toString()
                name = billResponse.name.orEmpty()
            }

        viewModel.autoPaymentEnabled = false

        findNavController().navigateSafely(direction)
    }

    private fun openWaterBill(billResponse: MyBillingResponse) {
        val direction =
            MyBillsFragmentDirections.toBillWaterInquiry().apply {
                // This destination takes billId, where the others take myBillId.
                billId = billResponse.id.toString()
                billIdentifier = billResponse.billIdentifier
                name = billResponse.name.orEmpty()
            }
        viewModel.autoPaymentEnabled = false
        findNavController().navigateSafely(direction)
    }

    private fun openTelecomBill(billResponse: MyBillingResponse) {
        val action =
            MyBillsFragmentDirections.toBillTelephoneInquiry().apply {
                billIdentifier = billResponse.billIdentifier
                myBillId = billResponse.id.toString()
                name = billResponse.name.orEmpty()
            }
        viewModel.autoPaymentEnabled = false
        findNavController().navigateSafely(action)
    }

    private fun openMobileBill(billResponse: MyBillingResponse) {
        billResponse.billType?.let {
            // The enum name is sent as the operator type.
            val type = it.name
            val direction =
                MyBillsFragmentDirections.toBillMobileInquiry().apply {
                    billIdentifier = billResponse.billIdentifier
                    viewModel.autoPaymentEnabled = false
                    operatorType = type
                    myBillId = billResponse.id.toString()
                    name = billResponse.name.orEmpty()
                }
            findNavController().navigateSafely(direction)
        }
    }

    private fun showConfirmDialog(description: String, message: String) {
        // Declared before the builder so the button lambdas can capture it. It is assigned after
        // create, which is before any click can happen.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.txt_cancel)
        val icon = R.drawable.ic_delete_warning
        val confirmText = getString(R.string.err_title)
        val cancelText = getString(R.string.txt_press_to_delete_permanent)
        val confirmColor = R.color.delete_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        // The confirm button is drawn bold in the delete colour.
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Deletes the selected bills, then closes the dialog. The message is shown later as
            // the snackbar.
            deleteSelectedBills(message)
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.tvOptionalDialogDescription.text = description
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun deleteSelectedBills(message: String) {
        val billsId = adapter.getMapper()
        // Nothing is sent when no bill is selected.
        if (billsId.isNotEmpty()) {
            viewModel.deleteBillingRequests(
                MyBillingBatchDeleteRequest(billsId.map { it.id })
            )
            // Registers a collector on each delete. On each signal it clears filterPending,
            // refetches with the current filter, and shows the success snackbar.
            collectOnLifecycle(viewModel.signalEvents) {
                filterPending = false

                viewModel.fetchBills(searchType, filterActive, filterPending, true)

                showSnackbar(R.color.delete_success_message, message)
            }
        }
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as back.
        activity?.onBackPressed()
    }
}
