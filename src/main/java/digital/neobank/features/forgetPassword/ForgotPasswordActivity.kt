/*
 * Hosts the forget-password navigation graph and chooses its first screen from a notification
 * intent. A successful forget-password notification sets the view model's sessionStateLiveData to
 * false and finishes this task's affinity activities. A failed one, or no notification at all,
 * pops the back stack and opens forgetPasswordStart.
 */
package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.os.Bundle

import androidx.navigation.Navigation

import app.ui.binding.SimpleLinearBinding

import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.platform.BaseViewModelActivity

class ForgotPasswordActivity : BaseViewModelActivity<ForgetPasswordViewModel, SimpleLinearBinding>() {

    override fun createBinding(): SimpleLinearBinding {
        return SimpleLinearBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the graph first, because the popBackStack and navigate calls below work against it.
        Navigation.findNavController(this, R.id.navHostFragment).setGraph(
            R.navigation.forgetPasswordNavigation
        )
        handleNotificationIntent()?.let {
            // Any other action type leaves the graph's default start destination showing.
            if (it.actionType == "forget-password") {
                if (it.success) {
                    getViewModel().sessionStateLiveData.value = false
                    finishAffinity()
                } else {
                    Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
                    Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.forgetPasswordStart)
                }
            }
        } ?: kotlin.run {
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment).navigate(R.id.forgetPasswordStart)
        }
    }
}
