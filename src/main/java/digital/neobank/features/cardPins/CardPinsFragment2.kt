/*
 * Shows the PIN options for the card the view model currently selects and routes each tap.
 * Forgot-PIN and change-PIN open the same PIN entry screen with a different type argument, and
 * dynamic PIN asks the view model for an OTP before opening its own screen. The PIN-expiry switch
 * is flipped first, and then a confirmation dialog reads its new state. Cancel flips the switch
 * back. Confirm sends the inverse of the card's flag, and the response then sets the switch.
 */
package digital.neobank.features.cardPins

import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.CardPinsBinding
import digital.neobank.databinding.DialogStyledExtrasBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.myCards.ChangeCardOtpQuickAccessSettingResponseDto
import digital.neobank.platform.BaseFragment

class CardPinsFragment2 : BaseFragment<CardPinViewModel, CardPinsBinding>() {

    // No left icon is shown on this screen
    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.card_pins_right_icon

    override fun inflateBinding(): CardPinsBinding = CardPinsBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        // Listeners are set inside the observer, so each emission rebinds them to the newest card.
        // A null card leaves the earlier listeners and switch state as they were.
        viewModel.selectedCardLiveData.observe(viewLifecycleOwner, { dto ->
            if (dto != null) {

                binding.clBankCardPin1ForgotPin.setOnDebouncedClickListener {
                    navigateToForgotPin(dto, this)
                }

                // The switch is synced to the card on every emission, which overrides any local
                // flip that has not been confirmed.
                binding.switchQuickRefrence.isChecked = dto.pinExpiryActivated
                binding.clBankCardChangePin1.setOnDebouncedClickListener {
                    navigateToChangePin(dto, this)
                }
                binding.clDynamicPin1.setOnDebouncedClickListener {
                    navigateToDynamicPin(this, dto)
                }
                // Tapping the row flips the switch by hand, matching what a tap on the switch does
                // by itself, so both paths reach showConfirmDialog with the switch already showing
                // the requested state.
                binding.clQuickAccess.setOnDebouncedClickListener {
                    toggleQuickRefrence(this, dto)
                }
                binding.switchQuickRefrence.setOnDebouncedClickListener {
                    onPinExpiryClicked(this, dto)
                }
            }
        })
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Requests the opposite of the card's current flag and passes its OTP quick access status
     * unchanged. A card without an id sends nothing, and the switch stays flipped.
     */
    private fun updatePinExpiry(dto: BankCardDto) {
        if (dto.id != null) {
            viewModel.changeOtpQuickAccess(
                dto.otpQuickAccessStatus,
                !dto.pinExpiryActivated,
                dto.id
            )
            // The result arrives through digitalCardLiveData, observed here with the fragment as
            // owner, and applyPinExpiryChange applies it.
            viewModel.digitalCardLiveData.observe(this, { response ->
                applyPinExpiryChange(this, dto, response)
            })
        }
    }

    private fun showConfirmDialog(dto: BankCardDto) {
        val auction: String
        val titleText: String
        val descriptionText: String

        // The tap has already flipped the switch, so unchecked means expiry is being turned off.
        // For example, with expiry on, a tap turns the switch off and the dialog shows the off
        // texts.
        if (!binding.switchQuickRefrence.isChecked) {
            //Deactivate PinExpiry
            auction = getString(R.string.pinExpiryOffConfirm)
            titleText = getString(R.string.pinExpiryOffTitle)
            descriptionText = getString(R.string.pinExpiryOffDescription)
        } else {
            //Activate PinExpiry
            auction = getString(R.string.pinExpiryOnConfirm)
            titleText = getString(R.string.pinExpiryOnTitle)
            descriptionText = getString(R.string.pinExpiryOnDescription)
        }

        // Declared before the listeners so they can dismiss it. It is assigned by create() before
        // show(), so no button can be clicked while it is null.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val dialogIcon = R.drawable.pin_expiry_dialog_icon
        val message = getString(R.string.cancelButtonText)
        val color = R.color.confirmTextColor

        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
        // This local binding shadows the fragment's, so the cancel listener uses this.binding to
        // reach the switch.
        val binding = DialogStyledExtrasBinding.inflate(activity.layoutInflater)
        builder.setView(binding.root)
        binding.detailText.text = titleText
        binding.btnOptionalDialogConfirm.setTypeface(binding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, color))

        if (dialogIcon != 0) {
            binding.imgOptionalDialog.setImageResource(dialogIcon)
            binding.imgOptionalDialog.setVisible(true)
        }
        binding.btnOptionalDialogConfirm.text = auction
        binding.btnOptionalDialogCancel.text = message
        binding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Confirm keeps the flipped switch until the response sets the final state.
            updatePinExpiry(dto)
            dialog!!.dismiss()

        }
        binding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Revert the switch to its state before the click
            this.binding.switchQuickRefrence.isChecked = !this.binding.switchQuickRefrence.isChecked
            dialog!!.dismiss()

        }
        binding.captionText.text = descriptionText
        // The dialog can only close through a button, so the switch is never left flipped without
        // a choice.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    companion object {

        /**
         * The forgot and change paths differ only in the type string that the PIN entry screen
         * receives.
         */
        private fun navigateToForgotPin(dto: BankCardDto, fragment: CardPinsFragment2) {
            val bundle = Bundle().apply {
                putParcelable(CardPinsEntitiesKt.CARD_MODEL, dto)
                putString("type", "FORGOT")
                putString("description", fragment.getString(R.string.pinScreenDescription))
            }
            fragment.findNavController().navigate(R.id.pinEntryDestination, bundle)
        }

        private fun navigateToChangePin(dto: BankCardDto, fragment: CardPinsFragment2) {
            val bundle = Bundle().apply {
                putParcelable(CardPinsEntitiesKt.CARD_MODEL, dto)
                putString("type", "CHANGE")
                putString("description", fragment.getString(R.string.pinScreenDescription))
            }
            fragment.findNavController().navigate(R.id.pinEntryDestination, bundle)
        }

        private fun navigateToDynamicPin(
            fragment: CardPinsFragment2,
            dto: BankCardDto
        ) {
            // A card without an id fetches nothing; the screen still opens.
            dto.id?.let { fragment.viewModel.fetchOtpResult(it) }
            fragment.findNavController()
                .navigate(
                    CardPinsFragmentDirections.actionCardPinsFragmentToPin1DynamicScreen(dto)
                )
        }

        private fun toggleQuickRefrence(fragment: CardPinsFragment2, dto: BankCardDto) {
            fragment.binding.switchQuickRefrence.isChecked = !fragment.binding.switchQuickRefrence.isChecked
            fragment.showConfirmDialog(dto)
        }

        private fun onPinExpiryClicked(fragment: CardPinsFragment2, dto: BankCardDto) {
            fragment.showConfirmDialog(dto)
        }

        private fun applyPinExpiryChange(
            fragment: CardPinsFragment2,
            dto: BankCardDto,
            response: ChangeCardOtpQuickAccessSettingResponseDto
        ) {
            // The switch follows the response, while the card's flag is inverted locally so the
            // next request asks for the opposite again. For example, with the flag true, the
            // request sends false, a false response turns the switch off, and the flag becomes
            // false.
            fragment.binding.switchQuickRefrence.isChecked = response.pinExpiryActivated
            dto.pinExpiryActivated = !dto.pinExpiryActivated
        }
    }
}
