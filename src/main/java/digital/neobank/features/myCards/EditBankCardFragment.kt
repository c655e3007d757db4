/*
 * Lets the user edit or delete a saved bank card while a live card preview follows the form. The
 * card to edit comes from the navigation arguments. Once the view model's bank list holds banks,
 * the fields are filled from that card, and the first six digits of the number pick the bank whose
 * name, logo and colour the preview shows. Submitting first asks the view model to validate the
 * number, and only the validation result triggers the update call, so an update carries the bank
 * id and number that validation returned. Success dialogs go back to the previous screen, while a
 * failure re-enables the submit button.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.platform.BaseFragment
import digital.neobank.features.myCards.EditBankCardFragmentArgs
import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.EditBankCardBinding
import digital.neobank.features.openAccount.createDialog
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardDesignInfo
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadImage
import digital.neobank.core.extentions.onTextChange as onTextChanged
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setTintColorStateListFromString as setCardColor
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.getString as textOf

/**
 * Screen built on BaseFragment with the cards view model and the edit layout binding; the
 * toolbar's right-click handler opens a delete confirmation and the left-click handler goes back.
 */
class EditBankCardFragment : BaseFragment<EditBankCardViewModel, EditBankCardBinding>() {

    /**
     * Toolbar icons returned by getRightIconRes and getLeftIconRes.
     */
    private val deleteIconRes = R.drawable.ico_delete
    private val backIconRes = R.drawable.ico_back

