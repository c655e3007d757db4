/*
 * Runs the driving licence step of the open account graph against the test bank server. The
 * request is put at DRIVER_LICENCE_FRONT with that as its only required extra document, so the
 * steps screen's confirm opens the extra document type screen. Picking the first option there
 * leads to the licence photo screen. Both sides are delivered through onActivityResult as picker
 * results. The test checks that submit waits for both sides and the checked box, and that the
 * steps screen comes back after the upload.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.otherDocument.OpenAccountExtraDocumentSelectTypeFragment
import digital.neobank.features.openAccount.otherDocument.OpenAccountOtherDocumentPickDrivingLicencePhotoFragment
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The driving licence step: both sides' photos are sent for the request once both are picked and the box is
 * checked, and the steps show again.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountDrivingLicenceTest : BankServerTest() {

    @Test
    fun bothSidesOfTheDrivingLicenceAreSentForTheRequest() {
        server.addSession("dl-token", "0499370844", "Omid", "Tehrani")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("dl-token", "req-41", "3", "NEW")
        server.updateOpenAccountRequest("dl-token", "req-41", mapOf("openAccountStep" to "DRIVER_LICENCE_FRONT",
            "isExtraDocumentRequired" to true, "requiredExtraDocumentSteps" to listOf("DRIVER_LICENCE_FRONT")))
        openGraph(R.navigation.open_account_graph, "dl-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()
        val type = awaitScreen<OpenAccountExtraDocumentSelectTypeFragment>()
        // The first option is the one that opens the driving licence photo screen awaited next.
        type.binding.firstRadioButton.isChecked = true
        type.binding.button.performClick()

        val licence = awaitScreen<OpenAccountOtherDocumentPickDrivingLicencePhotoFragment>()
        val front = File.createTempFile("front", ".jpg").apply { writeBytes(byteArrayOf(1, 2)) }
        val back = File.createTempFile("back", ".jpg").apply { writeBytes(byteArrayOf(3, 4)) }
        // The box is checked first, so the disabled button after the front side shows that the
        // back side is still needed.
        licence.binding.checkBox.isChecked = true
        licence.onActivityResult(344, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", front.path))
        assertFalse(licence.binding.actionButton.isEnabled)
        // The back side's result, under the second request code, enables the button.
        licence.onActivityResult(355, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", back.path))
        assertTrue(licence.binding.actionButton.isEnabled)
        licence.binding.actionButton.performClick()

        // The upload is asynchronous, so the test waits until allowedUrls holds both paths, then
        // waits for the steps screen.
        waitFor { licence.viewModel.allowedUrls.containsAll(listOf(front.path, back.path)) }
        awaitScreen<OpenAccountStepsFragment>()
    }
}
