package digital.neobank.features.pickPhoto

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.camera.video.RecorderStandIn
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.birthcertificate.PickBirthCertificatePhotoFragmentArgs
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.ProfileIdentificationInfoFragment
import digital.neobank.features.profile.document.ProfileDocumentStepFragment
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentPickBirthCertificatePhotoFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentOldNationalCardInputFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentSelectNationalCardTypeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The face video PickPhotoActivity records for a flow and hands back to its caller: here the
 * national card change, whose request waits for the video. The camera screen starts recording once
 * a face is seen (or, with none detected, after 20 s), the customer ends it, confirms it on the
 * checklist screen, and the video goes to the bank's request before the address goes back.
 * The device under CameraX's recorder is [RecorderStandIn].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecorderStandIn::class], instrumentedPackages = ["androidx.camera.video"])
class PickFaceVideoTest : BankServerTest() {

    private val photo by lazy { File.createTempFile("page", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }

    private fun picked(screen: Fragment, requestCode: Int, extra: String, path: String = photo) =
        screen.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(extra, path))

    /** The national card change up to the bank's request for a face video: the screen that asked, and its intent. */
    private fun askedForVideo(token: String): Pair<ProfileDocumentPickBirthCertificatePhotoFragment, Intent> {
        server.addSession(token, "0499370890", "Sara", "Karimi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openGraph(R.navigation.profile_setting_graph, token)
        idleBriefly(100)
        graphHost.navController.navigate(R.id.resourceIdJF)
        awaitScreen<ProfileIdentificationInfoFragment>().binding.btnUpdateInformation.performClick()
        val type = awaitScreen<ProfileDocumentSelectNationalCardTypeFragment>()
        type.binding.firstRadio.performClick()
        type.binding.submitButton.performClick()
        val old = awaitScreen<ProfileDocumentOldNationalCardInputFragment>()
        old.binding.etnOldNationalCardReference.setText("1234567890")
        old.binding.btnSubmitOldNationalCardReference.performClick()
        val photos = awaitScreen<ProfileDocumentPickBirthCertificatePhotoFragment>()
        picked(photos, 893, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        picked(photos, 665, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        photos.binding.agreeCheckBox.isChecked = true
        photos.binding.btnSubmitNationalCardImages.performClick()
        var video: Intent? = null
        waitFor { video = shadowOf(photos.requireActivity()).nextStartedActivityForResult?.intent; video != null }
        return photos to video!!
    }

    /** PickPhotoActivity on [intent]: its extras, and the face video camera it opens for them. */
    private fun openPicker(intent: Intent): PickFaceVideoFragment {
        openGraph(R.navigation.defaultStyle)
        awaitScreen<PickFacePhotoFragment>()
        idleBriefly() // its camera's setup, posted to the preview, has run
        graphHost.requireActivity().intent.putExtras(intent)
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.pickFaceVideoFragment)
        graphHost.childFragmentManager.executePendingTransactions()
        return currentScreen() as PickFaceVideoFragment
    }

    @Test
    fun theDocumentChangesFaceVideoReachesTheBankAndGoesBackToTheCaller() {
        val (photos, intent) = askedForVideo("video-doc")
        val requestId = PickBirthCertificatePhotoFragmentArgs.fromBundle(photos.requireArguments()).requestId!!
        val caller = graphHost
        val camera = openPicker(intent)
        assertEquals("I ask to change my national card", camera.binding.subtitleText.text.toString())

        // No face is seen on a test machine: after 20 s the countdown starts, and recording with it,
        // which ends by itself after its 15 s.
        repeat(90) { if (currentScreen() !is ConfirmFaceVideoChecklistFragment) idleBriefly(1000) }

        val confirm = awaitScreen<ConfirmFaceVideoChecklistFragment>()
        val address = confirm.requireArguments().getString("EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS")!!
        assertEquals(RecorderStandIn.clip.size.toLong(), File(address).length())
        confirm.binding.button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()

        val picker = graphHost.requireActivity()
        waitFor { picker.isFinishing }
        val request = server.documentRequest(requestId)!!
        assertEquals("WAIT_FOR_VERIFY", request.get("statusType").asString)
        assertEquals(RecorderStandIn.clip.size, request.get("videoBytes").asInt)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals(address, result.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT"))

        // The caller goes on with the video's address: the change request's step screen.
        graphHost = caller
        photos.onActivityResult(1, Activity.RESULT_OK, result)
        awaitScreen<ProfileDocumentStepFragment>()
    }
}
