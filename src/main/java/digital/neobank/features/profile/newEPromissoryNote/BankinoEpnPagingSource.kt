/*
 * Loads zero-based pages of ten EPN list items from EpnService for the Paging library, filtered by
 * role and status. A page with fewer than ten items ends forward paging, and page 0 ends backward
 * paging. An unsuccessful HTTP response is handed to toErrorResult, and any thrown exception
 * becomes a network-connection error.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

class BankinoEpnPagingSource(
    val network: EpnService,
    val statusType: EPNStatusType?,
    val roleType: RoleType?
) : BasePagingSource<Int, GetBankinoEpnListItemResponse>() {

    override suspend fun load(params: LoadParams<Int>): PagingSource.LoadResult<Int, GetBankinoEpnListItemResponse> {
        try {
            val pageSize = 10
            // The first load has a null key, so it starts at page 0.
            val tempPageKey = params.key ?: 0

            val apiResponse =
                network.listEpns(tempPageKey, pageSize, roleType, statusType)
            if (!apiResponse.isSuccessful)
                return toErrorResult(apiResponse)

            val response = apiResponse.body()
            val responseItems = response?.items

            val prevPageKey = if (tempPageKey == 0) null else tempPageKey - 1
            // For page 3, seven items give a null nextKey and ten items give 4; a null items list
            // counts as zero items.
            val nextPageKey =
                if ((responseItems?.size ?: 0) < pageSize) null else tempPageKey + 1

            return LoadResult.Page(
                data = responseItems ?: emptyList(),
                prevKey = prevPageKey,
                nextKey = nextPageKey
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            // The stack trace is printed, then the exception is replaced with a fixed failure, so
            // the caller never sees the original cause.
            return LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GetBankinoEpnListItemResponse>): Int? {
        // This returns the anchor item's page key, not its position; position 25 requests page 2.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
