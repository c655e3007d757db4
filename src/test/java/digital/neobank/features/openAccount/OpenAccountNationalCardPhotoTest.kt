/*
 * Tests the national card photos screen, reached by navigating straight to
 * identificationWithDocumentsScreen with the request id set in the repository. Both sides are
 * delivered through onActivityResult, and submit must stay disabled until both are picked and the
 * box is checked. After the upload the test polls allowedUrls for both files. It then asks the
 * view model for the back side's document URL, which must point at the request's MELLI_CARD_BACK
 * path.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.nationalCard.OpenAccountPickNationalCardPhotoFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The national card photos step of OpenAccountActivity's graph: the two sides come back from the
 * photo picker (no camera here), and submit sends both for the request once the box is checked.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountNationalCardPhotoTest : BankServerTest() {

    /**
     * Each call writes a new three-byte temp .jpg named after the side and hands its path back
     * under the given request code with RESULT_OK.
     */
    private fun picked(fragment: OpenAccountPickNationalCardPhotoFragment, code: Int, side: String) {
        val photo = File.createTempFile(side, ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        fragment.onActivityResult(code, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", photo.path))
    }

    @Test
    fun bothSidesAreSentForTheRequestOnceBothArePickedAndTheBoxIsChecked() {
        server.addSession("photo-token", "0499370812", "Reza", "Moradi")
        server.addAccountType("1", "Current account", true)
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-5")
        val host = openGraph(R.navigation.open_account_graph, "photo-token")
        idleBriefly(100)
        host.navController.navigate(R.id.identificationWithDocumentsScreen)
        idleBriefly(100)
        val photos = awaitScreen<OpenAccountPickNationalCardPhotoFragment>()
        val vm = photos.viewModel

        picked(photos, 344, "front")
        photos.binding.checkBox.isChecked = true
        // Even with the box checked, the front side alone leaves submit disabled.
        assertFalse(photos.binding.btnSubmitNationalCardImages.isEnabled)
        picked(photos, 355, "back")
        assertTrue(photos.binding.btnSubmitNationalCardImages.isEnabled)
        photos.binding.btnSubmitNationalCardImages.performClick()
        // Polls up to 200 rounds, sleeping 25 ms each, until both uploads show in allowedUrls.
        repeat(200) { if (vm.allowedUrls.size < 2) { Thread.sleep(25); idleBriefly(100) } }

        // issueDateEvent then carries the URL of the back side's document for req-5.
        vm.loadDocumentUrl(DOCUMENT_TYPE.MELLI_CARD_BACK)
        repeat(200) { if (vm.issueDateEvent.value.isNullOrEmpty()) { Thread.sleep(25); idleBriefly(100) } }
        assertTrue(vm.issueDateEvent.value!!.endsWith("/open-account/documents/req-5/MELLI_CARD_BACK"))
        // Exactly the two picked .jpg paths are in allowedUrls.
        assertEquals(2, vm.allowedUrls.count { it.endsWith(".jpg") })
    }
}
