/*
 * Handles the first of three transaction PIN screens. It collects a PIN and passes it to step 2
 * under the "token" key. The submit button's enabled state follows the PIN input's fill listener.
 * Submitting hides the keyboard before navigating.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.ProfileChangeTransactionPinStep1Binding
import androidx.core.os.bundleOf

class ProfileChangeTransactionPinStep1Fragment : BaseFragment<ProfileViewModel, ProfileChangeTransactionPinStep1Binding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_change_transaction_pin))
        // The eye-style button only changes how the entered digits are shown; the PIN value read
        // on submit is unchanged.
        binding.btnChangeTransactionPinStep1HidePin.setOnDebouncedClickListener {
            binding.pinInput.togglePinVisibility()
        }
        // The listener's flag goes straight into the submit button's enabled state, so submitting
        // is only possible while the input reports itself filled.
        binding.pinInput.otpFillLestener = {
            binding.btnSubmitChangeTransactionPinStep1.setButtonEnabled(it)
        }
        binding.btnSubmitChangeTransactionPinStep1.setOnDebouncedClickListener {
            hideKeyboard(view)
            // Step 2 and step 3 both read the value back under "token", so this key must stay in
            // sync with them.
            view.findNavController().navigate(
                R.id.action_profile_change_transaction_pin_step1_to_step2,
                bundleOf("token" to binding.pinInput.getPin())
            )
        }

    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProfileChangeTransactionPinStep1Binding =
        ProfileChangeTransactionPinStep1Binding.inflate(layoutInflater)

    var currentPage: Int = 0
}
