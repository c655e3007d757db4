package digital.neobank.features.myCards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.Either
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.launch

/**
 * The search of the customer's cards at other banks (SearchOtherCardsFragment). No file held it; written from that
 * screen's calls: the banks (for each card's bank), and the customer's source cards whose number or holder holds the
 * query.
 */
class CardSearchViewModel(private val repository: CardsDataSource) : BaseViewModel() {

    private val banks = MutableLiveData<List<BankDto>>()
    private val cards = MutableLiveData<List<BankCardDto>>()

    fun bankList(): LiveData<List<BankDto>> = banks
    fun cardList(): LiveData<List<BankCardDto>> = cards

    override fun loadData() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { (repository.getBanks() as Either<Failure, List<BankDto>>).fold(::onFailure) { banks.value = it } }
    }

    init {
        loadData()
    }

    fun searchCards(query: String) {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (repository.getSourceCards() as Either<Failure, List<BankCardDto>>).fold(::onFailure) { found ->
                cards.value = found.filter { it.cardNumber?.contains(query) == true || it.holderName?.contains(query) == true }
            }
        }
    }
}
