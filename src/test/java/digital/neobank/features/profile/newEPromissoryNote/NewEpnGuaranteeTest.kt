package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDescriptionFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeWaitingFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownButtons
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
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
 * countdown ends).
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
}
