package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.util.GeneralServerError
import jg.setEnabledState
import jg.setSafeClickListener
import jg.showConfirmCancelDialog
import ki.BaseFragment
import ug.VerifyTransactionPinBinding
import yh.ProfileVerifyTransactionPinFragmentDirections
import yh.ProfileViewModel
import yh.ProtectedResultListener

/**
 * Screen that asks for the transaction PIN before the biometric setting is switched; the toolbar
 * title and the result dialog both depend on viewModel.isBiometricActive().
 */
class ProfileVerifyTransactionPinFragment : BaseFragment<ProfileViewModel, VerifyTransactionPinBinding>() {

    var dialog: ProtectedResultListener? = null

    override fun createBinding(): VerifyTransactionPinBinding = VerifyTransactionPinBinding.inflate(layoutInflater)

    override val leftIconRes: Int get() = R.drawable.ico_back
    override var rightIconRes: Int = 0

    private val pinErrorCode = "2103"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title names the action about to happen, so it is the opposite of the current state:
        // an active biometric shows the deactivate title.
        if (viewModel.isBiometricActive()) {
            val title = getString(R.string.str_deActive_biometric)
            setTitleText(title)
        } else {
            val title = getString(R.string.str_active_biometric)
            setTitleText(title)
        }

        binding.btnVerifyTransactionPinHidePin.setSafeClickListener {
            binding.pinInput.togglePinVisibility()
        }

        binding.pinInput.setOtpFillLestener { isOtpFilled ->
            binding.btnSubmitVerifyTransactionPin.setEnabledState(isOtpFilled)
        }

        binding.btnSubmitVerifyTransactionPin.setSafeClickListener {
            viewModel.setTransactionPin(TransactionPinSetRequestDto(binding.pinInput.getPin()))
        }

        // Any value on addressId opens the result dialog; the emitted Boolean is passed on but the
        // dialog reads isBiometricActive() and transactionPinResult instead.
        viewModel.addressId.observe(viewLifecycleOwner) { showBiometricDialog(view, it) }

        // Only the server code "2103" clears the PIN field; other errors leave the digits in
        // place.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { clearPinOnError(it) }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    private fun clearPinOnError(exception: GeneralServerError) {
        if (exception.code.equals(pinErrorCode)) {
            binding.pinInput.clear()
            binding.pinInput.reset()
        }
    }

    /**
     * By the time the dialog shows, the biometric state has flipped, so here an active biometric
     * gets the activated text and success icon.
     */
    private fun showBiometricDialog(view: View, isDone: Boolean) {
        hideKeyboard(view)
        val title: String
        val dialogText: String
        var iconId = 0
        if (viewModel.isBiometricActive()) {
            title = getString(R.string.str_active_biometric)
            dialogText = getString(R.string.str_active_biometric_transaction_pin_done)
            iconId = R.drawable.ic_successfull
        } else {
            title = getString(R.string.str_deActive_biometric)
            dialogText = getString(R.string.str_deActive_biometric_transaction_pin_done)
            iconId = R.drawable.ic_pay_attention
        }
        // Declared before the call so the onConfirm lambda can reach the dialog it belongs to; the
        // lambda runs only after assignment, when the user confirms.
        var alertDialog: AlertDialog? = null
        alertDialog = requireActivity().showConfirmCancelDialog(
            title = title, text = dialogText,
            iconRes = iconId,
            showCancel = false,
            onConfirm = {
                if (viewModel.transactionPinResult.value == true) activity?.finish()
                else Navigation.findNavController(requireView())
                    .navigate(ProfileVerifyTransactionPinFragmentDirections.toPinSettingFragment())
                alertDialog!!.dismiss()
            },
            onCancel = {})
        // No cancel button and not cancelable, so the user must confirm and leave through finish()
        // or navigation to the PIN settings screen.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
