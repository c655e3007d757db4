package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPrePayFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusStepsInfoFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaSelectDocumentTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/**
 * A satna transfer over 200 million: the steps' continue opens the pre-pay form, whose confirm
 * creates the request; to another's account, for a reason that needs documents, it goes on to the
 * document step.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusPrePayTest : BankServerTest() {

    @Test
    fun confirmingAnUltraTransferForADocumentReasonOpensTheDocumentStep() {
        server.addSession("satna-prepay", "0499370899", "Sara", "Karimi")
        server.addTransferReason("R7", "Buying a house", "", needsSatnaPlusDocuments = true)
        openGraph(R.navigation.intra_banks_graph, "satna-prepay")
        val vm = graphHost.requireActivity().getViewModel<IntraBankTransferViewModel>()
        // What the transfer's earlier screens keep: the source account and the transfer's details.
        vm.setSelectedBankAccount(BankAccountDetilDto(null, null, null, "0101", null, null, null, null, null, null,
            null, null, null, null, "11", emptyList(), null))
        vm.setSatnaPlusDetails(GetSatnaPlusDetailsResponseDto(id = "d1", amount = 250_000_000.0, reason = "R7",
            destinationIban = "IR120170000000000000000001", satnaType = SatnaType.SATNA_ULTRA))
        graphHost.navController.navigate(R.id.satnaPlusStepsInfoFragment)
        awaitScreen<SatnaPlusStepsInfoFragment>().binding.actionButton.performClick()

        val prePay = awaitScreen<SatnaPlusPrePayFragment>()
        waitFor { prePay.binding.infoText2.text.toString() == "120170000000000000000001" }
        assertEquals("120170000000000000000001", prePay.binding.infoText2.text.toString())
        prePay.binding.confirmButton.performClick()

        awaitScreen<SatnaSelectDocumentTypeFragment>()
    }
}
