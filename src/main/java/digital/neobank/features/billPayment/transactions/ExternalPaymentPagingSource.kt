/*
 * Loads external payments from the bill payment API in pages of 20, optionally filtered, and maps
 * failed responses and exceptions to paging errors.
 */
package digital.neobank.features.billPayment.transactions

import androidx.paging.PagingState
import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.billPayment.BillPaymentApi
import digital.neobank.features.billPayment.ExternalPaymentResponse

class ExternalPaymentPagingSource(
  private val brokerNetwork: BillPaymentApi,
  private val filter: String? = null,
) : BasePagingSource<Int, ExternalPaymentResponse>() {

  override suspend fun load(
    params: LoadParams<Int>
  ): LoadResult<Int, ExternalPaymentResponse> {
    return try {
      // Page keys are zero-based, and the first load has no key.
      val curPage = params.key ?: 0
      val response = brokerNetwork.getExternalPayments(curPage, 20, filter)
      if (response.isSuccessful) {
        // A full page of 20 items means more may follow, while a shorter page ends paging.
        LoadResult.Page(
          data = response.body()?.items ?: emptyList(),
          prevKey = if (curPage == 0) null else curPage - 1,
          nextKey = if ((response.body()?.items?.size ?: 0) >= 20) curPage + 1 else null
        )
      } else {
        toErrorResult(response)
      }
    } catch (e: Exception) {
      // Any thrown exception is reported as a connection failure.
      LoadResult.Error(Failure.NetworkConnection)
    }
  }

  override fun getRefreshKey(
    state: PagingState<Int, ExternalPaymentResponse>
  ): Int? {
    // A refresh always restarts from page 0.
    return 0
  }

}
