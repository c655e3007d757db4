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
import digital.neobank.shownWords
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Guaranteeing a note, once the bank's inquiry of the guarantor passed: the success screen opens the form that names
 * the note (its 16-digit treasury id and its issuer's national code), whose button asks the bank for the guarantee;
 * the accepted action's details show the note as the bank holds it, each value labelled, and wait for the customer to
 * tick the draft's confirmation (a note the bank doesn't hold is refused, with no details); the PIN signs the
 * action's draft, and the bank's completed guarantee opens the signing's success screen (a failed one the failed screen,
 * one still waiting the waiting screen).
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnGuaranteeFormTest : BankServerTest() {

    /** The form the passed inquiry opens, for the customer with [token]; the banks' registry holds the issuer's note. */
    private fun openTheForm(token: String, nationalCode: String): NewEpnGuaranteeFormFragment {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", nationalCode)
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey$nationalCode").toString()
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.addIssuedSignature(token, "ds-$token", deviceKey)
        server.setEpnInquiry(token, "GUARANTOR", allVerified = true, waiting = false)
        server.addAllBankEpn("epn-g-issuer", "ISSUER", "COMPLETED", "1234567890123456", 25_000_000.0,
            "0499370811", "Omid Rahimi", "0012345678", "Reza Ahmadi")

        openGraph(R.navigation.newEpnGraph, token)
        return fromHomeToTheForm()
    }

    /** The note home's guarantee row, the description's button and the passed inquiry's Continue: the form. */
    private fun fromHomeToTheForm(): NewEpnGuaranteeFormFragment {
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView3)
        tap(awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button)
        awaitScreen<NewEpnGuaranteeInquiryFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSuccessFragment }
        val success = awaitScreen<NewEpnGuaranteeSuccessFragment>()
        assertTrue(success.binding.actionButton.isEnabled)
        // its one button goes on to the form
        assertEquals(listOf(success.getString(R.string.continue_it)), shownButtons(success.binding.root))
        tap(success.binding.actionButton)
        return awaitScreen<NewEpnGuaranteeFormFragment>()
    }

    /** The guarantee of the issuer's note asked from the form the passed inquiry opens, its details confirmed and its draft
     *  signed with the PIN; the bank's side of the guarantee ends as [outcome] (the signing screen asks after a second). */
    private fun guaranteeAndSign(token: String, nationalCode: String, outcome: String) {
        val form = openTheForm(token, nationalCode)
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

        // each value after its label: the note as the bank holds it, its owner, its issuer and the guarantor who asks; then the
        // words the tick confirms and the one button
        val details = awaitScreen<NewEpnGuaranteeDetailFragment>()
        assertEquals(listOf("Note amount", "25,000,000", "Treasury id", "1234567890123456", "Reason", "-", "Issue date", "1403/01/15",
            "Due date", "1404/01/15", "Agent bank", "Bankino",
            "Owner", "Full name", "Reza Ahmadi", "National code", "0012345678", "Type", "Person",
            "Issuer", "Full name", "Omid Rahimi", "National code", "0499370811", "Type", "Person",
            "Guarantor", "Full name", "Sara Karimi", "National code", nationalCode,
            "I have read the note's draft and confirm it", "Continue"), shownWords(details.binding.root))
        assertFalse(details.binding.button.isEnabled)
        tap(details.binding.checkBox)
        // the tick stands on the line of the words it confirms
        val tickTop = IntArray(2).also { details.binding.checkBox.getLocationOnScreen(it) }[1]
        val wordsTop = IntArray(2).also { details.binding.label15.getLocationOnScreen(it) }[1]
        assertTrue(tickTop < wordsTop + details.binding.label15.height && wordsTop < tickTop + details.binding.checkBox.height)
        assertTrue(details.binding.button.isEnabled)

        // The PIN signs the action's draft; the bank's side of the guarantee, asked after a second, is completed.
        server.setTransactionPin(token, "135790")
        server.setEpnActionOutcome(token, outcome)
        tap(details.binding.button)
        val pin = awaitScreen<NewEpnGuaranteeTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        assertTrue(pin.binding.btnSubmitEnterTransactionPin.isEnabled)
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        // the signing screen moves on by itself at the bank's answer: it shows no button (its layout's two Continues do nothing)
        assertEquals(emptyList<String>(), shownButtons(awaitScreen<NewEpnGuaranteeSignFragment>().binding.root))
        assertFalse(asked.get("signDigest").asString.isEmpty())
    }

    @Test
    fun aPassedInquiryLeadsToTheFormWhoseGuaranteeIsSignedWithThePin() {
        guaranteeAndSign("epn-g-form", "0499370800", "COMPLETED")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSignSuccessFragment }
        // its one button, OK, goes to the note home
        val signed = awaitScreen<NewEpnGuaranteeSignSuccessFragment>()
        assertEquals(listOf(signed.getString(R.string.confirm)), shownButtons(signed.binding.root))
        tap(signed.binding.actionButton)
        awaitScreen<NewEPNHomeFragment>()
        // a second guarantee, started from the home, shows its own form (not the details of the note signed before)
        fromHomeToTheForm()
        idleBriefly()
        assertTrue(currentScreen() is NewEpnGuaranteeFormFragment)
    }

    @Test
    fun aNoteTheBankDoesNotHoldIsRefusedWithTheBanksWordsAndNoDetails() {
        // the registry holds no note of this treasury id by this issuer: the bank's words show, and its OK goes back
        val form = openTheForm("epn-g-unknown", "0499370803")
        form.binding.etIssuerNationalCode.setText("0499370811")
        form.binding.etTreasuryID.setText("6543210987654321")
        tap(form.binding.btnConfirm)
        val refused = { ShadowDialog.getShownDialogs().any { it.isShowing && "no such promissory note" in shownWords(it.window!!.decorView) } }
        waitFor(refused)
        assertTrue(refused())
        tapInDialog(form.getString(R.string.dialogConfirm))
        awaitScreen<NewEpnGuaranteeDescriptionFragment>()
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
