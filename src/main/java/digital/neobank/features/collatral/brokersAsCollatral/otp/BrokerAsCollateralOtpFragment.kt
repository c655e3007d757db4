/*
 * Runs the one-time-code step that pledges a fund as collateral. On creation it asks the view
 * model to load collateral statuses. Each loanOfferSelection result then resets the five-digit pin
 * entry, starts a countdown and shows the masked phone number. Five digits enable the verify
 * button, which sends the code through submitFoundCollateral, and fundingStatus then moves to the
 * rejected or completed screen. Server errors are mapped by code onto one shared dialog, and
 * timerJob and optionalDialog keep at most one countdown and one dialog alive at a time.
 */
package digital.neobank.features.collatral.brokersAsCollatral.otp

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.BrokerAsCollateralOtpBinding as DetailScrollBinding
import digital.neobank.databinding.ErrorCategoryListDialogBinding as LottieInfoBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.collatral.brokersAsCollatral.BrokerCollateralConfirmResponse
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralStatus
import digital.neobank.features.collatral.brokersAsCollatral.FundCollateralSubmitResponse
import digital.neobank.features.collatral.brokersAsCollatral.SubmitFoundCollateralRequest
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BrokerAsCollateralOtpFragment : BaseFragment<CollateralViewModel, DetailScrollBinding>() {
    lateinit var otpComponent: PinCodeController
    /**
     * Starts at 0 and is raised once when the view is created and once per resend tap, so it
     * counts code requests made from this screen.
     */
    var resendCount = 0
    private var timerJob: Job? = null
    private var optionalDialog: AlertDialog? = null
    private val rightIconRes = R.drawable.toolbar_icon
    private var leftIconRes = 0

    override fun getLeftIconRes() = leftIconRes
    override fun getRightIconRes() = rightIconRes

    override fun inflateBinding() = DetailScrollBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requesting here rather than in onViewCreated asks for a code once per fragment instance,
        // not again when the view is rebuilt from the back stack.
        viewModel.loadCollateralStatuses()
    }

    override fun onStart() {
        super.onStart()
        // Drops observers tied to the activity or to the fragment itself before re-observing with
        // the view lifecycle, so an earlier registration does not handle the same failure as well.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        viewModel.failureMessage.observe(viewLifecycleOwner, ::handleFailureDlg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.otp_screen_title), Gravity.RIGHT, R.color.toolbar_color)
        viewModel.loanOfferSelection.observe(viewLifecycleOwner, ::showOtpSent)
        // The first code, requested in onCreate, counts as one request.
        resendCount++
        setupPinInput()
        binding.btnVerify.setOnDebouncedClickListener { submitCollateral() }
        viewModel.fundingStatus.observe(viewLifecycleOwner, ::handleConfirmResponse)
        binding.tvResendPhoneCode.setOnClickListener { onResendClick() }
        observeErrors()
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    private fun updateVerifyButton() {
        // Five matches the LengthFilter set in setupPinInput, so the button is enabled only once
        // every cell is filled, and the keyboard is hidden at that point.
        if (otpComponent.getPinCode().length == 5) {
            hideKeyboard(requireView())
            binding.btnVerify.setButtonEnabled(true)
        } else {
            binding.btnVerify.setButtonEnabled(false)
        }
    }

    private fun setupPinInput() {
        // The code has five digits, so the sixth cell stays hidden
        otpComponent = binding.includedHeader.run {
            pin6.setVisible(false)
            // Caps typed input at five characters, so getPinCode can never exceed the length
            // checked in updateVerifyButton.
            editPin.filters = arrayOf(InputFilter.LengthFilter(5))
            // The trailing lambda is the callback handed to PinCodeController, which re-checks the
            // verify button state.
            PinCodeController(
                editPin, pin1, pin2, pin3, pin4, pin5, pin6,
            ) { updateVerifyButton() }
        }
    }

    private fun onResendClick() {
        resendCount++
        cancelTimer()
        // The timer text is shown and the link hidden until the countdown for the reloaded code
        // reaches zero. The old job is cancelled first because startTimer returns early while a
        // job is still active.
        binding.tvVerifyTimer.setVisible(true)
        binding.tvResendPhoneCode.setVisible(false)
        viewModel.loadCollateralStatuses()
    }

    private fun handleConfirmResponse(response: BrokerCollateralConfirmResponse) {
        // WAIT_FOR_OTP_SUBMISSION and CANCELED both lead to the rejected screen, but only when a
        // description is present. Any other status, including null, leaves the screen unchanged.
        when (response.status) {
            FundCollateralStatus.WAIT_FOR_OTP_SUBMISSION,
            FundCollateralStatus.CANCELED -> {
                if (response.statusDescription != null && response.status != null) {
                    val action = BrokerAsCollateralOtpFragmentDirections
                        .actionToRejectedFragment()
                        .setStatusDescription(response.statusDescription ?: "")
                    findNavController().navigateSafely(action)
                }
            }

            // Moves to the completed screen only when the server sent a description.
            FundCollateralStatus.COMPLETED -> {
                if (response.statusDescription != null) {
                    val action = BrokerAsCollateralOtpFragmentDirections.actionToCompletedFragment()
                        .setStatusDescription(response.statusDescription ?: "")
                    findNavController().navigateSafely(action)
                }
            }

            else -> {}
        }
    }

    private fun startTimer(duration: Int) {
        // Keeps a second observation of loanOfferSelection from starting a parallel countdown.
        if (timerJob?.isActive == true) return
        // Launching in the view lifecycle scope stops the countdown when the view is destroyed.
        timerJob = viewLifecycleOwner.lifecycleScope.launch {
            // Observe the countdown provided by the ViewModel
            viewModel.observeCollateral(duration)
                .collect { seconds ->
                    onTick(seconds)
                }
        }
    }

    private fun onTick(seconds: Long) {
        // Renders the seconds as minutes and zero-padded seconds. For example, 125 gives 125 / 60
        // = 2 and 125 % 60 = 5, shown as 2:05.
        binding.tvVerifyTimer.text =
            "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u200c\u0633\u0646\u062c\u06cc \u062a\u0627 ${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"

        // At zero the countdown text is swapped for the resend link.
        if (seconds == 0L) {
            if (resendCount > 1) {
                binding.tvVerifyTimer.setVisible(false)
                binding.tvResendPhoneCode.setVisible(true)
            } else {
                binding.tvVerifyTimer.setVisible(false)
                binding.tvResendPhoneCode.setVisible(true)
            }
        }
    }

    private fun submitCollateral() {
        viewModel.submitFoundCollateral(
            SubmitFoundCollateralRequest(
                otpCode = otpComponent.getPinCode(),
            )
        )
    }

    private fun observeErrors() {
        // LiveData replays its last value, so clearing it first stops an error from an earlier
        // screen from opening a dialog at once. A null value is ignored by handleServerError.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, ::handleServerError)
    }

    private fun handleServerError(error: GeneralServerError?) {
        error?.let {
            // 5751 and 5752 show a dialog whose confirm reveals the resend link. 5753 and 5754
            // offer cancel or reload. 5755 reloads under collateral titles. Any other code shows a
            // dialog that only closes.
            when (it.code) {
                "5751", "5752" -> {
                    showOptionalDialog(
                        message = it.message ?: "",
                    ) { showResendButton() }
                }

                "5753", "5754" -> {
                    showOptionalDialog(
                        titleText = getString(R.string.otp_error_title),
                        isOptional = true,
                        message = it.message ?: "",
                        confirmText = getString(R.string.otp_error_confirm),
                    ) { viewModel.loadCollateralStatuses() }
                }

                "5755" -> {
                    showOptionalDialog(
                        titleText = getString(R.string.collateral_error_title),
                        message = it.message ?: "",
                        confirmText = getString(R.string.collateral_error_confirm),
                    ) { viewModel.loadCollateralStatuses() }
                }

                else -> {
                    showOptionalDialog(
                        message = it.message ?: "",
                    )
                }
            }
        }
    }

    private fun showOptionalDialog(
        titleText: String? = null,
        isOptional: Boolean = false,
        confirmText: String = getString(R.string.optional_dialog_confirm),
        message: String?,
        action: () -> Unit = {},
    ) {
        // While a dialog is showing, later errors are dropped rather than stacked.
        if (optionalDialog?.isShowing == true) {
            return
        }
        val activity = requireActivity()
        val title = titleText ?: getString(R.string.optional_dialog_title)
        val subtitle = message ?: ""
        val resId = R.drawable.optional_dialog_icon
        val cancelText = activity.getString(R.string.optional_dialog_cancel)
        val confirmColor = R.color.dialog_confirm_color

        val builder = AlertDialog.Builder(activity, R.style.optional_dialog_style)
        val dialogBinding = LottieInfoBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.run {
            detailText.text = title
            btnOptionalDialogConfirm.setTypeface(btnOptionalDialogConfirm.typeface, Typeface.BOLD)
            btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    activity,
                    confirmColor
                )
            )
            if (resId != 0) {
                imgOptionalDialog.setImageResource(resId)
                imgOptionalDialog.setVisible(true)
            }
            // Only dialogs marked optional keep the cancel button, so the rest can be closed only
            // through confirm.
            if (!isOptional) {
                btnOptionalDialogCancel.setVisible(false)
            }
            btnOptionalDialogConfirm.text = confirmText
            btnOptionalDialogCancel.text = cancelText

            // The action runs before the dialog is dismissed, so a reload is started even though
            // the dialog then closes.
            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                action.invoke()
                optionalDialog?.dismiss()
            }
            btnOptionalDialogCancel.setOnDebouncedClickListener {
                optionalDialog?.dismiss()
            }
        }

        dialogBinding.messageText.text = subtitle
        // Not cancelable, so back presses and outside taps cannot close it without a choice.
        builder.setCancelable(false)
        optionalDialog = builder.create()
        optionalDialog?.show()
    }

    private fun showResendButton() {
        binding.tvResendPhoneCode.setVisible(true)
    }

    private fun showOtpSent(response: FundCollateralSubmitResponse) {
        // Clears the typed code and resets the verify button each time a new code is issued.
        otpComponent.resetPin(binding.btnVerify)
        val remaining = response.otpValidRemainingTime
        // With no remaining time from the server no countdown starts, so the timer text stays as
        // it was.
        if (remaining != null) {
            startTimer(remaining.toInt())
        }
        val phoneNumber = response.securedPhoneNumber
        // A secured number is shown masked; without one a placeholder string is used instead.
        if (phoneNumber != null) {
            binding.firstText.setMaskedText(phoneNumber)
        } else {
            binding.firstText.text = getString(R.string.phone_number_placeholder)
        }
    }

    private fun handleFailureDlg(failure: Failure?) =
        handleExceptions(failure!!, false)
}
