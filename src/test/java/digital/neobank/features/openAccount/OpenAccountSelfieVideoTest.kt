package digital.neobank.features.openAccount

import android.Manifest
import android.app.Application
import android.view.View
import androidx.camera.video.RecorderStandIn
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.selfi.OpenAccountOldVersionPickVideoFragment
import digital.neobank.features.openAccount.selfi.OpenAccountPickVideoPreviewFragmentArgs
import digital.neobank.features.openAccount.selfi.OpenAccountPickVideoPreviewFragment
import digital.neobank.features.openAccount.selfi.OpenAccountVideoGuidFragment
import digital.neobank.features.register.SignUpSessionStore
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The open account's selfie video step (the steps screen's selfieVideoScreen): its guide asks for the
 * camera and loads the request's sentence, the camera records it (after 20 s with no face seen, as on a
 * test machine) and the preview sends the video as the request's SELFIE_VIDEO document, then returns to
 * the steps. The device under CameraX's recorder is [RecorderStandIn].
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecorderStandIn::class], instrumentedPackages = ["androidx.camera.video"])
class OpenAccountSelfieVideoTest : BankServerTest() {

    @Test
    fun theRecordedSentenceIsSentAsTheRequestsSelfieVideo() {
        server.addSession("video-token", "0499370823", "Sara", "Karimi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The camera setting sign-in keeps from the user's configuration: CameraX.
        KoinJavaComponent.get<SignUpSessionStore>(SignUpSessionStore::class.java).setAccessToken("ANDROID_CAMERA_X")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("video-token", "req-23", "3", "NEW")
        server.updateOpenAccountRequest("video-token", "req-23",
            mapOf("openAccountStep" to "SELFIE_VIDEO", "selfieVideoStepEnabled" to true))
        openGraph(R.navigation.open_account_graph, "video-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()

        awaitScreen<OpenAccountVideoGuidFragment>().binding.button.performClick()
        // The camera records the sentence and hands the clip to the preview (no face is seen on a test
        // machine: the camera starts after its wait, and the recording ends after its time).
        repeat(90) { if (currentScreen() !is OpenAccountPickVideoPreviewFragment) idleBriefly(1000) }
        val preview = awaitScreen<OpenAccountPickVideoPreviewFragment>()
        val args = OpenAccountPickVideoPreviewFragmentArgs.fromBundle(preview.requireArguments())
        assertEquals("I, Sara Karimi, open account request req-23", args.videoSentence)
        assertArrayEquals(RecorderStandIn.clip, java.io.File(args.videoAddress).readBytes())
        preview.binding.actionButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        awaitScreen<OpenAccountStepsFragment>()

        val sent = server.openAccountDocument("req-23", "SELFIE_VIDEO")!!
        assertEquals("video/mp4", sent.get("mimeType").asString)
        assertArrayEquals(RecorderStandIn.clip, Base64.getDecoder().decode(sent.get("data").asString))
    }

    /**
     * The DEFAULT camera setting opens the old-version camera (on the camera library's stand-in, which
     * has no sensor: the video is the file it was given): it counts down, records until the customer
     * ends it, and the preview sends that video as the request's SELFIE_VIDEO document.
     */
    @Test
    fun theDefaultCameraSettingRecordsWithTheOldVersionCamera() {
        server.addSession("old-video-token", "0499370824", "Sara", "Karimi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        KoinJavaComponent.get<SignUpSessionStore>(SignUpSessionStore::class.java).setAccessToken("DEFAULT")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("old-video-token", "req-24", "3", "NEW")
        server.updateOpenAccountRequest("old-video-token", "req-24",
            mapOf("openAccountStep" to "SELFIE_VIDEO", "selfieVideoStepEnabled" to true))
        openGraph(R.navigation.open_account_graph, "old-video-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        steps.binding.confirmButton.performClick()
        // The old-version camera lays its face frame out again on every layout pass (its global layout
        // listener); frames come at their interval, as on a device, rather than one right after another.
        ShadowChoreographer.setPaused(true)
        awaitScreen<OpenAccountVideoGuidFragment>().binding.button.performClick()

        val camera = awaitScreen<OpenAccountOldVersionPickVideoFragment>()
        assertEquals("I, Sara Karimi, open account request req-24", camera.binding.textTwo.text.toString())
        // The countdown plays (once its animation has loaded), then the finish button shows while the camera records.
        waitFor { camera.binding.animationView.composition != null }
        idleBriefly(200)
        // The test host's window is not shown (GONE), which keeps an animation's drawable paused: it is told
        // it shows, as on a screen.
        camera.binding.animationView.drawable.setVisible(true, false)
        repeat(10) { if (camera.binding.primaryButton.visibility != View.VISIBLE) idleBriefly(1000) }
        assertEquals(View.VISIBLE, camera.binding.primaryButton.visibility)
        assertEquals(true, camera.binding.cameraView.isTakingVideo)
        camera.binding.primaryButton.performClick()

        val preview = awaitScreen<OpenAccountPickVideoPreviewFragment>()
        val args = OpenAccountPickVideoPreviewFragmentArgs.fromBundle(preview.requireArguments())
        assertEquals("I, Sara Karimi, open account request req-24", args.videoSentence)
        val video = java.io.File(args.videoAddress)
        assertEquals(true, video.exists())
        preview.binding.actionButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        awaitScreen<OpenAccountStepsFragment>()

        val sent = server.openAccountDocument("req-24", "SELFIE_VIDEO")!!
        assertEquals("video/mp4", sent.get("mimeType").asString)
        assertArrayEquals(video.readBytes(), Base64.getDecoder().decode(sent.get("data").asString))
    }
}
