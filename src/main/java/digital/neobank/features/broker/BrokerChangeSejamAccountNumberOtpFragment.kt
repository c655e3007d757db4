/*
 * Collects a five-digit one-time code to confirm a Sejam Sheba change and then moves on to the
 * contract screen. The shared BrokerViewModel drives it. A fundSejamEvent response clears the
 * field and starts both the view model countdown and the SMS retriever. otpRemainingTime feeds the
 * countdown text, and otpTimerFinished swaps that text for the resend link. When the retriever
 * starts successfully, this fragment registers with SMSReceiver, whose onResult fills in the code.
 * Confirm submits the code under the sejamChangeIbanId from fundRequestEvent, and the
 * fundOtpResultEvent reply navigates using the fundDsCode argument. Any failureEvent re-enables
 * confirm.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.binding.OtpScrollBinding
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setupInputKeyboard
import digital.neobank.core.util.setTextFromBuilder
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseFragment
import kotlin.jvm.internal.FunctionAdapter

class BrokerChangeSejamAccountNumberOtpFragment :
    BaseFragment<BrokerViewModel, OtpScrollBinding>(), StringResultListener {

    /**
     * The left icon is toolbarTitleRes, which stays 0, and the right icon is the back drawable
     * held in layoutId; handleRightClick makes that right icon act as back.
     */
    override fun getLeftIconRes(): Int = toolbarTitleRes

    override fun getRightIconRes(): Int = layoutId

    private val layoutId: Int = R.drawable.ic_nav_back
    private var toolbarTitleRes: Int = 0
    val navArgs: BrokerChangeSejamAccountNumberOtpFragmentArgs by navArgs()
    /**
     * Counts resend taps made through requestNewOtp. It is only read or overwritten through
     * getAttemptCount and setAttemptCount, and nothing here caps it.
     */
    private var attemptCount = 0

    override fun inflateBinding(): OtpScrollBinding = OtpScrollBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.otp_verirfication), Gravity.RIGHT, R.color.colorN)
        binding.otpView.setupInputKeyboard(requireContext())
        // Confirm starts disabled and is enabled only by a five-character code, an SMS result or a
        // failure.
        binding.confirmButton.setButtonEnabled(false)
        viewModel.clearFundNotice()

        binding.confirmButton.setDebouncedClickListener { submitSheba() }
        // Only exactly five characters enable confirm and close the keyboard; any other length,
        // for example 4 after deleting a digit, disables it.
        binding.otpView.setOtpCompletionListener { _, otp ->
            if (otp != null && otp.length == 5) {
                binding.confirmButton.setButtonEnabled(true)
                hideKeyboard(requireView())
            } else {
                binding.confirmButton.setButtonEnabled(false)
            }
        }
        viewModel.fundSejamEvent.observe(viewLifecycleOwner, LiveDataObserver(::handleOtpSent))
        // Any non-null emission, even false, becomes true and shows the resend link; only null
        // keeps the countdown text.
        viewModel.otpTimerFinished.observe(viewLifecycleOwner) { updateResendVisibility(it?.let { true }) }
        viewModel.failureEvent.observe(viewLifecycleOwner, LiveDataObserver(::enableConfirmOnFailure))
        viewModel.otpRemainingTime.observe(viewLifecycleOwner, LiveDataObserver(::updateCountdown))
        binding.helperTextTwo.setDebouncedClickListener { requestNewOtp() }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        client.startSmsRetriever()
            .addOnSuccessListener { startSmsReceiver(it) }
            .addOnFailureListener { ignoreSmsError(it) }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    /**
     * This fragment is registered with SMSReceiver only after the retriever starts, so a retriever
     * failure leaves onResult unwired here.
     */
    private fun startSmsReceiver(v: Void?) {
        SMSReceiver.registerListener(this)
    }

    // The code can still be typed in by hand, so a retriever failure is ignored.
    private fun ignoreSmsError(it: Exception) {
    }

    /**
     * An empty message is ignored. Otherwise the text goes into the OTP field as-is, and confirm
     * is enabled without checking its length.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty()) {
            if (binding.confirmButton != null) {
                binding.confirmButton.setButtonEnabled(true)
                binding.otpView.setText(message)
            }
        }
    }

    private fun handleOtpSent(response: ChangeSejamShebaOtpResponse?) {
        response?.let {
            binding.otpView.setText("")
            val remainingSeconds = it.otpValidRemainingTime
            // A null validity time is passed on as null. A Long outside Int range is truncated by
            // toInt.
            viewModel.startOtpCountdown(remainingSeconds?.toInt())
            startSmsRetriever()
            binding.helperTextTwo.setVisible(false)
            binding.helperTextOne.setVisible(true)
        }
    }

    /**
     * Only null-ness matters here. Non-null shows the resend link (helperTextTwo) and hides the
     * countdown (helperTextOne); null does the reverse, which is the same state handleOtpSent
     * sets.
     */
    private fun updateResendVisibility(isButtonEnabled: Boolean?) {
        if(isButtonEnabled != null){
            binding.helperTextTwo.setVisible(true)
            binding.helperTextOne.setVisible(false)
        }
        else{
            binding.helperTextTwo.setVisible(false)
            binding.helperTextOne.setVisible(true)
        }
    }


    private fun updateCountdown(remainingTime: Long?) {
        val text = binding.helperTextOne
        // Throws when the value is null; e.g. 125 seconds shows as minutes 2 and seconds 05.
        val totalSeconds = remainingTime as Long
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        StringBuilder("دریافت کد اعتبارسنجی تا ").append(minutes).append(":").append(if (seconds < 10) "0" else "").setTextFromBuilder(
            seconds, text
        )
    }

    /**
     * This does not restart the countdown itself; the link is swapped back only when
     * fundSejamEvent next reaches handleOtpSent.
     */
    private fun requestNewOtp() {
        hideKeyboard(requireView())
        attemptCount++
        viewModel.loadBrokerInfo()
    }

    private fun submitSheba() {
        hideKeyboard(binding.otpView)
        // Nothing is submitted when fundRequestEvent has no value or its sejamChangeIbanId is
        // null. The typed text is sent whatever its length.
        viewModel.fundRequestEvent.value?.let { payload ->
            payload.sejamChangeIbanId?.let {
                viewModel.submitSejamSheba(
                    it,
                    ChangeSejamShebaSubmitRequest(binding.otpView.text.toString())
                )
                // Observing again on every submit relies on LiveDataObserver equality, because
                // LiveData ignores an equal observer already added for the same owner.
                viewModel.fundOtpResultEvent.observe(viewLifecycleOwner, LiveDataObserver(::handleSubmitResponse))
            }
        }
    }

    /**
     * Navigation happens only when the fundDsCode argument is non-null; otherwise the reply is
     * dropped and the screen stays.
     */
    private fun navigateToContract() {
        val contractId = navArgs.fundDsCode
        if (contractId != null) {
            val action = BrokerChangeSejamAccountNumberOtpFragmentDirections
                .actionToBrokerContract(contractId)
            findNavController().navigateSafely(action)
        }
    }

    /**
     * The reply is not inspected, so any emission, even null, leads to navigateToContract.
     */
    private fun handleSubmitResponse(payload: ChangeSejamShebaSubmitResponse?) {
        navigateToContract()
    }

    private fun enableConfirmOnFailure(failure: Failure?) {
        binding.confirmButton.setButtonEnabled(true)
    }

    fun getAttemptCount(): Int = attemptCount

    fun setAttemptCount(count: Int) {
        attemptCount = count
    }

    /**
     * Adapts a function reference to a LiveData Observer. equals and hashCode follow the wrapped
     * function, so wrappers around equal references count as one observer.
     */
    private class LiveDataObserver<T>(private val function: (T?) -> Unit) :
        Observer<T?>, FunctionAdapter {
        override fun onChanged(value: T?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            if ((other is Observer<*>) && (other is FunctionAdapter)) {
                return functionDelegate == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int = functionDelegate.hashCode()
    }

}
