/*
 * Two tests share one setup that signs on the device, registers the key as an issued signature,
 * seeds one completed any-bank note of 500,000 owned by the customer, and walks from the home
 * through the guide's second option and the list's first row to the note's details, whose
 * confirmed settlement opens the amount screen. The first test enters 200,000, checks the summary
 * against the posted SETTLEMENT action, and signs that action's draft with the PIN. The second
 * test checks the amount field's limits on the client and the server's refusal of an amount above
 * the note's.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyAllBankEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyEpnGuidFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnSettlementAmountFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnSettlementPreSignFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnSettlementTransactionPinFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewMyEpnWaitForSettlementFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The owner of an issued note of any bank asks for its settlement from the note's details: with the digital
 * signature issued, the confirmed request opens the amount (the note's amount to start with), and the bank's
 * settlement action opens its summary, whose continue waits for the customer's acceptance of the draft; the PIN
 * then signs the action's draft.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnSettlementTest : BankServerTest() {

    /**
     * Each caller passes its own token and national code, so sessions, issued signatures and
     * device key aliases differ between tests. The method returns the amount screen once it is
     * showing.
     */
    private fun openSettlementAmount(token: String, nationalCode: String): NewEpnSettlementAmountFragment {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", nationalCode)
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey$nationalCode").toString()
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.addIssuedSignature(token, "ds-$token", deviceKey)
        server.addAllBankEpn(token, "CURRENT_OWNER", "COMPLETED", "1111222233334444", 500_000.0,
            "0012345678", "Ali Rezaei", nationalCode, "Sara Karimi")
        openGraph(R.navigation.newEpnGraph, token)
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView4)
        // textSecond opens the all-bank list, not the Bankino list that actionButton opens.
        awaitScreen<NewMyEpnGuidFragment>().binding.textSecond.performClick()
        val rows = awaitScreen<NewMyAllBankEpnFragment>().view!!.findViewById<RecyclerView>(R.id.refreshItemsList)!!
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<NewEpnAllBankDetailsFragment>()
        // The settlement button becomes visible only after the details have loaded, so the click
        // waits for it.
        waitFor { details.binding.btnSettlementRequest.visibility == View.VISIBLE }
        details.binding.btnSettlementRequest.performClick()
        // The settlement's confirmation (LaunchGuard's dialog shows on the host too).
        val confirmTitle = details.getString(R.string.settlement_dialog_confirm)
        fun confirmation() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text?.toString() == confirmTitle
        }
        waitFor { confirmation() != null }
        confirmation()!!.findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        return awaitScreen<NewEpnSettlementAmountFragment>()
    }

    @Test
    fun theOwnersSettlementGoesFromItsAmountToTheBanksSummary() {
        val amount = openSettlementAmount("epn-settle", "0499370871")
        // The field starts with the note's own amount, formatted the same way.
        assertEquals(500_000.0.formatAmount(), amount.binding.inputField.text.toString())
        amount.binding.inputField.setText("200000")
        assertTrue(amount.binding.primaryButton.isEnabled)
        amount.binding.primaryButton.performClick()

        val summary = awaitScreen<NewEpnSettlementPreSignFragment>()
        assertEquals(500_000.0.formatAmount(), summary.binding.label5.text.toString())
        assertEquals(200_000.0.formatAmount(), summary.binding.label7.text.toString())
        assertEquals("1111222233334444", summary.binding.label22.text.toString())
        assertEquals("0012345678", summary.binding.label16.text.toString())
        // The continue button stays disabled until the acceptance checkbox is ticked; ticking it
        // enables the button straight away.
        assertFalse(summary.binding.primaryButton.isEnabled)
        summary.binding.checkBox.isChecked = true
        assertTrue(summary.binding.primaryButton.isEnabled)
        // By the time the summary shows, the action has already been posted; last() takes the
        // newest one, whose settlementAmount is the typed 200,000 and not the note's 500,000.
        val asked = server.epnActions("epn-settle").last()
        assertEquals("SETTLEMENT", asked.get("epnActionType").asString)
        assertEquals(200_000.0, asked.get("settlementAmount").asDouble, 0.0)

        // The PIN signs the action's draft with the customer's key; the bank's settlement is then awaited.
        server.setTransactionPin("epn-settle", "135790")
        summary.binding.primaryButton.performClick()
        val pin = awaitScreen<NewEpnSettlementTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        awaitScreen<NewMyEpnWaitForSettlementFragment>()
        // asked is the action recorded before the PIN was entered; once the waiting screen is
        // shown, its signDigest must be non-empty.
        assertFalse(asked.get("signDigest").asString.isEmpty())
    }

    @Test
    fun anAmountOfThirteenDigitsFallsBackToTheNotesAmountAndTheBankRefusesMoreThanTheNote() {
        val amount = openSettlementAmount("epn-settle-rules", "0499370872")
        // A zero amount leaves the button disabled.
        amount.binding.inputField.setText("0")
        assertFalse(amount.binding.primaryButton.isEnabled)
        // A 13-digit entry is replaced by the note's 500,000, formatted.
        amount.binding.inputField.setText("1234567890123")
        assertEquals(500_000.0.formatAmount(), amount.binding.inputField.text.toString())

        // 600,000 is above the note's 500,000. The client still lets the click through, so the
        // refusal comes from the server.
        amount.binding.inputField.setText("600000")
        amount.binding.primaryButton.performClick()
        // The bank's settlement refusal (its code 4021) gets the settlement's own error title.
        val title = amount.getString(R.string.settlementErrorTitle)
        fun refused() = ShadowDialog.getShownDialogs().any {
            it.isShowing && it.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text?.toString() == title
        }
        waitFor { refused() }
        assertTrue(refused())
        // After the refusal, the customer stays on the amount screen.
        assertTrue(currentScreen() is NewEpnSettlementAmountFragment)
    }
}
