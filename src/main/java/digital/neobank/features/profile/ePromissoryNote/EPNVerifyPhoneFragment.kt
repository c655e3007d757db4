/*
 * Drives a six-digit code verification screen. Digits typed into OtpComponent decide whether the
 * submit button is enabled, and submit or either resend button sends a code through
 * CreditScoreViewModel.verifyCode. The view model's LiveData streams (loading, countdown, resend
 * flags, code sent, messages and errors) are observed against the view lifecycle to toggle buttons
 * and show errors. Each countdown start is paired with a fresh SMS Retriever session, and onStop
 * clears pending messages and view-model state.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.android.gms.auth.api.phone.SmsRetriever
import digital.neobank.databinding.FragmentEpnVerifyPhoneBinding
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.core.util.OtpComponent
import digital.neobank.features.profile.iranianCreditScore.CreditScoreViewModel
import digital.neobank.features.register.OtpCallbacks
import digital.neobank.platform.BaseFragment

class EPNVerifyPhoneFragment :
    BaseFragment<CreditScoreViewModel, FragmentEpnVerifyPhoneBinding>(),
    OtpCallbacks {

    /**
     * Assigned in onViewCreated, so touching it before the view exists throws because it is
     * lateinit.
     */
    lateinit var otpComponent: OtpComponent

    /**
     * Counts onViewCreated runs plus retries; it lives on the fragment instance, so it survives
     * view recreation but not a new fragment.
     */
    var retryCount: Int = 0

    override fun getMenuResId(): Int = 0

    override fun getLayoutId() = R.layout.epn_fragment

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun createBinding(): FragmentEpnVerifyPhoneBinding =
        FragmentEpnVerifyPhoneBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Drops errorEvent observers owned by the activity or by the fragment itself before
        // attaching one bound to the view lifecycle; any error re-enables submit so the user can
        // try again.
        viewModel.errorEvent.removeObservers(requireActivity())
        viewModel.errorEvent.removeObservers(this)
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            binding.btnSignUpPhoneVerify.setButtonEnabled(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.epn_verify_phone_title), 5, R.drawable.ic_arrow_back)

        retryCount++

        otpComponent = OtpComponent(
            binding.pinLayout.editPin,
            binding.pinLayout.pin1,
            binding.pinLayout.pin2,
            binding.pinLayout.pin3,
            binding.pinLayout.pin4,
            binding.pinLayout.pin5,
            binding.pinLayout.pin6
        ) {
            // Every callback from OtpComponent re-checks the code length to toggle submit.
            updateSubmitButton()
        }

        // Submitting sends the digits as they stand in OtpComponent, not pinInput, which the
        // resend path uses.
        binding.btnSignUpPhoneVerify.setDebouncedClick {
            viewModel.verifyCode(otpComponent.currentCode())
            hideKeyboard(view)
        }

        // A countdown and an SMS Retriever session start together on every view creation.
        viewModel.startCountdown()
        startSmsRetriever()

        viewModel.loading.observe(viewLifecycleOwner) {
            // Null is ignored; only an explicit false, meaning loading ended, re-enables submit
            // and hides the keyboard.
            if (it != null && !it) {
                binding.btnSignUpPhoneVerify.setButtonEnabled(true)
                hideKeyboard(view)
            }
        }

        viewModel.canResend.observe(viewLifecycleOwner) { canResend ->
            binding.btnResendSignUpPhoneCode.setButtonEnabled(canResend == true)
        }

        // A finished timer enables resend regardless of canResend, so whichever stream emits last
        // decides the button state.
        viewModel.timerFinished.observe(viewLifecycleOwner) {
            binding.btnResendSignUpPhoneCode.setButtonEnabled(true)
        }

        viewModel.codeSent.observe(viewLifecycleOwner) {
            // Each confirmed send opens a new SMS Retriever session to catch the incoming code.
            if (it == true) {
                startSmsRetriever()
            }
        }

        viewModel.pinInput.observe(viewLifecycleOwner) {
            updateSubmitButton()
        }

        binding.btnResendSignUpPhoneCode.setDebouncedClick {
            retryVerification()
        }

        // Both resend buttons share retryVerification, so text and call resend behave the same
        // here.
        binding.btnResendSignUpPhoneCodeByCall.setDebouncedClick {
            retryVerification()
        }

        binding.btnSignUpChangeNumber.setDebouncedClick {
            navigateBack()
        }

        viewModel.resendEnabled.observe(viewLifecycleOwner) {
            // Null counts as false: resend stays disabled and the call option hidden until the
            // flag is true.
            val isEnabled = it ?: false
            binding.btnResendSignUpPhoneCode.setButtonEnabled(isEnabled)
            binding.btnResendSignUpPhoneCodeByCall.isVisible = isEnabled
        }

        // Cleared before observing so a leftover message is not redelivered as an error when the
        // observer attaches.
        viewModel.messageEvent.value = null
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                showError(message)
            }
        }
    }

    // Enables the submit button only once all six digits are entered
    private fun updateSubmitButton() {
        val code = otpComponent.currentCode()
        if (code.length == 6) {
            // For example, with 5 digits the button stays off; the sixth digit enables it and also
            // hides the keyboard.
            hideKeyboard(view)
            binding.btnSignUpPhoneVerify.setButtonEnabled(true)
        } else {
            binding.btnSignUpPhoneVerify.setButtonEnabled(false)
        }
    }

    /**
     * Verifies the current pin and restarts the countdown and SMS listener, so one tap adds one
     * to retryCount and calls verifyCode and startCountdown once.
     */
    private fun retryVerification() {
        retryCount++
        otpComponent.disableWithTimer(binding.btnSignUpPhoneVerify)
        // Falls back to an empty string when pinInput holds null.
        viewModel.verifyCode(viewModel.pinInput.value ?: "")
        viewModel.startCountdown()
        startSmsRetriever()
    }

    private fun sendVerificationCode() {
        retryCount++
        otpComponent.disableWithTimer(binding.btnSignUpPhoneVerify)
        viewModel.verifyCode(viewModel.pinInput.value ?: "")
        viewModel.startCountdown()
        startSmsRetriever()
    }

    private fun startSmsRetriever() {
        // Uses the host activity as context, so requireActivity throws if the fragment is
        // detached.
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }

    override fun showError(message: String) {
        // Empty messages are dropped; otherwise submit is re-enabled and the text goes to
        // OtpComponent for display.
        if (message.isNotEmpty()) {
            binding.btnSignUpPhoneVerify.setButtonEnabled(true)
            hideKeyboard(view)
            otpComponent.showError(message)
        }
    }

    override fun onStop() {
        super.onStop()
        // postValue sets null on the main thread later, so a later observer does not see this
        // screen's message; clearState then resets the view model.
        viewModel.messageEvent.postValue(null)
        viewModel.timerFinished.removeObservers(this)
        viewModel.clearState()
    }
}
