/*
 * Drives two journeys through the car-services graph under Robolectric against the test bank
 * server. Each journey seeds a session, an account, a motorcycle type and one service with an
 * inquiry fee, passes through openService, and ends in awaitPaidFee. The first journey picks the
 * second of two items, which enables the payment button. The second journey answers the ownership
 * dialog, fills in the owner's phone and national id, then types the code the server recorded for
 * that session.
 */
package digital.neobank.features.carServices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryEnterDetailFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryItemsFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryOtpVerificationFragment
import digital.neobank.features.carServices.inquiry.CarServicesPaymentFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * From a vehicle's services (CarServicesTypesFragment): a service with items opens their choice
 * (CarServicesInquiryItemsFragment), whose picked item's request goes on to the inquiry's payment; a service that needs
 * the owner's verification for a vehicle of someone else opens the owner's details (CarServicesInquiryEnterDetailFragment),
 * which the owner's code then goes on from.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesInquiryItemsTest : BankServerTest() {

    /** Picks this option in the radio dialog that shows (the vehicle type, then whose vehicle it is). */
    private fun pick(option: String) {
        // Only a dialog that is still showing and holds a toolbarSubtitle view counts, and the
        // last such dialog wins, so a dismissed vehicle-type picker is not matched again when the
        // ownership dialog follows it.
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.toolbarSubtitle) != null } }
        waitFor { shown() != null }
        val dialog = shown()!!
        (dialog.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed(option)
        dialog.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        idleBriefly()
    }

    /** Adds a motorcycle plate from the start screen and taps the service of this title among the vehicle's services. */
    private fun openService(token: String, title: String): CarServicesTypesFragment {
        openGraph(R.navigation.car_services_graph, token)
        awaitScreen<CarServicesMainFragment>().binding.actionButton.performClick()
        pick("Motorcycle")
        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        // A null progress flag counts as not loading, so only a true value holds the wait.
        waitFor { plate.viewModel.progressFlag.value != true }
        idleBriefly()
        plate.binding.innerBinding.firstEditText.setText("555")
        plate.binding.innerBinding.secondEditText.setText("12345")
        plate.binding.inputField.setText("My bike")
        plate.binding.submitButton.performClick()
        val services = awaitScreen<CarServicesTypesFragment>()
        val list = services.binding.rcCarServices
        // Only bound view holders are scanned, and unbound positions give null and are dropped, so
        // the wait below repeats until the row with exactly this title is laid out.
        val row = { (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as CarServicesAdapter.CarServiceViewHolder? }
            .firstOrNull { it.titleView.text.toString() == title } }
        waitFor { services.viewModel.progressFlag.value == false && row() != null }
        idleBriefly()
        row()!!.itemView.performClick()
        return services
    }

    /**
     * Passes once the fee adapter has exactly one line and textOne shows that amount through
     * formatAmount, for example 7_000L when the service's single inquiry fee is 7_000.
     */
    private fun awaitPaidFee(amount: Long) {
        val payment = awaitScreen<CarServicesPaymentFragment>()
        waitFor { payment.feeAdapter.itemCount == 1 }
        idleBriefly()
        assertEquals(amount.formatAmount(), payment.binding.textOne.text.toString())
    }

    @Test
    fun thePickedItemsRequestGoesOnToItsPayment() {
        server.addSession("car-items", "0012345679", "Reza", "Amini")
        server.addAccount("car-items", 74L, "7400", 50_000.0, null)
        server.addVehicleType("vt-car-items", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-51", "Traffic fines")
        server.addCarServiceItem("s-51", "i-1", "Fines of the vehicle", "All fines of the plate")
        server.addCarServiceItem("s-51", "i-2", "Fines with pictures", "Each fine with its camera picture")
        server.addCarServiceInquiryFee("s-51", "Inquiry fee", 7_000L)
        openService("car-items", "Traffic fines")

        val items = awaitScreen<CarServicesInquiryItemsFragment>()
        val list = items.binding.rcItems
        // Position 1 must be bound before it is clicked, because itemCount can already be 2 before
        // layout.
        waitFor { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        idleBriefly()
        assertEquals("Pick what to inquire", items.binding.tvTitle.text.toString())
        // With nothing picked the button is off; clicking the second item turns it on.
        assertFalse(items.binding.btnGroupPayment.isEnabled)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleBriefly()
        assertTrue(items.binding.btnGroupPayment.isEnabled)
        items.binding.btnGroupPayment.performClick()

        awaitPaidFee(7_000L)
    }

    @Test
    fun theOwnersDetailsOfAnotherOwnersVehicleGetTheCodeTextedToTheOwner() {
        server.addSession("car-other", "0012345679", "Reza", "Amini")
        server.addAccount("car-other", 75L, "7500", 50_000.0, null)
        server.addVehicleType("vt-car-other", "Motorcycle", "MOTOR_CYCLE")
        server.addCarService("s-52", "Insurance history")
        // Marks s-52 as needing owner verification, which is why the service tap brings up the
        // ownership dialog handled next.
        server.addCarServiceOwnerVerification("s-52")
        server.addCarServiceInquiryFee("s-52", "Inquiry fee", 8_000L)
        val services = openService("car-other", "Insurance history")
        // The private option is chosen by its string resource, so the test follows the app's
        // wording, and it leads to the owner's details screen.
        pick(services.getString(R.string.maintain_veh_type_private))

        val details = awaitScreen<CarServicesInquiryEnterDetailFragment>()
        idleBriefly()
        assertFalse(details.binding.btnConfirmAndContinue.isEnabled)
        details.binding.etPhoneNumber.setText("09351112468")
        details.binding.etNationalId.setText("0012345679")
        idleBriefly()
        assertTrue(details.binding.btnConfirmAndContinue.isEnabled)
        details.binding.btnConfirmAndContinue.performClick()

        val otp = awaitScreen<CarServicesInquiryOtpVerificationFragment>()
        // Three conditions must hold: the server has issued a code for this session, the text
        // shows the phone with its middle digits masked, and progress has ended.
        waitFor { server.carServiceOwnerCode("car-other") != null && otp.binding.itemText.text.contains("0935****468") && otp.viewModel.progressFlag.value == false }
        idleBriefly()
        assertTrue(otp.binding.itemText.text.toString().contains("0935****468"))
        // Types the code read back from the server, so the test never needs its value.
        otp.binding.sectionHeader.editPin.setText(server.carServiceOwnerCode("car-other"))
        idleBriefly()
        assertTrue(otp.binding.actionButton.isEnabled)
        otp.binding.actionButton.performClick()

        awaitPaidFee(8_000L)
    }
}
