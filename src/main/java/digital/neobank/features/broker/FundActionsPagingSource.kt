/*
 * Loads a customer's fund actions from BrokerApi for the Paging library, with filters fixed by the
 * BrokerReportRequestDto for the whole life of the source. Each load asks for one page of 20 and
 * turns a success, an HTTP error or a thrown exception into a LoadResult.
 */
package digital.neobank.features.broker

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure

class FundActionsPagingSource constructor(
    private val brokerNetwork: BrokerApi,
    private val query: BrokerReportRequestDto,
) : BasePagingSource<Int, CustomerFundActionsItem>() {

    /**
     * Refresh always starts again at page 0, whatever position was on screen.
     */
    override fun getRefreshKey(state: PagingState<Int, CustomerFundActionsItem>): Int? = 0

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, CustomerFundActionsItem> {
        val page = params.key ?: 0
        return try {
            // Worked example: page 2 with 20 items gives prevKey 1 and nextKey 3, while 7 items
            // give nextKey null and paging stops.
            val response = brokerNetwork.getCustomerFundActions(
                query.fundDsCode,
                query.actionType,
                query.fromDate,
                page,
                20,
                query.requestStatus,
                query.toDate,
            )

            if (response.isSuccessful) {
                // A null body or items list gives an empty last page.
                val data = response.body()?.items

                // Keys are zero-based page indexes; a full page means more may follow.
                LoadResult.Page(
                    data = data ?: emptyList(),
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if ((data?.size ?: 0) >= 20) page + 1 else null
                )
            } else {
                // Responses outside the HTTP 2xx range go to the base class helper to become an
                // error result.
                toErrorResult(response)
            }
        } catch (e: Exception) {
            // Every exception thrown by the call is reported as Failure.NetworkConnection,
            // whatever its cause.
            LoadResult.Error(Failure.NetworkConnection)
        }
    }
}
