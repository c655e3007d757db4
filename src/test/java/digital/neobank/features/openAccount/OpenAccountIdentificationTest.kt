/*
 * Tests the identification step of the open account graph by navigating straight to
 * identificationInfoScreen, with the request id put into the Koin-provided OpenAccountRepository.
 * The first test seeds a WITHOUT_DOCUMENTS request and sends a smart card's ten-character
 * reference. It checks that the server moves the request to SIGNATURE and that the view model's
 * reloaded profile holds NEW and the reference. The second test types an old card's number: a
 * short one is flagged on the keyboard's done action, and a full one containing a Persian digit is
 * stored with plain digits as an OLD card.
 */
package digital.neobank.features.openAccount

import digital.neobank.BankServerTest
import digital.neobank.R
import android.view.inputmethod.EditorInfo
import digital.neobank.features.openAccount.nationalCard.OpenAccountOldNationalCardInputFragment
import digital.neobank.features.openAccount.nationalCard.OpenAccountSelectNationalCardTypeFragment
import digital.neobank.features.openAccount.nationalCard.OpenAccountSmartNationalCardInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The identification step of OpenAccountActivity's graph (the activity itself stops at LaunchGuard's
 * dialog here): the national card's type, then a smart card's reference, sent for the request.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountIdentificationTest : BankServerTest() {

    @Test
    fun aSmartCardsReferenceIsSentForTheRequestOnceItHasTenCharacters() {
        server.addSession("id-token", "0499370811", "Sara", "Karimi")
        server.addAccountType("1", "Current account", true)
        server.addOpenAccountRequest("id-token", "req-9", "1", "NEW")
        // With WITHOUT_DOCUMENTS and the signature step enabled, the step after the card reference
        // is SIGNATURE, as asserted below.
        server.updateOpenAccountRequest("id-token", "req-9", mapOf("openAccountStep" to "IDENTIFICATION_INFO",
            "identificationInfoStepEnabled" to true, "identificationInfoStepType" to "WITHOUT_DOCUMENTS", "signaturePhotoStepEnabled" to true))
        // The screens are opened directly rather than through the steps screen, so the repository
        // is told which request they work on.
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-9")
        val host = openGraph(R.navigation.open_account_graph, "id-token")
        idleBriefly(100)
        // Short idle periods around the navigation let the graph's start screen and then this
        // destination settle before awaitScreen.
        host.navController.navigate(R.id.identificationInfoScreen)
        idleBriefly(100)

        val type = awaitScreen<OpenAccountSelectNationalCardTypeFragment>()
        // Confirm stays disabled until a card type is chosen.
        assertFalse(type.binding.confirmButton.isEnabled)
        type.binding.secondOptionButton.isChecked = true
        type.binding.confirmButton.performClick()
        idleBriefly(100)

        val smart = awaitScreen<OpenAccountSmartNationalCardInputFragment>()
        // Nine characters keep the button disabled; the next line's ten enable it.
        smart.binding.input.setText("AB1234567")
        assertFalse(smart.binding.button.isEnabled)
        smart.binding.input.setText("AB12345678")
        assertTrue(smart.binding.button.isEnabled)
        smart.binding.button.performClick()
        waitFor { smart.viewModel.provinceEvent.value != null }
        // Without documents the bank asks for no card photos: the request goes on to the signature.
        assertEquals("SIGNATURE", smart.viewModel.provinceEvent.value!!.openAccountStep)
        assertEquals("SIGNATURE", server.openAccountRequest("id-token", "req-9")!!.get("openAccountStep").asString)

        // The profile is reloaded from the server, so the assertions read what was stored for the
        // request, not the typed text.
        smart.viewModel.loadAccountDetails()
        waitFor { smart.viewModel.profileData.value?.melliCardType != null }
        assertEquals(MelliCardType.NEW, smart.viewModel.profileData.value!!.melliCardType)
        assertEquals("AB12345678", smart.viewModel.profileData.value!!.melliCardReferenceNumber)
    }

    @Test
    fun anOldCardsShortReferenceIsFlaggedOnDoneAndTheOldCardIsPrefilledFromTheProfile() {
        server.addSession("old-token", "0499370814", "Reza", "Moradi")
        server.addAccountType("1", "Current account", true)
        // No request is added on the server for req-4; only the repository is given its id.
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-4")
        val host = openGraph(R.navigation.open_account_graph, "old-token")
        idleBriefly(100)
        host.navController.navigate(R.id.identificationInfoScreen)
        idleBriefly(100)
        val type = awaitScreen<OpenAccountSelectNationalCardTypeFragment>()
        type.binding.firstOptionButton.isChecked = true
        type.binding.confirmButton.performClick()
        idleBriefly(100)
        val old = awaitScreen<OpenAccountOldNationalCardInputFragment>()

        // Five characters, one of them an Extended Arabic-Indic four, are too short, so the done
        // action sets the layout's error.
        old.binding.inputEditText.setText("123۴5")
        old.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertNotNull(old.binding.inputLayout.error)
        // Typing ten characters clears the error without another done action.
        old.binding.inputEditText.setText("123۴567890")
        assertNull(old.binding.inputLayout.error)
        old.binding.button.performClick()
        waitFor { old.viewModel.provinceEvent.value != null }

        old.viewModel.loadAccountDetails()
        waitFor { old.viewModel.profileData.value?.melliCardType != null }
        assertEquals(MelliCardType.OLD, old.viewModel.profileData.value!!.melliCardType)
        // The stored reference has a plain 4 where the typed text had the Persian digit.
        assertEquals("1234567890", old.viewModel.profileData.value!!.melliCardReferenceNumber)
    }
}
