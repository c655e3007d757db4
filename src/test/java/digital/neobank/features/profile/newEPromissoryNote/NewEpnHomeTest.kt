package digital.neobank.features.profile.newEPromissoryNote

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownWords
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issuing a promissory note starts on NewEPNActivity's home screen (new_epn_graph): with the digital
 * signature issued on this device and a NEW last note, the buy row leads to the note's description, then
 * to the note's type. A loan's collateral note starts on its amounts instead, stepped down from the largest.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnHomeTest : BankServerTest() {

    private fun openHome(): NewEPNHomeFragment {
        openGraph(R.navigation.newEpnGraph)
        return awaitScreen<NewEPNHomeFragment>()
    }

    @Test
    fun theMyNotesRowOpensTheNotesGuide() {
        server.addSession("epn-notes", "0499370867", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-notes"
        tap(openHome().binding.textView4)
        awaitScreen<digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyEpnGuidFragment>()
    }

    @Test
    fun theBuyRowWithAnIssuedSignatureAndANewNoteLeadsThroughTheDescriptionToTheNotesType() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370866")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370866").toString()
        server.addSession("epn-home", "0499370866", "Sara", "Karimi")
        server.addIssuedSignature("epn-home", "ds-1", deviceKey)
        server.addLastEpn("epn-home", "epn-1", "NEW")
        server.addEpnClientType("COMPANY", "Company note", "A note of a company")
        app.authToken = "epn-home"

        val home = openHome()
        tap(home.binding.textView2)

        val description = awaitScreen<NewEPNDescriptionFragment>()
        assertEquals("epn-1", home.viewModel.epnId)
        assertTrue(description.binding.button.isEnabled)
        description.binding.button.performClick()

        // The note's type, from the bank's types; continue waits for one to be picked.
        val types = awaitScreen<NewEPNTypeSelectionFragment>()
        waitFor { types.adapter.itemCount > 0 && types.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        val row = types.binding.itemList.findViewHolderForAdapterPosition(0) as EpnTypeAdapter.EpnTypesClickHandler
        assertEquals("Company note", row.binding.titleView.text.toString())
        assertFalse(types.binding.actionButton.isEnabled)
        row.binding.radioButton.performClick()
        assertTrue(types.binding.actionButton.isEnabled)
    }

    @Test
    fun aLoansCollateralNoteStartsOnItsLargestAmountAndStepsDown() {
        server.addSession("epn-amounts", "0499370865", "Sara", "Karimi")
        openGraph(R.navigation.newEpnGraph, "epn-amounts").startOnLoanAmounts(100_000.0, 200_000.0, 300_000.0)

        val price = awaitScreen<EPNPriceRangeFragment>()
        // Only what the screen sets, the amount and its fee beside their labels, and the button's word.
        assertEquals(listOf("Step through the loan's amounts with minus and plus", "Choose the promissory note's amount",
            "Note amount", 300_000.0.formatAmount(), "Total fee", 3_000.0.formatAmount(), "Choose this amount"), shownWords(price.binding.root))
        tap(price.binding.arrowIcon)
        assertEquals(200_000.0.formatAmount(), price.binding.nameText.text.toString())
        assertEquals(2_000.0.formatAmount(), price.binding.addressText.text.toString())
        assertTrue(price.binding.footerButton.isEnabled)
    }
}
