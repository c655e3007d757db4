package digital.neobank.features.bankCardPayment

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.features.openAccount.PaymentType
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The wallet top-up (IncreaseAmountFragment → requestPaymentWithIPG): the gateway charge is built
 * from the customer's details, fetched first, and its answer carries the gateway page to open.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTopUpTest : BankServerTest() {

    @Test
    fun theGatewayChargeCarriesTheCustomerAndTheTopUpCallback() {
        server.addSession("topup-token", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "topup-token"
        val payment = GlobalContext.get().get<BankCardPaymentRepository>()

        val result = runBlocking {
            payment.submitPayment(50000L, "bankino://charge-wallet-topup", PaymentType.TOP_UP, "")
        } as Either.Right
        val charge = server.charge(result.b.paymentId)!!
        assertEquals("0499370899", charge.get("mobile").asString)
        assertEquals(50000L, charge.get("amount").asLong)
        assertEquals("bankino://charge-wallet-topup", charge.get("callbackUrl").asString)
        assertEquals("TOP_UP", charge.get("paymentType").asString)
        assertTrue(result.b.url.endsWith("/ipg/" + result.b.paymentId))
    }
}
