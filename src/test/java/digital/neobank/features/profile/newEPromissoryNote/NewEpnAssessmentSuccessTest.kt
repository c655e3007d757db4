package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentSuccessFragment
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
 * Issuing a Bankino note: once the assessment of the issuer passed, the success screen's button takes the customer's
 * last NEW note, asks the bank to generate its draft and returns to the note home.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnAssessmentSuccessTest : BankServerTest() {

    @Test
    fun aPassedAssessmentGeneratesTheLastNewNotesDraft() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370788")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370788").toString()
        server.addSession("epn-passed", "0499370788", "Sara", "Karimi")
        server.addIssuedSignature("epn-passed", "ds-6", deviceKey)
        server.addLastEpn("epn-passed", "epn-6", "NEW")
        server.setEpnInquiry("epn-passed", "ISSUER", allVerified = true, waiting = false)

        openGraph(R.navigation.newEpnGraph, "epn-passed")
        val home = awaitScreen<NewEPNHomeFragment>()
        home.binding.group1.performClick()
        val description = awaitScreen<NewEPNDescriptionFragment>()
        home.viewModel.setEpnDetails(EpnDetailsDto(amounts = listOf(ProviderCollateralProductItemResponse("p", 100_000.0, 100_000.0, 1_000.0, null))))
        description.binding.button.performClick()
        awaitScreen<EPNPriceRangeFragment>().binding.footerButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEPNAssessmentSuccessFragment }

        awaitScreen<NewEPNAssessmentSuccessFragment>().binding.positiveButton.performClick()
        waitFor { server.epnDrafts("epn-passed").isNotEmpty() }
        val draft = server.epnDrafts("epn-passed").single()
        assertEquals("epn-6", draft.get("epnId").asString)
        assertTrue(draft.get("generatePromissoryDraft").asBoolean)
        awaitScreen<NewEPNHomeFragment>()
        assertEquals(ClientType.BANKINO, home.viewModel.clientType)
    }
}
