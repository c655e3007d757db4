/*
 * Loads car-service transactions page by page from CarServicesApi for the paging library. They are
 * filtered by the optional date range, transaction type and transaction numbers fixed at
 * construction. Pages are numbered from zero, and a page shorter than DEFAULT_PAGE_SIZE ends the
 * list.
 */
package digital.neobank.features.carServices.transactions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.carServices.CarServiceTransactionType
import digital.neobank.features.carServices.CarServicesApi
import digital.neobank.features.carServices.ListCarServiceUserTransactionResponseItem

class CarServiceTransactionPagingSource(
    val network: CarServicesApi,
    val startDate: String?,
    val endDate: String?,
    val transactionType: CarServiceTransactionType?,
    val transactionNumber: List<String>?
) : BasePagingSource<Int, ListCarServiceUserTransactionResponseItem>() {

    override suspend fun load(
        params: PagingSource.LoadParams<Int>,
    ): PagingSource.LoadResult<Int, ListCarServiceUserTransactionResponseItem> {
        return try {
            // The first load has no key and starts at page 0.
            val nextPage = params.key ?: 0
            val apiResponse = network.getTransactions(
                nextPage,
                DEFAULT_PAGE_SIZE,
                startDate,
                endDate,
                transactionType,
                transactionNumber
            )
            if (apiResponse.isSuccessful) {
                // Page 2 with 30 items gives keys 1 and 3; with 12 items it gives 1 and null, so
                // no further page is requested. A full last page costs one more request, which
                // comes back short and ends the list.
                val transactions = apiResponse.body()?.items
                // A successful response without items is treated as an empty last page
                PagingSource.LoadResult.Page(
                    transactions ?: emptyList(),
                    prevKey = if (nextPage == 0) null else nextPage - 1,
                    nextKey = if ((transactions?.size ?: 0) < DEFAULT_PAGE_SIZE) null else nextPage + 1
                )
            } else {
                // The base class turns non-success responses into an error result.
                toErrorResult(apiResponse)
            }
        } catch (e: Exception) {
            // Any exception is reported as a network connection failure.
            PagingSource.LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(
        state: PagingState<Int, ListCarServiceUserTransactionResponseItem>
    ): Int? {
        // The anchor is an item position, not a page number, so a refresh at item 45 requests its
        // page, 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }

    companion object {
        /**
         * This value is sent as the page size and also used to detect the last page.
         */
        const val DEFAULT_PAGE_SIZE = 30
    }
}
