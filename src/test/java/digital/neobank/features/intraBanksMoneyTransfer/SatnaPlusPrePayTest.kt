package digital.neobank.features.intraBanksMoneyTransfer

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownWords
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPrePayFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusStepsInfoFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaSelectDocumentTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A satna transfer over 200 million: the steps' continue opens the pre-pay form, whose confirm
 * creates the request; to another's account, for a reason that needs documents, it goes on to the
 * document step. Opened by the smart transfer's SATNA ultra type, the form asks for the transfer's reason: with two or
 * more reasons offered, the one tapped in the reason picker is the one sent.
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

    @Test
    fun anUltraTransfersReasonIsPickedAmongTheBanksReasonsByTouch() {
        server.addSession("satna-reasons", "0499370899", "Sara", "Karimi")
        server.addTransferReason("R11", "Paying tuition", "", needsSatnaPlusDocuments = false)
        server.addTransferReason("R12", "Buying a car", "", needsSatnaPlusDocuments = true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "satna-reasons"
        // The form as the smart transfer's SATNA ultra type opens it (EXTRA_INTRA_STATE FROM_SATNA_PLUS_ULTRA).
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java)
            .putExtra("EXTRA_INTRA_STATE", "FROM_SATNA_PLUS_ULTRA")
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        val vm = activity.getViewModel<IntraBankTransferViewModel>()
        vm.setSelectedBankAccount(BankAccountDetilDto(null, null, null, "0105", null, null, null, null, null, null,
            null, null, null, null, "15", emptyList(), null))
        vm.setSatnaPlusDetails(GetSatnaPlusDetailsResponseDto(id = "d5", amount = 250_000_000.0,
            destinationIban = "IR120170000000000000000005", satnaType = SatnaType.SATNA_ULTRA))
        graphHost = NavHostFragment.create(R.navigation.intra_banks_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.navigate(R.id.satnaPlusPrePayFragment)

        val prePay = awaitScreen<SatnaPlusPrePayFragment>()
        waitFor { prePay.binding.infoText2.text.isNotEmpty() }
        idleBriefly()
        // The reason's label shows, and not the face photo confirmation's Continue and Select.
        assertEquals(listOf("Confirm", "120170000000000000000005", "250,000,000", "Transfer reason"), shownWords(prePay.binding.root))
        tap(prePay.binding.infoText4)
        // The picker's Cancel closes it by touch; it opens again (after the field's 500 ms click throttle).
        tapInDialog("Cancel")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        idleBriefly(600)
        tap(prePay.binding.infoText4)
        tapInDialog("Buying a car")
        tapInDialog("Select")
        tap(prePay.binding.confirmButton)

        awaitScreen<SatnaSelectDocumentTypeFragment>()
    }
}
