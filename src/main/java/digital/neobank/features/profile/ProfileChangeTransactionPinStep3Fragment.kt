package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import digital.neobank.R
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.ProfileChangeTransactionPinStep3Binding

/**
 * Last step of the PIN change flow: it only sets the toolbar title and handles back, with no input
 * or navigation onward.
 */
class ProfileChangeTransactionPinStep3Fragment : BaseFragment<ProfileViewModel, ProfileChangeTransactionPinStep3Binding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_change_transaction_pin))
    }

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back
    /**
     * Back is handed to the activity, so it leaves this step the same way as the system back
     * action.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProfileChangeTransactionPinStep3Binding =
        ProfileChangeTransactionPinStep3Binding.inflate(layoutInflater)

    var currentPage: Int = 0
}
