/*
 * Describes one advance-money product: its id, whether it is allowed, its amount limit, its texts,
 * its guarantor flag, its settlement options and a mutable selection flag.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class Product(
    val id: String? = null,
    val isAllowed: Boolean,
    val maximumAmount: Double? = null,
    val title: String? = null,
    val description: String? = null,
    val productIsAvailableWithoutGuarantor: Boolean? = null,
    val settlementPeriodOptions: List<SettlementPeriodOption> = emptyList(),
    var isSelected: Boolean = false
)
