/*
 * Lets the user type a destination card number, checks it while they type, shows the matching
 * bank's logo, and asks them to confirm the owner before saving the card as a favorite
 * destination. The bank list arrives as JSON in the navigation arguments and is parsed in
 * onCreate, before onViewCreated uses it for the logo lookup and the text watcher. Submitting
 * sends the cleaned number to the view model's loadCardOwner. Its cardValidationResult then opens
 * a confirmation dialog whose confirm button calls saveFavoriteDestination, and the
 * favoriteDestinationAdded signal pops this screen off the back stack.
 */
package digital.neobank.features.cardToCard

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson

import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.databinding.AddDestinationCardsBinding as PatternInputBinding

import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.isValidCardNumber
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.onlyDigits
import digital.neobank.core.extentions.updateBoxStrokeColor as resetBoxStrokeColor
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupCardNumberInput
import digital.neobank.core.extentions.setVisibleOrInvisible as showIf
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.core.extentions.updateBoxStrokeColor
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.platform.BaseFragment

import digital.neobank.R

class AddDestinationCardsFragment :
    BaseFragment<CardToCardViewModel, PatternInputBinding>() {

    private var rightIconRes: Int = 0
    private val args by navArgs<AddDestinationCardsFragmentArgs>()
    private var listBankCards: ListBankCardDto? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parse result is replaced by an empty ListBankCardDto so the holder is never null;
        // its listBankDto may still be null, and onViewCreated checks that.
        listBankCards = Gson().fromJson(
            args.listBankCardDto, ListBankCardDto::class.java
        ) ?: ListBankCardDto()
    }

    var prefix: String = ""
    override fun getRightIconRes(): Int = rightIconRes

    override fun getLeftIconRes(): Int = R.drawable.ic_backspace_black

    override fun inflateBinding() = PatternInputBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.add_new_destination_card)
        setToolbar(title, Gravity.RIGHT)

        // Every emission closes this screen, so a successful save returns to the previous
        // destination without further handling here.
        viewModel.favoriteDestinationAdded().observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding.btnSubmitCard.setOnDebouncedClickListener {
            saveCardAndReturn()
        }

        binding.etCardToCardAddDestinationCard.setupCardNumberInput(
            requireContext(),
        )

        // Without a bank list, neither the text watcher nor the validation observer is attached,
        // so typing never enables the submit button and a lookup result never shows a dialog.
        listBankCards?.listBankDto?.let { bankDto ->
            binding.etCardToCardAddDestinationCard.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, st: Int, c: Int, a: Int) {}

                override fun onTextChanged(s: CharSequence?, st: Int, b: Int, c: Int) {}

                // Each edit first clears the previous error and helper state, so a message from an
                // earlier value never lingers after the text changes.
                override fun afterTextChanged(s: Editable?) {
                    refreshSubmitButton()
                    with(binding.inputLayout) {
                        resetBoxStrokeColor()
                        errorIconDrawable = null
                        error = null
                        isErrorEnabled = false
                        helperText = null
                    }

                    // An error is shown only when exactly 16 digits fail isValidCardNumber;
                    // partial input such as 15 digits takes the else branch, updates the logo and
                    // keeps the keyboard open.
                    if ((s?.trim().toString().onlyDigits())
                            .isValidCardNumber()
                            .not() && (s?.trim().toString().onlyDigits())
                            .length == 16
                    ) {
                        with(binding.inputLayout) {
                            updateBoxStrokeColor(true)
                            errorIconDrawable = null
                            error = getString(R.string.enter_card_number_correctly)
                        }
                    } else {
                        updateCardLogo(
                            bankDto,
                            (s?.trim().toString().onlyDigits())
                        )
                        if ((s?.trim().toString().onlyDigits())
                                .length == 16
                        ) {
                            // The keyboard is hidden once the number is complete, meaning 16
                            // digits that passed the check above.
                            hideKeyboard(view)
                        }
                    }
                }
            })
            // This observer is registered inside the same let block, so the dialog always receives
            // the same bank list that the logo lookup uses.
            viewModel
                .cardValidationResult()
                .observe(viewLifecycleOwner) { showConfirmDialog(bankDto, it) }
        }


    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Converts to English digits and removes the dashes added by the input formatting; the button
     * is enabled only for exactly 16 digits that pass isValidCardNumber.
     */
    private fun refreshSubmitButton() {
        val digits = binding
            .etCardToCardAddDestinationCard
            .text
            ?.trim()
            .toString()
            .toEnglishDigits()
            .replace("-", "")
        binding.btnSubmitCard.setEnabledSelected(digits.length == 16 && digits.onlyDigits().isValidCardNumber())
    }

    /**
     * Sends the same cleaned number that refreshSubmitButton checks; the result arrives through
     * cardValidationResult, which is observed in onViewCreated.
     */
    private fun saveCardAndReturn() {
        hideKeyboard(requireView())
        viewModel.loadCardOwner(
            binding
                .etCardToCardAddDestinationCard
                .text
                ?.trim()
                .toString()
                .toEnglishDigits()
                .replace("-", "")
        )
    }


    private fun updateCardLogo(
        cards: List<BankDto>,
        number: String,
    ) {
        // Numbers with six or more digits are looked up by their first six digits (123456789
        // checks 123456); anything shorter hides the logo.
        if (number.length > 5) {
            // The first bank whose comma-separated cardPrefixes list holds those six digits wins,
            // so list order decides between overlapping entries; no match hides the logo.
            cards.firstOrNull { it.cardPrefixes.split(",").contains(number.substring(0, 6)) }?.let { card ->
                lifecycleScope.launchWhenCreated {
                    binding.imgIconRightEtCardToCardDestinationCard.loadUrlImageWithCallback(
                        card.logo
                            .orEmpty()
                    )
                }
                if (card.cardPrefixes.split(",").contains(number.substring(0, 6))) {
                    // Visibility is set straight away, without waiting for the image load launched
                    // above to finish.
                    binding.imgIconRightEtCardToCardDestinationCard.setVisible(true)
                }
            } ?: binding.imgIconRightEtCardToCardDestinationCard.setVisible(false)
        } else
            binding.imgIconRightEtCardToCardDestinationCard.setVisible(false)
    }

    // asks the user to confirm the card owner and bank before saving the destination card
    private fun showConfirmDialog(cards: List<BankDto>, bankCardValidateResultDto: BankCardValidateResultDto?) {
        // A null lookup result is ignored, and no dialog appears.
        if (bankCardValidateResultDto == null) return
        // The bank is matched by id. If none matches, the message uses the name from
        // BankDto.createDefault, while the saved favorite gets an empty bank name.
        val bankCardToShow =
            cards.firstOrNull { it.id == bankCardValidateResultDto.bankId }
        // Builds the prompt by inserting the result's card and title and the bank name into fixed
        // localized text.
        val message = "\u06a9\u0627\u0631\u062a \u0634\u0645\u0627\u0631\u0647 " + bankCardValidateResultDto.card +
                "  \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 " + bankCardValidateResultDto.title +
                "  \u062f\u0631 \u0628\u0627\u0646\u06a9 " + (bankCardToShow ?: BankDto.createDefault()).name +
                " \u0645\u06cc \u0628\u0627\u0634\u062f\u060c \u0622\u06cc\u0627 \u0635\u062d\u062a \u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0645\u06cc \u06a9\u0646\u06cc\u062f\u061f"
        // Declared before the click listeners so they can dismiss it; it is assigned by
        // builder.create() before show, so the non-null assertions hold when a button is clicked.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val dialogTitle = getString(R.string.confirm_destination_card_title)
        val confirmText = getString(R.string.confirm)
        val icon = R.drawable.ic_optional_dialog
        val cancelText = activity.getString(R.string.cancel)
        val confirmColor = R.color.optional_dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = dialogTitle
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.showIf(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Saves a favorite built from the lookup result with DestinationType.CARD_NUMBER, then
        // dismisses the dialog; the screen itself closes later, when favoriteDestinationAdded
        // emits.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel
                .saveFavoriteDestination(
                    FavoriteDestiantionDto(
                        0L,
                        bankCardValidateResultDto.bankId,
                        bankCardToShow?.name ?: "",
                        bankCardValidateResultDto.title.orEmpty(),
                        bankCardValidateResultDto.card.orEmpty(),
                        DestinationType.CARD_NUMBER,
                        null
                    )
                )
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancelable, so only the confirm or cancel button can close the dialog.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }
}
