/*
 * Asks for a deposit overview by deposit type code and unit count, both required and non-null.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class OpenAccountOverviewRequest(
    val depositTypeCode: String,
    val units: Int
) {
    override fun toString(): String {
        return "OpenAccountOverviewRequest(depositTypeCode=$depositTypeCode, units=$units)"
    }
}
