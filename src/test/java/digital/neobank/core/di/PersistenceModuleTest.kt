package digital.neobank.core.di

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import digital.neobank.core.util.BankDto
import digital.neobank.features.mobileBankServices.BankListStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/** The DAOs that PersistenceModule hands out share one Room database whose schema opens as declared. */
@RunWith(RobolectricTestRunner::class)
class PersistenceModuleTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun banksSavedThroughOneDaoAreReadThroughAnother() {
        // AndroidApplication (the manifest's application) has started Koin with PersistenceModule.
        val koin = org.koin.core.context.GlobalContext.get()
        val services = koin.get<BankListStore>(named(Persistence.mobileBankServicesDaoKey))
        val accounts = koin.get<BankListStore>(named(Persistence.accountsDaoKey))
        val bank = BankDto(7, "Bank", null, "#000000", "#ffffff", "603799", "*", "IR01", "0")

        val read = runBlocking(Dispatchers.IO) {
            services.saveBanks(listOf(bank))
            accounts.getBanks()
        }

        // The database is one instance for the process (getDatabase), so earlier tests' banks may be there too.
        assertEquals(bank, read.single { it.id == bank.id })
    }
}
