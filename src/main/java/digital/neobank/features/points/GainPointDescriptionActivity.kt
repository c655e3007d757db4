/*
 * Hosts the gain-point description screens: once the base activity has set up the binding,
 * onCreate attaches gain_point_description_graph to the nav_host_fragment container.
 */
package digital.neobank.features.points

import android.os.Bundle
import androidx.navigation.findNavController
import digital.neobank.databinding.GainPointDescriptionBinding
import digital.neobank.R
import digital.neobank.platform.BaseViewModelActivity

class GainPointDescriptionActivity : BaseViewModelActivity<PointsViewModel,GainPointDescriptionBinding>() {
    override fun createBinding(): GainPointDescriptionBinding {
        return GainPointDescriptionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findNavController(R.id.nav_host_fragment).setGraph(R.navigation.gain_point_description_graph)
    }
}
