package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import jg.setDebouncedClick
import jg.setEnabledState
import ki.BaseFragment
import ug.ProfileChangeTransactionPinStep2Binding
import yh.ProfileChangeTransactionPinStep2FragmentArgs
import yh.ProfileChangeTransactionPinStep2FragmentDirections
import yh.ProfileViewModel

/**
 * Second step: needs the token argument from the previous step and forwards it with a newly
 * entered PIN.
 */
class ProfileChangeTransactionPinStep2Fragment : BaseFragment<ProfileViewModel, ProfileChangeTransactionPinStep2Binding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_change_transaction_pin))
        binding.btnChangeTransactionPinStep2HidePin.setDebouncedClick {
            binding.pinInput.togglePin()
        }
        binding.pinInput.setOtpFillLestener {
            binding.btnSubmitChangeTransactionPinStep2.setEnabledState(it)
        }
        // With no arguments or a null token, no click handler is attached, so submit does nothing
        // and the flow cannot advance.
        arguments?.let {
            val token = ProfileChangeTransactionPinStep2FragmentArgs.fromBundle(it).token
            token?.let {
               binding.btnSubmitChangeTransactionPinStep2.setDebouncedClick {
                   onContinueClick(view)
                   // Token and PIN are passed together so the next destination receives both
                   // values from one navigation action.
                   val action = ProfileChangeTransactionPinStep2FragmentDirections.actionProfileChangeTransactionPinStep2(
                       token,
                       binding.pinInput.getPin()
                   )
                   view.findNavController().navigate(action)
               }
            }
        }

    }

    override fun getBackIconRes(): Int = R.drawable.ico_back
    override fun onBackPress() {
        activity?.onBackPressed()
    }

    override fun getViewBinding(): ProfileChangeTransactionPinStep2Binding =
        ProfileChangeTransactionPinStep2Binding.inflate(layoutInflater)

    override var currentPage: Int = 0
}
