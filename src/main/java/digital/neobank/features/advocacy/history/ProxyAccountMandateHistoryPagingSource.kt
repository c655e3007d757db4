/*
 * Loads the proxy account mandate history for Jetpack Paging, ten items per page, using page
 * numbers that start at zero as keys. load asks the network API for one page and passes a failed
 * HTTP response to toErrorResult. A full page is taken as a sign that another page may follow.
 * getRefreshKey maps the anchor back to a page number after invalidation.
 */
package digital.neobank.features.advocacy.history

import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException

import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.advocacy.ProxyAccountMandateHistoryItem
import digital.neobank.features.directDebit.DirectDebitApi

class ProxyAccountMandateHistoryPagingSource(val network: DirectDebitApi) :
    BasePagingSource<Int, ProxyAccountMandateHistoryItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProxyAccountMandateHistoryItem> {
        return try {
            // A null key means the first load, which starts at page 0.
            val pageIndex = params.key ?: 0
            val response = network.getPoaMandateHistory(10, pageIndex)
            if (!response.isSuccessful)
                return toErrorResult(response)
            val data = response.body()?.items
            // A full page, such as page 3 with 10 items, gives nextKey 4 and prevKey 2. Fewer than
            // 10 items, or a null body, ends paging.
            LoadResult.Page(
                data = data ?: emptyList(),
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if ((data?.size ?: 0) >= 10) pageIndex + 1 else null
            )
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // network error.
            throw exception
        } catch (exception: Exception) {
            // Any other thrown exception is reported as a network connection
            // failure.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    /**
     * If the closest page has prevKey 2, the refresh key is 3. On page 0, nextKey 1 minus 1 gives
     * 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ProxyAccountMandateHistoryItem>): Int? {
        // The anchor position is an item index, so it is mapped to the key of its closest page.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
