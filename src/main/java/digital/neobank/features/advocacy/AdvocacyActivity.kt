package digital.neobank.features.advocacy

import android.os.Bundle
import app.ui.binding.FragmentHostBinding
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.platform.BaseViewModelActivity

/**
 * Hosts the advocacy flow's fragments; the view model and binding type are fixed here for every
 * screen it holds.
 */
class AdvocacyActivity : BaseViewModelActivity<AdvocacyViewModel, FragmentHostBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's nav host gets the advocacy graph; setting it follows the deep link the
        // activity was opened with (StoryMainFragment's advocacy link), else shows the plans.
        navigateToGraph(R.id.main_nav_container_3, R.navigation.advocacy_nav_graph, R.id.advocacyMainFragment)
    }

    override fun createBinding(): FragmentHostBinding {
        return FragmentHostBinding.inflate(layoutInflater)
    }

}
