/*
 * This test walks DigitalSignatureActivity from a rejected request through the new request's
 * screens up to the face video. It then checks the request's state on the server before and after
 * recordFaceVideo. The activity is built by Robolectric, and the graph is added by hand to
 * android.R.id.content and stored in graphHost. This lets awaitScreen find its screens and lets
 * recordFaceVideo return control to this activity. The picker's result is handed back with
 * receiveResult, which moves the flow on to the payment preview.
 */
package digital.neobank.features.pickPhoto

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.features.profile.digitalSignature.DigitalSignatureActivity
import digital.neobank.features.profile.digitalSignature.DigitalSignatureConfirmAndInsertUserInfoFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureEditEnglishInfoFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureEnterTransactionPinFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureInfoFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignaturePreviewPaymentDetailFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRejectReasonsFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureRejectedFragment
import digital.neobank.features.profile.digitalSignature.DigitalSignatureTermAndRulesFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A digital signature: a new request after a rejection (terms, PIN, English name, the certificate request)
 * asks for the face video of the bank's sentence; the picker records it and sends it to the request
 * (FromWhichFlow.DIGITAL_SIGNATURE), which then waits for its fee, and DigitalSignatureActivity hands the
 * result on to the fee screen.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalSignatureFaceVideoTest : FaceVideoFlowTest() {

    /**
     * After the screen appears, the extra idle gives its first loads and posted work a chance to
     * run before the test clicks anything.
     */
    private inline fun <reified F : Fragment> await(): F = awaitScreen<F>().also { idleBriefly() }

    @Test
    fun theSignaturesFaceVideoReachesItsRequestBeforeTheFee() {
        val token = "ds-video"
        server.addSession(token, "0499370818", "Sara", "Karimi")
        // This PIN must match the one typed on the PIN screen later in the test.
        server.setTransactionPin(token, "135792")
        server.addAccount(token, 31, "0132", 900000.0, null)
        server.setSignatureWage("ISSUE", 250000.0)
        // The request starts out REJECTED with a reason, so the graph opens on the rejected screen
        // and the reasons screen follows it.
        server.addSignatureRequest(token, "ds-5", "REJECTED", "The video is not clear")
        grantCamera()
        // The token has to be on the application before the activity is built, so that its
        // requests use this session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val controller = Robolectric.buildActivity(DigitalSignatureActivity::class.java).setup()
        // Assigning graphHost here is what awaitScreen reads. recordFaceVideo saves this value and
        // puts it back when the picker finishes.
        graphHost = NavHostFragment.create(R.navigation.digital_signature_graph)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()

        await<DigitalSignatureRejectedFragment>().binding.btnAction.performClick()
        await<DigitalSignatureRejectReasonsFragment>().binding.button.performClick()
        await<DigitalSignatureInfoFragment>().binding.button.performClick()
        val terms = await<DigitalSignatureTermAndRulesFragment>()
        terms.binding.checkBox.isChecked = true
        terms.binding.actionButton.performClick()
        val pin = await<DigitalSignatureEnterTransactionPinFragment>()
        pin.binding.pinField.setText("135792")
        pin.binding.confirmButton.performClick()
        // The confirm screen is awaited twice. Its first action opens the English name screen, and
        // after that screen is submitted the flow returns here, where the checkbox and action
        // button send the certificate request.
        await<DigitalSignatureConfirmAndInsertUserInfoFragment>().binding.solidActionView.performClick()
        val english = await<DigitalSignatureEditEnglishInfoFragment>()
        english.binding.nameInput.setText("Sara")
        english.binding.emailInput.setText("Karimi")
        english.binding.submitButton.performClick()
        val details = await<DigitalSignatureConfirmAndInsertUserInfoFragment>()
        details.binding.checkBox.isChecked = true
        details.binding.actionButton.performClick()

        var started: Intent? = null
        // The intent is captured in the lambda's outer variable, because waitFor only returns once
        // the activity has started the picker for a result.
        waitFor { started = shadowOf(controller.get()).nextStartedActivityForResult?.intent; started != null }
        // Before the recording, the request waits at UPLOAD_VIDEO, so the state changes that
        // follow come from the picker's upload.
        assertEquals("UPLOAD_VIDEO", server.signatureRequest(token)!!.get("statusType").asString)

        val result = recordFaceVideo(started!!)
        val sent = server.signatureRequest(token)!!
        assertEquals("WAIT_FOR_PAYMENT", sent.get("statusType").asString)
        // The server records how many bytes it received, and this must equal the size of the clip
        // that RecorderStandIn produces.
        assertEquals(androidx.camera.video.RecorderStandIn.clip.size, sent.get("videoBytes").asInt)
        shadowOf(controller.get()).receiveResult(started, Activity.RESULT_OK, result)
        await<DigitalSignaturePreviewPaymentDetailFragment>()
    }
}
