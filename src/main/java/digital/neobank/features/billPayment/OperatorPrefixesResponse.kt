/*
 * Response mapping each MobileOperators key to a list of prefix strings.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class OperatorPrefixesResponse(
    val items : HashMap<MobileOperators, List<String>>
)
