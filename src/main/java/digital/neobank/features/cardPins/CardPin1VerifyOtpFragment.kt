/*
 * Runs the one-time-code step of a card PIN change. The card comes from the navigation arguments
 * and a code is requested through the view model, and entering all six digits enables the confirm
 * button. View-model live data drives the rest: a send result starts the countdown and SMS
 * retrieval, timer ticks redraw the remaining time, the timer's result brings back the resend
 * options, and a verification result moves on with the card and the entered code. Codes read from
 * SMS arrive through onResult once the retriever has started. Server errors open dialogs, and some
 * of them reset the entry or request a new code.
 */
package digital.neobank.features.cardPins

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.SettingsBinding3
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.profile.OtpLine
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.launch

class CardPin1VerifyOtpFragment : BaseFragment<CardPinViewModel, SettingsBinding3>(), StringResultListener {
    /**
     * Assigned in onViewCreated. The SMS callback, onResume and the dialogs all reach it, so it
     * must be set before any of them runs.
     */
    lateinit var otpComponent: PinCodeController

    private var bankCard: BankCardDto? = null
    /**
     * Reaches 1 when the view is created and grows with each resendOtp call. Once it is above 1,
     * meaning at least one resendOtp call, the TTS resend and cancel options can appear.
     */
    var resendCount: Int = 0

    private var leftResId: Int = 0
    private val rightResId: Int = R.drawable.right_icon

    /**
     * The keyboard is hidden before the back-stack pop so it does not stay open over the previous
     * screen.
     */
    override fun handleRightClick() {
        hideKeyboard(requireView())
        findNavController().popBackStack()
    }

    override fun getLeftIconRes(): Int = leftResId

    override fun getRightIconRes(): Int = rightResId

    /**
     * Receives a code read from SMS. It fills all six slots and enables confirm directly. An empty
     * message is ignored so that no partial entry gets confirmed.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            hideKeyboard(requireView())
            binding.resourceIdConfirmButton.setButtonEnabled(true)
            otpComponent.setPinCode(message)
        }
    }

    fun initialize() {
    }

    override fun onResume() {
        super.onResume()
        // Each view-model flag is cleared before acting on it, so the reset or the fresh code
        // request happens once rather than on every resume.
        if (viewModel.isOtpSent) {
            viewModel.setOtpSent(false)
            otpComponent.resetPin(binding.resourceIdConfirmButton)
        }
        if (viewModel.isPinChanging) {
            viewModel.setPinChanging(false)
            resendOtp()
        }
    }

    override fun onStart() {
        super.onStart()
        // Observers are removed before observing again with the fragment as owner, because onStart
        // runs each time the fragment becomes visible and would otherwise stack duplicate failure
        // handlers.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(this) { failure ->
            handleFailureMessage(failure)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardTitle = getString(R.string.cardPin1VerifyTitle)
        setToolbar(cardTitle, Gravity.RIGHT)
        otpComponent =
            binding.resourceIdIncludedContent.run {
                // The trailing callback re-checks the entry length, so the confirm button tracks
                // the six-digit rule as the user types.
                PinCodeController(otpInput, label1, label2, label3, label4, label5, label6) {
                    updateConfirmButtonState()
                }
            }
        resendCount++

        binding.resourceIdConfirmButton.text = getString(R.string.confirmButtonText)
        // Confirm starts disabled until six digits are present.
        binding.resourceIdConfirmButton.setButtonEnabled(false)

        // Panning the window keeps the focused code field visible above the soft keyboard instead
        // of resizing the layout.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        val bundleArgs = arguments
        // Stays null when the fragment has no arguments. In that case the block below registers no
        // click handlers or observers at all.
        bankCard =
            bundleArgs
                ?.let {
                    CardPin1VerifyOtpFragmentArgs.fromBundle(it).cardModel
                }

        bankCard?.let { dto ->
            binding.resourceIdTitleText.setOnDebouncedClickListener {
                resendOtp()
            }

            binding.resourceIdCancelButton.setOnDebouncedClickListener {
                dismissAndFinish(view)
            }

            binding.resourceIdSummaryText.setOnDebouncedClickListener {
                resendOtpViaTts(dto)
            }

            viewModel.setPinOtpLiveData.observe(viewLifecycleOwner) { otpResult ->
                showOtpCountdown(otpResult)
            }
            viewModel.setPinResultLiveData.observe(viewLifecycleOwner) { timerSeconds ->
                startExpiryCountdown(timerSeconds)
            }

            // LiveData replays its last value to a new observer. Clearing it first stops an error
            // from an earlier screen from opening a dialog right away.
            viewModel.serverError.value = null
            viewModel
                .serverError
                .observe(viewLifecycleOwner) { error: GeneralServerError? ->
                    showServerErrorDialog(error)
                }

            viewModel
                .setPinOtpResultLiveData
                .observe(viewLifecycleOwner) {
                    // When the timer's result arrives, the countdown text is hidden and the resend
                    // options are shown again.
                    updateResendVisibility()
                }

            binding.resourceIdConfirmButton.setOnDebouncedClickListener {
                sendOtpForCard(dto)
            }

            // A non-null verification result carries the card and the digits the user entered to
            // the next step.
            viewModel.verifyOtpLiveData.observe(viewLifecycleOwner) {
                navigateToSetNewPin(view, dto, it)
            }
        }
    }

    private fun updateConfirmButtonState() {
        // Exactly six characters enable confirm and dismiss the keyboard. Any other length,
        // including a cleared entry, disables it.
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.resourceIdConfirmButton.setButtonEnabled(true)
        } else {
            binding.resourceIdConfirmButton.setButtonEnabled(false)
        }
    }

    private fun resendOtp() {
        // Counting here, before the request, is what lets updateResendVisibility reveal the extra
        // options after a resend.
        resendCount++
        hideKeyboard(requireView())
        otpComponent.resetPin(binding.resourceIdConfirmButton)
        // A missing card id is sent as an empty string rather than failing here.
        viewModel.sendOtp(
            bankCard?.id.orEmpty(),
            isChangePinFlow = true,
        )
    }

    private fun resendOtpViaTts(dto: BankCardDto) {
        hideKeyboard(requireView())
        otpComponent.resetPin(binding.resourceIdConfirmButton)
        // Same request as resendOtp but on the TTS line. It does not increase resendCount.
        viewModel.sendOtp(dto.id.orEmpty(), isChangePinFlow = true, OtpLine.TTS)
    }

    /**
     * Called for each successful send: it swaps the resend links for the countdown text, shows the
     * masked phone number (empty when absent) and starts the SMS retriever.
     */
    private fun showOtpCountdown(otpResult: SetCardPin1OtpResult) {
        binding.resourceIdTitleText.setVisible(false)
        binding.resourceIdSummaryText.setVisible(false)
        binding.resourceIdSecondText.setVisible(true)
        // Starting the view-model timer is what feeds setPinResultLiveData, which redraws the
        // remaining time.
        viewModel.startPinTimer(otpResult.expireInSeconds)
        binding.resourceIdThirdText.setMaskedText(otpResult.securePhoneNumber ?: "")
        startSmsRetriever()
    }

