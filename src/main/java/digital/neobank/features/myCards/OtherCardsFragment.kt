package digital.neobank.features.myCards

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerViewBinding
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.cardToCard.CardListAdapter
import digital.neobank.features.cardToCard.CardSelectionListener
import digital.neobank.platform.BaseFragment

/** MyCardsFragment's other-cards tab: the cards of other banks the customer saved (CardsViewModel.detailLive). */
class OtherCardsFragment : BaseFragment<CardsViewModel, RecyclerViewBinding>() {

    private val cardsAdapter = CardListAdapter()

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = 0

    override fun inflateBinding() = RecyclerViewBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab sits under MyCardsFragment's toolbar.
        hideToolbarLayout()
        cardsAdapter.updateContractor(object : CardSelectionListener {
            override fun onCardSelected(bankCardDto: BankCardDto) {}

            override fun onLoadingChanged(loading: Boolean) {}
        })
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = cardsAdapter
        viewModel.detailLive.observe(viewLifecycleOwner) { cardsAdapter.submitList(it) }
        viewModel.loadCardsNew()
    }
}
