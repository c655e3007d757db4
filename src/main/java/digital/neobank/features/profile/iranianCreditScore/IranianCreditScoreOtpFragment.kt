/*
 * Runs a five-digit code entry screen for the credit score flow by setting up the code field, a
 * countdown and toolbar actions, then reacting to view model LiveData. startCountDown feeds
 * countDownSeconds and countDownFinished, which switch between the countdown footer and
 * messageText. otpSent resets the field, restarts the countdown and starts the SMS Retriever. Once
 * the retriever starts, the fragment registers with SMSReceiver as a StringResultListener, so a
 * received code arrives through onResult and fills the field. Server errors open a non-cancelable
 * dialog whose buttons depend on the error code.
 */
package digital.neobank.features.profile.iranianCreditScore

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import digital.neobank.databinding.OptionalDialogBinding as LayoutPluginUpdatedDialogBinding
import app.ui.binding.OtpScreenBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setupInputKeyboard
import digital.neobank.core.extentions.setVisible as setViewVisible
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * Uses BaseFragment's viewModel, binding and toolbar hooks, and implements StringResultListener so
 * SMSReceiver can hand it a received code.
 */
class IranianCreditScoreOtpFragment :
    BaseFragment<IranianCreditScoreViewModel, OtpScreenBinding>(),
    StringResultListener {

    private var retryCount = 0

    override fun getLeftIconRes(): Int {
        return retryCount
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_action
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    /**
     * Called through SMSReceiver after startSmsRetriever12 registers this fragment. An empty
     * message is ignored; otherwise the text goes into the code field and the button is enabled
     * without waiting for the completion listener.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty() && binding.actionButton != null) {
            binding.actionButton.setButtonEnabled(true)
            binding.otpView.setText(message)
        }
    }

    override fun inflateBinding(): OtpScreenBinding {
        return OtpScreenBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Removes observers registered with the activity, this fragment and the view lifecycle
        // owner before observing with the view lifecycle owner, so repeated onStart calls leave a
        // single observer and one failure shows once.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner, Observer {
            handleExceptions(it!!, false)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.credit_score_otp_title), Gravity.RIGHT, R.color.toolbar_color)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            when (it) {
                else -> {}
            }
        }
        binding.otpView.setupInputKeyboard(requireContext())
        // Five digits matches the length check in the completion listener below; changing one
        // without the other leaves the button disabled for every code.
        binding.otpView.itemCount = 5
        // The button starts disabled and is enabled by a complete code, by onResult or by an
        // otpRequestEvents emission.
        binding.actionButton.setButtonEnabled(false)
        binding.hintText.text = getString(R.string.credit_score_otp_hint)
        binding.actionButton.text = getString(R.string.credit_score_otp_verify)
        // Starts the first countdown as soon as the view exists; later countdowns start from the
        // otpSent observer.
        viewModel.startCountDown()

        binding.actionButton.setDebouncedClickListener {
            // Disabled before navigating so a second tap can't act on this screen while it is
            // leaving.
            binding.actionButton.setButtonEnabled(false)
            hideKeyboard(binding.otpView)
            view.findNavController().navigate(PrePayNavDirections.actionPrePaySecond())
        }

        // A null code or one shorter than five digits disables the button again, so deleting a
        // digit from a finished code turns it off.
        binding.otpView.setOtpCompletionListener { _, otp ->
            if (otp != null && otp.length == 5) {
                binding.actionButton.setButtonEnabled(true)
                hideKeyboard(requireView())
            } else {
                binding.actionButton.setButtonEnabled(false)
            }
        }

        // Any emission enables the button; the emitted value itself is not read.
        viewModel.otpRequestEvents.observe(viewLifecycleOwner, Observer {
            binding.actionButton.setButtonEnabled(true)
        })

        // Only a non-null value counts as a new code being sent. The field is cleared, the hint
        // reset, the countdown and SMS Retriever restarted, and the footer shown in place of
        // messageText.
        viewModel.otpSent.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                binding.hintText.text = getString(R.string.credit_score_otp_hint)
                binding.otpView.setText("")
                viewModel.startCountDown()
                startSmsRetriever12()
                binding.messageText.setViewVisible(false)
                binding.footerText.setViewVisible(true)
            }
        })

        // A non-null value means the countdown ended, so messageText replaces the footer; null
        // switches back to the footer.
        viewModel.countDownFinished.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                binding.messageText.setViewVisible(true)
                binding.footerText.setViewVisible(false)
            } ?: kotlin.run {
                binding.messageText.setViewVisible(false)
                binding.footerText.setViewVisible(true)
            }
        })

        // Seconds are split into minutes and seconds, e.g. 125 gives "2:05"; the seconds are
        // zero-padded.
        viewModel.countDownSeconds.observe(viewLifecycleOwner, Observer { data ->
            binding.footerText.text = "دریافت کد اعتبارسنجی تا ${data / 60}:${(data % 60).toString().padStart(2, '0')}"
        })

        // Tapping messageText only hides the keyboard here.
        binding.messageText.setDebouncedClickListener {
            hideKeyboard(requireView())
        }

        // Cleared before observing because LiveData hands its last value to a new observer, which
        // would otherwise reopen a stale error dialog when the view is recreated.
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner, Observer<digital.neobank.core.util.GeneralServerError?> { data ->
            if (data != null) {
                // Code "3701" gets a dialog with two actions: change phone number goes back
                // through actionPrePayFirst, and exit finishes the activity. Every other code gets
                // a single-button dialog.
                if (data.code == "3701") {
                    // Declared before the listeners so they can capture it. It is assigned after
                    // create and before show, so it is set by the time a button can be tapped.
                    var dialog: AlertDialog? = null
                    val detailText = getString(R.string.credit_score_otp_error_title)
                    val captionText = data.message.orEmpty()
                    val context = requireContext()
                    val confirmText = getString(R.string.change_phone_number)
                    val cancelText = getString(R.string.exit)
                    val drawableId = R.drawable.ic_dialog_warning
                    val toolbarAccentColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(context, R.style.DialogTheme)

                    val dialogBinding =
                        LayoutPluginUpdatedDialogBinding.inflate(LayoutInflater.from(context))

                    builder.setView(dialogBinding.root)

                    with(dialogBinding) {
                        tvOptionalDialogTitle.text = detailText
                        btnOptionalDialogConfirm.apply {
                            setTypeface(typeface, Typeface.BOLD)
                            setTextColor(ContextCompat.getColor(context, toolbarAccentColor))
                        }
                        if (drawableId != 0) {
                            imgOptionalDialog.setImageResource(drawableId)
                            imgOptionalDialog.setViewVisible(true)
                        }
                        btnOptionalDialogConfirm.text = confirmText
                        btnOptionalDialogCancel.text = cancelText
                        btnOptionalDialogConfirm.setDebouncedClickListener {
                            dialog?.dismiss()
                            view.findNavController().navigate(PrePayNavDirections.actionPrePayFirst())
                        }
                        btnOptionalDialogCancel.setDebouncedClickListener {
                            dialog?.dismiss()
                            activity?.finish()
                        }
                        tvOptionalDialogMessage.text = captionText
                        // Not cancelable, so back presses and outside taps don't close it and the
                        // user must choose one of the two buttons.
                        builder.setCancelable(false)
                        val created = builder.create()
                        dialog = created
                        created.show()
                    }
                } else {
                    var dialog: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val detailText = getString(R.string.error_title)
                    val captionText = data.message.orEmpty()
                    val drawableId = R.drawable.ic_dialog_warning
                    val confirmText = hostActivity.getString(R.string.confirm)
                    val cancelText = hostActivity.getString(R.string.cancel)
                    val toolbarAccentColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(hostActivity, R.style.DialogTheme)

                    val dialogBinding =
                        LayoutPluginUpdatedDialogBinding.inflate(LayoutInflater.from(hostActivity))

                    builder.setView(dialogBinding.root)

                    with(dialogBinding) {
                        tvOptionalDialogTitle.text = detailText
                        btnOptionalDialogConfirm.apply {
                            setTypeface(typeface, Typeface.BOLD)
                            setTextColor(ContextCompat.getColor(hostActivity, toolbarAccentColor))
                        }
                        if (drawableId != 0) {
                            imgOptionalDialog.setImageResource(drawableId)
                            imgOptionalDialog.setViewVisible(true)
                        }
                        // Cancel is hidden, leaving confirm as the only way out; both buttons just
                        // dismiss, keeping the user on this screen.
                        btnOptionalDialogCancel.setViewVisible(false)
                        btnOptionalDialogConfirm.text = confirmText
                        btnOptionalDialogCancel.text = cancelText
                        // The non-null assertion holds because dialog is assigned before show, so
                        // no click can come earlier.
                        btnOptionalDialogConfirm.setDebouncedClickListener { dialog!!.dismiss() }
                        btnOptionalDialogCancel.setDebouncedClickListener { dialog!!.dismiss() }

                        tvOptionalDialogMessage.text = captionText
                        builder.setCancelable(false)
                        val created = builder.create()
                        dialog = created
                        created.show()
                    }
                }
            }
        })

    }

    /**
     * Goes to the same destination as the confirm button of the "3701" dialog.
     */
    override fun handleRightClick() {
        requireView().findNavController().navigate(PrePayNavDirections.actionPrePayFirst())
    }

    /**
     * Starts the Play services SMS Retriever. Only if that start succeeds does it register this
     * fragment with SMSReceiver so a received code reaches onResult; if it fails, the code has to
     * be typed.
     */
    private fun startSmsRetriever12() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(OnSuccessListener {
            SMSReceiver.registerListener(this)
        })
        task.addOnFailureListener(OnFailureListener {
            // retriever start failures are ignored
        })
    }

}
