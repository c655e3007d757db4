package digital.neobank.features.profile.digitalSignature

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.r0_2
import app.ui.binding.FragmentHostBinding11
import digital.neobank.platform.BaseViewModelActivity
import app.resources2.ResourceIds2

class DigitalSignatureActivity : BaseViewModelActivity<DigitalSignatureViewModel, FragmentHostBinding11>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markReady()
    }

    override fun createViewBinding(): FragmentHostBinding11 {
        return FragmentHostBinding11.inflate(layoutInflater)
    }

    // Picks the start destination of the navigation graph from the signature status
    private fun applyVerificationStatus(status: String) {
        // A_0 is called on the host's controller before the graph is read.
        r0_2.k(this, R.id.digitalSignatureNavHost).A0()
        val navGraph = r0_2.k(this, R.id.digitalSignatureNavHost).M()

        // Any other status leaves the graph's start destination unchanged before it is applied.
        when (status) {
            "VERIFIED" -> navGraph.H0(ResourceIds2.digitalSignatureVerifiedFragment)
            "WAIT_FOR_VERIFY" -> navGraph.H0(ResourceIds2.digitalSignatureWaitForVerifyFragment)
            "REJECTED" -> navGraph.H0(ResourceIds2.digitalSignatureRejectedFragment)
        }
        // The graph is set back on the same nav host so the chosen start destination takes effect.
        r0_2.k(this, R.id.digitalSignatureNavHost).V0(navGraph.w())
    }

}
