/*
 * Drives the profile settings graph against the test bank server to check that a document the
 * server already holds as verified can be shown and then changed. Each test seeds a reviewed
 * request of one document kind, opens the list through tapRow, taps that kind's row, chooses the
 * current document and passes the password step through enterPassword. The shown screen's view
 * model is then asked for each held side or page, and the test waits until every one has loaded
 * and progress has stopped before checking the URLs. The passport and residence tests go on to the
 * change screens and read back the request the server recorded.
 */
package digital.neobank.features.profile.document

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentBirthCertificateFragment
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentShowBirthCertPhotoFragment
import digital.neobank.features.profile.document.mileVia.ProfileDocumentAddressDocumentFragment
import digital.neobank.features.profile.document.mileVia.ProfileDocumentPickAddressPhotoFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentNationalCardFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentSelectNationalCardTypeFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentShowNationalCardPhotoFragment
import digital.neobank.features.profile.document.mileVia.ProfileDocumentShowMileViaPhotoFragment
import digital.neobank.features.profile.document.passport.ProfileDocumentPassportFragment
import digital.neobank.features.profile.document.passport.ProfileDocumentPickPassportPhotoFragment
import digital.neobank.features.profile.document.passport.ProfileDocumentShowPassportPhotoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The identity documents the bank holds (the change-user-document page of ProfileSettingActivity's
 * graph): a verified document's screen shows, after the sign-in password, the copy the bank keeps,
 * from which its change can start.
 */
@RunWith(RobolectricTestRunner::class)
class HeldDocumentsTest : BankServerTest() {

