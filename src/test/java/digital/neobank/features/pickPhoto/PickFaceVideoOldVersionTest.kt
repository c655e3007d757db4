package digital.neobank.features.pickPhoto

import android.view.View
import digital.neobank.R
import digital.neobank.features.register.SignUpSessionStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The face video's "record again" with the DEFAULT camera setting: the checklist opens the old-version camera
 * (on the camera library's stand-in, which has no sensor: the video is the file it was given), which counts
 * down, records until the customer ends it and hands the new video to the checklist, whose confirmed address
 * goes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class PickFaceVideoOldVersionTest : FaceVideoFlowTest() {

    @Test
    fun recordingAgainWithTheDefaultSettingUsesTheOldVersionCamera() {
        server.addSession("old-camera", "0499371057", "Reza", "Ahmadi")
        grantCamera()
        KoinJavaComponent.get<SignUpSessionStore>(SignUpSessionStore::class.java).setAccessToken("DEFAULT")
        openGraph(R.navigation.defaultStyle, "old-camera")
        awaitScreen<PickFacePhotoFragment>()
        idleBriefly() // its camera's setup, posted to the preview, has run
        graphHost.requireActivity().intent.putExtra("EXTRA_PICK_FACE_VIDEO_TITLE", "Video")
            .putExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION", "I ask to reset my PIN")
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.pickFaceVideoFragment)
        repeat(90) { if (currentScreen() !is ConfirmFaceVideoChecklistFragment) idleBriefly(1000) }
        val first = awaitScreen<ConfirmFaceVideoChecklistFragment>()
        val firstVideo = first.requireArguments().getString("EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS")
        // The old-version camera lays its face frame out again on every layout pass (its global layout
        // listener); frames come at their interval, as on a device, rather than one right after another.
        ShadowChoreographer.setPaused(true)
        first.binding.secondButton.performClick()

        val camera = awaitScreen<PickFaceVideoOldVersionFragment>()
        assertEquals("I ask to reset my PIN", camera.binding.textTwo.text.toString())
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

        val confirm = awaitScreen<ConfirmFaceVideoChecklistFragment>()
        val video = confirm.requireArguments().getString("EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS")!!
        assertNotEquals(firstVideo, video)
        assertEquals(true, File(video).exists())
        confirm.binding.button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        val picker = graphHost.requireActivity()
        waitFor { picker.isFinishing }
        assertEquals(video, shadowOf(picker).resultIntent.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT"))
    }
}
