/*
 * Shows a one-time code for the card held in CardPinViewModel inside a transparent dialog
 * fragment, and finishes the host activity when the user copies the code, confirms an error, or
 * the bank list emits a value. onViewCreated wires LiveData observers to private companion
 * helpers, which take the fragment as a parameter and update its binding. If cardsLiveData holds a
 * card with a number, that number goes to requestOtp; the OTP result shows the code and starts the
 * view model's expiry timer, and the timer's progress drives the progress bar. Server errors
 * surface through a single non-cancelable dialog tracked in currentDialog.
 */
package digital.neobank.features.widget

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.BankCardOtpBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.copyViewText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AttributionTracker
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.OtpResultDto
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.R

class BankCardOtpFragment : BaseDialogTransparentFragment<CardPinViewModel, BankCardOtpBinding>() {

    /**
     * Holds the last dialog created, so showOptionalDialog can skip while it is still showing and
     * its buttons can dismiss it.
     */
    private var currentDialog: AlertDialog? = null

    /**
     * Copies the shown code through copyViewText, then finishes the host activity, which closes
     * this dialog with it; both copy controls end here.
     */
    private fun clearOtpAndFinish() {
        binding.tvBankCardOtp.copyViewText()
        requireActivity().finish()
    }

    private fun showOptionalDialog(message: String?) {

        // Repeated server errors while the dialog is up open no second one; once it is dismissed,
        // the next error builds a fresh dialog.
        if (currentDialog?.isShowing == true) {
            return
        }

        val context = requireActivity()

        val title = getString(R.string.red_spot_dialog_title)
        // A null message becomes an empty description.
        val description = message.orEmpty()
        val optIconResource = R.drawable.ic_dialog_error
        val posButtonTitle = getString(R.string.logout_dialog_positive_button)
        val negButtonTitle = context.getString(R.string.card_replace)
        val posButtonColor = R.color.dialog_confirm_text

        val dialogBuilder = AlertDialog.Builder(context, R.style.DialogTheme)
        val binging = DialogOptionalBinding.inflate(context.layoutInflater)
        dialogBuilder.setView(binging.root)

        binging.txtOptionalDialogTitle.text = title

        with(binging.btnOptionalDialogConfirm) {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    posButtonColor
                )
            )
        }
        // A zero resource id would skip this block and leave the icon at its layout visibility.
        if (optIconResource != 0) {
            binging.imgOptionalDialog.setImageResource(optIconResource)
            binging.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden and the dialog is non-cancelable, so confirm is the only way
        // to close it; the cancel title and listener are still set.
        binging.btnOptionalDialogCancel.setVisible(false)
        binging.btnOptionalDialogConfirm.text = posButtonTitle
        binging.btnOptionalDialogCancel.text = negButtonTitle
        binging.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            requireActivity().finish()
            currentDialog?.dismiss()
        }
        binging.btnOptionalDialogCancel.setOnDebouncedClickListener {
            currentDialog?.dismiss()
        }
        binging.txtOptionalDialogMessage.text = description
        // Back press and outside touches do not dismiss the dialog.
        dialogBuilder.setCancelable(false)
        currentDialog = dialogBuilder.create()
        currentDialog?.show()
    }
    override var dialogWidth: Int = 0
    override var dialogHeight: Int = 0

    override fun createBinding(): BankCardOtpBinding {
        return BankCardOtpBinding.inflate(layoutInflater)
    }
    /**
     * Each start first removes failure observers held by the activity, the fragment and the view
     * owner, so repeated starts do not stack observers on this fragment.
     */
    override fun onStart() {
        super.onStart()
        // Drop observers left from any earlier owner before observing again
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            showFailure(this, failure)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the other observers, so a stale server error is cleared before
        // anything else observes.
        observeOtpState(this)
        viewModel.progressFlag.observe(viewLifecycleOwner) { progress ->
            toggleProgress(this, progress)
        }
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            reloadIfEmpty(this, cards)
        }
        AttributionTracker.trackEvent("rwqai")
        // This observer is always added; when a card is present, a second observer on the same
        // LiveData is added below, so each emission runs both showOtpCard and showOtpDetails.
        viewModel.cardPinStatusLiveData.observe(viewLifecycleOwner) { result ->
            showOtpCard(this, result)
        }
        // Read once at view creation; if it is null, no code is requested and the timer, bank-list
        // observer and copy listeners are never set up.
        val card = viewModel.cardsLiveData.value
        card?.let {
            // A card with a null number still gets the observers and listeners but requests no
            // code.
            it.cardNumber?.let {  viewModel.requestOtp(it) }
            viewModel.cardPinStatusLiveData.observe(viewLifecycleOwner) { result ->
                showOtpDetails(this, result)
            }
            viewModel.timerProgressLiveData.observe(viewLifecycleOwner) { progress ->
                updateProgress(this, progress)
            }
            viewModel.bankListLiveData.observe(viewLifecycleOwner) { closeCard ->
                finishOnSignal(this, closeCard)
            }
            binding.imagePin1Copy.setOnDebouncedClickListener {
                clearOtpField(this)
            }
            binding.tvPin1Copy.setOnDebouncedClickListener {
                applyClearOtp(this)
            }
        }
    }

    companion object {

        fun create(): BankCardOtpFragment {
            return BankCardOtpFragment()
        }

        private fun observeOtpState(fragment: BankCardOtpFragment) {
            // LiveData replays its current value to a new observer, so resetting to null first
            // stops an old error from opening the dialog at once; showError ignores null.
            fragment.viewModel.serverError.apply {
                value = null
                observe(fragment.viewLifecycleOwner) { error: GeneralServerError? ->
                    showError(fragment, error)
                }
            }
        }

        private fun showError(
            fragment: BankCardOtpFragment,
            result: GeneralServerError?
        ) {
            result?.let {
                fragment.showOptionalDialog(it.message.orEmpty())
            }
        }

        private fun showFailure(
            fragment: BankCardOtpFragment,
            failure: Failure
        ) {
            // The named arguments resolve to the fragment's own showFailure, which is called with
            // its failure dialog suppressed.
            fragment.showFailure(failure = failure, showFailureDialog = false)
        }

        private fun clearOtpField(fragment: BankCardOtpFragment) {
            fragment.clearOtpAndFinish()
        }

        private fun toggleProgress(
            fragment: BankCardOtpFragment,
            progress: Boolean
        ) {
            fragment.binding.rlProgress.setVisible(progress)
        }

        /**
         * Shows the container and both copy controls, sets the code text and starts the timer with
         * expireInSeconds, for example 120.
         */
        private fun showOtpCard(
            fragment: BankCardOtpFragment,
            result: OtpResultDto
        ) {
            fragment.binding.clBankCardOtpContainer.setVisible(true)
            fragment
                .binding.tvPin1Copy.setVisible(true)
            fragment
                .binding.imagePin1Copy.setVisible(true)
            fragment
                .binding.tvBankCardOtp.text = result.otp
            fragment.viewModel.startOtpTimer(result.expireInSeconds)
        }

        private fun updateProgress(
            fragment: BankCardOtpFragment,
            progress: Int?
        ) {
            // Null progress values are ignored, leaving the bar where it was.
            progress?.let {
                fragment.binding.progressBar.progress = it
            }
        }

        private fun finishOnSignal(
            fragment: BankCardOtpFragment,
            closeCard: Boolean?
        ) {
            // Any non-null value, true or false, finishes the activity; only null is ignored.
            closeCard?.let {
                fragment.requireActivity().finish()
            }
        }
        private fun applyClearOtp(fragment: BankCardOtpFragment) {
            fragment.clearOtpAndFinish()
        }
        private fun showOtpDetails(
            fragment: BankCardOtpFragment,
            result: OtpResultDto
        ) {
            fragment.binding.clBankCardOtpContainer.setVisible(true)
            fragment
                .binding.tvPin1Copy.setVisible(true)
            fragment
                .binding.imagePin1Copy.setVisible(true)
            fragment
                .binding.tvBankCardOtp.text = result.otp
            fragment.viewModel.startOtpTimer(result.expireInSeconds)
        }

        private fun reloadIfEmpty(
            fragment: BankCardOtpFragment,
            cards: List<BankDto>
        ) {
            // An empty list triggers loading both cards and banks; a list with even one card loads
            // nothing.
            if (cards.isEmpty()) {
                fragment.viewModel.loadCards()
                fragment.viewModel.loadBanks()
            }
        }
    }
}
