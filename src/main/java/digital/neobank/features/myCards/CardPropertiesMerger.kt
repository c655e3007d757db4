package digital.neobank.features.myCards

import digital.neobank.core.util.BankCardDto

/**
 * Copies expiry and cvv2 from stored properties into matching cards in place, mutating the given
 * list.
 */
class CardPropertiesMerger(private val viewModel: CardsViewModel, private val list: List<BankCardDto>) {

    suspend fun mergeCardProperties() {
        viewModel.repository.getCardProperties().forEach { properties ->
            if (list.isNotEmpty()) {
                list.forEach { card ->
                    val cardNumber = card.cardNumber?.replace("-", "")
                    if (cardNumber == properties.cardNumber) {
                        card.expirationMonth = properties.expMonth
                        card.expirationYear = properties.expYear
                        card.cvv2 = properties.cvv2
                    }
                }
            }
        }
        // The list is always published, even when empty or with no properties matched; posted,
        // since the merge runs on the IO dispatcher.
        viewModel.detailLive.postValue(list)
    }
}
