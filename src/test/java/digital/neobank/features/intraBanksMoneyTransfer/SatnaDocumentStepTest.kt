package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaDescriptionFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaSelectDocumentTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/**
 * The document step of a satna transfer over 200 million (where the transfer's pre-pay screen goes for a
 * reason that needs documents): without the reason's declaration form the declarations stay disabled, and
 * positive documents open their description, whose steps leave out the documents' upload when the reason
 * needs none.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaDocumentStepTest : BankServerTest() {

    @Test
    fun positiveDocumentsOpenTheirDescriptionAndDeclarationsNeedTheForm() {
        server.addSession("satna-docs", "0499370899", "Sara", "Karimi")
        openGraph(R.navigation.intra_banks_graph, "satna-docs")
        val vm = graphHost.requireActivity().getViewModel<IntraBankTransferViewModel>()
        // What the pre-pay screen keeps of the chosen reason.
        vm.setSecondaryFlag(false)
        vm.setDigitalSignatureFlag(false)
        graphHost.navController.navigate(R.id.satnaSelectDocumentTypeFragment)

        val select = awaitScreen<SatnaSelectDocumentTypeFragment>()
        assertFalse(select.binding.radioTwo.isEnabled)
        assertFalse(select.binding.radioThree.isEnabled)
        select.binding.radioOne.isChecked = true
        select.binding.actionButton.performClick()

        val description = awaitScreen<SatnaDescriptionFragment>()
        assertEquals(4, description.binding.recyclerView.adapter!!.itemCount)
    }
}
