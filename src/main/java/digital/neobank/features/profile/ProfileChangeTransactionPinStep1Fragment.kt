package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import jg.setDebouncedClick
import jg.setEnabledState
import ki.BaseFragment
import ug.ProfileChangeTransactionPinStep1Binding
import yh.ProfileChangeTransactionPinStep1FragmentDirections
import yh.ProfileViewModel

/**
 * First screen of the transaction PIN change flow: reads a PIN and passes it on to the next step
 * as a navigation argument.
 */
class ProfileChangeTransactionPinStep1Fragment : BaseFragment<ProfileViewModel, ProfileChangeTransactionPinStep1Binding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_change_transaction_pin))
        binding.btnChangeTransactionPinStep1HidePin.setDebouncedClick {
            binding.pinInput.togglePin()
        }
        // The submit button follows the PIN field's fill state, so it can only be pressed while
        // the listener reports the PIN as filled.
        binding.pinInput.setOtpFillLestener {
            binding.btnSubmitChangeTransactionPinStep1.setEnabledState(it)
        }
        binding.btnSubmitChangeTransactionPinStep1.setDebouncedClick {
            onContinueClick(view)
            // The PIN is read at click time, not when the fill listener fires, so edits made after
            // filling are the ones sent.
            val action = ProfileChangeTransactionPinStep1FragmentDirections.actionProfileChangeTransactionPinStep1(
                binding.pinInput.getPin()
            )
            view.findNavController().navigate(action)
        }

    }

    override fun getBackIconRes(): Int = R.drawable.ico_back
    override fun onBackPress() {
        activity?.onBackPressed()
    }

    override fun getViewBinding(): ProfileChangeTransactionPinStep1Binding =
        ProfileChangeTransactionPinStep1Binding.inflate(layoutInflater)

    override var currentPage: Int = 0
}
