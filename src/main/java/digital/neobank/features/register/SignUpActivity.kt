/*
 * Hosts the sign-up navigation graph and, on each resume, routes according to intent extras. Only
 * the first matching extra is acted on per resume, checked in the order: intro, logout with
 * clearing, video upload result, then phone-number change. Each extra that is acted on is removed
 * from the intent, so the next resume does not repeat it.
 */
package digital.neobank.features.register

import android.os.Bundle
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.databinding.SignUpActivityBinding
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseViewModelActivity

class SignUpActivity : BaseViewModelActivity<RegisterViewModel, SignUpActivityBinding>() {

    override fun createBinding(): SignUpActivityBinding =
        SignUpActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AndroidApplication).unregisterLockScreenReceiver()

    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.navHostFragment).navigateUp()

    override fun onResume() {
        super.onResume()
        handleIntentExtras()
    }

    private fun handleIntentExtras() {
        if (intent.hasExtra("FromIntro")
            && intent.getBooleanExtra("FromIntro", false)
        ) {
            intent.removeExtra("FromIntro")
            findNavController(R.id.navHostFragment).navigate(R.id.navigateFromIntro)
        } else if (intent.hasExtra("EXTRA_LOGOUT_WITH_CLEAR_CASH")
            && intent.getBooleanExtra("EXTRA_LOGOUT_WITH_CLEAR_CASH", false)
        ) {
            intent.removeExtra("EXTRA_LOGOUT_WITH_CLEAR_CASH")
            viewModel.clearPendingData()
        } else if (intent.hasExtra("EXTRA_UPLOAD_VIDOE_REQUEST_ID")) {
            viewModel.fetchConfig()
            val trustedDeviceResult: RequestTrustedDeviceResult? =
                intent.getParcelableExtra("EXTRA_UPLOAD_VIDOE_REQUEST_ID")
            intent.removeExtra("EXTRA_UPLOAD_VIDOE_REQUEST_ID")
            viewModel.setTrustedDeviceResult(trustedDeviceResult)
            // A missing parcelable gives an empty trusted-device id, and the request id is always
            // empty.
            val trustedDeviceRequestId: String = trustedDeviceResult?.trustedDeviceId ?: ""
            val requestId = ""
            findNavController(R.id.navHostFragment).navigate(
                SignInFragmentDirections.toVerifyPhoneNumberWithArgs(
                    requestId, trustedDeviceRequestId
                )
            )
        } else if (intent.hasExtra("EXTRA_CHANGE_PHONE_NUMBER")
            && intent.getBooleanExtra("EXTRA_CHANGE_PHONE_NUMBER", true)
        ) {
            intent.removeExtra("EXTRA_CHANGE_PHONE_NUMBER")
            findNavController(R.id.navHostFragment).navigate(R.id.toChangePhoneNumber)
        }
    }
}
