/*
 * Covers the customer's saved bills: bills saved through BillPaymentViewModel.submitBillingRequest
 * appear on the my-bills screen under a header for their type. The first test saves two bills,
 * opens the main page in MyBillsHost and reaches my bills through the toolbar's left icon. It then
 * deletes one bill through delete mode and a confirm dialog. The second test reads the saved bills
 * from the view model's bills flow via fetchBills. Each save waits for its response before the
 * next call, so the server holds the bills in a known order.
 */
package digital.neobank.features.billPayment

import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import app.ui.binding.RootLinearBinding
import digital.neobank.R
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My bills: the main page's left icon lists the customer's saved bills, and a bill picked in delete mode is deleted. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentMyBillsTest : BankServerTest() {

    @Test
    fun savedBillsAreListedAndOneIsDeleted() {
        // The token is set on the application before the view model is resolved, so the saves
        // belong to this session.
        server.addSession("my-bills-token", "0499370803", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "my-bills-token"
        val vm: BillPaymentViewModel = GlobalContext.get().get()
        val saved = mutableListOf<MyBillingResponse?>()
        // The collector is started before the saves; each response that is appended marks one
        // completed save.
        vm.viewModelScope.launch { vm.billCheckResults.collect { saved += it } }
        vm.submitBillingRequest(MyBillingRequest("1111222233334", "WATER", "Home water"))
        // Waiting between the two saves keeps "Home water" ahead of "Shop water" in the order the
        // list is later checked.
        waitFor { saved.size == 1 }
        vm.submitBillingRequest(MyBillingRequest("2222333344445", "WATER", "Shop water"))
        waitFor { saved.size == 2 }

        // MyBillsHost is used instead of a plain AppCompatActivity because the main page needs the
        // app's BaseActivity.
        val activity = Robolectric.buildActivity(MyBillsHost::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.bill_payment_graph)
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.fragments.last() as BillPaymentMainPageFragment).baseBinding.toolbar.leftImg.performClick()
        waitFor { host.childFragmentManager.fragments.last() is BillPaymentMyBillsFragment }
        val myBills = host.childFragmentManager.fragments.last() as BillPaymentMyBillsFragment
        // One WATER header above the two saved bills.
        waitFor { myBills.adapter.itemCount == 3 }
        // Header rows are filtered out, leaving the saved bills' names in order.
        assertEquals(listOf("Home water", "Shop water"), myBills.adapter.getItems().filter { !it.isHeader }.map { it.name })

        // Delete mode (the middle icon), the first bill's row, remove, and the dialog's confirm.
        tap(myBills.baseBinding.toolbar.middleImg)
        // Position 0 is the WATER header, so the first bill is at position 1; scrolling makes the
        // RecyclerView bind a holder for it before it is tapped.
        myBills.binding.itemList.scrollToPosition(1)
        waitFor { myBills.binding.itemList.findViewHolderForAdapterPosition(1) != null }
        tap(myBills.binding.itemList.findViewHolderForAdapterPosition(1)!!.itemView)
        tap(myBills.binding.cancelButton)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!)
        // Two items remain: the header and the one bill left.
        waitFor { myBills.adapter.itemCount == 2 }
        assertEquals(listOf("Shop water"), myBills.adapter.getItems().filter { !it.isHeader }.map { it.name })
    }

    @Test
    fun billsOfATypeLoadWithTheFetchsOwnDefaults() {
        server.addSession("my-bills-defaults", "0499370804", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "my-bills-defaults"
        val vm: BillPaymentViewModel = GlobalContext.get().get()
        val saved = mutableListOf<MyBillingResponse?>()
        vm.viewModelScope.launch { vm.billCheckResults.collect { saved += it } }
        vm.submitBillingRequest(MyBillingRequest("3333444455556", "WATER", "Home water"))
        waitFor { saved.size == 1 }

        // fetchBills is called with the type and two false flags; bills replays its emissions, so
        // the test reads the latest from replayCache rather than collecting.
        vm.fetchBills("WATER", false, false)
        waitFor { vm.bills.replayCache.lastOrNull().orEmpty().isNotEmpty() }
        assertEquals(listOf("Home water"), vm.bills.replayCache.last().map { it.name })
    }
}

/** The main page sits on the app's own activity (BaseActivity), as in BillPaymentActivity. */
class MyBillsHost : BaseActivity() {
    /**
     * Supplies the root layout's binding that BaseActivity asks of its subclasses; the
     * NavHostFragment is added into android.R.id.content.
     */
    override fun createBinding() = RootLinearBinding.inflate(layoutInflater)
}
