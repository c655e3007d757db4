package digital.neobank.features.myCards

import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.BankDto
import digital.neobank.features.cardPins.CardPinsDataSource
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The navigator's openCardActivation: MyCardsActivity's graph (the activity itself stops at LaunchGuard's dialog
 * here) opens the renew steps, whose card in delivery opens the activation screen (ActiveBankCardFragment); the
 * delivered card's number activates it, the notice's confirm leads to its first PIN: the guide (RenewCardGuid1PinFragment) asks for a
 * one-time password, its check (RenewCardVerifyOtpPin1Fragment), then the new PIN (RenewCardSetNewPin1Fragment).
 */
@RunWith(RobolectricTestRunner::class)
class CardActivationTest : BankServerTest() {

    @Test
    fun aDeliveredCardIsActivatedByItsNumberAndGetsItsFirstPin() {
        server.addSession("activate-token", "0499370890", "Sara", "Karimi")
        server.addAccount("activate-token", 21L, "7654390", 0.0, "6037-9900-0000-7777")
        server.setCardDesign("activate-token", "21", "Neobank", "#000000")
        server.setMobileNumber("activate-token", "09121234567")
        // The card's renew request, whose new card the bank has sent: it waits for its activation.
        server.addRenewCardRequest("activate-token", "21")
        server.setRenewCardStatusTag("activate-token", "ACTIVATION_PENDING")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "activate-token"
        // The banks the app keeps from its start (the new PIN's form waits for the card's bank among them).
        runBlocking { GlobalContext.get().get<CardPinsDataSource>().saveBanks(listOf(BankDto(1L, "Neobank", null, "#FFFFFF", "#FFFFFF", "603799", ""))) }
        val host = openGraph(R.navigation.graph_my_cards_activity, "activate-token")
        host.navController.run {
            setGraph(R.navigation.graph_my_cards_activity)
            popBackStack()
            navigate(R.id.newCardDeliveryFragment)
        }
        val steps = awaitScreen<FollowRenewCardStepsFragment>()
        waitFor { steps.viewModel.renewedLive.value != null && steps.viewModel.progressFlag.value != true }
        idleBriefly()
        assertEquals(steps.getString(R.string.follow_card_button), steps.binding.primaryButton.text.toString())
        steps.binding.primaryButton.performClick()

        val activation = awaitScreen<ActiveBankCardFragment>()
        listOf(activation.binding.pin1, activation.binding.pin2, activation.binding.pin3, activation.binding.pin4)
            .zip(listOf("6037", "9900", "0000", "7777")).forEach { (field, part) -> field.setText(part) }
        assertTrue(activation.binding.btnSubmitActivateCard.isEnabled)
        val guard = ShadowDialog.getLatestDialog() // LaunchGuard's
        activation.binding.btnSubmitActivateCard.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== guard && it?.isShowing == true } }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()

        awaitScreen<RenewCardGuid1PinFragment>().binding.actionButton.performClick()
        val otpStep = awaitScreen<RenewCardVerifyOtpPin1Fragment>()
        otpStep.binding.resourceIdIncludedContent.otpInput.setText(server.cardPinOtp("activate-token", "21")!!)
        otpStep.binding.resourceIdConfirmButton.performClick()

        val pinScreen = awaitScreen<RenewCardSetNewPin1Fragment>()
        // The form takes input once the banks the app keeps are read (the card's bank among them).
        waitFor { pinScreen.viewModel.cards.value != null }
        idleBriefly()
        val form = pinScreen.binding
        form.etCardCvv2.setText("123")
        form.etCardExpMoth.setText("05")
        form.etCardExpYear.setText("07")
        form.etNewPin.setText("5790")
        form.etRepeatPin.setText("5790")
        assertTrue(form.btnConfirm.isEnabled)
        form.btnConfirm.performClick()
        waitFor { server.cardPin1("activate-token", "21") != null }
        assertEquals("5790", server.cardPin1("activate-token", "21"))
    }
}
