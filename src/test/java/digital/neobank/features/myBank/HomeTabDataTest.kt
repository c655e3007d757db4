/*
 * Resolves the home tab's BankViewModel from Koin's global context and runs its three loads
 * against the test server for one session. The loads are started together, and the test waits
 * until all three LiveData values are set. It then checks the single account section, the single
 * open-account request's status and the account types in the order they were added. Finally it
 * stores a requested type through the view model and reads it back through OpenAccountRepository.
 */
package digital.neobank.features.myBank

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.core.util.OpenAccountStatusType
import digital.neobank.features.openAccount.OpenAccountRepository
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab's data (MyBankFragment's BankViewModel) through the app's Koin and network stack. */
@RunWith(RobolectricTestRunner::class)
class HomeTabDataTest : BankServerTest() {

    @Test
    fun loadsSectionsRequestsAndTypesAndKeepsTheChosenTypeForTheOpenAccountFlow() {
        server.addSession("tab-token", "0499370897", "Reza", "Moradi")
        server.addOpenAccountRequest("tab-token", "req-1", "2", "CANCELLATION_WAIT_FOR_VERIFY")
        // This account's balance is not to be shown on the home, so the section expected below
        // holds the other account, with 2,500,000.
        server.addAccount("tab-token", 8L, "7654321", 10.0, null, showBalanceInHome = false)
        server.addAccount("tab-token", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")
        server.addAccountType("1", "Current", allowable = false)
        server.addAccountType("2", "Savings", allowable = true)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "tab-token"
        val vm = GlobalContext.get().get<BankViewModel>()

        vm.loadBankSections()
        vm.loadUserAccounts()
        vm.getAccountTypes()
        // The three calls can finish in any order, so the wait covers all three values.
        waitFor { vm.bankSections.value != null && vm.userAccounts.value != null && vm.accountTypes.value != null }

        // the account section holds the account the customer shows on the home, as HomeViewModel's does
        val section = vm.bankSections.value!!.single() as HomeAccountSection
        assertEquals(2500000.0, section.account!!.balance!!, 0.0)
        assertEquals(OpenAccountStatusType.CANCELLATION_WAIT_FOR_VERIFY, vm.userAccounts.value!!.single().statusType)
        // Types come back in the order added: the first not allowable, the second allowable.
        assertEquals(listOf(false, true), vm.accountTypes.value!!.map { it.allowable })

        vm.saveAccountRequestedType("2")
        // The follow-account flow reads the requested type back from this slot
        assertEquals("2", GlobalContext.get().get<OpenAccountRepository>().getCityName())
    }
}
