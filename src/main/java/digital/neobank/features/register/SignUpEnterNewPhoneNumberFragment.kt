/*
 * Collects a new mobile number during registration, validates it on every edit and requests an OTP
 * for it. A PhoneNumberTextWatcher reruns validateMobileNumber on each change, switching the input
 * layout between error and normal styling and enabling the continue button only when the trimmed
 * number is exactly 11 characters long. Pressing the button disables it and asks the view model
 * for an OTP, choosing the reset flow or the plain flow from the stored sign-up response. Two
 * view-model streams then drive navigation, one to the main page and the other to trusted-device
 * verification.
 */
package digital.neobank.features.register

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import app.ui.binding.MobileNumberBinding
import digital.neobank.R

class SignUpEnterNewPhoneNumberFragment : BaseFragment<RegisterViewModel, MobileNumberBinding>() {

    override fun inflateBinding() = MobileNumberBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.registration)
        setToolbar(title, Gravity.RIGHT)

        binding.mobileNumberInput.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        binding.mobileNumberInput.addTextChangedListener(PhoneNumberTextWatcher(this))
        binding.phoneField.button.setOnDebouncedClickListener {
            continueWithPhoneNumber()
        }
        // Any emission leads to the main page, because navigateToMainPage ignores the Boolean
        // value.
        viewModel.changePhoneStateLiveData.observe(
            viewLifecycleOwner,
            Observer(::navigateToMainPage)
        )
        // The result object is never read; only the number currently in the input is forwarded.
        viewModel.trustedDeviceLiveData.observe(
            viewLifecycleOwner,
            Observer(::navigateToPhoneNumberEntry)
        )
    }

    private fun continueWithPhoneNumber() {

        // Nothing in this method turns the button back on, so it stays disabled until the text
        // watcher runs again. This happens when no sign-up response is stored, or when the reset
        // path finds no national id and returns early.
        with(binding.phoneField.button) { setButtonEnabled(false) }

        hideKeyboard(binding.mobileNumberInput)

        with(viewModel) {
            signUpResponseLiveData.value?.run {
                // A value of true selects the reset flow, which needs the national id from
                // signInFieldsLiveData. Any other value sends a plain OTP request for the trimmed
                // number.
                when (trustedDeviceRequired) {

                    true -> viewModel.requestOtpForReset(
                        nationalCode =
                        viewModel.signInFieldsLiveData.value?.nationalId
                            ?: return,
                        resetPhoneNumber = binding.mobileNumberInput.trimPhoneNumber
                    )
                    else -> viewModel.requestOtpForPhoneNumber(
                        phoneNumber = binding.mobileNumberInput.trimPhoneNumber
                    )
                }
            }
        }
    }

    private fun navigateToMainPage(it: Boolean?) =
        Navigation.findNavController(requireView()).navigateSafely(R.id.actionToMainPage)

    private fun navigateToPhoneNumberEntry(result: RequestTrustedDeviceResult) {
        // The two action arguments are the trimmed number and an empty string.
        Navigation.findNavController(requireView())
            .navigate(
                SignUpEnterNewPhoneNumberDirections.actionToTrustedDeviceVerify(
                    binding.mobileNumberInput.trimPhoneNumber,
                    ""
                )
            )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_continue_left_24

    /**
     * Keeps the fragment so that the extension helpers below can reach its binding and resources.
     * Only onTextChanged does any work.
     */
    private class PhoneNumberTextWatcher(private val fragment: SignUpEnterNewPhoneNumberFragment) :
        TextWatcher {
        override fun onTextChanged(mobileNumber: CharSequence?, start: Int, before: Int, count: Int) {
            // The failure callback receives the validation message as text
            fragment.binding.mobileNumberInput.validateMobileNumber().fold(
                {
                    fragment.updateValidationUi(mobileNumber, it)
                    true
                },
                {
                    fragment.updateButtonState(true)
                    true
                }
            )
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {}

        private fun SignUpEnterNewPhoneNumberFragment.updateValidationUi(mobileNumber: CharSequence?, it: String) {
            with(binding.phoneField.button) {
                setButtonEnabled(false)
            }
            // Error styling appears only once something has been typed. An empty field gets
            // primary colours and no helper text, and its button stays disabled.
            when (mobileNumber!!.length > 0) {
                true -> {
                    with(binding.inputLayout) {
                        helperText = it
                        setBoxStrokeColor(this@updateValidationUi.resources.getColor(R.color.colorError))
                        setHintTextColor(ColorStateList.valueOf(this@updateValidationUi.resources.getColor(R.color.colorError)))
                    }
                }

                else -> {
                    with(binding.inputLayout) {
                        helperText = null
                        setBoxStrokeColor(this@updateValidationUi.resources.getColor(R.color.colorPrimary))
                        setHintTextColor(ColorStateList.valueOf(this@updateValidationUi.resources.getColor(R.color.colorPrimary)))
                    }
                }
            }
        }

        private fun SignUpEnterNewPhoneNumberFragment.updateButtonState(valid: Boolean) {
            binding.inputLayout.helperText = null
            with(binding.phoneField.button) {
                // A 10-character number leaves the button disabled with normal styling, and an
                // 11-character number enables it.
                setButtonEnabled(binding.mobileNumberInput.trimPhoneNumber.length == 11)
            }

            with(binding.inputLayout) {
                setBoxStrokeColor(this@updateButtonState.resources.getColor(R.color.colorPrimary))
                setHintTextColor(ColorStateList.valueOf(this@updateButtonState.resources.getColor(R.color.colorPrimary)))
            }

            // At 12 or more characters, the primary styling applied above is replaced with error
            // colours and a helper message, and the length check above keeps the button disabled.
            if (binding.mobileNumberInput.trimPhoneNumber.length > 11) {
                with(binding.inputLayout) {
                    setBoxStrokeColor(this@updateButtonState.resources.getColor(R.color.colorError))
                    setHintTextColor(ColorStateList.valueOf(this@updateButtonState.resources.getColor(R.color.colorError)))
                    helperText = this@updateButtonState.resources.getString(R.string.m_correctNaitonalCode)
                }
            }
        }
    }
}
