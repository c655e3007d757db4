/*
 * Binds SectionAdapter's account holder directly, with no RecyclerView or server, to a hand-built
 * account, and records every ServiceItem the holder's rows emit. The eye icon masks and unmasks
 * the balance. The balance, card and account-number rows each emit an item with its own target and
 * value. The other tests check that the card row is hidden for an account without cards and shown
 * again when the same holder is rebound to one with a card.
 */
package digital.neobank.features.home

import android.text.method.PasswordTransformationMethod
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.core.util.BankAccount
import digital.neobank.core.util.CardDto
import digital.neobank.core.util.DigitalBankCardStatus
import digital.neobank.core.util.HomeAccountSection
import digital.neobank.core.util.ServiceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab's account card (SectionAdapter's HomeAccountHolder): the balance toggle and its rows' routes. */
@RunWith(RobolectricTestRunner::class)
class HomeAccountCardTest {

    /**
     * Only the cards vary between tests. The id 7, accountNo and card number are the values the
     * click assertions expect back.
     */
    private fun account(cards: List<CardDto?>) = BankAccount(
        id = 7L, title = "Neobank", shebaPrefix = "", accountNo = "1234567", bankName = "Neobank",
        isDefault = true, sheba = "IR000000000000000001234567", isShared = false, hasPin = false,
        isFirstAccessToShahkar = false, bankId = 1L, sayadCode = null, isPrivate = true, bankLabel = null,
        type = "DIGITAL", cards = cards, balance = 2500000.0, withdrawableBalance = 2500000.0,
        freezeBalance = 0.0, showAccountBalanceInHomeLayout = true, coreAccountStatus = null
    )

    /**
     * Creates and binds the holder as a RecyclerView would: submit the list, create the view for
     * item 0's view type, then bind position 0. The ContextThemeWrapper applies the app theme to
     * the inflated views.
     */
    private fun bound(section: HomeAccountSection, clicks: MutableList<ServiceItem>): HomeAccountHolder {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val adapter = SectionAdapter()
        // The listener is set before binding so the bound rows report into clicks.
        adapter.onItemClick = { clicks += it }
        adapter.submitList(listOf(section))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)) as HomeAccountHolder
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun balanceToggleMasksThenShowsAndEachRowRoutesToItsService() {
        val clicks = mutableListOf<ServiceItem>()
        val holder = bound(HomeAccountSection(account(listOf(CardDto("6037-9900-0000-1111", DigitalBankCardStatus.ACTIVATED)))), clicks)
        val balance = holder.binding.tvHomeBankAccountAvailableBalance

        holder.binding.closeIcon.performClick()
        // The first click masks the balance with PasswordTransformationMethod, and the second
        // removes it.
        assertTrue(balance.transformationMethod is PasswordTransformationMethod)
        holder.binding.closeIcon.performClick()
        assertTrue(balance.transformationMethod !is PasswordTransformationMethod)

        balance.performClick()
        holder.binding.countText.performClick()
        holder.binding.labelText.performClick()
        // One item per click, in click order: balance → bankAccountDetails with the account id,
        // card row → cardNumber with the first card's number, label → accountNumber.
        assertEquals(listOf("bankAccountDetails", "cardNumber", "accountNumber"), clicks.map { it.target })
        assertEquals(7L, clicks[0].extraId)
        assertEquals("6037-9900-0000-1111", clicks[1].cardNumber)
        assertEquals("1234567", clicks[2].accountNumber)
    }

    @Test
    fun accountWithoutCardsHidesTheCardRow() {
        val holder = bound(HomeAccountSection(account(emptyList())), mutableListOf())
        // An empty card list hides the card row entirely (GONE).
        assertEquals(View.GONE, holder.binding.countText.visibility)
    }

    @Test
    fun aHolderReboundToAnAccountWithCardsShowsItsCardRow() {
        val holder = bound(HomeAccountSection(account(emptyList())), mutableListOf())
        // Rebinding the same holder with an empty callback must make the row visible again, not
        // only hide it.
        holder.bindAccount(HomeAccountSection(account(listOf(CardDto("6037-9900-0000-1111", DigitalBankCardStatus.ACTIVATED))))) {}
        assertEquals(View.VISIBLE, holder.binding.countText.visibility)
    }
}
