/*
 * Activity shell whose binding holds the epn_nav_host container; onCreate adds nothing beyond the
 * base class.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.Navigation
import digital.neobank.databinding.EpnActivityBinding
import digital.neobank.platform.BaseViewModelActivity
import res.NavGraphRes

class EPromissoryNoteActivity :
    BaseViewModelActivity<EpnViewModel, EpnActivityBinding>() {

    override fun createBinding(): EpnActivityBinding {
        return EpnActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Resets the host to epn_nav_graph, pops its start destination, then navigates to the given
     * step id, so step replaces the start destination.
     */
    private fun navigateToStep(step: Int) {
        val navController = Navigation.findNavController(this, R.id.epn_nav_host)
        navController.setGraph(NavGraphRes.epn_nav_graph)
        navController.popBackStack()
        navController.navigate(step)
    }
}
