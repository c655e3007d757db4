package digital.neobank.features.billPaymentNew

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A saved bill of the new bill payment is inquired by its type's slug and its identifier (nothing opens its activity yet). */
@RunWith(RobolectricTestRunner::class)
class BillPaymentNewInquiryTest : BankServerTest() {

    @Test
    fun aSavedOperatorBillIsInquiredByItsTypesSlug() {
        server.addSession("new-inquiry", "0499370812", "Sara", "Karimi")
        server.addTermBill("rightel", "09211234567", Triple("1111", "2222", 50_000L), Triple("3333", "4444", 80_000L), "RIGHTEL")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "new-inquiry"
        val vm: BillPaymentNewViewModel = GlobalContext.get().get()
        var answered: Boolean? = null
        vm.billInquiryResult.observeForever { answered = it }

        vm.inquireBill("09211234567", "RIGHTEL", false)
        // The wait also ends on a failure message, so a refused inquiry does not run out the wait;
        // it then fails on the assertion with answered still null.
        waitFor { answered != null || vm.failureMessage.value != null }
        assertEquals(true, answered)
    }
}
