package digital.neobank.features.collatral.cheque

import androidx.paging.PagingSource
import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.collatral.ChequeRequest
import digital.neobank.features.collatral.CollateralApi

class ChequePagingSource(val network: CollateralApi) :
    BasePagingSource<Int, ChequeRequest>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ChequeRequest> {
        return try {
            // Pages are zero-based; the first load has no key.
            val page = params.key ?: 0
            // Page size is fixed at 30; nextKey relies on the same number.
            val response = network.listCheques(page, 30)
            if (response.isSuccessful) {
                val body = response.body()
                val items = body?.items
                val data = items ?: listOf()
                val prevKey = if (page == 0) null else page - 1
                // A page shorter than 30 ends the list, e.g. 12 items on page 2 gives no next key,
                // while exactly 30 asks for page 3. A body without items gives an empty last
                // page.
                val nextKey = data.size.let { if (it < 30) null else page + 1 }

                PagingSource.LoadResult.Page(
                    data = data,
                    prevKey = prevKey,
                    nextKey = nextKey,
                )
            } else toErrorResult(response)
        } catch (e: Exception) {
            // Every exception, parse failures included, is reported as a connection failure.
            PagingSource.LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ChequeRequest>): Int? {
        // The page holding the anchor item is returned as the refresh key, since keys here are page
        // numbers.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
