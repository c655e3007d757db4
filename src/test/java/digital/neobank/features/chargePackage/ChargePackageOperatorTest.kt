/*
 * Starts each test at the operator screen by navigating to it with a PhoneNumberValidationDto,
 * serialised by Gson under validationPhoneNumberDto, so the number-entry step is skipped. The test
 * server gets one operator and a pre-paid package of fixed amounts. Once the operator screen's
 * list loads, its cancel button and then its save button lead to the amounts screen. The first
 * test checks the amount list, the number shown and the view model's SIM card type; the second
 * checks the own-amount input's error.
 */
package digital.neobank.features.chargePackage

import androidx.core.os.bundleOf
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SimCardType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A validated number's operator screen (the phone entry that validates it is in no file): the SIM card type
 * chosen, its submit without saving the number opens the operator's amounts for the number.
 */
@RunWith(RobolectricTestRunner::class)
class ChargePackageOperatorTest : BankServerTest() {

    @Test
    fun aValidatedNumbersSimTypeOpensItsAmounts() {
        server.addSession("charge-operator-token", "0499370844", "Ali", "Ahmadi")
        server.addChargeOperator("MCI", "Hamrah-e Aval")
        // Three fixed amounts are seeded, which is why the amounts list is expected to hold three
        // items.
        server.addChargePackage("MCI", "PRE_PAID", "Normal", "BOXED", listOf(10_000, 20_000, 50_000))
        val validated = Gson().toJson(PhoneNumberValidationDto(false, OperatorType.MCI, null, "09121234567"))

        openGraph(R.navigation.charge_package_graph, "charge-operator-token")
        graphHost.navController.navigate(R.id.chargePackageSelectOperatorFragment, bundleOf("validationPhoneNumberDto" to validated))
        val operator = awaitScreen<ChargePackageSelectOperatorFragment>()
        // The operator list must have loaded before the buttons are used.
        waitFor { (operator.binding.itemsList.adapter?.itemCount ?: 0) > 0 }
        operator.binding.cancelButton.performClick()
        // A one-second idle lets the cancel click settle before save is pressed.
        idleBriefly(1000)
        operator.binding.saveButton.performClick()

        val amounts = awaitScreen<ChargePackageSelectAmountHamraheAvalAndRightTelFragment>()
        waitFor { (amounts.binding.itemList.adapter?.itemCount ?: 0) == 3 }
        assertEquals("09121234567", amounts.binding.detailText.text.toString())
        // PRE_PAID matches the SIM card type of the package seeded above.
        assertEquals(SimCardType.PRE_PAID, amounts.viewModel.simCardType)
    }

    @Test
    fun anOwnAmountsErrorGoesOnceTheAmountIsRight() {
        server.addSession("charge-own-amount", "0499370844", "Ali", "Ahmadi")
        server.addChargeOperator("RIGHTEL", "Rightel")
        server.addChargePackage("RIGHTEL", "PRE_PAID", "Normal", "BOTH", listOf(10_000, 20_000), 10_000, 10_000, 200_000)
        val validated = Gson().toJson(PhoneNumberValidationDto(false, OperatorType.RIGHTEL, null, "09211234567"))

        openGraph(R.navigation.charge_package_graph, "charge-own-amount")
        graphHost.navController.navigate(R.id.chargePackageSelectOperatorFragment, bundleOf("validationPhoneNumberDto" to validated))
        val operator = awaitScreen<ChargePackageSelectOperatorFragment>()
        waitFor { (operator.binding.itemsList.adapter?.itemCount ?: 0) > 0 }
        operator.binding.cancelButton.performClick()
        idleBriefly(1000)
        operator.binding.saveButton.performClick()

        val amounts = awaitScreen<ChargePackageSelectAmountHamraheAvalAndRightTelFragment>()
        val boxes = amounts.binding.itemList
        // Two fixed amounts and, as the comment below says, a last box for the customer's own
        // amount make three items.
        waitFor { (boxes.adapter?.itemCount ?: 0) == 3 }
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 1920)
        // the last box is the customer's own amount
        boxes.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // A short idle lets the box selection take effect before the amount is typed.
        idleBriefly(100)
        amounts.binding.inputField.setText("5000")
        // 5000 gets the min_amount_invalid error, and 30000 clears it, so the error follows the
        // current value rather than staying once set.
        assertEquals(amounts.getString(R.string.min_amount_invalid), amounts.binding.inputLayout.error)
        amounts.binding.inputField.setText("30000")
        assertEquals(null, amounts.binding.inputLayout.error)
    }
}
