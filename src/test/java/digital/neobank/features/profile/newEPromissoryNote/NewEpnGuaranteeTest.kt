package digital.neobank.features.profile.newEPromissoryNote

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.guarantee.NewEpnGuaranteeDescriptionFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Guaranteeing a promissory note starts on the note home (new_epn_graph): with the digital signature issued
 * on this device, the guarantee row skips the last note and opens the guarantee's description, whose guide
 * link opens the bank's guarantee guide.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnGuaranteeTest : BankServerTest() {

    @Test
    fun theGuaranteeRowWithAnIssuedSignatureOpensTheGuaranteeDescription() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370855")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370855").toString()
        server.addSession("epn-guarantee", "0499370855", "Sara", "Karimi")
        server.addIssuedSignature("epn-guarantee", "ds-2", deviceKey)

        openGraph(R.navigation.newEpnGraph, "epn-guarantee")
        awaitScreen<NewEPNHomeFragment>().binding.group2.performClick()

        val description = awaitScreen<NewEpnGuaranteeDescriptionFragment>()
        description.binding.text5.performClick()
        val opened = shadowOf(description.requireActivity()).nextStartedActivity
        assertEquals(app.getString(R.string.guidLinkUrl), opened.dataString)
    }
}