    private fun updateResendVisibility() {
        // With resendCount at 1 only the plain resend link shows. At 2 or more the TTS link and
        // cancel button appear as well.
        binding.resourceIdSummaryText.setVisible(resendCount > 1)
        binding.resourceIdCancelButton.setVisible(resendCount > 1)
        binding.resourceIdTitleText.setVisible(true)
        binding.resourceIdSecondText.setVisible(false)
    }

    private fun sendOtpForCard(dto: BankCardDto) {
        hideKeyboard(requireView())
        // The card id must be non-null here, or the non-null assertion throws.
        viewModel.verifyOtp(dto.id!!, otpComponent.getPinCode())
    }

    private fun navigateToSetNewPin(
        view: View,
        dto: BankCardDto,
        pinResult: Any?,
    ) {
        // A null result is ignored, so only a real verification response navigates.
        pinResult?.let {
            hideKeyboard(view)
            val navController = findNavController()
            navController.navigate(
                CardPin1VerifyOtpDirections.newVerifyOtpAction(
                    dto,
                    otpComponent.getPinCode(),
                ),
            )
        }
    }

    private fun handleFailureMessage(failure: Failure?) {
        // Expects a non-null failure, so a null value posted to failureMessage would throw.
        handleExceptions(failure!!, false)
    }

