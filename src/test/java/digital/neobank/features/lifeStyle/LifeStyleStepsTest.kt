/*
 * Registers the customer's signature public key with the server as issued, then seeds a PENDING
 * mandate and a debt status with no bounced cheque and no unpaid loan. It walks from the list
 * through the overview, the details and the confirmed inquiry to the steps screen. There, the
 * credit-check button and its dialog's confirm lead back to the list, and the server's copy of the
 * mandate shows its icsDetail status as ONGOING.
 */
package digital.neobank.features.lifeStyle

import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An awaiting contract's continue (the customer's digital signature issued) runs the debt inquiry; with no debt,
 * the confirmed inquiry opens the contract's steps, whose credit rating check asks the bank to rate the customer
 * and returns to the contracts.
 */
@RunWith(RobolectricTestRunner::class)
class LifeStyleStepsTest : BankServerTest() {

    @Test
    fun theConfirmedInquiryOpensTheStepsWhoseCreditCheckAsksTheBank() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // The national code passed here matches the session's and the key alias read two lines
        // below, so the issued signature the server holds belongs to this customer.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370884")
        server.addSession("life-steps", "0499370884", "Sara", "Karimi")
        server.addIssuedSignature("life-steps", "ds-life-steps", DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370884").toString())
        server.addSplitPayMandate("life-steps", 41, "Shop E", "PENDING")
        // With neither debt flag set, the inquiry ends confirmed; the inquiry test covers the
        // rejected case with a bounced cheque.
        server.setDebtStatus("life-steps", hasBouncedCheque = false, hasUnpaidLoan = false)

        openGraph(R.navigation.lifeStyle, "life-steps")
        val list = awaitScreen<LifeStyleListFragment>()
        waitFor { list.binding.listPrimary.findViewHolderForAdapterPosition(0) != null }
        list.binding.listPrimary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val overview = awaitScreen<LifeStyleInfoFragment>()
        waitFor { overview.binding.root.visibility == View.VISIBLE }
        tap(overview.binding.actionButton)
        awaitScreen<LifeStyleDetailsFragment>().binding.secondButton.performClick()

        awaitScreen<LifeStyleConfirmedInquiryFragment>().binding.closeButton.performClick()
        val steps = awaitScreen<LifeStyleStepsFragment>()
        // The credit check is on the step view's cardItem, while the signing button the contract
        // test taps is on cardButton.
        val check = steps.binding.stepView.binding.cardItem.actionButton
        waitFor { check.isShown }
        assertEquals(steps.getString(R.string.step_check_credit_rating), check.text.toString())
        check.performClick()
        // The click opens a dialog, and its confirm button, found by its text, sends the rating
        // request.
        tapInDialog(steps.getString(R.string.confirm))

        awaitScreen<LifeStyleListFragment>()
        // The effect is read from the server's record of mandate 41, not from the screen.
        assertEquals("ONGOING", server.splitPayMandate("life-steps", 41)!!.getAsJsonObject("icsDetail").get("status").asString)
    }
}
