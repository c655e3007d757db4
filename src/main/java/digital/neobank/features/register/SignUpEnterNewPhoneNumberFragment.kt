package digital.neobank.features.register

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.platform.BaseFragment
import app.ui.binding.MobileNumberBinding
import digital.neobank.R

/**
 * Screen where the user enters a new mobile number; the entry is checked on each keystroke and an
 * OTP is requested for it.
 */
class SignUpEnterNewPhoneNumberFragment : BaseFragment<RegisterViewModel, MobileNumberBinding>() {

    override fun inflateBinding() = MobileNumberBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.registration)
        setupToolbar(title, 5)

        binding.mobileNumber.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        binding.mobileNumber.addTextChangedListener(PhoneNumberTextWatcher(this))
        binding.btnChangePhoneNumber.setDebouncedClick {
            continueWithPhoneNumber()
        }
        viewModel.changePhoneStateLive.observe(
            viewLifecycleOwner,
            Observer(::navigateToMainPage)
        )
        viewModel.loginStateLive.observe(
            viewLifecycleOwner,
            Observer(::navigateToPhoneNumberEntry)
        )
    }

    private fun continueWithPhoneNumber() {

        // The button is disabled before the request goes out so that a second tap cannot send a
        // duplicate OTP request.
        with(binding.btnChangePhoneNumber) { setButtonEnabled(false) }

        hideKeyboard(binding.mobileNumber)

        with(viewModel) {
            (signInLive.value as SignUpResposeModel?)?.run {
                when (trustedDeviceRequired) {

                    // A trusted-device request needs the national id as well; if
                    // trustedDeviceVerifyLive has none, the method returns without requesting
                    // anything.
                    true -> viewModel.requestOtpForNationalCode(
                        nationalId =
                        (viewModel.trustedDeviceVerifyLive.value as UserSignInFields?)?.nationalId
                            ?: return,
                        mobileNumber = binding.mobileNumber.getTrimPhoneNumber()
                    )
                    else -> viewModel.requestOtp(
                        mobileNumber = binding.mobileNumber.getTrimPhoneNumber()
                    )
                }
            }
        }
    }

    /**
     * The Boolean value is ignored; any emission navigates to the main page.
     */
    private fun navigateToMainPage(it: Boolean?) = navigateTo(
        navController = Navigation.findNavController(requireView()),
        navResId = R.id.actionToMainPage
    )

    /**
     * The result is not read; only the trimmed number is passed on, with an empty second argument.
     */
    private fun navigateToPhoneNumberEntry(result: RequestTrustedDeviceResult) {
        Navigation.findNavController(requireView())
            .navigate(
                SignUpEnterNewPhoneNumberDirections.actionToTrustedDeviceVerify(
                    binding.mobileNumber.getTrimPhoneNumber(),
                    ""
                )
            )
    }

    override fun onContentReady() {
        // When content is ready, the screen closes itself through the activity's back handling.
        activity?.onBackPressed()
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_continue_left_24

    private class PhoneNumberTextWatcher(private val fragment: SignUpEnterNewPhoneNumberFragment) :
        TextWatcher {
        /**
         * The fold is run only for its side effects; both branches return true and the result is
         * discarded.
         */
        override fun onTextChanged(mobileNumber: CharSequence?, start: Int, before: Int, count: Int) {
            // The failure callback receives the validation message as text
            fragment.binding.mobileNumber.validationResult().fold(
                onSuccess = {
                    fragment.updateButtonState(true)
                    true
                },
                onFailure = {
                    fragment.updateValidationUi(mobileNumber, it)
                    true
                }
            )
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {}

        private fun SignUpEnterNewPhoneNumberFragment.updateValidationUi(mobileNumber: CharSequence?, it: String) {
            with(binding.btnChangePhoneNumber) {
                setButtonEnabled(false)
            }
            // The non-null assertion relies on the callback always passing the current text; an
            // empty field clears the error styling instead of showing the message.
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
                        setBoxStrokeColor(this@updateValidationUi.resources.getColor(R.color.colorOutline))
                        setHintTextColor(ColorStateList.valueOf(this@updateValidationUi.resources.getColor(R.color.colorOutline)))
                    }
                }
            }
        }

        private fun SignUpEnterNewPhoneNumberFragment.updateButtonState(valid: Boolean) {
            binding.inputLayout.helperText = null
            with(binding.btnChangePhoneNumber) {
                // The button is enabled only at exactly 11 trimmed characters; a valid result
                // alone is not enough.
                setButtonEnabled(binding.mobileNumber.getTrimPhoneNumber().length == 11)
            }

            // The outline colors are reset first so that the longer-than-11 branch below is the
            // only one that leaves the error styling on.
            with(binding.inputLayout) {
                setBoxStrokeColor(this@updateButtonState.resources.getColor(R.color.colorOutline))
                setHintTextColor(ColorStateList.valueOf(this@updateButtonState.resources.getColor(R.color.colorOutline)))
            }

            // More than 11 trimmed characters overrides the reset above with the error colors and
            // message.
            if (binding.mobileNumber.getTrimPhoneNumber().length > 11) {
                with(binding.inputLayout) {
                    setBoxStrokeColor(this@updateButtonState.resources.getColor(R.color.colorError))
                    setHintTextColor(ColorStateList.valueOf(this@updateButtonState.resources.getColor(R.color.colorError)))
                    helperText = this@updateButtonState.resources.getString(R.string.m_correctNaitonalCode)
                }
            }
        }
    }
}
