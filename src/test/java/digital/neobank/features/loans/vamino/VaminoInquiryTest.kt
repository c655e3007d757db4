/*
 * Each test seeds a product assessment under an id and opens Vamino's graph at its guide. It asks
 * the guide's view model for that assessment, then navigates by actionMm to the inquiry. The
 * assessment's status decides which screen follows: the confirmed path checks the bank's message
 * as the title, and the rejected path checks the bank's reason.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vamino's inquiry (VaminoInquiryFragment, the steps' actionMm): the product's assessment opens the confirmation or the rejection. */
@RunWith(RobolectricTestRunner::class)
class VaminoInquiryTest : BankServerTest() {

    @Test
    fun aConfirmedAssessmentOpensTheConfirmationWithTheBanksMessage() {
        server.addSession("vamino-inquiry", "0499370894", "Sara", "Karimi")
        server.setProductAssessment("vamino-inquiry", 7L, "CONFIRMED", "Your Vamino credit is approved")
        openGraph(R.navigation.vaminoGraph, "vamino-inquiry")
        val guide = awaitScreen<VaminoGuideFragment>()
        // as the steps screen does once the digital signature is issued
        guide.viewModel.getAssessment(7L)
        // Navigation happens only after getAssessment(7L) is called with the id seeded as
        // CONFIRMED, so the confirmation screen follows.
        graphHost.navController.navigate(R.id.actionMm)

        val confirmed = awaitScreen<VaminoConfirmedInquiryFragment>()
        assertEquals("Your Vamino credit is approved", confirmed.binding.titleText.text.toString())
    }

    @Test
    fun aRejectedAssessmentShowsTheBanksReason() {
        server.addSession("vamino-rejected", "0499370895", "Sara", "Karimi")
        server.setProductAssessment("vamino-rejected", 8L, "REJECTED", "Your credit score is too low")
        openGraph(R.navigation.vaminoGraph, "vamino-rejected")
        // Id 8 is the one seeded as REJECTED, which leads to the rejection screen and its reason.
        awaitScreen<VaminoGuideFragment>().viewModel.getAssessment(8L)
        graphHost.navController.navigate(R.id.actionMm)

        assertEquals("Your credit score is too low", awaitScreen<VaminoInquiryRejectedFragment>().binding.title.text.toString())
    }
}
