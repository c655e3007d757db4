/*
 * Asks for a new account by contract id and unit count; both are required.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class CreateAccountRequest(
    val contractId: String,
    val units: Int
)
