package digital.neobank.features.loans.installmentLoan.guarantor.history

import androidx.paging.PagingState

import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.advanceMoney.AdvanceMoneyApi
import digital.neobank.features.advanceMoney.GuaranteeRequest
import digital.neobank.features.advanceMoney.RequestStatus

import retrofit2.Response

/**
 * Pages through guarantee requests, filtered by one status when one is given; page keys are zero-based page numbers
 * and every request asks for 30 items.
 */
class GuaranteeRequestsPagingSource(val network: AdvanceMoneyApi, val status: RequestStatus?) :
    BasePagingSource<Int, GuaranteeRequest>() {

    /**
     * Returns the page of the anchor item as the refresh page key.
     */
    override fun getRefreshKey(state: PagingState<Int, GuaranteeRequest>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GuaranteeRequest> =
        try {
            // A null key means the first load, so paging starts at page 0.
            val nextPageNumber = params.key ?: 0
            val response = network.getGuaranteeRequests(nextPageNumber, 30, status)

            if (response.isSuccessful) {
                val requests = response.body()?.guaranteeRequestList
                LoadResult.Page(
                    data = requests ?: listOf(),
                    prevKey = if (nextPageNumber == 0) null else nextPageNumber - 1,
                    // A full page means more requests may follow
                    nextKey = if ((requests?.size ?: 0) >= 30) nextPageNumber + 1 else null,
                )
            } else {
                // A non-success HTTP response becomes an error result instead of a page.
                toErrorResult(response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any thrown exception is reported as a network connection failure, not the exception
            // itself.
            LoadResult.Error(Failure.NetworkConnection)
        }
}
