package digital.neobank.features.pickPhoto

import android.app.Activity
import android.content.Intent
import digital.neobank.R
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.features.intraBanksMoneyTransfer.GetSatnaPlusDetailsResponseDto
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.intraBanksMoneyTransfer.SatnaType
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPrePayFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusStepsInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A satna transfer over 200 million for a reason that needs no documents: the pre-pay form's confirm creates
 * the request and asks for the face video of the bank's sentence; the picker records it and sends it to the
 * request (FromWhichFlow.SATNA_PLUS), which then waits for the bank's check.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusFaceVideoTest : FaceVideoFlowTest() {

    @Test
    fun theTransfersFaceVideoReachesItsRequest() {
        server.addSession("satna-video", "0499370897", "Sara", "Karimi")
        server.addTransferReason("R8", "Paying rent", "", needsSatnaPlusDocuments = false)
        grantCamera()
        openGraph(R.navigation.intra_banks_graph, "satna-video")
        val vm = graphHost.requireActivity().getViewModel<IntraBankTransferViewModel>()
        // What the transfer's earlier screens keep: the source account and the transfer's details.
        vm.setSelectedBankAccount(BankAccountDetilDto(null, null, null, "0102", null, null, null, null, null, null,
            null, null, null, null, "12", emptyList(), null))
        vm.setSatnaPlusDetails(GetSatnaPlusDetailsResponseDto(id = "d2", amount = 250_000_000.0, reason = "R8",
            destinationIban = "IR120170000000000000000002", satnaType = SatnaType.SATNA_ULTRA))
        graphHost.navController.navigate(R.id.satnaPlusStepsInfoFragment)
        awaitScreen<SatnaPlusStepsInfoFragment>().binding.actionButton.performClick()

        val prePay = awaitScreen<SatnaPlusPrePayFragment>()
        waitFor { prePay.binding.infoText2.text.isNotEmpty() && prePay.binding.confirmButton.isEnabled }
        idleBriefly()
        assertEquals(true, prePay.binding.confirmButton.isEnabled)
        prePay.binding.confirmButton.performClick()

        val caller = shadowOf(graphHost.requireActivity())
        var started: Intent? = null
        waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }
        val id = started!!.getBundleExtra("EXTRA_FROM_WHICH_FLOW")!!.getString("ECTERA_REQUEST_ID")!!
        assertEquals("I ask for satna plus transfer $id", started!!.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION"))
        assertEquals("CREATED", server.satnaPlusStatus("satna-video", id))

        val result = recordFaceVideo(started!!)
        assertEquals("WAIT_FOR_VERIFY", server.satnaPlusStatus("satna-video", id))
        caller.receiveResult(started, Activity.RESULT_OK, result)
        idleBriefly()
    }
}
