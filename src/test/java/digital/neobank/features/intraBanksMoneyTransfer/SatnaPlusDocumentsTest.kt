/*
 * Each test starts from openDocumentStep. It registers a session and a reason that needs
 * documents, grants camera and audio permissions, and sets both flags on the graph activity's view
 * model. It then submits the pre-pay request and waits for its satnaPlusId before navigating to
 * the document-type screen. declare checks one radio, presses the action button and confirms the
 * dialog. The photo and video pickers are answered through the activity's shadow: the test takes
 * each intent started for a result and replies with RESULT_OK and a path extra. Checks compare the
 * adapter's items with the document ids the server holds for that request id.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.SatnaPlusTermsAndRulesFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.PickDocumentsAdapter
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusPickDocumentsPhotoFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaPlusPositiveDocumentsGuidFragment
import digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200.SatnaSelectDocumentTypeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A satna transfer over 200 million whose reason needs documents and the declaration form: the document step's
 * declaration for a company opens the documents guide (the request's reason), whose button opens the document photos;
 * for a person the photos open at once: each picked photo is sent to the bank and kept with the request, one can be
 * deleted, and with the box checked the request's video is recorded and its terms follow.
 */
@RunWith(RobolectricTestRunner::class)
class SatnaPlusDocumentsTest : BankServerTest() {

    /** The request the pre-pay form creates (its reason needs documents), and the document step for it. */
    private fun openDocumentStep(token: String): IntraBankTransferViewModel {
        server.addSession(token, "0499370895", "Sara", "Karimi")
        server.addTransferReason("R30", "Buying a house", "The purchase's contract and receipts", needsSatnaPlusDocuments = true)
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openGraph(R.navigation.intra_banks_graph, token)
        val vm = graphHost.requireActivity().getViewModel<IntraBankTransferViewModel>()
        // What the pre-pay screen keeps of the chosen reason, and the request it creates.
        vm.setSecondaryFlag(true)
        // With both flags true the declaration radios, radioTwo and radioThree, can be chosen; the
        // document-type test sets the flags false and finds those radios disabled.
        vm.setDigitalSignatureFlag(true)
        vm.submitSatnaPlusFromDetails(GetSatnaPlusDetailsResponseDto(amount = 250_000_000.0, reason = "R30",
            destinationIban = "IR120170000000000000000004", satnaType = SatnaType.SATNA_ULTRA), "0104", true, "Melli")
        // Later steps read satnaPlusId with !!, look up the server's documents by it and expect it
        // in the video intent, so the request must exist before the document step opens.
        waitFor { vm.satnaPlusId.value != null }
        graphHost.navController.navigate(R.id.satnaSelectDocumentTypeFragment)
        return vm
    }

    /**
     * The caller picks which radio is checked; after the action button, the confirmation dialog is
     * answered by tapping its confirmDialogConfirm text.
     */
    private fun declare(radio: (SatnaSelectDocumentTypeFragment) -> android.widget.CompoundButton) {
        val select = awaitScreen<SatnaSelectDocumentTypeFragment>()
        radio(select).isChecked = true
        select.binding.actionButton.performClick()
        tapInDialog(select.getString(R.string.confirmDialogConfirm))
    }

    @Test
    fun aCompanysDeclarationOpensTheDocumentsGuide() {
        openDocumentStep("satna-company-docs")
        declare { it.binding.radioThree }

        val guide = awaitScreen<SatnaPlusPositiveDocumentsGuidFragment>()
        // The reason's title and description are filled in after the screen opens, so the title is
        // awaited; it reads "Reason: " followed by the reason's title.
        waitFor { guide.binding.reasonTitleText.text.toString() == "Reason: Buying a house" }
        assertEquals("The purchase's contract and receipts", guide.binding.reasonDescriptionText.text.toString())
        guide.binding.btnAddDocs.performClick()
        awaitScreen<SatnaPlusPickDocumentsPhotoFragment>()
    }

