/*
 * Drives a card-to-card transfer form where the user enters a source card, destination card,
 * amount, expiry, CVV2 and second password, and submitting is allowed only once every field is
 * filled and the two cards differ. onViewCreated starts the card and bank loads on the view model,
 * wires listeners that move focus forward and trigger card validation at 16 digits, and subscribes
 * to the view model's LiveData streams. Validation results fill in holder names and pending expiry
 * and CVV2 values, and the bank list drives logo lookup by the card's six-digit prefix. Cards
 * chosen from a dialog, the favorites list or an activity result are written into the same fields,
 * each path first rejecting a card equal to the other side. A true submit result navigates to the
 * summary screen.
 */
package digital.neobank.features.cardToCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.platform.BaseBindingFragment
import digital.neobank.platform.custom_views.trimTextCardBank
import digital.neobank.databinding.FragmentCardToCardFormBinding
import digital.neobank.core.extentions.createBankCardsDialog
import digital.neobank.core.extentions.showErrorDialog
import digital.neobank.R
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankCardValidateResultDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.core.extentions.editTextToLong as getDouble
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.onTextChange as onTextChanged
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setFormattedAmountHint as setDefaultText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.getNormalizedText as text
import digital.neobank.features.cardToCard.CardToCardViewModel
import digital.neobank.features.smartTransaction.FavoriteDestinationAdapter
import digital.neobank.features.smartTransaction.SmartTransactionFavoriteListener

/**
 * navigationMenuRes and backIconRes hand the values of the private fields below to
 * BaseBindingFragment.
 */
class CardToCardFormFragment : BaseBindingFragment<CardToCardViewModel, FragmentCardToCardFormBinding>() {
    override fun navigationMenuRes(): Int {
        return navigationMenuRes
    }

    override fun backIconRes(): Int {
        return backIconRes
    }

    override fun createBinding(): FragmentCardToCardFormBinding {
        return FragmentCardToCardFormBinding.inflate(layoutInflater)
    }

    /**
     * Nothing in this class assigns it, so navigationMenuRes() always returns 0.
     */
    private var navigationMenuRes = 0
    private val backIconRes = R.drawable.ico_back
    /**
     * One adapter serves both the destination search results and the favorites list. Submitting an
     * empty list is how every path here clears the suggestions.
     */
    private val favoriteAdapter = FavoriteDestinationAdapter()
    /**
     * Recomputes the enabled state from the current field contents on every relevant change rather
     * than tracking it step by step. Card numbers are measured after trimTextCardBank strips
     * separators. A holder name only appears once a validation callback fills it, so typing 16
     * digits alone never enables submit.
     */
    private fun updateSubmitButton() {
        val isSourceValid = binding.etCardToCardSourceCard.trimTextCardBank.length >= 16 &&
                binding.tvCardToCardSourceName.text?.isNotEmpty() == true

        val isDestinationValid = binding.tvCardToCardDestinationName.text?.isNotEmpty() == true &&
                binding.etCardToCardDestinationCard.trimTextCardBank.length >= 16

        // Only lengths are checked, not value ranges. For example, month "3" fails, while month
        // "03" with year "05" passes.
        val isExpValid =
            binding.etCardToCardExpMoth.text().length >= 2 && binding.etCardToCardExpYear.text().length >= 2
        val isAmountValid = binding.etCardToCardAmount.text().isNotEmpty()
        val isSecondPasswordValid = binding.etCardToCardSecondPass.text().isNotEmpty()

        // At least 3 characters are required. The CVV2 listener moves focus on at 4, so both 3-
        // and 4-digit values are accepted.
        val isCvv2Valid = binding.etCardToCardCvv2.text().length >= 3

        // The final condition blocks identical trimmed source and destination numbers even when
        // every other field is complete.
        binding.btnSubmitCardToCard.setButtonEnabled(
            isSourceValid && isDestinationValid && isExpValid
                    && isAmountValid && isSecondPasswordValid && isCvv2Valid
                    && binding.etCardToCardSourceCard.trimTextCardBank != binding.etCardToCardDestinationCard.trimTextCardBank
        )
    }

