/*
 * Sealed result type whose Success case wraps data of any type, null included.
 */
package digital.neobank.core.util

sealed class Result {
    data class Success(val data: Any?) : Result()
}
