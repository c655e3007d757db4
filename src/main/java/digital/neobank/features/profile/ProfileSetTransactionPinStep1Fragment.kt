package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import jg.enable
import jg.onSingleClick
import ki.BaseFragment
import ug.FragmentProfileSetTransactionPinStep1Binding
import yh.ProfileSetTransactionPinStep1FragmentDirections
import yh.ProfileViewModel

/**
 * First step of setting a transaction PIN: the user enters a PIN, which is then passed as an
 * argument to step 2.
 */
class ProfileSetTransactionPinStep1Fragment :
    BaseFragment<ProfileViewModel, FragmentProfileSetTransactionPinStep1Binding>() {

    override var pinLength: Int = 0
    override val backIconRes: Int = R.drawable.ico_back

    override fun createBinding(): FragmentProfileSetTransactionPinStep1Binding =
        FragmentProfileSetTransactionPinStep1Binding.inflate(layoutInflater)

    private val ProfileSetTransactionPinStep1Fragment.binding: FragmentProfileSetTransactionPinStep1Binding
        get() = requireBinding()

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        setupToolbar(getString(R.string.str_active_transaction_pin))

        // The argument only needs to be present; its string value is never read. When present, the
        // view model records that the flow was opened from settings.
        if (this.arguments?.getString(
                "EXTRA_SETTING_SET_TRANSACTION_PIN"
            ) != null
        ) {
            requireViewModel().setOpenedFromSetting(true)
        }

        binding.btnSetTransactionPinStep1HidePin.onSingleClick { binding.pinTransactionPinStep1.togglePinVisibility() }
        // Submit is enabled only while the PIN view reports itself filled.
        binding.pinTransactionPinStep1.setOtpFillLestener { state ->
            binding.btnSubmitTransactionPinStep1.enable(state)
        }
        binding.btnSubmitTransactionPinStep1.onSingleClick {
            // navigateUp runs first, then the step-2 action is started from the same view. The PIN
            // is read after navigateUp, so it still comes from this fragment's binding.
            navigateUp(v)

            val action =
                ProfileSetTransactionPinStep1FragmentDirections.actionProfileSetTransactionPinStep1ToStep2(
                    binding.pinTransactionPinStep1.pin
                )
            v.findNavController().navigate(action)
        }
    }

    override fun onToolbarBackPressed() {
        activity?.onBackPressed()
    }
}
