/*
 * Holds a named group of direct debit properties for display.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class DirectDebitPropertyGroup(
    var name: String? = null,
    var properties: List<DirectDebitProperty>? = null
)
