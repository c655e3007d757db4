/*
 * Shows the first step of a card PIN setup for a bank card passed in as a JSON navigation
 * argument, and starts an OTP request when the primary button is pressed. The parsed card is
 * handed to CardPinViewModel, and any emission of its OTP result LiveData navigates to the PIN
 * verification screen with the card bundled. Back press and the right toolbar icon both open the
 * same exit confirmation dialog, which is kept in a field so that only one copy can be on screen.
 * The observer and the click handler are attached only after the card has been parsed, so they
 * rely on onViewCreated running first.
 */
package digital.neobank.features.followAccounts

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.fromJson
import app.ui.binding.ButtonTextBinding
import digital.neobank.databinding.CustomSuccessDialogBinding
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.platform.BaseFragment

class FollowOpenGuidPin1ActiveAccountFragment : BaseFragment<CardPinViewModel, ButtonTextBinding>() {

    /**
     * Nothing in this class reassigns this field, so getLeftIconRes always returns 0.
     */
    private var titleRes = 0
    private val layoutId = R.drawable.ic_toolbar_right
    val args by navArgs<FollowOpenGuidPin1ActiveAccountFragmentArgs>()
    var optionalDialog: AlertDialog? = null
    private var bankCard: BankCardDto? = null

    override fun getLeftIconRes() = titleRes

    override fun getRightIconRes() = layoutId

    override fun handleLeftClick() { }

    override fun inflateBinding() = ButtonTextBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // If the argument parses to null, no observer or button handler is attached below, and
        // pressing the button has no effect.
        bankCard = fromJson(args.bankDetailsDto, BankCardDto::class.java)
        // The system back press is redirected to the exit dialog instead of popping the screen
        // directly.
        registerBackPressCallback { showOptionalDialog() }
        val title = getString(R.string.follow_open_account_pin1_title)
        bankCard?.let { card ->
            viewModel.setCardDto(card)
            // The emitted value is ignored, so every emission, whatever its content, triggers
            // navigation.
            viewModel.requestOtpResultLiveData.observe(viewLifecycleOwner) { _ -> navigateToVerifyPin() }
            binding.primaryButton.setOnDebouncedClickListener { requestCardPin(card) }
        }
        setToolbar(title, Gravity.RIGHT)
        binding.messageText.text = getString(R.string.follow_open_account_pin1_description)
    }

    override fun handleRightClick() {
        showOptionalDialog()
    }

    private fun showOptionalDialog() {
        // Repeated back presses or toolbar taps would otherwise stack a second dialog over the
        // first one.
        if (optionalDialog?.isShowing == true)
            return

        val ctx = requireActivity()
        val title = getString(R.string.exit_dialog_title)
        val caption = getString(R.string.exit_dialog_message)
        val icon = R.drawable.ic_exit_dialog
        val doneText = getString(R.string.dialog_confirm)
        val cancelText = getString(R.string.dialog_cancel)
        val doneTextColor = R.color.dialog_confirm_text
        val dialogBuilder = AlertDialog.Builder(ctx, R.style.OptionalDialogTheme)
        val bindingDialog: CustomSuccessDialogBinding = CustomSuccessDialogBinding.inflate(LayoutInflater.from(ctx))
        dialogBuilder.setView(bindingDialog.root)
        bindingDialog.detailText.text = title
        bindingDialog.btnOptionalDialogConfirm.setTypeface(bindingDialog.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        bindingDialog.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, doneTextColor))
        if (icon != 0) {
            bindingDialog.imgOptionalDialog.setImageResource(icon)
            bindingDialog.imgOptionalDialog.setVisible(true)
        }
        bindingDialog.btnOptionalDialogConfirm.text = doneText
        bindingDialog.btnOptionalDialogCancel.text = cancelText
        // Confirm closes the whole host activity, not just this fragment, and then dismisses the
        // dialog.
        bindingDialog.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            requireActivity().finish()
            optionalDialog?.dismiss()
        }
        bindingDialog.btnOptionalDialogCancel.setOnDebouncedClickListener { optionalDialog?.dismiss() }
        bindingDialog.captionText.text = caption
        // Because the dialog is not cancelable, back presses and outside touches leave it open,
        // and only its two buttons close it.
        dialogBuilder.setCancelable(false)
        optionalDialog = dialogBuilder.create()
        optionalDialog?.show()
    }

    private fun navigateToVerifyPin() {
        // The card travels under the key "cardModel"; it is the same object the OTP request was
        // built from.
        findNavController().navigate(
            R.id.actionToVerifyPin, bundleOf("cardModel" to bankCard)
        )
    }

    private fun requestCardPin(card: BankCardDto) {
        // The card's id must be non-null here.
        viewModel.sendOtp(cardId = card.id!!)
    }
}
