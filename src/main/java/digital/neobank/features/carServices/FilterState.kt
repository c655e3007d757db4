package digital.neobank.features.carServices

/**
 * The filter of the transactions list (CarServicesTransactionsFragment): the one applied (Success), or none
 * (Error: none was applied yet, or the filters were cleared).
 */
sealed class FilterState {
    data class Success(val data: TransactionFilterRequest?) : FilterState()
    object Error : FilterState()
}
