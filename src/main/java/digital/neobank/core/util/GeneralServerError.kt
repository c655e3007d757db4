/*
 * Error body from the server. Date, page count and field list get defaults when absent.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class GeneralServerError(
    val code: String?,
    val message: String?,
    val requestDate: String = "",
    val numberOfPages: Long = 0,
    val fields: List<String> = emptyList(),
)
