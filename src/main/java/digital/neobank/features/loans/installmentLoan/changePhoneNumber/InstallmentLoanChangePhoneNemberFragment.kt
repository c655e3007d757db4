/*
 * Lets the user type a new mobile number and submit it through the shared credit-score view model.
 * A text watcher revalidates the field on every change. An error message shows error styling and
 * keeps the button disabled. A valid result clears the error and enables the button only when the
 * trimmed number has exactly 11 characters. Submitting disables the button, hides the keyboard,
 * sends the trimmed number and then observes validationResult. Only a true result navigates to the
 * next step.
 */
package digital.neobank.features.loans.installmentLoan.changePhoneNumber

import digital.neobank.R

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.MobileNumberBinding3
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreViewModel
import digital.neobank.platform.BaseFragment

class InstallmentLoanChangePhoneNemberFragment :
    BaseFragment<IranianCreditScoreViewModel, MobileNumberBinding3>() {
    override fun getLeftIconRes(): Int = 0

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        if (keyCode == 0) binding.btnChangePhoneNumber.text = ""
    }

    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun inflateBinding() = MobileNumberBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.change_phone_number_title),
            5,
            R.color.toolbar_tint
        )
        binding.mobileNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        // The watcher is added each time the view is created, so it lives as long as this view's
        // EditText.
        binding.mobileNumber.addTextChangedListener(PhoneNumberTextWatcher())
        binding.btnChangePhoneNumber.setOnSafeClick { setupPhoneNumberInput() }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }


    private fun setupPhoneNumberInput() {
        // Only validatePhoneLength re-enables the button, so after a submit it stays disabled
        // until the user edits the number into a valid 11-character value again.
        binding.btnChangePhoneNumber.setEnabledSelected(false)
        hideKeyboard(binding.mobileNumber)
        viewModel.submitPhoneNumber(binding.mobileNumber.trimPhoneNumber)
        // Any earlier observer is removed first, so only one is attached per submit.
        viewModel.validationResult.removeObservers(viewLifecycleOwner)
        // Tied to viewLifecycleOwner, so it ends with the view. If validationResult already holds
        // true, LiveData delivers it to the new observer at once and navigation happens
        // immediately.
        viewModel.validationResult.observe(viewLifecycleOwner) { isValid ->
            navigateToNextStep(isValid)
        }
    }

    /**
     * Navigates only when the result is valid.
     */
    private fun navigateToNextStep(
        it: Boolean?
    ) {
        // A null or false result leaves the user on this screen with the button still disabled.
        if (it == true) findNavController().navigate(R.id.action_change_phone_number_next)
    }

    inner class PhoneNumberTextWatcher : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // validatePhone yields either a String message (first lambda) or a Boolean (second
            // lambda). Both handlers return true, and the result of fold is not used.
            binding.mobileNumber.validatePhone().fold(
                { updatePhoneHint(s, it) },
                { validatePhoneLength(it) }
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit

        private fun updatePhoneHint(s: CharSequence?, it: String): Boolean {
            binding.btnChangePhoneNumber.setEnabledSelected(false)

            // An empty field hides the message and restores the normal colours, while the button
            // stays disabled.
            if (s?.length!! > 0) {
                binding.inputLayout.helperText = it
                binding.inputLayout.boxStrokeColor = resources.getColor(R.color.input_error)
                binding.inputLayout.hintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.input_error))
            } else {
                binding.inputLayout.helperText = null
                binding.inputLayout.boxStrokeColor = resources.getColor(R.color.primary)
                binding.inputLayout.hintTextColor =
                    ColorStateList.valueOf(resources.getColor(R.color.primary))
            }
            return true
        }

        private fun validatePhoneLength(b: Boolean): Boolean {
            binding.inputLayout.helperText = null
            // For example, a trimmed length of 10 or 12 leaves the button disabled, and 11 enables
            // it.
            binding.btnChangePhoneNumber.setEnabledSelected(binding.mobileNumber.trimPhoneNumber.length == 11)
            binding.inputLayout.boxStrokeColor = resources.getColor(R.color.primary)
            binding.inputLayout.hintTextColor =
                ColorStateList.valueOf(resources.getColor(R.color.primary))
            // This overrides the normal colours set just above. A 12-character number therefore
            // shows the too-long message in error colours.
            if (binding.mobileNumber.trimPhoneNumber.length > 11) {
                binding.inputLayout.boxStrokeColor =
                    resources.getColor(R.color.input_error)
                binding.inputLayout.hintTextColor =
                    ColorStateList.valueOf(
                        resources.getColor(R.color.input_error)
                    )
                binding.inputLayout.helperText =
                    resources.getString(R.string.phone_number_too_long)
            }
            return true
        }
    }
}
