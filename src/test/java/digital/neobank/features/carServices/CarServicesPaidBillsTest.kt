/*
 * Checks the paid-bills list reached from a vehicle's services toolbar, and its filter. Two
 * services each get one paid bill for the session. After a motorcycle plate is added, the left
 * toolbar icon opens the list, which must show both bills in the server's order. The filter's left
 * icon opens chips of services. Picking Tolls and confirming returns to a list that holds only the
 * toll bill and a single chip naming it.
 */
package digital.neobank.features.carServices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.features.carServices.paidBills.CarServiceBillsAdapter
import digital.neobank.features.carServices.paidBills.CarServicesPaidBillsFilterFragment
import digital.neobank.features.carServices.paidBills.CarServicesPaidBillsFragment
import androidx.core.view.children
import com.google.android.material.chip.Chip
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A vehicle's paid bills, from its services screen's toolbar (CarServicesTypesFragment's left icon): the bank's paid bills
 * of the vehicle; the list's filter (its left icon) narrows them to a service, shown as a chip.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesPaidBillsTest : BankServerTest() {

    @Test
    fun theServicesScreensToolbarListsTheVehiclesPaidBills() {
        server.addSession("car-paid", "0499370858", "Sara", "Karimi")
        server.addVehicleType("vt-car-paid", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-31", "Traffic fines")
        server.addCarService("s-32", "Tolls")
        server.addCarServicePaidBill("car-paid", "s-31", "Speeding", 20_000L, "1405-09-10")
        server.addCarServicePaidBill("car-paid", "s-32", "Freeway toll", 5_000L, "1405-09-12")
        openGraph(R.navigation.car_services_graph, "car-paid")

        awaitScreen<CarServicesMainFragment>().binding.actionButton.performClick()
        // The latest dialog is taken directly, because only the vehicle-type picker is open at
        // this point.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.toolbarSubtitle) != null }
        val picker = ShadowDialog.getLatestDialog()
        (picker.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed("Motorcycle")
        picker.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        waitFor { plate.viewModel.progressFlag.value != true }
        idleBriefly()
        plate.binding.innerBinding.firstEditText.setText("555")
        plate.binding.innerBinding.secondEditText.setText("12345")
        plate.binding.inputField.setText("My bike")
        plate.binding.submitButton.performClick()

        val services = awaitScreen<CarServicesTypesFragment>()
        // The services must finish loading before the toolbar icon is tapped.
        waitFor { services.viewModel.progressFlag.value == false && services.binding.rcCarServices.adapter!!.itemCount > 0 }
        idleBriefly()
        services.baseBinding.toolbar.leftImg.performClick()

        val paid = awaitScreen<CarServicesPaidBillsFragment>()
        val list = paid.binding.recyclerView
        // Position 1 being bound means both rows exist, which the BillViewHolder cast on the next
        // line needs.
        waitFor { paid.viewModel.progressFlag.value == false && list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        idleBriefly()
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it) as CarServiceBillsAdapter.BillViewHolder }
        assertEquals(listOf("Speeding", "Freeway toll"), rows.map { it.titleView.text.toString() })
        // The amount 20_000 is shown with a thousands separator as 20,000.
        assertEquals("20,000", rows[0].amountView.text.toString())
        assertEquals("1405-09-12", rows[1].paymentDateView.text.toString())

        paid.baseBinding.toolbar.leftImg.performClick()
        val filter = awaitScreen<CarServicesPaidBillsFilterFragment>()
        idleBriefly()
        val tolls = filter.binding.chipGroup.children.filterIsInstance<Chip>().first { it.text.toString() == "Tolls" }
        // The chip must be enabled for its click to select it, and selecting it turns the primary
        // button on.
        assertTrue(tolls.isEnabled)
        tolls.performClick()
        idleBriefly()
        assertTrue(filter.binding.primaryButton.isEnabled)
        filter.binding.primaryButton.performClick()

        // The list screen is awaited again after the filter closes; it now holds one row and one
        // chip.
        val filtered = awaitScreen<CarServicesPaidBillsFragment>()
        // A chipGroup child count of 1 means the chosen service is shown above the list as the
        // active filter.
        waitFor { filtered.binding.recyclerView.adapter!!.itemCount == 1 && filtered.binding.chipGroup.childCount == 1 }
        idleBriefly()
        val row = filtered.binding.recyclerView.findViewHolderForAdapterPosition(0) as CarServiceBillsAdapter.BillViewHolder
        assertEquals("Freeway toll", row.titleView.text.toString())
        assertEquals("Tolls", (filtered.binding.chipGroup.getChildAt(0) as Chip).text.toString())
    }
}
