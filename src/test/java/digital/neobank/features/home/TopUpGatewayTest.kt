package digital.neobank.features.home

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import android.content.Intent
import android.net.Uri
import digital.neobank.R
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wallet top-up (IncreaseAmountFragment on the main graph → requestPaymentWithIPG): the amount
 * typed goes to the bank's gateway charge with the top-up's return link, and the gateway page the
 * bank answers opens. The gateway's return link opens MainActivity (its onNewIntent reads the result).
 */
@RunWith(RobolectricTestRunner::class)
class TopUpGatewayTest : BankServerTest() {

    @Test
    fun theAmountGoesToTheGatewayWithTheReturnLinkAndItsPageOpens() {
        server.addSession("topup-token", "0499370874", "Sara", "Karimi")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "topup-token"
        val host = MainGraphHost.open()

        host.navController.navigate(R.id.increaseAmountFragment)
        waitFor { host.childFragmentManager.fragments.lastOrNull() is IncreaseAmountFragment }
        val topUp = host.childFragmentManager.fragments.last() as IncreaseAmountFragment
        topUp.binding.mobileEditText.setText("50000")
        topUp.binding.submitButton.performClick()

        var page: android.content.Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { page = it } != null }
        val paymentId = page!!.data!!.lastPathSegment!!
        assertEquals("/ipg/$paymentId", page!!.data!!.path)
        val charge = server.charge(paymentId)!!
        assertEquals(50000L, charge.get("amount").asLong)
        assertEquals("bankino://charge-wallet-topup", charge.get("callbackUrl").asString)
        assertEquals("TOP_UP", charge.get("paymentType").asString)
        assertEquals("0499370874", charge.get("mobile").asString)
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(charge.get("callbackUrl").asString + "?success=true"))
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
    }
}
