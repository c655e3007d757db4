/*
 * Shows a one-time PIN for a bank card that arrives as JSON in the navigation arguments, with a
 * countdown bar and a text line under it. When the card parses and has an id, onViewCreated asks
 * CardPinViewModel for an OTP and subscribes to its LiveData. The OTP result reveals the content
 * and starts the view model's timer, and the timer streams then drive the progress bar and the
 * footer. An emission on bankListLiveData marks the code as expired, and the action button
 * requests a fresh OTP for the same card id. The toolbar's left icon opens an information dialog
 * and the right icon goes back.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProgressCardBinding
import digital.neobank.core.extentions.applyTextTheme
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.fromJson
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.platform.BaseFragment

class OtpPin1Fragment : BaseFragment<CardPinViewModel, ProgressCardBinding>() {

    val navArgs by navArgs<OtpPin1FragmentArgs>()

    override fun getLeftIconRes() = R.drawable.toolbar_left_icon
    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    /**
     * Builds a non-cancelable dialog from OptionalDialogBinding with the OTP title, message and
     * icon. Because the cancel button is hidden and setCancelable(false) is set, the confirm
     * button is the only way to close it.
     */
    override fun handleLeftClick() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.bankCardOtpTitle)
        val message = getString(R.string.bankCardOtpMessage)
        val icon = R.drawable.otp_dialog_icon
        val confirmText = getString(R.string.dialogConfirm)
        val cancelText = activity.getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmText
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Information dialog: only the confirm button is shown
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // dialog is assigned before show() is called, so by the time a click can happen the lambda
        // finds it non-null.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()

    }

    override fun inflateBinding() = ProgressCardBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        hideKeyboard(requireView())
        binding.contentLayout.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.bankCardOtpTitle)

        setToolbar(title, Gravity.RIGHT)

        binding.apply {
            subtitleText.applyTextTheme(requireContext())

            actionButton.text = getString(R.string.receiveDynamicPin)

            navArgs.bankCardDto.let {

                // If the parse fails or the card has no id, no request is made and no observers or
                // button handler are set, so the content stays as the layout defines it.
                val card = fromJson(it, BankCardDto::class.java) as BankCardDto?

                if (card != null && card.id != null)
                    // The request goes out before the observers below are registered. LiveData
                    // hands its latest value to an observer when it becomes active, so an early
                    // result still arrives.
                    viewModel.fetchOtpResult(card.id!!)

                card?.takeIf { c -> c.id != null }?.let {card ->

                viewModel.otpResultLiveData.observe(viewLifecycleOwner, Observer {
                    binding.contentLayout.setVisible(true)
                    binding.subtitleText.text = it.otp
                    // Each new OTP restarts the view model's timer with that OTP's lifetime in
                    // seconds.
                    viewModel.startOtpTimer(it.expireInSeconds)
                })

                actionButton.setOnDebouncedClickListener {
                    // This uses the same card id as the first request, which the takeIf above
                    // checked is non-null. Each click fetches a new OTP, which comes back through
                    // otpResultLiveData.
                    viewModel.fetchOtpResult(card.id!!)
                }

                viewModel.timerProgressLiveData.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        // Null progress values are ignored, so the bar keeps its last value.
                        binding.progressBar.progress = it
                    }
                })

                viewModel.timerSecondsLiveData.observe(viewLifecycleOwner, Observer { seconds ->
                    seconds?.let {
                        // Seconds are zero-padded, so 125 seconds shows as "2:05".
                        val minutes = seconds / 60
                        // Under a minute the minutes part is zero, so 59 seconds shows as "0:59".
                        val remainingSeconds = (seconds % 60).toString().padStart(2, '0')
                        footerText.text = getString(R.string.otpTimerPrefix) +
                                " $minutes:$remainingSeconds"
                    }
                })

                // The OTP has expired: reset the progress and texts
                viewModel.bankListLiveData.observe(viewLifecycleOwner, Observer {
                    // Any non-null value counts as expiry; its content is not read.
                    if (it != null) {
                        binding.progressBar.progress = 0
                        binding.subtitleText.text = getString(R.string.otpExpiredText)
                        binding.footerText.text = getString(R.string.otpExpiredFooter)
                    }
                })

            }
            }
        }
    }



    /**
     * The toolbar's right (back) icon closes the screen by going back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
