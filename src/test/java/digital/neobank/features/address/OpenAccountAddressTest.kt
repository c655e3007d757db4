/*
 * Drives AddressViewModel, taken straight from Koin, without any screen. One test sends an
 * open-account address with updateUserAddress and reads it back with loadAddresses, comparing the
 * returned row field by field. The other test checks that AddressInfoDto's equality lets a changed
 * copy be found in a hash set. The first test sets the app's authToken to the seeded session
 * before making any requests.
 */
package digital.neobank.features.address

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.core.util.AddressInfoDto
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The address step of an open-account request (AddressViewModel from Koin): the address the app
 * sends is read back from the request's profile and shown as the screen's address rows.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountAddressTest : BankServerTest() {

    @Test
    fun anOpenAccountAddressComesBackAsTheRequestsAddressRow() {
        server.addSession("address-token", "0499370899", "Sara", "Karimi")
        // The token is set before the view model is used, so its requests carry this session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "address-token"
        val viewModel = GlobalContext.get().get<AddressViewModel>()
        // The arguments are positional: city, coordinates, main street, postal code, province,
        // then further fields; the category is "HOME_ADDRESS", and "8" and "80" are the province
        // and city ids. The id is null here.
        val home = AddressInfoDto(
            "Tehran city", null, null, "Vali-e Asr", "1234567890", "Tehran", "No. 5", "", null, "",
            "HOME_ADDRESS", null, "8", "80"
        )

        viewModel.updateUserAddress("", home, isOpenAccount = true, openAccountId = "oa-1", isNewAdd = false)
        // Waiting for addressUpdate makes the load below run only after the update has been
        // answered.
        waitFor { viewModel.addressUpdate.value != null }
        viewModel.loadAddresses(false, isOpenAccount = true, openAccountId = "oa-1")
        waitFor { viewModel.addresses.value != null }

        val row = viewModel.addresses.value!!.single()
        // The sent address had a null id, yet the row comes back with "oa-1-1", the open-account
        // id followed by "-1", so the id is given by the server's reply.
        assertEquals(listOf("Tehran city", "Tehran", "Vali-e Asr", "HOME_ADDRESS", "oa-1-1", "8", "80"),
            listOf(row.city, row.province, row.mainStreet, row.category, row.id, row.provinceId, row.cityId))
    }

    @Test
    fun aPickedAddressIsFoundInASetOfTheSameAddress() {
        val home = AddressInfoDto(
            "Tehran city", 35.7, 51.4, "Vali-e Asr", "1234567890", "Tehran", "No. 5", "", null, "",
            "HOME_ADDRESS", "a-1", "8", "80"
        )

        // The copy differs in isSelected and description, so the lookup only succeeds if equals
        // and hashCode treat both addresses as the same despite those two fields.
        assertTrue(hashSetOf(home).contains(home.copy(isSelected = true, description = "No. 7")))
    }

}
