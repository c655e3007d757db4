/*
 * Runs the phone-number step of sign-up. The user types a number, ticks a checkbox and can flag a
 * disability; the action button then asks the view model for an OTP and, when the view model's
 * event reports true, navigates to the installation-code screen. Each keystroke is validated and
 * the result is kept in phoneValid, which the checkbox listener reads together with its own length
 * check, so the button is enabled only when the number and the checkbox agree. Server errors flow
 * from serverError into showServerError, which builds one of two dialogs from the shared
 * DialogOptionalBinding layout. A specific error code turns that dialog into a choice between
 * signing in and retrying the OTP request.
 */
package digital.neobank.features.register

import digital.neobank.R

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.ui.binding.MobileFormBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.DisabilityType
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment
import java.util.Locale

/**
 * Binds RegisterViewModel to MobileFormBinding and overrides the binding, toolbar-icon and
 * toolbar-click hooks that BaseFragment declares.
 */
class SignUpPhoneFragment : BaseFragment<RegisterViewModel, MobileFormBinding>() {

    private val titleRes = R.drawable.ic_back
    /**
     * Stays 0, since nothing in this class assigns it.
     */
    private var subtitleRes = 0
    /**
     * Holds the result of the last keystroke validation. It is cleared again when the trimmed
     * number is shorter than 13 characters while the checkbox is ticked, and updateSignUpButton
     * requires it before enabling the button.
     */
    private var phoneValid: Boolean = false
    /**
     * showServerError compares the server error code with this value; a match shows the two-button
     * duplicate-number dialog instead of the plain error dialog.
     */
    private val duplicateErrorCode = "1249"
    /**
     * Holds the disability dialog so that its button listeners, which are created before the
     * dialog exists, can dismiss it once builder.create has assigned it.
     */
    private var dialog: AlertDialog? = null

    override fun inflateBinding(): MobileFormBinding = MobileFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleRes
    override fun getRightIconRes(): Int = subtitleRes

    /**
     * The left toolbar icon leads to the sign-in screen.
     */
    override fun handleLeftClick() {
        val navController = Navigation.findNavController(requireView())
        navController.navigate(R.id.signInScreen)
    }

    override fun handleRightClick() {
    }

