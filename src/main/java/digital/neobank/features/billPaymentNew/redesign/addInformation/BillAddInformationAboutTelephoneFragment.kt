/*
 * Shows the form for adding a telephone bill, listing the user's saved bills of type TELECOM under
 * a phone-number field that can be typed in or filled from the contacts app. Saved bills come from
 * a view-model flow that is collected into BillAdapter and re-fetched on every resume and reload
 * event. Typing drives the inquiry button and the field's end icon, and a global-layout listener
 * validates the number once the keyboard closes. Both the inquiry button and a tap on a saved bill
 * set the new-bill flag and auto-payment data on the view model, then navigate to bill details.
 */
package digital.neobank.features.billPaymentNew.redesign.addInformation

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.database.Cursor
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
import digital.neobank.databinding.FragmentBillAddInformationAboutTelephoneBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.collectFlow
import digital.neobank.core.extentions.configureInput
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setErrorState
import digital.neobank.core.extentions.showErrorMessage
import digital.neobank.core.extentions.textString
import digital.neobank.core.util.isKeyboardOpen
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import res.ResIds

class BillAddInformationAboutTelephoneFragment
    : BaseFragment<BillPaymentViewModel, FragmentBillAddInformationAboutTelephoneBinding>() {

    // Built in onViewCreated, attached in onResume and detached in onPause, so layout-driven
    // validation runs only while the fragment is resumed.
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    // Registered during onViewCreated, before the fragment starts, which the Activity Result API
    // requires; launched only after the contacts permission is granted.
    private lateinit var contactPickerLauncher: ActivityResultLauncher<Intent>

    lateinit var adapter: BillAdapter

    override fun getMenuRes(): Int = 0
    override fun getBackgroundRes(): Int = R.drawable.telephone_bill_background
    override fun createBinding() = FragmentBillAddInformationAboutTelephoneBinding.inflate(layoutInflater)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewModel.initialize()

        // Created in onCreate so it already exists when setupRecyclerView and setupInquiryButton
        // wire it in onViewCreated.
        adapter = BillAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches the saved telecom bills on every resume, so returning from bill details shows
        // the current list.
        openTelecomBillList()
        globalLayoutListener?.let {
            binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(it)
        }
    }

    override fun onPause() {
        super.onPause()
        globalLayoutListener?.let {
            binding.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setToolbar(
            getString(R.string.telephone_number),
            5,
            R.drawable.toolbar_icon
        )

        binding.etTelephoneNumber.configureInput(true)
        setupRecyclerView()
        setupInquiryButton()
        addTelephoneTextWatcher()
        setupGlobalLayoutListener()
        setupContactIcon()
        setupContactPicker()
        setupEditorAction()

        (activity as BaseActivity).getReloadEvent().observe(viewLifecycleOwner) { openTelecomBillList() }
    }

    private fun setupRecyclerView() {
        binding.rcBills.apply {
            adapter = this@BillAddInformationAboutTelephoneFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Each emission replaces the adapter's items wholesale.
        collectFlow(viewModel.getMyBills()) {
            adapter.setItems(it)
        }
    }

    private fun setupInquiryButton() {
        binding.btnInquiry.setOnDebouncedClickListener {
            lifecycleScope.launch {
                BillLookupCoroutine()
            }
        }

        adapter.setOnItemClickListener(object : BillItemClickListener {
            override fun onItemClick(item: MyBillingResponse) {
                lifecycleScope.launch(d0_2.e()) {
                    TelecomBillSelection(item)
                }
            }
        })
    }

    private fun setupEditorAction() {
        binding.etTelephoneNumber.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Validates immediately on Done instead of waiting for the layout listener.
                    validateTelephone()
                    hideKeyboard(binding.etTelephoneNumber)
                    // Returning true consumes the Done action; any other action returns false and
                    // falls through to default handling.
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    private fun setupContactPicker() {
        contactPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onContactPicked
        )
    }

    private fun onContactPicked(result: ActivityResult) {
        // A cancelled pick leaves the field unchanged.
        if (result.resultCode != Activity.RESULT_OK) return

        var cursor: Cursor? = null
        try {
            val contactUri = result.data?.data
            // A missing URI or an empty cursor throws inside the try, and the catch swallows it,
            // so the field stays as it was.
            cursor = requireActivity().contentResolver.query(contactUri!!, null, null, null, null)

            cursor?.moveToFirst()
            val columnIndex = cursor!!.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)
            val phoneNumber = cursor.getString(columnIndex)
            cursor.close()
            // Normalizing runs before the country-code check, so the prefix test sees the
            // normalized digits.
            val ready = phoneNumber?.normalizeNumber()
            // Replace the leading country code with a zero
            val normalized =
                if (ready != null && ready.startsWith("98"))
                    // For example, a normalized "989121234567" becomes "09121234567", which
                    // satisfies the leading-zero and 11-character rules of the text watcher.
                    ready.replaceRange(0, 2, "0")
                else ready

            binding.etTelephoneNumber.apply {
                setText(normalized)
                // Places the caret after the inserted number.
                setSelection(text?.trim().toString().length)
                requestInputFocus(this, requireContext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closes the cursor when an exception is thrown before the explicit close above.
            cursor?.close()
        }
    }

    private fun setupContactIcon() {
        binding.tilTelephoneNumber.setEndIconOnClickListener {
            // With text present the end icon clears it, otherwise it opens the contact picker
            val numberOfWordInIranCodeEt = binding.etTelephoneNumber.textString().length
            // An empty field shows the contacts icon and any text shows the clear icon, so this
            // branch matches the icon set by updateContactIcon.
            if (numberOfWordInIranCodeEt > 0) {
                binding.etTelephoneNumber.setText("")
                showTelephoneError(false)
                return@setEndIconOnClickListener
            }
            // The picker opens only when the permission callback reports a grant; a denial does
            // nothing.
            requestPermission(PermissionType.CONTACT, ::onContactPermissionResult)
        }
    }

    private fun onContactPermissionResult(hasPermission: Boolean) {
        if (hasPermission) {
            launchContactPicker()
        }
    }

    private fun launchContactPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        // Restricting the pick to phone entries makes the returned URI a phone-data row, which is
        // why onContactPicked can read Phone.DATA1.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        contactPickerLauncher.launch(intent)
    }

    private fun addTelephoneTextWatcher() {
        binding.etTelephoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears an earlier validation error; the error reappears only through
                // validateTelephone.
                showTelephoneError(false)

                // The button is enabled only for exactly 11 characters starting with "0"; for
                // example, "09121234567" enables it, while "9121234567" or "0912123456" disables
                // it.
                val isValidLength = s.toString().length == 11
                val shouldEnable = isValidLength && binding.etTelephoneNumber.textString().startsWith("0")

                // Closing the keyboard on a complete number changes the layout, which fires the
                // global-layout listener and so validation.
                if (shouldEnable) hideKeyboard(binding.etTelephoneNumber)

                setInquiryEnabled(shouldEnable)
                updateContactIcon(s.toString())
            }
        })
    }

    private fun setInquiryEnabled(enabled: Boolean) {
        binding.btnInquiry.setEnabledSelected(enabled)
    }

    private fun updateContactIcon(text: String) {
        val isEmpty = text.isEmpty()
        binding.tilTelephoneNumber.setEndIconDrawable(
            if (isEmpty) R.drawable.ic_contacts
            else R.drawable.ic_clear
        )
    }

    private fun setupGlobalLayoutListener() {
        // Validation runs on every layout pass, and validateTelephone itself filters out passes
        // where the keyboard is open.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { validateTelephone() }
    }

    private suspend fun BillLookupCoroutine() {
        val billIdentifier = binding.etTelephoneNumber.textString()
        // first() takes a single snapshot of the current bill list instead of collecting it.
        val isBillAdded = viewModel.getMyBills().first().any { it.billIdentifier == billIdentifier }
        val billResponse = viewModel.getMyBills().first().firstOrNull { it.billIdentifier == billIdentifier }

        // A number with no match among the saved bills is marked as a new bill.
        viewModel.setIsNewBill(!isBillAdded)
        viewModel.setAutoPaymentResponse(billResponse?.autoPaymentResponse)

        navigateToBillDetails(
            billIdentifier = billIdentifier,
            billId = billResponse?.id.toString(),
            billName = billResponse?.name ?: ""
        )
    }

    private fun validateTelephone() {
        val et = binding.etTelephoneNumber

        // Errors are shown only for a focused, non-empty field with the keyboard closed, that is,
        // after the user finishes typing.
        if (
            et.isFocused &&
            !isKeyboardOpen(binding.root) &&
            et.textString().length > 0
        ) {
            val number = et.textString()
            // The leading-zero check comes first: "9121" reports an invalid number, "0912" reports
            // the too-short message, and "09121234567" clears the error.
            val mobileError = when {
                !number.startsWith("0") -> R.string.invalid_mobile_number
                number.length < 11 -> R.string.mobile_number_must_be_over_eleven_digits
                else -> null
            }
            showTelephoneError(
                hasError = mobileError != null,
                message = mobileError?.let { getString(it) } ?: ""
            )
        }
    }

    // A saved bill from the list is by definition not new, so the flag is set to false and its
    // stored auto-payment data is forwarded.
    private fun TelecomBillSelection(item: MyBillingResponse) {
        viewModel.setAutoPaymentResponse(item.autoPaymentResponse)
        viewModel.setIsNewBill(false)

        navigateToBillDetails(
            billIdentifier = item.billIdentifier,
            billId = item.id.toString(),
            billName = item.name ?: ""
        )
    }

    private fun navigateToBillDetails(billIdentifier: String, billId: String, billName: String) {
        // Every navigation to bill details goes through this builder, so both entry points pass
        // the same three arguments.
        findNavController().navigateSafely(
            BillAddInformationAboutTelephoneFragmentDirections.actionToBillDetails()
                .setBillIdentifier(billIdentifier)
                .setBillId(billId)
                .setName(billName)
        )
    }

    private fun showTelephoneError(hasError: Boolean, message: String? = null) {
        binding.tilTelephoneNumber.setErrorState(hasError)
        binding.tilTelephoneNumber.showErrorMessage(hasError, message)
    }

    private fun openTelecomBillList() {
        // Requests only bills of type "TELECOM"; the results arrive through the getMyBills flow
        // collected in setupRecyclerView.
        viewModel.fetchMyBills("TELECOM", false, false, true)
    }

    override fun onBackClicked() {
        findNavController().popBackStack()
    }
}
