/*
 * Lets the user type a destination number, such as a card, SHEBA or bank account number, validate
 * it, confirm it in a dialog and add it for a standing order. The submit button normalizes the
 * input and calls viewModel.loadDestination. The result arrives on errorEvents, where
 * handleValidationResponse either marks the field as failed or formats the number and opens
 * showConfirmDialog. Confirming calls addDestinationAccount, after which createdEvents pops the
 * back stack and clears the progress flag. smartNumberValid and dialog carry state between these
 * steps, and pinEvents trigger a reload of destinations.
 */
package digital.neobank.features.standingOrder.smart

import digital.neobank.R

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
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setErrorIf
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.updateBoxStrokeColor
import digital.neobank.core.util.formatAccountNumber
import digital.neobank.core.util.getTypeLabel
import digital.neobank.core.util.isValidNumberLength
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.DestinationType
import digital.neobank.features.smartTransaction.FavoriteDestinationAdapter
import digital.neobank.features.smartTransaction.ValidateSmartDestinationNumberResponse
import digital.neobank.features.standingOrder.StandingOrderViewModel
import digital.neobank.platform.BaseFragment

class StandingOrderAddDestinationsNumberFragment : BaseFragment<StandingOrderViewModel, SmartInputBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_help_transparent

    /**
     * Created in onCreate rather than with the view, so one instance lasts across view recreations
     * of this fragment.
     */
    lateinit var adapter: FavoriteDestinationAdapter
    // Tracks whether the current number passed validation.
    private var smartNumberValid = false
    /**
     * Holds the dialog currently shown, so the button listeners registered before create() can
     * dismiss it later.
     */
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = FavoriteDestinationAdapter()
    }

    override fun inflateBinding() = SmartInputBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.title_standing_order)
        setToolbar(title, Gravity.RIGHT, R.color.toolbar_tint)
        setupSmartEditText()
        // Every observer here is bound to viewLifecycleOwner, so it detaches when the view is
        // destroyed and is registered again for a new view.
        observeValidation()
        bindSubmitButton()
        observeDestinationSelection()
        observeNavigation()
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    private fun submitDestination() {
        // The text goes through the input's own normalization and then normalizeNumber before it
        // is sent for validation.
        val number = binding.amountInput.getNormalizedText().normalizeNumber()
        viewModel.loadDestination(true, number)
    }

    private fun observeDestinationSelection() {
        // Each emission reloads destinations, and its payload is ignored.
        viewModel.pinEvents.observe(viewLifecycleOwner) {
            viewModel.loadDestinations()
        }
    }

    // ---------------------------------------------------------------------------
    // Private helpers
    // ---------------------------------------------------------------------------
    private fun bindSubmitButton() {
        binding.button.setOnDebouncedClickListener { submitDestination() }
    }

    private fun setupSmartEditText() = binding.amountInput.run {
        hideIcon()
        // A null bank list from the view model is replaced with an empty list.
        setBanksData(viewModel.banks ?: emptyList())

        setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideKeyboard(binding.amountInput)
        }

        // Every type change reported by the input passes its raw text to applyDestinationInput.
        setOnCurrentTypeListener { text -> applyDestinationInput(text) }
    }

    private fun observeNavigation() {
        viewModel.createdEvents.observe(viewLifecycleOwner) {
            navigateUp()
        }
    }

    private fun observeValidation() {
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            handleValidationResponse(it)
        }
    }

    private fun navigateUp() {
        findNavController().popBackStack()
        // The progress flag is cleared only after the screen has been popped following a
        // successful creation.
        viewModel.setProgressFlag(false)
    }

    // ---------------------------------------------------------------------------
    // Dialogs
    // ---------------------------------------------------------------------------
    private fun showConfirmDialog(
        holderName: String, destination: String, bank: String, destinationType: DestinationType
    ) {
        // Card numbers are split into groups of four joined by dashes, e.g. 1234567812345678
        // becomes 1234-5678-1234-5678, after a leading mark character. Other types are shown
        // unchanged.
        val displayDestination = if (destinationType == DestinationType.CARD_NUMBER) {
            "\u200E" + destination.chunked(4).joinToString("-")
        } else {
            destination
        }
        val typeLabel = destinationType.getTypeLabel()
        val message = getString(
            R.string.destination_confirm_message, destinationType.getTypeLabel(),
            displayDestination, holderName, bank
        )
        val prefix =
            if (destinationType == DestinationType.SHEBA) "شماره $typeLabel" else typeLabel
        val context = requireContext()
        val nickName = getString(R.string.title_destination_type, prefix)
        val drawableRes = R.drawable.ic_clue
        val positiveBtn = getString(R.string.title_it_less)
        val negativeBtn = context.getString(R.string.title_cert)
        val positiveBtnTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(context, R.style.RoundedCornersDialog)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)

        dialogBinding.txtOptionalDialogTitle.text = nickName
        dialogBinding.btnOptionalDialogConfirm.run {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(requireContext(), positiveBtnTextColor))
        }

        if (drawableRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(drawableRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveBtn
        dialogBinding.btnOptionalDialogCancel.text = negativeBtn

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The destination received here is the already formatted string from
            // handleValidationResponse, so a SHEBA number is added with its IR prefix.
            viewModel.addDestinationAccount(holderName, destination, bank, destinationType)
            this.dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            this.dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancellable, so back presses and outside taps leave it open and only the two buttons
        // close it.
        builder.setCancelable(false)
        val dialog = builder.create()
        this.dialog = dialog
        dialog.show()
    }

    // ---------------------------------------------------------------------------
    // Private helpers
    // ---------------------------------------------------------------------------
    private fun applyDestinationInput(text: String?) {
        // A null text from the input is ignored.
        text ?: return
        val normalized = text.normalizeNumber()

        // When the input is empty or has an invalid length, the error and border are reset and the
        // field is rewritten with the normalized text. A valid-length number is left as typed
        // until submit.
        if (normalized.isEmpty() || !normalized.isValidNumberLength()) {
            binding.amountLayout.updateBoxStrokeColor()
            binding.amountLayout.setErrorIf(false, null)
            binding.amountInput.setText(normalized)
        }
        // The button follows the raw text, not validity, so any non-empty input enables it.
        binding.button.isEnabled = text.isNotEmpty()
    }

    // ---------------------------------------------------------------------------
    // Smart input
    // ---------------------------------------------------------------------------
    private fun handleValidationResponse(response: ValidateSmartDestinationNumberResponse?) {
        response ?: return

        // A null success returns before assigning, so smartNumberValid keeps its previous value
        // and nothing on screen changes.
        smartNumberValid = response.success ?: return
        if (!smartNumberValid) {
            // On failure the field shows an error border and the server's message, and no dialog
            // opens.
            with(binding.amountLayout) {
                updateBoxStrokeColor(true)
                setErrorIf(true, response.errorMessage)
            }
            return
        }

        binding.amountLayout.setErrorIf(false, null)
        binding.amountLayout.updateBoxStrokeColor(false)

        // Show the validated destination together with its detected type
        if (response.destinationType != null) {
            // The field is overwritten with the server's destination only when a type was
            // detected.
            response.destination?.let { normalized ->
                binding.amountInput.setText(normalized)
            }
        }

        // Card numbers pass through unchanged and get their dashes in the dialog. SHEBA gets an IR
        // prefix, e.g. 0123 becomes IR0123, bank accounts go through formatAccountNumber, and
        // other types stay raw.
        val formattedDestination = with(response) {
            when (destinationType) {
                DestinationType.CARD_NUMBER -> {
                    destination
                }

                DestinationType.SHEBA -> {
                    "IR$destination"
                }

                DestinationType.BANK_ACCOUNT -> {
                    destination?.let {
                        it.formatAccountNumber()
                    }
                }

                else -> destination
            }
        }

        // Even after a successful validation, no dialog opens without a detected type. A null
        // holder, destination or bank name is passed as an empty string.
        val destinationType = response.destinationType ?: return
        showConfirmDialog(
            response.holderName.orEmpty(),
            formattedDestination.orEmpty(),
            response.bankName.orEmpty(),
            destinationType
        )
    }
}
