package digital.neobank.features.myCards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import digital.neobank.core.base.BaseViewModel
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.launch

class CardsViewModel(private val repository: CardsRepository) : BaseViewModel() {

    /**
     * Kept private with no public getter, so posted statuses are held here and not exposed by this
     * class.
     */
    private val renewCardStatusResult = MutableLiveData<RenewCardStatusResultDto>()

    // Publishes the renewal status of the given card and hides the loading state on success.
    fun getRenewCardStatus(cardId: String) {
        viewModelScope.launch {
            // The failure branch leaves the loading state to the shared failure handler.
            repository.getRenewCardStatus(cardId).fold(
                { failure: Failure -> handleFailure(failure) },
                { dto: RenewCardStatusResultDto ->
                    renewCardStatusResult.postValue(dto)
                    // Runs after the value is posted; the order affects only main-thread delivery
                    // of both updates.
                    showLoading(false)
                }
            )
        }
    }
}
