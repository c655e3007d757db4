/*
 * Keep-annotated holder for one nullable search text value.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class SearchTextDto(
    val text: String?
)