    /**
     * Shown for each value favoritesLive emits: any non-null value, false included, opens the
     * dialog, and null is ignored. Only the confirm button is visible. It navigates up one step
     * and then dismisses. The click lambda reads dialog only when clicked, so the !! holds because
     * createDialog assigns it before show.
     */
    private fun showDeleteSuccessDialog(view: View, done: Boolean?) {
        done?.let {
            var dialog: AlertDialog? = null

            val titleDialog = getString(R.string.str_delete_card)

            val messageText = getString(R.string.str_delete_bank_card_done)
            val gotIt = requireActivity().getString(R.string.str_got_it)

            val cancelText = requireActivity().getString(R.string.cancel_txt)
            val builder =
                AlertDialog.Builder(
                    requireActivity(),
                    R.style.full_screen_dialog_with_dim
                )
            val root = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
            builder.setView(root.root)
            root.txtOptionalDialogTitle.text = titleDialog
            root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            root.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary1
                )
            )
            root.imgOptionalDialog.setImageResource(R.drawable.ic_successfull)
            root.imgOptionalDialog.setVisible(true)
            root.btnOptionalDialogCancel.setVisible(false)
            root.btnOptionalDialogConfirm.text = gotIt
            root.btnOptionalDialogCancel.text = cancelText
            root.btnOptionalDialogConfirm.setOnClick {
                Navigation.findNavController(view).navigateUp()
                dialog!!.dismiss()
            }
            root.btnOptionalDialogCancel.setOnClick { }
            dialog = root.txtOptionalDialogMessage.createDialog(messageText, builder, false)
            dialog.show()
        }
    }

    private fun onBanksChanged(banks: List<BankDto>) {
        if (banks.isEmpty())
            viewModel.loadBanks()
        // A list the lookup can use sets the screen up once for this view: a later list (the reply
        // after the one held, a refresh) adds no listener and does not refill the fields, and the
        // lookup reads the latest list the view model holds.
        else viewModel.bankList.removeObservers(viewLifecycleOwner)

        binding.etEditBankCardNo.onTextChanged {
            // The bank lookup runs only once the number has more than six characters. For example,
            // typing 1234567 takes the prefix 123456, which must equal one entry of a bank's
            // cardPrefixes exactly.
            if (binding.etEditBankCardNo.getTrimTextCardBank().length > 6) {
                // The first six digits identify the issuing bank
                val bankPrefixes = binding.etEditBankCardNo.getTrimTextCardBank().substring(0, 6)
                // The first bank whose prefix list holds the six digits wins. With no match, the
                // preview goes back to the placeholder bank.
                val bankDto = (viewModel.bankList.value ?: banks).firstOrNull {
                    it.cardPrefixes.contains(bankPrefixes)
                }
                if (bankDto != null) {
                    binding.itemBankCard.tvBankName.text = bankDto.name
                    binding.itemBankCard.imgBankCardLogo.loadImage(
                        bankDto.logo ?: "",
                        R.drawable.ic_bank_logo_place_holder
                    )
                    // The colour is passed as a hex string, the same form used for the grey tint
                    // in the no-match branch.
                    binding.itemBankCard.clBankCardContainer.setCardColor(bankDto.startColor)
                } else {
                    binding.itemBankCard.tvBankName.text = ""
                    binding.itemBankCard.imgBankCardLogo.setImageResource(R.drawable.ic_bank_logo_place_holder)
                    binding.itemBankCard.clBankCardContainer.setCardColor("#CBD2D6")
                }
            }
            // Clears any compound drawable on the number field after each edit, as onViewCreated
            // does once at setup.
            binding.etEditBankCardNo.setCompoundDrawables(null, null, null, null)
        }
        // Filling runs after the lookup listener is attached, so setting the card number here also
        // paints its bank in the preview. LiveData delivers the list only once the view is
        // started, after onViewCreated has added its own field listeners, so those fire as well.
        fillFields()
        // Validation results are observed only once banks have arrived, by one observer that
        // replaces the one of an earlier bank list. Each result sends an update built from the
        // validated bank id and card number; a result held from before (an earlier validation on
        // this or the add screen) is cleared first, so observing again sends no update of its own.
        viewModel.cardValidationResult.removeObservers(viewLifecycleOwner)
        viewModel.cardValidationResult.value = null
        viewModel.cardValidationResult.observe(viewLifecycleOwner, ::onValidateResult)
    }

    /**
     * Turns a validation result into the update request. Bank id and card number come from the
     * result. Holder name, expiry month, expiry year and the default switch come from the form.
     * The other positional values are fixed, with status ACTIVATED. A null result, as set when
     * observing starts, sends nothing.
     */
    private fun onValidateResult(result: BankCardValidateResultDto?) {
        result?.let {
            viewModel.updateCard(
                BankCardDto(
                    0.0,
                    "",
                    it.bankId,
                    "",
                    it.card,
                    binding.etEditBankCardHolderName.textOf(),
                    CardDesignInfo.empty(),
                    binding.etEditBankCardExpMoth.textOf(),
                    binding.etEditBankCardExpYear.textOf(),
                    false,
                    binding.swDefault.isChecked,
                    null,
                    DigitalBankCardStatus.ACTIVATED,
                    "",
                    false
                )
            )
        }
    }

    /**
     * Any failure the view model reports re-enables the submit button that a submit click
     * disabled.
     */
    private fun onFailure(failure: Failure?) {
        binding.btnSubmitEditBankCard.setButtonEnabled(true)
    }

    /**
     * Copies the card from the navigation arguments into the form; with no arguments or no card,
     * the form stays as it is. Setting text fires the field listeners. Because the year is set
     * before the month, a year of 03 and a month of 12 make the preview expiry read 03/ and then
     * 03/12. The number is set last, which moves focus to the month field when it has 16
     * characters. A null isDefault leaves the switch off.
     */
    private fun fillFields() {
        arguments?.let {
            val card =
                EditBankCardFragmentArgs.fromBundle(it).card

            card?.let {
                binding.swDefault.isChecked = it.isDefault ?: false
                binding.etEditBankCardHolderName.setText(it.holderName)
                binding.etEditBankCardExpYear.setText(it.expirationYear)
                binding.etEditBankCardExpMoth.setText(it.expirationMonth)
                binding.etEditBankCardNo.setText(it.cardNumber)
            }
        }
    }

    /**
     * Submit is enabled once the number, as getTrimTextCardBank returns it, has at least 16
     * characters and both expiry fields have at least two; the holder name is not checked. For
     * example, 16 digits, month 1 and year 05 keep it disabled until the month reads 01.
     */
    private fun updateSubmitButton() {
        val enable = (
                binding.etEditBankCardNo.getTrimTextCardBank().length >= 16 &&
                        binding.etEditBankCardExpMoth.textOf().length >= 2 &&
                        binding.etEditBankCardExpYear.textOf().length >= 2
                )

        binding.btnSubmitEditBankCard.setButtonEnabled(enable)
    }

    /**
     * Same layout and behaviour as the delete success dialog but with edit texts. It is shown for
     * each non-null value submitSuccess emits, and confirming leaves the screen the same way.
     */
    private fun showEditSuccessDialog(view: View, done: Boolean?) {
        done?.let {
            var dialog: AlertDialog? = null

            val titleDialog = getString(R.string.str_edit_bank_card)

            val messageText = getString(R.string.str_edit_bank_card_done)
            val gotIt = requireActivity().getString(R.string.str_got_it)

            val cancelText = requireActivity().getString(R.string.cancel_txt)
            val builder =
                AlertDialog.Builder(
                    requireActivity(),
                    R.style.full_screen_dialog_with_dim
                )
            val root = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
            builder.setView(root.root)
            root.txtOptionalDialogTitle.text = titleDialog
            root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            root.btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary1
                )
            )
            root.imgOptionalDialog.setImageResource(R.drawable.ic_successfull)
            root.imgOptionalDialog.setVisible(true)
            root.btnOptionalDialogCancel.setVisible(false)
            root.btnOptionalDialogConfirm.text = gotIt
            root.btnOptionalDialogCancel.text = cancelText
            root.btnOptionalDialogConfirm.setOnClick {
                Navigation.findNavController(view).navigateUp()
                dialog!!.dismiss()
            }
            root.btnOptionalDialogCancel.setOnClick { }
            dialog = root.txtOptionalDialogMessage.createDialog(messageText, builder, false)
            dialog.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.str_edit_bank_card))

        // The preview card only displays data: clicks and swipes in every direction are turned
        // off.
        binding.itemBankCard.apply {
            swipeCard.isClickable = false
            swipeCard.setClickToClose(false)
            swipeCard.setLeftSwipeEnabled(false)
            swipeCard.setBottomSwipeEnabled(false)
            swipeCard.setRightSwipeEnabled(false)
        }
        binding.etEditBankCardNo.setCompoundDrawables(null, null, null, null)

        // The bank list, loaded as the screen opens; the card's bank is looked up in it.
        viewModel.loadBanks()
        viewModel.bankList.observe(viewLifecycleOwner, ::onBanksChanged)

        // Submit only requests validation and disables itself. The update is sent from
        // onValidateResult, and only onFailure turns the button back on.
        binding.btnSubmitEditBankCard.setOnClick {
            viewModel.validateCard(binding.etEditBankCardNo.getTrimTextCardBank())
            binding.btnSubmitEditBankCard.setButtonEnabled(false)
        }
        viewModel.failureEvent.observe(this, ::onFailure)
        viewModel.favoritesLive.observe(viewLifecycleOwner) {
            showDeleteSuccessDialog(view, it)
        }

        viewModel.submitSuccess.observe(viewLifecycleOwner) {
            showEditSuccessDialog(view, it)
        }

        viewModel.bankList.observe(viewLifecycleOwner) {

        }

        // At exactly 16 characters, the preview shows the number as typed and focus moves to the
        // month. Every edit rechecks the submit button.
        binding.etEditBankCardNo.onTextChanged { str ->
            if (binding.etEditBankCardNo.getTrimTextCardBank().length == 16) {
                binding.etEditBankCardExpMoth.requestFocus()
                binding.itemBankCard.tvCardNumber.text = str
            }
            updateSubmitButton()
        }

        // Both expiry listeners write the preview as year/month, so month 07 with year 26 reads
        // 26/07 whichever field was edited last. Each listener updates the preview only when its
        // own field has exactly two characters.
        binding.etEditBankCardExpMoth.onTextChanged { str ->
            if (binding.etEditBankCardExpMoth.textOf().length == 2) {
                binding.etEditBankCardExpYear.requestFocus()
                binding.itemBankCard.tvExpiry.text =
                    "${binding.etEditBankCardExpYear.textOf()}/${str}"
            }
            updateSubmitButton()
        }

        binding.etEditBankCardExpYear.onTextChanged { str ->
            if (binding.etEditBankCardExpYear.textOf().length == 2) {
                binding.etEditBankCardHolderName.requestFocus()
                binding.itemBankCard.tvExpiry.text =
                    "${str}/${binding.etEditBankCardExpMoth.textOf()}"
            }
            updateSubmitButton()
        }

        // The holder name reaches the preview on every edit, with no length rule.
        binding.etEditBankCardHolderName.onTextChanged { str ->
            binding.itemBankCard.tvHolderName.text = str
        }
    }

    /**
     * Asks before deleting the card from the navigation arguments. Confirming sends its number to
     * deleteCard, and both buttons dismiss the dialog. As in the success dialogs, dialog is
     * assigned before show, so the click lambdas find it set.
     */
    override fun handleRightClick() {

        val card = arguments?.let { EditBankCardFragmentArgs.fromBundle(it) }?.card
        var dialog: AlertDialog? = null

        val titleDialog = getString(R.string.str_delete_card)
        val messageText = getString(R.string.str_question_confirm_delete_card)
        val gotIt = requireActivity().getString(R.string.str_got_it)

        val cancelText = requireActivity().getString(R.string.cancel_txt)
        val builder =
            AlertDialog.Builder(
                requireActivity(),
                R.style.full_screen_dialog_with_dim
            )
        val root = DialogOptionalBinding.inflate(LayoutInflater.from(requireActivity()))
        builder.setView(root.root)
        root.txtOptionalDialogTitle.text = titleDialog
        root.btnOptionalDialogConfirm.setTypeface(root.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        root.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimary1
            )
        )
        root.imgOptionalDialog.setImageResource(R.drawable.ic_pay_attention)
        root.imgOptionalDialog.setVisible(true)
        // Confirming starts the delete request; cancel closes the dialog and keeps the card.
        root.btnOptionalDialogCancel.setVisible(true)
        root.btnOptionalDialogConfirm.text = gotIt
        root.btnOptionalDialogCancel.text = cancelText

        root.btnOptionalDialogConfirm.setOnClick {
            viewModel.deleteCard(card?.cardNumber ?: "")
            dialog!!.dismiss()
        }
        root.btnOptionalDialogCancel.setOnClick {
            dialog!!.dismiss()
        }
        dialog = root.txtOptionalDialogMessage.createDialog(messageText, builder, false)

        dialog.show()
    }

    /**
     * Back goes through the activity's back handling rather than the navigation controller that
     * the success dialogs use.
     */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    override fun getRightIconRes(): Int {
        return deleteIconRes
    }

    override fun getLeftIconRes(): Int {
        return backIconRes
    }

    /**
     * Builds this screen's binding from the fragment's own layoutInflater.
     */
    override fun inflateBinding(): EditBankCardBinding {
        return EditBankCardBinding.inflate(layoutInflater)
    }
}
