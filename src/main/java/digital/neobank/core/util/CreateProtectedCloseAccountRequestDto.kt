/*
 * Carries a close-account request: a nullable action, an account id that defaults to empty, and a
 * list of causes.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CreateProtectedCloseAccountRequestDto(
    val action: CreateProtectedRequestAction?,

    val accountId: String = "",

    val causes: List<String>
)
