/*
 * Checks, against the test bank server, that a direct-debit view model taken from Koin loads a
 * seeded mandate's merchant and status, and that it turns an unseeded mandate id into a
 * server-message failure. It also checks that the property-group adapter binds a group whose
 * property list is null as an empty inner list. The first test sets the app's auth token to the
 * seeded session before it asks Koin for the view model.
 */
package digital.neobank.features.directDebit

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A direct-debit mandate's details (DirectDebitViewModel from Koin, as DirectDebitActivity loads them). */
@RunWith(RobolectricTestRunner::class)
class MandateDetailsTest : BankServerTest() {

    @Test
    fun theCustomersMandateComesWithItsStatusAndAnotherIsAFailure() {
        server.addSession("dd-token", "0499370899", "Sara", "Karimi")
        server.addMandate("dd-token", 41L, "Irancell", "SIGNED")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "dd-token"
        val vm = GlobalContext.get().get<DirectDebitViewModel>()

        vm.approveMandate(41L)
        waitFor { vm.mandateDetails.value != null }
        assertEquals("Irancell", vm.mandateDetails.value!!.merchantName)
        // The status seeded as SIGNED must map to the banking_id_account_active string resource.
        assertEquals(R.string.banking_id_account_active, vm.mandateDetails.value!!.status!!.getText())

        // Mandate 42 was never seeded for this session, so this call ends in failureEvent rather
        // than in mandateDetails.
        vm.approveMandate(42L)
        waitFor { vm.failureEvent.value != null }
        assertTrue(vm.failureEvent.value is Failure.ServerMessageError)
    }

    @Test
    fun aPropertyGroupThatCameWithoutItsPropertiesShowsAnEmptyList() {
        server.addSession("dd-groups", "0499370898", "Sara", "Karimi")
        openGraph(R.navigation.directDebitGraph, "dd-groups")
        val main = awaitScreen<DirectDebitMainFragment>()
        val adapter = DirectDebitPropertyGroupAdapter()
        adapter.updateGroups(listOf(DirectDebitPropertyGroup("Contract", null)))
        val row = adapter.onCreateViewHolder(main.binding.recyclerView, 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals(0, (row as DirectDebitPropertyGroupAdapter.GroupViewHolder).binding.itemsList.adapter!!.itemCount)
    }
}
