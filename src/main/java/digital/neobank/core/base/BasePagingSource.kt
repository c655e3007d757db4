package digital.neobank.core.base

import androidx.paging.d0_2
import retrofit2.Response

abstract class BasePagingSource : d0_2() {
    fun <T> toErrorResult(response: Response<T>): d0_2.b_2 =
        try {
            when (response.code()) {
                // Both 401 and 403 become Forbidden. A missing error body gives an empty message.
                401, 403 -> d0_2.b_2.a_2(digital.neobank.core.exception.Failure.Forbidden(response.errorBody()?.string() ?: ""))
                else -> d0_2.b_2.a_2(digital.neobank.core.exception.Failure.ServerMessageError(response.errorBody()?.string() ?: ""))
            }
        } catch (error: Exception) {
            // Reading the error body can throw. Any such failure is reported as a connection
            // failure.
            d0_2.b_2.a_2(digital.neobank.core.exception.Failure.NetworkConnection)
        }
}
