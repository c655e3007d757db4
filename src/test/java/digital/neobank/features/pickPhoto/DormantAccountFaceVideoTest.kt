/*
 * This test starts the dormant account's reactivation from the home tab, confirms the dialog,
 * enters the code the server issued and records the face video. The home layout is set to a single
 * BANK_ACCOUNT_DETAILS section, and the only account has core status DORMANT. The picker is opened
 * by the main activity, so its started intent is read from that activity's shadow. The request id
 * nested in the intent is then used to look up the upload on the server, both before and after
 * recordFaceVideo.
 */
package digital.neobank.features.pickPhoto

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import digital.neobank.R
import digital.neobank.features.home.DormantAccountVerifyOtpFragment
import digital.neobank.features.home.HomeFragment
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A dormant account's reactivation from the home tab: its dialog texts a code and opens the code screen, whose
 * verified code leads to the face video; the picker records it and sends it to the reactivation request
 * (FromWhichFlow.REACTIVE_DORMANT_ACCOUNT), and the flow goes back to the home.
 */
@RunWith(RobolectricTestRunner::class)
class DormantAccountFaceVideoTest : FaceVideoFlowTest() {

    @Test
    fun theReactivationsFaceVideoReachesItsRequest() {
        server.addSession("dormant-video", "0499370857", "Reza", "Moradi")
        server.setMobileNumber("dormant-video", "09121234570") // every customer has one; the code screen masks it
        server.addAccount("dormant-video", 9L, "5550002", 0.0, null, coreStatus = "DORMANT")
        server.homeLayout = JsonObject().apply {
            addProperty("id", 1)
            addProperty("name", "app-home")
            add("sections", com.google.gson.Gson().toJsonTree(listOf(mapOf("viewType" to "BANK_ACCOUNT_DETAILS", "id" to 1))))
        }
        grantCamera()
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "dormant-video"
        graphHost = MainGraphHost.open()
        // With resumed = false the test does not wait for the home to be resumed, because the
        // dialog may cover it.
        val home = awaitScreen<HomeFragment>(resumed = false)
        // The test waits for the dialog whose title is the dormant_account string, since the
        // latest dialog may still be some other dialog.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.txtOptionalDialogTitle)
            ?.text?.toString() == home.getString(R.string.dormant_account) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()

        // The code is texted as the code screen opens.
        val code = awaitScreen<DormantAccountVerifyOtpFragment>(resumed = false)
        // All three must hold before the code is typed: the server has issued the code, the view
        // model has its response, and no load is in progress.
        waitFor { server.dormantOtp("dormant-video") != null && code.viewModel.createOtpResponse.value != null &&
            code.viewModel.progressFlag.value != true }
        idleBriefly()
        assertNotNull(code.viewModel.createOtpResponse.value)
        // The code is read back from the server's own record, so the test needs no texting.
        code.otpComponent.setPinCode(server.dormantOtp("dormant-video")!!)
        idleBriefly()
        assertEquals(true, code.binding.btnUnDormantAccount.isEnabled)
        code.binding.btnUnDormantAccount.performClick()

        val caller = shadowOf(graphHost.requireActivity())
        var started: Intent? = null
        waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }
        // The request id sits in the bundle under EXTRA_FROM_WHICH_FLOW, under the key
        // ECTERA_REQUEST_ID exactly as spelled, and the server files the video under this id.
        val requestId = started!!.getBundleExtra("EXTRA_FROM_WHICH_FLOW")!!.getString("ECTERA_REQUEST_ID")!!
        // Before the recording nothing has been uploaded for this id, so the upload checked after
        // it must come from the picker.
        assertNull(server.uploadedVideo(requestId))

        val result = recordFaceVideo(started!!)
        assertNotNull(server.uploadedVideo(requestId)!!.get("content").asString)
        caller.receiveResult(started, Activity.RESULT_OK, result)
        // Receiving the result moves the caller's graph back to the main page. This wait covers
        // navigation that is posted and not done at once.
        waitFor { graphHost.navController.currentDestination?.id == R.id.mainPageDestination }
        assertEquals(R.id.mainPageDestination, graphHost.navController.currentDestination!!.id)
    }
}
