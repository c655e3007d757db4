package digital.neobank.features.pickPhoto

import android.app.Activity
import android.content.Intent
import digital.neobank.R
import digital.neobank.features.profile.ForgotTransactionPinVerifyVideoFragment
import digital.neobank.features.profile.ProfileChooseResetTransactionPinTypeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A forgotten transaction PIN, reset by a face video: the video screen opens the picker with no flow of its
 * own (it sends the video itself), so the picker's checklist hands the recorded video's address straight back,
 * and the screen shows it.
 */
@RunWith(RobolectricTestRunner::class)
class ForgottenPinFaceVideoTest : FaceVideoFlowTest() {

    @Test
    fun thePickedVideoGoesBackToThePinResetScreen() {
        server.addSession("video-pin-rec", "0499371056", "Reza", "Ahmadi")
        grantCamera()
        val host = openGraph(R.navigation.profile_setting_graph, "video-pin-rec")
        idleBriefly(1000)
        host.navController.navigate(R.id.profileChooseResetTransactionPinTypeFragment)
        val chooser = awaitScreen<ProfileChooseResetTransactionPinTypeFragment>()
        chooser.binding.groupResetTransactionPinWithUploadVideo.performClick()
        assertEquals(true, chooser.binding.btnSubmitResetTransactionPinType.isEnabled)
        chooser.binding.btnSubmitResetTransactionPinType.performClick()

        val video = awaitScreen<ForgotTransactionPinVerifyVideoFragment>()
        idleBriefly()
        video.binding.btnPickVideo.performClick()
        val caller = shadowOf(video.requireActivity())
        var started: Intent? = null
        waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }

        val result = recordFaceVideo(started!!)
        val address = result.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")!!
        assertEquals(androidx.camera.video.RecorderStandIn.clip.size.toLong(), File(address).length())
        caller.receiveResult(started, Activity.RESULT_OK, result)
        idleBriefly()
        assertEquals(address, video.binding.tvVideoAddress.text.toString())
    }
}
