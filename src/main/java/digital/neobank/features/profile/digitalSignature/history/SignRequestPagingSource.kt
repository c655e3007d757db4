/*
 * Loads sign requests of one request type page by page from DigitalSignatureApi for
 * SignRequestPagingAdapter. Keys are zero-based page indexes, and each call asks for 30 items
 * whatever load size Paging requests. An unsuccessful HTTP response goes through toErrorResult,
 * while any thrown exception becomes a network-connection error.
 */
package digital.neobank.features.profile.digitalSignature.history

import androidx.paging.PagingState

import digital.neobank.core.base.BasePagingSource
import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.digitalSignature.DigitalSignatureApi
import digital.neobank.features.profile.digitalSignature.SignRequestItem

class SignRequestPagingSource(
    val network: DigitalSignatureApi,
    val requestTypeId: String
) : BasePagingSource<Int, SignRequestItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SignRequestItem> {
        return try {
            // The first load has no key, so it starts at page 0.
            val pageIndex = params.key ?: 0
            val loadSize = 30

            val response = network.getUserSignDocuments(pageIndex, loadSize, requestTypeId)

            if (!response.isSuccessful) {
                return toErrorResult(response)
            }

            val body = response.body()
            val items = body?.signRequestItems
            // A null body throws here, and the catch below turns that into a network-connection
            // error.
            val totalPages = body!!.totalPages

            // Page 2 with 30 items gives prevKey 1 and nextKey 3; page 2 with 12 items gives
            // nextKey null and ends paging.
            LoadResult.Page(
                data = items ?: emptyList(),
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = if ((items?.size ?: 0) >= loadSize) pageIndex + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(Failure.NetworkConnection)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SignRequestItem>): Int? {
        // Returns the anchor item's page, since keys are page indexes, so a refresh at item 45
        // asks for page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}
