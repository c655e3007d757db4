package digital.neobank.features.openAccount

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.selfi.OpenAccountFaceGuideFragment
import digital.neobank.features.openAccount.selfi.OpenAccountPickPhotoFragment
import digital.neobank.features.openAccount.selfi.OpenAccountPickPhotoPreviewFragment
import digital.neobank.shownWords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The selfie photo and signature steps of OpenAccountActivity's graph, each opened by the steps
 * screen's button at the request's step and sent for the request.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenAccountSelfieAndSignatureTest : BankServerTest() {

    private fun openSteps(token: String, requestId: String, fields: Map<String, Any>): OpenAccountStepsFragment {
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest(token, requestId, "3", "NEW")
        server.updateOpenAccountRequest(token, requestId, fields)
        openGraph(R.navigation.open_account_graph, token)
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        return steps
    }

    @Test
    fun aSelfieTakenAfterTheGuideIsConfirmedAndSentForTheRequest() {
        server.addSession("selfie-token", "0499370821", "Sara", "Karimi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val steps = openSteps("selfie-token", "req-21",
            mapOf("openAccountStep" to "SELFIE_PHOTO", "selfiePhotoStepEnabled" to true))

        steps.binding.confirmButton.performClick()
        awaitScreen<OpenAccountFaceGuideFragment>().binding.actionButton.performClick()
        // No photo was sent yet: the camera opens. It is a device: the picture it took goes to the save step.
        val camera = awaitScreen<OpenAccountPickPhotoFragment>()
        // Only the selfie's own control shows on the layout it shares with the face photo.
        assertEquals(listOf("Cancel"), shownWords(camera.binding.root))
        val dir = ApplicationProvider.getApplicationContext<Application>().filesDir
        camera.viewModel.savePhotoBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888), dir.absolutePath)

        val preview = awaitScreen<OpenAccountPickPhotoPreviewFragment>()
        // Continue waits for "I agree".
        assertFalse(preview.binding.primaryButton.isEnabled)
        tap(preview.binding.agreeCheckBox)
        tap(preview.binding.primaryButton)
        awaitScreen<OpenAccountStepsFragment>()

        val sent = server.openAccountDocument("req-21", "SELFIE_PHOTO")!!
        assertEquals("image/jpg", sent.get("mimeType").asString)
        assertFalse(sent.get("data").asString.isEmpty())
    }

    @Test
    fun aPickedSignaturePhotoIsSentOnceTheBoxIsCheckedAndTheRequestGoesOnToTheSelfie() {
        server.addSession("sign-token", "0499370822", "Reza", "Moradi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val steps = openSteps("sign-token", "req-22",
            mapOf("openAccountStep" to "SIGNATURE", "signaturePhotoStepEnabled" to true, "selfiePhotoStepEnabled" to true))

        steps.binding.confirmButton.performClick()
        val screen = awaitScreen<OpenAccountSignaturePhotoFragment>()
        screen.binding.btnPickSignatureImage.performClick()
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor { picker = shadowOf(screen.requireActivity()).nextStartedActivityForResult; picker != null }
        assertTrue(picker!!.intent.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_TITLE"))
        // The picker's answer: the photo it saved (PickPhotoResultTest covers the picker itself).
        val photo = java.io.File.createTempFile("signature", ".jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        screen.onActivityResult(433, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", photo.path))
        assertFalse(screen.binding.btnSubmitSignature.isEnabled)
        screen.binding.checkBox.isChecked = true
        assertTrue(screen.binding.btnSubmitSignature.isEnabled)
        screen.binding.btnSubmitSignature.performClick()
        val again = awaitScreen<OpenAccountStepsFragment>()

        val sent = server.openAccountDocument("req-22", "SIGNATURE_PHOTO")!!
        assertEquals("BwgJ", sent.get("data").asString)
        // The bank has the signature and moves the request on to the selfie: the steps' button leads there.
        waitFor { again.viewModel.refreshEvent.value?.openAccountStep == "SELFIE_PHOTO" && again.viewModel.progressFlag.value != true }
        idleBriefly()
        assertTrue(again.binding.confirmButton.isEnabled)
        again.binding.confirmButton.performClick()
        awaitScreen<OpenAccountFaceGuideFragment>()
    }

    @Test
    fun editingTheUploadsWithBothSelfieStepsOpensTheSelfiePhotoGuideOnly() {
        server.addSession("edit-token", "0499370823", "Ali", "Rahimi")
        val steps = openSteps("edit-token", "req-24",
            mapOf("openAccountStep" to "SELFIE_PHOTO", "selfiePhotoStepEnabled" to true, "selfieVideoStepEnabled" to true))

        tap(steps.binding.openAccountForm.binding.editButtonUploadInfo)
        // The selfie photo comes first; its own flow leads on to the video, which is not stacked over it.
        awaitScreen<OpenAccountFaceGuideFragment>()
    }
}
