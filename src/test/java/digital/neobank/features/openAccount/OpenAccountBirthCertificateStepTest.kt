package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.birthCertificate.OpenAccountBirthCertificateTypeFragment
import digital.neobank.features.openAccount.birthCertificate.OpenAccountPickBirthCertificatePhotoFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The identification's birth certificate step (nothing in the tree opens it, so the test opens its destination):
 * an old certificate's two pages are sent for the request, and with no later step enabled the steps show again.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountBirthCertificateStepTest : BankServerTest() {

    @Test
    fun anOldCertificatesPagesAreSentForTheRequest() {
        server.addSession("bcs-token", "0499370877", "Mina", "Sadeghi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("bcs-token", "req-71", "3", "NEW")
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-71")
        val host = openGraph(R.navigation.open_account_graph, "bcs-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.openAccountForm.visibility == View.VISIBLE }
        host.navController.navigate(R.id.birthCertificateTypeScreen)
        val type = awaitScreen<OpenAccountBirthCertificateTypeFragment>()
        waitFor { type.viewModel.profileData.value != null }
        type.binding.radioSecond.isChecked = true
        type.binding.confirmButton.performClick()

        val photos = awaitScreen<OpenAccountPickBirthCertificatePhotoFragment>()
        assertEquals(photos.getString(R.string.birthCertificatePhotosTitle), photos.toolbarTitle)
        // The screen first asks the bank for the two pages it holds (none yet: "").
        waitFor { photos.viewModel.frontImageState.value != null && photos.viewModel.issueDateEvent.value != null }
        val first = File.createTempFile("first", ".jpg").apply { writeBytes(byteArrayOf(5)) }
        val desc = File.createTempFile("desc", ".jpg").apply { writeBytes(byteArrayOf(6)) }
        photos.onActivityResult(893, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", first.path))
        photos.onActivityResult(665, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", desc.path))
        photos.binding.agreeCheckBox.isChecked = true
        assertTrue(photos.binding.submitButton.isEnabled)
        photos.binding.submitButton.performClick()

        awaitScreen<OpenAccountStepsFragment>()
        // The steps show the request as the bank moved it on past the two pages.
        waitFor { photos.viewModel.refreshEvent.value?.openAccountStep == "CARD_DESIGN" }
        assertTrue(photos.viewModel.allowedUrls.containsAll(listOf(first.path, desc.path)))
        assertTrue(listOf("FIRST", "DESC").all { server.openAccountDocument("req-71", "BIRTH_CERTIFICATE_$it") != null })
    }
}
