/*
 * A mobile-bill screen where the user types or picks a phone number, chooses an operator and
 * either inquires a new bill or opens a saved one. The view model's mobileAddInformationState is
 * the shared state. The text watcher writes the typed number and detected operator into it, and
 * renderState draws the field, icons, operator list and submit button from it. The prefix table
 * from paymentStatus installs the watcher, and billAmountInputs supplies the operator list. The
 * adapters are created in onCreate and bound in onViewCreated, and the layout listener set in
 * onViewCreated is attached only between onResume and onPause.
 */
package digital.neobank.features.billPayment.addInformation

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FormScrollBinding4
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setErrorIf
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setRtlAlignment
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.updateBoxStrokeColor
import digital.neobank.core.util.isImeVisible
import digital.neobank.core.extentions.showSoftKeyboard
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.MobileAddInformationState
import digital.neobank.features.billPayment.MobileOperators
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.billPayment.OperatorPrefixesResponse
import digital.neobank.features.billPayment.OperatorTypeAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import java.util.HashMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAddInformationAboutMobileFragment :
    BaseFragment<BillPaymentViewModel, FormScrollBinding4>() {

    /**
     * Holds the horizontal operator choices in primaryList; its selected item supplies the
     * operator name that inquireBill sends and gates the submit button.
     */
    lateinit var operatorAdapter: OperatorTypeAdapter
    /**
     * Holds the saved mobile bills shown in secondaryList; a tap opens that bill's detail.
     */
    lateinit var adapter: BillItemAdapter
    /**
     * Assigned by registerContactPicker during onViewCreated, before the fragment starts, because
     * result launchers must be registered before then.
     */
    private lateinit var contactPickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned in onViewCreated and attached in onResume, so it must exist before the first
     * resume.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Kept so a later prefix emission can remove the previous watcher before adding a new one.
     */
    private var phoneWatcher: TextWatcher? = null
    /**
     * Recomputed on each renderState: true only for an 11-character number starting with 09 and a
     * non-null taraboardType. The operator click handler reads the last computed value.
     */
    var isPhoneValid = false

    override fun inflateBinding() = FormScrollBinding4.inflate(layoutInflater)

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    // =========================
    // Lifecycle
    // =========================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Drops any held bills before loadInitialData requests them again.
        viewModel.clearBills()

        // Created once per fragment instance rather than per view, so they outlive view
        // recreation; onDestroyView detaches them from the old lists.
        operatorAdapter = OperatorTypeAdapter()
        adapter = BillItemAdapter()

        loadInitialData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupGlobalLayoutListener must run here because onResume uses the lateinit listener.
        // observeViewModel comes last so both lists already have their adapters when the first
        // state is rendered.
        setupToolbar()
        setupInput()
        setupListeners()
        setupContactButton()
        setupGlobalLayoutListener()
        setupImeAction()
        setupOperatorList()
        setupBillsList()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The adapters live on the fragment, so they are detached from the destroyed
        // RecyclerViews; otherwise each adapter would stay registered to the old views.
        binding.primaryList.adapter = null
        binding.secondaryList.adapter = null
        super.onDestroyView()
        // Resets the shared add-information state after the view is gone.
        viewModel.resetMobileAddInformation()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume, so the listener is attached only while the fragment is
        // resumed.
        binding.root.rootView.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        fetchOperatorBills()
        binding.root.rootView.viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    // =========================
    // Setup
    // =========================
    private fun setupToolbar() {
        setToolbar(getString(R.string.mobileBillTitle), Gravity.RIGHT, R.color.toolbarColor)
    }

    private fun setupInput() {
        binding.inputField.setRtlAlignment(true)

        collectOnLifecycle(viewModel.billAmountInputs) {
            // A null emission or null types is ignored. When the state already holds a
            // taraboardType, for example on returning to the screen, the operator list is
            // resubmitted with that operator preselected.
            it?.types?.let { types ->
                viewModel.updateOperatorList(types)
                // Auto-select operator if we have a previously selected taraboardType
                val currentState = viewModel.mobileAddInformationState.value
                if (currentState.taraboardType != null && types.isNotEmpty()) {
                    operatorAdapter.submitOperators(types, currentState.taraboardType)
                }
            }
        }
    }

    private fun setupListeners() {
        adapter.setOnBillClickListener(object : BillResponseCallback {
            override fun onBillingResponse(item: MyBillingResponse) {
                // A saved bill carries its own auto-payment data. autoPaymentEnabled is set false
                // here, whereas inquireBill sets it true only for a number not already saved.
                viewModel.autoPayment = item.autoPaymentResponse

                // A bill with no type is passed as an empty string.
                val type = item.billType?.name ?: ""
                val identifier = item.billIdentifier

                viewModel.autoPaymentEnabled = false

                navigateToBillDetail(
                    item.id.toString(),
                    type,
                    identifier,
                    item.name ?: ""
                )
            }
        })

        binding.submitButton.setOnDebouncedClickListener { inquireBill() }
    }

    private fun setupBillsList() {
        binding.secondaryList.apply {
            // The qualified reference is needed because inside apply, adapter would mean the
            // RecyclerView's own property.
            adapter = this@BillAddInformationAboutMobileFragment.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        collectOnLifecycle(viewModel.bills) { bills ->
            adapter.submitList(bills)
        }
    }

    private fun setupOperatorList() {
        binding.primaryList.apply {
            adapter = operatorAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Choosing an operator keeps the phone number, prefix type and list, and replaces only
        // destinationOwner. The button uses isPhoneValid from the last render, and renderState
        // runs again once the state changes.
        operatorAdapter.clickListener = { operator ->
            val currentState = viewModel.mobileAddInformationState.value

            viewModel.updateMobileAddInformation(
                number = currentState.phoneNumber,
                destinationOwner = operator.name,
                prefixType = currentState.operatorType,
                operatorList = currentState.operatorList
            )

            binding.submitButton.setButtonEnabled(
                hasSelectedOperator() && isPhoneValid
            )
        }
    }

    // =========================
    // Data loading
    // =========================
    private fun loadInitialData() {
        viewModel.refreshBills()
        viewModel.loadBillTypes()
    }

    private fun fetchOperatorBills() {
        viewModel.fetchBills("MOBILE", false, false, true)
    }

    // =========================
    // Observation
    // =========================
    private fun observeViewModel() {

        // Each non-null prefix table reinstalls the phone watcher, so operator detection starts
        // only after the first emission.
        collectOnLifecycle(viewModel.paymentStatus) { prefixes ->
            prefixes?.let { watchPhoneChanges(it) }
        }

        collectOnLifecycle(viewModel.mobileAddInformationState) { state ->
            renderState(state)
        }

        // Reload bills whenever the activity signals a change
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            loadInitialData()
            fetchOperatorBills()
        }
    }

    private fun renderState(state: MobileAddInformationState) {

        // setText is skipped when the field already matches the state. Setting it would fire the
        // watcher and move the cursor, so typing "0912" stores "0912", and the render leaves the
        // field alone.
        if (binding.inputField.getNormalizedText().toEnglishDigits() != state.phoneNumber) {
            binding.inputField.setText(state.phoneNumber)
        }

        updateClearIcon(state.phoneNumber)

        setOperatorIcon(state.operatorType)

        setOperatorVisibility(state.taraboardType != null)

        // Example: "09123456789" with an operator set is valid. "0912345678" has 10 characters and
        // is not valid, and neither is "08123456789".
        isPhoneValid =
            state.phoneNumber.length == 11 &&
                    state.phoneNumber.startsWith("09") &&
                    state.taraboardType != null

        if (isPhoneValid) hideKeyboard(binding.inputField)

        // Each render resubmits the operator list with taraboardType as the selection, keeping the
        // highlighted item in line with the state.
        if (state.taraboardType != null && state.operatorList.isNotEmpty()) {
            operatorAdapter.submitOperators(state.operatorList, state.taraboardType)
        }

        setInquiryEnabled(isPhoneValid && hasSelectedOperator())
    }

    // =========================
    // Watchers
    // =========================
    private fun watchPhoneChanges(prefixes: OperatorPrefixesResponse) {

        // A new watcher is added each time paymentStatus emits, and the earlier one is removed,
        // so each keystroke runs a single update call.
        phoneWatcher?.let { binding.inputField.removeTextChangedListener(it) }
        phoneWatcher = binding.inputField.doAfterTextChanged {

            // Any edit clears a shown error; validation shows it again later.
            showInputError(false)

            val currentState = viewModel.mobileAddInformationState.value

            val phone = binding.inputField.getNormalizedText().toEnglishDigits()

            // Null when no operator prefix matches the typed number.
            val detectedType = findOperatorByPrefix(prefixes.items, phone)

            // The stored operator is kept only while the text equals the stored number, as when
            // renderState's own setText fires the watcher. Any real edit lets detection replace a
            // manually chosen operator.
            val finalType =
                if (phone == currentState.phoneNumber && currentState.taraboardType != null)
                    currentState.taraboardType
                else detectedType

            // prefixType always gets the detected operator, which drives the start icon, while
            // destinationOwner gets finalType.
            viewModel.updateMobileAddInformation(
                number = phone,
                destinationOwner = finalType,
                prefixType = detectedType,
                operatorList = currentState.operatorList
            )
        }
    }

    /**
     * Returns the enum name of the first map entry, in the HashMap's iteration order, that has any
     * prefix the number starts with. Returns null when none match.
     */
    fun findOperatorByPrefix(
        prefixes: HashMap<MobileOperators, List<String>>,
        phoneNumber: String
    ): String? {
        val entry = prefixes.entries.firstOrNull { (_, operatorPrefixes) ->
            operatorPrefixes.any { phoneNumber.startsWith(it) }
        }
        return entry?.key?.name
    }

    private fun setupGlobalLayoutListener() {
        // Fires on every layout pass, including the keyboard opening or closing, so validation can
        // run once the keyboard hides.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            updateInquiryState()
        }
    }

    private fun setupImeAction() {
        binding.inputField.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE

            // Done validates and hides the keyboard; returning true consumes the action, and other
            // actions fall through.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    updateInquiryState()
                    hideKeyboard(binding.inputField)
                    true
                } else false
            }
        }
    }

    // =========================
    // Contact picker
    // =========================
    private fun setupContactButton() {
        registerContactPicker()

        // The end icon has two roles, matching updateClearIcon: it clears non-empty text, and it
        // opens the contact picker when the field is empty.
        binding.inputLayout.setEndIconOnClickListener {
            if (binding.inputField.getNormalizedText().length > 0) {
                binding.inputField.setText("")
                showInputError(false)
            } else {
                // The picker is launched only when the contact permission is granted.
                requestPermission(PermissionType.CONTACT) { if (it) launchContactPicker() }
            }
        }
    }

    private fun launchContactPicker() {
        contactPickerLauncher.launch(
            Intent(Intent.ACTION_PICK).apply {
                // Restricts the picker to phone-number entries.
                type = CommonDataKinds.Phone.CONTENT_TYPE
            }
        )
    }

    private fun registerContactPicker() {
        contactPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

            var cursor: Cursor? = null
            try {
                // A missing URI or an empty cursor throws inside the try; the catch prints it and
                // the field is left unchanged.
                cursor = requireActivity().contentResolver
                    .query(result.data?.data!!, null, null, null, null)

                cursor?.moveToFirst()

                val raw = cursor!!
                    .getString(cursor.getColumnIndex(CommonDataKinds.Phone.DATA1))
                cursor.close()

                val normalized = raw?.toEnglishDigits()

                // Convert a leading 98 country code to 0
                val phone =
                    if (normalized != null && normalized.startsWith("98"))
                        // Example: "989121234567" becomes "09121234567".
                        normalized.replaceRange(0, 2, "0")
                    else normalized

                binding.inputField.apply {
                    // setText fires the phone watcher, so a picked number goes through the same
                    // operator detection as typed input.
                    setText(phone)
                    // Puts the cursor at the end of the inserted number.
                    setSelection(text?.trim().toString().length)
                    showSoftKeyboard(requireContext())
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
    }

    // =========================
    // Helpers
    // =========================
    private fun inquireBill() {
        val billIdentifier = binding.inputField.getNormalizedText().toEnglishDigits()
        // Without a selected operator, the submit does nothing.
        val name = operatorAdapter.getSelectedItem()?.name ?: return

        lifecycleScope.launch {
            // first() takes the bills currently held by the flow as a one-time snapshot.
            val bills = viewModel.bills.first()

            // For a new number, isUnique is true and selectedBill is null, so the bill id passed
            // on is the string "null" and the name is empty.
            val isUnique = bills.none { it.billIdentifier == billIdentifier }
            val selectedBill = viewModel.bills.first().firstOrNull { it.billIdentifier == billIdentifier }

            viewModel.autoPaymentEnabled = isUnique
            viewModel.autoPayment = selectedBill?.autoPaymentResponse

            navigateToBillDetail(
                selectedBill?.id.toString(),
                name,
                billIdentifier,
                selectedBill?.name ?: ""
            )
        }
    }

    private fun navigateToBillDetail(
        billId: String, type: String, billIdentifier: String?, billName: String
    ) {
        // Passes the operator, number, bill id and name as navigation arguments to the inquiry
        // screen.
        val action = BillAddInformationAboutMobileFragmentDirections
            .actionToBillMobileInquiry()
            .setOperatorType(type)
            .setBillIdentifier(billIdentifier)
            .setMyBillId(billId)
            .setName(billName)

        findNavController().navigateSafely(action)
    }

    private fun hasSelectedOperator() =
        operatorAdapter.getSelectedItem() != null

    private fun updateClearIcon(phone: String) {
        with(binding) {
            // post applies the icon change on a later main-thread pass rather than during the
            // current render.
            inputLayout.post {
                inputLayout.setEndIconDrawable(
                    if (phone.isNotEmpty()) R.drawable.clear_icon else R.drawable.contact_icon
                )
            }
        }
    }

    private fun setOperatorIcon(type: String?) {
        // Only the three known operator names get an icon; null or any other value gives 0, which
        // clears the start icon.
        val icon = when (type) {
            "IRANCELL" -> MobileOperators.IRANCELL.icon
            "RIGHTEL" -> MobileOperators.RIGHTEL.icon
            "HAMRAHE_AVAL" -> MobileOperators.HAMRAHE_AVAL.icon
            else -> null
        }
        with(binding) {
            inputLayout.post {
                inputLayout.setStartIconDrawable(icon ?: 0)
            }
        }
    }

    private fun setOperatorVisibility(visible: Boolean) {
        binding.helperText.setVisible(visible)
        binding.primaryList.setVisible(visible)
    }

    private fun setInquiryEnabled(enabled: Boolean) {
        binding.submitButton.setButtonEnabled(enabled)
    }

    private fun updateInquiryState() {
        with(binding.inputField) {
            // Validation runs only when the field is focused, the keyboard is hidden and the text
            // is non-empty, so errors appear after editing ends.
            if (!isFocused || isImeVisible(binding.root)) return
            val text = getNormalizedText()
            if (text.isEmpty()) return

            val errorResId = when {
                // The prefix is checked before the length. "0812" gets the prefix error and "0912"
                // the short-number error, and no upper length is checked here.
                !text.startsWith("09") -> R.string.invalidMobilePrefixError
                text.length < 11 -> R.string.shortMobileNumberError
                else -> null
            }

            // A null resource hides the error with an empty message.
            showInputError(errorResId != null, errorResId?.let { getString(it) } ?: "")
        }
    }

    private fun showInputError(show: Boolean, message: String? = null) {
        binding.inputLayout.apply {
            updateBoxStrokeColor(show)
            setErrorIf(show, message)
        }
    }

    override fun handleRightClick() {
        // The toolbar's right icon goes back one destination.
        findNavController().navigateUp()
    }
}
