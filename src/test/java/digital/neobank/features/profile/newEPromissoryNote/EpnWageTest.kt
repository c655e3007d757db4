package digital.neobank.features.profile.newEPromissoryNote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.platform.AndroidApplication
import digital.neobank.stubs.BankServerStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A promissory note's wages (EpnPromissoryNoteViewModel from Koin, as NewEPNActivity gets it). */
@RunWith(RobolectricTestRunner::class)
class EpnWageTest {

    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theNotesWagesComeAndItsIdIsKeptAnUnknownNoteIsAFailure() {
        server.addSession("epn-token", "0499370899", "Sara", "Karimi")
        server.addEpnWage("epn-token", "epn-7", 120_000.0, 50_000.0)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "epn-token"
        val vm = GlobalContext.get().get<EpnPromissoryNoteViewModel>()

        vm.calculateEpnWage("epn-7")
        idleUntil { vm.wageLiveData.value != null }
        assertEquals(120_000.0, vm.wageLiveData.value!!.paymentAmount!!, 0.0)
        assertEquals("epn-7", vm.cachedEpnId)

        vm.calculateEpnWage("epn-8")
        idleUntil { vm.failureEvent.value != null }
        assertTrue(vm.failureEvent.value != null)
    }
}
