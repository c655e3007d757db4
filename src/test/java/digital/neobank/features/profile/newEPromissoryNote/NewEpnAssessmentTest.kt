package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragment
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentWaitingFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A loan's collateral note (NewEPNActivity's SELECT_PRICE start): after its amount, the assessment asks the bank's
 * inquiry of the issuer's checks for the note, at 1, 4, 7 and 10 s; a last answer that is still waiting opens the
 * waiting screen, whose back returns to the amounts.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnAssessmentTest : BankServerTest() {

    @Test
    fun theAmountLeadsToTheAssessmentWhichWaitsForTheBank() {
        server.addSession("epn-assess", "0499370844", "Sara", "Karimi")
        server.setEpnInquiry("epn-assess", "ISSUER", allVerified = false, waiting = true)

        openGraph(R.navigation.newEpnGraph, "epn-assess").startOnLoanAmounts(100_000.0)
        val price = awaitScreen<EPNPriceRangeFragment>()
        assertTrue(price.binding.footerButton.isEnabled)
        price.binding.footerButton.performClick()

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
