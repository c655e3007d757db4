/*
 * Hosts the open-account flow in a navigation host, on a view-model base activity with view
 * binding. On creation it hides the toolbar, registers the lock-screen receiver and, if the
 * openStepView extra is true, opens the steps screen at the open-account main step and upload-info
 * sub step. onNewIntent routes a successful charge-wallet-wage deep link to the payment web
 * screen, and reloadAccountState has the view model reload user info.
 */
package digital.neobank.features.openAccount

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import digital.neobank.databinding.ActivityOpenAccountBinding
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class OpenAccountActivity : BaseViewModelActivity<OpenAccountViewModel, ActivityOpenAccountBinding>() {

    override fun createBinding(): ActivityOpenAccountBinding = ActivityOpenAccountBinding.inflate(layoutInflater)

    override fun onLateInit() {
        super.onLateInit()
        onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(R.id.navHostFragment).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        // Any exception here is swallowed, leaving the activity on whatever the nav host already
        // shows.
        try {
            (this.application as AndroidApplication).registerLockScreenReceiver()
            val bundle =
                intent?.extras?.getBoolean("openStepView", false) ?: false
            if (bundle) {
                val mainStep = MainStep.OPEN_ACCOUNT.getMainStep()
                val openAccountStep = OpenAccountStep.UPLOAD_INFO.getOpenAccountStep()
                val bundle2 = bundleOf("mainStep" to mainStep, "subStep" to openAccountStep)
                // Popping first makes the steps screen replace the current destination instead of
                // stacking above it.
                findNavController(R.id.navHostFragment).popBackStack()
                findNavController(R.id.navHostFragment).navigate(
                    R.id.openAccountStepsFragment,
                    bundle2,
                )
            }
        } catch (e: Exception) {
            // failures while opening the step view are ignored
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /** A check screen coming back (the birth certificate's, the signature's) reloads the request's state. */
    fun reloadAccountState() {
        viewModel.loadUserInfoWithDefaults()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing success parameter reads as false, and the values false or 0 also fail, while
        // anything else passes.
        if (intent.data != null && intent.data?.host != null && intent.data?.host!!.contains("charge-wallet-wage") && intent.data!!.getBooleanQueryParameter(
                "success",
                false
            )!!
        ) {
            val args2 = bundleOf("clearBackStack" to true)
            findNavController(R.id.navHostFragment).navigate(R.id.paymentWebFragment, args2)
        }
    }
}
