/*
 * Hosts the biometric activation flow in its own activity. onCreate gives the nav host the
 * biometricNavigation graph, and up navigation goes through that host's controller.
 */
package digital.neobank.features.biometric

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.SimpleLinearBinding2
import digital.neobank.platform.BaseActivity

class BiometricActiveActivity : BaseActivity() {

    /**
     * Up moves back within the biometric graph; navigateUp returns false at the graph's start
     * destination.
     */
    override fun onSupportNavigateUp() =
        findNavController(R.id.navHostFragmentActivityMain).navigateUp()

    override fun createBinding(): SimpleLinearBinding2 {
        return SimpleLinearBinding2.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is there only when LaunchGuard lets the screen in (BaseActivity adds the binding).
        (supportFragmentManager.findFragmentById(R.id.navHostFragmentActivityMain) as NavHostFragment?)
            ?.navController?.setGraph(R.navigation.biometricNavigation)
    }

}
