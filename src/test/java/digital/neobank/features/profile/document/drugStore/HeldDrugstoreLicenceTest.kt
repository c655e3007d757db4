package digital.neobank.features.profile.document.drugStore

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.document.ProfileDocumentOtherFragment
import digital.neobank.features.profile.document.ProfileDocumentPasswordInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A drugstore licence the bank holds (the other documents page of ProfileSettingActivity's graph):
 * its row opens the confirm screen, whose button asks for the sign-in password before its pages
 * are shown, from which their replacement starts.
 */
@RunWith(RobolectricTestRunner::class)
class HeldDrugstoreLicenceTest : BankServerTest() {

    @Test
    fun theVerifiedLicencesPagesAreShownAfterThePasswordThenReplaced() {
        val password = "Karimi#1404"
        server.addSession("held-drugstore", "0499370893", "Sara", "Karimi")
        server.addCustomer("0499370893", password)
        val held = server.addReviewedDocumentRequest("held-drugstore", "DRUGSTORE_LICENCE", "VERIFIED",
            documentInfoTypes = listOf("DRUGSTORE_LICENCE_1", "DRUGSTORE_LICENCE_2"))
        openGraph(R.navigation.profile_setting_graph, "held-drugstore")
        graphHost.navController.navigate(R.id.resH50)

        val other = awaitScreen<ProfileDocumentOtherFragment>()
        val list = other.binding.uploadedList
        waitFor { other.viewModel.allowedDocumentTypesState.value != null && other.viewModel.progressFlag.value != true }
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount == 1 }
        idleBriefly()
        list.getChildAt(0).performClick()

        val confirm = awaitScreen<ProfileDocumentConfirmUploadDrugStoreFragment>()
        assertEquals("Confirm uploading your Drugstore licence", confirm.binding.title.text.toString())
        confirm.binding.button.performClick()

        val step = awaitScreen<ProfileDocumentPasswordInputFragment>()
        assertEquals("DRUGSTORE_LICENCE", step.requireArguments().getString("documentType"))
        step.binding.inputField.setText(password)
        idleBriefly()
        tap(step.binding.submitButton)

        // The two pages the bank holds; their replacement starts a new request of the kind and opens its pages.
        val pages = awaitScreen<ProfileDocumentSeeDrugStoreDocFragment>()
        val rows = pages.binding.rcDocs
        waitFor { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); rows.childCount == 2 && pages.viewModel.progressFlag.value != true }
        assertEquals(2, rows.childCount)
        idleBriefly()
        pages.binding.footerText.performClick()
        val upload = awaitScreen<ProfileDocumentUploadDrugStoreFragment>()
        val request = upload.viewModel.pickedDocumentId!!
        assertNotEquals(held, request)
        assertEquals("DRUGSTORE_LICENCE", server.documentRequest(request)!!.get("flowType").asString)
    }
}
