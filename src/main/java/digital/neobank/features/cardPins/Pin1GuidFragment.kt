/*
 * Shows a description text and one action button for a card PIN step, driven by the type,
 * description and card passed in the navigation arguments. The type picks the toolbar title and
 * what the button does. CHANGE goes straight to the change-PIN screen with the card. SET and
 * FORGOT ask the view model to send a code, then wait for requestOtpResultLiveData before moving
 * on to the verify-code screen with the same card. The hardware back key and the right toolbar
 * icon both call the activity's onBackPressed.
 */
package digital.neobank.features.cardPins

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.ButtonTextBinding2
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.platform.BaseFragment

class Pin1GuidFragment : BaseFragment<CardPinViewModel, ButtonTextBinding2>() {

    /**
     * These three values stay null when the fragment has no arguments; each is read again from the
     * bundle on every onViewCreated.
     */
    private var flowType: String? = null
    private var descriptionText: String? = null
    private var cardDto: BankCardDto? = null

    /**
     * Zero is returned as the left icon id, and handleLeftClick does nothing.
     */
    private var layoutRes: Int = 0

    private val titleRes = R.drawable.ic_toolbar_right

    override fun getLeftIconRes() = layoutRes

    override fun getRightIconRes() = titleRes

    override fun inflateBinding() = ButtonTextBinding2.inflate(layoutInflater)

    override fun handleLeftClick() {}

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments inside arguments?.let cannot throw, because the block runs only when
        // arguments are present.
        flowType = arguments?.let { Pin1GuidFragmentArgs.fromBundle(requireArguments()).type }
        descriptionText =
            arguments?.let { Pin1GuidFragmentArgs.fromBundle(requireArguments()).description }
        cardDto =
            arguments?.let { Pin1GuidFragmentArgs.fromBundle(requireArguments()).cardModel }

        setupBackKeyListener(view)

        // Any other or missing type gives an empty title, and the action button then does nothing.
        val titleRes = when (flowType) {
            "CHANGE" -> getString(R.string.change1_pin_screen_title)
            "SET", "FORGOT" -> getString(R.string.set1_pin_screen_title)
            else -> ""
        }

        // The result observer is attached only when a card was passed, so without a card a sent
        // code never leads to the verify screen.
        cardDto?.let { dto -> viewModel.requestOtpResultLiveData.observe(viewLifecycleOwner) { result ->
            navigateToVerifyOtp(dto, result)
        } }

        setToolbar(titleRes, Gravity.RIGHT)

        binding.messageText.text = descriptionText.orEmpty()

        binding.actionButton.setOnDebouncedClickListener { navigateByFlowType() }
    }

    private fun setupBackKeyListener(view: View) {

        // A view must be focusable and focused to receive key events, so these two steps let BACK
        // reach the listener below.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Returning true consumes BACK so that onBackPressed runs only once per key event. It
        // runs on ACTION_UP only, so one press does not go back twice.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) activity?.onBackPressed()
                true
            } else {
                false
            }
        }
    }

    private fun navigateToVerifyOtp(dto: BankCardDto, result: SetCardPin1OtpResult) {
        findNavController().navigate(Pin1GuidFragmentDirections.cardPin1VerifyOtpAction(dto))
    }

    private fun navigateByFlowType() {
        when (flowType) {
            "CHANGE" -> {
                // The card is passed under the CARD_MODEL key; a null card is stored as null.
                val bundle = Bundle().also { it.putParcelable(CardPinsEntitiesKt.CARD_MODEL, cardDto) }
                findNavController().navigate(
                    R.id.change_pin1_screen,
                    bundle
                )
            }

            "SET", "FORGOT" -> viewModel.sendOtp(cardDto?.id!!)
        }
    }

    private fun showExitDialog() {

        var dismissTarget: AlertDialog? = null

        val hostActivity = requireActivity()
        val title = getString(R.string.exit_card_pin_dialog_title)
        val message = getString(R.string.exit_card_pin_dialog_message)
        val iconRes = R.drawable.ic_exit_dialog
        val positiveText = getString(R.string.exit_card_pin_dialog_exit)
        val negativeText = getString(R.string.exit_card_pin_dialog_cancel)
        val positiveColorRes = R.color.highlight_color

        val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(hostActivity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        confirmButton.setTextColor(ContextCompat.getColor(hostActivity, positiveColorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        confirmButton.text = positiveText
        dialogBinding.btnOptionalDialogCancel.text = negativeText
        confirmButton.setOnDebouncedClickListener {
            requireActivity().finish()
            dismissTarget?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dismissTarget?.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        dismissTarget = dialog

        dialog.show()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
