package digital.neobank.features.profile.iranianCreditScore

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The credit score home (IranianCreditScoreActivity's graph, opened by the loan steps through
 * navigator.openCreditScore): with the customer's account selected, as the activity does for the
 * loan flow, the score item finds a finished report and leads to the pre-pay screen, which shows the
 * new inquiry's price against the account's balance; a short balance is topped up by the shortfall at the
 * bank's gateway.
 */
@RunWith(RobolectricTestRunner::class)
class CreditScoreFeeTest : BankServerTest() {

    @Test
    fun aFinishedReportLeadsToTheInquiryFeeAndTheShortfallsTopUp() {
        server.addSession("ics-fee", "0499370881", "Sara", "Karimi")
        server.addAccount("ics-fee", 31, "0131", 100000.0, null)
        server.addCreditScoreReport("ics-fee", "EXPIRED", 640)
        openGraph(R.navigation.iranian_credit_score_graph, "ics-fee")
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        home.viewModel.fetchSelectedBankAccount()
        waitFor { home.viewModel.selectedBankAccount.value != null }

        home.binding.icsContainer.performClick()
        val prePay = awaitScreen<IranianCreditScorePrePayFragment>()
        waitFor { listOf(prePay.binding.noteText, prePay.binding.valueText).map { it.text.toString() } == listOf(170000.0.formatAmount(), 70000L.formatAmount()) && prePay.binding.titleText.text.toString() == prePay.getString(R.string.credit_score_insufficient_balance) }

        assertEquals(170000.0.formatAmount(), prePay.binding.noteText.text.toString())
        // the balance is short by 70,000: the screen asks for that top-up
        assertEquals(70000L.formatAmount(), prePay.binding.valueText.text.toString())
        assertEquals(prePay.getString(R.string.credit_score_insufficient_balance), prePay.binding.titleText.text.toString())

        prePay.binding.primaryButton.performClick()
        var page: Intent? = null
        waitFor {
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
                ?.takeIf { it.data?.path?.startsWith("/ipg/") == true }?.let { page = it }
            page != null
        }
        val charge = server.charge(page!!.data!!.lastPathSegment!!)!!
        assertEquals(70000L, charge.get("amount").asLong)
        assertEquals("bankino://ics-topup", charge.get("callbackUrl").asString)
    }

    @Test
    fun anOngoingReportShowsTheStartDialogOnce() {
        server.addSession("ics-ongoing", "0499370881", "Sara", "Karimi")
        server.addAccount("ics-ongoing", 32, "0132", 100000.0, null)
        server.addCreditScoreReport("ics-ongoing", "ONGOING")
        openGraph(R.navigation.iranian_credit_score_graph, "ics-ongoing")
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        home.viewModel.fetchSelectedBankAccount()
        waitFor { home.viewModel.selectedBankAccount.value != null && home.viewModel.progressFlag.value != true }

        tap(home.binding.icsContainer)
        waitFor { home.viewModel.progressFlag.value != true }
        idleBriefly()
        val message = home.getString(R.string.credit_score_start_message)
        fun shows(v: View): Boolean = v is TextView && v.text.toString() == message ||
            v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) }
        // the report still running: one start dialog for the one tap
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && shows(it.window!!.decorView) })
    }
}
