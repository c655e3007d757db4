package digital.neobank.features.lifeStyle

import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signing a split-pay mandate the bank has rated (ICS_PASSED): after the confirmed debt inquiry, the steps'
 * signature continue asks for the mandate's signing digest and opens its contract, whose contract button opens the
 * PDF the bank serves for it.
 */
@RunWith(RobolectricTestRunner::class)
class LifeStyleContractTest : BankServerTest() {

    @Test
    fun aRatedContractsSignatureStepOpensItsContractAndItsPdf() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370883")
        server.addSession("life-contract", "0499370883", "Sara", "Karimi")
        server.addIssuedSignature("life-contract", "ds-life-contract", DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370883").toString())
        server.addSplitPayMandate("life-contract", 42, "Shop F", "ICS_PASSED")
        server.setDebtStatus("life-contract", hasBouncedCheque = false, hasUnpaidLoan = false)

        openGraph(R.navigation.lifeStyle, "life-contract")
        val list = awaitScreen<LifeStyleListFragment>()
        waitFor { list.binding.listPrimary.findViewHolderForAdapterPosition(0) != null }
        list.binding.listPrimary.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val overview = awaitScreen<LifeStyleInfoFragment>()
        waitFor { overview.binding.root.visibility == View.VISIBLE }
        overview.binding.actionButton.performClick()
        awaitScreen<LifeStyleDetailsFragment>().binding.secondButton.performClick()
        awaitScreen<LifeStyleConfirmedInquiryFragment>().binding.closeButton.performClick()

        val steps = awaitScreen<LifeStyleStepsFragment>()
        val sign = steps.binding.stepView.binding.cardButton.actionButton
        waitFor { sign.isShown }
        sign.performClick()

        val contract = awaitScreen<LifeStyleContractFragment>()
        assertEquals("Shop F", contract.binding.helperText.text.toString())
        contract.binding.cardView.performClick()
        awaitScreen<LifeStylePdfViewerFragment>()
        waitFor { server.mandateContractServed(42L) }
        assertTrue(server.mandateContractServed(42L))
    }
}
