package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusStepsInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The satna plus screen, once the customer's signature is issued, shows the steps of a satna plus transfer. */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusStepsTest : BankServerTest() {

    @Test
    fun anIssuedSignatureOpensTheTransfersSteps() {
        server.addSession("satna-steps", "0499370899", "Sara", "Karimi")
        openGraph(R.navigation.intra_banks_graph, "satna-steps")
        graphHost.navController.navigate(R.id.satnaPlusFragment)
        awaitScreen<SatnaPlusFragment>()
        // What SatnaPlusFragment does for an issued signature.
        graphHost.navController.navigate(R.id.satnaPlusActionOne)

        val steps = awaitScreen<SatnaPlusStepsInfoFragment>()
        assertEquals(4, steps.binding.recyclerView.adapter!!.itemCount)
    }
}
