package digital.neobank.features.home

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home tab's quick card actions, opened as the story router opens them (HomeNavDirections with the
 * card as JSON): the card's one-time password (OtpPin2Fragment), which the countdown replaces with the
 * expired text, and its dynamic PIN (OtpPin1Fragment), each asked of the bank by CardPinViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class QuickCardActionsTest : BankServerTest() {

    @Test
    fun theCardsOtpShowsUntilItExpiresAndItsDynamicPinShows() {
        server.addSession("quick-token", "0499370873", "Sara", "Karimi")
        server.addAccount("quick-token", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")
        server.addBank(1L, "Neobank", listOf("603799"))
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "quick-token"
        graphHost = MainGraphHost.open()
        val card = Gson().toJson(mapOf("id" to "7", "cardNumber" to "6037-9900-0000-1111"))

        graphHost.navController.navigate(HomeNavDirections.toOtpPin2().setBankCardDto(card))
        val otp = awaitScreen<OtpPin2Fragment>(false)
        waitFor { otp.binding.titleText.text.length == 6 }
        assertTrue(otp.binding.titleText.text.all { it.isDigit() })
        assertEquals(View.VISIBLE, otp.binding.iconImage.visibility)
        // titled for the card's one-time code, not the wallet's top-up that shares its old title
        assertEquals("Second PIN (OTP)", otp.baseBinding.toolbar.txtToolbarTitle.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(112))
        val counter = otp.binding.counterText.text.toString()
        assertTrue(counter, counter.matches(Regex(".* 0:0\\d"))) // the seconds in two digits
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(otp.getString(R.string.resourceIdOtpExpired), otp.binding.titleText.text.toString())
        assertEquals(View.GONE, otp.binding.iconImage.visibility)

        graphHost.navController.navigate(HomeNavDirections.toOtpPin1().setBankCardDto(card))
        val pin = awaitScreen<OtpPin1Fragment>(false)
        waitFor { pin.binding.subtitleText.text.length == 6 }
        assertTrue(pin.binding.subtitleText.text.all { it.isDigit() })
        assertEquals(View.VISIBLE, pin.binding.contentLayout.visibility)
    }
}
