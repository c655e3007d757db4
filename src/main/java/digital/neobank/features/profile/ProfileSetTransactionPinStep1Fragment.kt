/*
 * The first step of setting a transaction PIN. A PIN entry view enables the submit button through
 * its fill callback, and a button toggles whether the PIN is shown. Submit hides the keyboard and
 * navigates to step 2 with the PIN in a bundle under the key "pin".
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.FragmentProfileSetTransactionPinStep1Binding
import digital.neobank.platform.BaseFragment

class ProfileSetTransactionPinStep1Fragment :
    BaseFragment<ProfileViewModel, FragmentProfileSetTransactionPinStep1Binding>() {

    var pinLength: Int = 0
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun inflateBinding(): FragmentProfileSetTransactionPinStep1Binding =
        FragmentProfileSetTransactionPinStep1Binding.inflate(layoutInflater)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setToolbar(getString(R.string.str_active_transaction_pin))

        // Only whether this string argument is present matters, not its value. The view model flag
        // is set to true here and never cleared in this fragment.
        if (this.arguments?.getString(
                "EXTRA_SETTING_SET_TRANSACTION_PIN"
            ) != null
        ) {
            viewModel.setOpenedFromSetting(true)
        }

        binding.btnSetTransactionPinStep1HidePin.setOnDebouncedClickListener { binding.pinTransactionPinStep1.togglePinVisibility() }
        // The view passes a fill state, and that state directly enables or disables submit.
        binding.pinTransactionPinStep1.otpFillLestener = { state ->
            binding.btnSubmitTransactionPinStep1.setButtonEnabled(state)
        }
        binding.btnSubmitTransactionPinStep1.setOnDebouncedClickListener {
            // The keyboard is hidden first, then the step-2 action is started from the same view
            // with the PIN as its argument.
            hideKeyboard(v)

            v.findNavController().navigate(
                R.id.action_profile_set_transaction_pin_step1_to_step2,
                bundleOf("pin" to binding.pinTransactionPinStep1.getPin())
            )
        }
    }

    /**
     * This handles the right-side back arrow, as a system back press.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
