package digital.neobank.features.advocacy

import android.os.Bundle
import app.ui.binding.FragmentHostBinding
import digital.neobank.platform.BaseViewModelActivity

/**
 * Hosts the advocacy flow's fragments; the view model and binding type are fixed here for every
 * screen it holds.
 */
class AdvocacyActivity : BaseViewModelActivity<AdvocacyViewModel, FragmentHostBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(): FragmentHostBinding {
        return FragmentHostBinding.inflate(layoutInflater)
    }

}
