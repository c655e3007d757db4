package digital.neobank.features.cardPins

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.Either
import digital.neobank.core.util.OtpRequestDto
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The home tab's quick card OTP (OtpPin2Fragment → CardPinViewModel.requestOtp) through the cardPins repository. */
@RunWith(RobolectricTestRunner::class)
class CardOtpTest : BankServerTest() {

    @Test
    fun aCardOfTheCustomerGetsAOneTimePasswordAnotherCardAFailure() {
        server.addSession("otp-token", "0499370899", "Sara", "Karimi")
        server.addAccount("otp-token", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "otp-token"
        val cardPins = GlobalContext.get().get<CardPinsDataSource>()

        val otp = (runBlocking { cardPins.requestCardOtp(OtpRequestDto("6037-9900-0000-1111")) } as Either.Right).b
        assertEquals("6037-9900-0000-1111", otp.cardNumber)
        assertEquals(6, otp.otp.length)
        assertEquals(120, otp.expireInSeconds)

        assertTrue(runBlocking { cardPins.requestCardOtp(OtpRequestDto("6037-9900-0000-2222")) } is Either.Left)
    }
}
