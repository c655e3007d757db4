/*
 * Shows a phone-number entry screen that checks the input as it is typed and requests an OTP when
 * the user submits. A private TextWatcher calls the binding's validateMobileNumber on every change
 * and, through the fragment it holds, restyles the input layout and turns the submit button on or
 * off. The button click disables the button, hides the keyboard and passes the trimmed number to
 * the view model's requestOtp. It then watches numberChangeRequested and navigates with
 * SingleNavDirections when a new result arrives.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.navigation.findNavController
import app.ui.binding.MobileNumberBinding3
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class IranianCreditScoreNewPhoneNumberFragment : BaseFragment<IranianCreditScoreViewModel, MobileNumberBinding3>() {

    // #region: region: Public Methods

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent) {
        super.handleKeyEvent(keyCode, event)
        // A key code of 0 blanks the submit button's label. Every other code gets only the base
        // handling.
        if (keyCode == 0) {
            binding.btnChangePhoneNumber.text = ""
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun getRightIconRes(): Int = R.drawable.ic_right_icon

    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding(): MobileNumberBinding3 =
        MobileNumberBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.title_enter_phone_number), Gravity.RIGHT, R.color.colorToolbar)
        binding.mobileNumber.apply {
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            addTextChangedListener(PhoneNumberTextWatcher(this@IranianCreditScoreNewPhoneNumberFragment))
        }

        binding.btnChangePhoneNumber.setDebouncedClickListener {
            // The button stays off after a tap until the watcher's invalid-number path runs again
            // and enables it.
            setButtonEnabled(binding.btnChangePhoneNumber, false)
            hideKeyboard(binding.mobileNumber)
            val mobileNumber = binding.mobileNumber.trimPhoneNumber
            viewModel.requestOtp(mobileNumber)
            // Any observer from an earlier click is removed first, so repeated taps keep a single
            // observer on numberChangeRequested; a result held from before this tap is skipped.
            viewModel.numberChangeRequested.removeObservers(viewLifecycleOwner)
            var observing = false
            viewModel.numberChangeRequested.observe(viewLifecycleOwner) { result ->
                if (observing) openVerifyPhoneAction(view, result)
            }
            observing = true
        }
    }

    // #endregion: Public Methods

    // #region: region: Helper Functions

    private fun openVerifyPhoneAction(view: View, args: Boolean?) {
        val action = SingleNavDirections.actionSingleRoot()
        view.findNavController().navigate(action)
    }

    /**
     * The watcher reaches the fragment's binding and resources through with(fragment), so it
     * depends on the fragment's view binding being available whenever the text changes.
     */
    private class PhoneNumberTextWatcher(private val fragment: IranianCreditScoreNewPhoneNumberFragment) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            with(fragment) {
                // The first branch receives a String message and the second a Boolean. Both return
                // true, and fold's result is discarded, so only the styling side effects matter.
                binding.mobileNumber.validateMobileNumber().fold(
                    { message: String ->
                        handleValidNumber(s, message)
                        true
                    },
                    { _: Boolean ->
                        handleInvalidNumber()
                        true
                    })
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No action needed before text is changed
        }

        override fun afterTextChanged(s: Editable?) {
            // No action needed after text is changed
        }

        /**
         * This path always leaves the button disabled. The message goes into the helper text only
         * while the field has text.
         */
        private fun handleValidNumber(s: CharSequence?, iranFormat: String) {
            with(fragment) {
                setButtonEnabled(binding.btnChangePhoneNumber, false)
                if (s!!.isNotEmpty()) {
                    binding.inputLayout.helperText = iranFormat
                    binding.inputLayout.boxStrokeColor = resources.getColor(R.color.warning)
                    binding.inputLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.warning)))
                } else {
                    binding.inputLayout.helperText = null
                    binding.inputLayout.boxStrokeColor = resources.getColor(R.color.colorBlueCell)
                    binding.inputLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.colorBlueCell)))
                }
            }
        }

        private fun handleInvalidNumber() {
            with(fragment) {
                binding.inputLayout.helperText = null
                // The button is enabled only at exactly 11 trimmed characters. For example, 11
                // enables it, while 10 or 12 disables it.
                setButtonEnabled(binding.btnChangePhoneNumber, binding.mobileNumber.trimPhoneNumber.length == 11)
                // The neutral blue styling is applied first, so a number that is too long can
                // override it below.
                binding.inputLayout.boxStrokeColor = resources.getColor(R.color.colorBlueCell)
                binding.inputLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.colorBlueCell)))
                // At 12 or more characters, the warning colour and the format string replace the
                // neutral styling that was just set.
                if (binding.mobileNumber.trimPhoneNumber.length > 11) {
                    binding.inputLayout.boxStrokeColor = resources.getColor(R.color.warning)
                    binding.inputLayout.setHintTextColor(ColorStateList.valueOf(resources.getColor(R.color.warning)))
                    binding.inputLayout.helperText = resources.getString(R.string.iran_mobile_format)
                }
            }
        }
    }

    // #endregion: Helper Functions
}
