/*
 * Covers adding vehicles from the car-services start screen. pickVehicleType opens the graph, taps
 * the add button and confirms a type in the radio picker, returning the start fragment so tests
 * can read its view model. A motorcycle plate is checked in userVehicle, then in the start list
 * after popping back. A new plate's services screen sends a request for the tapped service. A car
 * plate takes its letter from the alphabet picker, and the sent plate carries that letter's id.
 */
package digital.neobank.features.carServices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.carServices.addPlate.AddCarPlateFragment
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Car services' start screen (CarServicesActivity's graph): a plate added through the vehicle-type
 * picker and the type's plate screen is kept by the bank (and listed on the start screen); a car
 * plate's letter comes from the picker of the type's plate letters.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesVehiclesTest : BankServerTest() {

    /** Opens the start screen and picks this vehicle type in its picker (what a tap on its row reports). */
    private fun pickVehicleType(token: String, title: String): CarServicesMainFragment {
        openGraph(R.navigation.car_services_graph, token)

        val main = awaitScreen<CarServicesMainFragment>()
        main.binding.actionButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.toolbarSubtitle) != null }
        val picker = ShadowDialog.getLatestDialog()
        (picker.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed(title)
        picker.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        // The start fragment is returned because its view model keeps userVehicle after the plate
        // screen submits.
        return main
    }

    @Test
    fun aMotorcyclePlateIsAddedAndListedOnTheStartScreen() {
        server.addSession("car-plate", "0499370811", "Sara", "Karimi")
        server.addVehicleType("vt-2", "Motorcycle", "MOTOR_CYCLE")
        val main = pickVehicleType("car-plate", "Motorcycle")

        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        plate.binding.innerBinding.firstEditText.setText("123")
        plate.binding.innerBinding.secondEditText.setText("45678")
        plate.binding.inputField.setText("My bike")
        plate.binding.submitButton.performClick()
        // userVehicle is set once the server answers the add, carrying the vt-2 type seeded above.
        waitFor { main.viewModel.userVehicle != null }
        assertEquals("vt-2", main.viewModel.userVehicle!!.vehicleType!!.id)

        // Pops back to the start destination while keeping it (inclusive is false), so the start
        // screen shows again and its list fills from the server.
        graphHost.navController.popBackStack(R.id.carServicesStartDestination, false)
        val list = awaitScreen<CarServicesMainFragment>()
        waitFor { list.adapter.itemCount == 1 }
        // plateRight holds what was typed in the second field, 45678.
        assertEquals("45678", list.adapter.differ.currentList[0].plate!!.plateRight)
    }

    @Test
    fun aNewPlatesServicesAreListedAndATapRequestsOne() {
        server.addSession("car-svc", "0499370813", "Sara", "Karimi")
        server.addVehicleType("vt-3", "Scooter", "MOTOR_CYCLE")
        server.addCarService("s-1", "Fines")
        pickVehicleType("car-svc", "Scooter")

        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        plate.binding.innerBinding.firstEditText.setText("321")
        plate.binding.innerBinding.secondEditText.setText("87654")
        // No plate name is typed here, and the submit still reaches the services screen.
        plate.binding.submitButton.performClick()

        val services = awaitScreen<CarServicesTypesFragment>()
        waitFor { services.binding.rcCarServices.findViewHolderForAdapterPosition(0) != null }
        services.binding.rcCarServices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // carServiceLiveData holds the created request once the server answers, carrying the
        // tapped service's id.
        waitFor { services.viewModel.carServiceLiveData.value != null }
        assertEquals("s-1", services.viewModel.carServiceLiveData.value!!.carServiceId)
    }

    @Test
    fun aCarPlateTakesItsLetterFromThePicker() {
        server.addSession("car-letter", "0499370812", "Sara", "Karimi")
        server.addVehicleType("vt-1", "Car", "CAR")
        // a-7 is the only letter seeded for vt-1, so the picker's select button sends that id.
        server.addPlateAlphabet("vt-1", "a-7", "B", false)
        val main = pickVehicleType("car-letter", "Car")

        val plate = awaitScreen<AddCarPlateFragment>()
        val fields = plate.binding.includedLayout
        fields.etLeftPlate.setText("12")
        // The letter field opens the picker when it takes focus once the type's letters have come.
        waitFor {
            // Clearing and then requesting focus on every retry produces a fresh focus change,
            // which is when the field opens the picker once the letters have loaded.
            fields.etMiddlePlatePartOne.clearFocus()
            fields.etMiddlePlatePartOne.requestFocus()
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.alphabetPicker) != null
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectCardItems)!!.performClick()
        fields.etMiddlePlatePartTwo.setText("345")
        fields.etRightPlate.setText("67")
        plate.binding.etPlateName.setText("Family car")
        plate.binding.btnAddPlate.performClick()

        waitFor { main.viewModel.userVehicle != null }
        val sent = main.viewModel.userVehicle!!.plate!!
        assertEquals("a-7", sent.plateAlphabetId)
        // The left and right parts come from etLeftPlate and etRightPlate; the middle parts are
        // not checked.
        assertEquals("12" to "67", sent.plateLeft to sent.plateRight)
    }
}
