package digital.neobank.features.biometric

import digital.neobank.R

import androidx.navigation.findNavController
import app.ui.binding.SimpleLinearBinding2
import digital.neobank.platform.BaseActivity

class BiometricActiveActivity : BaseActivity() {

    /**
     * Back is allowed only when the inner nav controller accepts the call below.
     */
    override fun onSupportNavigateUp() =
        findNavController(R.id.navHostFragmentActivityMain).navigateUp()

    override fun createBinding(): SimpleLinearBinding2 {
        return SimpleLinearBinding2.inflate(layoutInflater)
    }

}