    /**
     * Sign-up state in the view model is cleared each time the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        viewModel.clearSignUpState()
    }

    override fun onStart() {
        super.onStart()
        // setRawInputType switches the keyboard to digits without changing how the field
        // transforms its text.
        binding.mobileNumberInput.setRawInputType(InputType.TYPE_CLASS_NUMBER)
    }

    override fun onResume() {
        super.onResume()
        // Observers are removed for both owners before observing again, so repeated resumes leave
        // only one failure observer attached.
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeScreen(view)
        val actionBarTitle = resources.getString(R.string.signUpTitle)
        setToolbar(actionBarTitle)

        viewModel.fetchConfig()

        // The switch has already toggled when the click arrives. Turning it on opens the
        // disability dialog, which decides whether it stays on. Turning it off clears the stored
        // disability type.
        binding.toggleSwitch.setOnDebouncedClickListener {
            if (binding.toggleSwitch.isChecked) {
                showDisabilityDialog()
            } else {
                binding.toggleSwitch.isChecked = false
                viewModel.disabilityType = null
            }
        }

        viewModel.keyPairMissing.observe(viewLifecycleOwner) {
            if (it) {
                // The key pair is created under the English locale, then the default locale is restored
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.keyPair = CipherUtils.createKeyPair()
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                } else {
                    CipherUtils.setLocale(Locale.ENGLISH, requireContext())
                    viewModel.keyPair = CipherUtils.createKeyPairLegacy(requireContext())
                    CipherUtils.setLocale(Locale.getDefault(), requireContext())
                }
            }
        }
        binding.mobileNumberInput.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)

        // Screens shorter than 1280 pixels get a top margin of 24 on labelFour. setMargins takes
        // pixel values, so this margin is not scaled by density.
        val metrics: DisplayMetrics = this.requireActivity().resources.displayMetrics
        if (metrics.heightPixels < 1280) {
            val param =
                binding.labelFour.layoutParams as ConstraintLayout.LayoutParams
            param.setMargins(0, 24, 0, 0)
            binding.labelFour.layoutParams = param
        }

        binding.mobileNumberInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // validateMobileNumber returns a two-sided result. The first lambda receives the error
            // text that is shown as helper text, and the second runs when the number is valid.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.mobileNumberInput.validateMobileNumber()
                    .fold(
                        {
                            binding.actionButton.setEnabledSelected(false)
                            // An empty field is not shown as an error. The red helper text appears
                            // only once at least one character is typed; otherwise the box returns
                            // to primary colours.
                            if (s?.length!! > 0) {
                                binding.inputLayout.setHelperText(it)
                                binding.inputLayout.setBoxStrokeColor(
                                    resources.getColor(R.color.errorColor)
                                )
                                binding.inputLayout.setHintTextColor(
                                    ColorStateList.valueOf(
                                        resources.getColor(R.color.errorColor)
                                    )
                                )
                            } else {
                                binding.inputLayout.setHelperText(null)
                                binding.inputLayout.setBoxStrokeColor(
                                    resources.getColor(R.color.colorPrimary)
                                )
                                binding.inputLayout.setHintTextColor(
                                    ColorStateList.valueOf(
                                        resources.getColor(R.color.colorPrimary)
                                    )
                                )
                            }
                            phoneValid = false
                            true
                        },
                        {
                            // A valid number enables the button only if the checkbox is ticked.
                            binding.actionButton.setEnabledSelected(binding.checkBox.isChecked)
                            binding.inputLayout.setHelperText(null)
                            binding.inputLayout.setBoxStrokeColor(
                                resources.getColor(R.color.colorPrimary)
                            )
                            binding.inputLayout.setHintTextColor(
                                ColorStateList.valueOf(
                                    resources.getColor(R.color.colorPrimary)
                                )
                            )
                            phoneValid = true
                            if (binding.mobileNumberInput.text?.toString() != null) {
                                val trimmed = binding.mobileNumberInput.text?.toString()?.trim()?.toString()
                                // A trimmed entry shorter than 13 characters is rejected while the
                                // checkbox is ticked, even though validation passed. For example,
                                // 12 characters disables the button and clears phoneValid. With
                                // the box unticked the button is already disabled, and
                                // updateSignUpButton repeats the length check when the box is
                                // ticked.
                                if (trimmed!!.length < 13 && binding.checkBox.isChecked) {
                                    binding.actionButton.setEnabledSelected(false)
                                    phoneValid = false
                                }
                            }
                            true
                        }
                    )
            }
        })

        // Ticking or unticking the checkbox re-evaluates the button from the current text and
        // phoneValid.
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            updateSignUpButton(button, isChecked)
        }

        // Tapping container hides the keyboard and goes to sign-in.
        binding.container.setOnDebouncedClickListener {
            hideKeyboard(view)
            val navController = Navigation.findNavController(view)
            navController.navigate(R.id.signInScreen)
        }
        binding.titleText.setOnDebouncedClickListener {
            requireActivity().openLink(resources.getString(R.string.termsAndRules))
        }

        // The application-wide screen, biometric, PIN and lock flags are reset before the OTP
        // request is made.
        binding.actionButton.setOnDebouncedClickListener {
            (requireActivity().application as AndroidApplication).screenOff = false
            (requireActivity().application as AndroidApplication).biometricEnabled = false
            (requireActivity().application as AndroidApplication).pinLocked = false
            (requireActivity().application as AndroidApplication).unlocked = false
            (requireActivity().application as AndroidApplication).lockScreenEnabled = null
            hideKeyboard(binding.actionButton)
            viewModel.requestOtpForPhone(binding.mobileNumberInput.trimPhoneNumber)
            // The button stays disabled after the request until the text or checkbox listeners
            // enable it again.
            binding.actionButton.setEnabledSelected(false)
            hideKeyboard(binding.mobileNumberInput)

            // When the event reports true, the input and the switch are cleared before
            // navigateSafely moves to the installation-code screen.
            viewModel.otpResentEvent.observe(viewLifecycleOwner) {
                if (it) {
                    binding.mobileNumberInput.setText("")
                    binding.toggleSwitch.isChecked = false
                    if (it) {
                        val navController = Navigation.findNavController(requireView())
                        navController.navigateSafely(R.id.actionPhoneToInstallationCode)
                    }
                }
            }
        }

        // The value is reset before observing because LiveData delivers its current value to a new
        // observer; without the reset, an error left from an earlier visit would show at once.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { it: GeneralServerError? ->
            showServerError(it, view)
        }
    }

    private fun initializeScreen(view: View) {
        // The root view must be focusable and focused for its key listener to receive the back
        // key. That key then finishes the whole activity instead of popping the navigation stack.
        view.setFocusableInTouchMode(true)
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                requireActivity().finish()
                true
            } else {
                false
            }
        }
    }

    /**
     * Null errors are ignored, including the reset value set in onViewCreated.
     */
    private fun showServerError(error: GeneralServerError?, view: View) {
        if (error != null) {
            if (error.code == duplicateErrorCode) {
                // errorDialog is assigned only after create, but the button lambdas read it at
                // click time, when the shown dialog already exists.
                var errorDialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.duplicatePhoneTitle)
                // When the server message is present it comes first, followed by two line breaks.
                // With a null message the text starts directly with the duplicate description,
                // then two line breaks and the hint.
                val message = (error.message?.let { it + "\n\n" } ?: "") +
                        getString(R.string.duplicatePhoneDescription) +
                        "\n\n" +
                        getString(R.string.duplicatePhoneHint)
                val icon = R.drawable.error_dialog_icon
                val confirmText = getString(R.string.loginText)
                val cancelText = getString(R.string.signUpTitle)
                val color = R.color.colorPrimary
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, color))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                // Confirm, labelled with the login text, dismisses the dialog and leads to
                // sign-in.
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    errorDialog!!.dismiss()
                    Navigation.findNavController(view).navigate(R.id.signInScreen)
                }
                // Cancel, labelled as sign-up, retries through requestOtpForPhoneNumber and waits
                // on otpSentEvent rather than otpResentEvent. It navigates the same way when that
                // event reports true.
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    errorDialog!!.dismiss()
                    viewModel.requestOtpForPhoneNumber(binding.mobileNumberInput.trimPhoneNumber)
                    binding.actionButton.setEnabledSelected(false)
                    viewModel.otpSentEvent.observe(viewLifecycleOwner) { response ->
                        if (response) {
                            binding.mobileNumberInput.setText("")
                            binding.toggleSwitch.isChecked = false
                            if (response) {
                                val navController = Navigation.findNavController(requireView())
                                navController.navigateSafely(R.id.actionPhoneToInstallationCode)
                            }
                        }
                    }
                    hideKeyboard(binding.mobileNumberInput)
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                // The dialog is not cancellable, so the user must choose one of the two buttons.
                builder.setCancelable(false)
                val created = builder.create()
                errorDialog = created
                created.show()
            } else {
                var errorDialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.errorTitle)
                // A null message shows an empty body under the error title.
                val message = error.message ?: ""
                val icon = R.drawable.error_dialog_icon
                val confirmText = activity.getString(R.string.errorConfirm)
                val cancelText = activity.getString(R.string.cancel)
                val color = R.color.colorPrimary
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, color))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // Only the confirm button is visible, so this dialog just reports the message and
                // closes.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { errorDialog!!.dismiss() }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                val created = builder.create()
                errorDialog = created
                created.show()
            }
        }
    }

    private fun showDisabilityDialog() {
        val activity = requireActivity()
        val title = getString(R.string.disabilityDialogTitle)
        val message = getString(R.string.disabilityDialogMessage)
        val icon = R.drawable.disability_icon
        val confirmText = getString(R.string.disabilityDialogConfirm)
        val cancelText = activity.getString(R.string.cancel)
        val color = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, color))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // Confirm records DEAF as the disability type and keeps the switch on.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            viewModel.disabilityType = DisabilityType.DEAF
            binding.toggleSwitch.isChecked = true
            dialog!!.dismiss()
        }
        // Cancel turns the switch back off. Because this is a programmatic change and not a click,
        // the switch listener does not run, and disabilityType keeps whatever value it had.
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            binding.toggleSwitch.isChecked = false
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Back presses and outside taps cannot dismiss the dialog, so the switch always ends in a
        // state chosen by one of its buttons.
        builder.setCancelable(false)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Enables the button only when the checkbox is ticked, the raw text has at least 13
     * characters, the trimmed text is not empty and the last validation passed. For example,
     * ticking with 13 characters while phoneValid is false makes no call and leaves the button as
     * it was.
     */
    private fun updateSignUpButton(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (binding.mobileNumberInput.text?.toString() != null) {
                // Raw text that is empty or shorter than 13 characters disables the button and
                // returns before phoneValid is checked.
                if (binding.mobileNumberInput.text?.toString()!!.isEmpty()) {
                    binding.actionButton.setEnabledSelected(false)
                    return
                } else {
                    if (binding.mobileNumberInput.text?.toString()!!.length < 13) {
                        binding.actionButton.setEnabledSelected(false)
                        return
                    }
                }
            }
            if (
                (binding.mobileNumberInput.trimmedText.isNotEmpty()) &&
                phoneValid
            )
                binding.actionButton.setEnabledSelected(true)
        } else {
            binding.actionButton.setEnabledSelected(false)
        }
    }

}
