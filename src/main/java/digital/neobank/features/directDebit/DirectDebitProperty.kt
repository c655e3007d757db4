/*
 * Nullable name, value and PropertyType triple, kept intact by @Keep.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class DirectDebitProperty(
    val name : String? = null,
    val value : String? = null,
    val type : PropertyType? = null,
)
