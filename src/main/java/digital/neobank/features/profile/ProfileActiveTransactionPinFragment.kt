package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import jg.setDebouncedClick
import ki.BaseFragment
import ug.ProfileActiveTransactionPinBinding
import yh.ProfileViewModel
import yh.ProtectedResultListener

class ProfileActiveTransactionPinFragment :
    BaseFragment<ProfileViewModel, ProfileActiveTransactionPinBinding>() {

    /**
     * Public and settable from outside; nothing in this fragment reads or invokes it.
     */
    var pinCallback: ProtectedResultListener? = null

    /**
     * Declared var, unlike iconRes, so the menu resource can be reassigned after construction.
     */
    override var menuRes: Int = 0
    override val iconRes: Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.str_transaction_pin))
        initView(view)
    }

    private fun initView(view: View) {
        // Navigation goes through the view passed to onViewCreated, which is this fragment's own
        // root view.
        binding.b.setDebouncedClick {
            Navigation.findNavController(view).navigate(R.id.action_profile_set_transaction_pin_fragment_to_profile_set_transaction_pin_step_1_screen)
        }
    }

    override fun onBackClicked() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProfileActiveTransactionPinBinding =
        ProfileActiveTransactionPinBinding.inflate(layoutInflater)

}
