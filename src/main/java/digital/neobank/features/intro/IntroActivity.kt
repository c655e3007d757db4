/*
 * Hosts the intro flow: supplies ActivityIntroBinding to BaseActivity and hands the up action to
 * the navigation controller of introContainerFragment.
 */
package digital.neobank.features.intro

import androidx.navigation.findNavController
import digital.neobank.databinding.ActivityIntroBinding
import digital.neobank.platform.BaseActivity
import digital.neobank.R

class IntroActivity : BaseActivity() {

    override fun createBinding(): ActivityIntroBinding =
        ActivityIntroBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean = findNavController(R.id.introContainerFragment).navigateUp()
}
