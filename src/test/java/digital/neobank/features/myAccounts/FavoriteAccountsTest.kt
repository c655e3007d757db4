/*
 * Both tests seed favourite destinations on the test server, open my accounts' graph and go to the
 * favourite account list. In the first test, the counts show the seeded SHEBA entry is not listed,
 * so only BANK_ACCOUNT entries appear. Adding and deleting both end with the server's list changed
 * and the screen reloaded from it. The first test also checks the activity result a tapped row
 * produces. The second uses the add button as the delete action once the toolbar has turned delete
 * mode on.
 */
package digital.neobank.features.myAccounts

import android.app.Activity
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The favourite (destination) accounts, as MyAccountsActivity shows them for EXTRA_SELECT_ACCOUNT without
 * the digital filter (favoriteAccountListFragment): the saved accounts are listed, the add button looks
 * another customer's account up by its number and adds it on the customer's confirm, and a tapped account
 * goes back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteAccountsTest : BankServerTest() {

    @Test
    fun anAccountLookedUpByItsNumberIsAddedAndPicked() {
        server.addSession("fav-acc", "0499370878", "Sara", "Karimi")
        // A second session owns the account looked up by number; its holder's full name is what
        // gets saved.
        server.addSession("fav-acc-holder", "0499370879", "Ali", "Rezaei")
        server.addAccount("fav-acc-holder", 81L, "010020030040050060", 1_000.0, null)
        server.addBank(1L, "Neobank", listOf("622106"))
        server.addFavoriteDestination("fav-acc", "BANK_ACCOUNT", "0301112223", "Mina Ahmadi", "Neobank")
        // One BANK_ACCOUNT and one SHEBA entry, while the list below expects a single item.
        server.addFavoriteDestination("fav-acc", "SHEBA", "IR820540102680020817909002", "Reza Ahmadi", "Parsian")

        val activity = openGraph(R.navigation.my_accounts_graph, "fav-acc").requireActivity()
        // The activity's host is its default one (app:defaultNavHost): back pops its graph.
        graphHost.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(graphHost).commitNow()
        // Navigating from the graph's start keeps it on the back stack, so leaving the add screen
        // returns to this list.
        graphHost.navController.navigate(R.id.favoriteAccountListFragment)
        val list = awaitScreen<FavoriteAccountListFragment>()
        waitFor { list.adapter.itemCount == 1 && list.viewModel.progressFlag.value == false }
        idleBriefly()
        assertEquals("0301112223", list.adapter.differList.currentList.single().number)

        list.binding.btnAddDestinationAccount.performClick()
        val add = awaitScreen<AddDestinationAccountsFragment>()
        // Typed with dashes; the saved and shown number is the 18 digits without them.
        add.binding.etInputLayoutDestination.setText("0100-2003-0040-0500-60")
        assertEquals(true, add.binding.btnAddDestinationAccount.isEnabled)
        add.binding.btnAddDestinationAccount.performClick()
        tapInDialog(add.getString(R.string.str_just_confirm))
        // 2 seeded + 1 added = 3 on the server, while the list shows 2 since the SHEBA entry is
        // still left out.
        waitFor { server.favoriteDestinations("fav-acc").size == 3 }
        assertEquals(3, server.favoriteDestinations("fav-acc").size)
        waitFor { add.viewModel.progressFlag.value == false }
        idleBriefly()

        val back = awaitScreen<FavoriteAccountListFragment>()
        waitFor { back.adapter.itemCount == 2 && back.viewModel.progressFlag.value == false }
        idleBriefly()
        // The newly added favourite is last in the server's list, and its id appears in the result
        // checked below.
        val saved = server.favoriteDestinations("fav-acc").last()
        assertEquals("Ali Rezaei", saved.get("holderName").asString)
        assertEquals("BANK_ACCOUNT", saved.get("type").asString)
        val rows = back.binding.rcFavoriteAccountList
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Rows are matched by number rather than position, as the reloaded list's order is not
        // asserted.
        val row = (0 until 2).map { rows.findViewHolderForAdapterPosition(it) as FavoriteAccountAdapter.Holder }
            .single { it.binding.primaryText.text.toString() == "010020030040050060" }
        assertEquals("Ali Rezaei", row.binding.secondaryText.text.toString())
        row.itemView.performClick()
        idleBriefly()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result's data string joins the number, the holder's name, an empty field, the saved
        // id and the number again with commas.
        assertEquals("010020030040050060,Ali Rezaei,,${saved.get("id").asLong},010020030040050060", shadowOf(activity).resultIntent.dataString)
    }

    /** The toolbar's left icon turns on delete mode: a checked account is deleted on the customer's confirm and the list reloads without it. */
    @Test
    fun aCheckedAccountIsDeletedOnTheCustomersConfirm() {
        // Two BANK_ACCOUNT entries, so both are listed and one can be checked for deletion.
        server.addSession("fav-del", "0499370880", "Sara", "Karimi")
        server.addFavoriteDestination("fav-del", "BANK_ACCOUNT", "0301112223", "Mina Ahmadi", "Neobank")
        server.addFavoriteDestination("fav-del", "BANK_ACCOUNT", "0301112224", "Reza Ahmadi", "Neobank")

        openGraph(R.navigation.my_accounts_graph, "fav-del")
        graphHost.navController.navigate(R.id.favoriteAccountListFragment)
        val list = awaitScreen<FavoriteAccountListFragment>()
        waitFor { list.adapter.itemCount == 2 && list.viewModel.progressFlag.value == false }
        idleBriefly()
        list.baseBinding.toolbar.leftImg.performClick()
        idleBriefly(1000)
        // In delete mode the add button acts as the delete action and stays disabled until a row
        // is checked.
        assertEquals(false, list.binding.btnAddDestinationAccount.isEnabled)

        val rows = list.binding.rcFavoriteAccountList
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        (0 until 2).map { rows.findViewHolderForAdapterPosition(it) as FavoriteAccountAdapter.Holder }
            .single { it.binding.primaryText.text.toString() == "0301112224" }.itemView.performClick()
        // Checking one row enables the button.
        assertEquals(true, list.binding.btnAddDestinationAccount.isEnabled)
        list.binding.btnAddDestinationAccount.performClick()
        tapInDialog(list.getString(R.string.str_just_confirm))

        waitFor { server.favoriteDestinations("fav-del").size == 1 }
        // Only the unchecked account remains on the server.
        assertEquals(listOf("0301112223"), server.favoriteDestinations("fav-del").map { it.get("number").asString })
        waitFor { list.adapter.itemCount == 1 && list.viewModel.progressFlag.value == false }
        idleBriefly()
        assertEquals("0301112223", list.adapter.differList.currentList.single().number)
        // After the reload, the select-all control is no longer shown.
        assertEquals(false, list.binding.containerSearchSelect.checkAllSelect.isShown)
    }
}
