/*
 * Gets the promissory note view model straight from the Koin graph, with the session token set on
 * the application. It then calculates a wage once for a note the server knows and once for one it
 * does not. The wage and the cached id come back for the first note, and a failure event for the
 * second.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A promissory note's wages (EpnPromissoryNoteViewModel from Koin, as NewEPNActivity gets it). */
@RunWith(RobolectricTestRunner::class)
class EpnWageTest : BankServerTest() {

    @Test
    fun theNotesWagesComeAndItsIdIsKeptAnUnknownNoteIsAFailure() {
        server.addSession("epn-token", "0499370899", "Sara", "Karimi")
        server.addEpnWage("epn-token", "epn-7", 120_000.0, 50_000.0)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-token"
        val vm = GlobalContext.get().get<EpnPromissoryNoteViewModel>()

        vm.calculateEpnWage("epn-7")
        waitFor { vm.wageLiveData.value != null }
        assertEquals(120_000.0, vm.wageLiveData.value!!.paymentAmount!!, 0.0)
        assertEquals("epn-7", vm.cachedEpnId)

        // epn-8 was never seeded on the server.
        vm.calculateEpnWage("epn-8")
        waitFor { vm.failureEvent.value != null }
        assertTrue(vm.failureEvent.value != null)
    }
}
