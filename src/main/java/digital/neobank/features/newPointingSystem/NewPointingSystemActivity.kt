package digital.neobank.features.newPointingSystem

import android.os.Bundle

import app.ui.binding.FragmentHostBinding

import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.platform.BaseViewModelActivity

/**
 * PointingSystemViewModel is supplied to the base class as the view model type, and
 * FragmentHostBinding is its view binding.
 */
class NewPointingSystemActivity : BaseViewModelActivity<PointingSystemViewModel, FragmentHostBinding>() {


    /**
     * Inflated with the activity's own layoutInflater and no parent view.
     */
    override fun createBinding() = FragmentHostBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared host layout names no graph: the pointing system's opens at its main screen.
        navigateToGraph(R.id.fragment_container, R.navigation.pointing_system_nav_graph, R.id.pointingSystemMainFragment)
    }
}
