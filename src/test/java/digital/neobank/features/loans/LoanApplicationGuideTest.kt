/*
 * Runs without the shared test base. A companion starts its own server once for the class, holding
 * one loan type's guide. The test asks the Koin-provided InstallmentLoanViewModel for that guide
 * and polls until its live data holds a value.
 */
package digital.neobank.features.loans

import android.os.Looper
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.stubs.BankServerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** InstallmentLoanActivity loads a loan type's application guide before it opens the guide screen. */
@RunWith(RobolectricTestRunner::class)
class LoanApplicationGuideTest {

    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs in @BeforeClass, so the server and its guide exist before the test takes the
            // view model from Koin.
            server.startForApp()
            server.setLoanTypeInfo("type-7", "APPLICATION_GUIDE", "Car loan guide")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    @Test
    fun theGuideOfTheChosenLoanTypeComesFromTheBank() {
        val viewModel = GlobalContext.get().get<InstallmentLoanViewModel>()
        // The call InstallmentLoanActivity makes for EXTRA_LOAN_TYPE "type-7".
        viewModel.getLoanInfo("APPLICATION_GUIDE", "type-7")
        var waits = 0
        // Each pass sleeps 25 ms and idles the main looper so a value posted there reaches
        // loanInfoLiveData. waits++ < 200 ends the loop if no value comes, and the assert then
        // fails on null.
        while (viewModel.loanInfoLiveData.value == null && waits++ < 200) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Car loan guide", viewModel.loanInfoLiveData.value?.title)
    }
}
