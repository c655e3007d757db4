/*
 * Asks for the transaction PIN before the biometric setting is switched, and keeps submit disabled
 * until the PIN input reports it is full. Submit wraps the typed PIN in a
 * TransactionPinSetRequestDto and passes it to viewModel.submitTransactionPin, and the outcome
 * comes back on two LiveData streams. pinChecked opens a single-button dialog whose confirm either
 * finishes the activity or moves to PIN settings. serverError clears the field when it carries the
 * PIN error code.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.databinding.VerifyTransactionPinBinding
import digital.neobank.platform.BaseFragment

/**
 * Screen that asks for the transaction PIN before the biometric setting is switched; the toolbar
 * title and the result dialog both depend on viewModel.isPinEnabled().
 */
class ProfileVerifyTransactionPinFragment : BaseFragment<ProfileViewModel, VerifyTransactionPinBinding>() {

    override fun inflateBinding(): VerifyTransactionPinBinding = VerifyTransactionPinBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = R.drawable.ico_back
    override fun getRightIconRes(): Int = 0

    /**
     * The server error code, compared as a string in clearPinOnError; errors with any other code
     * leave the typed PIN in place.
     */
    private val pinErrorCode = "2103"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When isPinEnabled() is true the title is the deactivate one, and when false the activate
        // one; showBiometricDialog pairs its titles the opposite way.
        if (viewModel.isPinEnabled()) {
            val title = getString(R.string.str_deActive_biometric)
            setTitleText(title)
        } else {
            val title = getString(R.string.str_active_biometric)
            setTitleText(title)
        }

        binding.btnVerifyTransactionPinHidePin.setOnDebouncedClickListener {
            binding.pinInput.togglePinVisibility()
        }

        // The PIN input calls this with whether every digit is filled, so submit is enabled only
        // for a complete PIN.
        binding.pinInput.otpFillLestener = { isOtpFilled ->
            binding.btnSubmitVerifyTransactionPin.setButtonEnabled(isOtpFilled)
        }

        binding.btnSubmitVerifyTransactionPin.setOnDebouncedClickListener {
            viewModel.submitTransactionPin(TransactionPinSetRequestDto(binding.pinInput.getPin()))
        }

        // Any value on pinChecked (the bank accepted the PIN) opens the result dialog; the emitted
        // Boolean is passed on but the dialog reads isPinEnabled() and transactionPinResult instead.
        viewModel.pinChecked.observe(viewLifecycleOwner) { showBiometricDialog(view, it) }

        viewModel.serverError.observe(viewLifecycleOwner) { clearPinOnError(it) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun clearPinOnError(exception: GeneralServerError) {
        if (exception.code.equals(pinErrorCode)) {
            binding.pinInput.clearPin()
            binding.pinInput.updateColors()
        }
    }

    private fun showBiometricDialog(view: View, isDone: Boolean) {
        hideKeyboard(view)
        val title: String
        val dialogText: String
        var iconId = 0
        if (viewModel.isPinEnabled()) {
            title = getString(R.string.str_active_biometric)
            dialogText = getString(R.string.str_active_biometric_transaction_pin_done)
            iconId = R.drawable.ic_successfull
        } else {
            title = getString(R.string.str_deActive_biometric)
            dialogText = getString(R.string.str_deActive_biometric_transaction_pin_done)
            iconId = R.drawable.ic_pay_attention
        }
        // Declared before it is assigned so the confirm lambda can refer to the dialog; the lambda
        // only runs on a click after showOptionalDialog has returned, so the !! finds it set.
        var alertDialog: AlertDialog? = null
        alertDialog = requireActivity().showOptionalDialog(
            title, dialogText, iconId, getString(R.string.confirm), getString(R.string.cancel), R.color.dialog_confirm_text,
            {
                // Finishes the activity only when transactionPinResult holds a value whose exist
                // is true; a null value or a false exist navigates to PIN settings instead.
                if (viewModel.transactionPinResult.value?.exist == true) activity?.finish()
                else Navigation.findNavController(requireView())
                    .navigate(R.id.action_profile_verify_transaction_pin_to_pin_setting)
                alertDialog!!.dismiss()
            },
            {})
        // The confirm button is the only one.
        alertDialog.findViewById<View>(R.id.btnOptionalDialogCancel)?.visibility = View.GONE
        // Not cancelable, so back or an outside tap cannot close it and the confirm button is the
        // only way out.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
