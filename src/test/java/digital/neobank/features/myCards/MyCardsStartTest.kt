/*
 * Seeds one own card through the server and one saved other-bank card through CardsDataSource,
 * then opens the my-cards graph. It reads MyCardsFragment's two tabs: index 1 for the own cards
 * and index 0 for the saved ones. The lists load asynchronously, so each adapter is polled before
 * its contents are compared. The own-cards row is also checked for layout: the holder name and the
 * card number must not overlap.
 */
package digital.neobank.features.myCards

import android.graphics.Rect
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.cardToCard.CardListAdapter
import digital.neobank.core.util.DestinationType
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * MyCardsActivity's first screen: its graph (the activity itself stops at LaunchGuard's dialog
 * here) hosted as the activity hosts it, opening on the tab of the customer's own cards, beside
 * the other banks' cards they saved.
 */
@RunWith(RobolectricTestRunner::class)
class MyCardsStartTest : BankServerTest() {

    @Test
    fun myCardsOpensOnTheCustomersOwnCardsBesideTheSavedOnes() {
        server.addSession("my-cards-token", "0499370833", "Sara", "Karimi")
        server.addAccount("my-cards-token", 9L, "7654321", 0.0, "6037-9900-0000-2222")
        // The token is set on the application before the data source is used, since openGraph
        // below is given none.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "my-cards-token"
        // runBlocking waits until the saved destination is stored, so it is already there when the
        // graph opens.
        runBlocking {
            GlobalContext.get().get<CardsDataSource>().addDestination(
                FavoriteDestiantionDto(null, 2L, "Other bank", "Reza Amini", "6219-8610-0000-3333", DestinationType.CARD_NUMBER, null)
            )
        }

        val host = openGraph(R.navigation.graph_my_cards_activity)
        idleBriefly(100)
        // single() fails if the host holds anything other than exactly one fragment.
        val myCards = host.childFragmentManager.fragments.single() as MyCardsFragment

        // Index 1 of the pager is the own-cards tab, so the screen must open on it.
        assertEquals(1, myCards.binding.viewPager.currentItem)
        val ownCards = myCards.tabFragments[1] as OwnCardsFragment
        val adapter = ownCards.binding.listView.adapter as CardListAdapter
        // Up to 200 tries, each sleeping 25 ms and idling, stop once the adapter has rows; a list
        // that is still empty then fails the next assertion.
        repeat(200) { if (adapter.itemCount == 0) { Thread.sleep(25); idleBriefly(100) } }
        assertEquals(listOf("6037-9900-0000-2222"), adapter.differ.currentList.map { it.cardNumber })
        // the row's holder's name and card number, each in its own place
        idleBriefly(100)
        val row = (ownCards.binding.listView.findViewHolderForAdapterPosition(0) as CardListAdapter.CardViewHolder).binding
        assertEquals(listOf("Sara Karimi", "6037-9900-0000-2222"), listOf(row.titleText, row.subtitleText).map { it.text.toString() })
        // Each text view's bounds, in its parent's coordinates, are turned into a Rect.
        val (name, number) = listOf(row.titleText, row.subtitleText).map { Rect(it.left, it.top, it.right, it.bottom) }
        // The failure message prints both rectangles, so an overlap can be read straight from it.
        assertFalse("$name meets $number", Rect.intersects(name, number))
        // Tab 0 must list exactly the destination saved through CardsDataSource above.
        val others = ((myCards.tabFragments[0] as OtherCardsFragment).binding.listView.adapter as CardListAdapter)
        repeat(200) { if (others.itemCount == 0) { Thread.sleep(25); idleBriefly(100) } }
        assertEquals(listOf("6219-8610-0000-3333"), others.differ.currentList.map { it.cardNumber })
    }
}
