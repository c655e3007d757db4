/*
 * Adds a saved bill. The user picks a bill type in a dialog, fills in the matching form, and
 * submits a MyBillingRequest through BillPaymentViewModel. Choosing a type sets selectedBillType
 * and decides which of five form layouts is visible, and each form enables the submit button by
 * its own input rules. The mobile and telecom forms share checkPhoneNumber for error text and
 * end-icon state. After a submit, billCheckResults drives a confirm dialog, while progressSteps
 * separately navigates to auto payment once a complete bill record arrives.
 */
package digital.neobank.features.billPaymentNew.redesign

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import digital.neobank.databinding.BillPaymentAddBillBinding
import digital.neobank.databinding.OperatorDialogBinding
import digital.neobank.R
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setOnDebouncedClickListener as clickWithIntervalAndSkipFalse
import digital.neobank.core.util.collectOnLifecycle as collectFlow
import digital.neobank.core.extentions.normalizePhone
import digital.neobank.core.extentions.resetErrorState
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setEnabledSelected as setEnabledStyle
import digital.neobank.core.extentions.setHelpersEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.CustomETMobileNumber
import digital.neobank.features.billPayment.BillPaymentAddBillFragmentDirections
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillType
import digital.neobank.features.billPayment.BillTypeSelectAdapter
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.MobileOperators
import digital.neobank.features.billPayment.MyBillingRequest
import digital.neobank.features.billPayment.OperatorPrefixesResponse
import digital.neobank.features.billPayment.OperatorSubmitRequest
import digital.neobank.features.billPayment.OperatorTypeAdapter
import kotlinx.coroutines.flow.filterNotNull

