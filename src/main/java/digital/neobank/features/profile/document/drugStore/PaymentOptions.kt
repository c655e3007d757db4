/*
 * Holds one payment option with display texts, order and flags; isChecked is its only mutable
 * field and, unlike checked in the reject reason item, defaults to null.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class PaymentOptions(
    val disabledMessage: String? = null,
    val enabled: Boolean? = null,
    val message: String? = null,
    val optionType: OptionType? = null,
    val title: String? = null,
    val viewOrder: Int? = null,
    val warningMessage: String? = null,
    var isChecked: Boolean? =null,
    val disableType: PaymentOptionDisableType? = null,
    val optionFlowType: PaymentOptionFlowType? = null
)
