/*
 * Checks that removing a vehicle from its services screen deletes it on the server and returns to
 * the start screen. A plate is added and the server is confirmed to hold one vehicle. Then the
 * settings icon is tapped and the dialog's OK confirmed. The test waits until the server's list is
 * empty and the start screen's adapter has no rows, and it ends on the start destination.
 */
package digital.neobank.features.carServices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A vehicle's services screen: its settings icon asks whether to remove the vehicle; on the customer's OK the bank
 * removes it and the start screen lists the vehicles left.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesVehicleRemovalTest : BankServerTest() {

    @Test
    fun theSettingsIconRemovesTheVehicleOnTheCustomersOk() {
        server.addSession("car-remove", "0499370859", "Sara", "Karimi")
        server.addVehicleType("vt-car-remove", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-41", "Traffic fines")
        // Opened from the home screen, CarServicesActivity is not its task's root: the removal goes back to the start screen.
        shadowOf(openGraph(R.navigation.car_services_graph, "car-remove").requireActivity()).setIsTaskRoot(false)

        awaitScreen<CarServicesMainFragment>().binding.actionButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.toolbarSubtitle) != null }
        val picker = ShadowDialog.getLatestDialog()
        (picker.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed("Motorcycle")
        picker.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        waitFor { plate.viewModel.progressFlag.value != true }
        idleBriefly()
        plate.binding.innerBinding.firstEditText.setText("556")
        plate.binding.innerBinding.secondEditText.setText("12346")
        plate.binding.inputField.setText("My bike")
        plate.binding.submitButton.performClick()

        val services = awaitScreen<CarServicesTypesFragment>()
        waitFor { services.viewModel.progressFlag.value == false && services.binding.rcCarServices.adapter!!.itemCount > 0 }
        idleBriefly()
        // Exactly one vehicle exists before removal, so the later zero comes from this removal.
        assertEquals(1, server.userVehicles("car-remove").size)
        services.baseBinding.toolbar.rightImg.performClick()
        // The OK button is found by its string resource, so the app's own text is matched.
        tapInDialog(services.getString(R.string.ok))
        waitFor { server.userVehicles("car-remove").isEmpty() }
        assertEquals(0, server.userVehicles("car-remove").size)

        val main = awaitScreen<CarServicesMainFragment>()
        // Both conditions are needed: an empty adapter alone could be seen before the reload has
        // finished.
        waitFor { main.viewModel.progressFlag.value == false && main.adapter.itemCount == 0 }
        idleBriefly()
        assertEquals(0, main.adapter.itemCount)
        // The navigation controller itself must rest on the start destination, not merely show its
        // fragment.
        assertEquals(R.id.carServicesStartDestination, graphHost.navController.currentDestination!!.id)
    }
}
