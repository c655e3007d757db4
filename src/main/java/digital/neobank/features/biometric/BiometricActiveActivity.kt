package digital.neobank.features.biometric

import androidx.navigation.findNavController
import app.ui.binding.SimpleLinearBinding2
import digital.neobank.platform.BaseActivity
import res.ViewIds

class BiometricActiveActivity : BaseActivity() {

    /**
     * Back is allowed only when the inner nav controller accepts the call below.
     */
    override fun isBackNavigationEnabled() =
        findNavController(ViewIds.navHostFragmentActivityMain).z0()

    override fun createBinding(): SimpleLinearBinding2 {
        return SimpleLinearBinding2.inflate(layoutInflater)
    }

}
