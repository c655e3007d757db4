/*
 * Collects a new mobile number for the digital signature flow, checks it as the user types and
 * requests a one-time code for it. Each text change runs the field's own validation. A failure
 * goes to validatePhone, which shows the message only when there is text. A success goes to
 * updateButtonState, which enables the submit button only when the trimmed number has exactly 11
 * characters. A click calls submitPhoneNumber, which asks the view model for a code and moves to
 * phone verification once the view model reports the code as sent.
 */
package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.MobileNumberBinding3
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.platform.BaseFragment

class DigitalSignatureNewPhoneNumberFragment : BaseFragment<DigitalSignatureViewModel, MobileNumberBinding3>() {

    override fun getRightIconRes(): Int = 0

    override fun getLeftIconRes(): Int = R.drawable.toolbar_icon

    override fun inflateBinding(): MobileNumberBinding3 {
        return MobileNumberBinding3.inflate(layoutInflater)
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)

        if (keyCode == 0) {
            binding.btnChangePhoneNumber.text = ""
        }
    }

    /**
     * The button is disabled and the keyboard hidden before the request, so the same number cannot
     * be sent again while it is pending. Only a later text change that passes validation at 11
     * characters turns the button back on.
     */
    private fun submitPhoneNumber(view: View) {
        binding.btnChangePhoneNumber.setEnabledSelected(false)
        hideKeyboard(binding.mobileNumber)
        viewModel.requestPhoneOtp(binding.mobileNumber.trimPhoneNumber)

        // Move on to the next step once the code has been sent
        viewModel.otpSentEvent().removeObservers(viewLifecycleOwner)
        // Every click adds a new observer, so the old ones are removed first; without that, a
        // single sent event would fire one navigate call per earlier click.
        viewModel.otpSentEvent().observe(viewLifecycleOwner) {
            val action = DigitalSignaturePhoneNavigationActions.getPhoneVerificationAction()
            view.findNavController().navigate(action)
        }
    }

    /**
     * Handles the failure case of validation, where the string carries the error message.
     * Non-empty text shows the message in the helper area, with error colours on the box and the
     * hint. An empty field goes back to neutral colours with no message, so clearing the field
     * never shows an error. The button is disabled in both cases.
     */
    private fun validatePhone(s: CharSequence?, it: String) {
        binding.btnChangePhoneNumber.setEnabledSelected(false)
        when (s?.length!! > 0) {
            true -> {
                binding.inputLayout.helperText = it
                binding.inputLayout.boxStrokeColor = resources.getColor(R.color.errorColor)
                binding.inputLayout.setHintTextColor(
                    ColorStateList.valueOf(resources.getColor(R.color.errorColor))
                )
            }

            false -> {
                binding.inputLayout.helperText = null
                binding.inputLayout.boxStrokeColor = resources.getColor(R.color.neutralColor)
                binding.inputLayout.setHintTextColor(
                    ColorStateList.valueOf(resources.getColor(R.color.neutralColor))
                )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarTitle = getString(R.string.newPhoneNumberTitle)

        setToolbar(toolbarTitle, Gravity.RIGHT, R.color.toolbarColor)

        binding.mobileNumber.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        binding.mobileNumber.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        binding.mobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The first lambda of fold gets the failure message and the second gets the
                // success value, so each keystroke leads to exactly one of the two styling paths.
                binding.mobileNumber.validateMobileNumber().fold(
                    { validatePhone(s, it) },
                    { updateButtonState(it) })
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.btnChangePhoneNumber.setOnDebouncedClickListener { submitPhoneNumber(view) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Runs when validation passes. It first resets the field to a neutral state with no message,
     * then enables the button only at exactly 11 trimmed characters. For example, 10 characters
     * keep the button disabled with no error, while 12 keep it disabled and replace the neutral
     * state with error colours and the too-long message.
     */
    private fun updateButtonState(isValid: Boolean) {
        binding.inputLayout.helperText = null
        binding.btnChangePhoneNumber.setEnabledSelected(binding.mobileNumber.trimPhoneNumber.length == 11)

        binding.inputLayout.boxStrokeColor = resources.getColor(R.color.neutralColor)
        binding.inputLayout.setHintTextColor(
            ColorStateList.valueOf(resources.getColor(R.color.neutralColor))
        )

        if (binding.mobileNumber.trimPhoneNumber.length > 11) {
            binding.inputLayout.boxStrokeColor = resources.getColor(R.color.errorColor)
            binding.inputLayout.setHintTextColor(
                ColorStateList.valueOf(resources.getColor(R.color.errorColor))
            )
            binding.inputLayout.helperText = resources.getString(R.string.phoneNumberTooLong)
        }
    }


}
