/*
 * Shows the inquiry form for one saved bill, passed in as a navigation argument, then saves the
 * edited identifier and favorite name back to that bill. The argument's billType decides which
 * input is used: HAMRAHE_AVAL and TELECOM use the phone-number field etBillNumber, and the other
 * handled types use the bill-id field etBillId. Text listeners re-check the input and enable the
 * inquire button through isInquireEnabled. The button calls loadBillDetails, which sends the
 * inquiry through the view model and registers an observer that updates the stored bill on each
 * result. The fields billDto and phoneComplete, and the local flag isFirst in onViewCreated, are
 * shared by these callbacks; a contact picker can also fill the phone field.
 */
package digital.neobank.features.billPaymentNew

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.BillInquireBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setButtonEnabled as enableView
import digital.neobank.core.extentions.toEnglishDigits as normalizeDigits
import digital.neobank.core.extentions.onTextChange as onTextChanged
import digital.neobank.core.extentions.setEditable
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.getNormalizedText as textValue
import digital.neobank.platform.BaseFragment
import digital.neobank.R.style as ThemeRes

/**
 * Must be hosted by BillPaymentNewActivity: several methods cast activity to it without a check,
 * so any other host throws ClassCastException.
 */
class BillPaymentNewBillInquireFragment :
    BaseFragment<BillPaymentNewViewModel, BillInquireBinding>() {

    private val titleResId = R.drawable.ic_title_bill_inquire

    /**
     * Nothing in this class assigns it after its initial 0, so getLeftIconRes always returns 0.
     */
    private var layoutResId = 0

    /**
     * True when the phone input counts as complete. Prefilling from the argument sets it from a
     * non-empty identifier, a failed check clears it, and a passed check sets it when the trimmed
     * number has at least 11 characters.
     */
    var phoneComplete = false

    /**
     * Set once in onViewCreated from the navigation argument; stays null when there is no argument
     * or reading it throws, and then the inquire button does nothing.
     */
    private var billDto: MyBillingResponseDto? = null

    /**
     * Holds the identifier sent with the latest inquiry: the phone number for phone types, the
     * bill id for NIGC, and null for BRANCH.
     */
    private var lastBillNumber: String? = null

    fun onAfterViewDestroyed() {
    }

    /**
     * The left toolbar icon comes from layoutResId and the right one from titleResId.
     */
    override fun getLeftIconRes(): Int {
        return layoutResId
    }

    override fun getRightIconRes(): Int {
        return titleResId
    }

    /**
     * Pushes the bill type to the host activity on every resume, or an empty string when no bill
     * was passed in.
     */
    override fun onResume() {
        super.onResume()
        (activity as BillPaymentNewActivity).setBillType(billDto?.billType ?: "")
    }

    /**
     * Only a successful result with the picker's request code is handled. Any null URI, empty
     * cursor or missing column throws into the catch, and the phone field keeps its old text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 12503 is the request code of the contact picker
        if (resultCode == Activity.RESULT_OK && requestCode == 12503) {
            try {
                val uri = data?.data
                val cursor =
                    requireActivity().contentResolver.query(uri!!, null, null, null, null)
                cursor?.moveToFirst()
                // Reads the NUMBER column of the first row of the picked contact's data.
                val phone = cursor!!.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                cursor.close()
                val formattedPhone = phone?.normalizeDigits()
                // Replaces a leading 98 with a single 0, e.g. "981234567890" becomes
                // "01234567890"; other numbers pass through after digit normalization. Setting the
                // text fires the etBillNumber listener, which validates it and marks the input as
                // changed.
                val cleanedPhone = if (formattedPhone!!.startsWith("98")) {
                    formattedPhone.replaceRange(0, 2, "0").toString()
                } else {
                    formattedPhone
                }
                binding.etBillNumber.setText(cleanedPhone)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Setup order matters: fields are prefilled from the argument before the text listeners are
     * attached, so prefilled values do not count as user edits and do not arm the confirm dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.bill_inquire_title)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_color)
        val billPaymentNewActivity = activity as BillPaymentNewActivity
        billPaymentNewActivity.showToolbar()
        billPaymentNewActivity.hideContent()
        binding.etBillNumber.textAlignment = 3
        // Mirrors the view model's loading state into the activity's loading indicator for as long
        // as this view lives.
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as BillPaymentNewActivity).setLoadingVisible(it)
        }
        binding.textInputLayout.setEndIconOnClickListener {
            // With an error shown the end icon clears the number, otherwise it opens the contact picker
            val helperText = binding.textInputLayout.helperText
            // helperText is set only by the failed-validation branch below and cleared on every
            // text change, so a non-empty value means an error is showing.
            if (helperText != null && helperText.length != 0) {
                binding.etBillNumber.text?.clear()
            } else {
                requestPermission(PermissionType.CONTACT) { granted ->
                    if (granted) {
                        launchContactPicker()
                    }
                }
            }
        }

        // Set to true by any edit to the three inputs and read by the myBillingResult observer to
        // decide whether to show the confirm dialog.
        var isFirst = false

        try {
            // A missing or unreadable argument throws here, which skips everything else in the try
            // block, including the phone listener and the type layout.
            val dto = arguments?.let { BillPaymentNewBillInquireFragmentArgs.fromBundle(it).billDto }
            billDto = dto

            if (dto != null) {
                // Phone-style types put the identifier in etBillNumber; every other type,
                // including unknown ones, puts it in etBillId.
                if (dto.billType != "HAMRAHE_AVAL" && dto.billType != "TELECOM") {
                    binding.etBillId.setText(dto.billIdentifier)
                } else {
                    binding.etBillNumber.setText(dto.billIdentifier)
                }
                // Needed because the etBillNumber listener is not attached yet, so this setText
                // does not run the check that would normally set the flag.
                if (dto.billIdentifier.length > 0) phoneComplete = true

                binding.etFavoriteName.setText(dto.name)
                // A prefilled bill starts with the button enabled, even before any check runs; the
                // first edit recomputes it.
                binding.btnBillInquire.enableView(true)
                dto.id

                (activity as BillPaymentNewActivity).hideContent()
            }
            // Paired with setInquiryActive(false) in handleRightClick, which runs when the user
            // leaves through the toolbar.
            viewModel.setInquiryActive(true)

            // Runs on every change to the phone field: it clears the old error, re-validates,
            // updates the end icon and colors, and recomputes the button state.
            binding.etBillNumber.onTextChanged { _: String ->
                isFirst = true
                binding.textInputLayout.helperText = null
                // The first lambda gets a message and treats it as a failure. It shows the error
                // style only when the field has text; an empty field goes back to the
                // contact-picker icon with no error. The second lambda is the passing case.
                binding.etBillNumber.validatePhoneNumber().fold({ message: String ->
                    phoneComplete = false
                    if (!binding.etBillNumber.text.isNullOrEmpty()) {
                        binding.textInputLayout.endIconDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_clear_input)
                        binding.textInputLayout.helperText = message
                        binding.textInputLayout.boxStrokeColor = resources.getColor(R.color.error_color)
                        binding.textInputLayout.setHintTextColor(
                            ColorStateList.valueOf(resources.getColor(R.color.error_color))
                        )
                    } else {
                        binding.textInputLayout.endIconDrawable =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_contact_picker)
                        binding.textInputLayout.boxStrokeColor = resources.getColor(R.color.default_color)
                        binding.textInputLayout.setHintTextColor(
                            ColorStateList.valueOf(resources.getColor(R.color.default_color))
                        )
                    }
                    // phoneComplete was cleared just above, so the phone path of isInquireEnabled
                    // is false here; only a bill id of 6 or more characters plus a name can keep
                    // the button on.
                    binding.btnBillInquire.enableView(this.isInquireEnabled())
                    true
                }, { _: Boolean ->
                    binding.textInputLayout.endIconDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_contact_picker)
                    binding.textInputLayout.boxStrokeColor = resources.getColor(R.color.default_color)
                    binding.textInputLayout.setHintTextColor(
                        ColorStateList.valueOf(resources.getColor(R.color.default_color))
                    )
                    // e.g. a trimmed number of 11 characters makes it true and one of 10 makes it
                    // false.
                    phoneComplete = binding.etBillNumber.trimPhoneNumber.length >= 11
                    binding.btnBillInquire.enableView(this.isInquireEnabled())
                    true
                })
            }

            val bill = billDto
            if (bill != null) {
                val billType = bill.billType
                if (billType != null) {
                    binding.tvBillTitle.text =
                        billDto?.name
                    binding.tvBillTitle.text =
                        getString(
                            R.string.bill_type_with_name,
                            getBillTypeTitle(billDto?.billType ?: ""),
                            billDto?.name
                        )

                    // Picks the input and labels for each type. Types with no branch here, such as
                    // IRANCELL, keep the layout's default visibility and text.
                    when (billType) {
                        "HAMRAHE_AVAL" -> {
                            binding.imgBillType.setImageResource(R.drawable.ic_bill_hamrahe_aval)
                            binding.textInputLayout.visibility = View.VISIBLE
                            binding.textInputLayoutBillId.visibility = View.GONE
                            // The phone types differ only in max length (13 vs 12), the
                            // setTeleComeNumber argument, the hint and the description.
                            binding.etBillNumber.setMaxLength(13)
                            binding.etBillNumber.setTeleComeNumber(0)
                            binding.textInputLayout.hint =
                                getString(R.string.hint_hamrahe_aval_number)
                            binding.tvBillDescription.text =
                                getString(R.string.description_hamrahe_aval)
                            binding.textInputLayout.startIconDrawable?.setVisible(true, true)
                        }

                        "TELECOM" -> {
                            binding.imgBillType.setImageResource(R.drawable.ic_bill_telecom)
                            binding.textInputLayout.visibility = View.VISIBLE
                            binding.textInputLayoutBillId.visibility = View.GONE
                            binding.etBillNumber.setMaxLength(12)
                            binding.etBillNumber.setTeleComeNumber(1)
                            binding.textInputLayout.hint =
                                getString(R.string.hint_telecom_number)
                            binding.tvBillDescription.text =
                                getString(R.string.description_telecom)
                            binding.textInputLayout.startIconDrawable?.setVisible(true, true)
                        }

                        "NIGC" -> {
                            binding.imgBillType.setImageResource(R.drawable.ic_bill_nigc)
                            binding.textInputLayout.startIconDrawable?.setVisible(false, true)
                            // Bill-id types hide the phone input and show etBillId; only NIGC and
                            // BRANCH also get a hint or description.
                            binding.textInputLayout.visibility = View.GONE
                            binding.textInputLayoutBillId.visibility = View.VISIBLE
                            binding.textInputLayoutBillId.hint =
                                getString(R.string.hint_nigc_bill_id)
                            binding.tvBillDescription.text =
                                getString(R.string.description_nigc)
                        }

                        "OTHER" -> {
                            // OTHER, WATER and SHAHRDARI only swap the icon and inputs and keep
                            // the layout's default hint and description.
                            binding.imgBillType.setImageResource(R.drawable.ic_bill_other)
                            binding.textInputLayout.startIconDrawable?.setVisible(false, true)
                            binding.textInputLayout.visibility = View.GONE
                            binding.textInputLayoutBillId.visibility = View.VISIBLE
                        }

                        "WATER" -> {
                            binding.imgBillType.setImageResource(R.drawable.ic_bill_water)
                            binding.textInputLayout.startIconDrawable?.setVisible(false, true)
                            binding.textInputLayout.visibility = View.GONE
                            binding.textInputLayoutBillId.visibility = View.VISIBLE
                        }

                        "SHAHRDARI" -> {
                            binding.imgBillType.setImageResource(R.drawable.ic_bill_shahrdari)
                            binding.textInputLayout.startIconDrawable?.setVisible(false, true)
                            binding.textInputLayout.visibility = View.GONE
                            binding.textInputLayoutBillId.visibility = View.VISIBLE
                        }

                        "BRANCH" -> {
                            binding.imgBillType.setImageResource(R.drawable.ic_bill_branch)
                            binding.textInputLayout.startIconDrawable?.setVisible(false, true)
                            binding.textInputLayout.visibility = View.GONE
                            binding.textInputLayoutBillId.visibility = View.VISIBLE
                            binding.tvBillDescription.text =
                                getString(R.string.description_branch)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Attached after the try block, so they run even when reading the argument failed. Any
        // change counts as an edit for the confirm dialog.
        binding.etBillId.onTextChanged { _: String ->
            isFirst = true
            binding.btnBillInquire.enableView(this.isInquireEnabled())
        }
        binding.etFavoriteName.onTextChanged { _: String ->
            isFirst = true
            binding.btnBillInquire.enableView(this.isInquireEnabled())
        }

        binding.btnBillInquire.setOnDebouncedClickListener {
            hideKeyboard(requireView())
            // With no bill type no inquiry is sent. loadBillDetails also handles only four types;
            // for the others it sends nothing but still replaces the result observer.
            if (billDto?.billType == null) return@setOnDebouncedClickListener
            loadBillDetails(billDto)
        }
        // The start icon always opens the picker, unlike the end icon, which clears the field when
        // an error is shown.
        binding.textInputLayout.setStartIconOnClickListener {
            requestPermission(PermissionType.CONTACT) { granted ->
                if (granted) {
                    launchContactPicker()
                }
            }
        }

        // The confirm dialog is shown only for results that follow an input change
        viewModel.myBillingResult().observe(viewLifecycleOwner) { bill: MyBillingResponseDto ->
            if (isFirst) {
                val billTypeName = bill.getBillTypeName(requireContext())
                showBillConfirmDialog(billTypeName, bill)
            }
            // Cleared on every emission, so after an input change the dialog shows for the first
            // result only. Later results with no edit in between show no dialog.
            isFirst = false
        }
    }

    override fun inflateBinding(): BillInquireBinding {
        return BillInquireBinding.inflate(layoutInflater)
    }

    /**
     * Turns off the inquiry state set in onViewCreated before leaving the screen.
     */
    override fun handleRightClick() {
        viewModel.setInquiryActive(false)
        activity?.onBackPressed()
    }

    /**
     * && binds tighter than ||, so this is (bill id of 6 or more characters and a non-blank name)
     * or (non-empty phone, non-blank name, phoneComplete, and no leading "00"). e.g. bill id
     * "123456" with name "Home" gives true, and phone "0012345678901" gives false on the phone
     * path.
     */
    fun isInquireEnabled(): Boolean {
        return binding.etBillId.length() >= 6 && binding.etFavoriteName.text
            ?.trim()?.length!! > 0 || (binding.etBillNumber.trimPhoneNumber.length > 0 && binding.etFavoriteName.text
            ?.trim()?.length!! > 0 && phoneComplete && !binding.etBillNumber.trimPhoneNumber
            .startsWith("00"))
    }

    /**
     * Turns editing of all three inputs and their layouts on or off together.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        binding.etBillNumber.setEditable(enabled)
        binding.etBillId.setEditable(enabled)
        binding.etFavoriteName.setEditable(enabled)
        binding.textInputLayout.setEditable(enabled)
        binding.textInputLayout1.setEditable(enabled)
        binding.textInputLayoutBillId.setEditable(enabled)
    }

    /**
     * Any type not listed, including "OTHER" and an empty string, gets the generic other title.
     */
    private fun getBillTypeTitle(type: String): String {
        return when (type) {
            "HAMRAHE_AVAL" -> getString(R.string.bill_type_hamrahe_aval)
            "TELECOM" -> getString(R.string.bill_type_telecom)
            "NIGC" -> getString(R.string.bill_type_nigc)
            "IRANCELL" -> getString(R.string.bill_type_irancell)
            "WATER" -> getString(R.string.bill_type_water)
            "SHAHRDARI" -> getString(R.string.bill_type_shahrdari)
            "BRANCH" -> getString(R.string.bill_type_branch)
            else -> getString(R.string.bill_type_other)
        }
    }

    /**
     * The phone_v2 directory type lists phone numbers only, so the returned URI points to a phone
     * data row. The result arrives in onActivityResult under the same request code.
     */
    private fun launchContactPicker() {
        Intent(Intent.ACTION_PICK).apply {
            type = "vnd.android.cursor.dir/phone_v2"
            startActivityForResult(this, 12503)
        }
    }

    private fun loadBillDetails(bill: MyBillingResponseDto?) {
        bill ?: return
        // The phone types send the trimmed phone number and NIGC and BRANCH send the bill-id text;
        // each call passes true as the third argument.
        when (bill.billType) {
            "HAMRAHE_AVAL" -> {
                lastBillNumber = binding.etBillNumber.trimPhoneNumber
                viewModel.inquireBill(binding.etBillNumber.trimPhoneNumber, bill.billType, true)
            }

            "TELECOM" -> {
                lastBillNumber = binding.etBillNumber.trimPhoneNumber
                viewModel.inquireBill(binding.etBillNumber.trimPhoneNumber, bill.billType, true)
            }

            "NIGC" -> {
                lastBillNumber = binding.etBillId.text.toString()
                viewModel.inquireBill(binding.etBillId.text.toString(), bill.billType, true)
            }

            "BRANCH" -> {
                lastBillNumber = null
                viewModel.inquireBill(binding.etBillId.text.toString(), bill.billType, true)
            }
        }
        // Earlier observers are removed before a new one is added, so only one is registered. Every
        // inquiry result then sends an update for this bill.
        viewModel.billInquiryResult.removeObservers(viewLifecycleOwner)
        viewModel.billInquiryResult
            .observe(viewLifecycleOwner) { _: Boolean ->
                val billIdentifier = if (binding.etBillId.textValue().length > 0) {
                    binding.etBillId.textValue()
                } else {
                    binding.etBillNumber.trimPhoneNumber
                }
                // Uses etBillId when it has text and the trimmed phone number otherwise, plus the
                // bill type and current name, so the saved bill matches what was inquired. The
                // emitted Boolean is ignored.
                viewModel.updateMyBill(
                    bill.id,
                    MyBillingRequest(
                        billIdentifier,
                        billDto?.billType!!,
                        binding.etFavoriteName.textValue()
                    ),
                    true
                )
            }
    }

    /**
     * Confirmation shown after an inquiry result that follows an edit; the message joins the type
     * name, the bill name and a suffix.
     */
    private fun showBillConfirmDialog(name: String, bill: MyBillingResponseDto) {
        var shownDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.bill_confirm_dialog_title)
        val message = "$name ${getString(R.string.bill_confirm_dialog_name, bill.name)} ${getString(R.string.bill_confirm_dialog_suffix)}"
        val imageResId = R.drawable.ic_bill_confirm_dialog
        val confirmText = getString(R.string.bill_confirm_dialog_confirm)
        val rejectText = hostActivity.getString(R.string.cancel)
        val confirmTextColor = R.color.default_color
        val builder = AlertDialog.Builder(hostActivity, ThemeRes.dialog_theme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColor))
        if (imageResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, and with setCancelable(false) below, the confirm button is
        // the only way to close the dialog.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = rejectText
        // Closes the dialog and leaves the screen through the activity's back handling.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            shownDialog!!.dismiss()
            requireActivity().onBackPressed()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        // Assigned before show, so the confirm listener, which reads this captured variable,
        // always finds the dialog set.
        shownDialog = dialog
        dialog.show()
    }

    /**
     * Asks before deleting a saved bill; the message is formatted with the given name and
     * nationalCode.
     */
    private fun showRemoveFavoriteDialog(nationalCode: String, billId: Long, name: String) {
        var shownDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.remove_favorite_dialog_title)
        val message = getString(R.string.remove_favorite_dialog_message, name, nationalCode)
        val imageResId = R.drawable.ic_remove_favorite_dialog
        val confirmText = getString(R.string.remove_favorite_dialog_confirm)
        val rejectText = hostActivity.getString(R.string.cancel)
        val confirmTextColor = R.color.default_color
        val builder = AlertDialog.Builder(hostActivity, ThemeRes.dialog_theme)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmTextColor))
        if (imageResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = rejectText
        // Deletes by billId, closes the dialog and leaves the screen; deleteMyBill is called
        // before the screen closes.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.deleteMyBill(billId, true)
            shownDialog!!.dismiss()
            requireActivity().onBackPressed()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            shownDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Unlike the confirm dialog, this one can be dismissed with back or an outside touch,
        // which deletes nothing.
        builder.setCancelable(true)
        shownDialog = builder.create()
        shownDialog?.show()
    }
}
