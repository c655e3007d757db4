package digital.neobank.features.address

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The address list's edit icon opens the address editor: a new province and city are picked from the
 * bank's lists, the street and postal code typed, and the address is saved with the bank (a street
 * without the word the app looks for after a confirmation); the list then shows it as changed.
 */
@RunWith(RobolectricTestRunner::class)
class EditAddressTest : BankServerTest() {

    @Test
    fun aWorkAddressIsEditedFromTheAddressList() {
        server.addSession("edit-address", "0499370817", "Sara", "Karimi")
        server.addUserAddress("edit-address", "addr-7", "WORK_ADDRESS", "Tehran", "Tehran", "Vali-e Asr Street")
        server.addProvince("1", "Tehran", mapOf("10" to "Tehran"))
        server.addProvince("2", "Isfahan", mapOf("20" to "Isfahan", "21" to "Kashan"))
        openGraph(R.navigation.address_graph, "edit-address",
            bundleOf("addressNavigation" to "TRANSACTION_REPORT", "id" to "7001", "addressToolbarName" to "Delivery address"))

        val list = awaitScreen<AddressFragment>()
        waitFor { list.binding.rcAddress.childCount == 1 }
        (list.binding.rcAddress.findViewHolderForAdapterPosition(0) as AddressAdapter.AddressViewHolder).binding.iconView.performClick()

        val editor = awaitScreen<EditAddressFragment>()
        waitFor { editor.binding.etAddressProvince.text.toString() == "Tehran" && editor.viewModel.provinces.value != null }
        assertEquals("Work address", editor.binding.footerLink.text.toString())
        editor.binding.etAddressProvince.performClick()
        tapInDialog("Isfahan")
        tapInDialog(editor.getString(R.string.home_confirm))
        waitFor { editor.viewModel.cities.value?.size == 2 }
        assertEquals("", editor.binding.etCityAddress.text.toString())
        editor.binding.etCityAddress.performClick()
        tapInDialog("Kashan")
        tapInDialog(editor.getString(R.string.home_confirm))
        editor.binding.etMainStreetAddress.setText("Chaharbagh")
        editor.binding.etPostalCode.setText("8731753111")
        assertTrue(editor.binding.btnEditAddressInfo.isEnabled)
        editor.binding.btnEditAddressInfo.performClick()
        // a street without the word the app looks for is confirmed first
        tapInDialog(editor.getString(R.string.addressConfirmButton))

        val back = awaitScreen<AddressFragment>()
        val kept = server.keptAddresses("edit-address").single()
        assertEquals(listOf("addr-7", "Isfahan", "2", "Kashan", "21", "Chaharbagh", "8731753111"),
            listOf("id", "province", "provinceId", "city", "cityId", "mainStreet", "postalCode").map { kept.get(it).asString })
        waitFor { back.binding.rcAddress.childCount == 1 &&
            (back.binding.rcAddress.findViewHolderForAdapterPosition(0) as AddressAdapter.AddressViewHolder).binding.titleText.text.toString() == "Isfahan , Kashan , Chaharbagh" }
        assertEquals("Isfahan , Kashan , Chaharbagh",
            (back.binding.rcAddress.findViewHolderForAdapterPosition(0) as AddressAdapter.AddressViewHolder).binding.titleText.text.toString())
    }
}
