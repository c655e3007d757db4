/*
 * Shows a one-time code for the card selected in CardPinViewModel, with a countdown bar and a
 * button to ask for a new code. When the selected card arrives, bindOtpContent requests a code,
 * loads the card list and wires the observers. A code result goes to showOtp, which starts the
 * view model's timer. The timer's progress, seconds and expiry values then drive the progress bar,
 * the counter text and resetOtpViews. The left toolbar icon opens a confirm-only dialog, and the
 * right icon goes back.
 */
package digital.neobank.features.cardPins

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.ProgressButtonBinding
import digital.neobank.R
import digital.neobank.core.extentions.applyStyleFirst
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.OtpResultDto
import digital.neobank.platform.BaseFragment

class OtpBankCardFragment : BaseFragment<CardPinViewModel, ProgressButtonBinding>() {

    /**
     * Drawable id returned as the left toolbar icon, whose tap opens the dialog built in
     * handleLeftClick.
     */
    private val layoutRes = R.drawable.ic_toolbar_left

    private val titleRes = R.drawable.ic_toolbar_right

    override fun getLeftIconRes() = layoutRes

    override fun getRightIconRes() = titleRes

    override fun inflateBinding() = ProgressButtonBinding.inflate(layoutInflater)

    override fun handleLeftClick() {

        // Declared before the dialog exists so the confirm listener can capture it; it is assigned
        // right after create() and before show(), so the !! in the listener never meets null once
        // the button can be tapped.
        var dismissTarget: AlertDialog? = null

        val hostActivity = requireActivity()
        val title = getString(R.string.otp_bank_card_exit_dialog_title)
        val message = getString(R.string.otp_bank_card_exit_dialog_message)
        val iconRes = R.drawable.ic_ouline
        val positiveText = getString(R.string.otp_bank_card_exit_dialog_exit)
        val negativeText = hostActivity.getString(R.string.otp_bank_card_exit_dialog_cancel)
        val positiveColorRes = R.color.highlight_color

        val builder = AlertDialog.Builder(hostActivity, R.style.OptionalDialogStyle)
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
        // this dialog only offers the confirm action
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        confirmButton.text = positiveText
        dialogBinding.btnOptionalDialogCancel.text = negativeText
        confirmButton.setOnDebouncedClickListener {
            dismissTarget!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
        dialogBinding.tvOptionalDialogMessage.text = message
        // Not cancelable, so back presses and outside taps leave it open; with cancel hidden,
        // confirm is the only way to close it, and it only dismisses without leaving the screen.
        builder.setCancelable(false)
        val dialog = builder.create()
        dismissTarget = dialog

        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        // Hides the keyboard on every resume, including returns from other screens.
        hideKeyboard(requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.otp_bank_card_screen_title), Gravity.RIGHT)

        binding.actionButton.text = getString(R.string.copy_otp_button)

        binding.titleText.applyStyleFirst(requireContext())

        // Each emitted card runs bindOtpContent; the value must be non-null, since !! throws on
        // null.
        viewModel.selectedCardLiveData.observe(viewLifecycleOwner) { dto ->

            bindOtpContent(dto!!)
        }
    }

    private fun bindOtpContent(dto: BankCardDto) {

        // Asks for a code as soon as a card is bound; a missing card number is sent as an empty
        // string, unlike the button path, which skips null numbers.
        viewModel.requestOtp(dto.cardNumber.orEmpty())

        // An empty card list triggers a second card load plus a bank load in handleEmptyList.
        viewModel.bankCardListLiveData.observe(viewLifecycleOwner) { cards -> handleEmptyList(cards) }
        viewModel.loadCards()

        // Each code result shows the code and starts the timer, whose progress, seconds and expiry
        // values are observed below.
        viewModel.cardPinStatusLiveData.observe(viewLifecycleOwner) { result -> showOtp(result) }

        binding.actionButton.setOnDebouncedClickListener { sendCardNumber(dto) }

        binding.iconImage.setOnDebouncedClickListener { showOtpError() }

        binding.messageText.setOnDebouncedClickListener { showOtpError() }

        // Below API 23 the theme-aware getColor(int, Theme) does not exist, so the one-argument
        // form sets the code color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            binding.titleText.setTextColor(resources.getColor(R.color.otp_code_text))
        }

        viewModel.timerProgressLiveData.observe(viewLifecycleOwner) { progress -> setProgress(progress) }
        // Any non-null value from bankListLiveData, true or false alike, is handled as expiry and
        // resets the views.
        viewModel.bankListLiveData.observe(viewLifecycleOwner) { expired -> resetOtpViews(expired) }
        viewModel.timerSecondsLiveData.observe(viewLifecycleOwner) { seconds -> showCountdown(seconds) }
    }

    /**
     * Null values are skipped, so the bar keeps its last position.
     */
    private fun setProgress(progress: Int?) {
        if (progress != null) {
            binding.progressBar.setProgress(progress)
        }
    }

    // remaining time shown as minutes:seconds
    private fun showCountdown(seconds: Long?) {
        // For example, 125 seconds shows as "2:05". Seconds are zero-padded to two digits.
        if (seconds != null) {
            binding.counterText.text =
                "${getString(R.string.otp_remaining_time)} ${(seconds / 60)}:${(seconds % 60).toString().padStart(2, '0')}"
        }
    }

    private fun resetOtpViews(expired: Boolean?) {
        if (expired != null) {
            // Zeroes the bar, replaces the code with the expired text and hides the message and
            // icon until showOtp shows them again.
            binding.progressBar.setProgress(0)
            binding.titleText.text = getString(R.string.otp_expired_code)
            binding.messageText.setVisible(false)
            binding.iconImage.setVisible(false)
            binding.counterText.text = getString(R.string.otp_expired_timer)
        }
    }

    private fun handleEmptyList(cards: List<BankCardDto>) {
        if (cards.isEmpty()) {
            viewModel.loadCards()
            viewModel.loadBanks()
        }
    }

    private fun showOtp(dto: OtpResultDto) {
        // Makes the content, message and icon visible again, undoing resetOtpViews, then shows the
        // code and starts a countdown of expireInSeconds.
        binding.contentLayout.setVisible(true)
        binding.messageText.setVisible(true)
        binding.iconImage.setVisible(true)
        binding.titleText.text = dto.otp

        viewModel.startOtpTimer(dto.expireInSeconds)
    }

    /**
     * Button path for a new code: a null card number sends nothing.
     */
    private fun sendCardNumber(dto: BankCardDto) {
        val cardNumber = dto.cardNumber
        if (cardNumber != null) {
            viewModel.requestOtp(cardNumber)
        }
    }

    /**
     * Used by both the icon and the message taps; it empties the shown code and shows the copy
     * message in a snackbar.
     */
    fun showOtpError() {

        binding.titleText.text = ""

        showSnackbar(R.color.highlight_color, getString(R.string.otp_copy_message))
    }

    /**
     * The right toolbar icon acts as back.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
