/*
 * Collects a 16-character card number typed across four input fields and submits it to
 * FollowAccountsViewModel. A watcher on all four fields enables the submit button only while their
 * joined text is exactly 16 characters, and linkPinFields moves focus forward and backward between
 * the fields. Submitting converts the digits to English and calls loadAccount with the
 * isFromOldVersion argument. When success emits, a dialog that cannot be cancelled offers a single
 * button that calls loadList. When getBanks emits, the first card is serialized with Gson and
 * passed as a navigation argument.
 */
package digital.neobank.features.followAccounts

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import digital.neobank.databinding.DialogConfirmMoneyTransferBinding
import digital.neobank.databinding.FollowOpenAccountActiveAccountBinding
import digital.neobank.core.extentions.MultiTextChangeWatcher
import digital.neobank.core.extentions.TextChangeHandler
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setBackspaceAndArrowHandler
import digital.neobank.core.extentions.setupInputKeyboard
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.util.BankCardDto
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class FollowOpenAccountActiveAccountFragment : BaseFragment<FollowAccountsViewModel, FollowOpenAccountActiveAccountBinding>() {

    /**
     * Both toolbar icon ids are 0 and are never reassigned.
     */
    private val leftIconRes: Int = 0

    private val rightIconRes: Int = 0

    override fun getLeftIconRes(): Int = leftIconRes

    override fun getRightIconRes(): Int = rightIconRes

    /**
     * Holds the first card of the latest getBanks emission, or null when that list was empty.
     */
    var bankCard: BankCardDto? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.active_account_title))

        // Falls back to false when there are no arguments or the key is missing, and is passed
        // unchanged to every submit.
        val isFromOldVersion = arguments?.getBoolean("isFromOldVersion", false) ?: false

        binding.pin1.setupInputKeyboard(requireContext())
        binding.pin2.setupInputKeyboard(requireContext())
        binding.pin3.setupInputKeyboard(requireContext())
        binding.pin4.setupInputKeyboard(requireContext())

        // An edit in any of the four fields re-runs validatePinInput, so the button state follows
        // the full joined text, not just the field being edited.
        MultiTextChangeWatcher()
            .add(binding.pin1)
            .add(binding.pin2)
            .add(binding.pin3)
            .add(binding.pin4)
            .setHandler(object : TextChangeHandler {
                override fun onTextChanged(editText: EditText, s: Editable) {
                    validatePinInput()
                }
            })

        binding.btnSubmitActivateCard.setOnSafeClick { submitPin(isFromOldVersion) }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // The success payload is ignored.
        viewModel.success.observe(viewLifecycleOwner) { onCardActivated() }
        viewModel.getBanks.observe(viewLifecycleOwner) {
            it.let {
                onBankCardsLoaded(it)
            }
        }

        linkPinFields(
            binding.pin1,
            binding.pin2,
            binding.pin3,
            binding.pin4,
        )
    }

    override fun handleRightClick() {}

    override fun inflateBinding() = FollowOpenAccountActiveAccountBinding.inflate(layoutInflater)

    private fun submitPin(isFromOldVersion: Boolean) {
        viewModel.loadAccount(
            concatPins(
                binding.pin1,
                binding.pin2,
                binding.pin3,
                binding.pin4
            ).toEnglishDigits(),
            isFromOldVersion,
        )
    }

    /**
     * The check counts characters, not digits. For example, field lengths 4+4+4+3 give 15 and
     * disable the button, while 4+4+4+4 give 16, which enables it and hides the keyboard.
     */
    private fun validatePinInput() {
        val input =
            concatPins(
                binding.pin1,
                binding.pin2,
                binding.pin3,
                binding.pin4,
            )
        // The card number is complete once the four fields hold 16 characters
        if (input.length == 16) {
            binding.btnSubmitActivateCard.isEnabled = true
            hideKeyboard(requireView())
            return
        }
        binding.btnSubmitActivateCard.isEnabled = false
    }

    /**
     * Joins the text of the four fields in order pin1 to pin4 with no separator. Digit conversion
     * happens only in submitPin, so validation sees the text as typed.
     */
    private fun concatPins(
        pin1: EditText,
        pin2: EditText,
        pin3: EditText,
        pin4: EditText,
    ): String = "" + pin1.text + pin2.text + pin3.text + pin4.text

    private fun onCardActivated() {

        // The dialog is declared before it exists because the confirm click handler needs a
        // reference to it. It is assigned after create() and before show(), so a click can always
        // dismiss it.
        var dialog: AlertDialog? = null
        val context = requireActivity()

        val title = getString(R.string.active_account_dialog_title)
        val message = getString(R.string.active_account_dialog_message)
        val imageRes = R.drawable.active_account_dialog_image
        val description = getString(R.string.active_account_dialog_confirm)
        val rightButtonText = context.getString(R.string.dialog_cancel)
        val rightButtonColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        // This local binding, built from the activity's inflater, shadows the fragment's binding
        // for the rest of the method.
        val binding = DialogConfirmMoneyTransferBinding.inflate(context.layoutInflater)
        builder.setView(binding.root)
        binding.detailText.text = title
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, rightButtonColor))
        if (imageRes != 0) {
            binding.imgOptionalDialog.setImageResource(imageRes)
            binding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so confirm is the only visible action.
        binding.btnOptionalDialogCancel.setVisible(false)
        binding.btnOptionalDialogConfirm.text = description
        binding.btnOptionalDialogCancel.text = rightButtonText
        // Dismisses the dialog first, then asks the view model to load the list.
        binding.btnOptionalDialogConfirm.setOnSafeClick {
            dialog?.dismiss()
            viewModel.loadList()
        }
        binding.btnOptionalDialogCancel.setOnSafeClick {
        }
        binding.captionText.text = message
        // With cancelling disabled, a back press or an outside touch does not close the dialog.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog

        createdDialog.show()
    }

    /**
     * An empty list sets bankCard to null and stays on this screen. Otherwise the first card is
     * sent as a JSON string through setBankDetailsDto.
     */
    private fun onBankCardsLoaded(data: List<BankCardDto>) {
        val card = data.firstOrNull()
        this.bankCard = card
        if (card != null) {
            val action =
                FollowOpenGuidPin1Directions.actionActiveCardScreenToFollowOpenGuidPin1FollowUp()
                    .setBankDetailsDto(Gson().toJson(card))
            findNavController().navigate(action)
        }
    }

    /**
     * In each call the first lambda moves focus to the next field and the second to the previous
     * one. pin1 has no previous target and pin4 has no next target, so their handlers do nothing.
     */
    private fun linkPinFields(
        pin1: EditText,
        pin2: EditText,
        pin3: EditText,
        pin4: EditText,
    ) {
        pin1.setBackspaceAndArrowHandler(4, { pin2.requestFocus() }, {})
        pin2.setBackspaceAndArrowHandler(4, { pin3.requestFocus() }, { pin1.requestFocus() })
        pin3.setBackspaceAndArrowHandler(4, { pin4.requestFocus() }, { pin2.requestFocus() })
        pin4.setBackspaceAndArrowHandler(4, {}, { pin3.requestFocus() })
    }
}
