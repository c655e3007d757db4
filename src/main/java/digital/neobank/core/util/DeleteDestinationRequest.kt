/*
 * Carries a list of Long ids as the body of a delete-destination request.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class DeleteDestinationRequest(
    val ids:List<Long>,
)
