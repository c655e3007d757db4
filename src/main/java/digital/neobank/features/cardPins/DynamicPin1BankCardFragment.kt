/*
 * Shows a dynamic first PIN (an OTP) for the card selected in CardPinViewModel, along with a
 * progress bar and a countdown of its remaining validity. Each non-null selected card with an id
 * triggers fetchOtpResult straight away, and the action button is rebound to fetch again for that
 * card. On the first card value for a given view lifecycle, four observers are registered.
 * otpResultLiveData shows the code and starts the view model's timer. timerProgressLiveData and
 * timerSecondsLiveData drive the bar and the mm:ss footer. bankListLiveData resets the bar and
 * texts. The companion helpers receive the fragment explicitly and write to its binding.
 */
package digital.neobank.features.cardPins

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ProgressCardBinding
import digital.neobank.core.extentions.applyTextTheme
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.platform.BaseFragment

class DynamicPin1BankCardFragment : BaseFragment<CardPinViewModel, ProgressCardBinding>() {

    override fun getLeftIconRes(): Int = R.drawable.toolbar_left_icon
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun inflateBinding() = ProgressCardBinding.inflate(layoutInflater)

    /**
     * This is the view lifecycle owner that the observers were last registered against. It lives
     * on the fragment instance, so it outlasts a destroyed view, and a new view brings a different
     * owner.
     */
    private var observedViewOwner: LifecycleOwner? = null

    override fun handleLeftClick() {
        // Kept in a variable so the confirm button can dismiss the dialog it belongs to
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val title = getString(R.string.dynamicPin1Title)
        val description = getString(R.string.dynamicPin1Help)
        val iconRes = R.drawable.optional_dialog_icon
        val confirmText = getString(R.string.optionalDialogConfirm)
        val cancelText = hostActivity.getString(R.string.optionalDialogCancel)
        val confirmColorRes = R.color.optionalDialogConfirmText
        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogStyle)
        val dialogBinding = OptionalDialogBinding.inflate(hostActivity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden and the dialog is not cancelable, so only the confirm button
        // closes it.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // dialog is assigned before show(), so by the time a click can happen it holds the dialog
        // that is showing.
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClickListener { }
        dialogBinding.tvOptionalDialogDescription.text = description
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the soft keyboard is closed and focus is moved onto the content layout.
        hideKeyboard(requireView())
        binding.contentLayout.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.dynamicPin1Title), Gravity.RIGHT)
        binding.subtitleText.applyTextTheme(requireContext())
        binding.actionButton.text = getString(R.string.receiveDynamicPin1)
        // Every emitted card value, including a repeat of the same card, goes through
        // bindCardDetails.
        viewModel.selectedCardLiveData.observe(viewLifecycleOwner) { bindCardDetails(this, it) }
    }

    override fun handleRightClick() {
        // The right toolbar icon behaves like the system back button of the host activity.
        activity?.onBackPressed()
    }

    companion object {
        private fun showCountdown(
            fragment: DynamicPin1BankCardFragment,
            time: Long?
        ) {
            // A null time leaves the footer unchanged. For example, 125 seconds gives minute 2 and
            // second 5, padded to read 2:05.
            time?.let { remainSecond ->
                val minute = remainSecond / 60
                val second = remainSecond % 60
                fragment.binding.footerText.text =
                    "${fragment.getString(R.string.timerPrefix)} $minute:${second.toString().padStart(2, '0')}"
            }
        }

        private fun showOtpContainer(
            fragment: DynamicPin1BankCardFragment,
            otp: OtpResultDto,
        ) {
            // The content layout becomes visible only once an OTP result arrives, and the expiry
            // seconds are passed to the view model to drive the timer observers.
            fragment.binding.contentLayout.setVisible(true)
            fragment.binding.subtitleText.text = otp.otp
            fragment.viewModel.startOtpTimer(otp.expireInSeconds)
        }

        private fun requestCardId(
            fragment: DynamicPin1BankCardFragment,
            cardNumber: BankCardDto,
        ) {
            // Only reachable from bindCardDetails for a non-null card, but the id itself can still
            // be null here, in which case nothing is fetched.
            cardNumber.id?.let { fragment.viewModel.fetchOtpResult(it) }
        }

        private fun bindCardDetails(fragment: DynamicPin1BankCardFragment, cardNumber: BankCardDto?) {
            // A non-null card with an id requests an OTP at once, without the button being
            // pressed; a null card does nothing here or below.
            cardNumber?.run { id?.let { fragment.viewModel.fetchOtpResult(it) } }
            // The observers are added once per view lifecycle; later card values only rebind
            // the button.
            cardNumber?.let { cardId ->
                fragment.binding.actionButton.setDebouncedClickListener {
                    requestCardId(fragment, cardId)
                }
                // The identity check compares against the owner stored at the last registration,
                // so a recreated view registers its observers again.
                if (fragment.observedViewOwner === fragment.viewLifecycleOwner) return@let
                fragment.observedViewOwner = fragment.viewLifecycleOwner
                fragment.viewModel.bankListLiveData
                    .observe(fragment.viewLifecycleOwner) { resetOtpProgress(fragment, it) }
                fragment.viewModel.timerProgressLiveData
                    .observe(fragment.viewLifecycleOwner) { updateProgress(fragment, it) }
                fragment.viewModel.otpResultLiveData
                    .observe(fragment.viewLifecycleOwner) { showOtpContainer(fragment, it) }
                fragment.viewModel.timerSecondsLiveData
                    .observe(fragment.viewLifecycleOwner) { showCountdown(fragment, it) }
            }
        }

        private fun updateProgress(
            fragment: DynamicPin1BankCardFragment,
            progress: Int?
        ) {
            // A null progress leaves the bar where it is.
            progress?.let { fragment.binding.progressBar.progress = it }
        }

        private fun resetOtpProgress(
            fragment: DynamicPin1BankCardFragment,
            isSuccess: Boolean?
        ) {
            // Any non-null value, including false, sets the bar to 0 and swaps the subtitle and
            // footer to the reset texts, which replaces the OTP shown by showOtpContainer.
            isSuccess?.let {
                fragment.binding.progressBar.progress = 0
                fragment.binding.subtitleText.text = fragment.getString(R.string.otpResetText)
                fragment.binding.footerText.text = fragment.getString(R.string.timerResetText)
            }
        }
    }
}
