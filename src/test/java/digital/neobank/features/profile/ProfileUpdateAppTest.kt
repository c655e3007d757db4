package digital.neobank.features.profile

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.stubs.BankServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The profile tab's refresh row opens ProfileSettingActivity on EXTRA_UPDATE_APP_DATA (resourceIdJ50): the update
 * page asks the bank for the newest version, shows it and keeps it for the offline path and the update button.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileUpdateAppTest : BankServerTest() {

    @Test
    fun theUpdatePageShowsAndKeepsTheVersionTheBankOffers() {
        server.addSession("update-token", "0499370812", "Sara", "Karimi")
        server.release = BankServerStandIn.Release(146, "2.1.146", mandatory = false, url = "https://update.example/app.apk")
        openGraph(R.navigation.profile_setting_graph, "update-token")
        graphHost.navController.navigate(R.id.resourceIdJ50)
        val screen = awaitScreen<ProfileUpdateAppFragment>()

        waitFor { screen.binding.label4.text.toString() == screen.getString(R.string.new_version) + " 2.1.146" && screen.binding.actionButton.isEnabled }
        assertEquals(screen.getString(R.string.new_version) + " 2.1.146", screen.binding.label4.text.toString())
        assertTrue(screen.binding.actionButton.isEnabled)
        assertEquals("2.1.146", screen.viewModel.profileRepository.getCachedVersionInfo()?.versionName)
    }
}
