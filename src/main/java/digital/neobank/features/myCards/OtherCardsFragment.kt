package digital.neobank.features.myCards

/** MyCardsFragment's other-cards tab: the cards of other banks the customer saved (CardsViewModel.detailLive). */
class OtherCardsFragment : CardsTabFragment<CardsViewModel>() {

    override val cards get() = viewModel.detailLive

    override fun load() = viewModel.loadCardsNew()
}
