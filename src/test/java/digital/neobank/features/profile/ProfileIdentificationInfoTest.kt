package digital.neobank.features.profile

import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile tab's user row (ProfileFragment.onUserInfoClick: R.id.userInfoFragment of the main graph) opens the
 * identification details with their update button (MainGraphHost holds the graph at STARTED, as the tab needs).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileIdentificationInfoTest : BankServerTest() {

    @Test
    fun theUserRowOpensTheIdentificationDetails() {
        server.addSession("info-token", "0499370833", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "info-token"
        graphHost = MainGraphHost.open()
        val nav = graphHost.navController
        nav.navigate(R.id.btn_misc)
        nav.navigate(R.id.userInfoFragment)
        idleBriefly()
        val info = currentScreen() as ProfileIdentificationInfoFragment
        assertTrue(info.binding.btnUpdateInformation.visibility == View.VISIBLE)
    }
}
