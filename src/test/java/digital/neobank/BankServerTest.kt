package digital.neobank

import digital.neobank.stubs.BankServerStandIn
import org.junit.AfterClass
import org.junit.BeforeClass

/** Tests that run the app against the bank server's stand-in: started before the class, stopped after. */
abstract class BankServerTest {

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
