/*
 * Holds an optional list of SignRequestItem entries with optional counts of total elements and
 * pages.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class UserSignDocumentsResponse(
    val signRequestItems: List<SignRequestItem>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null
)
