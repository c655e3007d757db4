/*
 * Lets the user enter a new mobile number and request a phone change. PhoneNumberWatcher checks
 * the field on every edit. It switches the submit button on or off and sets helper text and error
 * or neutral colors. A click disables the button, hides the keyboard and calls requestPhoneChange
 * with the trimmed number. On the first click for a view it also starts observing codeSentState,
 * and onNavigate moves to verification once a non-null value arrives. The isObservingPassword flag
 * ties these steps together so each view observes only once.
 */
package digital.neobank.features.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.MobileNumberBinding3
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class ProfileEnterNewPhoneNumberFragment :
    BaseFragment<ProfileViewModel, MobileNumberBinding3>() {

    /**
     * Becomes true once the codeSentState observer is attached for the current view, and is reset
     * in onViewCreated.
     */
    private var isObservingPassword = false

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_exit

    override fun inflateBinding() = MobileNumberBinding3.inflate(layoutInflater)

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        if (keyCode == 0) {
            binding.btnChangePhoneNumber.text = ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view has a new viewLifecycleOwner, so the flag is cleared to let the next
        // click observe again.
        isObservingPassword = false

        val title = getString(R.string.profile_phone_number_title)
        setToolbar(title, Gravity.RIGHT, R.color.white)
        binding.mobileNumber.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        binding.mobileNumber.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        binding.mobileNumber.addTextChangedListener(PhoneNumberWatcher(this))

        // Runs before any click can attach the observer, because onNavigate treats any non-null
        // value as a signal to navigate.
        viewModel.clearCodeSentSignal()
        binding.btnChangePhoneNumber.setOnDebouncedClickListener {
            setupInput()
        }
    }

    private fun setupInput() {
        // Disabled before the request is sent. Only validatePhone turns the button back on, after
        // the next text edit.
        binding.btnChangePhoneNumber.setButtonEnabled(false)
        hideKeyboard(binding.mobileNumber)
        viewModel.requestPhoneChange(binding.mobileNumber.trimPhoneNumber)
        // The observer is added on viewLifecycleOwner only on the first click for this view.
        if (!isObservingPassword) {
            isObservingPassword = true
            viewModel.codeSentState.observe(viewLifecycleOwner) {
                onNavigate(it)
            }
        }
    }

    class PhoneNumberWatcher(
        val fragment: ProfileEnterNewPhoneNumberFragment,
    ) :
        TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(
            str: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The first branch gets an error message, the second gets the validity value. The
            // Boolean that the helpers return is discarded.
            fragment.binding.mobileNumber.validateMobileNumber().fold(
                { message -> updateHelperText(str, message) },
                { valid -> validatePhone(valid) }
            )
        }

        /**
         * Turns the button on only when the trimmed number has exactly 11 characters, and resets
         * the neutral b1 colors. Example: 10 characters leave the button off with no message. 12
         * characters leave it off with error colors and the formatter hint.
         */
        private fun validatePhone(isValid: Boolean): Boolean {
            fragment.binding.inputLayout.helperText = null
            fragment.binding.btnChangePhoneNumber.setButtonEnabled(fragment.binding.mobileNumber.trimPhoneNumber.length == 11)
            fragment.binding.inputLayout.setBoxStrokeColor(
                fragment.resources.getColor(R.color.b1_color)
            )
            fragment.binding.inputLayout
                .setHintTextColor(ColorStateList.valueOf(fragment.resources.getColor(R.color.b1_color)))
            // Overrides the neutral styling set just above, so this check must stay after it.
            if (fragment.binding.mobileNumber.trimPhoneNumber.length > 11) {
                fragment.binding.inputLayout.setBoxStrokeColor(
                    fragment.resources.getColor(R.color.error_color)
                )
                fragment.binding.inputLayout
                    .setHintTextColor(ColorStateList.valueOf(fragment.resources.getColor(R.color.error_color)))
                fragment.binding.inputLayout.helperText =
                    fragment.resources.getString(R.string.profile_phone_formatter)
            }
            return true
        }

        private fun updateHelperText(sequence: CharSequence?, it: String): Boolean {
            // An invalid number always leaves the button disabled, whatever the field length.
            fragment.binding.btnChangePhoneNumber.setButtonEnabled(false)
            // A null sequence throws here. Empty text gets neutral styling with no message, so a
            // cleared field is not shown as an error.
            if (sequence?.length!! > 0) {
                fragment.binding.inputLayout.helperText = it
                fragment.binding.inputLayout
                    .setBoxStrokeColor(
                        fragment.resources.getColor(
                            R.color.error_color
                        )
                    )
                fragment.binding.inputLayout
                    .setHintTextColor(ColorStateList.valueOf(fragment.resources.getColor(R.color.error_color)))
            } else {
                fragment.binding.inputLayout.helperText = null
                fragment.binding.inputLayout
                    .setBoxStrokeColor(
                        fragment.resources.getColor(
                            R.color.b1_color
                        )
                    )
                fragment.binding.inputLayout
                    .setHintTextColor(ColorStateList.valueOf(fragment.resources.getColor(R.color.b1_color)))
            }
            return true
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * The exit icon on the right acts like the back button.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}

/**
 * A null value does nothing. Any non-null Unit navigates to the verification screen through
 * navigateSafely.
 */
private fun ProfileEnterNewPhoneNumberFragment.onNavigate(it: Unit?) {
    when (it) {
        null -> {}
        else -> {
            Navigation.findNavController(requireView())
                .navigateSafely(R.id.to_enter_verification_identity)
        }
    }
}
