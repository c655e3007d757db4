/*
 * Collects a new mobile number and submits it for an OTP. Each text change runs the field's
 * validateMobileNumber. A failure value becomes a hint string for validateInput. A success runs
 * updateValidation, which enables the submit button only at the right trimmed length. Submitting
 * observes numberChangeRequested on the shared view model and then calls requestOtp. A true result
 * navigates to the next step, and anything else restores the button state.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.MobileNumberBinding3
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewEPNNewPhoneNumberFragment : BaseFragment<IranianCreditScoreViewModel, MobileNumberBinding3>() {

    override fun inflateBinding(): MobileNumberBinding3 {
        return MobileNumberBinding3.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.enter_new_number), Gravity.RIGHT, R.color.colorToolbarBackground)
        binding.mobileNumber.run {
            setTextAlignment(3)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // fold passes the failure value, used as the helper hint, to the first lambda;
                    // the second lambda runs on a passing value.
                    this@NewEPNNewPhoneNumberFragment.binding.mobileNumber.validateMobileNumber().fold(
                        { validateInput(p0, it) },
                        { updateButtonState() }
                    )
                }
                override fun afterTextChanged(p0: Editable?) {
                }
            })
        }
        binding.btnChangePhoneNumber.setDebouncedClick {
            submitPhoneNumber()
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun validateInput(input: CharSequence?, hint: String): Boolean {
        // A failed validation always disables the button, whether the field is empty or not.
        binding.btnChangePhoneNumber.setButtonEnabled(false)
        when {
            // Non-empty invalid input shows the hint in error colors; an empty field clears the
            // helper text and returns to primary colors, so clearing the field shows no error.
            input!!.isNotEmpty() -> {
                binding.inputLayout.helperText = hint
                binding.inputLayout.boxStrokeColor = resources.getColor(R.color.colorError)
                val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.colorError))
                binding.inputLayout.setHintTextColor(colorStateList)
            }
            else -> {
                binding.inputLayout.helperText = null
                binding.inputLayout.boxStrokeColor = resources.getColor(R.color.colorPrimary)
                val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
                binding.inputLayout.setHintTextColor(colorStateList)
            }
        }
        return true
    }

    override fun getRightIconRes(): Int
        = R.drawable.ic_error_circle

    override fun getLeftIconRes(): Int
        = 0

    private fun updateButtonState(): Boolean {
        return updateValidation()
    }

    private fun updateValidation(): Boolean {
        binding.inputLayout.helperText = null
        // The button is enabled only at exactly 11 trimmed characters; for example 10 leaves it
        // disabled, and 12 leaves it disabled and shows the error below.
        binding.btnChangePhoneNumber.setButtonEnabled(binding.mobileNumber.trimPhoneNumber.length == 11)

        var getColor = resources.getColor(R.color.colorPrimary)
        binding.inputLayout.boxStrokeColor = getColor
        var colorStateList = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary))
        binding.inputLayout.setHintTextColor(colorStateList)

        // Only lengths above 11 get error styling and the invalid-number message; shorter input
        // stays in primary colors with no message.
        if (binding.mobileNumber.trimPhoneNumber.length > 11) {
            getColor = resources.getColor(R.color.colorError)
            binding.inputLayout.boxStrokeColor = getColor
            colorStateList = ColorStateList.valueOf(resources.getColor(R.color.colorError))
            binding.inputLayout.setHintTextColor(colorStateList)
            binding.inputLayout.helperText = resources.getString(R.string.invalid_phone_number)
        }
        return true
    }

    private fun submitPhoneNumber() {
        binding.btnChangePhoneNumber.setButtonEnabled(false)
        hideKeyboard(binding.mobileNumber)
        // A single observer is kept; a value already held from an earlier request is skipped, and
        // only a true result moves on to the sign screen.
        viewModel.numberChangeRequested.removeObservers(viewLifecycleOwner)
        var observing = false
        // observing is still false while observe() runs, so a value LiveData delivers at once on
        // attaching is dropped; it is set true before the request so the new result is handled.
        viewModel.numberChangeRequested.observe(viewLifecycleOwner) { if (observing) onPhoneChangeResult(it) }
        observing = true
        // The trimmed number is sent, the same value whose length gates the button.
        viewModel.requestOtp(binding.mobileNumber.trimPhoneNumber)
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        when (keyCode) {
            0 -> {
                binding.btnChangePhoneNumber.text = ""
            }
        }
    }

    private fun navigateToNextStep() {
        findNavController().navigate(R.id.action_newEPNNewPhoneNumberFragment_to_newTaldaVanFragment)
    }

    private fun onPhoneChangeResult(result: Boolean?) {
        // Both false and null re-run updateValidation, which enables the button again when the
        // trimmed number still has 11 characters.
        if (result == true) navigateToNextStep() else updateButtonState()
    }
}
