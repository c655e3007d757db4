package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDescriptionFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeFailedFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeWaitingFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownButtons
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Guaranteeing a promissory note starts on the note home (new_epn_graph): with the digital signature issued
 * on this device, the guarantee row skips the last note and opens the guarantee's description, whose guide
 * link opens the bank's guarantee guide; its button starts the bank's inquiry of the guarantor, asked once a
 * second at 1, 4, 7 and 10 s: a last answer that is still waiting opens the waiting screen (before the 12 s
 * countdown ends). An answer that comes after the customer left the inquiry is not acted on at the next visit,
 * which asks the bank anew.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnGuaranteeTest : BankServerTest() {

    @Test
    fun theGuaranteeRowLeadsThroughTheDescriptionToTheInquiryWhichWaitsForTheBank() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370855")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370855").toString()
        server.addSession("epn-guarantee", "0499370855", "Sara", "Karimi")
        server.addIssuedSignature("epn-guarantee", "ds-2", deviceKey)
        server.setEpnInquiry("epn-guarantee", "GUARANTOR", allVerified = false, waiting = true)

        openGraph(R.navigation.newEpnGraph, "epn-guarantee")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView3)

        val description = awaitScreen<NewEpnGuaranteeDescriptionFragment>()
        tap(description.binding.text5)
        val opened = shadowOf(description.requireActivity()).nextStartedActivity
        assertEquals(app.getString(R.string.guidLinkUrl), opened.dataString)

        // the button goes on to the inquiry, and says so; it is the screen's only button
        assertEquals(listOf(description.getString(R.string.continue_it)), shownButtons(description.binding.root))
        tap(description.binding.button)
        awaitScreen<NewEpnGuaranteeInquiryFragment>()
        var asked = 0
        for (second in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (second % 3 == 1) { asked++; waitFor { server.epnInquiries("epn-guarantee").size == asked } }
        }
        waitFor { currentScreen() is NewEpnGuaranteeWaitingFragment }
        assertTrue(currentScreen() is NewEpnGuaranteeWaitingFragment)
        assertEquals(List(4) { "GUARANTOR" }, server.epnInquiries("epn-guarantee"))
    }

    @Test
    fun anAnswerThatComesAfterTheInquiryWasLeftIsNotActedOnAtTheNextVisit() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370856")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370856").toString()
        server.addSession("epn-guarantee-late", "0499370856", "Sara", "Karimi")
        server.addIssuedSignature("epn-guarantee-late", "ds-3", deviceKey)
        server.setEpnInquiry("epn-guarantee-late", "GUARANTOR", allVerified = false, waiting = false)

        openGraph(R.navigation.newEpnGraph, "epn-guarantee-late")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView3)
        tap(awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button)
        val inquiry = awaitScreen<NewEpnGuaranteeInquiryFragment>()
        val answers = CopyOnWriteArrayList<Any>()
        val listening = CoroutineScope(Dispatchers.Main).launch { inquiry.viewModel.refreshFlow.collect { answers += it } }
        // the stand-in answers one call at a time under its lock: held, the first ask stays on its way while the
        // customer goes back to the description
        synchronized(server) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            inquiry.requireActivity().onBackPressedDispatcher.onBackPressed()
            awaitScreen<NewEpnGuaranteeDescriptionFragment>()
        }
        waitFor { answers.size == 1 }
        listening.cancel()
        idleBriefly()

        // the next visit opens the failed screen on its own ask, not on the answer that came while it was away
        tap(awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeFailedFragment }
        assertEquals(2, server.epnInquiries("epn-guarantee-late").size)
    }
}
