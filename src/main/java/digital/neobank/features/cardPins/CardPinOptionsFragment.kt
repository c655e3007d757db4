/*
 * Drives a settings screen with two toggles for a selected bank card: one for OTP quick access,
 * which is changed through the view model for that card's id, and one for the card-pin flag held
 * by the view model. A tap on either row or either switch opens a confirmation dialog that cannot
 * be dismissed any other way. Confirm commits the switch's state and cancel flips it back. A third
 * row navigates on with the card and the pin-type extra from the host activity's intent. Click
 * handlers are installed inside the selected-card observer, so they act on the card from the
 * latest non-null emission.
 */
package digital.neobank.features.cardPins

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ToggleSettingsBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.platform.BaseFragment

class CardPinOptionsFragment : BaseFragment<CardPinViewModel, ToggleSettingsBinding>() {
    /**
     * No left toolbar icon; the right icon is a back arrow whose click is routed to
     * handleRightClick.
     */
    override fun getLeftIconRes() = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back
    override fun inflateBinding() = ToggleSettingsBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        // The pin-type extra is removed from the activity intent only when its value is
        // "EXTRA_BANK_CARD_FIXED_PIN1". After that, the third-row navigation reads the extra again
        // and passes null for that key.
        val type = activity?.intent?.hasExtra("EXTRA_BANK_CARD_PIN_TYPE") == true
        if (type){
            val value = activity?.intent?.getStringExtra("EXTRA_BANK_CARD_PIN_TYPE")
            if (value== "EXTRA_BANK_CARD_FIXED_PIN1"){
                activity?.intent?.removeExtra("EXTRA_BANK_CARD_PIN_TYPE")
            }
        }

        viewModel.selectedCardLiveData.observe(viewLifecycleOwner, { card ->
            if (card != null) {
                // The quick-access switch starts from the card's stored status, and the pin switch
                // starts from the view model's flag rather than from the card.
                binding.firstSwitch.isChecked = card.otpQuickAccessStatus
                binding.secondSwitch.isChecked = viewModel.isCardPinEnabled

                // A row tap flips the switch before the dialog opens, so the dialog picks its
                // wording from the state the user is asking for.
                binding.firstLayout.setOnDebouncedClickListener {
                    binding.firstSwitch.isChecked = !binding.firstSwitch.isChecked
                    showOtpQuickAccessDialog(card)
                }

                binding.thirdLayout.setOnDebouncedClickListener {
                    findNavController().navigate(
                        R.id.to_card_pin_options_fragment,
                        bundleOf(
                            CardPinsEntitiesKt.CARD_MODEL to card,
                            "EXTRA_BANK_CARD_PIN_TYPE" to activity?.intent?.getStringExtra("EXTRA_BANK_CARD_PIN_TYPE")
                        )
                    )
                }

                // A tap on the switch itself already toggles it, so the switch is not flipped
                // again here before the dialog opens.
                binding.firstSwitch.setOnDebouncedClickListener {
                    showOtpQuickAccessDialog(card)
                }

                binding.secondLayout.setOnDebouncedClickListener {
                    binding.secondSwitch.isChecked = !binding.secondSwitch.isChecked

                    showAutomaticSendingDialog()
                }

                binding.secondSwitch.setOnDebouncedClickListener {
                    showAutomaticSendingDialog()
                }
            }
        })
    }

    /**
     * The right toolbar icon acts as a system back press on the host activity.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Nothing is sent when the card has no id.
     */
    private fun updateOtpQuickAccess(otpRequestCard: BankCardDto) {
        if (otpRequestCard.id != null) {
            // The requested status is the inverse of the card's stored status, not the switch's
            // state. For example, a stored true sends false.
            viewModel.changeOtpQuickAccess(
                checkQuickAccess = !otpRequestCard.otpQuickAccessStatus,
                otpLine = otpRequestCard.pinExpiryActivated,
                cardId = otpRequestCard.id!!
            )
            // The observer is bound to the fragment lifecycle, and each call adds another
            // observer. Every emission sets both the switch and the card's stored status from the
            // result.
            viewModel.digitalCardLiveData.observe(this, { result ->
                binding.firstSwitch.isChecked = result.isOtpQuickAccessPermitted
                // Writing the result back keeps the stored status current, so the next request
                // inverts the latest permitted value.
                otpRequestCard.otpQuickAccessStatus = result.isOtpQuickAccessPermitted
            })
        }
    }

    /**
     * The switch has already been toggled when this runs. Unchecked shows the disable title,
     * message and button, and checked shows the enable ones.
     */
    private fun showOtpQuickAccessDialog(otpRequestCard: BankCardDto) {
        val desc: String
        val title: String
        val pos: String
        if (!binding.firstSwitch.isChecked) {
            pos = getString(R.string.disable)
            title = getString(R.string.otp_quick_access_disable_title)
            desc = getString(R.string.otp_quick_access_disable_message)
        } else {
            pos = getString(R.string.enable)
            title = getString(R.string.otp_quick_access_enable_title)
            desc = getString(R.string.otp_quick_access_enable_message)
        }

        // The handlers below capture this variable. It is assigned before show(), so the non-null
        // assertions in the click handlers hold once a button can be pressed.
        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val iconRes = R.drawable.ic_optional_dialog
        val negative = getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        // The dialog image is set and made visible only for a non-zero drawable resource.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = pos
        dialogBinding.btnOptionalDialogCancel.text = negative
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            updateOtpQuickAccess(otpRequestCard)
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Revert the switch to its state before the user's tap
            binding.firstSwitch.isChecked = !binding.firstSwitch.isChecked
            alertDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = desc
        // With back and outside taps disabled, the dialog closes only through its two buttons, so
        // every toggle ends either committed or reverted.
        builder.setCancelable(false)
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }

    /**
     * Confirms the card-pin toggle. The title is the same in both states, and only the message and
     * the button label follow the switch.
     */
    private fun showAutomaticSendingDialog() {
        val desc: String
        val title: String
        val pos: String
        if (!binding.secondSwitch.isChecked) {
            pos = getString(R.string.disable)
            title = getString(R.string.automatic_sending_title)
            desc = getString(R.string.automatic_sending_disable_message)
        } else {
            pos = getString(R.string.enable)
            title = getString(R.string.automatic_sending_title)
            desc = getString(R.string.automatic_sending_enable_message)
        }

        var alertDialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val iconRes = R.drawable.ic_optional_dialog
        val negative = getString(R.string.cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = pos
        dialogBinding.btnOptionalDialogCancel.text = negative
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // The switch's current state is passed straight to the view model, while the OTP flow
            // derives its value from the card's stored status.
            viewModel.setCardPinEnabled(binding.secondSwitch.isChecked)
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Revert the switch to its state before the user's tap
            binding.secondSwitch.isChecked = !binding.secondSwitch.isChecked
            alertDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = desc
        builder.setCancelable(false)
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }

}
