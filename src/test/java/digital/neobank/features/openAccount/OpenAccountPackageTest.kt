/*
 * Exercises OpenAccountViewModel without a screen. The auth token is set on the application to
 * match the seeded session, and the repository from Koin is given the value setCityName takes and
 * the request id before the view model is fetched. loadBanks then fills the configurations and
 * picks one, and submitOpenAccount sends it; both are awaited by polling their LiveData values.
 */
package digital.neobank.features.openAccount

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The campaign screen's job (OpenAccountCampaignActivity's view model): load the packages, submit one. */
@RunWith(RobolectricTestRunner::class)
class OpenAccountPackageTest : BankServerTest() {

    @Test
    fun keepsTheSelectedPackageAndSubmitsIt() {
        server.addSession("pkg-token", "0499370897", "Reza", "Moradi")
        server.addOpenAccountRequest("pkg-token", "req-7", "2", "DRAFT")
        // Of the two configurations for type 2, only gold is marked selected, which is why the
        // view model's configuration is gold rather than the first entry.
        server.addAccountTypeConfig("2", "basic", "Basic", 0.0, selected = false)
        server.addAccountTypeConfig("2", "gold", "Gold", 50000.0, selected = true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "pkg-token"
        val repository = GlobalContext.get().get<OpenAccountRepository>()
        repository.setCityName("2")
        repository.setRequestId("req-7")
        val vm = GlobalContext.get().get<OpenAccountViewModel>()

        vm.loadBanks()
        waitFor { vm.networkErrorEvent.value != null }
        assertEquals(2, vm.networkErrorEvent.value!!.configurations!!.size)
        assertEquals("gold", vm.configuration?.configId)

        // The submit sends the CONFIGURATION step with gold's id. The last assertion reads the
        // server's stored request, so it checks what was kept, beyond what successEvent returned.
        vm.submitOpenAccount(UpdateOpenAccountRequestDto("CONFIGURATION", vm.configuration!!.configId!!))
        waitFor { vm.successEvent.value != null }
        assertEquals("gold", vm.successEvent.value!!.openAccountConfigurationId)
        assertEquals("gold", server.openAccountRequest("pkg-token", "req-7")!!.get("openAccountConfigurationId").asString)
    }
}
