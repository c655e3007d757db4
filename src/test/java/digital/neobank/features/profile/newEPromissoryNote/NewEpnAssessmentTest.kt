package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragment
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentWaitingFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issuing a promissory note: after its amount, the assessment asks the bank's inquiry of the issuer's checks
 * for the note, at 1, 4, 7 and 10 s; a last answer that is still waiting opens the waiting screen, whose back
 * returns to the amounts.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnAssessmentTest : BankServerTest() {

    @Test
    fun theAmountLeadsToTheAssessmentWhichWaitsForTheBank() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370844")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370844").toString()
        server.addSession("epn-assess", "0499370844", "Sara", "Karimi")
        server.addIssuedSignature("epn-assess", "ds-3", deviceKey)
        server.addLastEpn("epn-assess", "epn-3", "NEW")
        server.setEpnInquiry("epn-assess", "ISSUER", allVerified = false, waiting = true)

        openGraph(R.navigation.newEpnGraph, "epn-assess")
        val home = awaitScreen<NewEPNHomeFragment>()
        home.binding.group1.performClick()
        val description = awaitScreen<NewEPNDescriptionFragment>()
        // The loan's amount (NewEPNActivity's DETAILS_OF_EPN).
        home.viewModel.setEpnDetails(EpnDetailsDto(amounts = listOf(ProviderCollateralProductItemResponse("p", 100_000.0, 100_000.0, 1_000.0, null))))
        description.binding.button.performClick()
        awaitScreen<EPNPriceRangeFragment>().binding.footerButton.performClick()

        awaitScreen<NewEPNAssessmentFragment>()
        var asked = 0
        for (second in 1..10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (second % 3 == 1) { asked++; waitFor { server.epnInquiries("epn-assess").size == asked } }
        }
        waitFor { currentScreen() is NewEPNAssessmentWaitingFragment }
        assertTrue(currentScreen() is NewEPNAssessmentWaitingFragment)
        assertEquals(List(4) { "ISSUER" }, server.epnInquiries("epn-assess"))
        (currentScreen() as NewEPNAssessmentWaitingFragment).handleRightClick()
        idleBriefly()
        assertTrue(currentScreen() is EPNPriceRangeFragment)
    }
}
