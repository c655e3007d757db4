package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import digital.neobank.R
import ki.BaseFragment
import ug.ProfileChangeTransactionPinStep3Binding
import yh.ProfileViewModel

/**
 * Last step of the PIN change flow: it only sets the toolbar title and handles back, with no input
 * or navigation onward.
 */
class ProfileChangeTransactionPinStep3Fragment : BaseFragment<ProfileViewModel, ProfileChangeTransactionPinStep3Binding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(R.string.str_change_transaction_pin))
    }

    override fun getBackIconRes(): Int = R.drawable.ico_back
    /**
     * Back is handed to the activity, so it leaves this step the same way as the system back
     * action.
     */
    override fun onBackPress() {
        activity?.onBackPressed()
    }

    override fun getViewBinding(): ProfileChangeTransactionPinStep3Binding =
        ProfileChangeTransactionPinStep3Binding.inflate(layoutInflater)

    override var currentPage: Int = 0
}