class BillPaymentAddBillFragment :
    BaseFragment<BillPaymentViewModel, BillPaymentAddBillBinding>() {
    /**
     * Created only when the mobile form is shown, so until then every selection lookup through it
     * yields null and isMobileValid returns false.
     */
    private var operatorAdapter: OperatorTypeAdapter? = null
    /**
     * Last type confirmed in the picker; submitBillRequest and onActivityResult branch on its
     * name, and while it is null no request is built.
     */
    private var selectedBillType: BillType? = null
    /**
     * Confirm dialog currently tracked by the screen; showConfirmDialog builds no second one while
     * this one is showing.
     */
    private var activeDialog: AlertDialog? = null
    /**
     * Guards the single billCheckResults collector started by the first submit, so later submits
     * reuse it.
     */
    private var billCheckObserved = false
    /**
     * The prefix watcher now attached to the mobile field, kept so the next prefix emission can
     * remove it before adding its replacement.
     */
    private var phoneTextWatcher: TextWatcher? = null


    override fun getRightIconRes(): Int =
        R.drawable.ic_add_bill_toolbar


    override fun getLeftIconRes(): Int =
        0


    override fun inflateBinding(): BillPaymentAddBillBinding =
        BillPaymentAddBillBinding.inflate(layoutInflater)


    fun onDestroyBinding() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.TEXT_ADD_BILL), Gravity.RIGHT, R.color.toolbar_color)
        // Reset for each new view so the first submit on it starts a billCheckResults collector
        // again.
        billCheckObserved = false

        binding.etSelectBillType.clickWithIntervalAndSkipFalse { showOperatorPicker() }
        binding.btnSubmit.clickWithIntervalAndSkipFalse { submitBillRequest() }
        observeInquiry()
    }

    private fun observeInquiry() {
        // Null emissions are dropped. settlementModes are stored on the view model for every
        // response, but navigation happens only when id, identifier and type are all present; for
        // example a response with an id and type but no identifier stores the modes and stays on
        // this screen.
        collectFlow(viewModel.progressSteps.filterNotNull()) { response ->
            val billId = response.myBilling?.id?.toString()
            val billIdentifier = response.myBilling?.billIdentifier
            val billType = response.myBilling?.billType
            viewModel.settlementModes = response.settlementModes

            if (billType != null && billIdentifier != null && billId != null)
                findNavController().navigateSafely(
                    BillPaymentAddBillFragmentDirections.actionToBillAutoPaymentFragment()
                        .setBillId(billId)
                        .setBillType(billType.name)
                        .setBillIdentifier(billIdentifier)
                        .setFromMyBilling(true)
                )
        }
    }

    /**
     * The right toolbar icon acts as back navigation.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun showOperatorPicker() {

        // Declared before it is assigned so both callbacks can reach the dialog; they only run
        // after show below, by which time it holds the built dialog.
        var dialog: AlertDialog? = null
        dialog = createOperatorDialog(
            title = getString(R.string.HEADER_add_bill_type),
            list = viewModel.getSupportedBillTypes(),
            onSelected = { selected ->
                if (selected != selectedBillType) {
                    // Confirming the type already chosen only closes the dialog, so the filled
                    // form survives; a new type updates the field, disables submit and rebuilds
                    // the form for that type.
                    binding.etSelectBillType.setText(selected.org)
                    binding.btnSubmit.setEnabledSelected(false)
                    selectedBillType = selected
                    handleSelectedBillType(selected)
                }
                dialog!!.dismiss()
            },
            onCancel = {
                dialog!!.dismiss()
            }
        )
        dialog.show()
    }

    private fun handleSelectedBillType(el: BillType) {
        // Matching is on the enum name, and a name outside these five leaves the current form as
        // it is. NIGC maps to the bill id form held in the gas layout.
        when (el.name) {
            "MOBILE" -> showMobileForm()
            "TELECOM" -> showTelecomForm()
            "NIGC" -> showBillIdForm()
            "WATER" -> showWaterForm()
            "BRANCH" -> showBranchForm()
        }
    }

    /**
     * Scans every operator's prefix list and returns the first operator owning a prefix that
     * starts the number, or null. Because HashMap order is not defined, overlapping prefixes of
     * two operators can give either one. With {A: ["0912"]} and "09121234567" the result is A;
     * "0812" matches nothing and gives null.
     */
    fun findOperator(
        prefixes: HashMap<MobileOperators, List<String>>,
        phoneNumber: String
    ): MobileOperators? {
        var item: MobileOperators? = null
        run loop@{
            prefixes.forEach { (key, value) ->
                value.forEach {
                    if (phoneNumber.startsWith(it)) {
                        item = key
                        // Leaves the labelled run block, which ends both loops at the first match.
                        return@loop
                    }
                }
            }
        }
        return item
    }

    private fun createOperatorDialog(
        title: String,
        list: List<BillType>,
        onSelected: (BillType) -> Unit,
        onCancel: () -> Unit = {}
    ): AlertDialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogStyle)

        val binding = OperatorDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        builder.setView(binding.root)
        binding.tvTitle.text = title

        // This adapter holds the current pick, and the confirm button reads it back.
        val adapter = BillTypeSelectAdapter()

        binding.rvItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        adapter.fillData(list)

        binding.btnSelectCardItems.clickWithIntervalAndSkipFalse {

            // selectedBillType stays null until a row is clicked, so confirming before that skips
            // onSelected and the dialog stays open.
            adapter.selectedBillType
                ?.let(onSelected)
        }

        // A row click only marks the choice; it reaches onSelected when the confirm button is
        // pressed.
        adapter.onBillTypeClick = { operator ->
            onOperatorTypeSelected(binding, adapter, operator)
        }

        binding.btnCancel.clickWithIntervalAndSkipFalse {
            onCancel()
        }

        val dialog = builder.create()
        // The dialog gets the fullscreen flag and no-title feature before it is shown.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog returned here is the one callers show and dismiss, so the window settings
        // above reach the screen.
        return dialog
    }

    private fun onOperatorTypeSelected(
        binding: OperatorDialogBinding,
        adapter: BillTypeSelectAdapter,
        operator: BillType
    ) {
        // Enables the confirm button, highlights the row and records it as the selection the
        // confirm handler reads.
        binding.btnSelectCardItems.setEnabledStyle(true)
        adapter.updateSelection(operator)
        adapter.selectedBillType = operator
    }

    /**
     * Shows only the branch layout and clears its id field; submit stays disabled until the id is
     * valid.
     */
    private fun showBranchForm() {
        binding.layoutWater.root.setVisible(false)
        binding.layoutBranch.root.setVisible(true)
        binding.layoutTelecom.root.setVisible(false)
        binding.layoutGas.root.setVisible(false)
        binding.layoutMobile.root.setVisible(false)
        binding.layoutBranch.etBillId.text?.clear()

        binding.btnSubmit.setEnabledSelected(false)
        binding.layoutBranch.etBillId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val len = s.toString().length
                // The id must have 4 to 13 characters: "123" disables submit, "1234" enables it,
                // 14 characters disables it again.
                binding.btnSubmit.setEnabledSelected(len in 4..13)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun showMobileForm() {
        // Clears earlier mobile data and scan results in the view model before the form is
        // rebuilt.
        viewModel.resetMobileAddInformation()
        viewModel.resetBillScanResult()

        binding.layoutMobile.root.setVisible(true)
        binding.layoutTelecom.root.setVisible(false)
        binding.layoutBranch.root.setVisible(false)
        binding.layoutWater.root.setVisible(false)
        binding.layoutGas.root.setVisible(false)
        binding.layoutMobile.etMobileNumber.text?.clear()

        binding.btnSubmit.setEnabledSelected(false)
        binding.layoutMobile.etMobileNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        setupMobileEndIcon()
        // A fresh operator adapter is made on each visit, so any earlier operator selection is
        // gone.
        setupOperatorList()

        setupPhoneEditor(
            layout = binding.layoutMobile.textInputLayout,
            number = binding.layoutMobile.etMobileNumber
        )
        // Runs on gaining and on losing focus; the too-short error appears only once the field has
        // lost focus, because the forced flag is not passed here.
        binding.layoutMobile.textInputLayout.editText?.setOnFocusChangeListener { _, _ ->
            checkPhoneNumber(binding.layoutMobile.textInputLayout, binding.layoutMobile.etMobileNumber)
        }

        // Each prefix emission, and each time this form is shown, replaces the text watcher, so one
        // PhoneNumberTextWatcher runs the check and operator lookup on every edit.
        collectFlow(viewModel.paymentStatus.filterNotNull()) { prefixesResponse ->
            phoneTextWatcher?.let { binding.layoutMobile.etMobileNumber.removeTextChangedListener(it) }
            binding.layoutMobile.etMobileNumber.addTextChangedListener(
                PhoneNumberTextWatcher(this@BillPaymentAddBillFragment, prefixesResponse)
                    .also { phoneTextWatcher = it }
            )
        }

        // Inquiry types fill the adapter created above; a null response or null types list leaves
        // it unchanged.
        collectFlow(viewModel.billInquiryTypes) { typeResponse ->
            typeResponse?.types?.let { operatorAdapter?.submitOperators(it, "") }
        }

        binding.layoutMobile.textInputLayout.apply {
            // With no helper text the icon opens the contact picker once the contacts permission
            // is granted; while an error is shown, checkPhoneNumber has turned it into the clear
            // icon and it empties the field instead.
            setEndIconOnClickListener {
                if (helperText.isNullOrEmpty()) {
                    requestPermission(PermissionType.CONTACT) { granted ->
                        if (granted) {
                            pickContact()
                        }
                    }
                } else {
                    binding.layoutMobile.etMobileNumber.text?.clear()
                }
            }
        }
    }

    /**
     * Shows only the telecom layout; its field is checked by checkPhoneNumber on every edit and
     * focus change, and the rules it gets follow the field's teleComeNumber value.
     */
    private fun showTelecomForm() {
        binding.layoutTelecom.root.setVisible(true)
        binding.layoutBranch.root.setVisible(false)
        binding.layoutGas.root.setVisible(false)
        binding.layoutWater.root.setVisible(false)
        binding.layoutMobile.root.setVisible(false)

        binding.layoutTelecom.etTeleCome.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.layoutTelecom.etTeleCome.text?.clear()
        binding.btnSubmit.setEnabledSelected(false)

        setupPhoneEditor(
            layout = binding.layoutTelecom.textInputLayout,
            number = binding.layoutTelecom.etTeleCome
        )
        binding.layoutTelecom.textInputLayout.editText?.setOnFocusChangeListener { _, _ ->
            checkPhoneNumber(binding.layoutTelecom.textInputLayout, binding.layoutTelecom.etTeleCome)
        }
        binding.layoutTelecom.etTeleCome.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Rechecks after each edit, so the error text, end icon and submit state follow
                // the typed number.
                checkPhoneNumber(binding.layoutTelecom.textInputLayout, binding.layoutTelecom.etTeleCome)
            }
        })
        binding.layoutTelecom.textInputLayout.apply {
            setEndIconOnClickListener {
                if (helperText.isNullOrEmpty()) {
                    requestPermission(PermissionType.CONTACT) { granted ->
                        if (granted) {
                            pickContact()
                        }
                    }
                } else {
                    binding.layoutTelecom.etTeleCome.text?.clear()
                }
            }
        }
    }

    /**
     * NIGC bills use the gas layout, with the same 4 to 13 character id rule as the branch and
     * water forms.
     */
    private fun showBillIdForm() {
        binding.layoutGas.root.setVisible(true)
        binding.layoutTelecom.root.setVisible(false)
        binding.layoutBranch.root.setVisible(false)
        binding.layoutWater.root.setVisible(false)
        binding.layoutMobile.root.setVisible(false)
        binding.layoutGas.etBillId.text?.clear()

        binding.btnSubmit.setEnabledSelected(false)
        binding.layoutGas.etBillId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val len = s.toString().length
                binding.btnSubmit.setEnabledSelected(len in 4..13)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Shows only the water layout; for example a 13-character id enables submit and a 14-character
     * one disables it.
     */
    private fun showWaterForm() {
        binding.layoutWater.root.setVisible(true)
        binding.layoutBranch.root.setVisible(false)
        binding.layoutTelecom.root.setVisible(false)
        binding.layoutGas.root.setVisible(false)
        binding.layoutMobile.root.setVisible(false)
        binding.layoutWater.etWaterBillId.text?.clear()

        binding.btnSubmit.setEnabledSelected(false)
        binding.layoutWater.etWaterBillId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val len = s.toString().length
                binding.btnSubmit.setEnabledSelected(len in 4..13)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun submitBillRequest() {
        val billType = selectedBillType
        // For MOBILE the bill type sent is the name of the operator picked in the adapter, or null
        // if none is picked; other types send a fixed BillTypes name. Phone forms send
        // trimPhoneNumber, id forms send the raw text.
        val request = when (billType?.name) {
            "MOBILE" -> MyBillingRequest(
                billIdentifier = binding.layoutMobile.etMobileNumber.trimPhoneNumber.toString(),
                billType = operatorAdapter?.getSelectedItem()?.name,
                name = binding.etBillName.text.toString()
            )

            "TELECOM" -> MyBillingRequest(
                billIdentifier = binding.layoutTelecom.etTeleCome.trimPhoneNumber.toString(),
                billType = BillTypes.TELECOM.name,
                name = binding.etBillName.text.toString()
            )

            "NIGC" -> MyBillingRequest(
                billIdentifier = binding.layoutGas.etBillId.text.toString(),
                billType = BillTypes.NIGC.name,
                name = binding.etBillName.text.toString()
            )

            "WATER" -> MyBillingRequest(
                billIdentifier = binding.layoutWater.etWaterBillId.text.toString(),
                billType = BillTypes.WATER.name,
                name = binding.etBillName.text.toString()
            )

            "BRANCH" -> MyBillingRequest(
                billIdentifier = binding.layoutBranch.etBillId.text.toString(),
                billType = BillTypes.BRANCH.name,
                name = binding.etBillName.text.toString()
            )

            else -> null
        }

        if (request != null) {
            // Every press with a built request submits, also after the collector below exists.
            viewModel.submitBillingRequest(request)

            // The collector of billCheckResults starts on the first submit only. showConfirmDialog
            // returns early while a dialog is already showing, which stops repeated results from
            // stacking dialogs.
            if (billCheckObserved) return
            billCheckObserved = true
            // The lambda passed to showConfirmDialog runs only on confirm; a null result still
            // shows the dialog with null name and type, but confirming it does nothing.
            collectFlow(viewModel.billCheckResults) { response ->
                showConfirmDialog(
                    billName = response?.name,
                    billType = response?.billType
                ) {
                    if (response != null) {
                        handleBillResponse(
                            billId = response.id.toString(),
                            billIdentifier = response.billIdentifier,
                            billType = response.billType?.name.orEmpty(),
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces or clears the tracked dialog, which decides whether showConfirmDialog may show a
     * new one.
     */
    fun setActiveDialog(dialog: AlertDialog?) {
        activeDialog = dialog
    }

    fun getActiveDialog(): AlertDialog? = activeDialog
    private fun showConfirmDialog(
        billName: String?,
        billType: BillTypes?,
        onConfirm: () -> Unit
    ) {
        // While a confirm dialog is open, any further result is dropped rather than replacing it.
        if (activeDialog?.isShowing == true) return
        // Formatted from the type's faName and the bill name, either of which may be null.
        val message = getString(
            R.string.pay_bill_message,
            billType?.faName, billName
        )

        // Not cancelable, so back or an outside touch does not close it. Confirm runs the callback
        // and closes it; cancel closes it and leaves this screen.
        activeDialog = buildOptionalDialog(
            title = getString(R.string.pay_bill_title),
            message = message,
            imageRes = R.drawable.ic_tick_green,
            buttonConfirmText = getString(R.string.NOTE_Do_You_Want_Pay_Bill),
            buttonCancelText = getString(R.string.cancel),
            cancelable = false,
            onConfirm = {
                onConfirm()
                activeDialog?.dismiss()
            },
            onCancel = {
                activeDialog?.dismiss()
                findNavController().navigateUp()
            },
            buttonConfirmColorRes = R.color.confirm_button_text
        )

        activeDialog?.show()
    }

    private fun handleBillResponse(
        billId: String,
        billIdentifier: String?,
        billType: String?,
    ) {
        // A null identifier is passed on as null, and a null type becomes an empty string before
        // payBill compares it.
        payBill(billId, billIdentifier, billType.orEmpty())
    }

    /**
     * TELECOM bills are sent to submitOperator with the identifier as mobile number, and nothing
     * navigates. Every other type, including an empty string, navigates to auto payment without
     * setting fromMyBilling, unlike the progressSteps path.
     */
    private fun payBill(billId: String, billIdentifier: String?, billType: String) {
        if (billType == BillTypes.TELECOM.name) {
            viewModel.submitOperator(OperatorSubmitRequest(
                mobileNumber = billIdentifier,
                billType = BillTypes.TELECOM
            ))
        } else {
            findNavController().navigateSafely(
                BillPaymentAddBillFragmentDirections.actionToBillAutoPaymentFragment()
                    .setBillType(billType)
                    .setBillId(billId)
                    .setBillIdentifier(billIdentifier)
            )
        }
    }

    private fun setupMobileEndIcon() {
        binding.layoutMobile.textInputLayout.apply {
            setEndIconOnClickListener {
                onContactIconClick(this)
            }
        }
    }

    /**
     * Reads the mobile layout's error, not its helper text: with no error the contact picker opens
     * after permission, otherwise the error and the field are cleared.
     */
    private fun onContactIconClick(layout: TextInputLayout) {
        if (binding.layoutMobile.textInputLayout.error.isNullOrEmpty()) {
            requestPermission(PermissionType.CONTACT) { granted ->
                if (granted) pickContact()
            }
        } else {
            binding.layoutMobile.textInputLayout.error = null
            binding.layoutMobile.etMobileNumber.text?.clear()
        }
    }

    private fun setupOperatorList() {
        operatorAdapter = OperatorTypeAdapter()

        binding.layoutMobile.rvOperators.apply {
            // Horizontal with reverse layout, so items are laid out from the end side.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
            adapter = operatorAdapter
        }

        // Each operator click re-evaluates the submit button.
        operatorAdapter?.clickListener = { item ->
            onOperatorItemSelected(item)
        }
    }


    /**
     * The clicked item itself is not read; isMobileValid checks the adapter's own selection.
     */
    private fun onOperatorItemSelected(operatorItem: OperatorTypeAdapter.OperatorItem) {
        binding.btnSubmit.setEnabledSelected(isMobileValid())
    }

    /**
     * All three must hold: "0912123456" (10 characters) fails on length; 11 characters with helper
     * text shown fails; 11 characters, no helper text but no selected operator also fails.
     */
    private fun isMobileValid(): Boolean {
        if (binding.layoutMobile.etMobileNumber.trimPhoneNumber.length < 11) return false
        if (!binding.layoutMobile.textInputLayout.helperText.isNullOrEmpty()) return false
        if (operatorAdapter?.getSelectedItem() == null) return false
        return true
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only results of the picker started by pickContact, matched by request code 12503, are
        // handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12503) {
                // Any failure here, such as a null intent, a null cursor or getColumnIndex
                // returning -1 for a missing column, is printed and the field is left unchanged.
                try {
                    val contactData = data!!.data
                    val cursor = requireActivity().contentResolver.query(
                        contactData!!,
                        null,
                        null,
                        null,
                        null
                    )
                    try {
                    // Only the first row of the result is read.
                    cursor!!.moveToFirst()
                    // For example a number that normalizePhone turns into "989121234567" becomes
                    // "09121234567"; one not starting with 98 is kept as it is.
                    val number =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            ?.normalizePhone()?.let {
                                // Country code prefix is replaced by the local leading zero
                                if (it.startsWith("98")) {
                                    it.replaceFirst("98", "0")
                                } else it
                            }

                    // The picked number goes into the field of the form the contact was picked from.
                    if (selectedBillType?.name == "TELECOM") {
                        binding.layoutTelecom.etTeleCome.setText(number)
                    } else {
                        binding.layoutMobile.etMobileNumber.setText(number)
                    }
                    } finally {
                        // The cursor is closed whether or not anything above throws.
                        cursor?.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The Done key hides the keyboard and runs checkPhoneNumber with the forced flag, so a short
     * number gets its length error even while the field still has focus; other actions return
     * false and get default handling.
     */
    private fun setupPhoneEditor(
        layout: TextInputLayout,
        number: CustomETMobileNumber
    ) {

        number.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideKeyboard(number)
                        checkPhoneNumber(layout, number, true)
                        return true
                    }
                    return false
                }
            })
        }
    }

    /**
     * Same as isMobileValid without the operator check: at least 11 trimmed characters and no
     * helper text.
     */
    private fun isTelecomValid(): Boolean {
        if (binding.layoutTelecom.etTeleCome.trimPhoneNumber.length < 11) return false
        if (!binding.layoutTelecom.textInputLayout.helperText.isNullOrEmpty()) return false
        return true
    }

    /**
     * Lists phone entries, so the returned uri points at a phone row whose NUMBER column
     * onActivityResult reads; 12503 is the code it matches.
     */
    private fun pickContact() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(intent, 12503)
    }

    /**
     * Rules run in order and a later match overwrites errorMsg, so the last failing rule's message
     * is shown. With teleComeNumber 0 the number must start with 09, reach 11 characters and have
     * an operator selected; with 1 it must start with exactly one 0 and reach 11. Example, mode 0
     * and unfocused "0812": the start error is set, then replaced by the length error.
     */
    private fun checkPhoneNumber(
        layout: TextInputLayout,
        number: CustomETMobileNumber,
        hasFocus: Boolean = false
    ) {
        var errorMsg: String? = null

        if (number.teleComeNumber == 0 && number.trimPhoneNumber.length >= 2 && !number.trimPhoneNumber.startsWith(
                "09"
            )
        ) {
            errorMsg = requireContext().getString(R.string.ERROR_INVALID_START_TELECOM_PHONE)
        }

        if (number.teleComeNumber == 0 && number.trimPhoneNumber.isNotEmpty() && number.trimPhoneNumber.length < 11) {
            // While the field has focus, the too-short error is held back unless the caller forces
            // it with hasFocus true, as the Done key does.
            if (!number.hasFocus() || hasFocus) {
                errorMsg = requireContext().getString(
                    R.string.ERROR_BILL_PHONE_NUMBER_IS_INVALID
                )
            }
        }

        // Raised only once the number is full length, so partial numbers without an operator are
        // not flagged.
        if (number.teleComeNumber == 0 && operatorAdapter?.getSelectedItem() == null && number.trimPhoneNumber.length >= 11) {
            errorMsg = requireContext().getString(R.string.ERROR_OPERATOR_NOT_FOUND)
        }

        if (number.teleComeNumber == 1 && number.trimPhoneNumber.isNotEmpty() && number.trimPhoneNumber[0].toString() != "0") {
            errorMsg = requireContext().getString(R.string.ERROR_INVALID_START_TELECOM)
        }

        // A leading 0 passes the rule above, so this one catches numbers starting with 00.
        if (number.teleComeNumber == 1 && number.trimPhoneNumber.isNotEmpty() && number.trimPhoneNumber.startsWith("00")) {
            errorMsg = requireContext().getString(R.string.ERROR_INVALID_START_TELECOM)
        }

        if (number.teleComeNumber == 1 && number.trimPhoneNumber.isNotEmpty() && number.trimPhoneNumber.length < 11) {
            if (!number.hasFocus() || hasFocus) {
                errorMsg = requireContext().getString(
                    R.string.ERROR_INVALID_PHONE_NUMBER
                )
            }
        }


        // The submit state is set on every call from the validity check for the field's mode,
        // apart from the message chosen above.
        binding.btnSubmit.setEnabledSelected(if (number.teleComeNumber == 0) isMobileValid() else isTelecomValid())

        // With an error the end icon becomes the clear icon and the helper text holds the message;
        // the end-icon listeners read that helper text to choose between clearing the field and
        // picking a contact.
        if (errorMsg != null) {
            layout.endIconDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_clear
            )
            layout.helperText = errorMsg
            layout.resetErrorState()
            layout.setHelpersEnabled(true, errorMsg)
        } else {
            // With no error the helper is cleared and the contact icon returns.
            layout.helperText = null
            layout.resetErrorState()
            layout.setHelpersEnabled(false, null)
            layout.endIconDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_contact_num
            )
        }

        // The keyboard hides once the number reaches 11 characters, the length every validity
        // check requires.
        if (number.trimPhoneNumber.length >= 11) {
            hideKeyboard(number)
        }
    }

    /**
     * Bound to one prefix response; a new response gets a new watcher rather than an updated one.
     */
    private inner class PhoneNumberTextWatcher(
        var fragment: BillPaymentAddBillFragment,
        var response: OperatorPrefixesResponse
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * The operator is set on the adapter before checkPhoneNumber runs, because the check and
         * isMobileValid read that selection. With no match the container is hidden and start icon
         * 0 removes the icon.
         */
        override fun afterTextChanged(editable: Editable?) {
            val search = fragment.findOperator(response.items, editable.toString())
            binding.layoutMobile.traboardContainer.setVisible(search?.icon != null)
            binding.layoutMobile.textInputLayout.setStartIconDrawable(search?.icon ?: 0)

            operatorAdapter?.setSelectedOperator(search)
            fragment.checkPhoneNumber(binding.layoutMobile.textInputLayout, binding.layoutMobile.etMobileNumber)
        }
    }
}
