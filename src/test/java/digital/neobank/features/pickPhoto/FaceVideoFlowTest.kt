package digital.neobank.features.pickPhoto

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.camera.video.RecorderStandIn
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A flow that ends at the face video: the caller starts PickPhotoActivity, whose camera records (the device
 * under CameraX's recorder is [RecorderStandIn]) and whose checklist uploads the confirmed video for the
 * caller's flow before handing its address back.
 */
@Config(shadows = [RecorderStandIn::class], instrumentedPackages = ["androidx.camera.video"])
abstract class FaceVideoFlowTest : BankServerTest() {

    protected fun grantCamera() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * PickPhotoActivity as [started] opens it (its graph hosted by hand: LaunchGuard keeps the activity's own
     * screen; the activity swaps the graph's start for the face video camera): with no face seen the camera
     * records after 20 s and stops after its 15 s; the customer confirms the video on the checklist. Returns
     * the picker's result, once it has finished; [graphHost] is the caller's again.
     */
    protected fun recordFaceVideo(started: Intent): Intent {
        assertEquals(PickPhotoActivity::class.java.name, started.component!!.className)
        val caller = graphHost
        openGraph(R.navigation.defaultStyle)
        awaitScreen<PickFacePhotoFragment>()
        idleBriefly() // its camera's setup, posted to the preview, has run
        graphHost.requireActivity().intent.putExtras(started)
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.pickFaceVideoFragment)
        graphHost.childFragmentManager.executePendingTransactions()
        repeat(90) { if (currentScreen() !is ConfirmFaceVideoChecklistFragment) idleBriefly(1000) }

        val confirm = awaitScreen<ConfirmFaceVideoChecklistFragment>()
        assertEquals(true, confirm.binding.button.isEnabled)
        confirm.binding.button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        val picker = graphHost.requireActivity()
        waitFor { picker.isFinishing }
        graphHost = caller
        return shadowOf(picker).resultIntent
    }
}
