/*
 * Checks the hand-off from the note's type to the collateral flow and back. The server offers only
 * the BANKINO client type, and choosing it starts CollateralActivity for a result. The test
 * answers that request with an EpnDetailsDto, standing in for the collateral flow. The returned
 * details must reach both the assessment's arguments, as ISSUER and BANKINO, and the type screen's
 * view model.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.app.Activity
import android.content.Intent
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.collatral.CollateralActivity
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragment
import digital.neobank.features.profile.newEPromissoryNote.assessmentFlow.NewEPNAssessmentFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The note's type (NewEPNActivity's VAMINO start): a note to the bank (Bankino) takes its collateral first
 * (the collateral flow, for its result), then goes on to the assessment as the note's issuer.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnBankinoTypeTest : BankServerTest() {

    @Test
    fun aBankinoNoteTypeTakesItsCollateralFirstThenTheAssessmentAsIssuer() {
        server.addSession("epn-bankino-type", "0499370864", "Sara", "Karimi")
        server.addEpnClientType("BANKINO", "Bankino note", "A note to the bank")
        // openGraph's host is reused, but its graph is replaced so that it starts at
        // vaminoFragment, the type selection.
        val types = openGraph(R.navigation.newEpnGraph, "epn-bankino-type").let { host ->
            host.navController.graph = host.navController.navInflater.inflate(R.navigation.newEpnGraph).apply { setStartDestination(R.id.vaminoFragment) }
            awaitScreen<NewEPNTypeSelectionFragment>()
        }
        // Also waits for row 0's view holder, because the next line casts it and clicks its radio
        // button.
        waitFor { types.adapter.itemCount > 0 && types.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        (types.binding.itemList.findViewHolderForAdapterPosition(0) as EpnTypeAdapter.EpnTypesClickHandler).binding.radioButton.performClick()
        types.binding.actionButton.performClick()

        // A promissory note's product in the collateral flow returns the note's details.
        val activity = shadowOf(types.requireActivity())
        // nextStartedActivityForResult keeps both the intent and the request code, which
        // receiveResult needs in order to route the result to the activity's pending request.
        val collateral = activity.nextStartedActivityForResult
        assertEquals(CollateralActivity::class.java.name, collateral.intent.component!!.className)
        // The extra must read true; false is only the default returned when the extra is missing.
        assertTrue(collateral.intent.getBooleanExtra("IS_FROM_EPN_NAVIGATION", false))
        val chosen = EpnDetailsDto(ifEnableBankinoTypePopStack = true, neededCollateralAmount = 50_000_000L, epnStartDestination = EpnStartDestination.HOME)
        activity.receiveResult(collateral.intent, Activity.RESULT_OK, Intent().putExtra("DETAILS_OF_EPN", chosen))

        val args = NewEPNAssessmentFragmentArgs.fromBundle(awaitScreen<NewEPNAssessmentFragment>().requireArguments())
        assertEquals(RoleType.ISSUER, args.roleType)
        assertEquals(ClientType.BANKINO, args.clientType)
        // 50_000_000 can reach the type screen's view model only through the result, so this
        // proves the DETAILS_OF_EPN extra was read.
        assertEquals(50_000_000L, types.viewModel.epnDetails.neededCollateralAmount)
    }
}