    /**
     * The customer is registered with this value in tapRow and enterPassword types it again, so
     * the password step sees a match only because both use this one field.
     */
    private val password = "Karimi#1404"
    /**
     * A three-byte temp file whose path is handed over as the picked photo. It is lazy, so it is
     * only created when the residence test first reads it, and JUnit's fresh instance per test
     * means each run gets its own file.
     */
    private val photo by lazy { java.io.File.createTempFile("residence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }

    /** Opens the documents and taps the row titled [title]. */
    private fun tapRow(token: String, nationalCode: String, title: String) {
        // The session for token and the customer with the password are both registered before the
        // graph opens under that token.
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.addCustomer(nationalCode, password)
        // Granting through Robolectric's shadow application makes permission checks for the camera
        // report it as granted, with no dialog.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        openGraph(R.navigation.profile_setting_graph, token)
        // Navigates straight to resourceIdS50; the documents list is awaited next.
        graphHost.navController.navigate(R.id.resourceIdS50)
        val documents = awaitScreen<ProfileDocumentFragment>()
        val list = documents.binding.documentsList
        // A row matches when any TextView in it, at any depth, has exactly the title as its text,
        // since contains on a List compares whole strings. The first matching row wins.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsOf(it).contains(title) }
        // The list's rows only exist once it has been laid out, so each poll measures it (spec 0
        // is UNSPECIFIED) and lays it out at 1080 by 1920 before it looks for the row.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); row() != null }
        // Waits for loading to end. The check != true passes for both false and null, unlike the
        // == false checks in the tests.
        waitFor { documents.viewModel.progressFlag.value != true }
        idleBriefly()
        // The !! fails the test here if the row is gone after the waits.
        row()!!.performClick()
    }

    /**
     * Collects the text of every TextView under v, depth first in child order. Any other leaf adds
     * nothing, so a view with no text yields an empty list.
     */
    private fun textsOf(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types the sign-in password on the password step and sends it. */
    private fun enterPassword() {
        val step = awaitScreen<ProfileDocumentPasswordInputFragment>()
        // This is the same password registered in tapRow.
        step.binding.inputField.setText(password)
        idleBriefly()
        // Submitting leads to the kind's show screen, which each test awaits next.
        tap(step.binding.submitButton)
    }

    @Test
    fun theVerifiedPassportIsShownThenItsChangeStarts() {
        // Seeds a verified PASSPORT request. The same string is then passed to tapRow as the
        // session token.
        server.addReviewedDocumentRequest("held-passport", "PASSPORT", "VERIFIED")
        tapRow("held-passport", "0499370897", "Passport")

        // btnCurrentDoc opens the held copy, and the password step comes first.
        awaitScreen<ProfileDocumentPassportFragment>().binding.btnCurrentDoc.performClick()
        enterPassword()
        val shown = awaitScreen<ProfileDocumentShowPassportPhotoFragment>()
        // The test polls this observable's value until it is set.
        val document = shown.viewModel.onlineDocument(ChangeUserDocumentInfoType.PASSPORT)
        waitFor { document.value != null && shown.viewModel.progressFlag.value == false }
        idleBriefly()
        // Only the URL's ending is checked: the held file must be named by its document type, here
        // PASSPORT.jpg.
        assertTrue(document.value!!.url!!.endsWith("/PASSPORT.jpg"))
        // The change starts from actionButton, which must be enabled once the held copy has
        // loaded.
        assertTrue(shown.binding.actionButton.isEnabled)
        shown.binding.actionButton.performClick()

        val pick = awaitScreen<ProfileDocumentPickPassportPhotoFragment>()
        // The pick screen's requestId argument names the request that clicking actionButton
        // created, and its flowType must be PASSPORT. Each !! fails the test if the argument or
        // the stored request is missing.
        assertEquals("PASSPORT", server.documentRequest(pick.requireArguments().getString("requestId")!!)!!.get("flowType").asString)
    }

    @Test
    fun theNationalCardsTwoSidesAreShownThenANewCardsTypeIsAsked() {
        // Two sides are seeded, and each is fetched separately below.
        server.addReviewedDocumentRequest("held-card", "NATIONAL_CARD", "VERIFIED",
            documentInfoTypes = listOf("MELLI_CARD_FRONT", "MELLI_CARD_BACK"))
        tapRow("held-card", "0499370900", "National card")

        awaitScreen<ProfileDocumentNationalCardFragment>().binding.btnCurrentDoc.performClick()
        enterPassword()
        val shown = awaitScreen<ProfileDocumentShowNationalCardPhotoFragment>()
        val front = shown.viewModel.onlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_FRONT)
        val back = shown.viewModel.onlineDocument(ChangeUserDocumentInfoType.MELLI_CARD_BACK)
        // Both sides must have loaded and progress must read false, not merely non-null, before
        // the URLs are checked.
        waitFor { front.value != null && back.value != null && shown.viewModel.progressFlag.value == false }
        idleBriefly()
        assertTrue(front.value!!.url!!.endsWith("/MELLI_CARD_FRONT.jpg"))
        assertTrue(back.value!!.url!!.endsWith("/MELLI_CARD_BACK.jpg"))
        // isShown requires the button and every ancestor to be visible. Clicking it leads to the
        // card-type choice for a new card.
        assertTrue(shown.binding.btnSubmitNationalCardImages.isShown)
        shown.binding.btnSubmitNationalCardImages.performClick()
        awaitScreen<ProfileDocumentSelectNationalCardTypeFragment>()
    }

    @Test
    fun theBirthCertificatesTwoPagesAreShown() {
        server.addReviewedDocumentRequest("held-birth", "BIRTH_CERT", "VERIFIED",
            documentInfoTypes = listOf("BIRTH_CERTIFICATE_FIRST", "BIRTH_CERTIFICATE_DESC"))
        tapRow("held-birth", "0499370898", "Birth certificate")

        awaitScreen<ProfileDocumentBirthCertificateFragment>().binding.btnCurrentDoc.performClick()
        enterPassword()
        val shown = awaitScreen<ProfileDocumentShowBirthCertPhotoFragment>()
        val first = shown.viewModel.onlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST)
        val desc = shown.viewModel.onlineDocument(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC)
        waitFor { first.value != null && desc.value != null && shown.viewModel.progressFlag.value == false }
        // This test stops after the URL checks and starts no change.
        assertTrue(first.value!!.url!!.endsWith("/BIRTH_CERTIFICATE_FIRST.jpg"))
        assertTrue(desc.value!!.url!!.endsWith("/BIRTH_CERTIFICATE_DESC.jpg"))
    }

    @Test
    fun theResidenceDocumentIsShown() {
        server.addReviewedDocumentRequest("held-residence", "RESIDENCE_DOCUMENT", "VERIFIED")
        tapRow("held-residence", "0499370899", "Residence document")

        awaitScreen<ProfileDocumentAddressDocumentFragment>().binding.btnCurrentDoc.performClick()
        enterPassword()
        // The residence document's held copy is shown by ProfileDocumentShowMileViaPhotoFragment.
        val shown = awaitScreen<ProfileDocumentShowMileViaPhotoFragment>()
        val document = shown.viewModel.onlineDocument(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT)
        waitFor { document.value != null && shown.viewModel.progressFlag.value == false }
        assertTrue(document.value!!.url!!.endsWith("/RESIDENCE_DOCUMENT.jpg"))
        assertTrue(shown.binding.actionButton.isEnabled)
        shown.binding.actionButton.performClick()

        // A new residence document: its photo goes to the bank for the new request, which waits for review.
        val pick = awaitScreen<ProfileDocumentPickAddressPhotoFragment>()
        // Delivers the photo as if the picker had returned RESULT_OK, calling onActivityResult
        // directly with request code 344 and the temp file's path.
        pick.onActivityResult(344, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", photo))
        // The agreement box is ticked in code, and the assertion then requires submit to be
        // enabled once both the photo and the box are set.
        pick.binding.checkBox.isChecked = true
        assertTrue(pick.binding.btnSubmitAddressDocuments.isEnabled)
        pick.binding.btnSubmitAddressDocuments.performClick()
        // The step screen appearing shows that the submit has finished, so the request is read
        // only after it.
        awaitScreen<ProfileDocumentStepFragment>()
        val request = server.documentRequest(pick.requireArguments().getString("requestId")!!)!!
        assertEquals("RESIDENCE_DOCUMENT", request.get("flowType").asString)
        // Exactly one document, of type RESIDENCE_DOCUMENT. The list comparison also fails on a
        // duplicate.
        assertEquals(listOf("RESIDENCE_DOCUMENT"), request.getAsJsonArray("documents").map { it.asJsonObject.get("documentInfoType").asString })
        // The new request waits for review rather than being verified.
        assertEquals("WAIT_FOR_VERIFY", request.get("statusType").asString)
    }
}
