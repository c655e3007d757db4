/*
 * Shows an image and a button for cancelling an account opening. A debounced press of the button
 * navigates to the follow-open-accounts history destination, and no view model call is made on the
 * way.
 */
package digital.neobank.features.followAccounts

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.ui.binding.ImageActionBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment

class FollowOpenAccountWaitingCancelationFragment : BaseFragment<FollowAccountsViewModel, ImageActionBinding>() {
    /**
     * The screen has no left or right toolbar icon.
     */
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0
    override fun inflateBinding(): ImageActionBinding = ImageActionBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.txt_cancel_open_accont))
        binding.button.setOnDebouncedClickListener { onCancelConfirmed() }
    }

    private fun onCancelConfirmed() {
        navigateAfterCancel()
    }

    private fun navigateAfterCancel() {
        // requireView needs a live view, which holds here because clicks arrive only while the
        // view exists.
        Navigation.findNavController(requireView()).navigate(R.id.action_to_followOpenAccountsHistoryFragment)
    }
}
