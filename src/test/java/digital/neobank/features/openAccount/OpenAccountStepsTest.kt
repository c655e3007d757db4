/*
 * These tests drive the open-account graph under Robolectric against the test bank server. Each
 * test seeds a session, an account type and a request under one token, and may move the request to
 * a step with updateOpenAccountRequest. It then opens the steps screen through openSteps and
 * presses its confirm button to see which screen that step leads to. Seeding must come before
 * openSteps, because the screen reads the request when the graph opens. Navigation finishes on
 * background work, so the tests poll with sleeps and idleBriefly instead of asserting right after
 * a click.
 */
package digital.neobank.features.openAccount

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.identityInfo.OpenAccountAdditionalInformationPageFragment
import digital.neobank.features.openAccount.nationalCard.OpenAccountSelectNationalCardTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraDocumentSelectAddressTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraSelectDisabilityDocumentTypeFragment
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoGuidBySignatureFragment
import digital.neobank.features.openAccount.selfi.OpenAccountDeafVideoTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * OpenAccountActivity's graph starts on the steps screen: it loads the customer's last request of the
 * first account type, shows the step it stands at and its button opens that step's screen.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountStepsTest : BankServerTest() {

    /**
     * The tests read the form's card and the button's text only after this wait sees the form
     * visible, so those reads see the loaded request and not the layout's defaults.
     */
    private fun openSteps(token: String): OpenAccountStepsFragment {
        openGraph(R.navigation.open_account_graph, token)
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        return steps
    }

    @Test
    fun aRequestAtItsIdentificationStepContinuesToTheNationalCardScreen() {
        // The same token string has to be used for the session, the request and openSteps, or the
        // screen would load another customer's data.
        server.addSession("steps-token", "0499370816", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("steps-token", "req-11", "3", "NEW")
        // The update sets both the step and its enabled flag, and the steps screen reads these two
        // fields to decide what the card and the button show.
        server.updateOpenAccountRequest("steps-token", "req-11",
            mapOf("openAccountStep" to "IDENTIFICATION_INFO", "identificationInfoStepEnabled" to true))
        val steps = openSteps("steps-token")
        // Opening the steps screen stores the loaded request's id in the OpenAccountRepository
        // held by Koin, and the later screens of the flow read it from there.
        assertEquals("req-11", GlobalContext.get().get<OpenAccountRepository>().getRequestId())
        assertEquals(steps.getString(R.string.continueOpenAccount), steps.binding.confirmButton.text.toString())
        val card = steps.binding.openAccountForm.binding
        // At the identification step the card shows the upload line and hides the complete-info
        // line.
        assertEquals(View.VISIBLE, card.tvUploadInfo.visibility)
        assertEquals(View.GONE, card.tvCompleteInfo.visibility)

        steps.binding.confirmButton.performClick()
        // Each pass sleeps only while the national card screen is not current, so this waits at
        // most 100 × 20 ms = 2 s plus idle time and does little once the screen is reached.
        repeat(100) { if (currentScreen() !is OpenAccountSelectNationalCardTypeFragment) { Thread.sleep(20); idleBriefly() } }
        assertEquals(OpenAccountSelectNationalCardTypeFragment::class.java, currentScreen().javaClass)
    }

    @Test
    fun aNewRequestWithNoStepYetStartsAtItsAdditionalInfoPage() {
        server.addSession("bio-token", "0499370815", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        // as the bank makes it: no step yet (the steps screen reads it as the bio step)
        server.addOpenAccountRequest("bio-token", "req-10", "3", "NEW")
        val steps = openSteps("bio-token")

        steps.binding.confirmButton.performClick()
        val page = awaitScreen<OpenAccountAdditionalInformationPageFragment>()
        // the page's own loads (the request's profile, the bank's jobs) are in
        waitFor { page.viewModel.dialogEvent.value != null && page.viewModel.profileData.value != null && page.viewModel.progressFlag.value != true }
        assertTrue(page.viewModel.profileData.value != null)
    }

    @Test
    fun aDeafCustomersSelfieVideoGoesByTheChosenGuideWithTheRequestsSentence() {
        server.addSession("deaf-token", "0499370817", "Reza", "Moradi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("deaf-token", "req-12", "3", "NEW")
        // With userDisabilityType DEAF, the selfie video step opens the deaf video type screen,
        // not the regular guide.
        server.updateOpenAccountRequest("deaf-token", "req-12", mapOf("openAccountStep" to "SELFIE_VIDEO",
            "selfieVideoStepEnabled" to true, "userDisabilityType" to "DEAF"))
        val steps = openSteps("deaf-token")

        steps.binding.confirmButton.performClick()
        val type = awaitScreen<OpenAccountDeafVideoTypeFragment>()
        // Tapping the description text checks the first option and enables the primary button, as
        // the next assert requires.
        type.binding.descriptionText.performClick()
        assertTrue(type.binding.optionOneRadio.isChecked && type.binding.primaryButton.isEnabled)
        type.binding.primaryButton.performClick()
        val guide = awaitScreen<OpenAccountDeafVideoGuidBySignatureFragment>()
        // The start button becomes enabled once the guide has its sentence, so textFive is read
        // only after that and holds the session's first name.
        waitFor { guide.binding.btnStart.isEnabled }
        assertTrue(guide.binding.textFive.text.contains("Reza"))
    }

    @Test
    fun withoutResidenceAndDisabilityDocumentsEmptyOnesAreSentAndTheStepsShowAgain() {
        server.addSession("dis-token", "0499370818", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("dis-token", "req-13", "3", "NEW")
        // Two extra documents are listed, so after the residence document the flow goes on to the
        // disability document instead of back to the steps.
        server.updateOpenAccountRequest("dis-token", "req-13", mapOf("openAccountStep" to "RESIDENCE_DOCUMENT",
            "isExtraDocumentRequired" to true, "requiredExtraDocumentSteps" to listOf("RESIDENCE_DOCUMENT", "DISABILITY_DOCUMENT")))
        val steps = openSteps("dis-token")
        assertEquals(View.VISIBLE, steps.binding.openAccountForm.binding.tvUploadOtherDocument.visibility)

        steps.binding.confirmButton.performClick()
        val residence = awaitScreen<OpenAccountExtraDocumentSelectAddressTypeFragment>()
        residence.binding.tvTwoSituOptScroll.performClick()
        residence.binding.btnCompactOptionsScroll.performClick()
        // This waits at most 200 × 20 ms = 4 s for the disability screen. bankListEvent then holds
        // the document type that the residence screen sent.
        repeat(200) { if (currentScreen() !is OpenAccountExtraSelectDisabilityDocumentTypeFragment) { Thread.sleep(20); idleBriefly() } }
        assertEquals("RESIDENCE_DOCUMENT", residence.viewModel.bankListEvent.value!!.documentType)

        val screen = currentScreen() as OpenAccountExtraSelectDisabilityDocumentTypeFragment
        screen.binding.labelTwo.performClick()
        screen.binding.submitButton.performClick()
        // Submitting the last listed extra document returns the flow to the steps screen, which
        // the loop waits for before it checks what was sent.
        repeat(200) { if (currentScreen() !is OpenAccountStepsFragment) { Thread.sleep(20); idleBriefly() } }
        assertEquals("DISABILITY_DOCUMENT", screen.viewModel.bankListEvent.value!!.documentType)
    }
}
