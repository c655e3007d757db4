package digital.neobank.features.profile.iranianCreditScore

import digital.neobank.R

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import bindings.LayoutPluginUpdatedDialogBinding
import app.ui.binding.OtpScreenBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setOtpKeyboard
import digital.neobank.core.extentions.setViewVisible
import digital.neobank.features.register.SMSReceiver
import digital.neobank.features.register.StringResultListener
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

/**
 * OTP step of the credit score flow; also receives SMS text through StringResultListener once the
 * SMS Retriever has started.
 */
class IranianCreditScoreOtpFragment :
    BaseFragment<IranianCreditScoreViewModel, OtpScreenBinding>(),
    StringResultListener {

    private var retryCount = 0

    override fun getLeftIconRes(): Int {
        // The left icon resource is the retry count, which starts at 0.
        return retryCount
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_toolbar_action
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    /**
     * Called with the text passed from the SMS result; an empty message leaves the field and the
     * button unchanged.
     */
    override fun onResult(message: String) {
        if (message.isNotEmpty() && binding.btnCancellationVerify != null) {
            binding.btnCancellationVerify.setButtonEnabled(true)
            binding.otpViewTransactionSmsVerify.setText(message)
        }
    }

    override fun inflateBinding(): OtpScreenBinding {
        return OtpScreenBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // Removes observers registered with the activity and this fragment before observing with
        // the view lifecycle owner, so repeated onStart calls leave a single observer and one
        // failure shows once.
        viewModel.eventLiveData.detach(requireActivity())
        viewModel.eventLiveData.detach(this)
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer {
            // The event value is assumed non-null; a null emission would throw here.
            showFailure(it!!, false)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.credit_score_otp_title), 5, R.color.toolbar_color)

        (activity as BaseActivity<*>).liveEvent.observe(viewLifecycleOwner) {
            when (it) {
                else -> {}
            }
        }
        binding.otpViewTransactionSmsVerify.setOtpKeyboard(requireContext())
        binding.btnCancellationVerify.setButtonEnabled(false)
        binding.hintText.text = getString(R.string.credit_score_otp_hint)
        binding.btnCancellationVerify.text = getString(R.string.credit_score_otp_verify)
        // The countdown starts as soon as the view is created, before any resend.
        viewModel.startCountdown()

        binding.btnCancellationVerify.setDebouncedClickListener {
            // Disabled before navigating so a second tap cannot start another navigation.
            binding.btnCancellationVerify.setButtonEnabled(false)
            hideKeyboard(binding.otpViewTransactionSmsVerify)
            view.findNavController().navigate(PrePayNavDirections.actionPrePaySecond())
        }

        // The verify button is enabled only for a completed code of exactly 5 characters; any
        // other length or null disables it.
        binding.otpViewTransactionSmsVerify.setOtpCompletionListener { _, otp ->
            if (otp != null && otp.length == 5) {
                binding.btnCancellationVerify.setButtonEnabled(true)
                hideKeyboard(requireView())
            } else {
                binding.btnCancellationVerify.setButtonEnabled(false)
            }
        }

        viewModel.otpEvent.observe(viewLifecycleOwner, Observer {
            binding.btnCancellationVerify.setButtonEnabled(true)
        })

        viewModel.resendState.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                binding.hintText.text = getString(R.string.credit_score_otp_hint)
                binding.otpViewTransactionSmsVerify.setText("")
                // A null remaining time from the resend response stays null after toInt().
                viewModel.otpValidRemainingTime = it.otpValidRemainingTime?.toInt()
                // The retriever is restarted on each resend so the new SMS can fill the field.
                startSmsRetriever12()
                binding.btnResendTransactionSmsCode.setViewVisible(false)
                binding.tvTransactionSmsVerifyTimer.setViewVisible(true)
            }
        })

        // A non-null countdown value shows the resend button and hides the timer; null does the
        // opposite.
        viewModel.countdownLiveData.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                binding.btnResendTransactionSmsCode.setViewVisible(true)
                binding.tvTransactionSmsVerifyTimer.setViewVisible(false)
            } ?: kotlin.run {
                binding.btnResendTransactionSmsCode.setViewVisible(false)
                binding.tvTransactionSmsVerifyTimer.setViewVisible(true)
            }
        })

        // Seconds are split into minutes and seconds, e.g. 125 gives "2:5"; the seconds are not
        // zero-padded.
        viewModel.resendToggleLiveData.observe(viewLifecycleOwner, Observer { data ->
            binding.tvTransactionSmsVerifyTimer.text = "دریافت کد اعتبارسنجی تا ${data / 60}:${data % 60}"
        })

        binding.btnResendTransactionSmsCode.setDebouncedClickListener {
            hideKeyboard(requireView())
        }

        // The stored verify event is cleared before observing so a result left from an earlier
        // visit does not reopen a dialog when this view is recreated.
        viewModel.verifyEvent.value = null
        viewModel.verifyEvent.observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                // Code "3701" gets its own dialog offering a phone number change or exit; every
                // other code gets a plain error dialog with only a confirm button.
                if (data.code == "3701") {
                    // The dialog is assigned only after create(), so the click handlers read it
                    // through this captured variable; it is non-null by the time a button can be
                    // tapped.
                    var dialog: AlertDialog? = null
                    val detailText = getString(R.string.credit_score_otp_error_title)
                    val captionText = data.message.orEmpty()
                    val context = requireContext()
                    val confirmText = getString(R.string.change_phone_number)
                    val cancelText = getString(R.string.exit)
                    val drawableId = R.drawable.ic_dialog_warning
                    val toolbarAccentColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)

                    val dialogBinding =
                        LayoutPluginUpdatedDialogBinding.inflate(LayoutInflater.from(context))

                    builder.setView(dialogBinding.root)

                    with(dialogBinding) {
                        this.detailText.text = detailText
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
                        messageText.text = captionText
                        // Not cancelable, so the user must choose between changing the number and
                        // leaving the activity.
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
                    val builder = AlertDialog.Builder(hostActivity, R.style.AlertDialogStyle)

                    val dialogBinding =
                        LayoutPluginUpdatedDialogBinding.inflate(LayoutInflater.from(hostActivity))

                    builder.setView(dialogBinding.root)

                    with(dialogBinding) {
                        this.detailText.text = detailText
                        btnOptionalDialogConfirm.apply {
                            setTypeface(typeface, Typeface.BOLD)
                            setTextColor(ContextCompat.getColor(hostActivity, toolbarAccentColor))
                        }
                        if (drawableId != 0) {
                            imgOptionalDialog.setImageResource(drawableId)
                            imgOptionalDialog.setViewVisible(true)
                        }
                        // Cancel is hidden here, so confirm is the only way to close this dialog.
                        btnOptionalDialogCancel.setViewVisible(false)
                        btnOptionalDialogConfirm.text = confirmText
                        btnOptionalDialogCancel.text = cancelText
                        // The !! holds because dialog is set right after create() and before
                        // show(), before any click can happen.
                        btnOptionalDialogConfirm.setDebouncedClickListener { dialog!!.dismiss() }
                        btnOptionalDialogCancel.setDebouncedClickListener { dialog!!.dismiss() }

                        messageText.text = captionText
                        builder.setCancelable(false)
                        val created = builder.create()
                        dialog = created
                        created.show()
                    }
                }
            }
        })

    }

    override fun handleRightClick() {
        requireView().findNavController().navigate(PrePayNavDirections.actionPrePayFirst())
    }

    /**
     * The SMS listener is registered only when the retriever starts successfully; on failure the
     * code must be typed by hand.
     */
    private fun startSmsRetriever12() {
        val client = SmsRetriever.getClient(requireActivity())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(OnSuccessListener {
            SMSReceiver.setSmsResultListener(this)
        })
        task.addOnFailureListener(OnFailureListener {
            // retriever start failures are ignored
        })
    }

}
