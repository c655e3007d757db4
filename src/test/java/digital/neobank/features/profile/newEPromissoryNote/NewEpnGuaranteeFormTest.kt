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
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.sign.NewEpnGuaranteeSignSuccessFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeInquiryFragment
import digital.neobank.features.profile.newEPromissoryNote.guarantee.assessmentFlow.NewEpnGuaranteeSuccessFragment
import digital.neobank.platform.AndroidApplication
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
 * action's draft, and the bank's completed guarantee opens the signing's success screen.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnGuaranteeFormTest : BankServerTest() {

    @Test
    fun aPassedInquiryLeadsToTheFormWhoseGuaranteeIsSignedWithThePin() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370800")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370800").toString()
        server.addSession("epn-g-form", "0499370800", "Sara", "Karimi")
        server.addIssuedSignature("epn-g-form", "ds-5", deviceKey)
        server.setEpnInquiry("epn-g-form", "GUARANTOR", allVerified = true, waiting = false)
        server.addBankinoEpn("epn-g-issuer", "ISSUER", "epn-g-1", "ISSUED", 25_000_000.0, "1234567890123456")

        openGraph(R.navigation.newEpnGraph, "epn-g-form")
        awaitScreen<NewEPNHomeFragment>().binding.group2.performClick()
        awaitScreen<NewEpnGuaranteeDescriptionFragment>().binding.button.performClick()
        awaitScreen<NewEpnGuaranteeInquiryFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSuccessFragment }
        val success = awaitScreen<NewEpnGuaranteeSuccessFragment>()
        assertTrue(success.binding.actionButton.isEnabled)
        success.binding.actionButton.performClick()

        val form = awaitScreen<NewEpnGuaranteeFormFragment>()
        form.binding.etIssuerNationalCode.setText("0499370811")
        form.binding.etTreasuryID.setText("123456789012345")
        assertFalse(form.binding.btnConfirm.isEnabled)
        form.binding.etTreasuryID.setText("1234567890123456")
        assertTrue(form.binding.btnConfirm.isEnabled)
        form.binding.btnConfirm.performClick()

        waitFor { server.epnActions("epn-g-form").isNotEmpty() }
        val asked = server.epnActions("epn-g-form").single()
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
        server.setTransactionPin("epn-g-form", "135790")
        server.setEpnActionOutcome("epn-g-form", "COMPLETED")
        details.binding.button.performClick()
        val pin = awaitScreen<NewEpnGuaranteeTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        assertTrue(pin.binding.btnSubmitEnterTransactionPin.isEnabled)
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        awaitScreen<NewEpnGuaranteeSignFragment>()
        assertFalse(asked.get("signDigest").asString.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { currentScreen() is NewEpnGuaranteeSignSuccessFragment }
        assertTrue(currentScreen() is NewEpnGuaranteeSignSuccessFragment)
    }
}
