/*
 * Drives the owner's own route through a service that needs owner verification. It seeds a session
 * with a mobile number, adds a motorcycle plate, taps the only service and answers the ownership
 * dialog with the public option. The OTP screen then shows that number masked and accepts the code
 * the server recorded. Its confirm leads to the payment screen, whose single line is the 9_000
 * inquiry fee. pick chooses an option through the radio adapter and closes the dialog with its
 * subtitle.
 */
package digital.neobank.features.carServices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryOtpVerificationFragment
import digital.neobank.features.carServices.inquiry.CarServicesPaymentFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A service whose requests the bank makes only with the owner's verification (CarServicesTypesFragment's new request,
 * ownerVerificationNeeded): the owner's own flow opens the owner's code (CarServicesInquiryOtpVerificationFragment), which
 * sends the owner's details (the bank texts a code) and, with the code typed, goes on to the inquiry's payment.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesOwnerOtpTest : BankServerTest() {

    /** Picks this option in the radio dialog that shows (the vehicle type, then whose vehicle it is). */
    private fun pick(option: String) {
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.toolbarSubtitle) != null } }
        waitFor { shown() != null }
        val dialog = shown()!!
        (dialog.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed(option)
        dialog.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        idleBriefly()
    }

    @Test
    fun theOwnersTextedCodeLetsTheRequestGoOnToItsPayment() {
        server.addSession("car-owner", "0499370859", "Sara", "Karimi")
        server.addAccount("car-owner", 73L, "7300", 50_000.0, null)
        // This is the number the OTP screen masks; the check below expects its first four and last
        // three digits around four stars.
        server.setMobileNumber("car-owner", "09121234567")
        server.addVehicleType("vt-car-owner", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-41", "Insurance history")
        server.addCarServiceOwnerVerification("s-41")
        server.addCarServiceInquiryFee("s-41", "Inquiry fee", 9_000L)
        openGraph(R.navigation.car_services_graph, "car-owner")

        awaitScreen<CarServicesMainFragment>().binding.actionButton.performClick()
        pick("Motorcycle")
        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        waitFor { plate.viewModel.progressFlag.value != true }
        idleBriefly()
        plate.binding.innerBinding.firstEditText.setText("555")
        plate.binding.innerBinding.secondEditText.setText("12345")
        plate.binding.inputField.setText("My bike")
        plate.binding.submitButton.performClick()

        val services = awaitScreen<CarServicesTypesFragment>()
        val list = services.binding.rcCarServices
        // Clicking position 0 instead of matching a title works because s-41 is the only service
        // seeded.
        waitFor { services.viewModel.progressFlag.value == false && list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        idleBriefly()
        (list.findViewHolderForAdapterPosition(0) as CarServicesAdapter.CarServiceViewHolder).itemView.performClick()
        // With the public option the next screen awaited is the OTP screen; the owner's details
        // screen is never opened.
        pick(services.getString(R.string.maintain_veh_type_public))

        val otp = awaitScreen<CarServicesInquiryOtpVerificationFragment>()
        // The non-empty text is awaited because the contains assertion below runs once, without
        // retrying.
        waitFor { server.carServiceOwnerCode("car-owner") != null && otp.binding.itemText.text.isNotEmpty() && otp.viewModel.progressFlag.value == false }
        assertTrue(otp.binding.itemText.text.contains("0912****567"))
        idleBriefly()
        otp.binding.sectionHeader.editPin.setText(server.carServiceOwnerCode("car-owner"))
        idleBriefly()
        assertTrue(otp.binding.actionButton.isEnabled)
        otp.binding.actionButton.performClick()

        val payment = awaitScreen<CarServicesPaymentFragment>()
        waitFor { payment.feeAdapter.itemCount == 1 }
        idleBriefly()
        assertEquals(9_000L.formatAmount(), payment.binding.textOne.text.toString())
    }
}
