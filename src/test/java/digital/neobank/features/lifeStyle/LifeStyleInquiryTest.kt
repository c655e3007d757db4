/*
 * Seeds a session whose debt status has a bounced cheque, opens the lifeStyle graph, and navigates
 * straight to the inquiry destination without any mandate. It then checks that the
 * rejected-inquiry screen holds a debt status and shows the bounced cheque's reason.
 */
package digital.neobank.features.lifeStyle

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contract's debt inquiry (what the details' continue opens once the signature is issued): a bounced cheque rejects it. */
@RunWith(RobolectricTestRunner::class)
class LifeStyleInquiryTest : BankServerTest() {

    @Test
    fun aBouncedChequeLeadsToTheRejectedInquiryWithItsReason() {
        server.addSession("life-inquiry", "0499370895", "Sara", "Karimi")
        server.setDebtStatus("life-inquiry", hasBouncedCheque = true, hasUnpaidLoan = false)

        openGraph(R.navigation.lifeStyle, "life-inquiry")
        awaitScreen<LifeStyleListFragment>()
        // Navigating from the list skips the details screen, so this test seeds no signature and
        // no mandate.
        graphHost.navController.navigate(R.id.lifeStyleInquiryDestination)

        val rejected = awaitScreen<LifeStyleRejectedInquiryFragment>()
        assertNotNull(rejected.viewModel.debtStatus.value)
        assertEquals("A bounced cheque is on record", rejected.binding.footerText.text.toString())
    }
}