    fun getFavoriteAdapter(): FavoriteDestinationAdapter = favoriteAdapter

    /**
     * dialog is declared before it is assigned so the action lambda can refer to it. The lambda
     * reads it only when the confirm button is pressed, which happens after the assignment.
     */
    private fun showSameCardError() {
        var dialog: AlertDialog? = null
        dialog = requireActivity().showErrorDialog(
            title = "خطا ",
            message = "کارت مقصد و مبدا نمی تواند یکسان باشد",
            action = {
                dialog!!.dismiss()
            },
            icon = R.drawable.ic_error, confirm = getString(R.string.confirm),
        )
        dialog?.show()
    }

    /**
     * Each picker button shows only while its card field is empty, so returning to the screen with
     * a card already filled keeps the button hidden.
     */
    override fun onResume() {
        super.onResume()
        binding.btnCardToCardSelectSourceCard.setVisible(
            binding.etCardToCardSourceCard.text.isNullOrEmpty()
        )
        binding.btnCardToCardSelectDestinationCard.setVisible(
            binding.etCardToCardDestinationCard.text.isNullOrEmpty()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_card_to_card))
        // Only starts the loads. The observers registered further down receive the results,
        // because LiveData hands its latest value to every new observer.
        viewModel().loadCards()

        // The hint is cleared while the field has focus and shows a mask placeholder once focus
        // leaves.
        binding.etCardToCardCvv2.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etCardToCardCvv2.hint = ""
            } else
                binding.etCardToCardCvv2.hint = "**"
        }
        viewModel().loadBanks()

        // The picked card comes back through onActivityResult and is matched there by this request
        // code.
        binding.btnCardToCardSelectDestinationCard.onClick {
            navigator().openCardSelectionForResult(
                this,
                false,
                SELECT_DESTICATION_CARD_REQUEST_CODE,
                getString(R.string.str_destination_card)
            )
        }


        // The source list is fetched by the view model and arrives through sourceCards(), where
        // showSourceCardPicker displays it.
        binding.btnCardToCardSelectSourceCard.onClick {
            viewModel().pickSourceCard()
        }

        // The request is built from the fields as they currently stand. The amount is read as a
        // Long and printed as a Double, so 150000 is sent as "150000.0". expDate puts the year
        // before the month, so year "05" and month "03" give "0503". Card numbers are sent both
        // trimmed and exactly as displayed.
        binding.btnSubmitCardToCard.onClick {
            onSubmitClicked(view)
            viewModel().submitCardToCard(
                CardToCardSubmitRequestDto(
                    amount = binding.etCardToCardAmount.getDouble().toDouble().toString(),
                    destinationDescription = binding.etCardToCardDescription.text.toString(),
                    cvv2 = binding.etCardToCardCvv2.text(),
                    sourceCardNo = binding.etCardToCardSourceCard.trimTextCardBank,
                    destinationCardNo = binding.etCardToCardDestinationCard.trimTextCardBank,
                    expDate = binding.etCardToCardExpYear.text() + binding.etCardToCardExpMoth.text(),
                    pin2 = binding.etCardToCardSecondPass.text(),
                    isSmartTransaction = false,
                    sourceCardNoWithDash = binding.etCardToCardSourceCard.text.toString(),
                    destinationCardNoWithDash = binding.etCardToCardDestinationCard.text.toString(),
                )
            )
        }
        // navigateToSummary ignores null and false, so only a true result leaves the form.
        viewModel().submitResult()
            .observe(viewLifecycleOwner, { navigateToSummary(view, it) })
        viewModel().getCardListLive()
            .observe(viewLifecycleOwner, { onBanksReceived(it) })
        viewModel().sourceCards()
            .observe(viewLifecycleOwner, { showSourceCardPicker(it) })
        // A null selection is skipped, so clearing the selection in the view model leaves the
        // fields untouched.
        viewModel().selectedSourceCard()
            .observe(viewLifecycleOwner, { it?.let { card -> fillCardDetails(card) } })
        viewModel().sourceCardValidation()
            .observe(viewLifecycleOwner, { onSourceCardValidated(it) })
        viewModel().getOtpSentLive()
            .observe(viewLifecycleOwner, { onOtpReceived(it) })
        // The OTP button is also shown by onOtpReceived and hidden by its own click handler.
        viewModel().countDownFinishedLive
            .observe(viewLifecycleOwner, { binding.btnCardToCardFormOtp.setVisible(true) })
        viewModel().destinationCardValidation()
            .observe(viewLifecycleOwner, { onDestinationCardValidated(it) })
        // Focus moves and validation fire only when the length is exactly 16, so each edit that
        // returns the number to 16 validates it again. The submit state is refreshed on every
        // change.
        binding.etCardToCardSourceCard.onTextChanged {
            when {
                binding.etCardToCardSourceCard.trimTextCardBank.length == 16 -> {
                    binding.etCardToCardDestinationCard.requestFocus()
                    viewModel().validateCardNumber(binding.etCardToCardSourceCard.trimTextCardBank)
                }
            }
            updateSubmitButton()
        }

        binding.etCardToCardDestinationCard.onTextChanged {
            when {
                binding.etCardToCardDestinationCard.trimTextCardBank.length == 16 -> {
                    binding.etCardToCardAmount.requestFocus()
                    viewModel().validateCardWithMessage(binding.etCardToCardDestinationCard.trimTextCardBank)
                }
            }
            updateSubmitButton()
            // it is the text passed by onTextChanged. Lengths 4 to 15 search the view model with
            // the trimmed number, and any other length clears the suggestion list.
            if (it.length in 4..15) {
                viewModel().searchCards(binding.etCardToCardDestinationCard.trimTextCardBank)
            } else {
                getFavoriteAdapter().submitItems(emptyList())
            }
        }

        // Leaving the destination field hides the suggestions.
        binding.etCardToCardDestinationCard.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                getFavoriteAdapter().submitItems(emptyList())
            }
        }

        binding.rvCardToCardFavorites.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = favoriteAdapter
        }

        // Choosing a favorite writes its number into the destination field and then empties the
        // list.
        favoriteAdapter.setListener(object : SmartTransactionFavoriteListener {
            override fun onFavoriteSelected(selected: FavoriteDestiantionDto) {
            binding.etCardToCardDestinationCard.setText(selected.number)
            getFavoriteAdapter().submitItems(emptyList())
            }
            override fun onFavoriteToggled(checked: Boolean) {}
        })

        binding.etCardToCardAmount.setDefaultText("")

        binding.etCardToCardCvv2.onTextChanged {
            // A fourth CVV2 digit moves focus to the month. A 3-digit CVV2 leaves focus where it
            // is.
            if (binding.etCardToCardCvv2.text().length == 4) {
                binding.etCardToCardExpMoth.requestFocus()
            }
            updateSubmitButton()
        }

        binding.etCardToCardSecondPass.onTextChanged {
            updateSubmitButton()
        }

        binding.etCardToCardAmount.onTextChanged {
            updateSubmitButton()
        }

        // Month, year and second password form a focus chain that advances after two characters in
        // each field.
        binding.etCardToCardExpMoth.onTextChanged {
            if (binding.etCardToCardExpMoth.text().length == 2) {
                binding.etCardToCardExpYear.requestFocus()
            }
            updateSubmitButton()
        }

        binding.etCardToCardExpYear.onTextChanged {
            if (binding.etCardToCardExpYear.text().length == 2) {
                binding.etCardToCardSecondPass.requestFocus()
            }
            updateSubmitButton()
        }
    }


    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Only results returned with RESULT_OK are handled. results[0] is the card number, and it is
     * compared with dashes removed against the other card. A destination result uses only the
     * number. A source result also carries year, month and CVV2 at indexes 1 to 3, so a string of
     * the form number,year,month,cvv2 fills those four fields in that order.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 87: destination card picked, 32: source card picked; the result is a comma separated list
        if (requestCode == SELECT_DESTICATION_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val results = data?.data.toString().split(",")
            if (results[0].replace("-", "") == binding.etCardToCardSourceCard.trimTextCardBank) {
                showSameCardError()
            } else
                binding.etCardToCardDestinationCard.setText(results[0].replace("-", ""))
        } else if (requestCode == SELECT_SOURCE_CARD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val results = data?.data.toString().split(",")
            if (results[0].replace("-", "") == binding.etCardToCardDestinationCard.trimTextCardBank) {
                showSameCardError()
            } else {
                binding.etCardToCardSourceCard.setText(results[0])
                binding.etCardToCardExpYear.setText(results[1])
                binding.etCardToCardExpMoth.setText(results[2])
                binding.etCardToCardCvv2.setText(results[3])
                binding.etCardToCardDestinationCard.requestFocus()
                binding.etCardToCardSourceCard.setText(results[0])
                binding.etCardToCardExpYear.setText(results[1])
                binding.etCardToCardExpMoth.setText(results[2])
                binding.etCardToCardCvv2.setText(results[3])
            }
        }
    }

    override fun getNavigatorMember() {
    }

    /**
     * The navigation action is used only when the flag is true.
     */
    private fun navigateToSummary(view: View, it: Boolean?) {
        if (it != null && it) {
            Navigation.findNavController(view)
                .navigate(R.id.action_card_to_card_form_screen_to_card_to_card_summery_screen)
        }
    }

    /**
     * Runs on each emission of the bank list. It sets logos for whatever is already typed and
     * attaches handlers that reset dependent fields when a card number changes. It then applies
     * any pending source text from the view model once and resets it to empty, so a later emission
     * does not apply it again.
     */
    private fun onBanksReceived(banks: List<BankDto>) {
        // مشخص کردن لوگو بانک مبدا
        updateSourceBankLogo(banks)
        // Any change to the source number invalidates the previous card. The holder name, expiry,
        // CVV2 and second password are cleared, the OTP button is hidden and greyed, and the logo
        // is recomputed from the new prefix.
        binding.etCardToCardSourceCard.onTextChanged {
            binding.btnCardToCardFormOtp.setVisible(false)
            binding.tvCardToCardSourceName.setText("")
            binding.tvCardToCardSourceName.setVisible(false)
            binding.btnCardToCardFormOtp.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorLightGray
                )
            )
            binding.etCardToCardExpMoth.setText("")
            binding.etCardToCardSecondPass.setText("")
            binding.etCardToCardExpYear.setText("")
            binding.etCardToCardCvv2.setText("")
            binding.imgCardToCardSourceCard.visibility = View.GONE
            binding.btnCardToCardSelectSourceCard.setVisible(binding.etCardToCardSourceCard.text.isNullOrEmpty())
            updateSourceBankLogo(banks)
            // Favorites returned by the view model are joined with this bank list before being
            // shown in the adapter.
            viewModel().getCardNumber()
                .observe(viewLifecycleOwner, { favorites -> mergeFavoritesWithBanks(banks, favorites) })
        }
        updateDestinationBankLogo(banks)
        // Changing the destination clears its holder name and logo until a new validation and
        // prefix match fill them again.
        binding.etCardToCardDestinationCard.onTextChanged {
            binding.tvCardToCardDestinationName.setText("")
            binding.tvCardToCardDestinationName.setVisible(false)
            binding.imgCardToCardDestinationCard.visibility = View.GONE
            binding.btnCardToCardSelectDestinationCard.setVisible(binding.etCardToCardDestinationCard.text.isNullOrEmpty())
            updateDestinationBankLogo(banks)
        }
        if (!viewModel().getPendingText().isNullOrEmpty()) {
            binding.etCardToCardSourceCard.setText(viewModel().getPendingText())
        }
        viewModel().setPendingText("")
    }

    /**
     * The first callback handles a chosen card. The second only dismisses the dialog and returns
     * an empty string.
     */
    private fun showSourceCardPicker(list: List<BankCardDto>) {
        var dialog: AlertDialog? = null
        dialog = createBankCardsDialog(requireContext(), getString(R.string.source_card), list,
            {
                dialog?.dismiss()
                if (it.cardNumber?.replace("-", "") == binding.etCardToCardDestinationCard.trimTextCardBank) {
                    showSameCardError()
                } else {
                    // The number is set first, because a change to the source number clears
                    // expiry, CVV2 and second password (see onBanksReceived). Setting those fields
                    // afterwards keeps them.
                    binding.etCardToCardSourceCard.setText(it.cardNumber)
                    binding.etCardToCardExpYear.setText(it.expirationYear)
                    binding.etCardToCardExpMoth.setText(it.expirationMonth)
                    binding.etCardToCardCvv2.setText(it.cvv2)
                    binding.etCardToCardDestinationCard.requestFocus()
                }
            },
            {
                dialog?.dismiss()
                ""
            })
        dialog.show()
    }

    /**
     * Fills the fields only when the source field is empty. If a number is already there, it is
     * left as is and the expiry, CVV2 and second password fields are cleared instead.
     */
    private fun fillCardDetails(dto: BankCardDto) {
        if (binding.etCardToCardSourceCard.trimTextCardBank.isEmpty()) {
            binding.etCardToCardSourceCard.setText(dto.cardNumber)
            binding.etCardToCardExpYear.setText(dto.expirationYear)
            binding.etCardToCardExpMoth.setText(dto.expirationMonth)
            binding.etCardToCardCvv2.setText(dto.cvv2)
            binding.etCardToCardDestinationCard.requestFocus()
        } else {
            binding.etCardToCardExpMoth.setText("")
            binding.etCardToCardSecondPass.setText("")
            binding.etCardToCardExpYear.setText("")
            binding.etCardToCardCvv2.setText("")
        }
    }

    /**
     * The same-card check runs even when dto is null and does not stop the rest, so a non-null
     * result still fills the holder name. When isManageable is true, the OTP button is shown in
     * the accent colour.
     */
    private fun onSourceCardValidated(dto: BankCardValidateResultDto?) {
        if (binding.etCardToCardSourceCard.trimTextCardBank == binding.etCardToCardDestinationCard.trimTextCardBank) {
            showSameCardError()
        }
        dto?.let {
            binding.tvCardToCardSourceName.setVisible(true)
            binding.tvCardToCardSourceName.setText(it.title)
            if (it.isManageable == true) {
                binding.btnCardToCardFormOtp.setVisible(true)
                binding.btnCardToCardFormOtp.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
            }
            // Pending values held by the view model are applied only when non-empty, then all
            // three are reset so they are used once.
            if (viewModel().pendingCvv2.isNotEmpty()) {
                binding.etCardToCardCvv2.setText(viewModel().pendingCvv2)
            }
            if (viewModel().pendingExpYear.isNotEmpty()) {
                binding.etCardToCardExpYear.setText(viewModel().pendingExpYear)
            }
            if (viewModel().pendingExpMonth.isNotEmpty()) {
                binding.etCardToCardExpMoth.setText(viewModel().pendingExpMonth)
            }
            viewModel().pendingExpMonth = ""
            viewModel().pendingCvv2 = ""
            viewModel().pendingExpYear = ""
            updateSubmitButton()
            // The click handler is set again on each validation, so it fetches details for the
            // card in this result.
            binding.btnCardToCardFormOtp.onClick {
                viewModel().fetchCardDetails(dto.card ?: "")
                binding.btnCardToCardFormOtp.setVisible(false)
            }
        }
    }

    /**
     * The same-card check runs before and independently of the result handling, as it does for the
     * source card.
     */
    private fun onDestinationCardValidated(dto: BankCardValidateResultDto?) {
        if (binding.etCardToCardSourceCard.trimTextCardBank == binding.etCardToCardDestinationCard.trimTextCardBank) {
            showSameCardError()
        }
        dto?.let {
            // The validated card number is written into the field only if the field is empty when
            // the result arrives.
            if (binding.etCardToCardDestinationCard.getPlainText().isEmpty()) {
                binding.etCardToCardDestinationCard.setText(dto.card)
            }
            binding.tvCardToCardDestinationName.setText(it.title)
            binding.tvCardToCardDestinationName.setVisible(true)
            updateSubmitButton()
        }
    }

    /**
     * A received OTP goes into the second-password field, and the OTP button is shown again.
     */
    private fun onOtpReceived(dto: OtpResultDto?) {
        dto?.let {
            binding.etCardToCardSecondPass.setText(it.otp)
            binding.btnCardToCardFormOtp.setVisible(true)
        }
    }

    /**
     * Each favorite is given the bank whose id equals its bankId. The entries are changed in
     * place. Favorites with no match are kept with bankDto unchanged, and a null list leaves the
     * adapter empty.
     */
    private fun mergeFavoritesWithBanks(
        list: List<BankDto>,
        list1: List<FavoriteDestiantionDto>?
    ) {
        val finalList = ArrayList<FavoriteDestiantionDto>()
        finalList.clear()
        list1?.forEach { fav ->
            val dto = list.find { fav.bankId == it.id }
            if (dto != null) {
                fav.bankDto = dto
            }
            finalList.add(fav)
        }
        getFavoriteAdapter().submitItems(finalList)
    }

    /**
     * Lookup needs at least six trimmed digits, and those first six must appear in a bank's
     * cardPrefixes. The logo is hidden before the search and shown only on a match, and the view
     * model is told the destination bank only on a match. Below six digits nothing changes here,
     * which is why the text handlers hide the old logo themselves.
     */
    private fun updateDestinationBankLogo(list: List<BankDto>) {
        if (binding.etCardToCardDestinationCard.trimTextCardBank.length > 5) {
            // the bank is found by the first six digits of the card number
            val bank = list.find {
                it.cardPrefixes.contains(binding.etCardToCardDestinationCard.trimTextCardBank.substring(0, 6))
            }
            binding.imgCardToCardDestinationCard.visibility = View.GONE
            if (bank == null) {
                return
            }
            binding.imgCardToCardDestinationCard.visibility = View.VISIBLE
            binding.imgCardToCardDestinationCard.loadUrlImageWithCallback(bank.logo ?: "")
            viewModel().setDestinationBankValue(bank)
        }
    }

    /**
     * Mirrors the destination lookup, but for the source card, passing the matched bank to
     * updateSourceBank.
     */
    private fun updateSourceBankLogo(list: List<BankDto>) {
        if (binding.etCardToCardSourceCard.trimTextCardBank.length > 5) {
            // the bank is found by the first six digits of the card number
            val bank = list.find {
                it.cardPrefixes.contains(binding.etCardToCardSourceCard.trimTextCardBank.substring(0, 6))
            }
            binding.imgCardToCardSourceCard.visibility = View.GONE
            if (bank == null) {
                return
            }
            binding.imgCardToCardSourceCard.visibility = View.VISIBLE
            binding.imgCardToCardSourceCard.loadUrlImageWithCallback(bank.logo ?: "")
            viewModel().updateSourceBank(bank)
        }
    }

}
