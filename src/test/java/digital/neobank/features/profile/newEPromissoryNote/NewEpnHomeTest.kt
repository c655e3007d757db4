package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.ProviderCollateralProductItemResponse
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import digitalsignature.DigitalSignatureVerifier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Issuing a promissory note starts on NewEPNActivity's home screen (new_epn_graph): with the digital
 * signature issued on this device and a NEW last note, the buy row leads to the note's description, then
 * to its amounts, stepped down from the largest.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnHomeTest : BankServerTest() {

    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private lateinit var host: NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun current(): Fragment {
        repeat(200) { if (host.childFragmentManager.fragments.isEmpty()) { Thread.sleep(20); idle() } }
        return host.childFragmentManager.fragments.last()
    }

    private inline fun <reified F : Fragment> await(): F {
        repeat(300) { if (current() !is F || !current().isResumed) { Thread.sleep(20); idle() } }
        return current() as F
    }

    private fun openHome(): NewEPNHomeFragment {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        host = NavHostFragment.create(R.navigation.newEpnGraph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return await<NewEPNHomeFragment>()
    }

    @Test
    fun theMyNotesRowOpensTheNotesGuide() {
        server.addSession("epn-notes", "0499370867", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-notes"
        openHome().binding.group3.performClick()
        await<digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyEpnGuidFragment>()
    }

    @Test
    fun theBuyRowWithAnIssuedSignatureAndANewNoteLeadsThroughTheDescriptionToTheAmounts() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370866")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370866").toString()
        server.addSession("epn-home", "0499370866", "Sara", "Karimi")
        server.addIssuedSignature("epn-home", "ds-1", deviceKey)
        server.addLastEpn("epn-home", "epn-1", "NEW")
        app.authToken = "epn-home"

        val home = openHome()
        home.binding.group1.performClick()

        val description = await<NewEPNDescriptionFragment>()
        assertEquals("epn-1", home.viewModel.epnId)

        // The amounts the loan offers (NewEPNActivity's DETAILS_OF_EPN); the range starts on the largest.
        home.viewModel.setEpnDetails(EpnDetailsDto(amounts = listOf(100_000.0, 200_000.0, 300_000.0).map {
            ProviderCollateralProductItemResponse("p", it, it, it / 100, null)
        }))
        description.binding.button.performClick()
        val price = await<EPNPriceRangeFragment>()
        assertEquals(300_000.0.formatAmount(), price.binding.nameText.text.toString())
        price.binding.arrowIcon.performClick()
        assertEquals(200_000.0.formatAmount(), price.binding.nameText.text.toString())
        assertEquals(2_000.0.formatAmount(), price.binding.addressText.text.toString())
    }
}
