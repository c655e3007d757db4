/*
 * Runs a request whose only required extra step is RESIDENCE_DOCUMENT. It goes from the steps
 * screen through the address-document type screen and its photo screen, and ends on the
 * extra-document type screen. The option radio is checked directly before its button is clicked.
 * The photo arrives through onActivityResult with a temporary file's path under
 * EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT. The photo screen's view model is read after navigation
 * to confirm what was sent.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraDocumentSelectAddressTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraDocumentSelectTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickAddressPhotoFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The residence document step: the customer has one, so its photo (from the photo picker; no camera here)
 * is sent for the request once the box is checked, and the other documents' type shows next.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountResidenceDocumentTest : BankServerTest() {

    @Test
    fun theResidenceDocumentsPhotoIsSentForTheRequest() {
        server.addSession("res-token", "0499370822", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("res-token", "req-24", "3", "NEW")
        server.updateOpenAccountRequest("res-token", "req-24", mapOf("openAccountStep" to "RESIDENCE_DOCUMENT",
            "isExtraDocumentRequired" to true, "requiredExtraDocumentSteps" to listOf("RESIDENCE_DOCUMENT")))
        openGraph(R.navigation.open_account_graph, "res-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()
        val type = awaitScreen<OpenAccountExtraDocumentSelectAddressTypeFragment>()
        // rbOneOptScroll is checked before the button so that the button leads on to the photo
        // screen.
        type.binding.rbOneOptScroll.isChecked = true
        type.binding.btnCompactOptionsScroll.performClick()

        val photo = awaitScreen<OpenAccountOtherDocumentPickAddressPhotoFragment>()
        val picked = File.createTempFile("residence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        photo.onActivityResult(344, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", picked.path))
        // The submit depends on the box, not only the photo: disabled with a photo and no check,
        // enabled right after checking.
        assertFalse(photo.binding.btnSubmitAddressDocuments.isEnabled)
        photo.binding.checkBox.isChecked = true
        assertTrue(photo.binding.btnSubmitAddressDocuments.isEnabled)
        photo.binding.btnSubmitAddressDocuments.performClick()

        awaitScreen<OpenAccountExtraDocumentSelectTypeFragment>()
        // The document type and the picked path in allowedUrls tie the upload to this step and
        // this file.
        assertEquals("RESIDENCE_DOCUMENT", photo.viewModel.bankListEvent.value!!.documentType)
        assertTrue(photo.viewModel.allowedUrls.contains(picked.path))
    }
}
