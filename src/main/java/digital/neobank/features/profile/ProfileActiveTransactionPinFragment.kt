/*
 * Entry screen for turning on a transaction PIN. Its one button navigates by a fixed action to the
 * first step of setting the PIN, and the back icon returns through the host activity.
 */
package digital.neobank.features.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.ProfileActiveTransactionPinBinding
import digital.neobank.platform.BaseFragment

class ProfileActiveTransactionPinFragment :
    BaseFragment<ProfileViewModel, ProfileActiveTransactionPinBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_transaction_pin))
        initView(view)
    }

    private fun initView(view: View) {
        // Uses the root view passed from onViewCreated to find the navigation controller. The
        // action ID must exist on this screen's destination in the graph, or navigate throws.
        binding.btnActiveTransactionPin.setOnDebouncedClickListener {
            Navigation.findNavController(view).navigate(R.id.action_profile_set_transaction_pin_fragment_to_profile_set_transaction_pin_step_1_screen)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): ProfileActiveTransactionPinBinding =
        ProfileActiveTransactionPinBinding.inflate(layoutInflater)

}
