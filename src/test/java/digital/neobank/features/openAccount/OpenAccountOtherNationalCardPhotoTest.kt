/*
 * Drives the open-account graph from the steps screen through the national card's type and photo
 * screens to the disability document's type screen, for a request seeded at
 * EXTRA_MELLI_CARD_FRONT. The photo never comes from a real picker: the test calls the screen's
 * onActivityResult with a temporary file's path under the extra the screen reads. The view model
 * is then read after navigation to see which document type was sent.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraSelectDisabilityDocumentTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickNationalCardDocPhotoFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectNationalCardTypeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other documents' national card step: the customer has one, so its photo is sent for the request, and the
 * disability document the request still needs comes next.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountOtherNationalCardPhotoTest : BankServerTest() {

    @Test
    fun theNationalCardsPhotoIsSentAndTheNextDocumentOpens() {
        server.addSession("onc-token", "0499370855", "Leila", "Ahmadi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("onc-token", "req-51", "3", "NEW")
        // The step and the required list are set together; DISABILITY_DOCUMENT comes after the
        // card in the list, and the test expects the disability type screen, not the steps screen,
        // after the card's submit.
        server.updateOpenAccountRequest("onc-token", "req-51", mapOf("openAccountStep" to "EXTRA_MELLI_CARD_FRONT",
            "isExtraDocumentRequired" to true, "requiredExtraDocumentSteps" to listOf("EXTRA_MELLI_CARD_FRONT", "DISABILITY_DOCUMENT")))
        openGraph(R.navigation.open_account_graph, "onc-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        // The confirm is clicked only once the steps form shows, so it acts on the loaded request.
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()
        val type = awaitScreen<OpenAccountOtherDocumentSelectNationalCardTypeFragment>()
        // firstLabel selects the first card type before submitting.
        tap(type.binding.firstLabel)
        tap(type.binding.submitButton)

        val photo = awaitScreen<OpenAccountOtherDocumentPickNationalCardDocPhotoFragment>()
        val picked = File.createTempFile("card", ".jpg").apply { writeBytes(byteArrayOf(7, 8)) }
        photo.onActivityResult(344, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", picked.path))
        // A photo alone does not enable submit; checking the agreement box does.
        assertFalse(photo.binding.submitButton.isEnabled)
        photo.binding.agreeCheckBox.isChecked = true
        photo.binding.submitButton.performClick()

        awaitScreen<OpenAccountExtraSelectDisabilityDocumentTypeFragment>()
        // Read from the photo screen's view model after the next screen has opened: its last event
        // names the card step that was sent.
        assertEquals("EXTRA_MELLI_CARD_FRONT", photo.viewModel.bankListEvent.value!!.documentType)
    }
}
