package digital.neobank

import android.os.Looper
import digital.neobank.stubs.BankServerStandIn
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf

/** Tests that run the app against the bank server's stand-in: started before the class, stopped after. */
abstract class BankServerTest {

    /** Runs the main looper until [done] holds (calls to the stand-in finish on other threads), 10 s at most. */
    protected fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    companion object {
        @JvmStatic
        protected lateinit var server: BankServerStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BankServerStandIn()
            server.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }
}
