/*
 * Routes an open-account follow-up to the screen that matches the account's status, or to the card
 * activation success screen. onCreate reads the intent extras and passes a parcelled account to
 * navigateToStatus. When that account has no status, observeAccount asks OpenAccountViewModel for
 * the latest account and routes it each time refreshEvent fires. Each status route pops the
 * current destination before navigating, and every branch ends with clearLoading on the shared
 * view model.
 */
package digital.neobank.features.followAccounts

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import digital.neobank.databinding.ActivityFollowOpenAccountBinding
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class FollowOpenAccountActivity : BaseViewModelActivity<OpenAccountViewModel, ActivityFollowOpenAccountBinding>() {
    override fun createBinding(): ActivityFollowOpenAccountBinding = ActivityFollowOpenAccountBinding.inflate(layoutInflater)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes to the controller of the md_main_nav_host_fragment host, so it walks
        // that graph's back stack, and the result of navigateUp is returned unchanged.
        return Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The two extra checks run one after the other and do not exclude each other: after a
        // follow account with a status is routed, the card-activation check below still runs.
        if (intent != null && intent.hasExtra("EXTRA_FOLLOW_ACCOUNT")) {
            val account =
                intent.getParcelableExtra<Parcelable>("EXTRA_FOLLOW_ACCOUNT") as GetLastOpenAccountResponse
            // This pop happens before the status is read, and a known status pops once more inside
            // navigateToStatus. For example, "RETURNED" pops twice and then opens the
            // returned-account screen with the account under the key "account".
            Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
            val bundle = bundleOf("account" to account)
            val status = account.statusType

            // Without a status the latest account is loaded first; the rest of onCreate is skipped
            if (status.isNullOrEmpty()) {
                observeAccount()
                return
            }
            navigateToStatus(account, bundle)
        }

        if (intent != null && intent.hasExtra("EXTRA_CARD_ACTIVATION")) {
            val bundle = bundleOf("isFromOldVersion" to true)
            // Two destinations are popped before the success screen opens, and
            // isFromOldVersion=true is passed in the bundle.
            Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
            Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
            Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                R.id.action_to_followOpenAccountSuccessFragment, bundle
            )
            viewModel.clearLoading()
        }
    }

    private fun observeAccount() {
        viewModel.loadUserInfoWithDefaults()
        // The observer follows the activity lifecycle and re-routes on every emission. The !!
        // requires each emitted account to be non-null.
        viewModel.refreshEvent.observe(this) {
            val bundle = bundleOf("account" to it)
            navigateToStatus(it!!, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun navigateToStatus(it: GetLastOpenAccountResponse, bundle: Bundle) {
        // A null or unlisted status falls to else. For example, if refreshEvent delivers an
        // account whose status is still empty, the activity finishes.
        when (it.statusType) {
            "RENEW_CARD_REJECTED" -> {
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                    R.id.action_to_followOpenAccountRejectedRenewCardReasonsFragment, bundle
                )
                viewModel.clearLoading()
            }
            "CANCELLATION_REJECTED" -> {
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                    R.id.action_open_account_to_rejectedCancellationDepositAccountStatusFragment, bundle
                )
                viewModel.clearLoading()
            }
            "REJECTED" -> {
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                    R.id.action_to_followOpenAccountRejectedFragment, bundle
                )
                viewModel.clearLoading()
            }
            "RENEW_CARD_WAIT_FOR_VERIFY" -> {
                // RENEW_CARD_WAIT_FOR_VERIFY opens the same destination as RENEW_CARD_REJECTED and
                // uses the same bundle.
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                    R.id.action_to_followOpenAccountRejectedRenewCardReasonsFragment, bundle
                )
                viewModel.clearLoading()
            }
            "RETURNED" -> {
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                    R.id.action_open_account_to_returnedDepositAccountStatusFragment, bundle
                )
                viewModel.clearLoading()
            }
            "CANCELLATION_WAIT_FOR_VERIFY" -> {
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
                // This branch navigates by destination id without the bundle, so that screen
                // receives no account argument.
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                    R.id.rejectedCancellationDepositAccountStatusFragment
                )
                viewModel.clearLoading()
            }
            "DELIVERY" -> {
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).popBackStack()
                Navigation.findNavController(this, R.id.md_main_nav_host_fragment).navigate(
                    R.id.action_to_followOpenAccountDeliveryFragment,
                    bundle
                )
                viewModel.clearLoading()
            }
            else -> {
                // The activity is finished first, and the loading state is cleared after that.
                finish()
                viewModel.clearLoading()
            }
        }
    }
}
