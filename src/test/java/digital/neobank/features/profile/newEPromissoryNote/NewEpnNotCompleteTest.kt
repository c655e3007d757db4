/*
 * Starts newEpnGraph at notCompletedFragment on a bare host after putting a last note directly
 * into the activity-scoped view model. The first test signs on the device, reads the public key
 * stored under the alias built from the national code, and registers that key as the session's
 * issued signature; completing the note then leads to the assessment with ISSUER and the note's
 * client type as arguments. The second test cancels the note and checks that the confirmation
 * dialog shows its title above its message.
 */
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
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A note left NEW (NewEPNActivity's NOT_COMPLETED start, with the last note from its launch): the screen shows it,
 * and completing it with the digital signature issued on this device goes on to the assessment as its issuer.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnNotCompleteTest : BankServerTest() {

    @Test
    fun completingTheLastNoteWithAnIssuedSignatureLeadsToTheAssessment() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // sign2 runs before getPublicKey, so the key that is read is the one the device signed
        // with; its string form is registered on the server as the issued signature ds-7.
        DigitalSignatureVerifier.sign2(app, "contract", "0499370777")
        val deviceKey = DastineClient(app).getPublicKey("BankinoDigitalSignatureKey0499370777").toString()
        server.addSession("epn-not-complete", "0499370777", "Sara", "Karimi")
        server.addIssuedSignature("epn-not-complete", "ds-7", deviceKey)
        app.authToken = "epn-not-complete"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val viewModel = activity.viewModelForClass(EpnPromissoryNoteViewModel::class, null, activity).value
        // lastEpn is set before the graph is inflated. Only epnId, amount and ownerClientType are
        // given; every other field keeps the value from empty().
        viewModel.lastEpn = GetLastEpnResponse.empty().copy(epnId = "epn-7", amount = 250_000.0, ownerClientType = ClientType.INDIVIDUAL)
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph)
            .apply { setStartDestination(R.id.notCompletedFragment) }

        val screen = awaitScreen<NewEPNNotCompleteFragment>()
        // The expected text comes from the same formatAmount extension, so the test does not
        // hard-code how 250,000 is grouped.
        assertEquals(250_000.0.formatAmount(), screen.binding.textSix.text.toString())
        screen.binding.primaryButton.performClick()
        waitFor { currentScreen() is NewEPNAssessmentFragment }
        val assessment = awaitScreen<NewEPNAssessmentFragment>()
        // roleType is ISSUER, and clientType is the INDIVIDUAL set as the note's ownerClientType
        // above.
        assertEquals(RoleType.ISSUER, assessment.requireArguments().get("roleType"))
        assertEquals(ClientType.INDIVIDUAL, assessment.requireArguments().get("clientType"))
    }

    @Test
    fun cancellingTheNoteAsksWithItsTitleAboveItsMessage() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        server.addSession("epn-not-complete-cancel", "0499370778", "Sara", "Karimi")
        app.authToken = "epn-not-complete-cancel"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val viewModel = activity.viewModelForClass(EpnPromissoryNoteViewModel::class, null, activity).value
        viewModel.lastEpn = GetLastEpnResponse.empty().copy(epnId = "epn-8", amount = 250_000.0, ownerClientType = ClientType.INDIVIDUAL)
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.newEpnGraph)
            .apply { setStartDestination(R.id.notCompletedFragment) }

        val screen = awaitScreen<NewEPNNotCompleteFragment>()
        tap(screen.binding.secondaryButton)
        val title = screen.getString(R.string.modify_bill)
        // texts maps a dialog to its title and message texts, in that order, with null where a
        // view is missing.
        val texts = { d: android.app.Dialog -> listOf(R.id.txtOptionalDialogTitle, R.id.txtOptionalDialogMessage).map { d.findViewById<TextView>(it)?.text?.toString() } }
        // Dialogs are matched by title among those still showing, because other dialogs can show
        // on the host too; last() picks the newest match.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && title in texts(it) } }
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && title in texts(it) }
        // the title above, the message below
        assertEquals(listOf(title, screen.getString(R.string.validation_modify_is_temporary_description)), texts(dialog))
    }
}
