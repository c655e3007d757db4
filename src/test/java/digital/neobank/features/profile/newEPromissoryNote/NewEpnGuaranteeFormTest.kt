package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDescriptionFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeFormFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDetailFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeTransactionPinFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignFailedFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignWaitingFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignSuccessFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeSuccessFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownButtons
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Guaranteeing a note, once the bank's inquiry of the guarantor passed: the success screen opens the form that names
 * the note (its 16-digit treasury id and its issuer's national code), whose button asks the bank for the guarantee;
 * the accepted action's details show the note and wait for the customer to confirm its draft; the PIN signs the
 * action's draft, and the bank's completed guarantee opens the signing's success screen (a failed one the failed screen,
 * one still waiting the waiting screen).
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnGuaranteeFormTest : BankServerTest() {

    /** The guarantee of the issuer's note asked from the form the passed inquiry opens, its details confirmed and its draft
     *  signed with the PIN; the bank's side of the guarantee ends as [outcome] (the signing screen asks after a second). */
    private fun guaranteeAndSign(token: String, nationalCode: String, outcome: String) {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", nationalCode)
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey$nationalCode").toString()
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.addIssuedSignature(token, "ds-$token", deviceKey)
        server.setEpnInquiry(token, "GUARANTOR", allVerified = true, waiting = false)
        server.addBankinoEpn("epn-g-issuer", "ISSUER", "epn-g-1", "ISSUED", 25_000_000.0, "1234567890123456")

        openGraph(R.navigation.newEpnGraph, token)
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView3)
        awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button.performClick()
        awaitScreen<NewEpnGuaranteeInquiryFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSuccessFragment }
        val success = awaitScreen<NewEpnGuaranteeSuccessFragment>()
        assertTrue(success.binding.actionButton.isEnabled)
        // its one button goes on to the form
        assertEquals(listOf(success.getString(R.string.continue_it)), shownButtons(success.binding.root))
        success.binding.actionButton.performClick()

        val form = awaitScreen<NewEpnGuaranteeFormFragment>()
        form.binding.etIssuerNationalCode.setText("0499370811")
        form.binding.etTreasuryID.setText("123456789012345")
        assertFalse(form.binding.btnConfirm.isEnabled)
        form.binding.etTreasuryID.setText("1234567890123456")
        assertTrue(form.binding.btnConfirm.isEnabled)
        form.binding.btnConfirm.performClick()

        waitFor { server.epnActions(token).isNotEmpty() }
        val asked = server.epnActions(token).single()
        assertEquals("GUARANTEE", asked.get("epnActionType").asString)
        assertEquals("1234567890123456", asked.get("treasuryId").asString)
        assertEquals("0499370811", asked.get("issuerIdentityNumber").asString)

        val details = awaitScreen<NewEpnGuaranteeDetailFragment>()
        assertEquals("25,000,000", details.binding.label1.text.toString())
        assertEquals("1234567890123456", details.binding.label2.text.toString())
        assertEquals("0499370811", details.binding.label10.text.toString())
        assertEquals("Sara Karimi", details.binding.label11.text.toString())
        assertFalse(details.binding.button.isEnabled)
        details.binding.checkBox.performClick()
        assertTrue(details.binding.button.isEnabled)

        // The PIN signs the action's draft; the bank's side of the guarantee, asked after a second, is completed.
        server.setTransactionPin(token, "135790")
        server.setEpnActionOutcome(token, outcome)
        details.binding.button.performClick()
        val pin = awaitScreen<NewEpnGuaranteeTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        assertTrue(pin.binding.btnSubmitEnterTransactionPin.isEnabled)
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        awaitScreen<NewEpnGuaranteeSignFragment>()
        assertFalse(asked.get("signDigest").asString.isEmpty())
    }

    @Test
    fun aPassedInquiryLeadsToTheFormWhoseGuaranteeIsSignedWithThePin() {
        guaranteeAndSign("epn-g-form", "0499370800", "COMPLETED")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSignSuccessFragment }
        assertTrue(currentScreen() is NewEpnGuaranteeSignSuccessFragment)
    }

    @Test
    fun aGuaranteeTheBankFailsOpensTheFailedScreenWhoseRetryGoesBackToThePin() {
        guaranteeAndSign("epn-g-failed", "0499370801", "FAILED")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSignFailedFragment }
        (currentScreen() as NewEpnGuaranteeSignFailedFragment).binding.primaryButton.performClick()
        awaitScreen<NewEpnGuaranteeTransactionPinFragment>()
    }

    @Test
    fun aGuaranteeStillWaitingAtTheLastAskOpensTheWaitingScreenWhoseButtonAsksAgain() {
        guaranteeAndSign("epn-g-waiting", "0499370802", "WAITING")
        // Asked at 1, 4, 7 and 10 s; the last ask's answer, still waiting, opens the waiting screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor { currentScreen() is NewEpnGuaranteeSignWaitingFragment }
        server.setEpnActionOutcome("epn-g-waiting", "COMPLETED")
        (currentScreen() as NewEpnGuaranteeSignWaitingFragment).binding.button.performClick()
        awaitScreen<NewEpnGuaranteeSignFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSignSuccessFragment }
        assertTrue(currentScreen() is NewEpnGuaranteeSignSuccessFragment)
    }
}
