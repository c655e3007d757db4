package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentHostBinding11
import digital.neobank.platform.BaseViewModelActivity

class DigitalSignatureActivity : BaseViewModelActivity<DigitalSignatureViewModel, FragmentHostBinding11>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markReady()
    }

    /**
     * The face video picker is started from this activity (the details screen hands it requireActivity()): its
     * result goes on to the screen on top of the graph, which reads it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .forEach { it.childFragmentManager.fragments.lastOrNull()?.onActivityResult(requestCode, resultCode, data) }
    }

    override fun createBinding(): FragmentHostBinding11 {
        return FragmentHostBinding11.inflate(layoutInflater)
    }

    // Picks the start destination of the navigation graph from the signature status
    private fun applyVerificationStatus(status: String) {
        // The back stack is popped on the host's controller before the graph is read.
        Navigation.findNavController(this, R.id.digitalSignatureNavHost).popBackStack()
        val navGraph = Navigation.findNavController(this, R.id.digitalSignatureNavHost).graph

        // Any other status leaves the graph's start destination unchanged before it is applied.
        when (status) {
            "VERIFIED" -> navGraph.setStartDestination(R.id.digitalSignatureIsuuedFragment)
            "WAIT_FOR_VERIFY" -> navGraph.setStartDestination(R.id.digitalSignatureWaitForAcceptFragment)
            "REJECTED" -> navGraph.setStartDestination(R.id.digitalSignatureRejectedFragment)
        }
        // The graph is set back on the same nav host so the chosen start destination takes effect.
        Navigation.findNavController(this, R.id.digitalSignatureNavHost).graph = navGraph
    }

}
