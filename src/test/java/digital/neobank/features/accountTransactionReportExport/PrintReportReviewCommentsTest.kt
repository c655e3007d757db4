package digital.neobank.features.accountTransactionReportExport

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpFragment
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpReviewCommentsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import digital.neobank.platform.AndroidApplication
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A rejected printed statement's review comments (the report graph's review-comments screen, which lists what the
 * follow-up's states screen hands to AccountTransactionReportViewModel.setReviewList); its button returns to the
 * follow-up list.
 */
@RunWith(RobolectricTestRunner::class)
class PrintReportReviewCommentsTest : BankServerTest() {

    @Test
    fun theReviewCommentsAreListedAndLeadBackToTheFollowUp() {
        server.addSession("print-review", "0499370882", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "print-review"
        // The graph's start (the report main page) is not in the build: the screen is its start here.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        graphHost.navController.graph = graphHost.navController.navInflater.inflate(R.navigation.account_transaction_report_graph)
            .apply { setStartDestination(R.id.accountTransactionPrintReportsFollowUpReviewCommentsFragment) }

        val comments = awaitScreen<AccountTransactionPrintReportsFollowUpReviewCommentsFragment>()
        comments.viewModel.setReviewList(listOf("The address is incomplete", "The dates are reversed"))
        idleBriefly()
        assertEquals(2, comments.adapter.itemCount)

        comments.binding.button.performClick()
        awaitScreen<AccountTransactionPrintReportsFollowUpFragment>()
    }
}
