/*
 * Covers what tapping a vehicle's service opens, each case reached through tapService after the
 * test seeds the server. A service with an inquiry fee opens the payment screen with one fee line.
 * A service whose last request is WAIT_FOR_INQUIRY opens the waiting screen with the server's
 * title and message. A service with a stored inquiry opens its details. From the details, the pay
 * button leads to a payment with one line per bill, and the bill-details link lists the unpaid
 * bills in a child fragment.
 */
package digital.neobank.features.carServices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.features.carServices.addPlate.AddMotorCyclePlateFragment
import digital.neobank.features.carServices.billDetails.CarServicesBillDetailsFragment
import digital.neobank.features.carServices.billDetails.unpaid.UnpaidBillsFragment
import digital.neobank.features.carServices.inquiry.CarServicesInquiryDetailsFragment
import digital.neobank.features.carServices.inquiry.CarServicesPaymentFragment
import digital.neobank.features.carServices.payment.CarServiceWaitingFragment
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A tap on a vehicle's service (CarServicesTypesFragment): a service whose inquiry the bank charges for makes the
 * request, which opens the inquiry's payment (CarServicesPaymentFragment) with the bank's fee items, their total and
 * the customer's balance against it; a service whose last request waits for its inquiry shows the bank's status
 * (CarServiceWaitingFragment); an inquired service opens the inquiry's details (CarServicesInquiryDetailsFragment), whose
 * pay button marks the unpaid bills and opens their payment, and whose bill details (CarServicesBillDetailsFragment) list
 * the unpaid bills.
 */
@RunWith(RobolectricTestRunner::class)
class CarServicesPaymentTest : BankServerTest() {

    /** Opens the start screen as this customer, adds a motorcycle plate and taps the service of this title on its services screen. */
    private fun tapService(token: String, title: String): CarServicesTypesFragment {
        // The type id is built from the token, so each test seeds its own type while the picker
        // still offers Motorcycle.
        server.addVehicleType("vt-$token", "Motorcycle", "MOTOR_CYCLE")
        openGraph(R.navigation.car_services_graph, token)

        awaitScreen<CarServicesMainFragment>().binding.actionButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.toolbarSubtitle) != null }
        val picker = ShadowDialog.getLatestDialog()
        (picker.findViewById<RecyclerView>(R.id.rvMessages)!!.adapter as KeepStateRadioAdapter).radioSelectItem.onStringConfirmed("Motorcycle")
        picker.findViewById<View>(R.id.toolbarSubtitle)!!.performClick()
        val plate = awaitScreen<AddMotorCyclePlateFragment>()
        plate.binding.innerBinding.firstEditText.setText("555")
        plate.binding.innerBinding.secondEditText.setText("12345")
        plate.binding.inputField.setText("My bike")
        plate.binding.submitButton.performClick()

        val services = awaitScreen<CarServicesTypesFragment>()
        val list = services.binding.rcCarServices
        // Waiting for the last position to be bound lets the mapping below cast every row; an
        // unbound position would be null and the non-null cast would throw.
        waitFor { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as CarServicesAdapter.CarServiceViewHolder }
            .first { it.titleView.text.toString() == title }.itemView.performClick()
        return services
    }

    @Test
    fun aChargedInquiryOpensItsPaymentWithTheBanksFees() {
        server.addSession("car-pay", "0499370814", "Sara", "Karimi")
        // The account supplies the balance the payment screen sets against the fee; the waiting
        // test seeds none.
        server.addAccount("car-pay", 71L, "7100", 50_000.0, null)
        server.addCarService("s-5", "Fines")
        server.addCarServiceInquiryFee("s-5", "Inquiry fee", 12_000L)
        tapService("car-pay", "Fines")

        val payment = awaitScreen<CarServicesPaymentFragment>()
        waitFor { payment.feeAdapter.itemCount == 1 }
        // With one fee of 12_000, textOne must equal the same formatAmount text, so the total
        // equals that single fee.
        assertEquals(12_000L.formatAmount(), payment.binding.textOne.text.toString())
        // textFour carries the plate name typed in tapService.
        assertEquals("My bike", payment.binding.textFour.text.toString())
        // The pay button is expected to be enabled with a 50_000 balance against a 12_000 total.
        assertTrue(payment.binding.actionButton.isEnabled)
    }

    @Test
    fun aRequestWaitingForItsInquiryShowsTheBanksStatus() {
        server.addSession("car-wait", "0499370815", "Sara", "Karimi")
        server.addCarService("s-6", "Tolls")
        server.addCarServiceLastRequest("s-6", "WAIT_FOR_INQUIRY", "Inquiring", "The bank is inquiring your tolls")
        tapService("car-wait", "Tolls")

        val waiting = awaitScreen<CarServiceWaitingFragment>()
        assertEquals("Inquiring", waiting.binding.titleText.text.toString())
        assertEquals("The bank is inquiring your tolls", waiting.binding.messageText.text.toString())
    }

    @Test
    fun anInquiredServicesBillsArePaidInTotalFromItsDetails() {
        server.addSession("car-inq", "0499370816", "Sara", "Karimi")
        server.addAccount("car-inq", 72L, "7200", 100_000.0, null)
        server.addCarService("s-7", "Traffic fines")
        // Bills of 20_000 and 10_000 add up to 30_000, which is both the debt on the details
        // screen and the payment total.
        server.addCarServiceInquiry("car-inq", "s-7", "Traffic fines of the plate", mapOf("Speeding" to 20_000L, "Parking" to 10_000L))
        tapService("car-inq", "Traffic fines")

        val details = awaitScreen<CarServicesInquiryDetailsFragment>()
        assertEquals("Traffic fines of the plate", details.binding.tvServiceTitle.text.toString())
        assertEquals(30_000L.formatAmount(), details.binding.tvDebtAmount.text.toString())
        details.binding.btnPay.performClick()

        val payment = awaitScreen<CarServicesPaymentFragment>()
        // Two lines, one per unpaid bill, where the fee-only test had one.
        waitFor { payment.feeAdapter.itemCount == 2 }
        assertEquals(30_000L.formatAmount(), payment.binding.textOne.text.toString())
        assertEquals("Traffic fines", payment.binding.tvServiceType.text.toString()) // the service paid for, beside its label
    }

    @Test
    fun anInquirysBillDetailsListItsUnpaidBills() {
        server.addSession("car-bills", "0499370817", "Sara", "Karimi")
        server.addCarService("s-8", "Yearly tolls")
        server.addCarServiceInquiry("car-bills", "s-8", "Tolls of the plate", mapOf("Toll 1" to 5_000L, "Toll 2" to 7_000L))
        tapService("car-bills", "Yearly tolls")

        awaitScreen<CarServicesInquiryDetailsFragment>().binding.tvBillDetails.performClick()
        val bills = awaitScreen<CarServicesBillDetailsFragment>()
        // Re-reads the child fragments on each call, so the wait finds the unpaid tab once it is
        // resumed; the result is null until then.
        fun unpaid() = bills.childFragmentManager.fragments.filterIsInstance<UnpaidBillsFragment>().firstOrNull { it.isResumed }
        // The ?. chain keeps the wait false instead of throwing while the child, its binding or
        // its adapter is absent.
        waitFor { unpaid()?.binding?.rcUnpaidList?.adapter?.itemCount == 2 }
        assertEquals(2, unpaid()!!.binding.rcUnpaidList.adapter!!.itemCount)
    }
}