    private fun showServerErrorDialog(error: GeneralServerError?) {
        // Code 1602 shows a dialog whose confirm clears the entry so the user can type again. Code
        // 1606 shows a dialog with a cancel button, and its confirm requests a new code. Any other
        // code gets the generic dialog below.
        error?.let { serverError ->
            when (serverError.code) {
                "1602" -> {
                    showOptionalDialog(
                        getString(R.string.errorTitle1602),
                        serverError.message ?: "",
                        { otpComponent.resetPin(binding.resourceIdConfirmButton) },
                    )
                }

                "1606" -> {
                    showOptionalDialog(
                        getString(R.string.errorTitle1606),
                        serverError.message ?: "",
                        { resendOtp() },
                        true,
                    )
                }

                else -> {
                    // This dialog cannot be cancelled by back or an outside tap, and its cancel
                    // button is hidden. Confirm is the only way to close it.
                    var dialogDialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val title = getString(R.string.generalErrorTitle)
                    val message = serverError.message ?: ""
                    val icon = R.drawable.dialog_icon
                    val positiveButtonTitle = hostActivity.getString(R.string.errorDialogConfirm)
                    val negativeButtonTitle = hostActivity.getString(R.string.errorDialogCancel)
                    val confirmColor = R.color.dialogConfirmColor
                    val dialogBuilder = AlertDialog.Builder(hostActivity, R.style.dialogTheme)
                    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(hostActivity))
                    dialogBuilder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
                    if (icon != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(icon)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = positiveButtonTitle
                    dialogBinding.btnOptionalDialogCancel.text = negativeButtonTitle
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        // dialogDialog is assigned right after create and before show, so it is
                        // set by the time a click can arrive.
                        dialogDialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialogDialog!!.dismiss()
                    }
                    dialogBinding.txtOptionalDialogMessage.text = message
                    dialogBuilder.setCancelable(false)
                    val dialog = dialogBuilder.create()
                    dialogDialog = dialog
                    dialog.show()
                }
            }
        }
    }

    private fun startExpiryCountdown(timerSeconds: Long?) {
        // A null tick is skipped. The update runs in the view's lifecycle scope, so it is
        // cancelled once the view is destroyed.
        timerSeconds?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                // The remaining seconds are split into minutes and seconds, the seconds
                // zero-padded, so 125 shows as 2:05 and 60 shows as 1:00.
                binding.resourceIdSecondText.text = "دریافت کد اعتبار\u200cسنجی تا" + it / 60 + ":" + (it % 60).toString().padStart(2, '0')
            }
        }
    }

    private fun showOptionalDialog(
        title: String,
        message: String,
        callBackMethod: () -> Unit,
        isShowCancelButton: Boolean = false,
        positiveButtonTitle: String = getString(R.string.dialogConfirm),
    ) {
        // Confirm is disabled while any of these dialogs is shown. The 1602 and 1606 callbacks
        // reset the entry, which decides the button state again.
        binding.resourceIdConfirmButton.setButtonEnabled(false)
        var dialogDialog: AlertDialog? = null
        val context = requireContext()
        val icon = R.drawable.dialog_icon
        val confirmTitle = getString(R.string.dialogConfirm)
        val cancelTitle = getString(R.string.dialogCancel)
        val confirmColor = R.color.dialogConfirmColor
        val dialogBuilder = AlertDialog.Builder(context, R.style.dialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        // The cancel button shows only when asked for. Otherwise confirm, which also runs the
        // callback, is the only button.
        if (!isShowCancelButton) dialogBinding.btnOptionalDialogCancel.setVisible(false)

        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialogDialog?.dismiss()
            callBackMethod()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialogDialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Unlike the generic error dialog, this one closes on back or an outside tap without
        // running the callback.
        dialogBuilder.setCancelable(true)
        val dialog = dialogBuilder.create()
        dialogDialog = dialog
        dialog.show()
    }

    private fun dismissAndFinish(view: View) {
        hideKeyboard(view)
        // Opens the main screen through the navigator and then finishes this activity, which
        // leaves the PIN flow entirely.
        navigator.openMainWithCardNotice(requireActivity(), false)
        activity?.finish()
    }

    private fun startSmsRetriever() {
        // The retriever is started each time a send result is shown. Only a successful start
        // registers this fragment with SMSReceiver.
        val client = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener { onSmsRetrieverStarted(it) }
        task.addOnFailureListener { onSmsRetrieverFailed(it) }
    }

    private fun onSmsRetrieverStarted(it: Void?) {
        // Registering the fragment makes onResult the receiver of any code the SMS receiver
        // extracts.
        SMSReceiver.registerListener(this@CardPin1VerifyOtpFragment)
    }

    // Failures to start the SMS retriever are ignored.
    private fun onSmsRetrieverFailed(it: Exception) {
    }

    override fun inflateBinding(): SettingsBinding3 = SettingsBinding3.inflate(layoutInflater)
}
