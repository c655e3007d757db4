/*
 * Checks the other documents page against the test bank server. choose opens resH50, opens the
 * kind picker from the document field and confirms a kind in the dialog. Each test then delivers
 * photos straight to the pick screen's onActivityResult, ticks its agreement box, submits, and
 * reads the request the server recorded. The request is found through the screen's requestId
 * argument, or for the drugstore licence through the step screen's view model.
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
import digital.neobank.features.profile.document.deaf.ProfileDocumentPickDeafCardFragment
import digital.neobank.features.profile.document.drugStore.ProfileDocumentUploadDrugStoreFragment
import digital.neobank.features.profile.document.drivingLicence.ProfileDocumentPickDrivingLicencePhotoFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The other documents (the change-user-document-other page of ProfileSettingActivity's graph):
 * the customer picks a kind the bank allows, which starts its change request, sends its photos
 * and lands on the step screen, which closes back to the other documents.
 */
@RunWith(RobolectricTestRunner::class)
class OtherDocumentsTest : BankServerTest() {

    private val photo by lazy { File.createTempFile("side", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }

    /**
     * Always uses the photo extra with the temp file's path, so only the request code varies.
     */
    private fun picked(screen: Fragment, requestCode: Int) = screen.onActivityResult(
        requestCode, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", photo)
    )

    /** Opens the other documents and chooses the kind titled [title] in its list. */
    private fun choose(token: String, title: String) {
        // All three tests share this national code and differ only in their token.
        server.addSession(token, "0499370891", "Sara", "Karimi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        openGraph(R.navigation.profile_setting_graph, token)
        graphHost.navController.navigate(R.id.resH50)
        val other = awaitScreen<ProfileDocumentOtherFragment>()
        // Clicking before the field's listener is set would do nothing, so the test waits for the
        // listener first.
        waitFor { other.binding.etOtherDocument.hasOnClickListeners() }
        other.binding.etOtherDocument.performClick()
        // The first tap picks the kind by its shown title, and the second confirms with the
        // home_confirm string.
        tapInDialog(title)
        tapInDialog(other.getString(R.string.home_confirm))
    }

    private fun requestOf(screen: Fragment) = server.documentRequest(screen.requireArguments().getString("requestId")!!)!!

    /**
     * A set of documentInfoType values, so order and duplicates are ignored.
     */
    private fun sentTypes(screen: Fragment) =
        requestOf(screen).getAsJsonArray("documents").map { it.asJsonObject.get("documentInfoType").asString }.toSet()

    @Test
    fun theDrivingLicencesTwoSidesWaitForReview() {
        choose("doc-licence", "Driving licence")
        val licence = awaitScreen<ProfileDocumentPickDrivingLicencePhotoFragment>()
        // The two sides arrive as results 344 and 355.
        picked(licence, 344)
        picked(licence, 355)
        licence.binding.checkBox.isChecked = true
        licence.binding.actionButton.performClick()

        // Closing the step screen must return to the other documents, which are awaited at the
        // end.
        awaitScreen<ProfileDocumentStepFragment>().handleRightClick()
        // Each requestOf call reads the server again.
        assertEquals("DRIVER_LICENCE", requestOf(licence).get("flowType").asString)
        assertEquals(setOf("DRIVER_LICENCE_FRONT", "DRIVER_LICENCE_BACK"), sentTypes(licence))
        assertEquals("WAIT_FOR_VERIFY", requestOf(licence).get("statusType").asString)
        awaitScreen<ProfileDocumentOtherFragment>()
    }

    @Test
    fun theDisabilityCardsPhotoWaitsForReview() {
        choose("doc-deaf", "Disability document")
        val card = awaitScreen<ProfileDocumentPickDeafCardFragment>()
        // A single result, with request code 665.
        picked(card, 665)
        card.binding.checkBox.isChecked = true
        card.binding.btnSubmitVerifySignature.performClick()

        awaitScreen<ProfileDocumentStepFragment>()
        assertEquals("DISABILITY_DOCUMENT", requestOf(card).get("flowType").asString)
        assertEquals(setOf("DISABILITY_DOCUMENT"), sentTypes(card))
    }

    @Test
    fun aDrugstoreLicencesPagesGoToTheBank() {
        choose("doc-drugstore", "Drugstore licence")
        val licence = awaitScreen<ProfileDocumentUploadDrugStoreFragment>()
        val rows = licence.binding.rcDocs
        // Waits until both page rows are bound.
        waitFor { rows.childCount == 2 }
        // For each of the two rows, that row's pick button is clicked, the test idles briefly, and
        // a result with request code 344 is delivered. Both pages use the same code.
        repeat(2) { page ->
            rows.getChildAt(page).findViewById<android.view.View>(R.id.btnPickFrontDrivingLicenceImage)!!.performClick()
            idleBriefly()
            picked(licence, 344)
        }
        // Clicking toggles the box, so it must start unchecked to end up ticked.
        licence.binding.optionCheckBox.performClick()
        licence.binding.btnSubmit.performClick()

        val step = awaitScreen<ProfileDocumentStepFragment>()
        // The request id comes from the step screen's view model, not from a requestId argument.
        val request = server.documentRequest(step.viewModel.pickedDocumentId!!)!!
        assertEquals("DRUGSTORE_LICENCE", request.get("flowType").asString)
        assertEquals(setOf("DRUGSTORE_LICENCE_1", "DRUGSTORE_LICENCE_2"), request.getAsJsonArray("documents")
            .map { it.asJsonObject.get("documentInfoType").asString }.toSet())
    }
}
