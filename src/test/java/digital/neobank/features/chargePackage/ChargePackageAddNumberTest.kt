/*
 * Walks the add-number flow on charge_package_graph against a server holding one saved number and
 * an MTN operator. The list's action button opens the add screen, the number goes to the operator
 * screen, and it is saved there under a name. The NavController's current destination confirms
 * that the operator screen was reached as the save-number destination, and that saving returns to
 * the saved-numbers destination.
 */
package digital.neobank.features.chargePackage

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My numbers: the saved numbers' button (outside selection mode) opens the add-number screen; the bank
 * checks the number and tells its operator, whose SIM card screen saves it under a name, and the saved
 * numbers list it.
 */
@RunWith(RobolectricTestRunner::class)
class ChargePackageAddNumberTest : BankServerTest() {

    @Test
    fun aNumberIsCheckedAndSavedUnderAName() {
        server.addSession("charge-add-token", "0499370844", "Ali", "Ahmadi")
        server.addChargeOperator("MTN", "Irancell")
        server.addSavedChargeNumber("charge-add-token", "c-1", "Mine", "09121234567", "MCI", "PRE_PAID")

        openGraph(R.navigation.charge_package_graph, "charge-add-token")
        val phones = awaitScreen<ChargePackageMyPhonesFragment>()
        // The adapter counts header rows as items too, so more than one item means the saved
        // number has loaded.
        waitFor { (phones.binding.itemList.adapter?.itemCount ?: 0) > 1 }
        assertTrue(phones.binding.actionButton.isEnabled)
        tap(phones.binding.actionButton)

        val add = awaitScreen<ChargePackageAddToMyPhoneFragment>()
        add.binding.phoneInput.setText("09351234567")
        assertTrue(add.binding.btnConfirm.isEnabled)
        add.binding.btnConfirm.performClick()

        val operator = awaitScreen<ChargePackageSelectOperatorFragment>()
        assertEquals(R.id.saveNumberOperatorDestination, graphHost.navController.currentDestination!!.id)
        // The footer shows the number the bank checked, which marks the operator screen as loaded.
        waitFor { operator.binding.footerText.text.toString() == "09351234567" }
        operator.binding.cancelButton.performClick()
        operator.binding.inputField.setText("Sister")
        // Idling for a second lets the name input update the save button before it is checked.
        idleBriefly(1000)
        assertTrue(operator.binding.saveButton.isEnabled)
        operator.binding.saveButton.performClick()

        val saved = awaitScreen<ChargePackageMyPhonesFragment>()
        // The list is reloaded after the save, so the test waits for a row carrying both the new
        // number and its name.
        waitFor { (saved.binding.itemList.adapter as? digital.neobank.features.chargePackage.adapter.ChargePackageAdapter)
            ?.getItems()?.any { it.phoneNumber == "09351234567" && it.name == "Sister" } == true }
        assertEquals(R.id.savedNumbersDestination, graphHost.navController.currentDestination!!.id)
    }
}
