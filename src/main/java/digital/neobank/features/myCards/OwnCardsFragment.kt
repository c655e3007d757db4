package digital.neobank.features.myCards

/** MyCardsFragment's own-cards tab: the customer's cards of this bank (CardsViewModel.cardsLiveData). */
class OwnCardsFragment : CardsTabFragment<CardsViewModel>() {

    override val cards get() = viewModel.cardsLiveData

    override fun load() {
        if (viewModel.cardsLiveData.value == null) viewModel.triggerRefresh()
    }
}
