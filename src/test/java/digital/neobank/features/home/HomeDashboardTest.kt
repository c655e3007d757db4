/*
 * Loads the home tab's data through HomeViewModel against the server and checks two rules: which
 * account fills the home's account section, and whether the reactivation dialog is wanted.
 * loadedViewModel sets the token, swaps in failing repositories, marks the intro done, starts the
 * load, and idles the main looper until homeSections is set.
 */
package digital.neobank.features.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.features.campaign.CampaignRepository
import digital.neobank.features.myCards.CardsDataSource
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The home tab's dashboard rules in HomeViewModel, on the layout and accounts the bank answers. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest : BankServerTest() {

    // The campaign and card repositories are not on the path of the home tab's first load (their
    // features' modules are still empty); any call to them fails the test.
    private inline fun <reified T> notCalled(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ -> throw AssertionError("${m.name} was called") } as T

    /**
     * Gives up after ten seconds without sections; the callers' !! then fails.
     */
    private fun loadedViewModel(token: String): HomeViewModel {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        loadKoinModules(module {
            single<CampaignRepository> { notCalled() }
            single<CardsDataSource> { notCalled() }
        })
        val vm = GlobalContext.get().get<HomeViewModel>()
        vm.setIntroDone(true)
        vm.homeAccountsLoader()
        val until = System.currentTimeMillis() + 10_000
        // Idling the main looper delivers posted LiveData values, and the sleep gives background
        // work time to finish.
        while (vm.homeSections.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm
    }

    @Test
    fun accountSectionShowsTheAccountFlaggedForHomeAndNoReactivationForActiveAccounts() {
        server.addSession("dash-token", "0499370899", "Sara", "Karimi")
        // Account 8 is added first and not flagged for the home; account 7, with its card, is.
        server.addAccount("dash-token", 8L, "7654321", 10.0, null, showBalanceInHome = false)
        server.addAccount("dash-token", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")

        val vm = loadedViewModel("dash-token")

        // The section holds account 7, the one flagged for the home, while primaryAccountLiveData
        // gives 8, so the two rules pick different accounts.
        val section = vm.homeSections.value!!.single() as HomeAccountSection
        assertEquals("1234567", section.account!!.accountNo)
        assertEquals("7654321", vm.primaryAccountLiveData().value!!.accountNo)
        assertFalse(vm.isReactivateAccountDialogVisible())
    }

    @Test
    fun dormantHomeAccountAsksForReactivation() {
        server.addSession("dormant-token", "0499370898", "Ali", "Rahimi")
        // The core status DORMANT is what makes the reactivation dialog wanted.
        server.addAccount("dormant-token", 9L, "5550001", 0.0, null, coreStatus = "DORMANT")

        val vm = loadedViewModel("dormant-token")

        assertEquals("5550001", (vm.homeSections.value!!.single() as HomeAccountSection).account!!.accountNo)
        assertTrue(vm.isReactivateAccountDialogVisible())
    }
}
