/*
 * Checks the reviewed documents on the other-documents page of the profile settings graph against
 * the test bank server. Each test has the server hold a reviewed request. tapUploaded then opens
 * the page and clicks the listed document by its title, which opens a reasons screen for a
 * rejected document or the document's own screen for a verified one. requestOf reads the requestId
 * argument a pick screen was opened with and fetches that request from the server, so a test can
 * check the change request a repair started. The password screen is tried with the customer's
 * stored password, with another one, and with both in turn.
 */
package digital.neobank.features.profile.document

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.profile.document.deaf.ProfileDocumentConfirmedDeafCardFragment
import digital.neobank.features.profile.document.deaf.ProfileDocumentPickDeafCardFragment
import digital.neobank.features.profile.document.deaf.ProfileDocumentShowDeafCardFragment
import digital.neobank.features.profile.document.drivingLicence.ProfileDocumentDrivingLicenceFragment
import digital.neobank.features.profile.document.drivingLicence.ProfileDocumentPickDrivingLicencePhotoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The other documents the bank has reviewed (the change-user-document-other page of
 * ProfileSettingActivity's graph): a rejected one shows the reviewers' comments and its repair
 * starts a new change request; a verified one opens its own screen, which changes it or, after the
 * sign-in password, shows the copy the bank holds.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentReviewTest : BankServerTest() {

    /** Opens the other documents and taps the uploaded document titled [title]. */
    private fun tapUploaded(token: String, nationalCode: String, title: String) {
        // The camera permission is granted before the page opens, ahead of the photo pick screens
        // the flows reach.
        server.addSession(token, nationalCode, "Sara", "Karimi")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        openGraph(R.navigation.profile_setting_graph, token)
        graphHost.navController.navigate(R.id.resH50)
        val other = awaitScreen<ProfileDocumentOtherFragment>()
        val list = other.binding.uploadedList
        // Finds the first list child that has any text equal to title, or returns null.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsOf(it).contains(title) }
        // The list is measured and laid out inside the poll so its rows exist before the search.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); row() != null }
        // Clicks only after the page's progress flag has cleared, so the tap is not made while the
        // page is still loading.
        waitFor { other.viewModel.progressFlag.value != true }
        idleBriefly()
        row()!!.performClick()
    }

    /**
     * Collects, depth first, the text of every TextView under v; other views add nothing.
     */
    private fun textsOf(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws if the screen has no requestId argument or the server has no request with that id.
     */
    private fun requestOf(screen: androidx.fragment.app.Fragment) =
        server.documentRequest(screen.requireArguments().getString("requestId")!!)!!

    @Test
    fun aRejectedDisabilityCardsReasonsAndItsRepair() {
        server.addReviewedDocumentRequest("review-rejected", "DISABILITY_DOCUMENT", "REJECTED", listOf("The photo is blurred"))
        tapUploaded("review-rejected", "0499370893", "Disability document")

        val reasons = awaitScreen<ProfileDocumentRejectedReasonFragment>()
        val comments = reasons.binding.itemsRecyclerView
        // Exactly one comment row is expected: the single comment the server was given.
        waitFor { comments.measure(0, 0); comments.layout(0, 0, 1080, 1920); comments.childCount == 1 }
        assertTrue(textsOf(comments.getChildAt(0)).contains("The photo is blurred"))
        assertEquals(reasons.getString(R.string.resourceIdDisabilityTitle), reasons.binding.descriptionTextView.text.toString())
        assertTrue(reasons.binding.primaryButton.isEnabled)
        reasons.binding.primaryButton.performClick()

        val card = awaitScreen<ProfileDocumentPickDeafCardFragment>()
        // The repair opens the card pick screen with a new DISABILITY_DOCUMENT request still at
        // UPLOAD_DOCUMENT.
        assertEquals("DISABILITY_DOCUMENT", requestOf(card).get("flowType").asString)
        assertEquals("UPLOAD_DOCUMENT", requestOf(card).get("statusType").asString)
    }

    @Test
    fun aVerifiedDisabilityCardIsShownAfterThePasswordThenChanged() {
        server.addCustomer("0499370894", "Karimi#1404")
        server.addReviewedDocumentRequest("review-deaf", "DISABILITY_DOCUMENT", "VERIFIED")
        tapUploaded("review-deaf", "0499370894", "Disability document")

        awaitScreen<ProfileDocumentConfirmedDeafCardFragment>().binding.secondButton.performClick()
        val password = awaitScreen<ProfileDocumentPasswordInputFragment>()
        password.binding.inputField.setText("Karimi#1404")
        idleBriefly()
        assertTrue(password.binding.submitButton.isEnabled)
        tap(password.binding.submitButton)

        val shown = awaitScreen<ProfileDocumentShowDeafCardFragment>()
        // Once the document has loaded and progress has stopped, its URL ends with the document
        // type's file and the included view is not shown.
        val document = shown.viewModel.onlineDocument(ChangeUserDocumentInfoType.DISABILITY_DOCUMENT)
        waitFor { document.value != null && shown.viewModel.progressFlag.value == false }
        idleBriefly()
        assertTrue(document.value!!.url!!.endsWith("/DISABILITY_DOCUMENT.jpg"))
        assertFalse(shown.binding.includedBinding.root.isShown)
        assertTrue(shown.binding.actionButton.isEnabled)
        // The action button starts a new change request for the same document type.
        shown.binding.actionButton.performClick()

        val card = awaitScreen<ProfileDocumentPickDeafCardFragment>()
        assertEquals("DISABILITY_DOCUMENT", requestOf(card).get("flowType").asString)
    }

    @Test
    fun aWrongPasswordShowsNoDocument() {
        server.addCustomer("0499370895", "Karimi#1404")
        server.addReviewedDocumentRequest("review-wrong", "DISABILITY_DOCUMENT", "VERIFIED")
        tapUploaded("review-wrong", "0499370895", "Disability document")

        awaitScreen<ProfileDocumentConfirmedDeafCardFragment>().binding.secondButton.performClick()
        val password = awaitScreen<ProfileDocumentPasswordInputFragment>()
        password.binding.inputField.setText("Another#1404")
        idleBriefly()
        tap(password.binding.submitButton)
        // A wrong password sets the wrong-password error, disables the submit button and keeps the
        // password screen showing.
        waitFor { password.binding.inputLayout.error != null }
        assertEquals(password.getString(R.string.wrongPassword), password.binding.inputLayout.error.toString())
        assertFalse(password.binding.submitButton.isEnabled)
        assertTrue(currentScreen() is ProfileDocumentPasswordInputFragment)
    }

    @Test
    fun aWrongPasswordThenTheRightOneShowsTheDocument() {
        server.addCustomer("0499370896", "Karimi#1404")
        server.addReviewedDocumentRequest("review-retry", "DISABILITY_DOCUMENT", "VERIFIED")
        tapUploaded("review-retry", "0499370896", "Disability document")

        awaitScreen<ProfileDocumentConfirmedDeafCardFragment>().binding.secondButton.performClick()
        val password = awaitScreen<ProfileDocumentPasswordInputFragment>()
        password.binding.inputField.setText("Another#1404")
        idleBriefly()
        tap(password.binding.submitButton)
        waitFor { password.binding.inputLayout.error != null }
        password.binding.inputField.setText("Karimi#1404")
        // The longer idle lets the screen settle after the error and the new text before the
        // submit is tapped.
        idleBriefly(600)
        // an exception on the main thread while the right password's answer is handled is kept
        var crash: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Any uncaught exception is captured while the right password is submitted. The previous
        // handler is restored in finally so later code runs with it again.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
        try {
            tap(password.binding.submitButton)
            awaitScreen<ProfileDocumentShowDeafCardFragment>()
            idleBriefly()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // No exception may have been captured, and the document screen must be showing.
        assertNull(crash)
        assertTrue(currentScreen() is ProfileDocumentShowDeafCardFragment)
    }

    @Test
    fun aVerifiedDrivingLicencesChangeStartsFromItsScreen() {
        // A driving licence request holds two document types, its front and its back.
        server.addReviewedDocumentRequest("review-licence", "DRIVER_LICENCE", "VERIFIED",
            documentInfoTypes = listOf("DRIVER_LICENCE_FRONT", "DRIVER_LICENCE_BACK"))
        tapUploaded("review-licence", "0499370896", "Driving licence")

        // The licence screen's confirm button starts the change; its cancel button leads to the
        // password, as the next test shows.
        awaitScreen<ProfileDocumentDrivingLicenceFragment>().binding.confirmButton.performClick()
        val licence = awaitScreen<ProfileDocumentPickDrivingLicencePhotoFragment>()
        assertEquals("DRIVER_LICENCE", requestOf(licence).get("flowType").asString)
    }

    @Test
    fun aVerifiedDrivingLicencesTwoSidesAreShownAfterThePasswordThenASideIsReplaced() {
        server.addCustomer("0499370897", "Karimi#1404")
        server.addReviewedDocumentRequest("review-licence-shown", "DRIVER_LICENCE", "VERIFIED",
            documentInfoTypes = listOf("DRIVER_LICENCE_FRONT", "DRIVER_LICENCE_BACK"))
        tapUploaded("review-licence-shown", "0499370897", "Driving licence")

        awaitScreen<ProfileDocumentDrivingLicenceFragment>().binding.cancelButton.performClick()
        val password = awaitScreen<ProfileDocumentPasswordInputFragment>()
        password.binding.inputField.setText("Karimi#1404")
        idleBriefly()
        tap(password.binding.submitButton)

        val shown = awaitScreen<ProfileDocumentShowDrivingLicencePhotoFragment>()
        // Both side URLs must be loaded and progress finished before the checks, and each URL ends
        // with its side's type.
        waitFor { shown.viewModel.frontImgUrl.value != null && shown.viewModel.backImgUrl.value != null && shown.viewModel.progressFlag.value == false }
        assertTrue(shown.viewModel.frontImgUrl.value!!.endsWith("/DRIVER_LICENCE_FRONT.jpg"))
        assertTrue(shown.viewModel.backImgUrl.value!!.endsWith("/DRIVER_LICENCE_BACK.jpg"))
        // Tapping the back card opens the photo pick with a new DRIVER_LICENCE request.
        shown.binding.vCardBack.root.performClick()

        val licence = awaitScreen<ProfileDocumentPickDrivingLicencePhotoFragment>()
        assertEquals("DRIVER_LICENCE", requestOf(licence).get("flowType").asString)
    }
}
