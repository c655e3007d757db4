/*
 * The third step of resetting the transaction PIN: the user types the new PIN again, and it is
 * checked against the newPin navigation argument before being sent for verification. onViewCreated
 * reads the otp, id and newPin arguments, installs a text watcher that enables submit only on a
 * six-character match, and wires submit only when all three arguments exist. onSubmitClick calls
 * the view model and observes its result to navigate on. Server errors arrive through serverError
 * and are turned into dialogs by handleServerError; failures are rebound in each onStart. The
 * window stays FLAG_SECURE from view creation until the view is destroyed.
 */
package digital.neobank.features.profile

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.profile.pin.forget.GlobalActionForGetPassword
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showSoftKeyboard
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentProfileResetTransactionPinStep3Binding
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep3FragmentArgs
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep3FragmentDirections

class ProfileResetTransactionPinStep3Fragment :
    BaseFragment<ProfileViewModel, FragmentProfileResetTransactionPinStep3Binding>() {

    /**
     * Filled from the otp and id arguments in onViewCreated and read by onSubmitClick, which sends
     * them as the request id and the request's first field.
     */
    private var userId: String? = null
    private var transactionId: String? = null
    var pinLength: Int = 0
    /**
     * Set to false once a verify result arrives, so a later recreation of this fragment's view
     * does not open the keyboard again.
     */
    private var showPinKeyboard = true
    val backIconRes: Int = R.drawable.ico_back
    /**
     * There is no left icon; the right icon is the back arrow, and its click goes to
     * handleRightClick.
     */
    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = backIconRes

    override fun inflateBinding(): FragmentProfileResetTransactionPinStep3Binding =
        FragmentProfileResetTransactionPinStep3Binding.inflate(layoutInflater)

    /**
     * This only hides the keyboard; the text watcher calls it after any six-character entry.
     */
    private fun onBackClick(v: View) {
        hideKeyboard(v)
    }

    /**
     * Each read calls requireViewBinding instead of keeping a reference to the binding.
     */
    private val ProfileResetTransactionPinStep3Fragment.binding: FragmentProfileResetTransactionPinStep3Binding
        get() = requireViewBinding()

    /**
     * This is the typed text, unlike the local verifyPin in onViewCreated, which holds the newPin
     * argument; onSubmitClick sends this value only after checking that it equals the argument.
     */
    private val ProfileResetTransactionPinStep3Fragment.verifyPin
        get() = requireViewBinding().etNewPinTransaction.text.toString()

    override fun onStart() {
        super.onStart()
        // Failure observers left by the activity, by this fragment's own lifecycle or by an earlier
        // start of this view are dropped first, so a failure is handled once, and only while this
        // view is alive.
        viewModel.failureState.removeObservers(requireActivity())
        viewModel.failureState.removeObservers(this)
        viewModel.failureState.removeObservers(viewLifecycleOwner)
        viewModel.failureState.observe(viewLifecycleOwner) {
            handleFailure(this@ProfileResetTransactionPinStep3Fragment, it)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setToolbar(getString(R.string.str_forgot_transaction_pin), Gravity.RIGHT)

        // FLAG_SECURE blocks screenshots and screen recording of the PIN field; onDestroyView
        // clears it.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // All three values come from the same Safe Args bundle, and each stays null when there are
        // no arguments.
        userId = arguments?.let { ProfileResetTransactionPinStep3FragmentArgs.fromBundle(it).otp }
        transactionId = arguments?.let { ProfileResetTransactionPinStep3FragmentArgs.fromBundle(it).id }
        val verifyPin = arguments?.let { ProfileResetTransactionPinStep3FragmentArgs.fromBundle(it).newPin }

        if (showPinKeyboard)
            binding.etNewPinTransaction.showSoftKeyboard(requireContext())

        onTextChanged(verifyPin, v)

        // If any argument is missing, this method sets no click listener on submit.
        if (transactionId != null && userId != null && verifyPin != null)
            binding.btnSubmit.setOnDebouncedClickListener { onSubmitClick(verifyPin) }

        // A LiveData hands its current value to a new observer. Setting null first means the
        // observer first receives null, which handleServerError ignores, rather than an older
        // error.
        viewModel.serverError.setEventValue(null)
        viewModel.serverError.observe(viewLifecycleOwner) {
            handleServerError(this, it)
        }
    }

    /**
     * A null error is ignored. Code 1606 marks a resend as pending and shows a dialog with cancel
     * and resend buttons, whose confirm goes back to step 1 with getOtpTarget. Code 1602 shows no
     * cancel button; its confirm sets pinChangeRequested and then goes to step 1. Code 1824 goes
     * to the forget-PIN flow with status EMPTY. Any other code shows an error dialog whose confirm
     * only closes it.
     */
    private fun handleServerError(
        fragment: ProfileResetTransactionPinStep3Fragment,
        responseError: GeneralServerError?
    ) {
        responseError?.let {
            when (responseError.code) {
                "1606" -> {
                    fragment.viewModel.setResendPending(true)
                    fragment.showDialog(
                        fragment.getString(R.string.str_expired_opt),
                        responseError.message ?: "",
                        {
                            val action =
                                ProfileResetTransactionPinStep3FragmentDirections.actionToStep1(
                                    fragment.viewModel.getOtpTarget()
                                )
                            fragment.findNavController().navigate(action)
                        },
                        fragment.requireContext(),
                        true,
                        fragment.getString(R.string.str_resend_)
                    )
                }
                "1602" -> {
                    fragment.showDialog(
                        fragment.getString(R.string.str_invalid_opt),
                        responseError.message ?: "",
                        {
                            fragment.viewModel.setPinChangeRequested(true)

                            val action =
                                ProfileResetTransactionPinStep3FragmentDirections.actionToStep1(
                                    fragment.viewModel.getOtpTarget()
                                )
                            fragment.findNavController().navigate(action)
                        },
                        fragment.requireContext(), false
                    )
                }
                "1824" -> {
                    fragment.showDialog(
                        fragment.getString(R.string.str_error),
                        responseError.message ?: "",
                        {
                            val action = ProfileResetTransactionPinStep3FragmentDirections
                                .actionToForgetPin()
                                .setStatus(GlobalActionForGetPassword.EMPTY.name)
                            fragment.findNavController().navigate(action)
                        },
                        fragment.requireContext()
                    )
                }
                else -> fragment.showDialog(
                    fragment.getString(R.string.str_error),
                    responseError.message ?: "",
                    {},
                    fragment.requireContext()
                )
            }
        }
    }

    /**
     * This receives every value from failureState through the observer that onStart registers.
     */
    private fun handleFailure(
        fragment: ProfileResetTransactionPinStep3Fragment,
        failure: Failure
    ) {
        // Server message errors go to handleExceptions with false; every other failure type goes with
        // true.
        if (failure is Failure.ServerMessageError) fragment.handleExceptions(
            failure,
            false
        )
        else
            fragment.handleExceptions(
                failure,
                true
            )
    }

    /**
     * Builds a dimmed full-screen dialog that always shows the error icon. The cancel button is
     * hidden unless cancelVisibility is true, and the confirm label defaults to the retry string.
     * Confirm dismisses the dialog first and then runs action.
     */
    private fun showDialog(
        title: String,
        desc: String,
        action: () -> Unit,
        context: Context,
        cancelVisibility: Boolean = false,
        actionTitle: String = context.getString(R.string.str_retry)
    ) {
        // The variable is declared before the click lambdas so they can capture it, and it is
        // assigned before show, so it is set by the time any click happens.
        var dialog: AlertDialog? = null
        val actionCancel = context.getString(R.string.str_cancel)
        val builder = AlertDialog.Builder(context, R.style.full_screen_dialog_with_dim)
        val popupBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(popupBinding.root)
        popupBinding.txtOptionalDialogTitle.text = title
        popupBinding.btnOptionalDialogConfirm.run {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary1))
        }
        popupBinding.imgOptionalDialog.setImageResource(R.drawable.ic_error)
        popupBinding.imgOptionalDialog.setVisible(true)
        if (!cancelVisibility) popupBinding.btnOptionalDialogCancel.setVisible(false)

        popupBinding.btnOptionalDialogConfirm.setText(actionTitle)
        popupBinding.btnOptionalDialogCancel.setText(actionCancel)

        popupBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            action()
        }
        popupBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        popupBinding.txtOptionalDialogMessage.text = desc
        // Pressing back dismisses the dialog without running action.
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * For example, if newPin is "123456" and the user types "123457", submit is disabled, the
     * keyboard hides, the field is cleared and the error is shown. Typing the next digit hides the
     * error again.
     */
    private fun onTextChanged(verifyPin: String?, v: View) {
        binding.etNewPinTransaction.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                if (text.length == 6) {
                    if (verifyPin != text) {
                        // Wrong confirmation: clear the field and show the error
                        binding.btnSubmit.setButtonEnabled(false)
                        onBackClick(v)
                        // Clearing the field fires afterTextChanged again with empty text, which
                        // hides the error. The error is therefore shown only after this call
                        // returns; in the other order it would be hidden at once.
                        binding.etNewPinTransaction.setText("")
                        binding.txtErrorTransaction.setVisible(true)
                    } else {
                        binding.btnSubmit.setButtonEnabled(true)
                        onBackClick(v)
                    }
                } else {
                    binding.txtErrorTransaction.setVisible(false)
                    binding.btnSubmit.setButtonEnabled(false)
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The typed PIN is compared with the argument again, so a stale enabled state cannot send a
     * mismatched PIN.
     */
    private fun onSubmitClick(verifyPin: String) {
        val pin = binding.etNewPinTransaction.text.toString()
        if (pin == verifyPin) {
            transactionId?.let { id ->
                val held = viewModel.getVerifyResetTransactionPinResult().value
                viewModel.verifyResetTransactionPin(
                    id,
                    VerifyResetTransactionPinRequest(userId!!, this.verifyPin)
                )
                // Any earlier observer is dropped and a fresh one is added on each successful
                // submit. Every result it receives turns off the keyboard and navigates to the
                // success screen with the transaction id.
                viewModel.getVerifyResetTransactionPinResult().removeObservers(viewLifecycleOwner)
                viewModel.getVerifyResetTransactionPinResult().observe(viewLifecycleOwner) {
                    // A new observer receives the held value at once, so the identity check skips
                    // it and navigation happens only on a result object that arrived after this
                    // request.
                    if (it === held) return@observe
                    showPinKeyboard = false
                    val action =
                        ProfileResetTransactionPinStep3FragmentDirections.actionNoArgs()
                    findNavController().navigate(action)
                }
            }
            // The error is hidden even when transactionId is null and nothing was sent.
            binding.txtErrorTransaction.setVisible(false)
        } else
            binding.txtErrorTransaction.setVisible(true)
    }

    /**
     * This handles the right-side back arrow, as a system back press.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is cleared so that the screens shown after this one are not kept secure.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