    @Test
    fun aPersonsDocumentPhotosAreSentThenTheVideoLeadsToTheTerms() {
        val vm = openDocumentStep("satna-person-docs")
        declare { it.binding.radioTwo }

        val photos = awaitScreen<SatnaPlusPickDocumentsPhotoFragment>()
        val caller = shadowOf(graphHost.requireActivity())
        fun pickPhoto(name: String) {
            var started: Intent? = null
            // nextStartedActivityForResult takes the next queued intent, so polling waits until
            // the picker has been launched; receiveResult then hands back the photo's path as that
            // intent's result.
            waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }
            val photo = File.createTempFile(name, ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
            caller.receiveResult(started, Activity.RESULT_OK,
                Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", photo.path))
        }
        photos.binding.includedBinding.btnImage.performClick()
        pickPhoto("contract")
        photos.binding.btnExtraAddDocs.performClick()
        pickPhoto("receipt")
        val adapter = photos.binding.rvDocList.adapter as PickDocumentsAdapter
        // An item gets its id only after its upload is answered, so the server's count is checked
        // only once both ids are set.
        waitFor { adapter.items.size == 2 && adapter.items.all { it.id != null } }
        val id = vm.satnaPlusId.value!!
        assertEquals(2, server.satnaPlusDocuments("satna-person-docs", id).size)

        // The first one deleted (its row's delete icon, then the dialog's confirm).
        waitFor { photos.binding.rvDocList.childCount == 2 }
        photos.binding.rvDocList.getChildAt(0).findViewById<android.view.View>(R.id.btnDeleteDocument)!!.performClick()
        // The row's delete icon only asks; the item goes once the dialog's confirm text is tapped,
        // and the server then keeps only the other document's id.
        tapInDialog(photos.getString(R.string.confirm))
        waitFor { adapter.items.size == 1 }
        assertEquals(listOf(adapter.items[0].id), server.satnaPlusDocuments("satna-person-docs", id))

        // The submit button stays disabled until the option check box is ticked, and performClick
        // toggles the box on.
        assertFalse(photos.binding.btnSubmitVerify.isEnabled)
        photos.binding.optionCheckBox.performClick()
        assertTrue(photos.binding.btnSubmitVerify.isEnabled)
        photos.binding.btnSubmitVerify.performClick()
        var video: Intent? = null
        waitFor { video = caller.nextStartedActivityForResult?.intent; video != null }
        // The request id travels inside the EXTRA_FROM_WHICH_FLOW bundle under the key
        // ECTERA_REQUEST_ID.
        assertEquals(id, video!!.getBundleExtra("EXTRA_FROM_WHICH_FLOW")!!.getString("ECTERA_REQUEST_ID"))
        // The recorded video's address, built from the request id, comes back as the result, and
        // the terms screen follows it.
        caller.receiveResult(video, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "https://files.example/$id.mp4"))
        assertNotNull(awaitScreen<SatnaPlusTermsAndRulesFragment>())
    }

    @Test
    fun aSentPhotosRowTappedAgainKeepsTheBanksDocument() {
        val vm = openDocumentStep("satna-person-resend")
        declare { it.binding.radioTwo }

        val photos = awaitScreen<SatnaPlusPickDocumentsPhotoFragment>()
        val caller = shadowOf(graphHost.requireActivity())
        photos.binding.includedBinding.btnImage.performClick()
        var started: Intent? = null
        waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }
        val photo = File.createTempFile("contract", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        caller.receiveResult(started, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", photo.path))
        val adapter = photos.binding.rvDocList.adapter as PickDocumentsAdapter
        waitFor { adapter.items.size == 1 && adapter.items[0].id != null }
        val sent = adapter.items[0].id

        // A tap on the row sends it again; its photo is the bank's address by now, not a file here.
        // An exception on the main thread (the app's crash) is kept.
        waitFor { photos.binding.rvDocList.childCount == 1 }
        var crash: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // The main thread's uncaught-exception handler is swapped for one that records the
        // throwable, so a crash from the resend shows up in the assertion below instead of ending
        // the run; finally restores the previous handler.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
        try {
            tap(photos.binding.rvDocList.getChildAt(0))
            // Twenty rounds of a 20 ms sleep plus looper idling, about 400 ms in all, give the
            // resend's background work time to reach the main thread.
            repeat(20) { Thread.sleep(20); idleBriefly() }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        assertNull(crash)
        assertEquals(1, adapter.items.size)
        // The tap adds nothing: there is still one item, and the server holds only the id sent
        // first.
        assertEquals(listOf(sent), server.satnaPlusDocuments("satna-person-resend", vm.satnaPlusId.value!!))
    }
}
