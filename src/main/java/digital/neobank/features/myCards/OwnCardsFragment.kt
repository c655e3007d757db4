package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import digital.neobank.core.util.BankCardDto

/** MyCardsFragment's own-cards tab: the customer's cards of this bank (CardsViewModel.cardsLiveData). */
class OwnCardsFragment : CardsTabFragment<CardsViewModel>() {

    override val cards get() = viewModel.cardsLiveData

    override fun load() {
        if (viewModel.cardsLiveData.value == null) viewModel.triggerRefresh()
    }

    /** The card's manage screen (ManageBankCardFragment). */
    override fun openCard(card: BankCardDto) =
        findNavController().navigate(RenewCardNavigation.actionToManageBankCard().actionId, bundleOf("cardDto" to card))
}
