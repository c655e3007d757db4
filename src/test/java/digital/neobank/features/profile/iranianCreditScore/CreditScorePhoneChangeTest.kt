/*
 * Drives the credit score's phone change from the new number screen to the code screen against the
 * test bank server, reading back the code the server issued and typing it in. The first test
 * checks the code screen's shown words and that Confirm enables on the code. It then checks that
 * the server holds the new number and that a result dialog appears. The second test builds the
 * host activity itself so it can send it to the background and back, then advances the main
 * looper's clock past the countdown to check that the resend option appears.
 */
package digital.neobank.features.profile.iranianCreditScore

import digital.neobank.shownWords
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The credit score's phone number change (IranianCreditScoreActivity's graph; no screen of the tree opens its new
 * number screen): the new number gets a texted code, which the code screen sends back; the bank then holds the new
 * number and the screen tells so.
 */
@RunWith(RobolectricTestRunner::class)
class CreditScorePhoneChangeTest : BankServerTest() {

    @Test
    fun theCodeTextedToTheNewNumberChangesIt() {
        server.addSession("ics-phone", "0499370883", "Sara", "Karimi")
        server.setMobileNumber("ics-phone", "09120000003")
        server.addCreditScoreReport("ics-phone", "EXPIRED", 640, "B2", java.time.LocalDate.of(2026, 9, 1), "ICS-4411") // no 4101 failure on the home
        openGraph(R.navigation.iranian_credit_score_graph, "ics-phone")
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        waitFor { home.viewModel.progressFlag.value != true }
        idleBriefly()
        graphHost.navController.navigate(R.id.iranianCreditScoreNewPhoneNumberFragment)

        val enter = awaitScreen<IranianCreditScoreNewPhoneNumberFragment>()
        idleBriefly()
        enter.binding.mobileNumber.setText("09121234569")
        assertTrue(enter.binding.btnChangePhoneNumber.isEnabled)
        enter.binding.btnChangePhoneNumber.performClick()

        val verify = awaitScreen<IranianCreditScoreVerifyPhoneFragment>()
        // The server records a code only once the change request reaches it, so this wait also
        // puts the text checks after the request.
        waitFor { server.phoneChangeOtp("ics-phone") != null }
        // the number the code went to, the countdown, changing the number and Confirm: no word of the other screens' views
        assertEquals(listOf(verify.getString(R.string.masked_phone_prefix) + " 09121234569 " + verify.getString(R.string.masked_phone_suffix), "Change number", "Confirm"),
            shownWords(verify.binding.root).filterNot { it.startsWith(verify.getString(R.string.timer_prefix)) })
        idleBriefly()
        // Types the code the server issued for this session, read back from the server rather than
        // fixed in the test.
        verify.binding.includedPanel.editPin.setText(server.phoneChangeOtp("ics-phone"))
        assertTrue(verify.binding.confirmButton.isEnabled)
        verify.binding.confirmButton.performClick()
        // The new number is awaited on the server before the dialog check, and asserted again
        // afterwards.
        waitFor { server.phoneNumber("ics-phone") == "09121234569" }
        val told = verify.getString(R.string.result_dialog_title)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.info_detail_text)?.text?.toString() == told }
        assertEquals("09121234569", server.phoneNumber("ics-phone"))
    }

    @Test
    fun theResendOptionShowsWhenTheCountdownEndsThoughTheAppWentToTheBackground() {
        server.addSession("ics-phone-away", "0499370884", "Sara", "Karimi")
        server.setMobileNumber("ics-phone-away", "09120000004")
        server.addCreditScoreReport("ics-phone-away", "EXPIRED", 640, "B2", java.time.LocalDate.of(2026, 9, 1), "ICS-4412")
        // Sets the session token and hosts the graph in a Host activity by hand instead of through
        // openGraph, keeping the ActivityController for the pause, stop, start and resume below.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "ics-phone-away"
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        graphHost = NavHostFragment.create(R.navigation.iranian_credit_score_graph)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        waitFor { home.viewModel.progressFlag.value != true }
        idleBriefly()
        graphHost.navController.navigate(R.id.iranianCreditScoreNewPhoneNumberFragment)
        val enter = awaitScreen<IranianCreditScoreNewPhoneNumberFragment>()
        idleBriefly()
        enter.binding.mobileNumber.setText("09121234570")
        enter.binding.btnChangePhoneNumber.performClick()
        val verify = awaitScreen<IranianCreditScoreVerifyPhoneFragment>()
        waitFor { server.phoneChangeOtp("ics-phone-away") != null }
        idleBriefly()
        // While the countdown runs, the resend text is hidden.
        assertFalse(verify.binding.textFirst.isShown)

        // the user looks at another app for the code, comes back, and waits out the bank's 120 seconds
        controller.pause().stop()
        controller.start().resume()
        // 121 seconds is one past the countdown's 120, so the countdown has ended by the time of
        // the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertTrue(verify.binding.textFirst.isShown)
    }
}
