/*
 * Tests two paths from the reset-transaction-PIN chooser in the profile settings graph. In the
 * first, the video option sends a protected request with action RESET_TRANSACTION_PIN and opens
 * the video screen. That screen's pick button starts PickPhotoActivity for a result, which the
 * test delivers by hand. In the second, the server first answers WAIT_FOR_VERIFY and the dialog is
 * confirmed. The status is then switched to ACTION_EXECUTED and the option submitted again, after
 * which the first code step must be the current destination.
 */
package digital.neobank.features.profile

import android.app.Activity
import android.content.Intent
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.pickPhoto.PickPhotoActivity
import digital.neobank.features.profile.pin.ProfileResetTransactionPinStep1Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A forgotten transaction PIN, reset by a face video: the chooser's video option asks the bank for a
 * protected request, whose UPLOAD_VIDEO status opens the video screen; its button opens the face video
 * picker, whose video the screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileResetPinVideoTest : BankServerTest() {

    @Test
    fun theVideoOptionLeadsToThePickedVideo() {
        server.addSession("video-pin-token", "0499371055", "Reza", "Ahmadi")
        val host = openGraph(R.navigation.profile_setting_graph, "video-pin-token")
        idleBriefly(1000)
        host.navController.navigate(R.id.profileChooseResetTransactionPinTypeFragment)

        val chooser = awaitScreen<ProfileChooseResetTransactionPinTypeFragment>()
        chooser.binding.groupResetTransactionPinWithUploadVideo.performClick()
        chooser.binding.btnSubmitResetTransactionPinType.performClick()
        val video = awaitScreen<ForgotTransactionPinVerifyVideoFragment>()
        // Reads the action field of the server's latest protected request for this token. The !!
        // fails the test if the chooser sent none.
        assertEquals("RESET_TRANSACTION_PIN", server.lastProtectedRequest("video-pin-token")!!.get("action").asString)

        video.binding.btnPickVideo.performClick()
        val activity = shadowOf(video.requireActivity())
        // The recorded launch is taken from the shadow activity, and its intent is reused so the
        // result answers that same request.
        val picker = activity.nextStartedActivityForResult
        assertEquals(PickPhotoActivity::class.java.name, picker.intent.component!!.className)
        // The result carries the path under EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT. After idling,
        // the screen shows that path in tvVideoAddress.
        activity.receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "/data/face.mp4"))
        idleBriefly()
        assertEquals("/data/face.mp4", video.binding.tvVideoAddress.text.toString())
    }

    @Test
    fun sentAgainAfterTheWaitTheVideoOptionOpensTheCodeStepOnce() {
        server.addSession("rewait-pin-token", "0499371056", "Reza", "Ahmadi")
        val host = openGraph(R.navigation.profile_setting_graph, "rewait-pin-token")
        idleBriefly(1000)
        host.navController.navigate(R.id.profileChooseResetTransactionPinTypeFragment)
        val chooser = awaitScreen<ProfileChooseResetTransactionPinTypeFragment>()
        // This test taps the radio itself, where the first test clicks the surrounding group.
        tap(chooser.binding.uploadVideoRadio)
        // The bank first keeps the request waiting; its dialog is closed and the option sent again.
        server.setProtectedRequestStatus("rewait-pin-token", "WAIT_FOR_VERIFY")
        tap(chooser.binding.btnSubmitResetTransactionPinType)
        tapInDialog(chooser.getString(R.string.confirm))
        // The status changes only after the waiting dialog is confirmed, so the second submission
        // meets ACTION_EXECUTED.
        server.setProtectedRequestStatus("rewait-pin-token", "ACTION_EXECUTED")
        idleBriefly(1000)
        tap(chooser.binding.btnSubmitResetTransactionPinType)

        awaitScreen<ProfileResetTransactionPinStep1Fragment>()
        idleBriefly(1000)
        // After further idling, the controller must still be on the first step screen that
        // awaitScreen found.
        assertEquals(R.id.profileResetTransactionPinStep1Fragment, host.navController.currentDestination?.id)
    }
}
