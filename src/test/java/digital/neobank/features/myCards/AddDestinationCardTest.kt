/*
 * Runs the other-cards tab of the card picker against the test server: adding a card, showing its
 * bank logo, and deleting checked cards. Each test opens the my-cards graph, moves to the picker
 * and selects tab 0. Once that tab's list has loaded, it takes the one OtherCardSelectFragment
 * among the picker's children. The add test uses a second session whose source card gives the
 * lookup a holder, and a bank whose prefix matches the card. It then checks what the server stored
 * and that a reopened add screen starts empty. Row holders are read only after a manual measure
 * and layout.
 */
package digital.neobank.features.myCards

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.cardToCard.AddDestinationCardsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A destination card added from the card picker's other cards tab (the picker card-to-card opens for its
 * destination): the number typed is looked up for its holder, confirmed, saved by the bank, and the picker
 * lists it on return.
 */
@RunWith(RobolectricTestRunner::class)
class AddDestinationCardTest : BankServerTest() {

    @Test
    fun aCardTypedLookedUpAndConfirmedIsSavedAndListed() {
        server.addSession("c2c-add", "0499370847", "Sara", "Karimi")
        // The second session only supplies the typed card and its holder for the lookup; the app
        // keeps using the first session's token.
        server.addSession("c2c-add-d", "0912000047", "Reza", "Ahmadi")
        server.addSourceCard("c2c-add-d", "5022291000002525", "Reza Ahmadi")
        // Bank 2's prefix equals the typed card's first six digits, so the saved entry takes that
        // bank's name.
        server.addBank(2L, "Pasargad", listOf("502229"))
        // One stored favourite makes the tab's list start at one row, so the save shows as a
        // change to two.
        server.addFavoriteDestination("c2c-add", "CARD_NUMBER", "6219861000001239", "Ali Rezaei", "Saman")

        // MyCardsActivity in the result mode card-to-card opens (CardPickerOtherCardsTest follows that link).
        openGraph(R.navigation.graph_my_cards_activity, "c2c-add")
        graphHost.navController.navigate(R.id.autoPasswordBottomSheetFragment)
        val select = awaitScreen<SelectCardFragment>()
        select.binding.tabsSelectBankCard.getTabAt(0)!!.view.performClick()
        idleBriefly()
        // single() requires exactly one other-cards page among the picker's children after the tab
        // switch.
        val others = select.childFragmentManager.fragments.filterIsInstance<OtherCardSelectFragment>().single()
        waitFor { others.binding.rvSelectOtherCards.adapter?.itemCount == 1 && others.viewModel.progressFlag.value == false }
        idleBriefly()
        val add = others.binding.btnSelectOtherCardsAddCard
        assertTrue(add.isShown && add.isEnabled)
        add.performClick()

        val screen = awaitScreen<AddDestinationCardsFragment>()
        idleBriefly()
        // The submit button stays disabled until a card number is entered.
        assertFalse(screen.binding.btnSubmitCard.isEnabled)
        screen.binding.etCardToCardAddDestinationCard.setText("5022291000002525")
        idleBriefly()
        // The sixteen digits come back grouped in fours with dashes: 5022291000002525 becomes
        // 5022-2910-0000-2525.
        assertEquals("5022-2910-0000-2525", screen.binding.etCardToCardAddDestinationCard.text.toString())
        assertTrue(screen.binding.btnSubmitCard.isEnabled)
        screen.binding.btnSubmitCard.performClick()
        // The confirm dialog follows the lookup, and its confirm makes the save request.
        tapInDialog(screen.getString(R.string.confirm))

        val back = awaitScreen<SelectCardFragment>()
        val list = back.childFragmentManager.fragments.filterIsInstance<OtherCardSelectFragment>().single().binding.rvSelectOtherCards
        waitFor { list.adapter?.itemCount == 2 }
        // The new entry is the server's last one, stored without dashes and with the holder and
        // bank taken from the lookup.
        val saved = server.favoriteDestinations("c2c-add").last()
        assertEquals("5022291000002525", saved.get("number").asString)
        assertEquals("Reza Ahmadi", saved.get("holderName").asString)
        assertEquals("Pasargad", saved.get("bankName").asString)
        assertEquals(2, list.adapter!!.itemCount)

        // Opened again, the add screen waits for a new number (the last save and lookup are not handed to it again).
        back.childFragmentManager.fragments.filterIsInstance<OtherCardSelectFragment>().single().binding.btnSelectOtherCardsAddCard.performClick()
        val again = awaitScreen<AddDestinationCardsFragment>()
        idleBriefly(300)
        // After the pause the new add screen is still on top, so no earlier result moved it on.
        assertTrue(currentScreen() === again)
        assertFalse(again.binding.btnSubmitCard.isEnabled)
        // No dialog that is showing carries the earlier number, so the previous lookup's confirm
        // is not repeated.
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().any { d ->
            d.isShowing && d.window!!.decorView.findViewById<android.widget.TextView>(R.id.txtOptionalDialogMessage)?.text?.contains("5022291000002525") == true
        })
    }

    /** The bank's logo beside the number follows its first six digits: digits no bank lists hide it. */
    @Test
    fun theBanksLogoGoesForDigitsNoBankLists() {
        server.addSession("c2c-logo", "0499370849", "Sara", "Karimi")
        server.addBank(2L, "Pasargad", listOf("502229"))
        server.addFavoriteDestination("c2c-logo", "CARD_NUMBER", "6219861000001239", "Ali Rezaei", "Saman")
        openGraph(R.navigation.graph_my_cards_activity, "c2c-logo")
        graphHost.navController.navigate(R.id.autoPasswordBottomSheetFragment)
        val select = awaitScreen<SelectCardFragment>()
        tap(select.binding.tabsSelectBankCard.getTabAt(0)!!.view)
        val others = select.childFragmentManager.fragments.filterIsInstance<OtherCardSelectFragment>().single()
        waitFor { others.binding.rvSelectOtherCards.adapter?.itemCount == 1 && others.viewModel.progressFlag.value == false }
        idleBriefly()
        assertTrue(others.binding.btnSelectOtherCardsAddCard.let { it.isShown && it.isEnabled })
        others.binding.btnSelectOtherCardsAddCard.performClick()

        val screen = awaitScreen<AddDestinationCardsFragment>()
        val logo = screen.binding.imgIconRightEtCardToCardDestinationCard
        screen.binding.etCardToCardAddDestinationCard.setText("502229")
        idleBriefly()
        // 502229 matches the only registered bank, so its logo shows.
        assertTrue(logo.isShown)
        // Replacing the digits with 610433, which no registered bank lists, hides the logo again.
        screen.binding.etCardToCardAddDestinationCard.setText("610433")
        idleBriefly()
        assertFalse(logo.isShown)
    }

    /** The other cards tab's bin icon turns on selection: a checked card is deleted on the customer's confirm and the tab reloads without it. */
    @Test
    fun aCheckedCardIsDeletedOnTheCustomersConfirm() {
        server.addSession("c2c-del", "0499370848", "Sara", "Karimi")
        server.addFavoriteDestination("c2c-del", "CARD_NUMBER", "6219861000001239", "Ali Rezaei", "Saman")
        server.addFavoriteDestination("c2c-del", "CARD_NUMBER", "6219861000004444", "Mina Rezaei", "Saman")

        openGraph(R.navigation.graph_my_cards_activity, "c2c-del")
        graphHost.navController.navigate(R.id.autoPasswordBottomSheetFragment)
        val select = awaitScreen<SelectCardFragment>()
        select.binding.tabsSelectBankCard.getTabAt(0)!!.view.performClick()
        idleBriefly()
        val others = select.childFragmentManager.fragments.filterIsInstance<OtherCardSelectFragment>().single()
        waitFor { others.binding.rvSelectOtherCards.adapter?.itemCount == 2 && others.viewModel.progressFlag.value == false }
        idleBriefly()
        // The right toolbar icon is expected on this tab, and tapping it switches the tab into
        // selection mode.
        assertTrue(others.baseBinding.toolbar.rightImg.isShown)
        others.baseBinding.toolbar.rightImg.performClick()
        idleBriefly(1000)
        val delete = others.binding.btnSelectOtherCardsAddCard
        // In selection mode the add button serves as delete and stays disabled until a card is
        // checked.
        assertFalse(delete.isEnabled)

        val rows = others.binding.rvSelectOtherCards
        // Both holders are laid out, and the row to check is picked by its secondary text, so the
        // test does not depend on row order.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        (0 until 2).map { rows.findViewHolderForAdapterPosition(it) as OtherCardSelectAdapter.Holder }
            .single { it.binding.secondaryText.text.toString() == "Mina Rezaei" }.itemView.performClick()
        assertTrue(delete.isEnabled)
        delete.performClick()
        tapInDialog(others.getString(R.string.str_just_confirm))

        waitFor { server.favoriteDestinations("c2c-del").size == 1 }
        // Only the unchecked card remains on the server.
        assertEquals(listOf("6219861000001239"), server.favoriteDestinations("c2c-del").map { it.get("number").asString })
        waitFor { rows.adapter?.itemCount == 1 && others.viewModel.progressFlag.value == false }
        idleBriefly()
        assertEquals(1, rows.adapter!!.itemCount)
        // The select-all box is hidden after the reload, so selection mode has ended.
        assertFalse(others.binding.containerSearchSelect.checkAllSelect.isShown)
    }
}
