/*
 * Loads point transactions page by page for the Paging library, using the page index as the key,
 * starting at 0, with 30 items per request. Each page links back to the previous index, and links
 * forward only when the page came back full.
 */
package digital.neobank.features.points

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure

class PointTransactionPagingSource(
    private val pointsNetwork: PointsApi,
) :
    BasePagingSource<Int, PointTransactionDto>() {

    /**
     * Always 0, so a refresh reloads from the first page rather than near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, PointTransactionDto>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointTransactionDto> {
        return try {
            val key = params.key ?: 0
            val response = pointsNetwork.getPointTransactions(key, 30, true)
            if (response.isSuccessful) {
                val pagingData = response.body()?.content
                // For key 2 with 30 items back, prevKey is 1 and nextKey is 3. With 12 items back,
                // nextKey is null and paging stops.
                val prevKey = if (key == 0) null else key - 1
                // A full page of 30 items means another page may follow
                val nextKey = if ((pagingData?.size ?: 0)>= 30) key + 1 else null
                LoadResult.Page(
                    data = pagingData ?: emptyList(),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                toErrorResult(response)
            }
        } catch (e: Exception) {
            // Every exception is reported as a connection failure.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

}
