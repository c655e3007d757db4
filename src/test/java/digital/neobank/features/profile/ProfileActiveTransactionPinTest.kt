package digital.neobank.features.profile

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings activity's transaction-pin page for a customer without a PIN (the security settings'
 * transaction password row and the payment screens open it by its link): its button leads to setting the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActiveTransactionPinTest : BankServerTest() {

    @Test
    fun theButtonLeadsToSettingAPin() {
        // The screens send the customer here by the link bankino://transaction-pin.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("bankino://transaction-pin"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(ProfileSettingActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        server.addSession("active-pin-token", "0499371033", "Reza", "Ahmadi")
        val host = openGraph(R.navigation.profile_setting_graph, "active-pin-token")
        idleBriefly(1000)
        host.navController.navigate(R.id.resourceIdB40)

        awaitScreen<ProfileActiveTransactionPinFragment>().binding.btnActiveTransactionPin.performClick()
        awaitScreen<ProfileSetTransactionPinStep1Fragment>()
        assertEquals(R.id.profileSetTransactionPinStep1Fragment, host.navController.currentDestination?.id)
    }
}
