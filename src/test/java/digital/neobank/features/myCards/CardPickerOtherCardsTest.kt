/*
 * Drives one card-to-card pick across two activities that the test connects itself. The form's
 * button starts the picker for result. The picker's graph is opened separately and steered to
 * SelectCardFragment. Robolectric's receiveResult then hands the picker's result intent back to
 * the form. The server is seeded first, because the form, the other-cards list and the search all
 * read its sessions, banks and saved destinations. The second test skips the form and checks only
 * the picker's search by name and the result it returns.
 */
package digital.neobank.features.myCards

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.cardToCard.CardToCardFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Card-to-card's destination card picked from the card picker (navigator.openCardSelectionForResult:
 * MyCardsActivity in its result mode, whose graph then shows SelectCardFragment): the other cards tab lists
 * the customer's saved cards of other banks, a search by number narrows them, and the tapped card goes back
 * to the form, which looks up its holder.
 */
@RunWith(RobolectricTestRunner::class)
class CardPickerOtherCardsTest : BankServerTest() {

    @Test
    fun aSavedOtherBankCardSearchedAndPickedFillsTheCardToCardDestination() {
        server.addSession("c2c-pick", "0499370846", "Sara", "Karimi")
        server.addSession("c2c-pick-d", "0912000046", "Reza", "Ahmadi")
        server.addAccount("c2c-pick", 46L, "0101-46", 900000.0, "6037991000004642")
        server.addSourceCard("c2c-pick", "6037991000004642", "Sara Karimi")
        // The destination card is registered as a source card of the second session under Reza
        // Ahmadi, the holder name the form must show at the end.
        server.addSourceCard("c2c-pick-d", "5022291000002525", "Reza Ahmadi")
        server.addBank(1L, "Bank", listOf("603799"))
        server.addBank(2L, "Pasargad", listOf("502229"))
        // Two saved card destinations give the other-cards list its two rows, and only the first
        // one starts with Pasargad's prefix 502229.
        server.addFavoriteDestination("c2c-pick", "CARD_NUMBER", "5022291000002525", "Reza Ahmadi", "Pasargad")
        server.addFavoriteDestination("c2c-pick", "CARD_NUMBER", "6219861000001239", "Ali Rezaei", "Saman")

        val formActivity = openGraph(R.navigation.card_to_card_graph, "c2c-pick").requireActivity()
        val form = awaitScreen<CardToCardFormFragment>()
        // Waiting for the source holder's name lets the form finish loading before its destination
        // button is checked and clicked.
        waitFor { form.binding.tvCardToCardSourceName.visibility == View.VISIBLE }
        idleBriefly()
        assertTrue(form.binding.btnCardToCardSelectDestinationCard.isShown && form.binding.btnCardToCardSelectDestinationCard.isEnabled)
        form.binding.btnCardToCardSelectDestinationCard.performClick()
        // Robolectric records the intent that the click started for result, and it is kept so the
        // answer can later be delivered to that same request.
        val picker = shadowOf(formActivity).nextStartedActivityForResult
        assertEquals(MyCardsActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(true, picker.intent.getBooleanExtra("EXTERA_BANK_CARD_RESULT_MODE", false))

        // MyCardsActivity's own step for that extra: its graph shows the card picker.
        val pickerActivity = openGraph(R.navigation.graph_my_cards_activity).requireActivity()
        // The test reaches SelectCardFragment by navigating to this destination id of the my-cards
        // graph.
        graphHost.navController.navigate(R.id.autoPasswordBottomSheetFragment)
        val select = awaitScreen<SelectCardFragment>()
        // Tab 0 holds the other banks' cards, and its child fragment is looked up once the tab is
        // selected.
        select.binding.tabsSelectBankCard.getTabAt(0)!!.view.performClick()
        idleBriefly()
        // single() fails the test if no OtherCardSelectFragment is attached, or more than one.
        val others = select.childFragmentManager.fragments.filterIsInstance<OtherCardSelectFragment>().single()
        val list = others.binding.rvSelectOtherCards
        // Two rows match the two saved destinations, and a false progress flag shows that the
        // list's load has ended.
        waitFor { list.adapter?.itemCount == 2 && others.viewModel.progressFlag.value == false }
        idleBriefly()

        // The toolbar's middle image opens the search field that is typed into next.
        val search = others.baseBinding.toolbar.middleImg
        assertTrue(search.isShown && search.isEnabled)
        search.performClick()
        idleBriefly()
        // Of the two saved cards only 5022291000002525 starts with 502229, so the list drops to
        // one row.
        others.binding.containerSearchSelect.etSearchOtherCarts.setText("502229")
        waitFor { list.adapter?.itemCount == 1 }
        idleBriefly()
        // A RecyclerView has no view holders until it is laid out, so the list is measured and
        // laid out at 1080 by 1920 before row 0 is looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0) as RecyclerView.ViewHolder
        row.itemView.performClick()
        idleBriefly()
        assertEquals(Activity.RESULT_OK, shadowOf(pickerActivity).resultCode)
        val picked = shadowOf(pickerActivity).resultIntent
        // The result's data string starts with the card number and the holder name, separated by
        // commas, and take(2) ignores any fields after them.
        assertEquals("5022291000002525,Reza Ahmadi", picked.dataString!!.split(",").take(2).joinToString(","))
        assertEquals(true, pickerActivity.isFinishing)

        // receiveResult delivers the picker's intent back to the form activity as the answer to
        // the request started earlier.
        shadowOf(formActivity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        waitFor { form.binding.tvCardToCardDestinationName.text.toString() == "Reza Ahmadi" }
        // Only digits are compared, so any separators the field puts into the number do not
        // matter.
        assertEquals("5022291000002525", form.binding.etCardToCardDestinationCard.text.toString().filter { it.isDigit() })
        assertEquals("Reza Ahmadi", form.binding.tvCardToCardDestinationName.text.toString())
    }

    /** A saved card is found by its holder's name typed as the list shows it, capital letter and all. */
    @Test
    fun aSavedCardIsFoundByItsHoldersNameAsShown() {
        server.addSession("c2c-name", "0499370848", "Sara", "Karimi")
        server.addBank(2L, "Pasargad", listOf("502229"))
        server.addFavoriteDestination("c2c-name", "CARD_NUMBER", "5022291000002525", "Reza Ahmadi", "Pasargad")
        server.addFavoriteDestination("c2c-name", "CARD_NUMBER", "6219861000001239", "Ali Rezaei", "Saman")

        val pickerActivity = openGraph(R.navigation.graph_my_cards_activity, "c2c-name").requireActivity()
        graphHost.navController.navigate(R.id.autoPasswordBottomSheetFragment)
        val select = awaitScreen<SelectCardFragment>()
        tap(select.binding.tabsSelectBankCard.getTabAt(0)!!.view)
        val others = select.childFragmentManager.fragments.filterIsInstance<OtherCardSelectFragment>().single()
        val list = others.binding.rvSelectOtherCards
        waitFor { list.adapter?.itemCount == 2 && others.viewModel.progressFlag.value == false }
        idleBriefly()

        val search = others.baseBinding.toolbar.middleImg
        assertTrue(search.isShown && search.isEnabled)
        search.performClick()
        idleBriefly()
        // Of the two saved cards only Ali Rezaei contains "Ali", so one row remains, and the typed
        // case matches the name as shown.
        others.binding.containerSearchSelect.etSearchOtherCarts.setText("Ali")
        waitFor { list.adapter?.itemCount == 1 }
        idleBriefly()
        assertEquals(1, list.adapter?.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleBriefly()
        val picked = shadowOf(pickerActivity).resultIntent
        assertEquals("6219861000001239,Ali Rezaei", picked.dataString!!.split(",").take(2).joinToString(","))
    }
}
