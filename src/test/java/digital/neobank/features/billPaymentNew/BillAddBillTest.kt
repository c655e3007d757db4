package digital.neobank.features.billPaymentNew

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.billPayment.BillPaymentMainPageFragment
import digital.neobank.features.billPayment.BillPaymentMyBillsFragment
import digital.neobank.features.billPayment.MyBillsHost
import digital.neobank.features.billPaymentNew.redesign.BillPaymentAddBillFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My bills' add button opens the add-bill screen: a water bill picked from the bank's types, its identifier and name are saved, and my bills lists it. */
@RunWith(RobolectricTestRunner::class)
class BillAddBillTest : BankServerTest() {

    @Test
    fun waterBillIsAddedFromMyBills() {
        server.addSession("add-bill-token", "0499370811", "Reza", "Hosseini")
        server.addBillType("WATER", "Water")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "add-bill-token"

        val activity = Robolectric.buildActivity(MyBillsHost::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.bill_payment_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val main = host.childFragmentManager.fragments.last() as BillPaymentMainPageFragment
        // The bank's bill types are loaded before the screens after it offer them.
        waitFor { main.viewModel.getSupportedBillTypes().isNotEmpty() }
        main.baseBinding.toolbar.leftImg.performClick()
        waitFor { host.childFragmentManager.fragments.last() is BillPaymentMyBillsFragment }
        val myBills = host.childFragmentManager.fragments.last() as BillPaymentMyBillsFragment
        waitFor { myBills.viewModel.progressFlag.value != true }
        shadowOf(Looper.getMainLooper()).idle()
        tap(myBills.binding.confirmButton)
        waitFor { host.childFragmentManager.fragments.last().let { it is BillPaymentAddBillFragment && it.isResumed } }
        val add = host.childFragmentManager.fragments.last() as BillPaymentAddBillFragment
        shadowOf(Looper.getMainLooper()).idle()

        // The type dialog: the water row, then select.
        add.binding.etSelectBillType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val types = dialog.findViewById<RecyclerView>(R.id.rvItems)!!
        waitFor { types.childCount == 1 }
        types.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val select = dialog.findViewById<View>(R.id.btnSelectCardItems)!!
        assertTrue(select.isEnabled)
        select.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Water", add.binding.etSelectBillType.text.toString())
        assertTrue(add.binding.layoutWater.root.isShown)

        add.binding.layoutWater.etWaterBillId.setText("3333444455556")
        add.binding.etBillName.setText("Villa water")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.binding.btnSubmit.isEnabled)
        add.binding.btnSubmit.performClick()

        // The bank keeps the bill; the screen asks whether to pay it now, and cancel goes back to my bills.
        tapInDialog(add.getString(R.string.cancel))
        waitFor { host.childFragmentManager.fragments.last().let { it is BillPaymentMyBillsFragment && it.isResumed } }
        val back = host.childFragmentManager.fragments.last() as BillPaymentMyBillsFragment
        waitFor { back.adapter.getItems().any { !it.isHeader && it.name == "Villa water" } }
        assertEquals(listOf("Villa water"), back.adapter.getItems().filter { !it.isHeader }.map { it.name })
    }
}
