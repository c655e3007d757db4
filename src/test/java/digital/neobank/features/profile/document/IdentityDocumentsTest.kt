/*
 * Checks, against the test bank server, that a customer can start changing an identity document
 * from the documents list and send its photos. tapRow opens the settings graph at the list and
 * taps a row by its title. Each test then feeds picked files to the pick screen through picked,
 * ticks the agreement box and submits. For the signature and the birth certificate, the submit
 * then starts PickPhotoActivity for a face video; that intent is caught from Robolectric's shadow
 * activity before the video result is fed back. Each test reads the recorded request through the
 * pick screen's requestId argument.
 */
package digital.neobank.features.profile.document

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.pickPhoto.PickPhotoActivity
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentBirthCertificateFragment
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentBirthCertificateTypeFragment
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentPickBirthCertificatePhotoFragment
import digital.neobank.features.profile.document.passport.ProfileDocumentPickPassportPhotoFragment
import digital.neobank.features.profile.document.signature.ProfileDocumentPickSignaturePhotoFragment
import digital.neobank.features.profile.document.signature.ProfileDocumentSignatureFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The identity documents (the change-user-document page of ProfileSettingActivity's graph): a
 * document the customer may change starts its change request from its row (a verified card from
 * its own screen), its photos are sent for it, and the step screen closes back to the documents.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityDocumentsTest : BankServerTest() {

    /**
     * A three-byte temp file passed as every picked photo. It is lazy, so it is created on first
     * use, once per test instance.
     */
    private val photo by lazy { File.createTempFile("page", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }

    /**
     * Feeds a result as if a picker had returned RESULT_OK. The extra defaults to the photo key
     * and the path to photo; the face video calls override both and use request code 1.
     */
    private fun picked(screen: Fragment, requestCode: Int, extra: String = "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", path: String = photo) =
        screen.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(extra, path))

    /** Opens the documents and taps the row titled [title]. */
    private fun tapRow(token: String, title: String) {
        // Every test uses the same national code, and only the token differs.
        server.addSession(token, "0499370892", "Sara", "Karimi")
        // Camera and audio are both granted through the shadow application, so checks for either
        // report granted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openGraph(R.navigation.profile_setting_graph, token)
        graphHost.navController.navigate(R.id.resourceIdS50)
        val documents = awaitScreen<ProfileDocumentFragment>()
        val list = documents.binding.documentsList
        // Only ViewGroup rows can match. A row matches when its texts include the exact title, and
        // the first such row wins.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v ->
            (v as? android.view.ViewGroup)?.let { g -> textsOf(g).contains(title) } == true
        }
        // Forces a measure and layout on each poll so the rows exist to be searched.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); row() != null }
        row()!!.performClick()
    }

    private fun textsOf(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Looks up the server's recorded request by the screen's requestId argument. Each !! fails the
     * test if the argument or the request is missing.
     */
    private fun requestOf(screen: Fragment) = server.documentRequest(screen.requireArguments().getString("requestId")!!)!!

    @Test
    fun thePassportsPhotoWaitsForReview() {
        // The passport row leads straight to the photo picker, with no current-document screen in
        // between.
        tapRow("doc-passport", "Passport")
        val passport = awaitScreen<ProfileDocumentPickPassportPhotoFragment>()
        // Request code 665, with the default photo extra.
        picked(passport, 665)
        passport.binding.agreeCheckBox.isChecked = true
        passport.binding.btnSubmit.performClick()

        // Closing the step screen with its right action must return to the documents list, which
        // is awaited at the end.
        awaitScreen<ProfileDocumentStepFragment>().handleRightClick()
        val request = requestOf(passport)
        assertEquals("PASSPORT", request.get("flowType").asString)
        // Exactly one document, PASSPORT.
        assertEquals(listOf("PASSPORT"), request.getAsJsonArray("documents").map { it.asJsonObject.get("documentInfoType").asString })
        awaitScreen<ProfileDocumentFragment>()
    }

    @Test
    fun theSignaturesPhotoThenTheFaceVideoTheBankAsksFor() {
        tapRow("doc-signature", "Signature")
        awaitScreen<ProfileDocumentSignatureFragment>().binding.btnChangeDoc.performClick() // the verified signature's screen
        val signature = awaitScreen<ProfileDocumentPickSignaturePhotoFragment>()
        picked(signature, 665)
        signature.binding.agreeCheckBox.isChecked = true
        signature.binding.btnSubmitVerifySignature.performClick()
        var video: Intent? = null
        // Polls the shadow activity for the next activity started for result. The call removes the
        // entry it returns and the lambda keeps it in video, so the loop ends on the first such
        // start after submit.
        waitFor { video = shadowOf(signature.requireActivity()).nextStartedActivityForResult?.intent; video != null }

        assertEquals(PickPhotoActivity::class.java.name, video!!.component!!.className)
        assertEquals("This is my signature for the bank", video!!.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION"))
        val request = requestOf(signature)
        assertEquals("USER_SIGNATURE", request.get("flowType").asString)
        // Only the first sent document is checked, and it is recorded before the video result is
        // fed back.
        assertEquals("SIGNATURE_PHOTO", request.getAsJsonArray("documents")[0].asJsonObject.get("documentInfoType").asString)
        // Feeding the video back with request code 1 and its own extra is what moves the flow on
        // to the step screen.
        picked(signature, 1, "EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "video.mp4")
        awaitScreen<ProfileDocumentStepFragment>()
    }

    @Test
    fun aNewBirthCertificatesPagesThenTheFaceVideo() {
        tapRow("doc-birth", "Birth certificate")
        awaitScreen<ProfileDocumentBirthCertificateFragment>().binding.btnChangeDoc.performClick()
        val type = awaitScreen<ProfileDocumentBirthCertificateTypeFragment>()
        // Chooses the new birth certificate option before the type is submitted.
        type.binding.groupNewBirthCertificate.performClick()
        type.binding.btnSubmitBirthCertificateType.performClick()

        val pages = awaitScreen<ProfileDocumentPickBirthCertificatePhotoFragment>()
        // Two results, with request codes 893 and 665, carry the same photo path. Both arrive
        // before submit.
        picked(pages, 893)
        picked(pages, 665)
        pages.binding.agreeCheckBox.isChecked = true
        pages.binding.btnSubmitNationalCardImages.performClick()
        var video: Intent? = null
        waitFor { video = shadowOf(pages.requireActivity()).nextStartedActivityForResult?.intent; video != null }
        assertEquals("I ask to change my birth certificate", video!!.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION"))
        val request = requestOf(pages)
        assertEquals("BIRTH_CERT", request.get("flowType").asString)
        // Compared as sets, so the order in which the two pages were sent does not matter.
        assertEquals(setOf("BIRTH_CERTIFICATE_FIRST", "BIRTH_CERTIFICATE_DESC"),
            request.getAsJsonArray("documents").map { it.asJsonObject.get("documentInfoType").asString }.toSet())

        picked(pages, 1, "EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "video.mp4")
        awaitScreen<ProfileDocumentStepFragment>().handleRightClick()
        awaitScreen<ProfileDocumentFragment>()
    }
}
