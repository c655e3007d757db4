package digital.neobank.features.UpdateApp

import digital.neobank.databinding.ActivityUpdateAppBinding
import digital.neobank.platform.BaseActivity

/**
 * The update screen that the navigator opens (EXTRA_UPDATE_APP_LINK, EXTRA_UPDATE_APP_MANDATORY):
 * its graph shows SplashUpdateAppFragment, which runs the version check and offers the update.
 */
class UpdateAppActivity : BaseActivity() {

    override fun createBinding(): ActivityUpdateAppBinding =
        ActivityUpdateAppBinding.inflate(layoutInflater)
}
