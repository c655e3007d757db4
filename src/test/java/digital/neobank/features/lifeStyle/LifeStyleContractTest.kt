package digital.neobank.features.lifeStyle

import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing a split-pay mandate the bank has rated (ICS_PASSED): after the confirmed debt inquiry, the steps'
 * signature continue asks for the mandate's signing digest and opens its contract, whose contract button opens the
 * PDF the bank serves for it; the agreed contract's continue asks for the transaction PIN, which signs the digest and
 * sends it: the bank signs the mandate and the signing's success shows.
 */
@RunWith(RobolectricTestRunner::class)
class LifeStyleContractTest : BankServerTest() {

    @Test
    fun aRatedContractIsSignedFromItsContractAfterThePin() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370883")
        server.addSession("life-contract", "0499370883", "Sara", "Karimi")
        server.addIssuedSignature("life-contract", "ds-life-contract", DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370883").toString())
        server.setTransactionPin("life-contract", "246810")
        server.addSplitPayMandate("life-contract", 42, "Shop F", "ICS_PASSED")
        server.setDebtStatus("life-contract", hasBouncedCheque = false, hasUnpaidLoan = false)

        openGraph(R.navigation.lifeStyle, "life-contract")
        val list = awaitScreen<LifeStyleListFragment>()
        waitFor { list.binding.listPrimary.findViewHolderForAdapterPosition(0) != null }
        list.binding.listPrimary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val overview = awaitScreen<LifeStyleInfoFragment>()
        waitFor { overview.binding.root.visibility == View.VISIBLE }
        tap(overview.binding.actionButton)
        awaitScreen<LifeStyleDetailsFragment>().binding.secondButton.performClick()
        awaitScreen<LifeStyleConfirmedInquiryFragment>().binding.closeButton.performClick()

        val steps = awaitScreen<LifeStyleStepsFragment>()
        val sign = steps.binding.stepView.binding.cardButton.actionButton
        waitFor { sign.isShown }
        sign.performClick()

        val contract = awaitScreen<LifeStyleContractFragment>()
        assertEquals("Shop F", contract.binding.helperText.text.toString())
        assertFalse(contract.binding.actionButton.isEnabled) // not before the terms are ticked
        contract.binding.cardView.performClick()
        val pdf = awaitScreen<LifeStylePdfViewerFragment>()
        waitFor { server.mandateContractServed(42L) }
        assertTrue(server.mandateContractServed(42L))
        pdf.handleRightClick()

        val agreed = awaitScreen<LifeStyleContractFragment>()
        agreed.binding.selectCheckBox.performClick()
        idleBriefly()
        agreed.binding.actionButton.performClick()
        val pin = awaitScreen<LifeStyleTransactionPinFragment>()
        pin.binding.pinField.setText("246810")
        assertTrue(pin.binding.submitButton.isEnabled)
        pin.binding.submitButton.performClick()

        awaitScreen<LifeStyleDigitalSignatureSuccessFragment>()
        assertEquals("SIGNED", server.splitPayMandate("life-contract", 42)!!.get("status").asString)
    }
}
