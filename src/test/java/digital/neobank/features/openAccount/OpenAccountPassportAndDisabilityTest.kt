/*
 * Walks a request at DRIVER_LICENCE_FRONT through two uploads in one run: the extra-document type
 * screen, the passport photo screen, the disability type screen and its photo screen, then back to
 * the extra-document type screen. Each photo reaches its screen through onActivityResult with a
 * temporary file's path. Each submit stays disabled until its box is checked. The assertions read
 * the view models after navigation: the last document type sent and the paths held in allowedUrls.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraDocumentSelectTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraSelectDisabilityDocumentTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDisabilityDocPhotoFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountPickPassportPhotoFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The driving licence step: the customer picks a passport instead, sends its photo, and as the request
 * still needs a disability document, sends that one's photo too; the other documents' type shows again.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountPassportAndDisabilityTest : BankServerTest() {

    @Test
    fun thePassportAndTheDisabilityDocumentAreSentForTheRequest() {
        server.addSession("pass-token", "0499370833", "Nima", "Rahimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("pass-token", "req-31", "3", "NEW")
        server.updateOpenAccountRequest("pass-token", "req-31", mapOf("openAccountStep" to "DRIVER_LICENCE_FRONT",
            "isExtraDocumentRequired" to true, "requiredExtraDocumentSteps" to listOf("DRIVER_LICENCE_FRONT", "DISABILITY_DOCUMENT")))
        openGraph(R.navigation.open_account_graph, "pass-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()
        val type = awaitScreen<OpenAccountExtraDocumentSelectTypeFragment>()
        // secondOptionLayout chooses the passport over the driving licence; the button then opens
        // the passport photo screen.
        type.binding.secondOptionLayout.performClick()
        type.binding.button.performClick()

        val passport = awaitScreen<OpenAccountPickPassportPhotoFragment>()
        val picked = File.createTempFile("passport", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        passport.onActivityResult(665, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", picked.path))
        // With the photo set but the box unchecked, save is disabled.
        assertFalse(passport.binding.saveButton.isEnabled)
        passport.binding.agreeCheckBox.isChecked = true
        passport.binding.saveButton.performClick()
        // The next screen is awaited only after the view model has recorded the passport's path.
        waitFor { passport.viewModel.allowedUrls.contains(picked.path) }

        val disability = awaitScreen<OpenAccountExtraSelectDisabilityDocumentTypeFragment>()
        // optionRadioOne picks the disability document type whose photo screen follows.
        disability.binding.optionRadioOne.isChecked = true
        disability.binding.submitButton.performClick()
        val photo = awaitScreen<OpenAccountOtherDocumentPickDisabilityDocPhotoFragment>()
        val card = File.createTempFile("disability", ".jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        photo.onActivityResult(665, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", card.path))
        photo.binding.checkBox.isChecked = true
        // Here the box is checked before the assertion, so submit is expected to be enabled.
        assertTrue(photo.binding.btnSubmitVerifySignature.isEnabled)
        photo.binding.btnSubmitVerifySignature.performClick()

        awaitScreen<OpenAccountExtraDocumentSelectTypeFragment>()
        // Read after returning to the type screen: the last document event is the disability one,
        // not the passport sent before it.
        assertEquals("DISABILITY_DOCUMENT", photo.viewModel.bankListEvent.value!!.documentType)
        assertTrue(photo.viewModel.allowedUrls.contains(card.path))
    }
}
