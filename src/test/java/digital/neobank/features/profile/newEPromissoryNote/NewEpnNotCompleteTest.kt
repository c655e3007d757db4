package digital.neobank.features.profile.newEPromissoryNote

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.util.dastinelib.DastineClient
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragment
import digital.neobank.platform.AndroidApplication
import digitalsignature.DigitalSignatureVerifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A note left NEW (NewEPNActivity's NOT_COMPLETED start, with the last note from its launch): the screen shows it,
 * and completing it with the digital signature issued on this device goes on to the assessment as its issuer.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnNotCompleteTest : BankServerTest() {

    @Test
    fun completingTheLastNoteWithAnIssuedSignatureLeadsToTheAssessment() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        DigitalSignatureVerifier.sign2(app, "contract", "0499370777")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370777").toString()
        server.addSession("epn-not-complete", "0499370777", "Sara", "Karimi")
        server.addIssuedSignature("epn-not-complete", "ds-7", deviceKey)
        app.authToken = "epn-not-complete"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val viewModel = activity.viewModelForClass(EpnPromissoryNoteViewModel::class, null, activity).value
        viewModel.lastEpn = GetLastEpnResponse.empty().copy(epnId = "epn-7", amount = 250_000.0, ownerClientType = ClientType.INDIVIDUAL)
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph)
            .apply { setStartDestination(R.id.notCompletedFragment) }

        val screen = awaitScreen<NewEPNNotCompleteFragment>()
        assertEquals(250_000.0.formatAmount(), screen.binding.textSix.text.toString())
        screen.binding.primaryButton.performClick()
        waitFor { currentScreen() is NewEPNAssessmentFragment }
        val assessment = awaitScreen<NewEPNAssessmentFragment>()
        assertEquals(RoleType.ISSUER, assessment.requireArguments().get("roleType"))
        assertEquals(ClientType.INDIVIDUAL, assessment.requireArguments().get("clientType"))
    }
}
