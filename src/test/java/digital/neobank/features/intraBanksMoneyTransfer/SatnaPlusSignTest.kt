/*
 * Takes a satna ultra request from the steps screen through the pre-pay form, the face video
 * answer, the terms and the PIN step, to the waiting screen. The test seeds a session, a
 * transaction PIN and a reason without documents on the test server, and fills the activity's view
 * model before it navigates. The request id is read from the intent the form launches for the face
 * video, then fed back in the result, checked on the terms screen, on the waiting screen's title
 * and in the server's signed form.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.core.util.BankAccountDetilDto
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusEnterTransactionPinFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusPrePayFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusStepsInfoFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusTermsAndRulesFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusWaitingForConfirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A satna plus request, once its face video is sent (the picker's answer to the pre-pay form), goes on to its
 * terms (satnaPlusPrePayActionTwo): both accepted, the sign button has the bank generate the request's form, which
 * the transaction PIN step signs and submits; the request then waits for the bank's check.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusSignTest : BankServerTest() {

    @Test
    fun theTermsSignedWithThePinSubmitTheRequest() {
        server.addSession("satna-sign", "0499370896", "Sara", "Karimi")
        // The PIN that is typed on the last screen; the server keeps it for this session.
        server.setTransactionPin("satna-sign", "135790")
        // A reason that needs no documents, so confirm goes to the face video step; in
        // SatnaPlusPrePayTest a reason that needs documents leads to the document step instead.
        server.addTransferReason("R10", "Paying a debt", "", needsSatnaPlusDocuments = false)
        // Camera and microphone are granted beforehand, since the face video step is reached next.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openGraph(R.navigation.intra_banks_graph, "satna-sign")
        val vm = graphHost.requireActivity().getViewModel<IntraBankTransferViewModel>()
        // What the transfer's earlier screens keep: the source account and the transfer's details.
        vm.setSelectedBankAccount(BankAccountDetilDto(null, null, null, "0104", null, null, null, null, null, null,
            null, null, null, null, "14", emptyList(), null))
        // Reason R10 matches the seeded reason, so the form can find its title.
        vm.setSatnaPlusDetails(GetSatnaPlusDetailsResponseDto(id = "d4", amount = 250_000_000.0, reason = "R10",
            destinationIban = "IR120170000000000000000004", satnaType = SatnaType.SATNA_ULTRA))
        graphHost.navController.navigate(R.id.satnaPlusStepsInfoFragment)
        awaitScreen<SatnaPlusStepsInfoFragment>().binding.actionButton.performClick()

        val prePay = awaitScreen<SatnaPlusPrePayFragment>()
        // Waits for both the filled IBAN and the enabled confirm button, then idles, so the click
        // lands on the loaded form.
        waitFor { prePay.binding.infoText2.text.isNotEmpty() && prePay.binding.confirmButton.isEnabled }
        idleBriefly()
        assertTrue(prePay.binding.confirmButton.isEnabled)
        prePay.binding.confirmButton.performClick()
        val caller = shadowOf(graphHost.requireActivity())
        var started: Intent? = null
        // Robolectric records the launch rather than running the picker. The loop polls until an
        // intent appears and keeps it in started.
        waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }
        // The id comes only from the launched intent's bundle, under the keys as they stand. Every
        // later check on the server and the waiting screen uses it.
        val id = started!!.getBundleExtra("EXTRA_FROM_WHICH_FLOW")!!.getString("ECTERA_REQUEST_ID")!!
        // The face video picker's answer: the video it sent for the request.
        caller.receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "https://files.example/$id.mp4"))

        val terms = awaitScreen<SatnaPlusTermsAndRulesFragment>()
        // The terms screen loads the request's details by id; waiting for this id keeps the checks
        // off empty or other details.
        waitFor { terms.viewModel.satnaPlusDetailsById.value?.id == id }
        idleBriefly()
        // Each sentence of the terms shows once.
        val words = shownWords(terms.binding.root)
        // Counts each sentence among the shown words: 2 would mean a sentence is shown twice, and
        // 0 that it is missing.
        assertEquals(listOf(1, 1), listOf(R.string.satnePlus_hint_rulesAndRegulationProvideInformations, R.string.satna_acceptSatnaPlus)
            .map { s -> words.count { it == terms.getString(s) } })
        // The sign button stays disabled until both boxes are checked.
        assertFalse(terms.binding.button.isEnabled)
        tap(terms.binding.firstCheckBox)
        tap(terms.binding.secondCheckBox)
        assertTrue(terms.binding.button.isEnabled)
        terms.binding.button.performClick()

        val pin = awaitScreen<SatnaPlusEnterTransactionPinFragment>()
        idleBriefly()
        // Typing the seeded 135790 enables submit.
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        assertTrue(pin.binding.btnSubmitEnterTransactionPin.isEnabled)
        pin.binding.btnSubmitEnterTransactionPin.performClick()

        val waiting = awaitScreen<SatnaPlusWaitingForConfirmationFragment>()
        assertEquals("SP-$id", waiting.binding.title7.text.toString())
        // The server keeps a signed form under the request's id once it is submitted.
        assertNotNull(server.satnaPlusSignedForm("satna-sign", id))
    }
}
