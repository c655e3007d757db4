/*
 * Lets the user type a card, account or SHEBA number, checks it through the shared view model,
 * asks for confirmation in a dialog, then saves it as a favorite destination and leaves the
 * screen. The flow is chained through view model observables. A submit click requests validation,
 * and `confirmedValidationResult` opens the dialog. Confirming calls `addFavoriteDestination`.
 * `favoriteDestinationAdded` then triggers a bank list reload, and `banksLoaded` pops the fragment
 * and clears the progress flag. The `dialog` field holds the single open confirmation dialog.
 */
package digital.neobank.features.smartTransaction

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.SmartInputBinding
import digital.neobank.R
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setErrorIf
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.updateBoxStrokeColor
import digital.neobank.core.util.formatAccountNumber
import digital.neobank.core.util.getTypeLabel
import digital.neobank.core.util.isValidNumberLength
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.DestinationType
import digital.neobank.platform.BaseFragment

class SmartTransactionAddNewDestinationFragment :
    BaseFragment<SmartTransactionViewModel, SmartInputBinding>() {

    private var isNumberValid = false

    /**
     * Stays 0 until `setLeftIconRes` is called; the base fragment reads it through
     * `getLeftIconRes`.
     */
    private var leftIconRes: Int = 0
    override fun getLeftIconRes(): Int = leftIconRes
    fun setLeftIconRes(icon: Int) {
        leftIconRes = icon
    }

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding(): SmartInputBinding =
        SmartInputBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.financial_io_add_destination_title),
            Gravity.RIGHT,
            R.color.toolbar_tint
        )
        setupDestinationInput()
        observeValidation()
        setupSubmitButton()
        observeLoading()
        observeNavigateBack()
    }

    private fun setupSubmitButton() {
        binding.button.setOnDebouncedClickListener {

            // Empty or null input makes the click do nothing; otherwise the normalized number is
            // validated with `forSubmit = true`, and the answer arrives through
            // `confirmedValidationResult`.
            binding.amountInput.getNormalizedText()?.let {
                it.normalizeNumber()
            }?.let {
                viewModel.validateSmartDestination(
                    forSubmit = true,
                    destination = it
                )
            }
        }

    }

    private fun observeLoading() {
        viewModel.favoriteDestinationAdded.observe(
            viewLifecycleOwner
        ) {
            // A saved destination reloads the banks and destinations, keeping the progress shown.
            viewModel.loadBanksList(true, false)
        }
    }


    // ---------------- Destination Input ----------------
    private fun setupDestinationInput() {
        binding.amountInput.hideIcon()

        // A null bank list from the view model is replaced by an empty list.
        binding.amountInput.setBanksData(viewModel.getBanks() ?: listOf())

        // Losing focus closes the keyboard.
        binding.amountInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideKeyboard(binding.amountInput)
        }
        // Runs on each text change reported by the input.
        binding.amountInput.setOnCurrentTypeListener { text ->
            handleDestinationText(
                text = text,
                binding = binding
            )
        }
    }

    private fun handleDestinationText(
        text: String?,
        binding: SmartInputBinding
    ) {
        // A null text changes neither the error state nor the button.
        if (text == null) return

        val normalized = text.normalizeNumber()

        // When the number is empty or has an invalid length, any error and red stroke are cleared,
        // and the normalized form is written back into the input.
        if (normalized.isEmpty() || !normalized.isValidNumberLength()) {
            binding.amountLayout.apply {
                updateBoxStrokeColor()
                setErrorIf(false, null)
            }
            binding.amountInput.run {
                setText(
                    normalized
                )
            }
        }

        // The button follows the raw text length, not validity, so any non-empty text enables it;
        // validity is checked only on submit.
        val size = text.length
        binding.button.isEnabled = size > 0

    }

    // -------------------------------------------
    // Validation
    // -------------------------------------------
    private fun observeValidation() {
        viewModel.confirmedValidationResult.observe(viewLifecycleOwner) {
            handleValidationResponse(it)
        }
    }


    private fun handleValidationResponse(
        response: ValidateSmartDestinationNumberResponse?
    ) {
        // A null response, or one whose `success` is null, changes nothing on screen.
        response ?: return

        response.success?.let { success ->
            isNumberValid = success
            if (success) {
                binding.amountLayout.apply {
                    setErrorIf(false, null)
                    updateBoxStrokeColor(false)
                }
                // The server's form of the number replaces the typed text only when both the type
                // and the number came back.
                response.destinationType?.let {
                    if (response.destination != null)
                        binding.amountInput.run {
                            setText(
                                response.destination
                            )
                        }
                }

                val destination = when (response.destinationType) {
                    // The prefix is added here; a SHEBA destination that comes back as null stays
                    // null.
                    DestinationType.SHEBA -> response.destination?.let { "IR$it" }
                    // Account numbers are reformatted for display and saving; card numbers pass
                    // through unchanged here and get dashes in the dialog.
                    DestinationType.BANK_ACCOUNT -> response.destination?.let {
                        it.formatAccountNumber()
                    }

                    else -> response.destination
                }

                // Without a destination type no dialog opens; a missing holder, number or bank
                // shows as an empty string.
                response.destinationType?.let {
                    showDestinationConfirmation(
                        response.holderName ?: "",
                        destination ?: "",
                        response.bankName ?: "",
                        it
                    )
                }
            } else {
                binding.amountLayout.apply {
                    updateBoxStrokeColor(true)
                    // The server's error message is shown under the input together with the error
                    // stroke.
                    setErrorIf(true, response.errorMessage)
                }
            }
        }
    }

    /**
     * Kept so an older dialog can be dismissed before a new one opens, and so none outlives the
     * view.
     */
    var dialog: AlertDialog? = null

    private fun showDestinationConfirmation(
        holderName: String,
        destination: String,
        bankName: String,
        destinationType: DestinationType
    ) {

        val formattedNumber = when (destinationType) {
            // Splits into groups of four behind a left-to-right mark so digits keep their order in
            // right-to-left text, e.g. "1234567812345678" becomes "1234-5678-1234-5678".
            DestinationType.CARD_NUMBER -> "\u200E" + destination.chunked(4).joinToString("-")

            else -> destination
        }

        val msg = requireContext().getString(
            R.string.smart_destination_confirm_text,
            destinationType.getTypeLabel(),
            formattedNumber,
            holderName,
            bankName
        )

        // Only SHEBA gets a fixed word put before its label in the title.
        val type =
            if (destinationType == DestinationType.SHEBA) "شماره ${destinationType.getTypeLabel()}"
            else destinationType.getTypeLabel()

        val context = requireContext()
        val title = getString(R.string.financial_io_btn_add_destination_label, type)
        val message = msg
        val imageRes = R.drawable.ic_add_destination_dialog
        val confirmText = getString(R.string.yes)
        val cancelText = context.getString(R.string.no)
        val colorId = R.color.dialog_confirm_text

        val alertDialog =
            AlertDialog.Builder(context, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        alertDialog.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(context, colorId)
        )
        if (imageRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(imageRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // Saves `destination` as it left `handleValidationResponse` (IR-prefixed SHEBA, formatted
        // account), not the dashed card form shown in the message.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.addFavoriteDestination(
                holderName = holderName,
                number = destination,
                bank = bankName,
                type = destinationType
            )
            dialog?.dismiss()

        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }

        dialogBinding.txtOptionalDialogMessage.text = message
        // Back presses and outside taps can't close it, so only the two buttons end it.
        alertDialog.setCancelable(false)
        // Closes any dialog still open from an earlier validation before the field is overwritten.
        dialog?.dismiss()
        dialog = alertDialog.create().apply {
            show()
        }


    }

    private fun observeNavigateBack() {
        viewModel.banksLoaded.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
            // The reload kept the progress shown until now.
            viewModel.setProgressFlag(false)
        }
    }

    /**
     * The right toolbar icon leaves the screen without saving.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    /**
     * Dismisses the dialog before the view goes, so its window does not outlive the fragment.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
