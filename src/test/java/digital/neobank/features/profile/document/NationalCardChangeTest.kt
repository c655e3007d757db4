/*
 * Walks the national card change from the identification details screen, with the test bank server
 * recording the change request. openCardType opens the settings graph at resourceIdJF, presses the
 * update button and returns the card-type screen. Its first radio leads to the old card's receipt
 * number and its second to the smart card's serial. Each path ends on the birth certificate photo
 * screen, whose requestId argument is read through its Safe Args class in requestOf to find the
 * recorded request. The last test goes back from the card photos to the serial and checks that the
 * second serial is the one stored.
 */
package digital.neobank.features.profile.document

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.birthcertificate.PickBirthCertificatePhotoFragmentArgs
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.pickPhoto.PickPhotoActivity
import digital.neobank.features.profile.ProfileIdentificationInfoFragment
import digital.neobank.features.profile.document.birthCertificate.ProfileDocumentPickBirthCertificatePhotoFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentOldNationalCardInputFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentPickNationalCardPhotoFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentSelectNationalCardTypeFragment
import digital.neobank.features.profile.document.nationalCard.ProfileDocumentSmartNationalCardInputFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Changing the national card from the identification details (the settings graph's edit-profile
 * page): the old card's receipt number starts the change request, the birth certificate's two
 * photos are sent for it, the bank's face video is asked for, and the step screen closes back to
 * the identification details. The smart card's path sends its serial number and, for the identification details,
 * goes on from the card's photos to the birth certificate's.
 */
@RunWith(RobolectricTestRunner::class)
class NationalCardChangeTest : BankServerTest() {

    private val photo by lazy { File.createTempFile("page", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }

    /**
     * Unlike the other test classes, the extra key is always passed explicitly.
     */
    private fun picked(screen: Fragment, requestCode: Int, extra: String, path: String = photo) =
        screen.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(extra, path))

    /** The identification details' update button, on the settings graph's edit-profile page. */
    private fun openCardType(token: String): ProfileDocumentSelectNationalCardTypeFragment {
        // All three tests share this national code and differ only in their token.
        server.addSession(token, "0499370890", "Sara", "Karimi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openGraph(R.navigation.profile_setting_graph, token)
        idleBriefly(100)
        graphHost.navController.navigate(R.id.resourceIdJF)
        awaitScreen<ProfileIdentificationInfoFragment>().binding.btnUpdateInformation.performClick()
        // The awaited type is inferred from the return type, so this waits for
        // ProfileDocumentSelectNationalCardTypeFragment.
        return awaitScreen()
    }

    /**
     * Reads requestId through the generated args class. The test fails if that id or the stored
     * request is null.
     */
    private fun requestOf(photos: ProfileDocumentPickBirthCertificatePhotoFragment) =
        server.documentRequest(PickBirthCertificatePhotoFragmentArgs.fromBundle(photos.requireArguments()).requestId!!)!!

    @Test
    fun theOldCardsReceiptAndBirthCertificatePhotosGoToTheBank() {
        val type = openCardType("doc-old")
        type.binding.firstRadio.performClick() // the receipt (old card) option's group
        type.binding.submitButton.performClick()
        val old = awaitScreen<ProfileDocumentOldNationalCardInputFragment>()
        // This receipt number is expected back below as melliCardReferenceNumber.
        old.binding.etnOldNationalCardReference.setText("1234567890")
        old.binding.btnSubmitOldNationalCardReference.performClick()

        val photos = awaitScreen<ProfileDocumentPickBirthCertificatePhotoFragment>()
        // Both birth certificate pages arrive, as results 893 and 665, before the agreement box is
        // ticked.
        picked(photos, 893, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        picked(photos, 665, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        photos.binding.agreeCheckBox.isChecked = true
        photos.binding.btnSubmitNationalCardImages.performClick()
        var video: Intent? = null
        // Takes the first activity started for result after submit from the shadow activity and
        // keeps it in video.
        waitFor { video = shadowOf(photos.requireActivity()).nextStartedActivityForResult?.intent; video != null }

        val request = requestOf(photos)
        // Started from the identification details, the request's flowType is IDENTIFICATION_DATA.
        assertEquals("IDENTIFICATION_DATA", request.get("flowType").asString)
        assertEquals("1234567890", request.get("melliCardReferenceNumber").asString)
        // Compared as sets, so the order of the two pages is free.
        assertEquals(setOf("BIRTH_CERTIFICATE_FIRST", "BIRTH_CERTIFICATE_DESC"),
            request.getAsJsonArray("documents").map { it.asJsonObject.get("documentInfoType").asString }.toSet())
        assertEquals(PickPhotoActivity::class.java.name, video!!.component!!.className)
        assertEquals("I ask to change my national card", video!!.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION"))

        // Feeding the video back with request code 1 moves on to the step screen. Its right action
        // must return to the identification details rather than the documents list.
        picked(photos, 1, "EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "video.mp4")
        val step = awaitScreen<ProfileDocumentStepFragment>()
        step.handleRightClick()
        awaitScreen<ProfileIdentificationInfoFragment>()
    }

    @Test
    fun theSmartCardsSerialAndSidesLeadOnToTheBirthCertificate() {
        val type = openCardType("doc-smart")
        type.binding.secondRadio.performClick() // the smart card option's group
        type.binding.submitButton.performClick()
        val smart = awaitScreen<ProfileDocumentSmartNationalCardInputFragment>()
        smart.binding.etSmartNationalCardReference.setText("9988776655")
        smart.binding.btnSubmitSmartNationalCardReference.performClick()

        val card = awaitScreen<ProfileDocumentPickNationalCardPhotoFragment>()
        // The card's two sides arrive as results 344 and 355.
        picked(card, 344, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        picked(card, 355, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        card.binding.checkBox.isChecked = true
        card.binding.btnSubmitNationalCardImages.performClick()

        // for the identification details the card's sides wait for the birth certificate's pages
        val request = requestOf(awaitScreen<ProfileDocumentPickBirthCertificatePhotoFragment>())
        assertEquals("9988776655", request.get("melliCardReferenceNumber").asString)
        // get returns null for an absent member, so this requires that the request has no
        // documents field yet.
        assertEquals(null, request.get("documents"))
    }

    @Test
    fun aSerialTypedAfterComingBackFromThePhotosIsTheOneSent() {
        val type = openCardType("doc-smart-again")
        type.binding.secondRadio.performClick() // the smart card option's group
        type.binding.submitButton.performClick()
        val smart = awaitScreen<ProfileDocumentSmartNationalCardInputFragment>()
        smart.binding.etSmartNationalCardReference.setText("9988776655")
        smart.binding.btnSubmitSmartNationalCardReference.performClick()
        awaitScreen<ProfileDocumentPickNationalCardPhotoFragment>()
        // Pops the photo screen, which returns to the serial input awaited next.
        graphHost.navController.popBackStack()

        // back on the serial, another one: the card's sides go to its own request
        val again = awaitScreen<ProfileDocumentSmartNationalCardInputFragment>()
        again.binding.etSmartNationalCardReference.setText("5566778899")
        tap(again.binding.btnSubmitSmartNationalCardReference)
        val card = awaitScreen<ProfileDocumentPickNationalCardPhotoFragment>()
        picked(card, 344, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        picked(card, 355, "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        card.binding.checkBox.isChecked = true
        card.binding.btnSubmitNationalCardImages.performClick()
        val request = requestOf(awaitScreen<ProfileDocumentPickBirthCertificatePhotoFragment>())
        // The request reached after the second submit holds the second serial, not the first.
        assertEquals("5566778899", request.get("melliCardReferenceNumber").asString)
    }
}
