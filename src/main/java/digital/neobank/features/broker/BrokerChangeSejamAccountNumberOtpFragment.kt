package digital.neobank.features.broker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.OtpScrollBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setViewEnabled
import digital.neobank.core.extentions.setViewVisible
import digital.neobank.core.extentions.setupOtpView
import digital.neobank.core.util.CoreUiHelpers
import digital.neobank.features.mainPage.navigateSafe
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment
import kotlin.jvm.internal.FunctionAdapter

class BrokerChangeSejamAccountNumberOtpFragment :
    BaseFragment<BrokerViewModel, OtpScrollBinding>(), StringResultListener {

    override val leftIconRes: Int
        get() = toolbarTitleRes

    override val rightIconRes: Int
        get() = layoutId

    private val layoutId: Int = R.drawable.ic_nav_back
    private var toolbarTitleRes: Int = 0
    val navArgs: BrokerChangeSejamAccountNumberOtpFragmentArgs by navArgs()
    private var attemptCount = 0

    override fun inflateBinding(): OtpScrollBinding = OtpScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.otp_verirfication), 5, R.color.colorN)
        setupOtpView(binding.otpViewTransactionSmsVerify, requireContext())
        setViewEnabled(binding.btnConfirm, false)
        viewModel.clearFundNotice()

        binding.btnConfirm.setDebouncedClickListener { submitSheba() }
        binding.otpViewTransactionSmsVerify.setOtpCompletionListener { _, otp ->
            if (otp != null && otp.length == 5) {
                setViewEnabled(binding.btnConfirm, true)
                hideKeyboard(requireView())
            } else {
                setViewEnabled(binding.btnConfirm, false)
            }
        }
        viewModel.otpSentEvent.observe(viewLifecycleOwner, LiveDataObserver(::handleOtpSent))
        viewModel.fundBrokerReady.observe(viewLifecycleOwner, LiveDataObserver(::updateResendVisibility))
        viewModel.fundNoticeEvent.observe(viewLifecycleOwner, LiveDataObserver(::enableConfirmOnFailure))
        viewModel.fundDetailsState.observe(viewLifecycleOwner, LiveDataObserver(::updateCountdown))
        binding.btnResendTransactionSmsCode.setDebouncedClickListener { requestNewOtp() }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        client.startSmsRetriever()
            .addOnSuccessListener { startSmsReceiver(it) }
            .addOnFailureListener { ignoreSmsError(it) }
    }

    /**
     * When content is ready this screen closes itself by going back.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun startSmsReceiver(v: Void?) {
        SMSReceiver.setSmsResultListener(this)
    }

    // The code can still be typed in by hand, so a retriever failure is ignored.
    private fun ignoreSmsError(it: Exception) {
    }

    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            // Confirm may also be enabled here by a retrieved SMS code, skipping the length check.
            if (binding.btnConfirm != null) {
                setViewEnabled(binding.btnConfirm, true)
                binding.otpViewTransactionSmsVerify.setText(message)
            }
        }
    }

    private fun handleOtpSent(response: ChangeSejamShebaOtpResponse?) {
        response?.let {
            // A new code clears the old input and restarts the countdown and SMS listening.
            binding.otpViewTransactionSmsVerify.setText("")
            val remainingSeconds = it.otpValidRemainingTime
            viewModel.startOtpCountdown(remainingSeconds?.toInt())
            startSmsRetriever()
            setViewVisible(binding.btnResendTransactionSmsCode, false)
            setViewVisible(binding.tvTransactionSmsVerifyTimer, true)
        }
    }

    private fun updateResendVisibility(isButtonEnabled: Boolean?) {
        // Any non-null value, even false, shows the resend button; only null shows the timer.
        if(isButtonEnabled != null){
            setViewVisible(binding.btnResendTransactionSmsCode, true)
            setViewVisible(binding.tvTransactionSmsVerifyTimer, false)
        }
        else{
            setViewVisible(binding.btnResendTransactionSmsCode, false)
            setViewVisible(binding.tvTransactionSmsVerifyTimer, true)
        }
    }


    private fun updateCountdown(remainingTime: Long?) {
        val text = binding.tvTransactionSmsVerifyTimer
        // Throws when the value is null; e.g. 125 seconds shows as minutes 2 and seconds 5.
        val totalSeconds = remainingTime as Long
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        CoreUiHelpers.setTextFromBuilder(
            StringBuilder("دریافت کد اعتبارسنجی تا ").append(minutes).append(":"), seconds, text
        )
    }

    private fun requestNewOtp() {
        hideKeyboard(requireView())
        // Counts resend requests; it is read and restored through the accessors below.
        attemptCount++
        viewModel.loadBrokerInfo()
    }

    private fun submitSheba() {
        hideKeyboard(binding.otpViewTransactionSmsVerify)
        // Nothing is sent unless the request event holds a sejamChangeIbanId.
        viewModel.fundRequestEvent.value?.let { payload ->
            payload.sejamChangeIbanId?.let {
                viewModel.submitSejamSheba(
                    it,
                    ChangeSejamShebaSubmitRequest(binding.otpViewTransactionSmsVerify.text.toString())
                )
                // This observer is added on each submit; the equals and hashCode below compare the
                // wrapped function, so re-adding the same handler matches the existing
                // registration rather than stacking a second one.
                viewModel.fundOtpResultEvent.observe(viewLifecycleOwner, LiveDataObserver(::handleSubmitResponse))
            }
        }
    }

    private fun navigateToContract() {
        val contractId = navArgs.contractId
        // Without a contractId the success response leaves this screen in place.
        if (contractId != null) {
            val action = BrokerChangeSejamAccountNumberOtpFragmentDirections
                .actionBrokerChangeSejamAccountNumberOtpFragmentToBrokerContractFragment(contractId)
            findNavController().navigateSafe(action)
        }
    }

    private fun handleSubmitResponse(payload: ChangeSejamShebaSubmitResponse?) {
        navigateToContract()
    }

    private fun enableConfirmOnFailure(failure: Failure?) {
        // Any failure re-enables confirm so the user can try again.
        setViewEnabled(binding.btnConfirm, true)
    }

    fun getAttemptCount(): Int = attemptCount

    fun setAttemptCount(count: Int) {
        attemptCount = count
    }

    /**
     * Wraps a function reference as an observer; equality follows the wrapped function, so two
     * wrappers of the same reference are equal.
     */
    private class LiveDataObserver<T>(private val function: (T?) -> Unit) :
        Observer<T?>, FunctionAdapter {
        override fun onChanged(value: T?) {
            function.invoke(value)
        }

        override val functionDelegate: Function<*>
            get() = function

        override fun equals(other: Any?): Boolean {
            if ((other is Observer<*>) && (other is FunctionAdapter)) {
                return functionDelegate == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int = functionDelegate.hashCode()
    }

}
