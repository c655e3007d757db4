/*
 * Shows a screen whose toolbar has a fixed title and a back icon, and whose one button opens the
 * account-opening steps screen through a navigation action; back presses are handed to the host
 * activity.
 */
package digital.neobank.features.followAccounts

import digital.neobank.platform.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.databinding.FollowOpenAccountsBinding

class FollowOpenAccountsFragment :
    BaseBindingFragment<FollowAccountsViewModel, FollowOpenAccountsBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("پیگیری افتتاح حساب")
        binding.btnFollowShortTimeAccount.setOnDebouncedClickListener {
            view.findNavController().navigateSafely(
                R.id.action_follow_open_accounts_screen_to_follow_open_account_steps_screen
            )

        }
    }


    override fun createBinding() = FollowOpenAccountsBinding.inflate(layoutInflater)
    /**
     * Forwards to the host activity; if the fragment is detached, activity is null and the press
     * is ignored.
     */
    override fun onBackPressed() {
        activity?.onBackPressed()
    }
    /**
     * Returns 0 because no menu is supplied here, and 0 is never a valid Android resource id.
     */
    override fun navigationMenuRes(): Int
        = 0
    override fun backIconRes(): Int
        = R.drawable.ico_back
}
