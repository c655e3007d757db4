package digital.neobank.features.profile.document.drugStore

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.document.ProfileDocumentOtherFragment
import digital.neobank.features.profile.document.ProfileDocumentPasswordInputFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A drugstore licence the bank holds (the other documents page of ProfileSettingActivity's graph):
 * its row opens the confirm screen, whose button asks for the sign-in password before the
 * documents are shown again.
 */
@RunWith(RobolectricTestRunner::class)
class HeldDrugstoreLicenceTest : BankServerTest() {

    @Test
    fun theVerifiedLicencesRowAsksThePasswordFirst() {
        val password = "Karimi#1404"
        server.addSession("held-drugstore", "0499370893", "Sara", "Karimi")
        server.addCustomer("0499370893", password)
        server.addReviewedDocumentRequest("held-drugstore", "DRUGSTORE_LICENCE", "VERIFIED")
        openGraph(R.navigation.profile_setting_graph, "held-drugstore")
        graphHost.navController.navigate(R.id.resH50)

        val other = awaitScreen<ProfileDocumentOtherFragment>()
        val list = other.binding.uploadedList
        waitFor { other.viewModel.rootLiveData.value != null && other.viewModel.progressFlag.value != true }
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
        step.binding.submitButton.performClick()
        waitFor { currentScreen() is ProfileDocumentOtherFragment && currentScreen() !== other }
    }
}
