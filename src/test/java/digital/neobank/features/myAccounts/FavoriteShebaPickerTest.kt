/*
 * Drives the PAYA form and the favourite-IBAN list against the test server through Robolectric.
 * The first test seeds one session with an account, a PAYA limit, a bank, an IBAN holder and two
 * favourites, then opens the form and keeps the picker intent the form starts. It runs the
 * picker's list in its own graph and hands the picker's result back to the form with
 * receiveResult. The second test opens the list alone, switches it into delete mode, checks one
 * row and confirms. In both tests, rows are read only after the RecyclerView is measured and laid
 * out by hand.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.mobileBankServices.PayaFormFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The favourite IBANs as the PAYA form opens them for its destination (navigator.openShebaSelectionForResult:
 * MyAccountsActivity with EXTRA_SELECT_SHEBA, whose graph then shows favoriteShebaListFragment): the
 * customer's saved IBANs are listed, a tapped one goes back, and the form looks up its holder.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteShebaPickerTest : BankServerTest() {

    /**
     * Both tests store this IBAN as a favourite; after the pick, the form is expected to show its
     * digits without the leading IR and without spaces.
     */
    private val iban = "IR820540102680020817909002"

    @Test
    fun aSavedIbanPickedFromTheFavouritesFillsThePayaFormsDestination() {
        server.addSession("fav-sheba", "0499370877", "Sara", "Karimi")
        server.addAccount("fav-sheba", 71L, "0207654321", 5_000_000.0, null)
        server.setTransactionLimit("fav-sheba", 71L, "PAYA", "DAILY", 3_000_000.0)
        server.addBank(1L, "Parsian", listOf("622106"))
        // Gives the form a holder to look up once the IBAN comes back from the picker, which the
        // final assertions wait on.
        server.addIbanHolder(iban, "Reza Ahmadi", "Parsian")
        server.addTransferReason("FAMILY", "Family", "")
        // Two favourites of different kinds are stored, yet the list is expected to hold one row,
        // so only the SHEBA entry is listed and the BANK_ACCOUNT one must not appear.
        server.addFavoriteDestination("fav-sheba", "SHEBA", iban, "Reza Ahmadi", "Parsian")
        server.addFavoriteDestination("fav-sheba", "BANK_ACCOUNT", "0301112223", "Ali Rezaei", "Parsian")

        val formActivity = openGraph(R.navigation.mobile_bank_services_graph, "fav-sheba").requireActivity()
        val form = awaitScreen<PayaFormFragment>()
        // The destination button is tapped only once the source account is shown and the bank list
        // has loaded, so the form is ready for the pick.
        waitFor { form.binding.tvSatnaFormSourceAccountNo.text.isNotEmpty() && form.viewModel.bankList.value != null }
        form.binding.btnSatnaFormSelectDestinationSheba.performClick()
        // The started intent is kept because its request is handed back with the picker's result
        // at the end, so the form's result handler runs for it.
        val picker = shadowOf(formActivity).nextStartedActivityForResult
        assertEquals(MyAccountsActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(true, picker.intent.getBooleanExtra("EXTRA_SELECT_SHEBA", false))

        // MyAccountsActivity's own step for that extra: its graph shows the favourite IBANs.
        val pickerActivity = openGraph(R.navigation.my_accounts_graph).requireActivity()
        graphHost.navController.navigate(R.id.favoriteShebaListFragment)
        val favorites = awaitScreen<FavoriteShebaListFragment>()
        val list = favorites.binding.rcFavoriteShebaList
        waitFor { list.adapter?.itemCount == 1 && favorites.viewModel.progressFlag.value == false }
        idleBriefly()
        // A manual measure and layout makes the RecyclerView create its view holders, since
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder
        // Only direct TextView children that are not CompoundButtons are read, so a row's check
        // box, itself a TextView subclass, is left out; what remains is the IBAN, then its holder.
        val texts = (row.itemView as android.view.ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<android.widget.TextView>().filter { it !is android.widget.CompoundButton }.map { it.text.toString() } }
        assertEquals(listOf(iban, "Reza Ahmadi"), texts)
        row.itemView.performClick()
        idleBriefly()
        assertEquals(Activity.RESULT_OK, shadowOf(pickerActivity).resultCode)
        val picked = shadowOf(pickerActivity).resultIntent
        // The data is comma-joined: the IBAN without IR, the holder, an empty field, the
        // favourite's id as the server assigned it, then the IBAN's digits again; the id is read
        // from the server because the test does not fix it.
        assertEquals("820540102680020817909002,Reza Ahmadi,,${server.favoriteDestinations("fav-sheba").first().get("id").asLong},820540102680020817909002", picked.dataString)
        assertEquals(true, pickerActivity.isFinishing)

        // Delivers the picker's result to the form's activity against the intent the form started.
        shadowOf(formActivity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        waitFor { form.binding.tvSatnaFormDestinatinAccountOwner.text.toString() == "Reza Ahmadi" }
        // The field groups the digits with spaces, so these are removed before comparing; it holds
        // the digits without IR.
        assertEquals("820540102680020817909002", form.binding.etSatnaFormDestinationSheba.text.toString().replace(" ", ""))
        assertEquals("Reza Ahmadi", form.binding.tvSatnaFormDestinatinAccountOwner.text.toString())
    }

    /** The list's left icon turns on delete mode: a checked IBAN is deleted on the customer's confirm and the list reloads without it. */
    @Test
    fun aCheckedIbanIsDeletedOnTheCustomersConfirm() {
        server.addSession("fav-sheba-del", "0499370876", "Sara", "Karimi")
        server.addBank(1L, "Parsian", listOf("622106"))
        server.addFavoriteDestination("fav-sheba-del", "SHEBA", iban, "Reza Ahmadi", "Parsian")
        server.addFavoriteDestination("fav-sheba-del", "SHEBA", "IR820540102680020817909003", "Mina Ahmadi", "Parsian")

        openGraph(R.navigation.my_accounts_graph, "fav-sheba-del")
        graphHost.navController.navigate(R.id.favoriteShebaListFragment)
        val favorites = awaitScreen<FavoriteShebaListFragment>()
        val list = favorites.binding.rcFavoriteShebaList
        waitFor { list.adapter?.itemCount == 2 && favorites.viewModel.progressFlag.value == false }
        idleBriefly()
        // The toolbar's left icon puts the list into delete mode, and the longer pause lets that
        // change settle before the button is checked.
        favorites.baseBinding.toolbar.leftImg.performClick()
        idleBriefly(1000)
        // In delete mode the add button serves as the delete action and stays disabled until a row
        // is checked.
        assertEquals(false, favorites.binding.btnAddFavoriteShebaAccount.isEnabled)

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(1) as RecyclerView.ViewHolder).itemView.performClick()
        assertEquals(true, favorites.binding.btnAddFavoriteShebaAccount.isEnabled)
        // Deletion waits for the confirm in the dialog; the server's count is checked first, then
        // the list's reload.
        favorites.binding.btnAddFavoriteShebaAccount.performClick()
        tapInDialog(favorites.getString(R.string.str_just_confirm))

        waitFor { server.favoriteDestinations("fav-sheba-del").size == 1 }
        assertEquals(1, server.favoriteDestinations("fav-sheba-del").size)
        waitFor { list.adapter?.itemCount == 1 && favorites.viewModel.progressFlag.value == false }
        idleBriefly()
        assertEquals(1, list.adapter!!.itemCount)
        // After the reload the select-all box is hidden, so delete mode has ended.
        assertEquals(false, favorites.binding.containerSearchSelect.checkAllSelect.isShown)
    }
}
