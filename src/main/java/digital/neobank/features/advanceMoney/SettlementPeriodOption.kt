/*
 * Describes one settlement period option with its period, installment amount, required point and
 * lock, enable and guarantor flags.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class SettlementPeriodOption(
    val id: String? = null,
    val title: String? = null,
    val periodValue: Long? = null,
    val periodUnit: PeriodUnit? = null,
    val installmentAmount: Long,
    val description: String? = null,
    val requiredPoint: Int,
    val isGuarantorRequired: Boolean? = null,
    val isLocked: Boolean,
    val isEnabled: Boolean,
    val createDate: String? = null,
    var isSelected: Boolean = false,

    )
