/*
 * Loads pages of points history from the API for the paging library, sending the same filter
 * values with every request and using the offset string from each response as the key for the next
 * page. Pages only move forward: no previous key is ever produced, and a refresh starts over
 * instead of resuming from the current position.
 */
package digital.neobank.features.newPointingSystem.history

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.newPointingSystem.CommandTypeFilter
import digital.neobank.features.newPointingSystem.HistoryItem
import digital.neobank.features.newPointingSystem.PointingSystemApi
import digital.neobank.features.newPointingSystem.SearchTextDto

class HistoryPagingSource(
    private val pointsNetwork: PointingSystemApi,
    private val commandType: List<CommandTypeFilter>?,
    private val commandKind: String?,
    private val startDateTime: String?,
    private val receiverIds: List<String>?,
    private val commandText: String?
) : BasePagingSource<String, HistoryItem>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, HistoryItem> {
        return try {
            // On the initial load params.key is null unless the pager supplies an initial key, and
            // it is passed to the API unchanged.
            val nextPageNumber = params.key
            val response = pointsNetwork.searchHistory(
                nextPageNumber,
                commandType?.map { it.name },
                commandKind,
                startDateTime,
                receiverIds,
                SearchTextDto(commandText),
                // page size
                30
            )

            if (response.isSuccessful.not())
                return toErrorResult(response)

            val responseData = response.body()
            val movies = responseData?.items ?: emptyList()
            val next = responseData?.offset

            // Paging stops when a page is empty, shorter than the 30 requested, or has no offset;
            // for example, 30 items with a non-empty offset go on to the next page, while 29 items
            // end the list.
            val key = if (movies.isEmpty() || movies.size < 30 || next.isNullOrEmpty())
                null
            else next
            LoadResult.Page(
                data = movies,
                prevKey = null,
                nextKey = key
            )
        } catch (exception: Exception) {
            // Any thrown exception, not only an I/O error, is reported as a connection failure.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<String, HistoryItem>): String? {
        return null
    }
}
