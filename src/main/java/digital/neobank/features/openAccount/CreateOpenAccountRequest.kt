/*
 * Holds a single non-null integer account type id.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class CreateOpenAccountRequest(
    val accountTypeId: Int
)
