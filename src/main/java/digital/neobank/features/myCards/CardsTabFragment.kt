package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerViewBinding
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.cardToCard.CardListAdapter
import digital.neobank.features.cardToCard.CardSelectionListener
import digital.neobank.platform.BaseFragment

/**
 * A tab of MyCardsFragment: a list of [cards] under the host's toolbar, loaded by [load]. Generic in its
 * view model so that each tab's direct superclass binds it, as BaseFragment looks it up.
 */
abstract class CardsTabFragment<M : CardsViewModel> : BaseFragment<M, RecyclerViewBinding>() {

    abstract val cards: LiveData<List<BankCardDto>>

    abstract fun load()

    /** A card of the list tapped. */
    open fun openCard(card: BankCardDto) {}

    private val cardsAdapter = CardListAdapter()

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = 0

    override fun inflateBinding() = RecyclerViewBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab sits under MyCardsFragment's toolbar.
        hideToolbarLayout()
        cardsAdapter.updateContractor(object : CardSelectionListener {
            override fun onCardSelected(bankCardDto: BankCardDto) = openCard(bankCardDto)

            override fun onLoadingChanged(loading: Boolean) {}
        })
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = cardsAdapter
        cards.observe(viewLifecycleOwner) { cardsAdapter.submitList(it) }
        load()
    }
}
