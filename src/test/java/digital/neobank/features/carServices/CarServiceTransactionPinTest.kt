/*
 * Drives the car services graph against the fake bank server through a paid inquiry. addPlate adds
 * a motorcycle plate through the vehicle-type picker dialog and the plate form, and tapService
 * taps a service by title in the services list. Each case then reaches CarServicesPaymentFragment,
 * enters the transaction PIN and checks the payment request the server records. The first case
 * starts a new charged inquiry, settles it, and checks the success screen and the balance. The
 * second pays the bills of an inquiry the bank already holds.
 */
package digital.neobank.features.carServices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryDetailsFragment
import digital.neobank.features.carServices.inquiry.CarServicesPaymentFragment
import digital.neobank.features.carServices.payment.CarServicePaymentSuccessFragment
import digital.neobank.features.carServices.payment.CarServiceTransactionPinFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Paying a charged inquiry without a top-up (CarServicesPaymentFragment's pay button) asks for the transaction PIN
 * (CarServiceTransactionPinFragment); once the bank accepts the PIN, the payment of the new request is asked for, and
 * the processing screen (CarServiceProcessingFragment) asks for the request until the bank settles it: then the success.
 */
@RunWith(RobolectricTestRunner::class)
class CarServiceTransactionPinTest : BankServerTest() {

    /** Opens the car services as this customer and adds a motorcycle plate; its services screen shows next. */
    private fun addPlate(token: String) {
        // The caller registers the session and a Motorcycle vehicle type first, since the picker
        // opened below lists the types the server returns.
        openGraph(R.navigation.car_services_graph, token)

        awaitScreen<CarServicesMainFragment>().binding.actionButton.performClick()
        // The picker is a dialog whose toolbarSubtitle view confirms the choice, so the test waits
        // until that view exists before taking the latest dialog.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.toolbarSubtitle) != null }
        val picker = ShadowDialog.getLatestDialog()
        (picker.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed("Motorcycle")
        // The Motorcycle choice is set through the radio adapter's callback above. This click
        // confirms it and should open AddMotorCyclePlateFragment.
        picker.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        plate.binding.innerBinding.firstEditText.setText("555")
        plate.binding.innerBinding.secondEditText.setText("12345")
        plate.binding.inputField.setText("My bike")
        // Submitting is expected to save the plate and show the vehicle's services screen, which
        // tapService then waits for.
        plate.binding.submitButton.performClick()
    }

    /** Taps the service of this title on the vehicle's services screen. */
    private fun tapService(title: String) {
        val list = awaitScreen<CarServicesTypesFragment>().binding.rcCarServices
        // A view holder at the last position means every row is laid out, so each cast below gets
        // a non-null holder. This relies on the whole list fitting on screen.
        waitFor { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as CarServicesAdapter.CarServiceViewHolder }
            .first { it.titleView.text.toString() == title }.itemView.performClick()
    }

    @Test
    fun aChargedInquiryIsPaidOnceTheBankAcceptsTheTransactionPin() {
        // The account holds 50,000 and the service's inquiry fee is 12,000, so a settled payment
        // should leave 50,000 − 12,000 = 38,000, the figure the last assertion checks.
        server.addSession("car-pin", "0499370818", "Sara", "Karimi")
        server.addAccount("car-pin", 73L, "7300", 50_000.0, null)
        server.setTransactionPin("car-pin", "135790")
        server.addVehicleType("vt-pin", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-9", "Parking fines")
        server.addCarServiceInquiryFee("s-9", "Inquiry fee", 12_000L)
        addPlate("car-pin")
        tapService("Parking fines")

        val payment = awaitScreen<CarServicesPaymentFragment>()
        // A single fee row means the inquiry fee has loaded before the pay button is tapped.
        waitFor { payment.feeAdapter.itemCount == 1 }
        tap(payment.binding.actionButton)
        val pin = awaitScreen<CarServiceTransactionPinFragment>()
        pin.binding.pinField.setText("135790")
        tap(pin.binding.submitButton)

        // The payment goes out asynchronously after the PIN is accepted, so the test polls the
        // server's record of payments.
        waitFor { server.carServicePayments("car-pin").isNotEmpty() }
        val sent = server.carServicePayments("car-pin").single()
        assertEquals("INQUIRY", sent.get("stage").asString)
        // The request ids must be exactly the new car service request held in the PIN screen's
        // view model. The stage is INQUIRY because this pays for the inquiry itself.
        assertEquals(pin.viewModel.carServiceLiveData.value!!.id, sent.getAsJsonArray("carServiceRequestIds").single().asString)

        server.settleCarServicePayment("car-pin", "INQUIRY_SUCCESSFUL", "SUCCESS", "Inquiry paid", "The inquiry is done")
        // The idle inside the wait gives the processing screen's repeated requests time to run
        // between checks, until the settled status brings up the success screen.
        waitFor { idleBriefly(100); currentScreen() is CarServicePaymentSuccessFragment }
        assertEquals("Inquiry paid", awaitScreen<CarServicePaymentSuccessFragment>().binding.titleText.text.toString())
        assertEquals(38_000.0, server.accountBalance("car-pin", 73L)!!, 0.0) // the settled 12,000 is taken from the account
    }

    @Test
    fun theBillsOfAnInquiryTheBankHoldsArePaidOnceItAcceptsThePin() {
        server.addSession("car-held", "0499370813", "Sara", "Karimi")
        server.addAccount("car-held", 74L, "7400", 100_000.0, null)
        server.setTransactionPin("car-held", "135790")
        server.addVehicleType("vt-held", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-10", "City tolls")
        // The returned id names the held inquiry, and the payment must later send it as its only
        // request id.
        val inquiry = server.addCarServiceInquiry("car-held", "s-10", "Tolls of the plate", mapOf("Toll" to 8_000L))
        addPlate("car-held")
        tapService("City tolls")

        // The inquiry's details: pay its bills ("Pay all", the one pay the screen has), then the PIN.
        val details = awaitScreen<CarServicesInquiryDetailsFragment>()
        // The pay button is read only once progressFlag is no longer true, that is, once the
        // inquiry details have loaded.
        waitFor { details.viewModel.progressFlag.value != true }
        assertTrue(details.binding.btnPay.isEnabled)
        details.binding.btnPay.performClick()
        val payment = awaitScreen<CarServicesPaymentFragment>()
        waitFor { payment.feeAdapter.itemCount == 1 && payment.viewModel.progressFlag.value == false }
        // An extra idle lets the button's enabled state settle after loading before it is
        // asserted.
        idleBriefly()
        assertTrue(payment.binding.actionButton.isEnabled)
        payment.binding.actionButton.performClick()
        val pin = awaitScreen<CarServiceTransactionPinFragment>()
        pin.binding.pinField.setText("135790")
        assertTrue(pin.binding.submitButton.isEnabled)
        pin.binding.submitButton.performClick()

        waitFor { server.carServicePayments("car-held").isNotEmpty() }
        val sent = server.carServicePayments("car-held").single()
        // Bills of an inquiry the bank holds go out with stage PAYMENT, unlike the INQUIRY stage
        // in the first case.
        assertEquals("PAYMENT", sent.get("stage").asString)
        assertEquals(inquiry, sent.getAsJsonArray("carServiceRequestIds").single().asString)
    }
}
