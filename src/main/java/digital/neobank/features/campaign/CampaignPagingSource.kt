/*
 * Loads campaigns for Android Paging from CampaignApi, keyed by zero-based page index. Each load
 * requests 30 items, keeps ACTIVE and EXPIRED ones, and derives neighbouring keys; failures become
 * error results.
 */
package digital.neobank.features.campaign

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure

class CampaignPagingSource(val network: CampaignApi) :
    BasePagingSource<Int, Content>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Content> =
        try {
            val next = params.key ?: 0
            val response = network.getCampaignsPage(next, 30)
            when {
                response.isSuccessful -> {
                    val data = response.body()
                    // Only ACTIVE and EXPIRED campaigns are kept. The page-size check below counts
                    // the raw response, not the filtered list.
                    val content = data?.content?.filter { it.status == Status.ACTIVE || it.status == Status.EXPIRED }
                    data!!.totalPages
                    // 30 items are requested per page; a full page means more may follow
                    val nextKey = if ((data.content?.size ?: 0) >= 30) next.plus(1) else null
                    // Loading key 3 yields prevKey 2, and nextKey 4 only if the raw page held at
                    // least 30 items. Key 0 has no previous page.
                    LoadResult.Page(
                        content ?: emptyList(), if (next == 0) null else next - 1, nextKey
                    )
                }
                else -> this.toErrorResult(response)
            }
        } catch (e: Exception) {
            // Every thrown exception, not only I/O errors, is reported as a network connection
            // failure.
            LoadResult.Error(Failure.NetworkConnection)
        }

    /**
     * Refresh restarts at the anchor's page: a prevKey of 2 gives 3, and a first page with nextKey
     * 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Content>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

}
