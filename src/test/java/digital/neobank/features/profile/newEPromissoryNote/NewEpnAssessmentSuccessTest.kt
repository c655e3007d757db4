package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentSuccessFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A loan's collateral note (NewEPNActivity's SELECT_PRICE start): once the assessment of the issuer passed, the success
 * screen's button creates the Bankino note, asks the bank to generate its draft and returns to the note home.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnAssessmentSuccessTest : BankServerTest() {

    @Test
    fun aPassedAssessmentCreatesTheNoteAndGeneratesItsDraft() {
        server.addSession("epn-passed", "0499370788", "Sara", "Karimi")
        server.setEpnInquiry("epn-passed", "ISSUER", allVerified = true, waiting = false)

        openGraph(R.navigation.newEpnGraph, "epn-passed").startOnLoanAmounts(100_000.0)
        val price = awaitScreen<EPNPriceRangeFragment>()
        assertTrue(price.binding.footerButton.isEnabled)
        price.binding.footerButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { idleBriefly(); currentScreen() is NewEPNAssessmentSuccessFragment }

        val success = awaitScreen<NewEPNAssessmentSuccessFragment>()
        assertTrue(success.binding.positiveButton.isEnabled)
        success.binding.positiveButton.performClick()
        waitFor { server.epnDrafts("epn-passed").isNotEmpty() }
        val draft = server.epnDrafts("epn-passed").single()
        // The note the button created at the bank.
        assertEquals("NEW", server.epn("epn-passed", draft.get("epnId").asString)!!.get("statusType").asString)
        assertTrue(draft.get("generatePromissoryDraft").asBoolean)
        val home = awaitScreen<NewEPNHomeFragment>()
        assertEquals(ClientType.BANKINO, home.viewModel.clientType)
    }
}
