/*
 * One text entry of a fund contract, kept whole by @Keep.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class FundContractItems(
    val text: String,
)
