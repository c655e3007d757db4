/*
 * Feeds transaction history to the paging library ten items at a time, keyed by zero-based page
 * number and filtered by an optional status. Each load calls the API and turns a successful body
 * into a page. A failed response goes to the base class, and any thrown exception becomes a
 * network connection failure.
 */
package digital.neobank.features.chargePackage

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.internetPackage.Status

class TransactionHistoryPagingSource(
    val network: ChargePackageApi,
    val status: Status?
) :
    BasePagingSource<Int, TransactionHistoryItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionHistoryItem> {
        return try {
            // The first load has no key, so it starts at page 0, which also gets no previous key.
            val page = params.key ?: 0
            val response =
                network.getTransactionHistory(page, 10, status)
            if (response.isSuccessful) {
                // A short page marks the end: page 3 returning 7 items gives nextKey null, while
                // 10 items gives nextKey 4.
                val charges = response.body()?.items
                // A null body or items list gives an empty last page.
                LoadResult.Page(
                    data = charges ?: emptyList(),
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if ((charges?.size ?: 0) < 10) null else page + 1
                )
            } else {
                toErrorResult(response)
            }
        } catch (exception: Exception) {
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TransactionHistoryItem>): Int? {
        // Returns the page of the anchor item, not its position, as the refresh key.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
