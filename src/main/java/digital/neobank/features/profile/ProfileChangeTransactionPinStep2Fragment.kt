/*
 * Handles the middle screen of the PIN change flow. It receives step 1's PIN as "token" and
 * collects a second PIN. It then sends both forward to step 3. The submit listener is attached
 * only after the argument is read, so this step depends on step 1 navigating here with that
 * bundle.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.ProfileChangeTransactionPinStep2Binding
import androidx.core.os.bundleOf

class ProfileChangeTransactionPinStep2Fragment : BaseFragment<ProfileViewModel, ProfileChangeTransactionPinStep2Binding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_change_transaction_pin))
        binding.btnChangeTransactionPinStep2HidePin.setOnDebouncedClickListener {
            binding.pinInput.togglePinVisibility()
        }
        // The fill listener enables submit only while the input reports itself complete, the same
        // as in step 1.
        binding.pinInput.otpFillLestener = {
            binding.btnSubmitChangeTransactionPinStep2.setButtonEnabled(it)
        }
        // Without arguments, or with no "token" string in them, no click listener is attached. The
        // submit button can then be enabled but does nothing.
        arguments?.let {
            val token = it.getString("token")
            token?.let {
               binding.btnSubmitChangeTransactionPinStep2.setOnDebouncedClickListener {
                   hideKeyboard(view)
                   // Step 3 reads "token" as the old PIN and "pin" as the new PIN it must match.
                   // Changing either key here without changing it there breaks the flow.
                   view.findNavController().navigate(
                       R.id.action_profile_change_transaction_pin_step2_to_step3,
                       bundleOf("token" to token, "pin" to binding.pinInput.getPin())
                   )
               }
            }
        }

    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProfileChangeTransactionPinStep2Binding =
        ProfileChangeTransactionPinStep2Binding.inflate(layoutInflater)

    var currentPage: Int = 0
}
