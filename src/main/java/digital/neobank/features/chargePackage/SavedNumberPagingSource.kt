/*
 * Pages saved phone numbers from ChargePackageApi for the Paging library, using zero-based page
 * numbers as keys and PAGE_SIZE rows per request. A page shorter than PAGE_SIZE marks the end.
 * Unsuccessful responses go through the base class's toErrorResult, and thrown exceptions become a
 * NetworkConnection failure.
 */
package digital.neobank.features.chargePackage

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.internetPackage.SavedNumberResponse

class SavedNumberPagingSource(val network: ChargePackageApi) :
    BasePagingSource<Int, SavedNumberResponse>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SavedNumberResponse> {
        return try {
            // The first load has no key, so it starts at page 0.
            val page = params.key ?: 0
            val response = network.getSavedNumbers("", page, PAGE_SIZE, "")
            if (response.isSuccessful) {
                val items = response.body()?.items
                val prevKey = if (page == 0) null else page - 1
                // A short page ends paging. For example, page 2 with 7 rows gives nextKey null,
                // while 10 rows give nextKey 3.
                val nextKey = if (items!!.size < PAGE_SIZE) null else page + 1
                LoadResult.Page(
                    data = items,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else
                return toErrorResult(response)
        } catch (e: Exception) {
            // Any exception in the block, including one from the non-null assertion on items, is
            // reported as NetworkConnection.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SavedNumberResponse>): Int? {
        // Finds the page nearest the anchor and takes the key between its neighbours. For example,
        // prevKey 1 gives 2, and with no prevKey it uses nextKey minus 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
