/*
 * Deletes one of two saved numbers through selection mode on the my-numbers screen, against a test
 * server seeded with both. The RecyclerView is laid out by hand so that a row's view holder exists
 * and its checkbox can be clicked. The action button is enabled once a row is checked. After the
 * confirmation dialog's yes, the test waits for the reloaded list and checks that selection mode
 * has ended.
 */
package digital.neobank.features.chargePackage

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.chargePackage.adapter.ChargePackageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My numbers: the toolbar's left icon turns on selection mode, a checked number is deleted on the customer's
 * yes (the bank drops it from the saved numbers) and the list is loaded again without it.
 */
@RunWith(RobolectricTestRunner::class)
class ChargePackageDeleteNumberTest : BankServerTest() {

    @Test
    fun aCheckedNumberIsDeletedOnTheCustomersYes() {
        server.addSession("charge-del-token", "0499370845", "Ali", "Ahmadi")
        server.addSavedChargeNumber("charge-del-token", "c-71", "Mine", "09121234567", "MCI", "PRE_PAID")
        server.addSavedChargeNumber("charge-del-token", "c-72", "Sister", "09351234567", "MTN", "PRE_PAID")

        openGraph(R.navigation.charge_package_graph, "charge-del-token")
        val phones = awaitScreen<ChargePackageMyPhonesFragment>()
        val adapter = phones.binding.itemList.adapter as ChargePackageAdapter
        // Four items are two saved numbers plus header rows, which the isHeader filter removes
        // below.
        waitFor { adapter.itemCount == 4 }
        tap(phones.baseBinding.toolbar.leftImg)
        idleBriefly(1000)
        // In selection mode with nothing checked, the action button is disabled.
        assertFalse(phones.binding.actionButton.isEnabled)

        val list = phones.binding.itemList
        // Robolectric runs no layout pass here, so measuring and laying out at 1080x1920 creates
        // the view holders.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The row is found by name rather than by a fixed index, since header rows shift the
        // positions.
        val row = (0 until adapter.itemCount).first { adapter.getItems()[it].name == "Sister" }
        (list.findViewHolderForAdapterPosition(row) as ChargePackageAdapter.ChargePackageItemHolder).binding.checkBox.performClick()
        assertTrue(phones.binding.actionButton.isEnabled)
        tap(phones.binding.actionButton)
        tapInDialog(phones.getString(R.string.yes))

        // Two items remain, the one number left and its header row.
        waitFor { adapter.getItems().none { it.name == "Sister" } && adapter.itemCount == 2 }
        assertEquals(listOf("Mine"), adapter.getItems().filter { !it.isHeader }.map { it.name })
        assertFalse(phones.selectionMode)
    }
}
