/*
 * Screen for entering or picking a telephone number, listing the saved TELECOM bills and opening
 * the telephone bill inquiry for one of them. The adapter and a cleared bill list are set up in
 * onCreate, and onViewCreated wires the list, the input watcher, the end icon, the contact picker
 * and the keyboard action. onResume refetches the TELECOM bills and attaches a global layout
 * listener that reruns validateTelephone on every layout pass; onPause detaches it. Both the
 * submit button and a tap on a listed bill write autoPayment and autoPaymentEnabled on the shared
 * view model before navigating, so the details screen reads them from there.
 */
package digital.neobank.features.billPayment.addInformation

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchFormBinding
import digital.neobank.R
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setErrorIf
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setRtlAlignment
import digital.neobank.core.extentions.updateBoxStrokeColor
import digital.neobank.core.util.isImeVisible
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.features.billPayment.BillPaymentDirections
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAddInformationAboutTelephoneFragment :
    BaseFragment<BillPaymentViewModel, SearchFormBinding>() {

    /**
     * Built in onCreate rather than with the view, so it lives as long as the fragment and is
     * reattached to each new RecyclerView; onDestroyView detaches it.
     */
    lateinit var adapter: BillItemAdapter
    /**
     * Assigned in registerContactPicker during onViewCreated, and launchContactPicker needs that
     * to have run first.
     */
    private lateinit var contactPickerLauncher: ActivityResultLauncher<Intent>
    override fun getLeftIconRes() = 0

    /**
     * Created in setupGlobalLayoutListener; onResume reads it, which relies on onViewCreated
     * having run before onResume.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun getRightIconRes() = R.drawable.ic_information

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so the list starts empty until the fetch in onResume
        // fills it again.
        viewModel.clearBills()
        adapter = BillItemAdapter()
    }

    override fun onPause() {
        super.onPause()
        // Uses the window's root view so that layout changes anywhere in the window, such as the
        // keyboard closing, reach the listener.
        binding.root.rootView.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, for example after returning from the inquiry screen.
        openTelecomCategory()

        binding.root.rootView.viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.title_bill_add_information_about_telephone),
            Gravity.RIGHT,
            R.color.toolbar_background
        )
        binding.searchInput.setRtlAlignment(true)

        setupBillList()
        setupInquiryButton()
        watchTelephoneInput()
        setupGlobalLayoutListener()
        setupClearIcon()
        registerContactPicker()
        setupImeAction()

        (activity as BaseActivity).liveEvent
            .observe(viewLifecycleOwner, Observer<Boolean> {
                // Any emission, true or false, refetches the telecom bills; the value itself is
                // ignored.
                openTelecomCategory()
            })

    }

    override fun inflateBinding() = SearchFormBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // Unhooks the fragment-owned adapter so the destroyed RecyclerView is not kept attached to
        // it.
        binding.resultsList.adapter = null
        super.onDestroyView()
    }

    private fun setupBillList() {
        binding.resultsList.apply {
            adapter = this@BillAddInformationAboutTelephoneFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        collectOnLifecycle(viewModel.bills) { bills ->
            adapter.submitList(bills)
        }
    }

    // ---------------------------------------------------------------------------
    // IME action
    // ---------------------------------------------------------------------------

    private fun setupImeAction() {
        binding.searchInput.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // If the keyboard still counts as visible here, validateTelephone does
                    // nothing; the layout pass after hideKeyboard closes it triggers validation
                    // through the global layout listener.
                    validateTelephone()
                    hideKeyboard(binding.searchInput)
                    true
                } else {
                    // Other actions return false so the default handling still applies.
                    false
                }
            }
        }
    }

    // ---------------------------------------------------------------------------
    // Contact picker
    // ---------------------------------------------------------------------------
    private fun registerContactPicker() {
        contactPickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    var cursor: Cursor? = null
                    try {
                        // A result without a data URI throws here; the catch block absorbs it and
                        // the input stays unchanged.
                        val phoneUri = intent?.data!!
                        cursor = requireActivity().contentResolver
                            .query(phoneUri, null, null, null, null)

                        // An empty cursor makes getString throw, which is also caught, leaving the
                        // field as it was.
                        cursor?.moveToFirst()
                        val phoneIndex = cursor!!.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )

                        val rawNumber = cursor.getString(phoneIndex)
                        cursor.close()

                        val number = rawNumber?.normalizeNumber()

                        // Replace the "98" country code with a leading zero
                        val finalNumber = if (number != null && number.startsWith("98")) {
                            // For example "98" followed by ten digits becomes "0" followed by the
                            // same ten digits, eleven characters, which satisfies the length and
                            // prefix check in the text watcher.
                            number.replaceRange(0, 2, "0")
                        } else number

                        binding.searchInput.apply {
                            setText(finalNumber)
                            // setText has already run the text watcher; this puts the caret at the
                            // end of the trimmed text.
                            setSelection(this.text?.trim().toString().length)
                            // Reopens the keyboard even when the watcher just hid it for a
                            // complete number.
                            showKeyboard(this, requireContext())
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Also closes the cursor when an exception skipped the earlier close.
                        cursor?.close()
                    }
                }
            }
    }

    // ---------------------------------------------------------------------------
    // Telecom category
    // ---------------------------------------------------------------------------
    private fun openTelecomCategory() {
        viewModel.fetchBills("TELECOM", false, false, true)
    }

    // ---------------------------------------------------------------------------
    // Contact picking
    // ---------------------------------------------------------------------------
    private fun launchContactPicker() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            // Limiting the picker to phone rows makes the returned URI point at a row that has the
            // NUMBER column read above.
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        contactPickerLauncher.launch(intent)
    }


    private fun watchTelephoneInput() {

        binding.searchInput.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Every edit clears the error; it comes back only through validateTelephone.
                setTelephoneError(false)

                // Length is taken from the raw text but the prefix from the normalized text; "0"
                // plus ten digits enables the button and closes the keyboard.
                val isValid = s.toString().length == 11 &&
                        binding.searchInput.getNormalizedText().startsWith("0")

                if (isValid) hideKeyboard(binding.searchInput)

                setInquiryButtonEnabled(isValid)
                updateClearIcon(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

    }
    /**
     * The end icon has two roles: with text it clears the field, and when empty it asks for
     * contact permission and opens the picker. updateClearIcon swaps the drawable to match.
     */
    private fun setupClearIcon() {
        binding.inputLayout.setEndIconOnClickListener {
            val length = binding.searchInput.length()
            if (length > 0) {
                binding.searchInput.setText("")
                setTelephoneError(false)
            } else {
                requestPermission(PermissionType.CONTACT) { granted ->
                    if (granted) launchContactPicker()
                }
            }
        }
    }


    private fun setupInquiryButton() {
        binding.submitButton.setOnDebouncedClickListener {
            // first() takes the current snapshot of the bills flow; the number matches a saved
            // bill only by exact billIdentifier equality.
            lifecycleScope.launch {
                val billIdentifier = binding.searchInput.getNormalizedText()
                val isExisting = viewModel.bills.first().any {
                    it.billIdentifier == billIdentifier
                }
                val existingItem = viewModel.bills.first().firstOrNull {
                    it.billIdentifier == billIdentifier
                }
                // A number not in the saved list enables auto payment setup, and a saved one
                // carries its existing autoPaymentResponse instead.
                viewModel.autoPaymentEnabled = !isExisting
                viewModel.autoPayment = existingItem?.autoPaymentResponse
                val trimmed = binding.searchInput.getNormalizedText()
                // With no match, existingItem?.id is null and toString() yields the text "null",
                // which is what gets passed on.
                val myBillId = existingItem?.id.toString()
                navigateToBillDetails(
                    billIdentifier = trimmed,
                    myBillId = myBillId,
                    name = existingItem?.name ?: ""
                )
            }
        }

        adapter.setOnBillClickListener(object : BillResponseCallback {
            override fun onBillingResponse(billResponse: MyBillingResponse) {
                // Tapping a saved bill always disables auto payment setup and reuses that bill's
                // autoPaymentResponse.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.autoPayment = billResponse.autoPaymentResponse
                    viewModel.autoPaymentEnabled = false
                    navigateToBillDetails(
                        billIdentifier = billResponse.billIdentifier,
                        myBillId = billResponse.id.toString(),
                        name = billResponse.name ?: ""
                    )
                }
            }
        })
    }

    private fun navigateToBillDetails(
        billIdentifier: String,
        myBillId: String,
        name: String
    ) {
        // Builds the Safe Args action with all three arguments; navigateSafely performs the
        // navigation.
        val action =
            BillPaymentDirections
                .actionToBillTelephoneInquiry()
                .setBillIdentifier(billIdentifier)
                .setMyBillId(myBillId)
                .setName(name)

        findNavController().navigateSafely(action)
    }

    private fun updateClearIcon(text: String) {
        binding.inputLayout.setEndIconDrawable(
            if (text.isNotEmpty()) R.drawable.ic_close_x else R.drawable.newclearicon
        )
    }

    private fun setInquiryButtonEnabled(enabled: Boolean) {
        binding.submitButton.setButtonEnabled(enabled)
    }
    private fun validateTelephone() {
        if (binding.searchInput.isFocused) {
            // Checks only a focused, non-empty field with the keyboard hidden. The prefix is
            // tested before the length: "123" gets the prefix message, "0912" the length message,
            // and text of eleven or more characters starting with "0" clears the error.
            if (!isImeVisible(binding.root) && binding.searchInput.getNormalizedText().isNotEmpty()) {
                val text = binding.searchInput.getNormalizedText()
                val resId = if (!text.startsWith("0")) {
                    R.string.invalid_number_prefix
                } else if (text.length < 11) {
                    R.string.invalid_number_length
                } else null
                // When resId is null this hides the error and passes an empty message.
                setTelephoneError(
                    show = resId != null,
                    message = resId?.let(::getString).orEmpty()
                )
            }
        }
    }


    private fun setTelephoneError(show: Boolean, message: String? = null) {
        binding.inputLayout.apply {
            updateBoxStrokeColor(show)
            setErrorIf(show, message)
        }
    }

    private fun setupGlobalLayoutListener() {
        // Fires on every layout pass while the fragment is resumed, so the field is rechecked
        // whenever the keyboard hides.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            validateTelephone()
        }
    }

}
