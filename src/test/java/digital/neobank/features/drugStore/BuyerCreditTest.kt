/*
 * Checks that the drugstore view model from Koin loads the seeded buyer credit for a product type,
 * exposing its remaining credit and title. It also checks that a product the session has no buyer
 * for yields a failure. The auth token is set before the view model is fetched.
 */
package digital.neobank.features.drugStore

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The drugstore's buyer credit (DrugStoreViewModel from Koin, for the product DrugstoreActivity is opened with). */
@RunWith(RobolectricTestRunner::class)
class BuyerCreditTest : BankServerTest() {

    @Test
    fun theBuyersCreditForTheProductAndAFailureForAProductNotBought() {
        server.addSession("drug-token", "0499370899", "Sara", "Karimi")
        server.addBuyer("drug-token", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "drug-token"
        val vm = GlobalContext.get().get<DrugStoreViewModel>()

        vm.fetchBuyer("DRUGSTORE")
        waitFor { vm.buyerLiveData.value != null }
        assertEquals(4_000_000L, vm.buyerLiveData.value!!.totalRemainingCredit)
        assertEquals("Drugstore credit", vm.buyerLiveData.value!!.productTitle)

        // Only the DRUGSTORE buyer is seeded, so this product type has nothing to return and must
        // raise a failure event.
        vm.fetchBuyer("LAPTOP")
        waitFor { vm.failureEvent.value != null }
        assertNotNull(vm.failureEvent.value)
    }
}
