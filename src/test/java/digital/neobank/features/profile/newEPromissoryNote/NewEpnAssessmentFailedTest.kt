/*
 * Drives a failed inquiry of the customer's checks through the real screens against the test
 * server. Each test seeds a session and a final inquiry answer that is not all verified. It then
 * walks the navigation graph to the assessment, runs the main looper past the first ask and
 * inspects the failed screen. All three tests share the same checks list, so every failed list
 * holds the same rows. The ISSUER tests give SHAHKAR as the failing code and the guarantee test
 * gives SANA, which changes the secondary button's label and the link it opens.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFailedFragment
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDescriptionFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeFailedFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownWords
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A failed inquiry of the customer's checks: the failed screens list only the checks that were not verified or
 * failed, and their button leads to what mends the first failed check.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnAssessmentFailedTest : BankServerTest() {

    /**
     * Builds one check in the shape the inquiry answer carries; the message joins title and
     * status, so check("Phone", "NOT_VERIFIED", "SHAHKAR") has the message "Phone: NOT_VERIFIED".
     */
    private fun check(title: String, status: String, code: String) =
        mapOf("title" to title, "message" to "$title: $status", "statusType" to status, "typeCode" to code, "updateDate" to "1403/01/01")

    /**
     * Three checks with one VERIFIED: the failed screens show only the other two, so each test
     * expects an item count of 2.
     */
    private val checks = listOf(check("Phone", "NOT_VERIFIED", "SHAHKAR"), check("Cheques", "VERIFIED", "CHEQUE"), check("Sana", "FAILED", "SANA"))

    @Test
    fun aPersonsNoteTypeLeadsToTheAssessmentWhoseFailureListsTheChecksToMend() {
        server.addSession("epn-type", "0499370833", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-type"
        server.addEpnClientType("INDIVIDUAL", "Person", "A note of a person")
        // A final answer (waiting = false) that is not all verified leads to the failed screen
        // after a single ask; the last argument is the code the secondary button is labelled for.
        server.setEpnInquiry("epn-type", "ISSUER", allVerified = false, waiting = false, checks, "SHAHKAR")

        // NewEPNActivity's VAMINO start: the note's type.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // Built by hand instead of through openGraph and kept in the inherited graphHost;
        // commitNow attaches it at once, so its navController can take the graph on the next
        // lines.
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph)
            .apply { setStartDestination(R.id.vaminoFragment) }
        val types = awaitScreen<NewEPNTypeSelectionFragment>()
        waitFor { types.adapter.itemCount > 0 }
        // A non-zero count does not mean the rows are laid out; idling lets the RecyclerView bind
        // row 0, so the view-holder lookup below is not null when it is cast.
        idleBriefly()
        (types.binding.itemList.findViewHolderForAdapterPosition(0) as EpnTypeAdapter.EpnTypesClickHandler).binding.radioButton.performClick()
        types.binding.actionButton.performClick()

        awaitScreen<NewEPNAssessmentFragment>()
        // The assessment asks the bank on a timer, not at once; one second of main-looper time
        // reaches its first ask, which NewEpnAssessmentTest times at 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEPNAssessmentFailedFragment }
        val failed = awaitScreen<NewEPNAssessmentFailedFragment>()
        // Exactly one ISSUER inquiry: the answer was final, so no further polling happened before
        // the failed screen.
        assertEquals(listOf("ISSUER"), server.epnInquiries("epn-type"))
        assertEquals(2, failed.adapter.itemCount)
        // The label is chosen by the failing code given to setEpnInquiry; SHAHKAR here gives
        // bad_shahkar_error_text.
        assertEquals(activity.getString(R.string.bad_shahkar_error_text), failed.binding.secondaryButton.text.toString())
        failed.binding.secondaryButton.performClick()
        // nextStartedActivity returns and removes the last started intent, whose data must be the
        // URL held in service_and_rates_url.
        assertEquals(activity.getString(R.string.service_and_rates_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theHomesBuyRowLeadsThroughTheNotesTypeToTheFailedAssessment() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // sign2 creates the device's signing key under an alias built from the national code. The
        // public key read back under that alias is registered as the session's issued signature,
        // so the server's signature matches this device's key.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370855")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370855").toString()
        server.addSession("epn-buy-failed", "0499370855", "Sara", "Karimi")
        app.authToken = "epn-buy-failed"
        server.addIssuedSignature("epn-buy-failed", "ds-5", deviceKey)
        server.addLastEpn("epn-buy-failed", "epn-5", "NEW")
        server.addEpnClientType("INDIVIDUAL", "Person", "A note of a person")
        server.setEpnInquiry("epn-buy-failed", "ISSUER", allVerified = false, waiting = false, checks, "SHAHKAR")

        openGraph(R.navigation.newEpnGraph, "epn-buy-failed")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView2)
        tap(awaitScreen<NewEPNDescriptionFragment>().binding.button)
        val types = awaitScreen<NewEPNTypeSelectionFragment>()
        // Here the wait also requires row 0's view holder, in place of the separate idle the first
        // test uses.
        waitFor { types.adapter.itemCount > 0 && types.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        tap((types.binding.itemList.findViewHolderForAdapterPosition(0) as EpnTypeAdapter.EpnTypesClickHandler).binding.radioButton)
        tap(types.binding.actionButton)
        awaitScreen<NewEPNAssessmentFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEPNAssessmentFailedFragment }
        val failed = awaitScreen<NewEPNAssessmentFailedFragment>()
        assertEquals(2, failed.adapter.itemCount)
        // Its button goes back to the assessment, which asks the bank again (and fails again).
        tap(failed.binding.primaryButton)
        awaitScreen<NewEPNAssessmentFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEPNAssessmentFailedFragment }
        // Two ISSUER inquiries: one for each visit to the assessment, the retry included.
        assertEquals(listOf("ISSUER", "ISSUER"), server.epnInquiries("epn-buy-failed"))
        assertEquals(2, awaitScreen<NewEPNAssessmentFailedFragment>().adapter.itemCount)
    }

    @Test
    fun aFailedGuaranteeInquiryListsTheChecksAndLeadsToTheSanaCode() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370822")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370822").toString()
        server.addSession("epn-g-failed", "0499370822", "Sara", "Karimi")
        server.addIssuedSignature("epn-g-failed", "ds-4", deviceKey)
        // GUARANTOR role with SANA as the failing code; no client type is seeded, because the
        // guarantee row goes from its description straight to the inquiry.
        server.setEpnInquiry("epn-g-failed", "GUARANTOR", allVerified = false, waiting = false, checks, "SANA")

        openGraph(R.navigation.newEpnGraph, "epn-g-failed")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView3)
        awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button.performClick()
        awaitScreen<NewEpnGuaranteeInquiryFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeFailedFragment }
        val failed = awaitScreen<NewEpnGuaranteeFailedFragment>()
        assertEquals(2, failed.adapter.itemCount)
        assertEquals(app.getString(R.string.no_valid_sana_request), failed.binding.secondaryButton.text.toString())
        // no word the screen does not set
        assertFalse(app.getString(R.string.word_website) in shownWords(failed.binding.root))
        failed.binding.secondaryButton.performClick()
        assertEquals(app.getString(R.string.sana_link), shadowOf(failed.requireActivity()).nextStartedActivity.dataString)

        // The primary button of the guarantee's failed screen returns to the guarantee
        // description, not to the inquiry.
        failed.binding.primaryButton.performClick()
        awaitScreen<NewEpnGuaranteeDescriptionFragment>()
    }
}
