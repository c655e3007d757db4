/*
 * Lets the user type a bank card's number, expiry and holder name while a card preview fills in
 * live, then has the view model validate the number and adds the card once the user confirms the
 * returned owner and bank. Control runs from loadBanks into the bankList observer, which refills
 * the local banks list that the number listener and the confirm dialog read for the bank lookup.
 * Submit calls validateCard and disables the button. A validation result opens the confirm dialog,
 * whose confirm calls addBankCard, and submitSuccess then opens a dialog that navigates up. A
 * failure only re-enables the button.
 */
package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.CardDesignInfo
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.core.extentions.applyStyleFirst as applyCardFont
import digital.neobank.core.extentions.getString as getTextValue
import digital.neobank.core.extentions.loadUrlImageWithCallback as loadImage
import digital.neobank.core.extentions.setTintColorStateListFromString as setBackgroundColorHex
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.onTextChange as setOnTextChanged
import digital.neobank.platform.BaseBindingFragment as BaseFragment
import digital.neobank.features.myCards.CardsViewModel as EditBankCardViewModel
import digital.neobank.databinding.FragmentAddBankCardBinding

class AddBankCardFragment : BaseFragment<EditBankCardViewModel, FragmentAddBankCardBinding>() {

    override fun navigationMenuRes() = 0

