/*
 * Drives the other documents' birth certificate flow of the open account graph against the test
 * bank server. The session, the account type and a NEW request are seeded, and the request is
 * moved to EXTRA_BIRTH_CERTIFICATE_FIRST with two required extra steps, so the steps screen's
 * confirm leads into the certificate type screen. The photo screen then gets its two pages through
 * onActivityResult calls in place of a picker. The test checks that submit waits for both pages
 * and that the address type screen follows the upload.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraDocumentSelectAddressTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickBirthCertificatePhotoFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentSelectBirthCertificateTypeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other documents' birth certificate step: a new certificate's two pages are sent for the request once both
 * are picked and the box is checked, and the residence document the request still needs comes next.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountBirthCertificatePhotosTest : BankServerTest() {

    @Test
    fun bothPagesAreSentAndTheNextDocumentOpens() {
        server.addSession("bc-token", "0499370866", "Ali", "Jafari")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("bc-token", "req-61", "3", "NEW")
        // RESIDENCE_DOCUMENT is still listed after the certificate, and the screen awaited after
        // submit is its address type screen.
        server.updateOpenAccountRequest("bc-token", "req-61", mapOf("openAccountStep" to "EXTRA_BIRTH_CERTIFICATE_FIRST",
            "isExtraDocumentRequired" to true, "requiredExtraDocumentSteps" to listOf("EXTRA_BIRTH_CERTIFICATE_FIRST", "RESIDENCE_DOCUMENT")))
        openGraph(R.navigation.open_account_graph, "bc-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        // The form becomes visible once the steps screen shows the request, and confirm is clicked
        // only after that.
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()
        val type = awaitScreen<OpenAccountOtherDocumentSelectBirthCertificateTypeFragment>()
        // Tapping valueText picks the certificate type, and the photo screen's title then has to
        // be the new certificate's.
        tap(type.binding.valueText)
        tap(type.binding.confirmButton)

        val photos = awaitScreen<OpenAccountOtherDocumentPickBirthCertificatePhotoFragment>()
        assertEquals(photos.getString(R.string.birthCertificateNewTitle), photos.toolbarTitle)
        val first = File.createTempFile("first", ".jpg").apply { writeBytes(byteArrayOf(1)) }
        val desc = File.createTempFile("desc", ".jpg").apply { writeBytes(byteArrayOf(2)) }
        // The box is checked before any page arrives, so the disabled submit after one page shows
        // that a single page is not enough.
        photos.binding.agreeCheckBox.isChecked = true
        photos.onActivityResult(893, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", first.path))
        assertFalse(photos.binding.submitButton.isEnabled)
        // The second page's result, under its own request code, is what enables submit.
        photos.onActivityResult(665, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", desc.path))
        assertTrue(photos.binding.submitButton.isEnabled)
        photos.binding.submitButton.performClick()

        awaitScreen<OpenAccountExtraDocumentSelectAddressTypeFragment>()
        // The photo screen's view model still holds both picked paths in allowedUrls after the
        // navigation away from it.
        assertTrue(photos.viewModel.allowedUrls.containsAll(listOf(first.path, desc.path)))
    }
}
