package digital.neobank.features.followAccounts

import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.cardPins.CardPin1VerifyOtpFragment
import digital.neobank.features.cardPins.CardPinsSetNewPin1Fragment
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountView
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A delivered card activates the opened account (FollowOpenAccountActivity routes a DELIVERY request to the
 * delivery screen; its activate button opens FollowOpenAccountActiveAccountFragment): the card's number goes to
 * the bank for the request the open-account steps keep, and the card's first PIN is set next (the guide, the card
 * PIN screens' one-time password and new PIN), after which the follow-up is back on the delivery screen.
 */
@RunWith(RobolectricTestRunner::class)
class FollowOpenAccountActivationTest : BankServerTest() {

    @Test
    fun theDeliveredCardActivatesTheAccountAndGetsItsFirstPin() {
        server.addSession("follow-activate", "0499370898", "Sara", "Karimi")
        server.addAccount("follow-activate", 21L, "7654340", 0.0, "6037-9900-0000-6666")
        server.setCardDesign("follow-activate", "21", "Neobank", "#000000")
        server.setMobileNumber("follow-activate", "09121234567")
        server.addOpenAccountRequest("follow-activate", "oa-21", "12", "DELIVERY")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "follow-activate"
        // The open-account steps keep the request they work on.
        GlobalContext.get().get<OpenAccountView>().setRequestId("oa-21")

        // The status route of FollowOpenAccountActivity (behind LaunchGuard here): the delivery screen with the request.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.follow_open_account_graph)
        graph.setStartDestination(R.id.followOpenAccountDeliveryFragment)
        graphHost.navController.setGraph(graph, bundleOf("account" to GetLastOpenAccountResponse.createDefault()))
        awaitScreen<FollowOpenAccountDeliveryFragment>().binding.btnActiveAccount.performClick()

        val form = awaitScreen<FollowOpenAccountActiveAccountFragment>()
        form.binding.pin1.setText("6037")
        form.binding.pin2.setText("9900")
        form.binding.pin3.setText("0000")
        assertFalse(form.binding.btnSubmitActivateCard.isEnabled)
        form.binding.pin4.setText("6666")
        assertTrue(form.binding.btnSubmitActivateCard.isEnabled)
        form.binding.btnSubmitActivateCard.performClick()

        waitFor { server.openAccountRequest("follow-activate", "oa-21")!!.get("statusType").asString == "REGISTERED_CARD" }
        assertEquals("REGISTERED_CARD", server.openAccountRequest("follow-activate", "oa-21")!!.get("statusType").asString)
        tapInDialog(form.getString(R.string.active_account_dialog_confirm))

        // The first PIN: the guide asks the bank for a one-time password for the activated card.
        awaitScreen<FollowOpenGuidPin1ActiveAccountFragment>().binding.primaryButton.performClick()
        val otpStep = awaitScreen<CardPin1VerifyOtpFragment>()
        otpStep.binding.resourceIdIncludedContent.otpInput.setText(server.cardPinOtp("follow-activate", "21")!!)
        otpStep.binding.resourceIdConfirmButton.performClick()

        val pin = awaitScreen<CardPinsSetNewPin1Fragment>().binding
        pin.etCardCvv2.setText("123")
        pin.etCardExpMoth.setText("05")
        pin.etCardExpYear.setText("07")
        pin.etNewPin.setText("5790")
        pin.etRepeatPin.setText("5790")
        val shown = ShadowDialog.getLatestDialog()
        pin.btnConfirm.performClick()
        waitFor { server.cardPin1("follow-activate", "21") != null }
        assertEquals("5790", server.cardPin1("follow-activate", "21"))
        waitFor { ShadowDialog.getLatestDialog().let { it !== shown && it?.findViewById<Button>(R.id.btnOptionalDialogConfirm) != null } }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()
        awaitScreen<FollowOpenAccountDeliveryFragment>()
    }
}
