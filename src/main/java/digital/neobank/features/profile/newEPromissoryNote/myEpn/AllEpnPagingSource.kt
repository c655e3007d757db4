/*
 * Loads the user's e-promissory notes one page at a time from the EPN service for a Paging 3 list,
 * optionally filtered by a role type. Each load asks for pageSize items at the requested page
 * number, and page numbers start at 1.
 */
package digital.neobank.features.profile.newEPromissoryNote.myEpn

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.newEPromissoryNote.AllEpnHistoryItems
import digital.neobank.features.profile.newEPromissoryNote.EpnService
import digital.neobank.features.profile.newEPromissoryNote.HovitaRoleType

class AllEpnPagingSource(
    val network: EpnService,
    val roleType: HovitaRoleType?,
) : BasePagingSource<Int, AllEpnHistoryItems>() {

    val pageSize = 10
    val initialPage = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AllEpnHistoryItems> {
        return try {
            // A first load or a refresh has no key, so it starts at page 1.
            val currentPage = params.key ?: initialPage
            val response = network.listAllEpns(
                currentPage,
                pageSize,
                roleType
            )
            if (response.isSuccessful) {
                val data = response.body()?.items ?: emptyList()
                val prevKey = if (currentPage == initialPage) null else currentPage - 1
                // A short page ends the list. Page 3 returning 4 items gives prevKey 2 and nextKey
                // null, while a full page of 10 gives nextKey 4. A missing body counts as an
                // empty, final page.
                val nextKey = if (data.size < pageSize) null else currentPage + 1
                LoadResult.Page(data, prevKey, nextKey)
            } else {
                toErrorResult(response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any thrown exception is reported as a network connection failure, whatever its
            // cause. Non-success HTTP responses go through toErrorResult instead.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AllEpnHistoryItems>): Int? {
        // The anchor position is an item index, so the key of its page is returned. For
        // example, an anchor of 25 reloads page 3.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
