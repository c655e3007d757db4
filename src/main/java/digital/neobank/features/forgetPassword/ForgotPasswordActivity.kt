package digital.neobank.features.forgetPassword

import digital.neobank.R

import android.os.Bundle

import androidx.navigation.r0_2

import binding.SimpleLinearBinding

import digital.neobank.core.util.BaseNotificationAction
import digital.neobank.platform.BaseViewModelActivity

import resources.ResourceIds

class ForgotPasswordActivity : BaseViewModelActivity<ForgetPasswordViewModel, SimpleLinearBinding>() {

    override fun createBinding(): SimpleLinearBinding {
        return SimpleLinearBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        r0_2.k(this, R.id.nonFullyChanges).V0(
            R.style.forgetPasswordNavigation
        )
        // A "forget-password" notification with success clears authorization and closes every
        // activity in the task. On failure, or with no notification, the back stack is reset to
        // the forget-password start screen. Other action types change nothing.
        handleNotificationActionIfAny()?.let {
            if (it.actionType == "forget-password") {
                if (it.success) {
                    getViewModel().setIsAuthorized(false)
                    finishAffinity()
                } else {
                    r0_2.k(this, R.id.nonFullyChanges).A0()
                    r0_2.k(this, R.id.nonFullyChanges).b0(ResourceIds.forgetPasswordStart)
                }
            }
        } ?: kotlin.run {
            r0_2.k(this, R.id.nonFullyChanges).A0()
            r0_2.k(this, R.id.nonFullyChanges).b0(ResourceIds.forgetPasswordStart)
        }
    }
}
