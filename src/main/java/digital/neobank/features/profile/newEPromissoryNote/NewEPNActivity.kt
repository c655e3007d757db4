/*
 * Hosts the electronic promissory note flow and chooses which navigation graph and start screen to
 * show from the intent extras. An EpnDetailsDto extra fills the shared view model and then selects
 * a graph. A GetSyncedGuaranteeFlowStepsResponse extra does the same for the guarantee graph. The
 * view model is filled before any graph is set, so the first screen can read its data.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Bundle
import app.ui.binding.FragmentContainerBinding3
import digital.neobank.core.extentions.setNavigationGraph
import digital.neobank.features.advanceMoney.GetSyncedGuaranteeFlowStepsResponse
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class NewEPNActivity : BaseViewModelActivity<EpnPromissoryNoteViewModel, FragmentContainerBinding3>() {
    override fun createBinding(): FragmentContainerBinding3 {
        return FragmentContainerBinding3.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or absent extra becomes null here, and the guarantee branch below is then
        // skipped.
        val guaranteeFlowStep = intent?.getSerializableExtra("EXTRA_LOAN_SYNC_RESPONSE") as GetSyncedGuaranteeFlowStepsResponse?
        intent?.getSerializableExtra("DETAILS_OF_EPN")?.let {
            // The cast also smart-casts it, which lets the next lines read epnStartDestination
            // from it directly.
            val response =  it as EpnDetailsDto
            viewModel.setEpnDetails(response)
            response.lastEpnDto?.let { viewModel.setLastEpn(it) }
            val epnStartDestination = it.epnStartDestination
            // Only a VAMINO start marks the action as completed; every other destination,
            // including null, passes false.
            viewModel.setActionCompleted(epnStartDestination == EpnStartDestination.VAMINO)
            // The details screen has its own navigation graph
            val graph = if (epnStartDestination == EpnStartDestination.EPN_DETAILS) R.navigation.epnDetailsGraph else R.navigation.newEpnGraph
            showStatus(startDestinationId(epnStartDestination), graph)
        }
        // This runs after the details branch. If both extras are present, the guarantee graph is
        // the last one passed to setNavigationGraph.
        guaranteeFlowStep?.let {
            viewModel.setSyncedGuaranteeFlowSteps(guaranteeFlowStep)
            showStatus(startDestinationId(EpnStartDestination.GUARANTEE), R.navigation.guaranteeGraph)
        }
    }

    /**
     * Maps a start destination to a fragment id in the chosen graph. SELECT_PRICE and SAME_AMOUNTS
     * share one screen, and null or any unlisted value falls back to the home fragment.
     */
    private fun startDestinationId(destination: EpnStartDestination?): Int {
        return when (destination) {
            EpnStartDestination.SELECT_PRICE, EpnStartDestination.SAME_AMOUNTS -> R.id.selectPriceFragment
            EpnStartDestination.VAMINO -> R.id.vaminoFragment
            EpnStartDestination.HOME -> R.id.homeFragment
            EpnStartDestination.NOT_COMPLETED -> R.id.notCompletedFragment
            EpnStartDestination.GUARANTEE -> R.id.guaranteeFragment
            EpnStartDestination.EPN_DETAILS -> R.id.epnDetailsFragment
            else -> R.id.homeFragment
        }
    }

    /**
     * Callers pass a fragment id as text and a navigation graph resource as style. Both are
     * forwarded to setNavigationGraph together with the newEpnContainer view.
     */
    private fun showStatus(text: Int, style: Int) {
        setNavigationGraph(
            this,
            R.id.newEpnContainer,
            style,
            text
        )
    }
}