    override fun backIconRes(): Int = R.drawable.ico_back

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun createBinding() = FragmentAddBankCardBinding.inflate(layoutInflater)
    override fun clearViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_add_card))
        // The preview's swipe layout is locked against clicks and every swipe direction, so it
        // stays a static picture of the card.
        binding.itemBankCard.swipeLayout.isClickable = false
        binding.itemBankCard.swipeLayout.isClickToClose = false
        binding.itemBankCard.swipeLayout.isLeftSwipeEnabled = false
        binding.itemBankCard.swipeLayout.isBottomSwipeEnabled = false
        binding.itemBankCard.swipeLayout.isRightSwipeEnabled = false
        binding.itemBankCard.tvBankCardId.applyCardFont(requireContext())
        binding.itemBankCard.tvBankCardCVV2.applyCardFont(requireContext())
        binding.itemBankCard.tvBankCardExpirationTime.applyCardFont(requireContext())

        // The bank list, loaded as the screen opens (the observer below starts from it).
        viewModel.loadBanks()

        // Each emission of the bank list replaces the list used by the single text listener and
        // the single validation result observer registered below.
        var banks = emptyList<BankDto>()
        viewModel.bankList.observe(viewLifecycleOwner) { list ->
            banks = list
            // An empty emission requests the list again, so loading repeats until a non-empty list
            // arrives.
            if (banks.isEmpty()) {
                viewModel.loadBanks()
            }
        }
        binding.etAddBankCardNo.setOnTextChanged {
            // Only the first six digits select the bank, and lookup starts only once more than
            // six are typed; an unmatched prefix resets the preview to the placeholder.
            if (binding.etAddBankCardNo.getTrimTextCardBank().length > 6) {
                // For example, trimmed input "1234567" gives the prefix "123456", which must
                // appear in a bank's cardPrefixes to match.
                val cardNumber = binding.etAddBankCardNo.getTrimTextCardBank().substring(0, 6)
                val bank =
                    banks.find { it.cardPrefixes.contains(cardNumber) }
                binding.itemBankCard.tvBankName.text = bank?.name ?: ""
                binding.itemBankCard.imgBankCardLogo.loadImage(
                    bank?.logo ?: "",
                    R.drawable.ic_bank_logo_place_holder
                )
                // A matched bank tints the preview with its startColor, and a miss falls back to
                // the same grey used by the else branch.
                binding.itemBankCard.clBankCardContainer.setBackgroundColorHex(bank?.startColor ?: "#CBD2D6")
            } else {
                binding.itemBankCard.tvBankName.text = ""
                binding.itemBankCard.imgBankCardLogo.setImageResource(R.drawable.ic_bank_logo_place_holder)
                binding.itemBankCard.clBankCardContainer.setBackgroundColorHex("#CBD2D6")
            }
        }
        // A result held from an earlier validation (on this or the edit screen) is cleared first, so
        // it opens no confirm dialog on its own.
        viewModel.cardValidationResult.value = null
        // Null results, including the one set just above, are ignored inside showConfirmDialog.
        viewModel.cardValidationResult.observe(viewLifecycleOwner) { result ->
            showConfirmDialog(banks, result)
        }

        binding.btnSubmitAddBankCard.setDebouncedClickListener {
            // The button stays disabled until a validation result or a failure re-enables it,
            // which blocks repeated requests in the meantime.
            viewModel.validateCard(binding.etAddBankCardNo.getTrimTextCardBank())
            binding.btnSubmitAddBankCard.setButtonEnabled(false)
        }

        viewModel.failureEvent.observe(viewLifecycleOwner) { failure ->
            binding.btnSubmitAddBankCard.setButtonEnabled(true)
        }

        viewModel.submitSuccess.observe(viewLifecycleOwner) { success ->
            showSuccessDialog(view, success)
        }

        binding.etAddBankCardNo.setOnTextChanged { str ->
            binding.itemBankCard.tvBankCardId.text = str
            if (binding.etAddBankCardNo.getTrimTextCardBank().length == 16)
                binding.etAddBankCardExpMoth.requestFocus()
            updateSubmitButton()
        }

        binding.etAddBankCardHolderName.setOnTextChanged {
            updateSubmitButton()
        }

        binding.etAddBankCardExpMoth.setOnTextChanged { str ->
            if (binding.etAddBankCardExpMoth.getTextValue().length == 2) {
                binding.etAddBankCardExpYear.requestFocus()
                binding.itemBankCard.tvBankCardExpirationTime.text =
                    "${binding.etAddBankCardExpYear.getTextValue()}/$str"
            }
            updateSubmitButton()
        }

        binding.etAddBankCardExpYear.setOnTextChanged { str ->
            if (binding.etAddBankCardExpYear.getTextValue().length == 2) {
                binding.etAddBankCardHolderName.requestFocus()
                // The same year/month order is built here, so finishing either field last produces
                // the same preview text.
                binding.itemBankCard.tvBankCardExpirationTime.text =
                    "$str/${binding.etAddBankCardExpMoth.getTextValue()}"
            }
            updateSubmitButton()
        }

        binding.etAddBankCardHolderName.setOnTextChanged { str ->
            binding.itemBankCard.tvBankCardHolderName.text = "$str"
        }
    }

    private fun updateSubmitButton() {
        // Only the lengths are checked, not the values. A 15-character number or a one-digit month
        // keeps the button disabled, and a month such as "99" passes.
        val allFilled = binding.etAddBankCardNo.getTrimTextCardBank().length >= 16 &&
                binding.etAddBankCardExpMoth.getTextValue().length >= 2 &&
                binding.etAddBankCardExpYear.getTextValue().length >= 2 &&
                binding.etAddBankCardHolderName.getTextValue().isNotEmpty()
        binding.btnSubmitAddBankCard.setButtonEnabled(allFilled)
    }

    private fun showConfirmDialog(
        bankList: List<BankDto>,
        data: BankCardValidateResultDto?
    ) {
        // A null comes from the reset in onViewCreated, so only a real validation response opens
        // the dialog.
        if (data == null) return
        // This undoes the disabling done by the submit click, so the user can submit again after
        // cancelling.
        binding.btnSubmitAddBankCard.setButtonEnabled(true)
        // The bank is matched by id against the latest list, and BankDto.createDefault() is used
        // when the list is empty or has no such id.
        val bank = bankList.firstOrNull { it.id == data.bankId } ?: BankDto.createDefault()
        val message =
            "کارت  به شماره ${data.card}  متعلق به ${data.title}  در بانک ${bank.name} می باشد، آیا صحت این اطلاعات را تایید می کنید؟"
        // On confirm, the card number and bank id come from the validation result, while the
        // holder name, expiry and default flag are read from the fields at that moment. The card
        // is sent with ACTIVATED status through addBankCard.
        val dialog = this.provideBaseActionDialog(
            title = getString(R.string.str_confirm_add_bank_title),
            btnConfirm = getString(R.string.str_got_it),
            imageDrawable = R.drawable.ic_info_,
            onConfirmClicked = { dialog ->
                val data = BankCardDto(
                    0.0,
                    "",
                    data.bankId,
                    "",
                    data.card,
                    binding.etAddBankCardHolderName.getTextValue(),
                    CardDesignInfo.empty(),
                    binding.etAddBankCardExpMoth.getTextValue(),
                    binding.etAddBankCardExpYear.getTextValue(),
                    false,
                    binding.cbBankCardDefault.isChecked,
                    bank = null,
                    status = DigitalBankCardStatus.ACTIVATED,
                    "",
                    false
                )
                viewModel.addBankCard(data)
                dialog.dismiss()

            },
            onCancelClicked = { dialog ->
                dialog.dismiss()
            },
            optionalMessage = message
        )
        dialog.show()
    }

    private fun showSuccessDialog(
        view: View,
        success: Boolean?
    ) {
        // A null value is skipped, so no success dialog is shown for it.
        if (success == null) return
        val dialog = this.provideBaseActionDialog(
            title = getString(R.string.str_add_card),
            btnConfirm = getString(R.string.str_got_it),
            imageDrawable = R.drawable.ic_successfull,
            onConfirmClicked = { dialog ->
                Navigation.findNavController(view).navigateUp()
                dialog.dismiss()

            },
            onCancelClicked = { dialog ->

            },
            optionalMessage = getString(R.string.str_add_bank_card)
        )
        dialog.show()
    }
}
