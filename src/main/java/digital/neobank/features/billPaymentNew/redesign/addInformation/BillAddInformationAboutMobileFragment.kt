/*
 * Lets the user enter or pick a mobile number, choose an operator and open the bill payment screen
 * for it, alongside a list of saved bills. The view model's flows drive the screen: bill inquiry
 * types fill the operator list, operator prefixes install the text watcher, and each mobile state
 * emission is rendered by applyState. Edits flow the other way: the text watcher and the operator
 * list write phone number, prefix operator and chosen operator back through updateMobileState. A
 * global layout listener is added in onResume and removed in onPause, so the number is checked
 * whenever the layout changes, such as when the keyboard hides.
 */
package digital.neobank.features.billPaymentNew.redesign.addInformation

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.FragmentBillAddInformationAboutMobileBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.collectFlow
import digital.neobank.core.extentions.configureInput
import digital.neobank.core.extentions.normalizeDigits
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setErrorMessage
import digital.neobank.core.extentions.setErrorState
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.textAsString
import digital.neobank.platform.isKeyboardVisible
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.MobileAddInformationState
import digital.neobank.features.billPaymentNew.redesign.MobileOperators
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.billPayment.OperatorPrefixesResponse
import digital.neobank.features.billPaymentNew.redesign.OperatorTypeAdapter
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAddInformationAboutMobileFragment : BaseFragment<BillPaymentViewModel, FragmentBillAddInformationAboutMobileBinding>() {
    /**
     * Set only by applyState: true when the state number has exactly 11 characters, starts with
     * "09" and a taraboard type is set. onOperatorSelected also reads it to enable the inquiry
     * button.
     */
    var phoneNumberValid: Boolean = false
    /**
     * Built in onViewCreated by initGlobalLayoutListener, which runs before onResume, so it is
     * initialized by the time onResume and onPause use it.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Holds the watcher currently on the number field, so addPhoneTextWatcher can remove it before
     * adding a new one; null until the first prefix response arrives.
     */
    private var phoneTextWatcher: TextWatcher? = null
    lateinit var operatorAdapter: OperatorTypeAdapter
    lateinit var adapter: BillAdapter

    /**
     * Registered from onViewCreated, before the fragment starts, which is what
     * registerForActivityResult requires.
     */
    private lateinit var contactPickerLauncher: ActivityResultLauncher<Intent>

    override fun createBinding(): FragmentBillAddInformationAboutMobileBinding {
        return FragmentBillAddInformationAboutMobileBinding.inflate(layoutInflater)
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_mobile_bill
    }

    override fun getSecondaryIconRes(): Int {
        return 0
    }

    /**
     * Adapters are created here, not in onViewCreated, so a recreated view reuses the same
     * instances. Bills and operator prefixes are requested once per fragment instance, plus again
     * on each refresh event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initMobileAddInformation()
        operatorAdapter = OperatorTypeAdapter()
        adapter = BillAdapter()

        loadInitialData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.mobileBillTitle)
        setToolbar(title, 5, R.drawable.toolbar_icon)
        binding.etMobileNumber.configureInput(true)
        // Stores the received types as the operator list; if the state already holds a taraboard
        // type, that operator is preselected in the adapter.
        collectFlow(viewModel.billInquiryTypes()) { billTypeResponse ->
            billTypeResponse?.types?.let { types ->
                viewModel.updateOperatorList(types)
                // The cast assumes the state flow always holds a MobileAddInformationState; any
                // other value throws here.
                val state = viewModel.mobileAddInformationState().value as MobileAddInformationState
                state.taraboardType?.let { operatorType ->
                    if (types.isNotEmpty()) operatorAdapter.setItems(types, operatorType)
                }
            }
        }
        setupBillClickListeners()
        setupContactPicker()
        initGlobalLayoutListener()
        setupImeAction()
        setupOperatorList()
        setupBillsList()
        // Each emission of operator prefixes replaces the TextWatcher on the field, so only the
        // latest prefix response runs on every edit.
        collectFlow(viewModel.operatorPrefixes()) { response -> addPhoneTextWatcher(response) }
        collectFlow(viewModel.mobileAddInformationState()) { applyState(it) }
        (activity as BaseActivity)
            .refreshEvent().observe(viewLifecycleOwner) {
                onBillStateRefresh()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the state set up by initMobileAddInformation in onCreate.
        viewModel.clearState()
    }

    override fun onPause() {
        super.onPause()
        // The window's root view gets a layout pass when the keyboard opens or closes, which is
        // why the listener is attached there.
        val decorView = binding.root.rootView
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        // Bill types are requested on every resume; the result comes back through the
        // billInquiryTypes flow collected in onViewCreated.
        loadBillTypes()
        val decorView = binding.root.rootView
        decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onNavigateBack() {
        findNavController().navigateUp()
    }

    private fun setupContactPicker() {
        registerContactPicker()

        binding.tilMobileNumber.setEndIconOnClickListener {
            onClearOrPickContact()
        }
    }

    /**
     * The end icon does two jobs, matching updateEndIcon: with text it clears the field and its
     * error; when empty it asks for contact permission and opens the picker only if granted.
     */
    private fun onClearOrPickContact() {
        val hasText = binding.etMobileNumber.text.length > 0

        if (hasText) {
            binding.etMobileNumber.setText("")
            setPhoneInputError(false)
        } else {
            requestPermission(PermissionType.CONTACT) { granted ->
                onContactPermissionResult(granted)
            }
        }
    }

    private fun onContactPermissionResult(granted: Boolean) {
        if (granted) {
            launchContactPicker()
        }
    }

    private fun registerContactPicker() {
        contactPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onContactPicked(result)
        }
    }

    private fun launchContactPicker() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        contactPickerLauncher.launch(intent)
    }

    /**
     * Reads the NUMBER column from the first row of the picked contact and puts it in the field,
     * e.g. "989121234567" becomes "09121234567". A missing intent, null URI or null cursor fails a
     * !! check and is caught, like any other exception here, so the field stays unchanged.
     */
    private fun onContactPicked(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        try {
            val uri = result.data?.data!!

            val cursor = requireActivity().contentResolver.query(
                uri, null, null, null, null
            )!!

            cursor.use {
                it.moveToFirst()

                val phoneColumnIndex =
                    it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                // Numbers stored with the 98 country code are turned into the local 0 prefix
                val phoneNumber = it.getString(phoneColumnIndex)
                    ?.let { number -> normalizeDigits(number) }
                    ?.let { number ->
                        if (number.startsWith("98"))
                            number.replaceRange(0, 2, "0")
                        else number
                    }

                // setText fires the phone TextWatcher, which resolves the operator and writes the
                // number into the state.
                binding.etMobileNumber.setText(phoneNumber)
                // Places the caret after the last non-blank character of the new text.
                binding.etMobileNumber.setSelection(
                    binding.etMobileNumber.text?.trim().toString().length
                )

                hideKeyboard(binding.etMobileNumber, requireContext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initGlobalLayoutListener() {
        // Runs on every layout pass; validatePhoneNumber itself decides whether to act.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            validatePhoneNumber()
        }
    }

    private fun setupImeAction() {
        binding.etMobileNumber.imeOptions = EditorInfo.IME_ACTION_DONE

        // Done validates the number and closes the keyboard, returning true to consume the action;
        // any other action returns false and gets default handling.
        binding.etMobileNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validatePhoneNumber()
                closeKeyboard(binding.etMobileNumber)
                true
            } else {
                false
            }
        }
    }

    private fun setupOperatorList() {
        binding.rcOperator.apply {
            adapter = operatorAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        val vb = binding
        // Selecting an operator writes it into the state as the taraboard type.
        operatorAdapter.setOnItemSelectedListener { operator ->
            onOperatorSelected(vb, operator)
        }
    }

    private fun setupBillsList() {
        binding.rcBills.apply {
            adapter = this@BillAddInformationAboutMobileFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Each emission of saved bills replaces the list contents.
        collectFlow(viewModel.myBills()) { items ->
            adapter.submitBills(items)
        }
    }

    private fun setupBillClickListeners() {
        // A saved bill is opened as an existing bill: new-bill flag false, its own auto-payment
        // data, and empty strings for a missing type or name.
        adapter.setOnBillClickListener(object : BillItemClickListener {
            override fun onItemClick(item: MyBillingResponse) {
                viewModel.setAutoPaymentResponse(item.autoPaymentResponse)
                val billType = item.billType?.name ?: ""
                val billIdentifier = item.billIdentifier
                viewModel.setNewBill(false)
                navigateToBillPayment(
                    item.id.toString(),
                    billType,
                    billIdentifier,
                    item.name ?: ""
                )
            }
        })
        binding.btnInquiry.setOnDebouncedClickListener { onInquiryClick() }
    }

    private fun navigateToBillPayment(id: String, type: String, identifier: String, name: String) {
        val action = BillAddInformationAboutMobileFragmentDirections.actionToBillPayment()
            .setBillType(type)
            .setBillIdentifier(identifier)
            .setBillId(id)
            .setName(name)
        findNavController().navigateSafely(action)
    }

    /**
     * Does nothing unless the adapter has a selected operator with a non-null name. The typed
     * number is matched against the saved bills' identifiers: a match marks the bill as existing
     * and passes its id, name and auto-payment data.
     */
    private fun onInquiryClick() {
        val phoneNumber = binding.etMobileNumber.textAsString()
        val selectedOperator = operatorAdapter.getSelectedOperator()
        selectedOperator?.name?.let { operatorName ->
            lifecycleScope.launch {
                // Each first() call reads the current bills once; with no match, findBill is false
                // and billResponse is null, so the id argument becomes the string "null" and the
                // name is empty.
                val findBill = viewModel.myBills().first().any { it.billIdentifier == phoneNumber }
                val billResponse = viewModel.myBills().first()
                    .find { it.billIdentifier == phoneNumber }
                viewModel.setNewBill(!findBill)
                viewModel.setAutoPaymentResponse(billResponse?.autoPaymentResponse)
                navigateToBillPayment(
                    billResponse?.id.toString(),
                    operatorName,
                    phoneNumber,
                    billResponse?.name ?: ""
                )
            }
        }
    }

    private fun onBillStateRefresh() {
        loadInitialData()
        loadBillTypes()
    }

    /**
     * Text is replaced only when it differs from the state, because setText fires the text
     * watcher, which writes the state again; without the check each emission would set the text
     * and emit again.
     */
    private fun applyState(state: MobileAddInformationState) {
        val phoneChanged = binding.etMobileNumber.textAsString() != state.phoneNumber
        if (phoneChanged) {
            binding.etMobileNumber.setText(state.phoneNumber)
        }

        updateEndIcon(state.phoneNumber)
        setOperatorIcon(state.operatorType)
        setOperatorViewsVisible(state.taraboardType != null)

        // E.g. "09121234567" with a taraboard type gives true; "0912123456" (10 characters) or
        // "08121234567" gives false, as does any number with no taraboard type.
        phoneNumberValid =
            state.phoneNumber.length == 11 && state.phoneNumber.startsWith("09") && state.taraboardType != null

        if (phoneNumberValid) closeKeyboard(binding.etMobileNumber)

        // Keeps the adapter's highlighted operator in line with the state's taraboard type.
        state.taraboardType?.let { operatorType ->
            if (state.operatorList.isNotEmpty()) {
                operatorAdapter.setItems(state.operatorList, operatorType)
            }
        }

        // The inquiry button needs both a valid number and an operator selected in the adapter.
        setInquiryButtonEnabled(phoneNumberValid && isOperatorSelected())
    }

    private fun loadInitialData() {
        viewModel.fetchMyBills()
        viewModel.fetchOperatorPrefixes()
    }

    private fun loadBillTypes() {
        viewModel.fetchBillInquiryTypes("MOBILE", false, false, true)
    }

    /**
     * Built from the latest prefix response; the previous watcher is removed first, so one watcher
     * is attached at a time.
     */
    private fun addPhoneTextWatcher(response: OperatorPrefixesResponse) {
        phoneTextWatcher?.let { binding.etMobileNumber.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(newText: Editable?) {
                // Any shown error is cleared as soon as the text changes; validatePhoneNumber may
                // set it again later.
                setPhoneInputError(false)

                val state = viewModel.mobileAddInformationState().value as MobileAddInformationState
                val text = newText.toString()
                val phonePrefix = findOperatorByPrefix(response.items, text)
                // If the text still equals the state number and a taraboard type exists, that
                // chosen operator is kept; otherwise it follows the prefix match. operatorType
                // always takes the prefix match, which drives the start icon.
                val resolvedOperator = when {
                    text == state.phoneNumber && state.taraboardType != null -> state.taraboardType
                    else -> phonePrefix
                }

                viewModel.updateMobileState(
                    phoneNumber = text,
                    taraboardType = resolvedOperator,
                    operatorType = phonePrefix,
                    operatorList = state.operatorList
                )
            }
        }
        phoneTextWatcher = watcher
        binding.etMobileNumber.addTextChangedListener(watcher)
    }

    private fun validatePhoneNumber() {
        // Validates only when the field is focused, the keyboard is hidden and the text is
        // non-empty; otherwise it returns and leaves any existing error as it is.
        val field = when {
            binding.etMobileNumber.isFocused &&
                    !binding.root.isKeyboardVisible() &&
                    binding.etMobileNumber.textAsString().isNotEmpty() -> binding.etMobileNumber
            else -> return
        }
        val phoneNumber = field.textAsString()
        val resultCode = mobilePhoneValidator(phoneNumber)
        val errorMessage = resultCode?.let { getString(it) }.orEmpty()

        // A null result code clears the error; otherwise the resolved string is shown.
        setPhoneInputError(resultCode != null, errorMessage)
    }

    /**
     * The prefix is checked first, so "0812" gets the prefix error and "0912" the length error.
     * Numbers of 11 or more characters starting with "09" return null, though applyState accepts
     * exactly 11.
     */
    private fun mobilePhoneValidator(phone: String): Int? {
        return when {
            !phone.startsWith("09") -> R.string.errorMobilePrefix
            phone.length < 11 -> R.string.errorMobileLength
            else -> null
        }
    }

    fun findOperatorByPrefix(
        prefixes: HashMap<MobileOperators, List<String>>,
        phoneNumber: String
    ): String? {
        // Returns the name of the first operator with any prefix the number starts with, or null.
        // HashMap iteration order is unspecified, so if operators share a prefix the match depends
        // on map order.
        return prefixes.entries.firstOrNull { (_, prefixList) ->
            prefixList.any { phoneNumber.startsWith(it) }
        }?.key?.name
    }

    private fun setPhoneInputError(isError: Boolean, message: String? = null) {
        binding.tilMobileNumber.apply {
            setErrorState(isError)
            setErrorMessage(isError, message)
        }
    }

    private fun setOperatorIcon(operator: String?) {
        // An operator name with no case here, or null, gives 0, which removes the start icon.
        val iconRes = when (operator) {
            MobileOperators.IRANCELL.name -> MobileOperators.IRANCELL.icon
            MobileOperators.HAMRAHE_AVAL.name -> MobileOperators.HAMRAHE_AVAL.icon
            MobileOperators.RIGHTEL.name -> MobileOperators.RIGHTEL.icon
            else -> null
        }

        val vb = binding
        // Posted so the drawable is set on a later pass of the UI thread.
        vb.tilMobileNumber.post {
            vb.tilMobileNumber.setStartIconDrawable(iconRes ?: 0)
        }
    }


    private fun setOperatorViewsVisible(visible: Boolean) {
        binding.tvOperator.setVisible(visible)
        binding.rcOperator.setVisible(visible)
    }

    private fun setInquiryButtonEnabled(enabled: Boolean) {
        binding.btnInquiry.setEnabledSelected(enabled)
    }

    /**
     * Shows the clear icon while there is text and the contacts icon when empty, matching the two
     * branches of onClearOrPickContact.
     */
    private fun updateEndIcon(text: String) {
        val vb = binding
        vb.tilMobileNumber.post {
            vb.tilMobileNumber.setEndIconDrawable(
                if (text.isNotEmpty())
                    R.drawable.ic_clear
                else
                    R.drawable.ic_contacts
            )
        }
    }

    private fun isOperatorSelected(): Boolean {
        return operatorAdapter.getSelectedOperator() != null
    }

    private fun onOperatorSelected(
        vb: FragmentBillAddInformationAboutMobileBinding,
        operatorItem: OperatorTypeAdapter.OperatorItem
    ) {
        // Keeps the number and prefix operator and replaces only the taraboard type; the button is
        // updated here using the current phoneNumberValid, before applyState renders the new
        // state.
        val state = viewModel.mobileAddInformationState().value as MobileAddInformationState
        viewModel.updateMobileState(
            phoneNumber = state.phoneNumber,
            taraboardType = operatorItem.name,
            operatorType = state.operatorType,
            operatorList = state.operatorList
        )
        vb.btnInquiry.setEnabledSelected(isOperatorSelected() && phoneNumberValid)
    }

}
