/*
 * Shows a search screen for other bank cards and returns the card the user picks to the calling
 * activity. Typing more than two characters asks the view model to search, and shorter text
 * empties the list. Cards are only observed after the bank list arrives, so each card can be
 * matched to its bank before `cardsAdapter` shows it. Tapping a card packs its number and expiry
 * into the activity result and finishes the activity.
 */
package digital.neobank.features.myCards

import digital.neobank.platform.BaseBindingFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto
import digital.neobank.core.extentions.onTextChange as mText
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.setVisible as visible
import digital.neobank.databinding.FragmentSearchOtherCardsBinding

class SearchOtherCardsFragment : BaseBindingFragment<CardSearchViewModel, FragmentSearchOtherCardsBinding>() {
    /**
     * Starts at 0 and is read and written only through the two accessors below.
     */
    private var selectedIndex: Int = 0
    fun selectionIndex(): Int = selectedIndex

    fun updateSelectionIndex(index: Int) {
        selectedIndex = index
    }

    override fun onNavigationIconClicked() {
        super.onNavigationIconClicked()
        activity?.onBackPressed()

    }

    override fun createBinding(): FragmentSearchOtherCardsBinding = FragmentSearchOtherCardsBinding.inflate(layoutInflater)

    override fun navigationMenuRes(): Int = 0

    override fun backIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        viewDB().imgCloseSearchOtherCarts.onClick {
            activity?.onBackPressed()
        }
        viewDB().rcSearchedCardList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDB().rcSearchedCardList.adapter = this.cardsAdapter
        viewDB().etSearchOtherCarts.mText {
            // For example, "abc" (3 characters) starts a search, while "ab" empties the list
            // without querying.
            if (it.length > 2) {
                viewModel().searchCards(it)
            } else {
                // Only the adapter is cleared here, so the visibility of `llNoAccounts` and the
                // list stays as the last card emission left it.
                cardsAdapter.updateItems(emptyList())
            }
        }
        viewModel().bankList().observe(viewLifecycleOwner, CardsListObserver(this))
    }

    // Attaches the matching bank to each card and shows the result list.
    private class CardsObserver(
        private val finalCards: MutableList<BankCardDto>,
        private val fragment: SearchOtherCardsFragment,
        private val banks: List<BankDto>,
    ) : Observer<List<BankCardDto>?> {

        override fun onChanged(cards: List<BankCardDto>?) {
            // The same list instance is reused and handed to the adapter, so it is cleared first
            // to hold only the latest emission.
            finalCards.clear()
            if (cards != null) {
                cards.forEach { bankDto ->
                    val bank = banks.firstOrNull { it.id == bankDto.bankId }
                    bank?.let { bankDto.bank = it }
                    finalCards.add(bankDto)
                }
            }
            fragment.cardsAdapter.updateItems(finalCards)
            // The listener is set again on each emission. A tap on a card with a null `cardNumber`
            // does nothing, and a null expiry becomes "".
            fragment.cardsAdapter.setOnCardClickListener {
                it.cardNumber?.let { it1 ->
                    fragment.returnSelectedCard(
                        it1, it.expirationYear ?: "", it.expirationMonth ?: ""
                    )
                }
            }
            // An empty result hides the list and shows `llNoAccounts` instead.
            fragment.viewDB().rcSearchedCardList.visible(finalCards.isNotEmpty())
            fragment.viewDB().llNoAccounts.visible(finalCards.isEmpty())

        }

    }

    // Once the banks are known, starts observing the cards.
    private class CardsListObserver(private val fragment: SearchOtherCardsFragment) :
        Observer<List<BankDto>?> {
        override fun onChanged(banks: List<BankDto>?) {
            val finalCards = mutableListOf<BankCardDto>()
            if (banks != null) {
                // Each non-null bank emission registers another `CardsObserver` on the card list,
                // each with its own buffer. A null bank list registers nothing.
                fragment.viewModel().cardList().observe(fragment.viewLifecycleOwner, CardsObserver(finalCards, fragment, banks))
            }
        }
    }

    fun returnSelectedCard(
        cardNumber: String, expireDay: String, expireMonth: String
    ) {
        val data = Intent()
        // The second parameter receives `expirationYear` from `CardsObserver`. For example, card
        // "1234", year "05" and month "12" give the data string "1234,05,12".
        data.data = Uri.parse(cardNumber + "," + expireDay + "," + expireMonth)
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    /**
     * Built as a property initializer, so it already exists when `onViewCreated` attaches it and
     * the observers update it.
     */
    val cardsAdapter = CardResultsAdapter(false)
}
