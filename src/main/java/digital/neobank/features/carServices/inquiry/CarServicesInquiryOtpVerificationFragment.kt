/*
 * Runs the screen where the user types a six-digit one-time code for a car service inquiry.
 * Creating the fragment asks the view model to update the request owner details with an SMS code
 * line. Each carServiceLiveData emission fills in the masked phone and vehicle title, starts the
 * countdown and binds the verify button to the request id. A full pin enables the button, and a
 * click calls verifyOwnerOtp; any otpEventsFlow event carrying an id navigates to the payment
 * screen with stage "INQUIRY". Server errors open one dialog at a time, chosen by code, and
 * attemptCount decides which resend links appear when the countdown ends.
 */
package digital.neobank.features.carServices.inquiry

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentSignUpVerifyPhoneBinding as DetailsBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setMaskedText
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.PinCodeController
import digital.neobank.features.carServices.CarServiceRequestResponse
import digital.neobank.features.carServices.CarServicesViewModel
import digital.neobank.features.carServices.OtpLine
import digital.neobank.features.carServices.UpdateRequestOwnerDetailsRequest
import digital.neobank.features.carServices.VerifyRequestOwnerOtpRequest
import digital.neobank.core.util.collectOnLifecycle as collectIn
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CarServicesInquiryOtpVerificationFragment :
    BaseFragment<CarServicesViewModel, DetailsBinding>() {

    override fun inflateBinding() = DetailsBinding.inflate(layoutInflater)
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.ic_toolbar_right_icon

    /**
     * The running countdown collection. startTimer will not replace it while it is active, so
     * repeated live data emissions never run two countdowns at once.
     */
    private var timerJob: Job? = null
    /**
     * Incremented when the view is created, on each SMS resend and on confirming the wrong-code
     * dialog, but not on a call (TTS) resend. When the countdown reaches zero, a value above 1
     * shows both resend links.
     */
    var attemptCount = 0
    /**
     * Assigned in initOtpComponent during onViewCreated, which must run before the pin callback or
     * resetVerifyButton touches it.
     */
    lateinit var otpComponent: PinCodeController
    private val navArgs: CarServicesInquiryOtpVerificationFragmentArgs by navArgs()

    // Server error codes that get a dedicated dialog
    private val wrongOtpCode = "1606"
    private val blockedCode = "1602"

    /**
     * The last dialog built. While it is showing, showOptionalDialog returns early, so a second
     * server error arriving then is dropped.
     */
    private var optionalDialog: AlertDialog? = null

    /**
     * Runs once per fragment instance, not on view recreation, so returning to this screen with a
     * rebuilt view sends no new code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendOtpLine()
    }

    override fun onResume() {
        super.onResume()

        // Clears every failureMessage observer tied to the activity or this fragment, then
        // observes with the view lifecycle. A null failure would throw at the !! below.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            onFailureReceived(it!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(viewModel.getCarServiceTitle(), Gravity.RIGHT, R.color.toolbar_color)

        // Counts the code sent from onCreate. Because the fragment instance outlives its view, a
        // rebuilt view pushes the count higher.
        attemptCount += 1

        initOtpComponent()
        setupCallResendClick()
        setupSmsResendClick()

        observeRequestId()

        observeViewModel()

        // For each emission, a null state does nothing. A present state rebinds the texts and
        // starts the countdown when an expiry is given. A non-null id replaces the verify button
        // listener, converting the id to Long.
        collectIn(viewModel.carServiceLiveData.asFlow()) { state ->
            state?.let {
                bindRequestInfo(it)
                it.otpExpirationInSeconds?.let { seconds ->
                    startTimer(seconds.toLong())
                }
            }
            state?.id?.let {
                bindVerifyButton(it.toLong())
            }
        }
    }

    private fun initOtpComponent() {
        otpComponent = PinCodeController(
            editPin = binding.sectionHeader.editPin,
            pin1 = binding.sectionHeader.pin1,
            pin2 = binding.sectionHeader.pin2,
            pin3 = binding.sectionHeader.pin3,
            pin4 = binding.sectionHeader.pin4,
            pin5 = binding.sectionHeader.pin5,
            pin6 = binding.sectionHeader.pin6,
            checkValidation = { onPinChanged() },
        )
    }

    private fun onPinChanged() {
        validatePin()
    }

    /**
     * carServiceRequestState emits the remaining seconds. The collection runs in the view
     * lifecycle scope, so it stops when the view is destroyed.
     */
    private fun startTimer(ttlSeconds: Long) {
        if (timerJob?.isActive == true) return
        timerJob = viewModel.carServiceRequestState(ttlSeconds)
            .onEach { updateCountdown(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The pin is read at click time, not when the button was bound.
     */
    private fun submitVerification(number: Long) {
        val otpCode = otpComponent.getPinCode()
        viewModel.verifyOwnerOtp(number, VerifyRequestOwnerOtpRequest(otpCode))
    }

    private fun bindVerifyButton(number: Long) {
        binding.actionButton.setOnDebouncedClickListener {
            submitVerification(number)
        }
    }

    private fun setupCallResendClick() {
        binding.subtitleText.setOnClickListener {
            onTtsResendClicked(it)
        }
    }

    /**
     * Cancels the countdown and swaps the resend links for the countdown text before requesting a
     * TTS code. A new countdown starts only when the live data next brings an expiry, since the
     * cancelled job no longer blocks startTimer.
     */
    private fun onTtsResendClicked(view: View) {
        cancelTimer()
        binding.totalText.setVisible(true)
        binding.titleText.setVisible(false)
        binding.subtitleText.setVisible(false)
        sendOtpLine(OtpLine.TTS)
    }

    private fun setupSmsResendClick() {
        binding.titleText.setOnClickListener {
            onSmsResendClicked(it)
        }
    }

    /**
     * Same as the TTS path, but it also raises attemptCount and requests an SMS code.
     */
    private fun onSmsResendClicked(view: View) {
        attemptCount += 1

        cancelTimer()

        binding.totalText.setVisible(true)
        binding.titleText.setVisible(false)
        binding.subtitleText.setVisible(false)

        sendOtpLine()
    }

    private fun onFailureReceived(failure: Failure) {
        handleExceptions(failure, goNext = false)
    }

    private fun observeViewModel() {
        // LiveData replays its last value to a new observer. Nulling failureEvent and serverError
        // first keeps an earlier error from reopening a dialog, and handleServerError ignores the
        // null itself.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, androidx.lifecycle.Observer<GeneralServerError?> {
            handleServerError(it)
        })
    }

    private fun handleServerError(error: GeneralServerError?) {
        error?.let {
            // "1606" gets a dialog with a cancel button whose confirm calls onVerifySuccess.
            // "1602" hides cancel, and its confirm clears the pin. Any other code uses the default
            // title, no cancel button, and a confirm that clears the pin.
            when (error.code) {
                wrongOtpCode -> {
                    showOptionalDialog(
                        title = getString(R.string.wrong_otp_title),
                        message = error.message ?: "",
                        isCancelable = true,
                        confirmText = getString(R.string.ok),
                        onConfirm = {
                            onVerifySuccess()
                        }
                    )
                }

                blockedCode -> {
                    showOptionalDialog(
                        title = getString(R.string.blocked_title),
                        message = error.message ?: "",
                        isCancelable = false,
                        confirmText = getString(R.string.blocked_confirm),
                        onConfirm = { resetVerifyButtonAfterError() }
                    )
                }

                else -> {
                    showOptionalDialog(
                        message = error.message ?: "",
                        isCancelable = false,
                        confirmText = getString(R.string.error_confirm),
                        onConfirm = { resetVerifyButton() }
                    )
                }
            }
        }
    }

    /**
     * Clears the entered pin, raises attemptCount and requests a fresh SMS code, hiding the resend
     * links until the countdown ends again.
     */
    private fun onVerifySuccess() {
        attemptCount += 1
        cancelTimer()
        resetVerifyButton()

        binding.totalText.setVisible(true)
        binding.titleText.setVisible(false)
        binding.subtitleText.setVisible(false)

        sendOtpLine()
    }

    private fun resetVerifyButtonAfterError() {
        resetVerifyButton()
    }

    private fun resetVerifyButton() {
        // The action button is passed along with the reset, presumably so the controller can
        // update the button with the cleared pin.
        otpComponent.resetPin(binding.actionButton)
    }

    private fun showOptionalDialog(
        title: String? = null,
        message: String,
        isCancelable: Boolean,
        confirmText: String,
        onConfirm: () -> Unit = {}
    ) {
        // Guards against stacking dialogs when errors arrive quickly.
        if (optionalDialog?.isShowing == true) return
        val ctx = requireActivity()
        val defaultTitle = title ?: getString(R.string.optional_dialog_default_title)

        val iconRes = R.drawable.ic_optional_dialog
        val caption = ctx.getString(R.string.cancel)
        val captionColor = R.color.optional_dialog_confirm_text

        val builder = AlertDialog.Builder(ctx, R.style.AppTheme_Dialog)
        val dialogView = OptionalDialogBinding.inflate(ctx.layoutInflater)

        builder.setView(dialogView.root)

        dialogView.tvOptionalDialogTitle.text = defaultTitle

        dialogView.btnOptionalDialogConfirm.setTypeface(dialogView.btnOptionalDialogConfirm.typeface, Typeface.BOLD)

        dialogView.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, captionColor))

        // iconRes is a fixed resource here, so the icon is always shown.
        if (iconRes != 0) {
            dialogView.imgOptionalDialog.setImageResource(iconRes)
            dialogView.imgOptionalDialog.setVisible(true)
        }

        // A non-cancelable dialog leaves the confirm button as the only way out.
        if (!isCancelable) {
            dialogView.btnOptionalDialogCancel.setVisible(false)
        }

        dialogView.btnOptionalDialogConfirm.text = confirmText
        dialogView.btnOptionalDialogCancel.text = caption

        dialogView.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm.invoke()
            // Safe to dereference here because optionalDialog is assigned before show, and no
            // click can happen earlier. The callback runs before the dialog closes.
            optionalDialog!!.dismiss()
        }
        dialogView.btnOptionalDialogCancel.setOnDebouncedClickListener { optionalDialog!!.dismiss() }

        dialogView.tvOptionalDialogMessage.text = message
        // Back press and outside taps cannot close the dialog; only its buttons do.
        builder.setCancelable(false)
        optionalDialog = builder.create()
        optionalDialog?.show()
    }

    private fun observeRequestId() {
        collectIn(viewModel.otpEventsFlow) {
            // Events without an id are ignored, so the screen stays put.
            it.id?.let { id ->
                val action = CarServicesInquiryOtpVerificationFragmentDirections
                    .actionToCarServicesInquiryPaymentFragment(id)
                    .setStage("INQUIRY")
                findNavController().navigateSafely(action)
            }
        }
    }

    private fun bindRequestInfo(item: CarServiceRequestResponse) {
        binding.itemText.setMaskedText(item.otpSecurePhoneNumber)
        // Uses the vehicle title, then the vehicle type title, then an empty string.
        binding.detailText.text = getString(R.string.vehicle_title_format, item.userVehicle?.title ?: item.userVehicle?.vehicleType?.title ?: "")
    }

    private fun sendOtpLine(line: OtpLine = OtpLine.SMS) {
        // Waits on the IO dispatcher for the first vehicleTypeIdStateFlow value. A null value
        // sends nothing, and a null id is sent as 0. Empty owner national code or phone arguments
        // are sent as null.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.vehicleTypeIdStateFlow.first()?.let { response ->
                viewModel.updateRequestOwnerDetails(
                    true, response.id?.toLong() ?: 0L, UpdateRequestOwnerDetailsRequest(
                        isOwnedByUser = navArgs.isOwnedByUser,
                        otpLine = line,
                        ownerNationalCode = navArgs.ownerNationalCode.ifEmpty { null },
                        ownerPhoneNumber = navArgs.ownerPhoneNumber.ifEmpty { null }
                    )
                )
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    private fun validatePin() {
        // Only exactly six digits enable the button. Reaching six also hides the keyboard, and
        // deleting a digit disables the button again.
        if (otpComponent.getPinCode().length == 6) {
            hideKeyboard(requireView())
            binding.actionButton.setButtonEnabled(true)
        } else {
            binding.actionButton.setButtonEnabled(false)
        }
    }

    private fun updateCountdown(remainingSeconds: Long) {
        updateTimerViews(remainingSeconds)
    }

    private fun updateTimerViews(remaining: Long) {
        // For 125 seconds remaining this gives min 2 and sec 05, shown as "2:05". Seconds are
        // zero-padded.
        val min = remaining / 60
        val sec = (remaining % 60).toString().padStart(2, '0')

        // Rewrites the countdown label on every tick with the min:sec value computed above.
        binding.totalText.text = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0627\u0639\u062a\u0628\u0627\u0631\u200c\u0633\u0646\u062c\u06cc \u062a\u0627 $min:$sec"

        // At zero the countdown text gives way to resend links. After the first code, attemptCount
        // is 1 and only the SMS link (titleText) appears. After one SMS resend it is 2, and the
        // call link (subtitleText) appears as well.
        if (remaining == 0L) {
            if (attemptCount > 1) {
                binding.totalText.setVisible(false)
                binding.titleText.setVisible(true)
                binding.subtitleText.setVisible(true)
            } else {
                binding.totalText.setVisible(false)
                binding.titleText.setVisible(true)
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The toolbar's right icon leaves this screen by popping the back stack.
        findNavController().popBackStack()
    }
}
