/*
 * Turns a failed Retrofit response into a paging error that carries the error body text, or an
 * empty string when there is none.
 */
package digital.neobank.core.base

import androidx.paging.PagingSource
import retrofit2.Response

abstract class BasePagingSource<K : Any, V : Any> : PagingSource<K, V>() {
    fun <T> toErrorResult(response: Response<T>): LoadResult.Error<K, V> =
        try {
            // 401 and 403 both become Forbidden, and any other code becomes ServerMessageError.
            when (response.code()) {
                401, 403 -> LoadResult.Error(digital.neobank.core.exception.Failure.Forbidden(response.errorBody()?.string() ?: ""))
                else -> LoadResult.Error(digital.neobank.core.exception.Failure.ServerMessageError(response.errorBody()?.string() ?: ""))
            }
        } catch (error: Exception) {
            // Reading the error body can throw, for example on an I/O failure, and that case is
            // reported as NetworkConnection.
            LoadResult.Error(digital.neobank.core.exception.Failure.NetworkConnection)
        }
}
