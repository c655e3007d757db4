/*
 * Collects a new mobile number during password recovery and submits it through two chained
 * requests. Each text change is checked by the input's validateMobileNumber, which sets the helper
 * text, the stroke colors and whether the submit button is enabled. Submitting sends
 * resetPasswordLast. When its result arrives, its token is stored on the application and
 * requestResetPassword follows with the trimmed number. That second result's token is stored too,
 * its expiry starts the countdown, and the screen moves on to verification. Earlier observers are
 * removed before each observe call, so repeated submits do not stack handlers.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.MobileNumberBinding
import digital.neobank.core.extentions.queryTelephonyInfo
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.DeviceUtils
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

class ForgotPasswordNewPhoneNumberFragment :
    BaseFragment<ForgetPasswordViewModel, MobileNumberBinding>() {
    override fun getLeftIconRes(): Int {
        return 0

    }

    override fun getRightIconRes(): Int {
        return R.drawable.forgot_password_icon
    }

    override fun inflateBinding(): MobileNumberBinding {
        return MobileNumberBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.newPhoneNumberTitle), Gravity.RIGHT)
        binding.mobileNumberInput.setTextAlignment(android.view.View.TEXT_ALIGNMENT_TEXT_END)


        binding.mobileNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // fold passes a failure message to applyTextChange and a Boolean outcome to
                // applyValidation; both return values are discarded here.
                binding.mobileNumberInput.validateMobileNumber().fold(
                    { applyTextChange(s, it) },
                    { applyValidation(it) })
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Writing the supplied number into the input fires the TextWatcher above, so a number set
        // this way is validated like typed text.
        binding.mobileNumberInput.addListener {


            showPhoneNumber(it)

        }

        binding.phoneField.button.setOnDebouncedClickListener { startPhoneChange() }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    // Shows the validation message only while something has been typed
    private fun applyTextChange(text: CharSequence?, message: String): Boolean {
        // The button is disabled on every failed check, whether or not text is present; for
        // example an empty field clears the helper and restores primary colors, while a partial
        // "0912" shows the message in the error color.
        binding.phoneField.button.setEnabledSelected(false)
        if (text?.length!! > 0) {
            binding.inputLayout.setHelperText(message)
            binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.errorColor))
            binding.inputLayout.setHintTextColor(
                ColorStateList.valueOf(resources.getColor(R.color.errorColor))
            )
        } else {
            binding.inputLayout.setHelperText(null)
            binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.colorPrimary))
            binding.inputLayout.setHintTextColor(
                ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
            )
        }
        return true
    }

    // The button is enabled only for an 11-digit number; longer input is flagged
    private fun applyValidation(valid: Boolean): Boolean {
        // Primary styling and the enabled state are applied first, then overridden when the
        // trimmed number is longer than 11; for example 11 digits enables the button with no
        // message, while 12 disables it and shows the too-long text in red.
        binding.inputLayout.setHelperText(null)
        binding.phoneField.button.setEnabledSelected(binding.mobileNumberInput.trimPhoneNumber.length == 11)
        binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.colorPrimary))
        binding.inputLayout.setHintTextColor(
            ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
        )
        if (binding.mobileNumberInput.trimPhoneNumber.length > 11) {
            binding.inputLayout.setBoxStrokeColor(resources.getColor(R.color.errorColor))
            binding.inputLayout.setHintTextColor(
                ColorStateList.valueOf(resources.getColor(R.color.errorColor))
            )
            binding.inputLayout.setHelperText(resources.getString(R.string.phoneNumberTooLong))
        }
        return true
    }

    private fun showPhoneNumber(phoneNumber: String) {
        binding.mobileNumberInput.setText(phoneNumber)
    }

    private fun startPhoneChange() {
        // Disabling first stops a second tap from resending; nothing here re-enables the button,
        // only a later text change that passes validation does.
        binding.phoneField.button.setEnabledSelected(false)
        hideKeyboard(binding.mobileNumberInput)
        requestPhoneChange()
    }

    private fun requestPhoneChange() {
        // Observers are cleared under both the view lifecycle owner and the fragment itself so a
        // single handler reacts to the next result; a missing national code or carrier name is
        // sent as an empty string.
        viewModel.lastForgotPasswordResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.lastForgotPasswordResultLiveData.removeObservers(this)
        viewModel.resetPasswordLast(
            viewModel.nationalCode ?: "",
            DeviceUtils.getDeviceType(requireActivity()),
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            DeviceUtils.getAndroidId(requireActivity()),
        )
        viewModel.lastForgotPasswordResultLiveData.observe(
            viewLifecycleOwner,
            ::handleLastRequestResult
        )
    }

    /**
     * Runs once the first request answers: the token is saved on the application before the reset
     * request is issued, and a null result throws at the !! dereference.
     */
    private fun handleLastRequestResult(result: RequestLastForgotPasswordResult?) {


        (activity?.applicationContext as AndroidApplication).authToken = result!!.token
        viewModel.sessionStateLiveData.removeObservers(requireActivity())
        viewModel.sessionStateLiveData.removeObservers(this)
        viewModel.requestResetPassword(
            viewModel.nationalCode ?: "",
            "",
            DeviceUtils.getDeviceType(requireActivity()),
            queryTelephonyInfo(requireActivity(), "getCarrierName", 0) ?: "",
            DeviceUtils.getAndroidId(requireActivity()),
            phoneNumber = binding.mobileNumberInput.trimPhoneNumber
        )
        viewModel.requestResultLiveData.removeObservers(this)
        viewModel.requestResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.requestResultLiveData.observe(
            viewLifecycleOwner,
            ::handleRequestResult
        )
    }

    private fun handleRequestResult(result: RequestForgotPasswordResult?) {


        (activity?.applicationContext as AndroidApplication).authToken = result!!.token

        // Without an expiry the countdown is skipped but navigation still happens; with 120 the
        // timer value is set to 120 and a countdown of 120 starts.
        result.expireInSeconds?.let { expireSeconds ->
            viewModel.setTimerValue(expireSeconds.toInt())
            viewModel.startCountdown(expireSeconds.toInt())
        }

        requireView().findNavController()
            .navigate(R.id.newPhoneNumberToVerify)
    }
}
